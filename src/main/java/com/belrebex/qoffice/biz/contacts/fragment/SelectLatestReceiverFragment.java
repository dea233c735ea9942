/*
 * Shows recent receiver groups as a list and reports the tapped group through callback.
 * onCreateView inflates the layout and calls init, which wires the RecyclerView and an adapter
 * that shares mList. It then calls initData, which subscribes to the latest-receiver stream and
 * refills mList in place. A row click reads the row position from the view's tag and sends that
 * group in an EventSelectPerson.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.widget.recyclerview.RecycleViewDivider;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.SelectLatestAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectLatestReceiverFragment extends SelectBaseFragment {
	private RecyclerView mListView;
	private SelectLatestAdapter mAdapter;
	/**
	 * Each entry is one group of users shown as one row. The adapter holds this same list, so it
	 * is cleared and refilled but never replaced.
	 */
	private List<List<UserVo>> mList = new ArrayList<>();

	public static SelectLatestReceiverFragment newInstance() {
		return new SelectLatestReceiverFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.select_group, container, false);

		// init runs first so that mAdapter is already set when a result reaches onNext and calls
		// notifyDataSetChanged.
		init(view);
		initData();
		return view;
	}

	private void initData() {
		mCompositeSubscription.add(ServiceManager.getInstance().getContactRelativeManager().getLatestReceiver()
				.subscribeWith(new DisposableObserver<List<List<UserVo>>>() {
			@Override
			public void onNext(List<List<UserVo>> list) {
				// A null or empty result leaves the rows already shown unchanged instead of
				// clearing them.
				if (list != null && list.size() > 0) {
					mList.clear();

					for (List<UserVo> userVoList :  list) {
						mList.add(userVoList);
					}

					mAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}
		}));
	}

	public void init(View view) {
		mListView = (RecyclerView) view.findViewById(android.R.id.list);
		mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mListView.addItemDecoration(new RecycleViewDivider(
				getActivity(), LinearLayoutManager.HORIZONTAL, CommonUtils.dip2px(getActivity(), 1),
				getResources().getColor(com.belrebex.hwm.R.color.c_gray2)));
		mAdapter = new SelectLatestAdapter(getActivity(), mList, mItemClickListener);
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onRefresh() {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	private View.OnClickListener mItemClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The tag must hold an Integer row position, or the unboxing cast fails. The bounds
			// check ignores positions outside the current list.
			int pos = (int) v.getTag();
			if (pos >= 0 && pos < mList.size() ) {
				EventSelectPerson event = new EventSelectPerson();
				// The cast succeeds only when the stored group list is an ArrayList.
				event.latestUserList = (ArrayList<UserVo>) mList.get(pos);
				callback(event);
			}
		}
	};

}
