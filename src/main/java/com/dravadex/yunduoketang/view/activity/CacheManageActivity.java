/*
 * Lists the downloaded videos of one course for the current user and company, read from the
 * database, and drives them through the download service. fillData is the single reload path: it
 * queries the rows, keeps earlier choices by id, refreshes the adapter and the empty view, and
 * reschedules itself one second later while any row waits or downloads. onPause cancels that loop
 * and onResume starts it again. After a confirmed delete the screen returns to normal mode.
 */
package com.dravadex.yunduoketang.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One course's downloaded videos (COURSE_ID) with their states: all of them stopped or started,
 * and in edit mode some or all chosen and deleted.
 */
public class CacheManageActivity extends BaseActivity {

    @Inject
    ImageLoader mImageLoader;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button toolbar_right;
    @BindView(R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(R.id.favorite_chose_all)
    Button favorite_chose_all;
    @BindView(R.id.favorite_option_layout)
    LinearLayout favorite_option_layout;
    @BindView(R.id.download_option_layout)
    LinearLayout download_option_layout;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;

    private long mCourseId;

    /**
     * fillData replaces this with each query result and hands it to the adapter. Row choices live
     * on these DownLoadVideo objects.
     */
    private List<DownLoadVideo> datas = new ArrayList<>();

    private VideoAdapter adapter;

    /**
     * Decides whether rows show a choice mark and whether a tap toggles it.
     */
    private EditStatusEnum editStatusEnum = EditStatusEnum.NORMAL;

    /**
     * What the next "select all" press does: true selects every row, false clears them.
     */
    private boolean allSelected = true;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void option() {
        initViewByStatus(editStatusEnum == EditStatusEnum.NORMAL ? EditStatusEnum.EDITED : EditStatusEnum.NORMAL);
    }

    @OnClick(R.id.favorite_chose_all)
    void choseAll() {
        for (DownLoadVideo video : datas) {
            // One loop serves both "select all" and "clear"; allSelected says which, then the
            // label flips. After entering edit mode the first press checks every row, and the
            // button then offers cancel.
            video.setSelected(allSelected);
        }
        adapter.notifyDataSetChanged();
        initAllSelectView(!allSelected);
    }

    @OnClick(R.id.favorite_delete)
    void delete() {
        final List<DownLoadVideo> delDatas = new ArrayList<>();
        for (DownLoadVideo video : datas) {
            // Comparing with Boolean.TRUE treats a null selection as not chosen.
            if (Boolean.TRUE.equals(video.getSelected())) {
                delDatas.add(video);
            }
        }
        if (delDatas.isEmpty()) {
            noticeError("没有选择视频");
            return;
        }
        // Nothing is deleted unless the right button is pressed; cancel just closes the dialog.
        new ExamDialog(this).setGreenTitle("删除所选内容")
                .setContent("确定删除所选内容吗？")
                .setLeft("取消")
                .setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog examDialog) {
                        examDialog.dismiss();
                    }
                }).setRight("确定").setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog examDialog) {
                        examDialog.dismiss();
                        // delDatas was fixed when delete was pressed, so a refresh while the
                        // dialog is open does not change what is deleted.
                        YunduoDownloadService.getInstance().deleteDownLoadVideoList(delDatas);
                        // Reload first, then normal mode, which clears any choices left on the
                        // fresh rows.
                        fillData();
                        initViewByStatus(EditStatusEnum.NORMAL);
                    }
                }).show();
    }

    @OnClick(R.id.download_all_stop)
    void stopAll() {
        // The whole course list goes to the service, whatever is selected. fillData then shows the
        // new states and restarts the one-second refresh if anything waits or downloads.
        YunduoDownloadService.getInstance().pauseDownLoadVideoList(datas);
        fillData();
    }

    @OnClick(R.id.download_all_start)
    void startAll() {
        YunduoDownloadService.getInstance().startDownLoadVideoList(datas);
        fillData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_manage);
        ButterKnife.bind(this);
        // mDaoSession is already injected here, because BaseActivity.onCreate calls
        // createComponent before this body runs. The service gets the session before any button
        // can use it.
        YunduoDownloadService.setDaoSession(mDaoSession);
        mCourseId = BundleUtil.getLongFormBundle(getIntent().getExtras(), "COURSE_ID");
        mTitle.setText(R.string.my_download);
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        adapter = new VideoAdapter();
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipe_target.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only edit mode reacts to a tap: it toggles the row's choice.
                if (editStatusEnum == EditStatusEnum.EDITED) {
                    // The adapter holds the same list as datas after setNewData, so the tapped
                    // position indexes it directly.
                    DownLoadVideo video = datas.get(position);
                    video.setSelected(!Boolean.TRUE.equals(video.getSelected()));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Reloaded on every return, so states changed meanwhile are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // fillData runs before initViewByStatus so the bars are chosen for the fresh list.
        // Returning in normal mode also clears choices.
        fillData();
        initViewByStatus(editStatusEnum);
    }

    @Override
    protected void onPause() {
        // Without this, the runnable keeps re-posting itself while the screen is hidden.
        swipe_target.removeCallbacks(mRefresh);
        super.onPause();
    }

    /**
     * While a video waits or downloads, the states are read again every second.
     */
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            fillData();
        }
    };

    /**
     * The course's videos of the current user in this company, in the order they were added; the
     * rows chosen before stay chosen.
     */
    private void fillData() {
        // Chosen ids are taken before datas is replaced. The choice survives the reload whether or
        // not the query returns the same objects.
        List<Long> chosen = new ArrayList<>();
        for (DownLoadVideo video : datas) {
            if (Boolean.TRUE.equals(video.getSelected())) {
                chosen.add(video.getId());
            }
        }
        // Rows added at the same time are ordered by id, so the order is stable across reloads.
        datas = mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(Setting.getInstance(this).getUserId()),
                        DownLoadVideoDao.Properties.CompanyId.eq(Setting.getInstance(this).getCompanyId()),
                        DownLoadVideoDao.Properties.CourseId.eq(mCourseId))
                .orderAsc(DownLoadVideoDao.Properties.Createdate, DownLoadVideoDao.Properties.Id)
                .list();
        for (DownLoadVideo video : datas) {
            // A chosen row that no longer exists simply drops out.
            video.setSelected(chosen.contains(video.getId()));
        }
        if (!datas.isEmpty()) {
            // With no rows, the title stays as it was.
            TextViewUtils.setText(mTitle, datas.get(0).getCourseName());
        }
        adapter.setNewData(datas);
        initViewByData();
        // Any pending refresh is removed before a new one is posted, so button presses and the
        // loop never leave two refreshes queued.
        swipe_target.removeCallbacks(mRefresh);
        // With three rows, one WAIT and one COMPLETED, the sum is 1 and another refresh is queued.
        // Once no row waits or downloads the sum is 0 and the loop stops.
        if (SqlUtil.getNumByDownLoadVideoType(datas, DownloadState.WAIT) + SqlUtil.getNumByDownLoadVideoType(datas, DownloadState.DOWNLOGING) > 0) {
            swipe_target.postDelayed(mRefresh, 1000);
        }
    }

    /**
     * Edit mode shows the select-all/delete bar, normal mode the stop-all/start-all bar and no
     * choices.
     */
    private void initViewByStatus(EditStatusEnum e) {
        editStatusEnum = e;
        if (editStatusEnum == EditStatusEnum.EDITED) {
            toolbar_right.setText(R.string.option_complete);
            favorite_option_layout.setVisibility(View.VISIBLE);
            download_option_layout.setVisibility(View.GONE);
            // Entering edit mode resets the button, so its first press selects all.
            initAllSelectView(true);
        } else {
            toolbar_right.setText(R.string.option_edited);
            favorite_option_layout.setVisibility(View.GONE);
            download_option_layout.setVisibility(View.VISIBLE);
            // Leaving edit mode drops every choice, so a later edit session starts empty.
            for (DownLoadVideo video : datas) {
                video.setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
        initViewByData();
    }

    private void initAllSelectView(boolean selected) {
        allSelected = selected;
        favorite_chose_all.setText(allSelected ? R.string.all_chose : R.string.all_cancel);
    }

    /**
     * With no video left the list and both bars give way to the empty hint.
     */
    private void initViewByData() {
        if (CheckUtil.isNotEmpty(datas)) {
            toolbar_right.setVisibility(View.VISIBLE);
            swipe_target.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            toolbar_right.setVisibility(View.GONE);
            swipe_target.setVisibility(View.GONE);
            // In the empty case both bars are hidden even in edit mode; the empty hint replaces
            // them.
            favorite_option_layout.setVisibility(View.GONE);
            download_option_layout.setVisibility(View.GONE);
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            simplifySpanBuild.append(new SpecialTextUnit("暂无缓存内容"));
            empty.setHintContent(simplifySpanBuild.build());
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any state not matched, including null, is shown as paused.
     */
    private static int stateText(String state) {
        if (DownloadState.WAIT.name().equals(state)) {
            return R.string.download_state_wait;
        } else if (DownloadState.DOWNLOGING.name().equals(state)) {
            return R.string.download_state_downloading;
        } else if (DownloadState.COMPLETED.name().equals(state)) {
            return R.string.download_state_completed;
        } else if (DownloadState.ERROR.name().equals(state)) {
            return R.string.download_state_error;
        }
        return R.string.download_state_pause;
    }

    /**
     * A video row: its name and state, and in edit mode its choice mark.
     */
    private class VideoAdapter extends BaseQuickAdapter<DownLoadVideo, BaseViewHolder> {

        VideoAdapter() {
            super(R.layout.item_cache_manage);
        }

        @Override
        protected void convert(BaseViewHolder helper, DownLoadVideo item) {
            ImageView select = helper.getView(R.id.img_select);
            // Normal mode hides the mark; edit mode shows chosen or not chosen.
            if (editStatusEnum == EditStatusEnum.NORMAL) {
                select.setVisibility(View.GONE);
            } else {
                select.setVisibility(View.VISIBLE);
                select.setImageResource(Boolean.TRUE.equals(item.getSelected()) ? R.mipmap.yes_default : R.mipmap.no_active);
            }
            helper.setText(R.id.item_video_name, item.getVideoName());
            helper.setText(R.id.item_video_state, getString(stateText(item.getState())));
        }
    }
}
