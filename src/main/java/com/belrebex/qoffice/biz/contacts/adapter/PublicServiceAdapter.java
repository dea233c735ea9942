/*
 * Lists public services in the department_item layout, showing each service name with its
 * sub-service count, and reuses the convertView when the list offers one.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;

import java.util.List;

public class PublicServiceAdapter extends MyBaseAdapter<ServiceVO> {
	public PublicServiceAdapter(Context context, List<ServiceVO> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.department_item, null);
		}
		TextView name = ViewHolder.get(convertView, R.id.tv_name);
		TextView userCount = ViewHolder.get(convertView, R.id.tv_user_count);
		ServiceVO sv = mList.get(position);
		name.setText(sv.service);
		// The count is an int, so it goes through String.valueOf. Passed straight to setText, it
		// would be read as a string resource id.
		userCount.setText(String.valueOf(sv.subServiceCount));
		return convertView;
	}
}
