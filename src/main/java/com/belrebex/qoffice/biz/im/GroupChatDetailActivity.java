/*
 * Shows the settings screen of a group conversation, building on the single-chat detail screen it
 * extends. onCreate looks the group up by conversation id and closes the screen if it is missing;
 * then initView binds the views and initData picks between the department-group layout and the
 * normal-group layout. Members load asynchronously into mMemberList, and handleMember puts the
 * creator first and lays out an avatar row sized to the screen width. Conversation-change events
 * refresh the type, name, permissions and members in place, and clicks open other screens or
 * confirm dialogs to quit, destroy or remove the group.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.MyCodeActivity;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.file.GroupFileListActivity;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds group-only rows (type, name, nickname, code, members, admin, removal) to the detail screen
 * it extends, and reuses its add-member button, avatar row and switches.
 */
public class GroupChatDetailActivity extends SingleChatDetailActivity {

    /**
     * Cached group record; handleAuth replaces it with a fresh copy from the group manager, and it
     * becomes null if the group no longer exists.
     */
    private GroupVo                   mGroupVo;
    /**
     * Members shown in the avatar row; handleMember keeps the creator at index 0 whenever the
     * creator is present.
     */
    private ArrayList<GroupMemberVo>  mMemberList = new ArrayList<>();
    /**
     * Id of the signed-in user, compared with the group's createId to decide creator-only
     * controls.
     */
    private String                    mUserId;

    private TextView                  mAllMemberView;
    private TextView                  mQuitView;
    private TextView                  mGroupNameView;
    private TextView                  mNickView;
    /**
     * Built lazily on the first quit click and kept for later clicks.
     */
    private CommonDialog              mQuitDialog;

    private View                      mTypeLayout;
    private TextView                  mType;
    private TextView                  mTypeName;
    private TextView                  mTypeDesc;
    private View                      mTypeDiveide;
    private View                      mTypeArrow;
    private TextView                  mChangeNameView;
    private View                      mDeleteLayout;
    private TextView                  mDepartDescView;

