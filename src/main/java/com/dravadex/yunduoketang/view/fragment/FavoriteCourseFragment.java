/*
 * Shows the signed-in user's favorite courses in a pull-to-refresh list and lets them remove
 * favorites, one at a time or by checkbox selection. The adapter is built and the first load from
 * "user/queryMyCollection" runs when the fragment is first visible, so getAdapter, option and
 * choseAll need that to have happened. The mode flag mStatus (inherited) switches rows between
 * NORMAL and DELETE; in DELETE each row shows a checkbox whose state is written straight into its
 * FavoriteBean. Deletions split mDatas into ids to send and rows to keep in mDataSave, and only
 * after "course/unCollectionCourse" answers flag 0 are the kept rows copied back into mDatas and
 * redrawn.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.allen.library.SuperButton;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.FavoriteBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.ToCourseListEvent;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FavoriteCourseFragment extends FavoriteBaseFragment {

    /**
     * Set only through newInstance; every request in this fragment goes through it.
     */
    NetManager mNetManager;
    DaoSession mDaoSession;
    RecyclerView mList;
    EmptyHintView emptyView;
    FavoriteCourseAdapter adapter;
    /**
     * The list handed to the adapter; checkbox and select-all changes mutate the chose flag of
     * these same beans, which deleteAll later reads.
     */
    ArrayList<FavoriteBean> mDatas = new ArrayList<FavoriteBean>();
    /**
     * Scratch list of rows that survive a pending deletion; it is only copied into mDatas when the
     * server confirms, so a failed request leaves the shown list untouched.
     */
    ArrayList<FavoriteBean> mDataSave = new ArrayList<FavoriteBean>();


    SwipeToLoadLayout swipeToLoadLayout;


    /**
     * Dependencies go straight into fields rather than an arguments Bundle, so a fragment not made
     * by this factory has no network manager, host activity or callback.
     */
    public static FavoriteCourseFragment newInstance(FavoriteActivity activity, Mode mode,
                                                     NetManager mNetManager,DaoSession mDaoSession,CallBack callBack) {
        FavoriteCourseFragment fragment = new FavoriteCourseFragment();
        fragment.activity = activity;
        fragment.mode = mode;
        fragment.mNetManager = mNetManager;
        fragment.mDaoSession = mDaoSession;
        fragment.callBack = callBack;
        return fragment;
    }

    /**
     * Returns null until onFirstUserVisible has created the adapter.
     */
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }


    /**
     * 点击了全选
     */

    @Override
    public void choseAll() {

        // Toggles against the current flag: if false, every row becomes checked, and the flag then
        // flips to true, which is what the callback receives.
        if (checkAllStatus) {
            adapterSetChose(false);
        } else {
            adapterSetChose(true);
        }

        checkAllStatus = checkAllStatus ? false : true;

        if (CheckUtil.isNotEmpty(callBack))
            callBack.checkAllCallBack(mode, checkAllStatus);

    }


    /**
     * 点击了管理
     */

    @Override
    public void option() {

        // Entering DELETE is refused while the list is empty; leaving it unchecks every row so no
        // stale selection carries into the next management session.
        if (mStatus == NORMAL) {
            if (adapter.getItemCount() == 0) {
                noticeError("暂无课程");
                return;
            }
            mStatus = DELETE;
        } else {
            mStatus = NORMAL;

            adapterSetChose(false);
        }

        // Redraw so convert re-evaluates mStatus and shows or hides each row's checkbox area.
        adapter.notifyDataSetChanged();

        if (CheckUtil.isNotEmpty(callBack)) {
            callBack.optionCallBack(mode, mStatus, checkAllStatus);
        }

    }



    /**
     * Applies one checked state to every row in mDatas and redraws the list.
     */
    private void adapterSetChose(boolean isChose) {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setChose(isChose);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_favorite);
        // The list is the refresh layout's target view, so pulling down on it triggers onRefresh.
        mList = mContentView.findViewById(R.id.swipe_target);
        emptyView = mContentView.findViewById(R.id.my_favorite_empty);

        swipeToLoadLayout = mContentView.findViewById(R.id.swipeToLoadLayout);

    }

    @Override
    protected void setListener() {
        // Only pull-to-refresh is used; each refresh reloads the whole collection, with no paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOnlineData();
            }
        });
    }

    /**
     * Called on both success and error of the load so the refresh spinner is always stopped.
     */
    public void refreshComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

        Context context = getActivity();
        // Built here rather than in initView, so it exists only once the fragment has first been
        // shown to the user.
        adapter = new FavoriteCourseAdapter(R.layout.item_favorite_course);


        // Each row's cancel button deletes that favorite directly, regardless of mode or checkbox
        // state.
        adapter.setViewClickListener(new ViewClickListener() {
            @Override
            public void onClick(FavoriteBean favorite) {
                delete(favorite);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the course detail for the row's classTypeId, started from the host
                // activity.
                FavoriteBean fb = (FavoriteBean) adapter.getItem(position);

                Intent intent = new Intent(getActivity(), MeetCourseDetailActivity.class);
                intent.putExtra("COURSE_ID", fb.getClassTypeId());
                activity.startActivity(intent);
            }
        });
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(context.getResources().getColor(R.color.gray_five)).size(1).build());


        getOnlineData();
    }

    private void getOnlineData() {
        // Base request fields plus the stored token and user id identify whose collection is
        // fetched.
        JsonObject params = BasicBean.newInstance(getActivity());
        params.addProperty("token", Setting.getInstance(getActivity()).getToken());
        params.addProperty("userId", Setting.getInstance(getActivity()).getUserId());

        mNetManager.getApiData("user/queryMyCollection", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // A flag of 0 means success; any other flag shows the server's message and
                        // keeps the current list.
                        YunduoApiListResult<FavoriteBean> courseResponse = JsonUtil.json2Bean(stringResponse.body()
                                , new TypeToken<YunduoApiListResult<FavoriteBean>>() {
                                });

                        refreshComplete();
                        if (courseResponse.getFlag() == 0) {
                            // The same list object is refilled rather than replaced, so mDatas
                            // stays the adapter's data source.
                            mDatas.clear();
                            mDatas.addAll(courseResponse.getData());

                            //初始化选中状态
                            for (int i = 0; i < mDatas.size(); i++) {
                                mDatas.get(i).setChose(false);
                            }

                            // With no rows, the empty hint appears and the host hides its manage
                            // option, which option() also guards against.
                            if (mDatas.size() == 0) {
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                            adapter.setNewData(mDatas);

                        } else {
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
     * Lets the adapter pass a tapped row's bean back to the fragment without holding the
     * fragment's delete logic.
     */
    public interface ViewClickListener {
        void onClick(FavoriteBean fb);
    }


    /**
     * The hint text highlights the word "课程" in green; tapping the hint posts ToCourseListEvent
     * and closes the host activity, handing navigation to whoever listens for that event.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild
                .append(new SpecialTextUnit("亲，您还没有收藏课程，不如去"))
                .append(new SpecialTextUnit("课程").setTextColor(getResources().getColor(R.color.green)))
                .append("看看吧.");
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ToCourseListEvent());
                activity.finish();
            }
        });
    }


    /**
     * Binds one FavoriteBean per row; the checkbox area is visible only while mStatus is not
     * NORMAL.
     */
    public class FavoriteCourseAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> {
        ViewClickListener viewClickListener;

        public void setViewClickListener(ViewClickListener viewClickListener) {
            this.viewClickListener = viewClickListener;
        }

        public FavoriteCourseAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FavoriteBean favorite) {

            SuperButton type = helper.getView(R.id.item_course_type);
            TextView name = helper.getView(R.id.item_course_name);
            ImageView image = helper.getView(R.id.item_course_image);
            TextView people = helper.getView(R.id.item_course_people);
            TextView count = helper.getView(R.id.item_course_count);
            TextView free = helper.getView(R.id.item_course_free);

            FrameLayout checkLayout = helper.getView(R.id.item_course_check_layout);
            CheckBox check = helper.getView(R.id.item_course_check);

            String typeName = favorite.getTypeName();
            type.setText(typeName);

            name.setText(favorite.getName());
            people.setText(String.format("%d", favorite.getCollectCount()));


            count.setVisibility(View.INVISIBLE);

            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its size first or the icon would not show.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.pitchon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            free.setCompoundDrawables(drawable, null, null, null);
            free.setText("取消收藏");
            free.setTextColor(CommonUtil.getColor(R.color.gray_four));

            free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (CheckUtil.isNotEmpty(viewClickListener)) {
                        viewClickListener.onClick(favorite);
                    }
                }
            });

            // Views are recycled, so the old listener is removed before setChecked; otherwise
            // restoring this row's state would write into the previously bound bean.
            check.setOnCheckedChangeListener(null);
            if (favorite.getChose())
                check.setChecked(true);
            else
                check.setChecked(false);


            // The cover image falls back to the default picture while loading and when loading
            // fails.
            GlideApp.with(FavoriteCourseFragment.this)
                    .load(favorite.getCover())
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default).into(image);

            if (mStatus == NORMAL)
                checkLayout.setVisibility(View.GONE);
            else
                checkLayout.setVisibility(View.VISIBLE);

            // Attached only after the checked state is restored, so later taps are the only writes
            // into the bean.
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    favorite.setChose(isChecked);

                }
            });
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    /**
     * Example: rows with comIds 5, 7, 5 and a tap on a 5 give ids [5, 5] and mDataSave [7]; the
     * request is left to cancelFavorite.
     */
    void delete(FavoriteBean fb) {
        mDataSave.clear();
        JsonArray ids = new JsonArray();
        for (int i = 0; i < mDatas.size(); i++) {
            FavoriteBean fab = mDatas.get(i);
            // Every row with the same comId is removed, not just the tapped one. All other rows
            // are kept, and their selection is cleared once the server confirms.
            if (fab.getComId() == fb.getComId()) {

                ids.add(fab.getComId());
                continue;
            }

            mDataSave.add(fab);
        }
        cancelFavorite(ids);
    }


    /**
     * Example: three rows with only the second checked give ids holding its comId and mDataSave
     * holding the first and third; with nothing checked, ids is empty and cancelFavorite shows a
     * notice instead of calling the server.
     */
    @Override
    public void deleteAll() {

        JsonArray ids = new JsonArray();

        mDataSave.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            FavoriteBean fb = mDatas.get(i);
            if (fb.getChose()) {
                ids.add(fb.getComId());
                continue;
            }

            fb.setChose(false);
            mDataSave.add(fb);
        }
        cancelFavorite(ids);
    }

    /**
     * Rejects an empty id list before any request; otherwise sends all ids in one call under
     * "comId".
     */
    private void cancelFavorite(JsonArray ids) {
        if (CheckUtil.isEmpty(ids)) {
            noticeError("没有选择课程");
            return;
        }

        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        params.add("comId", ids);

        mNetManager.getApiDataFirstNet("course/unCollectionCourse", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject jsonObject = JsonUtil.json2Bean(response.body()
                                , new TypeToken<JsonObject>() {
                                });
                        // Success is read from the raw "flag" field; the success text is shown
                        // through the same notice method used for errors.
                        if (jsonObject.get("flag").getAsInt() == 0) {
                            noticeError("删除成功");

                            // The survivors replace the shown rows and every selection is cleared,
                            // so the next selection starts from nothing checked.
                            mDatas.clear();
                            mDatas.addAll(mDataSave);
                            for (FavoriteBean fab : mDatas) fab.setChose(false);
                            initState();
                            if (mDatas.size() == 0) {
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                            adapter.setNewData(mDatas);

                            // The host is told after the list and the empty state have been
                            // updated.
                            if (CheckUtil.isNotEmpty(callBack))
                                callBack.deleteCallBack(mode);

                        } else {
                            // On a non-zero flag mDatas is unchanged; mDataSave keeps the would-be
                            // survivors until the next delete clears it.
                            noticeError(jsonObject.get("msg").getAsString());
                        }

                    }

                });
    }
}
