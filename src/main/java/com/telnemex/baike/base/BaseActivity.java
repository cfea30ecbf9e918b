package com.telnemex.baike.base;

import android.support.v4.app.FragmentActivity;

/**
 * 基类Activity类
 * 
 */
public class BaseActivity extends FragmentActivity {

}
