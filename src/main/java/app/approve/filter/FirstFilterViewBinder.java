package app.approve.filter;

import android.view.View;
import android.widget.TextView;

import c.d.a.c.a_2;

import com.sf.approve.R;
import com.sf.approve.activity.ShipApproveFilterActivity;

public class FirstFilterViewBinder implements a_2 {
    public final ShipApproveFilterActivity activity;
    public FirstFilterViewBinder(ShipApproveFilterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(View view) {
        TextView tv_finish = view.findViewById(R.id.tv_finish);
        TextView iv_cancel = view.findViewById(R.id.iv_cancel);
        // Finish runs h() on startPicker before a(); cancel runs only a().
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startPicker.h();
                activity.startPicker.a();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel skips h(), so only the finish button reaches it.
                activity.startPicker.a();
            }
        });
    }
}
