/*
 * Exercises the course package screens through their own UI under Robolectric against the seeded
 * ApiServer: the package list with its category and order filters, the package detail with its
 * stages, collecting and buying, and the user's own packages. The helpers lay out a window at a
 * fixed size, find a visible TextView by its exact text, and click the nearest ancestor that has a
 * click listener, so the tests act on what a user sees. Navigation is checked through the Intents
 * the app starts, which nextStarted returns.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.view.adapter.HomeCourseFooterAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoursePackageJobsTest extends AppTestBase {

    /** The school entered and started as the app does (menus and services stored), then the package list. */
    private CoursePackageActivity packages(String categoryCode) {
        enterSchool();
        // ShowActivity is run so that the school's menus and services get stored, and it must hand
        // on to MainActivity. The list is launched only after that.
        launch(ShowActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePackageActivity.class);
        // Without the extra, the list covers all categories. "A01" and "B02" narrow it to one
        // category.
        if (categoryCode != null) intent.putExtra("categoryCode", categoryCode);
        CoursePackageActivity list = launch(CoursePackageActivity.class, intent);
        // Loading ends either with rows or with the empty view, so waiting for either one also
        // covers a category that has no packages.
        assertTrue("loaded", settle(() -> !list.footAdapter.getData().isEmpty() || list.emptyView.getVisibility() == View.VISIBLE));
        return list;
    }

    private static List<String> names(HomeCourseFooterAdapter adapter) {
        List<String> r = new ArrayList<>();
        // The section's t holds the package, whose name is collected in adapter order.
        for (CoursePackageBeanSection s : adapter.getData()) r.add(s.t.getName());
        return r;
    }

    static void layOut(Activity activity) {
        layOut(activity.getWindow().getDecorView());
    }

    static void layOut(View root) {
        // The height of 20000 px is far taller than a screen, so a RecyclerView lays out all its
        // rows and find can reach rows further down the list.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    static TextView find(View view, String text) {
        // Invisible subtrees are skipped, as the user can't see them. The match is exact, and the
        // first hit in depth-first order wins.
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
    static void tap(View root, String text) {
        // Layout starts from the root view, so rows that arrived since the last pass exist before
        // the search.
        layOut(root.getRootView());
        View v = find(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static long extra(Intent intent, String key) {
        return ((Number) intent.getExtras().get(key)).longValue();
    }

    @Test
    public void listShowsPackagesAndRefreshes() {
        CoursePackageActivity list = packages(null);
        assertEquals("精品课程包", list.mTitle.getText().toString());
        assertEquals("[初级会计全程通关包, 中级会计速成包, 一级建造师精品包]", names(list.footAdapter).toString());
        // The seed is changed on the server's side, so only a fresh request can show the new name.
        server.seed().getAsJsonArray("packages").get(2).getAsJsonObject().addProperty("name", "一级建造师精品包（新版）");
        // Starting the refresh should make the list ask the server again, and the wait below
        // passes once the renamed package appears.
        list.swipeToLoadLayout.setRefreshing(true);
        assertTrue("reloaded", settle(() -> names(list.footAdapter).contains("一级建造师精品包（新版）")));
    }

    @Test
    public void packageNotOnSaleIsLeftOut() {
        CoursePackageActivity list = packages("A01");
        // Of category A01, only the package that is on sale is listed.
        assertEquals("[初级会计全程通关包]", names(list.footAdapter).toString());
    }

    @Test
    public void categoryWithoutPackagesSaysSo() {
        CoursePackageActivity list = packages("B02");
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals("此类别下无课程包.", list.emptyView.getText().toString());
    }

    @Test
    public void categoryPickReloadsTheList() {
        CoursePackageActivity list = packages(null);
        // The first tab opens the category picker, whose Intent is then launched by hand.
        list.commontablayout.getChildAt(0).performClick();
        Intent pick = nextStarted();
        assertEquals(CoursePackageCategoryActivity.class.getName(), target(pick));
        CoursePackageCategoryActivity categories = launch(CoursePackageCategoryActivity.class, pick);
        View root = categories.getWindow().getDecorView();
        assertTrue("categories", settle(() -> {
            // Layout runs inside the wait because the categories arrive asynchronously, and their
            // rows exist only after a fresh layout pass.
            layOut(categories);
            return find(root, "中级会计") != null;
        }));
        // First the top-level category, then the subcategory, whose tap finishes the picker.
        tap(root, "建筑");
        tap(root, "一级建造师");
        assertTrue(categories.isFinishing());
        // Activities built separately don't pass results to one another here, so the picker's
        // result code and Intent are handed to the list, together with the request Intent.
        shadowOf(list).receiveResult(pick, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertTrue("reloaded", settle(() -> names(list.footAdapter).toString().equals("[一级建造师精品包]")));
    }

    @Test
    public void orderPickRenamesTabAndReloads() {
        CoursePackageActivity list = packages(null);
        // The second tab shows a popup of sort orders rather than starting an activity.
        list.commontablayout.getChildAt(1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView(), "价格从高到低");
        // The chosen order replaces the tab's label.
        assertNotNull(find(list.commontablayout, "价格从高到低"));
        // Sorted by price from high to low, the three packages come back in reverse of the default
        // order.
        assertTrue("reordered", settle(() -> names(list.footAdapter).toString().equals("[一级建造师精品包, 中级会计速成包, 初级会计全程通关包]")));
    }

    private CoursePackageDetailActivity detail(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePackageDetailActivity.class);
        // The package id is passed as a long under classPackageId, which extra() reads back
        // through Number.
        intent.putExtra("classPackageId", id);
        CoursePackageDetailActivity detail = launch(CoursePackageDetailActivity.class, intent);
        // Ready once package 1's name is shown. Every caller opens package 1.
        assertTrue("loaded", settle(() -> "初级会计全程通关包".equals(((TextView) detail.findViewById(R.id.package_name)).getText().toString())));
        return detail;
    }

    @Test
    public void detailShowsDescriptionTeachersAndStages() {
        enterSchool();
        CoursePackageDetailActivity detail = detail(1);
        View root = detail.getWindow().getDecorView();
        layOut(detail);
        assertNotNull(find(root, "初级会计一站式备考"));
        assertNotNull(find(root, "王立群"));
        ((ViewPager) detail.findViewById(R.id.vp_content)).setCurrentItem(1, false);
        assertTrue("stages", settle(() -> {
            layOut(detail);
            return find(root, "冲刺阶段") != null;
        }));
        // Tapping a stage shows its courses. A course's tap starts MeetCourseDetailActivity with
        // that course's id, here 102.
        tap(root, "基础阶段");
        tap(root, "经济法基础考点串讲");
        Intent course = nextStarted();
        assertEquals(MeetCourseDetailActivity.class.getName(), target(course));
        assertEquals(102, extra(course, "COURSE_ID"));
    }

    @Test
    public void detailCollectsAndBuys() {
        enterSchool();
        // An account with no bought packages, as noPackagesHintLeadsToTheList shows, so collecting
        // and buying start from scratch.
        logIn("newbie", "654321");
        CoursePackageDetailActivity detail = detail(1);
        click(detail, R.id.package_collect);
        assertTrue("collected", settle(() -> "已收藏".equals(((TextView) detail.findViewById(R.id.package_collect)).getText().toString())));
        // A second detail screen must load the collected state from the server, not only show the
        // first screen's local change.
        CoursePackageDetailActivity again = detail(1);
        assertEquals("已收藏", ((TextView) again.findViewById(R.id.package_collect)).getText().toString());
        click(again, R.id.package_buy);
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), target(pay));
        // The pay screen gets the package id under PayActivity.KEY_COM_ID.
        assertEquals(1, extra(pay, PayActivity.KEY_COM_ID));
    }

    @Test
    public void myPackagesListBoughtOnes() {
        enterSchool();
        logIn();
        MyCoursePackageActivity mine = launch(MyCoursePackageActivity.class);
        assertTrue("loaded", settle(() -> names(mine.footAdapter).toString().equals("[初级会计全程通关包]")));
        layOut(mine);
        View row = find(mine.recyclerview, "初级会计全程通关包");
        while (row.getParent() != mine.recyclerview) row = (View) row.getParent();
        row.findViewById(R.id.item_course_agreement).performClick();
        Intent protocol = nextStarted();
        assertEquals(ProtocolActivity.class.getName(), target(protocol));
        // The agreement link carries the package's protocol id, 2 in the seed.
        assertEquals(2, extra(protocol, "key_protocolId"));
        row.performClick();
        Intent detail = nextStarted();
        assertEquals(CoursePackageDetailActivity.class.getName(), target(detail));
        assertEquals(1, extra(detail, "classPackageId"));
    }

    @Test
    public void noPackagesHintLeadsToTheList() {
        enterSchool();
        logIn("newbie", "654321");
        MyCoursePackageActivity mine = launch(MyCoursePackageActivity.class);
        assertTrue("empty", settle(() -> mine.emptyView.getVisibility() == View.VISIBLE));
        // performClick returns true only when a listener ran, so this also proves that the hint
        // takes clicks.
        assertTrue(mine.emptyView.performClick());
        assertEquals(CoursePackageActivity.class.getName(), target(nextStarted()));
    }
}
