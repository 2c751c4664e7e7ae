package app.fragment.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sf.velrotro.fragment.RecordsDeliveryFragment;

public class DeliveryRecordsRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final RecordsDeliveryFragment fragment;

    public DeliveryRecordsRefreshListener(RecordsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reload is started before mRefresh.finishRefresh() is called. The passed refreshLayout is not
        // used.
        RecordsDeliveryFragment.clearViews(fragment);
        fragment.mRefresh.finishRefresh();
    }
}
