package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;

/**
 * A spinner in the middle of the screen while a request runs; Back cancels it.
 */
public class ProgressDialog extends BasicDialog implements IProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        root.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }
}
