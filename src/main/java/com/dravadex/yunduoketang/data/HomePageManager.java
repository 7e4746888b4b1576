package com.dravadex.yunduoketang.data;

import android.content.Context;

import com.dravadex.yunduoketang.net.NetManager;

/**
 * App-wide holder of what the home page works with, handed to HomePresenter by the graph.
 */
public class HomePageManager {

    private Context mContext;

    private NetManager mNetManager;

    public HomePageManager(Context context, NetManager netManager) {
        mContext = context;
        mNetManager = netManager;
    }
}
