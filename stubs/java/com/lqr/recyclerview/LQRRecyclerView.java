// Small working replacement for LQRRecyclerView (library not served): a RecyclerView on a one-column vertical GridLayoutManager that can put a row at the top and pass scroll events to one extra listener.
package com.lqr.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LQRRecyclerView extends RecyclerView {

    public LQRRecyclerView(Context context) {
        this(context, null);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
    }

    /**
     * Scrolls so that the row at position becomes the first visible one.
     */
    public void moveToPosition(int position) {
        ((GridLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    public void setOnScrollListenerExtension(final OnScrollListenerExtension listener) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                listener.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                listener.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public interface OnScrollListenerExtension {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
