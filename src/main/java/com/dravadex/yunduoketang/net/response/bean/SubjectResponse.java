/*
 * Pairs the flag and message handled by BasicResponse with a list of CourseList records. The
 * constructor passes the first two to the superclass and keeps the list as given.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.net.response.BasicResponse;

import java.util.ArrayList;

public class SubjectResponse extends BasicResponse {

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getData.
     */
    private ArrayList<CourseList> data;

    public ArrayList<CourseList> getData() {
        return data;
    }

    public void setData(ArrayList<CourseList> data) {
        this.data = data;
    }

    public SubjectResponse(int flag, String msg, ArrayList<CourseList> data) {
        super(flag, msg);
        this.data = data;
    }

}
