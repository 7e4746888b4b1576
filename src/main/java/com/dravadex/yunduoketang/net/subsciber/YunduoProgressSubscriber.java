package com.dravadex.yunduoketang.net.subsciber;

/**
 * A BaseSubscriber that shows the screen's progress dialog while the request runs (unless built
 * with showProgress false) and tells the screen when the request fails.
 */
public abstract class YunduoProgressSubscriber<T> extends BaseSubscriber<T> {

    private final IProgressView mView;
    private final boolean mShowProgress;

    public YunduoProgressSubscriber(IProgressView view) {
        this(view, true);
    }

    public YunduoProgressSubscriber(IProgressView view, boolean showProgress) {
        mView = view;
        mShowProgress = showProgress;
    }

    @Override
    public void onStart() {
        if (mShowProgress) {
            mView.getIProgressDialog().show();
        }
    }

    @Override
    protected void onHandleError(Throwable e) {
        super.onHandleError(e);
        dismissProgress();
        mView.noticeError("网络错误");
    }

    @Override
    protected void onHandleComplete() {
        dismissProgress();
    }

    private void dismissProgress() {
        if (mShowProgress) {
            mView.getIProgressDialog().dismiss();
        }
    }
}
