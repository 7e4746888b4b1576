/*
 * Builds the home screen as one scrolling grid, with the list of course sections in the middle. A
 * header view holds the banner and a paged grid of tabs, and one shared footer view holds the
 * recommended-package list and the teacher grid. The presenter fetches page data on first
 * visibility, on pull-to-refresh and on school-change events, and the result is passed to setData.
 * setData fills the sections, tabs and footer first and the banner second, then scrolls back to
 * the top. Clicks on sections, tabs, banners and footer items either start an activity directly or
 * are handed back to the presenter.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.dravadex.yunduoketang.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Utils;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.TeacherListActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.adapter.HomeCourseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeTeacherAdapter;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.dialog.ChoseSchoolDialog;
import com.dravadex.yunduoketang.view.event.HomeSchoolChangEvent;
import com.dravadex.yunduoketang.view.fragment.component.HomeComponent;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;
import com.dravadex.yunduoketang.view.widget.pageRecyclerView.PageIndicatorView;
import com.dravadex.yunduoketang.view.widget.pageRecyclerView.PageRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    /**
     * The school picker in the toolbar; setSchoolData sets its text and setNoSchool hides it.
     */
    @BindView(R.id.toolbar_chose_school)
    Button mChoseSchoolBtn;
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    @Inject
    HomePresenter mHomePresenter;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private final String TAG = getClass().getSimpleName();
    //首页课程列表适配器
    private HomeCourseAdapter mHomeCourseAdapter;

    /**
     * The header row of the course adapter; the banner and the tab container li_page live inside
     * it rather than in the fragment layout.
     */
    private View mHeadView;
    private Banner banner;//轮播图控件
    private static final float TOP_IMAGE_SCALE = 0.5f;// 默认轮播图比例
    private Button mAnswer;
    private Button mDatabase;
    private Button mCourse;
    private Button mOpenCourse;
    private RecyclerView rv_foot;
    private RecyclerView rv_teacher;
    /**
     * A single footer view shared by the package list rv_foot and the teacher grid rv_teacher, so
     * both sections scroll below the courses.
     */
    private View footerView;
    /**
     * Created lazily on the first tap and reused afterwards, so SCHOOLS_CHANGED events can update
     * the same open instance.
     */
    private ChoseSchoolDialog dialog;
    private Runnable mPalyRunnable;
    public MainActivity mMainActivity;
    /**
     * Stores content under the argument key "course".
     */
    public static HomeFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("course", content);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    HomeComponent mHomeComponent;
    /**
     * A separate copy of the banner list, used by the click listener so a position maps to the
     * entry shown at the time setTopDatas ran.
     */
    private List<CycleBean> saveUrls = new ArrayList<>();
    private LinearLayout li_page;

    @OnClick(R.id.toolbar_chose_school)
    void showSchools() {
        // The picker opens only when at least two schools are stored; with zero or one school, a
        // tap does nothing.
        if (mDaoSession.getSchoolDao().loadAll() != null && mDaoSession.getSchoolDao().loadAll().size() >= 2) {
            if (dialog == null) {
                dialog = new ChoseSchoolDialog(((MainActivity) getActivity()));
            }
            dialog.show();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and bound before any @BindView field is touched. mDaoSession and
        // mHomePresenter must already be injected by onCreateComponent, because they are read
        // here.
        setContentView(R.layout.fragment_homepage);
        ButterKnife.bind(this, mContentView);
        mMainActivity = (MainActivity) getActivity();
        // The toolbar title takes the short name of the first stored company row and stays
        // unchanged if there is none.
        if (CheckUtil.isNotEmpty(mDaoSession.getCompanyDao().loadAll())) {
            mTitle.setText(mDaoSession.getCompanyDao().loadAll().get(0).getCompanyNameShort());
        }
        //是否开通会员
        boolean showVip = true;
        // Member courses are shown by default. Only a stored config whose serviceMember equals 1
        // keeps them; a value of 0 or null turns them off.
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(syslist)) {
            if (Integer.valueOf(1).equals(syslist.get(0).getServiceMember())) {
                showVip = true;
            } else {
                showVip = false;
            }
        }
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Two columns, so course items sit side by side under their full-width section titles.
        mCourseList.setLayoutManager(new GridLayoutManager(getContext(),2));

        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.view_home_header, null);
        banner = mHeadView.findViewById(R.id.banner);
        mHomeCourseAdapter = new HomeCourseAdapter(getActivity(),showVip,
                R.layout.item_home_course, R.layout.item_home_title, new ArrayList<>());
        // The header must be attached before the adapter is set, so that it is position 0 of the
        // list.
        mHomeCourseAdapter.addHeaderView(mHeadView);
        mCourseList.setAdapter(mHomeCourseAdapter);
        //Tab页
        li_page = mHeadView.findViewById(R.id.li_page);
        footerView = View.inflate(getActivity(), R.layout.view_home_footer, null);
        rv_teacher = footerView.findViewById(R.id.rv_teacher);
        rv_teacher.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_teacher.setLayoutManager(new GridLayoutManager(getContext(),2));
        rv_foot = footerView.findViewById(R.id.rv_foot);
        rv_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_foot.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only pull-to-refresh is used; paging is off, because the whole page comes back in one
        // response.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //请求在线数据并保持数据的更新
                mHomePresenter.getOnlineData();
            }
        });
        // Data is loaded before registering for events. Registration has to be undone in
        // onDestroy, or EventBus keeps a reference to the destroyed fragment.
        initData();
        EventBus.getDefault().register(this);
    }

    public void initData() {

        mHomePresenter.initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeSchoolChangEvent event) {
        // SCHOOL_CHANGED means the current school changed, so the page is reloaded from the top.
        // SCHOOLS_CHANGED means the list of schools changed, so only an existing dialog and the
        // toolbar school are updated.
        if (event.getFlag() == Common.SCHOOL_CHANGED.intValue()) {
            refresh();
            mHomePresenter.initSchool();
        } else if (event.getFlag() == Common.SCHOOLS_CHANGED.intValue()) {
            if(dialog != null){
                dialog.schoolChange();
            }
            mHomePresenter.initSchool();
        }
    }

    @Override
    protected void setListener() {
        mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section headers are items in the adapter too; only non-header rows carry a
                // CourseBean and open the course detail.
                CourseBeanSection cs = (CourseBeanSection) adapter.getItem(position);
                if (!cs.isHeader) {
                    CourseBean cb = cs.t;
                    Intent intent = new Intent(getActivity(), MeetCourseDetailActivity.class);
                    intent.putExtra("COURSE_ID", cb.getClassTypeId());
                    getActivity().startActivity(intent);
                }

            }
        });

        mHomeCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_home_title_more) {

                    CourseBeanSection cs = (CourseBeanSection) mHomeCourseAdapter.getItem(position);
                   // The "more" link on the member-course section goes to the member area. Any
                   // other section first clears the shared static course type and search key, so
                   // the course list opens unfiltered.
                   if (cs.header.equalsIgnoreCase("会员课")) {
                       Intent intent = new Intent(context, VipAreaMoreActivity.class);
                       startActivity(intent);
                   } else {
                       Utils.mCourseTypeBean = null;
                       Utils.mCoursesearchKey = null;
                       mHomePresenter.jumpCourseListPart();
                   }
                }
            }
        });
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // The online data is fetched the first time the page becomes visible, not when the view is
        // created.
        if (isFirstUserVisible) {
            //第一次可见时刷新
            refresh();
        }
    }

    @Override
    public void onUserVisible() {

        // The banner auto-plays only while the page is visible; onUserInvisible stops it again.
        if (CheckUtil.isNotEmpty(banner)) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        // The first hiding is handled like any later one: the spinner is stopped and the banner is
        // paused.
        onUserInvisible();
    }

    @Override
    public void onUserInvisible() {
        refreshComplete();
        if (CheckUtil.isNotEmpty(banner)) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released before unregistering from events.
        mHomePresenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    private void refresh() {

        // Scrolling to the top first means the refreshed content is seen from the start.
        mCourseList.scrollToPosition(0);

        mHomePresenter.getOnlineData();
    }

    public void refreshComplete() {
        // The refresh spinner is cleared whether the fetch succeeded or not, as long as the layout
        // exists.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        // A subcomponent is built from the hosting MainActivity's component with a HomeModule
        // bound to this fragment. Its inject call fills mHomePresenter and mDaoSession, so this
        // must run before initView uses them.
        mHomeComponent = ((MainActivity) getActivity()).getComponent().plus(new HomeModule(HomeFragment.this));
        mHomeComponent.inject(HomeFragment.this);
    }


    private ArrayList<CoursePackageBean> removeUnValidData(List<CoursePackageBean> data) {
        // Keeps only the packages whose publish status maps to CLASS_ON_SALE and returns an empty
        // list for null or empty input.
        ArrayList<CoursePackageBean> resultData = new ArrayList<>();
        if (CheckUtil.isNotEmpty(data)) {
            for (CoursePackageBean cb : data) {
                PublishStatusEnum pe = PublishStatusEnum.getTypeEnumByName(cb.getPublishStatus());
                if (pe == PublishStatusEnum.CLASS_ON_SALE) {
                    resultData.add(cb);
                }
            }
        }
        return resultData;
    }

    /**
     * 向适配器中填充课程数据
     *
     * @param data 首页数据
     */
    private void setCourseDatas(MainPageBean data) {
        //获取TAB
        List<MenuBarBean> headers = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("head")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        // The tabs are menu bars with page type "head", sorted by sequence ascending. The first
        // config row, or null if none is stored, is passed to the presenter for both the tab
        // conversion and the course sections.
        List<SysConfigService> sysList = mDaoSession.getSysConfigServiceDao().loadAll();
        SysConfigService ss = null;
        if (CheckUtil.isNotEmpty(sysList)) {
            ss = sysList.get(0);
        }

        List<HomeTopTabBean> homeTopTabBeans = mHomePresenter.convertTabList(headers, ss);
        checkTabShow(homeTopTabBeans);
        //课程list
        List<CourseBeanSection> list = mHomePresenter.getSectionList(data,ss);
        // setNewData replaces all course sections. The footers are then removed, so repeated loads
        // do not stack copies of footerView.
        mHomeCourseAdapter.setNewData(list);
        mHomeCourseAdapter.removeAllFooterView();
        //推荐课程包
        ArrayList<CoursePackageBean> recomClassPackage = data.getRecomClassPackage();
        ArrayList<TeacherBean> teachers = data.getTeachers();

        // An empty package list hides rv_foot but still lets the teacher section add the footer.
        if(CheckUtil.isNotEmpty(recomClassPackage)){
            rv_foot.setVisibility(View.VISIBLE);
            showCoursePackageSection(recomClassPackage);
        }
        else
        {
            rv_foot.setVisibility(View.GONE);
        }
        if(CheckUtil.isNotEmpty(teachers)){
            // Removing the footer again before showTeachersSection keeps footerView attached once
            // when both sections are present, since each section adds it. If neither list has
            // items, no footer is shown.
            mHomeCourseAdapter.removeAllFooterView();
            showTeachersSection(teachers);
        }
    }

    public void checkTabShow(List<HomeTopTabBean> tabLists) {
        // An empty or null tab list hides the whole tab area instead of showing an empty pager.
        if (CheckUtil.isNotEmpty(tabLists)) {
            li_page.setVisibility(View.VISIBLE);
            initPageRecyclerView(tabLists);
        } else {
            li_page.setVisibility(View.GONE);
        }
    }

    private void showCoursePackageSection(ArrayList<CoursePackageBean> coursePackage){
        // The packages are wrapped as sections, with one header row titled "推荐课程包" first. A list
        // of three packages therefore gives four adapter items.
        mHomeCourseAdapter.addFooterView(footerView);
        List<CoursePackageBeanSection> footerlist = new ArrayList<>();
        footerlist.add(new CoursePackageBeanSection(true, "推荐课程包"));
        for (CoursePackageBean cb : coursePackage) {
            footerlist.add(new CoursePackageBeanSection(cb));
        }

        HomeCourseFooterAdapter footAdapter = new HomeCourseFooterAdapter(getActivity(),
                R.layout.item_home_footer_course, R.layout.item_home_title, footerlist);
        rv_foot.setAdapter(footAdapter);

        footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_home_title_more) {
                        // The "more" link on the package header opens the full package list.
                        startActivity(new Intent(context, CoursePackageActivity.class));
                }
            }
        });

        footAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageBeanSection cs = (CoursePackageBeanSection) adapter.getItem(position);
                // The header row is skipped; a package row passes its id as "classPackageId".
                if (!cs.isHeader) {
                    CoursePackageBean cpb = cs.t;
                    Intent intent = new Intent(getActivity(), CoursePackageDetailActivity.class);
                    intent.putExtra("classPackageId",cpb.getId());
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    private void showTeachersSection(ArrayList<TeacherBean> teachers){
        mHomeCourseAdapter.addFooterView(footerView);
        List<HomeTeacherBeanSection> footerlist = new ArrayList<>();
        // The header row has no index. Teachers are numbered from 1 in list order, so the third
        // teacher gets 3.
        footerlist.add(new HomeTeacherBeanSection(true, "名师"));
        int i = 1;
        for (TeacherBean cb : teachers) {
            footerlist.add(new HomeTeacherBeanSection(cb,i++));
        }

        HomeTeacherAdapter footAdapter = new HomeTeacherAdapter(getActivity(),
                 footerlist);
        rv_teacher.setAdapter(footAdapter);

        footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_home_title_more) {
                    // The "more" link on the teacher header opens the teacher list.
                    startActivity(new Intent(context, TeacherListActivity.class));
                }
            }
        });
    }

    /**
     * 首页轮播图
     *
     * @param urls 轮播图url组
     */
    private void setTopDatas(ArrayList<CycleBean> urls) {

        // 如果请求运营推荐轮播图为空则隐藏轮播图控件
        if (CheckUtil.isEmpty(urls)) {
            // With no banner entries the banner is hidden and left unconfigured, so saveUrls keeps
            // its earlier contents.
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            // The snapshot is taken before start, so clicks read the same entries that the banner
            // displays.
            saveUrls = deepCopyList(urls);
            setLayoutParams(banner);
            banner.setImages(urls)
                    .setBannerStyle(1)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // FIT_XY stretches each image to the banner's size, which
                            // setLayoutParams has just derived from the screen width.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // Each banner item is a CycleBean, and only its picture URL is loaded;
                            // the default image is shown while it loads and when it fails.
                            GlideApp.with(context).load(((CycleBean) path).getPicUrl()).error(R.mipmap.img_default)
                                    .placeholder(R.mipmap.img_default)
                                    .into(imageView);
                        }
                    })
                    .start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes the snapshot, and the presenter decides where the
                    // entry leads.
                    CycleBean cb = saveUrls.get(position);
                    mHomePresenter.selectBannerJump(cb);
                }
            });
        }
    }

    /**
     * 根据屏幕宽度设置轮播图的高度
     *
     * @param banner 轮播控件
     */
    private void setLayoutParams(View banner) {
        // Only the screen width is used.
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The height is derived from the width only. A 1080-pixel-wide screen gives round(1080 ×
        // 0.515) = 556 pixels.
        final int mWidth = dm.widthPixels;

        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = (int) Math.round(mWidth * (0.515));
        banner.setLayoutParams(lp);
    }

    /**
     * 深度拷贝List集合
     */
    public static List deepCopyList(List src) {
        // Makes the copy by serializing the list to JSON and parsing it back as List<CycleBean>,
        // so the result holds new objects. An exception during the round trip is swallowed, and
        // null is returned.
        List<CycleBean> dest = null;
        try {
            String js = JsonUtil.list2Json(src);
            dest = JsonUtil.json2List(js, new TypeToken<List<CycleBean>>() {
            });
        } catch (Exception ex) {
        }
        return dest;
    }

    public void setSchoolData(String schoolData) {
        mChoseSchoolBtn.setText(schoolData);
    }

    public void setNoSchool() {
        // The drawables are removed as well as the button being hidden, so the picker arrow is not
        // left showing.
        mChoseSchoolBtn.setCompoundDrawables(null, null, null, null);
        mChoseSchoolBtn.setVisibility(View.GONE);
    }

    public void setData(MainPageBean data) {
        // The sections and tabs are filled before the banner, and the list is then returned to the
        // top.
        setCourseDatas(data);
        //更新轮播
        setTopDatas(data.getCycle());
        if (CheckUtil.isNotEmpty(mCourseList)) {
            mCourseList.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /*****************************************添加TAB***********************************************/
    private void initPageRecyclerView(List<HomeTopTabBean> dataList) {

        // A fresh pager view is inflated on each call. li_page is emptied first, so a reload
        // replaces the old tabs instead of adding another pager.
        View headPage = View.inflate(context, R.layout.view_home_header_page, null);
        PageRecyclerView rv_top_tab = headPage.findViewById(R.id.rv_top_tab);
        PageIndicatorView piv_top_indicator = headPage.findViewById(R.id.piv_top_indicator);
        if (li_page.getChildCount() > 0) {
            li_page.removeAllViews();
        }
        li_page.addView(headPage);
        //页码指示器
        rv_top_tab.setIndicator(piv_top_indicator);
        //超过四个时两行四列, 否则一行四列
        if (dataList.size() > 4) {
            rv_top_tab.setPageSize(2, 4);
        } else {
            rv_top_tab.setPageSize(1, 4);
        }
        //设置页与页之间的间距
        rv_top_tab.setPageMargin(30);

        // PageAdapter is an inner class of PageRecyclerView, so it is created from the rv_top_tab
        // instance. Binding and clicks look up the same dataList by position.
        PageRecyclerView.PageAdapter myAdapter = rv_top_tab.new PageAdapter(dataList, new PageRecyclerView.CallBack() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_home_top_tab, parent, false);
                return new MyHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final HomeTopTabBean data = dataList.get(position);
                ((MyHolder) holder).item_name.setText(data.getName());
                selectTabImage((MyHolder) holder, data);
            }

            @Override
            public void onItemClickListener(View view, int position) {
                final HomeTopTabBean homeTopTabBean = dataList.get(position);
                // Tab handling belongs to the presenter, which is given the tapped tab bean.
                mHomePresenter.checkTabItemClick(homeTopTabBean);
            }

            @Override
            public void onItemLongClickListener(View view, int position) {

            }
        });
        rv_top_tab.setAdapter(myAdapter);
    }

    /**
     * 展示TAB图片
     */
    private void selectTabImage(MyHolder holder, HomeTopTabBean data) {
        // Tabs with nav bar type 1 use a bundled drawable id. Other types load their icon URL,
        // with my_home shown when the load fails.
        if (data.getNavBarType() == 1) {
            holder.item_image.setImageResource(data.getImgResId());
        } else {
            GlideApp.with(context)
                    .load(data.getIco())
                    .error(R.mipmap.my_home)
                    .into(holder.item_image);
        }
    }

    /**
     * Holds the image and label views of one tab item, so binding does not repeat findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView item_image;
        TextView item_name;
        LinearLayout item_root;

        public MyHolder(View itemView) {
            super(itemView);
            item_image = itemView.findViewById(R.id.item_image);
            item_name = itemView.findViewById(R.id.item_name);
            item_root = itemView.findViewById(R.id.item_root);
        }
    }
}
