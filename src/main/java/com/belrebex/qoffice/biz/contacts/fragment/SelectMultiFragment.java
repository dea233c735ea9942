/*
 * Loads the organization items of one department and shows them as a flat list of branch rows
 * followed by user rows. Selection state lives in two maps supplied by the caller. newInstance
 * stores orgId and departmentId as arguments, and onCreate reads them and starts the query.
 * handlerOrgs rebuilds the rows when the result arrives, and onRefresh shows the select-all row
 * only when there are rows, then redraws. setData must be called before onCreateView, because the
 * adapter is built with whatever map references are held at that moment.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.SelectMultiAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectMultiFragment extends BaseFragment implements View.OnClickListener, SelectPersonActivity.OnSelectListener {
	private ListView listView;


	private long orgId;
	private long departmentId;

	private SelectMultiAdapter adapter;

	/**
	 * Rows the adapter displays: type 0 holds a branchVo and type 1 holds a userVo. Branch rows
	 * always come first.
	 */
	private List<OrgViewItem> mUserList = new ArrayList<OrgViewItem>();
	private List<UserVo> mUserVoList = new ArrayList<UserVo>();
	/**
	 * Branches from the latest result, in the same order as the branch rows.
	 */
	private List<BranchVo> mBranchVoList = new ArrayList<BranchVo>();
	private CheckBox allCheckBox;
	private View checkboxLayout;


	/**
	 * Passed by reference to the adapter. This fragment only stores and hands them on.
	 */
	private Map<Long, IUserVo> mSelectUserMap;
	private Map<Long, IBranchVo> mSelectBranchMap;
	 

	public static SelectMultiFragment newInstance(long orgId, long departmentId) {
		SelectMultiFragment fragment = new SelectMultiFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("orgId", orgId);
		bundle.putLong("departmentId", departmentId);
		fragment.setArguments(bundle);
		return fragment;
	}

	

	public void setData(Map<Long, IUserVo> mSelectUserMap, Map<Long, IBranchVo> mSelectBranchMap) {
		 
		this.mSelectBranchMap = mSelectBranchMap;
		this.mSelectUserMap = mSelectUserMap;

	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Missing arguments leave both ids at 0, and the query below still runs with those
			// values.
			orgId = getArguments().getLong("orgId", 0);
			departmentId = getArguments().getLong("departmentId", 0);
		}

		mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().queryOrgItems(orgId, departmentId)
				.compose(TransformUtils.schedule()).subscribe(items -> {
					// The result can arrive after the activity has gone or is finishing. Returning
					// here keeps the rows and views of a closed screen untouched.
					if(getActivity() == null || getActivity().isFinishing()){
						return;
					}
					handlerOrgs(items);
				}));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_select_person, container, false);
		listView = (ListView) view.findViewById(com.belrebex.hwm.R.id.listview);
 
		checkboxLayout = view.findViewById(R.id.checkbox_layout);
		allCheckBox = (CheckBox) view.findViewById(com.belrebex.hwm.R.id.check_box);
		// The adapter keeps references to mUserList and both maps. Later changes to mUserList
		// appear after notifyDataSetChanged without building a new adapter.
		adapter = new SelectMultiAdapter(getActivity(), mUserList, mSelectUserMap, mSelectBranchMap,this);
		listView.setAdapter(adapter);
		allCheckBox.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				SelectMultiFragment.this.handleAllCheck();
			}
		});
		// Called here as well because a result handled before the view existed skipped onRefresh,
		// which does nothing while adapter is null.
		handleCheckBox();

		AppCommonUtils.addWaterPrint(view.findViewById(R.id.water), orgId);

		return view;
	}
	
	private void handleAllCheck()
	{
		EventSelectPerson event = new EventSelectPerson();
		 
		List<UserVo> list = new ArrayList<UserVo>();
		List<BranchVo> branchs = new ArrayList<BranchVo>();
		event.orgId = orgId;
		allCheckBox.isChecked();
		
	}

	private void handleBranch(BranchVo vo) {
	}

	private void handleuser(UserVo vo) {
	}


	/**
	 * Uses checkboxLayout, so it must only run after onCreateView has found that view.
	 */
	public void handleCheckBox() {
		if (mUserList.size() == 0) {
			checkboxLayout.setVisibility(View.GONE);
		} else {
			checkboxLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rebuilds every row from scratch, so a repeated result replaces the rows instead of
	 * appending. Branches go first, then users whose type is not 2, then users of type 2, each
	 * group keeping its input order. For example, branches [A] with users [u1 type 1, u2 type 2,
	 * u3 type 0] give rows A, u1, u3, u2.
	 */
	public void handlerOrgs(EventQueryOrgItems items) {
		mUserVoList.clear();
		mBranchVoList.clear();
		mUserList.clear();
		if (items.branchVoList != null && items.branchVoList.size() > 0) {
			for (BranchVo vo : items.branchVoList) {
				OrgViewItem branchItem = new OrgViewItem();
				branchItem.type = 0;
				branchItem.branchVo = vo;
				mUserList.add(branchItem);
				mBranchVoList.add(vo);
			}
		}

		if (items.userVoList != null && items.userVoList.size() > 0) {
			List<UserVo> members = new ArrayList<UserVo>();
			List<UserVo> other = new ArrayList<UserVo>();
			for (UserVo vo : items.userVoList) {
				if (vo.type != 2) {
					members.add(vo);
				} else {
					other.add(vo);
				}
			}
			add(members);
			add(other);
		}

		// Before the view exists this does nothing, and onCreateView then shows the rows already
		// built.
		onRefresh();
	}

	/**
	 * Appends each user as a type 1 row after the rows already present.
	 */
	private void add(List<UserVo> users) {
		if (users.size() == 0) {// 为空，不显示
			return;
		}
		
		for (UserVo vo : users) {
			OrgViewItem orgUserVo = new OrgViewItem();
			orgUserVo.type = 1;
			orgUserVo.userVo = vo;
			mUserList.add(orgUserVo);
		}
	}

	

	@Override
	public void onRefresh() {
		if (adapter != null) {
			handleCheckBox();			
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// The adapter stores the row position under the item key, and that position is used to
		// look up the row.
		int pos = (Integer)v.getTag(com.belrebex.hwm.R.id.item);
		OrgViewItem item = (OrgViewItem)adapter.getItem(pos);
		if (item.type == 1) {
			handleuser(item.userVo);
		}else {
			v.getId();
		}
		
	}

	public long getOrgId() {
		return orgId;
	}
}
