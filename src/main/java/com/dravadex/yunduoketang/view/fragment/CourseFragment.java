/*
 * Shows a refreshable course list with sort and type filter panels, a category picker and a search
 * entry, and hands every data load to the injected CoursePresenter. The filter state lives in
 * public fields (sortType, type, itemOneId, itemSecondId, searchWord) that change on panel
 * confirm, activity results, visibility callbacks and EventBus events, and each change ends in
 * mCoursePresenter.refresh(). The Dagger component is built from the hosting MainActivity before
 * initView runs, because initView takes its adapters and data from that component and the
 * presenter. The fragment registers on the default EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.util.Utils;
import com.dravadex.yunduoketang.view.activity.CourseClassifyActivity;
import com.dravadex.yunduoketang.view.activity.CourseSearchActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapter;
import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.CourseListChangedEvent;
import com.dravadex.yunduoketang.view.fragment.component.CourseComponent;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.presenter.CoursePresenter;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseFragment extends BaseFragment {

    public static final String CLASSIFY_ITEM_ONE_ID = "classifyItemOneId";
    public static final String CLASSIFY_ITEM_SECOND_ID = "classifyItemSecondId";
    public static final int CLASSIFY_REQUEST_CODE = 10201;
    public static final int CLASSIFY_RESULT_CODE = 10202;

    public static final String SEARCH_WORD = "searchWord";
    public static final int SEARCH_REQUEST_CODE = 10101;
    public static final int SEARCH_RESULT_CODE = 10102;

    /**
     * This default stays in place until sortConfirm copies the sort adapter's checked type here.
     */
    public int sortType = 10;

    public int type = 1001;

    /**
     * The two category ids are -1 whenever Utils.mCourseTypeBean is null; otherwise they are taken
     * from it or from the classify activity's result.
     */
    public long itemOneId = -1L;

    public long itemSecondId = -1L;

    /**
     * Null until a search result arrives, and it can be reset to an empty string by a later search
     * result.
     */
    public String searchWord;

    @Inject
    CoursePresenter mCoursePresenter;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;

    public CourseListAdapter mCourseListAdapter;

    @BindView(R.id.btn_back)
    Button mBack;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.toolbar_sort)
    CheckBox mSortBox;

    @BindView(R.id.type_filter)
    Button mTypeFilter;

    // 排序部分
    @BindView(R.id.course_sort_layout)
    FrameLayout mSortLayout;

    @BindView(R.id.tool_bar)
    LinearLayout  toolbar;

    @BindView(R.id.course_sort_group)
    RecyclerView mSortList;
    private CourseSortAdapter mSortAdapter;

    @BindView(R.id.course_type_group)
    RecyclerView mTypeList;
    private CourseSortAdapter mTypeAdapter;
    /**
     * The user id seen at the last check; onUserVisible compares it with the stored setting to
     * detect an account change.
     */
    private long userId;

    //搜索控件
    @BindView(R.id.toolbar_search_edit)
    TextView mSearchEdit;
    //搜索放大镜按钮
    @BindView(R.id.toolbar_search_layout)
    FrameLayout mToolbarSearchLayout;

    /**
     * Created in onCreateComponent; initView dereferences both this and mCoursePresenter, so
     * creation and injection must happen first.
     */
    private CourseComponent mCourseComponent;

    public Button getMBack() {
        return mBack;
    }

    public int getSortType() {
        return sortType;
    }

    public int getType() {
        return type;
    }

    public CourseListAdapter getMCourseListAdapter() {
        return mCourseListAdapter;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public long getItemOneId() {
        return itemOneId;
    }

    public long getItemSecondId() {
        return itemSecondId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course);
        // Binding has to follow setContentView, because the views are looked up in mContentView.
        ButterKnife.bind(this, mContentView);
        mBack.setVisibility(View.GONE);
        userId = Setting.getInstance(getContext()).getUserId();
        mCourseListAdapter = new CourseListAdapter(mCoursePresenter.mDaoSession);
        mCourseList.setAdapter(mCourseListAdapter);
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list adapter itself supplies the paint, visibility and margin of each divider.
        mCourseList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .paintProvider(mCourseListAdapter).visibilityProvider(mCourseListAdapter).marginProvider(mCourseListAdapter).build());

        // Both panels use a four-column grid with single-choice adapters, so getCheckedType
        // returns one value per panel.
        GridLayoutManager sort = new GridLayoutManager(getContext(), 4);
        mSortAdapter = mCourseComponent.provideSortAdapter();
        mSortAdapter.setSingleCheck(true);
        mSortList.setAdapter(mSortAdapter);
        mSortList.setLayoutManager(sort);
        mSortList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSortAdapter.setData(mCoursePresenter.mCourseManager.getSorts());
        GridLayoutManager type = new GridLayoutManager(getContext(), 4);
        mTypeAdapter = mCourseComponent.provideTypeAdapter();
        mTypeAdapter.setSingleCheck(true);
        mTypeList.setAdapter(mTypeAdapter);
        mTypeList.setLayoutManager(type);
        mTypeList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTypeAdapter.setData(mCoursePresenter.mCourseManager.getTypes());
        // Pull-up loading is disabled on the swipe layout; paging comes from the adapter's
        // load-more listener set in setListener.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    public void searchWithAssign(String assign) {

    }

    @OnClick(R.id.course_sort_confirm)
    void sortConfirm() {
        // Unchecking the sort box fires sortChecked(false), which hides the panel, and then the
        // checked choices are applied and the list is reloaded.
        mSortBox.setChecked(false);
        type = mTypeAdapter.getCheckedType();
        sortType = mSortAdapter.getCheckedType();
        mCoursePresenter.refresh();
    }

    /**
     * Cancel and a tap on the panel backdrop only close the panel, so sortType and type keep their
     * previous values.
     */
    @OnClick({R.id.course_sort_cancel, R.id.course_sort_layout})
    void sortCancel() {
        mSortBox.setChecked(false);
    }

    @OnCheckedChanged(R.id.toolbar_sort)
    void sortChecked(boolean checked) {
        if (checked) {
            mSortLayout.setVisibility(View.VISIBLE);
        } else {
            mSortLayout.setVisibility(View.GONE);
        }
    }

    public static CourseFragment newInstance(String course) {
        Bundle bundle = new Bundle();
        // Stores the argument under the key "course".
        bundle.putString("course", course);
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setListener() {
        // Scrolling to the end of mCourseList asks the presenter for the next page.
        mCourseListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCoursePresenter.loadMore();
            }
        }, mCourseList);

        mCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<CourseBean> data = adapter.getData();
                // The guard stops an item touch on an empty adapter from indexing into an empty
                // list.
                if (CheckUtil.isNotEmpty(data)) {
                    CourseBean cb = data.get(position);
                    if (!CheckUtil.isEmpty(cb)) {
                        Intent intent = new Intent(context, MeetCourseDetailActivity.class);
                        // The detail screen receives the course's class type id under the extra
                        // key "COURSE_ID".
                        intent.putExtra("COURSE_ID", cb.getClassTypeId());
                        context.startActivity(intent);

                    }
                }
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCoursePresenter.refresh();
            }
        });

    }

    @Override
    public void onFirstUserVisible(boolean first) {
        // The shared Utils.mCourseTypeBean supplies the category: its parentId becomes the first
        // level and its id becomes the second level.
        if(Utils.mCourseTypeBean == null){
            itemOneId = -1;
            itemSecondId = -1;
        }else{
            itemOneId  = Utils.mCourseTypeBean.getParentId();
            itemSecondId  = Utils.mCourseTypeBean.getId();
        }
        mCoursePresenter.refresh();
    }

    @Override
    public void onUserVisible() {
        // Refreshes only when the stored user id differs from the cached one, so returning to the
        // tab as the same user keeps the current list.
        if (userId != Setting.getInstance(getContext()).getUserId()) {
            userId = Setting.getInstance(getContext()).getUserId();
            mCoursePresenter.refresh();
        }
    }

    @Override
    public void onUserInvisible() {
        // Stops any refresh spinner when the tab is hidden, so it does not stay visible on return.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        // The cast requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        mCourseComponent = (((MainActivity) getActivity()).getComponent().plus(new CourseModule(this)));
        mCourseComponent.inject(this);
    }

    public void setLoading(boolean loading) {
        // Only the end of loading is handled; setLoading(true) does nothing.
        if (!loading && CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @OnClick(R.id.type_filter)
    void filter() {
        Intent intent = new Intent(getContext(), CourseClassifyActivity.class);
        startActivityForResult(intent, CLASSIFY_REQUEST_CODE);
    }

    @OnClick(R.id.toolbar_search_edit)
    void startSearch() {
        Intent intent = new Intent(getContext(), CourseSearchActivity.class);
        startActivityForResult(intent, CourseFragment.SEARCH_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match, so a search screen that closes without SEARCH_RESULT_CODE leaves
        // the current search unchanged.
        if (requestCode == CourseFragment.SEARCH_REQUEST_CODE && resultCode == CourseFragment.SEARCH_RESULT_CODE) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String searchString = bundle.getString(CourseFragment.SEARCH_WORD);
                // The search field is shown as selected only while a non-empty search word is
                // active.
                mSearchEdit.setSelected(!TextUtils.isEmpty(searchString));
                TextViewUtils.setText(mSearchEdit, searchString);
                searchWord = searchString;
                mCoursePresenter.refresh();
                // The list is reloaded for an empty word too, but only a non-empty word is added
                // to the search history.
                if (!TextUtils.isEmpty(searchString)) {
                    mCoursePresenter.mCourseManager.addSearchHistory(searchString);
                }
            }
        }
        if (requestCode == CLASSIFY_REQUEST_CODE && resultCode == CLASSIFY_RESULT_CODE) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Bundle.getLong returns 0 for a missing key, so a result without these extras
                // sets both ids to 0 rather than -1.
                itemOneId = bundle.getLong(CourseFragment.CLASSIFY_ITEM_ONE_ID);
                itemSecondId = bundle.getLong(CourseFragment.CLASSIFY_ITEM_SECOND_ID);
                mCoursePresenter.refresh();
            }
        }
    }

    /**
     * Delivered on the main thread and uses the same category lookup as onFirstUserVisible before
     * reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void courseListChanged(CourseListChangedEvent event) {
        if(Utils.mCourseTypeBean == null){
            itemOneId = -1;
            itemSecondId = -1;
        }else{
            itemOneId  = Utils.mCourseTypeBean.getParentId();
            itemSecondId  = Utils.mCourseTypeBean.getId();
        }
        mCoursePresenter.refresh();
    }

    public void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无课程."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's layout space while the hint is shown.
        mCourseList.setVisibility(View.INVISIBLE);
    }

    public void showCourseView() {
        emptyView.setVisibility(View.INVISIBLE);
        mCourseList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            // 事件反注册
            EventBus.getDefault().unregister(this);
        }
    }
}
