// Small working replacement for allen's SuperTextView (library not served): a clickable row with a left text that can carry a left icon.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperTextView extends FrameLayout {
    private final TextView leftTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    /**
     * The attrs are passed to FrameLayout only; this stub reads none of its own attributes, unlike
     * the library, which sets its texts and icons from them.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftTextView.setTextColor(0xff373737);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics()));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL);
        lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        addView(leftTextView, lp);
        setClickable(true);
    }

    public SuperTextView setLeftString(String text) {
        leftTextView.setText(text);
        return this;
    }

    public SuperTextView setLeftTvDrawableLeft(Drawable drawable) {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }
}
