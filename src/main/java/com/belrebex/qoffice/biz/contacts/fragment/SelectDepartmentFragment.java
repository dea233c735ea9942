/*
 * Lists departments, either the children of one parent or a fixed set of ids, for picking
 * branches, with a select-all checkbox. setData has to run before onCreate, because onCreate uses
 * idScopes to choose between queryBranchByIds and queryBranchByParentId; the results reach
 * defaultCallback, which rebuilds mBranchVoList, sometimes with an added root entry. Select-all
 * changes are posted on the EventBus as EventSelectBranch, while mSelectedList is only read here.
 * onRefresh is guarded because the callback can arrive before the views are bound.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventSelectBranch;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.SelectDepartmentAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentFragment extends BaseFragment implements SelectPersonActivity.OnSelectListener {
    private int mBizType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(com.belrebex.uban.R.layout.fragment_select_department, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbind = ButterKnife.bind(this, contentView);
        // The adapter shares the mBranchVoList and mSelectedList references, so the callback's
        // rebuild shows after notifyDataSetChanged.
        mAdapter = new SelectDepartmentAdapter(getActivity(), mBranchVoList, mSelectedList, mMode);
        mListView.setAdapter(mAdapter);
        // Covers results that arrived before the view existed, when onRefresh could not run.
        onRefresh();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbind != null) {
            unbind.unbind();
        }
    }

    /**
     * Call before onCreate; checkAll is used once, by the first load.
     */
    public void setData(List<IBranchVo> selectedList, ArrayList<Long> idScopes, boolean checkAll, boolean haveRootDept) {
        mSelectedList = selectedList;
        this.idScopes = idScopes;
        this.haveRootDept = haveRootDept;
        mSelectedAll = checkAll;
    }

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.check_box)
    CheckBox allCheckBox;
    @BindView(com.belrebex.uban.R.id.checkbox_layout)
    View checkboxLayout;
    private SelectDepartmentAdapter mAdapter;
    private long orgId;
    private long departmentId;
    private int mMode;

    private List<IBranchVo> mSelectedList;
    private boolean mSelectedAll;
    private List<IBranchVo> mBranchVoList = new ArrayList<>();
    private ArrayList<Long> idScopes;
    private boolean haveRootDept;
    private Unbinder unbind;

    public static SelectDepartmentFragment newInstance(long orgId, long departmentId, int mode, int bizType) {
        SelectDepartmentFragment fragment = new SelectDepartmentFragment();

        Bundle args = new Bundle();
        args.putLong("orgId", orgId);
        args.putLong("departmentId", departmentId);
        args.putInt("mode", mode);
        args.putInt("bizType", bizType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orgId = getArguments().getLong("orgId", 0);
            departmentId = getArguments().getLong("departmentId", 0);
            mMode = getArguments().getInt("mode", 0);
            mBizType = getArguments().getInt("bizType", 0);
        }
        // A non-empty idScopes queries those departments; otherwise the children of departmentId
        // are queried.
        if (idScopes != null && CollectionsUtil.isNotEmpty(idScopes)) {
            ServiceManager.getInstance().getContactManager().queryBranchByIds(orgId, idScopes, defaultCallback);
        } else {
            ServiceManager.getInstance().getContactManager().queryBranchByParentId(orgId, departmentId, defaultCallback);
        }
    }

    @OnClick(R.id.check_box)
    void checkAll() {
        EventSelectBranch eventSelectBranch = new EventSelectBranch();
        if (allCheckBox.isChecked()) {
            eventSelectBranch.isAdd = true;
        }
        eventSelectBranch.departmentList = mBranchVoList;
        EventBus.getDefault().post(eventSelectBranch);
    }


    public void handleCheckBox() {
        //如果是单选的
        if (mMode == 1) {
            checkboxLayout.setVisibility(View.GONE);
            return;
        }
        //如果本级部门没有数据了
        if (mBranchVoList.size() == 0) {
            checkboxLayout.setVisibility(View.GONE);
            return;
        }
        checkboxLayout.setVisibility(View.VISIBLE);
        // Checked only when isContainsBranch reports that mSelectedList covers the listed
        // branches.
        if (!AppCommonUtils.isContainsBranch(mSelectedList, mBranchVoList)) {
            allCheckBox.setChecked(false);
        } else {
            allCheckBox.setChecked(true);
        }
    }

    private DefaultCallback defaultCallback = new DefaultCallback<List<BranchVo>>(getActivity()) {
        @Override
        public void onDataSuccess(List<BranchVo> data) {
            // Results arriving after the activity is gone or finishing are dropped.
            if (getActivity() != null && !getActivity().isFinishing()) {
                mBranchVoList.clear();
                // Example: no idScopes, departmentId 0 and haveRootDept true put an entry with
                // departmentId 0 first, named after the organization when bizType is 1 and with
                // the root_department string otherwise.
                if (CollectionsUtil.isEmpty(idScopes) && departmentId == 0 && haveRootDept) {
                    BranchVo branch = new BranchVo();
                    branch.departmentId = 0;
                    if (mBizType == 1) {
                        branch.name = AccountManager.getInstance().getOrgNameByOid(orgId);
                    } else {
                        branch.name = getString(R.string.root_department);
                    }

                    branch.orgId = orgId;
                    mBranchVoList.add(branch);
                }
                if (CollectionsUtil.isNotEmpty(data)) {
                    mBranchVoList.addAll(data);
                }

                // Selects the whole loaded list once, then clears the flag so later loads do not
                // select again.
                if (mSelectedAll) {
                    EventSelectBranch event = new EventSelectBranch();
                    event.isAdd = true;
                    event.departmentList = mBranchVoList;
                    EventBus.getDefault().post(event);
                    mSelectedAll = false;
                }
                onRefresh();
            }
        }
    };

    @Override
    public void onRefresh() {
        // Bound views are null until onCreateView binds them, so this waits for both the adapter
        // and the layout.
        if (mAdapter != null && checkboxLayout != null) {
            handleCheckBox();

            mAdapter.notifyDataSetChanged();
        }
    }
}
