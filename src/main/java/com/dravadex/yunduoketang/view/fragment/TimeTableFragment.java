/*
 * Shows one week of the schedule under a week calendar, keeps the list and the calendar in step,
 * and opens a course's live room or detail page when a course row is tapped. getOnlineData fetches
 * the Monday-to-Sunday week around currentDate, and fillData flattens it into datas: a type 1
 * header for each of the seven days, followed by type 2 course rows. Picking a day in the calendar
 * scrolls the list, and scrolling the list moves the calendar; canSetTimeByScroll and two delayed
 * handler messages stop a code-driven scroll from feeding back into the calendar. isFirstInitDate
 * decides whether showing the fragment reloads and whether a load ends with a jump to currentDate.
 * Tapping a TEACH_METHOD_LIVE or TEACH_METHOD_MEET course runs queryLiveAndFace, then liveCanPlay,
 * then live, which picks a player by the room's LiveCompanyTypeEnum.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baijia.playbackui.PBRoomUI;
import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.livecore.context.LPConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easefun.polyvsdk.live.PolyvLiveConfig;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.voddemo.PlayActivity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lqr.recyclerview.LQRRecyclerView;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.necer.ncalendar.calendar.WeekCalendar;
import com.necer.ncalendar.listener.OnWeekCalendarChangedListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.talkfun.cloudlive.activity.LiveNativeActivity;
import com.talkfun.cloudlive.activity.PlaybackNativeActivity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.CourseScheduleBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.YunduoBjy;
import com.dravadex.yunduoketang.net.response.bean.YunduoBlvsParam;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.MyTimeTableActivity;
import com.dravadex.yunduoketang.view.adapter.TimeTableHeadAdapter;
import com.dravadex.yunduoketang.view.bean.TimeTablePinnedHeaderEntity;
import com.dravadex.yunduoketang.view.bean.ZsAuthBean;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.event.LoginOutEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.typeEnum.CourseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.LiveCompanyTypeEnum;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * <p>课表Fragment</p>
 */

public class TimeTableFragment extends BaseFragment {
    /**
     * Codes for weakHandler. MSG_SETTIME ends the window in which scrolling may not move the
     * calendar, and MSG_ADAPTER_END runs the delayed first jump to currentDate after fillData.
     */
    private static final int MSG_SETTIME = 1000;
    private static final int MSG_ADAPTER_END = 1001;
    @BindView(R.id.toolbar_back)
    View toolbar_back;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Host activity, set by newInstance or taken from getActivity in onCreateComponent. Launches,
     * toasts and most request parameters go through it.
     */
    Activity activity;
    @BindView(R.id.swipe_target)
    LQRRecyclerView mRecyclerView;
    @BindView(R.id.weekCalendar)
    WeekCalendar weekCalendar;
    String titleContent = "";
    /**
     * The day the calendar is on. The week bounds for loading and the target of every jump come
     * from it.
     */
    Date currentDate;
    NetManager mNetManager;
    DaoSession mDaoSession;
    /**
     * Course lists keyed by the Date parsed from each course's start time. fillData swaps in a new
     * TreeMap with natural Date order on each load.
     */
    TreeMap<Date, List<CourseScheduleBean>> dataMap = new TreeMap<>(new Comparator<Object>() {
        @Override
        public int compare(Object o1, Object o2) {
            return (int) (((Date) o1).getTime() - ((Date) o2).getTime());
        }
    });
    /**
     * Rows the adapter shows, which the click and scroll handlers index by adapter position. Each
     * day has a type 1 header, then type 2 rows for its courses or one empty placeholder row.
     */
    List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> datas = new ArrayList<>();
    private TimeTableHeadAdapter mAdapter;
    private ProgressDialog mDialog;
    /**
     * True until a loaded week has been jumped to currentDate. While it is true, becoming visible
     * reloads and fillData schedules the jump; calendar change 1002 and login or logout events set
     * it back to true.
     */
    private boolean isFirstInitDate = true;

