package com.dravadex.yunduoketang.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs: no title and a transparent full-screen window, so each dialog's
 * layout draws its own backdrop and box.
 */
public class BasicDialog extends Dialog {

    public BasicDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }
}
