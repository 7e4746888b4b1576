// Small working replacement for allen's SuperButton (library not served): a Button that can draw itself as a rounded outline in its stroke colour.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

public class SuperButton extends Button {
    private int shapeStrokeColor;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeStrokeColor(int color) {
        this.shapeStrokeColor = color;
        return this;
    }

    /**
     * Rebuilds the background: transparent, rounded corners, a 1 dp stroke in the stroke colour.
     */
    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0);
        shape.setCornerRadius(dp(3));
        shape.setStroke((int) dp(1), shapeStrokeColor);
        setBackground(shape);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
