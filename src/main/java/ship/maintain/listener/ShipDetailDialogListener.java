package ship.maintain.listener;

import android.view.View;
import android.widget.TextView;

import c.d.a.c.a_2;

import com.sf.maintain.R;
import com.sf.maintain.activity.ShipMaintainDetailActivity;

public class ShipDetailDialogListener implements a_2 {
    public final ShipMaintainDetailActivity activity;

    public ShipDetailDialogListener(ShipMaintainDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        // Both ids must exist in the picker layout; findViewById returns null for a missing id,
        // and setting the listener would then throw.
        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_finish);
        TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.endTimePicker.h();
                activity.endTimePicker.a();
            }
        });

        // Cancel skips h() and only calls a() on endTimePicker.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.endTimePicker.a();
            }
        });
    }
}
