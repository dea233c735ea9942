/*
 * Shows department search results with the part of each name that matches the current key
 * highlighted. Unless mode is 1, a checkbox marks departments already in the selected list. setKey
 * only stores the new key, and rows use it when they are next bound.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.R;

import java.util.List;

public class SearchDepartmentAdapter extends MyBaseAdapter<IBranchVo> {

	/**
	 * Search text handed to showHighlightText on every bind.
	 */
	private String mKey;
	
	public SearchDepartmentAdapter(Context context, List<IBranchVo> list, List<IBranchVo> selectedList, String key, int mode) {
		super(context, list);
		this.selectedList = selectedList;
		inflater = LayoutInflater.from(context);
		this.mode = mode;
		mKey = key;
	}
	public void setKey(String key){
		mKey = key;
	}

	private List<IBranchVo> selectedList;
	private LayoutInflater inflater;
	private int mode;

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = inflater.inflate(R.layout.select_search_branch_item, null);
		}
		IBranchVo departmentVo = mList.get(i);
		TextView tvTitle = ViewHolder.get(view, com.belrebex.hwm.R.id.tv_title);
		AppCommonUtils.showHighlightText(tvTitle, departmentVo.getName(), mKey);
		CheckBox checkBox = ViewHolder.get(view, com.belrebex.hwm.R.id.check_box);
		// Mode 1 hides the checkbox. Every other mode sets its checked state from selectedList.
		if (mode == 1) {
			checkBox.setVisibility(View.GONE);
		} else {
			boolean isContains = AppCommonUtils.isContainsBranch(selectedList, departmentVo);
			// The state is set both ways on each bind, since the recycled view may come from a
			// checked row.
			if(isContains){
				checkBox.setChecked(true);
			}else {
				checkBox.setChecked(false);
			}

		}
		return view;
	}
}
