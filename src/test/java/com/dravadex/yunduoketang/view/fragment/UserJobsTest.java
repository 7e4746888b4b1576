/*
 * Tests drive the "我的" tab and the screens it leads to: settings, profile editing, VIP memberships
 * and favourites. userTab reaches the tab by the app's launch path, optionally logged in. entry
 * finds a grid cell by its title, clicks it and returns the intent started. row forces a
 * fixed-size layout so view holders exist for lookups. Results are checked in three places: on
 * screen, in the user stored through the DAO, and in the server's seed JSON.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.DevelopSettingActivity;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.activity.LoginSchoolActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity;
import com.dravadex.yunduoketang.view.activity.MyVipActivity;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.activity.ShowActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifyPWdActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifySingleActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserJobsTest extends AppTestBase {

    /** The user tab as the app reaches it: school, (login,) ShowActivity, MainActivity, the "我的" tab. */
    private UserFragment userTab(boolean loggedIn) {
        enterSchool();
        // Without logIn the tab opens in its logged-out state.
        if (loggedIn) logIn();
        launch(ShowActivity.class);
        MainActivity main = launch(MainActivity.class, nextStarted());
        main.selectTab(main.getTabPosition(R.string.my));
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) return (UserFragment) f;
        }
        throw new AssertionError("no user tab");
    }

    private static View row(RecyclerView list, int position) {
        // A fixed 1000 × 4000 layout lays out enough rows for the lookup; a position beyond that
        // area would have no view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the grid entry with the given title and returns the Intent it asks for. */
    private static Intent entry(UserFragment tab, String title) {
        RecyclerView grid = tab.getView().findViewById(R.id.user_my_list);
        // Cells are scanned in order, and the first one whose title matches is clicked.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = row(grid, i);
            if (text(cell, R.id.item_user_grid_name).equals(title)) {
                assertTrue(cell.findViewById(R.id.item_user_grid_root).performClick());
                settle();
                return nextStarted();
            }
        }
        throw new AssertionError("no entry " + title);
    }

    private static void confirmDialog() {
        settle();
        // The confirm button's id is used as it stands in the layout.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm).performClick());
        settle();
    }

    private UserInfo storedUser() {
        // Takes the first stored row; the tests expect one logged-in user.
        return YunApplation.getMDaoSession().getUserInfoDao().loadAll().get(0);
    }

    private JsonObject seedUser() {
        // The seed's first user is the account logIn uses; its fields show what the server now
        // holds.
        return server.seed().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void userTabOffersLoginThenShowsTheUserAndItsEntries() {
        UserFragment tab = userTab(false);
        View v = tab.getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.user_logout_layout).getVisibility());
        // While logged out, even "我的订单" leads to the login screen.
        assertEquals(LoginActivity.class.getName(), entry(tab, "我的订单").getComponent().getClassName());

        // Logging in while the tab is open must update it without relaunching.
        logIn();
        settle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.user_login_layout).getVisibility());
        assertEquals("小明", text(v, R.id.user_name));
        assertEquals("每天进步一点点", text(v, R.id.user_sign));
        assertEquals(View.VISIBLE, v.findViewById(R.id.user_vip).getVisibility());
        assertEquals(8, ((RecyclerView) v.findViewById(R.id.user_my_list)).getAdapter().getItemCount());
        assertEquals(MyVipActivity.class.getName(), entry(tab, "我的会员").getComponent().getClassName());

        assertTrue(v.findViewById(R.id.toolbar_setting).performClick());
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        settle();

        assertTrue(v.findViewById(R.id.user_logout_school_btn).performClick());
        confirmDialog();
        assertEquals(LoginSchoolActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Leaving the school resets the stored school id to -1.
        assertEquals(-1, Setting.getInstance(tab.getContext()).getSchoolId());
    }

    @Test
    public void settingsKeepSwitchesClearCacheShowVersionAndOpenDeveloperSettings() throws IOException {
        logIn();
        // Writing 4096 bytes into the app's file path makes the cache size non-zero before
        // clearing.
        try (FileOutputStream out = new FileOutputStream(new File(DeviceInfoManager.getInstance(RuntimeEnvironment.getApplication()).getFilePath(), "cached.bin"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = launch(SettingActivity.class);
        CompoundButton autoPlay = settings.findViewById(R.id.setting_auto_play_switch);
        boolean was = autoPlay.isChecked();
        autoPlay.setChecked(!was);
        // A second SettingActivity reads the switch fresh, which shows that the change was stored.
        assertEquals(!was, ((CompoundButton) launch(SettingActivity.class).findViewById(R.id.setting_auto_play_switch)).isChecked());

        assertFalse(text(settings.getWindow().getDecorView(), R.id.setting_cache_size).equals("0B"));
        click(settings, R.id.setting_clear_cache);
        confirmDialog();
        assertEquals("0B", text(settings.getWindow().getDecorView(), R.id.setting_cache_size));
        // With the cache already empty, a second clear only shows a toast.
        click(settings, R.id.setting_clear_cache);
        settle();
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());

        assertTrue(text(settings.getWindow().getDecorView(), R.id.tv_version).startsWith("V "));
        // Eight taps on the version row open developer settings. The looper runs between taps so
        // each click's posted work completes.
        for (int i = 0; i < 8; i++) {
            click(settings, R.id.setting_version_code);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(DevelopSettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(settings, R.id.setting_user_setting);
        assertEquals(ModifyUserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void profileSavesEditsAndAvatarToTheServerAndTheStoredUser() {
        logIn();
        ModifyUserInfoActivity profile = launch(ModifyUserInfoActivity.class);
        assertEquals("小明", text(profile.getWindow().getDecorView(), R.id.userInfo_nick_name));

        click(profile, R.id.userInfo_nick_layout);
        Intent ask = nextStarted();
        ModifySingleActivity single = launch(ModifySingleActivity.class, ask);
        type(single, R.id.modify_singleLine_text, "明天的小明");
        click(single, R.id.toolbar_right);
        // Result code 1 is what the single-line editor returns on save.
        assertEquals(1, shadowOf(single).getResultCode());
        // Hands the editor's result back to the profile with the same request intent, as the
        // system would on return.
        shadowOf(profile).receiveResult(ask, 1, shadowOf(single).getResultIntent());
        // Waits until the server's seed user shows the new nickname, then checks the screen and
        // the stored user.
        assertTrue(settle(() -> "明天的小明".equals(seedUser().get("nickName").getAsString())));
        settle();
        assertEquals("明天的小明", text(profile.getWindow().getDecorView(), R.id.userInfo_nick_name));
        assertEquals("明天的小明", storedUser().getNickName());

        click(profile, R.id.userInfo_modify_logo_layout);
        // The uploaded avatar's path is expected under /files/head/ with the user number 1001.
        assertTrue(settle(() -> storedUser().getHeadPicMax().contains("/files/head/1001-")));

        click(profile, R.id.userInfo_modify_password_layout);
        assertEquals(ModifyPWdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNicknameOfTwentyOneCharactersIsRefused() {
        logIn();
        ModifyUserInfoActivity profile = launch(ModifyUserInfoActivity.class);
        click(profile, R.id.userInfo_nick_layout);
        ModifySingleActivity single = launch(ModifySingleActivity.class, nextStarted());
        // Twenty-one characters, one more than the editor accepts.
        type(single, R.id.modify_singleLine_text, "一二三四五六七八九十一二三四五六七八九十一");
        click(single, R.id.toolbar_right);
        assertFalse(single.isFinishing());
        assertEquals("输入字符数为不能超过20个字符", ShadowToast.getTextOfLatestToast());
        // The refused nickname never reaches the server.
        assertEquals("小明", seedUser().get("nickName").getAsString());
    }

    @Test
    public void vipShowsTheUsersMemberships() {
        UserFragment tab = userTab(true);
        MyVipActivity vip = launch(MyVipActivity.class, entry(tab, "我的会员"));
        RecyclerView list = vip.findViewById(R.id.recyclerview);
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 1));
        View first = row(list, 0);
        assertEquals("黄金会员", text(first, R.id.item_vip_name));
        assertEquals("有效", text(first, R.id.item_vip_status));
    }

    private FavoriteActivity favourites() {
        FavoriteActivity fav = launch(FavoriteActivity.class, entry(userTab(true), "我的收藏"));
        // Waits until the course list has its adapter and both favourites from the test data.
        assertTrue(settle(() -> courses(fav).getAdapter() != null && courses(fav).getAdapter().getItemCount() == 2));
        return fav;
    }

    private static RecyclerView courses(Activity fav) {
        for (Fragment f : ((FavoriteActivity) fav).getSupportFragmentManager().getFragments()) {
            // Returns null until a FavoriteCourseFragment has a view.
            if (f instanceof FavoriteCourseFragment && f.getView() != null) return f.getView().findViewById(R.id.swipe_target);
        }
        return null;
    }

    @Test
    public void favouritesListCoursesAndARowOpensItsDetail() {
        FavoriteActivity fav = favourites();
        View first = row(courses(fav), 0);
        assertEquals("中级财务管理", text(first, R.id.item_course_name));
        assertTrue(first.performClick());
        Intent detail = nextStarted();
        assertEquals(MeetCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(103L, detail.getLongExtra("COURSE_ID", -1));
    }

    @Test
    public void deletingTheSelectedFavouritesLeavesTheOthers() {
        FavoriteActivity fav = favourites();
        // The toolbar's right button enters edit mode, which makes each row's checkbox clickable.
        click(fav, R.id.toolbar_right);
        settle();
        CheckBox check = row(courses(fav), 0).findViewById(R.id.item_course_check);
        assertTrue(check.isClickable());
        check.performClick();
        // Rebinding the same holder must not lose the selection, so the selection has to be kept
        // with the data and not only in the view.
        RecyclerView.ViewHolder recycled = courses(fav).findViewHolderForAdapterPosition(0);
        courses(fav).getAdapter().bindViewHolder(recycled, 1); // the row recycled for the other course and back
        courses(fav).getAdapter().bindViewHolder(recycled, 0);
        click(fav, R.id.favorite_delete);
        assertTrue(settle(() -> courses(fav).getAdapter().getItemCount() == 1));
        assertEquals("经济法基础考点串讲", text(row(courses(fav), 0), R.id.item_course_name));
        // A freshly launched screen reloads the list, which shows that the deletion was saved.
        FavoriteActivity again = launch(FavoriteActivity.class);
        assertTrue(settle(() -> courses(again) != null && courses(again).getAdapter() != null && courses(again).getAdapter().getItemCount() == 1));
    }
}
