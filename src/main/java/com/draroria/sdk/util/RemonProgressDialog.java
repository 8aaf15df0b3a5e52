package com.draroria.sdk.util;

import android.app.Dialog;
import android.content.Context;

/**
 * The progress dialog type RemonCast declares a field of; the SDK never builds one.
 */
public class RemonProgressDialog extends Dialog {
    public RemonProgressDialog(Context context) {
        super(context);
    }
}
