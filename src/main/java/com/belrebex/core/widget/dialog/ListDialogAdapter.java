/*
 * Adapts a mixed list of plain strings, organization and branch objects and text models to rows in
 * a ListView. getItemViewType picks a row kind from each object's runtime type, getView inflates
 * one of two layouts and fills it through a matching holder, and setTextView draws the current
 * selection in the brand colour. The selection is fixed by the id and string given at
 * construction, while setList swaps the data and refreshes.
 */
package com.belrebex.core.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.core.common.jsbridge.model.TextParentVo;
import com.belrebex.core.common.jsbridge.model.TextVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IOrganizationVo;

import java.util.List;

public class ListDialogAdapter extends MyBaseAdapter<Object> {

	private LayoutInflater inflater;

	/**
	 * Id of the selected organization or branch; -1 disables the id match in setTextView.
	 */
	private long currentId = -1;

	private String currentString;

	public ListDialogAdapter(Context context, List list, String currentString, long currentId) {
		super(context, list);
		inflater = LayoutInflater.from(context);
		this.currentId = currentId;
		this.currentString = currentString;
	}

	public void setList(List list){
		mList = list;
		notifyDataSetChanged();
	}

	/**
	 * Returns null for a null or empty list instead of indexing into it.
	 */
	@Override
	public Object getItem(int position) {
		if (mList == null || mList.size() == 0) {
			return null;
		}
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so a click listener's id argument carries no information; use
		// the position.
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Checks run in order, so an object matching several types takes the first: a TextVo is
		// type 3 even if it is also a TextParentVo, and an IBranchVo is type 2 before
		// IOrganizationVo is tried. Anything unmatched is type 1 and is later cast to
		// OrgAndBranchVO.
		Object object = mList.get(position);
		if(object instanceof String){
			return 0;
		}else if(object instanceof IBranchVo){
			return 2;
		}else if(object instanceof TextVo){
			return 3;
		}else if (object instanceof TextParentVo) {
			return 5;
		}else if (object instanceof IOrganizationVo) {
			return 4;
		}else{
			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Must cover the largest type number plus one (types 0 to 5) so ListView keeps a separate
		// recycle pool per type and only hands back views of the same type.
		return 6;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		View view = convertView;
		// A recycled view already carries the holder for its type, so inflation and tagging happen
		// only for new views.
		if(null == view){
			switch (type) {
				case 0:
				case 1:
				case 2:
				case 4:
					view = inflater.inflate(R.layout.item_dialog_list2, null);
					view.setTag(new MViewHolder(view));
					break;
				case 3:
				case 5:
					view = inflater.inflate(R.layout.assistant_list_item, null);
					view.setTag(new MSubViewHolder(view));
					break;
                default:
            }
		}

		switch (type) {
			case 0:
				MViewHolder holder0 = (MViewHolder) view.getTag();
				String text = (String) mList.get(position);
				// Strings pass id -1, so they are highlighted only by matching currentString.
				setTextView(holder0.name, text, -1);
				break;
			case 1:
				MViewHolder holder = (MViewHolder) view.getTag();
				OrgAndBranchVO orgAndBranchVO = (OrgAndBranchVO) mList.get(position);
				String name = orgAndBranchVO.organizationVo.getName();
				long orgId = orgAndBranchVO.organizationVo.getId();
				setTextView(holder.name, name, orgId);
				break;
			case 2:
				MViewHolder holder2 = (MViewHolder) view.getTag();
				IBranchVo branchVo = (IBranchVo) mList.get(position);
				String branchName = branchVo.getName();
				long departmentId = branchVo.getDepartmentId();
				setTextView(holder2.name, branchName, departmentId);
				break;
			case 3:
				MSubViewHolder subViewHolder = (MSubViewHolder) view.getTag();
				TextVo textVo = (TextVo) mList.get(position);
				subViewHolder.phone.setText(textVo.getText());
				if (TextUtils.isEmpty(textVo.getDesc())) {
					subViewHolder.time.setVisibility(View.GONE);
				} else {
					subViewHolder.time.setVisibility(View.VISIBLE);
					subViewHolder.time.setText(textVo.getDesc());
				}
				// Visibility is set in both branches because a recycled view may still show the
				// dot from an earlier row.
				if (textVo.isShowDot()) {
					subViewHolder.dot.setVisibility(View.VISIBLE);
				}else{
					subViewHolder.dot.setVisibility(View.GONE);
				}
				break;
			case 4:
				MViewHolder holder4 = (MViewHolder) view.getTag();
				IOrganizationVo orgVo = (IOrganizationVo) mList.get(position);
				String orgName = orgVo.getName();
				long id = orgVo.getId();
				setTextView(holder4.name, orgName, id);
				break;
			case 5:
				MSubViewHolder subViewHolderTitle = (MSubViewHolder) view.getTag();
				TextParentVo vo = (TextParentVo) mList.get(position);
				subViewHolderTitle.phone.setText(vo.getText());
				if (TextUtils.isEmpty(vo.getDesc())) {
					subViewHolderTitle.time.setVisibility(View.GONE);
				} else {
					subViewHolderTitle.time.setVisibility(View.VISIBLE);
					subViewHolderTitle.time.setText(vo.getDesc());
				}
				// Parent rows never show the dot, which also clears it on a recycled view.
				subViewHolderTitle.dot.setVisibility(View.GONE);
				break;
			default:
		}
		return view;
	}

	/**
	 * The colour is reset to the normal text colour first because recycled views keep the last
	 * colour. A row is highlighted when its id equals a currentId other than -1, or its non-empty
	 * name equals currentString; for example with currentString "Sales" only the row named "Sales"
	 * turns brand-coloured.
	 */
	private void setTextView(TextView textView, String name, long id) {
		textView.setText(name);
		textView.setTextColor(mContext.getResources().getColor(R.color.s_text_main_color));
		if ((currentId != -1 && currentId == id) || (!TextUtils.isEmpty(name) && name.equals(currentString))) {
			textView.setTextColor(mContext.getResources().getColor(R.color.c_brand));
		}
	}

    class MViewHolder {
		TextView name;

		MViewHolder(View view) {
			name = (TextView) view.findViewById(R.id.dialog_list_item_tv);
		}
	}

	class MSubViewHolder{
		TextView phone;
		TextView time;
		View dot;

		MSubViewHolder(View view) {
			phone = (TextView)view.findViewById(R.id.phone_tv);
			time = (TextView)view.findViewById(R.id.time_tv);
			dot = view.findViewById(R.id.kf_dot);
		}
	}
}
