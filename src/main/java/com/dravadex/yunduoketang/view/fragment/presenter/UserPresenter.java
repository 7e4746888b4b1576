/*
 * Builds the entry list for the user fragment and opens the login screen. initData reads the first
 * SysConfigService row. It always adds the course, favorites, order and message entries. It adds
 * the class package, TiKu, member and video download entries only when the matching flag is
 * exactly 1. It then hands the list to the fragment.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.activity.MyCourseActivity;
import com.dravadex.yunduoketang.view.activity.MyCoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.MyDownloadActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.activity.MyOrderActivity;
import com.dravadex.yunduoketang.view.activity.MyVipActivity;
import com.dravadex.yunduoketang.view.activity.SubjectActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.fragment.UserFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserPresenter {


    private DaoSession mDaoSession;


    private UserFragment mUserFragment;

    @Inject
    public UserPresenter(UserFragment userFragment, DaoSession daoSession) {
        mUserFragment = userFragment;
        mDaoSession = daoSession;
    }

    public void login() {

        // Uses the fragment's activity as both context and launcher, so the fragment must be
        // attached when this is called.
        Intent intent = new Intent(mUserFragment.getActivity(), LoginActivity.class);
        mUserFragment.getActivity().startActivity(intent);
    }

    public void initData() {

        // An empty config table leaves only the four fixed entries. Example: class package 1 and
        // member 0 give course, package, favorites, order, messages.
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        ArrayList<UserHold> mDatas = new ArrayList<UserHold>();
        mDatas.add(new UserHold(R.string.my_course, R.mipmap.my_less, MyCourseActivity.class));
        if (CheckUtil.isNotEmpty(syslist)) {
            if (CheckUtil.isNotEmpty(syslist.get(0).getServiceClassPackage()) && syslist.get(0).getServiceClassPackage() == 1)
                mDatas.add(new UserHold(R.string.my_coursepackage, R.mipmap.my_less_bao, MyCoursePackageActivity.class));
        }

        mDatas.add(new UserHold(R.string.my_favorte, R.mipmap.my_co, FavoriteActivity.class));
        if (CheckUtil.isNotEmpty(syslist)) {
            if (CheckUtil.isNotEmpty(syslist.get(0).getServiceTiKu()) && syslist.get(0).getServiceTiKu() == 1) {
                // The bundle puts KEY_SUBJECT_MY under KEY_TYPE, so SubjectActivity is started
                // with that type value.
                Bundle bd = new Bundle();
                bd.putInt(SubjectActivity.KEY_TYPE, SubjectActivity.KEY_SUBJECT_MY);
                mDatas.add(new UserHold(R.string.my_tiku, R.mipmap.tiku_personal, SubjectActivity.class,bd));
            }
        }

        mDatas.add(new UserHold(R.string.my_order, R.mipmap.order, MyOrderActivity.class));
        mDatas.add(new UserHold(R.string.my_msg, R.mipmap.news, MyMsgActivity.class));
        if (CheckUtil.isNotEmpty(syslist)) {
            if (CheckUtil.isNotEmpty(syslist.get(0).getServiceMember()) && syslist.get(0).getServiceMember() == 1)
                mDatas.add(new UserHold(R.string.my_vip, R.mipmap.huiyuan_personal, MyVipActivity.class));
        }
        if (CheckUtil.isNotEmpty(syslist)) {
            if (CheckUtil.isNotEmpty(syslist.get(0).getServiceVideoDownLoad()) && syslist.get(0).getServiceVideoDownLoad() == 1)
                mDatas.add(new UserHold(R.string.my_download, R.mipmap.xiazai_personal, MyDownloadActivity.class));
        }

        // The list keeps the order in which entries were added, with config-dependent entries
        // placed between the fixed ones.
        mUserFragment.setHoldDatas(mDatas);
    }
}
