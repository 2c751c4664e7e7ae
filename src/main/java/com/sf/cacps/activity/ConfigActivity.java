package com.sf.cacps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sf.baselib.base.SimpleActivity;
import com.sf.cacps.R;

/**
 * 设置: the entry to changing the password.
 */
public class ConfigActivity extends SimpleActivity {

    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_config;
    }

    @Override
    public void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.settings);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.modify_password_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConfigActivity.this, ModifyPasswordActivity.class));
            }
        });
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void afterViewCreated() {
    }

    @Override
    public void releaseResources() {
    }
}
