// Small working replacement for Google's FlexboxLayout (served build needs AndroidX): the tree uses only its LayoutParams, margin params handed to the app's own wrapping LinesRadioGroup.
package com.google.android.flexbox;

import android.view.ViewGroup;

public final class FlexboxLayout {
    private FlexboxLayout() {
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
