/*
 * Loads the paged course list for CourseFragment and feeds it into the fragment's list adapter.
 * refresh starts again from page 1 and replaces the list, and loadMore requests the next page and
 * appends it. Both build their request from the fragment's current filter, sort, search word and
 * category ids via getNetParams, and both finish through setData. The shared mNextRequestPage
 * counter links them: setData advances it after each page it applies, so loadMore fetches the page
 * after the last one received.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;

import java.util.List;

import javax.inject.Inject;

public class CoursePresenter {
    @Inject
    public CoursePresenter(CourseFragment courseFragment, CourseManager courseManager, DaoSession daoSession) {
        this.mCourseFragment = courseFragment;
        this.mCourseManager = courseManager;
        this.mDaoSession = daoSession;
    }

    public CourseManager mCourseManager;
    public DaoSession mDaoSession;
    private CourseFragment mCourseFragment;
    /**
     * Page size sent to the server; a page shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Page number for the next request, starting at 1; refresh resets it and setData advances it.
     */
    private int mNextRequestPage = 1;

    public void refresh() {
        mNextRequestPage = 1;
        // Load-more is turned off while the refresh runs; the failure branches below turn it back
        // on.
        mCourseFragment.getMCourseListAdapter().setEnableLoadMore(false);
        JsonObject params = getNetParams();
        // REQUEST_FAILED_READ_CACHE sends the request to the network and falls back to cached data
        // if that fails.
        mCourseManager.mNetManager.getApiData("course/queryCourseNew ", params, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mCourseFragment, false) {
                    @Override
                    public void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<CourseBean> listResult = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<CourseBean>>() {
                                });
                        if (listResult != null) {
                            if (listResult.getFlag() == 0) {
                                List<CourseBean> data = listResult.getData();
                                // An empty or null page shows the empty hint instead of the list,
                                // but setData still runs, so the adapter still receives the
                                // result.
                                if (CheckUtil.isEmpty(data)) {
                                    mCourseFragment.showEmptyHintView();
                                } else {
                                    mCourseFragment.showCourseView();
                                }
                                setData(true, data);
                            } else {
                                ToastUtil.showStringToast(YunApplation.context, listResult.getMsg());
                                // A server-side error flag keeps the old list and re-enables
                                // load-more so paging can continue.
                                mCourseFragment.getMCourseListAdapter().setEnableLoadMore(true);
                            }
                        } else {
                            mCourseFragment.getMCourseListAdapter().setEnableLoadMore(true);
                        }
                        // Runs on every success path, so the pull-to-refresh spinner stops whether
                        // or not the data was usable.
                        mCourseFragment.swipeToLoadLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Requests page mNextRequestPage with the same filters as refresh; unlike refresh, it leaves
     * the list visible and does not touch the refresh spinner.
     */
    public void loadMore() {
        // loading more
        JsonObject params = getNetParams();
        mCourseManager.mNetManager.getApiData("course/queryCourseNew ", params, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mCourseFragment, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<CourseBean> listResult = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<CourseBean>>() {
                                });
                        if (listResult != null) {
                            if (listResult.getFlag() == 0) {
                                List<CourseBean> data = listResult.getData();
                                setData(false, data);
                            } else {
                                ToastUtil.showStringToast(YunApplation.context, listResult.getMsg());

                                // Marks the attempt failed; mNextRequestPage is not advanced, so
                                // the next loadMore asks for the same page again.
                                mCourseFragment.mCourseListAdapter.loadMoreFail();
                            }
                        } else {
                            mCourseFragment.mCourseListAdapter.loadMoreFail();
                        }

                    }
                });
    }

    /**
     * Applies one received page: a refresh replaces the adapter data, a load-more appends
     * non-empty pages, and then the adapter is told whether more pages may follow.
     */
    public void setData(boolean isRefresh, List data) {
        // Advanced on every call, even for an empty page, so after a refresh of page 1 the next
        // loadMore requests page 2.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mCourseFragment.getMCourseListAdapter().setNewData(data);
        } else {
            if (size > 0) {
                mCourseFragment.getMCourseListAdapter().addData(data);
            }
        }
        // With PAGE_SIZE 20, a page of 20 items calls loadMoreComplete and paging continues, while
        // 7 items, or null counted as 0, calls loadMoreEnd with isRefresh passed through.
        if (size < PAGE_SIZE) {
            //the end of the loading
            mCourseFragment.getMCourseListAdapter().loadMoreEnd(isRefresh);
        } else {
            mCourseFragment.getMCourseListAdapter().loadMoreComplete();
        }
    }

    /**
     * Starts from the manager's filter params for the fragment's type and sort choice, then adds
     * paging, an optional search name and the category ids.
     */
    private JsonObject getNetParams() {
        JsonObject params = mCourseManager.genFiltrateParams(mCourseFragment.getType(), mCourseFragment.getSortType());
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", PAGE_SIZE);
        if (CheckUtil.isNotEmpty(mCourseFragment.getSearchWord())) {
            params.addProperty("name", mCourseFragment.getSearchWord());
        }
        // add params for the first and second level item ids
        long itemOneId = mCourseFragment.getItemOneId();
        long itemSecondId = mCourseFragment.getItemSecondId();
        // Both -1 and 0 mean no category, and a second-level id is sent only with a first-level
        // one: (5, 0) sends itemOneId alone, while (0, 8) sends neither.
        if (itemOneId != -1 && itemOneId != 0) {
            params.addProperty("itemOneId", itemOneId);
            if (itemSecondId != -1 && itemSecondId != 0) {
                params.addProperty("itemSecondId", itemSecondId);
            }
        }
        return params;
    }
}
