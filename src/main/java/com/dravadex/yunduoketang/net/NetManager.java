package com.dravadex.yunduoketang.net;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Request;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * The app's access to the api: posts the JSON parameters to UrlList.ROOT_URL + path and hands the
 * answer to the subscriber on the main thread. Answers are cached per path + parameters and served
 * from the cache as the CacheMode says.
 */
public class NetManager {

    public NetManager(Context context) {
        OkGo.getInstance().init(context);
    }

    public Observable<Response<String>> getApiData(String path, JsonObject params) {
        return getApiData(path, params, CacheMode.NO_CACHE);
    }

    /**
     * Asks the network first; when that fails, the last answer to the same request is used.
     */
    public Observable<Response<String>> getApiDataFirstNet(String path, JsonObject params) {
        return getApiData(path, params, CacheMode.REQUEST_FAILED_READ_CACHE);
    }

    /**
     * NO_CACHE: the network only. REQUEST_FAILED_READ_CACHE: the network, its answer kept; if it
     * fails, the kept answer. FIRST_CACHE_THEN_REQUEST: the kept answer (if any) first, then the
     * network's, which is kept.
     */
    public Observable<Response<String>> getApiData(String path, JsonObject params, CacheMode cacheMode) {
        // paths are taken without surrounding blanks ("course/queryCourseNew " is sent by CoursePresenter)
        path = path.trim();
        String body = params.toString();
        final PostRequest request = OkGo.post(UrlList.rootUrl() + path)
                .upJson(body)
                .cacheKey(path + "\n" + body)
                .cacheMode(cacheMode);
        Observable<Response<String>> network = Observable.fromCallable(new Callable<Response<String>>() {
            @Override
            public Response<String> call() throws Exception {
                return request.execute();
            }
        });
        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            Observable<Response<String>> cached = Observable.defer(new Func0<Observable<Response<String>>>() {
                @Override
                public Observable<Response<String>> call() {
                    try {
                        Response<String> answer = request.readCache();
                        return answer == null ? Observable.<Response<String>>empty() : Observable.just(answer);
                    } catch (IOException e) {
                        return Observable.empty();
                    }
                }
            });
            network = Observable.concat(cached, network);
        }
        return onMainThread(network);
    }

    /**
     * The latest release of this app, a bare JSON object with version (the version code),
     * install_url and changelog.
     */
    public Observable<Response<String>> getAppUpdateData(String packageName, String appKey) {
        final Request request = new Request.Builder()
                .url(UrlList.serverUrl() + "apps/latest/" + packageName + "?api_token=" + appKey)
                .build();
        return onMainThread(Observable.fromCallable(new Callable<Response<String>>() {
            @Override
            public Response<String> call() throws Exception {
                okhttp3.Response raw = OkGo.getInstance().getOkHttpClient().newCall(request).execute();
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " for " + request.url());
                    }
                    return new Response<>(raw.body().string(), false);
                } finally {
                    raw.close();
                }
            }
        }));
    }

    /**
     * The base address of the company's socket server, as the plain answer body.
     */
    public Observable<Response<String>> getSocketConfig(long companyId) {
        JsonObject params = new JsonObject();
        params.addProperty("companyId", companyId);
        return getApiData("company/getSocketConfig", params, CacheMode.NO_CACHE);
    }

    /**
     * Downloads url into the callback's file; progress and the file reach it on the main thread.
     */
    public static void downLoadFile(String url, FileCallback callback) {
        OkGo.get(url).execute(callback);
    }

    private static Observable<Response<String>> onMainThread(Observable<Response<String>> call) {
        // delayError: a failed request after a cached answer still delivers the cached one first
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }
}
