/*
 * Wires a TopicDialog to its views: it looks up the collect button, the container view, three size
 * radio buttons and the background view, then routes their click and check events to the dialog's
 * handler methods. It also fills the dialog's radioViews list and its two color fields. References
 * to the views that got listeners are kept in fields so that unbind can detach each listener and
 * clear the dialog's bound fields.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dravadex.yunduoketang.R;

public class TopicDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected and rejected.
   */
  private TopicDialog target;

  /**
   * Kept only so unbind can remove the listener installed on this view.
   */
  private View topicDialogCollectView;

  private View topicDialogSmallView;

  private View topicDialogMiddleView;

  private View topicDialogBigView;

  private View backGroundView;

  @UiThread
  public TopicDialog_ViewBinding(TopicDialog target) {
    // Binds against the dialog window's decor view, so every id below must exist somewhere in that
    // window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDialog_ViewBinding(final TopicDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.topic_dialog_collect, "field 'topic_dialog_collect' and method 'viewClick'");
    target.topic_dialog_collect = Utils.castView(view, R.id.topic_dialog_collect, "field 'topic_dialog_collect'", SuperTextView.class);
    topicDialogCollectView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rl_item_all = Utils.findRequiredView(source, R.id.rl_item_all, "field 'rl_item_all'");
    // All three size buttons call the same sizeChange(button, checked) handler, so the handler
    // must use the button argument to tell them apart.
    view = Utils.findRequiredView(source, R.id.topic_dialog_small, "method 'sizeChange'");
    topicDialogSmallView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sizeChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_dialog_middle, "method 'sizeChange'");
    topicDialogMiddleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sizeChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_dialog_big, "method 'sizeChange'");
    topicDialogBigView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sizeChange(p0, p1);
      }
    });
    // The background view gets no field on the dialog, only the clickBack handler.
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'clickBack'");
    backGroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // These are the same three views as the size buttons above, looked up again as RadioButton, in
    // the order small, middle, big.
    target.radioViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.topic_dialog_small, "field 'radioViews'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.topic_dialog_middle, "field 'radioViews'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.topic_dialog_big, "field 'radioViews'", RadioButton.class));
    // The colors are resolved once at bind time, so a later theme or resource change will not
    // update them.
    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, R.color.blue);
    target.gray_two = ContextCompat.getColor(context, R.color.gray_two);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDialog target = this.target;
    // A second unbind fails here instead of dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_dialog_collect = null;
    target.rl_item_all = null;
    target.radioViews = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released dialog.
    topicDialogCollectView.setOnClickListener(null);
    topicDialogCollectView = null;
    ((CompoundButton) topicDialogSmallView).setOnCheckedChangeListener(null);
    topicDialogSmallView = null;
    ((CompoundButton) topicDialogMiddleView).setOnCheckedChangeListener(null);
    topicDialogMiddleView = null;
    ((CompoundButton) topicDialogBigView).setOnCheckedChangeListener(null);
    topicDialogBigView = null;
    backGroundView.setOnClickListener(null);
    backGroundView = null;
  }
}
