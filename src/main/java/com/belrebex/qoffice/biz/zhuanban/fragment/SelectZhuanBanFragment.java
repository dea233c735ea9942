/*
 * Shows a selectable list for picking people or teams, in one of two modes chosen by whether a
 * user id was passed. Department mode loads a team detail (leader groups with their members, then
 * sub-departments), looks up which member uids are enabled, and may add a select-all row. User
 * mode loads a user and that user's superiors, then appends the team whose org id matches zbId.
 * Both loads refill mDatas and mUserVoList in place, re-sync the select-all row through
 * handleCheckBox and notify the adapter. Row taps come back through MoreAction and are turned into
 * EventSelectPerson objects for callback.
 */
package com.belrebex.qoffice.biz.zhuanban.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.baasorgcache.BaasDepartmentInfo;
import com.belrebex.protocol.baasorgcache.ZBLeader;
import com.belrebex.protocol.baasorgcache.ZBUserProfileExt;
import com.belrebex.qoffice.biz.contacts.fragment.SelectBaseFragment;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.zhuanban.adapter.SelectZhuanBanAdapter;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZhuanBanViewItem;
import com.belrebex.qoffice.biz.zhuanban.data.model.mapper.ZhuanbanMapper;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SelectZhuanBanFragment extends SelectBaseFragment implements SelectZhuanBanAdapter.MoreAction {
    private RecyclerView listView;
    private SelectZhuanBanAdapter adapter;
    /**
     * Every row the adapter draws, in display order; it is handed to the adapter at creation and
     * afterwards only cleared and refilled, never reassigned.
     */
    private List<ZhuanBanViewItem> mDatas = new ArrayList<>();
    /**
     * Only the users from rows of type 3, kept apart from headers and branches so select-all logic
     * works on selectable people alone.
     */
    private ArrayList<UserVo> mUserVoList = new ArrayList<>();
    /**
     * Read from the arguments in onCreate; any key the factory did not put stays 0, and zbUid == 0
     * is what selects department mode.
     */
    private long groupId, orgId, deptId, zbUid, zbId;
    /**
     * Set to true only by newInstanceForUser when the given uid is positive.
     */
    public boolean isLeaderView = false;

    /**
     * Department-mode factory: no zbUid is stored, so onCreateView later loads the team detail for
     * this group, org and department.
     */
    public static SelectZhuanBanFragment newInstance(long groupId, long orgId, long deptId) {
        SelectZhuanBanFragment fragment = new SelectZhuanBanFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putLong("orgId", orgId);
        bundle.putLong("deptId", deptId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * User-mode factory: groupId and deptId are not stored and read back as 0; a positive uid
     * makes onCreateView load that user's superiors.
     */
    public static SelectZhuanBanFragment newInstanceForUser(long orgId, long uid, long zbId) {
        SelectZhuanBanFragment fragment = new SelectZhuanBanFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putLong("zbUid", uid);
        bundle.putLong("zbId", zbId);
        fragment.setArguments(bundle);
        if (uid > 0) {
            fragment.isLeaderView = true;
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getLong("groupId", 0);
            orgId = getArguments().getLong("orgId", 0);
            deptId = getArguments().getLong("deptId", 0);
            zbUid = getArguments().getLong("zbUid", 0);
            zbId = getArguments().getLong("zbId", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_select_zhuanban, container, false);
        listView = (RecyclerView) view.findViewById(com.belrebex.hwm.R.id.recycler_view);
        // The selection maps, mode, type and self-selection setting come from SelectBaseFragment,
        // so the adapter and the select-all checks share the same selection state.
        adapter = new SelectZhuanBanAdapter(getActivity(), mDatas, selectedMap, defaultSelectedMap,
                mMode, mType, selectMeType, 0);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        // Registers this fragment as the row-click listener along with the list of users that
        // cannot be chosen.
        adapter.setData(unableList, this);
        // Both loads run asynchronously and fill mDatas later; the list is empty until one of them
        // delivers.
        if (zbUid == 0) {
            getZBDetail();
        } else {
            getUserUpThreeGradeList();
        }
        AppCommonUtils.addWaterPrint(view.findViewById(com.belrebex.uban.R.id.water), orgId);
        return view;
    }

    /**
     * Loads the user and superiors for zbUid, turns them into rows (the user first, then a header,
     * then each superior with a relation label), and finally appends the user's team through
     * buildZhuanBanList.
     */
    private void getUserUpThreeGradeList() {
        Disposable disposable = ServiceManager.getInstance().getBaasOrgManager().GetUserUpThreeGradeList(orgId, zbUid)
                .compose(TransformUtils.schedule())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showProgressDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideProgressDialog();
                        // doFinally fires after the result has reached the subscriber below, so
                        // the team rows are appended after the user rows; it also fires after an
                        // error, so the team section can still appear without the user list.
                        if (zbId > 0) {
                            buildZhuanBanList(zbId, zbUid);
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
                .map(uservos -> {
                    ArrayList<ZhuanBanViewItem> list = new ArrayList<>();
                    if (CollectionsUtil.isNotEmpty(uservos)) {
                        for (int i = 0; i < uservos.size(); i++) {
                            UserVo userVo = uservos.get(i);
                            // Index 0 is the user being viewed; it is built with the explicit code
                            // 4, so the type-3 check in the subscriber does not put it in
                            // mUserVoList.
                            if (i == 0) {
                                // the user himself
                                list.add(new ZhuanBanViewItem(userVo, 4));
                                // The header is added only when at least one superior follows, so
                                // a lone user gets no empty section.
                                if (uservos.size() > 1) {
                                    //TA的上级
                                    list.add(new ZhuanBanViewItem("TA 的上级"));
                                }
                            } else {
                                // Labels depend on distance from the user: for three results the
                                // rows are the user, the header, index 1 with the first label and
                                // index 2 with the second. Index 4 and beyond get no label.
                                if (i == 1) {
                                    userVo.subordinateType = "直属上级";
                                } else if (i == 2) {
                                    userVo.subordinateType = "上级的上级";
                                } else if (i == 3) {
                                    userVo.subordinateType = "上级的上上级";
                                }
                                list.add(new ZhuanBanViewItem(userVo));
                            }
                        }
                    }
                    return list;
                })
                .subscribe(new Consumer<ArrayList<ZhuanBanViewItem>>() {
                    @Override
                    public void accept(@NonNull ArrayList<ZhuanBanViewItem> zhuanBanViewItems)
                            throws Exception {
                        // Clearing both lists first means a repeated load replaces rows instead of
                        // duplicating them.
                        mDatas.clear();
                        mUserVoList.clear();
                        for (ZhuanBanViewItem item : zhuanBanViewItems) {
                            // user rows
                            if (item.type == 3) {
                                mUserVoList.add(item.userVo);
                            }
                            mDatas.add(item);
                        }
                        // The select-all row must be re-evaluated against the new user list before
                        // the redraw.
                        handleCheckBox();
                        adapter.notifyDataSetChanged();
                    }
                }, this::toastError);
        // Registered with the base class's composite so the request can be disposed together with
        // the other subscriptions.
        mCompositeSubscription.add(disposable);
    }

    /**
     * Loads the team detail for groupId/orgId/deptId, flattens it into rows, then marks which
     * listed users are enabled before the rows replace mDatas.
     */
    private void getZBDetail() {
        Disposable disposable = ServiceManager.getInstance().getBaasOrgManager().getZBDetail(groupId, orgId, deptId, "")
                .compose(TransformUtils.schedule())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showProgressDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideProgressDialog();
                    }
                })
                .map(zbDetail -> {
                    ArrayList<ZhuanBanViewItem> resultList = new ArrayList<>();
                    if (zbDetail != null) {
                        //负责人
                        ArrayList<ZBLeader> zbLeaders = zbDetail.getZbLeaderList();
                        // The select-all row is added only outside mode 1 and only when at least
                        // one leader group exists; without leaders there is nobody to select in
                        // bulk.
                        if (mMode != 1
                                && CollectionsUtil.isNotEmpty(zbLeaders)) {
                            resultList.add(new ZhuanBanViewItem(1));
                        }
                        if (CollectionsUtil.isNotEmpty(zbLeaders)) {
                            for (ZBLeader zbLeader : zbLeaders) {
                                String roleName = zbLeader.getTitle();
                                ArrayList<ZBUserProfileExt> memberList = zbLeader.getMemberList();
                                // A group with an empty title gets no header row, and its members
                                // follow the previous group's rows directly.
                                if (!TextUtils.isEmpty(roleName)) {
                                    resultList.add(new ZhuanBanViewItem(roleName));
                                }
                                if (CollectionsUtil.isNotEmpty(memberList)) {
                                    for (ZBUserProfileExt member : memberList) {
                                        UserVo userVo = ZhuanbanMapper.INSTANCE.userExtProfileToVo(member);
                                        resultList.add(new ZhuanBanViewItem(userVo));
                                    }
                                }
                            }
                        }
                        // Sub-department rows always come after every leader and member row.
                        if (CollectionsUtil.isNotEmpty(zbDetail.getSubDeptList())) {
                            for (BaasDepartmentInfo deptInfo : zbDetail.getSubDeptList()) {
                                BranchVo branchVo = ZhuanbanMapper.INSTANCE.deptInfoToVo(deptInfo);
                                resultList.add(new ZhuanBanViewItem(branchVo));
                            }
                        }
                    }
                    return resultList;
                })
                .flatMap(new Function<ArrayList<ZhuanBanViewItem>, ObservableSource<ArrayList<ZhuanBanViewItem>>>() {
                    @Override
                    public ObservableSource<ArrayList<ZhuanBanViewItem>> apply(@NonNull final ArrayList<ZhuanBanViewItem> zhuanBanViewItems)
                            throws Exception {
                        //获取用户启用状态
                        ArrayList<Long> uidList = new ArrayList<>();
                        for (ZhuanBanViewItem vo : zhuanBanViewItems) {
                            if (vo.userVo != null) {
                                uidList.add(vo.userVo.uid);
                            }
                        }
                        // With no user rows there is nothing to check, so the rows pass through
                        // without a second request.
                        if (uidList.isEmpty()) {
                            return Observable.just(zhuanBanViewItems);
                        }

                        return ServiceManager.getInstance()
                                .getBaasOrgManager()
                                .getEnableStatusUidList(uidList)
                                .flatMap(new Function<ArrayList<Long>, ObservableSource<ArrayList<ZhuanBanViewItem>>>() {
                                    @Override
                                    public ObservableSource<ArrayList<ZhuanBanViewItem>> apply(@NonNull ArrayList<Long> enabledList)
                                            throws Exception {
                                        for (ZhuanBanViewItem vo : zhuanBanViewItems) {
                                            if (vo.userVo != null) {
                                                // A uid missing from the enabled list sets isLogin
                                                // to false, so if uids 5 and 7 are listed and only 7
                                                // comes back, user 5 is marked false and user 7
                                                // true; the same row objects are changed and passed
                                                // on.
                                                vo.userVo.isLogin = enabledList.contains(vo.userVo.uid);
                                            }
                                        }
                                        return Observable.just(zhuanBanViewItems);
                                    }
                                });
                    }
                })
                .subscribe(new Consumer<ArrayList<ZhuanBanViewItem>>() {
                    @Override
                    public void accept(@NonNull ArrayList<ZhuanBanViewItem> zhuanBanViewItems)
                            throws Exception {
                        mDatas.clear();
                        mUserVoList.clear();
                        for (ZhuanBanViewItem item : zhuanBanViewItems) {
                            // user rows
                            if (item.type == 3) {
                                mUserVoList.add(item.userVo);
                            }
                            mDatas.add(item);
                        }
                        handleCheckBox();
                        adapter.notifyDataSetChanged();
                    }
                }, this::toastError);

        mCompositeSubscription.add(disposable);
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            handleCheckBox();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理全选逻辑
     */

    private void handleAllCheck(boolean currentChecked) {
        // Builds one event for the whole list: an add event carrying only users not yet chosen, or
        // a remove event carrying every listed user.
        EventSelectPerson event = new EventSelectPerson();
        List<UserVo> userList1 = new ArrayList<>();
        event.orgId = orgId;
        if (currentChecked) {
            event.isAdd = true;
            for (UserVo vo : mUserVoList) {
                // A user is added only if allowed by unableList, mType and selectMeType and not
                // already present in either the selected or the default-selected map, so nobody is
                // sent twice.
                if (AppCommonUtils.isValid(vo, unableList, mType, selectMeType)
                        && !AppCommonUtils.isContains(selectedMap, vo, mType)
                        && !AppCommonUtils.isContains(defaultSelectedMap, vo, mType)) {
                    userList1.add(vo);
                }
            }
        } else {
            event.isAdd = false;
            // Unchecking sends all listed users for removal, including users that were not
            // selected.
            userList1.addAll(mUserVoList);
        }

        event.userList = userList1;
        callback(event);
    }

    public void handleCheckBox() {
        // With nothing selected in either map, the select-all row is unchecked at once without
        // checking the list.
        if (selectedMap.size() + defaultSelectedMap.size() == 0) {
            updateSelectAll(false);
            return;
        }
        //现在选中的对象，都要全部包含在listdata里面
        if (AppCommonUtils.isCheckAllContains(selectedMap, defaultSelectedMap, mUserVoList, unableList, mType, selectMeType)) {
            updateSelectAll(true);
        } else {
            // When the selection does not cover the list, the box is unchecked only if the list
            // has users; an empty user list leaves it checked.
            if (mUserVoList.size() > 0) {
                updateSelectAll(false);
            } else {
                updateSelectAll(true);
            }
        }

    }

    /**
     * Sets the checked flag on each select-all row in mDatas and redraws just that position.
     */
    private void updateSelectAll(boolean bool) {
        for (ZhuanBanViewItem item : mDatas) {
            // "select all" row
            if (item.type == 1) {
                // indexOf returns the first row equal to this item, which is the item's own
                // position while select-all rows are distinct.
                int index = mDatas.indexOf(item);
                item.isChecked = bool;
                adapter.notifyItemChanged(index);
            }
        }
    }


    @Override
    public void onClickOrg(BaasOrgVo baasOrgVo) {

    }

    @Override
    public void onClickBranch(final ZBOrgVo vo) {
        EventSelectPerson event = new EventSelectPerson();
        event.zbOrgVo = vo;
        callback(event);
    }

    @Override
    public void onClickBranch(BranchVo vo) {
        // Converts a tapped sub-department into a team target that keeps the current org and group
        // but uses the branch's department id and name.
        ZBOrgVo zbOrgVo = new ZBOrgVo();
        zbOrgVo.setOrgId(orgId);
        zbOrgVo.setGroupId(groupId);
        zbOrgVo.setName(vo.name);
        zbOrgVo.setDeptId(vo.departmentId);
        EventSelectPerson event = new EventSelectPerson();
        event.zbOrgVo = zbOrgVo;
        callback(event);
    }

    @Override
    public void onClickUser(UserVo vo) {
        // A tapped person is wrapped in a single-user event.
        EventSelectPerson event = new EventSelectPerson(vo);
        callback(event);
    }

    public long getOrgId() {
        return orgId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getDeptId() {
        return deptId;
    }

    @Override
    public void onClickAssociated(UserVo vo) {
        // The target carries only the org and the tapped user's uid as leader; group and
        // department are left unset.
        ZBOrgVo zbOrgVo = new ZBOrgVo();
        zbOrgVo.setOrgId(orgId);
        zbOrgVo.setLeaderUid(vo.uid);
        EventSelectPerson event = new EventSelectPerson();
        event.zbOrgVo = zbOrgVo;
        callback(event);
    }


    @Override
    public void onClickAll(boolean isSelect) {
        // The adapter reports the new checkbox state, and handleAllCheck turns it into an add or
        // remove event.
        handleAllCheck(isSelect);
    }

    /**
     * Fetches the team list for zbUid and appends a header plus the entry for each team whose org
     * id equals zbId; two matches would add two header-and-entry pairs.
     */
    private void buildZhuanBanList(long zbId, long zbUid) {
        Disposable disposable = ServiceManager.getInstance()
                .getBaasOrgManager().getZBList(zbUid)
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<ArrayList<ZBOrgVo>>() {
                    @Override
                    public void accept(@NonNull ArrayList<ZBOrgVo> zbOrgVos)
                            throws Exception {
                        if (CollectionsUtil.isNotEmpty(zbOrgVos)) {
                            for (ZBOrgVo vo : zbOrgVos) {
                                if (vo.getOrgId() == zbId) {
                                    mDatas.add(new ZhuanBanViewItem("TA 所在的专班"));
                                    mDatas.add(new ZhuanBanViewItem(vo));
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }, this::toastError);
        mCompositeSubscription.add(disposable);
    }

    private void toastError(Throwable throwable) {
        // Every load in this fragment reports its failures through this one handler.
        ErrorCodeUtil.handleCommon(throwable, getActivity());
    }
}
