package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 设置 (the settings issue fills it in).
 */
public class SettingMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setTitleName("设置");
    }

    @Override
    public void onClick(View v) {
    }
}
