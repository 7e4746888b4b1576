// Small working replacement for oushangfeng's PinnedHeaderItemDecoration (library not served): draws the latest row of the pinned view type at the top of the list, pushed up by the next one; can draw a divider under rows.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Takes no header clicks here; taps on the drawn header fall to the row beneath it, while
 * oushangfeng's decoration can route header and child-view taps to a click listener.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int pinnedViewType;
    private final int dividerId;
    private final boolean enableDivider;
    private Drawable divider;
    private RecyclerView.Adapter pinnedAdapter;
    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = RecyclerView.NO_POSITION;

    // Any change to the adapter's rows means the drawn row must be bound again.
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }
    };

    private PinnedHeaderItemDecoration(Builder builder) {
        this.pinnedViewType = builder.pinnedViewType;
        this.dividerId = builder.dividerId;
        this.enableDivider = builder.enableDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (enableDivider) {
            outRect.set(0, 0, 0, getDivider(parent).getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!enableDivider) {
            return;
        }
        Drawable drawable = getDivider(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            drawable.setBounds(child.getLeft(), top, child.getRight(), top + drawable.getIntrinsicHeight());
            drawable.draw(c);
        }
    }

    private Drawable getDivider(RecyclerView parent) {
        if (divider == null) {
            divider = parent.getContext().getResources().getDrawable(dividerId);
        }
        return divider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        for (int i = Math.min(firstPosition, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == pinnedViewType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = bindPinnedHeader(parent, adapter, headerPosition);

        // The next pinned row pushes the drawn one up as it reaches it.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == pinnedViewType) {
                if (child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }

    @SuppressWarnings("unchecked")
    private View bindPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (adapter != pinnedAdapter) {
            if (pinnedAdapter != null) {
                pinnedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.registerAdapterDataObserver(dataObserver);
            pinnedAdapter = adapter;
            pinnedHolder = adapter.createViewHolder(parent, pinnedViewType);
            pinnedPosition = RecyclerView.NO_POSITION;
        }
        if (position != pinnedPosition || pinnedHolder.itemView.isLayoutRequested()) {
            pinnedPosition = position;
            adapter.bindViewHolder(pinnedHolder, position);
            View view = pinnedHolder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return pinnedHolder.itemView;
    }

    /**
     * Holds only the pinned view type and the divider settings here; oushangfeng's Builder also
     * takes a header click listener and clickable view ids.
     */
    public static class Builder {
        private final int pinnedViewType;
        private int dividerId;
        private boolean enableDivider;

        public Builder(int pinnedViewType) {
            this.pinnedViewType = pinnedViewType;
        }

        public Builder setDividerId(int dividerId) {
            this.dividerId = dividerId;
            return this;
        }

        public Builder enableDivider(boolean enableDivider) {
            this.enableDivider = enableDivider;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
