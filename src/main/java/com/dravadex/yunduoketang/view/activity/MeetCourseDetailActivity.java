/*
 * Drives one course screen from a single server call. getCourseDetail posts the token and
 * classTypeId, and showDetail parses the reply into mCourseDetail, mCollected and mModules and
 * fills the header, the member price list and the tabs. refreshOptionViews then sets the collect,
 * buy, download and continue controls from that state. Collect, buy and play each need a logged-in
 * user first; collect and play send their own request and update the state in place, while buy
 * hands off to PayActivity. onRestart repeats the detail call, so returning from another screen
 * redraws from fresh data.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.BasicResponse;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.adapter.MemberAdapter;
import com.dravadex.yunduoketang.view.fragment.MeetTeachersFragment;
import com.dravadex.yunduoketang.view.fragment.MeetVideoFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A course's detail, loaded by its class-type id (extra COURSE_ID): cover, name, price, the member
 * prices, its chapters and lectures (MeetVideoFragment) and, while not bought, its teachers
 * (MeetTeachersFragment). The user can collect it, buy it (order, then PayActivity) and play a
 * lecture the course allows.
 */
public class MeetCourseDetailActivity extends BaseActivity {

    /**
     * Intent extra that holds the class-type id as a long.
     */
    public static final String KEY_COURSE_ID = "COURSE_ID";

    /**
     * The study status a lecture gets when it is played (1 = not studied yet).
     */
    private static final int STUDY_STATUS_STUDYING = 2;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * Read from the intent once in onCreate and sent with every request this screen makes.
     */
    private long classTypeId;
    /**
     * Null until the first successful detail reply; collect and buy return at once while it is
     * null.
     */
    private CourseBean mCourseDetail;
    /**
     * Changed only by showDetail and by a successful collect or uncollect reply.
     */
    private boolean mCollected;

    private ImageView mCover;
    private TextView mName;
    private TextView mInfo;
    private TextView mPrice;
    private View mMemberLayout;
    private RecyclerView mMemberList;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mCollect;
    private Button mBuy;
    private TextView mDownload;
    private TextView mContinue;

