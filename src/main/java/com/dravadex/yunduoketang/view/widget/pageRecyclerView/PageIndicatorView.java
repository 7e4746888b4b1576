/*
 * Draws one grey dot per page and darkens the dot of the current page. initIndicator rebuilds the
 * dots, and setSelectedPage recolours them.
 */
package com.dravadex.yunduoketang.view.widget.pageRecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page of a PageRecyclerView, with the current page's dot highlighted.
 * Hidden when there is only one page.
 */
public class PageIndicatorView extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#8a8a8a");
    private static final int COLOR_NORMAL = Color.parseColor("#dcdcdc");

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Rebuilds the dots for pageCount pages and selects the first one.
     */
    public void initIndicator(int pageCount) {
        removeAllViews();
        // With 0 or 1 page the row is hidden, but the single dot is still built and selected.
        setVisibility(pageCount > 1 ? VISIBLE : GONE);
        // Sizes are given in dp and turned into pixels. At density 2.0 a dot is 12 px with 6 px
        // margins on each side.
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        int margin = (int) (3 * density);
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            // Each dot owns its own oval drawable, so setSelectedPage can recolour one dot without
            // touching the others.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            addView(dot, lp);
        }
        setSelectedPage(0);
    }

    /**
     * A page outside 0 to count-1 leaves every dot grey.
     */
    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast relies on initIndicator having set a GradientDrawable as the background of
            // every child.
            GradientDrawable shape = (GradientDrawable) getChildAt(i).getBackground();
            shape.setColor(i == page ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
