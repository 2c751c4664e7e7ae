package app.fragment.listeners;

import com.sf.velrotro.fragment.RecordsDeliveryFragment;

public class DeliveryRecordsRefreshListener implements c.g.a.a.f.c_2 {
    public final RecordsDeliveryFragment fragment;

    public DeliveryRecordsRefreshListener(RecordsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.g.a.a.a.j refreshLayout) {
        // The reload is started before mRefresh.a() is called. The passed refreshLayout is not
        // used.
        RecordsDeliveryFragment.reloadRecords(fragment);
        fragment.mRefresh.a();
    }
}
