/*
 * Describes one question bank: ids, name, description, icon, an allowUse flag, subject and set
 * data held as strings, and a separate list of Subject entries. It implements Serializable, and so
 * does its nested Subject type. Because Subject is a non-static inner class, each Subject holds a
 * hidden reference to the TikuBean that created it.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TikuBean implements Serializable {
    private String iconUrl;
    /**
     * A String field, separate from the subject list declared further down; setSubjects changes
     * only this string.
     */
    private String subjects;
    private int allowUse;
    private long tikuId;
    private int itemOneId;
    private int itemSecondId;
    private String tikuName;
    private String tikuDesc;

    /**
     * Set data is kept as a single String; nothing in this class parses it.
     */
    private String sets;


    public void setAllowUse(int allowUse) {
        this.allowUse = allowUse;
    }


    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setItemOneId(int itemOneId) {
        this.itemOneId = itemOneId;
    }

    public void setItemSecondId(int itemSecondId) {
        this.itemSecondId = itemSecondId;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public void setTikuDesc(String tikuDesc) {
        this.tikuDesc = tikuDesc;
    }

    public void setTikuId(long tikuId) {
        this.tikuId = tikuId;
    }

    public void setTikuName(String tikuName) {
        this.tikuName = tikuName;
    }

    public long getTikuId() {
        return tikuId;
    }

    public int getItemOneId() {
        return itemOneId;
    }

    public int getItemSecondId() {
        return itemSecondId;
    }

    public String getTikuName() {
        return tikuName;
    }

    public String getTikuDesc() {
        return tikuDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSubjects() {
        return subjects;
    }

    public int getAllowUse() {
        return allowUse;
    }

    public String getSets() {
        return sets;
    }

    /**
     * Declared after the accessors but serialized along with the other fields. Its setter's
     * parameter is named subjects, yet it assigns this list and not the String field of that name.
     */
    private ArrayList<Subject> subject;

    public ArrayList<Subject> getSubject() {
        return subject;
    }

    public void setSubject(ArrayList<Subject> subjects) {
        this.subject = subjects;
    }

    /**
     * As an inner class it must be created from an instance, as in bank.new Subject(3, "Math").
     * Serializing it also serializes that enclosing TikuBean.
     */
    public class Subject implements Serializable {
        private int subjectId;
        private String subjectName;

        /**
         * This is the only constructor, so a Subject cannot be created without an id and a name.
         */
        public Subject(int subjectId, String subjectName) {
            this.subjectId = subjectId;
            this.subjectName = subjectName;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }

}
