/*
 * Shows the outcome of a finished quiz or paper. It reads the title, ids, score and a JSON answer
 * card from the launching intent. The card is parsed into a sorted map, and its entries are listed
 * in a RecyclerView. The score line appears only in paper mode. The analysis button starts
 * TopicActivity in analysis mode, passing the same values back under the same keys, then closes
 * this screen; the left toolbar button just closes it.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.adapter.ExamResultAdapter;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 类名：考试结果
 *
 */
public class ExamResultActivity extends BaseActivity {
    /**
     * Extra key for the score, which is read as a double.
     */
    public static final String KEY_SCORE = "KEY_SCORE";
    @BindView(R.id.toolbar_left) Button mBack;
    @BindView(R.id.toolbar_right) Button mMenu;
    @BindView(R.id.result_grade_tv) TextView mResultGradeTv;
    @BindView(R.id.result_recycler_view) RecyclerView mResultView;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Read from BATCHID_ORG and passed back under that key when the analysis is opened.
     */
    private int isNet = 0;
    private int mMode = 0;
    /**
     * 题库传过来的mode，2:模考试题
     */
    private int mChapterMode =0;
    private int batchid =0,exerciseid = 0;
    String title="";
    double score = 0;
    public int mSubjectId;
    /**
     * Answer card keyed by string. TreeMap keeps keys in natural string order, so keyList and the
     * rows follow it; for example "10" sorts before "2".
     */
    TreeMap<String, AnswerCardBean> dataMap;
    /**
     * Keys of dataMap in map order; the adapter receives both this list and the map.
     */
    List<String> keyList = new ArrayList<>();

    public int mTikuId;
    @OnClick({R.id.result_analysis_btn,R.id.toolbar_left})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.result_analysis_btn:
                // Carries over the chapter mode, batch, exercise, org flag, title, subject and
                // tiku id so the analysis screen opens on the same set.
                Intent nextIntent = new Intent(this, TopicActivity.class);
                nextIntent.putExtra("MODE", TopicActivity.MODE_ANALYSIS);
                nextIntent.putExtra("CHAPTERMODE", mChapterMode);
                nextIntent.putExtra("BATCHID", batchid);
                nextIntent.putExtra("KEY_EXERCISEID", exerciseid);
                nextIntent.putExtra("BATCHID_ORG", isNet);
                nextIntent.putExtra("key_title_name", title);
                nextIntent.putExtra("key_subjectId", mSubjectId);
                nextIntent.putExtra("key_tikuId", mTikuId);
                startActivity(nextIntent);
                // Finishing after the start means pressing back from the analysis skips this
                // screen.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        ButterKnife.bind(this);
        initToolBar();
        initView();
    }
    public void initToolBar(){
        // Bounds are set to each drawable's minimum size because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing without bounds.
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        Drawable menu = getResources().getDrawable(R.mipmap.round_dot);
        menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mMenu.setCompoundDrawables(null, null, menu, null);
        // 3 dp converted to pixels with the screen density; at density 2.0 this gives 6 px.
        mTitle.setCompoundDrawablePadding((int)(3*getResources().getDisplayMetrics().density));
        mMenu.setVisibility(View.GONE);
    }


    public void initView() {

        Bundle bd = getIntent().getExtras();
        title = BundleUtil.getStringFormBundle(bd, "key_title_name");
        mMode = BundleUtil.getIntFormBundle(bd, "MODE", 0);
        isNet = BundleUtil.getIntFormBundle(bd, "BATCHID_ORG", 0);
        batchid = BundleUtil.getIntFormBundle(bd, "BATCHID");
        exerciseid = BundleUtil.getIntFormBundle(bd, "KEY_EXERCISEID");
        score = BundleUtil.getDoubleFormBundle(bd, KEY_SCORE);
        mChapterMode = BundleUtil.getIntFormBundle(bd, "CHAPTERMODE", 0);
        mSubjectId = BundleUtil.getIntFormBundle(bd, "key_subjectId");
        mTikuId = BundleUtil.getIntFormBundle(bd, "key_tikuId");
        // key_data holds the JSON card. The TypeToken keeps the generic TreeMap<String,
        // AnswerCardBean> type at runtime so Gson builds that map type.
        String dateContent = bd.getString("key_data");
        Gson gson= JsonUtil.getGson();
        Type type = new TypeToken<TreeMap<String,AnswerCardBean>>(){}.getType();
        dataMap = gson.fromJson(dateContent, type);
        // Cleared first so keyList mirrors only this map's keys.
        keyList.clear();
        for (String key: dataMap. keySet()){
            keyList.add(key);
        }
        mTitle.setText(title);
        // The score appears in red only for CHAPTERMODE_PAPER; other modes hide the line. Since
        // score is a double, 85.5 shows as 85.5 and 90 shows as 90.0.
        if (mChapterMode== TopicActivity.CHAPTERMODE_PAPER){
            mResultGradeTv.setVisibility(View.VISIBLE);
            mResultGradeTv.setText(Html.fromHtml("您这次考试的成绩是<font color='red'>"+score+"</font>分"));
        }else {
            mResultGradeTv.setVisibility(View.GONE);
        }
        mResultView.setLayoutManager(new LinearLayoutManager(this));

        mResultView.setAdapter(new ExamResultAdapter(this, keyList, dataMap));

    }

}