    /**
     * Starts this screen for a conversation id, which goes into the "cid" extra.
     */
    public static void startActivity(Context context, String cid) {
        Intent intent = new Intent(context, GroupChatDetailActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected int getType() {
        return 2;
    }

    /**
     * Finishes at once if no group matches the id, so initView and initData never run without a
     * group.
     */
    @Override
    protected void onCreate() {
        setContentView(R.layout.chat_group_detail);
        ButterKnife.bind(this);

        // mCid is parsed as a long for the lookup, so it must hold a numeric id.
        mGroupVo = ServiceManager.getInstance().getGroupManager()
                .getGroup(Long.valueOf(mCid));
        if (mGroupVo == null) {
            finish();
            return;
        }

        // The user id has to be set before initData, because the creator and permission checks
        // compare against it.
        mUserId = AccountManager.getInstance().getUserId();
        initView();
        initData();
    }

    /**
     * Updates only the parts named by the event's flags; several flags can be set in one event and
     * are handled in order.
     */
    @Override
    public void onEventMainThread(EventConversationChange eventConversationChange) {
        // Events with isBackMask set are ignored entirely.
        if (eventConversationChange.isBackMask) {
            return;
        }

        if (eventConversationChange.isModifyType) {
            handleType();
        }
        if (eventConversationChange.isModifyName) {
            mGroupNameView.setText(mGroupVo.name);
        }
        // handleAuth reloads the group first, so a new creator is known before handleMember
        // re-sorts the list and reruns handleCreator.
        if (eventConversationChange.isModifyCreator) {
            handleAuth();
            // A null group after the reload means it is gone, so the screen closes instead of
            // drawing members.
            if (mGroupVo == null) {
                finish();
                return;
            }
            handleMember();
        }
        if (eventConversationChange.kickoutMemberIdList != null) {
            for (String uid : eventConversationChange.kickoutMemberIdList) {
                // Removes the first member whose uid matches each kicked id.
                for (GroupMemberVo memberVo : mMemberList) {
                    if (memberVo.uid.equals(uid)) {
                        mMemberList.remove(memberVo);
                        // Breaking right after the removal is required, because the for-each loop
                        // would throw ConcurrentModificationException if it kept iterating the
                        // list it just changed.
                        break;
                    }
                }
            }
            handleMember();
        }
        // Added members are appended, and handleMember then moves the creator back to the front if
        // needed.
        if (eventConversationChange.addMemberList != null) {
            mMemberList.addAll(eventConversationChange.addMemberList);
            handleMember();
        }
        // A settings change can flip joinOnlyAdmin, so permissions are rechecked before the avatar
        // row is redrawn.
        if (eventConversationChange.modifyGroupSetting) {
            handleAuth();
            handleMember();
        }
    }

    /**
     * Calls the base initView first, then binds the group rows; every listener set here is this
     * activity, so onClick handles them.
     */
    protected void initView() {
        super.initView();
        mTypeLayout = findViewById(R.id.group_type_layout);
        mType = findViewById(R.id.group_type);
        mTypeName = findViewById(R.id.group_type_name);
        mTypeDesc = findViewById(R.id.group_type_desc);
        mTypeDiveide = findViewById(R.id.group_type_divide);
        mTypeArrow = findViewById(R.id.group_type_arrow);

        mGroupNameView = findViewById(R.id.group_name);
        mChangeNameView = findViewById(R.id.change_group_name);
        // Both the rename link and the department row open the same rename screen in onClick.
        mChangeNameView.setOnClickListener(this);
        findViewById(R.id.depart_group_layout).setOnClickListener(this);
        mAllMemberView = findViewById(R.id.group_all_layout);
        mQuitView = findViewById(R.id.quit_group);
        mQuitView.setOnClickListener(this);
        mDepartDescView = findViewById(R.id.department_desc_text);
        findViewById(R.id.group_code).setOnClickListener(this);
        findViewById(R.id.chat_nick).setOnClickListener(this);
        mNickView = findViewById(R.id.group_nick);
        mDeleteLayout = findViewById(R.id.delete_member);
        mDeleteLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Removal starts hidden; only the department branch shows it again, when canEdit does not
        // return -1.
        showRemoveGroup(false);

        // Department groups hide the type, normal-group, quit, add and delete rows and show the
        // department block instead.
        if (mGroupVo.isDepartmentGroup()) {
            mTypeLayout.setVisibility(View.GONE);
            mTypeDiveide.setVisibility(View.GONE);
            findViewById(R.id.group_in).setVisibility(View.VISIBLE);
            findViewById(R.id.normal_group_layout).setVisibility(View.GONE);
            findViewById(R.id.qiut_layout).setVisibility(View.GONE);
            mAddMemberView.setVisibility(View.GONE);
            mDeleteLayout.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.department_name)).setText(mGroupVo.name);
            TextView groupIcon = findViewById(R.id.group_icon);
            // For type 4 only the icon label changes and the description text stays as the layout
            // sets it; other department groups choose by departmentId, where 0 gets the
            // company-wide texts.
            if (mGroupVo.type == 4) {
                groupIcon.setText(R.string.group_class);
            } else {
                if (mGroupVo.departmentId == 0) {
                    mDepartDescView.setText(R.string.company_chat_introduce);
                    groupIcon.setText(getString(R.string.group_chat_all));
                } else {
                    mDepartDescView.setText(R.string.department_chat_introduce);
                    groupIcon.setText(getString(R.string.department));
                }
            }

            // Any result other than -1 from canEdit unlocks the admin row and the remove-group
            // entry for this department group.
            if (AccountManager.getInstance()
                    .canEdit(mGroupVo.orgId, mGroupVo.departmentId, mUserId) != -1) {
                showRemoveGroup(true);
                showAdmin();
            }

            // Department groups have no group code or per-group nickname rows.
            findViewById(R.id.group_code_layout).setVisibility(View.GONE);
            findViewById(R.id.group_code_devide).setVisibility(View.GONE);
            findViewById(R.id.chat_nick_layout).setVisibility(View.GONE);
        } else {
            // Normal groups: handleType fills the type labels and handleCreator sets up creator or
            // member controls before the nickname is shown.
            mGroupNameView.setText(mGroupVo.name);

            handleType();
            handleCreator();

            findViewById(R.id.group_in).setVisibility(View.GONE);
            // Reads the current user's nickname in this conversation; an empty value shows the
            // "not set" text in gray.
            setNick(ServiceManager.getInstance().getConversationManager()
                    .getNick(mCid, AccountManager.getInstance().getUserId()));
        }

        findViewById(R.id.group_notice).setOnClickListener(this);
        findViewById(R.id.group_file).setOnClickListener(this);
        // The notification switch shows the opposite of isNotification, and the change is applied
        // without triggering the switch's listener.
        mNotificationView.setCheckedNoEvent(!mGroupVo.isNotification); // the group keeps whether it is muted

        // The top switch reflects the local conversation's top flag and is off when no local
        // conversation exists.
        IConversation conversation = ServiceManager.getInstance()
                .getConversationManager()
                .getConversation(String.valueOf(mGroupVo.cid));
        if (conversation != null && conversation.isTop()) {
            mTopView.setChecked(true);
        } else {
            mTopView.setChecked(false);
        }

        // handleAuth runs after handleCreator so that, for non-creators, it can hide the admin row
        // and set add and code visibility from joinOnlyAdmin.
        handleAuth();

        // Members arrive asynchronously; a null or empty result leaves the current list and avatar
        // row untouched, and anything else replaces the list before it is redrawn.
        mConversationManager.getMembers(mCid, new DefaultCallback<List<GroupMemberVo>>(this) {
            @Override
            public void onDataSuccess(List<GroupMemberVo> value) {
                if (value == null || value.size() == 0) {
                    return;
                }

                mMemberList.clear();
                mMemberList.addAll(value);
                handleMember();
            }
        });
    }

