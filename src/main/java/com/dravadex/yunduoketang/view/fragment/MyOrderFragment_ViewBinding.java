/*
 * ButterKnife binder for the order fragment. The constructor lets the base binder bind its own
 * views first, then looks up the two required views by id and assigns them to the fragment's
 * fields. unbind clears those fields and then runs the base unbind, so teardown runs in the
 * reverse order of binding.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MyOrderFragment target;

    @UiThread
    public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
        super(target, source);
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyOrderFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.recyclerView = null;

        super.unbind();
    }
}
