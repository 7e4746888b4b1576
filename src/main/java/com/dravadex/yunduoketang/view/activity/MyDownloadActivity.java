/*
 * Lists the user's cached courses, read from the local database, and lets the user select and
 * delete them. onCreate binds the views and sets up the adapter in NORMAL mode, and onResume
 * reloads datas through SqlUtil each time the screen is shown. The right toolbar button toggles
 * between two modes. In NORMAL a tap opens CacheManageActivity for that course; in EDITED a tap
 * flips the item's selection and the select-all and delete bar appears. Deleting removes the
 * selected entries from datas and hands their video lists to YunduoDownloadService. datas,
 * editStatusEnum and allSelected are shared by all these handlers.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.adapter.MyDownloadAdapter;
import com.dravadex.yunduoketang.view.bean.CourseDownloadBean;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的缓存
 *
 */
public class MyDownloadActivity extends BaseActivity {

    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    MyDownloadAdapter adapter;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button toolbar_right;

    @BindView(R.id.my_course_empty)
    EmptyHintView empty;

    /**
     * Bottom bar holding the select-all and delete buttons; it is visible only in EDITED mode.
     */
    @BindView(R.id.favorite_option_layout)
    LinearLayout favorite_option_layout;
    @BindView(R.id.favorite_chose_all)
    Button favorite_chose_all;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @Inject
    ImageLoader mImageLoader;

    /**
     * The same list the adapter shows, since every setNewData call passes datas, so a click
     * position indexes both.
     */
    List<CourseDownloadBean> datas;


    /**
     * Current mode; initView sets it to NORMAL before any data is loaded.
     */
    EditStatusEnum editStatusEnum;

    ExamDialog mExamDialog;
    /**
     * True when the next select-all press will select everything; false when it will clear the
     * selection.
     */
    boolean allSelected = false;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void option() {
        // Switches to the other mode and redraws the toolbar, the bar and the list for it.
        initViewByStatus(changeEditStatus());
    }

    @OnClick(R.id.favorite_chose_all)
    void choseAll() {
        // Example: entering EDITED sets allSelected to true, so the first press marks every item
        // selected and flips the label to all_cancel; the second press clears every item and flips
        // the label back.
        if (CheckUtil.isNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                CourseDownloadBean bean = datas.get(i);
                bean.setSelected(allSelected);
            }
            adapter.setNewData(datas);
        }

