/*
 * Exercises the question-bank screens under Robolectric: listing banks, opening a subject home,
 * taking or declining the offered subject database, filling the chapter, quick and paper tabs,
 * switching subjects, starting practices and syncing wrong and collected questions. The helpers
 * chain together. banks() launches the list and waits for rows, and row() lays out a RecyclerView
 * so a holder exists. offered() clicks a row and waits for the update dialog, and openSubject()
 * then confirms it and waits for the dialog to close. Every subject home is built through home(),
 * which records its controller in the static homes list so that home() and the @After hook can
 * destroy it.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.net.response.bean.TestDetail;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.view.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionBankJobsTest extends AppTestBase {

    /** The seed's rows in "all banks": bank 1, its subjects 11 and 12, bank 2 (not bought), its subject 21. */
    static final int ROW_SUBJECT_11 = 1, ROW_SUBJECT_21 = 4;

    /** Subject homes opened by a test: the app destroys one when the user leaves it (its chapter tab is a single shared fragment). */
    static final List<ActivityController<SubjectPaperTypeActivity>> homes = new ArrayList<>();

    @After
    public void leaveSubjectHomes() {
        // Runs after every test, so a home still open at the end does not carry into the next
        // test.
        leaveSubjectHomesNow();
    }

    static SubjectPaperTypeActivity home(Intent intent) {
        // Earlier homes are destroyed first, so at most one subject home is alive at a time;
        // setup() then takes the new one through create, start and resume.
        leaveSubjectHomesNow();
        ActivityController<SubjectPaperTypeActivity> home = Robolectric.buildActivity(SubjectPaperTypeActivity.class, intent).setup();
        homes.add(home);
        return home.get();
    }

    static void leaveSubjectHomesNow() {
        // The list is copied and cleared before any destroy runs, so it is already empty while
        // each controller goes through pause, stop and destroy.
        List<ActivityController<SubjectPaperTypeActivity>> open = new ArrayList<>(homes);
        homes.clear();
        for (ActivityController<SubjectPaperTypeActivity> home : open) home.pause().stop().destroy();
    }

    static DaoSession db() {
        return YunApplation.getMDaoSession();
    }

    /** The view of a list row, laid out first. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds bound, laid-out children, hence the measure
        // at 1080 wide and up to 4000 tall; a position that doesn't fit in that height yields null
        // and this line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog dialog() {
        // a dialog's views attach on the next looper pass; ButterKnife's re-enabling post waits for that
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Null also covers a dialog that was shown and then dismissed, which lets callers wait on
        // dialog() == null for a dialog to close.
        return d != null && d.isShowing() ? d : null;
    }

    static String text(Dialog d, int id) {
        // The id must name a TextView inside the dialog; any other view fails the cast.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static SubjectActivity banks() {
        SubjectActivity banks = launch(SubjectActivity.class);
        RecyclerView list = banks.findViewById(R.id.swipe_target);
        // The list fills after launch, so the non-empty check only passes once settle sees the
        // item count rise above zero.
        assertTrue("banks listed", settle(() -> list.getAdapter().getItemCount() > 0));
        return banks;
    }

    /** Logged in: opens the subject of the row from "all banks", waiting for the offered update. */
    static SubjectPaperTypeActivity offered(int row) {
        // The banks screen is launched afresh on every call, and the clicked row's intent is
        // handed straight to home().
        row(banks().findViewById(R.id.swipe_target), row).performClick();
        SubjectPaperTypeActivity home = home(nextStarted());
        // The wait is for the confirm button, because callers click exactly that button next.
        assertTrue("update offered", settle(() -> dialog() != null && dialog().findViewById(R.id.exam_dialog_right) != null));
        return home;
    }

    /** Logged in: opens the subject of the row from "all banks" and takes the offered update, as a user does. */
    protected static SubjectPaperTypeActivity openSubject(int row) {
        SubjectPaperTypeActivity home = offered(row);
        dialog().findViewById(R.id.exam_dialog_right).performClick();
        // The dialog closing is the only signal taken that the download and unzip have finished.
        assertTrue("downloaded and unzipped", settle(() -> dialog() == null));
        return home;
    }

    static <T extends View> T tab(SubjectPaperTypeActivity home, int position, int listId) {
        ((ViewPager) home.findViewById(R.id.paper_type_vp)).setCurrentItem(position);
        settle(() -> home.findViewById(listId) != null);
        return home.findViewById(listId);
    }

    @Test
    public void allBanksListSubjectsAndOpenTheSubjectHome() {
        enterSchool();
        logIn();
        SubjectActivity banks = banks();
        RecyclerView list = banks.findViewById(R.id.swipe_target);
        // Bank 1, subjects 11 and 12, bank 2 and subject 21 make the five rows.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("初级会计实务", ((TextView) row(list, ROW_SUBJECT_11).findViewById(R.id.item_subject_name)).getText().toString());
        row(list, ROW_SUBJECT_11).performClick();
        Intent next = nextStarted();
        assertEquals(SubjectPaperTypeActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the subject id 11 and the bank id 1 of the clicked row.
        assertEquals(11, next.getIntExtra(SubjectBaseActivity.KEY_SUBJECTID, -1));
        assertEquals(1, next.getIntExtra(SubjectBaseActivity.KEY_TIKUID, -1));
    }

    @Test
    public void myBanksOfANewUserShowTheEmptyView() {
        enterSchool();
        logIn("newbie", "654321");
        // KEY_SUBJECT_MY switches the screen to the user's own banks; a user who owns none must
        // get the empty view and a hidden list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class).putExtra(SubjectActivity.KEY_TYPE, SubjectActivity.KEY_SUBJECT_MY);
        SubjectActivity banks = launch(SubjectActivity.class, intent);
        assertTrue(settle(() -> banks.findViewById(R.id.my_favorite_empty).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, banks.findViewById(R.id.swipe_target).getVisibility());
    }

    @Test
    public void aBankWithoutPermissionSaysSo() {
        enterSchool();
        logIn();
        row(banks().findViewById(R.id.swipe_target), ROW_SUBJECT_21).performClick();
        // Subject 21 belongs to bank 2, which is not bought, so a refusal dialog appears instead
        // of a subject home.
        assertEquals("您没有做题权限", text(dialog(), R.id.exam_dialog_content));
        settle();
        // The settle comes first so that any late start would already be recorded before the check
        // for none.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void subjectHomeDownloadsTheFileAndFillsTheTabs() {
        enterSchool();
        logIn();
        SubjectPaperTypeActivity home = openSubject(ROW_SUBJECT_11);
        // unique() throws if more than one version row exists, so this also checks that one
        // download stores exactly one row.
        TikuDBVersion version = db().getTikuDBVersionDao().queryBuilder().unique();
        assertEquals(11, version.getSubjectId());
        assertEquals(1717200000000L, version.getCreateTime());
        // The stored path must point to a regular file, not a folder.
        assertTrue(new File(version.getPath()).isFile());
        assertEquals(View.VISIBLE, home.findViewById(R.id.li_content).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.li_unfinish).getVisibility());
        assertEquals(3, ((RecyclerView) tab(home, 0, R.id.subject_chapter_list)).getAdapter().getItemCount());
        assertEquals("每次从全部章节中随机抽取15道题", ((TextView) home.findViewById(R.id.subject_quick_desc)).getText().toString());
        // Page 2 holds the model papers; the switch is needed before its list can be found.
        RecyclerView papers = tab(home, 2, R.id.subject_simulation_list);
        assertEquals(2, papers.getAdapter().getItemCount());
        assertEquals("初级会计实务模拟卷一", ((TextView) row(papers, 0).findViewById(R.id.item_simulation_name)).getText().toString());
    }

    @Test
    public void chapterCountsFollowTheSchoolsTopicRange() {
        enterSchool();
        logIn();
        RecyclerView chapters = tab(openSubject(ROW_SUBJECT_11), 0, R.id.subject_chapter_list);
        // chapter 101 leaves out topic 1006, which only a model paper holds (the range allows past papers)
        String[] expected = {"共计5题", "共计4题", "共计3题"};
        // Row i's count label must equal expected[i]: rows 0, 1 and 2 show 5, 4 and 3 questions.
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) row(chapters, i).findViewById(R.id.item_subject_v_count)).getText().toString());
        }
    }

    @Test
    public void aCurrentFileOpensWithoutDownload() {
        enterSchool();
        logIn();
        SubjectPaperTypeActivity first = openSubject(ROW_SUBJECT_11);
        // The first home's intent is copied so the second opens the same subject, and the file's
        // time is read before that home starts.
        Intent again = new Intent(first.getIntent());
        String path = db().getTikuDBVersionDao().queryBuilder().unique().getPath();
        long written = new File(path).lastModified();
        // home() destroys the first home before this one is built.
        SubjectPaperTypeActivity home = home(again);
        assertTrue(settle(() -> home.findViewById(R.id.li_content).getVisibility() == View.VISIBLE && home.findViewById(R.id.my_favorite_empty).getVisibility() == View.GONE));
        settle();
        assertNull("no update offered", dialog());
        // An unchanged modification time shows the file was not written again.
        assertEquals(written, new File(path).lastModified());
        assertEquals(3, ((RecyclerView) tab(home, 0, R.id.subject_chapter_list)).getAdapter().getItemCount());
    }

    @Test
    public void cancellingTheUpdateLeavesTheContentHidden() {
        enterSchool();
        logIn();
        row(banks().findViewById(R.id.swipe_target), ROW_SUBJECT_11).performClick();
        SubjectPaperTypeActivity home = home(nextStarted());
        // The left button declines the update.
        assertTrue(settle(() -> dialog() != null && dialog().findViewById(R.id.exam_dialog_left) != null));
        dialog().findViewById(R.id.exam_dialog_left).performClick();
        // No settle is needed here: declining closes the dialog at once, and no version row is
        // ever stored.
        assertNull(dialog());
        assertEquals(View.GONE, home.findViewById(R.id.li_content).getVisibility());
        assertEquals(0, db().getTikuDBVersionDao().count());
    }

    @Test
    public void leavingAndComingBackBeforeTheUpdateStillFillsTheTabs() {
        enterSchool();
        logIn();
        SubjectPaperTypeActivity home = offered(ROW_SUBJECT_11);
        // Pausing and resuming while the dialog is still up must not stop the later download from
        // filling the tabs.
        homes.get(0).pause().resume();
        dialog().findViewById(R.id.exam_dialog_right).performClick();
        assertTrue(settle(() -> dialog() == null));
        assertEquals(3, ((RecyclerView) tab(home, 0, R.id.subject_chapter_list)).getAdapter().getItemCount());
    }

    @Test
    public void aFileThatCantBeUnzippedOffersTheDownloadAgain() {
        enterSchool();
        logIn();
        // a folder stands where the subject's file is unzipped to
        assertTrue(new File(DeviceInfoManager.getInstance(RuntimeEnvironment.getApplication()).getFilePath() + "/subject/1/1717200000000/subject11.db").mkdirs());
        offered(ROW_SUBJECT_11);
        dialog().findViewById(R.id.exam_dialog_right).performClick();
        // The failure offers a retry: the dialog's text ends with the retry question and its
        // confirm button stays visible, while no version row is kept.
        assertTrue(settle(() -> dialog() != null && text(dialog(), R.id.exam_dialog_content).endsWith("是否重试")));
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.exam_dialog_right).getVisibility());
        assertEquals(0, db().getTikuDBVersionDao().count());
    }

    @Test
    public void aMockExamTheVersionCheckRefusesShowsAnError() {
        enterSchool();
        logIn();
        launch(SubjectTestActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubjectTestActivity.class).putExtra(SubjectTestActivity.KEY_DETAIL, new TestDetail(2, 21)));
        // The practice screen is launched directly with a detail, and the expected outcome is only
        // the network-error toast.
        assertTrue(settle(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theSubjectHomeRecreatedByTheSystemFillsItsTabs() {
        enterSchool();
        logIn();
        openSubject(ROW_SUBJECT_11);
        // recreate() rebuilds the activity through the same controller, so the entry in homes now
        // points at the new instance and the @After hook destroys it.
        SubjectPaperTypeActivity home = homes.get(0).recreate().get();
        assertTrue(settle(() -> home.findViewById(R.id.li_content).getVisibility() == View.VISIBLE));
        assertEquals(3, ((RecyclerView) tab(home, 0, R.id.subject_chapter_list)).getAdapter().getItemCount());
    }

    @Test
    public void theTitleSwitchesToAnotherSubjectOfTheBank() {
        enterSchool();
        logIn();
        SubjectPaperTypeActivity home = openSubject(ROW_SUBJECT_11);
        // The title opens a dialog listing the two subjects of bank 1; row 1 is subject 12.
        click(home, R.id.title);
        RecyclerView subjects = dialog().findViewById(R.id.dialog_subject_list);
        assertEquals(2, subjects.getAdapter().getItemCount());
        row(subjects, 1).performClick();
        // Switching subject offers that subject's own download, which must be taken before the
        // home shows it.
        assertTrue("update of subject 12 offered", settle(() -> dialog() != null && dialog().findViewById(R.id.exam_dialog_right) != null));
        dialog().findViewById(R.id.exam_dialog_right).performClick();
        assertTrue(settle(() -> dialog() == null));
        assertEquals("经济法基础", ((TextView) home.findViewById(R.id.title)).getText().toString());
        assertEquals(12, home.getSubjectId());
        RecyclerView chapters = tab(home, 0, R.id.subject_chapter_list);
        // Subject 12 has a single chapter, against the three of subject 11.
        assertEquals(1, chapters.getAdapter().getItemCount());
        assertEquals("第一章 总论", ((TextView) row(chapters, 0).findViewById(R.id.item_subject_v_name)).getText().toString());
    }

    @Test
    public void chapterQuickAndPaperEachStartAPractice() {
        enterSchool();
        logIn();
        SubjectPaperTypeActivity home = openSubject(ROW_SUBJECT_11);
        // Chapter row 1 is the one counted at 4 questions, and the 4 batch topics asserted below
        // match that count.
        row(tab(home, 0, R.id.subject_chapter_list), 1).performClick();
        dialog().findViewById(R.id.ten_subject).performClick();
        Intent chapter = nextStarted();
        assertEquals(TopicActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(0, chapter.getIntExtra("CHAPTERMODE", -1));
        assertEquals("第二章 资产", chapter.getStringExtra("key_title_name"));
        assertEquals(4, db().getTikuUserBatchTopicDao().queryBuilder().count());

        // Page 1's start button needs no row; the started intent carries CHAPTERMODE 1 and subject
        // 11.
        tab(home, 1, R.id.subject_quick_start).performClick();
        Intent quick = nextStarted();
        assertEquals(1, quick.getIntExtra("CHAPTERMODE", -1));
        assertEquals(11, quick.getIntExtra("key_subjectId", -1));

        // Paper row 1 starts CHAPTERMODE 2 with batch 201, and the exercise id it passes must
        // already exist as a stored row.
        row(tab(home, 2, R.id.subject_simulation_list), 1).performClick();
        Intent paper = nextStarted();
        assertEquals(2, paper.getIntExtra("CHAPTERMODE", -1));
        assertEquals(201, paper.getIntExtra("BATCHID", -1));
        assertNotNull(db().getTikuUserExerciseDao().load((long) paper.getIntExtra("KEY_EXERCISEID", -1)));
    }

    @Test
    public void theMenuOpensTheWrongBookCollectionsAndHistory() {
        enterSchool();
        logIn();
        SubjectPaperTypeActivity home = openSubject(ROW_SUBJECT_11);
        // The menu is opened again before each choice; modes 2 and 3 pick the wrong book and
        // collections, and history opens its own screen for subject 11.
        click(home, R.id.toolbar_right);
        dialog().findViewById(R.id.subject_dialog_wrong).performClick();
        Intent wrong = nextStarted();
        assertEquals(TopicActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals(2, wrong.getIntExtra("MODE", -1));
        click(home, R.id.toolbar_right);
        dialog().findViewById(R.id.subject_dialog_collect).performClick();
        assertEquals(3, nextStarted().getIntExtra("MODE", -1));
        click(home, R.id.toolbar_right);
        dialog().findViewById(R.id.subject_dialog_history).performClick();
        Intent history = nextStarted();
        assertEquals(SubjectHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(11, history.getIntExtra(SubjectBaseActivity.KEY_SUBJECTID, -1));
    }

    /** Runs a start of SubjectService as the system would, until the service stops itself. */
    static void runSync(Intent sync) {
        // The intent must target SubjectService before the service is built from it.
        assertEquals(SubjectService.class.getName(), sync.getComponent().getClassName());
        SubjectService service = Robolectric.buildService(SubjectService.class, sync).create().get();
        // Only create() runs through the controller; the start is then called directly with start
        // id 1, as the system would deliver it.
        service.onStartCommand(sync, 0, 1);
        // The service stopping itself is taken as the end of the sync.
        assertTrue("synced", settle(() -> shadowOf(service).isStoppedBySelf()));
    }

    @Test
    public void aDeclinedUpdateKeepsTheSubjectInvalidWhenTheUserComesBack() {
        enterSchool();
        logIn();
        // A collected row is stored before the subject is opened.
        db().getTikuUserCollectDao().insert(new TikuUserCollect(null, 1001, 11, 1003));
        row(banks().findViewById(R.id.swipe_target), ROW_SUBJECT_11).performClick();
        SubjectPaperTypeActivity home = home(nextStarted());
        assertTrue("update offered", settle(() -> dialog() != null && dialog().findViewById(R.id.exam_dialog_left) != null));
        dialog().findViewById(R.id.exam_dialog_left).performClick();
        // The home goes through a full stop and restart after the decline; the empty view must
        // then report the subject as invalid.
        homes.get(0).pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, home.emptyView.getVisibility());
        assertEquals("无效的科目.", home.emptyView.getText().toString());
    }

    @Test
    public void theBanksScreenSyncsTheWrongAndCollectedQuestions() {
        enterSchool();
        logIn();
        banks();
        // Opening the banks screen starts the sync service; its recorded intent is run through
        // runSync.
        runSync(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // The sync must leave two wrong rows and one collected row.
        assertTrue(settle(() -> db().getTikuUserWrongDao().count() == 2 && db().getTikuUserCollectDao().count() == 1));
        List<?> wrongs = db().getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.TopicId.eq(1009), TikuUserWrongDao.Properties.SubjectId.eq(11)).list();
        // Exactly one wrong row exists for topic 1009 in subject 11.
        assertEquals(1, wrongs.size());
    }
}
