/*
 * Runs each sync as one start of a started service. onStartCommand picks the sync from the intent
 * and the stored user id. The sync method builds a request from the local greenDAO tables through
 * the shared mDaoSession and posts it through mNetManager. A SyncSubscriber then writes the
 * server's answer back and calls stopSelf with that start's id. Both fields are injected in
 * onCreate, which the platform runs before any onStartCommand, and the wrong/collect sync also
 * reads and rewrites the removed-collect key set kept in Setting.
 */
package com.dravadex.yunduoketang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.database.YunduoSubjectOpenHelper;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserCollectDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Syncs the signed-in user's question-bank data with the server. The extra "key_type" says what:
 * "sync_UserRecord" the exercise records (the local finished ones go up; the server's, with their
 * answers and batches, replace the synced ones), "sync_Wrong_collect" the wrong-question book and
 * the collected topics (the device's go up, removals included; the server's are added to the
 * local ones). Without a signed-in user there is nothing to sync.
 */
public class SubjectService extends Service {

    /**
     * This is the intent extra read in onStartCommand; a sender must put one of the two values
     * below under this key, or the start ends at once.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String TYPE_SYNC_USER_RECORD = "sync_UserRecord";
    private static final String TYPE_SYNC_WRONG_COLLECT = "sync_Wrong_collect";

    /**
     * Set by the inject call in onCreate and null until then.
     */
    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    @Override
    public void onCreate() {
        // Injection must run before onStartCommand touches mDaoSession or mNetManager; the
        // platform calls onCreate first, once per service instance.
        super.onCreate();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started use is supported: binding returns null, so there is no client interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // -1 is taken as no signed-in user; any other value is the user whose rows are read and
        // sent.
        long userId = Setting.getInstance(this).getUserId();
        // A null intent yields a null type, which matches neither constant and so falls into the
        // stop branch.
        String type = intent == null ? null : intent.getStringExtra(KEY_TYPE);
        if (userId != -1 && TYPE_SYNC_USER_RECORD.equals(type)) {
            // The user id is passed on as an int, the type the query and request helpers take.
            syncUserRecord((int) userId, startId);
        } else if (userId != -1 && TYPE_SYNC_WRONG_COLLECT.equals(type)) {
            syncWrongCollect((int) userId, startId);
        } else {
            // stopSelf(startId) ends the service only if no later start has arrived, so an ignored
            // start cannot cut short a sync that is still running for another start.
            stopSelf(startId);
        }
        // Not sticky: if the process is killed during a sync, the system does not restart the
        // service, and the work waits for the next explicit start.
        return START_NOT_STICKY;
    }

