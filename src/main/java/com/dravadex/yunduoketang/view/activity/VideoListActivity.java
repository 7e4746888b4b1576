/*
 * Runs only BaseActivity's onCreate and sets no content view.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;

public class VideoListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
