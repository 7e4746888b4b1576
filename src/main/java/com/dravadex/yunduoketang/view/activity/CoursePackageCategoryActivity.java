/*
 * Shows a two-pane picker of course-package categories and hands the chosen category code back to
 * the screen that opened it. initView sets up both lists and calls getTypeList, which loads the
 * top level from the server, puts an extra entry in front and selects the first server category so
 * the right pane shows its children. Tapping a left row either returns at once (when its id is -1)
 * or refills the right pane through initRightRV. In the right pane, tapping a title or pressing a
 * sub-level chip returns through backPrePage, which puts "categoryCode" on the launching intent
 * and finishes with CoursePackageActivity.RESULT_CODE.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.CategoryResponse;
import com.dravadex.yunduoketang.net.response.bean.CategoryBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.widget.LinesRadioGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 课程包分类选择页面
 *
 */

public class CoursePackageCategoryActivity extends BaseActivity {
    /**
     * Passed to QuickAdapter to choose the binding branch in convert: TYPE_LV1 for rows in the
     * left pane, TYPE_LV2 for rows in the right pane.
     */
    private static final int TYPE_LV1 = 1000;
    private static final int TYPE_LV2 = 1002;


    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;


    @BindView(R.id.rv_left)
    RecyclerView rv_left;

    @BindView(R.id.rv_right)
    RecyclerView rv_right;

    QuickAdapter leftAdapter;

    QuickAdapter rightAdapter;

