package com.telnemex.baike.activity;

import android.os.Bundle;

import com.telnemex.baike.R;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.view.TitleBar;

/**
 * 联系我们
 */
public class ContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        initTitleBar();
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_contact);
        titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setTitleText("联系我们");
        titleBar.setLeftOnClickListener(new ContactBackListener(this));
    }
}
