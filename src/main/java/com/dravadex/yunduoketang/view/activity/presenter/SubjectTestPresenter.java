/*
 * Keeps the local question-bank database for the activity's subject current. checkTikuVersion
 * compares the server's timestamp with the stored TikuDBVersion row and either calls progressOver
 * or starts downLoadData. The download listener's onSuccess starts an UnZipTask. That task
 * extracts the archive, updates or inserts the version row through unZip, and then reports
 * progressOver or an error to the activity. mDownloadManager and mTask are replaced on every
 * download.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.Zip;
import com.dravadex.yunduoketang.util.download.AsyncTask;
import com.dravadex.yunduoketang.util.download.DownloadListener;
import com.dravadex.yunduoketang.util.download.DownloadManager;
import com.dravadex.yunduoketang.util.download.DownloadTaskInfo;
import com.dravadex.yunduoketang.view.activity.SubjectTestActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class SubjectTestPresenter {

    private SubjectTestActivity activity;

    private DownloadManager mDownloadManager;
    private UnZipTask mTask;
    private DaoSession mDaoSession;
    private NetManager mNetManager;
    /**
     * Only onSuccess does anything. After a download error or pause, this class makes no call to
     * the activity.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onAdd(DownloadTaskInfo taskInfo) {

        }

        @Override
        public void onAdded(DownloadTaskInfo taskInfo) {

        }

        @Override
        public void onAddWait(DownloadTaskInfo taskInfo) {

        }

        @Override
        public void onPause(DownloadTaskInfo taskInfo) {

        }

        @Override
        public void onStart(DownloadTaskInfo taskInfo) {

        }

        @Override
        public void onFirstStart(DownloadTaskInfo taskInfo) {

        }

        @Override
        public void onProgressUpdate(Integer progress, DownloadTaskInfo taskInfo) {

        }

        @Override
        public void onSuccess(DownloadTaskInfo taskInfo) {
            mTask = new UnZipTask();
            mTask.execute(taskInfo);
        }

        @Override
        public void onError(DownloadTaskInfo taskInfo, int errorCode) {

        }
    };

    @Inject
    public SubjectTestPresenter(SubjectTestActivity subjectTestActivity, DaoSession daoSession, NetManager netManager) {
        this.mDaoSession = daoSession;
        this.mNetManager = netManager;
        this.activity = subjectTestActivity;
    }

    // Downloads the subject's question bank unless the stored version matches the server timestamp and its file is present
    public void checkTikuVersion(){
        // Takes the first stored row for the subject and ignores any others. tv stays null when no
        // row exists.
        List<TikuDBVersion> tvList = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(activity.getSubjectId())).list();
        TikuDBVersion tv = null;
        if(CheckUtil.isNotEmpty(tvList)){
            tv = tvList.get(0);
        }
        // Copied into a final variable so the anonymous subscriber below can read it.
        final TikuDBVersion tvCopy = tv;
        JsonObject params = BasicBean.newInstance(this.activity);
        params.addProperty("token", Setting.getInstance(this.activity).getToken());
        params.addProperty("userId", Setting.getInstance(this.activity).getUserId());
        params.addProperty("subjectId", activity.getSubjectId());
        mNetManager.getApiData("tiku/checkTikuVersion", params).subscribe(new YunduoProgressSubscriber<Response<String>>(activity){

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<JsonObject> tikuVersionResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonObject>>(){});
                try{
                    JsonObject js = tikuVersionResponse.getData();
                    // If a field is missing, the exception lands in the catch below, which
                    // reports it as a failed request; neither progressOver nor a download runs.
                    long timestamp = js.get("timestamp").getAsLong();
                    // A topic count of zero or below is replaced with 15 before it is stored.
                    int topicNum = js.get("getTopicNum").getAsInt();
                    if(topicNum <= 0){
                        topicNum = 15;
                    }
                    long loacalTimestamp = 0;
                    File file = null;
                    // With no stored row, the local timestamp stays 0 and file stays null.
                    if(CheckUtil.isNotEmpty(tvCopy)){
                        loacalTimestamp = tvCopy.getCreateTime();
                        file = new File(tvCopy.getPath());
                    }
                    // Download is skipped only when the timestamps match and the recorded file
                    // still exists. file is null only when no row exists, and then this branch is
                    // taken only if the server timestamp is 0. Example: stored 1200, server 1200,
                    // file present gives progressOver. If the file was deleted, or the server
                    // sends 1300, the bank is downloaded again.
                    if(loacalTimestamp==timestamp && (!CheckUtil.isNotEmpty(file) || file.exists())){
                        activity.progressOver();
                    }else{
                        downLoadData(tikuVersionResponse.getData().get("url").getAsString(), activity.getTikuId(), timestamp, topicNum);
                    }
                }catch (Exception e){
                    onHandleError(e);
                }
            }

        });
    }

    public void downLoadData(String url, int tikuId, long timestamp, int topicNum) {

        // Each version downloads into its own folder, for example <filePath>/subject/7/1200/ for
        // tiku 7 at timestamp 1200.
        mDownloadManager = DownloadManager.getInstance(activity,
                DeviceInfoManager.getInstance(activity).getFilePath() + "/subject/" + tikuId + "/" + timestamp + "/");
        final DownloadTaskInfo downloadTaskInfo = new DownloadTaskInfo(activity,  url);
        downloadTaskInfo.setTikuId(tikuId);
        downloadTaskInfo.setTopicNum(topicNum);
        downloadTaskInfo.setTimestamp(timestamp);
        // The listener is registered before start so that onSuccess can reach UnZipTask.
        mDownloadManager.setListener(downloadListener);
        mDownloadManager.start(downloadTaskInfo);
    }

    /**
     * Extracts the archive next to itself and records the version. On IOException the record is
     * unchanged and "" is returned.
     */
    private String unZip(int tkid, long timestamp, String path, int topicNum) {
        String s = "";
        try {
            File dbZipFile = new File(path);
            // The recorded path assumes the archive unpacks to subject<subjectId>.db, for example
            // subject3.db for subject 3. The file's existence is not checked here.
            String dbPath = dbZipFile.getParentFile().getAbsolutePath() + "/subject" + activity.getSubjectId() + ".db";
            Zip.unZipFile(dbZipFile, dbZipFile.getParentFile().getAbsolutePath() + "/");
            // Updates the first existing row for the subject, or inserts a new row when none
            // exists. The next checkTikuVersion compares against this timestamp and path.
            List<TikuDBVersion> tvList = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(activity.getSubjectId())).list();
            if(CheckUtil.isNotEmpty(tvList)) {
                TikuDBVersion tv = tvList.get(0);
                tv.setPath(dbPath);
                tv.setGetTopicNum(topicNum);
                tv.setCreateTime(timestamp);
                mDaoSession.getTikuDBVersionDao().update(tv);
            }else{
                TikuDBVersion tv = new TikuDBVersion();
                tv.setPath(dbPath);
                tv.setSubjectId(activity.getSubjectId());
                tv.setCreateTime(timestamp);
                tv.setGetTopicNum(topicNum);
                mDaoSession.getTikuDBVersionDao().insertOrReplace(tv);
            }
            // A non-empty result tells UnZipTask that extraction and the version write both
            // completed.
            s = dbZipFile.getParentFile().getAbsolutePath() + "/";
        } catch (IOException e) {
        }
        return	s;
    }

    /**
     * Runs unZip off the main thread. onPostExecute calls progressOver when extraction succeeded
     * (0), else tells the user it failed (1).
     */
    private class UnZipTask extends AsyncTask<DownloadTaskInfo, Integer, Integer> {

        @Override
        protected Integer doInBackground(DownloadTaskInfo... params) {

            String dbZipPath = params[0].getPath();
            int tkid = params[0].getTikuId();
            int topicNum = params[0].getTopicNum();
            // Maps the empty string that unZip returns on IOException to 1, and any other result
            // to 0.
            return unZip(tkid, params[0].getTimestamp(), dbZipPath,topicNum).isEmpty() ? 1 : 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (integer == 0) {
                activity.progressOver();
            } else {
                activity.noticeError("题库解压失败");
            }
        }
    }
}
