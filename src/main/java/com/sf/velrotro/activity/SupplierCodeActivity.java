/*
 * Shows the supplier id passed in the intent as a Code 128 barcode image, with a back button that
 * closes the screen.
 */
package com.sf.velrotro.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.StringUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;

/**
 * 将供应商编号生成条码展示
 */

public class SupplierCodeActivity extends BaseActivity {

    public LinearLayout backView;
    public TextView titleTextView;
    public TextView handoverCodeText;
    public ImageView handoverCodeImage;

    public String supplierId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_code;
    }

    @Override
    public void initViews() {
        // The id is read from the "shortSupplierId" string extra; it may be null if the caller did
        // not set it.
        supplierId = getIntent().getStringExtra("shortSupplierId");
    }

    @Override
    public void initEvents() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void afterViewCreated() {

    }


    @Override
    public void initData() {
        titleTextView.setText(getString(R.string.short_velrotro_supplier_id));
        // With no id, no barcode is drawn and the image view keeps whatever the layout gives it.
        if (StringUtils.isNotEmpty(supplierId)) {
            Bitmap bitmap = null;
            try {
                // 1124 by 334 is the requested size; the real size is read back from the matrix
                // below.
                BitMatrix bitMatrix = new MultiFormatWriter().encode(supplierId, BarcodeFormat.CODE_128, 1124, 334);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Pixels are stored row by row. With a width of 1124, the module at x = 3,
                        // y = 2 lands at index 2 * 1124 + 3 = 2251.
                        pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            handoverCodeImage.setImageBitmap(bitmap);
        }
    }


    @Override
    public void initListeners() {

    }
}
