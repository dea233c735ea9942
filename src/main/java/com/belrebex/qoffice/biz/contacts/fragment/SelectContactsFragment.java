/*
 * Shows one level of an organization, its people and its sub-departments, for choosing contacts,
 * with a select-all checkbox. onCreate picks a query from departmentList and mInitUserList, and
 * each result goes through handlerOrgs, which rebuilds three parallel lists: mUserList holds the
 * adapter rows (type 1 for a person, type 0 for a branch), while mUserVoList and mBranchVoList
 * hold the same entries for the select-all logic. branchSet holds the tags of chosen branches; it
 * is shared with the adapter and changed on branch checkbox clicks. Choices leave as
 * EventSelectPerson through the inherited callback, and onRefresh recomputes the select-all state
 * after each change.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.adapter.SelectContactsAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactManager;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择联系人fragment
 */
public class SelectContactsFragment extends SelectBaseFragment implements View.OnClickListener {

    private ListView listView;
    /**
     * Rows in display order: people whose type is not 2, then people of type 2, then branches,
     * then any initial users.
     */
    private List<OrgViewItem> mUserList = new ArrayList<>();
    private List<UserVo> mUserVoList = new ArrayList<>();
    private List<BranchVo> mBranchVoList = new ArrayList<>();

    private SelectContactsAdapter adapter;
    private CheckBox allCheckBox;
    private long orgId;
    private long departmentId;
    private boolean isShare;

    /**
     * Set by newInstance as a plain field rather than through the arguments Bundle; onCreate
     * replaces null with an empty set.
     */
    private Set<String> branchSet;
    private ArrayList<Long> departmentList;
    private View checkboxLayout;
    private List<UserVo> mInitUserList;

