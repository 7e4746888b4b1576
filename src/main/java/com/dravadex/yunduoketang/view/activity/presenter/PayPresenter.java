package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.PayActivity;

import standin.billing.BillingService;

/**
 * The presenter PayActivityModule gives PayActivity: it creates or reloads the order on the
 * server, hands it to the billing service and reports the billing answer to the server, whose
 * order then says whether it is paid.
 */
public class PayPresenter {

    private PayActivity mView;

    private NetManager mNetManager;

    public PayPresenter(PayActivity view, NetManager netManager) {
        mView = view;
        mNetManager = netManager;
    }

    /**
     * An order id reloads that order; otherwise a new order is made for the commodity (or the
     * user's open one for it is taken up again).
     */
    public void loadOrder() {
        JsonObject params = newParams();
        String path;
        if (mView.getOrderId() > 0) {
            path = "order/queryOrder";
            params.addProperty("orderId", mView.getOrderId());
        } else {
            path = "order/createOrder";
            params.addProperty("comId", mView.getComId());
            params.addProperty("commodityType", mView.getCommodityType());
        }
        mNetManager.getApiData(path, params).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<OrderBean> result = parse(response);
                if (result.getFlag() == 0) {
                    mView.showOrder(result.getData());
                } else {
                    mView.orderFailed(result.getMsg());
                }
            }
        });
    }

    public void pay(final OrderBean order, final String payType) {
        BillingService.pay(payType, order.getOrderNum(), order.getPayPrice(), new BillingService.Callback() {
            @Override
            public void onResult(boolean paid) {
                payResult(order, payType, paid);
            }
        });
    }

    /**
     * When the answer can't be recorded the order is offered for payment again.
     */
    private void payResult(final OrderBean order, String payType, boolean paid) {
        JsonObject params = newParams();
        params.addProperty("orderId", order.getId());
        params.addProperty("payType", payType);
        params.addProperty("success", paid);
        mNetManager.getApiData("order/payResult", params).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<OrderBean> result = parse(response);
                if (result.getFlag() == 0) {
                    mView.showPayResult(result.getData());
                } else {
                    mView.noticeError(result.getMsg());
                    mView.showOrder(order);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                mView.showOrder(order);
            }
        });
    }

    private JsonObject newParams() {
        JsonObject params = BasicBean.newInstance(mView);
        params.addProperty("token", Setting.getInstance(mView).getToken());
        params.addProperty("userId", Setting.getInstance(mView).getUserId());
        return params;
    }

    private static YunduoApiResult<OrderBean> parse(Response<String> response) {
        return JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<OrderBean>>() {
        });
    }
}
