/*
 * Lists the user's favourite course packages in a pull-to-refresh list and lets them remove
 * favourites one at a time or by multi-select. getOnlineData fetches the favourites, keeps only
 * packages on sale, wraps each in a section inside mDatas and hands that list to the adapter.
 * deleteCoursePackageBean and deleteAll fill mDataSave with the entries that stay and collect the
 * ids to remove. cancelFavorite then posts those ids and, on success, replaces mDatas with
 * mDataSave. The adapter is built in onFirstUserVisible, so the methods that touch it need that
 * call to have run first.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode, activity, callBack, mStatus and checkAllStatus come from FavoriteBaseFragment. They are
 * set through newInstance rather than fragment arguments, so a fragment recreated by the system
 * would not have them.
 */
public class FavoriteCoursePackageFragment extends FavoriteBaseFragment{
    RecyclerView mList;
    NetManager mNetManager;
    SwipeToLoadLayout swipeToLoadLayout;
    DaoSession mDaoSession;
    HomeCourseFooterAdapter adapter;
    /**
     * Sections currently shown. After setNewData this same list object is the adapter's data, so
     * clearing or filling it changes what the adapter holds.
     */
    ArrayList<CoursePackageBeanSection> mDatas = new ArrayList<CoursePackageBeanSection>();
    /**
     * Scratch list built by a delete pass: the entries that stay, with their chose flag cleared.
     * It is copied into mDatas only after the server confirms the removal.
     */
    ArrayList<CoursePackageBeanSection> mDataSave = new ArrayList<CoursePackageBeanSection>();
    EmptyHintView emptyView;

