/*
 * ButterKnife binder for the chapter fragment. The constructor assigns the chapter list and the
 * empty image from the inflated view by id, each required and cast to its type. unbind clears both
 * fields so the fragment no longer holds the views.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectChapterFragment_ViewBinding implements Unbinder {
    private SubjectChapterFragment target;

    @UiThread
    public SubjectChapterFragment_ViewBinding(SubjectChapterFragment target, View source) {
        this.target = target;

        target.subjectChapterList = Utils.findRequiredViewAsType(source, R.id.subject_chapter_list, "field 'subjectChapterList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectChapterFragment target = this.target;
        // The target is nulled on the first call, so calling unbind twice throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subjectChapterList = null;
        target.emptyView = null;
    }
}
