/*
 * Runs the account screens in Robolectric, starting each test from MainActivity with its user tab
 * selected. Tests type into fields and click buttons through login, registration,
 * forgotten-password, password-change and logout screens. They then check three things: the
 * Setting singleton (user id and token), the UserInfo rows in the DAO session, and the tab's
 * views. SMS codes are read back from ApiServer rather than from a message. logsIn opens a fresh
 * LoginActivity, so a test can check which password works after a change. A user id of -1 in
 * Setting means nobody is logged in.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.activity.ShowActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifyPWdActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Log in, register, forgot and set password, change password, log out — from the main screen. */
public class AccountJobsTest extends AppTestBase {
    private MainActivity main;

    /**
     * The order matters. The school is entered first, then ShowActivity runs, and the intent it
     * starts is used to launch MainActivity. Selecting the tab titled R.string.my last puts
     * user_logout_layout and user_login_layout on screen.
     */
    @Before
    public void mainScreen() {
        enterSchool();
        launch(ShowActivity.class);
        main = launch(MainActivity.class, nextStarted());
        main.selectTab(main.getTabPosition(R.string.my));
    }

    /**
     * Looked up from the application each time, so assertions read the values as they stand after
     * the last action.
     */
    private static Setting setting() {
        return Setting.getInstance(RuntimeEnvironment.getApplication());
    }

    private static List<UserInfo> storedUsers() {
        return YunApplation.getMDaoSession().getUserInfoDao().loadAll();
    }

    /**
     * Returns the text of the newest toast, or null when none has been shown since the last
     * ShadowToast.reset.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** LoginActivity as the user tab's login area opens it. */
    private LoginActivity loginScreen() {
        // The tab's logged-out area starts LoginActivity. That started intent is the one launched,
        // so whatever the tab put in it reaches the screen.
        click(main, R.id.user_logout_layout);
        return launch(LoginActivity.class, nextStarted());
    }

    private void submitLogin(LoginActivity login, String account, String password) {
        type(login, R.id.login_num_edit, account);
        type(login, R.id.login_password_edit, password);
        click(login, R.id.login_enter_btn);
    }

    /** Whether the account logs in through LoginActivity: it closes on success and shows a message otherwise. */
    private boolean logsIn(String account, String password) {
        // A toast left from earlier in the test would otherwise end the wait below at once and
        // pass for this attempt's answer.
        ShadowToast.reset();
        // Launched without an intent from the tab, so it works whether or not the tab currently
        // shows a logged-out area.
        LoginActivity login = launch(LoginActivity.class);
        submitLogin(login, account, password);
        // Either outcome ends the wait, so a rejected password finishes as quickly as an accepted
        // one.
        settle(() -> login.isFinishing() || toast() != null);
        // Only isFinishing decides the result. A toast shown while the screen is closing still
        // counts as a successful login.
        return login.isFinishing();
    }