    /**
     * Builds the common request body: the basic fields from BasicBean plus the stored token and
     * the user id. Both sync requests start from it and add their own arrays.
     */
    private JsonObject userParams(int userId) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", userId);
        return params;
    }

    /**
     * Sends the user's local finished exercises, each with its answers and, unless it is a paper,
     * its batch's topics; a paper's name comes from its subject file. The server's answer holds all
     * it has, the sent ones included.
     */
    private void syncUserRecord(final int userId, final int startId) {
        // Held final so the success handler deletes exactly these rows; an exercise finished after
        // this query is neither sent nor deleted here and goes up on a later sync.
        final List<TikuUserExercise> finished = mDaoSession.getTikuUserExerciseDao().queryBuilder()
                .where(TikuUserExerciseDao.Properties.UserId.eq(userId),
                        TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).list();
        JsonArray exercises = new JsonArray();
        for (TikuUserExercise exercise : finished) {
            // A subject session is opened only for a paper whose subject file is on the device;
            // otherwise SqlUtil.toExerciseNet gets null for it.
            YunduoSubjectOpenHelper subjectFile = isPaper(exercise) ? subjectFile(exercise.getSubjectId()) : null;
            DaoSession subjectSession = subjectFile == null ? null : new DaoMaster(subjectFile.getWritableDatabase()).newSession();
            // Turned into a Gson tree rather than sent as the bean, so that the answers and topics
            // arrays can be added as extra members.
            JsonObject item = JsonUtil.getGson().toJsonTree(SqlUtil.toExerciseNet(subjectSession, mDaoSession, exercise)).getAsJsonObject();
            if (subjectFile != null) {
                // Each paper opens and closes its own subject file around the single conversion,
                // so no subject database stays open between exercises.
                subjectFile.close();
            }
            // Answers are matched on the local row id (getId), not on exerciseId, and limited to
            // this user.
            item.add("answers", JsonUtil.getGson().toJsonTree(mDaoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.ExerciseId.eq(exercise.getId()),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)).list()));
            if (!isPaper(exercise)) {
                JsonArray topics = new JsonArray();
                // For a non-paper, getExerciseId is the id of its batch; for example, a batch
                // holding topics 4, 9 and 15 is sent as "topics":[4,9,15].
                for (TikuUserBatchTopic topic : batchTopics(exercise).list()) {
                    topics.add(topic.getTopicId());
                }
                item.add("topics", topics);
            }
            exercises.add(item);
        }
        JsonObject params = userParams(userId);
        params.add("exercises", exercises);
        // The SyncSubscriber ends this start once the request errors or completes, whatever flag
        // the server returns.
        mNetManager.getApiData("tiku/sync_UserRecord", params)
                .subscribe(new SyncSubscriber(startId) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<JsonObject>>() {
                                });
                        // Only flag 0 counts as accepted; with any other flag nothing local
                        // changes, and the same finished exercises are sent again next time.
                        if (result.getFlag() == 0) {
                            saveUserRecords(userId, finished, result.getData());
                        }
                    }
                });
    }

    private static boolean isPaper(TikuUserExercise exercise) {
        // A null exercise type compares unequal to the paper name, so it is treated as a non-paper
        // and its batch topics are looked up.
        return ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName().equals(exercise.getExerciseType());
    }

    /** The subject's downloaded file, found as SubjectBaseActivity finds it; null when the device has none. */
    private YunduoSubjectOpenHelper subjectFile(int subjectId) {
        // Only the first version row for the subject is used; the helper is only built here, and
        // the caller opens the file through getWritableDatabase.
        List<TikuDBVersion> tvList = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(subjectId)).list();
        return tvList.isEmpty() ? null : new YunduoSubjectOpenHelper(this, tvList.get(0).getPath());
    }

    private QueryBuilder<TikuUserBatchTopic> batchTopics(TikuUserExercise exercise) {
        // The same query serves sending (list) and deleting (buildDelete), so the topics that go
        // up are the ones removed afterwards.
        return mDaoSession.getTikuUserBatchTopicDao().queryBuilder()
                .where(TikuUserBatchTopicDao.Properties.BatchId.eq(exercise.getExerciseId()));
    }

    /**
     * The sent exercises become synced ones: their local rows go, and the server's exercises,
     * answers and batches replace the synced ones.
     */
    private void saveUserRecords(final int userId, final List<TikuUserExercise> sent, final JsonObject records) {
        // The response data must hold the arrays exercises, answers and batches; they are parsed
        // before the transaction, so a parse failure leaves the tables untouched.
        final List<TikuUserExerciseNet> exercises = JsonUtil.json2Bean(records.get("exercises").toString(),
                new TypeToken<List<TikuUserExerciseNet>>() {
                });
        final List<TikuUserExerciseAnswerNet> answers = JsonUtil.json2Bean(records.get("answers").toString(),
                new TypeToken<List<TikuUserExerciseAnswerNet>>() {
                });
        // Everything runs in one transaction: if any delete or insert throws, greenDAO rolls back
        // all of it, so local records are never half-replaced.
        mDaoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (TikuUserExercise exercise : sent) {
                    // Child rows go before the exercise row: first the answers by local id, then,
                    // for a non-paper, its batch topics and the batch itself, keyed by exerciseId.
                    mDaoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                            .where(TikuUserExerciseAnswerDao.Properties.ExerciseId.eq(exercise.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    if (!isPaper(exercise)) {
                        batchTopics(exercise).buildDelete().executeDeleteWithoutDetachingEntities();
                        mDaoSession.getTikuUserBatchDao().deleteByKey((long) exercise.getExerciseId());
                    }
                    mDaoSession.getTikuUserExerciseDao().delete(exercise);
                }
                TikuUserExerciseNetDao dao = mDaoSession.getTikuUserExerciseNetDao();
                // Synced exercises are replaced, not merged: all of this user's are deleted and
                // the server's full list is inserted.
                dao.queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                for (TikuUserExerciseNet record : exercises) {
                    // The id is cleared so greenDAO assigns a new key, isNet 1 marks the row as
                    // coming from the server, and the user id is forced to the signed-in one.
                    record.setId(null);
                    record.setIsNet(1);
                    record.setUserId(userId);
                    dao.insert(record);
                }
                TikuUserExerciseAnswerNetDao answerDao = mDaoSession.getTikuUserExerciseAnswerNetDao();
                // The user's synced answers are likewise wiped and refilled, and each gets a new
                // key.
                answerDao.queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                for (TikuUserExerciseAnswerNet answer : answers) {
                    answer.setId(null);
                    answerDao.insert(answer);
                }
                // Each batch is upserted by id, and its topic rows are wiped and rewritten, so
                // repeated syncs do not duplicate topics. For example, batch 7 with topics [3,5]
                // ends as one batch row and exactly two topic rows. Batches absent from the answer
                // keep their rows.
                for (JsonElement element : records.getAsJsonArray("batches")) {
                    JsonObject batch = element.getAsJsonObject();
                    long batchId = batch.get("id").getAsLong();
                    mDaoSession.getTikuUserBatchNetDao().insertOrReplace(new TikuUserBatchNet(batchId, batch.get("batchName").getAsString()));
                    mDaoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(batchId))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    for (JsonElement topic : batch.getAsJsonArray("topics")) {
                        mDaoSession.getTikuUserBatchTopicNetDao().insert(new TikuUserBatchTopicNet(null, (int) batchId, topic.getAsInt()));
                    }
                }
            }
        });
    }

    /**
     * Sends the device's wrong and collected topics, the collected ones it removed first (so one
     * collected again stays collected), then adds what the server holds.
     */
    private void syncWrongCollect(final int userId, final int startId) {
        // Keys have the form subjectId:topicId. The set is taken before the request so that only
        // these keys are cleared on success.
        final Set<String> removed = Setting.getInstance(this).getRemovedCollects();
        JsonArray wrongs = new JsonArray();
        for (TikuUserWrong wrong : mDaoSession.getTikuUserWrongDao().queryBuilder()
                .where(TikuUserWrongDao.Properties.UserId.eq(userId)).list()) {
            // Wrong topics go up with delFlag 0 only; no removal of a wrong topic is sent from
            // here.
            wrongs.add(topic(wrong.getSubjectId(), wrong.getTopicId(), 0));
        }
        JsonArray collects = new JsonArray();
        for (String key : removed) {
            // For example, the key "12:345" becomes subjectId 12 and topicId 345, sent with
            // delFlag 1.
            String[] ids = key.split(":");
            collects.add(topic(Integer.parseInt(ids[0]), Integer.parseInt(ids[1]), 1));
        }
        for (TikuUserCollect collect : mDaoSession.getTikuUserCollectDao().queryBuilder()
                .where(TikuUserCollectDao.Properties.UserId.eq(userId)).list()) {
            collects.add(topic(collect.getSubjectId(), collect.getTopicId(), 0));
        }
        JsonObject params = userParams(userId);
        params.add("wrongs", wrongs);
        params.add("collects", collects);
        mNetManager.getApiData("tiku/sync_Wrong_collect", params)
                .subscribe(new SyncSubscriber(startId) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<JsonObject>>() {
                                });
                        if (result.getFlag() == 0) {
                            // The set is read again because keys may have been added while the
                            // request ran. Removing only the sent ones keeps those: if {1:2} was
                            // sent and 3:4 was added meanwhile, {3:4} is left.
                            Set<String> left = Setting.getInstance(SubjectService.this).getRemovedCollects();
                            left.removeAll(removed);
                            Setting.getInstance(SubjectService.this).setRemovedCollects(left);
                            // The server's lists are merged in, not replaced: local wrong and
                            // collected rows are only added to here, never deleted.
                            addWrongs(userId, JsonUtil.json2Bean(result.getData().get("wrongs").toString(),
                                    new TypeToken<List<TikuUserWrong>>() {
                                    }));
                            addCollects(userId, JsonUtil.json2Bean(result.getData().get("collects").toString(),
                                    new TypeToken<List<TikuUserCollect>>() {
                                    }));
                        }
                    }
                });
    }

    /** A topic as the server takes it; delFlag 1 removes it there. */
    private static JsonObject topic(int subjectId, int topicId, int delFlag) {
        JsonObject item = new JsonObject();
        item.addProperty("subjectId", subjectId);
        item.addProperty("topicId", topicId);
        item.addProperty("delFlag", delFlag);
        return item;
    }

    private void addWrongs(int userId, List<TikuUserWrong> wrongs) {
        TikuUserWrongDao dao = mDaoSession.getTikuUserWrongDao();
        for (TikuUserWrong wrong : wrongs) {
            // Counts rows for this user, subject and topic, and inserts only an unseen pair, so
            // duplicates in the answer or across syncs add nothing. The new row gets a null id and
            // the local user id.
            long known = dao.queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(userId),
                    TikuUserWrongDao.Properties.SubjectId.eq(wrong.getSubjectId()),
                    TikuUserWrongDao.Properties.TopicId.eq(wrong.getTopicId())).count();
            if (known == 0) {
                dao.insert(new TikuUserWrong(null, userId, wrong.getSubjectId(), wrong.getTopicId()));
            }
        }
    }

    private void addCollects(int userId, List<TikuUserCollect> collects) {
        TikuUserCollectDao dao = mDaoSession.getTikuUserCollectDao();
        for (TikuUserCollect collect : collects) {
            // Applies the same duplicate check as addWrongs, here to collected topics.
            long known = dao.queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(userId),
                    TikuUserCollectDao.Properties.SubjectId.eq(collect.getSubjectId()),
                    TikuUserCollectDao.Properties.TopicId.eq(collect.getTopicId())).count();
            if (known == 0) {
                dao.insert(new TikuUserCollect(null, userId, collect.getSubjectId(), collect.getTopicId()));
            }
        }
    }

    /**
     * Ends the start it belongs to once its request is over, successful or not.
     */
    private abstract class SyncSubscriber extends BaseSubscriber<Response<String>> {

        /**
         * The start id of the onStartCommand call this request belongs to.
         */
        private final int mStartId;

        SyncSubscriber(int startId) {
            mStartId = startId;
        }

        @Override
        protected void onHandleError(Throwable e) {
            super.onHandleError(e);
            // Rx ends a stream with either onError or onCompleted, never both, so each request
            // calls stopSelf exactly once.
            stopSelf(mStartId);
        }

        @Override
        protected void onHandleComplete() {
            // onCompleted comes after onNext, so the response has been saved before the start is
            // ended.
            stopSelf(mStartId);
        }
    }
}
