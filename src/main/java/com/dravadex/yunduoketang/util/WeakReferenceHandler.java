package com.dravadex.yunduoketang.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly: messages arriving after the owner is gone are
 * dropped, so a pending message does not keep an activity or fragment alive.
 */
public abstract class WeakReferenceHandler extends Handler {

    private final WeakReference<Object> mOwner;

    public WeakReferenceHandler(Object owner) {
        super(Looper.getMainLooper());
        mOwner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        Object owner = mOwner.get();
        if (owner != null) {
            handleMessage(msg, owner);
        }
    }

    protected abstract void handleMessage(Message msg, Object owner);
}
