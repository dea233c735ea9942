/*
 * Asks for the contacts permission, then loads phone contacts off the main thread, using the email
 * loader when the select type calls for email. Each contact is converted to a UserVo and shown in
 * an alphabetical list with a letter side bar. phoneList is shared by the adapter and the letter
 * index, so every change is followed by onRefresh, which rebuilds the index, redraws the bar and
 * notifies the adapter. Tapping a row sends that UserVo through callback, and setSelectedList
 * replaces the whole list from outside.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.core.widget.letter.UserLetterIndex;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.SelectPhoneAdapter;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneFragment extends SelectBaseFragment implements AdapterView.OnItemClickListener, SelectPersonActivity.OnSelectListener {


	private ListView mContactListView;
	private SelectPhoneAdapter mAdapter;
	private LetterView mLetterView;
	private UserLetterIndex mLetterIndex;
	
	/**
	 * Shared by reference with mLetterIndex and mAdapter. It is only cleared and refilled, never
	 * reassigned, so both stay in step with it.
	 */
	private List<UserVo> phoneList = new ArrayList<UserVo>();

	public static SelectPhoneFragment newInstance() {
		return new SelectPhoneFragment();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_select_person, container, false);
		mContactListView = (ListView) view.findViewById(com.belrebex.hwm.R.id.listview);
		mLetterIndex = new UserLetterIndex(phoneList);
		mLetterView = (LetterView) view.findViewById(com.belrebex.hwm.R.id.letter);
		mLetterView.setVisibility(View.VISIBLE);
		mLetterView.setLetterIndex(mLetterIndex);
		mLetterView.setOnscrollListener(mContactListView, null);
		mLetterView.setOnTouchingLetterChangedListener(
				new LetterView.OnTouchingLetterChangedListener() {
					@Override
					public void onTouchingLetterChanged(String s) {
						// A touched letter maps to a section and then to that section's first row.
						// The header count is added because ListView positions include header
						// views. For example, with one header and a section starting at row 5, the
						// list selects position 6. A negative section or position means the letter
						// has no entry, and the list does not move.
						if (mAdapter != null) {//字母索引适配
							int section = mLetterIndex.getSectionForItem(s);
							if (section >= 0) {
								int pos = mLetterIndex.getPositionForSection(section);
								if (pos >= 0) {
									mContactListView.setSelection(pos + mContactListView.getHeaderViewsCount());
								}
							}
						}
					}
				});
		// selectedMap, defaultSelectedMap, mMode, mType and selectMeType are inherited from the
		// base fragment and are passed through unchanged.
		mAdapter = new SelectPhoneAdapter(getActivity(), phoneList,selectedMap,defaultSelectedMap,mMode, mType, mLetterIndex, selectMeType);
		mContactListView.setOnItemClickListener(this);
		mContactListView.setFastScrollEnabled(true);
		mContactListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		mContactListView.setAdapter(mAdapter);

		// The activity is flagged as requesting a permission while the system prompt is open. The
		// flag is cleared as soon as the answer arrives, whatever it is.
		if (getActivity() instanceof AppBaseActivity) {
			((AppBaseActivity) getActivity()).setIsRequestPermission(true);
		}
		new RxPermissions(getActivity()).request(Manifest.permission.READ_CONTACTS).subscribe(aBoolean -> {
			if (getActivity() instanceof AppBaseActivity) {
				((AppBaseActivity) getActivity()).setIsRequestPermission(false);
			}
			// The answer can arrive after the fragment is detached. getActivity is then null, so
			// nothing is loaded or shown.
			if (getActivity() == null) {
				return;
			}

			if (aBoolean) {
				matchPhone();
			} else {
				ToastUtil.show(getActivity(), "请在设置中授予权限");
			}
		});

		return view;
	}

	private void matchPhone() {
		showProgressDialog();
		// The Normal loader is used unless isSelectEmail(mType) is true, in which case the EMAIL
		// loader is used.
		ContactsLoader.LoaderType type = ContactsLoader.LoaderType.Normal;
		if(AppCommonUtils. isSelectEmail(mType)){
			type = ContactsLoader.LoaderType.EMAIL;
		}
		// Contacts load on an io thread and are delivered on the main thread, where phoneList and
		// the views are touched. The progress dialog shown above is hidden by either the success
		// or the failure handler.
		mCompositeSubscription.add(ServiceManager.getInstance()
				.getContactManager()
				.getPhoneContacts(type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<List<Contacts>>() {
					@Override
					public void onNext( List<Contacts> value) {
						onContactsLoadSuccess(value);
					}

					@Override
					public void onError( Throwable e) {
						onContactsLoadFailed();
					}

					@Override
					public void onComplete() {

					}
				}));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked position indexes phoneList directly.
		UserVo user = phoneList.get(position);
		EventSelectPerson event = new EventSelectPerson(user);
		callback(event);
	}

	public void setSelectedList(List<UserVo> listUsers) {
		phoneList.clear();
		phoneList.addAll(listUsers);
		onRefresh();
	}

	/**
	 * The index is rebuilt before the adapter is notified, so the section lookups made while
	 * binding match the new list.
	 */
	@Override
	public void onRefresh() {
		if (mAdapter != null) {
			mLetterIndex.updateIndexer();
			mLetterView.invalidate();
			mAdapter.notifyDataSetChanged();
		}
	}
	
	public void onContactsLoadSuccess(List<Contacts> contactList) {
		// A result arriving after the activity has finished is dropped. A null list then clears
		// all rows.
		if(getActivity() == null || getActivity().isFinishing())
			return;
		hideProgressDialog();
		phoneList.clear();

		if(contactList != null) {
			for(Contacts contacts : contactList) {
				UserVo user = new UserVo();
				user.setFromContacts(contacts);
				phoneList.add(user);
			}
		}
		onRefresh();
	}
	
	public void onContactsLoadFailed() {
		// Failure leaves phoneList as it was and only hides the progress dialog and shows a toast.
		if(getActivity() == null || getActivity().isFinishing())
			return;
		hideProgressDialog();
		ToastUtil.show(getActivity(), getString(com.belrebex.hwm.R.string.cant_get_phones));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
