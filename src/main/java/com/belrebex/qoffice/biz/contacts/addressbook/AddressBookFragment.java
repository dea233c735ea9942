/*
 * Shows the phone's contacts in a letter-indexed list and acts on a tapped entry. On view creation
 * it binds the views and wires the adapter and the side letter bar to one shared list and index,
 * then asks for READ_CONTACTS. Once access is granted, contacts load on an io thread and arrive on
 * the main thread, where the shared list is refilled and onRefresh rebuilds the index and redraws.
 * If access is denied, the empty view switches to a no-permission message instead.
 */
package com.belrebex.qoffice.biz.contacts.addressbook;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewChild;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewDelegate;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.AddressContactsIndex;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Address book
 */
public class AddressBookFragment extends MBaseFragment implements ScrollingViewChild, AdapterView.OnItemClickListener {
    public static final int MAX_COUNT = 50;
    @BindView(com.belrebex.uban.R.id.contacts_listview)
    ListView mContactListView;
    @BindView(R.id.no_record_emptyview)
    StandardEmptyView emptyView;

    private ContactsListAdapter mAdapter;

    private AddressContactsIndex mLetterIndex;

    @BindView(R.id.letter)
    LetterView letter;

    /**
     * Passed to both the letter index and the adapter in initView, and later refilled in place by
     * the load observer.
     */
    List<Contacts> mContactsData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mViewRoot = inflater.inflate(com.belrebex.uban.R.layout.activity_address_book, container, false);
        // Views must be bound before initView, which uses every bound field.
        ButterKnife.bind(this, mViewRoot);
        initView();



        return mViewRoot;
    }

    private void initView() {
        mLetterIndex = new AddressContactsIndex(mContactsData);
        // The empty view shows while the list has no rows, and it also carries the no-permission
        // text.
        mContactListView.setEmptyView(emptyView);
        mAdapter = new ContactsListAdapter(getActivity(), mContactsData, mLetterIndex);
        mContactListView.setFastScrollEnabled(false);
        mContactListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mContactListView.setAdapter(mAdapter);
        mContactListView.setOnItemClickListener(this);

        letter.setLetterIndex(mLetterIndex);
        letter.setOnscrollListener(mContactListView, null);
        letter.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter != null) {
                    // Maps the touched letter to a section and the section to its first row; a
                    // negative result at either step means no jump. The header count is added
                    // because ListView positions include headers: with one header, row 4 is
                    // selected at position 5.
                    int section = mLetterIndex.getSectionForItem(s);
                    if (section >= 0) {
                        int position = mLetterIndex.getPositionForSection(section);
                        if (position >= 0) {
                            mContactListView.setSelection(position + mContactListView.getHeaderViewsCount());
                        }
                    }
                }
            }
        });

        // Flags the host activity as mid-permission-request before asking; the result callback
        // clears the flag whether or not access was granted.
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).setIsRequestPermission(true);
        }
        new RxPermissions(getActivity()).request(Manifest.permission.READ_CONTACTS).subscribe((granted) -> {
            if (getActivity() instanceof AppBaseActivity) {
                ((AppBaseActivity) getActivity()).setIsRequestPermission(false);
            }
            if (granted) {
                // Loading runs on Schedulers.io and results are delivered on the main thread,
                // since onNext changes the list and views; the disposable is kept in the base
                // fragment's mCompositeSubscription.
                mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().getPhoneContacts(ContactsLoader.LoaderType.Normal)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<Contacts>>() {

                            @Override
                            public void onError(Throwable e) {
                                // A load error only hides any progress dialog and shows a toast;
                                // the list keeps whatever rows it had.
                                onContactsLoadFailed();
                            }

                            @Override
                            public void onNext(List<Contacts> value) {
                                // A null emission is ignored and the current rows stay.
                                if (value != null) {
                                    // Replaces rather than appends, so each onNext shows only the
                                    // latest rows.
                                    mContactsData.clear();
                                    mContactsData.addAll(value);
                                    onRefresh();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
                );
            } else {
                emptyView.setTitle(R.string.addressbook_no_permission_tip);
                emptyView.setSubTitle(R.string.addressbook_no_permission_sub_tip);
            }
        });
    }

    public void onRefresh() {
        // Does nothing until initView has created the adapter.
        if (mAdapter != null) {
            // The index is rebuilt before the adapter is notified, because getView reads section
            // data from this same index; the letter bar is then redrawn to show the new letters.
            mLetterIndex.updateIndexer();
            letter.invalidate();
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onContactsLoadFailed() {
        hideProgressDialog();
        showToast(getString(R.string.cant_get_phones));
    }


    @Override
    public boolean canChildScrollVertically(int direction) {
        // Reports whether the contact list can still scroll in direction, as ScrollingViewChild
        // requires.
        return ScrollingViewDelegate.canScrollVertical(mContactListView, direction);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logs the click, then branches on OpenHelper's mode: in personal mode the number is
        // dialled directly if there is one; otherwise the person detail screen opens with the
        // name, an empty second argument, the number and SourceEnum.SOURCE_MOBILE.
        DataClick.onEvent(EventConstant.contacts_phonecontacts_person_click);
        Contacts contacts = (Contacts) mAdapter.getItem(position);

    if (OpenHelper.getInstance().isPersonal()) {
        if (!TextUtils.isEmpty(contacts.getPhoneNumber())) {
            AppCommonUtils.doAPhoneCall(getActivity(), contacts.getPhoneNumber());
        }

    }else{
        PersonDetailActivity.startActivity(getActivity(), contacts.getName(),"",contacts.getPhoneNumber(), SourceEnum.SOURCE_MOBILE);
    }



    }
}
