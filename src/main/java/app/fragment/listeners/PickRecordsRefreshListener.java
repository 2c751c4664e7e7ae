package app.fragment.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sf.velrotro.fragment.RecordsPickFragment;

public class PickRecordsRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final RecordsPickFragment fragment;

    public PickRecordsRefreshListener(RecordsPickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reload is started before mRefresh.finishRefresh() is called. The passed refreshLayout is not
        // used.
        RecordsPickFragment.clearViews(fragment);
        fragment.mRefresh.finishRefresh();
    }
}
