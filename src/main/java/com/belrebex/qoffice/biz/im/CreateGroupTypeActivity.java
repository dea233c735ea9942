/*
 * Lets the user choose whether a group chat is a normal group (type 0) or an internal group tied
 * to one organization (type 5). It works in two modes. When started with a member list for a
 * result, the choice goes back to the caller through complete() as the "type" and "orgId" extras.
 * When started with a group id, the choice is applied to the existing group through the
 * conversation manager and the screen just closes. onCreate fills mOrgList with the candidate
 * organizations. The click handler uses that list to either take the single organization directly
 * or open SelectCreateGroupOrgActivity, whose answer returns in onActivityResult.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CreateGroupTypeActivity extends SwipeBackActivity {

    @BindView(R.id.normal_group_duigou)
    FontIcon normalGroupDuigou;
    @BindView(R.id.native_group_duigou)
    FontIcon nativeGroupDuigou;
    @BindView(R.id.org_name)
    TextView orgName;

    /**
     * Currently chosen group type, 0 or 5. Tapping the option that is already chosen only closes
     * the screen.
     */
    private int mType;
    /**
     * Zero unless started through the group-id overload. Only the edit-mode server calls use it.
     */
    private long mGroupId;

    /**
     * Organization the internal group is bound to. A positive value lets the internal option
     * return at once, without checking members or asking for an organization.
     */
    private long currentOrgId;
    List<OrganizationVo> mOrgList = new ArrayList<>();
    /**
     * Non-null only in the member-list launch. Throughout the click handling, null selects the
     * edit-mode branches.
     */
    private ArrayList<UserVo> mUserList;

    /**
     * Create-mode launch. The caller receives the choice under requestCode and reads "type" and
     * "orgId" from the result intent.
     */
    public static final void startActivity(Activity context, ArrayList<UserVo> data, int type, long orgId, int
            requestCode) {
        Intent intent = new Intent(context, CreateGroupTypeActivity.class);
        IntentWrapper.putExtra(intent, "data", data);
        intent.putExtra("type", type);
        intent.putExtra("orgId", orgId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit-mode launch for an existing group. It is started without a request code, so nothing set
     * by complete() reaches this caller.
     */
    public static final void startActivity(Activity context, long groupId, int type, long orgId) {
        Intent intent = new Intent(context, CreateGroupTypeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();

        mUserList = (ArrayList<UserVo>) IntentWrapper.getExtra(getIntent(), "data");
        mType = getIntent().getIntExtra("type", 0);
        currentOrgId = getIntent().getLongExtra("orgId", 0);

        mGroupId = getIntent().getLongExtra("groupId", 0);

        if (mUserList != null) {
            // A TreeSet both removes duplicate organization ids and sorts them ascending; for
            // example, other members in orgs 7, 3 and 7 give [3, 7].
            TreeSet<Long> orgList = new TreeSet<>();
            for (UserVo user : mUserList) {
                // The current user is skipped, so only the other members decide which
                // organizations qualify.
                if (AccountManager.getInstance().getUserId().equals(String.valueOf(user.uid))) {
                    continue;
                }
                if (AccountManager.getInstance().isMyOrgId(user.orgId)) {
                    orgList.add(user.orgId);
                }

            }

            // No other member shares one of the current user's organizations, so the screen closes
            // before any view state is set.
            if (orgList.size() == 0) {
                finish();
                return;
            }

            for (long id : orgList) {
                // Ids without an organization record are dropped, so mOrgList can still end up
                // empty; the check below catches that.
                OrganizationVo organizationVo = AccountManager.getInstance().getOrganization(id);
                if (organizationVo != null) {
                    mOrgList.add(organizationVo);
                }
            }
        } else {
            // Edit mode offers every organization of the current user.
            mOrgList.addAll(AccountManager.getInstance().getMyOrg());
        }

        if (mOrgList.size() == 0) {
            finish();
            return;
        }

        initType(mType);
        // A preset organization wins for the label. Otherwise a name is shown only when there is
        // exactly one candidate.
        if (currentOrgId > 0) {
            String orgNameS = AccountManager.getInstance().getOrgNameByOid(currentOrgId);
            orgName.setText(orgNameS);
        } else if (mOrgList.size() == 1) {
            orgName.setText(mOrgList.get(0).name);
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.create_group_type;
    }

    // type 5 is the internal (organization-only) group, anything else the normal group
    private void initType(int type) {
        if (type == 5) {
            normalGroupDuigou.setVisibility(View.INVISIBLE);
            nativeGroupDuigou.setVisibility(View.VISIBLE);
        } else {
            normalGroupDuigou.setVisibility(View.VISIBLE);
            nativeGroupDuigou.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.normal_group, R.id.native_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.normal_group:
                // Already a normal group, so there is nothing to change.
                if (mType == 0) {
                    finish();
                } else {
                    // Edit mode converts the existing group back to normal on the server, passing
                    // organization 0 and no members to remove. The screen closes only after
                    // success; on error a toast is shown and the screen stays open for another
                    // try.
                    if (mUserList == null) {
                        showProgressDialog();
                        mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().changeGroupType(mGroupId,
                                0, 0, new ArrayList<>())
                                .compose(TransformUtils.completablesSchedule())
                                .subscribeWith(new DisposableCompletableObserver() {
                                    @Override
                                    public void onComplete() {
                                        hideProgressDialog();
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        hideProgressDialog();
                                        ErrorCodeUtil.handleCommon(e, (code, msg) ->
                                                showToast(msg));
                                    }
                                })
                        );

                    } else {
                        // Create mode just reports type 0 to the caller; currentOrgId is returned
                        // as it stands.
                        mType = 0;
                        complete();
                    }
                }
                break;
            case R.id.native_group:
                if (mType == 5) {
                    finish();
                } else {
                    // An organization is already fixed, so no member check is done here and type 5
                    // is reported straight away.
                    if (currentOrgId > 0) {
                        mType = 5;
                        complete();
                    } else {
                        if (mUserList != null) {
                            // With one candidate organization it is used without asking. Several
                            // candidates open SelectCreateGroupOrgActivity with request code 1
                            // instead.
                            if (mOrgList.size() == 1) {
                                final long orgId = mOrgList.get(0).id;

                                final List<Long> deleteList = new ArrayList<>();
                                final Set<Long> set = new HashSet<>();

                                // Members are split into kept uids (the current user, and members
                                // whose orgId matches) and uids to re-check. Example with current
                                // user 1, orgId 10 and members 1 (org 10), 2 (org 10), 3 (org 20):
                                // set is {1, 2} and deleteList is [3].
                                for (UserVo user : mUserList) {
                                    if (user.uid == Long.valueOf(AccountManager.getInstance().getUserId())) {
                                        set.add(user.uid);
                                        continue;
                                    }
                                    if (user.orgId == orgId) {
                                        set.add(user.uid);
                                    } else {
                                        deleteList.add(user.uid);
                                    }
                                }

                                showProgressDialog();

                                // The contact database lookup runs off the main thread. set is
                                // filled before the task starts. The results return to the main
                                // thread through Handlers.postMain before the dialog or mUserList
                                // is touched.
                                AsyncTask.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<UserVo> otherId = DatabaseManager.getInstance().getContactManager()
                                                .getUserListByUids(deleteList, orgId);

                                        // A re-checked member is kept when the stored record
                                        // returned for this organization carries the same orgId.
                                        // Continuing the example, if user 3 comes back with org
                                        // 10, set becomes {1, 2, 3} and nobody is removed.
                                        if (otherId != null && otherId.size() > 0) {
                                            for (UserVo userVo : otherId) {
                                                if (userVo.orgId == orgId) {
                                                    set.add(userVo.uid);
                                                }
                                            }
                                        }

                                        // mUserList is partitioned by membership in set, keeping
                                        // its order, into members to drop and members to keep.
                                        final List<UserVo> delList = new ArrayList<>();
                                        final List<UserVo> addList = new ArrayList<>();
                                        for (UserVo user : mUserList) {
                                            if (!set.contains(user.uid)) {
                                                delList.add(user);
                                            } else {
                                                addList.add(user);
                                            }
                                        }

                                        Handlers.postMain(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideProgressDialog();

                                                // The removal dialog appears only when someone would
                                                // be dropped. Both paths replace mUserList's
                                                // contents with the kept members, then report type 5
                                                // with the single organization.
                                                if (delList.size() > 0) {
                                                    showRemoveDialog(delList, new CommonDialog.onConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            mUserList.clear();
                                                            mUserList.addAll(addList);
                                                            mType = 5;
                                                            currentOrgId = orgId;
                                                            complete();
                                                        }
                                                    });
                                                } else {
                                                    mUserList.clear();
                                                    mUserList.addAll(addList);
                                                    mType = 5;
                                                    currentOrgId = orgId;
                                                    complete();
                                                }
                                            }
                                        });
                                    }
                                });

                            } else {
                                SelectCreateGroupOrgActivity.startActivity(CreateGroupTypeActivity.this, mOrgList,
                                        mUserList, 1);

                            }
                        } else {
                            // Edit mode asks the server, through checkGroupMember, about the
                            // group's members for the chosen organization. Any returned users are
                            // shown as the ones to be removed, and their ids go to changeType once
                            // the user confirms.
                            if (mOrgList.size() == 1) {
                                final long code = mOrgList.get(0).id;
                                showProgressDialog();
                                mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager()
                                        .checkGroupMember(mGroupId, code)
                                        .compose(TransformUtils.schedule())
                                        .subscribeWith(new DisposableObserver<List<GroupUser>>() {
                                            @Override
                                            public void onNext(List<GroupUser> list) {
                                                hideProgressDialog();

                                                if (list != null && list.size() > 0) {
                                                    List<UserVo> userList = new ArrayList<>();
                                                    for (GroupUser user : list) {
                                                        // GroupUser carries a string user id, which is
                                                        // parsed into a numeric uid here. Only uid and name
                                                        // are filled, for the avatars and names in the
                                                        // dialog.
                                                        UserVo userVo = new UserVo();
                                                        userVo.uid = Long.valueOf(user.getUserId());
                                                        userVo.name = user.getUserName();
                                                        userList.add(userVo);
                                                    }
                                                    showRemoveDialog(userList, new CommonDialog.onConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            changeType(code, list);
                                                        }
                                                    });
                                                } else {
                                                    changeType(code, list);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                hideProgressDialog();
                                                ErrorCodeUtil.handleCommon(e, (code, msg) ->
                                                        showToast(msg));
                                            }

                                            // All the work happens in onNext, so completion needs
                                            // no handling.
                                            @Override
                                            public void onComplete() {

                                            }
                                        })
                                );

                            } else {
                                // Several organizations in edit mode: the picker gets the group id
                                // instead of a member list and also answers under request code 1.
                                SelectCreateGroupOrgActivity.startActivity(CreateGroupTypeActivity.this, mOrgList,
                                        mGroupId, 1);

                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the organization picker in both modes. The result is reported as an
        // internal group bound to the returned orgId, which defaults to 0 if the extra is absent.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mType = 5;
            currentOrgId = data.getLongExtra("orgId", 0);

            complete();

        }
    }

    /**
     * Sends the chosen type and organization back and closes the screen. The result reaches a
     * caller only when this screen was started for a result, which is the create-mode launch.
     */
    private void complete() {
        Intent retIntent = new Intent();
        retIntent.putExtra("type", mType);
        retIntent.putExtra("orgId", currentOrgId);
        setResult(RESULT_OK, retIntent);
        finish();
    }

    /**
     * Builds the confirm dialog for members about to be removed. The count in the message is the
     * full list size, and tapping the preview area opens SelectAllMemberActivity with every
     * member.
     */
    final void showRemoveDialog(final List<UserVo> finalUserList, final CommonDialog.onConfirmListener onConfirmListener) {
        int size = finalUserList.size();

        CommonDialog confirmDialog = new CommonDialog(CreateGroupTypeActivity.this);
        confirmDialog.setTitle("升级为内部群", "升级为内部群，将移除群内不属于所选单位的" + size + "人");
        View view1 = View.inflate(CreateGroupTypeActivity.this, R.layout.remove_person,
                null);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAllMemberActivity.startActivity(CreateGroupTypeActivity.this, finalUserList);

            }
        });
        LinearLayout layout = view1.findViewById(R.id.layout);

        // only a short preview of the removed members is shown; the full list opens on click
        for (int i = 0; i < size; i++) {
            UserVo user = finalUserList.get(i);
            View userView = View.inflate(CreateGroupTypeActivity.this, R.layout.remove_avatar_item, null);
            AvatarImageView avatar = userView.findViewById(R.id.user_avatar);
            TextView name = userView.findViewById(R.id.user_name);
            avatar.setAvatar(user.getName(), user.getUid());
            name.setText(user.getName());
            layout.addView(userView);
            // The break runs after the avatar is added, so indices 0 to 6 are shown: a list of 10
            // members previews 7.
            if (i >= 6) {
                break;
            }
        }
        confirmDialog.setView(view1, 0);
        confirmDialog.setCancelable(false);

        confirmDialog.setConfirmText("确定移除");
        confirmDialog.setConfirmListener(onConfirmListener);
        confirmDialog.show();
    }

    /**
     * Converts the existing group to type 5 for orgId on the server and sends the string ids of
     * the users in list as removals; a null or empty list sends none. Success closes the screen
     * without setting a result. Failure shows a toast and leaves the screen open.
     */
    final void changeType(long orgId, List<GroupUser> list) {
        ArrayList<String> deleteUser = new ArrayList();

        if (list != null && list.size() > 0) {
            for (GroupUser user : list) {
                deleteUser.add(user.getUserId());
            }
        }

        showProgressDialog();

        mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().changeGroupType(mGroupId, 5,
                orgId, deleteUser)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(e, (code, msg) ->
                                showToast(msg));
                    }
                })
        );

    }
}
