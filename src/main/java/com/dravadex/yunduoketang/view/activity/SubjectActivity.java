/*
 * Lists question banks for the user and lets them pick a subject to practise. On creation it
 * starts SubjectService with a sync request and reads the entry type from the intent extras. The
 * entry type sets the title and the "exed" flag sent to "tiku/queryTikuList". The reply is parsed
 * and, if its flag is 0, handed to SubjectAdapter, and each pull-to-refresh repeats the request.
 * checkAllowUse gates a chosen subject on its bank's AllowUse value before turnToTopic opens
 * SubjectPaperTypeActivity with the bank and subject ids.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.SubjectAdapter;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * Description:题库界面<br>
 */


public class SubjectActivity extends BaseActivity {
    /**
     * Filled by SubjectActivity_MembersInjector once createComponent calls the app component's
     * inject; getTikuList needs it before it can send the request.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    /**
     * Extra key that initView reads the entry type from; its value must be KEY_SUBJECT_MY or
     * KEY_SUBJECTS.
     */
    public static final String KEY_TYPE = "key_type";
    public static final int KEY_SUBJECT_MY = 1000;//入口为我的题库
    public static final int KEY_SUBJECTS = 1001;//入口为全部题库
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    private SubjectAdapter mSubjectAdapter;

    /**
     * Starts as KEY_SUBJECTS and is replaced in initView. isSubjects tests only for equality, so
     * any value other than 1001 is treated as the "my banks" entry.
     */
    int enterType = KEY_SUBJECTS;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        // Binding must come before initView, because initView and everything it calls use the
        // bound views.
        ButterKnife.bind(this);

        //同步错题收藏
        Intent intent = new Intent(this, SubjectService.class);
        // The string equals KEY_TYPE's value, but this extra is read by SubjectService, not by
        // this activity.
        intent.putExtra("key_type", "sync_Wrong_collect");
        startService(intent);

        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // KEY_SUBJECTS is passed as the fallback value for the lookup.
        this.enterType = BundleUtil.getIntFormBundle(bundle, KEY_TYPE, KEY_SUBJECTS);

        if (isSubjects()) {
            mTitle.setText(R.string.tiku);
        } else {
            mTitle.setText(R.string.my_tiku);
        }

        Drawable back = getResources().getDrawable(
                R.mipmap.fanhui);
        // setCompoundDrawables draws a drawable within its own bounds, so without setBounds the
        // back icon would have zero size and not appear.
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        mSubjectAdapter = new SubjectAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mSubjectAdapter);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter supplies the paint, visibility and margin for each divider, so the dividers
        // follow its rows.
        recyclerview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .paintProvider(mSubjectAdapter)
                        .visibilityProvider(mSubjectAdapter)
                        .marginProvider(mSubjectAdapter)
                        .build()
        );

        // Only pull-to-refresh is used, and each refresh repeats the whole list request through
        // initData.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        initData();
    }

    /**
     * Stops the refresh spinner; onHandleComplete calls it after each request.
     */
    public void refreshComplete() {
        swipeToLoadLayout.setRefreshing(false);
    }

    public boolean isSubjects() {
        return KEY_SUBJECTS == enterType;
    }

    public void initData() {
        getTikuList();
    }


    private void fillData(List<TikuBean> list) {
        // Given a non-empty list, the list is shown and its rows are replaced. Given null or an
        // empty list, the empty image is shown and the adapter keeps its previous rows.
        if (CheckUtil.isNotEmpty(list)) {
            recyclerview.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            mSubjectAdapter.setData(list);
        } else {
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取题库列表信息
     */
    private void getTikuList() {
        // Request body is the shared basic fields plus token and userId. "exed" is true only for
        // the "my banks" entry: enterType 1000 gives isSubjects() false, so it sends true.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(getContext());
        jsonObject.addProperty("token", Setting.getInstance(mCtx).getToken());
        jsonObject.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        jsonObject.addProperty("exed", !isSubjects());
        mNetManager.getApiData("tiku/queryTikuList", jsonObject).subscribe(
                new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<TikuBean> tikuResponse = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<TikuBean>>() {
                                });
                        // Only flag 0 fills the list. Any other flag leaves the screen as it was,
                        // while onHandleComplete still stops the spinner.
                        if (tikuResponse.getFlag() == 0) {
                            //成功
                            fillData(tikuResponse.getData());
                        }
                    }

                    @Override
                    protected void onHandleComplete() {
                        // Runs after the request ends, so a pull-to-refresh spinner also stops
                        // when no data arrives.
                        refreshComplete();
                        super.onHandleComplete();
                    }
                });
    }


    /**
     * 对用户的权限进行判断
     * <p>
     * 根据TikuBean中AllowUse值判断使用者的做题权限<br/>
     * 0- 不允许使用<br/>
     * 其他- 允许使用<br/>
     */
    public void checkAllowUse(TikuBean tb, final TikuBean.Subject subject) {
        // Only an AllowUse of exactly 0 blocks the subject. It shows a one-button dialog whose
        // confirm just dismisses it, and then returns so no page is opened. Any other value,
        // negatives included, goes on to turnToTopic.
        if (tb.getAllowUse() == 0) {
            //不允许使用，提示没有做题权限
            new ExamDialog(this).setContent("您没有做题权限").setSingleButton().
                    setButtonClick(new ExamDialog.ButtonClick() {
                        @Override
                        public void confirm(ExamDialog examDialog) {
                            examDialog.dismiss();
                        }
                    }).show();
            return;
        }

        turnToTopic(subject, tb);
    }


    /**
     * 跳转到选项卡页面
     */
    public void turnToTopic(TikuBean.Subject subject, TikuBean tb) {
        // Passes the subject id and name, the whole TikuBean, and the bank id. The bank id is cast
        // to int because KEY_TIKUID is read back as an int extra, and the cast keeps only the low
        // 32 bits of a wider value.
        Intent intent = new Intent(this, SubjectPaperTypeActivity.class);
        intent.putExtra(SubjectPaperTypeActivity.KEY_SUBJECTID, subject.getSubjectId());
        intent.putExtra("TikuBean", tb);
        intent.putExtra("subjectName", subject.getSubjectName());
        intent.putExtra(SubjectPaperTypeActivity.KEY_TIKUID, (int) tb.getTikuId());
        startActivity(intent);
    }
}
