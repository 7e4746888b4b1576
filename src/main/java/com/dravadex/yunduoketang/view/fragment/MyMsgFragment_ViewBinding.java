/*
 * Binds MyMsgFragment's empty hint and list by id, and wires a click on the empty hint to the
 * fragment's refresh method. The click goes through a debouncing listener, which drops clicks that
 * follow another too quickly. The hint view is kept in emptyViewSource so unbind can detach its
 * listener. unbind clears the fields once and throws IllegalStateException if it is called again.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyMsgFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MyMsgFragment target;

    private View emptyViewSource;

    @UiThread
    public MyMsgFragment_ViewBinding(final MyMsgFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView' and method 'refresh'");
        target.emptyView = Utils.castView(view, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
        emptyViewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyMsgFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.emptyView = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        emptyViewSource.setOnClickListener(null);
        emptyViewSource = null;

        super.unbind();
    }
}
