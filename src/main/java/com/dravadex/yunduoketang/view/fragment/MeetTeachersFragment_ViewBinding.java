/*
 * The base constructor binds the optional title. Then the teacher list, its SwipeToLoadLayout and
 * the empty hint are looked up as required views and stored on the fragment. unbind() clears those
 * three before delegating to the base.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

/**
 * Binds MeetTeachersFragment's teacher list, its load-more layout and the empty hint; unbind
 * clears them before the base bindings.
 */
public class MeetTeachersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetTeachersFragment target;

  @UiThread
  public MeetTeachersFragment_ViewBinding(MeetTeachersFragment target, View source) {
    super(target, source);

    this.target = target;

    // The list comes from swipe_target, the id by which SwipeToLoadLayout finds its content view,
    // so the layout has to keep that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    MeetTeachersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind fails here, before the base is reached.
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.empty = null;

    super.unbind();
  }
}
