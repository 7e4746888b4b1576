package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.net.subsciber.IProgressView;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;

/**
 * Base of the app's screens: joins YunApplation's activity stack, runs createComponent() (the
 * injection) before the subclass's onCreate body, and shows notices and the progress dialog.
 */
public class BaseActivity extends FragmentActivity implements IProgressView {

    protected Context mCtx;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCtx = this;
        YunApplation.addActivity(this);
        createComponent();
    }

    /**
     * Screens with injected fields inject them here.
     */
    protected void createComponent() {
    }

    public Context getContext() {
        return mCtx;
    }

    @Override
    public void noticeError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public IProgressDialog getIProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        return mProgressDialog;
    }

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            hideKeyboard(view);
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        YunApplation.removeActivity(this);
        super.onDestroy();
    }
}
