package com.dravadex.yunduoketang.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserCollectDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.view.activity.SubjectBaseActivity;
import com.dravadex.yunduoketang.view.bean.CourseDownloadBean;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Queries of the question bank and the downloads.
 * The user's own records live in the main database: a local exercise (TikuUserExercise, "isNet 0")
 * works through a local batch (TikuUserBatch + TikuUserBatchTopic, or the paper's remote id for a
 * paper), a synced one is a TikuUserExerciseNet row ("isNet 1", its batch a TikuUserBatchNet with
 * the server's batch id). Both come back as TikuUserExerciseNet. The topics themselves live in the
 * subject's downloaded database.
 */
public class SqlUtil {

    public static final String KEY_PAPER_TYPE = "paperType";
    public static final String KEY_ALLOW_TOPIC_RANGE = "allowTopicRange";
    /** IN lists are cut to this size, under SQLite's limit of bound values. */
    private static final int IN_CHUNK = 500;

    //下载 -----------------------------------------------------------------------------------------

    /**
     * At start-up nothing downloads yet: waiting and running downloads are marked paused.
     */
    public static void changeDownLoadtoPause(DaoSession daoSession) {
        DownLoadVideoDao dao = daoSession.getDownLoadVideoDao();
        List<DownLoadVideo> list = dao.queryBuilder()
                .where(DownLoadVideoDao.Properties.State.in(DownloadState.WAIT.name(), DownloadState.DOWNLOGING.name()))
                .list();
        for (DownLoadVideo video : list) {
            video.setState(DownloadState.PAUSE.name());
        }
        dao.updateInTx(list);
    }

    /**
     * The user's downloads in this company, one bean per course (in the order the courses were
     * first downloaded), each holding that course's videos.
     */
    public static List<CourseDownloadBean> getCourseDownLoadList(DaoSession daoSession, long userId, long companyId) {
        List<DownLoadVideo> videos = daoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId), DownLoadVideoDao.Properties.CompanyId.eq(companyId))
                .orderAsc(DownLoadVideoDao.Properties.Createdate, DownLoadVideoDao.Properties.Id)
                .list();
        Map<Long, CourseDownloadBean> courses = new LinkedHashMap<>();
        for (DownLoadVideo video : videos) {
            CourseDownloadBean bean = courses.get(video.getCourseId());
            if (bean == null) {
                bean = new CourseDownloadBean();
                courses.put(video.getCourseId(), bean);
            }
            bean.getList().add(video);
        }
        return new ArrayList<>(courses.values());
    }

    /**
     * Videos of the list in the given state; a null state counts them all.
     */
    public static int getNumByDownLoadVideoType(List<DownLoadVideo> list, DownloadState state) {
        if (state == null) {
            return list.size();
        }
        int num = 0;
        for (DownLoadVideo video : list) {
            if (state.name().equals(video.getState())) {
                num++;
            }
        }
        return num;
    }

    //题库配置 与 组卷 ------------------------------------------------------------------------------

    /**
     * The company's practice rule from the subject database's tiku_config table: the row of
     * the school, else the company's row (school_id 0). "paperType" (String) and
     * "allowTopicRange" (List of paper types, stored comma separated) are put only when a row
     * exists; without a database or the table the map is empty.
     */
    public static Map<String, Object> getTopicConfig(SQLiteDatabase db, long companyId, long schoolId) {
        Map<String, Object> config = new HashMap<>();
        if (db == null) {
            return config;
        }
        Cursor cursor;
        try {
            cursor = db.rawQuery("select paper_type, allow_topic_range from tiku_config"
                            + " where company_id = cast(? as integer) and (school_id = cast(? as integer) or school_id = 0) order by school_id desc limit 1",
                    new String[]{String.valueOf(companyId), String.valueOf(schoolId)});
        } catch (SQLiteException e) {
            // a file without the config table sets no rule
            return config;
        }
        try {
            if (cursor.moveToFirst()) {
                config.put(KEY_PAPER_TYPE, cursor.getString(0));
                List<String> range = new ArrayList<>();
                String value = cursor.getString(1);
                if (!TextUtils.isEmpty(value)) {
                    for (String paperType : value.split(",")) {
                        if (!paperType.trim().isEmpty()) {
                            range.add(paperType.trim());
                        }
                    }
                }
                config.put(KEY_ALLOW_TOPIC_RANGE, range);
            }
        } finally {
            cursor.close();
        }
        return config;
    }

    /**
     * A new chapter batch of up to num topics picked at random from the chapter, with the same rule
     * SubjectPagerPresenter counts a chapter's topics by, and a new exercise on it.
     *
     * @return {batch id, exercise id}, or null when the chapter has no topic
     */
    public static int[] createChapterBatch(SubjectBaseActivity activity, SQLiteDatabase db, DaoSession daoSession, Map<String, Object> config,
                                           TikuChapterInfoBean chapter, int tikuId, int subjectId, int num) {
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(chapter.getRemote_id()));
        List<Integer> topicIds = queryTopicIds(db, config, Setting.getInstance(activity).getCompanyId(), "te.chapter_id = cast(? as integer)", args, num);
        return createBatch(activity, daoSession, topicIds, ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER, chapter.getChapter_name(),
                chapter.getRemote_id(), tikuId, subjectId);
    }

    /**
     * A new quick batch of up to topicNum topics picked at random from all chapters of the subject,
     * and a new exercise on it.
     *
     * @return {batch id, exercise id}, or null when the subject has no topic
     */
    public static int[] createQuickBatch(SubjectBaseActivity activity, int topicNum, int subjectId) {
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(subjectId));
        List<Integer> topicIds = queryTopicIds(activity.getYunduoSubjectDb(), activity.getYunduoSubjectTikuConfig(),
                Setting.getInstance(activity).getCompanyId(),
                "te.chapter_id in (select remote_id from tiku_chapter where del_flag = '0' and tiku_subject_id = cast(? as integer))", args, topicNum);
        return createBatch(activity, activity.getDaoSession(), topicIds, ExerciseTypeEnum.EXERCISE_TYPE_15,
                ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc(), 0, activity.getTikuId(), subjectId);
    }

    /**
     * Ids are bound as text, so they are cast for the comparison with the integer columns.
     * Published top-level topics of the company (case topics left out) that an exam point links to
     * the chapters of chapterCondition, filtered by the config as SubjectPagerPresenter does, in
     * random order, at most limit of them.
     */
    private static List<Integer> queryTopicIds(SQLiteDatabase db, Map<String, Object> config, long companyId,
                                               String chapterCondition, List<String> chapterArgs, int limit) {
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("select t.remote_id from tiku_topic t where t.status = 'PAPER_STATUS_PUBLISH'"
                + " and t.parent_id = 0 and t.company_id = cast(? as integer) and t.topic_type not in ('TOPIC_TYPE_CASE')"
                + " and exists(select 1 from tiku_topic_exampoint te where te.topic_id = t.remote_id and ")
                .append(chapterCondition).append(")");
        args.add(String.valueOf(companyId));
        args.addAll(chapterArgs);
        String paperType = (String) config.get(KEY_PAPER_TYPE);
        List<String> range = (List<String>) config.get(KEY_ALLOW_TOPIC_RANGE);
        if (CheckUtil.isNotEmpty(paperType)) {
            if ("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(paperType)) {
                sql.append(" and (t.paper_flag = 0)");
            }
        } else if (CheckUtil.isNotEmpty(range)) {
            sql.append(" and (t.paper_flag = 0 or exists(select 1 from tiku_paper where remote_id in(select distinct paper_id")
                    .append(" from tiku_paper_topic where topic_id = t.remote_id) and paper_type in (");
            for (int i = 0; i < range.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(range.get(i));
            }
            sql.append(")))");
        }
        sql.append(" order by random() limit ?");
        args.add(String.valueOf(limit));
        List<Integer> ids = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    private static int[] createBatch(SubjectBaseActivity activity, DaoSession daoSession, List<Integer> topicIds, ExerciseTypeEnum type,
                                     String batchName, int chapterId, int tikuId, int subjectId) {
        if (topicIds.isEmpty()) {
            return null;
        }
        Setting setting = Setting.getInstance(activity);
        int userId = (int) setting.getUserId();
        long now = DateUtil.getNow().getTime();

        TikuUserBatch batch = new TikuUserBatch();
        batch.setUserId(userId);
        batch.setSubjectId(subjectId);
        batch.setChapterId(chapterId);
        batch.setBatchName(batchName);
        batch.setTopicNum(topicIds.size());
        batch.setCreateTime(now);
        int batchId = (int) daoSession.getTikuUserBatchDao().insert(batch);

        List<TikuUserBatchTopic> batchTopics = new ArrayList<>();
        for (Integer topicId : topicIds) {
            TikuUserBatchTopic batchTopic = new TikuUserBatchTopic();
            batchTopic.setBatchId(batchId);
            batchTopic.setTopicId(topicId);
            batchTopics.add(batchTopic);
        }
        daoSession.getTikuUserBatchTopicDao().insertInTx(batchTopics);

        TikuUserExercise exercise = new TikuUserExercise();
        exercise.setExerciseId(batchId);
        exercise.setExerciseType(type.getName());
        exercise.setUserId(userId);
        exercise.setCompanyId((int) setting.getCompanyId());
        exercise.setCategoryId(tikuId);
        exercise.setSubjectId(subjectId);
        exercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        exercise.setTotalTopic(topicIds.size());
        exercise.setStartTime(now);
        int exerciseId = (int) daoSession.getTikuUserExerciseDao().insert(exercise);
        return new int[]{batchId, exerciseId};
    }

    //做题记录 -------------------------------------------------------------------------------------

    /**
     * The user's finished exercises of the type in the subject, local and synced, newest first.
     */
    public static List<TikuUserExerciseNet> getFinshUserExerciseByType(DaoSession subjectSession, DaoSession daoSession, int userId,
                                                                       String exerciseType, int subjectId) {
        QueryBuilder<TikuUserExercise> local = localExercises(daoSession, userId, ExerciseStatusEnum.EXERCISE_STATUS_FINISH)
                .where(TikuUserExerciseDao.Properties.SubjectId.eq(subjectId), TikuUserExerciseDao.Properties.ExerciseType.eq(exerciseType));
        QueryBuilder<TikuUserExerciseNet> net = netExercises(daoSession, userId, ExerciseStatusEnum.EXERCISE_STATUS_FINISH)
                .where(TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId), TikuUserExerciseNetDao.Properties.ExerciseType.eq(exerciseType));
        return merge(subjectSession, daoSession, local.list(), net.list());
    }

    /**
     * The user's latest unfinished exercise in the subject, local or synced, or null. A paper's
     * name is left to the caller, which reads it from the subject database.
     */
    public static TikuUserExerciseNet getLastUserExercise(DaoSession daoSession, int userId, int subjectId) {
        QueryBuilder<TikuUserExercise> local = localExercises(daoSession, userId, ExerciseStatusEnum.EXERCISE_STATUS_ING)
                .where(TikuUserExerciseDao.Properties.SubjectId.eq(subjectId));
        QueryBuilder<TikuUserExerciseNet> net = netExercises(daoSession, userId, ExerciseStatusEnum.EXERCISE_STATUS_ING)
                .where(TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId));
        return first(merge(null, daoSession, local.limit(1).list(), net.limit(1).list()));
    }

    /**
     * The user's latest unfinished exercise of the type on the chapter (remote id), or null.
     */
    public static TikuUserExerciseNet getUnFinshUserExerciseWithSubjectChapter(DaoSession subjectSession, DaoSession daoSession, int userId,
                                                                               String exerciseType, int subjectId, int chapterId) {
        List<TikuUserExercise> local = localExercises(daoSession, userId, ExerciseStatusEnum.EXERCISE_STATUS_ING)
                .where(TikuUserExerciseDao.Properties.SubjectId.eq(subjectId), TikuUserExerciseDao.Properties.ExerciseType.eq(exerciseType))
                .list();
        List<TikuUserExercise> onChapter = new ArrayList<>();
        for (TikuUserExercise exercise : local) {
            TikuUserBatch batch = daoSession.getTikuUserBatchDao().load((long) exercise.getExerciseId());
            if (batch != null && batch.getChapterId() == chapterId) {
                onChapter.add(exercise);
            }
        }
        List<TikuUserExerciseNet> net = netExercises(daoSession, userId, ExerciseStatusEnum.EXERCISE_STATUS_ING)
                .where(TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId), TikuUserExerciseNetDao.Properties.ExerciseType.eq(exerciseType),
                        TikuUserExerciseNetDao.Properties.ChapterId.eq(chapterId))
                .limit(1).list();
        return first(merge(subjectSession, daoSession, onChapter, net));
    }

    /**
     * The user's latest unfinished exercise on the paper (remote id), or null.
     */
    public static TikuUserExerciseNet getUnFINISHUserExerciseByPaper(DaoSession daoSession, int userId, int paperId) {
        return paperExercise(daoSession, userId, paperId, ExerciseStatusEnum.EXERCISE_STATUS_ING);
    }

    /**
     * The user's latest finished exercise on the paper (remote id), or null.
     */
    public static TikuUserExerciseNet getFINISHUserExerciseByPaper(DaoSession daoSession, int userId, int paperId) {
        return paperExercise(daoSession, userId, paperId, ExerciseStatusEnum.EXERCISE_STATUS_FINISH);
    }

    private static TikuUserExerciseNet paperExercise(DaoSession daoSession, int userId, int paperId, ExerciseStatusEnum status) {
        String paper = ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName();
        List<TikuUserExercise> local = localExercises(daoSession, userId, status)
                .where(TikuUserExerciseDao.Properties.ExerciseType.eq(paper), TikuUserExerciseDao.Properties.ExerciseId.eq(paperId))
                .limit(1).list();
        List<TikuUserExerciseNet> net = netExercises(daoSession, userId, status)
                .where(TikuUserExerciseNetDao.Properties.ExerciseType.eq(paper), TikuUserExerciseNetDao.Properties.ExerciseId.eq(paperId))
                .limit(1).list();
        return first(merge(null, daoSession, local, net));
    }

    /**
     * The batch an exercise works through: the local batch turned into a TikuUserBatchNet for a
     * local exercise, the synced batch for a synced one; null if there is none (a paper has none).
     */
    public static TikuUserBatchNet getBatchByUserExercise(DaoSession daoSession, TikuUserExerciseNet te) {
        if (te.getIsNet() == 0) {
            TikuUserBatch batch = daoSession.getTikuUserBatchDao().load((long) te.getExerciseId());
            return batch == null ? null : new TikuUserBatchNet(batch.getId(), batch.getBatchName());
        }
        return daoSession.getTikuUserBatchNetDao().load((long) te.getExerciseId());
    }

    /**
     * Answers recorded for the exercise: a local one (isNet 0) by its row id, a synced one (isNet
     * 1) by its remote id; any other isNet gives defaultCount.
     */
    public static long getUserExerciseAnswerNum(DaoSession daoSession, int exerciseId, int userId, Integer isNet, int defaultCount) {
        if (isNet == 0) {
            return daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.ExerciseId.eq(exerciseId), TikuUserExerciseAnswerDao.Properties.UserId.eq(userId))
                    .count();
        } else if (isNet == 1) {
            return daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.ExerciseId.eq(exerciseId), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId))
                    .count();
        }
        return defaultCount;
    }

    //学科统计 -------------------------------------------------------------------------------------

    /**
     * How many exercises the user finished in the subject, local and synced (the history's size).
     */
    public static int userExerciseNum(DaoSession subjectSession, DaoSession daoSession, int userId, int subjectId) {
        long local = localExercises(daoSession, userId, ExerciseStatusEnum.EXERCISE_STATUS_FINISH)
                .where(TikuUserExerciseDao.Properties.SubjectId.eq(subjectId)).count();
        long net = netExercises(daoSession, userId, ExerciseStatusEnum.EXERCISE_STATUS_FINISH)
                .where(TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId)).count();
        return (int) (local + net);
    }

    /**
     * Topics in the user's wrong-question book for the subject that the subject's file still holds.
     */
    public static int topicWrongNum(DaoSession subjectSession, DaoSession daoSession, int userId, int subjectId) {
        List<TikuUserWrong> wrongs = daoSession.getTikuUserWrongDao().queryBuilder()
                .where(TikuUserWrongDao.Properties.UserId.eq(userId), TikuUserWrongDao.Properties.SubjectId.eq(subjectId))
                .list();
        List<Integer> topicIds = new ArrayList<>();
        for (TikuUserWrong wrong : wrongs) {
            topicIds.add(wrong.getTopicId());
        }
        return countTopics(subjectSession, topicIds);
    }

    /**
     * Topics the user collected in the subject that the subject's file still holds.
     */
    public static int topicCollectNum(DaoSession subjectSession, DaoSession daoSession, int userId, int subjectId) {
        List<TikuUserCollect> collects = daoSession.getTikuUserCollectDao().queryBuilder()
                .where(TikuUserCollectDao.Properties.UserId.eq(userId), TikuUserCollectDao.Properties.SubjectId.eq(subjectId))
                .list();
        List<Integer> topicIds = new ArrayList<>();
        for (TikuUserCollect collect : collects) {
            topicIds.add(collect.getTopicId());
        }
        return countTopics(subjectSession, topicIds);
    }

    private static int countTopics(DaoSession subjectSession, List<Integer> topicIds) {
        int num = 0;
        if (subjectSession.getDatabase().getRawDatabase() == null) {
            // no subject file is open
            return num;
        }
        for (int i = 0; i < topicIds.size(); i += IN_CHUNK) {
            num += subjectSession.getTikuTopicDao().queryBuilder()
                    .where(TikuTopicDao.Properties.Remote_id.in(topicIds.subList(i, Math.min(i + IN_CHUNK, topicIds.size()))))
                    .count();
        }
        return num;
    }

    //内部 -----------------------------------------------------------------------------------------

    private static QueryBuilder<TikuUserExercise> localExercises(DaoSession daoSession, int userId, ExerciseStatusEnum status) {
        return daoSession.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.Properties.UserId.eq(userId), TikuUserExerciseDao.Properties.Status.eq(status.getName()))
                .orderDesc(TikuUserExerciseDao.Properties.StartTime);
    }

    private static QueryBuilder<TikuUserExerciseNet> netExercises(DaoSession daoSession, int userId, ExerciseStatusEnum status) {
        return daoSession.getTikuUserExerciseNetDao().queryBuilder()
                .where(TikuUserExerciseNetDao.Properties.UserId.eq(userId), TikuUserExerciseNetDao.Properties.Status.eq(status.getName()))
                .orderDesc(TikuUserExerciseNetDao.Properties.StartTime);
    }

    private static TikuUserExerciseNet first(List<TikuUserExerciseNet> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Local exercises turned into TikuUserExerciseNet (isNet 0) together with the synced ones,
     * newest first.
     */
    private static List<TikuUserExerciseNet> merge(DaoSession subjectSession, DaoSession daoSession,
                                                   List<TikuUserExercise> local, List<TikuUserExerciseNet> net) {
        List<TikuUserExerciseNet> result = new ArrayList<>(net);
        for (TikuUserExercise exercise : local) {
            result.add(toExerciseNet(subjectSession, daoSession, exercise));
        }
        Collections.sort(result, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet a, TikuUserExerciseNet b) {
                return Long.compare(b.getStartTime(), a.getStartTime());
            }
        });
        return result;
    }

    /**
     * The name and chapter of a local exercise come from its batch; a paper's name from the
     * subject database when one is given.
     */
    public static TikuUserExerciseNet toExerciseNet(DaoSession subjectSession, DaoSession daoSession, TikuUserExercise exercise) {
        TikuUserExerciseNet te = new TikuUserExerciseNet(exercise.getId(), null, 0, exercise.getExerciseId(), "",
                exercise.getExerciseType(), exercise.getUserId(), exercise.getCategoryId(), exercise.getSubjectId(), 0,
                exercise.getStatus(), exercise.getTotalTopic(), exercise.getStartTime(), exercise.getUseTime());
        if (ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName().equals(exercise.getExerciseType())) {
            if (subjectSession != null) {
                List<TikuPaper> papers = subjectSession.getTikuPaperDao().queryBuilder()
                        .where(TikuPaperDao.Properties.Remote_id.eq(exercise.getExerciseId())).limit(1).list();
                if (!papers.isEmpty()) {
                    te.setExerciseName(papers.get(0).getPaper_name());
                }
            }
        } else {
            TikuUserBatch batch = daoSession.getTikuUserBatchDao().load((long) exercise.getExerciseId());
            if (batch != null) {
                te.setExerciseName(batch.getBatchName());
                te.setChapterId(batch.getChapterId());
            }
        }
        return te;
    }
}