    /**
     * Single-department form; departmentList stays null, so onCreate queries by orgId and
     * departmentId.
     */
    public static SelectContactsFragment newInstance(long orgId, long departmentId, Set<String> branchSet, boolean isShare) {
        SelectContactsFragment fragment = new SelectContactsFragment();
        fragment.branchSet = branchSet;

        Bundle args = new Bundle();
        args.putLong("orgId", orgId);
        args.putLong("departmentId", departmentId);
        args.putBoolean("isShare", isShare);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Multi-department form; departmentId and isShare are not stored and read back as 0 and false.
     */
    public static SelectContactsFragment newInstance(long orgId, ArrayList<Long> departmentList, Set<String> branchSet) {
        SelectContactsFragment fragment = new SelectContactsFragment();
        fragment.branchSet = branchSet;

        Bundle args = new Bundle();
        args.putLong("orgId", orgId);
        args.putSerializable("departmentList", departmentList);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Must be called before onCreate, which uses mInitUserList to choose how rows are loaded.
     */
    public void setData(List<UserVo> initUserList){
        mInitUserList = initUserList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (branchSet == null) {
            branchSet = new HashSet<>();
        }
        if (getArguments() != null) {
            orgId = getArguments().getLong("orgId", 0);
            isShare = getArguments().getBoolean("isShare", false);
            departmentId = getArguments().getLong("departmentId", 0L);
            departmentList = (ArrayList<Long>) getArguments().getSerializable("departmentList");
        }
        // Example: no departmentList and no initial users gives queryOrgItems(orgId,
        // departmentId).
        if (CollectionsUtil.isEmpty(departmentList) && mInitUserList == null) {
            mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().queryOrgItems(orgId, departmentId)
                    .compose(TransformUtils.schedule())
                    .subscribe(eventQueryOrgItems -> {
                        // Results that arrive after the activity is gone or finishing are dropped.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            handlerOrgs(eventQueryOrgItems);
                        }
                    }));

        } else {
            if(mInitUserList != null){
                ContactManager.sortUser(mInitUserList);
            }
            if (!CollectionsUtil.isEmpty(departmentList)) {
                // A list holding only department 0 is queried as the top level, so [0] gives
                // queryOrgItems(orgId, 0), while [5, 7] queries those departments.
                if (departmentList.size() == 1 && departmentList.get(0) == 0) {
                    mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().queryOrgItems(orgId, 0)
                            .compose(TransformUtils.schedule())
                            .subscribe(eventQueryOrgItems -> {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    handlerOrgs(eventQueryOrgItems);
                                }
                            }));
                } else {
                    mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().queryOrgItems(orgId, departmentList)
                            .compose(TransformUtils.schedule())
                            .subscribe(eventQueryOrgItems -> {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    handlerOrgs(eventQueryOrgItems);
                                }
                            }));
                }

            } else if(mInitUserList != null){
                    // Only initial users were given, so handlerOrgs runs at once with an empty
                    // result and the rows come from mInitUserList alone.
                    handlerOrgs(new EventQueryOrgItems());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout
                .fragment_select_person1, container, false);
        listView = (ListView) contentView.findViewById(com.belrebex.hwm.R.id.listview);
        checkboxLayout = contentView.findViewById(R.id.checkbox_layout);
        allCheckBox = (CheckBox) contentView.findViewById(com.belrebex.hwm.R.id.check_box);
        // The adapter gets the same mUserList reference, so rebuilding it in handlerOrgs shows
        // after notifyDataSetChanged.
        adapter = new SelectContactsAdapter(getActivity(), mUserList, selectedMap, defaultSelectedMap, mMode, mType, selectMeType);
        listView.setAdapter(adapter);
        // The fragment becomes the row click listener; the adapter's rows call onClick with their
        // position stored as a tag.
        adapter.setBranchData(branchSet,unableList, this);
        // Butter Knife's debouncing listener drops rapid repeat clicks.
        allCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                handleAllCheck();
            }
        });
        // Needed here because results handled before the view existed could not refresh, since
        // onRefresh does nothing while adapter is null.
        handleCheckBox();
        AppCommonUtils.addWaterPrint(contentView.findViewById(R.id.water), orgId);
        return contentView;
    }

    /**
     * Reads the checkbox after the click has toggled it. When checked, it adds only valid people
     * not already in selectedMap or defaultSelectedMap, and branches whose tags are not in
     * branchSet. When unchecked, it removes every person at this level and every branch whose tag
     * is in branchSet. Example: three people, one already selected and one invalid, gives a list
     * of one. branchSet itself is not changed here.
     */
    private void handleAllCheck() {
        EventSelectPerson eventSelectPerson = new EventSelectPerson();
        List<UserVo> userVoList = new ArrayList<>();
        List<Long> branchIdList = new ArrayList<>();

        eventSelectPerson.orgId = orgId;
        //如果选择了全选
        if (allCheckBox.isChecked()) {
            eventSelectPerson.isAdd = true;
            for (UserVo userVo : mUserVoList) {
                if (!AppCommonUtils.isValid(userVo, unableList, mType, selectMeType)) {
                    continue;
                }
                if (AppCommonUtils.isContains(selectedMap, userVo, mType)) {
                    continue;
                }
                if (AppCommonUtils.isContains(defaultSelectedMap, userVo, mType)) {
                    continue;
                }
                userVoList.add(userVo);
            }
            for (BranchVo branchVo : mBranchVoList) {
                if (!branchSet.contains(branchVo.getTag())) {
                    branchIdList.add(branchVo.departmentId);
                }
            }
        } else {

            eventSelectPerson.isAdd = false;
            userVoList.addAll(mUserVoList);

            for (BranchVo branchVo : mBranchVoList) {
                if (branchSet.contains(branchVo.getTag())) {
                    branchIdList.add(branchVo.departmentId);
                }
            }
        }
        // For the multi-department form departmentId was never set, so this is 0.
        eventSelectPerson.allBranchId = departmentId;
        eventSelectPerson.allBranchIdList = branchIdList;
        eventSelectPerson.userList = userVoList;
        eventSelectPerson.isShare = isShare;
        callback(eventSelectPerson);
    }

    public void handleCheckBox() {
        //如果是单选的
        if (mMode == 1) {
            checkboxLayout.setVisibility(View.GONE);
            return;
        }
        //如果本级部门没有数据了
        if (mUserList.size() == 0) {
            checkboxLayout.setVisibility(View.GONE);
            return;
        }
        checkboxLayout.setVisibility(View.VISIBLE);

        //如果没有任何已选数据
        if (selectedMap.size() + defaultSelectedMap.size() == 0) {
            allCheckBox.setChecked(false);
            return;
        }

        //如果这个部门的人没有被选完
        if (!AppCommonUtils.isCheckAllContains(selectedMap, defaultSelectedMap, mUserVoList, unableList, mType, selectMeType) && mUserVoList.size() > 0) {
            allCheckBox.setChecked(false);
            return;
        }

        //如果这个部门存在分支，并且分支没被选择完
        if (mBranchVoList.size() != 0) {
            boolean flag = false;
            for (BranchVo branchVo : mBranchVoList) {
                if (!branchSet.contains(branchVo.getTag())) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                allCheckBox.setChecked(false);
                return;
            }
            allCheckBox.setChecked(true);
            return;
        }
        allCheckBox.setChecked(true);
    }

    /**
     * The three lists are cleared first so that a repeated result replaces the rows instead of
     * adding to them.
     */
    public void handlerOrgs(EventQueryOrgItems eventQueryOrgItems) {
        mUserVoList.clear();
        mBranchVoList.clear();
        mUserList.clear();
        if (eventQueryOrgItems.userVoList != null && eventQueryOrgItems.userVoList.size() > 0) {
            List<UserVo> manager = new ArrayList<>();
            List<UserVo> list = new ArrayList<>();
            for (UserVo userVo : eventQueryOrgItems.userVoList) {
                // Type 2 people are placed after all others while each group keeps its order:
                // types [2, 1, 2, 1] end up as 1, 1, 2, 2.
                if (userVo.type != 2) {
                    list.add(userVo);
                } else {
                    manager.add(userVo);
                }

            }
            add(list);
            add(manager);
        }

        if (eventQueryOrgItems.branchVoList != null && eventQueryOrgItems.branchVoList.size() > 0) {
            for (BranchVo branchVo : eventQueryOrgItems.branchVoList) {
                OrgViewItem orgViewItem = new OrgViewItem();
                orgViewItem.type = 0;
                orgViewItem.branchVo = branchVo;
                mUserList.add(orgViewItem);
                mBranchVoList.add(branchVo);
            }

        }

        // Initial users are added as person rows, first marked isLogin true; a background pass
        // then copies isLogin from each matching local database user, and users not found there
        // stay true.
        if(mInitUserList != null && mInitUserList.size() > 0){
            List<OrgViewItem> list = new ArrayList<>();
            for(UserVo userVo : mInitUserList){
                OrgViewItem orgViewItem = new OrgViewItem();
                orgViewItem.type = 1;
                userVo.isLogin = true;
                orgViewItem.userVo = userVo;
                mUserList.add(orgViewItem);
                mUserVoList.add(userVo);
                list.add(orgViewItem);
            }
            // The database lookup runs off the main thread; list holds the same OrgViewItem
            // objects as mUserList, so updating item.userVo changes the shown rows, and the
            // refresh is posted back to the main thread.
            AsyncTask.start(new Runnable() {
                @Override
                public void run() {
                    for (OrgViewItem item : list) {
                        if (item.userVo != null) {
                            UserVo localUser = DatabaseManager.getInstance().getContactManager().getUserByUid(item.userVo.uid);
                            if (localUser != null) {
                                item.userVo.isLogin = localUser.isLogin;
                            }
                        }
                    }

                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            onRefresh();
                        }
                    });
                }
            });
        }
        // Refreshes at once so the rows appear before the database pass finishes.
        onRefresh();
    }

    private void add(List<UserVo> list) {
        if (list.size() == 0) {
            return;
        }

        for (UserVo userVo : list) {
            OrgViewItem orgViewItem = new OrgViewItem();
            orgViewItem.type = 1;
            orgViewItem.userVo = userVo;

            // With a non-empty departmentList, only people whose departmentId is in it are kept;
            // with [5, 7], a person in department 9 is dropped.
            if (departmentList != null && departmentList.size() > 0) {
                if (departmentList.contains(userVo.departmentId)) {
                    mUserList.add(orgViewItem);
                    mUserVoList.add(userVo);
                }
            } else {
                mUserList.add(orgViewItem);
                mUserVoList.add(userVo);
            }

        }
    }

    private void handleBranch(BranchVo branchVo) {
        EventSelectPerson eventSelectPerson = new EventSelectPerson();
        eventSelectPerson.branchVo = branchVo;
        eventSelectPerson.isShare = isShare;

        callback(eventSelectPerson);
    }

    private void handleuser(UserVo userVo) {
        EventSelectPerson eventSelectPerson = new EventSelectPerson(userVo);
        eventSelectPerson.isShare = isShare;
        callback(eventSelectPerson);
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            handleCheckBox();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Depends on the adapter storing the row position under the item id tag of the clicked
        // view.
        int position = (Integer) v.getTag(com.belrebex.hwm.R.id.item);
        OrgViewItem orgViewItem = (OrgViewItem) adapter.getItem(position);
        // A person row is sent straight to the callback, whichever of its views was clicked.
        if (orgViewItem.type == 1) {
            handleuser(orgViewItem.userVo);
            return;
        }

        //如果选择了已经选过的那种部门
        if (AppCommonUtils.checkBranchClick(branchSet, orgViewItem.branchVo)) {
            return;
        }

        switch (v.getId()) {
            case com.belrebex.hwm.R.id.check_box:
                // In single-choice mode a branch checkbox does nothing.
                if (mMode == 1) {
                    return;
                }
                EventSelectPerson eventSelectPerson = new EventSelectPerson();
                boolean add = false;
                // Toggles the branch tag in branchSet and reports the direction of the toggle in
                // isAdd before the refresh redraws the checkboxes.
                if (branchSet.contains(orgViewItem.branchVo.getTag())) {
                    add = false;
                    branchSet.remove(orgViewItem.branchVo.getTag());
                } else {
                    add = true;
                    branchSet.add(orgViewItem.branchVo.getTag());
                }
                eventSelectPerson.selectBranch = orgViewItem.branchVo;
                eventSelectPerson.isAdd = add;
                eventSelectPerson.isShare = isShare;
                callback(eventSelectPerson);
                onRefresh();
                break;
            case R.id.department_next:
                //如果选择了已经选过的那种部门
                if (branchSet.contains(orgViewItem.branchVo.getTag())) {
                    return;
                }
                // Sends an event with branchVo set, instead of selectBranch and isAdd.
                handleBranch(orgViewItem.branchVo);
        }
    }

    public long getOrgId() {
        return orgId;
    }


}
