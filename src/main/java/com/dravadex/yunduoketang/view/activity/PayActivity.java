/*
 * Shows an order to be paid and passes the payment to PayPresenter. onCreate reads the order id,
 * commodity id and commodity type from the extras, wires the toolbar and pay button, and then asks
 * the presenter to load the order. The presenter reads those values back through the three
 * getters. showOrder either fills the views and keeps mOrder for pay, or, for an order already
 * paid, goes to the result. orderFailed and showPayResult both finish this screen.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.module.PayActivityModule;
import com.dravadex.yunduoketang.view.activity.presenter.PayPresenter;

import javax.inject.Inject;

/**
 * 确认支付: the order of a commodity (made now) or an existing order (reloaded by its id), with
 * the pay types it offers; paying goes through the billing service and ends in PayResultActivity.
 * Extras: KEY_ORDER_ID for an existing order, else KEY_COM_ID with KEY_COMMODITY_TYPE (a course
 * when absent).
 */
public class PayActivity extends BaseActivity {

    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_COM_ID = "comId";
    public static final String KEY_COMMODITY_TYPE = "commodityType";

    /**
     * Values for KEY_COMMODITY_TYPE; COMMODITY_COURSE is the one used when the extra is empty or
     * missing.
     */
    public static final String COMMODITY_COURSE = "COMMODITY_CLASS";
    public static final String COMMODITY_PACKAGE = "COMMODITY_PACKAGE";

    /**
     * Pay status compared with OrderBean.getPayStatus; showOrder uses it to skip straight to the
     * result, and showPayResult uses it to decide the result flag.
     */
    private static final String STATUS_PAID = "支付成功";

    /**
     * Both fields are filled through the subcomponent built in createComponent.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    PayPresenter presenter;

    private long mOrderId;
    private long mComId;
    private String mCommodityType;

    /**
     * Set only by showOrder for an unpaid order; pay refuses to run while it is still null.
     */
    private OrderBean mOrder;

    private TextView mName;
    private TextView mNum;
    private TextView mPrice;
    private RadioGroup mPayTypes;
    private Button mPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        Bundle bd = getIntent().getExtras();
        // Read before presenter.loadOrder at the end of onCreate, because the presenter takes
        // these values from the getters below.
        mOrderId = BundleUtil.getLongFormBundle(bd, KEY_ORDER_ID);
        mComId = BundleUtil.getLongFormBundle(bd, KEY_COM_ID);
        mCommodityType = BundleUtil.getStringFormBundle(bd, KEY_COMMODITY_TYPE);
        // An empty or absent type falls back to a course.
        if (CheckUtil.isEmpty(mCommodityType)) {
            mCommodityType = COMMODITY_COURSE;
        }

        Button back = (Button) findViewById(R.id.toolbar_back);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(R.string.pay_title);
        mName = (TextView) findViewById(R.id.pay_order_name);
        mNum = (TextView) findViewById(R.id.pay_order_num);
        mPrice = (TextView) findViewById(R.id.pay_order_price);
        mPayTypes = (RadioGroup) findViewById(R.id.pay_type_group);
        mPay = (Button) findViewById(R.id.pay_submit);
        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Runs last, after every view is looked up, because showOrder writes into mName, mNum,
        // mPrice, mPayTypes and mPay.
        presenter.loadOrder();
    }

    @Override
    protected void createComponent() {
        // After BaseActivity's own setup, a subcomponent with PayActivityModule bound to this
        // activity injects mNetManager and presenter.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().plus(new PayActivityModule(this)).inject(this);
    }

    public long getOrderId() {
        return mOrderId;
    }

    public long getComId() {
        return mComId;
    }

    public String getCommodityType() {
        return mCommodityType;
    }

    /**
     * An order already paid (a free one is paid when made) goes straight to the result; otherwise
     * its pay types are offered, the first one chosen.
     */
    public void showOrder(OrderBean order) {
        // A paid order, for example a free one, never shows the pay form and goes straight to the
        // result screen.
        if (STATUS_PAID.equals(order.getPayStatus())) {
            showPayResult(order);
            return;
        }
        mOrder = order;
        mName.setText(order.getCommodityName());
        mNum.setText(getString(R.string.order_order_num, order.getOrderNum()));
        mPrice.setText(getString(R.string.order_order_money, CommonUtil.covertYuanToString(order.getPayPrice())));
        // Earlier buttons are dropped so that a second showOrder does not stack duplicate pay
        // types.
        mPayTypes.removeAllViews();
        if (CheckUtil.isNotEmpty(order.getPayTypes())) {
            for (int i = 0; i < order.getPayTypes().size(); i++) {
                OrderBean.PayType payType = order.getPayTypes().get(i);
                RadioButton button = new RadioButton(this);
                // Ids start at 1, so three pay types get ids 1, 2 and 3, and check(1) picks the
                // first. None of them can equal -1, the value RadioGroup returns when nothing is
                // checked. The tag carries the pay-type code that pay hands to the presenter.
                button.setId(i + 1);
                button.setText(payType.getName());
                button.setTag(payType.getPayType());
                mPayTypes.addView(button);
            }
            mPayTypes.check(1);
        }
        // With no pay types there is nothing to choose, so the pay button stays disabled.
        mPay.setEnabled(mPayTypes.getChildCount() > 0);
    }

    /**
     * The order cannot be had (bought already, off sale, unknown): the reason is shown and the
     * screen closes.
     */
    public void orderFailed(String msg) {
        noticeError(msg);
        finish();
    }

    private void pay() {
        // With nothing checked the id is -1, and findViewById finds no view for a negative id, so
        // checked is null and the user is asked to choose.
        View checked = mPayTypes.findViewById(mPayTypes.getCheckedRadioButtonId());
        if (mOrder == null || checked == null) {
            noticeError(getString(R.string.pay_type_choose));
            return;
        }
        // Disabled so that a second tap does not submit the payment twice; only another showOrder
        // enables it again.
        mPay.setEnabled(false);
        presenter.pay(mOrder, (String) checked.getTag());
    }

    /**
     * The server's order decides what the result screen shows.
     */
    public void showPayResult(OrderBean order) {
        Intent intent = new Intent(this, PayResultActivity.class);
        // KEY_RESULT carries true only when the order reports STATUS_PAID, so the same call serves
        // both success and failure.
        intent.putExtra(PayResultActivity.KEY_ORDER_ID, (int) order.getId());
        intent.putExtra(PayResultActivity.KEY_ORDERNUM, order.getOrderNum());
        intent.putExtra(PayResultActivity.KEY_RESULT, STATUS_PAID.equals(order.getPayStatus()));
        startActivity(intent);
        // Finishing here means that going back from the result screen does not return to this pay
        // form.
        finish();
    }
}