    @Test
    public void logIn_storesUserAndToken_closesScreen_andShowsUserOnTab() {
        // Token held before login, kept so the test can show that login replaces it.
        String anonymousToken = setting().getToken();
        LoginActivity login = loginScreen();
        // With both fields still empty the login button must be disabled.
        assertFalse(login.findViewById(R.id.login_enter_btn).isEnabled());
        submitLogin(login, "student", "123456");
        assertTrue("screen closed", settle(login::isFinishing));
        // 1001 is the user id ApiServer answers for account "student", and it is stored in
        // Setting.
        assertEquals(1001, setting().getUserId());
        assertEquals("student", storedUsers().get(0).getUsername());
        assertFalse(setting().getToken().isEmpty());
        assertNotEquals(anonymousToken, setting().getToken());
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_login_layout).getVisibility());
        // The tab shows the name from the server's user record, not the account name typed.
        assertEquals("小明", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void logIn_wrongPassword_showsServerMessage() {
        LoginActivity login = loginScreen();
        submitLogin(login, "student", "badpass");
        assertTrue(settle(() -> "账号或密码错误".equals(toast())));
        // A rejected login leaves the user id at -1 and the screen open.
        assertEquals(-1, setting().getUserId());
        assertFalse(login.isFinishing());
    }

    private RegisterAccountActivity registerScreen(LoginActivity login) {
        // The register entry in the toolbar may not be visible at once, so the test waits for it
        // before clicking.
        assertTrue("register offered", settle(() -> login.findViewById(R.id.toolbar_register).getVisibility() == View.VISIBLE));
        click(login, R.id.toolbar_register);
        RegisterAccountActivity register = launch(RegisterAccountActivity.class, nextStarted());
        type(register, R.id.login_num_edit, "13900000009");
        click(register, R.id.login_validate_get);
        // ApiServer keeps the last code it sent for each phone number. A non-null code shows the
        // send request reached it.
        assertTrue("code sent", settle(() -> ApiServer.lastSmsCode("13900000009") != null));
        // Lets pending work from the send request run before the other fields are typed.
        settle();
        type(register, R.id.login_username_edit, "learner9");
        type(register, R.id.login_password_edit, "secret9");
        // The code field is left empty, so each caller chooses to enter the right code or a wrong
        // one.
        return register;
    }

    @Test
    public void register_createsAccountAndLogsIn() {
        String anonymousToken = setting().getToken();
        RegisterAccountActivity register = registerScreen(loginScreen());
        // The code comes straight from ApiServer's record for the phone number used in
        // registerScreen.
        type(register, R.id.login_validate_edit, ApiServer.lastSmsCode("13900000009"));
        click(register, R.id.login_enter_btn);
        // The user id leaving -1 shows that registering also logged the new account in.
        assertTrue("logged in", settle(() -> setting().getUserId() != -1));
        assertTrue(settle(register::isFinishing));
        assertEquals("learner9", storedUsers().get(0).getUsername());
        assertNotEquals(anonymousToken, setting().getToken());
        assertEquals("learner9", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void register_wrongCode_createsNothing() {
        RegisterAccountActivity register = registerScreen(loginScreen());
        // Picks a code that always differs from the one sent. If the sent code is "000000",
        // "111111" is typed; otherwise "000000" is.
        type(register, R.id.login_validate_edit, "000000".equals(ApiServer.lastSmsCode("13900000009")) ? "111111" : "000000");
        click(register, R.id.login_enter_btn);
        settle();
        assertEquals("验证码错误或已过期", toast());
        assertEquals(-1, setting().getUserId());
        // No account was created, so the registration's own name and password cannot log in.
        assertFalse(logsIn("learner9", "secret9"));
    }

    /** Forgot password → a code for the phone → SetPasswordActivity sets the new one. */
    @Test
    public void forgotAndSetPassword_newLogsIn_oldDoesNot() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_forgot_password_text);
        ForgotPassWordActivity forgot = launch(ForgotPassWordActivity.class, nextStarted());
        type(forgot, R.id.login_num_edit, "13800000001");
        click(forgot, R.id.login_validate_get);
        assertTrue("code sent", settle(() -> ApiServer.lastSmsCode("13800000001") != null));
        settle();
        type(forgot, R.id.login_validate_edit, ApiServer.lastSmsCode("13800000001"));
        click(forgot, R.id.login_enter_btn);
        // Submitting a valid code starts SetPasswordActivity. It is launched from that intent so
        // it receives what ForgotPassWordActivity passed on.
        SetPasswordActivity set = launch(SetPasswordActivity.class, nextStarted());
        type(set, R.id.login_password_edit, "newpass1");
        type(set, R.id.login_confirm_edit, "newpass1");
        click(set, R.id.login_enter_btn);
        assertTrue(settle(set::isFinishing));
        // Once the new password is saved, the screen that follows is LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Each check opens its own LoginActivity through logsIn: the old password must now fail
        // and the new one succeed.
        assertFalse(logsIn("student", "123456"));
        assertTrue(logsIn("student", "newpass1"));
    }

    /**
     * Logs in first so the tab shows user_login_layout. That opens the profile screen, which leads
     * to the password screen.
     */
    private ModifyPWdActivity modifyScreen() {
        logIn();
        click(main, R.id.user_login_layout);
        ModifyUserInfoActivity profile = launch(ModifyUserInfoActivity.class, nextStarted());
        click(profile, R.id.userInfo_modify_password_layout);
        return launch(ModifyPWdActivity.class, nextStarted());
    }

    @Test
    public void changePassword_newLogsIn() {
        ModifyPWdActivity modify = modifyScreen();
        type(modify, R.id.modify_old_pwd_text, "123456");
        type(modify, R.id.modify_new_pwd_text, "changed7");
        type(modify, R.id.modify_confirm_text, "changed7");
        ((CompoundButton) modify.findViewById(R.id.modify_new_pwd_visible)).toggle();
        assertTrue(((TextView) modify.findViewById(R.id.modify_new_pwd_text)).getTransformationMethod()
                instanceof android.text.method.HideReturnsTransformationMethod);
        // The toolbar's right button submits the change.
        click(modify, R.id.toolbar_right);
        assertTrue(settle(modify::isFinishing));
        assertTrue(logsIn("student", "changed7"));
    }

    @Test
    public void changePassword_mismatchedConfirmation_keepsOldPassword() {
        ModifyPWdActivity modify = modifyScreen();
        type(modify, R.id.modify_old_pwd_text, "123456");
        type(modify, R.id.modify_new_pwd_text, "changed7");
        type(modify, R.id.modify_confirm_text, "changed8");
        click(modify, R.id.toolbar_right);
        settle();
        // The mismatch is caught before anything changes: a toast appears, the screen stays open,
        // and the old password still works.
        assertEquals("两次输入的新密码不一致", toast());
        assertFalse(modify.isFinishing());
        assertTrue(logsIn("student", "123456"));
    }

    @Test
    public void logOut_clearsUserAndToken_andTabShowsLoggedOut() {
        logIn();
        String userToken = setting().getToken();
        // The settings button in the tab's toolbar opens SettingActivity, where logout lives.
        click(main, R.id.toolbar_setting);
        SettingActivity settings = launch(SettingActivity.class, nextStarted());
        click(settings, R.id.setting_logout_btn);
        settle();
        // Logout asks for confirmation in a dialog, so the test clicks the confirm button of the
        // newest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm).performClick();
        // The tab does not change at once, so the test waits for the logged-out area to reappear.
        assertTrue("tab told by LoginOutEvent", settle(() -> main.findViewById(R.id.user_logout_layout).getVisibility() == View.VISIBLE));
        assertTrue(storedUsers().isEmpty());
        assertEquals(-1, setting().getUserId());
        // Logout replaces the user's token rather than keeping it.
        assertNotEquals(userToken, setting().getToken());
        assertEquals(View.GONE, main.findViewById(R.id.user_login_layout).getVisibility());
    }
}
