/*
 * Drives the home screen fragment: it reads the local greenDAO session for school, category,
 * course and menu rows, fetches the home page from the "company/index" endpoint, and turns banner
 * and top-tab taps into navigation. getOnlineData stores the recommended, hot and VIP course ids
 * through writeCourses before it hands the page to the fragment, so that later type 3 banner taps
 * can find those courses in findCourse. The islive flag is cleared by destroy, and every network
 * callback checks it before touching the fragment. Course-list navigation first sets the shared
 * Utils.mCourseTypeBean and then calls jumpCourseListPart, which either switches MainActivity to
 * its course tab or starts CourseActivity.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.database.bean.Course;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.CourseDao;
import com.dravadex.yunduoketang.database.dao.CourseListDao;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.MainPageResponse;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.Mechanism;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.util.Utils;
import com.dravadex.yunduoketang.view.activity.CourseActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.SubjectActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.event.CourseListChangedEvent;
import com.dravadex.yunduoketang.view.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class HomePresenter {

    private final String TAG = getClass().getSimpleName();
    private HomeFragment mHomeFragment;
    private CourseManager mCourseManager;
    /**
     * Is true from construction until destroy(). Callbacks test it before each fragment call, so a
     * response that arrives after teardown is dropped silently.
     */
    private boolean islive = true;
    private DaoSession mDaoSession;
    private HomePageManager mHomePageManager;

    @Inject
    public HomePresenter(HomeFragment homeFragment, CourseManager courseManager, DaoSession daoSession, HomePageManager homePageManager) {
        mHomeFragment = homeFragment;
        mCourseManager = courseManager;
        mDaoSession = daoSession;
        mHomePageManager = homePageManager;
    }

    public void initData() {
        initSchool();
    }

    /**
     * Shows the selected school's name and decides when setNoSchool is called. A stored school id
     * of -1 means no school is chosen: the name is blanked and setNoSchool runs. Otherwise
     * setNoSchool still runs when fewer than two schools are stored or the config does not allow
     * branch-school login. For example, three stored schools with an independence flag of 0 still
     * lead to setNoSchool.
     */
    public void initSchool() {
        List<School> schoolList = mDaoSession.getSchoolDao().loadAll();
        Mechanism mechanism = new Mechanism();
        mechanism.setSchool(schoolList);

        if (Setting.getInstance(mHomeFragment.getContext()).getSchoolId() == -1) {
            mHomeFragment.setSchoolData("");
            mHomeFragment.setNoSchool();
        } else {
            // The stored long id is cast to int for the lookup in the list loaded above. The name
            // is set only when a school comes back.
            School sc = mechanism.getSchool((int) Setting.getInstance(YunApplation.context).getSchoolId());
            if (CheckUtil.isNotEmpty(sc)) {
                mHomeFragment.setSchoolData(sc.getSchoolName());
            }

            // Short-circuit order means isLoginBranchSchool queries the config table only when at
            // least two schools exist.
            if (CheckUtil.isEmpty(schoolList) || schoolList.size() < 2 || !isLoginBranchSchool()) {
                mHomeFragment.setNoSchool();
            }

        }
    }

    /**
     * Uses FIRST_CACHE_THEN_REQUEST, so onHandleSuccess may run twice, once with the cached body
     * and once with the fresh one. Each run rewrites the course ids and pushes the page to the
     * fragment again.
     */
    public void getOnlineData() {
        JsonObject params = BasicBean.newInstanceIncludeMore(mHomeFragment.getContext());
        params.addProperty("token", Setting.getInstance(mHomeFragment.getContext()).getToken());
        mCourseManager.mNetManager.getApiData("company/index", params, CacheMode.FIRST_CACHE_THEN_REQUEST)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        MainPageResponse mainPageResponse = JsonUtil.json2Bean(response.body(),
                                new TypeToken<MainPageResponse>() {
                                });
                        // Runs before the islive check, so the course id cache is updated even
                        // when the fragment is already destroyed.
                        writeCourses(mainPageResponse.getData());
                        if (islive)
                            mHomeFragment.setData(mainPageResponse.getData());
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // On error the fragment's refresh state is ended and a short "data error"
                        // toast is shown. Nothing is written to the database.
                        if (islive) {
                            mHomeFragment.refreshComplete();
                            Toast.makeText(mHomeFragment.getContext(),"数据错误",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onHandleComplete() {
                        // After a success, this is where the refresh state ends, because
                        // onHandleSuccess does not call refreshComplete itself.
                        if (islive)
                            mHomeFragment.refreshComplete();
                    }
                });
    }

    /**
     * Keeps the class type ids of the page's courses, which type 3 banners look up in findCourse.
     */
    private void writeCourses(MainPageBean data) {
        List<Course> courses = new ArrayList<>();
        // Walks the sections in recommended, hot, VIP order and skips a null section, so a page
        // that has only hot courses still writes rows.
        for (List<CourseBean> section : new List[]{data.getRecomCourse(), data.getHotCourse(), data.getVipCourse()}) {
            if (section != null) {
                for (CourseBean cb : section) {
                    // Both constructor arguments receive the class type id. A course listed in two
                    // sections is added twice with the same values.
                    courses.add(new Course(cb.getClassTypeId(), cb.getClassTypeId()));
                }
            }
        }
        // insertOrReplaceInTx writes every row in one transaction and replaces rows that already
        // exist, so loading the cached page and then the fresh page does not clash. Rows from
        // earlier pages are never removed here.
        mDaoSession.getCourseDao().insertOrReplaceInTx(courses);
    }

    /**
     * Replaces the stored home page on an AsyncTask background thread instead of the caller's
     * thread.
     */
    private void writeData(final MainPageResponse mainPageResponse) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                // Deleting before the single insert leaves exactly one home page record in the
                // table.
                mDaoSession.getHomePageDao().deleteAll();
                mDaoSession.getHomePageDao().insert(mainPageResponse.getData().getData());
                return null;
            }
        }.execute();
    }

    /**
     * Only flips islive. The request is not cancelled, so writeCourses still runs when its
     * response arrives.
     */
    public void destroy() {
        islive = false;
    }

    /**
     * 轮播图点击跳转
     *
     * @param cb
     */
    public void selectBannerJump(CycleBean cb) {
        // A banner with an empty cycle type does nothing. Types 1 to 6 each lead to one target.
        // Any other value matches no case and is ignored.
        if (CheckUtil.isNotEmpty(cb.getCycleType())) {
            MainActivity mainActivity = (MainActivity) mHomeFragment.getActivity();
            Context context = mHomeFragment.getContext();
            switch (cb.getCycleType()) {
                case "1":
                    // Type 1 treats the banner id as a parent category. It navigates only when at
                    // least one child row exists, and then selects the "all" entry (id -1) under
                    // that parent.
                    List<CourseList> lists = mDaoSession.getCourseListDao().queryBuilder().where(CourseListDao.Properties.ParentId.eq(cb.getId())).list();
                    if (!(lists == null || lists.size() == 0)) {
                        Utils.mCourseTypeBean = new CourseTypeBean(-1, "全部", cb.getId());
                        jumpCourseListPart();
                    }
                    break;
                case "2":
                    // Type 2 treats the banner id as a category row id and rebuilds the course
                    // type from that row's own id, name and parent id.
                    CourseList courseList = mDaoSession.getCourseListDao().load((long) cb.getId());
                    if (courseList != null) {
                        Utils.mCourseTypeBean = new CourseTypeBean(courseList.getId(), courseList.getItemName(), courseList.getParentId());
                        jumpCourseListPart();
                    }
                    break;
                case "3":
                    CourseBean courseBean = new CourseBean();
                    // Type 3 requires the course id to be in the cache that writeCourses fills. If
                    // no loaded home page listed the course, the tap is ignored. The detail screen
                    // receives the id under COURSE_ID.
                    if (findCourse(cb.getId()) != null) {
                        Intent intent = new Intent(mHomeFragment.getActivity(), MeetCourseDetailActivity.class);
                        courseBean.setData(findCourse(cb.getId()));
                        intent.putExtra("COURSE_ID", courseBean.getClassTypeId());
                        context.startActivity(intent);
                    }
                    break;
                case "4":
                    // Types 4 and 5 open package screens without checking local data. Type 4
                    // passes the banner id as classPackageId, and type 5 passes the category code.
                    Intent intent1 = new Intent(context, CoursePackageDetailActivity.class);
                    intent1.putExtra("classPackageId", cb.getId());
                    context.startActivity(intent1);
                    break;
                case "5":
                    Intent intent2 = new Intent(context, CoursePackageActivity.class);
                    intent2.putExtra("categoryCode", cb.getCategoryCode());
                    context.startActivity(intent2);
                    break;
                case "6":
                    // Type 6 opens the click URL with a generic VIEW intent and leaves the choice
                    // of app to the system.
                    Intent intent3 = new Intent();
                    intent3.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(cb.getClickUrl());
                    intent3.setData(content_url);
                    context.startActivity(intent3);
                    break;
            }
        }
    }

    /**
     * 获取列表
     *
     * @param data
     * @param ss
     * @return
     */
    public List<CourseBeanSection> getSectionList(MainPageBean data, SysConfigService ss) {
        // Builds a flat list for a sectioned adapter. Each non-empty group gets a header item,
        // followed by its courses numbered from 1.
        ArrayList<CourseBean> recommod = data.getRecomCourse();
        ArrayList<CourseBean> hot = data.getHotCourse();
        ArrayList<CourseBean> vipCourse = data.getVipCourse();
        if (CheckUtil.isNotEmpty(ss)) {
            // The VIP group is dropped only when the member service is explicitly 0. A null
            // setting or a missing config keeps it.
            if (Integer.valueOf(0).equals(ss.getServiceMember())) {
                vipCourse = new ArrayList<>();
            }
        }


        // Example: 2 recommended courses, 3 hot courses and no VIP courses give header, 1, 2,
        // header, 1, 2, 3, which is seven items. Numbering restarts in every group.
        List<CourseBeanSection> list = new ArrayList<>();
        if (!CheckUtil.isEmpty(recommod)) {
            list.add(new CourseBeanSection(true, "推荐课程"));
            int i = 1;
            for (CourseBean cb : recommod) {
                list.add(new CourseBeanSection(cb, i));
                i++;
            }
        }
        if (!CheckUtil.isEmpty(hot)) {
            list.add(new CourseBeanSection(true, "热门课程"));
            int i = 1;
            for (CourseBean cb : hot) {
                list.add(new CourseBeanSection(cb, i));
                i++;
            }
        }
        if (!CheckUtil.isEmpty(vipCourse)) {
            list.add(new CourseBeanSection(true, "会员课"));
            int i = 1;
            for (CourseBean cb : vipCourse) {
                list.add(new CourseBeanSection(cb, i));
                i++;
            }
        }

        return list;
    }

    /**
     * Returns the first cached Course whose class type id matches, as a CourseBean, or null.
     */
    private CourseBean findCourse(int id) {
        QueryBuilder<Course> qb = mDaoSession.getCourseDao().queryBuilder();
        qb.where(CourseDao.Properties.ClassTypeId.eq(id));
        List<Course> list = qb.list();
        if (list != null && list.size() > 0) {
            CourseBean course = new CourseBean();
            // Only the class type id is copied into the new bean.
            course.setClassTypeId(list.get(0).getClassTypeId());
            return course;
        } else {
            return null;
        }
    }

    /**
     * 转换tab
     *
     * @param data
     * @return
     */
    public List<HomeTopTabBean> convertTabList(List<MenuBarBean> data, SysConfigService ss) {
        // Only tabs with nav bar type 1 go through setLocalRes. Other types keep the image id that
        // newInstance gave them. Any tab whose image id ends up as -1 is left out, so a type 1 tab
        // with a page code that setLocalRes does not handle never appears.
        List<HomeTopTabBean> result = new ArrayList<>();
        if (CheckUtil.isNotEmpty(data)) {
            for (MenuBarBean bean : data) {
                int navBarType = bean.getNavBarType();
                HomeTopTabBean homeTopTabBean = HomeTopTabBean.newInstance(bean);
                if (navBarType == 1) {
                    setLocalRes(homeTopTabBean, ss);
                }
                if (homeTopTabBean.getImgResId() != -1) {
                    result.add(homeTopTabBean);
                }
            }
        }
        return result;
    }

    /**
     * Sets the icon plus a target tab, tag or activity for each page code. An image id of -1 marks
     * the tab for removal in convertTabList. With no config, every type 1 tab gets -1.
     */
    private void setLocalRes(HomeTopTabBean bean, SysConfigService ss) {
        if (CheckUtil.isEmpty(ss)) {
            bean.setImgResId(-1);
        } else {
            MainActivity mainActivity = (MainActivity) mHomeFragment.getActivity();
            int pageCode = bean.getPageCode();
            switch (pageCode) {
                case 1:
                    bean.setImgResId(R.mipmap.my_home);
                    // Codes 1, 2 and 4 point at a MainActivity tab. The tab position is found by
                    // its string resource.
                    bean.setTabPosition(mainActivity.getTabPosition(R.string.indexPage));
                    break;
                case 2:
                    bean.setImgResId(R.mipmap.kech_home);
                    bean.setTabPosition(mainActivity.getTabPosition(R.string.course));
                    // checkTabItemClick uses this tag to send the tab through jumpCourseListPart
                    // instead of selectTab.
                    bean.setTag(R.string.course);
                    break;
                case 3:
                    Integer service = ss.getServiceTiKu();
                    // Codes 3, 7 and 9 show only when their service flag is exactly 1. For
                    // example, a TiKu flag that is null or 0 hides code 3.
                    bean.setImgResId(service == null || service != 1 ? -1 : R.mipmap.tiku_home);
                    bean.setClazz(SubjectActivity.class);
                    // Marked as needing login. checkTabItemClick sends users without a login to
                    // LoginActivity instead.
                    bean.setRequireLogin(true);
                    break;
                case 4:
                    bean.setImgResId(R.mipmap.my_home);
                    bean.setTabPosition(mainActivity.getTabPosition(R.string.my));
                    break;
                case 7:
                    service = ss.getServiceClassPackage();
                    bean.setClazz(CoursePackageActivity.class);
                    bean.setImgResId(service == null || service != 1 ? -1 : R.mipmap.kechbao_home);
                    break;
                case 9:
                    service = ss.getServiceMember();
                    bean.setImgResId(service == null || service != 1 ? -1 : R.mipmap.huiyuan_home);
                    bean.setClazz(VipAreaActivity.class);
                    break;
                case 10:
                    // Code 10 gets an icon but no target. checkTabItemClick recognises this icon
                    // and only shows the bar_no_open toast.
                    bean.setImgResId(R.mipmap.zhiwei_home);

                    break;
                default:
                    bean.setImgResId(-1);
                    break;
            }
        }
    }

    /**
     * 根据一级二级生成列表数据
     *
     * @param parentId
     * @param id
     * @return
     */
    public CourseTypeBean genCourseTypeBean(int parentId, int id) {
        // Returns null when parentId is 0, and also when id matches no stored category row. An id
        // of 0 selects the "all" entry under the parent. Example: (5, 0) gives (-1, "全部", 5), and
        // (0, 7) gives null.
        CourseTypeBean bean = null;
        if (parentId != 0) {
            if (id == 0) {
                bean = new CourseTypeBean(-1, "全部", parentId);
            } else {
                CourseList courseList = mDaoSession.getCourseListDao().load((long) id);
                if (courseList != null) {
                    bean = new CourseTypeBean(courseList.getId(), courseList.getItemName(), courseList.getParentId());
                }
            }
        }
        return bean;
    }

    /**
     * 选择点击的tab
     *
     * @param homeTopTabBean
     */
    public void checkTabItemClick(HomeTopTabBean homeTopTabBean) {
        // Dispatches on nav bar type: 1 opens a local page, tab or activity, 2 opens a course
        // category, 3 opens the package list and 4 opens an in-app web page. Any other type does
        // nothing.
        int navBarType = homeTopTabBean.getNavBarType();
        MainActivity mainActivity = (MainActivity) mHomeFragment.getActivity();
        Context context = mHomeFragment.getContext();

        switch (navBarType) {
            case 1:
                // Checked first because the code 10 tab has no class or tag and would otherwise
                // reach selectTab.
                if (R.mipmap.zhiwei_home == homeTopTabBean.getImgResId()) {
                    ToastUtil.showToast(context, R.string.bar_no_open);
                } else if (CheckUtil.isNotEmpty(homeTopTabBean.getClazz())) {
                    if (homeTopTabBean.isRequireLogin()) {
                        // A user id of -1 means nobody is logged in. The login screen opens and
                        // the target is not launched.
                        if (Setting.getInstance(context).getUserId() == -1) {
                            context.startActivity(new Intent(mHomeFragment.context, LoginActivity.class));
                            return;
                        }
                    }
                    Intent intent = new Intent(context, homeTopTabBean.getClazz());
                    context.startActivity(intent);
                } else if (homeTopTabBean.getTag() == R.string.course) {
                    // Stores a null course type before jumping, unlike type 2 tabs, which store
                    // one.
                    Utils.mCourseTypeBean = null;
                    jumpCourseListPart();
                } else {
                    mainActivity.selectTab(homeTopTabBean.getTabPosition());
                }
                break;
            case 2:
                int oneId = homeTopTabBean.getItemOneId();
                int secondId = homeTopTabBean.getItemSecondId();
                // genCourseTypeBean can return null (parent 0 or an unknown id). The jump then
                // goes ahead with no category set.
                Utils.mCourseTypeBean = genCourseTypeBean(oneId, secondId);
                jumpCourseListPart();
                break;
            case 3:
                Intent intent = new Intent(context, CoursePackageActivity.class);
                intent.putExtra("categoryCode", homeTopTabBean.getCategoryCode());
                context.startActivity(intent);
                break;
            case 4:
                String url = homeTopTabBean.getUrl();
                // A null or empty URL makes the tap do nothing.
                if (CheckUtil.isNotEmpty(url)) {
                    Intent intent1 = new Intent(context, YunduoBrowerActivity.class);
                    intent1.putExtra("web_load_url", homeTopTabBean.getUrl());
                    intent1.putExtra("is_show_title", false);
                    context.startActivity(intent1);
                }
                break;
        }
    }

    /**
     * 是否打开课程tab
     *
     * @return
     */
    public boolean hasCourseTab() {
        // Returns true when any stored entry with page type "foot" has page code 2, the code that
        // setLocalRes maps to the course tab. The sort by sequence does not change the result.
        boolean result = false;
        List<MenuBarBean> foots = mDaoSession.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("foot")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        for (MenuBarBean m : foots) {
            if (m.getPageCode() == 2) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 跳转至课程模块
     */
    public void jumpCourseListPart() {
        MainActivity mainActivity = (MainActivity) mHomeFragment.getActivity();
        // The event is posted before the tab switch. When no course tab exists, a standalone
        // CourseActivity opens instead. Callers set Utils.mCourseTypeBean before calling this.
        if (hasCourseTab()) {
            //切换模块
            EventBus.getDefault().post(new CourseListChangedEvent());
            //跳转tab
            mainActivity.selectTab(mainActivity.getTabPosition(R.string.course));
        } else {
            mainActivity.startActivity(new Intent(mainActivity, CourseActivity.class));
        }
    }

    /**
     * 是否允许登陆分校
     *
     * @return
     */
    private boolean isLoginBranchSchool() {
        // Reads only the first SysConfigService row. Returns true only when its school
        // independence flag is exactly 1. An empty table, a null flag or any other value gives
        // false.
        boolean result = false;
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(syslist)) {
            Integer independence = syslist.get(0).getServiceSchoolIndependence();
            if (independence != null && independence == 1) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }
}
