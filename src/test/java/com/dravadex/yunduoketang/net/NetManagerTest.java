/*
 * Drives NetManager.getApiData against a local ApiServer on a free port, with the yunduo.root
 * system property pointing at that server. Each test subscribes a Recorder through call(). call()
 * pumps the main looper until the subscriber reports completion or an error, and the test then
 * inspects the recorded responses. The tests cover parsing a successful answer, failing after the
 * server stops, falling back to the cache on failure, and delivering the cached body before the
 * network one.
 */
package com.dravadex.yunduoketang.net;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.MechanismResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NetManager against the API server stand-in, on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

    private ApiServer server;
    private NetManager netManager;
    private Context context;

    @Before
    public void setUp() {
        // Port 0 lets the server pick a free port, and root() gives the base address that results.
        server = ApiServer.start(0);
        System.setProperty("yunduo.root", server.root());
        context = RuntimeEnvironment.getApplication();
        netManager = new NetManager(context);
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared after each test so the property never points at a server that has already
        // stopped.
        System.clearProperty("yunduo.root");
    }

    @Test
    public void flagZeroAnswerParsesIntoSubscriber() {
        Recorder r = call("company/getCurrtCompany", companyQuery(), CacheMode.NO_CACHE);
        assertNull(r.error);
        assertEquals(1, r.answers.size());
        // onMainThread starts true and is ANDed on every delivery, so a single answer delivered
        // off the main looper makes this fail.
        assertTrue(r.onMainThread);
        MechanismResponse mr = JsonUtil.json2Bean(r.answers.get(0).body(), new TypeToken<MechanismResponse>() {
        });
        assertEquals(0, mr.getFlag());
        assertEquals(1L, mr.getData().getCompany().getId().longValue());
        assertEquals(2, mr.getData().getSchool().size());
    }

    @Test
    public void failedRequestReachesOnHandleError() {
        // With nothing listening on the port, the request fails, onHandleError runs and no answer
        // is recorded.
        server.stop();
        Recorder r = call("company/getCurrtCompany", companyQuery(), CacheMode.NO_CACHE);
        assertNotNull(r.error);
        assertTrue(r.answers.isEmpty());
    }

    @Test
    public void requestFailedReadCacheAnswersFromCacheWhenServerIsDown() {
        // The first call succeeds and leaves a cache entry for this path and these parameters. The
        // second call relies on that entry.
        Recorder first = call("company/getCurrtCompany", companyQuery(), CacheMode.REQUEST_FAILED_READ_CACHE);
        assertEquals(1, first.answers.size());
        server.stop();
        Recorder second = call("company/getCurrtCompany", companyQuery(), CacheMode.REQUEST_FAILED_READ_CACHE);
        assertNull(second.error);
        assertEquals(1, second.answers.size());
        assertTrue(second.answers.get(0).isFromCache());
        assertEquals(first.answers.get(0).body(), second.answers.get(0).body());
    }

    @Test
    public void firstCacheThenRequestDeliversCachedThenNetworkBody() {
        // Depending on whether an entry already existed, the first call may deliver one or two
        // answers, so the last one is taken as the body now in the cache.
        Recorder first = call("company/getCurrtCompany", companyQuery(), CacheMode.FIRST_CACHE_THEN_REQUEST);
        String cachedBody = first.answers.get(first.answers.size() - 1).body();
        // Changing the seed makes the network body differ from the cached one. Each delivery can
        // then be told apart by whether it contains the new name.
        server.seed().getAsJsonObject("company").addProperty("companyName", "新名称");
        Recorder second = call("company/getCurrtCompany", companyQuery(), CacheMode.FIRST_CACHE_THEN_REQUEST);
        assertNull(second.error);
        // Two answers arrive in this order: the cached body, then the fresh one from the network.
        assertEquals(2, second.answers.size());
        assertTrue(second.answers.get(0).isFromCache());
        assertEquals(cachedBody, second.answers.get(0).body());
        assertFalse(second.answers.get(1).isFromCache());
        assertTrue(second.answers.get(1).body().contains("新名称"));
        assertFalse(cachedBody.contains("新名称"));
    }

    private JsonObject companyQuery() {
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("domain", "edu.example.com");
        return params;
    }

    /**
     * Subscribes and runs the main looper until the call has ended (10 s at most).
     */
    private Recorder call(String path, JsonObject params, CacheMode mode) {
        Recorder r = new Recorder();
        netManager.getApiData(path, params, mode).subscribe(r);
        // A 10 s deadline, so a call that never ends fails the assertion below instead of hanging
        // the test.
        long end = System.currentTimeMillis() + 10000;
        while (!r.ended && System.currentTimeMillis() < end) {
            // idle() runs the tasks posted to the main looper, where the subscriber's callbacks
            // arrive. The 10 ms sleep gives the network threads time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("call did not end", r.ended);
        return r;
    }

    /**
     * Records every successful response in arrival order. ended is set by either completion or an
     * error, and the polling loop in call() waits on it.
     */
    private static class Recorder extends BaseSubscriber<Response<String>> {
        final List<Response<String>> answers = new ArrayList<>();
        Throwable error;
        boolean ended;
        boolean onMainThread = true;

        @Override
        protected void onHandleSuccess(Response<String> response) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            answers.add(response);
        }

        @Override
        protected void onHandleError(Throwable e) {
            // An error also ends the call, since no completion follows an error.
            error = e;
            ended = true;
        }

        @Override
        protected void onHandleComplete() {
            ended = true;
        }
    }
}
