package com.draroria.sdk.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * A small borderless dialog showing an indeterminate spinner.
 */
public class RemonProgressDialog extends Dialog {
    public RemonProgressDialog(Context context) {
        super(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        setContentView(progressBar);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
        }
    }
}
