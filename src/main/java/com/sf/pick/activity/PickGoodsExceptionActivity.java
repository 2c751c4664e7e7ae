/*
 * Shows the exception records of one pick-goods bill and lets the user add, modify or void them.
 * The bill arrives as the "mPickGoodsBean" extra. Each resume asks PickExceptionPresenter for the
 * list, and the ExceptionCallback methods refill the shared exceptionInfos list that the adapter
 * displays. A row button click records selectedPosition, which the add button and the void request
 * later read. Modify and add hand the bill and a record to other activities, while voiding goes
 * through a confirm dialog, then submitException, then onFinish, which reloads the list.
 */
package com.sf.pick.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.dialog.ConfirmDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.pick.callback.ExceptionCallback;
import com.sf.pick.listener.PickGoodsExceptionCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.pick.R;
import com.sf.pick.adapter.PickExceptionInfoAdapter;
import com.sf.pick.bean.ExceptionInfo;
import com.sf.pick.bean.ExceptionReason;
import com.sf.pick.bean.ExceptionResponse;
import com.sf.pick.bean.PickGoodsBean;
import com.sf.pick.presenter.PickExceptionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 异常件列表
 */
public class PickGoodsExceptionActivity extends BaseActivity<PickExceptionPresenter> implements ExceptionCallback {

    public TextView tvTitle;
    public RecyclerView recyclerView;

    public PickGoodsBean pickGoodsBean;
    public PickExceptionInfoAdapter adapter;
    /**
     * Index into exceptionInfos of the last row whose button was clicked. It stays 0 until a row
     * is clicked, so the add button passes the first record whenever the list is non-empty.
     */
    public int selectedPosition;
    /**
     * One list instance is shared with the adapter for the life of the activity; it is cleared and
     * refilled in place, never replaced.
     */
    public List<ExceptionInfo> exceptionInfos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_goods_exception;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void afterViewCreated() {
        if (getIntent() != null) {
            // Stays null when the extra is missing, and most handlers below use it without a
            // check, so the launching intent must carry "mPickGoodsBean".
            pickGoodsBean = (PickGoodsBean) getIntent().getSerializableExtra("mPickGoodsBean");
        }
    }

