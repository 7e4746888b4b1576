package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.widget.EditText;

/**
 * Small string helpers for views and resources.
 */
public class StringUtils {

    public static String getStringByKey(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * The field's text without surrounding blanks.
     */
    public static String getEditTextText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
