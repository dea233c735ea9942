/*
 * Shows and edits the administrators of a cloud-disk directory and returns the final list to the
 * caller. start() passes orgId, dirId, canEdit and the current users. The activity keeps allUsers
 * as the full list and users as the displayed list, and UserAdapter reads users by reference. In
 * edit mode system admins are hidden, checked rows collect their uids in selectUidSet, and a
 * confirmed delete goes through delOrgDirAdmin; the add header opens a person picker whose result
 * goes through addOrgDirAdmin. With dirId -1 both paths change only the local lists; otherwise
 * they call the CloudDiskManager first.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditDiskAdminActivity extends SwipeBackActivity {
    /**
     * Request code for the person picker; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_SELECT_ADD = 994;
    public static final int REQUEST_MEMBER_CODE = 996;
    /**
     * Request code used by start(), so the caller's onActivityResult receives the list set in
     * finish().
     */
    public static final int EDIT_MEMBER = 997;
    /**
     * Values of ShareGroupUserVo.type. System admins (0) get a label and are hidden in edit mode,
     * while admins (1) are the entries added and removed here.
     */
    public static final int TYPE_SYSTEM_ADMIN = 0;
    public static final int TYPE_ADMIN = 1;
    @BindView(com.belrebex.uban.R.id.top_bar_layout)
    TitleTopBar titleTopBar;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(com.belrebex.uban.R.id.del_btn)
    TextView delBtn;
    @BindView(R.id.add_btn)
    TextView addBtn;
    UserAdapter adapter;
    private CommonDialog mDialog;
    private long uid;
    private long orgId;
    private long dirId;
    /**
     * Passed to the person picker as selectCount when the add header is tapped.
     */
    private int selectCount = 10;
    private boolean canEdit = false;
    /**
     * Displayed list. The adapter holds this same object, so after onCreate it is only changed in
     * place (removeAll, clear, addAll) and never reassigned.
     */
    ArrayList<ShareGroupUserVo> users = new ArrayList<>();
    /**
     * Full admin list, kept intact through edit mode; setEdit(false) rebuilds users from it, and
     * finish() returns it.
     */
    ArrayList<ShareGroupUserVo> allUsers = new ArrayList<>();
    private CloudDiskManager manager;
    private static final int ADAPTER_TYPE_NORMAL = 0;
    private static final int ADAPTER_TYPE_ADD = 1;
    /**
     * ADAPTER_TYPE_ADD gives the list a header row for adding people; set once in onCreate from
     * canEdit.
     */
    int adapterType = ADAPTER_TYPE_NORMAL;
    /**
     * Uids of the rows checked in edit mode; cleared on every mode change and read by delUser.
     */
    public Set<String> selectUidSet = new HashSet<>();

    /**
     * Opens the editor with startActivityForResult under EDIT_MEMBER; users travels as a
     * Serializable extra and is read back in onCreate.
     */
    public static void start(Activity activity, long orgId, long dirId, boolean canEdit, ArrayList<ShareGroupUserVo> users) {
        Intent intent = new Intent(activity, EditDiskAdminActivity.class);

        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("users", users);
        intent.putExtra("canEdit", canEdit);
        activity.startActivityForResult(intent, EDIT_MEMBER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_member_list);
        ButterKnife.bind(this);
        // Long.valueOf requires the account's user id to be a numeric string; otherwise it throws
        // NumberFormatException.
        uid = Long.valueOf(AccountManager.getInstance().getUserId());
        manager = new CloudDiskManagerImpl();
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        // A dirId of -1, which is also the default when the extra is missing, makes add and delete
        // change only the local lists, with no server call.
        dirId = getIntent().getLongExtra("dirId", -1);
        users = (ArrayList<ShareGroupUserVo>) getIntent().getSerializableExtra("users");
        if (users == null) {
            users = new ArrayList<>();
        }
        // allUsers starts with the same object references as users, so later removeAll calls on
        // both lists remove the same entries.
        allUsers.addAll(users);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Editors get the header row, plus an add button that shows only when allUsers has
        // entries; viewers never see the add button.
        if (canEdit) {
            adapterType = ADAPTER_TYPE_ADD;
            updateManagerBtn();
        } else {
            adapterType = ADAPTER_TYPE_NORMAL;
            addBtn.setVisibility(View.GONE);
        }
        // The adapter keeps the users list itself, so every in-place change to users appears after
        // a notify call.
        adapter = new UserAdapter(this, users, adapterType);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.add_btn)
    public void onViewClicked() {
        setEdit(true);
    }

    /**
     * Shows selected/total and disables the button at zero. In edit mode users lacks system
     * admins: for example, 5 entries with 1 system admin and 2 checked give 删除(2/4).
     */
    public void setDelBtnText(int size) {
        delBtn.setEnabled(size != 0);
        delBtn.setText("删除(" + size + "/" + users.size() + ")");
    }

    @OnClick(R.id.del_btn)
    public void onDelClicked() {
        showDelDialog();
    }

    /**
     * Maps each displayed entry by uid, then turns the selected uids into entries. Uids no longer
     * in users are skipped, and nothing is deleted when either collection is empty.
     */
    private void delUser() {
        if (CollectionsUtil.isNotEmpty(users) && CollectionsUtil.isNotEmpty(selectUidSet)) {
            Map<String, ShareGroupUserVo> map = new HashMap<>();
            ArrayList<ShareGroupUserVo> removeList = new ArrayList<>();
            for (ShareGroupUserVo tmp : users) {
                map.put(tmp.uid, tmp);
            }
            for (String id : selectUidSet) {
                if (map.get(id) != null) {
                    removeList.add(map.get(id));
                }
            }
            delOrgDirAdmin(removeList);
        }
        // Edit mode always ends here, so users is rebuilt from allUsers right away. While a server
        // call is pending, the removed entries stay visible until onComplete takes them out of
        // both lists.
        setEdit(false);
    }

    @OnClick(R.id.back_layout)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Switches between browse and edit mode: it clears the selection, narrows or rebuilds users,
     * swaps the add and delete buttons, and tells the adapter the new mode.
     */
    private void setEdit(boolean isEdit) {
        selectUidSet.clear();
        if (isEdit) {
            List<ShareGroupUserVo> userInfoVos = new ArrayList<>();
            for (ShareGroupUserVo tmp : users) {
                if (tmp.type == TYPE_SYSTEM_ADMIN) {
                    userInfoVos.add(tmp);
                }
            }
            // System admins are collected first and removed afterwards, because removing inside
            // the for-each loop can throw ConcurrentModificationException.
            users.removeAll(userInfoVos);
            setDelBtnText(0);
            addBtn.setVisibility(View.GONE);
            delBtn.setVisibility(View.VISIBLE);
        } else {
            // Leaving edit mode undoes the narrowing by refilling users from allUsers in place.
            users.clear();
            users.addAll(allUsers);
            addBtn.setVisibility(View.VISIBLE);
            delBtn.setVisibility(View.GONE);
        }
        adapter.setEdit(isEdit);
        if (adapter != null) {
            // Refreshes the adapter's map from the entries of users whose type is not TYPE_ADMIN.
            adapter.update(getUNSelectMember());
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; otherwise the activity finishes and returns
        // allUsers.
        if (adapter.isEdit()) {
            setEdit(false);
        } else {
            super.onBackPressed();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<ShareGroupUserVo> addUsers = new ArrayList<>();
            // Each picked person becomes a new TYPE_ADMIN entry with the picker's uid and name. An
            // empty or missing list still reaches addOrgDirAdmin, with no entries.
            if (requestCode == REQUEST_SELECT_ADD) {
                ArrayList<UserVo> userList = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                ArrayList<String> uids = new ArrayList<>();
                ArrayList<ShareGroupUserVo> shareGroupUserVos = new ArrayList<>();

                if (CollectionsUtil.isNotEmpty(userList)) {
                    for (UserVo tmp : userList) {
                        uids.add(String.valueOf(tmp.getUid()));
                        ShareGroupUserVo vo = new ShareGroupUserVo();
                        vo.setType(TYPE_ADMIN);
                        vo.setUid(tmp.getUid());
                        vo.setName(tmp.getName());
                        shareGroupUserVos.add(vo);
                    }
                }
                addOrgDirAdmin(shareGroupUserVos);
            }
        }
    }

    /**
     * Adds the picked people as admins, locally when dirId is -1 and otherwise after the server
     * accepts them, then refreshes the list and the add button.
     */
    private void addOrgDirAdmin(ArrayList<ShareGroupUserVo> shareGroupUserVos) {
        if (dirId == -1) {
            users.addAll(shareGroupUserVos);
            allUsers.addAll(shareGroupUserVos);
            adapter.notifyDataSetChanged();
            updateManagerBtn();
        } else {
            showProgressDialog();
            ArrayList<String> uids = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(shareGroupUserVos)) {
                for (ShareGroupUserVo tmp : shareGroupUserVos) {
                    // Only non-system-admin uids are sent. The entries from onActivityResult are
                    // all TYPE_ADMIN, so each of them is sent.
                    if (tmp.type != TYPE_SYSTEM_ADMIN) {
                        uids.add(String.valueOf(tmp.uid));
                    }
                }
            }
            mCompositeSubscription.add(manager.addOrgDirAdmin(orgId,
                    dirId, uids)
                    .compose(TransformUtils.completablesSchedule())
                    .subscribeWith(new DisposableCompletableObserver() {
                        // The local lists change only after the server reports success, so both
                        // stay in step with the server.
                        @Override
                        public void onComplete() {
                            hideProgressDialog();
                            //更新本地缓存
                            users.addAll(shareGroupUserVos);
                            allUsers.addAll(shareGroupUserVos);
                            adapter.notifyDataSetChanged();
                            updateManagerBtn();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ErrorCodeUtil.handleCloudDisk(e, (errorCode, errorMsg) -> toast(errorMsg));
                        }
                    }));
        }

    }

    /**
     * Removes the given entries, locally when dirId is -1 and otherwise only after the server call
     * succeeds; system admins are left out of the uids sent.
     */
    private void delOrgDirAdmin(ArrayList<ShareGroupUserVo> removeList) {
        if (dirId == -1) {
            users.removeAll(removeList);
            allUsers.removeAll(removeList);
            adapter.notifyDataSetChanged();
        } else {
            showProgressDialog();
            ArrayList<String> uids = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(removeList)) {
                for (ShareGroupUserVo tmp : removeList) {
                    if (tmp.type != TYPE_SYSTEM_ADMIN) {
                        uids.add(String.valueOf(tmp.uid));
                    }
                }
            }
            mCompositeSubscription.add(manager.delOrgDirAdmin(orgId, dirId, uids)
                    .compose(TransformUtils.completablesSchedule())
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            hideProgressDialog();
                            //更新本地缓存
                            List<String> ids = new ArrayList<>();
                            if (CollectionsUtil.isNotEmpty(removeList)) {
                                for (ShareGroupUserVo tmp : removeList) {
                                    ids.add(String.valueOf(tmp.uid));
                                }
                            }
                            users.removeAll(removeList);
                            allUsers.removeAll(removeList);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ErrorCodeUtil.handleCloudDisk(e, (errorCode, errorMsg) -> toast(errorMsg));
                        }
                    }));
        }
    }


    /**
     * Shows the add button only when allUsers is non-empty; it is called on start and after adds,
     * but not after deletes.
     */
    final void updateManagerBtn() {
        addBtn.setVisibility(CollectionsUtil.isNotEmpty(allUsers) ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Every exit, back included, sets RESULT_OK with allUsers, so the caller always receives the
     * list as edited, even when nothing changed.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("users", allUsers);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Collects every displayed entry whose type is not TYPE_ADMIN as a UserVo, and each uid must
     * parse as a long. The result feeds both the adapter's map and the person picker.
     */
    private ArrayList<UserVo> getUNSelectMember() {
        ArrayList<UserVo> shareGroupUserVos = new ArrayList<>();
        for (ShareGroupUserVo tmp : users) {
            if (tmp.type != TYPE_ADMIN) {
                shareGroupUserVos.add(new UserVo(Long.valueOf(tmp.uid), tmp.name));
            }
        }
        return shareGroupUserVos;
    }

    /**
     * Converts only the TYPE_ADMIN entries to UserVo. For example, one system admin plus two
     * admins yields two UserVo, which the add header passes to the picker.
     */
    public ArrayList<UserVo> toUserVo(List<ShareGroupUserVo> shareGroupUserVos) {
        ArrayList<UserVo> userVos = new ArrayList<>();
        for (ShareGroupUserVo tmp : shareGroupUserVos) {
            if (tmp.type == TYPE_ADMIN) {
                UserVo vo = new UserVo();
                vo.uid = Long.valueOf(tmp.uid);
                vo.name = tmp.name;
                userVos.add(vo);
            }
        }
        return userVos;
    }

    /**
     * Builds a new confirm dialog on each tap; only confirm runs delUser, after dismissing the
     * dialog.
     */
    public void showDelDialog() {
        mDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                mDialog.dismiss();
                delUser();
            }
        });
        mDialog.setConfirmText(getString(R.string.confirm));
        mDialog.setCancelText(getString(R.string.cancel));
        mDialog.setTitle("", getString(com.belrebex.uban.R.string.disk_rm_user));
        mDialog.show();
    }

    /**
     * Inner class, so it reads the activity's selectUidSet and calls setDelBtnText; its row layout
     * depends on type and isEdit.
     */
    public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Filled by update() with UserVo entries keyed by their long uid.
         */
        private Map<Long, UserVo> map = new HashMap<>();
        /**
         * Same list object as the activity's users.
         */
        private List<ShareGroupUserVo> datas;
        private Context mContext;
        private String mUid;
        private int type;
        private boolean isEdit = false;

        public UserAdapter(Context context, List<ShareGroupUserVo> datas, int adapterType) {
            this.mContext = context;
            this.datas = datas;
            this.type = adapterType;
            mUid = AccountManager.getInstance().getUserId();
        }

        public boolean isEdit() {
            return isEdit;
        }

        /**
         * Changes the mode, drops any selection and redraws all rows, since both the header and
         * the checkboxes depend on isEdit.
         */
        public void setEdit(boolean edit) {
            isEdit = edit;
            selectUidSet.clear();
            notifyDataSetChanged();
        }

        /**
         * Rebuilds map from scratch, so entries from an earlier call do not remain; null or empty
         * input leaves it empty.
         */
        public void update(ArrayList<UserVo> unSelectMembers) {
            map.clear();
            if (CollectionsUtil.isNotEmpty(unSelectMembers)) {
                for (UserVo tmp : unSelectMembers) {
                    map.put(tmp.uid, tmp);
                }
            }
            notifyDataSetChanged();
        }

        //添加添加按钮
        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_NORMAL = 1;

        /**
         * A header appears only at position 0, in ADAPTER_TYPE_ADD outside edit mode; every other
         * row is ITEM_TYPE_NORMAL.
         */
        @Override
        public int getItemViewType(int position) {
            if (isEdit || this.type != ADAPTER_TYPE_ADD) {
                return ITEM_TYPE_NORMAL;
            } else {
                if (position == 0) {
                    return ITEM_TYPE_HEADER;
                } else {
                    return ITEM_TYPE_NORMAL;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE_HEADER) {
                return new AddViewHolder(LayoutInflater.from(mContext).inflate(com.belrebex.uban.R.layout.list_add_tag_header, parent, false));
            } else {
                return new NormalViewHolder(LayoutInflater.from(mContext).inflate(com.belrebex.uban.R.layout.attributes_user_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The header reuses a check-box layout: the box is hidden, its listener is dropped
            // before unchecking, and the title is set to the add text.
            if (holder instanceof AddViewHolder) {
                ((AddViewHolder) holder).addIcon.setVisibility(View.VISIBLE);
                ((AddViewHolder) holder).checkBox.setVisibility(View.GONE);
                ((AddViewHolder) holder).checkBox.setOnCheckedChangeListener(null);
                ((AddViewHolder) holder).checkBox.setChecked(false);
                ((AddViewHolder) holder).titleTv.setText(R.string.add);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the person picker for orgId and its org name, passing selectCount,
                        // the current admins from toUserVo and the entries from getUNSelectMember;
                        // the result arrives as REQUEST_SELECT_ADD.
                        SelectPersonActivity.startOrgActivityForResult(EditDiskAdminActivity.this, 1, selectCount, 1, orgId, AccountManager.getInstance().getOrgNameByOid(orgId), 1, toUserVo(datas), getUNSelectMember(), REQUEST_SELECT_ADD);
                    }
                });
            } else {
                // The header takes position 0 only in ADD mode outside edit mode, so data rows
                // shift by one: with 3 entries, position 2 shows datas.get(1). Otherwise the
                // position maps directly to the index.
                int location = (this.type == ADAPTER_TYPE_NORMAL || isEdit) ? position : position - 1;
                ShareGroupUserVo user = datas.get(location);
                NormalViewHolder vh = (NormalViewHolder) holder;
                vh.avatar.setAvatar(user.name, String.valueOf(user.uid));
                vh.nametv.setText(user.name);
                // System admins get the label; the else branch hides it again because holders are
                // recycled.
                if (user.type == TYPE_SYSTEM_ADMIN) {
                    vh.sysAdminTv.setText("系统管理员");
                    vh.sysAdminTv.setVisibility(View.VISIBLE);
                } else {
                    vh.sysAdminTv.setVisibility(View.GONE);
                }
                // Outside edit mode the box is hidden and the row has no click action.
                if (!isEdit) {
                    vh.checkBox.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(null);
                } else {
                    vh.changeRoleBtn.setVisibility(View.GONE);
                    vh.checkBox.setVisibility(View.VISIBLE);
                    // The old listener is dropped before setChecked, so restoring a recycled box's
                    // state does not change selectUidSet or the delete button.
                    vh.checkBox.setOnCheckedChangeListener(null);
                    vh.checkBox.setChecked(selectUidSet.contains(user.uid));
                    vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Each toggle updates the selection and the count on the delete
                            // button.
                            if (isChecked) {
                                selectUidSet.add(user.uid);
                            } else {
                                selectUidSet.remove(user.uid);
                            }
                            setDelBtnText(selectUidSet.size());
                        }
                    });
                    // The current user's own row, and rows passing the map check, get a disabled
                    // box and no row click, so they cannot be selected.
                    if (mUid.equals(user.uid) || (CollectionsUtil.isNotEmpty(map) && map.get(String.valueOf(user.uid)) != null)) {
                        vh.checkBox.setEnabled(false);
                        holder.itemView.setOnClickListener(null);
                    } else {
                        vh.checkBox.setEnabled(true);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the row flips the box, which runs the listener above and
                                // so updates selectUidSet.
                                vh.checkBox.setChecked(!selectUidSet.contains(user.uid));
                            }
                        });
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Adds one row for the header in ADD mode outside edit mode: 3 entries give 4 rows,
            // and an empty list gives just the header. In edit mode or NORMAL the count is
            // datas.size().
            if (CollectionsUtil.isEmpty(this.datas)) {
                return this.type == ADAPTER_TYPE_ADD && !isEdit ? 1 : 0;
            } else {
                return (this.type == ADAPTER_TYPE_NORMAL || isEdit) ? this.datas.size() : this.datas.size() + 1;
            }
        }

        /**
         * Row for one admin, bound by ButterKnife to the views of attributes_user_item.
         */
        class NormalViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_avatar)
            AvatarImageView avatar;
            @BindView(R.id.name_tv)
            TextView nametv;
            @BindView(com.belrebex.uban.R.id.role_tv)
            View roleTv;
            @BindView(com.belrebex.uban.R.id.change_role)
            View changeRoleBtn;
            @BindView(com.belrebex.uban.R.id.tv_system)
            TextView sysAdminTv;
            @BindView(R.id.check_box)
            CheckBox checkBox;

            public NormalViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Header row that opens the person picker; its views come from list_add_tag_header.
         */
        class AddViewHolder extends RecyclerView.ViewHolder {
            @BindView(com.belrebex.mail.R.id.title_tv)
            TextView titleTv;
            @BindView(R.id.add_layout)
            LinearLayout addLayout;
            @BindView(R.id.check_box)
            CheckBox checkBox;
            @BindView(com.belrebex.uban.R.id.add_icon)
            View addIcon;

            AddViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
