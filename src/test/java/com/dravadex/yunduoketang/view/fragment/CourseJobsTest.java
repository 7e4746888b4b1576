/*
 * Drives the course tab, search and category screens, course detail and the "my courses" screens
 * against ApiServer. Each test reaches them from MainActivity as ShowActivity opens it. Screens
 * the fragment starts for a result are launched from the captured intent, and their result is
 * handed back to MainActivity by hand through shadowOf(main).receiveResult. List contents are read
 * two ways: from the adapter's CourseBean names, and from rows scrolled into view so that their
 * holders are bound. The main field is filled by openMain, or directly in one test, and tab,
 * returnResult and myCourses all depend on it.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.view.activity.CourseClassifyActivity;
import com.dravadex.yunduoketang.view.activity.CourseSearchActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.MyCourseActivity;
import com.dravadex.yunduoketang.view.activity.MyTimeTableActivity;
import com.dravadex.yunduoketang.view.activity.PayActivity;
import com.dravadex.yunduoketang.view.activity.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.ShowActivity;
import com.dravadex.yunduoketang.view.adapter.MeetTeacherAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseJobsTest extends AppTestBase {

    /**
     * Filled by openMain, or directly in myCoursesEmptyHintLeadsToTheCourseTab. It must be set
     * before tab, returnResult or myCourses is called.
     */
    private MainActivity main;

    /** MainActivity as ShowActivity opens it after the school is entered (and the user logged in, if asked). */
    private MainActivity openMain(boolean loggedIn) {
        // Logging in before ShowActivity runs means MainActivity starts with the user already
        // stored.
        enterSchool();
        if (loggedIn) logIn();
        launch(ShowActivity.class);
        Intent next = nextStarted();
        // Fails early if ShowActivity leads anywhere other than MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return main = launch(MainActivity.class, next);
    }

    /**
     * Selects the tab by its title resource, then returns the first attached fragment of the
     * wanted type. It throws when no such fragment is attached.
     */
    private <T extends Fragment> T tab(int key, Class<T> type) {
        main.selectTab(main.getTabPosition(key));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The course tab of MainActivity with its first page shown. */
    private CourseFragment courseTab(boolean loggedIn) {
        openMain(loggedIn);
        CourseFragment tab = tab(R.string.course, CourseFragment.class);
        // Waits until the first page of courses has arrived in the adapter.
        assertTrue("first page", settle(() -> tab.getMCourseListAdapter().getData().size() > 0));
        return tab;
    }

    /**
     * Course names in adapter order, for exact list comparisons.
     */
    private static List<String> names(CourseFragment tab) {
        List<String> names = new ArrayList<>();
        for (CourseBean c : tab.getMCourseListAdapter().getData()) names.add(c.getName());
        return names;
    }

    /**
     * Scrolling makes the RecyclerView bind the row, and the wait holds until its view holder
     * exists. If the row is never bound, the last line throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sends a down and an up touch 50 ms apart at the row's centre, so the list's own touch
     * handling decides what the tap does.
     */
    private static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        // The row's left and top are relative to the list, so the centre is already in the list's
        // coordinates that dispatchTouchEvent expects. For example, a row at top 300 with height
        // 200 gives y = 400.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the screen the fragment asked for with startActivityForResult, and hands its result back to MainActivity. */
    private <T extends Activity> T openForResult(Class<T> type) {
        // The intent the fragment started. It is launched as given, so the screen's getIntent
        // carries the request.
        Intent request = nextStarted();
        assertEquals(type.getName(), request.getComponent().getClassName());
        return launch(type, request);
    }

    /**
     * The screen must already be finishing. Its result code and data are passed to MainActivity
     * along with its own intent as the request, as if the screen had returned normally.
     */
    private void returnResult(Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private String search(CourseFragment tab, String word) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        tab.getView().findViewById(R.id.toolbar_search_edit).performClick();
        CourseSearchActivity search = openForResult(CourseSearchActivity.class);
        type(search, R.id.toolbar_search_edit, word);
        ((TextView) search.findViewById(R.id.toolbar_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        returnResult(search);
        return word;
    }

    @Test
    public void courseTabPagesFiltersAndShowsEmpty() {
        CourseFragment tab = courseTab(false);
        View view = tab.getView();
        RecyclerView list = view.findViewById(R.id.swipe_target);
        // The first page holds 20 courses, headed by the course asserted next.
        assertEquals(20, tab.getMCourseListAdapter().getData().size());
        assertEquals("初级会计实务精讲班", names(tab).get(0));
        // Binding position 20, one past the first page, makes the list load the next page. The
        // second page brings the total from 20 to 25.
        row(list, 20);
        assertTrue("second page", settle(() -> tab.getMCourseListAdapter().getData().size() == 25));

        view.findViewById(R.id.toolbar_sort).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.course_sort_layout).getVisibility());
        // Picks the third entry of the course type group. Confirming hides the panel and reloads
        // the list with three matching courses.
        row(view.findViewById(R.id.course_type_group), 2).performClick();
        view.findViewById(R.id.course_sort_confirm).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.course_sort_layout).getVisibility());
        assertTrue("live courses", settle(() -> names(tab).equals(Arrays.asList("中级会计实务直播班", "会计实务直播课", "往期直播回放班"))));
        // Cancel also closes the panel.
        view.findViewById(R.id.toolbar_sort).performClick();
        view.findViewById(R.id.course_sort_cancel).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.course_sort_layout).getVisibility());

        // A word with no matches shows the empty hint. The list becomes INVISIBLE rather than
        // GONE.
        search(tab, "没有这门课");
        assertTrue("empty hint", settle(() -> view.findViewById(R.id.my_favorite_empty).getVisibility() == View.VISIBLE));
        assertEquals("暂无课程.", text(view, R.id.my_favorite_empty));
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        CourseFragment tab = courseTab(false);
        RecyclerView list = tab.getView().findViewById(R.id.swipe_target);
        row(list, 20);
        assertTrue(settle(() -> tab.getMCourseListAdapter().getData().size() == 25));
        // Past the last page the list shows a footer row at position 25. That row is itself a
        // TextView and carries the no-more-data text.
        assertTrue(settle(() -> "没有更多数据".equals(((TextView) row(list, 25)).getText().toString())));
        // An extra settle gives any further load time to run. The data stays at 25 courses, and
        // with the footer the list holds 26 items.
        settle();
        assertEquals(25, tab.getMCourseListAdapter().getData().size());
        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void courseTypesPickReloadsTheList() {
        CourseFragment tab = courseTab(false);
        // The type filter opens CourseClassifyActivity for a result.
        tab.getView().findViewById(R.id.type_filter).performClick();
        CourseClassifyActivity classify = openForResult(CourseClassifyActivity.class);
        RecyclerView types = classify.findViewById(R.id.course_type_list);
        // The category list is filled once its adapter exists and reports 8 rows.
        assertTrue("categories", settle(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 8));
        // Row 3 is a second-level category. Tapping it puts its parent id 1 and its own id 4 in
        // the result. Both are read with default 0, so a missing extra fails.
        View pick = row(types, 3);
        assertEquals("中级会计", text(pick, R.id.item_type_name));
        pick.performClick();
        assertEquals(1L, shadowOf(classify).getResultIntent().getLongExtra(CourseFragment.CLASSIFY_ITEM_ONE_ID, 0));
        assertEquals(4L, shadowOf(classify).getResultIntent().getLongExtra(CourseFragment.CLASSIFY_ITEM_SECOND_ID, 0));
        returnResult(classify);
        // After the result comes back, the course list reloads with the three courses of that
        // category.
        assertTrue("category courses", settle(() -> names(tab).equals(Arrays.asList("中级财务管理", "中级会计实务直播班", "会计考前一对一辅导"))));
    }

    @Test
    public void searchListsMatchesAndKeepsHistory() {
        CourseFragment tab = courseTab(false);
        search(tab, "经济");
        assertTrue("matches", settle(() -> names(tab).equals(Arrays.asList("经济法基础考点串讲", "一级建造师建设工程经济"))));
        // The searched word stays in the tab's search box.
        assertEquals("经济", text(tab.getView(), R.id.toolbar_search_edit));
        search(tab, "直播");
        assertTrue(settle(() -> names(tab).size() == 3));

        tab.getView().findViewById(R.id.toolbar_search_edit).performClick();
        CourseSearchActivity search = openForResult(CourseSearchActivity.class);
        RecyclerView history = search.findViewById(R.id.course_search_history_list);
        // History keeps both words, newest first: the second search ("直播") is at row 0 and the
        // first ("经济") at row 1.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("直播", text(row(history, 0), R.id.item_search_word));
        View word = row(history, 1);
        assertEquals("经济", text(word, R.id.item_search_word));
        // Tapping a history entry searches for it again and finishes the screen with a result.
        word.performClick();
        returnResult(search);
        assertTrue("searched again", settle(() -> names(tab).equals(Arrays.asList("经济法基础考点串讲", "一级建造师建设工程经济"))));

        tab.getView().findViewById(R.id.toolbar_search_edit).performClick();
        CourseSearchActivity again = openForResult(CourseSearchActivity.class);
        // The clear button empties the history list.
        click(again, R.id.course_search_clear_btn);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.course_search_history_list)).getAdapter().getItemCount());
    }

    @Test
    public void emptySearchWordIsRefused() {
        CourseFragment tab = courseTab(false);
        tab.getView().findViewById(R.id.toolbar_search_edit).performClick();
        CourseSearchActivity search = openForResult(CourseSearchActivity.class);
        // An empty word is refused with a toast, and the screen stays open.
        type(search, R.id.toolbar_search_edit, "");
        ((TextView) search.findViewById(R.id.toolbar_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    @Test
    public void failedRequestIsServedFromTheCache() {
        CourseFragment tab = courseTab(false);
        // First the list is emptied by a search with no matches, so that the later non-empty list
        // can only come from the cache.
        search(tab, "没有这门课");
        assertTrue(settle(() -> tab.getMCourseListAdapter().getData().isEmpty()));
        // The server field belongs to AppTestBase. Stopping it makes every later request fail.
        server.stop();
        tab.getView().findViewById(R.id.toolbar_search_edit).performClick();
        CourseSearchActivity search = openForResult(CourseSearchActivity.class);
        // Cancelling returns without a word, so the tab reloads its unfiltered first page. With
        // the server down, those 20 courses come from the cache.
        click(search, R.id.toolbar_search_cancel);
        returnResult(search);
        assertTrue("cached first page", settle(() -> tab.getMCourseListAdapter().getData().size() == 20));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.swipe_target).getVisibility());
    }

    @Test
    public void courseDetailForABuyer() {
        // Logged in as the default user, who has bought the first course.
        CourseFragment tab = courseTab(true);
        tap(tab.getView().findViewById(R.id.swipe_target), 0);
        Intent next = nextStarted();
        // The first row's course id 101 is passed under the COURSE_ID key.
        assertEquals(101L, next.getLongExtra("COURSE_ID", -1));
        MeetCourseDetailActivity detail = launch(MeetCourseDetailActivity.class, next);
        assertTrue("loaded", settle(() -> "初级会计实务精讲班".equals(text(detail.getWindow().getDecorView(), R.id.course_name))));
        RecyclerView members = detail.findViewById(R.id.member_list);
        // The member section is shown, with the member level and its price in the first row.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.li_member).getVisibility());
        assertEquals("黄金会员", text(row(members, 0), R.id.detail_live_item_name));
        assertEquals("￥159.20", text(row(members, 0), R.id.detail_live_item_time));
        // A buyer gets a single page in the detail pager; the not-bought test below gets two.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp_content)).getAdapter().getCount());

        // The first fragment of the detail screen holds the lectures: a progress text and the
        // chapter list.
        View lectures = detail.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("本课程已学0/5", text(lectures, R.id.tv_studylength));
        RecyclerView chapters = lectures.findViewById(R.id.recyclerview);
        assertEquals(5, chapters.getAdapter().getItemCount());
        // Clicking the last chapter (position 4) expands it, adding two rows: 5 becomes 7.
        row(chapters, 4).performClick();
        assertEquals(7, chapters.getAdapter().getItemCount());

        click(detail, R.id.course_collect);
        assertTrue("collected", settle(() -> "已收藏".equals(text(detail.getWindow().getDecorView(), R.id.course_collect))));
        // A second detail screen from the same intent loads the collect state again, showing the
        // server kept it. Clicking there undoes it.
        MeetCourseDetailActivity again = launch(MeetCourseDetailActivity.class, next);
        assertTrue("collected on the server", settle(() -> "已收藏".equals(text(again.getWindow().getDecorView(), R.id.course_collect))));
        click(again, R.id.course_collect);
        assertTrue("uncollected", settle(() -> "收藏".equals(text(again.getWindow().getDecorView(), R.id.course_collect))));
    }

    @Test
    public void courseDetailNotBoughtShowsTeachersAndBuys() {
        // Account "newbie" has not bought course 101, so the detail adds a teachers page and a buy
        // button.
        enterSchool();
        logIn("newbie", "654321");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetCourseDetailActivity.class).putExtra("COURSE_ID", 101L);
        // Built straight from an intent, without going through the main screen.
        ActivityController<MeetCourseDetailActivity> shown = Robolectric.buildActivity(MeetCourseDetailActivity.class, intent).setup();
        assertTrue("loaded", settle(() -> ((ViewPager) shown.get().findViewById(R.id.vp_content)).getAdapter() != null));
        // After recreate the screen loads again, so the wait for the pager adapter is repeated on
        // the new instance.
        MeetCourseDetailActivity detail = shown.recreate().get(); // turned
        ViewPager pager = detail.findViewById(R.id.vp_content);
        assertTrue("loaded", settle(() -> pager.getAdapter() != null));
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        MeetTeachersFragment teachers = null;
        // Picks the teachers fragment out of the detail screen's fragments; the last match found
        // is kept.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof MeetTeachersFragment) teachers = (MeetTeachersFragment) f;
        RecyclerView list = teachers.getView().findViewById(R.id.swipe_target);
        assertTrue("teachers", settle(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("王立群", ((MeetTeacherAdapter) list.getAdapter()).getData().get(0).getTeacherName());

        // Buying starts PayActivity with the course id under KEY_COM_ID.
        click(detail, R.id.course_buy);
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(101L, pay.getLongExtra(PayActivity.KEY_COM_ID, -1));
    }

    /**
     * The first cell of the user tab's grid opens MyCourseActivity. The click goes to the inner
     * item_user_grid_root view, which holds the listener.
     */
    private MyCourseActivity myCourses() {
        UserFragment user = tab(R.string.my, UserFragment.class);
        RecyclerView grid = user.getView().findViewById(R.id.user_my_list);
        row(grid, 0).findViewById(R.id.item_user_grid_root).performClick();
        Intent next = nextStarted();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        return launch(MyCourseActivity.class, next);
    }

    @Test
    public void myCoursesListBoughtCourses() {
        openMain(true);
        MyCourseActivity mine = myCourses();
        RecyclerView list = mine.findViewById(R.id.swipe_target);
        // The logged-in user has six bought courses.
        assertTrue("bought courses", settle(() -> list.getAdapter().getItemCount() == 6));
        View first = row(list, 0);
        assertEquals("初级会计实务精讲班", text(first, R.id.item_course_name));
        // Only the first course asks for an agreement, so its button shows while row 1 hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_course_agreement).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_course_agreement).getVisibility());
        // The toolbar's right button opens the timetable.
        click(mine, R.id.toolbar_right);
        assertEquals(MyTimeTableActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myCoursesEmptyHintLeadsToTheCourseTab() {
        enterSchool();
        // "newbie" owns no courses, so the empty hint appears.
        logIn("newbie", "654321");
        launch(ShowActivity.class);
        main = launch(MainActivity.class, nextStarted());
        MyCourseActivity mine = myCourses();
        View empty = mine.findViewById(R.id.my_course_empty);
        assertTrue("empty hint", settle(() -> empty.getVisibility() == View.VISIBLE));
        // Clicking the hint finishes the screen and sends MainActivity to the course tab. The
        // settle lets that switch run before the pager is checked.
        empty.performClick();
        assertTrue(mine.isFinishing());
        settle();
        assertEquals(main.getTabPosition(R.string.course), ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void agreeingToTheCourseAgreementHidesItsButton() {
        openMain(true);
        MyCourseActivity mine = myCourses();
        RecyclerView list = mine.findViewById(R.id.swipe_target);
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 6));
        // The agreement button opens ProtocolActivity for that course.
        row(list, 0).findViewById(R.id.item_course_agreement).performClick();
        ProtocolActivity protocol = launch(ProtocolActivity.class, nextStarted());
        assertTrue("loaded", settle(() -> "课程服务协议".equals(text(protocol.getWindow().getDecorView(), R.id.tv_title))));
        assertEquals(View.VISIBLE, protocol.findViewById(R.id.bt_agree).getVisibility());
        click(protocol, R.id.bt_agree);
        assertTrue("agreed", settle(() -> protocol.findViewById(R.id.bt_agree).getVisibility() == View.GONE));

        // Opening my courses again reloads the list. The agreement is now on record, so the first
        // row's button is gone.
        MyCourseActivity after = myCourses();
        RecyclerView again = after.findViewById(R.id.swipe_target);
        assertTrue(settle(() -> again.getAdapter().getItemCount() == 6));
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.item_course_agreement).getVisibility());
    }
}
