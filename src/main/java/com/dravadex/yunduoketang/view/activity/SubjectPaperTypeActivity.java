/*
 * Shows one subject's practice page: three tabs (chapters, quick batches, mock papers) filled
 * through the injected presenter, a bar for resuming the last unfinished exercise, and a title
 * that opens a subject list. A version check sends the subject to the server's
 * tiku/checkTikuVersion endpoint and compares the returned timestamp with the local TikuDBVersion
 * record and its database file. If they match, or the request fails but a record exists, fillData
 * loads the page from local databases; otherwise an ExamDialog offers a download. The download
 * fills the first half of the dialog's bar, then UnZipTask extracts the file and records the new
 * path and timestamp, and mProgressHandler closes the dialog and calls fillData.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.util.Zip;
import com.dravadex.yunduoketang.util.download.AsyncTask;
import com.dravadex.yunduoketang.util.download.DownloadListener;
import com.dravadex.yunduoketang.util.download.DownloadManager;
import com.dravadex.yunduoketang.util.download.DownloadTaskInfo;
import com.dravadex.yunduoketang.view.activity.module.SubjectPagerModule;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectPagerPresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.DisciplineBean;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.dialog.SubjectListDialog;
import com.dravadex.yunduoketang.view.dialog.SubjectOptionDialog;
import com.dravadex.yunduoketang.view.fragment.SubjectChapterFragment;
import com.dravadex.yunduoketang.view.fragment.SubjectQuickFragment;
import com.dravadex.yunduoketang.view.fragment.SubjectSimulationFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 分类的试卷类型页面
 */

public class SubjectPaperTypeActivity extends SubjectBaseActivity {

