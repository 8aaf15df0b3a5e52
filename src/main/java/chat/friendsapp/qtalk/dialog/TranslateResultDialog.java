/*
 * Shows a single translation result, with an optional time label, in a dimmed, untitled dialog on
 * a transparent background. The four-argument constructor stores time, result and listener before
 * init runs, so init can push them into the view model. The other constructors leave them null,
 * and those pushes are skipped. playTTS hands the stored result to the listener, typically when
 * the view model triggers it, since it gets this dialog.
 */
package chat.friendsapp.qtalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.DialogTranslateResultBinding;
import chat.friendsapp.qtalk.listener.OnPlayTTSListener;
import chat.friendsapp.qtalk.vms.dialog.TranslateResultDialogVM;

public class TranslateResultDialog extends Dialog {
    private DialogTranslateResultBinding binding;
    private TranslateResultDialogVM vm;

    private String time;

    private String result;

    /**
     * Receives the result text when playTTS is called. It stays null unless the four-argument
     * constructor is used.
     */
    private OnPlayTTSListener listener;

    public TranslateResultDialog(@NonNull Context context, String time, String result, OnPlayTTSListener listener) {
        super(context);
        this.time = time;
        this.result = result;
        this.listener = listener;
        init();
    }

    public TranslateResultDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public TranslateResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected TranslateResultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {

        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();

        //다이얼로그 외부 화면 흐리게 표현
        localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        //타이틀 영역 없애기
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        //배경 흐림 정도 0~1
        localLayoutParams.dimAmount = 0.80f;

        if (getWindow() != null) {
            getWindow().setAttributes(localLayoutParams);
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_translate_result, null, false);
        setContentView(binding.getRoot());
        vm = new TranslateResultDialogVM(getContext(), this);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();
        // Unlike the earlier attribute call, this call has no null check on getWindow().
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fields assigned before init() in the constructor are already set here. Other
        // constructors reach this point with null values.
        if (time != null){
            vm.setTime(time);
        }
        if (result != null){
            vm.setResult(result);
        }
    }

    /**
     * Does nothing unless both a listener and a result were given through the four-argument
     * constructor.
     */
    public void playTTS() {
        if (listener != null) {
            if (result != null) {
                listener.play(result);
            }
        }
    }
}
