/*
 * Binds the supplier-code layout to SupplierCodeActivity by storing the back bar, title, code text
 * and barcode image views into the activity's fields. Click handling for the back bar is set by
 * the activity itself, not here.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sf.velrotro.R;

public class SupplierCodeActivity_ViewBinding implements Unbinder {
    public SupplierCodeActivity target;

    /**
     * Each lookup throws if its id is missing or the view has a different type.
     */
    public SupplierCodeActivity_ViewBinding(SupplierCodeActivity target, View source) {
        this.target = target;

        target.backView = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'backView'", LinearLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
        target.handoverCodeText = Utils.findRequiredViewAsType(source, R.id.handover_code_text, "field 'handoverCodeText'", TextView.class);
        target.handoverCodeImage = Utils.findRequiredViewAsType(source, R.id.handover_code_image, "field 'handoverCodeImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        SupplierCodeActivity target = this.target;
        // Only the first unbind call succeeds; target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.titleTextView = null;
        target.handoverCodeText = null;
        target.handoverCodeImage = null;
    }


}
