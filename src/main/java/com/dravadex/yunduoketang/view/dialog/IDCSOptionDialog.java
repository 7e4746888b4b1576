/*
 * Lets the user pick one IDC for the room run by MutiVideoActivity's RtSdk. On creation it fills a
 * RecyclerView with the SDK's IDC list and finds the index of the current one. Each show() resets
 * the checked row to that index, and item clicks move the check. Confirm sends the checked IDC's
 * id to setCurIDC. Two shared indexes drive this: curPostion is the committed choice and
 * selectPostion is the row currently checked.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gensee.room.RtSdk;
import com.gensee.routine.IDCInfo;
import com.gensee.rtdemo.MutiVideoActivity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IDCSOptionDialog extends BasicDialog {
    @BindView(R.id.confirm_dialog_title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.confirm_dialog_configm)
    Button confirm;

    private String titleText = "";
    List<IDCInfo> mIdcList = new ArrayList<>();
    IDCSAdapter adapter;
    int selectPostion = 0;
    int curPostion = 0;
    
    public class IDCSAdapter extends BaseQuickAdapter<IDCInfo, BaseViewHolder> {
        public IDCSAdapter(@LayoutRes int layoutResId, @Nullable List<IDCInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IDCInfo item) {
            // Subtracting the header count turns the layout position into a data index comparable
            // with selectPostion; with no headers the two are equal. Only the row whose index
            // equals selectPostion is checked.
            int postion = helper.getLayoutPosition() - getHeaderLayoutCount();
            helper.setText(R.id.confirm_dialog_title, item.getName());
            helper.setChecked(R.id.checkbox, postion == selectPostion);
        }
    }

    private boolean canBackCancel = false;

    private MutiVideoActivity mActivity;

    @OnClick(R.id.confirm_dialog_cancel)
    void cancelClick() {
        dismiss();
    }

    public IDCSOptionDialog(MutiVideoActivity context) {
        super(context);
        mActivity = context;
    }

    public void setCanBackCancel(boolean canBackCancel) {
        this.canBackCancel = canBackCancel;
    }

    @OnClick(R.id.confirm_dialog_configm)
    void confirm() {
        dismiss();
        // Commits the choice so the next show() starts from it. The dismiss above only hides the
        // dialog; the rest of this method still runs.
        curPostion = selectPostion;
        IDCInfo info = adapter.getItem(selectPostion);
        RtSdk rtSdk = mActivity.getRtSdkInstance();
        rtSdk.setCurIDC(info.getId(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_idcs_option);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        initView();
    }

    private void initView() {
        RtSdk rtSdk = mActivity.getRtSdkInstance();
        // The SDK is queried only while the list is empty. The current IDC is matched by id: ids
        // [a, b, c] with current b give curPostion 1. With no match, curPostion keeps its old
        // value, which is 0 at first.
        if (CheckUtil.isEmpty(mIdcList)) {
            IDCInfo[] infos = rtSdk.getIDCs();
            mIdcList = Arrays.asList(infos);
            String curidc = rtSdk.getCurIDC();
            int i = 0;
            for (IDCInfo idcInfo : mIdcList) {
                if (idcInfo.getId().equals(curidc)) {
                    curPostion = i;
                    break;
                }
                i++;
            }
        }
        adapter = new IDCSAdapter(R.layout.dialog_idcs_option_item, mIdcList);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Refreshing every row re-runs convert, so the previous row loses its check and
                // the clicked one gains it.
                selectPostion = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void show() {
        // On the first call, super.show() runs onCreate, which creates the adapter, so it must
        // come before notifyDataSetChanged. Resetting selectPostion discards a choice left
        // unconfirmed at the last opening.
        super.show();
        selectPostion = curPostion;
        adapter.notifyDataSetChanged();
    }

    public void setText(String title) {
        this.title.setText(title);
    }

    //仅在允许时，返回键关闭对话框
    @Override
    public void onBackPressed() {
        if (canBackCancel) {
            dismiss();
        }
    }

}
