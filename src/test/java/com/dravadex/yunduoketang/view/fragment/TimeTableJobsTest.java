/*
 * Robolectric tests drive the timetable tab and the live room it opens through real taps and
 * clicks rather than calling their handlers. timetable() follows the app's own path (school,
 * login, ShowActivity, then MainActivity built from the intent ShowActivity started) and waits for
 * the week to load. The row helpers then find a lesson by name, tap the centre of its row and
 * return the intent that tap started. room() feeds the Gensee intent into MutiVideoActivity and
 * keeps its controller in roomScreen so tests can pause, resume or recreate it. Room tests call
 * the activity's callbacks directly and read the SDK calls back from the log lines sent()
 * collects.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseScheduleBean;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.MyCourseActivity;
import com.dravadex.yunduoketang.view.activity.MyTimeTableActivity;
import com.dravadex.yunduoketang.view.activity.ShowActivity;
import com.dravadex.yunduoketang.view.bean.TimeTablePinnedHeaderEntity;
import com.gensee.callback.IChatCallBack;
import com.gensee.qa.QaQuestion;
import com.gensee.room.RtSdk;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.rtdemo.dialog.RollCallDialog;
import com.gensee.taskret.OnTaskRet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TimeTableJobsTest extends AppTestBase {

    /** The timetable tab of MainActivity, logged in, with its week loaded. */
    private TimeTableFragment timetable() {
        return timetable(false);
    }

    /** The same, on a MainActivity that the system recreated, as after a rotation, when asked. */
    private TimeTableFragment timetable(boolean recreated) {
        // The order matters: each step leaves behind the state the next one reads, and the intent
        // ShowActivity starts is what MainActivity is built from.
        enterSchool();
        logIn();
        launch(ShowActivity.class);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        // recreate() destroys and rebuilds the activity inside the same controller, so get()
        // returns the rebuilt instance, not the first one.
        MainActivity main = (recreated ? screen.recreate() : screen).get();
        main.selectTab(main.getTabPosition(R.string.my_timetable));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimeTableFragment) {
                TimeTableFragment tab = (TimeTableFragment) f;
                // Fourteen rows is the test's measure of a full week: seven day headers with at
                // least one row under each, empty days included.
                assertTrue("week loaded", settle(() -> tab.datas.size() >= 14));
                // A second settle lets layout and posted work finish after the rows arrive, so
                // callers can look up view holders at once.
                settle();
                return tab;
            }
        }
        // Reached only when no TimeTableFragment is attached after selecting the tab.
        throw new AssertionError("no timetable tab");
    }

    /**
     * Item type 1 marks a day header, and each header becomes "weekday:classNum"; for example, a
     * Monday header with classNum 0 yields "星期一:0".
     */
    private static List<String> headers(TimeTableFragment tab) {
        List<String> r = new ArrayList<>();
        for (TimeTablePinnedHeaderEntity<CourseScheduleBean> e : tab.datas) {
            if (e.getItemType() == 1) r.add(DateUtil.getWeekOfYMD(e.getHeadDate()) + ":" + e.getClassNum());
        }
        return r;
    }

    private static int todayRow(TimeTableFragment tab, String lessonName) {
        // Waits for the lesson to be loaded, then searches again; if it never appears the result
        // is -1.
        settle(() -> find(tab, lessonName) >= 0);
        return find(tab, lessonName);
    }

    /**
     * Skips header rows, whose data is null, and the placeholder rows of empty days, which report
     * isEmpty.
     */
    private static int find(TimeTableFragment tab, String lessonName) {
        for (int i = 0; i < tab.datas.size(); i++) {
            CourseScheduleBean cb = tab.datas.get(i).getData();
            if (cb != null && !cb.isEmpty() && lessonName.equals(cb.getName())) return i;
        }
        return -1;
    }

    /** A finger tap on the row at this position, as the user gives it. */
    private static void tapRow(TimeTableFragment tab, int position) {
        RecyclerView rv = tab.mRecyclerView;
        // The row is brought into layout first, because findViewHolderForAdapterPosition returns
        // null for positions that are not laid out.
        tab.mRecyclerView.moveToPosition(position);
        settle(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // The point is the row's centre in the RecyclerView's own coordinates, so the event goes
        // through normal touch dispatch as a real press would.
        tap(rv, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    private static void tap(View view, float x, float y) {
        // Down and up share the down time t, and the up comes 50 ms later, well inside a tap and
        // far short of a long press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static Intent enter(TimeTableFragment tab, String lessonName) {
        // Clearing the queue ensures nextStarted() returns the intent from this tap and not one
        // left over from earlier steps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapRow(tab, todayRow(tab, lessonName));
        return nextStarted();
    }

    @Test
    public void timetableShowsTheWeekMondayToSunday() {
        TimeTableFragment tab = timetable();
        List<String> h = headers(tab);
        // The week runs Monday first and Sunday last; in the test data, today's header carries a
        // classNum of 7.
        assertEquals(7, h.size());
        assertTrue(h.get(0), h.get(0).startsWith("星期一"));
        assertTrue(h.get(6), h.get(6).startsWith("星期日"));
        String today = DateUtil.getWeekOfYMD(new Date()) + ":7";
        assertTrue(h.toString(), h.contains(today));
    }

    /** Taps the day in that column of the week calendar (0 is Monday), as the user picks it. */
    private static void pickDay(TimeTableFragment tab, int column) {
        View calendar = tab.weekCalendar;
        // Each column is a seventh of the width, and its centre lies at width × (column + 0.5) /
        // 7; for example, on a 700 px calendar, column 2 is tapped at x = 250.
        tap(calendar, calendar.getWidth() * (column + 0.5f) / 7, calendar.getHeight() / 2f);
        settle();
    }

    @Test
    public void aDayWithoutClassesShowsItsEmptyRow() {
        TimeTableFragment tab = timetable();
        int at = -1;
        int column = -1;
        int day = 0;
        // A day index is counted only on header rows. If several days are empty, the last one
        // wins.
        for (int i = 0; i < tab.datas.size(); i++) {
            if (tab.datas.get(i).getItemType() != 1) continue;
            if (tab.datas.get(i).getClassNum() == 0) {
                at = i;
                column = day;
            }
            day++;
        }
        assertTrue("a day without classes", at >= 0);
        pickDay(tab, column);
        // The row right after an empty day's header is its placeholder, which shows the empty hint
        // instead of the content block.
        int row = at + 1;
        assertTrue(settle(() -> tab.mRecyclerView.findViewHolderForAdapterPosition(row) != null));
        View view = tab.mRecyclerView.findViewHolderForAdapterPosition(row).itemView;
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_empty_hint).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.li_content).getVisibility());
    }

    @Test
    public void pickingADayScrollsToItAndScrollingMovesTheCalendar() {
        TimeTableFragment tab = timetable();
        List<String> week = headers(tab);
        String picked = null;
        int column = -1;
        // Keeps the last weekday that has no row on screen, so the calendar tap has to scroll the
        // list to reach it.
        for (int i = 0; i < week.size(); i++) {
            String weekday = week.get(i).split(":")[0];
            if (!shows(tab, weekday)) {
                picked = weekday;
                column = i;
            }
        }
        assertNotNull("a day off screen", picked);
        pickDay(tab, column);
        assertTrue(picked, shows(tab, picked));
        // Returning to the top and then moving one pixel gives the list a scroll to react to. The
        // calendar's current date is then expected to follow the first visible day, Monday.
        tab.mRecyclerView.scrollToPosition(0);
        tab.mRecyclerView.scrollBy(0, 1);
        settle();
        assertEquals("星期一", DateUtil.getWeekOfYMD(tab.currentDate));
    }

    /** Whether a row of that weekday is on screen. */
    private static boolean shows(TimeTableFragment tab, String weekday) {
        android.support.v7.widget.LinearLayoutManager lm = (android.support.v7.widget.LinearLayoutManager) tab.mRecyclerView.getLayoutManager();
        // The bounds check stops the loop when findFirstVisibleItemPosition returns -1 because
        // nothing is laid out.
        for (int i = lm.findFirstVisibleItemPosition(); i >= 0 && i <= lm.findLastVisibleItemPosition(); i++) {
            // Header rows carry their date directly; lesson and placeholder rows carry it in their
            // data bean.
            java.util.Date day = tab.datas.get(i).getHeadDate() != null ? tab.datas.get(i).getHeadDate() : tab.datas.get(i).getData().getHeadDate();
            if (weekday.equals(DateUtil.getWeekOfYMD(day))) return true;
        }
        return false;
    }

    @Test
    public void theTimetableTabWorksOnARecreatedScreen() {
        TimeTableFragment tab = timetable(true);
        assertFalse(tab.mTitle.getText().toString().isEmpty());
        // A recreated MainActivity must still show a title and still route a face-to-face lesson
        // to its detail screen.
        assertEquals(MeetCourseDetailActivity.class.getName(), enter(tab, "面授：会计要素").getComponent().getClassName());
    }

    @Test
    public void myCoursesOpenTheTimetable() {
        enterSchool();
        logIn();
        MyCourseActivity courses = launch(MyCourseActivity.class);
        // The toolbar's right button on My Courses starts the timetable screen. That intent is
        // passed to launch so the activity sees the same extras.
        click(courses, R.id.toolbar_right);
        Intent next = nextStarted();
        MyTimeTableActivity screen = launch(MyTimeTableActivity.class, next);
        TimeTableFragment tab = (TimeTableFragment) screen.getSupportFragmentManager().findFragmentById(R.id.timetable_container);
        assertTrue(settle(() -> tab.datas.size() >= 14));
        // Hosted in MyTimeTableActivity, the fragment shows its back button.
        assertEquals(View.VISIBLE, tab.toolbar_back.getVisibility());
    }

    @Test
    public void enteringAGenseeClassOpensItsRoom() {
        TimeTableFragment tab = timetable();
        Intent room = enter(tab, "展示直播：费用核算");
        assertEquals(MutiVideoActivity.class.getName(), room.getComponent().getClassName());
        // The extra keys are spelled as the room reads them, including "liveromm". Room number and
        // password are both 20102 in the test data.
        assertEquals("live.example.com", room.getStringExtra("address"));
        assertEquals("20102", room.getStringExtra("liveromm"));
        assertEquals("20102", room.getStringExtra("passWord"));
        assertEquals("小明", room.getStringExtra("nick"));
    }

    @Test
    public void enteringOtherVendorsClassesHandsThemTheirRooms() {
        TimeTableFragment tab = timetable();
        Intent bjy = enter(tab, "百家直播：收入确认");
        assertEquals(20101L, bjy.getLongExtra("roomId", 0));
        // The sign is expected to be the hex form of the Java hashCode of "roomId:userNumber",
        // here "20101:1001".
        assertEquals(Integer.toHexString("20101:1001".hashCode()), bjy.getStringExtra("sign"));
        assertEquals("1001", bjy.getStringExtra("userNumber"));
        assertEquals("Student", bjy.getStringExtra("userType"));
        Intent ht = enter(tab, "欢拓直播：利润分配");
        assertTrue(ht.getStringExtra("token").startsWith("ht-"));
        Intent blvs = enter(tab, "保利威直播：财务报告");
        assertEquals("20104", blvs.getStringExtra("channelId"));
        assertEquals("blvs-user", blvs.getStringExtra("userId"));
        assertEquals("chat1001", blvs.getStringExtra("chatUserId"));
        Intent face = enter(tab, "面授：会计要素");
        assertEquals(MeetCourseDetailActivity.class.getName(), face.getComponent().getClassName());
    }

    @Test
    public void aRefusedPermissionShowsItsReason() {
        TimeTableFragment tab = timetable();
        tapRow(tab, todayRow(tab, "回放班：答疑直播"));
        // An expired class is refused: the toast gives the reason and no activity is started.
        assertTrue(settle(() -> "课程已过期，无法进入直播".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    /**
     * Set on each room() call and shared with the tests that pause, resume or recreate the room.
     */
    private ActivityController<MutiVideoActivity> roomScreen;

    /** The Gensee class's room, entered from the timetable. */
    private MutiVideoActivity room() {
        roomScreen = Robolectric.buildActivity(MutiVideoActivity.class, enter(timetable(), "展示直播：费用核算")).setup();
        settle();
        return roomScreen.get();
    }

    /**
     * Log messages under tag "RtSdk" serve as the record of SDK calls, in a form such as
     * "cardSubmit [2]".
     */
    private static List<String> sent() {
        List<String> sent = new ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("RtSdk")) sent.add(item.msg);
        return sent;
    }

    @Test
    public void theLiveRoomJoinsAndAnswersRollCallAndCard() {
        MutiVideoActivity room = room();
        assertEquals("已进入直播间", ((TextView) room.findViewById(R.id.muti_video_state)).getText().toString());
        room.onRoomRollcall(30);
        settle();
        // The roll-call dialog lives in the framework fragment manager, while the card dialogs
        // live in the support one. Looking either up in the wrong manager returns null.
        android.app.DialogFragment rollCall = (android.app.DialogFragment) room.getFragmentManager().findFragmentByTag("rollcall");
        assertTrue(rollCall.getDialog().findViewById(R.id.btn_submit).performClick());
        room.onCardPublish(1, new String[]{"A", "B", "C"});
        settle();
        android.app.Dialog card = ((android.support.v4.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("card")).getDialog();
        // Child 1 is option "B", and the submission is logged as "cardSubmit [2]", so choices are
        // sent counted from 1.
        assertTrue(((android.view.ViewGroup) card.findViewById(R.id.flowlayout)).getChildAt(1).performClick());
        assertTrue(card.findViewById(R.id.btn_submit).performClick());
        settle();
        // Submitting must dismiss the card dialog.
        assertNull(room.getSupportFragmentManager().findFragmentByTag("card"));
        assertTrue(sent().toString(), sent().contains("roomRollcallAck") && sent().contains("cardSubmit [2]"));
        room.onCardResultPublish(new int[]{3, 1, 0}, 4, new int[]{1});
        settle();
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag("cardResult"));
        click(room, R.id.toolbar_right);
        // With no alternative lines available, the toolbar's line switch only shows a toast.
        assertEquals("暂无可选线路", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rollCallCountsOncePerSecondOverAPauseAndTellsAFailedCheckIn() {
        MutiVideoActivity room = room();
        room.onRoomRollcall(30);
        settle();
        RollCallDialog rollCall = (RollCallDialog) room.getFragmentManager().findFragmentByTag("rollcall");
        // A pause and resume must not start a second countdown; if one did, the timer would drop
        // more than one per second.
        roomScreen.pause().resume();
        TextView timer = rollCall.getDialog().findViewById(R.id.tv_timer);
        // The number is parsed from the timer text after its first three characters.
        int before = Integer.parseInt(timer.getText().toString().substring(3));
        // idleFor advances the main looper clock by 5 s and runs the tasks that fall due, so at
        // most five ticks are allowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int ticks = before - Integer.parseInt(timer.getText().toString().substring(3));
        assertTrue("ticks in 5 s: " + ticks, ticks <= 5);
        // Swaps in an SDK whose acknowledgement reports failure. The dialog must then stay open
        // and must not report success.
        rollCall.setSdk(new RtSdk() {
            @Override
            public void roomRollcallAck(OnTaskRet ret) {
                ret.onTaskRet(false, 1, "failed");
            }
        });
        assertTrue(rollCall.getDialog().findViewById(R.id.btn_submit).performClick());
        settle();
        assertNotEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rollCall.getDialog().isShowing());
    }

    @Test
    public void cardDialogsComeBackFromTheirSavedStateAndAChoiceOutlivesAPause() {
        MutiVideoActivity room = room();
        room.onCardPublish(1, new String[]{"A", "B", "C"});
        settle();
        // The choice is made on the copy rebuilt from saved state, so the dialog's options must
        // come back from that state.
        android.app.Dialog card = recreated(room, "card").getDialog();
        assertTrue(((android.view.ViewGroup) card.findViewById(R.id.flowlayout)).getChildAt(1).performClick());
        roomScreen.pause().resume();
        assertTrue(card.findViewById(R.id.btn_submit).performClick());
        assertTrue(sent().toString(), sent().contains("cardSubmit [2]"));
        room.onCardResultPublish(new int[]{3, 1, 0}, 4, new int[]{1});
        settle();
        android.app.Dialog result = recreated(room, "cardResult").getDialog();
        // The total of 4 comes from the second argument of onCardResultPublish and must survive
        // the rebuild.
        assertEquals("共有4人作答", ((TextView) result.findViewById(R.id.tv_total)).getText().toString());
    }

    /** The dialog under this tag, replaced by the copy the system builds from its saved state, as on a rotation. */
    private static DialogFragment recreated(MutiVideoActivity room, String tag) {
        FragmentManager fm = room.getSupportFragmentManager();
        DialogFragment shown = (DialogFragment) fm.findFragmentByTag(tag);
        // Saving needs the shown fragment to still be added, so dismiss comes only after this.
        Fragment.SavedState state = fm.saveFragmentInstanceState(shown);
        // The copy is built by class name through its no-argument constructor, so it starts with
        // only what the saved state carries.
        DialogFragment copy = (DialogFragment) Fragment.instantiate(room, shown.getClass().getName());
        copy.setInitialSavedState(state);
        // Dismissing before show leaves a single fragment under the tag.
        shown.dismiss();
        copy.show(fm, tag);
        settle();
        return copy;
    }

    @Test
    public void aQuestionFromTheRoomShowsWithItsAnswer() {
        MutiVideoActivity room = room();
        QaQuestion question = new QaQuestion();
        question.questionContent = "权责发生制怎么理解？";
        question.questionOwnerName = "小明";
        question.answerContent = "按归属期间确认收入和费用";
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            // The question goes to every attached ZSQaFragment, as the room would deliver it.
            if (f instanceof ZSQaFragment) ((ZSQaFragment) f).onQaQuestion(question, 1);
        }
        RecyclerView rv = room.findViewById(R.id.rv_qa);
        assertTrue(settle(() -> rv.getChildCount() == 1));
        // Each item reads "owner：question", then a new line and "答：answer".
        assertEquals("小明：权责发生制怎么理解？\n答：按归属期间确认收入和费用",
                ((TextView) rv.getChildAt(0).findViewById(R.id.item_qa_content)).getText().toString());
    }

    @Test
    public void aChatMessageFromTheRoomShowsWithItsSenderAfterATurn() throws Exception {
        room();
        // The room is rebuilt before any chat arrives, so the callback checked is the one
        // registered after the turn.
        MutiVideoActivity room = roomScreen.recreate().get();
        settle();
        // Reads RtSdk's private field "chat" to reach the chat callback the recreated room's SDK
        // instance holds.
        java.lang.reflect.Field callback = RtSdk.class.getDeclaredField("chat");
        callback.setAccessible(true);
        IChatCallBack chat = (IChatCallBack) callback.get(room.getRtSdkInstance());
        chat.onChatWithPublic(2001, "王老师", 1, "大家好", "大家好", 1);
        // The second sender is the logged-in user, expected to be labelled "我(小明)".
        chat.onChatWithPublic(1000001001, "小明", 0, "老师好", "老师好", 2);
        android.widget.ListView list = room.findViewById(R.id.chat_context_listview);
        assertTrue(settle(() -> list.getAdapter().getCount() == 2));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Passing a null convertView builds each row afresh, without depending on the list's
            // layout.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.chat_name)).getText() + "：" + ((TextView) row.findViewById(R.id.chat_content)).getText());
        }
        assertEquals("[王老师：大家好, 我(小明)：老师好]", rows.toString());
    }
}
