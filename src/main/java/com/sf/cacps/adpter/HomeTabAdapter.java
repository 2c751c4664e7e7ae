/*
 * Shows a list of HomeTab items in the view_home_item_tab layout.
 */
package com.sf.cacps.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.cacps.R;
import com.sf.cacps.bean.HomeTab;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<HomeTab, BaseViewHolder> {

	public HomeTabAdapter(List<HomeTab> data) {
		super(R.layout.view_home_item_tab, data);
	}

	@Override
	public void convert(final BaseViewHolder helper, final HomeTab item) {
		// Each row shows the item's icon resource in iv_logo and its name in tv_desc.
		helper.setImageResource(R.id.iv_logo, item.getIcon()).setText(R.id.tv_desc, item.getName());
	}
}
