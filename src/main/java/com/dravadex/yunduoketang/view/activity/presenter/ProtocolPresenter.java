/*
 * Sends ProtocolActivity's protocol id, product id and product type, with the stored token, to one
 * of two API paths. On success it shows the parsed protocol; on failure it shows the server's
 * message. Reading a protocol and agreeing to it share one request routine and one reply handler,
 * so both update the screen the same way.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.GetProtocalBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.ProtocolActivity;

/**
 * Loads the protocol of the product ProtocolActivity shows and records the user's agreement; both
 * answers (the protocol with the user's agree flag) are shown through fillData.
 */
public class ProtocolPresenter {

    private ProtocolActivity mView;

    private NetManager mNetManager;

    public ProtocolPresenter(ProtocolActivity view, NetManager netManager) {
        mView = view;
        mNetManager = netManager;
    }

    /**
     * Only fetches the protocol; it sends the same parameters as insertProtocol.
     */
    public void getProtocol() {
        request("protocol/getProtocol");
    }

    /**
     * Records the agreement. The reply is handled exactly like getProtocol's, so the screen is
     * refilled from the protocol the server returns.
     */
    public void insertProtocol() {
        request("protocol/insertProtocol");
    }

    /**
     * Every parameter is read from the activity when the call is made, so the activity must
     * already hold its protocol and product ids.
     */
    private void request(String path) {
        JsonObject params = BasicBean.newInstance(mView);
        params.addProperty("token", Setting.getInstance(mView).getToken());
        params.addProperty("protocolId", mView.getProtocolId());
        params.addProperty("productId", mView.getProductId());
        params.addProperty("productType", mView.getProductType());
        mNetManager.getApiData(path, params).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<GetProtocalBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<GetProtocalBean>>() {
                        });
                // Flag 0 means success. Any other flag shows the server's message and leaves the
                // current screen unchanged.
                if (result.getFlag() == 0) {
                    mView.fillData(result.getData());
                } else {
                    mView.noticeError(result.getMsg());
                }
            }
        });
    }
}
