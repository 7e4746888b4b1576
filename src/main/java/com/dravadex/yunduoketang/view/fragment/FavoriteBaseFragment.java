/*
 * Base for the favorites list fragments, which switch between a normal state (0) and a delete
 * state (1) held in mStatus, together with a select-all flag. Subclasses implement option,
 * choseAll and deleteAll and report changes to the host through CallBack, tagged with their Mode.
 * initState resets the fragment to normal with nothing selected.
 */
package com.dravadex.yunduoketang.view.fragment;

import com.dravadex.yunduoketang.view.activity.FavoriteActivity;

public abstract class FavoriteBaseFragment extends BaseFragment {
    public enum Mode {
        MODE_COURSE,
        MODE_COURSE_PACKAGE
    }

    public static final int NORMAL = 0;
    public static final int DELETE = 1;

    public FavoriteActivity activity;
    public int mStatus = NORMAL;
    public boolean checkAllStatus = false;
    CallBack callBack;
    Mode mode;

    public interface CallBack {
        void deleteCallBack(Mode mode);

        void optionCallBack(Mode mode, int status, boolean checkAll);

        void checkAllCallBack(Mode mode, boolean checkstate);
    }

    public int getStatus() {
        return mStatus;
    }

    public abstract void option();

    public abstract void choseAll();

    public abstract void deleteAll();

    public void initState() {
        mStatus = NORMAL;
        checkAllStatus = false;
    }

}