    public static FavoriteCoursePackageFragment newInstance(FavoriteActivity activity, Mode mode, NetManager mNetManager, DaoSession mDaoSession, CallBack callBack){
        FavoriteCoursePackageFragment fragment=new FavoriteCoursePackageFragment();
        fragment.activity=activity;
        fragment.mode=mode;
        fragment.mNetManager=mNetManager;
        fragment.mDaoSession=mDaoSession;
        fragment.callBack=callBack;
        return fragment;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Flips the select-all state and marks every item to match, then reports the new state to the
     * parent through callBack, when one is set.
     */
    @Override
    public void choseAll() {
        if(checkAllStatus){
            this.setChose(false);
        }else{
            this.setChose(true);
        }
        checkAllStatus=!checkAllStatus;
        if(CheckUtil.isNotEmpty(callBack)){
            callBack.checkAllCallBack(mode,checkAllStatus);
        }
    }

    /**
     * Switches between the normal list and delete mode, and tells the adapter and callBack about
     * the new mode.
     */
    @Override
    public void option() {
        if(mStatus==NORMAL){
            // Delete mode is refused while the list is empty, so an empty list never shows
            // selection controls.
            if(adapter.getItemCount()==0){
                noticeError("暂无课程包");
                return;
            }
            mStatus=DELETE;
        }else{
            mStatus=NORMAL;
            // Leaving delete mode clears every selection, so no old choice carries into the next
            // delete pass.
            setChose(false);
        }
        adapter.setStatus(mStatus);
        adapter.notifyDataSetChanged();
        if(CheckUtil.isNotEmpty(callBack)){
            callBack.optionCallBack(mode,mStatus,checkAllStatus);
        }
    }


    /**
     * Writes the same chose flag onto every loaded package, then redraws the whole list.
     */
    private void setChose(boolean isChose){
        for (int i=0;i<mDatas.size();i++){
            mDatas.get(i).t.setChose(isChose);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_favorite);
        mList = mContentView.findViewById(R.id.swipe_target);
        emptyView = mContentView.findViewById(R.id.my_favorite_empty);
        swipeToLoadLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
    }


    @Override
    protected void setListener() {
        // Only pull-to-refresh is active. The whole favourite list comes back in one request, so
        // there is no load-more paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOnlineData();
            }
        });
    }

    /**
     * The adapter, its listeners and the first fetch are set up only on the first visible moment.
     * Until then, adapter is null.
     */
    @Override
    public void onFirstUserVisible(boolean firstUserVisible) {
        final Context context=this.getActivity();
        adapter=new HomeCourseFooterAdapter(context,R.layout.item_home_footer_course,R.layout.item_home_title,new ArrayList<>());
        adapter.setType(HomeCourseFooterAdapter.TYPE_FAVORITE);
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        getOnlineData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row holds a CoursePackageBeanSection, and its t field is the package whose
                // id is passed to the detail screen.
                CoursePackageBeanSection cb= (CoursePackageBeanSection) adapter.getItem(position);
                CoursePackageBean cpb=cb.t;
                Intent intent=new Intent(context,CoursePackageDetailActivity.class);
                intent.putExtra("classPackageId",cpb.getId());
                context.startActivity(intent);
            }
        });

        adapter.setViewClickListener(new HomeCourseFooterAdapter.ViewClickListener() {
            @Override
            public void onClick(CoursePackageBean coursePackageBean) {
                // The per-row remove control runs a delete pass for just that package.
                deleteCoursePackageBean(coursePackageBean);
            }
        });
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Ends the refresh spinner. It is called on both success and error, so a failed request does
     * not leave the spinner running.
     */
    public void refreshComplete(){
        if(CheckUtil.isNotEmpty(swipeToLoadLayout)){
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Builds the query from the stored session values and loads the user's favourite packages. The
     * false passed to the subscriber is a constructor option that cancelFavorite does not pass.
     */
    private void getOnlineData() {
        JsonObject params = BasicBean.newInstance(getActivity());
        params.addProperty("token", Setting.getInstance(getActivity()).getToken());
        params.addProperty("stuId", Setting.getInstance(getActivity()).getStuId());
        params.addProperty("userId", Setting.getInstance(getActivity()).getUserId());
        params.addProperty("token", Setting.getInstance(getActivity()).getToken());
        params.addProperty("schoolId", Setting.getInstance(getActivity()).getSchoolId());
        mNetManager.getApiData("coursePackage/queryMyCollClassPackage", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<CoursePackageBean> courseResponse = JsonUtil
                                .json2Bean(stringResponse.body(),new TypeToken<YunduoApiListResult<CoursePackageBean>>(){});
                        refreshComplete();
                        // A flag of 0 is taken as success. Any other flag shows the server message
                        // and leaves the current list as it is.
                        if(courseResponse.getFlag() == 0){
                            mDatas.clear();
                            List<CoursePackageBean> coursePackage=courseResponse.getData();
                            // Only packages on sale are shown, and each one starts unselected. For
                            // example, three favourites of which one is on sale give a one-row
                            // list.
                            for (CoursePackageBean cb:removeUnValidData(coursePackage)) {
                                cb.setChose(false);
                                mDatas.add(new CoursePackageBeanSection(cb));
                            }
                            // With no rows left, the empty hint is shown and the parent's option
                            // control is hidden. Otherwise the hint is hidden and the control
                            // shown.
                            if(mDatas.size()==0){
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            }else{
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                            adapter.setNewData(mDatas);
                        }else {
                            noticeError(courseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        refreshComplete();
                    }

                });

    }
    /**
     * Maps each package's publish status through PublishStatusEnum and keeps only CLASS_ON_SALE
     * ones. A null or empty input gives an empty list, never null.
     */
    private ArrayList<CoursePackageBean> removeUnValidData(List<CoursePackageBean> data){
        ArrayList<CoursePackageBean> resultData=new ArrayList<CoursePackageBean>();
        if(CheckUtil.isNotEmpty(data)) {
            for (CoursePackageBean cb : data) {
                PublishStatusEnum pe = PublishStatusEnum.getTypeEnumByName(cb.getPublishStatus());
                if (pe == PublishStatusEnum.CLASS_ON_SALE) {
                    resultData.add(cb);
                }
            }
        }
        return resultData;
    }

    /**
     * Builds the empty-state text with one part coloured green, and makes the hint open
     * CoursePackageActivity when tapped.
     */
    private void showEmptyHintView(){
        SimplifySpanBuild simplifySpanBuild=new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("您还没有收藏课程包，不如去"))
                .append(new SpecialTextUnit("课程包").setTextColor(this.getResources().getColor(R.color.green)))
                .append("看看吧.");
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        // A new listener is added each time the empty state is shown.
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity,CoursePackageActivity.class);
                activity.startActivity(intent);
            }
        });
    }


    /**
     * Removes one package. Every entry with the same id is sent for removal, and all the others
     * are kept in mDataSave with their selection cleared.
     */
    public void deleteCoursePackageBean(CoursePackageBean coursePackageBean){
        mDataSave.clear();
        JsonArray ids=new JsonArray();
        for (int i=0;i<mDatas.size();i++){
            CoursePackageBeanSection cs=mDatas.get(i);
            if(cs.t.getId()==coursePackageBean.getId()){
                ids.add(cs.t.getId());
            }else{
                cs.t.setChose(false);
                mDataSave.add(cs);
            }
        }
        cancelFavorite(ids);
    }



    /**
     * Removes all selected packages. For example, with rows A, B and C where only B is chosen, ids
     * holds B's id and mDataSave holds A and C.
     */
    @Override
    public void deleteAll() {
        mDataSave.clear();
        JsonArray ids=new JsonArray();
        for (int i=0;i<mDatas.size();i++){
            CoursePackageBeanSection cs=mDatas.get(i);
            if(cs.t.isChose()){
                ids.add(cs.t.getId());
            }else{
                cs.t.setChose(false);
                mDataSave.add(cs);
            }
        }
        cancelFavorite(ids);
    }

    private void cancelFavorite(JsonArray ids){
        // A pass that matched nothing only shows a message, and mDatas stays as it is.
        if(CheckUtil.isEmpty(ids)){
            noticeError("没有选择课程包");
        }else{
            JsonObject params = BasicBean.newInstance(activity);
            params.addProperty("token", Setting.getInstance(activity).getToken());
            params.addProperty("userId", Setting.getInstance(activity).getUserId());
            params.add("cpId", ids);
            // Asks the server to remove the collected ids. The list on screen changes only when
            // the reply flag is 0.
            mNetManager.getApiDataFirstNet("coursePackage/delCollClassPackage", params)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {
                            JsonObject js= JsonUtil.json2Bean(response.body(),new TypeToken<JsonObject>(){});
                            if(js.get("flag").getAsInt()==0){
                                noticeError("取消收藏成功");
                                // mDatas is cleared and refilled in place from mDataSave, because
                                // the adapter holds the same list object.
                                mDatas.clear();
                                mDatas.addAll(mDataSave);
                                // initState comes from the base class. After it runs, the adapter
                                // is given the current mStatus so the row layout matches it.
                                initState();
                                adapter.setStatus(mStatus);
                                if(mDatas.size()==0){
                                    showEmptyHintView();
                                    activity.initOptionViewible(View.INVISIBLE);
                                }else{
                                    emptyView.setVisibility(View.GONE);
                                    activity.initOptionViewible(View.VISIBLE);
                                }
                                // Hands the shrunken list to the adapter. callBack then lets the
                                // parent react to the deletion in this mode.
                                adapter.setNewData(mDatas);
                                if(CheckUtil.isNotEmpty(callBack)){
                                    callBack.deleteCallBack(mode);
                                }
                            }else{
                                noticeError(js.get("msg").getAsString());
                            }
                        }
                    });
        }
    }
}
