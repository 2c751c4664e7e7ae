package com.sf.cacps.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.launch.view.MessageView;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.cacps.R;
import com.sf.cacps.adpter.MessageAdapter;
import com.sf.cacps.bean.MessageBean;
import com.sf.cacps.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表: the message records page by page, the next page loaded when the list is scrolled to
 * its end.
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageView {

    public static final int PAGE_SIZE = 20;

    public TextView tvTitle;
    public RecyclerView rvMessage;
    public MessageAdapter adapter;
    public List<MessageBean> messages = new ArrayList<>();
    public int pageNum = 1;
    public boolean hasMore = true;
    public boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        rvMessage = findViewById(R.id.rv_message);
        tvTitle.setText(R.string.message);
        adapter = new MessageAdapter(messages);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MessagePresenter();
        getLifecycle().addObserver(presenter);
        super.initPresenter();
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void afterViewCreated() {
        loadPage();
    }

    public void loadPage() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        presenter.loadMessages(params);
    }

    @Override
    public void showMessages(List<MessageBean> list) {
        loading = false;
        if (list == null) {
            list = new ArrayList<>();
        }
        hasMore = list.size() >= PAGE_SIZE;
        pageNum++;
        messages.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        loading = false;
        CommonUtils.showToast(error, 0);
    }
}
