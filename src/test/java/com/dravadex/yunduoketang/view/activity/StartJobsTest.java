/*
 * Drives the app's start-up screens under Robolectric against the test server: splash routing,
 * entering a school by typed or scanned address, the ShowActivity chain into MainActivity, the
 * main tabs and back-press exit, the update offer with download and install, forced update, logout
 * after a login elsewhere, developer settings and switching schools. After each flow, assertions
 * read the stored results through the Setting singleton and the DAO session. startUp() and
 * typeAddress() follow the intents the screens ask for, and shownDialogWith() searches shown
 * dialogs for visible text.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the launcher to the main screen, against the API server stand-in. */
public class StartJobsTest extends AppTestBase {

    /** Runs what the last clicks posted (ButterKnife re-enables clicks, app-wide, by a post). */
    private static Setting setting() {
        // The singleton is fetched on every call, so each assertion reads the values the flow has
        // just written.
        return Setting.getInstance(RuntimeEnvironment.getApplication());
    }

    private static DaoSession dao() {
        return YunApplation.getMDaoSession();
    }

    private static String component(Intent intent) {
        // Only a null intent gives null; an intent without a component would throw here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs ShowActivity's start-up chain and opens the MainActivity it asks for. */
    private MainActivity startUp() {
        launch(ShowActivity.class);
        Intent next = nextStarted();
        // The requested intent is checked before MainActivity is launched with it, so any extras
        // ShowActivity put there reach MainActivity.
        assertEquals(MainActivity.class.getName(), component(next));
        return launch(MainActivity.class, next);
    }

    @Test
    public void launcherLeadsToChoseLoginThenWithSchoolToShow() {
        launch(SplashActivity.class);
        // With no school stored, the splash leads to the login chooser; after enterSchool it leads
        // to ShowActivity.
        assertEquals(ChoseLoginActivity.class.getName(), component(nextStarted()));
        enterSchool();
        launch(SplashActivity.class);
        assertEquals(ShowActivity.class.getName(), component(nextStarted()));
    }

    @Test
    public void branchAddressStoresSchoolsClearsUserAndOpensShow() {
        enterSchool();
        logIn();
        LoginSchoolActivity activity = launch(LoginSchoolActivity.class);
        type(activity, R.id.school_url_edit, "https://edu.example.com/schools/south");
        click(activity, R.id.search);
        assertEquals(ShowActivity.class.getName(), component(nextStarted()));
        // The branch address selects school 12 of company 1, stores both schools and logs the user
        // out, which leaves user id -1 and no user rows.
        assertEquals(12, setting().getSchoolId());
        assertEquals(1, setting().getCompanyId());
        assertEquals(2, dao().getSchoolDao().count());
        assertEquals(-1, setting().getUserId());
        assertEquals(0, dao().getUserInfoDao().count());
    }

    /** Types a school's address and waits for ShowActivity to be asked for. */
    private void typeAddress(String address) {
        LoginSchoolActivity activity = launch(LoginSchoolActivity.class);
        type(activity, R.id.school_url_edit, address);
        click(activity, R.id.search);
        assertEquals(ShowActivity.class.getName(), component(nextStarted()));
    }

    @Test
    public void mainAddressAfterBranchAddressEntersMainSchool() {
        // The address is given without a scheme here, unlike the https address in the previous
        // test.
        typeAddress("edu.example.com/schools/south");
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        // The scanned main address follows a typed branch address and must switch the stored
        // school back to 11.
        launch(CaptureActivity.class, scan.putExtra(CaptureActivity.KEY_DECODED, "http://edu.example.com"));
        assertEquals(ShowActivity.class.getName(), component(nextStarted()));
        startUp();
        assertEquals(11, setting().getSchoolId());
        typeAddress("edu.example.com/schools/south");
        // Typing branch then main again must also end at school 11, so the last address entered
        // wins.
        typeAddress("edu.example.com");
        startUp();
        assertEquals(11, setting().getSchoolId());
    }

    @Test
    public void emptyAddressSaysInputEmpty() {
        LoginSchoolActivity activity = launch(LoginSchoolActivity.class);
        // The search runs on an empty field, which must give the empty-input toast.
        click(activity, R.id.search);
        assertEquals("输入为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownAddressShowsServerMessageAndStays() {
        LoginSchoolActivity activity = launch(LoginSchoolActivity.class);
        type(activity, R.id.school_url_edit, "nowhere.example.org");
        click(activity, R.id.search);
        // The server's own message is shown as the toast; the screen stays and no school id is
        // stored, which leaves -1.
        assertTrue(settle(() -> "该机构不存在，请检查域名".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!activity.isFinishing());
        assertEquals(-1, setting().getSchoolId());
    }

    @Test
    public void serverDownSaysNetworkError() {
        // With the server stopped the request fails, which must show the network-error toast while
        // the screen stays open.
        server.stop();
        LoginSchoolActivity activity = launch(LoginSchoolActivity.class);
        type(activity, R.id.school_url_edit, "edu.example.com");
        click(activity, R.id.search);
        assertTrue(settle(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void scannedCodeEntersSchool() {
        ChoseLoginActivity chose = launch(ChoseLoginActivity.class);
        click(chose, R.id.scan);
        Intent scan = nextStarted();
        assertEquals(CaptureActivity.class.getName(), component(scan));
        // The scanner's result is supplied by adding the decoded extra to the started intent and
        // launching it.
        scan.putExtra(CaptureActivity.KEY_DECODED, "http://edu.example.com/schools/main");
        launch(CaptureActivity.class, scan);
        assertEquals(ShowActivity.class.getName(), component(nextStarted()));
        assertEquals(11, setting().getSchoolId());
        assertEquals(1, dao().getCompanyDao().count());
    }

    @Test
    public void startUpChainStoresConfigAndOpensMain() {
        enterSchool();
        startUp();
        // The start-up chain stores a token, a splash address, one system config row and twelve
        // menu-bar rows.
        assertTrue(setting().getToken().length() > 0);
        assertTrue(setting().getSplashUrl().endsWith("/files/img/splash.png"));
        assertEquals(1, dao().getSysConfigServiceDao().count());
        assertEquals(12, dao().getMenuBarBeanDao().count());
    }

    @Test
    public void mainTabsComeFromFootMenuAndDoubleBackExits() {
        enterSchool();
        MainActivity main = startUp();
        // Each tab's position is looked up by its title string, in the order set by the foot menu.
        assertEquals(0, main.getTabPosition(R.string.indexPage));
        assertEquals(1, main.getTabPosition(R.string.course));
        assertEquals(2, main.getTabPosition(R.string.my_timetable));
        assertEquals(3, main.getTabPosition(R.string.my));
        assertTrue(settle(() -> dao().getCourseListDao().count() == 6));
        // The first back press must not finish; only the second does.
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateIsOfferedDownloadedWithProgressAndInstalled() throws Exception {
        enterSchool();
        startUp();
        Dialog dialog = shownDialogWith("发现新版本,是否更新？");
        // The device's package manager reads the served APK as this app, signed alike.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Signature[] signatures = {new Signature("0a1b2c3d")};
        // Installed signatures and the archive's are the same array, so the package manager sees
        // the download as this app, signed alike.
        shadowOf(pm).getInternalMutablePackageInfo(packageName).signatures = signatures;
        PackageInfo apk = new PackageInfo();
        apk.packageName = packageName;
        apk.signatures = signatures;
        String dir = DeviceInfoManager.getInstance(RuntimeEnvironment.getApplication()).getFilePath();
        // The time is taken before the click so the loop below covers every millisecond in which
        // the download could be named.
        long before = System.currentTimeMillis();
        dialog.findViewById(R.id.confirm_dialog_configm).performClick();
        // Archive info is registered for every name of the form t.apk, for t from before the click
        // to now, in the app's file folder.
        for (long t = before; t <= System.currentTimeMillis(); t++) shadowOf(pm).setPackageArchiveInfo(dir + "/" + t + ".apk", apk);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent install = null;
        boolean progressShown = false;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The loop stops once an activity is started or ten seconds have passed; an idle looper
        // sleeps 20 ms so background work can post more tasks.
        for (long end = System.currentTimeMillis() + 10000; install == null && System.currentTimeMillis() < end; ) {
            if (looper.isIdle()) Thread.sleep(20); else looper.runOneTask(); // one task at a time, to see each progress step
            // Any posted notification at any step counts as progress shown.
            progressShown |= shadowOf(notifications).size() > 0;
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(progressShown);
        // Install starts as a VIEW intent with the package-archive MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        // The seed is changed before the school is entered, so the welcome response reports
        // forceUpdate 1.
        server.seed().getAsJsonObject("welcome").addProperty("forceUpdate", 1);
        enterSchool();
        startUp();
        Dialog dialog = shownDialogWith("发现新版本,是否更新？");
        // A forced update hides the cancel button, and a back press must leave the dialog showing.
        assertEquals(View.GONE, dialog.findViewById(R.id.confirm_dialog_cancel).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void loginElsewhereShowsExitDialogAndLeadsToLogin() throws Exception {
        enterSchool();
        logIn();
        startUp();
        settle();
        // A login is posted straight to the server, outside the app, as a second device would do.
        HttpURLConnection other = (HttpURLConnection) new URL(server.root() + "user/login").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write("{\"mobile\":\"student\",\"password\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, other.getResponseCode());
        Dialog dialog = shownDialogWith("您的账号已在其他位置登录，请重新登录");
        // The user id is cleared as soon as the dialog shows, before the user confirms it.
        assertEquals(-1, setting().getUserId());
        dialog.findViewById(R.id.confirm_dialog_configm).performClick();
        assertEquals(LoginActivity.class.getName(), component(nextStarted()));
    }

    @Test
    public void developSettingsSaveEnvironmentAndWipeData() {
        enterSchool();
        LoginSchoolActivity activity = launch(LoginSchoolActivity.class);
        tap(activity, R.id.toDevelopSetting, 2); // warms up: the first toast is slow to build here
        settle();
        tap(activity, R.id.toDevelopSetting, 1); // after the pause this tap only ends that sequence
        // Eight more taps after the pause open the developer settings.
        tap(activity, R.id.toDevelopSetting, 8);
        Intent next = nextStarted();
        assertEquals(DevelopSettingActivity.class.getName(), component(next));
        DevelopSettingActivity develop = launch(DevelopSettingActivity.class, next);
        ((CompoundButton) develop.findViewById(R.id.sw_org)).setChecked(true);
        click(develop, R.id.btn_save);
        shownDialogWith("确认要更改配置信息\n并关闭应用吗?").findViewById(R.id.confirm_dialog_configm).performClick();
        assertEquals(R.id.sw_org, setting().getSDKEnvironment());
        assertEquals(-1, setting().getSchoolId());
        assertEquals(0, dao().getCompanyDao().count());
        assertTrue(develop.isFinishing());
    }

    @Test
    public void choosingAnotherSchoolStoresItAndReloadsHome() {
        enterSchool();
        MainActivity main = startUp();
        settle();
        TextView schoolButton = main.findViewById(R.id.toolbar_chose_school);
        // The button starts with the main school's name.
        assertEquals("启明总校", schoolButton.getText().toString());
        click(main, R.id.toolbar_chose_school);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.dialog_school_list);
        // An exact 720 by 600 layout makes the list create children, so getChildAt works; child 1
        // is the branch school.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 600);
        assertEquals("启明城南分校", ((TextView) list.getChildAt(1).findViewById(R.id.item_school_name)).getText().toString());
        list.getChildAt(1).performClick();
        settle();
        // Picking it stores school 12, renames the button and dismisses the dialog.
        assertEquals(12, setting().getSchoolId());
        assertEquals("启明城南分校", schoolButton.getText().toString());
        assertTrue(!dialog.isShowing());
    }

    private static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            click(activity, id);
            // The main looper is drained after every click, so the work each click posts runs
            // before the next click.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The showing dialog whose window holds the text, waiting for it. */
    private static Dialog shownDialogWith(String text) {
        // A one-element array carries the match out of the lambda, which cannot assign a local
        // variable.
        Dialog[] found = new Dialog[1];
        assertTrue("dialog " + text, settle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Every shown dialog is checked, so if several match, the last one found is
                // returned.
                if (d.isShowing() && holds(d.getWindow().getDecorView(), text)) found[0] = d;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private static boolean holds(View view, String text) {
        // The whole text must be equal and the view visible; the search goes depth first through
        // each child and returns on the first match.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
