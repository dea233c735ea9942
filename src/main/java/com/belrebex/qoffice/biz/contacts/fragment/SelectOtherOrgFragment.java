/*
 * Lists the organizations passed in at creation and reports a tapped one through callback as an
 * EventSelectPerson with baasOrgVo set. newInstance puts the list into the arguments as a
 * Serializable, and onCreate copies it into mList. The inner adapter shows mList, one row per
 * organization with its avatar and name. The view is a RecyclerView built in code, with no layout
 * file.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.RecycleViewDivider;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;

import java.util.ArrayList;
import java.util.List;

public class SelectOtherOrgFragment extends SelectBaseFragment {
	private RecyclerView  mListView;

	private OtherOrg mAdapter;
	/**
	 * Filled once in onCreate. The adapter shares this list, so onRefresh only has to notify it.
	 */
	private ArrayList<BaasOrgVo> mList = new ArrayList<>();


	public static SelectOtherOrgFragment newInstance(ArrayList<BaasOrgVo> list) {
		SelectOtherOrgFragment fragment = new SelectOtherOrgFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("orgVos", list);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// The unchecked cast relies on newInstance having stored an ArrayList under this key.
			// mList stays empty unless that list passes the non-empty check.
			ArrayList<BaasOrgVo> orgs = (ArrayList<BaasOrgVo>) getArguments().getSerializable("orgVos");
			if(CollectionsUtil.isNotEmpty(orgs)){
				mList.addAll(orgs);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The RecyclerView itself is the root view. The 10dp divider in the activity background
		// colour separates the rows.
		mListView = new RecyclerView(getActivity());
		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mListView.addItemDecoration(new RecycleViewDivider(
				getActivity(), LinearLayoutManager.HORIZONTAL, CommonUtils.dip2px(getActivity(), 10),
				getResources().getColor(R.color.activity_bg)));
		mAdapter = new OtherOrg(getActivity(), mList);
		mListView.setAdapter(mAdapter);

		return mListView;
	}


	@Override
	public void onRefresh() {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Binds one organization per row, using the adapter base class with a fixed item layout.
	 */
	class OtherOrg extends CommonAdapter<BaasOrgVo> {

		public OtherOrg(Context mContext, List<BaasOrgVo> mList) {
			super(mContext, com.belrebex.uban.R.layout.select_baas_department_item, mList);
		}

		@Override
		protected void convert(ViewHolder holder, final BaasOrgVo baasOrgVo) {
			SimpleDraweeView iconView = holder.getView(com.belrebex.uban.R.id.department_icon);
			iconView.setImageURI(baasOrgVo.getAvatar());

			// A new listener is set on every bind, because holders are reused and must report the
			// item currently bound to them. callback is the enclosing fragment's method, reached
			// through this inner class.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					EventSelectPerson event = new EventSelectPerson();
					event.baasOrgVo = baasOrgVo;

					callback(event);
				}
			});

			TextView departmentText = holder.getView(com.belrebex.mail.R.id.title_tv);
			departmentText.setText(baasOrgVo.getOrgName());
		}
	}
}
