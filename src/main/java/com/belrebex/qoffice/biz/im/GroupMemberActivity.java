/*
 * Shows the member list of one group conversation, whose id arrives as the "cid" intent extra.
 * initData fetches the members and passes them to refresh, which splits them into promoted "top"
 * members, drawn as header rows, and ordinary members, drawn by a letter-indexed adapter. A search
 * mode filters both lists by name or pinyin into a second adapter. Group type and the current
 * user's role decide whether members can be added, or removed by long press. EventBus
 * conversation-change events keep the lists in step with members being added or kicked out.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.core.widget.letter.MemberLetterIndex;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberActivity extends SwipeBackActivity {

    @BindView(com.belrebex.uban.R.id.listView)
    ListView mListView;
    @BindView(R.id.letter)
    LetterView mLetterView;
    @BindView(com.belrebex.uban.R.id.list_layout)
    View mListViewLayout;
    @BindView(R.id.tv_no_result)
    TextView noResultTV;
    @BindView(R.id.no_result_view)
    View noResultView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.add)
    View mAddView;
    @BindView(R.id.et_search)
    EditText mSearchText;
    @BindView(R.id.img_delete)
    View mSearchDeleteView;
    @BindView(com.belrebex.uban.R.id.search_listView)
    ListView mSearchListView;
    @BindView(com.belrebex.uban.R.id.search)
    View mSearchView;
    @BindView(com.belrebex.uban.R.id.et_search_layout)
    View mSearchLayout;
    @BindView(com.belrebex.uban.R.id.look_detail)
    TextView mContactView;
    /**
     * mAdapter drives the main list and shares mLetterIndex. mSearchAdapter drives the search
     * results and is given no letter index.
     */
    private SelectMemberAdapter mAdapter;
    private SelectMemberAdapter mSearchAdapter;

    /**
     * mTopList members appear only as header views, never in mAllList. The title count and the add
     * limit both use the sum of the two lists. mSearchList is filled only by the text watcher and
     * trimmed on kick-outs.
     */
    private List<GroupMemberVo> mSearchList = new ArrayList<>();
    private List<GroupMemberVo> mAllList = new ArrayList<>();
    private List<GroupMemberVo> mTopList = new ArrayList<>();
    /**
     * mRoleMap maps uid to the role label shown on a header row. mDepartMap maps uid to a
     * department name, but only for members whose name is shared; both adapters hold this same
     * map.
     */
    private Map<String, String> mRoleMap = new HashMap<>();
    private Map<String, String> mDepartMap = new HashMap<>();

    /**
     * Built over the mAllList object itself, so updateIndexer picks up changes made to that list
     * in place.
     */
    private MemberLetterIndex mLetterIndex;
    private ViewGroup mHeaderView;
    /**
     * Stays 0 when the intent has no "cid" extra, and onCreate treats 0 as invalid.
     */
    long mCid;
    GroupVo mGroup;
    /**
     * Puts the id under the same "cid" key that onCreate reads back.
     */
    public static void startActivity(Context context, long cid) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_group_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the early finish below; onDestroy still unregisters in that
        // case, so the calls stay paired.
        EventBus.getDefault().register(this);
        mCid = getIntent().getLongExtra("cid", 0);
        mGroup = ServiceManager.getInstance().getGroupManager().getGroup(mCid);
        if (mCid == 0 || mGroup == null) {
            finish();
            return;
        }
        // initView must run before initData, because refresh uses mHeaderView, mLetterIndex and
        // both adapters, which initView creates.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Department groups never show the add button. In other groups, a user who is not the creator
     * sees it only when joinOnlyAdmin is false. The creator always sees it and also gets the
     * long-press delete listener on both adapters. Showing it clears the search view's
     * align-parent-right rule (addRule with 0 removes it). clickBack calls this again because
     * clickSearch hides the add view.
     */
    private void showAdd() {
        if (!mGroup.isDepartmentGroup()) {
            boolean show = false;
            // An empty createId counts as "not the creator", so no user gets the creator's
            // long-press listener in that case.
            if (TextUtils.isEmpty(mGroup.createId) || !mGroup.createId.equals(AccountManager.getInstance().getUserId())) {
                if (!mGroup.joinOnlyAdmin) {
                    show = true;
                }

            } else {
                show = true;
                mSearchAdapter.setOnLongClickListener(mOnLongClickListener);
                mAdapter.setOnLongClickListener(mOnLongClickListener);
            }
            if (show) {
                mAddView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSearchView.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                mSearchView.setLayoutParams(params);
            }
        } else {
            mAddView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Enter, on key up with non-empty text, only hides the keyboard; filtering already happens
        // in the text watcher. Returning false leaves the key event unconsumed.
        mSearchText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        String keyword = mSearchText.getText().toString();
                        if (!keyword.equals("")) {
                            hideKeyBoard();
                        }
                    }
                }
                return false;
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The results are cleared on every change. If the search layout is hidden, the
                // adapter is just refreshed empty. This is the path taken when clickBack hides the
                // layout before calling setText("").
                String filter = s.toString();
                mSearchList.clear();
                if (mSearchLayout.getVisibility() == View.GONE) {
                    if (mSearchAdapter != null) {
                        mSearchAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (filter.length() > 0) {
                    mSearchDeleteView.setVisibility(View.VISIBLE);
                    // Matching is a case-sensitive substring test on name or pinyin. Ordinary
                    // members are added first, then top members, so a match that is both appears
                    // in that order.
                    for (GroupMemberVo memberVo : mAllList) {
                        if (memberVo.name.contains(filter) || memberVo.pinyin.contains(filter)) {
                            mSearchList.add(memberVo);
                        }
                    }
                    for (GroupMemberVo memberVo : mTopList) {
                        if (memberVo.name.contains(filter) || memberVo.pinyin.contains(filter)) {
                            mSearchList.add(memberVo);
                        }
                    }
                    if (mSearchList.size() == 0) {
                        noResultView.setVisibility(View.VISIBLE);
                        mSearchListView.setVisibility(View.GONE);
                        int hightlightColor = getResources().getColor(R.color.c_brand);
                        // Colors filter.length() characters, starting at offset 4 of the formatted
                        // hint.
                        SpannableString span = new SpannableString(getString(R.string.no_result_hint, filter));
                        span.setSpan(new ForegroundColorSpan(hightlightColor), 4, 4 + filter.length(), Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        noResultTV.setText(span);
                    } else {
                        noResultView.setVisibility(View.GONE);
                        mSearchListView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With an empty filter, the list is shown but stays empty, because mSearchList
                    // was cleared above.
                    noResultView.setVisibility(View.GONE);
                    mSearchListView.setVisibility(View.VISIBLE);
                    mSearchDeleteView.setVisibility(View.GONE);
                }
                if (mSearchAdapter != null) {
                    mSearchAdapter.setKey(filter);
                    mSearchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The index wraps the live mAllList, which is still empty at this point; refresh fills it
        // and then calls updateIndexer.
        mLetterIndex = new MemberLetterIndex(mAllList);
        // Passed as the adapter's last argument: 9 normally and 10 for type 2 groups. The search
        // adapter is given 7.
        int bottomHight = 9;
        if(mGroup.type == 2) {
            mContactView.setVisibility(View.VISIBLE);
            // A positive departmentId swaps in a fixed label for the link. clickContact also
            // branches on departmentId.
            if(mGroup.departmentId > 0){
                mContactView.setText("查看内设机构组织架构>");
            }
             bottomHight = 10;
        }
        mAdapter = new SelectMemberAdapter(this, mAllList, mLetterIndex, 1, bottomHight);
        mAdapter.setDepartMap(mDepartMap);
        mAdapter.setOnContentclickListener(mOnContentClickListener);
        mAdapter.setOnclickListener(mInviteClickListener);
        mHeaderView = (ViewGroup) View.inflate(this, com.belrebex.uban.R.layout.group_member_header, null);
        mListView.addHeaderView(mHeaderView);
        mListView.setAdapter(mAdapter);
        mLetterView.setLetterIndex(mLetterIndex);
        mLetterView.setOnscrollListener(mListView, null);
        // The letter becomes a section and the section becomes an adapter position. The ListView
        // counts header views in its positions, so with one header, position 0 maps to selection
        // 1. A negative section or position leaves the scroll unchanged.
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter != null) {
                    int section = mLetterIndex.getSectionForItem(s);
                    if (section >= 0) {
                        int position = mLetterIndex.getPositionForSection(section);
                        if (position >= 0) {
                            mListView.setSelection(position + mListView.getHeaderViewsCount());
                        }
                    }
                }
            }
        });

        mSearchAdapter = new SelectMemberAdapter(this, mSearchList, null, 1, 7);
        mSearchAdapter.setDepartMap(mDepartMap);
        mSearchAdapter.setOnContentclickListener(mOnContentClickListener);
        mSearchAdapter.setOnclickListener(mInviteClickListener);
        mSearchListView.setAdapter(mSearchAdapter);
        // showAdd runs first, then secure groups override it and hide both add and search,
        // whatever the role.
        showAdd();
        if(mGroup.isSecurit()){
            mAddView.setVisibility(View.GONE);
            mSearchView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The conversation id, as a string, is the range for the member query. A null result
        // leaves the lists untouched.
        String range = String.valueOf(mCid);
        ServiceManager.getInstance().getConversationManager().getMembers(range, new DefaultCallback<List<GroupMemberVo>>(this) {

            @Override
            public void onDataSuccess(List<GroupMemberVo> memberVos) {
                if (memberVos != null) {
                    // the group creator goes first
                    for (GroupMemberVo vo : memberVos) {
                        if (vo.uid.equals(mGroup.createId)) {
                            memberVos.remove(vo);
                            memberVos.add(0, vo);
                            break;
                        }
                    }
                    refresh(memberVos);
                }
            }
        });
    }

    /**
     * Rebuilds mAllList, mTopList and mDepartMap from scratch; mRoleMap is only added to. countMap
     * groups every member, top ones included, by name to find shared names. In department groups,
     * canEdit decides the role: -1 and unlisted roles stay ordinary, 0 or 5 go to the front of
     * mTopList, and 3 goes to the end. So roles 3 and then 0 give the top order [role 0, role 3].
     * Other non-secure groups promote only the creator. Secure groups promote no one.
     */
    private void refresh(List<GroupMemberVo> memberVos) {
        mAllList.clear();
        mTopList.clear();
        mDepartMap.clear();
        Map<String, List<GroupMemberVo>> countMap = new HashMap<>();
        if (memberVos != null) {
            for (GroupMemberVo vo : memberVos) {
                List<GroupMemberVo> tempList = countMap.get(vo.name);
                if (tempList == null) {
                    tempList = new ArrayList<>();
                    countMap.put(vo.name, tempList);
                }
                tempList.add(vo);
                boolean isTop = false;
                if (mGroup.isDepartmentGroup()) {
                    int role = AccountManager.getInstance().canEdit(mGroup.orgId, mGroup.departmentId, vo.uid);
                    if (role != -1) {
                        if (role == 0 || role == 5) {
                            isTop = true;
                            mTopList.add(0, vo);
                            mRoleMap.put(vo.uid, getResources().getString(com.belrebex.uban.R.string.administrator_enterprise));
                        } else if (role == 3) {
                            isTop = true;
                            mTopList.add(vo);
                            mRoleMap.put(vo.uid, getResources().getString(com.belrebex.uban.R.string.administrator_dept));
                        }
                    } else {
                        isTop = false;
                    }
                }else if(!mGroup.isSecurit()){
                    if(!TextUtils.isEmpty(mGroup.createId) && mGroup.createId.equals(vo.uid)){
                        isTop = true;
                        // A fixed label is stored for the creator, and the header row shows it in
                        // its status view.
                        mRoleMap.put(vo.uid,"群主");
                        mTopList.add(vo);
                    }
                }
                if(!isTop){
                    mAllList.add(vo);
                }
            }
        }

        int memberSize = mAllList.size() + mTopList.size();
        mTitleView.setText(getString(R.string.group_members, String.valueOf(memberSize)));
        // The header is emptied and rebuilt on every call, one inflated row per top member.
        // Subtitle, checkbox and section views are hidden and the divider is shown. The status
        // view becomes visible only when mRoleMap has a label for that uid.
        mHeaderView.removeAllViews();
        if (mTopList.size() > 0) {
            for (final GroupMemberVo vo : mTopList) {
                View layout = View.inflate(this, com.belrebex.uban.R.layout.phone_list_item, null);
                TextView subTitle = layout.findViewById(R.id.tv_sub_title);
                subTitle.setVisibility(View.GONE);
                CheckBox checkBox = layout.findViewById(R.id.check_box);
                checkBox.setVisibility(View.GONE);
                layout.findViewById(R.id.section_layout).setVisibility(View.GONE);
                TextView nameTV = layout.findViewById(R.id.tv_title);
                AvatarImageView avatarIM = layout.findViewById(R.id.img_avatar);
                layout.findViewById(R.id.line).setVisibility(View.VISIBLE);
                avatarIM.setAvatar(vo.name, vo.uid);
                nameTV.setText(vo.name);
                TextView status = layout.findViewById(com.belrebex.uban.R.id.status);
                if (mRoleMap.get(vo.uid) != null) {
                    status.setVisibility(View.VISIBLE);
                    status.setText(mRoleMap.get(vo.uid));
                }

                layout.findViewById(R.id.content_layout).setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View v) {
                        // mGroup cannot be null here because onCreate finishes before building the
                        // views. Tapping opens the person detail, tagged as coming from a group,
                        // with the group's name.
                        PersonDetailActivity.startActivity(GroupMemberActivity.this, mGroup != null ? mGroup.orgId : 0, "" + vo.uid, vo.name, "", SourceEnum.SOURCE_TRIB,mGroup.name);
                    }
                });

                ImageView roleView = layout.findViewById(R.id.img_badge);
                SelectMemberAdapter.setRole(mGroup, vo, roleView);
                mHeaderView.addView(layout);
            }
        }

        // members sharing a name get their department shown
        List<Long> uidList = null;
        // Example: two members both named "Li Wei", with uids "12" and "34", add 12 and 34 to the
        // query. A uid that fails to parse stays 0 and is skipped, like any non-positive uid.
        // Department names come from the local contact database and are keyed by the uid string.
        for (List<GroupMemberVo> vos : countMap.values()) {
            if (vos.size() > 1) {
                if (uidList == null) {
                    uidList = new ArrayList<>();
                }
                for (GroupMemberVo vo : vos) {
                    long uid = 0;
                    try {
                        uid = Long.valueOf(vo.uid);
                    } catch (Exception e) {
                    }
                    if (uid > 0) {
                        uidList.add(uid);
                    }

                }
            }
        }
        if (uidList != null && uidList.size() > 0) {
            List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().getUserAndDepartByUids(uidList);
            if (userVos != null && userVos.size() > 0) {
                for (UserVo vo : userVos) {
                    mDepartMap.put(String.valueOf(vo.uid), vo.departName);
                }
            }
        }

        // The index is recomputed before the letter view is redrawn and the adapter notified, so
        // the sections match the new mAllList.
        mLetterIndex.updateIndexer();
        mLetterView.invalidate();
        mAdapter.notifyDataSetChanged();
    }
    @OnClick(com.belrebex.uban.R.id.search)
    void clickSearch() {
        mSearchView.setVisibility(View.GONE);
        mAddView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchListView.setVisibility(View.VISIBLE);
        mListViewLayout.setVisibility(View.GONE);
        mTitleView.setVisibility(View.GONE);
        showSoftKeyBoard(this, mSearchText);
    }

    @OnClick(R.id.img_delete)
    void clickDelete() {
        // Setting empty text fires the watcher, which clears the results and hides this delete
        // button.
        mSearchText.setText("");
    }

    @OnClick(com.belrebex.uban.R.id.look_detail)
    void clickContact() {
        // With departmentId 0, the organisation name comes from the account. Otherwise the
        // department is looked up locally, and a missing record gives "". An empty name means
        // nothing opens.
        String orgName;
        if (mGroup.departmentId == 0) {
            orgName = AccountManager.getInstance().getOrgNameByOid(mGroup.orgId);
        } else {
            BranchVo branchVo = DatabaseManager.getInstance().getContactManager().queryDepartments(mGroup.orgId, mGroup.departmentId);
            if (branchVo != null) {
                orgName = branchVo.name;
            } else {
                orgName = "";
            }
        }
        if (!TextUtils.isEmpty(orgName)) {
            OrgStructActivity.startActivity(this, mGroup.orgId, mGroup.departmentId, orgName);
        }
    }

    @OnClick(2131296612)
    void clickBack() {
        // In search mode this restores the normal views. The search layout is hidden before
        // setText("") so the watcher only clears the results, and showAdd re-applies the add
        // button rule. Outside search mode the activity finishes.
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            mSearchLayout.setVisibility(View.GONE);
            mSearchView.setVisibility(View.VISIBLE);
            mSearchListView.setVisibility(View.GONE);
            noResultView.setVisibility(View.GONE);
            mListViewLayout.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.VISIBLE);
            mSearchText.setText("");
            showAdd();
            hideKeyBoard();
        } else {
            finish();
        }
    }

    @OnClick(R.id.add)
    void addMember() {
        // Top and ordinary members together are capped at 1000; at 1000 or more, a toast is shown
        // instead of the picker.
        if (mTopList.size() + mAllList.size() >= 1000) {
            ToastUtil.show(this, getString(R.string.add_member_error));
            return;
        }
        List<GroupMemberVo> list = new ArrayList<>();
        list.addAll(mTopList);
        list.addAll(mAllList);
        ArrayList<UserVo> users = new ArrayList<>();
        // The current members are passed to the picker, except the current user, with only uid and
        // name filled in.
        for (GroupMemberVo vo : list) {
            if (vo.uid.equals(AccountManager.getInstance().getUserId())) {
                continue;
            }
            UserVo user = new UserVo();
            user.uid = Long.valueOf(vo.uid);
            user.name = vo.name;
            users.add(user);
        }
        // Native groups use the organisation-scoped picker and also pass orgId; the other
        // arguments are the same in both branches.
        if(mGroup.isNative()){
            SelectPersonActivity.startChatAddOrgActivity(this, 3,
                    2, 0x571, users, String.valueOf(mCid),mGroup.orgId);
        }else{
            SelectPersonActivity.startChatAddActivity(this, 3,
                    2, 0x571, users, String.valueOf(mCid));
        }
    }

    /**
     * Attached only for the group creator, by showAdd. Secure groups ignore the press. The row's
     * tag carries the member, and a null tag shows nothing. This callback only hides progress and
     * shows a toast; the lists change only in onEventMainThread. Returning false leaves the long
     * click unconsumed.
     */
    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if(mGroup.isSecurit()){
                return false;
            }
            final GroupMemberVo vo = (GroupMemberVo) v.getTag();

            if (vo != null) {
                List<String> types = new ArrayList<>();
                types.add(getString(R.string.delete));
                final ListDialog dialog = new ListDialog(GroupMemberActivity.this, types);
                dialog.setTitle(vo.name);
                dialog.setOnItemListener((adapterView, view, i, l) -> {
                    dialog.dismiss();
                    showProgressDialog(getString(R.string.mail_delete));
                    List<GroupMemberVo> voList = new ArrayList<>();
                    voList.add(vo);
                    ServiceManager.getInstance().getConversationManager().kickoutMember(mCid, voList, new DefaultCallback<Void>(GroupMemberActivity.this) {
                        @Override
                        protected void onDataSuccess(Void aVoid) {
                            hideProgressDialog();
                            ToastUtil.show(GroupMemberActivity.this, R.string.delete_success);
                        }

                        @Override
                        public void onException(int errCode, String errMsg) {
                            super.onException(errCode, errMsg);
                            hideProgressDialog();
                        }
                    });

                });
                dialog.show();
            }
            return false;
        }
    };

    private View.OnClickListener mOnContentClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(mGroup.isSecurit()){
                return;
            }
            GroupMemberVo vo = (GroupMemberVo) v.getTag();
            if (vo != null) {
                PersonDetailActivity.startActivity(GroupMemberActivity.this, mGroup != null ? mGroup.orgId : 0, "" + vo.uid, vo.name, "", SourceEnum.SOURCE_TRIB,mGroup.name);
                if (mSearchLayout.getVisibility() == View.VISIBLE) {
                    clickBack();
                }
            }
        }
    };
    private View.OnClickListener mInviteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            GroupMemberVo vo = (GroupMemberVo) v.getTag();
            String phone = "";
            if (vo != null) {
                List<UserVo> vos = DatabaseManager.getInstance().getContactManager().queryUsersByUid(Long.valueOf(vo.uid));
                if (vos != null && vos.size() > 0) {
                    for (UserVo userVo : vos) {
                        if (!TextUtils.isEmpty(userVo.mobile)) {
                            phone = userVo.mobile;
                            break;
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(phone)) {
                showProgressDialog();
                ServiceManager.getInstance().getContactManager().sendInstallSms(mGroup.orgId, phone, new DefaultCallback<Void>(GroupMemberActivity.this) {

                    @Override
                    public void onDataSuccess(Void data) {
                        hideProgressDialog();
                        ToastUtil.show(GroupMemberActivity.this, getString(R.string.send_sms_success));
                    }

                    @Override
                    public void onException(final int errCode, final String reason) {
                        hideProgressDialog();
                        super.onException(errCode, reason);
                    }
                });
            }
        }
    };


    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread, so the views can be
     * touched directly. Added members are merged with the current top and ordinary members and
     * passed through refresh, so roles, header rows and shared-name departments are all
     * recomputed. Appended members are not checked against existing uids.
     */
    public void onEventMainThread(EventConversationChange eventConversationChange) {

        if (eventConversationChange.addMemberList != null) {
            List<GroupMemberVo> list = new ArrayList<>();
            list.addAll(mTopList);
            list.addAll(mAllList);
            list.addAll(eventConversationChange.addMemberList);
            refresh(list);
        }
        if (eventConversationChange.kickoutMemberIdList != null) {
            // Kicked members are dropped from the normal, top and search lists; the header is
            // rebuilt when a top member goes.
            boolean topRemoved = false;
            for (String uid : eventConversationChange.kickoutMemberIdList) {
                removeMember(mAllList, uid);
                removeMember(mSearchList, uid);
                if (removeMember(mTopList, uid)) {
                    topRemoved = true;
                }
            }
            // Only losing a top member rebuilds everything, which rebuilds the header rows.
            // Otherwise the lists were already trimmed in place, so the title, index and adapters
            // are just refreshed.
            if (topRemoved) {
                List<GroupMemberVo> list = new ArrayList<>(mTopList);
                list.addAll(mAllList);
                refresh(list);
            }
            int memberSize = mAllList.size() + mTopList.size();
            mTitleView.setText(getString(R.string.group_members, String.valueOf(memberSize)));
            if (mLetterView != null) {
                mLetterIndex.updateIndexer();
                mLetterView.invalidate();
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mSearchAdapter != null) {
                mSearchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes the first member with this uid; returning right after the removal avoids
     * ConcurrentModificationException.
     */
    private static boolean removeMember(List<GroupMemberVo> list, String uid) {
        // Only the first match is removed and true is returned; a second entry with the same uid
        // stays in the list.
        for (GroupMemberVo vo : list) {
            if (vo.uid.equals(uid)) {
                list.remove(vo);
                return true;
            }
        }
        return false;
    }

    /**
     * The system back key takes the same path as the on-screen back action, so it leaves search
     * mode before it finishes the activity.
     */
    @Override
    public void onBackPressed() {
        clickBack();
    }
}
