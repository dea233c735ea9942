/*
 * Shows and edits one of a share's three member lists. onCreate picks the admin, edit or browse
 * list that start passed in, according to memberType, and UserAdapter draws it with an optional
 * header row. The add button enters an edit mode where rows are ticked into selectUidSet. Deletes
 * and picker results all go through setOrgShareMember, which sends the full uid list to keep.
 * getMemberList then refetches the members and splits them by type. The activity and adapter share
 * users, selectUidSet and the locked-uid map, so the adapter sees changes only because users is
 * changed in place.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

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
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemberListActivity extends SwipeBackActivity {
    /**
     * Values of memberType chosen by the caller of start; each one selects which list onCreate and
     * getMemberList show and which limit the picker gets.
     */
    public static final int ATTRIBUTES_BROWSE = 5;
    public static final int ATTRIBUTES_CAN_EDIT = 3;
    public static final int ATTRIBUTES_MANAGER = 2;

    /**
     * Request code used by start, so the caller's onActivityResult receives the users extra that
     * finish sets.
     */
    public static final int EDIT_MEMBER = 997;

    int memberType;

    private long orgId;

    private long shareId;

    /**
     * Values 1 and 2 are handled in checkManageBtn, and 1 to 3 in getUNSelectMember; any other
     * value leaves the defaults in both.
     */
    private int optType;

    /**
     * Stays empty until getMemberList receives a list; finish returns it only when it is
     * non-empty.
     */
    ArrayList<ShareGroupUserVo> allUsers = new ArrayList<>();
    /**
     * Replaced by the intent's lists in onCreate, then cleared and refilled in place on every
     * refresh.
     */
    ArrayList<ShareGroupUserVo> adminUsers = new ArrayList<>();
    ArrayList<ShareGroupUserVo> editUsers = new ArrayList<>();
    ArrayList<ShareGroupUserVo> browseUsers = new ArrayList<>();

    /**
     * The rows on screen. UserAdapter holds this same list object, so it must be changed with
     * clear, addAll, add or remove and never reassigned.
     */
    ArrayList<ShareGroupUserVo> users = new ArrayList<>();

    private CloudDiskManager mCloudDiskManager;

    private long uid;

    private CommonDialog mDialog;

    /**
     * Upper bound handed to the member picker as maxCount; onCreate sets 10, 500 or 2000 by
     * memberType.
     */
    private int selectCount = 10;

    /**
     * Uids ticked in edit mode. The row listeners, the delete label and delUser all share this
     * set, and the adapter empties it on construction and on every setType.
     */
    public Set<String> selectUidSet = new HashSet<>();

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_EDIT = 2;
    /**
     * Row layout used outside edit mode. checkManageBtn sets it and setEdit(false) restores it.
     * The default TYPE_ADD keeps the header row when optType is neither 1 nor 2.
     */
    private int adapterType = 1;

    private int selectMeType;

    @BindView(R.id.emptyview)
    StandardEmptyView emptyview;

    @BindView(com.belrebex.uban.R.id.top_bar_layout)
    TitleTopBar titleTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_member_list);
        ButterKnife.bind(this);

        // The signed-in user's id as a number, matched against picked users in rmSelf.
        uid = Long.valueOf(AccountManager.getInstance().getUserId());

        orgId = getIntent().getLongExtra("orgId", -1);
        shareId = getIntent().getLongExtra("shareId", -1);
        optType = getIntent().getIntExtra("optType", -1);
        memberType = getIntent().getIntExtra("memberType", 0);
        // These casts replace the empty defaults. The list named by memberType must be non-null,
        // because the switch below calls addAll on it.
        adminUsers = (ArrayList<ShareGroupUserVo>) getIntent().getSerializableExtra("adminUsers");
        editUsers = (ArrayList<ShareGroupUserVo>) getIntent().getSerializableExtra("editUsers");
        browseUsers = (ArrayList<ShareGroupUserVo>) getIntent().getSerializableExtra("browseUsers");

        mCloudDiskManager = new CloudDiskManagerImpl();
        String title = "";
        // users is filled in each case before checkManageBtn runs, because that method scans it
        // for the type 1 entry and counts it to size the add button.
        users.clear();
        switch (memberType) {
            case ATTRIBUTES_MANAGER:
                title = getString(com.belrebex.uban.R.string.disk_file_attributes_manager);

                // Only the manager list is sorted here, ascending by type, so a type 1 entry comes
                // first.
                sort(adminUsers);
                users.addAll(adminUsers);
                selectCount = 10;

                emptyview.setSubTitle2(getString(com.belrebex.uban.R.string.disk_admin_empty));

                selectMeType = 2;

                checkManageBtn();
                break;
            case ATTRIBUTES_CAN_EDIT:
                title = getString(com.belrebex.uban.R.string.disk_file_attributes_can_edit);

                users.addAll(editUsers);
                selectCount = 500;

                emptyview.setSubTitle2(getString(com.belrebex.uban.R.string.disk_member_empty, title));
                selectMeType = 1;

                checkManageBtn();
                break;
            case ATTRIBUTES_BROWSE:
                title = getString(com.belrebex.uban.R.string.disk_file_attributes_browse);

                selectCount = 2000;
                emptyview.setSubTitle2(getString(com.belrebex.uban.R.string.disk_member_empty, title));
                users.addAll(browseUsers);
                selectMeType = 1;

                checkManageBtn();
                break;
            default:
                break;
        }

        titleTopBar.setTitle(title);

        // The adapter is built after the switch so it gets the adapterType that checkManageBtn
        // chose. A memberType other than 2, 3 or 5 leaves an empty title and an empty list.
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserAdapter(this, users, adapterType);
        listView.setAdapter(adapter);

    }

    /**
     * Derives adapterType and the add button's visibility from optType, memberType and the current
     * users, and runs again after every refresh. With optType 1 it also records creater as the
     * last type 1 row. Any other optType changes nothing.
     */
    final void checkManageBtn() {
        if (optType == 1) {
            adapterType = TYPE_ADD;

            for (ShareGroupUserVo vo : users) {
                if (vo.type == 1)
                    creater = vo;
            }
            // Example: a manager list of one entry, or an empty list in any tier, hides the
            // button, while three rows in the edit tier show it.
            if (memberType == 2 && (CollectionsUtil.isEmpty(users) || users.size() == 1)) {
                addBtn.setVisibility(View.GONE);
            } else if (CollectionsUtil.isEmpty(users)) {
                addBtn.setVisibility(View.GONE);
            } else {
                addBtn.setVisibility(View.VISIBLE);
            }
        } else if (optType == 2) {
            // With optType 2 the manager list has no header row and no add button; the other tiers
            // keep the header and show the button when they have rows.
            if (memberType == 2) {
                adapterType = TYPE_NORMAL;
            } else {
                adapterType = TYPE_ADD;
            }

            if (memberType != 2) {
                if (CollectionsUtil.isEmpty(users)) {
                    addBtn.setVisibility(View.GONE);
                } else {
                    addBtn.setVisibility(View.VISIBLE);
                }
            } else {
                addBtn.setVisibility(View.GONE);
            }
        }
    }

    @BindView(R.id.list_view)
    RecyclerView listView;

    UserAdapter adapter;

    @BindView(R.id.add_btn)
    TextView addBtn;

    /**
     * 编辑
     */
    @OnClick(R.id.add_btn)
    public void onViewClicked() {
        // This button does not add members: it switches the list into the tick-to-delete edit
        // mode.
        setEdit(true);
    }

    @BindView(com.belrebex.uban.R.id.del_btn)
    TextView delBtn;

    /**
     * 返回
     */
    @OnClick(R.id.back_btn)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.del_btn)
    public void onDelClicked() {
        showDelDialog();
    }

    /**
     * Enabled only when at least one row is ticked. The label shows the ticked count over
     * users.size(); for example, 2 ticked of 5 rows gives (2/5).
     */
    public void setDelBtnText(int size) {
        delBtn.setEnabled(size != 0);
        delBtn.setText("删除" + "(" + size + "/" + users.size() + ")");
    }

    final void setEdit(boolean doEdit) {
        if (doEdit) {
            // Taking creater out of users keeps its row from being shown or counted while
            // deleting. The false branch puts it back at index 0, where the type sort places it.
            if (creater != null) {
                users.remove(creater);
            }

            setDelBtnText(0);

            addBtn.setVisibility(View.GONE);
            delBtn.setVisibility(View.VISIBLE);
            // setType also clears the current selection.
            adapter.setType(TYPE_EDIT);
        } else {
            if (creater != null) {
                users.add(0, creater);
            }
            addBtn.setVisibility(View.VISIBLE);
            delBtn.setVisibility(View.GONE);
            adapter.setType(adapterType);
        }
        if (adapter != null) {
            // Rebuilds the adapter's locked-uid map, which disables checkboxes on edit rows, and
            // redraws the list.
            adapter.update(getUNSelectMember());
        }
    }

    @Override
    public void onBackPressed() {
        // Type 2 is TYPE_EDIT, so back leaves edit mode and restores the previous layout instead
        // of closing the screen.
        if (adapter.getType() == 2) {
            setEdit(false);
        } else {
            super.onBackPressed();
        }
    }

    private ShareGroupUserVo creater;

    /**
     * Members that the picker and edit mode treat as locked: none for optType 1, admins for 2,
     * admins plus editors for 3, none otherwise. A new list is built on each call.
     */
    private ArrayList<UserVo> getUNSelectMember() {
        ArrayList<UserVo> selectUsers = new ArrayList<>();
        if (optType == 1) {
            return selectUsers;
        } else if (optType == 2) {
            selectUsers.addAll(toUserVo(adminUsers));

        } else if (optType == 3) {
            selectUsers.addAll(toUserVo(adminUsers));
            selectUsers.addAll(toUserVo(editUsers));

        }
        return selectUsers;
    }

    /**
     * Copies only uid and name. Each string uid is parsed with Long.valueOf, so a non-numeric uid
     * throws NumberFormatException.
     */
    public ArrayList<UserVo> toUserVo(List<ShareGroupUserVo> users) {
        ArrayList<UserVo> userVos = new ArrayList<>();
        for (ShareGroupUserVo vo : users) {
            UserVo userVo = new UserVo();
            userVo.uid = Long.valueOf(vo.uid);
            userVo.name = vo.name;
            userVos.add(userVo);
        }
        return userVos;
    }

    @Override
    public void finish() {
        // allUsers is set only by getMemberList, so the caller gets a result only after a refresh
        // returned at least one member; otherwise the default result stands.
        if (CollectionsUtil.isNotEmpty(allUsers)) {
            Intent intent = new Intent();
            intent.putExtra("users", allUsers);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    final public static int REQUEST_SELECT_ADD = 994;
    final public static int REQUEST_SELECT_CREATOR_CODE = 995;
    final public static int REQUEST_MEMBER_CODE = 996;//编辑成员

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            ArrayList<UserVo> selectUsers = new ArrayList<>();
            switch (requestCode) {
                case REQUEST_SELECT_ADD:
                    selectUsers = (ArrayList<UserVo>) com.belrebex.qoffice.IntentWrapper.getExtra(data, "userList");

                    // A null pick becomes an empty list, and the current rows are appended so the
                    // request still keeps the existing members.
                    if (CollectionsUtil.isEmpty(selectUsers)) {
                        selectUsers = new ArrayList<>();
                    }
                    selectUsers.addAll(toUserVo(users));

                    setOrgShareMember(selectUsers);
                    break;
                case REQUEST_SELECT_CREATOR_CODE:
                    selectUsers = (ArrayList<UserVo>) com.belrebex.qoffice.IntentWrapper.getExtra(data, "userList");

                    // Only the first picked user is used, and only after the confirm dialog.
                    if (CollectionsUtil.isNotEmpty(selectUsers)) {
                        showTransferDialog(String.valueOf(selectUsers.get(0).getUserId()));
                    }
                    break;
                case REQUEST_MEMBER_CODE:
                    // Unlike the add path, this sends the picked list alone, without appending the
                    // current rows.
                    selectUsers = (ArrayList<UserVo>) com.belrebex.qoffice.IntentWrapper.getExtra(data, "userList");
                    setOrgShareMember(selectUsers);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * The for-each stops with break right after the removal, which avoids a
     * ConcurrentModificationException; only the first entry matching uid is removed.
     */
    private void rmSelf(ArrayList<UserVo> selectUsers) {
        if (CollectionsUtil.isNotEmpty(selectUsers)) {
            for (UserVo userVo : selectUsers) {
                if (userVo.uid == uid) {
                    selectUsers.remove(userVo);
                    break;
                }
            }
        }
    }

    /**
     * The extra keys must match the ones onCreate reads; type becomes memberType.
     */
    public static void start(Activity activity, int type, long orgId, long shareId, int optType, ArrayList<ShareGroupUserVo> adminUsers, ArrayList<ShareGroupUserVo> editUsers,
                             ArrayList<ShareGroupUserVo> browseUsers) {
        Intent intent = new Intent(activity, MemberListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("optType", optType);
        intent.putExtra("memberType", type);
        intent.putExtra("adminUsers", adminUsers);
        intent.putExtra("editUsers", editUsers);
        intent.putExtra("browseUsers", browseUsers);

        activity.startActivityForResult(intent, EDIT_MEMBER);
    }

    /**
     * Computes the members to keep, not the ones to drop: users keyed by uid, minus every ticked
     * uid. Example: rows 1, 2 and 3 with 2 ticked send uids 1 and 3. Nothing happens when either
     * collection is empty.
     */
    private void delUser() {
        if (CollectionsUtil.isEmpty(users) || CollectionsUtil.isEmpty(selectUidSet)) {
            return;
        }

        Map<String, ShareGroupUserVo> tempmap = new HashMap<>();
        for (ShareGroupUserVo vo : users) {
            // Rows that share a uid collapse to the last one.
            tempmap.put(vo.uid, vo);
        }

        for (String uid : selectUidSet) {
            if (tempmap.get(uid) != null) {
                tempmap.remove(uid);
            }
        }

        ArrayList<ShareGroupUserVo> delusers = new ArrayList<>(tempmap.values());
        ArrayList<UserVo> shareGroupUserVos = toUserVo(delusers);
        setOrgShareMember(shareGroupUserVos);
    }

    /**
     * Sends the complete uid list for memberType to the server. The progress dialog stays until
     * the Completable ends; on success the screen leaves edit mode and refetches. Errors other
     * than -1 also refetch, so the list matches the server again.
     */
    private void setOrgShareMember(ArrayList<UserVo> selectUsers) {
        showProgressDialog();

        // For the manager tier (2), the signed-in user is dropped before sending.
        if (memberType == 2)
            rmSelf(selectUsers);

        // This local shadows the field of the same name, so the ticks are untouched. A set removes
        // repeated uids, for example a picked user who is also an existing row. Its iteration
        // order is unspecified, so the order sent carries no meaning.
        Set<String> selectUidSet = new HashSet<>();
        if (CollectionsUtil.isNotEmpty(selectUsers)) {
            for (UserVo vo : selectUsers) {
                selectUidSet.add(String.valueOf(vo.uid));
            }
        }

        mCompositeSubscription.add(mCloudDiskManager.setOrgShareMember(orgId, shareId, memberType, new ArrayList<>(selectUidSet))
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        setEdit(false);
                        toast(R.string.setting_success);
                        getMemberList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCloudDisk(e, (code, errorMessage) -> {
                            // Only the code -1 skips the refresh. A 1008 code shows the
                            // no-permission message.
                            if (code != -1) {
                                toast(code == 1008 ? "无权操作" : errorMessage);
                                getMemberList();
                            } else {
                                if (code == 1008) {
                                    toast("无权操作");
                                } else {
                                    toast(errorMessage);
                                }
                            }
                        });
                    }
                }));
    }

    /**
     * Sorts in place by type, ascending; for example, types 3, 1, 2 become 1, 2, 3.
     */
    final void sort(ArrayList<ShareGroupUserVo> users) {
        Collections.sort(users, new Comparator<ShareGroupUserVo>() {
            @Override
            public int compare(ShareGroupUserVo o1, ShareGroupUserVo o2) {
                return o1.type - o2.type;//进行从小到大排列
            }
        });
    }

    /**
     * Fetches all of the share's members and keeps the full list for finish. It then clears and
     * refills the three tier lists in place and rebuilds users for memberType. checkManageBtn runs
     * again before the redraw.
     */
    final void getMemberList() {
        mCompositeSubscription.add(mCloudDiskManager.getOrgShareInfo(orgId, shareId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<ArrayList<ShareGroupUserVo>>() {

                    @Override
                    public void onNext(ArrayList<ShareGroupUserVo> users) {
                        sort(users);
                        // The list is assigned, not copied; each later refresh replaces it.
                        allUsers = users;

                        adminUsers.clear();
                        editUsers.clear();
                        browseUsers.clear();
                        if (CollectionsUtil.isNotEmpty(users)) {
                            if (CollectionsUtil.isNotEmpty(users)) {
                                for (ShareGroupUserVo vo : users) {
                                    // Types 1 and 2 go to the admin list and type 3 to the edit
                                    // list; any other type, including an unexpected one, lands in
                                    // the browse list.
                                    if (vo.type == 2 || vo.type == 1) {
                                        adminUsers.add(vo);
                                    } else if (vo.type == 3) {
                                        editUsers.add(vo);
                                    } else {
                                        browseUsers.add(vo);
                                    }
                                }
                            }
                        }

                        // Cleared in place because the adapter shares this list object.
                        MemberListActivity.this.users.clear();
                        switch (memberType) {
                            case ATTRIBUTES_MANAGER:
                                MemberListActivity.this.users.addAll(adminUsers);
                                break;
                            case ATTRIBUTES_CAN_EDIT:
                                MemberListActivity.this.users.addAll(editUsers);
                                break;
                            case ATTRIBUTES_BROWSE:
                                MemberListActivity.this.users.addAll(browseUsers);
                                break;
                            default:
                                break;
                        }

                        // Runs again because the new row count decides whether the add button
                        // shows.
                        checkManageBtn();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast; the rows already shown stay.
                        ErrorCodeUtil.handleCloudDisk(e, (code, errorMessage) -> toast(errorMessage));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    /**
     * Hands the creator role to uid. There is no refresh here, because success navigates to
     * ShareFileListActivity.
     */
    private void transfOrgShareCreator(String uid) {

        mCompositeSubscription.add(mCloudDiskManager.transfOrgShareCreator(orgId, shareId, uid)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        toast(com.belrebex.uban.R.string.disk_change_success);

                        Intent intent = new Intent(MemberListActivity.this, ShareFileListActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP brings an existing
                        // ShareFileListActivity in the task back through onNewIntent and closes
                        // the activities above it, this one included.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleCloudDisk(e, (code, errorMessage) -> toast(errorMessage));
                    }
                }));
    }

    public void showDelDialog() {
        // mDialog is replaced on each call, and only the confirm button runs delUser.
        mDialog = new CommonDialog(MemberListActivity.this, new CommonDialog.onConfirmListener() {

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

    public void showTransferDialog(final String uid) {
        // The uid is captured for the confirm callback, which runs the transfer.
        mDialog = new CommonDialog(MemberListActivity.this, new CommonDialog.onConfirmListener() {

            @Override
            public void onConfirm() {
                mDialog.dismiss();
                transfOrgShareCreator(uid);
            }
        });
        mDialog.setConfirmText(getString(R.string.confirm));
        mDialog.setCancelText(getString(R.string.cancel));
        mDialog.setTitle("", getString(com.belrebex.uban.R.string.disk_change_role));
        mDialog.show();
    }

    /**
     * Draws datas with an optional header at position 0. TYPE_NORMAL shows member rows only,
     * TYPE_ADD puts an add header first, and TYPE_EDIT turns the header into select-all and shows
     * checkboxes. The adapter reads and writes the activity's selectUidSet directly.
     */
    public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_NORMAL = 1;

        private Context mContext;
        /**
         * The activity's users list itself, not a copy.
         */
        private List<ShareGroupUserVo> datas;

        private int type;

        /**
         * Signed-in user id as a string, compared with each row's uid.
         */
        private String mUid;

        public UserAdapter(Context context, List<ShareGroupUserVo> list, int type) {
            mContext = context;
            datas = list;
            this.type = type;
            mUid = AccountManager.getInstance().getUserId();
            // Clears ticks left in the shared set.
            selectUidSet.clear();
        }

        public void setType(int type) {
            this.type = type;
            selectUidSet.clear();
        }

        public int getType() {
            return type;
        }

        /**
         * Locked uids from update, keyed by parsed Long. Rows found here get disabled checkboxes
         * and are skipped by select-all.
         */
        private Map<Long, UserVo> map = new HashMap<>();
        private boolean selectAll = false;

        public void update(ArrayList<UserVo> selectUsers) {
            map.clear();
            // Null or empty input leaves the map empty, so no row is locked.
            if (CollectionsUtil.isNotEmpty(selectUsers)) {
                for (UserVo users : selectUsers) {
                    map.put(users.uid, users);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Example in TYPE_ADD or TYPE_EDIT: position 0 is the header, and positions 1 and up
            // are members.
            if (type == TYPE_NORMAL) {
                return ITEM_TYPE_NORMAL;
            } else if (position != 0) {
                return ITEM_TYPE_NORMAL;
            } else {
                return ITEM_TYPE_HEADER;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE_HEADER) {
                return new AddViewHolder(LayoutInflater.from(mContext).inflate(com.belrebex.uban.R.layout.list_add_tag_header, parent, false));
            } else if (viewType == ITEM_TYPE_NORMAL) {
                return new NormalViewHolder(LayoutInflater.from(mContext).inflate(com.belrebex.uban.R.layout.attributes_user_item, parent, false));
            }

            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AddViewHolder) {
                final AddViewHolder addViewHolder = (AddViewHolder) holder;
                if (type != TYPE_EDIT) {
                    addViewHolder.addIcon.setVisibility(View.VISIBLE);
                    addViewHolder.checkBox.setVisibility(View.GONE);
                    // The listener is cleared before setChecked(false), so a select-all listener
                    // left on a recycled holder does not wipe the ticks.
                    addViewHolder.checkBox.setOnCheckedChangeListener(null);
                    addViewHolder.checkBox.setChecked(false);
                    addViewHolder.titleTv.setText(R.string.add);

                    addViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // selectCount is read at click time; the picker's result comes back
                            // through REQUEST_SELECT_ADD.
                            int maxCount = selectCount;
                            SelectPersonActivity.startOrgActivityForResult(MemberListActivity.this, 1, maxCount, 1, orgId, AccountManager.getInstance().getOrgNameByOid(orgId),
                                    1, toUserVo(datas), getUNSelectMember(),
                                    REQUEST_SELECT_ADD);

                        }
                    });
                } else {
                    addViewHolder.addIcon.setVisibility(View.GONE);
                    addViewHolder.checkBox.setVisibility(View.VISIBLE);
                    addViewHolder.titleTv.setText(R.string.select_all);

                    addViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                // Checking select-all adds every uid in datas except disabled rows,
                                // such as the creator, the current user or locked members.
                                selectUidSet.clear();
                                if (CollectionsUtil.isNotEmpty(datas)) {
                                    for (ShareGroupUserVo userVo : datas) {
                                        if (userVo.type != 1 && !mUid.equals(userVo.uid) && map.get(Long.valueOf(userVo.uid)) == null) {
                                            selectUidSet.add(userVo.uid);
                                        }
                                    }
                                }
                            } else {
                                selectUidSet.clear();
                            }
                            notifyDataSetChanged();
                            setDelBtnText(selectUidSet.size());
                        }
                    });

                    addViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggling the box fires the listener above, so a tap on the row and a
                            // tap on the box act alike.
                            addViewHolder.checkBox.setChecked(!addViewHolder.checkBox.isChecked());
                        }
                    });
                }
            } else {
                // Outside TYPE_NORMAL the header takes position 0, so the index is shifted: with a
                // header, position 3 shows datas.get(2).
                final ShareGroupUserVo userVo = datas.get(type == TYPE_NORMAL ? position : position - 1);
                final NormalViewHolder vh = (NormalViewHolder) holder;
                vh.avatar.setAvatar(userVo.name, String.valueOf(userVo.uid));
                vh.nametv.setText(userVo.name);

                boolean isCreator = false;
                if (userVo.type == 1) {
                    isCreator = true;
                }

                vh.roleTv.setVisibility(isCreator ? View.VISIBLE : View.GONE);

                if (type != TYPE_EDIT) {
                    vh.checkBox.setVisibility(View.GONE);
                    // Clears a click listener left from edit mode on a recycled holder.
                    holder.itemView.setOnClickListener(null);

                    // The change-role button appears only on a type 1 row that belongs to the
                    // signed-in user; its pick returns through REQUEST_SELECT_CREATOR_CODE.
                    if (isCreator && AccountManager.getInstance().getUserId().equals(userVo.uid)) {
                        vh.changeRoleBtn.setVisibility(View.VISIBLE);
                        vh.changeRoleBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                SelectPersonActivity.startOrgActivityForResult(MemberListActivity.this, 1, 1, 1,
                                        orgId, AccountManager.getInstance().getOrgNameByOid(orgId), 1, null,
                                        getUNSelectMember(), REQUEST_SELECT_CREATOR_CODE);
                            }
                        });
                    } else {
                        vh.changeRoleBtn.setVisibility(View.GONE);
                    }

                } else {
                    vh.changeRoleBtn.setVisibility(View.GONE);
                    vh.checkBox.setVisibility(View.VISIBLE);
                    // The previous listener is removed before setChecked, because holders are
                    // recycled and the old listener would otherwise fire.
                    vh.checkBox.setOnCheckedChangeListener(null);
                    vh.checkBox.setChecked(selectUidSet.contains(userVo.uid));
                    vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                selectUidSet.add(userVo.uid);
                            } else {
                                selectUidSet.remove(userVo.uid);
                            }
                            setDelBtnText(selectUidSet.size());
                        }
                    });
                    // The map is keyed by Long, so the uid is parsed before the lookup.
                    if (isCreator || mUid.equals(userVo.uid) || (CollectionsUtil.isNotEmpty(map) && map.get(Long.valueOf(userVo.uid)) != null)) {
                        // Disabled rows also lose their row click, so nothing can tick them.
                        vh.checkBox.setEnabled(false);
                        holder.itemView.setOnClickListener(null);
                    } else {
                        vh.checkBox.setEnabled(true);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Sets the opposite of the set's current state; the checkbox
                                // listener then updates the set and the label.
                                vh.checkBox.setChecked(!selectUidSet.contains(userVo.uid));
                            }
                        });
                    }
                }
            }
        }

        /**
         * Header row views, filled through the matching _ViewBinding class in this package.
         */
        class AddViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.add_layout)
            LinearLayout addLayout;
            @BindView(R.id.check_box)
            CheckBox checkBox;
            @BindView(com.belrebex.mail.R.id.title_tv)
            TextView titleTv;
            @BindView(com.belrebex.uban.R.id.add_icon)
            View addIcon;

            AddViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

        /**
         * Member row views, filled through the matching _ViewBinding class in this package.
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
            @BindView(R.id.check_box)
            CheckBox checkBox;

            public NormalViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Return the size of your dataset (invoked by the layout manager)
         */
        @Override
        public int getItemCount() {
            if (CollectionsUtil.isEmpty(datas)) {
                // An empty list still gets the header row outside TYPE_NORMAL, so add or
                // select-all stays reachable.
                return type == TYPE_NORMAL ? 0 : 1;

            }
            // Example: three members give 3 rows in TYPE_NORMAL and 4 otherwise.
            return type == TYPE_NORMAL ? datas.size() : datas.size() + 1;
        }
    }

}
