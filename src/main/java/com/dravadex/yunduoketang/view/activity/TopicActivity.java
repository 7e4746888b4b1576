/*
 * Shows question-bank topics one per page and, in answer mode, records answers, times the attempt
 * and hands it in. onCreate reads the mode and ids from the extras and collects topic ids. For a
 * paper, and for the topics and options themselves, it reads the subject's database; otherwise it
 * reads the user database: the wrong book, the collections, or a local or synced batch. In the
 * answer and analysis modes it then loads the answers saved so far. TopicPagerAdapter draws each
 * page from mTopics, mOptions, mAnswers, mPending and mSigns, and refreshPages redraws the live
 * pages after any of them change. Answers, wrong-book rows and collections are written at once;
 * time used and status are written on pause, back and hand-in.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopicOption;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuPaperTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicOptionDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserCollectDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.dialog.TopicDialog;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.widget.MyChronometer;
import com.dravadex.yunduoketang.view.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.inject.Inject;

/**
 * 做题页面. MODE 0 answers a batch or a paper (CHAPTERMODE 0 chapter, 1 quick, 2 paper) of the
 * exercise KEY_EXERCISEID (a local row when BATCHID_ORG is 0, a synced one by its remote id when
 * 1); MODE 1 shows that exercise's answers with the right ones and the analysis; MODE 2 and 3 show
 * the subject's wrong-question book and collected topics.
 */
public class TopicActivity extends SubjectBaseActivity implements TopicDialog.TopicDialogListener {

    /**
     * Values of the MODE extra. They also serve as the mode TopicDialog reports back to
     * changeCollectState.
     */
    public static final int MODE_ANSWER = 0;
    public static final int MODE_ANALYSIS = 1;
    public static final int MODE_WRONG = 2;
    public static final int MODE_COLLECT = 3;
    /**
     * CHAPTERMODE value that reads the topics and their scores from the subject's paper tables
     * instead of a batch.
     */
    public static final int CHAPTERMODE_PAPER = 2;
    private static final int REQUEST_ANSWER_CARD = 100;
    /**
     * Topic ids are queried at most 500 at a time in an IN clause, keeping the bound arguments per
     * query below SQLite's limit. For example, 1200 ids run three rounds of 500, 500 and 200.
     */
    private static final int IN_CHUNK = 500;
    /**
     * Topic type that is answered by ticking several options and confirming them.
     */
    private static final String TYPE_MULTIPLE = "TOPIC_TYPE_MULTIPLE";

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    Button mBack;
    Button mMenu;
    TextView mTitle;
    SeekBar mSeekBar;
    ViewPager mTopicViewPager;
    TextView mProgressText;
    TextView last_topic;
    TextView next_topic;
    TextView topic_answer_card;
    TextView hand_exam;
    View li_time;
    ImageView emptyView;
    View li_content;
    MyChronometer mExamTimer;

    /**
     * The mode and ids come from initData. mIsNet is 0 for local exercise and batch rows and 1 for
     * synced ones, and it picks the table every query uses.
     */
    private int mMode;
    private int mChapterMode;
    private int mBatchId;
    private int mExerciseId;
    private int mIsNet;
    private String mTitleName;
    private int mUserId;

