/*
 * Lists the sub-organisations, users and departments under one organisation, and optionally one
 * department, for picking people. It reports picks and navigation to the host through the
 * OnEventCallback set by setSelectList. setSelectList must run before onCreateView, because the
 * adapter is built from the selection maps, mode and type stored there. With no department id,
 * GetSubOrgList runs first and its orgs are appended; GetSubDeptAndUserList's users and
 * departments are then inserted before them at the top. With a department id, only the second
 * request runs. mUserVoList holds the users of the current level and drives the select-all row,
 * which handleCheckBox ticks or clears after each load and refresh.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.annimon.stream.function.BiConsumer;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.baasorgcache.BaasDepartmentInfo;
import com.belrebex.protocol.baasorgcache.BaasUserInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.zhuanban.adapter.SelectZhuanBanAdapter;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZhuanBanViewItem;
import com.belrebex.qoffice.biz.zhuanban.data.model.mapper.ZhuanbanMapper;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SelectBaasOrgFragment extends SelectBaseFragment implements SelectZhuanBanAdapter.MoreAction {

    /**
     * Both ids come from the arguments and default to 0. A deptId of 0 or less makes getOrg also
     * load the sub-organisations.
     */
    private long orgId;
    private long deptId;
    private SelectZhuanBanAdapter adapter;
    /**
     * Backing list shared with the adapter; results are added to it, never replaced.
     */
    private List<ZhuanBanViewItem> mDatas = new ArrayList<>();

    private RecyclerView listView;
    /**
     * Holds only the users of the current level and is rebuilt on each department load; select-all
     * acts on this list.
     */
    private ArrayList<UserVo> mUserVoList = new ArrayList<>();

    public static SelectBaasOrgFragment newInstance(long orgId, long deptId) {
        SelectBaasOrgFragment fragment = new SelectBaasOrgFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putLong("deptId", deptId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orgId = getArguments().getLong("orgId", 0);
            deptId = getArguments().getLong("deptId", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_select_zhuanban, container, false);
        listView = (RecyclerView) view.findViewById(com.belrebex.hwm.R.id.recycler_view);

        // selectedMap and defaultSelectedMap are shared with the owner, so changes made elsewhere
        // show after onRefresh.
        adapter = new SelectZhuanBanAdapter(getActivity(), mDatas, selectedMap, defaultSelectedMap, mMode, mType, selectMeType, 1);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        // Gives the adapter the unselectable users and this fragment as the receiver of its click
        // actions.
        adapter.setData(unableList, this);
        getOrg();
        // Watermarks the view with the organisation id.
        AppCommonUtils.addWaterPrint(view.findViewById(com.belrebex.uban.R.id.water), orgId);
        return view;
    }

    private void getOrg() {
        // A department id skips the sub-organisation request.
        if (deptId > 0) {
            getSubDeptAndUserList();
        } else {
            mCompositeSubscription.add(ServiceManager.getInstance().getBaasOrgManager()
                    .GetSubOrgList(orgId)
                    .compose(TransformUtils.schedule())
                    .subscribe(new Consumer<ArrayList<BaasOrgVo>>() {
                        @Override
                        public void accept(@NonNull ArrayList<BaasOrgVo> baasOrgVos) throws Exception {
                            // Sub-organisations are appended here; the later department load
                            // inserts at index 0, so they end up after the users and departments.
                            for (BaasOrgVo baasOrgVo : baasOrgVos) {
                                mDatas.add(new ZhuanBanViewItem(baasOrgVo));
                            }
                            adapter.notifyDataSetChanged();
                            // Chained here so the department load starts only after the orgs
                            // arrive, which keeps the order of the two insertions fixed.
                            getSubDeptAndUserList();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorCodeUtil.handleCommon(throwable, new BiConsumer<Integer, String>() {
                                @Override
                                public void accept(Integer code, String s) {
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            // The root department list does not depend on the sub-organisations.
                            getSubDeptAndUserList();
                        }
                    }));
        }
    }

    private void getSubDeptAndUserList() {
        mCompositeSubscription.add(ServiceManager.getInstance().getBaasOrgManager()
                .GetSubDeptAndUserList(orgId, deptId)
                .compose(TransformUtils.schedule())
                .map(new Function<Pair<ArrayList<BaasDepartmentInfo>, ArrayList<BaasUserInfo>>, ArrayList<ZhuanBanViewItem>>() {

                    @Override
                    @NonNull
                    public ArrayList<ZhuanBanViewItem> apply(@NonNull Pair<ArrayList<BaasDepartmentInfo>, ArrayList<BaasUserInfo>> pair) throws Exception {
                        ArrayList<ZhuanBanViewItem> zhuanBanViewItems = new ArrayList<>();
                        ArrayList<BaasDepartmentInfo> deptList = pair.first;
                        ArrayList<BaasUserInfo> userList = pair.second;

                        // The select-all header, an item of type 1, is added only outside mode 1
                        // and only when the level has users; for example, mode 2 with 3 users
                        // gives the header, the 3 users, then the departments.
                        if (mMode != 1 && CollectionsUtil.isNotEmpty(userList)) {
                            zhuanBanViewItems.add(new ZhuanBanViewItem(1));
                        }

                        if (CollectionsUtil.isNotEmpty(userList)) {
                            for (BaasUserInfo baasUserInfo : userList) {
                                UserVo userVo = ZhuanbanMapper.INSTANCE.baasUserInfoToVo(baasUserInfo);
                                zhuanBanViewItems.add(new ZhuanBanViewItem(userVo));
                            }
                        }

                        // Departments go after all users.
                        if (CollectionsUtil.isNotEmpty(deptList)) {
                            for (BaasDepartmentInfo departmentInfo : deptList) {
                                BranchVo branchVo = ZhuanbanMapper.INSTANCE.deptInfoToVo(departmentInfo);
                                zhuanBanViewItems.add(new ZhuanBanViewItem(branchVo));
                            }
                        }
                        return zhuanBanViewItems;
                    }
                })
                .subscribe(new Consumer<ArrayList<ZhuanBanViewItem>>() {
                    @Override
                    public void accept(@NonNull ArrayList<ZhuanBanViewItem> zhuanBanViewItems) throws Exception {
                        // Cleared first, so each load replaces rather than extends the users that
                        // select-all covers.
                        mUserVoList.clear();
                        for (ZhuanBanViewItem item : zhuanBanViewItems) {
                            // Only items of type 3 are kept as users for select-all; the header
                            // and department items are skipped.
                            if (item.type == 3) {
                                mUserVoList.add(item.userVo);
                            }
                        }
                        // Inserted at the front so this level's users and departments come before
                        // the sub-organisations already in mDatas.
                        mDatas.addAll(0, zhuanBanViewItems);
                        // The header's tick depends on mUserVoList, so it is computed only after
                        // that list is rebuilt.
                        handleCheckBox();
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        ErrorCodeUtil.handleCommon(throwable, new BiConsumer<Integer, String>() {
                            @Override
                            public void accept(Integer code, String s) {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                })
        );
    }

    @Override
    public void onRefresh() {
        // Before onCreateView there is no adapter, and the refresh is skipped.
        if (adapter != null) {
            handleCheckBox();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ticking adds only users that pass isValid and are not already in selectedMap or
     * defaultSelectedMap. Unticking sends every user of the level for removal, selected or not.
     * For example, with users A, B and C, where B is already selected and C is invalid, ticking
     * sends only A.
     */
    private void handleAllCheck(boolean checked) {
        EventSelectPerson event = new EventSelectPerson();
        List<UserVo> list = new ArrayList<>();
        event.orgId = orgId;
        if (checked) {
            event.isAdd = true;
            for (UserVo vo : mUserVoList) {
                if (!AppCommonUtils.isValid(vo, unableList, mType, selectMeType)) {
                    continue;
                }
                if (AppCommonUtils.isContains(selectedMap, vo, mType)
                        || AppCommonUtils.isContains(defaultSelectedMap, vo, mType)) {
                    continue;
                }
                list.add(vo);

            }
        } else {
            event.isAdd = false;
            list.addAll(mUserVoList);
        }
        event.userList = list;
        callback(event);
    }

    /**
     * Java binds && tighter than ||, so the header is cleared when nothing is selected at all, or
     * when the level has users and not all of them are selected; otherwise it is ticked. For
     * example, a level with no users but one selection elsewhere ticks the header, because the
     * second test needs mUserVoList to be non-empty.
     */
    public void handleCheckBox() {
        if (selectedMap.size() + defaultSelectedMap.size() == 0 ||
                !AppCommonUtils.isCheckAllContains(selectedMap, defaultSelectedMap, mUserVoList, unableList, mType, selectMeType) && mUserVoList.size() > 0) {
            updateSelectAll(false);
        } else {
            updateSelectAll(true);
        }
    }

    private void updateSelectAll(boolean isAll) {
        // Every type 1 item is updated; indexOf finds its position by equals and returns the first
        // matching item.
        for (ZhuanBanViewItem viewItem : mDatas) {
            if (viewItem.type == 1) {
                int position = mDatas.indexOf(viewItem);
                viewItem.isChecked = isAll;
                // Notifies only the changed row rather than the whole list.
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onClickBranch(ZBOrgVo zbOrgVo) {
        EventSelectPerson event = new EventSelectPerson();
        event.zbOrgVo = zbOrgVo;
        callback(event);
    }

    /**
     * A department click is sent as a BaasOrgVo for the same organisation, carrying that
     * department's id and name.
     */
    @Override
    public void onClickBranch(BranchVo vo) {
        BaasOrgVo baasOrgVo = new BaasOrgVo();
        baasOrgVo.setOrgId(orgId);
        baasOrgVo.setOrgName(vo.name);
        baasOrgVo.setDeptId(vo.departmentId);
        EventSelectPerson event = new EventSelectPerson();
        event.baasOrgVo = baasOrgVo;
        callback(event);
    }

    @Override
    public void onClickUser(UserVo vo) {
        // The user goes to the host as is; unlike handleAllCheck, no selection rules are applied
        // here.
        EventSelectPerson event = new EventSelectPerson(vo);
        callback(event);
    }

    @Override
    public void onClickAssociated(UserVo vo) {

    }

    /**
     * Returns the id from the arguments, or 0 when none was given.
     */
    public long getOrgId() {
        return orgId;
    }

    public long getDeptId() {
        return deptId;
    }

    @Override
    public void onClickAll(boolean checked) {
        // Click on the select-all header.
        handleAllCheck(checked);
    }

    @Override
    public void onClickOrg(BaasOrgVo baasOrgVo) {
        // A sub-organisation click is forwarded to the host unchanged.
        EventSelectPerson event = new EventSelectPerson();
        event.baasOrgVo = baasOrgVo;
        callback(event);
    }
}