    /**
     * isNative picks which pair of name and description strings the type row shows.
     */
    private void handleType() {
        if (mGroupVo.isNative()) {
            mTypeName.setText(R.string.group_type_native);
            mTypeDesc.setText(R.string.group_type_native_desc);
        } else {
            mTypeName.setText(R.string.group_type_normal);
            mTypeDesc.setText(R.string.group_type_normal_desc);
        }
    }

    /**
     * A non-empty nick is shown in the dark color; otherwise the "not set" string appears in gray.
     */
    private void setNick(String nick) {
        if (!TextUtils.isEmpty(nick)) {
            mNickView.setText(nick);
            mNickView.setTextColor(
                    getResources().getColor(com.belrebex.push.R.color.c_dark));

        } else {
            mNickView.setText(getString(R.string.not_setting));
            mNickView.setTextColor(
                    getResources().getColor(com.belrebex.push.R.color.c_gray4));
        }
    }

    /**
     * Department groups are skipped because initData's department branch already set their rows;
     * this runs again on each handleMember call.
     */
    private void handleCreator() {
        if (mGroupVo == null || mGroupVo.isDepartmentGroup()) {
            return;
        }

        // The creator gets the remove label on the quit button, the delete-member row, a clickable
        // type row and the admin row.
        if (!TextUtils.isEmpty(mGroupVo.createId) && mGroupVo.createId.equals(mUserId)) {
            mQuitView.setText(getResources().getString(R.string.remove_group));
            mDeleteLayout.setVisibility(View.VISIBLE);
            // Each call installs a fresh listener and replaces the one from earlier calls.
            mTypeLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Type clicks do nothing until the member list has loaded.
                    if (mMemberList.size() == 0) {
                        return;
                    }

                    // The org id is sent only for native groups; otherwise 0 is passed.
                    long orgId = 0;
                    if (mGroupVo.isNative()) {
                        orgId = mGroupVo.orgId;
                    }
                    CreateGroupTypeActivity.startActivity(GroupChatDetailActivity.this,
                            mGroupVo.cid, mGroupVo.type, orgId);
                }
            });

            showAdmin();
        } else {
            // Non-creators see the type row read-only, without the arrow or description.
            mTypeArrow.setVisibility(View.GONE);
            mTypeDesc.setVisibility(View.GONE);
            // With the description hidden, both labels are vertically centered so the single
            // remaining line sits in the middle of the row.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mType.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mType.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mTypeName.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mTypeName.setLayoutParams(layoutParams1);
            mDeleteLayout.setVisibility(View.GONE);
            mQuitView.setText(getResources().getString(R.string.quit_group));
        }
    }

    /**
     * Shows the group management row; clicking it logs the management event and opens the admin
     * screen for this group.
     */
    private void showAdmin() {
        findViewById(R.id.group_manager_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.group_manager_divide).setVisibility(View.VISIBLE);
        findViewById(R.id.group_manager).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.groupset_groupmanagement);
                GroupDetailAdminActivity.startActivity(GroupChatDetailActivity.this, mGroupVo.cid);
            }
        });
    }

    /**
     * Reloads the group each time so the latest creator and joinOnlyAdmin values are used, and
     * leaves mGroupVo null when the group is gone.
     */
    private void handleAuth() {
        mGroupVo = ServiceManager.getInstance().getGroupManager()
                .getGroup(Long.valueOf(mCid));

        if (mGroupVo == null) {
            return;
        }

        // Creators, groups with no createId and department groups are left as handleCreator or
        // initData set them.
        if (TextUtils.isEmpty(mGroupVo.createId) || mGroupVo.createId.equals(mUserId)
                || mGroupVo.isDepartmentGroup()) {
            return;
        }

        // When only admins may add members, ordinary members lose both the add button and the
        // group code row.
        if (mGroupVo.joinOnlyAdmin) {
            mAddMemberView.setVisibility(View.GONE);
            findViewById(R.id.group_code_layout).setVisibility(View.GONE);
        } else {
            mAddMemberView.setVisibility(View.VISIBLE);
            findViewById(R.id.group_code_layout).setVisibility(View.VISIBLE);
        }

        // Non-creators never see the management row, including after a creator change that hands
        // it to someone else.
        findViewById(R.id.group_manager_layout).setVisibility(View.GONE);
        findViewById(R.id.group_manager_divide).setVisibility(View.GONE);
    }

    /**
     * Rebuilds the avatar row from mMemberList; how many avatars fit depends on which of the add
     * and delete buttons are visible.
     */
    private void handleMember() {
        int memberCount = mMemberList.size();
        //把管理员放到第一个位置
        if (!TextUtils.isEmpty(mGroupVo.createId)) {
            // Moves the member whose uid matches createId to index 0; the size does not change, so
            // memberCount stays valid.
            for (int i = 0; i < memberCount; i++) {
                if (mMemberList.get(i).uid.equals(mGroupVo.createId)) {
                    GroupMemberVo vo = mMemberList.remove(i);
                    mMemberList.add(0, vo);
                    break;
                }
            }
        }
        // handleCreator runs before measuring, because it sets the delete button's visibility,
        // which the width math below reads.
        handleCreator();
        // Clearing first means repeated calls from events rebuild the row instead of appending to
        // it.
        mAvatarLayout.removeAllViews();
        mAllMemberView.setText(getString(R.string.group_members, String.valueOf(memberCount)));
        // Horizontal margin on both sides, subtracted from the screen width.
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                * 2;
        int width = getResources().getDimensionPixelSize(R.dimen.member_avatar_size);
        int margin = getResources().getDimensionPixelSize(R.dimen.group_avatar_margin);
        //根据按钮是否显示调整间距
        int maxCount;
        LinearLayout avatarLayout = (LinearLayout) findViewById(R.id.avatar_layout);

        // With no add button the avatars use the whole width. For example, width 1080, padding 64,
        // avatar 120 and margin 16 give maxCount (1080-64)/136 = 7.
        if (mGroupVo.isDepartmentGroup() || mAddMemberView.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams avatarLayoutParams = (LinearLayout.LayoutParams) avatarLayout.getLayoutParams();
            avatarLayoutParams.rightMargin = 0;
            avatarLayout.setLayoutParams(avatarLayoutParams);
            maxCount = (getResources().getDisplayMetrics().widthPixels - padding) / (width
                    + margin);
        } else {
            // One avatar slot is kept for the add button: (1080-64-120-16)/136 = 6 with the
            // example numbers.
            if (mDeleteLayout.getVisibility() == View.GONE) {
                maxCount =
                        (getResources().getDisplayMetrics().widthPixels - padding - width - margin) / (width
                                + margin);
            } else {
                // Two slots are kept for the add and delete buttons: (1080-64-272)/136 = 5.
                maxCount = (getResources().getDisplayMetrics().widthPixels - padding - (width
                        + margin) * 2) / (width + margin);
            }
        }

        // Never more avatars than members.
        int showCount = (memberCount >= maxCount) ? maxCount : memberCount;

        // With both buttons visible, the add button gets the avatar margin on its right so it is
        // spaced from the delete button.
        if (mAddMemberView.getVisibility() == View.VISIBLE && mDeleteLayout.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams addParams = (LinearLayout.LayoutParams) mAddMemberView.getLayoutParams();
            addParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.group_avatar_margin);
        }

        int avatarRightMargin = 0;
        // Only a full row spreads the leftover width across the gaps. Example with add only and 6
        // avatars: (1016-7*120)/6 = 29 px each.
        if (showCount == maxCount) {
            //头像数量恰好占满动态计算头像间距
            if (mAddMemberView.getVisibility() == View.VISIBLE) {
                if (mDeleteLayout.getVisibility() == View.VISIBLE) {
                    avatarRightMargin =
                            (getResources().getDisplayMetrics().widthPixels - padding - (showCount
                                    + 2) * width - margin) / showCount;
                } else {
                    avatarRightMargin =
                            (getResources().getDisplayMetrics().widthPixels - padding - (showCount
                                    + 1) * width) / showCount;
                }
            } else {
                // With no buttons, the space is shared among showCount-1 gaps between avatars: 7
                // avatars give (1016-840)/6 = 29.
                avatarRightMargin =
                        (getResources().getDisplayMetrics().widthPixels - padding - width
                                * showCount) / (showCount - 1);
            }
        }
        // Rows that are not full, or a computed gap of zero or less, fall back to the fixed avatar
        // margin.
        if (avatarRightMargin <= 0) {
            avatarRightMargin = margin;
        }

        for (int i = 0; i < showCount; i++) {
            int right = avatarRightMargin;
            // The last avatar gets no right margin when no add button follows it, so the row ends
            // flush.
            if (i == showCount - 1 && mAddMemberView.getVisibility() == View.GONE) {
                right = 0;
            }

            View view = getAvatarView(mMemberList.get(i).uid, mMemberList.get(i).name, right);

            // Department groups show each member's badge for their org and department.
            if (mGroupVo.isDepartmentGroup()) {
                AppCommonUtils.setImBadge((ImageView) view.findViewById(R.id.img_badge),
                        mGroupVo.orgId, mGroupVo.departmentId, mMemberList.get(i).uid);

                // When members overflow the row, the last slot shows the overflow view instead of
                // an avatar and name.
                if (showCount < mMemberList.size() && i == showCount - 1) {
                    view.findViewById(R.id.last_avatar).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.user_name).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.user_avatar).setVisibility(View.GONE);
                }
            } else {
                // In normal groups the first avatar gets the badge drawable; after the reorder
                // that is the creator whenever the creator is in the list.
                if (i == 0) {
                    ImageView imgBadge = (ImageView) view.findViewById(R.id.img_badge);
                    imgBadge.setVisibility(View.VISIBLE);
                    imgBadge.setImageResource(R.drawable.tag_qz);
                }
            }
            mAvatarLayout.addView(view);
        }
        // Both the count label and the avatar row open the full member list in onClick.
        mAllMemberView.setOnClickListener(this);
        mAvatarLayout.setOnClickListener(this);
    }

    /**
     * Sends the inverse of the switch value to the server; on failure the switch is reset from the
     * cached group without firing its listener.
     */
    protected void setNotification(boolean isNotification) {
        mConversationManager.setGroupNotification(mCid, !isNotification,
                new DefaultCallback<Void>(this) {
                    @Override
                    public void onException(int errorCode, String errorMsg) {
                        super.onException(errorCode, errorMsg);
                        mNotificationView.setCheckedNoEvent(!mGroupVo.isNotification);
                    }

                    @Override
                    protected void onDataSuccess(Void value) {
                    }
                });
    }

    @Override
    protected void setMessageEnc(boolean isEnc) {
        SharePrefsManager manager = SharePrefsManager.getInstance();
        // Stored per conversation under "message_enc2" plus the conversation id.
        manager.putBoolean("message_enc2"+mCid, isEnc);
    }

    /**
     * Pins or unpins using the group's cid and name.
     */
    protected void setTop(boolean isTop) {
        mConversationManager.setGroupTop(mGroupVo.cid, mGroupVo.name, isTop);
    }

    @Override
    protected void addMember() {
        // At 1000 or more members a toast is shown and the picker does not open.
        if (mMemberList.size() >= 1000) {
            ToastUtil.show(this, getString(R.string.add_member_error));
            return;
        }

        // Current members except the signed-in user are passed to the picker as already selected.
        ArrayList<UserVo> selectedUsers = new ArrayList<>();
        for (GroupMemberVo item : mMemberList) {
            if (item.uid.equals(AccountManager.getInstance().getUserId())) {
                continue;
            }
            UserVo user = new UserVo();
            // Member uids are parsed as longs for the picker's user records.
            user.uid = Long.valueOf(item.uid);
            user.name = item.name;
            selectedUsers.add(user);
        }

        // Native groups use the org-based picker with the group's org id; other groups use the
        // general picker.
        if (mGroupVo.isNative()) {
            SelectPersonActivity
                    .startChatAddOrgActivity(this, 3, 2, 1393,
                            selectedUsers, mCid, mGroupVo.orgId);
        } else {
            SelectPersonActivity
                    .startChatAddActivity(this, 3, 2, 1393,
                            selectedUsers, mCid);
        }
    }

    /**
     * The base class handles its own views first; ids it does not use fall through this switch
     * with no effect.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both ids open the member list, since handleMember wires both to this listener.
            case R.id.avatar_layout:
            case R.id.group_all_layout:
                GroupMemberActivity.startActivity(this, mGroupVo.cid);
                break;
            // Normal groups use the rename link and department groups use their name row; both
            // open the same rename screen.
            case R.id.change_group_name:
            case R.id.depart_group_layout:
                GroupModifyNameActivity.startAcitivity(this, mGroupVo.cid,
                        mGroupVo.name);
                break;
            case R.id.quit_group:
                // The dialog is built once and reused, and its title is set again each time it is
                // opened so it reflects the current creator.
                if (mQuitDialog == null) {
                    mQuitDialog = new CommonDialog(this,
                            new CommonDialog.onConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    quitGroup();
                                }
                            });
                }

                // Uses the same creator test as quitGroup, so the title matches the action that
                // confirming will take: destroy for the creator, quit for anyone else.
                if (TextUtils.isEmpty(mGroupVo.createId)
                        || !mGroupVo.createId.equals(mUserId)) {
                    mQuitDialog.setTitle(getString(R.string.sure_to_quit));
                } else {
                    mQuitDialog.setTitle(getString(R.string.sure_to_destroy));
                }
                // The show call is skipped when the dialog is already open.
                if (!mQuitDialog.isShowing()) {
                    mQuitDialog.show();
                }
                break;
            case R.id.group_code:
                DataClick.onEvent(EventConstant.ordinarygroup_code_click);
                MyCodeActivity.startActivity(this, mGroupVo.cid);
                break;
            case R.id.chat_nick:
                // Request code 111 matches the check in onActivityResult, which shows the returned
                // nickname.
                ModifyNickActivity.startActivity(this, mCid, 111);
                break;
            case R.id.delete_member:
                SelectMemberActivity.startActivity(this, mCid, 6, 1000);
                break;
            case R.id.group_notice:
                DataClick.onEvent(EventConstant.ordinarygroup_announcement_click);
                GroupNoticeActivity.startActivity(this, "" + mGroupVo.cid);
                break;
            case R.id.group_file:
                GroupFileListActivity.start(this, mGroupVo.orgId, mGroupVo.groupToken, mGroupVo.cid);
                break;
            // Only department groups where the user can edit show this entry, through
            // showRemoveGroup(true).
            case R.id.chat_remove:
                removeGroup(mGroupVo.orgId, mGroupVo.departmentId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success ModifyNickActivity returns the new nickname in the "nick" extra.
        if (resultCode == RESULT_OK && requestCode == 111) {
            setNick(data.getStringExtra("nick"));
        }
    }

    /**
     * Creators destroy the group and everyone else leaves it; success closes the screen, and
     * failure only hides the progress dialog so the screen stays open.
     */
    private void quitGroup() {
        showProgressDialog();
        if (!TextUtils.isEmpty(mGroupVo.createId) && mGroupVo.createId.equals(mUserId)) {
            mConversationManager.destroyGroup(mCid, new DefaultCallback<Void>(this) {
                @Override
                public void onDataSuccess(Void value) {
                    hideProgressDialog();
                    finish();
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    super.onException(errorCode, errorMsg);
                    hideProgressDialog();
                }
            });
        } else {
            mConversationManager.quitGroup(String.valueOf(mGroupVo.cid),
                    new DefaultCallback<Void>(this) {
                        @Override
                        public void onDataSuccess(Void value) {
                            hideProgressDialog();
                            finish();
                        }

                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            super.onException(errorCode, errorMsg);
                            hideProgressDialog();
                        }
                    });
        }
    }

    /**
     * Toggles the remove entry and its divider; the click listener is attached only when it is
     * shown.
     */
    private void showRemoveGroup(boolean show) {
        if (show) {
            findViewById(R.id.chat_remove).setVisibility(View.VISIBLE);
            findViewById(R.id.chat_remove).setOnClickListener(this);
            findViewById(R.id.chat_remove_divider).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.chat_remove).setVisibility(View.GONE);
            findViewById(R.id.chat_remove_divider).setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation and then deletes the department group by org and department id.
     */
    private void removeGroup(long orgId, long departmentId) {
        CommonDialog commonDialog = new CommonDialog(GroupChatDetailActivity.this);
        commonDialog.setTitle(getString(R.string.groupremove_title));
        commonDialog.setCancelListener(new CommonDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                commonDialog.dismiss();
            }
        });
        commonDialog.setConfirmListener(new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                // Success shows a toast and closes the screen; failure shows the server's error
                // message and the screen stays open.
                ServiceManager.getInstance().getConversationManager()
                        .delDepartmentGroup(orgId, departmentId, new ApiCallback<Long>() {
                            @Override
                            public void onDataReceived(Long response) {
                                hideProgressDialog();
                                ToastUtil.show(GroupChatDetailActivity.this, getString(
                                        R.string.delete_depart_group_success));
                                finish();
                            }

                            @Override
                            public void onException(int errorCode, String errorMsg) {
                                ToastUtil.show(GroupChatDetailActivity.this, errorMsg);
                                hideProgressDialog();
                            }

                            @Override
                            public void onProgress(Object data, int percent) {

                            }
                        });
            }
        });
        commonDialog.show();
    }
}
