/*
 * Activity that only runs the base onCreate; it sets no layout and builds no views.
 */
package com.telnemex.baike.activity;

import android.os.Bundle;

import com.telnemex.baike.base.BaseActivity;

public class PageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
