/*
 * Exercises lecture playback and video downloads across MeetCourseDetailActivity,
 * CacheManageActivity and MyDownloadActivity under Robolectric against the seeded server. Each
 * test first enters the school, logs in the seed's student and runs ShowActivity. detail() then
 * loads a course and keeps its DownLoadVideoDao, and states() reads that DAO to list each
 * download's lesson id and state in id order. Downloads start from the detail's chooser dialog.
 * The cache screens list rows by name and state and delete through a confirm dialog, and the files
 * are checked under the app's files/video directory.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LectureJobsTest extends AppTestBase {

    private MeetCourseDetailActivity detail(long courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetCourseDetailActivity.class);
        intent.putExtra("COURSE_ID", courseId);
        MeetCourseDetailActivity d = launch(MeetCourseDetailActivity.class, intent);
        // Waits until the course detail and the lecture list's adapter are both in place, then
        // gives the app's remaining work about a second.
        assertTrue("detail loaded", settle(() -> d.getmCourseDetail() != null && d.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) d.findViewById(R.id.recyclerview)).getAdapter() != null));
        settle();
        // The dao field is set here as a side effect, so states() and dao() work only after a test
        // has called detail() at least once.
        dao = d.getMDaoSession().getDownLoadVideoDao();
        return d;
    }

    private DownLoadVideoDao dao;

    private DownLoadVideoDao dao() {
        return dao;
    }

    /** Logged in and through ShowActivity (which stores the school's services); gives MainActivity's Intent. */
    private Intent start() {
        enterSchool();
        logIn();
        launch(ShowActivity.class);
        // The Intent for MainActivity that ShowActivity asks for, which
        // leavingTheAppPausesDownloads launches.
        return nextStarted();
    }

    private List<String> states() {
        List<String> r = new ArrayList<>();
        // Each entry reads "lessonId:STATE", ordered by the row id, which is the order the rows
        // were stored in.
        for (DownLoadVideo v : dao().queryBuilder().orderAsc(DownLoadVideoDao.Properties.Id).list()) r.add(v.getLessonId() + ":" + v.getState());
        return r;
    }

    private static File file(DownLoadVideo v) {
        // A download's file is named after its row id, for example files/video/3.mp4 for row 3.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "video/" + v.getId() + ".mp4");
    }

    private void download(long courseId, int n) {
        download(detail(courseId), n);
    }

    /** The detail's download view: the first n lectures chosen, download started. */
    private void download(MeetCourseDetailActivity d, int n) {
        // The download button has to be visible, which the stored school services and the
        // logged-in student allow.
        assertEquals(View.VISIBLE, d.findViewById(R.id.course_download).getVisibility());
        tap(d, R.id.course_download);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks positions 0 to n−1, which checks the first n lectures of the chooser in list
        // order.
        for (int i = 0; i < n; i++) dialog.getListView().performItemClick(null, i, i);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // just the button's own messages (its listener, then the dismissal): the downloads' state posts stay queued
        while (dialog.isShowing()) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
    }

    /** Clicks after the looper has run ButterKnife's re-enabling of clicks. */
    private static void tap(android.app.Activity activity, int id) {
        // One round of settle with a condition that is already true runs the main looper for 200
        // ms. That lets ButterKnife's posted re-enabling run before the click.
        settle(() -> true);
        click(activity, id);
    }

    private static List<String> rows(CacheManageActivity screen) {
        RecyclerView rv = screen.findViewById(R.id.swipe_target);
        List<String> r = new ArrayList<>();
        // Reads only the rows the RecyclerView has attached, in screen order.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            r.add(((TextView) row.findViewById(R.id.item_video_name)).getText() + ":" + ((TextView) row.findViewById(R.id.item_video_state)).getText());
        }
        return r;
    }

    private static CacheManageActivity cache(long courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CacheManageActivity.class);
        intent.putExtra("COURSE_ID", courseId);
        return launch(CacheManageActivity.class, intent);
    }

    private static void confirmDelete() {
        // The confirm dialog is shown from a posted task, hence the looper pass before fetching
        // it. Afterwards, settle() gives the deletion a second.
        settle(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.exam_dialog_right).performClick());
        settle();
    }

    @Test
    public void playingALectureOpensItsVideoAndCountsIt() {
        start();
        MeetCourseDetailActivity d = detail(101);
        assertEquals("继续学习：会计的概念与目标", ((TextView) d.findViewById(R.id.course_continue)).getText().toString());
        RecyclerView rv = d.findViewById(R.id.recyclerview);
        // Playing a lecture counts it as studied: the header goes to 1 of 5 right away.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = nextStarted();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals(server.root().replace("appApi/", "") + "files/video/10101.mp4", player.getDataString().replace("appApi/", ""));
        assertEquals("本课程已学1/5", ((TextView) d.findViewById(R.id.tv_studylength)).getText().toString());
        // Reopened, the detail offers the lecture after the one just played.
        MeetCourseDetailActivity again = detail(101);
        assertEquals("继续学习：会计基本假设", ((TextView) again.findViewById(R.id.course_continue)).getText().toString());
    }

    @Test
    public void aLecturesVideoIsTakenByThePlayer() {
        start();
        ((RecyclerView) detail(101).findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // MATCH_DEFAULT_ONLY resolves the ACTION_VIEW Intent the way startActivity would, and the
        // match has to be the test's VideoPlayerActivity.
        android.content.pm.ResolveInfo player = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(nextStarted(), android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(standin.player.VideoPlayerActivity.class.getName(), player.activityInfo.name);
    }

    @Test
    public void chosenLecturesDownloadIntoTheAppsFiles() {
        start();
        download(101, 2);
        // The message shows the current states if the wait runs out.
        assertTrue(states().toString(), settle(() -> states().equals(java.util.Arrays.asList("10101:COMPLETED", "10102:COMPLETED"))));
        // Every finished file has the full 256 KiB, 262144 bytes.
        for (DownLoadVideo v : dao().loadAll()) assertEquals(256 * 1024, file(v).length());
        CacheManageActivity screen = cache(101);
        assertEquals("[会计的概念与目标:已完成, 会计基本假设:已完成]", rows(screen).toString());
    }

    @Test
    public void aCoursesVideosDownloadAndDelete() {
        start();
        download(101, 3);
        CacheManageActivity screen = cache(101);
        assertTrue(settle(() -> rows(screen).toString().equals("[会计的概念与目标:已完成, 会计基本假设:已完成, 会计信息质量要求:已完成]")));
        // toolbar_right switches the list into choosing, and the following tap on the first row
        // marks it.
        tap(screen, R.id.toolbar_right);
        RecyclerView rv = screen.findViewById(R.id.swipe_target);
        rv.getChildAt(0).performClick();
        tap(screen, R.id.favorite_delete);
        confirmDelete();
        assertEquals("[会计基本假设:已完成, 会计信息质量要求:已完成]", rows(screen).toString());
        tap(screen, R.id.toolbar_right);
        // Choose-all marks every remaining row, so the delete empties the course and its DAO rows.
        tap(screen, R.id.favorite_chose_all);
        tap(screen, R.id.favorite_delete);
        confirmDelete();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.my_course_empty).getVisibility());
        assertEquals(0, dao().count());
    }

    @Test
    public void pausingAndStartingAtOnceStillDownloads() throws Exception {
        start();
        MeetCourseDetailActivity d = detail(101);
        CacheManageActivity screen;
        // a server that doesn't answer yet: the fetches are still going when the user pauses and starts
        try (java.net.ServerSocket gate = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
            // The gate socket accepts connections but never answers, so the fetches are still
            // pending when the user pauses and starts. The root is set back to the real server
            // before the socket closes.
            System.setProperty("yunduo.root", "http://127.0.0.1:" + gate.getLocalPort() + "/appApi/");
            download(d, 2);
            screen = cache(101);
            tap(screen, R.id.download_all_stop);
            tap(screen, R.id.download_all_start);
            System.setProperty("yunduo.root", server.root());
        }
        // Whatever the pause and start did to the hanging fetches, both lectures still have to
        // finish in full.
        assertTrue(states().toString(), settle(() -> states().equals(java.util.Arrays.asList("10101:COMPLETED", "10102:COMPLETED"))));
        for (DownLoadVideo v : dao().loadAll()) assertEquals(256 * 1024, file(v).length());
    }

    @Test
    public void deletingOneCoursesVideosLeavesAnothers() {
        // course 102 is the student's through the package 1 of the seed
        start();
        download(101, 1);
        download(102, 1);
        // Course 101's lessons are numbered 101xx and course 102's 102xx, so both courses now have
        // one finished download.
        assertTrue(settle(() -> states().equals(java.util.Arrays.asList("10101:COMPLETED", "10211:COMPLETED"))));
        List<DownLoadVideo> before = dao().loadAll();
        MyDownloadActivity mine = launch(MyDownloadActivity.class);
        RecyclerView rv = mine.findViewById(R.id.swipe_target);
        assertEquals(2, rv.getAdapter().getItemCount());
        tap(mine, R.id.toolbar_right);
        rv.getChildAt(0).performClick();
        tap(mine, R.id.favorite_delete);
        confirmDelete();
        assertEquals("[10211:COMPLETED]", states().toString());
        // The first row of MyDownloadActivity is course 101. Its file goes, while course 102's
        // file stays.
        assertFalse(file(before.get(0)).exists());
        assertTrue(file(before.get(1)).exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        // With a single course left, its row opens that course's CacheManageActivity.
        assertEquals(CacheManageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingTheAppPausesDownloads() {
        MainActivity main = launch(MainActivity.class, start());
        download(101, 3);
        // Two back presses take the user out of MainActivity. All three downloads are then stored
        // as paused.
        main.onBackPressed();
        main.onBackPressed();
        assertEquals("[10101:PAUSE, 10102:PAUSE, 10103:PAUSE]", states().toString());
        // A second later they are still paused, so nothing restarts them on its own.
        settle();
        assertEquals("[10101:PAUSE, 10102:PAUSE, 10103:PAUSE]", states().toString());
    }
}
