/*
 * Shows the outcome of a payment passed in through intent extras and sends the user onward.
 * onCreate reads the order id, order number and result flag, then appPayResult switches the layout
 * between a success state with a single button and a failure state whose group offers retry and
 * cancel. The click handler uses the same flag for the toolbar back button: after success it posts
 * a CourseStateChangeEvent and closes, and after failure it opens the order list.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {
    /**
     * Extra names read in onCreate; a launching caller must put its values under these keys.
     */
    public static String KEY_RESULT = "KEY_RESULT";
    public static String KEY_ORDERNUM = "KEY_ORDERNUM";
    public static String KEY_ORDER_ID = "KEY_ORDER_ID";
    int orderId;
    String ordernum;
    boolean payResult = false;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_pay_order)
    TextView tv_pay_order;
    @BindView(R.id.li_fail)
    LinearLayout li_fail;
    @BindView(R.id.btn_success)
    Button btn_success;
    @BindView(R.id.img_pay_result)
    ImageView img_pay_result;
    @BindView(R.id.tv_pay_reuslt)
    TextView tv_pay_reuslt;

    /**
     * Every branch finishes this screen, so it does not stay on the back stack beneath the next
     * one. Retry reopens PayActivity with the same order id under the extra name orderId, and
     * cancel goes to the order list without posting any event.
     */
    @OnClick({R.id.btn_success,R.id.toolbar_back,R.id.btn_try_agin,R.id.btn_cancel})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.btn_success:
                EventBus.getDefault().post(new CourseStateChangeEvent());
                finish();
                break;
            case R.id.btn_cancel:
                Intent intent = new Intent(mCtx,MyOrderActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_try_agin:
                Intent intent2 = new Intent(mCtx,PayActivity.class);
                intent2.putExtra("orderId",orderId);
                startActivity(intent2);
                finish();
                break;
            case R.id.toolbar_back:
                if(payResult){
                    EventBus.getDefault().post(new CourseStateChangeEvent());
                    finish();
                }else{
                    Intent intent1 = new Intent(mCtx,MyOrderActivity.class);
                    startActivity(intent1);
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        Bundle bd = getIntent().getExtras();
        orderId = BundleUtil.getIntFormBundle(bd, KEY_ORDER_ID);
        ordernum = BundleUtil.getStringFormBundle(bd, KEY_ORDERNUM);
        payResult = BundleUtil.getBooleanFormBundle(bd, KEY_RESULT);
        // Must run after ButterKnife.bind and after the three fields are read, since it writes to
        // the bound views from those fields.
        appPayResult();
    }

    /**
     * Both branches set all five result views, so the screen depends only on payResult. The order
     * number line is the same in both: a Chinese order-number label followed by ordernum.
     */
    private void appPayResult() {
        TextViewUtils.setText(tv_pay_order, "订单号："+ordernum);
        if (payResult) {
            li_fail.setVisibility(View.GONE);
            btn_success.setVisibility(View.VISIBLE);
            img_pay_result.setImageResource(R.mipmap.pay_result_success);
            tv_pay_reuslt.setText("支付成功");
            title.setText("支付成功");
        } else {
            li_fail.setVisibility(View.VISIBLE);
            btn_success.setVisibility(View.GONE);
            img_pay_result.setImageResource(R.mipmap.pay_result_fail);
            tv_pay_reuslt.setText("支付失败");
            title.setText("支付失败");
        }
    }

}
