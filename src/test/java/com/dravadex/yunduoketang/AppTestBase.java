package com.dravadex.yunduoketang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravadex.yunduoketang.view.activity.LoginSchoolActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the screen tests: the API server stand-in on a free port, and the app's own way into a school and an account. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife re-enables clicks by a task posted to the clicked view, which a view that has left its
        // window never runs; its static flag would then refuse every click of the following tests
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // a phone's user touches the screen: no view takes focus by itself, as on the device
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        server = ApiServer.start(0);
        System.setProperty("yunduo.root", server.root());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("yunduo.root");
    }

    /** Lets the app's network threads answer and runs the main looper until the condition holds (or 10 s pass). */
    protected static boolean settle(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** About a second of the app's own work, for when nothing tells when it is done. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        settle(() -> System.currentTimeMillis() > end);
    }

    /** The next activity the app asked for, waiting for it. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        String name = activity.getResources().getResourceEntryName(id);
        // performClick ignores a disabled view, which a user's tap can't reach
        assertTrue("enabled " + name, view.isEnabled());
        assertTrue("clickable " + name, view.performClick());
    }

    /** Enters the seed's school by its address, as LoginSchoolActivity does. */
    protected void enterSchool() {
        LoginSchoolActivity activity = launch(LoginSchoolActivity.class);
        type(activity, R.id.school_url_edit, "edu.example.com");
        click(activity, R.id.search);
        assertTrue("school stored", settle(() -> com.dravadex.yunduoketang.util.Setting.getInstance(activity).getSchoolId() != -1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Logs in through LoginActivity with the seed's student (or the given account). */
    protected void logIn(String account, String password) {
        LoginActivity activity = launch(LoginActivity.class);
        type(activity, R.id.login_num_edit, account);
        type(activity, R.id.login_password_edit, password);
        click(activity, R.id.login_enter_btn);
        assertTrue("logged in", settle(() -> com.dravadex.yunduoketang.util.Setting.getInstance(activity).getUserId() != -1));
        settle(activity::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected void logIn() {
        logIn("student", "123456");
    }
}
