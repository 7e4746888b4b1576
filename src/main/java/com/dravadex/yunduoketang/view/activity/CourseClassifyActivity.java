/*
 * Shows the course categories and returns the one the user picks to the activity that started it.
 * onCreate binds the views, keeps the launching intent and calls loadCourseSubject. That call
 * posts the school id and token to "system/queryConfigItem". A reply flag of 0 stores the data in
 * CourseManager and fills the list through noticeDataSuccess and showDatas. Any other flag or a
 * network error shows a notice. finishClassify writes the chosen ids into the kept intent and
 * finishes with CourseFragment.CLASSIFY_RESULT_CODE.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.SubjectResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.Utils;
import com.dravadex.yunduoketang.view.adapter.CourseTypeActAdapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class CourseClassifyActivity extends BaseActivity {

    /**
     * These fields are bound optionally, so each stays null when the inflated layout has no view
     * with its id.
     */
    @Nullable
    @BindView(R.id.filter_bar)
    FrameLayout filterbar;
    @Nullable
    @BindView(R.id.course_type_layout)
    FrameLayout mTypeLayout;
    @Nullable
    @BindView(R.id.course_type_list)
    RecyclerView mCourseTypeList;
    @Nullable
    @BindView(R.id.title)
    TextView title;
    @Inject
    CourseManager mCourseManager;
    @Inject
    NetManager mNetManager;
    CourseTypeActAdapter mCourseTypeAdapter;
    /**
     * The launching intent is reused as the result intent, so any extras the caller sent come back
     * with the chosen ids.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_classify);
        ButterKnife.bind(this);
        title.setText(R.string.course_type);
        mIntent = getIntent();
        // The adapter exists before the request starts, so the success path can fill it.
        mCourseTypeAdapter = new CourseTypeActAdapter(this);
        loadCourseSubject();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_back)
    void finishAct(){
        finish();
    }
    /**
     * 获取配置信息
     */
    public void loadCourseSubject() {
        // This dialog is dismissed on a refusal, in onHandleError and at the end of showDatas.
        getIProgressDialog().show();
        JsonObject jsonObject = BasicBean.newInstance(mCtx);
        // BasicBean supplies the base request object; the school id and token come from the saved
        // Setting.
        jsonObject.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());
        jsonObject.addProperty("token", Setting.getInstance(mCtx).getToken());
        // NO_CACHE makes every call go to the server, so the list always reflects the current
        // configuration.
        mNetManager.getApiData("system/queryConfigItem", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> data) {
                SubjectResponse classifyResponse = JsonUtil.json2Bean(data.body(), new TypeToken<SubjectResponse>() {});
                // Only flag 0 counts as success; any other value shows the server's msg text.
                int flag = classifyResponse.getFlag();
                if (0 == flag) {
                    // The response is stored in CourseManager before the list is built from its
                    // data.
                    mCourseManager.writeData(classifyResponse);
                    noticeDataSuccess(classifyResponse);
                } else {
                    noticeError(classifyResponse.getMsg());
                    getIProgressDialog().dismiss();
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                noticeError("网络错误");
                getIProgressDialog().dismiss();
            }
        });
    }

    private void noticeDataSuccess(SubjectResponse classifyResponse) {
        // An empty response returns here without touching the list.
        if (CheckUtil.isEmpty(classifyResponse)) return;
        // CourseManager turns the raw data list into CourseTypeBean rows for the adapter.
        ArrayList<CourseTypeBean> data = mCourseManager.getTypeData(classifyResponse.getData());
        mCourseTypeAdapter.setData(data);
        showDatas(mCourseTypeAdapter);
    }

    /**
     * 展示数据
     */
    public void showDatas(CourseTypeActAdapter mCourseTypeAdapter) {
        mCourseTypeList.setAdapter(mCourseTypeAdapter);
        mCourseTypeList.setLayoutManager(new LinearLayoutManager(this));
        mCourseTypeList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter supplies the paint, visibility and margin of every divider, so divider looks
        // follow the adapter's rows.
        mCourseTypeList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paintProvider(mCourseTypeAdapter)
                .visibilityProvider(mCourseTypeAdapter)
                .marginProvider(mCourseTypeAdapter)
                .build());
        // The shared Utils.mCourseTypeBean is passed to the adapter's clearCheck before the dialog
        // closes.
        mCourseTypeAdapter.clearCheck(Utils.mCourseTypeBean);
        getIProgressDialog().dismiss();
    }

    public void finishClassify(CourseTypeBean bean) {
        // -1 marks no category; a null bean returns -1 for both ids. For example, a bean with
        // parentId 3 and id 12 returns classifyItemOneId 3 and classifyItemSecondId 12.
        long id = -1L;
        long parentId = -1L;
        if (bean != null) {
            id = bean.getId();
            parentId = bean.getParentId();
        }
        mIntent.putExtra("classifyItemOneId", parentId);
        mIntent.putExtra("classifyItemSecondId", id);
        // The result code comes from CourseFragment, which is how that caller recognises this
        // result.
        setResult(CourseFragment.CLASSIFY_RESULT_CODE, mIntent);
        finish();
    }
}
