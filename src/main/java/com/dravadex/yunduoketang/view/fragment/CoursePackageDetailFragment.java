/*
 * Shows a course package's description and teacher list. initView inflates the layout, binds the
 * views and sets up the X5 web view. initData then fills them from a CoursePackageBean, so it must
 * run after initView or the bound views are still null. The description is rendered as HTML in the
 * web view and the teachers appear in a vertical list, and each section is hidden when its data is
 * empty. onDestroyView releases the bindings.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.adapter.CoursePackageTeacherAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class CoursePackageDetailFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in initView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.course_detail_describe)
    X5WebView mDescribe;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.li_teacher)
    LinearLayout liTeacher;
    @BindView(R.id.li_desc)
    LinearLayout liDesc;
    CoursePackageBean cb;
    /**
     * Set only by newInstance, and used as the context for the teacher adapter.
     */
    CoursePackageDetailActivity activity;
    CoursePackageTeacherAdapter teacherAdapter;

    public static CoursePackageDetailFragment newInstance(CoursePackageDetailActivity activity) {
        CoursePackageDetailFragment fragment = new CoursePackageDetailFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_detail);
        unbinder = ButterKnife.bind(this, mContentView);
        // Returning true after loading the URL keeps link navigation inside this web view.
        mDescribe.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                webView.loadUrl(str);
                return true;
            }
        });
        mDescribe.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mDescribe.getSettings().setSupportZoom(false);
        mDescribe.getSettings().setDisplayZoomControls(false);
        // The wide viewport, overview mode and single-column layout together fit the HTML to the
        // view's width, and zoom is turned off.
        mDescribe.getSettings().setUseWideViewPort(true);
        mDescribe.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mDescribe.getSettings().setLoadWithOverviewMode(true);

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        getActivity();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    public void initData(CoursePackageBean cb) {
        // If the bean is empty the method does nothing, and the views keep whatever they showed
        // before.
        if (!CheckUtil.isEmpty(cb)) {
            this.cb = cb;
            // The title shows the description text, or a fixed placeholder string when it is null
            // or empty.
            String name = cb.getDescription();
            if (TextUtils.isEmpty(name)) {
                TextViewUtils.setText(tvName, "暂无课程包详情");
            } else {
                TextViewUtils.setText(tvName, name);
            }
            // The introduce field is preferred and description is the fallback; for example, an
            // empty introduce with a non-empty description shows the description.
            String des = "";
            if (CheckUtil.isNotEmpty(cb.getIntroduce())) {
                des = cb.getIntroduce();
            }
            if (CheckUtil.isEmpty(des) && CheckUtil.isNotEmpty(cb.getDescription())) {
                des = cb.getDescription();
            }

            if (CheckUtil.isEmpty(des)) {
                liDesc.setVisibility(View.GONE);
            } else {
                liDesc.setVisibility(View.VISIBLE);
                try {
                    mDescribe.getSettings().setDefaultFontSize(25);
                    // The text is loaded as an HTML string, and a NullPointerException from the
                    // web view is caught and only printed.
                    mDescribe.loadDataWithBaseURL("www.baidu.com", des, "text/html", "utf-8", null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            if (CheckUtil.isEmpty(cb.getTeachers())) {
                liTeacher.setVisibility(View.GONE);
            } else {
                liTeacher.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are built on each call that has teachers; the
                // divider is a one-pixel gray line between rows, and setNewData supplies the list.
                teacherAdapter = new CoursePackageTeacherAdapter(activity, R.layout.item_course_package_teacher);
                recyclerview.setLayoutManager(new LinearLayoutManager(context));
                recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(context.getResources().getColor(R.color.gray_five))
                        .size(1)
                        .build());
                recyclerview.setAdapter(teacherAdapter);
                teacherAdapter.setNewData(cb.getTeachers());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the fragment's view is destroyed.
        unbinder.unbind();
    }
}
