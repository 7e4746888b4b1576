/*
 * The Builder gathers the base divider settings plus a MarginProvider, and build() hands the
 * builder to the constructor, which copies the provider out. For each row the base class supplies
 * a position: setItemOffsets reserves a strip below the row, and drawDivider draws a line in that
 * strip. drawDivider asks the provider for that position's margins, so the inset can differ from
 * row to row; a builder given no margins draws with zero on both sides.
 */
package com.dravadex.yunduoketang.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal line under each row of a vertical list, inset from the list's left and right edges by
 * per-row margins.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    /**
     * Copied from the builder at construction, so later calls on the builder do not change an
     * already built decoration.
     */
    private final MarginProvider mMarginProvider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mMarginProvider = builder.mMarginProvider;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Only the bottom offset is set, to the divider size for this row's position; left, top
        // and right stay 0, so the divider gets its own strip under each row.
        outRect.set(0, 0, 0, dividerSize(position, parent));
    }

    @Override
    protected void drawDivider(Canvas c, View child, int position, RecyclerView parent, Paint paint) {
        // The cast assumes RecyclerView layout params; their bottomMargin moves the line below any
        // margin the row has.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Left end is the list's left padding plus this row's left margin, right end likewise from
        // the right; e.g. width 1080, no padding, margins 5 and 5 give a line from x=5 to x=1075.
        float left = parent.getPaddingLeft() + mMarginProvider.dividerLeftMargin(position, parent);
        float right = parent.getWidth() - parent.getPaddingRight()
                - mMarginProvider.dividerRightMargin(position, parent);
        // The stroke is centred on the line, so the line sits half a stroke below the row.
        float y = child.getBottom() + params.bottomMargin + child.getTranslationY()
                + paint.getStrokeWidth() / 2f;
        // Same y at both ends; y includes translationY, so the line stays under a row that an item
        // animation is moving.
        c.drawLine(left, y, right, y, paint);
    }

    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        /**
         * Default margins of 0 and 0 make the line span the full padded width.
         */
        private MarginProvider mMarginProvider = fixedMargin(0, 0);

        public Builder(Context context) {
            super(context);
        }

        /**
         * Replaces any earlier margin or marginProvider setting; the last call wins.
         */
        public Builder marginProvider(MarginProvider provider) {
            mMarginProvider = provider;
            return this;
        }

        /**
         * The same left and right margin, in pixels, for every row.
         */
        public Builder margin(int leftMargin, int rightMargin) {
            mMarginProvider = fixedMargin(leftMargin, rightMargin);
            return this;
        }

        /**
         * Captures the two values once; the returned provider ignores position and parent.
         */
        private static MarginProvider fixedMargin(final int leftMargin, final int rightMargin) {
            return new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return leftMargin;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return rightMargin;
                }
            };
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
