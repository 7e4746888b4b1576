/*
 * ButterKnife binder for the history fragment. The constructor assigns the history list and the
 * empty-hint view from the inflated view by id, each required and cast to its type. unbind clears
 * both fields so the fragment drops its view references.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class SubjectHistoryFragment_ViewBinding implements Unbinder {
    private SubjectHistoryFragment target;

    @UiThread
    public SubjectHistoryFragment_ViewBinding(SubjectHistoryFragment target, View source) {
        this.target = target;

        target.mSubjectHistoryView = Utils.findRequiredViewAsType(source, R.id.subject_history_view, "field 'mSubjectHistoryView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'emptyView'", EmptyHintView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectHistoryFragment target = this.target;
        // The target is nulled on the first call, so a repeated unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubjectHistoryView = null;
        target.emptyView = null;
    }
}
