package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Centred hint shown in place of an empty list. The text may be a styled span, and a click
 * listener can be attached to act on the hint (e.g. open the course list).
 */
public class EmptyHintView extends TextView {

    public EmptyHintView(Context context) {
        this(context, null);
    }

    public EmptyHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setHintContent(CharSequence hint) {
        setText(hint);
    }

    public void setHintContent(int hintResId) {
        setText(hintResId);
    }

    public void addClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
