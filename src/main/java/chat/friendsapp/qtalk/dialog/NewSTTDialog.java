/*
 * Runs a voice-translate dialog. recordVoice starts platform speech recognition, sends the first
 * recognized phrase to a translation endpoint, and shows the translated text through the bound
 * NewSTTDialogVM while keeping it for playback. playTTSdst then picks a speech locale from the
 * attributes table using the stored target key, fetches synthesized speech for the translated text
 * and plays it with a MediaPlayer. The check field links the two steps: recordVoice sets it to 0
 * and only a successful translation sets it to 100, so playback is refused until a translation has
 * arrived. show and dismiss toggle the view model's selected state, and dismiss also tears down
 * the recognizer.
 */
package chat.friendsapp.qtalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.NewDialogSttBinding;
import chat.friendsapp.qtalk.listener.OnRecordVoiceResultListener;
import chat.friendsapp.qtalk.model.TTS;
import chat.friendsapp.qtalk.model.Trans;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.dialog.NewSTTDialogVM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSTTDialog extends Dialog {

    private NewDialogSttBinding binding;
    private NewSTTDialogVM vm;
    /**
     * Set only by the first constructor; the other two leave it null, so on dialogs built that way
     * completeRecord always falls through to its toast.
     */
    private OnRecordVoiceResultListener recordResultListener;
    /**
     * One recognizer per dialog: recordVoice destroys any previous instance before creating a new
     * one, and dismiss destroys it and clears the field.
     */
    private SpeechRecognizer mRecognizer;
    private Intent sttIntent;
    /**
     * Holds the player for the current playback; it is nulled on completion or on a data-source
     * failure, which is what getMediaPlayer reports.
     */
    MediaPlayer mediaPlayer;
    /**
     * Speech locale tags mapped to display labels; only the keys are read, by playTTSdst, to
     * choose the synthesis locale.
     */
    Map<String, Object> attributes = new HashMap<>();
    /**
     * 0 until a translation succeeds, then 100; playTTSdst only tests it against zero.
     */
    int check = 0;
    /**
     * Translated text from the last successful translation; playTTSdst sends it to the speech
     * endpoint.
     */
    private String dst_text;
    /**
     * Target language key from the latest recordVoice call, used both for the translation request
     * and for the locale lookup in playTTSdst.
     */
    private String dst_key;

    public NewSTTDialog(@NonNull Context context, OnRecordVoiceResultListener recordResultListener, String dst_chat, String language) {
        super(context);
        this.recordResultListener = recordResultListener;
        init(language, dst_chat);
    }

    public NewSTTDialog(@NonNull Context context, int themeResId, String dst_chat,String language) {
        super(context, themeResId);
        init(language, dst_chat);
    }

    protected NewSTTDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, String dst_chat, String language) {
        super(context, cancelable, cancelListener);
        init(language, dst_chat);
    }

    /**
     * requestWindowFeature must run before setContentView, as Android requires once content is
     * set. The fresh LayoutParams replace the window's attributes and dim what is behind to 80
     * percent, and outside taps do not close the dialog.
     */
    private void init(String language, String dst_chat) {
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        setCanceledOnTouchOutside(false);

        lpWindow.dimAmount = 0.8f;

        if (getWindow() != null) {
            getWindow().setAttributes(lpWindow);
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.new_dialog_stt, null, false);
        setContentView(binding.getRoot());
        vm = new NewSTTDialogVM(getContext(), this, language);


        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();
        attributes.put("en-US", "영어(미국)");
        attributes.put("ja-JP", "일본어");
        attributes.put("ko-KR", "한국어");
        attributes.put("zh-CN", "중국어");
        attributes.put("zh-TW", "대만");

    }

    /**
     * The window is dismissed first, then the recognizer is destroyed so it stops listening and
     * calling back, and the view model is reset to unselected with empty text.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mRecognizer != null) {
            mRecognizer.destroy();
            mRecognizer = null;
        }
        if (vm != null) {
            vm.setSelect(false);
            vm.setSttText("");
        }
    }

    /**
     * Preconditions: dst_key must be non-null because it is compared with equals, and vm must be
     * set, which the constructors do. language is handed to the recognizer unchanged as
     * EXTRA_LANGUAGE.
     */
    public void recordVoice(String src_key, String language, String dst_key) {
        check = 0;
        vm.showProgress();
        vm.setLoading(true);
        this.dst_key = dst_key;
        // Keys other than the five listed keep this default, so they show the same title as "ko".
        // Example: "en" gives "English", while "fr" falls back to the default.
        String dst_chat = "한국어";
        if(this.dst_key .equals("ko")){
            dst_chat = "한국어";
        }else if(this.dst_key .equals("en")){
            dst_chat = "English";
        }else if(this.dst_key .equals("ja")){
            dst_chat = "日本";
        }else if(this.dst_key .equals("zh-CN")){
            dst_chat = "中國大陸";
        }else if(this.dst_key .equals("zh-TW")){
            dst_chat = "中国台湾";
        }

        vm.setTItle(dst_chat);
        vm.setState("재생");
        sttIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);

        RecognitionListener listener = new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                // Progress closes as soon as the recognizer is ready, but loading stays on until
                // the translation callback or onError clears it.
                vm.closeProgress();
                Toast.makeText(getContext(), "말씀하세요.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float rmsdB) {

            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }

            @Override
            public void onEndOfSpeech() {

            }

            // Clears progress and loading, then maps the error code to toast text; any code not
            // listed gets the default message.
            @Override
            public void onError(int error) {
                if (vm != null) {
                    vm.closeProgress();
                    vm.setLoading(false);
                }
                String message;
                switch (error) {
                    case SpeechRecognizer.ERROR_AUDIO:
                        message = "오디오 에러";
                        break;
                    case SpeechRecognizer.ERROR_CLIENT:
                        message = "클라이언트 에러";
                        break;
                    case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                        message = "퍼미션 없음";
                        break;
                    case SpeechRecognizer.ERROR_NETWORK:
                        message = "네트워크 에러";
                        break;
                    case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                        message = "네트웍 타임아웃";
                        break;
                    case SpeechRecognizer.ERROR_NO_MATCH:
                        message = "찾을 수 없음";
                        break;
                    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                        message = "RECOGNIZER가 바쁨";
                        break;
                    case SpeechRecognizer.ERROR_SERVER:
                        message = "서버가 이상함";
                        break;
                    case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                        message = "말하는 시간초과";
                        break;
                    default:
                        message = "알 수 없는 오류입니다.";
                        break;
                }
                Toast.makeText(getContext(), "에러가 발생하였습니다. : " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResults(Bundle bundle) {
                // Only the first match, the recognizer's best guess, is translated, and it is also
                // stored in vm.src_text.
                ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null) {

                    String src_text =matches.get(0);

                    vm.src_text = src_text;

                        // Translates into the dst_key held by the dialog field when this call
                        // runs, which is the value from the latest recordVoice.
                        Call<Trans> call = RestfulAdapter.getInstance().getNeedTokenApiService2().getTranslation2(NewSTTDialog.this.dst_key,  src_text);
                        call.enqueue(new Callback<Trans>() {
                            @Override
                            public void onResponse(Call<Trans> call, Response<Trans> response) {
                                Trans translate = response.body();
                                // A null body means a non-success response or an empty body. The
                                // raw response is logged and toasted and loading is cleared, while
                                // check stays 0 so playback remains blocked.
                                if (translate == null) {
                                    Log.d("qtdev", response.toString());
                                    Toast.makeText(getContext(), "에러가 발생하였습니다. : " + response.toString(), Toast.LENGTH_SHORT).show();
                                    vm.setLoading(false);
                                    return;
                                }
                                Log.d("qtdev", response.toString());
                                // Marks a translation as available for playTTSdst, stores it in
                                // dst_text for the speech request and shows it through the view
                                // model.
                                check = 100;
                                dst_text = translate.getTranslated();
                                vm.setSttText(translate.getTranslated());

                                vm.setLoading(false);
                            }

                            @Override
                            public void onFailure(Call<Trans> call, Throwable t) {
                                Log.d("qtdev", String.valueOf(t.getMessage()));
                                vm.setLoading(false);

                                Toast.makeText(getContext(), "error>> " + t.getMessage(), Toast.LENGTH_SHORT).show();


                            }

                        });
                    }



            }

            @Override
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        };
        // Destroying the previous recognizer keeps repeated calls from leaving more than one
        // instance listening and calling back into this dialog.
        if (mRecognizer != null) {
            mRecognizer.destroy();
        }
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        mRecognizer.setRecognitionListener(listener);
        mRecognizer.startListening(sttIntent);
    }

    /**
     * Forwards a non-empty file name to the listener; a null or empty name, or a dialog without a
     * listener, only shows a toast.
     */
    public void completeRecord(String fileName) {
        if (recordResultListener != null && fileName != null && !fileName.equals("")) {
            recordResultListener.onFinish(fileName);
        } else {
            Toast.makeText(getContext(), "2-입력된 소리가 없어요.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hide() {
        super.hide();
    }

    /**
     * After showing, marks the view model selected and clears text left from a previous session.
     */
    @Override
    public void show() {
        super.show();
        if (vm != null) {
            vm.setSelect(true);
            vm.setSttText("");
        }
    }

    /**
     * Matches dst_key against the attributes keys, either exactly or by the part before the first
     * hyphen. Example: "en" matches "en-US" through its prefix and "zh-TW" matches exactly, while
     * "fr" matches nothing, so the toast reports the language as unsupported.
     */
    public void playTTSdst(View view) {
        if (check == 0) {
            Toast.makeText(getContext(), "1-입력된 소리가 없어요.", Toast.LENGTH_SHORT).show();
        } else {
            // "check" is a sentinel meaning no key matched; no key in attributes equals it.
            String target_lang = "check";
            // HashMap iteration order is unspecified, so when several keys could match, the one
            // that wins depends on that order; "zh", for example, matches both Chinese entries by
            // prefix.
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                Object value = entry.getValue();
                String key = entry.getKey();
                if (key.equals(this.dst_key) || key.split("-")[0].equals(this.dst_key)) {
                    target_lang = key;
                    break;
                }
            }
            if (target_lang.equals("check")) {
                Toast.makeText(getContext(), "해당 언어 TTS를 지원하지 않아요.", Toast.LENGTH_SHORT).show();
            } else {
                Call<TTS> call = RestfulAdapter.getInstance().getNeedTokenApiService2().getTTS2(target_lang,dst_text);
                call.enqueue(new Callback<TTS>() {
                    @Override
                    public void onResponse(Call<TTS> call, Response<TTS> response) {
                        TTS tts = response.body();

                        Log.d("qtdev", response.toString());
                        if (tts == null) {
                            Toast.makeText(getContext(), "에러가 발생하였습니다. : " + response.toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A new player is created for each response, with tts.getSpeech() used as
                        // its data source.
                        mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(tts.getSpeech());
                            // Retrofit delivers this callback on the Android main thread, so
                            // buffering is done asynchronously and playback starts once prepared.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    vm.setState("중지");
                                }
                            });
                            // Releases the player once playback ends and clears the field, then
                            // restores the state label that recordVoice set.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                    mediaPlayer = null;
                                    vm.setState("재생");

                                }
                            });
                            mediaPlayer.prepareAsync();

                        } catch (IOException e) {
                            e.printStackTrace();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }


                    }

                    @Override
                    public void onFailure(Call<TTS> call, Throwable t) {
                        Log.d("qtdev", String.valueOf(t.getMessage()));

                        Toast.makeText(getContext(), "error>> " + t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
            }
        }
    }

    /**
     * Returns null before the first playback, after playback completes, or after a data-source
     * failure; otherwise it returns the player being prepared or playing.
     */
    public MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }
}
