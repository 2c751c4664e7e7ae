package app.fragment.listeners;

import com.sf.velrotro.fragment.RecordsPickFragment;

public class PickRecordsRefreshListener implements c.g.a.a.f.c_2 {
    public final RecordsPickFragment fragment;

    public PickRecordsRefreshListener(RecordsPickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.g.a.a.a.j refreshLayout) {
        // The reload is started before mRefresh.a() is called. The passed refreshLayout is not
        // used.
        RecordsPickFragment.reloadRecords(fragment);
        fragment.mRefresh.a();
    }
}
