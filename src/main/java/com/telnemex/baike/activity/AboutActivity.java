package com.telnemex.baike.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.telnemex.baike.R;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.util.AppUtils;

/**
 * 关于：应用名称和版本号
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initTitleBar();
        TextView versionView = (TextView) findViewById(R.id.tv_about_version);
        versionView.setText("版本号：" + AppUtils.getVersionName());
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_about);
        titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setTitleText("关于");
        titleBar.setLeftOnClickListener(new AboutBackListener(this));
    }
}
