/*
 * Shows the user page. The header switches between a login offer and the stored user, a line
 * reports today's lesson count from course/schedule, a three-column grid holds personal entries,
 * and a button leaves the current school. Dagger fills the injected fields in onCreateComponent
 * and Butter Knife binds views in initView; initView uses both, so it depends on the component
 * being built first. initUser refreshes the header and runs on resume, on becoming visible again,
 * and on login and logout events from EventBus. It does nothing until isPrepared is set. The
 * EventBus registration in initView is paired with the unregister in onDestroyView.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseScheduleBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.LoginSchoolActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity;
import com.dravadex.yunduoketang.view.activity.MyTimeTableActivity;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.adapter.UserGridAdapter;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.LoginOutEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.fragment.component.UserComponent;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;
import com.dravadex.yunduoketang.view.fragment.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: the user header (login offer or the stored user), today's classes, the grid of personal
 * entries and leaving the school.
 */
public class UserFragment extends BaseFragment {

    /**
     * This and the following injected fields are null until mUserComponent.inject runs in
     * onCreateComponent.
     */
    @Inject
    UserPresenter mUserPresenter;
    @Inject
    DaoSession mDaoSession;
    @Inject
    ImageLoader mImageLoader;
    /**
     * The "headLogo" qualifier selects which DisplayImageOptions binding is used for the header
     * picture.
     */
    @Inject
    @Named("headLogo")
    DisplayImageOptions mDisplayImageOptions;
    @Inject
    NetManager mNetManager;

