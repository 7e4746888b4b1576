/*
 * Fills the chapter, quick-practice and simulation fragments of SubjectPaperTypeActivity from the
 * activity's per-subject SQLite database and its DAO sessions. setFragment must run before
 * initData or refreshData, because refreshData calls methods on all three fragments. initData
 * stores the subject id, reads the activity's config map and then runs refreshData. refreshData
 * counts the topics in each chapter with raw SQL shaped by that config, then lists published past
 * and model papers, each paired with the current user's latest exercise record. When the subject
 * database is absent, only the chapter and simulation fragments receive empty data.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuChapterDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;
import com.dravadex.yunduoketang.view.fragment.SubjectChapterFragment;
import com.dravadex.yunduoketang.view.fragment.SubjectQuickFragment;
import com.dravadex.yunduoketang.view.fragment.SubjectSimulationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SubjectPagerPresenter {

    private SubjectPaperTypeActivity mSubjectPaperTypeActivity;
    private int tikuId;
    private int subjectId;

    private SubjectChapterFragment mSubjectChapterFragment;

    private SubjectQuickFragment mSubjectQuickFragment;

    /**
     * Assigned by getTikuConfig. refreshData declares a local variable of the same name, so it
     * reads a fresh map from the activity rather than this field.
     */
    Map<String, Object > configMap;

    private SubjectSimulationFragment mSubjectSimulationFragment;

    private DaoSession mDaoSession;
    private NetManager mNetManager;

    @Inject
    public SubjectPagerPresenter(SubjectPaperTypeActivity subjectPaperTypeActivity,DaoSession daoSession,NetManager netManager) {
        this.mDaoSession = daoSession;
        this.mNetManager = netManager;
        this.mSubjectPaperTypeActivity = subjectPaperTypeActivity;
    }

    /**
     * Must be called before refreshData runs. A fragment left null makes refreshData throw
     * NullPointerException.
     */
    public void setFragment(SubjectChapterFragment subjectChapterFragment,SubjectQuickFragment subjectQuickFragment,SubjectSimulationFragment subjectSimulationFragment){
        this.mSubjectChapterFragment = subjectChapterFragment;
        this.mSubjectQuickFragment = subjectQuickFragment;
        this.mSubjectSimulationFragment = subjectSimulationFragment;
    }

    public void getTikuConfig(){
        configMap = this.mSubjectPaperTypeActivity.getYunduoSubjectTikuConfig();
    }

    /**
     * Stores the tiku id and hands the bean's subject to the activity. Nothing in this class reads
     * tikuId afterwards.
     */
    public void initSubjectData(int tikuId,TikuBean tikuBean){
        this.tikuId = tikuId;
        this.mSubjectPaperTypeActivity.setSubjectData(tikuBean.getSubject());
    }

    /**
     * subjectId is set first because both queries in refreshData filter by it.
     */
    public void initData(int subjectId) {
        this.subjectId = subjectId;
        getTikuConfig();
        refreshData();
    }

    public void refreshData() {
        List<TikuChapterInfoBean> chapters = new ArrayList<TikuChapterInfoBean>();
        List<TikuPaper> exams = new ArrayList<>();
        Map<Integer, TikuUserExerciseNet> userExercisMap = new HashMap<Integer, TikuUserExerciseNet>();
        SQLiteDatabase db = this.mSubjectPaperTypeActivity.getYunduoSubjectDb();
        // With no subject database, the chapter and simulation fragments get empty collections.
        // mSubjectQuickFragment.initData is not called on this path.
        if(CheckUtil.isEmpty(db)) {
            this.mSubjectChapterFragment.setData(chapters);
            this.mSubjectSimulationFragment.setData(exams, userExercisMap);
        }else{
            // Loads this subject's chapters whose Del_flag is "0", in ascending Chapter_order.
            List<TikuChapter> cs = this.mSubjectPaperTypeActivity.getYunduoSubjectDaoSession().getTikuChapterDao().queryBuilder().where(TikuChapterDao.Properties.Del_flag.eq("0"), TikuChapterDao.Properties.Tiku_subject_id.eq(subjectId)).orderAsc(TikuChapterDao.Properties.Chapter_order).list();
            Map<String, Object > configMap = this.mSubjectPaperTypeActivity.getYunduoSubjectTikuConfig();
            // The casts assume paperType is a String and allowTopicRange is a List<String>. Other
            // types throw ClassCastException, and a null config map throws NullPointerException.
            String ptValue = (String)configMap.get("paperType");
            List<String> paperRangeList = (List<String> )configMap.get("allowTopicRange");
            if(CheckUtil.isNotEmpty(cs)){
                for (TikuChapter tc:cs){
                    TikuChapterInfoBean bean = TikuChapterInfoBean.fromTikuChapter(tc);
                    // Counts published top-level topics, excluding case topics, that belong to the
                    // current company and are linked to this chapter through tiku_topic_exampoint.
                    // The company id and chapter id are concatenated into the SQL text.
                    String sql = "select count(*) from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0 and t.company_id = "+Setting.getInstance(this.mSubjectPaperTypeActivity).getCompanyId()+" and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = "+tc.getRemote_id()+" ";
                    List<String> sqlArgs = new ArrayList<>();

                    // A non-empty paperType takes precedence, so allowTopicRange is then ignored.
                    // Only TOPIC_OF_ALL_NOT_PAPER, matched case-insensitively, adds a filter; any
                    // other value leaves the count unfiltered.
                    if(CheckUtil.isNotEmpty(ptValue)){
                        if("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(ptValue)){
                            sql = sql + "and (t.paper_flag = 0) ";
                        }
                    }else if(CheckUtil.isNotEmpty(paperRangeList)){
                        // A topic counts if it is on no paper, or if it appears on any paper whose
                        // type is in the range. For a range of ["A","B"], the clause ends
                        // "paper_type in (?,?)))" and sqlArgs holds A and B. The three closing
                        // parentheses close the IN list, the EXISTS and the outer "and (".
                        sql = sql + "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
                        for(int i=0;i<paperRangeList.size();i++){
                            // paper types are bound as query arguments
                            sql = sql + "?";
                            sqlArgs.add(String.valueOf(paperRangeList.get(i)));
                            if(i<paperRangeList.size()-1){
                                sql = sql + ",";
                            }
                        }
                        sql = sql + ")))";
                    }

                    Cursor cursor = db.rawQuery(sql,sqlArgs.toArray(new String[0]));
                    // count(*) without GROUP BY returns one row, so each chapter is normally
                    // added, possibly with a count of 0.
                    if(cursor != null && cursor.moveToFirst()) {
                        int count = cursor.getInt(0);
                        bean.setTopic_num(count);
                        chapters.add(bean);
                    }
                    cursor.close();
                }
            }
            this.mSubjectChapterFragment.setData(chapters);

            // The quick fragment is only told to load. It receives no data from this presenter.
            this.mSubjectQuickFragment.initData();

            // Published papers of type PAPER_TYPE_PAST or PAPER_TYPE_MODEL for this subject,
            // newest Create_time first.
            exams = this.mSubjectPaperTypeActivity.getYunduoSubjectDaoSession().getTikuPaperDao().queryBuilder().where(TikuPaperDao.Properties.Paper_status.eq("PAPER_STATUS_PUBLISH"), TikuPaperDao.Properties.Paper_type.in("PAPER_TYPE_PAST","PAPER_TYPE_MODEL") , TikuPaperDao.Properties.Tku_subject_id.eq(subjectId)).orderDesc(TikuPaperDao.Properties.Create_time).list();
            if(CheckUtil.isNotEmpty(exams)){
                TikuUserExerciseNet tnet;
                for(TikuPaper tp:exams){
                    // Exercise records come from the activity's main DAO session, not the subject
                    // session. For each paper an unfinished record is preferred, then a finished
                    // one. Papers with neither have no map entry, and the map is keyed by the
                    // paper's remote id.
                    tnet = SqlUtil.getUnFINISHUserExerciseByPaper(this.mSubjectPaperTypeActivity.getDaoSession(), (int) Setting.getInstance(this.mSubjectPaperTypeActivity).getUserId(), tp.getRemote_id());
                    if(CheckUtil.isNotEmpty(tnet)){
                        userExercisMap.put(tp.getRemote_id(),tnet);
                    }else{
                        TikuUserExerciseNet tnetF = SqlUtil.getFINISHUserExerciseByPaper(this.mSubjectPaperTypeActivity.getDaoSession(), (int) Setting.getInstance(this.mSubjectPaperTypeActivity).getUserId(), tp.getRemote_id());
                        if(CheckUtil.isNotEmpty(tnetF)){
                            userExercisMap.put(tp.getRemote_id(),tnetF);
                        }
                    }
                }
            }

            this.mSubjectSimulationFragment.setData(exams,userExercisMap);
        }
    }
}
