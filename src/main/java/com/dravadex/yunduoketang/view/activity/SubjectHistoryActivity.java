/*
 * Shows the user's finished exercises for one subject on three tabs: chapter practice,
 * EXERCISE_TYPE_15 and papers. initToolBar reads the subject and bank ids from the intent, which
 * must happen before initViewPager queries by mSubjectId. initViewPager runs from onCreate and
 * again from each onResume, so on first start it queries twice. Each run creates the three
 * SubjectHistoryFragment pages if none exist yet and reloads their rows through SqlUtil. The rows
 * come from both the subject database and the app database. It then sets a new pager adapter and
 * returns to the tab that was showing.
 */
package com.dravadex.yunduoketang.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.SubjectHistoryFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description: 做题记录<br>
 */
public class SubjectHistoryActivity extends SubjectBaseActivity {
    /**
     * Injected app-wide session; getDaoSession returns it so SubjectBaseActivity can find the
     * subject database path.
     */
    @Inject
    DaoSession mDaoSession;

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.subject_history_vp)
    ViewPager mPaperViewPager;
    //标题
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.title)
    TextView mTitle;


    /**
     * The three pages are created once and reused by every later initViewPager call; only their
     * data changes.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Index of the tab to show again after the adapter is replaced, from 0 to 2.
     */
    int currentPosition = 0;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are built and filled by initViewPager, so the system is not asked to restore
        // its own copies of them after a recreation: those would have neither activity nor rows.
        super.onCreate(null);
        setContentView(R.layout.activity_subject_history);

        ButterKnife.bind(this);

        initToolBar();
        initViewPager();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    public void initView() {}

    public void initToolBar() {
        Drawable back = getResources().getDrawable(
                R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        Drawable menu = getResources().getDrawable(
                R.mipmap.other);
        menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mMenu.setCompoundDrawables(null, null, menu, null);
        // The menu icon is set up but the button stays hidden.
        mMenu.setVisibility(View.GONE);

        // Three density-independent pixels converted to pixels and truncated: density 2.0 gives 6,
        // and density 1.5 gives 4.5, which becomes 4.
        mTitle.setCompoundDrawablePadding((int) (3 * getResources().getDisplayMetrics().density));
        mTitle.setText("做题记录");
        // Both ids are -1 when the extra is missing, and mSubjectId is then used as is in the
        // queries.
        mSubjectId = getIntent().getIntExtra(KEY_SUBJECTID, -1);
        mTikuId = getIntent().getIntExtra(KEY_TIKUID, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requeries all three tabs whenever the activity comes back to the foreground, and also
        // directly after onCreate.
        initViewPager();
    }

    private void initViewPager() {

        ExerciseTypeEnum typeEnum;
        List<TikuUserExerciseNet> chaperList;
        // Pages are only built when the list is empty, so later calls keep the same fragment
        // instances at indexes 0, 1 and 2.
        if (CheckUtil.isEmpty(mFragments)) {
            mFragments = new ArrayList<>();
            mFragments.add(SubjectHistoryFragment.newInstance(this));
            mFragments.add(SubjectHistoryFragment.newInstance(this));
            mFragments.add(SubjectHistoryFragment.newInstance(this));
        }

        typeEnum = ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER;
        // Each tab's query differs only in the exercise type name; the stored user id is narrowed
        // to int for it.
        chaperList = SqlUtil.getFinshUserExerciseByType(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), typeEnum.getName(), mSubjectId);
        ((SubjectHistoryFragment) mFragments.get(0)).setData(typeEnum, chaperList);

        typeEnum = ExerciseTypeEnum.EXERCISE_TYPE_15;
        chaperList = SqlUtil.getFinshUserExerciseByType(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), typeEnum.getName(), mSubjectId);
        ((SubjectHistoryFragment) mFragments.get(1)).setData(typeEnum, chaperList);

        typeEnum = ExerciseTypeEnum.EXERCISE_TYPE_PAPER;
        chaperList = SqlUtil.getFinshUserExerciseByType(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), typeEnum.getName(), mSubjectId);
        ((SubjectHistoryFragment) mFragments.get(2)).setData(typeEnum, chaperList);

        // A new adapter is set on every call, which resets the pager. currentPosition, the page
        // shown until now whether tapped or swiped to, is restored below.
        currentPosition = mPaperViewPager.getCurrentItem();
        mPaperViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        // Tab titles come from SubjectPaperTypeActivity.mTabs and are matched to the pages by
        // position.
        slidingtablayout.setViewPager(mPaperViewPager, SubjectPaperTypeActivity.mTabs);
        // The listener is set again on each call. It records the tab picked so the next rebuild
        // can return to it.
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
                currentPosition = position;
            }
        });

        // The tab is restored after the new adapter is in place, and the tab strip is redrawn.
        slidingtablayout.setCurrentTab(currentPosition);
        slidingtablayout.notifyDataSetChanged();
    }
}
