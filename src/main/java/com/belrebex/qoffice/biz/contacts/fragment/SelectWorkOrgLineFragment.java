/*
 * Shows one level of a work-line or work-system org tree inside a contact picker and reports each
 * selection or drill-down through callback with an EventSelectPerson. Built from a
 * BaasOrgLineRspDto, it lists only the root nodes; built from a BaasOrgTreeVo, it fetches that
 * node's departments and users from the server, then appends the node's child tree nodes from the
 * AccountManager cache. Every row goes into mData, which the adapter also holds, so each change is
 * shown by calling notifyDataSetChanged. The selection sets come from the caller through setData
 * and are changed in place, so setData must run before onCreateView and before any click.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.qoffice.biz.contacts.adapter.SelectContactsAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.zhuanban.data.model.mapper.ZhuanbanMapper;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectWorkOrgLineFragment extends SelectBaseFragment implements View.OnClickListener {

    /**
     * 1 picks the work-line set and AccountManager.getWorkBarList; 2 picks the work-system set and
     * getWorkSystemList; any other value uses neither.
     */
    private int orgLineType;
    /**
     * Id of the org line whose cached tree getSubDeptData searches; 0 or less disables that
     * search.
     */
    private long workOrgLienId;

    private ListView listView;
    private RelativeLayout mRlListLayout;
    private StandardEmptyView mEmptyView;

    private BaasOrgLineRspDto mBaasOrgLineRspDto;
    private BaasOrgTreeVo mBaasOrgTreeVo;
    /**
     * The same list instance is handed to SelectContactsAdapter, so rows added here appear once
     * the adapter is notified.
     */
    private List<OrgViewItem> mData = new ArrayList<>();
    private SelectContactsAdapter mAdapter;
    private CheckBox allCheckBox;
    private long departmentId;
    /**
     * Stays null until the server fetch succeeds; handleAllCheck and handleCheckBox treat null as
     * no users.
     */
    private List<UserVo> userVoList;
    private List<BranchVo> branchVoList;

    private Set<BaasOrgTreeVo> mWorkLineSet;
    private Set<BaasOrgTreeVo> mWorkSystemSet;
    /**
     * Holds BranchVo tags, not BranchVo objects, so branches are compared by tag.
     */
    private Set<String> selectBranchVoSet;

    private View checkboxLayout;

    /**
     * The DTO and line type are stored in fields, not in the arguments bundle.
     */
    public static SelectWorkOrgLineFragment newInstance(BaasOrgLineRspDto orgLineRspDto, int orgLineType) {
        SelectWorkOrgLineFragment selectWorkOrgLineFragment = new SelectWorkOrgLineFragment();
        selectWorkOrgLineFragment.mBaasOrgLineRspDto = orgLineRspDto;
        selectWorkOrgLineFragment.orgLineType = orgLineType;
        return selectWorkOrgLineFragment;
    }

    public static SelectWorkOrgLineFragment newInstance(BaasOrgTreeVo treeVo, int orgLineType) {
        SelectWorkOrgLineFragment selectWorkOrgLineFragment = new SelectWorkOrgLineFragment();
        selectWorkOrgLineFragment.mBaasOrgTreeVo = treeVo;
        selectWorkOrgLineFragment.orgLineType = orgLineType;
        return selectWorkOrgLineFragment;
    }

    /**
     * Only the two ids go into the arguments bundle; onCreate reads them back with 0 as the
     * default.
     */
    public static SelectWorkOrgLineFragment newInstance(BaasOrgTreeVo treeVo, int orgLineType, long workOrgLienId, long departmentId) {
        SelectWorkOrgLineFragment selectWorkOrgLineFragment = new SelectWorkOrgLineFragment();
        selectWorkOrgLineFragment.mBaasOrgTreeVo = treeVo;
        selectWorkOrgLineFragment.orgLineType = orgLineType;

        Bundle bundle = new Bundle();
        bundle.putLong("workOrgLineId", workOrgLienId);
        bundle.putLong("departmentId", departmentId);
        selectWorkOrgLineFragment.setArguments(bundle);

        return selectWorkOrgLineFragment;
    }

    /**
     * The sets are kept by reference, so toggles made here are seen by whoever passed them in.
     */
    public void setData(Set<BaasOrgTreeVo> mWorkSystemSet,
                        Set<BaasOrgTreeVo> mWorkLineSet,
                        Set<String> selectBranchVoSet) {
        this.mWorkLineSet = mWorkLineSet;
        this.mWorkSystemSet = mWorkSystemSet;
        this.selectBranchVoSet = selectBranchVoSet;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first so that a DTO can then override workOrgLienId with its own id.
        if (getArguments() != null) {
            departmentId = getArguments().getLong("departmentId", 0);
            workOrgLienId = getArguments().getLong("workOrgLineId", 0);
        }

        // The DTO branch is synchronous; pid 0 marks a root node, so only top-level nodes become
        // rows of type 3.
        if (mBaasOrgLineRspDto != null && mBaasOrgLineRspDto.getTreeVoList() != null && mBaasOrgLineRspDto.getTreeVoList().size() > 0) {
            workOrgLienId = mBaasOrgLineRspDto.getId();
            for (BaasOrgTreeVo treeVo : mBaasOrgLineRspDto.getTreeVoList()) {
                if (treeVo.getPid() == 0) {
                    OrgViewItem item = new OrgViewItem();
                    item.baasOrgTreeVo = treeVo;
                    item.type = 3;
                    item.orgType = orgLineType;
                    mData.add(item);
                }

            }
        } else if (mBaasOrgTreeVo != null) {
            // The tree-node branch fills mData later, asynchronously, from the server fetch.
            getData(mBaasOrgTreeVo.getOrgId(), departmentId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_select_person1, container, false);
        mEmptyView = view.findViewById(com.belrebex.hwm.R.id.emptyview);
        mRlListLayout = view.findViewById(com.belrebex.uban.R.id.list_layout);
        listView = view.findViewById(com.belrebex.hwm.R.id.listview);

        // selectedMap, defaultSelectedMap, mMode, mType and selectMeType are inherited fields from
        // SelectBaseFragment.
        mAdapter = new SelectContactsAdapter(getActivity(), mData, selectedMap,
                defaultSelectedMap, mMode, mType, selectMeType);
        listView.setAdapter(mAdapter);

        // The adapter gets the selection set matching the line type; for any other type it gets
        // none.
        if (orgLineType == 1) {
            mAdapter.setBaasOrgTreeVoData(mWorkLineSet, null, this);
        } else if (orgLineType == 2) {
            mAdapter.setBaasOrgTreeVoData(mWorkSystemSet, null, this);
        }

        checkboxLayout = view.findViewById(com.belrebex.uban.R.id.checkbox_layout);
        allCheckBox = view.findViewById(com.belrebex.hwm.R.id.check_box);
        allCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                handleAllCheck();
            }
        });
        handleCheckBox();

        // Only the DTO path calls this here, since its data is already loaded; the tree path calls
        // it when the fetch ends.
        if (mBaasOrgLineRspDto != null) {
            handleEmptyView();
        }

        return view;
    }

    private void handleEmptyView() {
        // An empty mData hides the list and shows the empty view; otherwise the reverse.
        if (mData.size() == 0) {
            mRlListLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRlListLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    // 处理全选
    private void handleAllCheck() {
        // Does nothing until the fetch has produced a user list.
        if (userVoList == null) {
            return;
        }


        // Each user is sent as its own selection event through handleUser, one callback per user.
        for (UserVo userVo : userVoList) {
            handleUser(userVo);
        }


        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // onRefresh can run before onCreateView has built the adapter and views; the null check
        // skips that case.
        if (mAdapter == null) {
            return;
        }
        handleCheckBox();
        mAdapter.notifyDataSetChanged();
    }

    public void handleCheckBox() {
        // mode 1: single selection, no select-all box
        if (mMode == 1) {
            checkboxLayout.setVisibility(View.GONE);
        } else {
            // In multi-select mode the select-all box shows only when users exist. It is ticked
            // when every user is already selected or preselected.
            if (userVoList == null || userVoList.size() == 0) {
                checkboxLayout.setVisibility(View.GONE);
            } else {
                checkboxLayout.setVisibility(View.VISIBLE);
                allCheckBox.setChecked(isCheckAllContains());
            }
        }
    }

    private boolean isCheckAllContains() {
        // A user counts as chosen if its uid is in either map. For example, with three users, two
        // in selectedMap and one in defaultSelectedMap, this returns true. Callers never pass an
        // empty list, which would also give true.
        for (UserVo userVo : userVoList) {
            if (!selectedMap.containsKey(userVo.getUid())
                    && !defaultSelectedMap.containsKey(userVo.getUid())) {
                return false;
            }
        }
        return true;
    }

    private void getData(long orgId, long departmentId) {
        // The chain runs on TransformUtils' schedulers and shows a progress dialog from subscribe
        // until it ends. It maps the response into an EventQueryOrgItems, then marks each user's
        // login state before the subscriber builds the rows.
        mCompositeSubscription.add(ServiceManager.getInstance().getBaasOrgManager()
                .getSubDeptAndUserList(orgId, departmentId)
                .compose(TransformUtils.schedule())
                .doOnSubscribe(disposable -> showProgressDialog())
                .doFinally(this::hideProgressDialog)
                .map(userList -> {
                    EventQueryOrgItems items = new EventQueryOrgItems();
                    items.departmentId = departmentId;
                    List<BranchVo> branchVos = new ArrayList<>();
                    List<UserVo> userVos = new ArrayList<>();
                    // Empty or missing lists stay as empty ArrayLists, so the items never carry
                    // null lists out of this map.
                    if (CollectionsUtil.isNotEmpty(userList.getDeptList())) {
                        branchVos = ZhuanbanMapper.INSTANCE.deptInfoToVo(userList.getDeptList());
                    }
                    if (CollectionsUtil.isNotEmpty(userList.getUserList())) {
                        userVos = ZhuanbanMapper.INSTANCE.baasUserInfoToVo(userList.getUserList());
                    }
                    items.branchVoList = branchVos;
                    items.userVoList = userVos;
                    return items;
                })
                .flatMap(new Function<EventQueryOrgItems, ObservableSource<EventQueryOrgItems>>() {
                    @Override
                    public ObservableSource<EventQueryOrgItems> apply(@NonNull EventQueryOrgItems eventQueryOrgItems) throws Exception {
                        return getEnableStatusUidList(eventQueryOrgItems);
                    }
                })
                .subscribe(eventQueryOrgItems -> {

                    if (eventQueryOrgItems == null) {
                        return;
                    }

                    if (eventQueryOrgItems.departmentId != departmentId) {
                        return;
                    }

                    branchVoList = eventQueryOrgItems.branchVoList;
                    userVoList = eventQueryOrgItems.userVoList;

                    // Rows are appended in a fixed order: users as type 1, then departments as
                    // type 0, then child tree nodes as type 4 from getSubDeptData.
                    if (userVoList != null) {
                        for (UserVo userVo : userVoList) {
                            OrgViewItem item = new OrgViewItem();
                            item.userVo = userVo;
                            item.type = 1;
                            item.orgType = orgLineType;
                            mData.add(item);
                        }
                    }

                    if (branchVoList != null) {
                        for (BranchVo branchVo : branchVoList) {
                            OrgViewItem item = new OrgViewItem();
                            item.branchVo = branchVo;
                            item.type = 0;
                            item.orgType = orgLineType;
                            mData.add(item);
                        }
                    }

                    getSubDeptData();

                    handleEmptyView();
                    handleCheckBox();
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {

                    // On failure no users or departments are added, but cached child tree nodes
                    // are still appended and the empty view is updated. The select-all box is not
                    // refreshed on this path.
                    getSubDeptData();
                    handleEmptyView();
                    mAdapter.notifyDataSetChanged();
                }));
    }

    /**
     * Returns the items unchanged when there are no users, which avoids a network call. Otherwise
     * it asks the server which of these user ids are enabled.
     */
    private Observable<EventQueryOrgItems> getEnableStatusUidList(EventQueryOrgItems eventQueryOrgItems) {
        List<UserVo> userVoList = eventQueryOrgItems.userVoList;
        if (userVoList == null || userVoList.isEmpty()) {
            return Observable.just(eventQueryOrgItems);
        }
        ArrayList<Long> uids = new ArrayList<>();
        for (UserVo userVo : userVoList) {
            uids.add(userVo.getUserId());
        }
        return ServiceManager.getInstance().getBaasOrgManager().getEnableStatusUidList(uids).map(new Function<ArrayList<Long>, EventQueryOrgItems>() {
            @Override
            public EventQueryOrgItems apply(@NonNull ArrayList<Long> uids) throws Exception {
                for (UserVo userVo : eventQueryOrgItems.userVoList) {
                    // isLogin is set per user from membership in the returned list. For example,
                    // users with ids 5 and 7 and a reply of [7] give false for 5 and true for 7.
                    userVo.isLogin = (uids.contains(userVo.getUserId()));
                }
                return eventQueryOrgItems;
            }
        });
    }

    /**
     * 获取下属部门
     */
    private void getSubDeptData() {

        // A fragment built without a line id has nothing to look up in the cache, so it returns
        // here.
        if (workOrgLienId <= 0) {
            return;
        }

        List<BaasOrgLineRspDto> orgLineList = null;
        if (orgLineType == 1) {
            orgLineList = AccountManager.getInstance().getWorkBarList();
        } else if (orgLineType == 2) {
            orgLineList = AccountManager.getInstance().getWorkSystemList();
        }

        if (orgLineList == null || orgLineList.size() < 1) return;

        BaasOrgLineRspDto orgLineRspDto = null;
        // Picks the first cached line whose id equals workOrgLienId; if none matches, the method
        // adds nothing.
        for (BaasOrgLineRspDto rspDto : orgLineList) {
            if (rspDto.getId() == workOrgLienId) {
                orgLineRspDto = rspDto;
                break;
            }
        }

        // mBaasOrgTreeVo is required because its orgId is the parent id to match; the DTO-only
        // path never reaches here.
        if (orgLineRspDto == null || orgLineRspDto.getTreeVoList() == null || orgLineRspDto.getTreeVoList().size() < 1 || mBaasOrgTreeVo == null) {
            return;
        }

        for (BaasOrgTreeVo treeVo : orgLineRspDto.getTreeVoList()) {
            // Only direct children are added. With a current orgId of 12, nodes with pid 12 become
            // type-4 rows, and deeper descendants with other pids do not.
            if (treeVo.getPid() == mBaasOrgTreeVo.getOrgId()) {
                OrgViewItem item = new OrgViewItem();
                item.baasOrgTreeVo = treeVo;
                item.orgType = orgLineType;
                item.type = 4;
                mData.add(item);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The row position is stored as a view tag under R.id.item; the adapter is expected to set
        // it before the click.
        int position = (Integer) v.getTag(com.belrebex.hwm.R.id.item);
        OrgViewItem item = (OrgViewItem) mAdapter.getItem(position);
        // A user row is sent as a selection no matter which of its views was clicked, so the
        // view-id checks below apply only to org and department rows.
        if (item.type == 1) {
            // 点击人员，直接返回
            handleUser(item.userVo);
            return;
        }

        int id = v.getId();
        if (id == com.belrebex.hwm.R.id.check_box) {
            // 选checkbox
            if (mMode == 1) {
                return;
            }
            handleItemCheckBoxClick(item);

        } else if (id == com.belrebex.uban.R.id.department_next) {
            handleItemDepartmentNextClick(item);
        }
    }

    /**
     * 处理部门item checkbox点击事件
     */
    private void handleItemCheckBoxClick(OrgViewItem item) {

        // isAdd becomes true only when the item was not selected before and is now added; removing
        // an item, or an unmatched type, leaves it false.
        EventSelectPerson eventSelectPerson = new EventSelectPerson();
        boolean isAdd = false;

        //组织
        if (item.type == 3 || item.type == 4) {

            eventSelectPerson.selectBaasOrgTreeVo = item.baasOrgTreeVo;
            eventSelectPerson.orgLineType = orgLineType;

            if (orgLineType == 1) {
                if (!mWorkLineSet.contains(item.baasOrgTreeVo)) {
                    mWorkLineSet.add(item.baasOrgTreeVo);
                    isAdd = true;
                } else {
                    mWorkLineSet.remove(item.baasOrgTreeVo);
                }
            } else if (orgLineType == 2) {
                if (!mWorkSystemSet.contains(item.baasOrgTreeVo)) {
                    mWorkSystemSet.add(item.baasOrgTreeVo);
                    isAdd = true;
                } else {
                    mWorkSystemSet.remove(item.baasOrgTreeVo);
                }
            }

            //部门
        } else if (item.type == 0) {

            eventSelectPerson.selectBranch = item.branchVo;

            if (!selectBranchVoSet.contains(item.branchVo.getTag())) {
                isAdd = true;
                selectBranchVoSet.add(item.branchVo.getTag());
            } else {
                selectBranchVoSet.remove(item.branchVo.getTag());
            }
        }

        eventSelectPerson.isAdd = isAdd;
        // The event is sent first, then onRefresh updates the select-all box and redraws the rows
        // from the changed sets.
        callback(eventSelectPerson);
        onRefresh();
    }

    private void handleUser(UserVo userVo) {

        // The event carries only the user; deciding whether to add or remove is left to whatever
        // handles callback.
        EventSelectPerson eventSelectPerson = new EventSelectPerson();
        eventSelectPerson.userVo = userVo;

        callback(eventSelectPerson);
    }

    /**
     * Builds a drill-down event. The receiver gets the target tree node plus either a department
     * id or an org line id, depending on the row type.
     */
    private void handlerWorkOrg(BaasOrgTreeVo baasOrgTreeVo, int orgLineType, long departmentId, long workOrgLineId) {

        EventSelectPerson eventSelectPerson = new EventSelectPerson();
        eventSelectPerson.baasOrgTreeVo = baasOrgTreeVo;
        eventSelectPerson.orgLineType = orgLineType;
        eventSelectPerson.departmentId = departmentId;
        eventSelectPerson.workOrgLineId = workOrgLineId;

        callback(eventSelectPerson);
    }

    /**
     * 处理部门item部门跳转事件
     */
    private void handleItemDepartmentNextClick(OrgViewItem item) {

        //直属组织
        if (item.type == 3 || item.type == 4) {

            // An org node that is already selected cannot be opened, so selection and drill-down
            // exclude each other.
            if (orgLineType == 1) {
                if (mWorkLineSet.contains(item.baasOrgTreeVo)) {
                    return;
                }
            } else if (orgLineType == 2) {
                if (mWorkSystemSet.contains(item.baasOrgTreeVo)) {
                    return;
                }
            }

            // Opening an org node passes that node with department 0 and keeps the current line
            // id, so the next level can look up its children in the cache.
            handlerWorkOrg(item.baasOrgTreeVo, orgLineType, 0, workOrgLienId);

        } else if (item.type == 0) {

            // A selected department cannot be opened either.
            if (selectBranchVoSet.contains(item.branchVo.getTag())) {
                return;
            }

            // Opening a department keeps the current tree node, passes the department's id, and
            // sets the line id to 0.
            handlerWorkOrg(mBaasOrgTreeVo, orgLineType, item.branchVo.departmentId, 0);
        }
    }

    /**
     * Returns null when the fragment was built from a tree node rather than from a line DTO.
     */
    public BaasOrgLineRspDto getBaasOrgLineRspDto() {
        return mBaasOrgLineRspDto;
    }
}
