/*
 * Shows a teacher list as three tabs, each a TeacherListFragment in a NoScrollViewPager driven by
 * a SlidingTabLayout. onCreate binds views with ButterKnife. initView then styles the back button,
 * sets the title, builds the tabs and calls getData. Dagger injects DaoSession and NetManager
 * through createComponent.
 */
package com.dravadex.yunduoketang.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.TeacherListFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class TeacherListActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    @Inject
    public DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * Pages in tab order. They are added in initTab, so a second call to initTab would append
     * three more.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        Drawable dra = getResources().getDrawable(R.mipmap.fanhui);
        // Bounds must be set because setCompoundDrawables draws with them; without them the icon
        // has no size.
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        mBack.setCompoundDrawables(dra, null, null, null);
        mTitle.setText(R.string.teacherarea);
        initTab();
        getData();
    }

    private void initTab() {
        String[] mTitles = {"综合","人气","好评"};
        // All three tabs use a fragment built the same way from this activity.
        tabFragments.add(TeacherListFragment.newInstance(this));
        tabFragments.add(TeacherListFragment.newInstance(this));
        tabFragments.add(TeacherListFragment.newInstance(this));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(),tabFragments));
        // SlidingTabLayout needs the pager's adapter already set and a title count equal to its
        // page count, which is why the adapter is set first and the three titles match the three
        // fragments by index.
        slidingtablayout.setViewPager(mVpContent,mTitles);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    public void getData() {

    }
}
