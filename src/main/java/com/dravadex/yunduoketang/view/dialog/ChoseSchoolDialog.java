/*
 * Shows the rows of the DAO session's school table as a divided list for MainActivity, and a touch
 * released on the background closes it. onCreate binds the views first and then injects
 * mDaoSession through the application's component. Only after that does it load the schools,
 * because the adapter is built from that session. schoolChange reloads the list and relies on
 * onCreate having run.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.adapter.HomeSchoolsAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

public class ChoseSchoolDialog extends BasicDialog {

    private HomeSchoolsAdapter mHomeSchoolsAdapter;

    @BindView(R.id.dialog_school_list)
    RecyclerView mSchoolList;

    @OnTouch(R.id.back_ground)
    boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();

        }
            return true;
    }

    @Inject
    DaoSession mDaoSession;



    private MainActivity mContext;


    public ChoseSchoolDialog(MainActivity context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chose_school);
        ButterKnife.bind(this);
        //注入
        ((YunApplation) mContext.getApplication()).getAppComponent().inject(this);
        // The same adapter object later serves as paint, visibility and margin provider for the
        // divider decoration, so one object drives both the rows and their dividers.
        mHomeSchoolsAdapter = new HomeSchoolsAdapter(this, mDaoSession.getSchoolDao().loadAll());
        mSchoolList.setLayoutManager(new LinearLayoutManager(getContext()));
        mSchoolList.setAdapter(mHomeSchoolsAdapter);
        mSchoolList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSchoolList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mContext)
                        .paintProvider(mHomeSchoolsAdapter)
                        .visibilityProvider(mHomeSchoolsAdapter)
                        .marginProvider(mHomeSchoolsAdapter)
                        .build());
    }



    /**
     * Replaces the adapter's data with a fresh loadAll. Calling it before onCreate fails because
     * the adapter is still null.
     */
    public void schoolChange() {
        mHomeSchoolsAdapter.setData(mDaoSession.getSchoolDao().loadAll());
    }
}
