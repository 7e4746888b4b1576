/*
 * Checks the home tab: the sections, banner and icon tabs HomeFragment builds from ApiServer's
 * seed, and where each tap leads. Tests edit server.seed() before calling home(), so the app loads
 * the changed data. home() clears Utils.mCourseTypeBean, then waits for both the course sections
 * and the stored course categories. The static helpers lay the whole window out 1080 by 20000
 * pixels so every row is bound. They then find a visible TextView by exact text and climb its
 * parents to the view that handles the click.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.Utils;
import com.dravadex.yunduoketang.view.activity.CourseActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.ShowActivity;
import com.dravadex.yunduoketang.view.activity.TeacherListActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.adapter.HomeCourseAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeJobsTest extends AppTestBase {

    private MainActivity main;

    /** The home tab, reached as the app starts: school, ShowActivity, MainActivity. */
    private HomeFragment home() {
        // The static category set by a tap stays set between tests. The taps below assert it as
        // either null or a given id, so it is cleared first.
        Utils.mCourseTypeBean = null;
        enterSchool();
        launch(ShowActivity.class);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = launch(MainActivity.class, next);
        // Finds the HomeFragment among MainActivity's fragments and waits on it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                HomeFragment tab = (HomeFragment) f;
                assertTrue("home filled", settle(() -> courses(tab).getData().size() > 0));
                // the course categories MainActivity stores, which banner and tab taps look up
                assertTrue("categories", settle(() -> YunApplation.getMDaoSession().getCourseListDao().count() > 0));
                return tab;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * The home list's adapter; the cast fails if swipe_target holds another adapter type.
     */
    private static HomeCourseAdapter courses(HomeFragment tab) {
        return (HomeCourseAdapter) ((RecyclerView) tab.getView().findViewById(R.id.swipe_target)).getAdapter();
    }

    /**
     * Section headers in list order, skipping course rows, compared as strings such as "[推荐课程,
     * 热门课程, 会员课]".
     */
    private static List<String> headers(HomeFragment tab) {
        List<String> r = new ArrayList<>();
        for (CourseBeanSection s : courses(tab).getData()) if (s.isHeader) r.add(s.header);
        return r;
    }

    /**
     * The pager's current page is the selected bottom tab.
     */
    private int currentTab() {
        return ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem();
    }

    private void backHome() {
        main.selectTab(main.getTabPosition(R.string.indexPage));
        assertEquals(main.getTabPosition(R.string.indexPage), currentTab());
    }

    /** Lays the whole screen out tall, so every row of its lists is bound. */
    static void layOut(Activity activity) {
        // An exact 1080-wide, 20000-high layout is far taller than a phone screen, so lists bind
        // rows that would otherwise lie below the fold.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /**
     * Depth-first search in child order for a TextView whose text equals the given text exactly. A
     * view that is not VISIBLE hides its whole subtree. Returns the first match or null.
     */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as the user would: the nearest view around it that takes clicks. */
    static void tap(Activity activity, View root, String text) {
        // Lays out first, since find only sees rows that are bound. It then climbs from the text
        // to the first ancestor with a click listener.
        layOut(activity);
        View v = find(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the view with this id in the row that shows the text (a section's "more"). */
    static void tapIn(Activity activity, View root, String text, int id) {
        // Climbs from the found text to the first ancestor that contains the given id, such as a
        // section title row holding its "more" view.
        layOut(activity);
        View v = find(root, text);
        assertNotNull("shown: " + text, v);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        // performClick returns true only when a listener handled the click.
        assertTrue(v.findViewById(id).performClick());
    }

    @Test
    public void teachersMoreOpensTheTeacherList() {
        HomeFragment tab = home();
        tapIn(main, tab.getView(), "名师", R.id.item_home_title_more);
        Intent next = nextStarted();
        assertEquals(TeacherListActivity.class.getName(), next.getComponent().getClassName());
        TeacherListActivity list = launch(TeacherListActivity.class, next);
        // The layout runs inside the condition because the teachers arrive after the screen's list
        // loads.
        assertTrue(settle(() -> {
            layOut(list);
            return find(list.getWindow().getDecorView(), "王立群") != null;
        }));
    }

    /**
     * The banner's first child is its ViewPager. A banner position maps to pager item position +
     * 1, so position 0 selects item 1, without animation.
     */
    private void tapBanner(HomeFragment tab, int position) {
        layOut(main);
        ViewPager pager = (ViewPager) ((ViewGroup) tab.getView().findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(position + 1, false);
        layOut(main);
        // Pages are matched by left edge: the current item sits at currentItem × pager width. For
        // example, item 3 in a 1080-wide pager starts at 3240.
        for (int i = 0; i < pager.getChildCount(); i++) {
            // the page's own place, whatever the banner's auto-play has scrolled meanwhile
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no banner page " + position);
    }

    /**
     * Parses a JSON object used to replace or add entries in the seed.
     */
    private static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Reads the extra as a Number, so an id put as either int or long compares as a long.
     */
    private static long extra(Intent intent, String key) {
        return ((Number) intent.getExtras().get(key)).longValue();
    }

    @Test
    public void homeShowsIndexAndRefreshes() {
        HomeFragment tab = home();
        // The title and the three sections come from the seed.
        assertEquals("启明教育", ((TextView) tab.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("[推荐课程, 热门课程, 会员课]", headers(tab).toString());
        layOut(main);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.banner).getVisibility());
        assertNotNull(find(tab.getView(), "精品课程包"));
        assertNotNull(find(tab.getView(), "初级会计全程通关包"));

        // Removes the hot flag from every seeded course, then starts a pull-to-refresh. Once the
        // reload arrives, the hot section is gone.
        for (JsonElement c : server.seed().getAsJsonArray("courses")) c.getAsJsonObject().remove("hot");
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) tab.getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        assertTrue("reloaded", settle(() -> !headers(tab).contains("热门课程")));
        assertEquals("[推荐课程, 会员课]", headers(tab).toString());
    }

    @Test
    public void memberServiceOffHidesMemberCourses() {
        // serviceMember set to 0 drops the member section and the member area entry.
        server.seed().getAsJsonObject("sysConfig").addProperty("serviceMember", 0);
        HomeFragment tab = home();
        assertEquals("[推荐课程, 热门课程]", headers(tab).toString());
        layOut(main);
        assertNull(find(tab.getView(), "会员专区"));
    }

    @Test
    public void memberServiceUnsetKeepsMemberCourses() {
        // A JSON null for serviceMember keeps the member section, just as the default seed does.
        server.seed().getAsJsonObject("sysConfig").add("serviceMember", JsonNull.INSTANCE);
        assertEquals("[推荐课程, 热门课程, 会员课]", headers(home()).toString());
    }

    @Test
    public void bannerTapsByCycleType() {
        HomeFragment tab = home();
        // Banner positions 0 and 1 switch to the course tab with a category set: parent id 1, then
        // id 6. Positions 2 to 5 start a course detail, a package detail, a package list and a web
        // view.
        tapBanner(tab, 0);
        assertEquals(main.getTabPosition(R.string.course), currentTab());
        assertEquals(1, Utils.mCourseTypeBean.getParentId());
        // A banner that switches tabs leaves home, so home is selected again before the next tap.
        backHome();
        tapBanner(tab, 1);
        assertEquals(main.getTabPosition(R.string.course), currentTab());
        assertEquals(6, Utils.mCourseTypeBean.getId());
        backHome();
        tapBanner(tab, 2);
        Intent course = nextStarted();
        assertEquals(MeetCourseDetailActivity.class.getName(), target(course));
        assertEquals(101, extra(course, "COURSE_ID"));
        // Taps that start a screen leave MainActivity on home, so no return is needed between
        // them.
        tapBanner(tab, 3);
        Intent detail = nextStarted();
        assertEquals(CoursePackageDetailActivity.class.getName(), target(detail));
        assertEquals(1, extra(detail, "classPackageId"));
        tapBanner(tab, 4);
        Intent list = nextStarted();
        assertEquals(CoursePackageActivity.class.getName(), target(list));
        assertEquals("A01", list.getStringExtra("categoryCode"));
        tapBanner(tab, 5);
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().endsWith("/files/page/news.html"));
    }

    @Test
    public void categoryBannerFiltersTheCourseTabShownBefore() {
        // Replaces the second banner with one of cycleType "2" for id 4. The course tab is visited
        // first, so its fragment exists and has loaded all courses before the banner filters it.
        server.seed().getAsJsonArray("cycles").set(1, json("{\"id\": 4, \"cycleType\": \"2\", \"sequence\": 2}"));
        HomeFragment tab = home();
        main.selectTab(main.getTabPosition(R.string.course));
        CourseFragment courses = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CourseFragment) courses = (CourseFragment) f;
        // An effectively final copy, so the lambdas below can use it.
        CourseFragment shown = courses;
        assertTrue("all courses", settle(() -> names(shown).contains("初级会计实务精讲班")));
        backHome();
        tapBanner(tab, 1);
        assertTrue("中级会计 only", settle(() -> names(shown).contains("中级财务管理") && !names(shown).contains("初级会计实务精讲班")));
    }

    private static List<String> names(CourseFragment courses) {
        List<String> r = new ArrayList<>();
        for (CourseBean c : courses.getMCourseListAdapter().getData()) r.add(c.getName());
        return r;
    }

    @Test
    public void bannerOfCategoryWithoutCoursesStaysHome() {
        // Adds a top-level category 7 with no courses and points the first banner at it. Tapping
        // it stays on home and sets no category.
        server.seed().getAsJsonArray("categories").add(json("{\"id\": 7, \"itemName\": \"法律\", \"parentId\": 0, \"sequence\": 3}"));
        server.seed().getAsJsonArray("cycles").set(0, json("{\"id\": 7, \"cycleType\": \"1\", \"sequence\": 1}"));
        HomeFragment tab = home();
        tapBanner(tab, 0);
        // Lets any late work run before checking that the tab did not switch.
        settle();
        assertEquals(main.getTabPosition(R.string.indexPage), currentTab());
        assertNull(Utils.mCourseTypeBean);
    }

    @Test
    public void iconTabTapsByNavBarType() {
        // Adds a head menu entry with navBarType 1 and pageCode 4. It becomes the ninth icon tab,
        // tapped last after the tab row is scrolled.
        server.seed().getAsJsonArray("menus").add(json("{\"id\": 19, \"pageType\": \"head\", \"name\": \"个人中心\", \"pageCode\": 4, \"navBarType\": 1, \"sequence\": 9}"));
        HomeFragment tab = home();
        View root = tab.getView();
        // The all-courses icon switches to the course tab without a category; the category icon
        // sets id 3.
        tap(main, root, "全部课程");
        assertEquals(main.getTabPosition(R.string.course), currentTab());
        assertNull(Utils.mCourseTypeBean);
        backHome();
        tap(main, root, "初级会计");
        assertEquals(main.getTabPosition(R.string.course), currentTab());
        assertEquals(3, Utils.mCourseTypeBean.getId());
        backHome();
        tap(main, root, "题库");
        // While logged out, this icon starts LoginActivity instead of its own screen.
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
        tap(main, root, "精品课程包");
        assertEquals(CoursePackageActivity.class.getName(), target(nextStarted()));
        tap(main, root, "一建课程包");
        assertEquals("B01", nextStarted().getStringExtra("categoryCode"));
        tap(main, root, "职位");
        // An icon for a feature that is not open only shows the bar_no_open toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bar_no_open), ShadowToast.getTextOfLatestToast());
        tap(main, root, "学校简介");
        Intent web = nextStarted();
        assertEquals(YunduoBrowerActivity.class.getName(), target(web));
        assertTrue(web.getStringExtra("web_load_url").endsWith("/files/page/about.html"));
        YunduoBrowerActivity page = launch(YunduoBrowerActivity.class, web);
        // The web page opened from an icon tab hides its toolbar.
        assertEquals(View.GONE, page.findViewById(R.id.tool_bar).getVisibility());
        tap(main, root, "会员专区");
        Intent vip = nextStarted();
        VipAreaActivity area = launch(VipAreaActivity.class, vip);
        assertTrue("member courses", settle(() -> {
            layOut(area);
            return find(area.getWindow().getDecorView(), "中级会计实务直播班") != null;
        }));
        ((RecyclerView) root.findViewById(R.id.rv_top_tab)).scrollToPosition(1); // the ninth tab's page
        tap(main, root, "个人中心");
        assertEquals(main.getTabPosition(R.string.my), currentTab());
    }

    @Test
    public void sectionMoreOpensMemberCoursesOrCourseTab() {
        HomeFragment tab = home();
        tapIn(main, tab.getView(), "会员课", R.id.item_home_title_more);
        Intent more = nextStarted();
        assertEquals(VipAreaMoreActivity.class.getName(), target(more));
        // The member-course screen is recreated and must still load its courses.
        VipAreaMoreActivity vip = Robolectric.buildActivity(VipAreaMoreActivity.class, more).setup().recreate().get(); // turned
        assertTrue("member courses", settle(() -> {
            layOut(vip);
            return find(vip.getWindow().getDecorView(), "中级会计实务直播班") != null;
        }));
        // The hot section's "more" switches to the course tab instead of starting a screen.
        tapIn(main, tab.getView(), "热门课程", R.id.item_home_title_more);
        assertEquals(main.getTabPosition(R.string.course), currentTab());
    }

    @Test
    public void sectionMoreWithoutCourseTabOpensCourseActivity() {
        JsonArray menus = server.seed().getAsJsonArray("menus");
        menus.remove(1); // the bottom menu's 选课
        HomeFragment tab = home();
        // With the seed's second menu removed, the "more" link has no course tab to switch to and
        // starts CourseActivity.
        tapIn(main, tab.getView(), "推荐课程", R.id.item_home_title_more);
        Intent next = nextStarted();
        assertEquals(CourseActivity.class.getName(), target(next));
        CourseActivity list = launch(CourseActivity.class, next);
        assertTrue("courses", settle(() -> {
            layOut(list);
            return find(list.getWindow().getDecorView(), "经济法基础考点串讲") != null;
        }));
    }

    @Test
    public void courseAndPackageTapsOpenTheirScreens() {
        HomeFragment tab = home();
        // A course row starts its detail with id 102 and a package row its detail with id 2. The
        // package section's "more" opens the package list.
        tap(main, tab.getView(), "经济法基础考点串讲");
        Intent course = nextStarted();
        assertEquals(MeetCourseDetailActivity.class.getName(), target(course));
        assertEquals(102, extra(course, "COURSE_ID"));
        tap(main, tab.getView(), "中级会计速成包");
        Intent pkg = nextStarted();
        assertEquals(CoursePackageDetailActivity.class.getName(), target(pkg));
        assertEquals(2, extra(pkg, "classPackageId"));
        tapIn(main, tab.getView(), "推荐课程包", R.id.item_home_title_more);
        assertEquals(CoursePackageActivity.class.getName(), target(nextStarted()));
    }

}
