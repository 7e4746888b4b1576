package com.dravadex.yunduoketang.net.subsciber;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber of the NetManager calls: each answer reaches onHandleSuccess, a failed request
 * onHandleError, the end of the call onHandleComplete (all on the main thread).
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    protected abstract void onHandleSuccess(T t);

    protected void onHandleError(Throwable e) {
        Log.w("BaseSubscriber", "request failed", e);
    }

    protected void onHandleComplete() {
    }

    @Override
    public void onNext(T t) {
        onHandleSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onHandleError(e);
    }

    @Override
    public void onCompleted() {
        onHandleComplete();
    }
}
