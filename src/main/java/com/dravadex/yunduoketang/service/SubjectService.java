package com.dravadex.yunduoketang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuUserCollectDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;

import java.util.List;

import javax.inject.Inject;

/**
 * Brings the signed-in user's question-bank data from the server into the local database. The
 * extra "key_type" says what: "sync_UserRecord" the exercise records (TikuUserExerciseNet, replaced
 * as a whole), "sync_Wrong_collect" the wrong-question book and the collected topics (added to
 * the local ones). Without a signed-in user there is nothing to sync.
 */
public class SubjectService extends Service {

    private static final String KEY_TYPE = "key_type";
    private static final String TYPE_SYNC_USER_RECORD = "sync_UserRecord";
    private static final String TYPE_SYNC_WRONG_COLLECT = "sync_Wrong_collect";

    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long userId = Setting.getInstance(this).getUserId();
        String type = intent == null ? null : intent.getStringExtra(KEY_TYPE);
        if (userId != -1 && TYPE_SYNC_USER_RECORD.equals(type)) {
            syncUserRecord((int) userId, startId);
        } else if (userId != -1 && TYPE_SYNC_WRONG_COLLECT.equals(type)) {
            syncWrongCollect((int) userId, startId);
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private JsonObject userParams(int userId) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", userId);
        return params;
    }

    private void syncUserRecord(final int userId, final int startId) {
        mNetManager.getApiData("tiku/queryUserExercise", userParams(userId))
                .subscribe(new SyncSubscriber(startId) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<TikuUserExerciseNet> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<TikuUserExerciseNet>>() {
                                });
                        if (result.getFlag() == 0) {
                            saveUserRecords(userId, result.getData());
                        }
                    }
                });
    }

    private void saveUserRecords(final int userId, final List<TikuUserExerciseNet> records) {
        final TikuUserExerciseNetDao dao = mDaoSession.getTikuUserExerciseNetDao();
        mDaoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                dao.queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                for (TikuUserExerciseNet record : records) {
                    record.setId(null);
                    record.setIsNet(1);
                    record.setUserId(userId);
                    dao.insert(record);
                }
            }
        });
    }

    private void syncWrongCollect(final int userId, final int startId) {
        mNetManager.getApiData("tiku/queryUserWrong", userParams(userId))
                .subscribe(new SyncSubscriber(startId) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<TikuUserWrong> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<TikuUserWrong>>() {
                                });
                        if (result.getFlag() == 0) {
                            addWrongs(userId, result.getData());
                        }
                    }
                });
        mNetManager.getApiData("tiku/queryUserCollect", userParams(userId))
                .subscribe(new SyncSubscriber(startId) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<TikuUserCollect> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<TikuUserCollect>>() {
                                });
                        if (result.getFlag() == 0) {
                            addCollects(userId, result.getData());
                        }
                    }
                });
    }

    private void addWrongs(int userId, List<TikuUserWrong> wrongs) {
        TikuUserWrongDao dao = mDaoSession.getTikuUserWrongDao();
        for (TikuUserWrong wrong : wrongs) {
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

        private final int mStartId;

        SyncSubscriber(int startId) {
            mStartId = startId;
        }

        @Override
        protected void onHandleError(Throwable e) {
            super.onHandleError(e);
            stopSelf(mStartId);
        }

        @Override
        protected void onHandleComplete() {
            stopSelf(mStartId);
        }
    }
}
