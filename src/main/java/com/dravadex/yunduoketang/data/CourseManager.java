package com.dravadex.yunduoketang.data;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.SearchHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.SubjectResponse;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;

import java.util.ArrayList;

/**
 * The course list's data: the stored course categories, the type and sort choices of the filter
 * panel, the request parameters they give, and the search history.
 */
public class CourseManager {

    private Context mContext;

    public NetManager mNetManager;

    private DaoSession mDaoSession;

    public CourseManager(Context context, NetManager netManager, DaoSession daoSession) {
        mContext = context;
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    /**
     * Keeps the categories of system/queryConfigItem, replacing the stored ones.
     */
    public void writeData(SubjectResponse subjectResponse) {
        mDaoSession.getCourseListDao().deleteAll();
        mDaoSession.getCourseListDao().insertOrReplaceInTx(subjectResponse.getData());
    }

    /**
     * The classify screen's rows, in the server's order: for each first-level category its own
     * row (parentId 0), then "全部" under it (id -1), then its second-level categories.
     */
    public ArrayList<CourseTypeBean> getTypeData(ArrayList<CourseList> data) {
        ArrayList<CourseTypeBean> types = new ArrayList<>();
        for (CourseList parent : data) {
            if (parent.getParentId() != 0) {
                continue;
            }
            types.add(new CourseTypeBean(parent.getId(), parent.getItemName(), 0));
            types.add(new CourseTypeBean(-1, "全部", parent.getId()));
            for (CourseList child : data) {
                if (child.getParentId() == parent.getId()) {
                    types.add(new CourseTypeBean(child.getId(), child.getItemName(), child.getParentId()));
                }
            }
        }
        return types;
    }

    /**
     * The sort choices of the filter panel; 10 is the default order.
     */
    public ArrayList<SortBean> getSorts() {
        ArrayList<SortBean> sorts = new ArrayList<>();
        sorts.add(new SortBean(10, "综合排序"));
        sorts.add(new SortBean(11, "最新"));
        sorts.add(new SortBean(12, "最热"));
        sorts.add(new SortBean(13, "价格从低到高"));
        sorts.add(new SortBean(14, "价格从高到低"));
        return sorts;
    }

    /**
     * The course type choices of the filter panel; 1001 is every type.
     */
    public ArrayList<SortBean> getTypes() {
        ArrayList<SortBean> types = new ArrayList<>();
        types.add(new SortBean(1001, "全部"));
        types.add(new SortBean(1002, "视频课"));
        types.add(new SortBean(1003, "直播课"));
        types.add(new SortBean(1004, "面授课"));
        types.add(new SortBean(1005, "会议课"));
        types.add(new SortBean(1006, "免费课"));
        return types;
    }

    /**
     * The course list request for the chosen type and sort (codes of getTypes and getSorts).
     */
    public JsonObject genFiltrateParams(int type, int sortType) {
        JsonObject params = BasicBean.newInstanceIncludeMore(mContext);
        params.addProperty("token", Setting.getInstance(mContext).getToken());
        params.addProperty("type", type);
        params.addProperty("sortType", sortType);
        return params;
    }

    /**
     * Adds the word as the newest search; an earlier search of the same word is dropped.
     */
    public void addSearchHistory(String word) {
        SearchHistoryDao dao = mDaoSession.getSearchHistoryDao();
        dao.queryBuilder().where(SearchHistoryDao.Properties.SearchWord.eq(word))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.insert(new SearchHistory(null, word));
    }

    /**
     * A choice of the filter panel: the code sent to the server and its label.
     */
    public static class SortBean {
        private int type;
        private String name;

        public SortBean(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