    private MeetVideoFragment mVideoFragment;
    /**
     * Chapter list from the last reply; null when the reply has no modules element, which the loop
     * in refreshOptionViews checks for.
     */
    private List<VideoCourseBean> mModules;
    /** The first lecture not studied yet, offered to a buyer. */
    private YunduoLecture mNextLecture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_course_detail);
        // Must be set before getCourseDetail below, which sends it.
        classTypeId = BundleUtil.getLongFormBundle(getIntent().getExtras(), KEY_COURSE_ID);
        ((TextView) findViewById(R.id.title)).setText("课程详情");
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCover = (ImageView) findViewById(R.id.course_cover);
        mName = (TextView) findViewById(R.id.course_name);
        mInfo = (TextView) findViewById(R.id.course_info);
        mPrice = (TextView) findViewById(R.id.course_price);
        mMemberLayout = findViewById(R.id.li_member);
        mMemberList = (RecyclerView) findViewById(R.id.member_list);
        mMemberList.setLayoutManager(new LinearLayoutManager(this));
        mTabLayout = (SlidingTabLayout) findViewById(R.id.slidingtablayout);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mCollect = (TextView) findViewById(R.id.course_collect);
        mBuy = (Button) findViewById(R.id.course_buy);
        mDownload = (TextView) findViewById(R.id.course_download);
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDownloads();
            }
        });
        mContinue = (TextView) findViewById(R.id.course_continue);
        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is visible only when refreshOptionViews found a next lecture, and a
                // gone view takes no taps, so mNextLecture is set whenever this runs.
                playLecture(mNextLecture);
            }
        });
        mCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        // First load; the tabs are built from its reply, so the pager stays empty until then.
        getCourseDetail();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Back from paying or logging in: the course's buy and collect state may have changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // This reload does not rebuild the tabs; showDetail only hands the new modules to the
        // existing lecture fragment.
        getCourseDetail();
    }

    /**
     * Accessors for other classes; getmCourseDetail returns null before the first successful
     * reply.
     */
    public long getClassTypeId() {
        return classTypeId;
    }

    public CourseBean getmCourseDetail() {
        return mCourseDetail;
    }

    public NetManager getMNetManager() {
        return mNetManager;
    }

    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    private void getCourseDetail() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("classTypeId", classTypeId);
        // Sends token and classTypeId; a reply flag of 0 is success, and any other flag shows the
        // server's message and leaves the screen as it was.
        mNetManager.getApiDataFirstNet("course/queryCourseDetail", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<JsonObject>>() {
                                });
                        if (result.getFlag() == 0) {
                            showDetail(result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    private void showDetail(JsonObject data) {
        // The same data object is read three ways: as the CourseBean, for collectFlag, and for the
        // modules list.
        mCourseDetail = JsonUtil.getGson().fromJson(data, CourseBean.class);
        JsonElement collectFlag = data.get("collectFlag");
        // Only a present, non-null collectFlag equal to 1 counts as collected; a missing flag
        // means not collected.
        mCollected = collectFlag != null && !collectFlag.isJsonNull() && collectFlag.getAsInt() == 1;
        List<VideoCourseBean> modules = JsonUtil.getGson().fromJson(data.get("modules"),
                new TypeToken<List<VideoCourseBean>>() {
                }.getType());
        mModules = modules;

        mName.setText(mCourseDetail.getName());
        // The learner count is the base number plus the buyers, e.g. baseNum 100 and buyNum 23
        // show 123 learners after the type name.
        mInfo.setText(mCourseDetail.getTypeName() + "  " + (mCourseDetail.getBaseNum() + mCourseDetail.getBuyNum()) + "人学习");
        double price = CommonUtil.covertYuanToUp(mCourseDetail.getRealPrice());
        // A converted price of zero shows the free label; any other price shows the yuan sign and
        // the formatted amount.
        mPrice.setText(price == 0 ? "免费" : "￥" + CommonUtil.covertYuanToString(price));
        GlideApp.with(this)
                .load(mCourseDetail.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(mCover);
        // The member price block is hidden when the course has no member discounts.
        if (CheckUtil.isEmpty(mCourseDetail.getClassTypeMemberDiscounts())) {
            mMemberLayout.setVisibility(View.GONE);
        } else {
            mMemberLayout.setVisibility(View.VISIBLE);
            mMemberList.setAdapter(new MemberAdapter(this, mCourseDetail));
        }

        // Tabs are built on the first reply only; later replies reuse the lecture fragment, so the
        // tabs chosen at first load stay until the screen is recreated.
        if (mVideoFragment == null) {
            initTabs(modules);
        } else {
            mVideoFragment.setData(modules);
        }
        // Runs last because it reads mModules, mCollected, the buy flag and mVideoFragment, all
        // set above.
        refreshOptionViews();
    }

    /**
     * The lecture list, and the teachers only for a course not bought yet.
     */
    private void initTabs(List<VideoCourseBean> modules) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        mVideoFragment = MeetVideoFragment.newInstance(this);
        mVideoFragment.setData(modules);
        fragments.add(mVideoFragment);
        titles.add("课程目录");
        // isBought reads mCourseDetail, so this relies on showDetail having parsed it first.
        if (!isBought()) {
            fragments.add(MeetTeachersFragment.newInstance(this));
            titles.add("授课老师");
        }
        mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        mTabLayout.setViewPager(mViewPager, titles.toArray(new String[titles.size()]));
    }

    private boolean isBought() {
        // Only a buy flag of exactly 1 counts as bought; a missing detail or flag means not
        // bought.
        return mCourseDetail != null && mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1;
    }

    private void refreshOptionViews() {
        mCollect.setText(mCollected ? "已收藏" : "收藏");
        mCollect.setSelected(mCollected);
        // A bought course gets a disabled buy button with the bought label.
        mBuy.setEnabled(!isBought());
        mBuy.setText(isBought() ? "已购买" : "立即购买");
        // Whether downloading is offered is decided by the lecture fragment.
        mDownload.setVisibility(mVideoFragment.isShowDownLoadView() ? View.VISIBLE : View.GONE);
        // Cleared first, so a course that is not bought, or that has no lecture with status 1,
        // hides the continue button.
        mNextLecture = null;
        // Scans the modules and their lectures in order and keeps the first lecture with study
        // status 1; later matches are skipped because mNextLecture is already set. For modules
        // with statuses [2, 1] and [1], the second lecture of the first module is chosen.
        for (int i = 0; isBought() && mModules != null && i < mModules.size(); i++) {
            for (YunduoLecture lecture : mModules.get(i).getLectures()) {
                if (mNextLecture == null && lecture.getStudyStatus() == 1) {
                    mNextLecture = lecture;
                }
            }
        }
        mContinue.setVisibility(mNextLecture == null ? View.GONE : View.VISIBLE);
        if (mNextLecture != null) {
            mContinue.setText("继续学习：" + mNextLecture.getLessonName());
        }
    }

    /**
     * The download view: the course's lectures not in the download list yet, to choose from; the
     * chosen ones start downloading.
     */
    private void chooseDownloads() {
        // Candidates come from CommonUtil for this course and its modules. Each one is dropped
        // when the download table already has a row with the same user, company and lesson ids.
        final List<DownLoadVideo> offered = new ArrayList<>();
        for (DownLoadVideo video : CommonUtil.getDownLoadVideoByVCB(mCourseDetail, mModules, this)) {
            if (mDaoSession.getDownLoadVideoDao().queryBuilder().where(DownLoadVideoDao.Properties.UserId.eq(video.getUserId()),
                    DownLoadVideoDao.Properties.CompanyId.eq(video.getCompanyId()), DownLoadVideoDao.Properties.LessonId.eq(video.getLessonId())).count() == 0) {
                offered.add(video);
            }
        }
        // When nothing is left to add, only a message is shown and no dialog opens.
        if (offered.isEmpty()) {
            noticeError("本课程视频已全部加入下载");
            return;
        }
        String[] names = new String[offered.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = offered.get(i).getVideoName();
        }
        new AlertDialog.Builder(this).setTitle("选择下载视频")
                .setMultiChoiceItems(names, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        offered.get(which).setSelected(isChecked);
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<DownLoadVideo> chosen = new ArrayList<>();
                        for (DownLoadVideo video : offered) {
                            if (video.getSelected()) {
                                chosen.add(video);
                            }
                        }
                        // An empty choice queues nothing and shows no message.
                        if (!chosen.isEmpty()) {
                            // The service gets this screen's DaoSession before the chosen videos
                            // are queued on its shared instance.
                            YunduoDownloadService.setDaoSession(mDaoSession);
                            YunduoDownloadService.getInstance().addDownLoadVideoList(chosen);
                            noticeError("已加入下载列表");
                        }
                    }
                }).show();
    }

    /**
     * True when a user is logged in; else the login screen opens.
     */
    private boolean checkLogin() {
        // A user id of -1 is treated as logged out.
        if (Setting.getInstance(this).getUserId() == -1) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    private void collect() {
        if (mCourseDetail == null || !checkLogin()) {
            return;
        }
        // The request asks for the opposite of the current state. The captured value is applied
        // only when the reply flag is 0, so a failed request leaves the button unchanged.
        final boolean collect = !mCollected;
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("classTypeId", classTypeId);
        String path = collect ? "course/collectionCourse" : "course/unCollectionCourse";
        mNetManager.getApiData(path, params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        BasicResponse result = JsonUtil.json2Bean(response.body(), BasicResponse.class);
                        if (result.getFlag() == 0) {
                            mCollected = collect;
                            refreshOptionViews();
                            noticeError(collect ? "收藏成功" : "已取消收藏");
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * PayActivity makes the order and takes it to payment (a free one is paid at once).
     */
    private void buy() {
        if (mCourseDetail == null || !checkLogin()) {
            return;
        }
        Intent intent = new Intent(this, PayActivity.class);
        // PayActivity receives the course's class-type id and the course commodity type.
        intent.putExtra(PayActivity.KEY_COM_ID, classTypeId);
        intent.putExtra(PayActivity.KEY_COMMODITY_TYPE, PayActivity.COMMODITY_COURSE);
        startActivity(intent);
    }

    /**
     * A tap on a lecture (MeetVideoAdapter): the server records the study (and refuses a lecture
     * the user may not watch), the list marks it, and the video opens in the device's player.
     */
    public void playLecture(final YunduoLecture lecture) {
        // A logged-out user is sent to login, and nothing is recorded.
        if (!checkLogin()) {
            return;
        }
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("classTypeId", classTypeId);
        params.addProperty("lessonId", lecture.getLessonId());
        // Always sends STUDY_STATUS_STUDYING; the lecture then keeps whatever status the server
        // returns.
        params.addProperty("studyStatus", STUDY_STATUS_STUDYING);
        mNetManager.getApiData("course/saveStudyRecord", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<JsonObject>>() {
                                });
                        // A non-zero flag shows the server's message and opens no video.
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            return;
                        }
                        // studyStatus and videoUrl are both read from the reply's data; the list
                        // row is refreshed before the player opens.
                        lecture.setStudyStatus(result.getData().get("studyStatus").getAsInt());
                        mVideoFragment.refreshVideoStatus(lecture);
                        openVideo(result.getData().get("videoUrl").getAsString());
                    }
                });
    }

    private void openVideo(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An implicit view intent with a video MIME type lets any installed player open the URL;
        // when there is none, the catch shows a message instead of crashing.
        intent.setDataAndType(Uri.parse(url), "video/*");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            noticeError("没有可以播放视频的应用");
        }
    }
}
