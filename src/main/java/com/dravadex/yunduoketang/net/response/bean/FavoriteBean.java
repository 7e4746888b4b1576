/*
 * Holds one collected course as the server sends it, plus a selection flag that the list's edit
 * mode toggles.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * A collected course from user/queryMyCollection; comId identifies the collection for
 * course/unCollectionCourse. chose is the local edit-mode selection.
 */
public class FavoriteBean {
    /**
     * Distinct from classTypeId, which names the course itself.
     */
    private long comId;
    private long classTypeId;
    private String name;
    private String cover;
    private String typeName;
    private int collectCount;
    /**
     * Transient, so it is never taken from the server's JSON; it starts false, and only setChose
     * changes it.
     */
    private transient boolean chose;

    public long getComId() {
        return comId;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public boolean getChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
