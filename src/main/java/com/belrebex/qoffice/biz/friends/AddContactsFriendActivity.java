/*
 * Lists the user's phone contacts that match app accounts and lets the user send them friend
 * requests. onCreate binds views and builds the adapter and letter index over the shared
 * sMatchedVos list, then asks for READ_CONTACTS; once granted, initData loads the matches from the
 * local database, keeps those with a uid, sorts them and refreshes the list. Tapping an uninvited
 * row either sends the request at once or opens VerificationActivity, and both paths mark the
 * contact as Sended in the adapter's state map. onResume refreshes states so changes made
 * elsewhere show up.
 */
package com.belrebex.qoffice.biz.friends;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.contacts.model.MatchedContactsIndex;
import com.belrebex.qoffice.biz.friends.adapter.ContactsMatchedListAdapter;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddContactsFriendActivity extends MBaseActivity implements ContactsMatchedListAdapter.MoreAction {

    /**
     * Built over sMatchedVos, so updateIndexer must be called after the list changes or the letter
     * positions go stale.
     */
    private MatchedContactsIndex  mLetterIndex;
    /**
     * The one list shared by the adapter and the letter index; it is changed in place, never
     * replaced.
     */
    public  List<ContactsMatchedVo> sMatchedVos = new ArrayList<ContactsMatchedVo>();
    private ContactsMatchedListAdapter mAdapter;
    @BindView(com.belrebex.hwm.R.id.no_record_emptyview)
    StandardEmptyView noRecordEmptyview;
    @BindView(R.id.contacts_listview)
    ListView mContactListView;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, AddContactsFriendActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contacts_friend);
        ButterKnife.bind(this);
        initView();
        // Marks a permission request as running; the subscriber clears it whatever the answer.
        setIsRequestPermission(true);
        new RxPermissions(this).request(Manifest.permission.READ_CONTACTS).subscribe(aBoolean -> {
            setIsRequestPermission(false);
            if (aBoolean) {
                initData();
            } else {
                // The denial text goes into the view registered as the list's empty view, which
                // shows while the list has no rows.
                noRecordEmptyview.setTitle(com.belrebex.hwm.R.string.addressbook_no_permission_tip);
                noRecordEmptyview.setSubTitle(com.belrebex.hwm.R.string.addressbook_no_permission_sub_tip);
            }
        });
    }

    private void initData() {
        ServiceManager.getInstance().getFriendManager().queryContactsMatchedListFromDB(new DefaultCallback<List<ContactsMatchedVo>>
                (this) {
            @Override
            public void onDataSuccess(List<ContactsMatchedVo> contactsMatchedVoList) {
                List<ContactsMatchedVo> haveUidUser = getHaveUidUser(contactsMatchedVoList);
                // A null or empty match list leaves the list empty, so the empty view stays on
                // screen.
                if (haveUidUser == null || haveUidUser.size() == 0) return;
                Collections.sort(haveUidUser);
                // Appends without clearing; initData is only called from the permission callback.
                sMatchedVos.addAll(haveUidUser);
                mLetterIndex.updateIndexer();
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // updateState re-reads each contact's state, e.g. after returning from the verification
        // screen.
        refresh();
    }

    private void refresh() {
        if (mAdapter != null) {
            mAdapter.updateState();
            mAdapter.notifyDataSetChanged();
        }
    }

    private List<ContactsMatchedVo> getHaveUidUser(List<ContactsMatchedVo> list) {
        // Returns null for null or empty input but an empty list when no entry has a uid; the
        // caller checks for both.
        if (list == null || list.size() == 0) return null;
        List<ContactsMatchedVo> newlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ContactsMatchedVo contactsMatchedVo = list.get(i);
            if (!TextUtils.isEmpty(contactsMatchedVo.getUid())) {
                newlist.add(contactsMatchedVo);
            }
        }
        return newlist;
    }

    private void initView() {
        initBack();
        mContactListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mContactListView.setEmptyView(noRecordEmptyview);
        mLetterIndex = new MatchedContactsIndex(sMatchedVos);
        mAdapter = new ContactsMatchedListAdapter(this, sMatchedVos, mLetterIndex);
        mContactListView.setAdapter(mAdapter);
        mAdapter.setMoreAction(this);
    }

    /**
     * 用户状态点击事件
     */
    @Override
    public void onBtnStatusClick(ContactsMatchedVo matchedVo, PhoneContactState state) {
        if (state == PhoneContactState.UnInvited) {
            // Rows of type 2 get a request sent straight away with the default reason; other types
            // go through the verification screen first.
            if (matchedVo.getType() == 2) {
                inviteFriend(matchedVo.getUid(), matchedVo.getMobile());
            } else {
                inviteFriendByUid(matchedVo.getUid(), matchedVo.getMobile());
            }
        }
    }

    /**
     * 邀请同事，添加好友
     */
    private void inviteFriendByUid(String uid, String mobile) {
        DataClick.onEvent(EventConstant.addphonecontact_add_click);
        VerificationActivity.startActivityForResult(this, uid, mobile, SourceEnum.SOURCE_MOBILE,  "");
    }

    /**
     * 直接邀请同事，
     */
    private void inviteFriend(final String uid, String mobile) {
        // The default verification text is sent as the request reason, so the user types nothing
        // on this path.
        String reason = getString(com.belrebex.hwm.R.string.friend_verification_normal);
        showProgressDialog();
        ServiceManager.getInstance().getFriendManager().inviteFriendByUid(uid, mobile, SourceEnum
                .SOURCE_MOBILE, "",reason, new DefaultCallback<Void>
                (this) {

            @Override
            public void onException(int errorCode, String error) {
                super.onException(errorCode, error);
                // The progress dialog is hidden on both the failure and the success path.
                hideProgressDialog();
            }

            @Override
            public void onDataSuccess(Void data) {
                // Marks this uid as Sended in the adapter's map so the row's button changes
                // without reloading the list.
                mAdapter.getPhoneContactStateMap().put(uid, PhoneContactState.Sended);
                hideProgressDialog();
                toast(com.belrebex.hwm.R.string.add_friend_req_send);
                mAdapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 10000 is handled; its data must carry a "uid"
        // extra naming the contact to mark as Sended.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            mAdapter.getPhoneContactStateMap().put(data.getStringExtra("uid"), PhoneContactState.Sended);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(com.belrebex.hwm.R.id.img_search)
    public void onViewClicked() {
        SearchActivity.startActivityNoTab(this, 11, "");
    }
}
