/*
 * Builds and holds one greenDAO DAO for each of the 38 entity types, all sharing one Database
 * through AbstractDaoSession. The constructor copies each type's DaoConfig out of the supplied
 * map, sets up that copy's identity scope, builds the DAO with the copy and this session, then
 * registers the DAO under its entity class. The copies are the per-session state: clear empties
 * their identity scopes, and the getters hand out the DAOs built here. Nothing is created lazily,
 * so every DAO exists from construction for the life of the session.
 */
package com.dravadex.yunduoketang.database.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuList;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.CourseVideo;
import com.dravadex.yunduoketang.database.bean.OpenCourse;
import com.dravadex.yunduoketang.database.bean.HomePage;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.MyExam;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.WaterHomePage;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuTopicOption;
import com.dravadex.yunduoketang.database.bean.SubjectDetail;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.CourseLive;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.MeetNumInfo;
import com.dravadex.yunduoketang.database.bean.SaveMeetHourBean;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.SearchHistory;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.CourseFace;
import com.dravadex.yunduoketang.database.bean.Course;
import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.MeetFunctionSetBean;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs in the map passed to the constructor; each holds its DAO's
     * table metadata and, for a caching scope type, the identity scope that DAO reads and clear()
     * empties.
     */
    private final DaoConfig tikuUserExerciseDaoConfig;
    private final DaoConfig tikuListDaoConfig;
    private final DaoConfig tikuUserWrongDaoConfig;
    private final DaoConfig tikuUserExerciseAnswerDaoConfig;
    /**
     * Config fields, DAO fields, clone blocks, constructions, registrations, clear() lines and
     * getters all list the entities in the same order; a new entity type needs an entry in each of
     * those seven places.
     */
    private final DaoConfig courseVideoDaoConfig;
    private final DaoConfig openCourseDaoConfig;
    private final DaoConfig homePageDaoConfig;
    private final DaoConfig schoolDaoConfig;
    private final DaoConfig tikuPaperDaoConfig;
    private final DaoConfig myExamDaoConfig;
    private final DaoConfig tikuUserBatchNetDaoConfig;
    private final DaoConfig waterHomePageDaoConfig;
    private final DaoConfig tikuUserBatchTopicNetDaoConfig;
    private final DaoConfig tikuTopicOptionDaoConfig;
    private final DaoConfig subjectDetailDaoConfig;
    private final DaoConfig tikuUserBatchDaoConfig;
    private final DaoConfig courseLiveDaoConfig;
    private final DaoConfig tikuTopicDaoConfig;
    private final DaoConfig meetNumInfoDaoConfig;
    private final DaoConfig saveMeetHourBeanDaoConfig;
    private final DaoConfig tikuUserExerciseAnswerNetDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig teacherHourBeanDaoConfig;
    private final DaoConfig tikuDBVersionDaoConfig;
    /**
     * Config for CourseListDao, the course DAO whose table has a NOT NULL PARENT_ID column.
     */
    private final DaoConfig courseListDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig tikuUserCollectDaoConfig;
    private final DaoConfig downLoadVideoDaoConfig;
    private final DaoConfig menuBarBeanDaoConfig;
    private final DaoConfig courseFaceDaoConfig;
    /**
     * The CourseDao built below takes its identity scope from this object, so clearing the scope
     * here is what empties that DAO's cache.
     */
    private final DaoConfig courseDaoConfig;
    private final DaoConfig companyDaoConfig;
    private final DaoConfig meetFunctionSetBeanDaoConfig;
    private final DaoConfig tikuChapterDaoConfig;
    private final DaoConfig tikuUserBatchTopicDaoConfig;
    private final DaoConfig tikuUserExerciseNetDaoConfig;
    private final DaoConfig sysConfigServiceDaoConfig;
    private final DaoConfig tikuPaperTopicDaoConfig;

    /**
     * One DAO per entity type, each built from the config field of matching name; all are final,
     * set once in the constructor and never replaced.
     */
    private final TikuUserExerciseDao tikuUserExerciseDao;
    private final TikuListDao tikuListDao;
    private final TikuUserWrongDao tikuUserWrongDao;
    private final TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao;
    /**
     * Final, so code holding courseVideoDao never sees it swapped; it lives as long as this
     * session.
     */
    private final CourseVideoDao courseVideoDao;
    private final OpenCourseDao openCourseDao;
    private final HomePageDao homePageDao;
    private final SchoolDao schoolDao;
    private final TikuPaperDao tikuPaperDao;
    private final MyExamDao myExamDao;
    private final TikuUserBatchNetDao tikuUserBatchNetDao;
    private final WaterHomePageDao waterHomePageDao;
    private final TikuUserBatchTopicNetDao tikuUserBatchTopicNetDao;
    private final TikuTopicOptionDao tikuTopicOptionDao;
    private final SubjectDetailDao subjectDetailDao;
    private final TikuUserBatchDao tikuUserBatchDao;
    private final CourseLiveDao courseLiveDao;
    private final TikuTopicDao tikuTopicDao;
    private final MeetNumInfoDao meetNumInfoDao;
    private final SaveMeetHourBeanDao saveMeetHourBeanDao;
    private final TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao;
    private final SearchHistoryDao searchHistoryDao;
    private final TeacherHourBeanDao teacherHourBeanDao;
    private final TikuDBVersionDao tikuDBVersionDao;
    private final CourseListDao courseListDao;
    private final UserInfoDao userInfoDao;
    private final TikuUserCollectDao tikuUserCollectDao;
    private final DownLoadVideoDao downLoadVideoDao;
    private final MenuBarBeanDao menuBarBeanDao;
    private final CourseFaceDao courseFaceDao;
    /**
     * Handles Course rows; like every DAO here it is registered under its bean class as well as
     * returned by its getter.
     */
    private final CourseDao courseDao;
    private final CompanyDao companyDao;
    private final MeetFunctionSetBeanDao meetFunctionSetBeanDao;
    private final TikuChapterDao tikuChapterDao;
    private final TikuUserBatchTopicDao tikuUserBatchTopicDao;
    private final TikuUserExerciseNetDao tikuUserExerciseNetDao;
    private final SysConfigServiceDao sysConfigServiceDao;
    private final TikuPaperTopicDao tikuPaperTopicDao;

    /**
     * type decides whether loaded entities are cached: with IdentityScopeType.Session a row loaded
     * twice by its key comes back as the same Java object, with IdentityScopeType.None a new
     * object is built each time. daoConfigMap is keyed by DAO class and must hold an entry for
     * every DAO class read below; a missing entry makes get return null and the clone call after
     * it throw NullPointerException, so no session is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps db for work done through the session itself, such as runInTx.
        super(db);

        // Cloning keeps initIdentityScope and later clearIdentityScope on this session's copy, so
        // the map's entry, and any other session built from the same map, keep their own scopes.
        tikuUserExerciseDaoConfig = daoConfigMap.get(TikuUserExerciseDao.class).clone();
        // Must run before the DAO is built below, because the DAO takes its identity scope from
        // the config it is given.
        tikuUserExerciseDaoConfig.initIdentityScope(type);

        tikuListDaoConfig = daoConfigMap.get(TikuListDao.class).clone();
        tikuListDaoConfig.initIdentityScope(type);

        tikuUserWrongDaoConfig = daoConfigMap.get(TikuUserWrongDao.class).clone();
        tikuUserWrongDaoConfig.initIdentityScope(type);

        tikuUserExerciseAnswerDaoConfig = daoConfigMap.get(TikuUserExerciseAnswerDao.class).clone();
        tikuUserExerciseAnswerDaoConfig.initIdentityScope(type);

        // Same clone-then-initialize pair; the blocks can come in any order among themselves, but
        // each must finish before its DAO is constructed.
        courseVideoDaoConfig = daoConfigMap.get(CourseVideoDao.class).clone();
        courseVideoDaoConfig.initIdentityScope(type);

        openCourseDaoConfig = daoConfigMap.get(OpenCourseDao.class).clone();
        openCourseDaoConfig.initIdentityScope(type);

        homePageDaoConfig = daoConfigMap.get(HomePageDao.class).clone();
        homePageDaoConfig.initIdentityScope(type);

        schoolDaoConfig = daoConfigMap.get(SchoolDao.class).clone();
        schoolDaoConfig.initIdentityScope(type);

        tikuPaperDaoConfig = daoConfigMap.get(TikuPaperDao.class).clone();
        tikuPaperDaoConfig.initIdentityScope(type);

        myExamDaoConfig = daoConfigMap.get(MyExamDao.class).clone();
        myExamDaoConfig.initIdentityScope(type);

        tikuUserBatchNetDaoConfig = daoConfigMap.get(TikuUserBatchNetDao.class).clone();
        tikuUserBatchNetDaoConfig.initIdentityScope(type);

        waterHomePageDaoConfig = daoConfigMap.get(WaterHomePageDao.class).clone();
        waterHomePageDaoConfig.initIdentityScope(type);

        tikuUserBatchTopicNetDaoConfig = daoConfigMap.get(TikuUserBatchTopicNetDao.class).clone();
        tikuUserBatchTopicNetDaoConfig.initIdentityScope(type);

        tikuTopicOptionDaoConfig = daoConfigMap.get(TikuTopicOptionDao.class).clone();
        tikuTopicOptionDaoConfig.initIdentityScope(type);

        subjectDetailDaoConfig = daoConfigMap.get(SubjectDetailDao.class).clone();
        subjectDetailDaoConfig.initIdentityScope(type);

        tikuUserBatchDaoConfig = daoConfigMap.get(TikuUserBatchDao.class).clone();
        tikuUserBatchDaoConfig.initIdentityScope(type);

        // CourseLive's config copy; with a Session scope type its cache is keyed by the Long from
        // CourseLiveDao.readKey.
        courseLiveDaoConfig = daoConfigMap.get(CourseLiveDao.class).clone();
        courseLiveDaoConfig.initIdentityScope(type);

        tikuTopicDaoConfig = daoConfigMap.get(TikuTopicDao.class).clone();
        tikuTopicDaoConfig.initIdentityScope(type);

        meetNumInfoDaoConfig = daoConfigMap.get(MeetNumInfoDao.class).clone();
        meetNumInfoDaoConfig.initIdentityScope(type);

        saveMeetHourBeanDaoConfig = daoConfigMap.get(SaveMeetHourBeanDao.class).clone();
        saveMeetHourBeanDaoConfig.initIdentityScope(type);

        tikuUserExerciseAnswerNetDaoConfig = daoConfigMap.get(TikuUserExerciseAnswerNetDao.class).clone();
        tikuUserExerciseAnswerNetDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        teacherHourBeanDaoConfig = daoConfigMap.get(TeacherHourBeanDao.class).clone();
        teacherHourBeanDaoConfig.initIdentityScope(type);

        tikuDBVersionDaoConfig = daoConfigMap.get(TikuDBVersionDao.class).clone();
        tikuDBVersionDaoConfig.initIdentityScope(type);

        // With a Session scope, a query that returns a CourseList row already cached gives back
        // the existing object, so ITEM_NAME or PARENT_ID changes made outside this DAO only show
        // after clear().
        courseListDaoConfig = daoConfigMap.get(CourseListDao.class).clone();
        courseListDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        tikuUserCollectDaoConfig = daoConfigMap.get(TikuUserCollectDao.class).clone();
        tikuUserCollectDaoConfig.initIdentityScope(type);

        downLoadVideoDaoConfig = daoConfigMap.get(DownLoadVideoDao.class).clone();
        downLoadVideoDaoConfig.initIdentityScope(type);

        menuBarBeanDaoConfig = daoConfigMap.get(MenuBarBeanDao.class).clone();
        menuBarBeanDaoConfig.initIdentityScope(type);

        // CourseFace entities have no column besides the key, so a cached CourseFace can never
        // differ from its row.
        courseFaceDaoConfig = daoConfigMap.get(CourseFaceDao.class).clone();
        courseFaceDaoConfig.initIdentityScope(type);

        // With a Session scope the cache for courseDao is keyed by the id CourseDao.readKey takes
        // from cursor offset+0, so two queries that both return _id 7 yield one Course object.
        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        companyDaoConfig = daoConfigMap.get(CompanyDao.class).clone();
        companyDaoConfig.initIdentityScope(type);

        meetFunctionSetBeanDaoConfig = daoConfigMap.get(MeetFunctionSetBeanDao.class).clone();
        meetFunctionSetBeanDaoConfig.initIdentityScope(type);

        tikuChapterDaoConfig = daoConfigMap.get(TikuChapterDao.class).clone();
        tikuChapterDaoConfig.initIdentityScope(type);

        tikuUserBatchTopicDaoConfig = daoConfigMap.get(TikuUserBatchTopicDao.class).clone();
        tikuUserBatchTopicDaoConfig.initIdentityScope(type);

        tikuUserExerciseNetDaoConfig = daoConfigMap.get(TikuUserExerciseNetDao.class).clone();
        tikuUserExerciseNetDaoConfig.initIdentityScope(type);

        sysConfigServiceDaoConfig = daoConfigMap.get(SysConfigServiceDao.class).clone();
        sysConfigServiceDaoConfig.initIdentityScope(type);

        // Last clone-and-initialize pair; after it every one of the 38 config fields is set, which
        // the DAO constructions below rely on.
        tikuPaperTopicDaoConfig = daoConfigMap.get(TikuPaperTopicDao.class).clone();
        tikuPaperTopicDaoConfig.initIdentityScope(type);

        // Built only after all 38 configs are ready; each two-argument constructor, as in
        // CourseDao, passes the config and this session on to AbstractDao.
        tikuUserExerciseDao = new TikuUserExerciseDao(tikuUserExerciseDaoConfig, this);
        tikuListDao = new TikuListDao(tikuListDaoConfig, this);
        tikuUserWrongDao = new TikuUserWrongDao(tikuUserWrongDaoConfig, this);
        tikuUserExerciseAnswerDao = new TikuUserExerciseAnswerDao(tikuUserExerciseAnswerDaoConfig, this);
        // CourseVideoDao has no instance fields of its own, so everything it needs at run time
        // comes from the config copy and the session.
        courseVideoDao = new CourseVideoDao(courseVideoDaoConfig, this);
        openCourseDao = new OpenCourseDao(openCourseDaoConfig, this);
        homePageDao = new HomePageDao(homePageDaoConfig, this);
        schoolDao = new SchoolDao(schoolDaoConfig, this);
        tikuPaperDao = new TikuPaperDao(tikuPaperDaoConfig, this);
        myExamDao = new MyExamDao(myExamDaoConfig, this);
        tikuUserBatchNetDao = new TikuUserBatchNetDao(tikuUserBatchNetDaoConfig, this);
        waterHomePageDao = new WaterHomePageDao(waterHomePageDaoConfig, this);
        tikuUserBatchTopicNetDao = new TikuUserBatchTopicNetDao(tikuUserBatchTopicNetDaoConfig, this);
        tikuTopicOptionDao = new TikuTopicOptionDao(tikuTopicOptionDaoConfig, this);
        subjectDetailDao = new SubjectDetailDao(subjectDetailDaoConfig, this);
        tikuUserBatchDao = new TikuUserBatchDao(tikuUserBatchDaoConfig, this);
        // Built from courseLiveDaoConfig, never from the map's entry, so its cache is private to
        // this session.
        courseLiveDao = new CourseLiveDao(courseLiveDaoConfig, this);
        tikuTopicDao = new TikuTopicDao(tikuTopicDaoConfig, this);
        meetNumInfoDao = new MeetNumInfoDao(meetNumInfoDaoConfig, this);
        saveMeetHourBeanDao = new SaveMeetHourBeanDao(saveMeetHourBeanDaoConfig, this);
        tikuUserExerciseAnswerNetDao = new TikuUserExerciseAnswerNetDao(tikuUserExerciseAnswerNetDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        teacherHourBeanDao = new TeacherHourBeanDao(teacherHourBeanDaoConfig, this);
        tikuDBVersionDao = new TikuDBVersionDao(tikuDBVersionDaoConfig, this);
        courseListDao = new CourseListDao(courseListDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        tikuUserCollectDao = new TikuUserCollectDao(tikuUserCollectDaoConfig, this);
        downLoadVideoDao = new DownLoadVideoDao(downLoadVideoDaoConfig, this);
        menuBarBeanDao = new MenuBarBeanDao(menuBarBeanDaoConfig, this);
        // Under a Session scope this DAO's cache starts empty and fills as CourseFace rows are
        // loaded.
        courseFaceDao = new CourseFaceDao(courseFaceDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        companyDao = new CompanyDao(companyDaoConfig, this);
        meetFunctionSetBeanDao = new MeetFunctionSetBeanDao(meetFunctionSetBeanDaoConfig, this);
        tikuChapterDao = new TikuChapterDao(tikuChapterDaoConfig, this);
        tikuUserBatchTopicDao = new TikuUserBatchTopicDao(tikuUserBatchTopicDaoConfig, this);
        tikuUserExerciseNetDao = new TikuUserExerciseNetDao(tikuUserExerciseNetDaoConfig, this);
        sysConfigServiceDao = new SysConfigServiceDao(sysConfigServiceDaoConfig, this);
        // After this line all 38 DAO fields are assigned, as Java requires for final fields before
        // the constructor ends.
        tikuPaperTopicDao = new TikuPaperTopicDao(tikuPaperTopicDaoConfig, this);

        // registerDao maps the entity class to its DAO, so the session's generic calls such as
        // insert(entity) or load(Class, key) pick the right DAO from the object's class; an entity
        // type left unregistered would make those calls fail for it.
        registerDao(TikuUserExercise.class, tikuUserExerciseDao);
        registerDao(TikuList.class, tikuListDao);
        registerDao(TikuUserWrong.class, tikuUserWrongDao);
        registerDao(TikuUserExerciseAnswer.class, tikuUserExerciseAnswerDao);
        registerDao(CourseVideo.class, courseVideoDao);
        registerDao(OpenCourse.class, openCourseDao);
        registerDao(HomePage.class, homePageDao);
        registerDao(School.class, schoolDao);
        registerDao(TikuPaper.class, tikuPaperDao);
        registerDao(MyExam.class, myExamDao);
        registerDao(TikuUserBatchNet.class, tikuUserBatchNetDao);
        registerDao(WaterHomePage.class, waterHomePageDao);
        registerDao(TikuUserBatchTopicNet.class, tikuUserBatchTopicNetDao);
        registerDao(TikuTopicOption.class, tikuTopicOptionDao);
        registerDao(SubjectDetail.class, subjectDetailDao);
        registerDao(TikuUserBatch.class, tikuUserBatchDao);
        // CourseLive, like CourseFace and CourseVideo, maps to a DAO whose table holds only the
        // _id key.
        registerDao(CourseLive.class, courseLiveDao);
        registerDao(TikuTopic.class, tikuTopicDao);
        registerDao(MeetNumInfo.class, meetNumInfoDao);
        registerDao(SaveMeetHourBean.class, saveMeetHourBeanDao);
        registerDao(TikuUserExerciseAnswerNet.class, tikuUserExerciseAnswerNetDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(TeacherHourBean.class, teacherHourBeanDao);
        registerDao(TikuDBVersion.class, tikuDBVersionDao);
        // CourseList objects passed to the session's generic insert or update reach courseListDao
        // through this entry.
        registerDao(CourseList.class, courseListDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(TikuUserCollect.class, tikuUserCollectDao);
        registerDao(DownLoadVideo.class, downLoadVideoDao);
        registerDao(MenuBarBean.class, menuBarBeanDao);
        registerDao(CourseFace.class, courseFaceDao);
        // Course is registered to courseDao, the DAO that also stores classTypeId beside the key.
        registerDao(Course.class, courseDao);
        registerDao(Company.class, companyDao);
        registerDao(MeetFunctionSetBean.class, meetFunctionSetBeanDao);
        registerDao(TikuChapter.class, tikuChapterDao);
        registerDao(TikuUserBatchTopic.class, tikuUserBatchTopicDao);
        registerDao(TikuUserExerciseNet.class, tikuUserExerciseNetDao);
        registerDao(SysConfigService.class, sysConfigServiceDao);
        // Registration ends the constructor; each of the 38 entity classes now has exactly one DAO
        // in the session's map.
        registerDao(TikuPaperTopic.class, tikuPaperTopicDao);
    }
    
    /**
     * Empties the identity scope of every config copy, so the next load or query builds fresh
     * objects from the database; entity objects already handed out keep their field values but are
     * no longer the ones returned. Under IdentityScopeType.None there is no scope and each call
     * here does nothing.
     */
    public void clear() {
        // Only the caches are cleared; no table data is touched and the DAOs stay usable
        // afterwards.
        tikuUserExerciseDaoConfig.clearIdentityScope();
        tikuListDaoConfig.clearIdentityScope();
        tikuUserWrongDaoConfig.clearIdentityScope();
        tikuUserExerciseAnswerDaoConfig.clearIdentityScope();
        courseVideoDaoConfig.clearIdentityScope();
        openCourseDaoConfig.clearIdentityScope();
        homePageDaoConfig.clearIdentityScope();
        schoolDaoConfig.clearIdentityScope();
        tikuPaperDaoConfig.clearIdentityScope();
        myExamDaoConfig.clearIdentityScope();
        tikuUserBatchNetDaoConfig.clearIdentityScope();
        waterHomePageDaoConfig.clearIdentityScope();
        tikuUserBatchTopicNetDaoConfig.clearIdentityScope();
        tikuTopicOptionDaoConfig.clearIdentityScope();
        subjectDetailDaoConfig.clearIdentityScope();
        tikuUserBatchDaoConfig.clearIdentityScope();
        courseLiveDaoConfig.clearIdentityScope();
        tikuTopicDaoConfig.clearIdentityScope();
        meetNumInfoDaoConfig.clearIdentityScope();
        saveMeetHourBeanDaoConfig.clearIdentityScope();
        tikuUserExerciseAnswerNetDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        teacherHourBeanDaoConfig.clearIdentityScope();
        tikuDBVersionDaoConfig.clearIdentityScope();
        courseListDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        tikuUserCollectDaoConfig.clearIdentityScope();
        downLoadVideoDaoConfig.clearIdentityScope();
        menuBarBeanDaoConfig.clearIdentityScope();
        courseFaceDaoConfig.clearIdentityScope();
        // Any Course object held by callers stays usable as a plain object, but later loads of the
        // same _id return a new one.
        courseDaoConfig.clearIdentityScope();
        companyDaoConfig.clearIdentityScope();
        meetFunctionSetBeanDaoConfig.clearIdentityScope();
        tikuChapterDaoConfig.clearIdentityScope();
        tikuUserBatchTopicDaoConfig.clearIdentityScope();
        tikuUserExerciseNetDaoConfig.clearIdentityScope();
        sysConfigServiceDaoConfig.clearIdentityScope();
        // Each scope is independent, so the order of these calls does not matter and clearing one
        // DAO's cache leaves the others untouched.
        tikuPaperTopicDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor; every getter in this class is a plain field
     * read, giving the same object on every call for the life of this session.
     */
    public TikuUserExerciseDao getTikuUserExerciseDao() {
        return tikuUserExerciseDao;
    }

    public TikuListDao getTikuListDao() {
        return tikuListDao;
    }

    public TikuUserWrongDao getTikuUserWrongDao() {
        return tikuUserWrongDao;
    }

    public TikuUserExerciseAnswerDao getTikuUserExerciseAnswerDao() {
        return tikuUserExerciseAnswerDao;
    }

    /**
     * Returns the DAO for COURSE_VIDEO; its cached entities are among those dropped by clear().
     */
    public CourseVideoDao getCourseVideoDao() {
        return courseVideoDao;
    }

    public OpenCourseDao getOpenCourseDao() {
        return openCourseDao;
    }

    public HomePageDao getHomePageDao() {
        return homePageDao;
    }

    public SchoolDao getSchoolDao() {
        return schoolDao;
    }

    public TikuPaperDao getTikuPaperDao() {
        return tikuPaperDao;
    }

    public MyExamDao getMyExamDao() {
        return myExamDao;
    }

    public TikuUserBatchNetDao getTikuUserBatchNetDao() {
        return tikuUserBatchNetDao;
    }

    public WaterHomePageDao getWaterHomePageDao() {
        return waterHomePageDao;
    }

    public TikuUserBatchTopicNetDao getTikuUserBatchTopicNetDao() {
        return tikuUserBatchTopicNetDao;
    }

    public TikuTopicOptionDao getTikuTopicOptionDao() {
        return tikuTopicOptionDao;
    }

    public SubjectDetailDao getSubjectDetailDao() {
        return subjectDetailDao;
    }

    public TikuUserBatchDao getTikuUserBatchDao() {
        return tikuUserBatchDao;
    }

    /**
     * Returns the CourseLive DAO built in the constructor; calls never create a new one.
     */
    public CourseLiveDao getCourseLiveDao() {
        return courseLiveDao;
    }

    public TikuTopicDao getTikuTopicDao() {
        return tikuTopicDao;
    }

    public MeetNumInfoDao getMeetNumInfoDao() {
        return meetNumInfoDao;
    }

    public SaveMeetHourBeanDao getSaveMeetHourBeanDao() {
        return saveMeetHourBeanDao;
    }

    public TikuUserExerciseAnswerNetDao getTikuUserExerciseAnswerNetDao() {
        return tikuUserExerciseAnswerNetDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public TeacherHourBeanDao getTeacherHourBeanDao() {
        return teacherHourBeanDao;
    }

    public TikuDBVersionDao getTikuDBVersionDao() {
        return tikuDBVersionDao;
    }

    /**
     * Returns the CourseList DAO, whose entities always write a parentId, unlike the single-column
     * course tables.
     */
    public CourseListDao getCourseListDao() {
        return courseListDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public TikuUserCollectDao getTikuUserCollectDao() {
        return tikuUserCollectDao;
    }

    public DownLoadVideoDao getDownLoadVideoDao() {
        return downLoadVideoDao;
    }

    public MenuBarBeanDao getMenuBarBeanDao() {
        return menuBarBeanDao;
    }

    /**
     * Returns the DAO over the one-column COURSE_FACE table.
     */
    public CourseFaceDao getCourseFaceDao() {
        return courseFaceDao;
    }

    /**
     * Rows read through this DAO and through the session's load(Course.class, id) share one
     * identity scope, since both use the same registered instance.
     */
    public CourseDao getCourseDao() {
        return courseDao;
    }

    public CompanyDao getCompanyDao() {
        return companyDao;
    }

    public MeetFunctionSetBeanDao getMeetFunctionSetBeanDao() {
        return meetFunctionSetBeanDao;
    }

    public TikuChapterDao getTikuChapterDao() {
        return tikuChapterDao;
    }

    public TikuUserBatchTopicDao getTikuUserBatchTopicDao() {
        return tikuUserBatchTopicDao;
    }

    public TikuUserExerciseNetDao getTikuUserExerciseNetDao() {
        return tikuUserExerciseNetDao;
    }

    public SysConfigServiceDao getSysConfigServiceDao() {
        return sysConfigServiceDao;
    }

    /**
     * Last of the 38 getters; with no setters, the set of DAOs is fixed when the session is built.
     */
    public TikuPaperTopicDao getTikuPaperTopicDao() {
        return tikuPaperTopicDao;
    }

}
