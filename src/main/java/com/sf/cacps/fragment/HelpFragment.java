/*
 * Shows a static help screen. initViews puts the how-to-use title in the header and hides the back
 * view. onViewClicked, wired up by the matching binding class, finishes the host activity on back
 * and shows a not-open toast for either help link.
 */
package com.sf.cacps.fragment;

import android.view.View;
import android.widget.TextView;

import app.common.CommonUtils;
import app.ui.base.BaseFragment;

import com.sf.cacps.R;

public class HelpFragment extends BaseFragment {

    public TextView tvTitle;
    public View back;

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(View view) {
        tvTitle.setText(R.string.how_to_use);
        // INVISIBLE keeps the back view's space in the header layout while making it unclickable.
        back.setVisibility(View.INVISIBLE);
    }

    /**
     * Dispatches by view id. The two help links share the same toast because neither has a
     * destination. Ids not listed fall through to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.help_link_first:
                CommonUtils.showToastResId(R.string.function_not_open);
                break;
            case R.id.help_link_second:
                CommonUtils.showToastResId(R.string.function_not_open);
                break;
            default:
                break;
        }
    }

    @Override
    public void setListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public void initAdapter() {

    }
}