    /**
     * Top-level categories as shown in the left pane. It is replaced by the server list, then the
     * entry from createALLCategoryBean is inserted at index 0, so server categories start at index
     * 1.
     */
    List<CategoryBean> data = new ArrayList<>();


    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_package_type);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        // Fills the @Inject fields mDaoSession and mNetManager through the application's
        // component.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        mTitle.setText(R.string.coursepackage);
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws a drawable using the bounds it already has, so they are set
        // here to its minimum size or the back icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        rv_left.setLayoutManager(new LinearLayoutManager(mCtx));
        rv_left.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Each list gets a divider of size 1 in gray_five between rows.
        rv_left.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx).
                color(mCtx.getResources().getColor(R.color.gray_five)).
                size(1).build());
        rv_right.setLayoutManager(new LinearLayoutManager(mCtx));
        rv_right.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_right.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx).
                color(mCtx.getResources().getColor(R.color.gray_five)).
                size(1).build());
        leftAdapter = new QuickAdapter(R.layout.item_category_lv1,TYPE_LV1);
        rv_left.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                CategoryBean cb = leftAdapter.getItem(position);
                // A row whose id is -1 is returned to the caller straight away instead of showing
                // sub-levels.
                if (cb.getId() == -1) {
                    backPrePage(cb);
                }else{
                    // The highlight moves first, which rebinds every left row, and then the right
                    // pane is refilled with this category's children.
                    leftAdapter.setSelectPosition(position);
                    initRightRV(cb.getNextLeve());
                }
            }
        });

        rightAdapter = new QuickAdapter(R.layout.item_category_lv2,TYPE_LV2);
        rv_right.setAdapter(rightAdapter);

        getTypeList();
    }

    /**
     * With a null or empty list the right pane is hidden and emptyView is shown. The right adapter
     * keeps its previous rows, but they stay hidden until a non-empty list arrives.
     */
    private void initRightRV(ArrayList<CategoryBean> list){
        if (CheckUtil.isNotEmpty(list)) {
            rightAdapter.setNewData(list);
            rv_right.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            rv_right.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }



    private void getTypeList() {
        JsonObject params = BasicBean.newInstance(mCtx);
        // The request carries the saved token and schoolId on top of the fields from
        // BasicBean.newInstance.
        params.addProperty("token",Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        mNetManager.getApiDataFirstNet("coursePackage/queryCategory",params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> responses) {
                CategoryResponse response = JsonUtil.json2Bean(responses.body(), new TypeToken<CategoryResponse>() {
                });
                // A flag of 0 means success; any other value shows the server's message through
                // noticeError and leaves both panes as they were.
                if (response.getFlag() == 0){
                    data = response.getData();
                    // Inserting at index 0 shifts the server items by one. For example, 3 server
                    // categories give a size of 4, and index 1 is the first server category.
                    data.add(0,CategoryBean.createALLCategoryBean());
                    leftAdapter.setNewData(data);
                    // select the first real category, after the "all" entry
                    if (data.size() > 1) {
                        leftAdapter.setSelectPosition(1);
                        CategoryBean cb = leftAdapter.getItem(1);
                        initRightRV(cb.getNextLeve());
                    }
                }else{
                    noticeError(response.getMsg());
                }
            }
        });
    }

    /**
     * One adapter class serves both panes. type picks the row binding, and selectPosition only
     * affects TYPE_LV1 rows, where it starts as 0.
     */
    public class QuickAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder>{
        int selectPosition = 0;
        int type;

        public QuickAdapter(@LayoutRes int layoutResId,int type) {
            super(layoutResId);
            this.type = type;
        }

        /**
         * notifyDataSetChanged rebinds all rows, so both the old and the new highlighted row are
         * redrawn.
         */
        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            notifyDataSetChanged();
        }



        @Override
        protected void convert(BaseViewHolder helper, final CategoryBean item) {
            switch (type){
                case TYPE_LV1:
                    helper.setText(R.id.tv_title,item.getName());
                    // The row at the selected layout position gets a white background and every
                    // other row gets category_bg_color.
                    if (selectPosition == helper.getLayoutPosition()) {
                        helper.setBackgroundRes(R.id.tv_title,R.color.white);
                    }else{
                        helper.setBackgroundRes(R.id.tv_title,R.color.category_bg_color);
                    }
                    break;
                case TYPE_LV2:
                    TextView tv_title = helper.getView(R.id.tv_title);
                    TextViewUtils.setText(tv_title, item.getName());
                    LinesRadioGroup item_course_type_gird = helper.getView(R.id.item_course_type_gird);
                    final ArrayList<CategoryBean> nextLeve  = item.getNextLeve();
                    // Rows are recycled, so chips left from an earlier item must be removed or
                    // they would pile up on each rebind.
                    item_course_type_gird.removeAllViews();
                    if (CheckUtil.isNotEmpty(nextLeve)) {
                        FlexboxLayout.LayoutParams layoutParams;
                        // Chip height is 30dp converted with the screen density. At density 2 this
                        // is 60px, margin is 4px and the bottom margin 6*margin is 24px.
                        layoutParams = new FlexboxLayout.LayoutParams(
                                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                (int)(30 * mCtx.getResources().getDisplayMetrics().density));
                        int margin = (int)(2 * mCtx.getResources().getDisplayMetrics().density);
                        layoutParams.setMargins(margin, margin, margin, 6*margin);
                        for(int i = 0; i < nextLeve.size(); i++) {
                            // The loop index is copied into a final local so each listener refers
                            // to its own child.
                            final int position = i;
                            RadioButton radioButton = new RadioButton(mCtx);
                            radioButton.setButtonDrawable(R.drawable.radio_button_style);
                            radioButton.setBackgroundResource(R.drawable.radio_type_bg);
                            radioButton.setText(nextLeve.get(i).getName());
                            radioButton.setSingleLine();
                            radioButton.setEllipsize(TextUtils.TruncateAt.END);
                            radioButton.setTextSize(12);
                            radioButton.setTag(nextLeve.get(i));
                            item_course_type_gird.addView(radioButton, layoutParams);
                            // The listener returns true for every touch event, so the chip's
                            // normal check and click handling never runs. Returning happens on
                            // ACTION_DOWN, as soon as the finger lands.
                            radioButton.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            backPrePage(nextLeve.get(position));
                                            break;
                                        default:
                                            break;
                                    }
                                    return true;
                                }
                            });
                        }
                    }
                     // Tapping a second-level title returns that category itself instead of one of
                     // its children.
                     tv_title.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             backPrePage(item);
                         }
                     });
                    break;
                default:
                    break;
            }
        }
    }

    private void backPrePage(CategoryBean item){
        // The intent that started this activity is reused as the result and gets categoryCode
        // added. setResult has to come before finish so the caller receives it.
        Intent intent = getIntent();
        intent.putExtra("categoryCode",item.getCode());
        setResult(CoursePackageActivity.RESULT_CODE,intent);
        finish();
    }
}
