/*
 * Drives the question-bank practice screens end to end. A chapter batch or a paper is opened from
 * a subject home, its topics are answered by tapping options, and the exercise is handed in. The
 * tests then check the result, the analysis, the wrong-question and collection books, the history
 * and the server sync. Helpers for rows, dialogs and the database come from QuestionBankJobsTest,
 * whose static list of opened subject homes is read by topicHome. Right and wrong answers are
 * derived from the server's seed JSON, so no option letters are hard-coded. Flows run in order:
 * enter a school, log in, open the subject, then start a topic screen.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.widget.MyChronometer;
import com.dravadex.yunduoketang.view.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.dravadex.yunduoketang.view.activity.QuestionBankJobsTest.ROW_SUBJECT_11;
import static com.dravadex.yunduoketang.view.activity.QuestionBankJobsTest.db;
import static com.dravadex.yunduoketang.view.activity.QuestionBankJobsTest.dialog;
import static com.dravadex.yunduoketang.view.activity.QuestionBankJobsTest.openSubject;
import static com.dravadex.yunduoketang.view.activity.QuestionBankJobsTest.row;
import static com.dravadex.yunduoketang.view.activity.QuestionBankJobsTest.runSync;
import static com.dravadex.yunduoketang.view.activity.QuestionBankJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeJobsTest extends AppTestBase {

    /** Chapter 103 of subject 11 holds topics 1014 (single), 1015 (true/false) and 1016 (multiple). */
    private static final int ROW_CHAPTER_103 = 2;

    @After
    public void leaveSubjectHomes() {
        // Runs after every test. homes is static in QuestionBankJobsTest and topicHome reads its
        // entry 0, so the homes a test opened are passed to that class's helper before the next
        // test opens its own.
        QuestionBankJobsTest.leaveSubjectHomesNow();
    }

    /** Logged in, the subject downloaded, a batch of chapter 103 started from its ChapterPromptDialog. */
    private TopicActivity chapter103() {
        enterSchool();
        logIn();
        SubjectPaperTypeActivity home = openSubject(ROW_SUBJECT_11);
        row(tab(home, 0, R.id.subject_chapter_list), ROW_CHAPTER_103).performClick();
        // The ChapterPromptDialog's ten_subject button starts the batch, and the started
        // TopicActivity is launched from that intent.
        dialog().findViewById(R.id.ten_subject).performClick();
        return launch(TopicActivity.class, nextStarted());
    }

    private static String progress(TopicActivity topic) {
        return ((TextView) topic.findViewById(R.id.topic_progress_text)).getText().toString();
    }

    /** The page of the current topic. */
    private static View page(TopicActivity topic) {
        ViewPager pager = topic.findViewById(R.id.topic_view_pager);
        // Topic numbers start at 1, so with current item 1 the search is for a page whose type
        // text starts with "2. ".
        String number = (pager.getCurrentItem() + 1) + ". ";
        View[] found = new View[1];
        // A ViewPager keeps neighbouring pages as children in no fixed order, so the page is
        // matched by its number and not by child index. settle's result is ignored, and null comes
        // back if no page ever matches.
        settle(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (((TextView) child.findViewById(R.id.topic_type)).getText().toString().startsWith(number)) found[0] = child;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The seed's right answer of the topic with this text. */
    private String rightAnswer(String content) {
        // Walks the tiku banks, their subjects and each subject's topics. A topic is a JSON array
        // whose element 3 is its text and element 4 its right answer. The first topic with equal
        // text wins, and a text missing from the seed fails the test.
        for (JsonElement bank : server.seed().getAsJsonArray("tiku")) {
            for (JsonElement subject : bank.getAsJsonObject().getAsJsonArray("subject")) {
                for (JsonElement t : subject.getAsJsonObject().getAsJsonArray("topics")) {
                    JsonArray a = t.getAsJsonArray();
                    if (a.get(3).getAsString().equals(content)) return a.get(4).getAsString();
                }
            }
        }
        throw new AssertionError("no topic " + content);
    }

    /** Answers the current topic by tapping its options (and confirming a multiple choice); returns the topic's text. */
    private String answer(TopicActivity topic, boolean right) {
        View page = page(topic);
        String content = ((TextView) page.findViewById(R.id.topic_content)).getText().toString();
        String answer = rightAnswer(content);
        // A wrong answer is the first letter of ABCD that is not in the right answer: right AC
        // leaves BD and taps B, right A taps B, right B taps A. A right answer of all four letters
        // would leave an empty string, and substring would throw.
        if (!right) answer = "ABCD".replaceAll("[" + answer + "]", "").substring(0, 1);
        LinearLayout options = page.findViewById(R.id.topic_options);
        for (char key : answer.toCharArray()) {
            for (int i = 0; i < options.getChildCount(); i++) {
                TextView option = (TextView) options.getChildAt(i);
                // Options are matched by their letter prefix, so a multiple answer such as AC taps
                // two options in turn.
                if (option.getText().toString().startsWith(key + ". ")) option.performClick();
            }
        }
        // The current page is looked up again after the taps, since the pager may have moved on,
        // and confirm is tapped only where it is visible.
        View confirm = page(topic).findViewById(R.id.topic_confirm);
        if (confirm.getVisibility() == View.VISIBLE) confirm.performClick();
        // Lets work posted by the taps run before the caller reads the progress or the database.
        settle(() -> true);
        return content;
    }

    private static ExamResultActivity handIn(TopicActivity topic) {
        tap(topic, R.id.hand_exam);
        // The dialog's right button confirms the hand-in; the result screen comes from the intent
        // it starts.
        dialog().findViewById(R.id.exam_dialog_right).performClick();
        return launch(ExamResultActivity.class, nextStarted());
    }

    private static int countStates(ExamResultActivity result, String state) {
        RecyclerView list = result.findViewById(R.id.result_recycler_view);
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) row(list, i).findViewById(R.id.item_result_state)).getText().toString().equals(state)) n++;
        }
        return n;
    }

    private static TopicActivity menuBook(SubjectPaperTypeActivity home, int entry) {
        // toolbar_right opens the subject menu dialog, and entry names the book to open from it.
        tap(home, R.id.toolbar_right);
        dialog().findViewById(entry).performClick();
        return launch(TopicActivity.class, nextStarted());
    }

    @Test
    public void answeringMovesOnRecordsTheAnswerAndTheMenuChangesTheText() {
        TopicActivity topic = chapter103();
        assertEquals("1/3", progress(topic));
        // A right answer advances the pager without a tap on next, taking progress from 1/3 to
        // 2/3, and stores one answer row marked right.
        answer(topic, true);
        assertEquals("2/3", progress(topic));
        // unique() expects a single matching row, so a second stored answer would fail here.
        TikuUserExerciseAnswer recorded = db().getTikuUserExerciseAnswerDao().queryBuilder().unique();
        assertEquals(1, recorded.getIsRight());
        tap(topic, R.id.last_topic);
        assertEquals("1/3", progress(topic));
        tap(topic, R.id.next_topic);
        assertEquals("2/3", progress(topic));

        // Tapping the timer pauses the exercise: the used seconds must not grow while the looper
        // settles. The dialog's button is tapped before the menu is used.
        tap(topic, R.id.li_time);
        assertEquals("暂停中", QuestionBankJobsTest.text(dialog(), R.id.exam_dialog_title));
        long paused = ((MyChronometer) topic.findViewById(R.id.exam_timer)).getUsedSeconds();
        settle();
        assertEquals(paused, ((MyChronometer) topic.findViewById(R.id.exam_timer)).getUsedSeconds());
        dialog().findViewById(R.id.exam_dialog_button).performClick();

        tap(topic, R.id.toolbar_right);
        dialog().findViewById(R.id.topic_dialog_big).performClick();
        TextView content = page(topic).findViewById(R.id.topic_content);
        // getTextSize is in pixels, and dividing by scaledDensity gives sp, so the large-text
        // entry must set 18sp, within 0.01.
        assertEquals(18f, content.getTextSize() / topic.getResources().getDisplayMetrics().scaledDensity, 0.01);
        tap(topic, R.id.toolbar_right);
        dialog().findViewById(R.id.topic_dialog_collect).performClick();
        assertTrue(((TextView) page(topic).findViewById(R.id.topic_type)).getText().toString().endsWith("（已标记）"));
    }

    @Test
    public void theAnswerCardShowsEachStateAndATapGoesThere() {
        TopicActivity topic = chapter103();
        answer(topic, true);
        tap(topic, R.id.topic_answer_card);
        Intent card = nextStarted();
        AnswerCardActivity cards = launch(AnswerCardActivity.class, card);
        assertEquals("已答1题，未答2题", ((TextView) cards.findViewById(R.id.answer_card_summary)).getText().toString());
        // Row 2 of the card is the third topic; tapping it finishes the card with a result.
        row(cards.findViewById(R.id.answer_card_list), 2).findViewById(R.id.item_answer_card_num).performClick();
        assertTrue(cards.isFinishing());
        // The card was launched on its own, so its result intent is handed back to the topic
        // screen by hand, which then moves to 3/3.
        shadowOf(topic).receiveResult(card, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        assertEquals("3/3", progress(topic));
    }

    @Test
    public void handingInFinishesTheExerciseAndListsEachAnswer() {
        TopicActivity topic = chapter103();
        answer(topic, true);
        answer(topic, false);
        tap(topic, R.id.hand_exam);
        // After one right and one wrong answer, one of the three topics is still unanswered, and
        // the hand-in dialog reports it.
        assertEquals("您还有1道题未作答，确定交卷吗？", QuestionBankJobsTest.text(dialog(), R.id.exam_dialog_content));
        dialog().findViewById(R.id.exam_dialog_right).performClick();
        ExamResultActivity result = launch(ExamResultActivity.class, nextStarted());
        TikuUserExercise exercise = db().getTikuUserExerciseDao().queryBuilder().unique();
        assertEquals("EXERCISE_STATUS_FINISH", exercise.getStatus());
        // A chapter exercise shows no grade; only the paper test below expects one.
        assertEquals(View.GONE, result.findViewById(R.id.result_grade_tv).getVisibility());
        assertEquals(1, countStates(result, "正确"));
        assertEquals(1, countStates(result, "错误"));
        assertEquals(1, countStates(result, "未作答"));
    }

    @Test
    public void aPaperScoresItsRightAnswers() {
        enterSchool();
        logIn();
        SubjectPaperTypeActivity home = openSubject(ROW_SUBJECT_11);
        // paper 201: five topics of 20 points each
        row(tab(home, 2, R.id.subject_simulation_list), 1).performClick();
        TopicActivity topic = launch(TopicActivity.class, nextStarted());
        boolean[] right = {true, false, true, true, false};
        // Three of the five answers are right, so the grade is 3 × 20 = 60.0.
        for (boolean r : right) answer(topic, r);
        ExamResultActivity result = handIn(topic);
        assertEquals("您这次考试的成绩是60.0分", ((TextView) result.findViewById(R.id.result_grade_tv)).getText().toString());
    }

    @Test
    public void analysisShowsTheAnswersWithTheRightOnes() {
        TopicActivity topic = chapter103();
        String content = answer(topic, false);
        ExamResultActivity result = handIn(topic);
        tap(result, R.id.result_analysis_btn);
        Intent next = nextStarted();
        // Both the analysis button and the history send MODE 1 to open TopicActivity.
        assertEquals(1, next.getIntExtra("MODE", -1));
        TopicActivity analysis = launch(TopicActivity.class, next);
        View page = page(analysis);
        assertEquals(content, ((TextView) page.findViewById(R.id.topic_content)).getText().toString());
        String shown = ((TextView) page.findViewById(R.id.topic_right_answer)).getText().toString();
        // The analysis page must give the seed's right answer first and end with the wrong marker
        // for the answer given.
        assertTrue(shown, shown.startsWith("正确答案：" + rightAnswer(content)) && shown.endsWith("（错误）"));
        assertEquals(View.GONE, analysis.findViewById(R.id.hand_exam).getVisibility());
    }

    @Test
    public void aWrongAnswerLandsInTheWrongQuestionBook() {
        TopicActivity topic = chapter103();
        answer(topic, true);
        String wrong = answer(topic, false);
        tap(topic, R.id.toolbar_left);
        // Only the second answer, the wrong one, lands in the wrong book, so the book holds one
        // topic.
        TopicActivity book = menuBook(topicHome(), R.id.subject_dialog_wrong);
        assertEquals("1/1", progress(book));
        assertEquals(wrong, ((TextView) page(book).findViewById(R.id.topic_content)).getText().toString());
    }

    @Test
    public void collectingFromTheWrongBookFillsTheCollectionAndUncollectingEmptiesIt() {
        TopicActivity topic = chapter103();
        String wrong = answer(topic, false);
        tap(topic, R.id.toolbar_left);
        SubjectPaperTypeActivity home = topicHome();
        TopicActivity book = menuBook(home, R.id.subject_dialog_wrong);
        tap(book, R.id.toolbar_right);
        // Collecting from the wrong book adds the topic to the collection; the same menu entry on
        // the collection book removes it again.
        dialog().findViewById(R.id.topic_dialog_collect).performClick();
        TopicActivity collected = menuBook(home, R.id.subject_dialog_collect);
        assertEquals(wrong, ((TextView) page(collected).findViewById(R.id.topic_content)).getText().toString());
        tap(collected, R.id.toolbar_right);
        dialog().findViewById(R.id.topic_dialog_collect).performClick();
        // The same home opens each book, so the empty view checked here reflects the uncollect
        // just made.
        assertEquals(View.VISIBLE, menuBook(home, R.id.subject_dialog_collect).findViewById(R.id.my_favorite_empty).getVisibility());
    }

    @Test
    public void anEmptyBookShowsTheEmptyView() {
        enterSchool();
        logIn();
        TopicActivity book = menuBook(openSubject(ROW_SUBJECT_11), R.id.subject_dialog_wrong);
        assertEquals(View.VISIBLE, book.findViewById(R.id.my_favorite_empty).getVisibility());
        // With no wrong answers yet, the book shows its empty view and hides the topic content.
        assertEquals(View.GONE, book.findViewById(R.id.li_content).getVisibility());
    }

    @Test
    public void theHistoryListsAFinishedExerciseAndOpensItsAnalysis() {
        TopicActivity topic = chapter103();
        answer(topic, true);
        handIn(topic);
        Intent analysis = historyAnalysis(false);
        assertEquals(1, analysis.getIntExtra("MODE", -1));
        // The analysis intent carries the finished exercise's database id.
        assertEquals(db().getTikuUserExerciseDao().queryBuilder().unique().getId().intValue(), analysis.getIntExtra("KEY_EXERCISEID", -1));
    }

    @Test
    public void theHistoryRecreatedByTheSystemStillOpensTheAnalysis() {
        TopicActivity topic = chapter103();
        answer(topic, true);
        handIn(topic);
        // A history recreated as on a rotation must still return an analysis intent.
        assertEquals(1, historyAnalysis(true).getIntExtra("MODE", -1));
    }

    @Test
    public void leavingMidwayKeepsTheProgressForTheUnfinishedBar() {
        TopicActivity topic = chapter103();
        answer(topic, true);
        tap(topic, R.id.toolbar_left);
        // Leaving from toolbar_left finishes the topic screen but keeps the exercise in progress.
        assertTrue(topic.isFinishing());
        assertEquals("EXERCISE_STATUS_ING", db().getTikuUserExerciseDao().queryBuilder().unique().getStatus());
        SubjectPaperTypeActivity home = topicHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.li_unfinish).getVisibility());
        // The unfinished bar names the chapter left midway; continuing reopens it at the second
        // topic, after the one answer given.
        assertEquals("第三章 负债", ((TextView) home.findViewById(R.id.simulate_last_name)).getText().toString());
        tap(home, R.id.bt_continue);
        TopicActivity again = launch(TopicActivity.class, nextStarted());
        assertEquals("2/3", progress(again));
    }

    /** From the subject home's menu, the history's one finished chapter exercise, and the analysis it asks for. */
    private static Intent historyAnalysis(boolean recreated) {
        RecyclerView chapters = history(0, recreated);
        // Only the one finished chapter exercise may be listed on the chapter tab.
        assertTrue(settle(() -> chapters.getAdapter().getItemCount() == 1));
        assertEquals("第三章 负债", ((TextView) row(chapters, 0).findViewById(R.id.item_history_name)).getText().toString());
        row(chapters, 0).performClick();
        // In the dialog the row opens, the left button asks for the analysis. Its intent is
        // returned unlaunched so callers can check it or launch it.
        dialog().findViewById(R.id.exam_dialog_left).performClick();
        return nextStarted();
    }

    /** The list on this tab of the history, opened from the subject home's menu (and recreated, as on a rotation). */
    private static RecyclerView history(int tab, boolean recreated) {
        tap(topicHome(), R.id.toolbar_right);
        dialog().findViewById(R.id.subject_dialog_history).performClick();
        ActivityController<SubjectHistoryActivity> opened = Robolectric.buildActivity(SubjectHistoryActivity.class, nextStarted()).setup();
        // recreate() gives the controller a new activity, so get() after it reads the recreated
        // history.
        SubjectHistoryActivity history = (recreated ? opened.recreate() : opened).get();
        ViewPager pages = history.findViewById(R.id.subject_history_vp);
        pages.setCurrentItem(tab);
        // The fragment's view may not exist yet right after setCurrentItem, so it is waited for.
        // settle's result is ignored, and a view that never appears makes the next line throw.
        settle(() -> ((BasePagerAdapter) pages.getAdapter()).getItem(tab).getView() != null);
        return ((BasePagerAdapter) pages.getAdapter()).getItem(tab).getView().findViewById(R.id.subject_history_view);
    }

    /** What the server stand-in holds for the logged-in user at this query path. */
    private String serverHolds(String path) throws IOException {
        HttpURLConnection query = (HttpURLConnection) new URL(server.root() + path).openConnection();
        // setDoOutput(true) makes HttpURLConnection send a POST carrying the body written below.
        query.setDoOutput(true);
        String token = Setting.getInstance(RuntimeEnvironment.getApplication()).getToken();
        // The request body is a JSON object holding only the logged-in user's token, read from
        // Setting.
        query.getOutputStream().write(("{\"token\":\"" + token + "\"}").getBytes(StandardCharsets.UTF_8));
        // The \A delimiter matches only the start of input, so next() returns the whole response
        // body; an empty body makes next() throw.
        return new Scanner(query.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void anUncollectedQuestionStaysRemovedOnTheServerAndTheDevice() throws IOException {
        enterSchool();
        logIn();
        SubjectPaperTypeActivity home = openSubject(ROW_SUBJECT_11);
        // The service that the subject home started is run at once; afterwards the device holds
        // one collect row.
        runSync(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(1, db().getTikuUserCollectDao().count());
        TopicActivity collected = menuBook(home, R.id.subject_dialog_collect);
        tap(collected, R.id.toolbar_right);
        dialog().findViewById(R.id.topic_dialog_collect).performClick();
        QuestionBankJobsTest.banks();
        // The service started after banks() is run here. It must leave 1003 out of the server's
        // collect list for this user and no collect row on the device.
        runSync(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertFalse(serverHolds("tiku/queryUserCollect").contains("1003"));
        assertEquals(0, db().getTikuUserCollectDao().count());
    }

    @Test
    public void aHandedInExerciseReachesTheServerAndItsSyncedAnalysisShowsItsAnswers() throws IOException {
        TopicActivity topic = chapter103();
        answer(topic, false);
        handIn(topic);
        // paper 201, handed in unanswered
        row(tab(topicHome(), 2, R.id.subject_simulation_list), 1).performClick();
        handIn(launch(TopicActivity.class, nextStarted()));
        // as ShowActivity starts it, twice: the device keeps what the first sync sent
        for (int i = 0; i < 2; i++) {
            // Both passes run the same record sync. Afterwards the server lists the chapter
            // exercise and the device's exercise table is empty, yet the history still opens the
            // analysis.
            runSync(new Intent(RuntimeEnvironment.getApplication(), SubjectService.class).putExtra("key_type", "sync_UserRecord"));
        }
        assertTrue(serverHolds("tiku/queryUserExercise").contains("第三章 负债"));
        assertEquals(0, db().getTikuUserExerciseDao().count());
        // The analysis of the synced exercise still marks the given answer wrong.
        TopicActivity analysis = launch(TopicActivity.class, historyAnalysis(false));
        String shown = ((TextView) page(analysis).findViewById(R.id.topic_right_answer)).getText().toString();
        assertTrue(shown, shown.endsWith("（错误）"));
        tap(analysis, R.id.toolbar_left);
        RecyclerView papers = history(2, false);
        // The paper handed in unanswered is listed first on the history's paper tab.
        assertEquals("2023年初级会计实务真题", ((TextView) row(papers, 0).findViewById(R.id.item_history_name)).getText().toString());
    }

    /** Clicks after the looper has run ButterKnife's re-enabling of clicks. */
    private static void tap(Activity activity, int id) {
        // Without this settle, a tap made soon after an earlier one would be dropped.
        settle(() -> true);
        click(activity, id);
    }

    /** The subject home the user returns to after leaving TopicActivity. */
    private static SubjectPaperTypeActivity topicHome() {
        // Drives the home through onPause and onResume, as when the user returns to it, so what it
        // reloads on resume, such as the unfinished bar, is current.
        return QuestionBankJobsTest.homes.get(0).pause().resume().get();
    }
}
