/*
 * Runs one piece of work off the main thread and hands its progress and result back to the main
 * thread. execute gives doInBackground to a shared cached pool; when it returns, the pool thread
 * posts onPostExecute to the main-looper Handler. publishProgress posts each onProgressUpdate
 * through the same Handler, so updates arrive in the order published and before the result.
 */
package com.dravadex.yunduoketang.util.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A small background task: doInBackground runs on a pool thread, onProgressUpdate and
 * onPostExecute on the main thread.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * A cached pool reuses idle threads or creates new ones, so tasks started together run side by
     * side, not one after another.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract Result doInBackground(Params... params);

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onPostExecute(Result result) {
    }

    /**
     * Called from doInBackground; the values reach onProgressUpdate on the main thread.
     */
    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onProgressUpdate(values);
            }
        });
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // If doInBackground throws, this run ends and onPostExecute is never posted.
                final Result result = doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
        return this;
    }
}