        // The label flips even when datas is empty.
        initAllSelectView(!allSelected);
    }

    private void initAllSelectView(boolean selected) {
        allSelected = selected;
        if (allSelected) {
            favorite_chose_all.setText(R.string.all_chose);
        } else {
            favorite_chose_all.setText(R.string.all_cancel);
        }
    }

    @OnClick(R.id.favorite_delete)
    void delete() {

        // The cancel side only dismisses; every change happens in the confirm handler.
        mExamDialog = new ExamDialog(this).setGreenTitle("删除所选内容")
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

                        //删除数据库数据
                        List<CourseDownloadBean> delDatas = new ArrayList<>();

                        //从集合中删除项
                        if (CheckUtil.isNotEmpty(datas)) {
                            // Unselected entries go into a new list that replaces datas and
                            // selected ones go into delDatas, so the adapter drops them before the
                            // service is asked to delete them.
                            List<CourseDownloadBean> datasCopy = new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                if (!datas.get(i).isSelected())
                                    datasCopy.add(datas.get(i));
                                else
                                    delDatas.add(datas.get(i));
                            }
                            datas = datasCopy;
                            adapter.setNewData(datas);
                        }

                        deleteData(delDatas);

                        // Returning to NORMAL clears leftover selections and, if nothing remains,
                        // hides the edit button and shows the empty hint.
                        initViewByStatus(EditStatusEnum.NORMAL);

                    }
                });

        mExamDialog.show();
    }

    private void deleteData(List<CourseDownloadBean> delDatas) {
        // Null or empty input does nothing; each bean's whole video list goes to the service in
        // one call.
        if (CheckUtil.isNotEmpty(delDatas)) {
            for (CourseDownloadBean cb : delDatas) {
                YunduoDownloadService.getInstance().deleteDownLoadVideoList(cb.getList());
            }
        }
    }

    public EditStatusEnum getEditStatusEnum() {
        return editStatusEnum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        ButterKnife.bind(this);
        initView();

        // Hands the injected session to the download service that deleteData calls; this runs
        // before onResume loads data.
        YunduoDownloadService.setDaoSession(mDaoSession);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        mTitle.setText(R.string.my_download);
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        adapter = new MyDownloadAdapter(this);
        swipe_target.setAdapter(adapter);
        swipe_target.setLayoutManager(new LinearLayoutManager(mCtx));
        swipe_target.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from datas rather than the adapter; this relies on both holding the same
                // list.
                CourseDownloadBean bean = datas.get(position);
                // NORMAL opens the course; any other mode flips this item's selection in place and
                // redraws the list.
                if (editStatusEnum == EditStatusEnum.NORMAL) {
                    toNextPage(bean);
                    return;
                }
                bean.setSelected(!bean.isSelected());
                datas.set(position, bean);
                adapter.notifyDataSetChanged();
            }
        });
        // datas is still null here, so this first pass shows the empty hint until onResume loads
        // data.
        initViewByStatus(EditStatusEnum.NORMAL);
    }

    private void fillData() {

        // The query is scoped by the stored user id and company id.
        datas = SqlUtil.getCourseDownLoadList(mDaoSession, Setting.getInstance(this).getUserId(), Setting.getInstance(this).getCompanyId());

        adapter.setNewData(datas);
        initViewByData();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after returning from another screen such as
        // CacheManageActivity.
        fillData();
        super.onResume();
    }

    private void toNextPage(CourseDownloadBean courseDownloadBean) {
        Intent nextIntent = new Intent(this, CacheManageActivity.class);
        // Uses the course id of the bean's first video, so each bean's list must be non-empty.
        nextIntent.putExtra("COURSE_ID", courseDownloadBean.getList().get(0).getCourseId());
        startActivity(nextIntent);

    }

    private void initViewByStatus(EditStatusEnum e) {
        editStatusEnum = e;
        switch (editStatusEnum) {
            case NORMAL:
                toolbar_right.setText(R.string.option_edited);
                // Leaving edit mode clears every selection, so the next EDITED session starts with
                // nothing selected.
                favorite_option_layout.setVisibility(View.GONE);
                if (CheckUtil.isNotEmpty(datas)) {
                    for (int i = 0; i < datas.size(); i++) {
                        CourseDownloadBean bean = datas.get(i);
                        bean.setSelected(false);
                    }
                }
                adapter.setNewData(datas);
                break;
            case EDITED:
                toolbar_right.setText(R.string.option_complete);
                favorite_option_layout.setVisibility(View.VISIBLE);
                // Each entry into EDITED resets select-all, so its first press selects everything.
                initAllSelectView(true);
                break;
        }
        initViewByData();
    }

    private EditStatusEnum changeEditStatus() {
        return editStatusEnum == EditStatusEnum.NORMAL ? EditStatusEnum.EDITED : EditStatusEnum.NORMAL;
    }

    private void initViewByData() {
        // With items, the edit button and the list are shown; with none, the edit button is hidden
        // too, so edit mode cannot be entered on an empty list.
        if (CheckUtil.isNotEmpty(adapter)) {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0) {
                toolbar_right.setVisibility(View.VISIBLE);
                swipe_target.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                toolbar_right.setVisibility(View.GONE);
                swipe_target.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }

    private void showEmptyHintView(){

        // Plain hint text with no click action.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无缓存内容"));
        empty.setHintContent(simplifySpanBuild.build());

        empty.setVisibility(View.VISIBLE);
    }

}
