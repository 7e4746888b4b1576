/*
 * Holds one FavoriteBaseFragment per tab in a ViewPager and sends every toolbar and bottom-bar
 * action to the fragment at mCurrent. The fragments report back through the CallBack methods,
 * which set the manage button's label, the bottom bar and the check-all label. On a page change
 * the tab being left is first taken out of manage mode; then mCurrent moves, and the manage
 * button's visibility follows the new tab's row count. The injected NetManager and DaoSession are
 * handed to each fragment when it is made, and the DaoSession also decides whether the second tab
 * exists.
 */
package com.dravadex.yunduoketang.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.FavoriteBaseFragment;
import com.dravadex.yunduoketang.view.fragment.FavoriteCourseFragment;
import com.dravadex.yunduoketang.view.fragment.FavoriteCoursePackageFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的收藏: favourite courses and (with the package service) favourite course packages, one tab
 * each. The toolbar button switches the shown tab into manage mode, where rows are chosen (one by
 * one or all) and removed from the favourites.
 */
public class FavoriteActivity extends BaseActivity implements FavoriteBaseFragment.CallBack {

    @Inject
    ImageLoader mImageLoader;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    private Button mOption;
    private View mOptionLayout;
    private Button mChoseAll;
    private ViewPager mViewPager;

    /**
     * Tabs in page order: index 0 is always the course tab, and index 1 is the package tab when it
     * is added.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Index into mFragments of the shown page; only onPageSelected changes it, and current() reads
     * it.
     */
    private int mCurrent = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        Button back = (Button) findViewById(R.id.toolbar_left);
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon's bounds
        // are first set to its own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(R.string.my_favorte);
        mOption = (Button) findViewById(R.id.toolbar_right);
        mOptionLayout = findViewById(R.id.favorite_option_layout);
        mChoseAll = (Button) findViewById(R.id.favorite_chose_all);
        mViewPager = (ViewPager) findViewById(R.id.favorite_vp);
        // Toggles the shown tab between normal and manage mode; the fragment answers through
        // optionCallBack, which updates this bar.
        mOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current().option();
            }
        });
        mChoseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current().choseAll();
            }
        });
        findViewById(R.id.favorite_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current().deleteAll();
            }
        });
        // Uses mNetManager and mDaoSession, so the injection in createComponent must already have
        // run by this point.
        initViewPager();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        mFragments.add(FavoriteCourseFragment.newInstance(this, FavoriteBaseFragment.Mode.MODE_COURSE,
                mNetManager, mDaoSession, this));
        titles.add(getString(R.string.course));
        // The package tab is added only when the first service-config row exists and its
        // serviceClassPackage is 1; an empty table or any other value leaves just the course tab.
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(syslist) && CheckUtil.isNotEmpty(syslist.get(0).getServiceClassPackage())
                && syslist.get(0).getServiceClassPackage() == 1) {
            mFragments.add(FavoriteCoursePackageFragment.newInstance(this, FavoriteBaseFragment.Mode.MODE_COURSE_PACKAGE,
                    mNetManager, mDaoSession, this));
            titles.add(getString(R.string.coursepackage));
        }
        mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The tab left behind leaves manage mode (and drops its choices).
                FavoriteBaseFragment left = current();
                if (left.getStatus() == FavoriteBaseFragment.DELETE) {
                    left.option();
                }
                // Moved only after the old tab is handled, because until here current() must still
                // return the tab being left.
                mCurrent = position;
                // Any tab that is not the course fragment is cast to the package fragment, the
                // only other kind added in initViewPager.
                BaseQuickAdapter adapter = current() instanceof FavoriteCourseFragment
                        ? ((FavoriteCourseFragment) current()).getAdapter()
                        : ((FavoriteCoursePackageFragment) current()).getAdapter();
                // A tab not loaded yet sets the button itself once its list arrives.
                if (adapter != null) {
                    initOptionViewible(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.slidingtablayout);
        tabLayout.setViewPager(mViewPager, titles.toArray(new String[titles.size()]));
        // With one tab the strip is hidden; with two it is shown.
        tabLayout.setVisibility(mFragments.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The cast is needed because mFragments is typed as plain Fragment; every element added in
     * initViewPager is a FavoriteBaseFragment.
     */
    private FavoriteBaseFragment current() {
        return (FavoriteBaseFragment) mFragments.get(mCurrent);
    }

    /**
     * The manage button shows only while the shown list has rows.
     */
    public void initOptionViewible(int visibility) {
        mOption.setVisibility(visibility);
    }

    @Override
    public void deleteCallBack(FavoriteBaseFragment.Mode mode) {
        // After a delete, whichever tab reported it, the bar returns to normal mode and the
        // check-all label is reset.
        showStatus(FavoriteBaseFragment.NORMAL, false);
    }

    @Override
    public void optionCallBack(FavoriteBaseFragment.Mode mode, int scrollposition, boolean model) {
        // The fragment's scrollposition argument is used as its status (DELETE or another value),
        // and model is used as its check-all state.
        showStatus(scrollposition, model);
    }

    @Override
    public void checkAllCallBack(FavoriteBaseFragment.Mode mode, boolean checkstate) {
        mChoseAll.setText(checkstate ? R.string.all_cancel : R.string.all_chose);
    }

    /**
     * DELETE shows the finish label and the bottom bar; any other status shows the edit label and
     * hides the bar. The check-all label is set in both cases, so showStatus(DELETE, true) gives
     * the finish label, a visible bar and the cancel-all label.
     */
    private void showStatus(int status, boolean checkAll) {
        if (status == FavoriteBaseFragment.DELETE) {
            mOption.setText(R.string.option_complete);
            mOptionLayout.setVisibility(View.VISIBLE);
        } else {
            mOption.setText(R.string.option_edited);
            mOptionLayout.setVisibility(View.GONE);
        }
        mChoseAll.setText(checkAll ? R.string.all_cancel : R.string.all_chose);
    }

    @Override
    public void onBackPressed() {
        // In manage mode, back only leaves manage mode on the shown tab; a second back then closes
        // the screen.
        if (current().getStatus() == FavoriteBaseFragment.DELETE) {
            current().option();
        } else {
            super.onBackPressed();
        }
    }
}
