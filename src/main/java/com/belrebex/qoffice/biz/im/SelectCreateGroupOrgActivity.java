/*
 * Lets the user pick one organization for a group chat, then returns that organization's id with
 * RESULT_OK. Which startActivity overload launched it decides the mode: a member list for a group
 * still being created, or the id of an existing group. In the first mode, members outside the
 * picked organization are found in memory and through the contact database on a background thread,
 * then dropped from the passed list. In the second, the server reports who would be removed and is
 * then asked to change the group's type. Both modes show a confirmation dialog listing those to be
 * removed before anything changes.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.SelectCreateGroupOrgAdapter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectCreateGroupOrgActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    /**
     * Organizations shown in the list; a clicked position indexes straight into this list.
     */
    private List<OrganizationVo> mOrgList;
    /**
     * Members of a group being created. This is non-null only when the first launcher is used, and
     * the null check in onItemClick selects the mode.
     */
    private List<UserVo> mUserList;
    private SelectCreateGroupOrgAdapter mAdapter;
    /**
     * Existing group id. It reads as 0 when the extra is missing, as in create mode.
     */
    private long mGroupId;
    /**
     * Copy of the passed members, so the filtering reads a stable list while mUserList is later
     * cleared and refilled.
     */
    private List<UserVo> mAllList = new ArrayList<>();

    @BindView(R.id.select_list)
    ListView selectList;

    /**
     * Create-mode launcher: passes organizations and the draft member list but no group id.
     */
    public static void startActivity(Activity activity, List<OrganizationVo> orgList, List<UserVo> user, int requestCode) {
        Intent intent = new Intent(activity, SelectCreateGroupOrgActivity.class);
        IntentWrapper.putExtra(intent,"data",orgList);
        IntentWrapper.putExtra(intent,"user",user);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Existing-group launcher: passes organizations and the group id. It sets no "user" extra, so
     * mUserList stays null.
     */
    public static void startActivity(Activity activity, List<OrganizationVo> orgList, long groupId, int requestCode) {
        Intent intent = new Intent(activity, SelectCreateGroupOrgActivity.class);
        IntentWrapper.putExtra(intent,"data",orgList);
        intent.putExtra("groupId",groupId);
        activity.startActivityForResult(intent,requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mOrgList = (List<OrganizationVo>) IntentWrapper.getExtra(getIntent(),"data");
        mUserList = (List<UserVo>) IntentWrapper.getExtra(getIntent(),"user");
        mGroupId = getIntent().getLongExtra("groupId",0L);
        if (mUserList != null) {
            mAllList.addAll(mUserList);
        }
        mAdapter = new SelectCreateGroupOrgAdapter(this,mOrgList);
        selectList.setAdapter(mAdapter);
        selectList.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the organization list so the get below cannot throw.
        if (position < 0 || position >= mOrgList.size()) {
            return;
        }
        final long orgId = mOrgList.get(position).id;
        if (mUserList != null) {
            final List<Long> deleteList = new ArrayList<>();
            final Set<Long> set = new HashSet<>();
            // First split in memory: the current user and members whose orgId already matches go
            // into set, and the rest go to deleteList for a database check. Example: self in org
            // 2, B in org 7 and C in org 3, with org 7 picked, give set {self, B} and deleteList
            // [C].
            for (UserVo userVo : mAllList) {
                if(userVo.uid == Long.valueOf(AccountManager.getInstance().getUserId())){
                    set.add(userVo.uid);
                }else if (userVo.orgId != orgId){
                    deleteList.add(userVo.uid);
                } else {
                    set.add(userVo.uid);
                }
            }
            showProgressDialog();
            // The contact lookup runs off the main thread, and the progress dialog stays up until
            // the result is posted back.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // Looks up the undecided uids for the picked org. Any returned record whose
                    // orgId matches moves that uid into set, so C above is kept only if the
                    // database reports it under org 7.
                    List<UserVo> userList = DatabaseManager.getInstance().getContactManager().getUserListByUids(deleteList, orgId);
                    if (userList != null && userList.size() > 0) {
                        for (UserVo userVo : userList) {
                            if (userVo.orgId == orgId) {
                                set.add(userVo.uid);
                            }
                        }
                    }
                    final List<UserVo> delList = new ArrayList<UserVo>();
                    final List<UserVo> addList = new ArrayList<UserVo>();
                    // Partitions the copy by set membership: delList feeds the dialog and addList
                    // becomes the new member list.
                    for (UserVo userVo : mAllList) {
                        if (!set.contains(userVo.uid)) {
                            delList.add(userVo);
                        } else {
                            addList.add(userVo);
                        }
                    }

                    // The dialog and the list update run on the main thread, so the result is
                    // posted there.
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            // With nobody to remove, the result is returned at once. Otherwise
                            // mUserList is replaced only inside the confirm callback.
                            if (delList.size() > 0) {
                                showRemoveDialog(delList, new CommonDialog.onConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        mUserList.clear();
                                        mUserList.addAll(addList);
                                        complete(orgId);
                                    }
                                });
                            } else {
                                mUserList.clear();
                                mUserList.addAll(addList);
                                complete(orgId);
                            }
                        }
                    });

                }
            });

        } else {
            showProgressDialog();
            // Existing-group mode asks the server which members fall outside the picked org. The
            // subscription is added to mCompositeSubscription.
            mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().checkGroupMember(mGroupId,orgId)
                    .compose(TransformUtils.schedule())
                    .subscribeWith(new DisposableObserver<List<GroupUser>>() {
                        @Override
                        public void onNext(List<GroupUser> users) {
                            hideProgressDialog();
                            if (users != null && users.size() > 0) {
                                // Each GroupUser becomes a UserVo carrying only uid and name,
                                // which is all the dialog's avatars and labels read.
                                List<UserVo> userList = new ArrayList<>();
                                for (GroupUser groupUser : users) {
                                    UserVo userVo = new UserVo();
                                    userVo.uid = Long.valueOf(groupUser.getUserId());
                                    userVo.name = groupUser.getUserName();
                                    userList.add(userVo);
                                }
                                showRemoveDialog(userList, new CommonDialog.onConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        changeType(orgId, users);
                                    }
                                });
                            } else {
                                // A null or empty reply skips the dialog. changeType accepts null
                                // users and then sends an empty uid list.
                                changeType(orgId, users);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            // The error is turned into a message and shown as a toast, and the
                            // screen stays open so another org can be picked.
                            ErrorCodeUtil.handleCommon(e, (integer, s) -> {
                                showToast(s);
                            });
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }


    }

    /**
     * Builds a non-cancelable dialog whose message includes the full count to remove, plus a strip
     * of avatars. Tapping the strip opens SelectAllMemberActivity with the whole list, and the
     * listener runs only on confirm.
     */
    final void showRemoveDialog(final List<UserVo> userList, CommonDialog.onConfirmListener listener) {
        final int size = userList.size();
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("升级为内部群", "升级为内部群，将移除群内不属于所选单位的" + size + "人");
        View view = View.inflate(this, com.belrebex.uban.R.layout.remove_person, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectAllMemberActivity.startActivity(SelectCreateGroupOrgActivity.this,userList);
            }
        });
        LinearLayout layout = view.findViewById(R.id.layout);

        // show at most the first seven members
        for (int i = 0; i < size; i++) {
            UserVo vo = userList.get(i);
            View v = View.inflate(this, com.belrebex.uban.R.layout.remove_avatar_item, null);
            AvatarImageView imageView = v.findViewById(R.id.user_avatar);
            TextView textView = v.findViewById(R.id.user_name);
            imageView.setAvatar(vo.getName(), vo.getUid());
            textView.setText(vo.getName());
            layout.addView(v);
            // The break check comes after addView, so indices 0 through 6 are added. A list of ten
            // shows seven avatars while the message still says ten.
            if (i>=6) {
                break;
            }
        }

        dialog.setView(view, 0);
        dialog.setCancelable(false);
        dialog.setConfirmText("确定移除");
        dialog.setConfirmListener(listener);

        dialog.show();
    }

    /**
     * Shared exit for both modes: hands the picked org back under the "orgId" extra and closes the
     * screen.
     */
    final void complete(long orgId) {
        Intent intent = new Intent();
        intent.putExtra("orgId", orgId);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Collects the uids of the users to remove and sends them with the group id and org to
     * changeGroupType. The result is returned only after the call completes, so on failure this
     * screen stays open with a toast.
     */
    final void changeType(final long orgId, List<GroupUser> users) {
        ArrayList<String> list = new ArrayList<>();
        if (users != null && users.size() > 0) {
            for (GroupUser groupUser : users) {
                list.add(groupUser.getUserId());
            }
        }
        showProgressDialog();
        mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().changeGroupType(mGroupId, 5, orgId, list)
                .compose(TransformUtils.completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        complete(orgId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(e, (integer, s) -> {
                            showToast(s);
                        });
                    }
                }));
    }

    @Override
    public int provideLayout() {
        // selectList is a required binding used in onCreate, so this layout must contain
        // R.id.select_list.
        return com.belrebex.uban.R.layout.activity_select_create_org;
    }
}