    @Override
    public void initEvents() {
        // The adapter is created in initData, so it must already exist when this listener is
        // attached.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                int state = exceptionInfos.get(selectedPosition).getState();
                int id = view.getId();
                if (id == R.id.tv_exception_modify) {
                    // Only records with state 0 can be modified or voided; any other state shows
                    // the pick_goods_tips_exception_has_obsolete toast instead.
                    if (state == 0) {
                        // A bill with isCheck 1 blocks modify, void and add alike, all with the
                        // same toast.
                        if(pickGoodsBean.getIsCheck() == 1){
                            CommonUtils.showToastResId(R.string.pick_goods_tips_approve_task_operate_exception);
                            return;
                        }
                        Intent intent = new Intent(PickGoodsExceptionActivity.this, PickGoodsModifyExceptionActivity.class);
                        intent.putExtra("mPickGoodsBean", pickGoodsBean);
                        intent.putExtra("mExceptionInfo", exceptionInfos.get(selectedPosition));
                        startActivity(intent);
                    } else {
                        CommonUtils.showToastResId(R.string.pick_goods_tips_exception_has_obsolete);
                    }
                } else if (id == R.id.tv_exception_obsolete) {
                    if (state == 0) {
                        // acpsState 1 blocks voiding only, and it is tested before isCheck, so a
                        // bill with both values at 1 gets this toast.
                        if(pickGoodsBean.getAcpsState() == 1){
                            CommonUtils.showToastResId(R.string.pick_goods_tips_wait_pick_exception_reject);
                            return;
                        }
                        if(pickGoodsBean.getIsCheck() == 1){
                            CommonUtils.showToastResId(R.string.pick_goods_tips_approve_task_operate_exception);
                            return;
                        }
                        String title = getResources().getString(R.string.tips);
                        String message = getResources().getString(R.string.pick_goods_hint_obsolete_exception);
                        // The dialog only shows the prompt; the void request is built later by
                        // obsoleteException, which reads the selectedPosition set by this click.
                        PickGoodsExceptionCallback callback = new PickGoodsExceptionCallback(PickGoodsExceptionActivity.this);
                        new ConfirmDialog(PickGoodsExceptionActivity.this, title, message, callback).show();
                    } else {
                        CommonUtils.showToastResId(R.string.pick_goods_tips_exception_has_obsolete);
                    }
                }
            }
        });
    }

    @Override
    public void initListeners() {
        presenter = new PickExceptionPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.pick_goods_exception_info_list);

        adapter = new PickExceptionInfoAdapter(exceptionInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(PickGoodsExceptionActivity.this, LinearLayoutManager.VERTICAL, false));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical layout
        // manager so dividers fall between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(PickGoodsExceptionActivity.this, 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
        recyclerView.addItemDecoration(decoration);
        adapter.bindToRecyclerView(recyclerView);
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.bt_add_exception) {
            if(pickGoodsBean.getIsCheck() == 1){
                CommonUtils.showToastResId(R.string.pick_goods_tips_approve_task_operate_exception);
                return;
            }
            Intent intent = new Intent(PickGoodsExceptionActivity.this, PickGoodsAddExceptionActivity.class);
            intent.putExtra("mPickGoodsBean", pickGoodsBean);
            // The bounds check keeps get from throwing. With an empty list, size 0 is not greater
            // than selectedPosition 0, so no record is attached and the add screen gets the bill
            // alone.
            if (exceptionInfos != null && exceptionInfos.size() > selectedPosition) {
                intent.putExtra("mExceptionInfo", exceptionInfos.get(selectedPosition));
            }
            startActivity(intent);
        }
    }

    /**
     * Requests page 1 with a page size of 1000, so one call fetches up to 1000 records for the
     * bill; the result comes back through onExceptionSuccess or onExceptionFailure.
     */
    public final void loadExceptionList() {
        Map<String, Object> params = new HashMap<>();
        params.put("billId", pickGoodsBean.getGetBillId());
        params.put("businessType", 1);
        params.put("pageNum", 1);
        params.put("pageSize", 1000);
        presenter.loadExceptionDetail(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The add and modify screens are started without a result, so reloading on every resume is
        // what refreshes the list when the user comes back from them.
        loadExceptionList();
    }

    @Override
    public void onExceptionSuccess(ExceptionResponse exceptionResponse) {
        try {
            // Clearing first means a failure during addAll, such as a null list in the response,
            // leaves an empty list; the catch then redraws that empty state with
            // notifyDataSetChanged.
            exceptionInfos.clear();
            exceptionInfos.addAll(exceptionResponse.getList());
            adapter.setNewData(exceptionInfos);
        } catch (Exception e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onExceptionFailure(String errorInfo) {
        CommonUtils.showToast(errorInfo, Toast.LENGTH_SHORT);
    }

    public final void obsoleteException() {
        Map<String, Object> params  = new HashMap<>();
        params.put("version", pickGoodsBean.getVersion());
        params.put("sendGetbillId", pickGoodsBean.getGetBillId());
        // Takes the record at selectedPosition, the row whose void button opened the confirm
        // dialog.
        params.put("exceptionId", exceptionInfos.get(selectedPosition).getExceptionId());
        params.put("source", "1");
        params.put("type", 3);
        presenter.submitException(params);
    }

    /**
     * 作废当前选中的异常件
     */
    public static void onObsoleteConfirmed(PickGoodsExceptionActivity activity) {
        activity.obsoleteException();
    }

    @Override
    public void onFinish() {
        // Called through ExceptionCallback; reloading lets the voided row show its new state.
        CommonUtils.showSuccessToast(getString(R.string.pick_goods_tips_obsolete_exception_success));
        loadExceptionList();
    }

    @Override
    public void onTypeReasonsLoaded(List<ExceptionReason> typeReasons) {}

    @Override
    public void onReasonsLoaded(List<ExceptionReason> exceptionReasons) {}

    @Override
    public void onSubReasonsLoaded(List<ExceptionReason> subExceptionReasons) {}
}
