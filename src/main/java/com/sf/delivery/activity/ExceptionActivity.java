/*
 * Lists the exceptions recorded for one bill and lets the user add, modify or obsolete them. The
 * launching intent supplies a mode value and a DeliveryGoodsBean. The list is requested through
 * ExceptionPresenter on every resume, and ExceptionView methods such as showExceptionList and
 * onObsoleteSuccess receive the results. Add and modify start other activities with the same
 * extras. Obsolete goes through a confirm dialog and then obsoleteException, which acts on the row
 * stored in clickedPosition. Each of these three actions is refused with a toast while the bean's
 * getIsCheck() returns 1.
 */
package com.sf.delivery.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.delivery.listener.ExceptionBackListener;
import delivery.flightadd.contract.ExceptionView;
import app.dialog.ConfirmDialog;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.delivery.R;
import com.sf.delivery.adapter.ExceptionInfoAdapter;
import com.sf.delivery.bean.DeliveryGoodsBean;
import com.sf.delivery.bean.ExceptionInfo;
import com.sf.delivery.bean.ExceptionReason;
import com.sf.delivery.bean.ExceptionResponse;
import com.sf.delivery.presenter.ExceptionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExceptionActivity extends BaseActivity<ExceptionPresenter> implements ExceptionView {
    public TextView tvTitle;
    public RecyclerView recyclerView;
    public Button btAddException;

    /**
     * Mode value read from "mFrom", or 0 when absent. A value of 4 hides the add button; the value
     * is also given to the adapter and forwarded to the add and modify screens.
     */
    public int from;
    /**
     * Backing list given to the adapter; showExceptionList clears and refills this same instance.
     */
    public List<ExceptionInfo> exceptionInfos = new ArrayList<>();
    public ExceptionInfoAdapter adapter;
    public DeliveryGoodsBean goodsBean;
    /**
     * Row last tapped in the list; obsoleteException reads it later, after the dialog has been
     * confirmed.
     */
    public int clickedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_goods_exception;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            from = getIntent().getIntExtra("mFrom", 0);
            goodsBean = (DeliveryGoodsBean) getIntent().getSerializableExtra("mDeliveryGoodsBean");
        }
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.delivery_goods_exception_info_list);
        // The adapter is created over exceptionInfos before any data arrives, so it starts empty.
        adapter = new ExceptionInfoAdapter(exceptionInfos, from);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 1 is DividerItemDecoration's vertical orientation value, matching the vertical layout
        // manager above.
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
        recyclerView.addItemDecoration(decoration);
        adapter.bindToRecyclerView(recyclerView);
        if (from == 4) {
            btAddException.setVisibility(View.GONE);
        } else {
            btAddException.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        presenter = new ExceptionPresenter();
        // Registering the presenter as an observer delivers this activity's lifecycle events to
        // it.
        getLifecycle().addObserver(presenter);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            // Back reports RESULT_CANCELED explicitly before closing.
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.bt_add_exception) {
            // goodsBean comes only from the intent, so it must be present for this click to work.
            if (goodsBean.getIsCheck() == 1) {
                CommonUtils.showToastResId(R.string.delivery_goods_tips_approve_task_operate_exception);
            } else {
                Intent addIntent = new Intent(this, ExceptionAddActivity.class);
                // The add screen gets the same mode and bean; when the user comes back, onResume
                // reloads the list.
                addIntent.putExtra("mFrom", from);
                addIntent.putExtra("mDeliveryGoodsBean", goodsBean);
                startActivity(addIntent);
            }
        }
    }

    @Override
    public void initEvents() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the checks so obsoleteException later knows which row the
                // confirmed dialog refers to.
                clickedPosition = position;
                int id = view.getId();
                if (id == R.id.tv_exception_modify) {
                    // state 1: already obsolete
                    if (exceptionInfos.get(position).getState() == 1) {
                        CommonUtils.showToastResId(R.string.exception_is_obsolete);
                        return;
                    }
                    if (goodsBean.getIsCheck() == 1) {
                        CommonUtils.showToastResId(R.string.delivery_goods_tips_approve_task_operate_exception);
                    } else {
                        Intent editIntent = new Intent(ExceptionActivity.this, ExceptionModifyActivity.class);
                        editIntent.putExtra("mFrom", from);
                        editIntent.putExtra("mDeliveryGoodsBean", goodsBean);
                        editIntent.putExtra("mExceptionInfo", exceptionInfos.get(clickedPosition));
                        startActivity(editIntent);
                    }
                } else if (id == R.id.tv_exception_obsolete) {
                    // Obsolete repeats the state 1 guard used by modify and adds a separate
                    // message for states 2 and 3; only other states reach the getIsCheck() test.
                    if (exceptionInfos.get(position).getState() == 1) {
                        CommonUtils.showToastResId(R.string.exception_is_obsolete);
                        return;
                    }
                    if (exceptionInfos.get(position).getState() == 2
                            || exceptionInfos.get(position).getState() == 3) {
                        CommonUtils.showToastResId(R.string.exception_is_obsolete_other);
                        return;
                    }
                    if (goodsBean.getIsCheck() == 1) {
                        CommonUtils.showToastResId(R.string.delivery_goods_tips_approve_task_operate_exception);
                    } else {
                        String title = getResources().getString(R.string.tips);
                        String message = getResources().getString(R.string.delivery_goods_hint_obsolete_exception);
                        // ConfirmDialog is given an ExceptionBackListener built on this activity;
                        // confirmObsolete below offers a static route to obsoleteException.
                        ConfirmDialog deleteDialog = new ConfirmDialog(ExceptionActivity.this, title, message,
                                new ExceptionBackListener(ExceptionActivity.this));
                        deleteDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void showExceptionList(ExceptionResponse exceptionResponse) {
        // A null list is shown as empty. A null response is caught and only logged; by then
        // exceptionInfos has already been cleared.
        try {
            exceptionInfos.clear();
            if (exceptionResponse.getList() != null) {
                exceptionInfos.addAll(exceptionResponse.getList());
            }
            // setNewData receives the same list instance that was passed to the adapter's
            // constructor.
            adapter.setNewData(exceptionInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showReasons(List<ExceptionReason> exceptionReasons) {

    }

    @Override
    public void showModifyReasons(List<ExceptionReason> result) {

    }

    @Override
    public void showObsoleteReasons(List<ExceptionReason> result) {

    }

    @Override
    public void onReasonsEmpty() {

    }

    @Override
    public void onReasonsError() {

    }

    @Override
    public void showToast(String msg) {
        CommonUtils.showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onObsoleteSuccess() {
        // After a successful obsolete, the whole list is fetched again rather than updating the
        // row in place.
        CommonUtils.showSuccessToast(getString(R.string.delivery_goods_tips_task_obsolete_success));
        loadExceptionList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list on first display and again after returning from the
        // add or modify screens.
        loadExceptionList();
    }

    public final void loadExceptionList() {
        Map<String, Object> query = new HashMap<>();
        // pageNum 1 with pageSize 1000 asks for up to 1000 exceptions in one page; nothing beyond
        // that page is requested.
        query.put("billId", goodsBean.getId());
        query.put("businessType", 2);
        query.put("pageNum", 1);
        query.put("pageSize", 1000);
        presenter.queryExceptionDetail(query);
    }

    public final void obsoleteException() {
        Map<String, Object> obsolete = new HashMap<>();
        obsolete.put("businessType", 2);
        // The exception id comes from the row at clickedPosition, so exceptionInfos must not have
        // been refilled with different rows since that row was tapped.
        obsolete.put("exceptionId", exceptionInfos.get(clickedPosition).getExceptionId());
        obsolete.put("source", "1");
        presenter.cancelException(obsolete);
    }

    /**
     * Static wrapper that forwards to the given activity's obsoleteException.
     */
    public static void confirmObsolete(ExceptionActivity activity) {
        activity.obsoleteException();
    }
}
