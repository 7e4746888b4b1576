/*
 * Shows the list of course packages for one category, sorted by the option picked in a popup.
 * initView sets the title, list and tabs, then calls getOnlineData, which posts the category, sort
 * key, token and school id and fills the list with the on-sale packages it gets back. Tab 0 opens
 * CoursePackageCategoryActivity for a result, and that result refetches with the new categoryCode.
 * Tab 1 opens CourseOrderPopup; picking an entry stores it in orderTypeBean, renames tab 1 and
 * refetches. Pull-to-refresh repeats the request.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.yunduoketang.view.bean.TabEntity;
import com.dravadex.yunduoketang.view.popup.CourseOrderPopup;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import razerdp.basepopup.BasePopupWindow;

public class CoursePackageActivity extends BaseActivity {



    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Set in createComponent together with mNetManager. initView reads it for the title, so
     * injection must be done before onCreate reaches initView.
     */
    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    HomeCourseFooterAdapter footAdapter;


    @BindView(R.id.commontablayout)
    CommonTabLayout commontablayout;
    CourseOrderPopup courseOrderPopup;
    /**
     * Holds two entries once initTab has run: index 0 is the category tab and index 1 the sort
     * tab. initTabByOrderTypeBean reads index 1 directly, so it needs initTab to have filled the
     * list first.
     */
    ArrayList<CustomTabEntity> mTabEntities=new ArrayList<>();
    /**
     * The sort entry last applied from the popup; getOnlineData sends its order key as orderBy
     * when the key is not empty.
     */
    CourseOrderPopup.OrderTypeBean orderTypeBean;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    /**
     * Taken from the launching intent and replaced by the picker's result; when it is empty the
     * request leaves the category filter out.
     */
    String categoryCode;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The category picker must finish with RESULT_CODE and put the chosen code under
     * KEY_CATEGORYCODE, otherwise onActivityResult ignores it.
     */
    public  static final int REQUEST_CODE=1000;
    public  static final int RESULT_CODE=1001;
    public  static final String KEY_CATEGORYCODE="categoryCode";
    @Inject
    NetManager mNetManager;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_package);
        ButterKnife.bind(this);
        initView();
    }



    /**
     * Builds the popup on first use and returns the same instance afterwards, so its entries and
     * listeners are set up only once.
     */
    public CourseOrderPopup getCourseOrderPopup() {
        if(CheckUtil.isEmpty(courseOrderPopup)){
            courseOrderPopup  = new CourseOrderPopup(this,new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Resets the arrows and colour before renaming tab 1, because the reset
                    // rebuilds the tabs; then it refetches with the new sort key.
                    initTabByPosition(POSITION_DEFAULT,false);
                    initTabByOrderTypeBean(position);
                    getOnlineData();
                }
            });
            // Closing the popup without a choice also resets the tab state, so tab 1 stops showing
            // the up arrow.
            courseOrderPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener(){

                @Override
                public void onDismiss() {
                    initTabByPosition(POSITION_DEFAULT,false);
                }
            });
        }
        return courseOrderPopup ;
    }
    /**
     * Stores the chosen popup entry and copies its title onto tab 1. The tab layout shows the new
     * title only on its next setTabData, which initTabByPosition does.
     */
    private void initTabByOrderTypeBean(int position) {
        orderTypeBean= getCourseOrderPopup().getDatas().get(position);
        TabEntity ce=  (TabEntity)mTabEntities.get(1);
        ce.setTitle(orderTypeBean.getTitle());
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    private void initView() {
        mTitle.setText(R.string.coursepackage);
        categoryCode= BundleUtil.getStringFormBundle(getIntent().getExtras(),KEY_CATEGORYCODE);
        // Reads the header menu entries in ascending Sequence order, so when several entries
        // match, the one with the lowest sequence names the page.
        List<MenuBarBean> headers = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("head"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        // use the name configured for this page in the header menu, if any
        if (CheckUtil.isNotEmpty(headers)) {
            for (MenuBarBean h : headers) {
                // Only the first entry with page code 7 is used. If there are no headers or none
                // match, the R.string.coursepackage title set above stays.
                if (h.getPageCode() == 7) {
                    TextViewUtils.setText(mTitle, h.getName());
                    break;
                }
            }
        }
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size first or the icon would not show.
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        footAdapter = new HomeCourseFooterAdapter(this, R.layout.item_home_footer_course, R.layout.item_home_title,
                new ArrayList<>());
        recyclerview.setAdapter(footAdapter);
        commontablayout.setVisibility(View.VISIBLE);
        // One request returns the whole list, so only pull-to-refresh is enabled.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOnlineData();
            }
        });
        footAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each adapter item wraps one package in its t field; the package id goes to the
                // detail screen as classPackageId.
                CoursePackageBeanSection cs=(CoursePackageBeanSection) adapter.getItem(position);
                CoursePackageBean cpb=cs.t;
                Intent intent = new Intent(mCtx, CoursePackageDetailActivity.class);
                intent.putExtra("classPackageId", cpb.getId());
                mCtx.startActivity(intent);
            }
        });
        initTab();
        getOnlineData();
    }
    public void refreshComplete() {
        swipeToLoadLayout.setRefreshing(false);
    }
    /**
     * Called on start, on refresh, after a sort choice and after a category result. Each call
     * rebuilds the parameters from the current categoryCode and orderTypeBean, so the latest
     * choices always apply.
     */
    private void getOnlineData() {
        JsonObject params = BasicBean.newInstance(mCtx);

        if (CheckUtil.isNotEmpty(categoryCode))
            params.addProperty("categoryCode", categoryCode);
        if (CheckUtil.isNotEmpty(orderTypeBean) && CheckUtil.isNotEmpty(orderTypeBean.getOrderKey())){
            params.addProperty("orderBy", orderTypeBean.getOrderKey());
        }


        // Token and school id are read fresh from Setting on every request.
        params.addProperty("token", Setting.getInstance(mCtx).getToken());
        params.addProperty("schoolId",Setting.getInstance(mCtx).getSchoolId());




        mNetManager.getApiData("coursePackage/queryClassPackage", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<CoursePackageBean> response = JsonUtil
                                .json2Bean(stringResponse.body(),
                                        new TypeToken<YunduoApiListResult<CoursePackageBean>>() {
                                        });
                        // Flag 0 is handled as success; any other flag passes the server message
                        // to noticeError and leaves the list as it was.
                        if (response.getFlag() == 0) {
                            List<CoursePackageBean> data = response.getData();
                            List<CoursePackageBeanSection> footerlist = new ArrayList<>();
                            // Only packages that pass removeUnValidData become rows, so the empty
                            // view depends on the filtered count, not the raw response size.
                            for (CoursePackageBean cb:removeUnValidData(data))
                                footerlist.add(new CoursePackageBeanSection(cb));
                            footAdapter.setNewData(footerlist);
                            // The list and the empty hint are toggled against each other, so only
                            // one of them is visible.
                            if (CheckUtil.isNotEmpty(footerlist)) {
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                showEmptyHintView();
                                recyclerview.setVisibility(View.GONE);
                            }
                            // Returns to the top so a re-sorted or re-filtered list starts from
                            // its first row.
                            recyclerview.scrollToPosition(0);

                        } else {
                            noticeError(response.getMsg());
                        }
                    }


                    @Override
                    protected void onHandleComplete() {
                        super.onHandleComplete();
                        // Stops the pull-to-refresh spinner once the subscriber reports
                        // completion.
                        refreshComplete();
                    }


                });

    }
    /**
     * Keeps only packages whose publish status maps to CLASS_ON_SALE. For example, three packages
     * with one on sale give a one-element list. A null or empty input gives an empty list.
     */
    private ArrayList<CoursePackageBean> removeUnValidData(List<CoursePackageBean> data){
        ArrayList<CoursePackageBean> resultData = new ArrayList<>();
        if(CheckUtil.isNotEmpty(data)){
            for(CoursePackageBean cb:data){
                PublishStatusEnum pe = PublishStatusEnum.getTypeEnumByName(cb.getPublishStatus());
                if(pe==PublishStatusEnum.CLASS_ON_SALE){
                    resultData.add(cb);
                }
            }
        }
        return resultData;

    }
    /**
     * Puts a fixed hint text into the empty view and shows it.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild hintBuild = new SimplifySpanBuild();
        hintBuild.append(new SpecialTextUnit("此类别下无课程包."));
        emptyView.setHintContent(hintBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the two tab entries, installs the tab listener and draws the tabs with nothing
     * highlighted. It appends to mTabEntities, so it runs once, from initView.
     */
    private void initTab() {
        String tab2Title=StringUtils.getStringByKey(this,R.string.order_type);
        if(CheckUtil.isNotEmpty(orderTypeBean)){
            tab2Title=orderTypeBean.getTitle();
        }
        String[] mTitles = {StringUtils.getStringByKey(this,R.string.order_all_subject), tab2Title};
        int[] mIconUnselectIds = {
                R.mipmap.arrow_down,R.mipmap.arrow_down};
        int[] mIconSelectIds = {
                R.mipmap.arrow_down,R.mipmap.arrow_down};
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Applies popup entry 0 at once. This replaces the default tab 1 title and sets
        // orderTypeBean, so the first request already carries that entry's sort key.
        initTabByOrderTypeBean(0);
        commontablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 always opens the category picker. Tab 1 highlights itself and shows the
                // sort popup.
                switch (position){
                    case 0:
                        Intent intent =new Intent(CoursePackageActivity.this, CoursePackageCategoryActivity.class);
                        startActivityForResult(intent,REQUEST_CODE);
                        break;
                    case 1:
                        initTabByPosition(position,true);
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {
                switch (position){
                    case 0:
                        Intent intent =new Intent(CoursePackageActivity.this, CoursePackageCategoryActivity.class);
                        startActivityForResult(intent,REQUEST_CODE);
                        break;
                    case 1:
                        initTabByPosition(position,true);
                        break;
                }
            }

        });
        // Starts with no tab marked: both arrows point down and the neutral colour is used.
        initTabByPosition(POSITION_DEFAULT,false);

    }
    /**
     * An index that matches no tab, used to clear the highlight.
     */
    private static final int POSITION_DEFAULT = -1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's RESULT_CODE counts, so backing out of the picker keeps the current
        // category and skips the refetch.
        if(requestCode==REQUEST_CODE&&resultCode==RESULT_CODE) {
            categoryCode = data.getStringExtra(KEY_CATEGORYCODE);
            getOnlineData();
        }
    }
    /**
     * Gives the tab at position the up arrow and every other tab the down arrow. For example,
     * position 1 uses blue selected text and turns only tab 1's arrow up; POSITION_DEFAULT turns
     * all arrows down and uses R.color.chat_name_other_people.
     */
    private void initTabByPosition(int position,boolean showPopup) {
        if(position==POSITION_DEFAULT){
            commontablayout.setTextSelectColor(CommonUtil.getColor(R.color.chat_name_other_people));
        }else{
            commontablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        }
        for (int i = 0; i < mTabEntities.size(); i++) {
            TabEntity te=(TabEntity)mTabEntities.get(i);
            if(i==position){
                te.setSelectedIcon(R.mipmap.arrow_up) ;
            }else {
                te.setSelectedIcon(R.mipmap.arrow_down) ;
            }
        }
        // Rebuilds the tabs from the edited entities, which also shows any title changed by
        // initTabByOrderTypeBean.
        commontablayout.setTabData(mTabEntities);
        if(showPopup){
            // The popup is anchored to the tab layout.
            getCourseOrderPopup().showPopupWindow(commontablayout);
        }
    }
}
