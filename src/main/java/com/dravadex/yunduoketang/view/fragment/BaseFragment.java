package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.net.subsciber.IProgressView;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;

/**
 * Base of the app's fragments. Building the view runs onCreateComponent(), initView() and
 * setListener() in that order. Data is loaded lazily: onFirstUserVisible once, when the fragment is
 * first shown to the user with its view built (a ViewPager page when it becomes the current page,
 * any other fragment when its view is built), then onUserVisible / onUserInvisible each time the
 * pager shows or leaves it.
 */
public abstract class BaseFragment extends Fragment implements IProgressView {

    public Activity context;

    protected View mContentView;

    private LayoutInflater mInflater;

    private ViewGroup mContainer;

    @Nullable
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * True from the start of initView until the view is destroyed.
     */
    protected boolean isPrepared;

    private boolean isFirstVisible = true;

    private boolean isFirstInvisible = true;

    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        onCreateComponent();
        isPrepared = true;
        initView(savedInstanceState);
        setListener();
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstVisible && getUserVisibleHint()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                if (isPrepared) {
                    dispatchFirstVisible();
                }
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    private void dispatchFirstVisible() {
        isFirstVisible = false;
        onFirstUserVisible(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    /**
     * Inflates the fragment's layout into mContentView, the view this fragment shows.
     */
    protected void setContentView(int layoutId) {
        mContentView = mInflater.inflate(layoutId, mContainer, false);
    }

    /**
     * Fragments built by a subcomponent inject themselves here.
     */
    protected void onCreateComponent() {
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    public abstract void onFirstUserVisible(boolean isFirstUserVisible);

    public abstract void onUserVisible();

    public abstract void onUserInvisible();

    /**
     * The first time the pager takes the fragment off screen (usually before its view exists).
     */
    public void onFirstUserInvisible() {
    }

    public void notice(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void noticeError(String msg) {
        notice(msg);
    }

    @Override
    public IProgressDialog getIProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
        }
        return mProgressDialog;
    }
}
