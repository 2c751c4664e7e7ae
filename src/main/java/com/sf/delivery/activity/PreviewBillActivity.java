/*
 * Shows one waybill image full screen with Glide, choosing how to load it from the intent extras.
 * A pictureType of 0, which is also the value when the extra is absent, treats mBillPicPath as a
 * URL and sends the stored login token as a 'token' header. Any other type loads the path without
 * extra headers. The back view closes the screen.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.sf.baselib.mvp.BaseActivity;
import app.common.SpUtils;
import com.sf.delivery.R;

/**
 * 运单预览页面
 */

public class PreviewBillActivity extends BaseActivity {
    
    public TextView tvTitle;
    public ImageView ivBill;
    public int pictureType;
    public String billPicPath;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_bill;
    }
    
    @Override
    public void initViews() {
//1.初始化显示
        if (getIntent() != null) {
            // Both extras are read once here; the image is not reloaded later.
            pictureType = getIntent().getIntExtra("mPictureType", 0);
            billPicPath = getIntent().getStringExtra("mBillPicPath");
            if (pictureType == 0) {
                // The header value is read from SpUtils when the URL is built, with an empty
                // string if no token is stored.
                GlideUrl glideUrl = new GlideUrl(billPicPath, new LazyHeaders.Builder()
                        .addHeader("token", SpUtils.getString("token", ""))
                        .build());
                
                Glide.with(this)
                        .load(glideUrl)
                        .into(ivBill);
            } else {
                // Non-zero types pass the path to Glide as a plain string model with no headers.
                Glide.with(this)
                        .load(billPicPath)
                        .into(ivBill);
            }
            
        }
    }
    
    @Override
    public void initEvents() {
        
    }
    
    @Override
    public void initListeners() {
        
    }
    
    @Override
    public void initData() {
        tvTitle.setText(R.string.preview_main_bill);
    }
    
    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
        
    }

    @Override
    public void afterViewCreated() {

    }
}