    /**
     * Tab titles in pager order: chapter, quick 15-question batch, paper. initViewPager adds the
     * fragments in the same order, so reordering one needs the other reordered too.
     */
    public static String[] mTabs = new String[]{ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getDesc(), ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc(), ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getDesc()};
    @BindView(R.id.paper_type_vp)
    ViewPager mPaperViewPager;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.li_unfinish)
    LinearLayout li_unfinish;//上次未完成
    @BindView(R.id.simulate_last_time)
    TextView simulate_last_time;
    @BindView(R.id.simulate_last_type)
    TextView simulate_last_type;
    @BindView(R.id.simulate_last_name)
    TextView simulate_last_name;
    @BindView(R.id.li_content)
    View li_content;
    /**
     * Holds the TikuDBVersion records and the user's exercise rows; it is filled by the injection
     * in createComponent, as are mNetManager and the presenter.
     */
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    /**
     * initDiscipline and initSimulateLast pass this session to SqlUtil alongside
     * getYunduoSubjectDaoSession, which holds the subject's own tables such as papers.
     */
    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @Inject
    NetManager mNetManager;
    private ArrayList<TikuBean.Subject> mData = new ArrayList<TikuBean.Subject>();

    //选项设置按钮
    @OnClick(R.id.toolbar_right)
    void option() {
        // The option dialog is made once and reused; it is shown with disciplineBean as it stands,
        // which initDiscipline replaces on every fillData and which stays null until the first
        // one.
        if (mSubjectOptionDialog == null) {
            mSubjectOptionDialog = new SubjectOptionDialog(this);
        }
        mSubjectOptionDialog.showWithData(disciplineBean);
    }

    //返回按钮
    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    SubjectListDialog subjectListDialog;

    /**
     * Built lazily with -1 as its second argument; its dismiss listener restores the down arrow,
     * pairing with clickTitle, which shows the up arrow while the list is open. mDown is set in
     * initView, so this must not run before initView.
     */
    private SubjectListDialog getSubjectListDialog() {
        if (CheckUtil.isEmpty(subjectListDialog)) {
            subjectListDialog = new SubjectListDialog(this, -1);
            subjectListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mTitle.setCompoundDrawables(null, null, mDown, null);
                }
            });
        }
        return subjectListDialog;
    }

    @OnClick(R.id.title)
    void clickTitle() {
        // The list opens with the current mSubjectId, and the title arrow stays up until the
        // dismiss listener puts it back.
        getSubjectListDialog().showWithSubjectId(mSubjectId);
        mTitle.setCompoundDrawables(null, null, mUp, null);
    }

    private Drawable mDown, mUp;
    private String mSubjectName;
    private SubjectOptionDialog mSubjectOptionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are built by initViewPager and filled through the presenter, so the system is
        // not asked to restore its own copies of them after a recreation: those get neither.
        super.onCreate(null);
        setContentView(R.layout.activity_subject_paper_type);
        // Missing extras leave both ids at -1 and the name null.
        mTikuId = getIntent().getIntExtra("tikuId", -1);
        mSubjectId = getIntent().getIntExtra("subjectId", -1);
        mSubjectName = getIntent().getStringExtra("subjectName");
        // Binding has to come before initViewPager and initView, since both use the bound views.
        ButterKnife.bind(this);
        // initViewPager runs first so that the presenter already holds the three fragments when
        // initView asks it to load subject data.
        initViewPager();
        initView();

    }

    public String getmSubjectName() {
        return mSubjectName;
    }

    public void setmSubjectName(String mSubjectName) {
        this.mSubjectName = mSubjectName;
    }

    //初始化视图
    private void initView() {
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());//必须设置图片大小.不然没有效果

        Drawable menu = getResources().getDrawable(R.mipmap.other);
        menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());//必须设置图片大小.不然没有效果

        mDown = getResources().getDrawable(R.mipmap.sanjiao_dow);
        mDown.setBounds(0, 0, mDown.getMinimumWidth(), mDown.getMinimumHeight());//必须设置图片大小.不然没有效果

        mUp = getResources().getDrawable(R.mipmap.sanjiao_up);
        mUp.setBounds(0, 0, mUp.getMinimumWidth(), mUp.getMinimumHeight());//必须设置图片大小.不然没有效果

        mBack.setCompoundDrawables(back, null, null, null);
        mMenu.setCompoundDrawables(null, null, menu, null);
        mTitle.setCompoundDrawables(null, null, mDown, null);
        // Density times 3 gives 3dp in pixels, e.g. density 2.0 gives 6 pixels; the cast drops any
        // fraction.
        mTitle.setCompoundDrawablePadding((int) (getResources().getDisplayMetrics().density * 3));//设置三角和title的间距
        mTitle.setText(mSubjectName);

        //获取科目列表
        TikuBean tikuBean = (TikuBean) getIntent().getSerializableExtra("TikuBean");
        // The presenter receives mTikuId and the serialized TikuBean extra, which is null if the
        // caller did not put one.
        mSubjectPagerPresenter.initSubjectData(mTikuId, tikuBean);

        // The dialog is created only here; showUpdateDialog and the dialog helpers below do
        // nothing while it is null.
        mExamDialog = new ExamDialog(this);
    }

    public NetManager getNetManager() {
        return mNetManager;
    }

    @Override
    protected void onResume() {
        // isFirstInit is true only until the first version check runs. Later resumes rebuild from
        // the local database without asking the server, unless the subject was shown as invalid.
        refreshData(isFirstInit);
        super.onResume();

    }

    /**
     * Switches the page to another subject: reSetDB runs before the id changes, then the title is
     * updated and refreshData(true) asks the server again, so switching can bring up a download
     * prompt for the new subject.
     */
    public void refreshView(TikuBean.Subject subject) {
        reSetDB();
        setSubjectId(subject.getSubjectId());
        setmSubjectName(subject.getSubjectName());

        mTitle.setText(mSubjectName);
        refreshData(true);

    }

    /**
     * Rebuilds everything from local data: the presenter loads the three tabs for mSubjectId,
     * initDiscipline recomputes the counts for the option dialog, and initSimulateLast rebuilds
     * the resume bar.
     */
    private void fillData() {
        mSubjectPagerPresenter.initData(mSubjectId);
        initDiscipline();
        initSimulateLast();
    }

    /**
     * Hands the subject list to the list dialog, creating the dialog first if needed.
     */
    public void setSubjectData(List<TikuBean.Subject> data) {
        getSubjectListDialog().setData(data);
    }

    /**
     * Only the first TikuDBVersion row for mSubjectId is used; with none, tv stays null. tvCopy is
     * final so that the subscriber callbacks can read it.
     */
    public void refreshData(boolean isCheckVersion) {
        List<TikuDBVersion> tvList = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
        TikuDBVersion tv = null;
        if (CheckUtil.isNotEmpty(tvList)) {
            tv = tvList.get(0);
        }
        final TikuDBVersion tvCopy = tv;
        if (isCheckVersion) {
            // Cleared before the request is sent, so later resumes skip the server even if this
            // request fails.
            isFirstInit = false;
            JsonObject params = BasicBean.newInstance(mCtx);
            params.addProperty("token", Setting.getInstance(mCtx).getToken());
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
            params.addProperty("subjectId", mSubjectId);

            // With REQUEST_FAILED_READ_CACHE, a failed network request can still be answered from
            // a cached response, so the success branch may see the timestamp from an earlier
            // check.
            mNetManager.getApiData("tiku/checkTikuVersion", params, CacheMode.REQUEST_FAILED_READ_CACHE)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            YunduoApiResult<JsonObject> tikuVersionResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                            });
                            // A null data object or a missing field throws into the catch below,
                            // which treats the subject as invalid and hides the content.
                            try {
                                JsonObject js = tikuVersionResponse.getData();
                                long timestamp = js.get("timestamp").getAsLong();
                                int topicNum = js.get("getTopicNum").getAsInt();
                                // 服务端未给出题量时默认每批15题
                                int default_num = 15;
                                // Example: getTopicNum of 0 or below keeps 15, while 20 becomes
                                // 20. The value goes with the download into the TikuDBVersion row.
                                if (topicNum > 0) default_num = topicNum;

                                // With no local record, the local timestamp stays 0 and file stays
                                // null, so the file test passes and only the timestamps decide;
                                // any nonzero server timestamp then leads to the update dialog.
                                long loacalTimestamp = 0;
                                File file = null;
                                if (CheckUtil.isNotEmpty(tvCopy)) {
                                    loacalTimestamp = tvCopy.getCreateTime();
                                    file = new File(tvCopy.getPath());
                                }

                                // The content is shown before the decision, so the page stays
                                // visible behind the update dialog; choosing Cancel there hides it
                                // again.
                                shwoDBView();

                                // Up to date means the server timestamp equals the one unZip
                                // stored and, when a record exists, its database file is still on
                                // disk; a deleted file forces a new download even when the
                                // timestamps are equal.
                                if (loacalTimestamp == timestamp && (!CheckUtil.isNotEmpty(file) || file.exists())) {
                                    fillData();
                                } else {
                                    // If the response has no url, this throws into the catch,
                                    // hiding the content.
                                    showUpdateDialog(tikuVersionResponse.getData().get("url").getAsString(), mTikuId, timestamp, default_num);
                                }

                            } catch (Exception e) {
                                hideDBView();
                            }
                        }

                        // On a request error, a local record lets the page run on the database
                        // already on the device; without one there is nothing to show.
                        @Override
                        protected void onHandleError(Throwable e) {
                            if (CheckUtil.isEmpty(tvCopy))
                                hideDBView();
                            else {
                                fillData();
                            }
                        }
                    });
        } else if (li_content.getVisibility() == View.VISIBLE) {
            // Re-reading from the database here lets the tabs, counts and resume bar reflect
            // exercises changed while another screen was open.
            fillData();
        }
    }

    /**
     * Shows the menu and content and hides the hint; li_unfinish is left for initSimulateLast to
     * decide.
     */
    private void shwoDBView() {
        mMenu.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        li_content.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the resume bar, menu and content and shows the invalid-subject hint; with li_content
     * gone, resumes without a version check no longer call fillData.
     */
    private void hideDBView() {
        li_unfinish.setVisibility(View.GONE);
        mMenu.setVisibility(View.GONE);
        showEmptyHintView();
        li_content.setVisibility(View.GONE);
    }

    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("无效的科目."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Each fragment is created with this activity and added in mTabs order; the same three go both
     * to BasePagerAdapter for display and to the presenter, which fills them later.
     */
    private void initViewPager() {
        SubjectChapterFragment mSubjectChapterFragment = SubjectChapterFragment.getInstance(this);
        SubjectQuickFragment mSubjectQuickFragment = SubjectQuickFragment.getInstance(this);
        SubjectSimulationFragment mSubjectSimulationFragment = SubjectSimulationFragment.getInstance(this);
        mFragments.add(mSubjectChapterFragment);
        mFragments.add(mSubjectQuickFragment);
        mFragments.add(mSubjectSimulationFragment);

        mPaperViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));


        slidingtablayout.setViewPager(mPaperViewPager, mTabs);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mSubjectPagerPresenter.setFragment(mSubjectChapterFragment, mSubjectQuickFragment, mSubjectSimulationFragment);
    }

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void createComponent() {
        super.createComponent();
        SubjectPagerModule subjectPagerModule = new SubjectPagerModule(this);
        ((YunApplation) getApplication()).getAppComponent().plus(subjectPagerModule).inject(this);
    }

    @Inject
    public SubjectPagerPresenter mSubjectPagerPresenter;

    public SubjectPagerPresenter getPresenter() {
        return mSubjectPagerPresenter;
    }


    //数据  -----------------------------------------
    DisciplineBean disciplineBean;
    /**
     * Stays true until the first refreshData(true), so the first onResume runs the version check.
     */
    boolean isFirstInit = true;

    /**
     * 初始化学科数据
     */
    private void initDiscipline() {
        // A new bean on each call; the study, wrong and collected counts come from SqlUtil reading
        // both sessions for the current user id and mSubjectId.
        disciplineBean = new DisciplineBean();
        disciplineBean.setStudyNum(SqlUtil.userExerciseNum(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId));
        disciplineBean.setWrongNum(SqlUtil.topicWrongNum(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId));
        disciplineBean.setCollectNum(SqlUtil.topicCollectNum(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId));
    }

    Intent nextIntent;

    //初始化上次未完成的模考
    private void initSimulateLast() {
        // If SqlUtil finds a last exercise for this user and subject, the bar shows its start
        // time, type and name, and the continue button reopens it in TopicActivity; otherwise the
        // bar is hidden.
        TikuUserExerciseNet te = SqlUtil.getLastUserExercise(getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId);
        if (CheckUtil.isNotEmpty(te)) {
            li_unfinish.setVisibility(View.VISIBLE);
            String starttime = DateUtil.getString(new Date(te.getStartTime()));
            ExerciseTypeEnum ee = ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType());
            List<TikuPaper> tikuPaperList;
            String teName = "";
            nextIntent = new Intent(this, TopicActivity.class);
            int mode = 0;
            int chaptermode;

            // CHAPTERMODE is 1 for quick batches, 0 for chapters and
            // TopicActivity.CHAPTERMODE_PAPER for any other type. Batch names come from the user's
            // batch row, while paper names come from the subject database, matched by remote id
            // against the exercise id.
            if (ee == ExerciseTypeEnum.EXERCISE_TYPE_15) {
                chaptermode = 1;
                TikuUserBatchNet tb = SqlUtil.getBatchByUserExercise(getDaoSession(), te);
                if (CheckUtil.isNotEmpty(tb))
                    teName = tb.getBatchName();

            } else if (ee == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {
                chaptermode = 0;
                TikuUserBatchNet tb = SqlUtil.getBatchByUserExercise(getDaoSession(), te);
                if (CheckUtil.isNotEmpty(tb))
                    teName = tb.getBatchName();
            } else {
                chaptermode = TopicActivity.CHAPTERMODE_PAPER;
                tikuPaperList = getYunduoSubjectDaoSession().getTikuPaperDao().queryBuilder().where(TikuPaperDao.Properties.Remote_id.eq(te.getExerciseId())).limit(1).list();
                if (CheckUtil.isNotEmpty(tikuPaperList)) {
                    teName = tikuPaperList.get(0).getPaper_name();
                }

            }
            // teName stays empty when no batch or paper is found.
            final String toptitle = teName;
            int batchid;
            int exerciseid;
            int isNet = te.getIsNet();

            // BATCHID is always the exercise id. KEY_EXERCISEID is the local row id when isNet is
            // 0 and the remote id otherwise; for example isNet 0, row id 42 and exercise id 7 give
            // BATCHID 7 and KEY_EXERCISEID 42. isNet itself is passed as BATCHID_ORG.
            if (isNet == 0) {
                batchid = te.getExerciseId();
                exerciseid = te.getId().intValue();
            } else {
                batchid = te.getExerciseId();
                exerciseid = te.getRemoteId();
            }

            // MODE is always 0 here.
            nextIntent.putExtra("MODE", mode);
            nextIntent.putExtra("CHAPTERMODE", chaptermode);
            nextIntent.putExtra("BATCHID", batchid);
            nextIntent.putExtra("KEY_EXERCISEID", exerciseid);
            nextIntent.putExtra("BATCHID_ORG", isNet);
            nextIntent.putExtra("key_title_name", toptitle);
            nextIntent.putExtra("key_subjectId", getSubjectId());
            nextIntent.putExtra("key_tikuId", getTikuId());
            TextViewUtils.setText(simulate_last_time, starttime);
            TextViewUtils.setText(simulate_last_type, ee.getDesc());
            // Quick batches show no name in the bar, though the batch name still goes to
            // TopicActivity as the title.
            if (ee == ExerciseTypeEnum.EXERCISE_TYPE_15) {
                TextViewUtils.setText(simulate_last_name, "");
            } else {
                TextViewUtils.setText(simulate_last_name, toptitle);
            }
            // The listener reads the nextIntent field when clicked, so it opens the intent built
            // by the latest initSimulateLast.
            findViewById(R.id.bt_continue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubjectPaperTypeActivity.this.startActivity(nextIntent);
                }
            });
        } else {
            li_unfinish.setVisibility(View.GONE);
        }

    }

    /**
     * Unzips the downloaded file using the tiku id, timestamp and topic count carried by the task
     * info, and reports back through mProgressHandler; the returned value is always 0 and carries
     * no result.
     */
    private class UnZipTask extends AsyncTask<DownloadTaskInfo, Integer, Integer> {

        @Override
        protected Integer doInBackground(DownloadTaskInfo... params) {
            String dbZipPath = params[0].getPath();
            int tkid = params[0].getTikuId();
            int topicNum = params[0].getTopicNum();
            String dir = unZip(tkid, params[0].getTimestamp(), dbZipPath, topicNum);
            // The what value of 100 means done: it closes the dialog and fills the page. 101 is
            // sent instead when unZip hit an IOException and returned "". arg1 carries the tiku
            // id, but the handler never reads it.
            mProgressHandler.sendMessage(mProgressHandler.obtainMessage(dir.isEmpty() ? 101 : 100, params[0].getTikuId(), 0));
            return 0;
        }
    }

    /**
     * Bound to the main looper, so progressOver and refreshDialog touch the dialog and views on
     * the UI thread whichever thread sends the message.
     */
    private Handler mProgressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A what of 100 is reserved for completion and 101 for a failed unzip, which offers the
            // download again. Any other what is used as the progress value itself.
            if (msg.what == 100) {
                progressOver();
            } else if (msg.what == 101) {
                refreshDialog(0, "解压失败!", "题库解压失败,是否重试");
                // Showing the buttons again offers Cancel, which hides the content, or Update,
                // whose handler from showUpdateDialog starts the download again.
                dialogShowButton(true);
            } else {
                refreshDialog(msg.what, "解析中!", "题库正在解析中...");
            }
        }
    };
    private UnZipTask mTask;


    //下载相关------------------------------------------------------
    private DownloadManager mDownloadManager;
    private ExamDialog mExamDialog;

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onAdd(DownloadTaskInfo downloadTaskInfo) {
        }

        @Override
        public void onAdded(DownloadTaskInfo downloadTaskInfo) {

        }

        @Override
        public void onAddWait(DownloadTaskInfo downloadTaskInfo) {

        }

        @Override
        public void onPause(DownloadTaskInfo downloadTaskInfo) {

        }

        @Override
        public void onStart(DownloadTaskInfo downloadTaskInfo) {
        }

        @Override
        public void onFirstStart(DownloadTaskInfo downloadTaskInfo) {
        }

        @Override
        public void onProgressUpdate(Integer progress, DownloadTaskInfo downloadTaskInfo) {
            // The download fills the first half of the bar: a progress of 80 shows as 40.
            refreshDialog(progress / 2, "下载中!", "题库正在下载中...");
        }

        @Override
        public void onSuccess(DownloadTaskInfo downloadTaskInfo) {
            // Unzipping starts from the halfway mark.
            refreshDialog(50, "解压中!", "题库正在解压中...");
            mTask = new UnZipTask();
            mTask.execute(downloadTaskInfo);
        }

        @Override
        public void onError(DownloadTaskInfo downloadTaskInfo, int errorCode) {
            // As with a failed unzip, the buttons come back so the user can retry the download or
            // cancel.
            refreshDialog(0, "下载失败!", "题库下载失败,是否重试");
            dialogShowButton(true);
        }
    };

    /**
     * Back presses and outside taps cannot close the dialog, so it closes only through Cancel or
     * through progressOver after a finished unzip. Update hides the buttons and starts the
     * download; the handlers keep url, tikuId, timestamp and topicNum, so a retry downloads the
     * same version.
     */
    public void showUpdateDialog(final String url, final int tikuId, final long timestamp, final int topicNum) {
        if (mExamDialog != null) {

            mExamDialog.setGreenTitle("发现新版本!")
                    .setContent("题库有新版本,是否更新")
                    .setLeft("取消")
                    .setLeftClick(new ExamDialog.LeftClick() {
                        @Override
                        public void clickLeft(ExamDialog examDialog) {
                            examDialog.dismiss();
                            hideDBView();
                        }
                    })
                    .setRight("更新")
                    .setRightClick(new ExamDialog.RightClick() {
                        @Override
                        public void clickRight(ExamDialog examDialog) {
                            examDialog.showButton(false);
                            refreshDialog(0, "下载中!", "题库正在下载中...");
                            downLoadData(url, tikuId, timestamp, topicNum);
                        }
                    });
            mExamDialog.setCancelable(false);
            mExamDialog.clearBgClick();
            // Prevents a second show when another check finds an update while the dialog is
            // already open.
            if (!mExamDialog.isShowing())
                mExamDialog.show();

        }
    }

    /**
     * Like the two helpers below, this acts only while the dialog is showing, so callbacks that
     * arrive after it closes change nothing.
     */
    public void refreshDialog(int progress, String title, String content) {
        if (mExamDialog != null)
            if (mExamDialog.isShowing()) {
                mExamDialog.setGreenTitle(title).setContent(content).setProgress(progress);
            }
    }

    /**
     * fillData is tied to the dialog: if it is not showing when the unzip ends, the page is not
     * filled.
     */
    public void progressOver(){
        if (mExamDialog != null)
            if (mExamDialog.isShowing()) {
                mExamDialog.dismiss();
                fillData();
            }
    }

    public void dialogShowButton(boolean showButton) {

        if (mExamDialog != null)
            if (mExamDialog.isShowing()) {
                mExamDialog.showButton(showButton);
            }
    }

    public void downLoadData(String url, int tikuId, long timestamp, int topicNum) {
        mDownloadManager = DownloadManager.getInstance(this, DeviceInfoManager.getInstance(SubjectPaperTypeActivity.this).getFilePath() + "/subject/" + tikuId + "/" + timestamp + "/");
        DownloadTaskInfo downloadTaskInfo = new DownloadTaskInfo(this, url);
        downloadTaskInfo.setTikuId(tikuId);
        downloadTaskInfo.setTopicNum(topicNum);
        downloadTaskInfo.setTimestamp(timestamp);

        mDownloadManager.setListener(downloadListener);
        mDownloadManager.start(downloadTaskInfo);
    }

    /**
     * Extracts the zip into its own folder, then updates the first TikuDBVersion row for
     * mSubjectId, or inserts one, with the database path, topic count and server timestamp. That
     * stored timestamp and path are what refreshData later compares and checks. Returns the folder
     * with a trailing slash, or "" after an IOException, which UnZipTask turns into message 101.
     */
    private String unZip(int tkid, long timestamp, String path, int topicNum) {
        String s = "";
        try {

            final File dbZipFile = new File(path);

            // The database is expected as subject<mSubjectId>.db next to the zip; this path is
            // recorded without checking that the file exists.
            String dbPath = dbZipFile.getParentFile().getAbsolutePath() + "/subject" + mSubjectId + ".db";

            Zip.unZipFile(dbZipFile, dbZipFile.getParentFile().getAbsolutePath() + "/");

            List<TikuDBVersion> tvList = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();

            if (CheckUtil.isNotEmpty(tvList)) {
                TikuDBVersion tv = tvList.get(0);
                tv.setPath(dbPath);
                tv.setGetTopicNum(topicNum);
                tv.setCreateTime(timestamp);
                mDaoSession.getTikuDBVersionDao().update(tv);
            } else {
                TikuDBVersion tv = new TikuDBVersion();
                tv.setPath(dbPath);
                tv.setSubjectId(mSubjectId);
                tv.setCreateTime(timestamp);
                tv.setGetTopicNum(topicNum);
                mDaoSession.getTikuDBVersionDao().insertOrReplace(tv);
            }

            s = dbZipFile.getParentFile().getAbsolutePath() + "/";

        } catch (IOException e) {
            //有发生了个什么错误..
        }
        return s;
    }
}
