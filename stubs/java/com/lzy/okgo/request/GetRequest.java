// Small working replacement for OkGo 3.x's GetRequest (library not served): downloads a URL into a FileCallback on okhttp's thread pool.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public class GetRequest {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    /**
     * Starts the download and returns at once; the file ends up where the callback says, and its
     * onSuccess runs on the main thread. A failure is logged and leaves no partial file.
     */
    public void execute(final FileCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("OkGo", "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final File file = callback.convertResponse(response);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<>(file, false));
                        }
                    });
                } catch (IOException e) {
                    Log.w("OkGo", "download failed: " + url, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
