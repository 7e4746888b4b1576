/*
 * Binds SubjectHistoryActivity's view fields by looking up their ids under a root view; the
 * one-argument constructor uses the window's decor view as that root. The toolbar's left button
 * also gets a click listener that calls the activity's back(). unbind clears every bound field and
 * removes that listener, and a second unbind call throws IllegalStateException.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.ViewPager;

public class SubjectHistoryActivity_ViewBinding implements Unbinder {
    private SubjectHistoryActivity target;

    /**
     * Holds the left toolbar button so unbind can remove its click listener after the target field
     * is cleared.
     */
    private View view2131756777;

    @UiThread
    public SubjectHistoryActivity_ViewBinding(SubjectHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectHistoryActivity_ViewBinding(final SubjectHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if an id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
        target.mPaperViewPager = Utils.findRequiredViewAsType(source, R.id.subject_history_vp, "field 'mPaperViewPager'", ViewPager.class);
        // The button is fetched as a plain View so the listener can be attached, and then cast for
        // the mBack field.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
        view2131756777 = view;
        // The debouncing listener drops taps that arrive while an earlier tap is still being
        // handled, so one quick double tap calls back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectHistoryActivity target = this.target;
        // target is null only after an earlier unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.slidingtablayout = null;
        target.mPaperViewPager = null;
        target.mBack = null;
        target.mMenu = null;
        target.mTitle = null;

        view2131756777.setOnClickListener(null);
        view2131756777 = null;
    }
}
