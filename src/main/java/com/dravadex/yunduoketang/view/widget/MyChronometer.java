package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * Elapsed-time display for an exam that can be paused and resumed; the time spent paused is not
 * counted.
 */
public class MyChronometer extends Chronometer {

    private boolean mRunning;
    /** Elapsed milliseconds frozen at the last stop or pause. */
    private long mStoppedElapsed;

    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        super.start();
        mRunning = true;
    }

    @Override
    public void stop() {
        if (mRunning) {
            mStoppedElapsed = SystemClock.elapsedRealtime() - getBase();
        }
        super.stop();
        mRunning = false;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void pause() {
        stop();
    }

    /**
     * Continues counting from the time shown when it was paused.
     */
    public void resume() {
        if (mRunning) return;
        setBase(SystemClock.elapsedRealtime() - mStoppedElapsed);
        start();
    }

    /**
     * Whole seconds counted so far, e.g. 95 after 1:35 on the display.
     */
    public long getUsedSeconds() {
        long elapsed = mRunning ? SystemClock.elapsedRealtime() - getBase() : mStoppedElapsed;
        return elapsed / 1000;
    }
}
