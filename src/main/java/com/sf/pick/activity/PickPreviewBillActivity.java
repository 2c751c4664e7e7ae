/*
 * Shows one bill image, loaded with Glide from the path passed in the intent, with a back button
 * that closes the screen. Picture type 0 is fetched with the stored token as a request header;
 * other types load the path as is.
 */
package com.sf.pick.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.SpUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.pick.R;

public class PickPreviewBillActivity extends BaseActivity {
    public TextView tvTitle;
    public ImageView ivBill;

    public int pictureType;
    public String billPicPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_preview_bill;
    }

    @Override
    public void initViews() {
        if (this.getIntent() != null) {
            // A missing type extra defaults to 0, so the token-header branch is taken.
            pictureType = this.getIntent().getIntExtra("mPictureType", 0);
            billPicPath = this.getIntent().getStringExtra("mBillPicPath");
            // type 0 is loaded with the stored token as request header
            if (pictureType == 0) {
                // The token is read from stored preferences on each load and falls back to the
                // default passed here when none is stored.
                GlideUrl glideUrl = new GlideUrl(billPicPath, new LazyHeaders.Builder()
                        .addHeader("token", SpUtils.getString3("token", ""))
                        .build());
                Glide.with(this).load(glideUrl).into(ivBill);
            } else {
                Glide.with(this).load(billPicPath).into(ivBill);
            }
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initData() {
        // Only the title is set here; the image is requested in initViews.
        tvTitle.setText(R.string.preview_main_bill);
    }

    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            this.finish();
        }
    }
}
