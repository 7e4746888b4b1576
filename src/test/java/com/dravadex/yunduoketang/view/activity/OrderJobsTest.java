/*
 * Drives the message, order and course-purchase screens end to end under Robolectric, checking
 * what the user sees and which intents each tap starts. Each test logs in, opens a screen and
 * waits with settle until asynchronously loaded lists or views reach an expected state. It then
 * taps and follows the next started intent by launching the activity that intent names. The
 * billing answer is static state shared between tests: one test switches it to paid, and the
 * @After hook puts it back to refused, which the failure and retry tests rely on.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTestBase;
import com.dravadex.yunduoketang.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.billing.BillingAnswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends AppTestBase {

    /**
     * Runs after every test so that a paid answer set by one test cannot make a later test's
     * purchase succeed. The tests that expect a refusal never set it themselves.
     */
    @After
    public void unpaid() {
        BillingAnswer.paid(false);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so without this measure and the
        // 1000 by 4000 layout, findViewHolderForAdapterPosition would return null. Only positions
        // that fit into that height get a holder; asking for one further down throws a
        // NullPointerException on itemView.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static long number(Intent intent, String key) {
        // Reads the extra through Number so the check holds whether the activity put it as an int
        // or a long; a missing key throws a NullPointerException.
        return ((Number) intent.getExtras().get(key)).longValue();
    }

    private RecyclerView messages() {
        logIn();
        MyMsgActivity msgs = launch(MyMsgActivity.class);
        RecyclerView list = msgs.findViewById(R.id.swipe_target);
        // The list fills asynchronously, so settle must report the four seeded messages before any
        // row is read.
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 4));
        return list;
    }

    @Test
    public void openingAMessageMarksItReadAndShowsIt() {
        View first = row(messages(), 0);
        assertEquals("学员专属通知", text(first, R.id.item_msg_title));
        // The status marker is visible while the message is unread; the second launch below
        // expects it to be invisible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_msg_status).getVisibility());
        assertTrue(first.findViewById(R.id.content).performClick());
        // Follows the tap by launching the activity named in the next started intent, with that
        // intent's extras.
        MsgDetailActivity detail = launch(MsgDetailActivity.class, nextStarted());
        assertEquals("学员专属通知", text(detail.getWindow().getDecorView(), R.id.msg_detail_title));
        assertEquals("2024-06-09", text(detail.getWindow().getDecorView(), R.id.msg_detail_time));
        WebView content = detail.findViewById(R.id.msg_detail_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("学习报告"));

        // A fresh list screen must show the first message's marker as invisible, so the read state
        // has to outlive the detail screen and not live only in the first list's adapter.
        RecyclerView again = launch(MyMsgActivity.class).findViewById(R.id.swipe_target);
        assertTrue(settle(() -> again.getAdapter().getItemCount() == 4
                && row(again, 0).findViewById(R.id.item_msg_status).getVisibility() == View.INVISIBLE));
    }

    @Test
    public void deletingAMessageLeavesTheOthers() {
        RecyclerView list = messages();
        assertTrue(row(list, 0).findViewById(R.id.tv_delete).performClick());
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 3));
        // After position 0 is removed, the former second message moves up to the top.
        assertEquals("题库更新提醒", text(row(list, 0), R.id.item_msg_title));
        // Relaunching checks that the deletion persists past the screen that made it.
        RecyclerView again = launch(MyMsgActivity.class).findViewById(R.id.swipe_target);
        assertTrue(settle(() -> again.getAdapter().getItemCount() == 3));
    }

    private RecyclerView orders() {
        logIn();
        // Because the activity is recreated right after setup, every order test runs against the
        // recreated activity, and all seven orders must load again after the configuration change.
        RecyclerView list = Robolectric.buildActivity(MyOrderActivity.class).setup().recreate().get().findViewById(R.id.swipe_target); // turned
        assertTrue(settle(() -> list.getAdapter().getItemCount() == 7));
        return list;
    }

    @Test
    public void anUnpaidOrderOpensThePayScreen() {
        View first = row(orders(), 0);
        assertEquals("课程:一级建造师建设工程经济", text(first, R.id.order_course_name));
        assertEquals("订单状态：未支付", text(first, R.id.order_pay_status));
        assertTrue(first.findViewById(R.id.order_item_root).performClick());
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), screen(pay));
        assertEquals(301, number(pay, "comId"));
        assertEquals(7, number(pay, "orderId"));
    }

    @Test
    public void anOrderAlreadyPaidDoesNotOpenThePayScreen() {
        View paid = row(orders(), 1);
        assertEquals("订单状态：支付成功", text(paid, R.id.order_pay_status));
        assertTrue(paid.findViewById(R.id.order_item_root).performClick());
        // Settling first lets any start posted by the click run, so an empty queue means that no
        // screen was opened.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** From the course's buy button through PayActivity to the pay result the billing service gives. */
    private PayResultActivity buyCourse(MeetCourseDetailActivity course) {
        TextView buy = course.findViewById(R.id.course_buy);
        // the layout's own text is 立即购买 too: the course has to be loaded before a tap can buy it
        assertTrue(settle(() -> "中级会计实务直播班".equals(text(course.getWindow().getDecorView(), R.id.course_name))));
        assertEquals("立即购买", buy.getText().toString());
        assertTrue(buy.performClick());
        PayActivity pay = launch(PayActivity.class, nextStarted());
        View submit = pay.findViewById(R.id.pay_submit);
        // A disabled view ignores performClick, so submit is tapped only once the pay screen has
        // enabled it.
        assertTrue(settle(submit::isEnabled));
        assertEquals("中级会计实务直播班", text(pay.getWindow().getDecorView(), R.id.pay_order_name));
        assertEquals(2, ((RadioGroup) pay.findViewById(R.id.pay_type_group)).getChildCount());
        assertTrue(submit.performClick());
        Intent result = nextStarted();
        assertEquals(PayResultActivity.class.getName(), screen(result));
        // Whether the result reports success or failure follows BillingAnswer.paid, so callers set
        // it before calling.
        return launch(PayResultActivity.class, result);
    }

    private static Intent course(long id) {
        // Builds the intent that opens the course detail screen, with the id put as a long extra;
        // course 104 is the one whose name buyCourse waits for.
        return new Intent(RuntimeEnvironment.getApplication(), MeetCourseDetailActivity.class).putExtra("COURSE_ID", id);
    }

    @Test
    public void buyingACourseIsRefusedByTheBillingServiceAndShowsTheFailure() {
        logIn();
        PayResultActivity result = buyCourse(launch(MeetCourseDetailActivity.class, course(104)));
        assertEquals("支付失败", text(result.getWindow().getDecorView(), R.id.tv_pay_reuslt));
        assertEquals(View.VISIBLE, result.findViewById(R.id.li_fail).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.btn_success).getVisibility());
    }

    @Test
    public void aPaidPurchaseShowsSuccessAndTheCourseAsBought() {
        logIn();
        BillingAnswer.paid(true);
        // Kept as a controller instead of going through launch, so the course screen can be driven
        // through a stop and restart after the result screen closes.
        ActivityController<MeetCourseDetailActivity> course = Robolectric.buildActivity(MeetCourseDetailActivity.class, course(104)).setup();
        PayResultActivity result = buyCourse(course.get());
        assertEquals("支付成功", text(result.getWindow().getDecorView(), R.id.tv_pay_reuslt));
        click(result, R.id.btn_success);
        assertTrue(result.isFinishing());
        // Walks the course screen back to the foreground as if the finished result screen had been
        // on top of it; the bought label must appear after this return.
        course.pause().stop().restart().start().resume();
        assertTrue(settle(() -> "已购买".equals(text(course.get().getWindow().getDecorView(), R.id.course_buy))));
    }

    @Test
    public void payResultRetriesTheOrderOrGoesToMyOrders() {
        logIn();
        PayResultActivity failed = buyCourse(launch(MeetCourseDetailActivity.class, course(104)));
        // BillingAnswer stays unpaid here, so the retried submit fails again and the second result
        // screen offers cancel, which starts MyOrderActivity.
        click(failed, R.id.btn_try_agin);
        settle();
        Intent retry = nextStarted();
        assertEquals(PayActivity.class.getName(), screen(retry));
        PayActivity pay = launch(PayActivity.class, retry);
        assertTrue(settle(() -> pay.findViewById(R.id.pay_submit).isEnabled()));
        assertEquals("中级会计实务直播班", text(pay.getWindow().getDecorView(), R.id.pay_order_name));
        assertTrue(pay.findViewById(R.id.pay_submit).performClick());
        PayResultActivity again = launch(PayResultActivity.class, nextStarted());
        click(again, R.id.btn_cancel);
        settle();
        assertEquals(MyOrderActivity.class.getName(), screen(nextStarted()));
        // The success button must not be shown on a failed result.
        assertFalse(again.findViewById(R.id.btn_success).isShown());
    }
}
