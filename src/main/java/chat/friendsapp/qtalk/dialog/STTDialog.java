/*
 * Speech-to-text dialog: recordVoice resolves the recognition language, starts a platform
 * SpeechRecognizer and shows the first recognized phrase through the bound STTDialogVM. The
 * recognizer callbacks drive the progress and loading flags on the view model. show and dismiss
 * toggle its selected state and clear its text. Separately, completeRecord hands a recorded file
 * name to the listener given at construction.
 */
package chat.friendsapp.qtalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.DialogSttBinding;
import chat.friendsapp.qtalk.listener.OnRecordVoiceResultListener;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.dialog.STTDialogVM;

import java.util.ArrayList;

public class STTDialog extends Dialog {

    private DialogSttBinding binding;
    private STTDialogVM vm;
    /**
     * Only the first constructor sets it; with the other two, completeRecord does nothing.
     */
    private OnRecordVoiceResultListener recordResultListener;
    /**
     * recordVoice replaces it on every call, and dismiss destroys it and sets it to null.
     */
    private SpeechRecognizer mRecognizer;
    private Intent sttIntent;

    public STTDialog(@NonNull Context context, OnRecordVoiceResultListener recordResultListener) {
        super(context);
        this.recordResultListener = recordResultListener;
        init();
    }

    public STTDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected STTDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * requestWindowFeature must precede setContentView, as Android requires. The new LayoutParams
     * replace the window's attributes and dim the background to 80 percent, and outside taps do
     * not close the dialog.
     */
    private void init() {
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        setCanceledOnTouchOutside(false);

        lpWindow.dimAmount = 0.8f;

        if (getWindow() != null) {
            getWindow().setAttributes(lpWindow);
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_stt, null, false);
        setContentView(binding.getRoot());
        vm = new STTDialogVM(getContext(), this);


        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

    }

    /**
     * Dismisses first, then destroys the recognizer so no further callbacks arrive, and resets the
     * view model to unselected with empty text.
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
     * language must be non-null. An empty string falls back to the app-wide setting from
     * ApplicationInfoManager, and "zh-TW" is rewritten to "cmn-Hant-TW", so both the title filter
     * and the recognizer receive the rewritten tag. Other tags pass through unchanged.
     */
    public void recordVoice(String language) {
        if(language.equals("")){
            language = ApplicationInfoManager.getInstance().getSTTLanguage();
        }else{
            if(language.equals("zh-TW")){
                language = "cmn-Hant-TW";
            }
        }

        vm.showProgress();
        vm.setLoading(true);
        vm.setTItle(CommonUtils.getInstance().langFilter(language));

        sttIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Identifies this app's package to the recognition service.
        sttIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getContext().getPackageName());
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);

        RecognitionListener listener = new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                // Progress closes when the recognizer is ready, but loading stays on until
                // onResults or onError clears it.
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

            // Clears progress and loading, then maps the error code to toast text; unlisted codes
            // get the default message.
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
                ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && !matches.isEmpty()) {
                    // Only the first, most likely match is used.
                    vm.setSttText(matches.get(0));
                }

                // Loading is cleared even when there are no matches; onError clears it too.
                vm.setLoading(false);
            }

            @Override
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        };
        // Destroying the old recognizer first keeps repeated recordVoice calls from leaving
        // several instances listening.
        if (mRecognizer != null) {
            mRecognizer.destroy();
        }
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        mRecognizer.setRecognitionListener(listener);
        mRecognizer.startListening(sttIntent);
    }


    /**
     * A null or empty name, or a missing listener, is ignored without any feedback.
     */
    public void completeRecord(String fileName) {
        if (recordResultListener != null && fileName != null && !fileName.equals("")) {
            recordResultListener.onFinish(fileName);
        }
    }

    @Override
    public void hide() {
        super.hide();
    }

    /**
     * After showing, marks the view model selected and clears text from any earlier recognition.
     */
    @Override
    public void show() {
        super.show();
        if (vm != null) {
            vm.setSelect(true);
            vm.setSttText("");
        }
    }


}
