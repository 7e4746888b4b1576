/*
 * The builder collects an optional paint provider, an optional visibility provider, and a fallback
 * colour and size. The constructor turns any missing provider into a default. getItemOffsets and
 * onDraw both ask hasDivider, so space is reserved only where a divider is drawn. Subclasses
 * supply the offset and drawing geometry through the two abstract methods.
 */
package com.dravadex.yunduoketang.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider drawn after every list row but the last. Each divider's paint (and so its colour and
 * thickness) and whether it shows can be decided per row by providers, or fixed on the builder.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Never null after construction: either the builder's provider or a fixed paint.
     */
    protected final PaintProvider mPaintProvider;
    protected final VisibilityProvider mVisibilityProvider;

    protected FlexibleDividerDecoration(Builder builder) {
        // With no provider, one Paint is built from the builder's colour (light grey by default)
        // and size (1 by default).
        mPaintProvider = builder.mPaintProvider != null ? builder.mPaintProvider
                : fixedPaint(builder.mColor, builder.mSize);
        // The default never hides a divider.
        mVisibilityProvider = builder.mVisibilityProvider != null ? builder.mVisibilityProvider
                : new VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        return false;
                    }
                };
    }

    /**
     * One Paint is made once and returned for every position, so changing it changes every
     * divider.
     */
    private static PaintProvider fixedPaint(int color, int size) {
        final Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(size);
        return new PaintProvider() {
            @Override
            public Paint dividerPaint(int position, RecyclerView parent) {
                return paint;
            }
        };
    }

    /**
     * True when the row at position gets a divider: not the last row, and not hidden.
     */
    protected boolean hasDivider(int position, RecyclerView parent) {
        // With 5 rows, positions 0 to 3 pass and 4 fails. NO_POSITION is returned for views with
        // no adapter position, which then get no divider. The adapter must be set.
        return position != RecyclerView.NO_POSITION
                && position < parent.getAdapter().getItemCount() - 1
                && !mVisibilityProvider.shouldHideDivider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows with no divider get zero offsets, which clears any offsets set earlier on the Rect.
        if (hasDivider(position, parent)) {
            setItemOffsets(outRect, position, parent);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, and the paint is asked for each position.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(position, parent)) {
                drawDivider(c, child, position, parent, mPaintProvider.dividerPaint(position, parent));
            }
        }
    }

    /**
     * Thickness is the paint's stroke width cut to whole pixels; for example, 1.5f gives 1 and
     * 0.8f gives 0.
     */
    protected int dividerSize(int position, RecyclerView parent) {
        return (int) mPaintProvider.dividerPaint(position, parent).getStrokeWidth();
    }

    /**
     * Called only for rows that pass hasDivider; it sets the space the divider takes.
     */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    /**
     * Called only for rows that pass hasDivider, with the paint the provider gave for that
     * position.
     */
    protected abstract void drawDivider(Canvas c, View child, int position, RecyclerView parent, Paint paint);

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /**
     * T is the subclass's own builder type, so chained calls keep returning it; the casts are
     * unchecked for that reason.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        private PaintProvider mPaintProvider;
        private VisibilityProvider mVisibilityProvider;
        private int mColor = Color.LTGRAY;
        private int mSize = 1;

        public Builder(Context context) {
        }

        /**
         * When set, this provider replaces the colour and size settings entirely.
         */
        public T paintProvider(PaintProvider provider) {
            mPaintProvider = provider;
            return (T) this;
        }

        /**
         * When not set, no divider is hidden.
         */
        public T visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return (T) this;
        }

        /**
         * Used only when no paint provider is set.
         */
        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        /**
         * Thickness in pixels.
         */
        public T size(int size) {
            mSize = size;
            return (T) this;
        }
    }
}
