package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.view.adapter.ExpandableItemAdapter;

import java.util.List;

/**
 * A stage of a course package (item type 0) with its courses (item type 1) as sub items;
 * isBuy 1 = the user bought this stage.
 */
public class StageAndClassTypesBean extends AbstractExpandableItem<CourseBean> implements MultiItemEntity {
    private long id;
    private String stageName;
    private int isBuy;
    private List<CourseBean> classTypes;

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_STAGE;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getStageName() {
        return stageName;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public List<CourseBean> getClassTypes() {
        return classTypes;
    }
}
