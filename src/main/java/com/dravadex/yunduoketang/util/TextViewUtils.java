package com.dravadex.yunduoketang.util;

import android.widget.TextView;

/**
 * Sets a TextView's text, showing "" for null.
 */
public class TextViewUtils {

    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }
}
