/*
 * Lets the user choose a course search keyword and returns it to the screen that launched this one
 * as an activity result. On create it binds the views and pre-fills the input with the last
 * keyword kept in Utils.mCoursesearchKey. It also lists the saved search history read through the
 * injected DaoSession. The keyboard search action and the cancel button both end in finishSearch,
 * which puts the word (null on cancel) under "searchWord" and closes with
 * CourseFragment.SEARCH_RESULT_CODE. Clearing history wipes the history table and rebuilds the
 * list.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.util.Utils;
import com.dravadex.yunduoketang.view.adapter.CourseSearchActAdapter;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;

import javax.inject.Inject;

/**
 * 类名：搜索课程列表
 *
 */
public class CourseSearchActivity extends BaseActivity {
    @BindView(R.id.toolbar_search_edit)
    EditText mSearchEdit;//搜索文本输入框

    @BindView(R.id.course_search_history_list)
    RecyclerView mSearchHistoryList;//搜索历史纪录

    /**
     * Set through the inject call in createComponent; initDatas and clearHistory both read it.
     */
    @Inject
    DaoSession mDaoSession;

    /**
     * The launching intent, reused as the result intent, so the caller gets its own extras back
     * along with searchWord.
     */
    private Intent mIntent;

    /**
     * Deletes every saved history row, then rebuilds the adapter from the now empty table so the
     * list empties at once.
     */
    @OnClick(R.id.course_search_clear_btn)
    void clearHistory(){
        mDaoSession.getSearchHistoryDao().deleteAll();
        initDatas();
    }

    @OnClick(R.id.toolbar_search_cancel)
    void cancelSearch(){
        finishSearch(null);
    }


    /**
     * Acts only on the search key of the input field; an empty text shows a notice and keeps the
     * screen open. True is returned for every action, so the event always counts as consumed.
     */
    @OnEditorAction(R.id.toolbar_search_edit)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event){
        if (v.getId() == R.id.toolbar_search_edit) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if ("".equals(mSearchEdit.getText().toString())) {
                    noticeError("请输入搜索内容");
                } else {
                    String word = mSearchEdit.getText().toString();
                    finishSearch(word);
                }
            }
        }
        return true;
    }

    @Override
    protected void createComponent() {
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search);
        ButterKnife.bind(this);
        mIntent = getIntent();
        mSearchEdit.requestFocus();
        // Restores the last keyword and marks the field selected only when that keyword is
        // non-empty.
        TextViewUtils.setText(mSearchEdit, Utils.mCoursesearchKey);
        mSearchEdit.setSelected(!TextUtils.isEmpty(Utils.mCoursesearchKey));
        initDatas();
    }

    /**
     * Loads all history rows in one query and installs a new adapter; runs on create and again
     * after clearHistory.
     */
    private void initDatas(){
        CourseSearchActAdapter adapter = new CourseSearchActAdapter(this, mDaoSession.getSearchHistoryDao().loadAll());
        mSearchHistoryList.setAdapter(adapter);
        mSearchHistoryList.setLayoutManager(new LinearLayoutManager(mCtx));
        mSearchHistoryList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * A null keyWord means cancel. The result code is the same either way, so only the value of
     * the extra tells a cancel from a search.
     */
    public void finishSearch(String keyWord){
        mIntent.putExtra("searchWord",keyWord);
        setResult(CourseFragment.SEARCH_RESULT_CODE,mIntent);
        hideKeyboard();
        finish();
    }
}