    /**
     * The view fields from here down are bound by ButterKnife.bind in initView.
     */
    @BindView(R.id.toolbar_setting)
    TextView mSetting;
    @BindView(R.id.user_logout_layout)
    LinearLayout mLogoutLayout;
    @BindView(R.id.user_logout_picture)
    ImageView mLogoutPicture;
    @BindView(R.id.user_logout_login_btn)
    TextView mLogin;
    @BindView(R.id.user_login_layout)
    LinearLayout mLoginLayout;
    @BindView(R.id.user_login_picture)
    ImageView mLoginPicture;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_sign)
    TextView mUserSign;
    @BindView(R.id.user_today_is_course)
    TextView mHasCourse;
    @BindView(R.id.user_today_course)
    LinearLayout mTodayCourse;
    @BindView(R.id.user_my_list)
    RecyclerView mUserList;
    @BindView(R.id.user_logout_school_btn)
    Button mLogoutSchool;
    @BindView(R.id.user_vip)
    ImageView user_vip;

    /**
     * Built as a child of MainActivity's component, so the fragment must be hosted by MainActivity
     * or the cast in onCreateComponent fails.
     */
    UserComponent mUserComponent;

    /**
     * provideAdapter makes a new adapter on every call, so the one taken in onCreateComponent is
     * kept.
     */
    UserGridAdapter mUserGridAdapter;

    private ConfirmDialog mConfirmDialog;

    /**
     * Stores content in the arguments under the key "user".
     */
    public static UserFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("user", content);
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.toolbar_setting)
    void clickSetting() {
        startActivity(new Intent(context, SettingActivity.class));
    }

    @OnClick(R.id.user_logout_layout)
    void clickLogin() {
        // Logging in is left to the presenter.
        mUserPresenter.login();
    }

    @OnClick(R.id.user_login_layout)
    void clickUser() {
        startActivity(new Intent(context, ModifyUserInfoActivity.class));
    }

    /**
     * After confirmation: downloads stop, the user and the chosen school are forgotten, and the
     * app goes back to entering a school.
     */
    @OnClick(R.id.user_logout_school_btn)
    void logoutSchool() {
        // The text and listener are set on every tap before show; the cleanup below runs only from
        // the listener handed to the dialog.
        mConfirmDialog.setText("确认退出当前网校吗?");
        mConfirmDialog.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads stop before the stored records are deleted.
                YunduoDownloadService.stopAllDownLoadVideo();
                // A failure stopping the DRM server is swallowed so the rest of the logout still
                // runs.
                try {
                    ((YunApplation) context.getApplication()).stopDRMServer();
                } catch (Exception e) {
                }
                // Clears the stored user, search history, company and school tables.
                mDaoSession.getUserInfoDao().deleteAll();
                mDaoSession.getSearchHistoryDao().deleteAll();
                mDaoSession.getCompanyDao().deleteAll();
                mDaoSession.getSchoolDao().deleteAll();
                // Setting is cleared as well, so getUserId no longer reports the old user.
                Setting.getInstance(context).clearUserInfo();
                Setting.getInstance(context).clearLoginSchool();
                Intent intent = new Intent(context, LoginSchoolActivity.class);
                // NEW_TASK with CLEAR_TASK starts school entry in a fresh task and removes the
                // existing activities, so Back cannot return to them. finish() closes the host.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                context.finish();
            }
        });
        mConfirmDialog.show();
    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        // UserModule receives this fragment, which is what UserModule_ProvideFragmentFactory hands
        // out.
        mUserComponent = ((MainActivity) getActivity()).getComponent().plus(new UserModule(this));
        mUserComponent.inject(this);
        mUserGridAdapter = mUserComponent.provideAdapter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_user);
        ButterKnife.bind(this, mContentView);
        // The personal entries are laid out three per row.
        mUserList.setLayoutManager(new GridLayoutManager(context, 3));
        mUserList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mUserList.setAdapter(mUserGridAdapter);
        // A private build belongs to one school, so there is no other school to go back to.
        mLogoutSchool.setVisibility(Common.IS_PRIVATE ? View.GONE : View.VISIBLE);
        // Created once here and reused by every tap of the leave-school button.
        mConfirmDialog = new ConfirmDialog(context);
        // Runs after the grid's adapter is attached to the list.
        mUserPresenter.initData();
        // Registered only after the views are bound, because the handlers call initUser, which
        // touches them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        mTodayCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MyTimeTableActivity.class));
            }
        });
    }

    /**
     * Replaces the grid's entries with datas.
     */
    public void setHoldDatas(ArrayList<UserHold> datas) {
        mUserGridAdapter.setData(datas);
    }

    /**
     * Back from login, settings or the profile, the header shows the stored user as it is now.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUser();
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
    }

    /**
     * onFirstUserVisible is empty, so the first showing relies on onResume to fill the header.
     */
    @Override
    public void onUserVisible() {
        initUser();
    }

    @Override
    public void onUserInvisible() {
    }

    /**
     * Delivered on the main thread because initUser changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        initUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOutEvent(LoginOutEvent event) {
        initUser();
    }

    /**
     * Logged in means a stored user row and a user id in Setting. The name falls back from the
     * nickname to the name to the account.
     */
    private void initUser() {
        // Before the view is prepared, the bound fields cannot be relied on, so the refresh is
        // skipped.
        if (!isPrepared) {
            return;
        }
        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
        // A user id of -1 means no login. Either a missing row or that id shows the login offer
        // and hides the today line.
        if (CheckUtil.isEmpty(users) || Setting.getInstance(context).getUserId() == -1) {
            mLoginLayout.setVisibility(View.GONE);
            mLogoutLayout.setVisibility(View.VISIBLE);
            mTodayCourse.setVisibility(View.GONE);
            return;
        }
        // Only the first stored row is shown.
        UserInfo userInfo = users.get(0);
        mLogoutLayout.setVisibility(View.GONE);
        mLoginLayout.setVisibility(View.VISIBLE);
        // If the nickname is empty, the name is used; if the name is empty too, the account
        // username is shown.
        String name = userInfo.getNickName();
        if (CheckUtil.isEmpty(name)) {
            name = CheckUtil.isNotEmpty(userInfo.getName()) ? userInfo.getName() : userInfo.getUsername();
        }
        mUserName.setText(name);
        mUserSign.setText(CheckUtil.isNotEmpty(userInfo.getSign()) ? userInfo.getSign() : getString(R.string.user_no_sign));
        mImageLoader.displayImage(userInfo.getHeadPicMax(), mLoginPicture, mDisplayImageOptions);
        // The null check comes before the comparison so a missing flag does not fail on unboxing.
        // The badge shows only for a flag of exactly 1.
        user_vip.setVisibility(userInfo.getVipFlag() != null && userInfo.getVipFlag() == 1 ? View.VISIBLE : View.GONE);
        // The lesson count is requested only for a logged-in user.
        getTodayCourse();
    }

    /**
     * Today's lessons from the user's schedule.
     */
    private void getTodayCourse() {
        // The same date as start and end limits the schedule to today.
        String today = DateUtil.getStringYMD(DateUtil.getNow());
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("token", Setting.getInstance(context).getToken());
        params.addProperty("stuId", Setting.getInstance(context).getStuId());
        params.addProperty("startTime", today);
        params.addProperty("endTime", today);
        mNetManager.getApiData("course/schedule", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<CourseScheduleBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiListResult<CourseScheduleBean>>() {
                        });
                // The answer can arrive after the view is gone, hence the isPrepared check again.
                // A nonzero flag leaves the today line as it was.
                if (!isPrepared || result.getFlag() != 0) {
                    return;
                }
                // A null or empty list counts as 0. For example, two lessons produce
                // user_today_course formatted with 2.
                int num = CheckUtil.isEmpty(result.getData()) ? 0 : result.getData().size();
                mHasCourse.setText(num > 0 ? getString(R.string.user_today_course, num) : getString(R.string.user_today_no_course));
                mTodayCourse.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so no event reaches initUser without views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