    /**
     * The back button only closes the host when it is MyTimeTableActivity; initView hides it
     * inside MainActivity.
     */
    @OnClick(R.id.toolbar_back)
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                if (activity instanceof MyTimeTableActivity) {
                    activity.finish();
                }
                break;
        }
    }

    /**
     * The dependencies are stored straight in fields, and the title also in the argument Bundle.
     * A fragment the system recreates takes them again in onCreateComponent.
     */
    public static TimeTableFragment newInstance(Activity activity, DaoSession mDaoSession, NetManager mNetManager,
                                                String content) {
        Bundle args = new Bundle();
        args.putString("titleContent", content);
        TimeTableFragment fragment = new TimeTableFragment();
        fragment.setArguments(args);
        fragment.titleContent = content;
        fragment.activity = activity;
        fragment.mNetManager = mNetManager;
        fragment.mDaoSession = mDaoSession;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setContentView(R.layout.fragment_my_timetable);
        ButterKnife.bind(this, mContentView);
        mDialog = new ProgressDialog(getContext());
        if (activity instanceof MainActivity) {
            toolbar_back.setVisibility(View.GONE);
        } else if (activity instanceof MyTimeTableActivity) {
            toolbar_back.setVisibility(View.VISIBLE);
        }
        Calendar cl = Calendar.getInstance();
        // Starts on today at the current time, so the first load fetches this week.
        currentDate = cl.getTime();
        mTitle.setText(titleContent);
        //设置日历可展示日期区间
        weekCalendar.setDateInterval("2014-1-1", "2030-12-30");
        //设置日历变化监听
        weekCalendar.setOnWeekCalendarChangedListener(new OnWeekCalendarChangedListener() {

            @Override
            public void onWeekCalendarChanged(DateTime dateTime, int msgid) {
                Calendar cal = Calendar.getInstance();
                cal.set(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
                currentDate = cal.getTime();
                switch (msgid) {
                    case 1000:
                        moveToPositionByDate(currentDate);
                        break;
                    case 1002:
                        isFirstInitDate = true;
                        getOnlineData();
                        break;
                }
            }
        });
        // Only pull-down refresh is used. It reloads currentDate's week without touching
        // isFirstInitDate, so no jump follows unless the flag is still set.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOnlineData();
            }
        });
        // Starts empty; fillData hands it rows with setNewData. The decoration pins rows of view
        // type 1, the day headers fillData builds.
        mAdapter = new TimeTableHeadAdapter(null);
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).setDividerId(R.drawable.divider).enableDivider(false).create());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type 2 rows (courses or empty placeholders) react. The position indexes
                // datas directly, which matches because the adapter was given that same list.
                int type = mAdapter.getItemViewType(position);
                switch (type) {
                    case 2:
                        TimeTablePinnedHeaderEntity<CourseScheduleBean> te = datas.get(position);
                        CourseScheduleBean cb = te.getData();

                        toHandleClick(cb);
                        break;
                }
            }
        });
        mRecyclerView.setOnScrollListenerExtension(new LQRRecyclerView.OnScrollListenerExtension() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Skipped while a code-driven scroll or the first load is settling, so the list
                // position does not push a date back into the calendar.
                if (canSetTimeByScroll) {
                    GridLayoutManager glm = (GridLayoutManager) recyclerView.getLayoutManager();
                    int pos = glm.findFirstVisibleItemPosition();
                    // -1 while no row is shown, e.g. before the first load.
                    if (pos >= 0) {
                        getDateByPostion(pos);
                    }
                }
            }

        });
    }

    /**
     * Gate for the scroll-to-calendar sync. moveToPositionByDate and fillData clear it, and only
     * the MSG_SETTIME message sets it back.
     */
    private boolean canSetTimeByScroll = true;

    /**
     * Null beans and empty-day placeholders do nothing. A TEACH_METHOD_LIVE or TEACH_METHOD_MEET
     * course first asks the server for its rooms; any other type opens the detail page directly.
     */
    private void toHandleClick(CourseScheduleBean cb) {
        if (CheckUtil.isEmpty(cb) || cb.isEmpty()) {
        } else {
            CourseTypeEnum ce = CourseTypeEnum.getTypeEnumByName(cb.getType());
            if (ce == CourseTypeEnum.TEACH_METHOD_LIVE || ce == CourseTypeEnum.TEACH_METHOD_MEET) {

                //查询课程里面的录播直播列表
                queryLiveAndFace(cb.getClassTypeId(), cb.getLessonId(), CourseTypeEnum.getTypeEnumByName(cb.getType()));

            } else {
                toCourseDetail(cb.getClassTypeId(), CourseTypeEnum.getTypeEnumByName(cb.getType()));
            }
        }
    }

    private void toCourseDetail(long classTypeId, CourseTypeEnum ce) {
        // The class type id goes in as COURSE_ID, whatever the course type.
        Intent intent = new Intent(activity, MeetCourseDetailActivity.class);
        intent.putExtra("COURSE_ID", classTypeId);
        activity.startActivity(intent);
    }


    @Override
    public void notice(String msg) {
        // Drops the toast once the host is finishing, because the network callbacks that call this
        // can arrive after that.
        if (activity.isFinishing()) {

        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the progress dialog and asks course/queryCourseLiveAndFaceList for the lesson's rooms,
     * with NO_CACHE, so each tap asks the server. On flag 0 with at least one entry, only the
     * first LiveFace is used, and the dialog stays up for toCheckLiveFace or liveCanPlay to close.
     * Flag 0 with an empty list just closes the dialog. Any other flag shows the server's message,
     * then closes it.
     */
    private void queryLiveAndFace(final long classTypeId, long lessonId,
                                  final CourseTypeEnum ce) {
        loading(true);
        JsonObject detailParams = BasicBean.newInstance(activity);
        detailParams.addProperty("lessonId", lessonId);
        detailParams.addProperty("token", Setting.getInstance(activity).getToken());
        detailParams.addProperty("classTypeId", classTypeId);
        detailParams.addProperty("userId", Setting.getInstance(activity).getUserId());
        mNetManager.getApiData("course/queryCourseLiveAndFaceList", detailParams, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {


            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiListResult<LiveFace> apiListResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<LiveFace>>() {
                });
                if (apiListResult.getFlag() == 0) {
                    List<LiveFace> list = apiListResult.getData();
                    if (CheckUtil.isNotEmpty(list)) {
                        LiveFace liveFace = list.get(0);
                        toCheckLiveFace(liveFace, classTypeId, ce);
                        return;
                    }
                } else {
                    notice(apiListResult.getMsg());
                }
                loading(false);
            }

            @Override
            protected void onHandleError(Throwable e) {
                loading(false);
                notice("数据错误");
            }
        });
    }

    /**
     * Status 0 or 1 goes on to the permission check with the dialog still open. Any other status
     * opens the course detail page and closes the dialog.
     */
    private void toCheckLiveFace(LiveFace liveFace, final long classTypeId, final CourseTypeEnum ce) {
        if (liveFace.getStatus() == 0 || liveFace.getStatus() == 1) {
            liveCanPlay(liveFace, classTypeId);
        } else {
            toCourseDetail(classTypeId, ce);
            loading(false);
        }
    }


    /**
     * The url parameter depends on the company type string: zs and ht send getLiveroomNo, gh sends
     * getLiveroomIdGh, and any other type sends no url. A launch needs both the response
     * envelope's flag and the bean's own flag to be 0; otherwise the matching message is shown.
     */
    private void liveCanPlay(final LiveFace live, long classTypeId) {
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("classTypeId", classTypeId);
        if (live.getLiveCompanyType().equals("zs")) {
            params.addProperty("url", live.getLiveroomNo());

        } else if (live.getLiveCompanyType().equals("gh")) {

            params.addProperty("url", live.getLiveroomIdGh());
        } else if (live.getLiveCompanyType().equals("ht")) {

            params.addProperty("url", live.getLiveroomNo());
        }
        params.addProperty("lessonId", live.getLessonId());
        params.addProperty("status", live.getStatus());
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        mNetManager.getApiData("course/checkLivePermission", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {


            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<CheckLivePermissionBean> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<CheckLivePermissionBean>>() {
                });
                // Closed before branching, so the dialog is gone whether a player starts or a
                // message is shown.
                loading(false);
                if (apiResult.getFlag() == 0) {
                    CheckLivePermissionBean cb = apiResult.getData();
                    if (cb.getFlag() == 0) {
                        live(live, false, cb);
                    } else {
                        notice(cb.getReason());
                    }
                } else {
                    notice(apiResult.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                loading(false);
                notice("网络错误");
            }
        });
    }

    /**
     * back chooses playback over live for each company type, and the only caller here passes
     * false. The nickname worked out first is passed on only by the ZS branch.
     */
    private void live(LiveFace liveFace, boolean back, CheckLivePermissionBean cb) {
        String assessToken = cb.getAssessToken();
        ZsAuthBean zb = cb.getZsAuth();
        cb.getReplayUrl();
        cb.getTkyAccount();
        // Nickname fallbacks, in order: the URL-decoded public user name from the permission bean;
        // otherwise the ZsAuth nickname, the first stored UserInfo's nickName, then its name, then
        // the saved phone number. Each try catches its own exception, so an empty user table
        // (get(0) on an empty list) just moves on to the next source. The worst case is an empty
        // string. A public name that fails to decode also leaves the nickname empty, because the
        // other sources are only tried when no public name is set.
        String nick = "";
        if (CheckUtil.isNotEmpty(cb) && CheckUtil.isNotEmpty(cb.getPublicUserName())) {
            try {
                nick = URLDecoder.decode(cb.getPublicUserName());
            } catch (Exception e) {
            }
        } else {
            if (CheckUtil.isNotEmpty(zb)) {
                nick = zb.getNickname();
            }
            if (TextUtils.isEmpty(nick)) {
                nick = "";
                try {
                    nick = mDaoSession.getUserInfoDao().loadAll().get(0).getNickName();
                } catch (Exception e) {

                }
            }
            if (TextUtils.isEmpty(nick)) {
                nick = "";
                try {
                    nick = mDaoSession.getUserInfoDao().loadAll().get(0).getName();
                } catch (Exception e) {

                }
            }
            if (TextUtils.isEmpty(nick)) {
                nick = "";
                try {
                    nick = Setting.getInstance(activity).getPhoneNum();
                } catch (Exception e) {

                }
            }

        }
        LiveCompanyTypeEnum companyTypeEnum = LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveCompanyType());
        if (companyTypeEnum == LiveCompanyTypeEnum.Live_Company_TYPE_BJY) {

            // The live room needs a room id and a user role to be present. The role is parsed as
            // an Integer for LPUserType and the room id as a Long, so non-numeric values throw
            // NumberFormatException. SDK entry errors come back as a toast.
            if (!back) {
                YunduoBjy bjyLiveBean = liveFace.getBjy();
                if (CheckUtil.isEmpty(bjyLiveBean) || CheckUtil.isEmpty(bjyLiveBean.getRoomId()) || CheckUtil.isEmpty(bjyLiveBean.getUserRole())) {
                    ToastUtil.showToast(activity, R.string.config_info_is_empty);
                } else {
                    LiveSDKWithUI.disableSpeakQueuePlaceholder();
                    LiveSDKWithUI.LiveRoomUserModel model = new LiveSDKWithUI.LiveRoomUserModel(bjyLiveBean.getUserName(), bjyLiveBean.getUserAvatar(),
                            bjyLiveBean.getUserNumber(), LPConstants.LPUserType.from(Integer.valueOf(bjyLiveBean.getUserRole())));
                    LiveSDKWithUI.enterRoom(activity, Long.valueOf(bjyLiveBean.getRoomId()), bjyLiveBean.getSign(),
                            model, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                @Override
                                public void onError(String s) {
                                    ToastUtil.showStringToast(activity, s);
                                }
                            });
                }
            } else {
                // Playback needs a room id and a token instead of a role, and entry failures are
                // also shown as a toast.
                YunduoBjy bjyLiveBean = liveFace.getBjy();
                if (CheckUtil.isEmpty(bjyLiveBean) || CheckUtil.isEmpty(bjyLiveBean.getRoomId()) || CheckUtil.isEmpty(bjyLiveBean.getToken())) {
                    ToastUtil.showToast(activity, R.string.config_info_is_empty);
                } else {
                    PBRoomUI.enterPBRoom(activity, bjyLiveBean.getRoomId(), bjyLiveBean.getToken(), "-1", LPConstants.LPDeployType.Product, new PBRoomUI.OnEnterPBRoomFailedListener() {
                        @Override
                        public void onEnterPBRoomFailed(String s) {
                            ToastUtil.showStringToast(activity, s);
                        }
                    });
                }
            }

        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {//展视
            // PlayActivity for playback and MutiVideoActivity for live get the same room extras.
            // uid and k are added only when the permission bean carried ZsAuth data.
            Intent intent = null;
            if (back) {
                intent = new Intent(activity, PlayActivity.class);
            } else {
                intent = new Intent(activity, MutiVideoActivity.class);
            }
            intent.putExtra("address", liveFace.getAddress());
            intent.putExtra("liveromm", liveFace.getLiveroomNo());
            intent.putExtra("passWord", liveFace.getWatchPassword());
            intent.putExtra("type", liveFace.getServiceType());
            intent.putExtra("title", liveFace.getLessonName());
            intent.putExtra("nick", nick);
            if (CheckUtil.isNotEmpty(zb)) {
                intent.putExtra("uid", zb.getUid());
                intent.putExtra("k", zb.getK());
            }
            activity.startActivity(intent);
        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT) {//欢拓
            // Without an access token nothing opens and the no_playback message is shown, on the
            // live path too.
            if (CheckUtil.isEmpty(assessToken)) {
                notice(activity.getString(R.string.no_playback));
            } else {
                Intent intent = null;
                if (back) {
                    intent = new Intent(activity, PlaybackNativeActivity.class);
                    intent.putExtra("id", "21978");
                } else {
                    intent = new Intent(activity, LiveNativeActivity.class);
                }
                intent.putExtra("token", assessToken);

                activity.startActivity(intent);
            }
        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS) {
            // These rooms take their ids from the LiveFace's BLVS parameters.
            YunduoBlvsParam blvsParam = liveFace.getBlvsParam();
            toPolyvsLive(blvsParam);

        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {

        }
    }

    /**
     * Does nothing unless CommonUtil reports a Polyv live account. The display name comes from
     * getUserName.
     */
    public void toPolyvsLive(YunduoBlvsParam param) {
        String userName = getUserName();
        if (CommonUtil.hasPolyvLiveAccount()) {
            PolyvLiveConfig liveConfig = PolyvLiveConfig.getInstance(YunApplation.context);
            liveConfig.toPolyPlay(activity, param.getBlvsUserId(), param.getChannelId(), param.getChatUserId(), userName);
        }
    }

    /**
     * Uses the username of the first stored UserInfo. When there is no record, or the name is
     * empty, it uses the literal 游客 prefix followed by Build.SERIAL.
     */
    private String getUserName() {
        String userName = "";
        List<UserInfo> userInfos = mDaoSession.getUserInfoDao().loadAll();
        if (CheckUtil.isNotEmpty(userInfos)) {
            userName = userInfos.get(0).getUsername();
        }
        if (CheckUtil.isEmpty(userName)) {
            userName = "游客" + Build.SERIAL;
        }
        return userName;
    }

    /**
     * Showing an open dialog or dismissing a closed one does nothing. The room request chain
     * relies on this: it opens the dialog once and closes it at whichever step ends.
     */
    public void loading(boolean show) {
        if (show) {
            if (!mDialog.isShowing()) mDialog.show();
        } else {
            if (mDialog.isShowing()) mDialog.dismiss();
        }
    }

    /**
     * Requests course/schedule for the Monday-to-Sunday week holding currentDate, with both bounds
     * formatted as year-month-day. Success stops the refresh spinner and, on flag 0, rebuilds the
     * list. An error or a non-zero flag leaves isFirstInitDate as it was, so if it was set, the
     * next showing tries again.
     */
    private void getOnlineData() {
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("token", Setting.getInstance(context).getToken());
        params.addProperty("stuId", Setting.getInstance(context).getStuId());
        // For a Wednesday the range runs from the Monday two days earlier to the Sunday four days
        // later; for a Sunday it runs from six days earlier to that Sunday.
        Date firstDayDate = getFirstDayOfCurrentWeek(currentDate);
        Date endDayDate = getEndDayOfCurrentWeek(currentDate);
        params.addProperty("startTime", DateUtil.getStringYMD(firstDayDate));
        params.addProperty("endTime", DateUtil.getStringYMD(endDayDate));
        mNetManager.getApiDataFirstNet("course/schedule", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {


            @Override
            protected void onHandleSuccess(Response<String> response) {
                refreshComplete();

                YunduoApiListResult<CourseScheduleBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<CourseScheduleBean>>() {
                });
                if (result.getFlag() == 0) {
                    List<CourseScheduleBean> list = result.getData();
                    fillData(list);
                } else {
                    noticeError(result.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                refreshComplete();

            }
        });
    }

    /**
     * Groups the courses by parsed start time, then walks currentDate's week day by day. A day
     * whose midnight Date is a key in dataMap gets a header with its course count and one row per
     * course. Any other day gets a header with count 0 and a single placeholder bean built with
     * true. Each course row gets its day as headDate, which the scroll sync reads. With seven
     * days, the list always holds at least 14 rows.
     */
    private void fillData(List<CourseScheduleBean> list) {
        dataMap = new TreeMap<>();
        datas = new ArrayList<>();
        if (CheckUtil.isNotEmpty(list)) {
            for (CourseScheduleBean cb : list) {
                CourseTypeEnum.getTypeEnumByName(cb.getType());
                Date date = DateUtil.convertYMDHMS2Date(cb.getStartTime());

                // Courses with the same parsed start time share one list and are appended in
                // response order.
                List<CourseScheduleBean> dataList = dataMap.get(date);
                if (CheckUtil.isEmpty(dataList)) {
                    dataList = new ArrayList<>();
                }
                dataList.add(cb);
                dataMap.put(date, dataList);
            }
        }
        Date firstDate = getFirstDayOfCurrentWeek(currentDate);
        for (int i = 0; i < 7; i++) {
            // A fresh Calendar each pass moves to firstDate plus i days and zeroes the time, so
            // the key looked up is that day's midnight. firstDate itself still carries
            // currentDate's time of day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(firstDate);
            calendar.add(Calendar.DATE, i);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date dt = calendar.getTime();
            List<CourseScheduleBean> dataList = dataMap.get(dt);
            if (CheckUtil.isNotEmpty(dataList)) {
                datas.add(new TimeTablePinnedHeaderEntity<CourseScheduleBean>(1, dt, dataList.size()));
                for (CourseScheduleBean csb : dataList) {
                    csb.setHeadDate(dt);
                    datas.add(new TimeTablePinnedHeaderEntity<CourseScheduleBean>(2, csb));
                }
            } else {
                datas.add(new TimeTablePinnedHeaderEntity<CourseScheduleBean>(1, dt, 0));
                CourseScheduleBean csb = new CourseScheduleBean(true);
                csb.setHeadDate(dt);
                datas.add(new TimeTablePinnedHeaderEntity<CourseScheduleBean>(2, csb));
            }
        }
        mAdapter.setNewData(datas);
        // Only the first load after a reset jumps. Scroll sync goes off here, MSG_ADAPTER_END runs
        // the jump 300 ms later, and the jump re-enables the sync 500 ms after that. A pending
        // jump is cancelled first, so quick reloads jump only once.
        if (isFirstInitDate) {
            canSetTimeByScroll = false;
            weakHandler.removeMessages(MSG_ADAPTER_END);
            weakHandler.sendEmptyMessageDelayed(MSG_ADAPTER_END, 300);
        }
    }

    WeakReferenceHandler weakHandler = new WeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message msg, Object o) {
            switch (msg.what) {
                // moveToPositionByDate sends MSG_SETTIME after a scroll made by code.
                case MSG_SETTIME:
                    if (!canSetTimeByScroll) {

                        canSetTimeByScroll = true;
                    }
                    break;
                // Clearing the flag before the jump marks the load as finished, so later
                // visibility changes stop reloading.
                case MSG_ADAPTER_END:
                    if (isFirstInitDate) {
                        isFirstInitDate = false;
                        moveToPositionByDate(currentDate);
                    }
                    break;
            }
        }
    };

    /**
     * With no header row for the date (-1) nothing happens. Otherwise scroll sync goes off, a
     * fresh 500 ms MSG_SETTIME replaces any pending one, and the list moves, so the scroll events
     * from this move do not set the calendar.
     */
    private void moveToPositionByDate(Date date) {
        int postion = getPostionByDate(date);
        if (postion >= 0) {
            weakHandler.removeMessages(MSG_SETTIME);
            canSetTimeByScroll = false;
            weakHandler.sendEmptyMessageDelayed(MSG_SETTIME, 500);
            mRecyclerView.moveToPosition(postion);


        }
    }

    /**
     * Linear scan for the first row whose headDate falls on the same day, which gives that day's
     * header index. It returns -1 when the date lies outside the loaded week. With one course on
     * each day, Monday's header is row 0 and Wednesday's is row 4.
     */
    private int getPostionByDate(Date date) {
        for (int i = 0; i < datas.size(); i++) {
            TimeTablePinnedHeaderEntity<CourseScheduleBean> tpe = datas.get(i);
            if (!CheckUtil.isEmpty(tpe.getHeadDate()) && DateUtil.isSameDay(date, tpe.getHeadDate())) {

                return i;
            }
        }
        return -1;
    }

    /**
     * Maps the first visible row to its day, from the row's own headDate or else its bean's. It
     * moves the calendar there only when that day differs from currentDate. The caller ignores the
     * null result.
     */
    private Date getDateByPostion(int pos) {
        TimeTablePinnedHeaderEntity<CourseScheduleBean> tpe = datas.get(pos);
        if (CheckUtil.isNotEmpty(tpe.getHeadDate())) {
            if (!DateUtil.isSameDay(currentDate, tpe.getHeadDate())) {

                weekCalendar.setDate(DateUtil.getStringYMD(tpe.getHeadDate()));
            }

        } else {
            CourseScheduleBean cb = tpe.getData();
            if (!DateUtil.isSameDay(currentDate, cb.getHeadDate())) {

                weekCalendar.setDate(DateUtil.getStringYMD(cb.getHeadDate()));
            }
        }
        return null;
    }

    public void refreshComplete() {
        // Stops the pull-to-refresh spinner; both request outcomes call it.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        getDataWithVisible();

    }

    @Override
    public void onUserVisible() {
        getDataWithVisible();

    }

    @Override
    public void onUserInvisible() {
    }

    /**
     * Loads only while isFirstInitDate is set, so returning to a week that has already loaded and
     * jumped does not refetch.
     */
    private void getDataWithVisible() {
        if (isFirstInitDate) {
            getOnlineData();
        }
    }

    /**
     * EventBus delivers this off the main thread. It only sets the flag, and the reload waits
     * until the fragment becomes visible again.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        isFirstInitDate = true;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventLoginOutEvent(LoginOutEvent event) {
        isFirstInitDate = true;
    }

    @Override
    protected void onCreateComponent() {
        // The block runs only when activity is null, so an instance built by newInstance keeps
        // what it was given.
        super.onCreateComponent();
        // The system recreates the fragment through its default constructor, without the fields
        // newInstance sets: the host, the app's DAO session, a net manager and the title.
        if (activity == null) {
            activity = getActivity();
            mDaoSession = YunApplation.getMDaoSession();
            mNetManager = new NetManager(activity);
            titleContent = getArguments().getString("titleContent");
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the register in initView, and only while this fragment is still registered.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Weeks run Monday to Sunday. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so w is 0
     * to 6. Wednesday gives w = 3 and steps back 2 days to Monday; Sunday gives w = 0 and steps
     * back 6. The input's time of day is kept.
     */
    private static Date getFirstDayOfCurrentWeek(Date date) {

        Calendar gc = Calendar.getInstance();
        gc.setTime(date);

        int w = gc.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) w = 0;
        if (w >= 1) {
            gc.add(Calendar.DATE, -(w - 1));
        } else if (w == 0) {
            gc.add(Calendar.DATE, -6);
        }
        return gc.getTime();
    }


    /**
     * Uses the same w as the start day. Wednesday (w = 3) moves -2 + 6 = 4 days ahead to Sunday,
     * and a Sunday (w = 0) is returned unchanged. The time of day is kept, and getOnlineData
     * formats only the date part.
     */
    private static Date getEndDayOfCurrentWeek(Date date) {

        Calendar gc = Calendar.getInstance();
        gc.setTime(date);

        int w = gc.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) w = 0;
        if (w >= 1) {
            gc.add(Calendar.DATE, -(w - 1) + 6);
        }
        return gc.getTime();
    }
}
