/*
 * Binds the five views of MeetVideoFragment by id from the inflated layout and clears them on
 * unbind, after the base class has done its own binding. Each lookup is required, so a missing id
 * or a wrong view type fails at bind time and names the quoted field. unbind may run only once: a
 * second call throws IllegalStateException because target has already been nulled.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MeetVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MeetVideoFragment target;

    @UiThread
    public MeetVideoFragment_ViewBinding(MeetVideoFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", EmptyHintView.class);
        target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
        target.tv_studylength = Utils.findRequiredViewAsType(source, R.id.tv_studylength, "field 'tv_studylength'", TextView.class);
    }

    @Override
    public void unbind() {
        MeetVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what lets a repeated unbind be detected.
        this.target = null;

        target.mScrollView = null;
        target.recyclerView = null;
        target.tv_hint_msg = null;
        target.li_content = null;
        target.tv_studylength = null;

        super.unbind();
    }
}