    /**
     * The list order gives the page positions. loadTopics puts an entry in mOptions for every
     * topic kept, even an empty list, so bind can iterate it without a null check.
     */
    private final List<TikuTopic> mTopics = new ArrayList<>();
    private final Map<Integer, List<TikuTopicOption>> mOptions = new HashMap<>();
    /** The user's answer per topic remote id, e.g. "ABD". */
    private final Map<Integer, String> mAnswers = new HashMap<>();
    /** Options ticked on a multiple-choice topic and not yet confirmed. */
    private final Map<Integer, TreeSet<String>> mPending = new HashMap<>();
    /** A paper's score per topic. */
    private final Map<Integer, Double> mScores = new HashMap<>();
    /** Topics marked through the menu in MODE 0. */
    private final Set<Integer> mSigns = new HashSet<>();
    /**
     * Text size in sp for topic text, options and analysis; changeTextSize replaces it and redraws
     * the live pages.
     */
    private int mTextSize = TopicDialog.TEXTSIZE_MIDDLE;
    private TopicDialog mTopicDialog;
    private TopicPagerAdapter mAdapter;
    /**
     * True while the pause dialog is open, so that onResume does not restart the clock behind it.
     */
    private boolean mUserPaused;
    /**
     * Set by handIn so that onPause and backClick no longer save the exercise back as ongoing.
     */
    private boolean mFinished;

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // Butter Knife fills the view fields before initToolBar and initView use them.
        ButterKnife.bind(this);
        // The order matters: initData sets the mode and ids the queries need, and loadTopics fills
        // mTopics before initView decides between the pages and the empty state.
        initData();
        initToolBar();
        loadTopics();
        initView();
    }

    private void initData() {
        Bundle bd = getIntent().getExtras();
        // Absent extras give answer mode, chapter mode 0, a local row (BATCHID_ORG 0) and ids of
        // 0.
        mMode = BundleUtil.getIntFormBundle(bd, "MODE", MODE_ANSWER);
        mChapterMode = BundleUtil.getIntFormBundle(bd, "CHAPTERMODE", 0);
        mBatchId = BundleUtil.getIntFormBundle(bd, "BATCHID", 0);
        mExerciseId = BundleUtil.getIntFormBundle(bd, "KEY_EXERCISEID", 0);
        mIsNet = BundleUtil.getIntFormBundle(bd, "BATCHID_ORG", 0);
        mTitleName = BundleUtil.getStringFormBundle(bd, "key_title_name");
        // The subject and question bank default to -1 when the extras are missing.
        setSubjectId(BundleUtil.getIntFormBundle(bd, "key_subjectId", -1));
        setTikuId(BundleUtil.getIntFormBundle(bd, "key_tikuId", -1));
        // The stored user id is narrowed to int, the type the user-table queries compare against.
        mUserId = (int) Setting.getInstance(this).getUserId();
    }

    private void initToolBar() {
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        Drawable menu = getResources().getDrawable(R.mipmap.other);
        menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mMenu.setCompoundDrawables(null, null, menu, null);
        mTitle.setText(mTitleName);
    }

    // 数据 ---------------------------------------------------------------------------------------

    /**
     * The topics in their order (the batch's, the paper's, or the book's), the options of each and,
     * for an exercise, the answers given so far. Topics the subject's file no longer holds are
     * left out.
     */
    private void loadTopics() {
        // When getYunduoSubjectDb returns null nothing is loaded, mTopics stays empty, and
        // initView shows the empty view.
        if (getYunduoSubjectDb() == null) {
            return;
        }
        List<Integer> ids = queryTopicIds();
        Map<Integer, TikuTopic> byId = new HashMap<>();
        Map<Integer, List<TikuTopicOption>> options = new HashMap<>();
        DaoSession subjectSession = getYunduoSubjectDaoSession();
        // Each round loads the topics and options of one chunk; the results are merged into byId
        // and options by remote id, so the chunk boundaries do not affect the final order.
        for (int i = 0; i < ids.size(); i += IN_CHUNK) {
            List<Integer> chunk = ids.subList(i, Math.min(i + IN_CHUNK, ids.size()));
            for (TikuTopic topic : subjectSession.getTikuTopicDao().queryBuilder()
                    .where(TikuTopicDao.Properties.Remote_id.in(chunk)).list()) {
                byId.put(topic.getRemote_id(), topic);
            }
            // Options come back ordered by Option_order and are grouped per topic in that order,
            // so each page lists them in the bank's order.
            for (TikuTopicOption option : subjectSession.getTikuTopicOptionDao().queryBuilder()
                    .where(TikuTopicOptionDao.Properties.Topic_id.in(chunk))
                    .orderAsc(TikuTopicOptionDao.Properties.Option_order).list()) {
                List<TikuTopicOption> list = options.get(option.getTopic_id());
                if (list == null) {
                    list = new ArrayList<>();
                    options.put(option.getTopic_id(), list);
                }
                list.add(option);
            }
        }
        // LinkedHashSet keeps the first position of each id and drops repeats, so ids [5, 9, 5]
        // give pages for 5 and then 9. Ids with no topic row in the subject's database are
        // skipped.
        for (Integer id : new LinkedHashSet<>(ids)) {
            TikuTopic topic = byId.get(id);
            if (topic != null) {
                mTopics.add(topic);
                List<TikuTopicOption> list = options.get(id);
                mOptions.put(id, list == null ? new ArrayList<TikuTopicOption>() : list);
            }
        }
        // The wrong book and the collections show no user answers, so their answers are not
        // loaded.
        if (mMode == MODE_ANSWER || mMode == MODE_ANALYSIS) {
            loadAnswers();
        }
    }

    /**
     * The mode is checked before the chapter mode. A wrong-book or collection screen ignores
     * CHAPTERMODE and BATCHID, and a paper ignores BATCHID_ORG.
     */
    private List<Integer> queryTopicIds() {
        List<Integer> ids = new ArrayList<>();
        if (mMode == MODE_WRONG) {
            for (TikuUserWrong wrong : mDaoSession.getTikuUserWrongDao().queryBuilder()
                    .where(TikuUserWrongDao.Properties.UserId.eq(mUserId), TikuUserWrongDao.Properties.SubjectId.eq(mSubjectId))
                    .orderAsc(TikuUserWrongDao.Properties.Id).list()) {
                ids.add(wrong.getTopicId());
            }
        } else if (mMode == MODE_COLLECT) {
            for (TikuUserCollect collect : mDaoSession.getTikuUserCollectDao().queryBuilder()
                    .where(TikuUserCollectDao.Properties.UserId.eq(mUserId), TikuUserCollectDao.Properties.SubjectId.eq(mSubjectId))
                    .orderAsc(TikuUserCollectDao.Properties.Id).list()) {
                ids.add(collect.getTopicId());
            }
        } else if (mChapterMode == CHAPTERMODE_PAPER) {
            for (TikuPaperTopic pt : getYunduoSubjectDaoSession().getTikuPaperTopicDao().queryBuilder()
                    .where(TikuPaperTopicDao.Properties.Paper_id.eq(mBatchId))
                    .orderAsc(TikuPaperTopicDao.Properties.Topic_order).list()) {
                ids.add(pt.getTopic_id());
                // The paper's score per topic is stored along the way, with a missing score
                // counting as 0; handIn only adds scores for topics found here.
                mScores.put(pt.getTopic_id(), pt.getScore() == null ? 0d : pt.getScore());
            }
        } else if (mIsNet == 0) {
            for (TikuUserBatchTopic bt : mDaoSession.getTikuUserBatchTopicDao().queryBuilder()
                    .where(TikuUserBatchTopicDao.Properties.BatchId.eq(mBatchId))
                    .orderAsc(TikuUserBatchTopicDao.Properties.Id).list()) {
                ids.add(bt.getTopicId());
            }
        } else {
            for (TikuUserBatchTopicNet bt : mDaoSession.getTikuUserBatchTopicNetDao().queryBuilder()
                    .where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(mBatchId))
                    .orderAsc(TikuUserBatchTopicNetDao.Properties.Id).list()) {
                ids.add(bt.getTopicId());
            }
        }
        return ids;
    }

    /**
     * Answers are keyed by topic id, so if two rows exist for one topic, the one read last wins.
     */
    private void loadAnswers() {
        if (mIsNet == 0) {
            for (TikuUserExerciseAnswer answer : mDaoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.ExerciseId.eq(mExerciseId),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq(mUserId)).list()) {
                mAnswers.put(answer.getTopicId(), answer.getAnswer());
            }
        } else {
            for (TikuUserExerciseAnswerNet answer : mDaoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.ExerciseId.eq(mExerciseId),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq(mUserId)).list()) {
                mAnswers.put(answer.getTopicId(), answer.getAnswer());
            }
        }
    }

    /** The local exercise row (BATCHID_ORG 0), or null. */
    private TikuUserExercise localExercise() {
        // Local exercises are looked up by primary key, the KEY_EXERCISEID value widened to long.
        return mDaoSession.getTikuUserExerciseDao().load((long) mExerciseId);
    }

    /** The synced exercise row (BATCHID_ORG 1), or null. */
    private TikuUserExerciseNet netExercise() {
        // Synced exercises are matched on RemoteId, and only the first match is used.
        List<TikuUserExerciseNet> list = mDaoSession.getTikuUserExerciseNetDao().queryBuilder()
                .where(TikuUserExerciseNetDao.Properties.RemoteId.eq(mExerciseId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Seconds already spent on the exercise; 0 when the row cannot be found. initView uses it to
     * restart the clock where it stopped.
     */
    private int savedUseTime() {
        if (mIsNet == 0) {
            TikuUserExercise exercise = localExercise();
            return exercise == null ? 0 : exercise.getUseTime();
        }
        TikuUserExerciseNet exercise = netExercise();
        return exercise == null ? 0 : exercise.getUseTime();
    }

    /**
     * Stores the time used so far and, on hand-in, the finished status.
     */
    private void saveExercise(boolean finish) {
        // MyChronometer's used seconds are truncated to int for the UseTime column.
        int useTime = (int) mExamTimer.getUsedSeconds();
        String status = (finish ? ExerciseStatusEnum.EXERCISE_STATUS_FINISH : ExerciseStatusEnum.EXERCISE_STATUS_ING).getName();
        if (mIsNet == 0) {
            TikuUserExercise exercise = localExercise();
            // If the exercise row is gone, nothing is written and no error is shown.
            if (exercise != null) {
                exercise.setUseTime(useTime);
                exercise.setStatus(status);
                mDaoSession.getTikuUserExerciseDao().update(exercise);
            }
        } else {
            TikuUserExerciseNet exercise = netExercise();
            if (exercise != null) {
                exercise.setUseTime(useTime);
                exercise.setStatus(status);
                mDaoSession.getTikuUserExerciseNetDao().update(exercise);
            }
        }
    }

    /**
     * Records the answer to the topic (replacing an earlier one) and puts a wrongly answered topic
     * into the wrong-question book.
     */
    private void saveAnswer(TikuTopic topic, String answer) {
        int topicId = topic.getRemote_id();
        // The in-memory answer is set first, so the pages redrawn right after this call show it.
        mAnswers.put(topicId, answer);
        int right = isRight(topic, answer) ? 1 : 0;
        if (mIsNet == 0) {
            List<TikuUserExerciseAnswer> old = mDaoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.ExerciseId.eq(mExerciseId),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq(mUserId),
                            TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId)).limit(1).list();
            // An existing row for the same exercise, user and topic is reused, keeping its key, so
            // insertOrReplace updates it instead of adding a second answer row.
            TikuUserExerciseAnswer row = old.isEmpty()
                    ? new TikuUserExerciseAnswer(null, mExerciseId, mUserId, topicId, answer, right) : old.get(0);
            row.setAnswer(answer);
            row.setIsRight(right);
            mDaoSession.getTikuUserExerciseAnswerDao().insertOrReplace(row);
        } else {
            List<TikuUserExerciseAnswerNet> old = mDaoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.ExerciseId.eq(mExerciseId),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq(mUserId),
                            TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId)).limit(1).list();
            TikuUserExerciseAnswerNet row = old.isEmpty()
                    ? new TikuUserExerciseAnswerNet(null, mExerciseId, mUserId, topicId, answer, right) : old.get(0);
            row.setAnswer(answer);
            row.setIsRight(right);
            mDaoSession.getTikuUserExerciseAnswerNetDao().insertOrReplace(row);
        }
        // Only wrong answers touch the wrong book, and at most one row per user, subject and topic
        // is kept. Answering the topic correctly later does not remove its row.
        if (right == 0) {
            TikuUserWrongDao dao = mDaoSession.getTikuUserWrongDao();
            long known = dao.queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(mUserId),
                    TikuUserWrongDao.Properties.SubjectId.eq(mSubjectId), TikuUserWrongDao.Properties.TopicId.eq(topicId)).count();
            if (known == 0) {
                dao.insert(new TikuUserWrong(null, mUserId, mSubjectId, topicId));
            }
        }
    }

    /**
     * A topic counts as collected when any row matches the user, subject and topic.
     */
    private boolean isCollected(int topicId) {
        return mDaoSession.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(mUserId),
                TikuUserCollectDao.Properties.SubjectId.eq(mSubjectId), TikuUserCollectDao.Properties.TopicId.eq(topicId)).count() > 0;
    }

    private void setCollected(int topicId, boolean collect) {
        TikuUserCollectDao dao = mDaoSession.getTikuUserCollectDao();
        if (collect) {
            // Collecting an already collected topic adds no second row.
            if (!isCollected(topicId)) {
                dao.insert(new TikuUserCollect(null, mUserId, mSubjectId, topicId));
            }
        } else {
            dao.queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(mUserId),
                    TikuUserCollectDao.Properties.SubjectId.eq(mSubjectId), TikuUserCollectDao.Properties.TopicId.eq(topicId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            // kept for SubjectService to tell the server
            Set<String> removed = Setting.getInstance(this).getRemovedCollects();
            removed.add(mSubjectId + ":" + topicId);
            Setting.getInstance(this).setRemovedCollects(removed);
        }
    }

    /** Option letters in order, without separators, e.g. "a, d" gives "AD". */
    private static String normalize(String answer) {
        // A TreeSet sorts the letters and drops repeats. For example, "b, a, b" gives "AB", and
        // null or a string without letters gives "".
        TreeSet<Character> keys = new TreeSet<>();
        if (answer != null) {
            for (char c : answer.toUpperCase(Locale.US).toCharArray()) {
                if (Character.isLetter(c)) keys.add(c);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Character c : keys) sb.append(c);
        return sb.toString();
    }

    private static boolean isRight(TikuTopic topic, String answer) {
        String right = normalize(topic.getAnswer());
        // A topic whose stored answer holds no letters can never be answered right, even by an
        // empty answer.
        return !right.isEmpty() && right.equals(normalize(answer));
    }

    private static boolean isMultiple(TikuTopic topic) {
        return TYPE_MULTIPLE.equals(topic.getTopic_type());
    }

    /**
     * Unknown types show no type name on the page.
     */
    private static String typeName(TikuTopic topic) {
        String type = topic.getTopic_type();
        if ("TOPIC_TYPE_SINGLE".equals(type)) return "单选题";
        if (TYPE_MULTIPLE.equals(type)) return "多选题";
        if ("TOPIC_TYPE_JUDGE".equals(type)) return "判断题";
        if ("TOPIC_TYPE_CASE".equals(type)) return "案例题";
        return "";
    }

    // 视图 ---------------------------------------------------------------------------------------

    private void initView() {
        // Without topics only the empty view is shown; the timer never starts, and the guards on
        // mTopics keep later clicks from touching the pager.
        if (mTopics.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            li_content.setVisibility(View.GONE);
            li_time.setVisibility(View.GONE);
            mMenu.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        li_content.setVisibility(View.VISIBLE);
        // Hand-in and the clock exist only in answer mode.
        hand_exam.setVisibility(mMode == MODE_ANSWER ? View.VISIBLE : View.GONE);
        li_time.setVisibility(mMode == MODE_ANSWER ? View.VISIBLE : View.GONE);

        mAdapter = new TopicPagerAdapter();
        mTopicViewPager.setAdapter(mAdapter);
        // The seek bar's range is the page positions, so 10 topics give progress 0 to 9.
        mSeekBar.setMax(mTopics.size() - 1);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag by the user moves the pager. showProgress also sets the progress,
                // but that call is not from the user, so the two listeners do not call each other
                // in a loop.
                if (fromUser) {
                    mTopicViewPager.setCurrentItem(progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mTopicViewPager.addOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showProgress(position);
            }
        });

        int start = 0;
        if (mMode == MODE_ANSWER) {
            // Continues at the first topic not answered yet.
            while (start < mTopics.size() - 1 && mAnswers.containsKey(mTopics.get(start).getRemote_id())) {
                start++;
            }
            // The base is moved back by the saved time, so an exercise saved at 90 seconds
            // continues counting from 1:30.
            mExamTimer.setBase(SystemClock.elapsedRealtime() - savedUseTime() * 1000L);
            mExamTimer.start();
        }
        mTopicViewPager.setCurrentItem(start, false);
        showProgress(start);
    }

    private void showProgress(int position) {
        mSeekBar.setProgress(position);
        mProgressText.setText((position + 1) + "/" + mTopics.size());
    }

    private void refreshPages() {
        if (mAdapter != null) {
            // Only the pages now instantiated are redrawn; the others are bound fresh from the
            // current state in instantiateItem.
            for (int i = 0; i < mAdapter.mViews.size(); i++) {
                mAdapter.bind(mAdapter.mViews.valueAt(i), mAdapter.mViews.keyAt(i));
            }
        }
    }

    private TikuTopic currentTopic() {
        // Callers check that mTopics is not empty first, since an empty list has no current item.
        return mTopics.get(mTopicViewPager.getCurrentItem());
    }

    /**
     * One page per topic: its type, text and options; with the analysis modes the right answer and
     * the analysis below.
     */
    class TopicPagerAdapter extends PagerAdapter {
        /**
         * The live page view for each position, filled in instantiateItem and cleared in
         * destroyItem; refreshPages walks it.
         */
        final SparseArray<View> mViews = new SparseArray<>();

        @Override
        public int getCount() {
            return mTopics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.item_topic_page, container, false);
            container.addView(view);
            // The view is recorded before it is bound, so a refresh during the bind would also
            // reach it.
            mViews.put(position, view);
            bind(view, position);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mViews.remove(position);
        }

        void bind(View view, int position) {
            final TikuTopic topic = mTopics.get(position);
            final int topicId = topic.getRemote_id();
            TextView type = (TextView) view.findViewById(R.id.topic_type);
            TextView content = (TextView) view.findViewById(R.id.topic_content);
            LinearLayout optionsView = (LinearLayout) view.findViewById(R.id.topic_options);
            Button confirm = (Button) view.findViewById(R.id.topic_confirm);
            View analysisLayout = view.findViewById(R.id.topic_analysis_layout);
            TextView rightAnswer = (TextView) view.findViewById(R.id.topic_right_answer);
            TextView analysis = (TextView) view.findViewById(R.id.topic_analysis);

            // The header shows the number, the type and a marked note, for example "3. 多选题（已标记）".
            type.setText((position + 1) + ". " + typeName(topic) + (mSigns.contains(topicId) ? "（已标记）" : ""));
            content.setText(topic.getContent());
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);

            String answer = mAnswers.get(topicId);
            Set<String> chosen = new HashSet<>();
            // Pending ticks on a multiple-choice topic take the place of the saved answer until
            // they are confirmed.
            if (mPending.containsKey(topicId)) {
                chosen.addAll(mPending.get(topicId));
            } else if (answer != null) {
                for (char c : normalize(answer).toCharArray()) chosen.add(String.valueOf(c));
            }
            String right = normalize(topic.getAnswer());
            optionsView.removeAllViews();
            for (final TikuTopicOption option : mOptions.get(topicId)) {
                TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_topic_option, optionsView, false);
                item.setText(option.getOption_key() + ". " + option.getOption_content());
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                // The option key is compared with single uppercase letters, taken from normalize
                // or from keys ticked earlier.
                boolean selected = chosen.contains(option.getOption_key());
                int color = R.color.text_main;
                // In answer mode only the chosen options turn blue, and each option is tappable.
                // In the other modes, options in the right answer are green and other chosen
                // options are red. right.contains checks whether the key occurs in the right
                // answer's letters.
                if (mMode == MODE_ANSWER) {
                    if (selected) color = R.color.blue;
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chooseOption(topic, option.getOption_key());
                        }
                    });
                } else if (right.contains(option.getOption_key())) {
                    color = R.color.green;
                } else if (selected) {
                    color = R.color.red;
                }
                item.setSelected(selected);
                item.setTextColor(getResources().getColor(color));
                optionsView.addView(item);
            }

            // The confirm button appears only on a multiple-choice topic that has pending ticks in
            // answer mode.
            boolean canConfirm = mMode == MODE_ANSWER && isMultiple(topic) && mPending.containsKey(topicId);
            confirm.setVisibility(canConfirm ? View.VISIBLE : View.GONE);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmMultiple(topic);
                }
            });

            if (mMode == MODE_ANSWER) {
                analysisLayout.setVisibility(View.GONE);
            } else {
                analysisLayout.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder("正确答案：").append(right);
                if (mMode == MODE_ANALYSIS) {
                    // Only the analysis mode has the user's answer; the wrong book and collections
                    // show just the right answer and the analysis.
                    sb.append("    你的答案：").append(answer == null || answer.isEmpty() ? "未作答" : normalize(answer));
                    if (answer != null && !answer.isEmpty()) {
                        sb.append(isRight(topic, answer) ? "（正确）" : "（错误）");
                    }
                }
                rightAnswer.setText(sb.toString());
                analysis.setText("解析：" + (topic.getAnalysis() == null ? "" : topic.getAnalysis()));
                analysis.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
        }
    }

    /**
     * A single-choice or true/false topic is answered by the tap and moves on; on a
     * multiple-choice topic the tap ticks or unticks the option until it is confirmed.
     */
    private void chooseOption(TikuTopic topic, String key) {
        int topicId = topic.getRemote_id();
        // The pending set starts from the saved answer. So with "AC" saved, tapping B gives {A, B,
        // C}, and then tapping A gives {B, C}.
        if (isMultiple(topic)) {
            TreeSet<String> keys = mPending.get(topicId);
            if (keys == null) {
                keys = new TreeSet<>();
                String old = mAnswers.get(topicId);
                if (old != null) {
                    for (char c : normalize(old).toCharArray()) keys.add(String.valueOf(c));
                }
                mPending.put(topicId, keys);
            }
            // remove returns false when the key was not ticked, in which case it is added instead.
            if (!keys.remove(key)) {
                keys.add(key);
            }
            refreshPages();
        } else {
            // Single-choice and true/false topics are saved on the tap and move to the next page.
            saveAnswer(topic, key);
            refreshPages();
            advance();
        }
    }

    private void confirmMultiple(TikuTopic topic) {
        // The pending set is removed even when it is empty, so an empty confirm drops the ticks
        // and keeps the saved answer unchanged.
        TreeSet<String> keys = mPending.remove(topic.getRemote_id());
        if (keys == null || keys.isEmpty()) {
            ToastUtil.showStringToast(this, "请选择答案");
            refreshPages();
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String key : keys) sb.append(key);
        saveAnswer(topic, sb.toString());
        refreshPages();
        advance();
    }

    /** Goes on to the next topic after an answer, unless it was the last one. */
    private void advance() {
        // On the last topic the pager stays where it is.
        int current = mTopicViewPager.getCurrentItem();
        if (current < mTopics.size() - 1) {
            mTopicViewPager.setCurrentItem(current + 1);
        }
    }

    // 点击 ---------------------------------------------------------------------------------------

    /**
     * Leaves the screen; an exercise keeps its answers and the time used, so it can be continued.
     */
    void backClick() {
        // The time and ongoing status are saved only for an unfinished exercise with topics; the
        // wrong book and collections have nothing to save.
        if (mMode == MODE_ANSWER && !mTopics.isEmpty() && !mFinished) {
            mExamTimer.pause();
            saveExercise(false);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    void option() {
        if (mTopics.isEmpty()) {
            return;
        }
        if (mTopicDialog == null) {
            // The dialog is built once, with the mode fixed at that moment, and reused afterwards.
            mTopicDialog = new TopicDialog(this, mMode, this);
        }
        int topicId = currentTopic().getRemote_id();
        // In answer mode the dialog shows whether the topic is marked; in the other modes, whether
        // it is collected.
        mTopicDialog.showWithStatus(mMode == MODE_ANSWER ? mSigns.contains(topicId) : isCollected(topicId));
    }

    void lastTopic() {
        int current = mTopicViewPager.getCurrentItem();
        if (current > 0) {
            mTopicViewPager.setCurrentItem(current - 1);
        } else {
            ToastUtil.showStringToast(this, "已经是第一题了");
        }
    }

    void nextTopic() {
        int current = mTopicViewPager.getCurrentItem();
        if (current < mTopics.size() - 1) {
            mTopicViewPager.setCurrentItem(current + 1);
        } else {
            ToastUtil.showStringToast(this, "已经是最后一题了");
        }
    }

    void showAnswerCard() {
        if (mTopics.isEmpty()) {
            return;
        }
        // The answer card receives the page positions of the marked topics, not their ids.
        List<Integer> signs = new ArrayList<>();
        for (int i = 0; i < mTopics.size(); i++) {
            if (mSigns.contains(mTopics.get(i).getRemote_id())) signs.add(i);
        }
        int[] signPositions = new int[signs.size()];
        for (int i = 0; i < signPositions.length; i++) signPositions[i] = signs.get(i);
        Intent intent = new Intent(this, AnswerCardActivity.class);
        intent.putExtra("MODE", mMode);
        intent.putExtra("key_title_name", mTitleName);
        intent.putExtra(AnswerCardActivity.KEY_POSITION, mTopicViewPager.getCurrentItem());
        intent.putExtra(AnswerCardActivity.KEY_SIGN, signPositions);
        // Every topic's user answer, right answer and result travel as JSON under key_data.
        intent.putExtra("key_data", JsonUtil.list2Json(answerCards()));
        startActivityForResult(intent, REQUEST_ANSWER_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The position returned by the card is used only when it lies within the pages.
        if (requestCode == REQUEST_ANSWER_CARD && resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra(AnswerCardActivity.KEY_POSITION, -1);
            if (position >= 0 && position < mTopics.size()) {
                mTopicViewPager.setCurrentItem(position, false);
            }
        }
    }

    /**
     * One card per topic in page order; an unanswered topic has an empty answer and counts as not
     * right.
     */
    private List<AnswerCardBean> answerCards() {
        List<AnswerCardBean> cards = new ArrayList<>();
        for (TikuTopic topic : mTopics) {
            String answer = mAnswers.get(topic.getRemote_id());
            AnswerCardBean card = new AnswerCardBean();
            card.setTopicId(topic.getRemote_id());
            card.setUserAnswer(answer == null ? "" : normalize(answer));
            card.setRightAnswer(normalize(topic.getAnswer()));
            card.setRight(answer != null && isRight(topic, answer));
            cards.add(card);
        }
        return cards;
    }

    /**
     * 交卷: after the confirmation the exercise is finished with its time used, and the result
     * screen gets every topic's answer and, for a paper, the score.
     */
    void exam() {
        if (mMode != MODE_ANSWER || mTopics.isEmpty()) {
            return;
        }
        // Topics without an answer are counted only to warn about them in the dialog; hand-in is
        // still allowed.
        int unanswered = 0;
        for (TikuTopic topic : mTopics) {
            if (!mAnswers.containsKey(topic.getRemote_id())) unanswered++;
        }
        String content = unanswered > 0 ? "您还有" + unanswered + "道题未作答，确定交卷吗？" : "确定交卷吗？";
        new ExamDialog(this).setGreenTitle("交卷").setContent(content)
                .setLeft("取消")
                .setRight("交卷")
                .setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        dialog.dismiss();
                        handIn();
                    }
                }).show();
    }

    private void handIn() {
        // The clock stops and the exercise is saved as finished. mFinished then keeps the onPause
        // that follows from saving it as ongoing again.
        mExamTimer.pause();
        saveExercise(true);
        mFinished = true;

        List<AnswerCardBean> cards = answerCards();
        // Keys are zero-padded to the width of the topic count, so the TreeMap's string order
        // matches the page order. With 12 topics they run "01" to "12"; without padding, "10"
        // would sort before "2".
        int width = String.valueOf(cards.size()).length();
        TreeMap<String, AnswerCardBean> dataMap = new TreeMap<>();
        double score = 0;
        for (int i = 0; i < cards.size(); i++) {
            AnswerCardBean card = cards.get(i);
            dataMap.put(String.format(Locale.US, "%0" + width + "d", i + 1), card);
            // Points are only added for right answers to topics with a paper score, so a batch
            // always scores 0.
            if (card.isRight() && mScores.containsKey(card.getTopicId())) {
                score += mScores.get(card.getTopicId());
            }
        }

        Intent intent = new Intent(this, ExamResultActivity.class);
        intent.putExtra("key_title_name", mTitleName);
        intent.putExtra("MODE", mMode);
        intent.putExtra("BATCHID_ORG", mIsNet);
        intent.putExtra("BATCHID", mBatchId);
        intent.putExtra("KEY_EXERCISEID", mExerciseId);
        // The score is rounded to one decimal: 7.25 becomes Math.round(72.5) = 73, which gives
        // 7.3.
        intent.putExtra(ExamResultActivity.KEY_SCORE, Math.round(score * 10) / 10d);
        intent.putExtra("CHAPTERMODE", mChapterMode);
        intent.putExtra("key_subjectId", mSubjectId);
        intent.putExtra("key_tikuId", mTikuId);
        intent.putExtra("key_data", JsonUtil.getGson().toJson(dataMap));
        startActivity(intent);
        // Finishing here keeps the finished exercise from being reopened by going back.
        finish();
    }

    /**
     * Pauses the clock until the user goes on.
     */
    void timeClick() {
        if (mMode != MODE_ANSWER || mTopics.isEmpty()) {
            return;
        }
        // The clock stops first, and mUserPaused keeps onResume from restarting it while the
        // dialog is open.
        mExamTimer.pause();
        mUserPaused = true;
        ExamDialog dialog = new ExamDialog(this).setGreenTitle("暂停中").setContent("休息一下，计时已暂停")
                .setSingleButtonTitle("继续做题")
                .setButtonClick(new ExamDialog.ButtonClick() {
                    @Override
                    public void confirm(ExamDialog dialog) {
                        mUserPaused = false;
                        mExamTimer.resume();
                    }
                });
        // The dialog cannot be cancelled and its background click is cleared, so only the continue
        // button restarts the clock.
        dialog.setCancelable(false);
        dialog.clearBgClick();
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the clock and stores the time used, so an interrupted exercise
        // can be continued later.
        if (mMode == MODE_ANSWER && !mTopics.isEmpty() && !mFinished) {
            mExamTimer.pause();
            saveExercise(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clock restarts on return unless the exercise is finished or the pause dialog is
        // still open.
        if (mMode == MODE_ANSWER && !mTopics.isEmpty() && !mFinished && !mUserPaused) {
            mExamTimer.resume();
        }
    }

    // 菜单 ---------------------------------------------------------------------------------------

    @Override
    public void changeCollectState(int mode, boolean turnState) {
        if (mTopics.isEmpty()) {
            return;
        }
        int topicId = currentTopic().getRemote_id();
        // In answer mode the menu marks or unmarks the topic in memory only, shown in its header
        // and on the answer card. In the other modes it writes or removes the collection row in
        // the database.
        if (mode == MODE_ANSWER) {
            if (turnState) {
                mSigns.add(topicId);
            } else {
                mSigns.remove(topicId);
            }
            refreshPages();
        } else {
            setCollected(topicId, turnState);
            ToastUtil.showStringToast(this, turnState ? "已收藏" : "已取消收藏");
        }
    }

    @Override
    public void changeTextSize(int size) {
        // The new size applies to the live pages at once and to later pages when they are bound.
        mTextSize = size;
        refreshPages();
    }
}
