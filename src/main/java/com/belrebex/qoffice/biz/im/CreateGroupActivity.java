/*
 * Shows a group-creation screen for a member list passed in by intent, and creates the
 * conversation when the user submits. onCreate moves the current user to the front of the list,
 * then runs handleType and then handleMember. handleType picks the group type and org id from the
 * members' orgs, and handleMember draws the avatar row and the type text from that state. The add,
 * delete and type-picker screens report back through onActivityResult, which changes mUserList,
 * mType or mCurrentOrgId and redraws. Submit sends the members, name, type and org id to the
 * conversation manager and opens the new chat on success.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.meetremind.CommonSearchActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CreateGroupActivity extends SwipeBackActivity {

    @BindView(R.id.group_name)
    NoneEmojiEditText groupName;
    @BindView(R.id.group_all_layout)
    TextView groupAllLayout;
    @BindView(R.id.avatar_layout)
    LinearLayout avatarLayout;
    @BindView(R.id.add_new_member)
    FontIcon addNewMember;
    @BindView(R.id.delete_member)
    FontIcon deleteMember;
    @BindView(R.id.group_type_name)
    TextView groupTypeName;
    @BindView(R.id.group_desc)
    TextView groupDesc;

    /**
     * Members of the group being built, with the current user moved to index 0 by onCreate. Every
     * result handler changes this list in place before redrawing.
     */
    private ArrayList<UserVo> mUserList;

    /**
     * Default group name, shown as the input hint and used on submit when the field is left blank.
     */
    private String mName;

    /**
     * Group type sent on submit: handleType sets only 0 or 5, but case 3 of onActivityResult
     * copies whatever the type picker returns.
     */
    private int mType;
    /**
     * Org shared by all non-self members when mType is not 0; otherwise 0.
     */
    private long mCurrentOrgId;


    /**
     * The extras written here are read back by key in onCreate ("data", "name") and on submit
     * success ("mail"), so the keys must stay in step.
     */
    public static final void startActivity(Context context, ArrayList<UserVo> memberList, String name, MailShareVO vo) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        IntentWrapper.putExtra(intent, "data", memberList);
        intent.putExtra("name", name);
        intent.putExtra("mail", vo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserList = (ArrayList<UserVo>) IntentWrapper.getExtra(getIntent(), "data");
        // With no members the screen closes at once, before any view is touched.
        if (mUserList == null || mUserList.size() == 0) {
            finish();
            return;
        }
        mName = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(mName)) {
            // Without a passed name, the default is built from a string resource formatted with
            // the current user's name.
            mName = getString(com.belrebex.hwm.R.string.default_group, AccountManager.getInstance().getName());
        }
        groupName.setHint(mName);
        //把自己移到最前面
        UserVo user = null;
        // Removing inside the for-each is only valid because the loop breaks right after, so the
        // iterator is never advanced again.
        for (UserVo u : mUserList) {
            if (u.uid == Long.valueOf(AccountManager.getInstance().getUserId())) {
                user = u;
                mUserList.remove(u);
                break;
            }
        }
        if (user != null) {
            mUserList.add(0, user);
        }
        try {
            // Caps the typed group name at 20 characters; any failure setting the filter is
            // swallowed and the field keeps no cap.
            InputFilter inputFilter = new InputFilter.LengthFilter(20);
            groupName.setFilters(new InputFilter[]{inputFilter});
        } catch (Throwable e) {

        }
        // handleType must run first, because handleMember reads the mType and mCurrentOrgId it
        // sets.
        handleType();
        handleMember();
    }

    /**
     * Rebuilds the avatar row and the member-count, type and description texts from mUserList and
     * mType. It is called again after every change to the list or the type.
     */
    private void handleMember() {
        int count = mUserList.size();
        avatarLayout.removeAllViews();
        groupAllLayout.setText(getString(com.belrebex.hwm.R.string.group_members, String.valueOf(count)));
        int padding = getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.activity_horizontal_margin) * 2;
        int contentWidth = getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.member_avatar_size);
        int margin = getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.group_avatar_margin);
        int screenWidth = getResources().getDisplayMetrics().widthPixels - padding;

        // The number of avatars that fit leaves room for two more slots, which are kept free for
        // the add and delete icons. For example, a width of 1000 with avatar 80 and margin 20
        // gives (1000 - 200) / 100 = 8.
        int num = (screenWidth - (contentWidth + margin) * 2) / (contentWidth + margin);
        // Only the first num members get an avatar. The count label still shows the full size.
        count = count >= num ? num : count;
        LinearLayout.LayoutParams addParams = (LinearLayout.LayoutParams) addNewMember.getLayoutParams();
        addParams.rightMargin = getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.group_avatar_margin);
        // When the row is full, the margin is recomputed from the leftover width. Continuing the
        // example, pad = 1000 - 10*80 - 20 = 180, so each margin becomes 180 / 8 = 22.
        if (count == num) {
            // spread the remaining width evenly between the avatars
            int pad = screenWidth - (count + 2) * contentWidth - margin;
            margin = pad / count;
        }
        for (int i = 0; i < count; i++) {
            View itemView = getAvatarView(String.valueOf(mUserList.get(i).uid), mUserList.get(i).name, margin);
            avatarLayout.addView(itemView);
        }

        if (mType == 0) {
            groupTypeName.setText(getString(com.belrebex.hwm.R.string.group_type_normal));
            Set<Long> orgSet = new HashSet<>();
            // Counts the distinct orgs of the other members that pass isMyOrgId. The current user
            // is skipped so that their own org does not count.
            for (UserVo vo : mUserList) {
                if (vo.uid == Long.valueOf(AccountManager.getInstance().getUserId())) {
                    continue;
                }
                if (AccountManager.getInstance().isMyOrgId(vo.orgId)) {
                    orgSet.add(vo.orgId);
                }
            }
            // The notice is shown only when two or more such orgs are found; otherwise the
            // description is cleared.
            if (orgSet.size() > 1) {
                groupDesc.setText("群成员均来自不同单位，已为你选择普通群");
            } else {
                groupDesc.setText("");
            }
        } else {
            // Any non-zero type is shown with the name of mCurrentOrgId's org.
            String orgName = AccountManager.getInstance().getOrgNameByOid(mCurrentOrgId);
            groupTypeName.setText(getString(com.belrebex.hwm.R.string.group_type_native) + "(" + orgName + ")");
            groupDesc.setText("群成员均来自\"" + orgName + "\"，已为你选择更安全的内部群。内部群仅内部人员可入群，离职人员自动退群");
        }
    }

    /**
     * Chooses type 5 only when every other member has a positive orgId and all of them share one
     * org. For example, other orgs {7, 7} give type 5 with org 7; {7, 9}, any orgId of 0 or less,
     * or no other members give type 0.
     */
    private void handleType() {
        boolean hasWxUser = false;
        Set<Long> timSet = new HashSet<>();
        mCurrentOrgId = 0;
        for (UserVo vo : mUserList) {
            if (vo.uid == Long.valueOf(AccountManager.getInstance().getUserId())) {
                continue;
            }
            if (vo.orgId <= 0) {
                hasWxUser = true;
                // A single member with no positive org forces type 0, so the scan can stop there.
                break;
            } else {
                timSet.add(vo.orgId);
            }
        }
        if (!hasWxUser && mUserList.size() != 0
                && timSet.size() <= 1 && timSet.size() != 0) {
            mType = 5;
            // The set holds exactly one element here, so this loop just reads it.
            for (long orgId : timSet) {
                mCurrentOrgId = orgId;
            }
        } else {
            mType = 0;
        }
    }

    /**
     * Inflates a new avatar cell for one member, with the given right margin and horizontal
     * centering. Each call returns a separate view for the caller to add.
     */
    protected View getAvatarView(String uid, String name, int margin) {

        View view = View.inflate(this, com.belrebex.hwm.R.layout.avatar_item, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = margin;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(params);
        AvatarImageView avatarImageView = (AvatarImageView) view.findViewById(com.belrebex.hwm.R.id.user_avatar);
        avatarImageView.setAvatar(name, uid);
        TextView nameView = (TextView) view.findViewById(com.belrebex.hwm.R.id.user_name);
        nameView.setText(name);
        return view;
    }

    @OnClick({R.id.avatar_layout, R.id.add_new_member, R.id.delete_member, R.id.group_all_layout, R.id.submit, com.belrebex.hwm.R.id.back
            , R.id.group_type_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_type_layout:
                // The trailing 3 matches case 3 in onActivityResult, which takes the chosen type
                // and org.
                CreateGroupTypeActivity.startActivity(this, mUserList, mType, mCurrentOrgId, 3);
                break;
            case com.belrebex.hwm.R.id.back:
                onBackPressed();
                break;
            case R.id.avatar_layout:
            case R.id.group_all_layout:
            case R.id.delete_member:

                // Only the other members are offered for removal, so the current user cannot
                // delete themselves. The trailing 2 matches case 2 in onActivityResult.
                List<PinyinMemberAble> newList = new ArrayList<>();
                for (UserVo vo : mUserList) {
                    if (!AccountManager.getInstance().getUserId().equals(vo.getUid())) {
                        newList.add(vo);
                    }
                }
                CommonSearchActivity.startActivity(this, newList, null, 2);
                break;
            case R.id.add_new_member:
                // The trailing 1 matches case 1 in onActivityResult, which appends the picked
                // users.
                SelectPersonActivity.startChatAddActivityForResult(this, 19, 2, 1393, mUserList, 1);
                break;
            case R.id.submit:
                final String name1 = groupName.getText().toString().trim();
                // A blank or whitespace-only entry falls back to the default name shown as the
                // hint.
                final String finalName = TextUtils.isEmpty(name1) ? mName : name1;
                showProgressDialog();
                // Every member, including the current user, is sent to createConversation.
                List<IUserVo> idList = new ArrayList<>();
                for (UserVo vo : mUserList) {
                    idList.add(vo);
                }
                ServiceManager.getInstance().getConversationManager().createConversation(idList, finalName, mType, mCurrentOrgId, new DefaultCallback<String>(CreateGroupActivity.this) {
                    @Override
                    protected void onDataSuccess(String data) {
                        CreateGroupActivity.this.hideProgressDialog();
                        // The string returned on success is passed on as the chat's id, along with
                        // the final name and the mail extra that was given to startActivity.
                        ChatDetailActivity.startMailActivity(CreateGroupActivity.this, data, finalName, 2, (MailShareVO) getIntent().getParcelableExtra("mail"));
                        CreateGroupActivity.this.finish();
                    }

                    @Override
                    public void onException(int errorCode, String error) {
                        super.onException(errorCode, error);
                        // On failure the screen stays open with its state unchanged, so the user
                        // can submit again.
                        CreateGroupActivity.this.hideProgressDialog();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results leave the list and type untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<PinyinMemberAble> selectList;
        switch (requestCode) {
            case 1:
                selectList = (List<PinyinMemberAble>) IntentWrapper.getExtra(intent, "userList");
                if (selectList != null) {
                    // New members are appended after the existing ones, so the current user stays
                    // first. The type is then worked out again for the larger list.
                    mUserList.addAll((List) selectList);
                    handleType();
                    handleMember();
                }
                break;
            case 2:
                selectList = (List<PinyinMemberAble>) IntentWrapper.getExtra(intent, "selectList");
                if (selectList != null) {
                    // A removal that would leave one member or none is ignored as a whole. For
                    // example, with 3 members, removing 2 leaves 1, so nothing is removed.
                    if (mUserList.size() - selectList.size() <= 1) {
                        return;
                    }
                    for (PinyinMemberAble vo1 : selectList) {
                        mUserList.remove(vo1);
                    }
                    handleType();
                    handleMember();
                }
                break;
            case 3:
                // The picked type and org replace the computed ones, and handleType is not rerun,
                // so the user's choice holds until the member list next changes.
                mType = intent.getIntExtra("type", 0);
                mCurrentOrgId = intent.getLongExtra("orgId", 0);

                handleMember();
                break;
            default:
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, and nothing is created.
        finish();
    }

    @Override
    public int provideLayout() {
        return R.layout.create_group;
    }
}
