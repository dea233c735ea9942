/*
 * Shows one level of an organisation tree in a ListView: the sub-departments and members of the
 * current department, plus child organisations in some modes. buildView picks a data source by
 * contactType and maps the reply into an EventQueryOrgItems. getEnableStatusUidList then sets each
 * member's isLogin flag and passes the result to apiCallback. apiCallback keeps only replies for
 * the department currently shown, stores the three lists in fields and calls buildList. buildList
 * flattens them into the shared data list of typed OrgViewItem rows for OrgAdapter. EventBus
 * events trigger reloads, and item clicks go to the host activity's OnFragmentInteractionListener.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewChild;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewDelegate;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.letter.LetterIndex;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.protocol.baasorgcache.BaasDepartmentInfo;
import com.belrebex.protocol.baaslabel.UserInfoDto;
import com.belrebex.protocol.baasorgcache.BaasUserInfo;
import com.belrebex.protocol.baasorgcache.WorkBarDetail;
import com.belrebex.protocol.baasorgcache.ZBDetail;
import com.belrebex.protocol.baasorgcache.ZBLeader;
import com.belrebex.qoffice.biz.contacts.adapter.OrgAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.CompanyVo;
import com.belrebex.qoffice.biz.contacts.model.ContactsIndex;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.zhuanban.data.model.mapper.ZhuanbanMapper;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrgStructFragment extends BaseOrgStructFtagment implements AdapterView.OnItemClickListener, ScrollingViewChild {
    public static final String ARG_ORGID = "orgId";
    public static final String ARG_DEPARTMENTID = "departmentId";
    public static final String ARG_NAME = "name";
    public static final String ARG_CONTACTTYPE = "contactType";
    public static final String ARG_ISSHOWPYBAR = "isShowPyBar";
    public static final String ARG_WORKID = "workId";
    public static final String ARG_WORKORGID = "workOrgId";
    public static final String ARG_MYDEPARTMENT = "myDepartment";
    public static final String ARG_GROUPID = "groupId";
    public static final String ARG_NODECODE = "nodeCode";

    /**
     * Identity of the node being shown, read from the arguments in onCreate; buildView later
     * overwrites departmentId whenever another department is loaded, and apiCallback compares
     * replies against it.
     */
    private long orgId;
    private long departmentId;
    private String name;
    /**
     * Selects the loading path in buildView and the member row type in buildUserItems: 0 uses the
     * contact manager, 4 getZBDetail, 5 and 6 the sub-department call plus a cached tree list, 7 a
     * lookup by nodeCode, and any other value getGroupData.
     */
    private int contactType;
    private int workId;
    private long workOrgId;
    private String nodeCode;

    /**
     * Row list shared with OrgAdapter; buildList clears and refills it on every accepted reply, so
     * rows from one department never mix with another's.
     */
    private List<OrgViewItem> data = new ArrayList<>();

    /**
     * Looked up once in onCreateView; when null, mode 0 sends no request at all, and the
     * industryType checks in buildList and buildUserItems take their non-education branch.
     */
    @Nullable
    private OrganizationVo organizationVo;

    private ListView listView;
    private OrgAdapter adapter;
    private OnFragmentInteractionListener mListener;
    private View emptyView;

    private boolean isShowBar = false;
    private LetterView mLetter;
    private TextView mSelectView;
    private LetterIndex mIndex;
    /**
     * Latest lists accepted by apiCallback and read by buildList; any of them may be null, which
     * the build methods treat as empty.
     */
    private List<BranchVo> branchVoList;
    private List<UserVo> userVoList;
    private List<BaasOrgTreeVo> baasOrgTreeVoList;

    /**
     * Organisation-wide member count for the summary row; -1 means not fetched yet, so buildList
     * requests it until one reply succeeds and reuses the cached value afterwards.
     */
    private int orgMemberSize = -1;
    private String currentDeptName;

    private long groupId;

    /**
     * Uses contactType 0 with the letter bar hidden; workId, workOrgId, nodeCode and groupId are
     * not put, so onCreate reads them as 0 or null.
     */
    public static OrgStructFragment newInstance(Long orgId, Long departmentId, String name) {
        OrgStructFragment fragment = new OrgStructFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ORGID, orgId);
        args.putLong(ARG_DEPARTMENTID, departmentId);
        args.putString(ARG_NAME, name);
        args.putInt(ARG_CONTACTTYPE, 0);
        args.putBoolean(ARG_ISSHOWPYBAR, false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full form for the other modes: workId and workOrgId drive the tree filter for types 5 and 6,
     * and nodeCode is the lookup key for type 7.
     */
    public static OrgStructFragment newInstance(Long orgId, Long departmentId, long workOrgId, int workId, String
            nodeCode, String name, int contactType, boolean isShowPyBar) {
        OrgStructFragment fragment = new OrgStructFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ORGID, orgId);
        args.putLong(ARG_DEPARTMENTID, departmentId);
        args.putString(ARG_NAME, name);
        args.putInt(ARG_CONTACTTYPE, contactType);
        args.putBoolean(ARG_ISSHOWPYBAR, isShowPyBar);
        args.putInt(ARG_WORKID, workId);
        args.putLong(ARG_WORKORGID, workOrgId);
        args.putString(ARG_NODECODE, nodeCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same defaults as the first factory, with groupId added to the arguments.
     */
    public static OrgStructFragment newInstance(long groupId, long orgId, long departmentId, String name) {
        OrgStructFragment fragment = new OrgStructFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_GROUPID, groupId);
        args.putLong(ARG_ORGID, orgId);
        args.putLong(ARG_DEPARTMENTID, departmentId);
        args.putString(ARG_NAME, name);
        args.putInt(ARG_CONTACTTYPE, 0);
        args.putBoolean(ARG_ISSHOWPYBAR, false);
        fragment.setArguments(args);
        return fragment;
    }

    public OrgStructFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys read as 0, false or null; with no arguments at all every field keeps its
        // Java default.
        if (getArguments() != null) {
            orgId = getArguments().getLong(ARG_ORGID, 0);
            groupId = getArguments().getLong(ARG_GROUPID, 0);
            departmentId = getArguments().getLong(ARG_DEPARTMENTID, 0);
            name = getArguments().getString(ARG_NAME);
            contactType = getArguments().getInt(ARG_CONTACTTYPE);
            isShowBar = getArguments().getBoolean(ARG_ISSHOWPYBAR);
            workOrgId = getArguments().getLong(ARG_WORKORGID, 0);
            workId = getArguments().getInt(ARG_WORKID);
            nodeCode = getArguments().getString(ARG_NODECODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_org_struct, container, false);
        // Guarded because onCreateView can run again on the same instance while the earlier
        // registration is still active, and registering the same subscriber twice makes EventBus
        // throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listView = view.findViewById(com.belrebex.hwm.R.id.listview);
        mSelectView = view.findViewById(com.belrebex.uban.R.id.selecttext);
        mLetter = view.findViewById(com.belrebex.uban.R.id.citys_bladeview);
        emptyView = view.findViewById(com.belrebex.hwm.R.id.emptyview);
        adapter = new OrgAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Must be set before buildView, since mode 0 skips loading when it is null.
        organizationVo = AccountManager.getInstance().getOrganization(orgId);
        buildView(departmentId, name);
        // Cleared after the load has been started; apiCallback sets them again when a reply for
        // this department arrives.
        branchVoList = null;
        userVoList = null;
        baasOrgTreeVoList = null;
        return view;
    }

    @Override
    public void buildView(Long deptId, String currentDeptName) {
        // Set before any request so apiCallback can drop replies for a department already left;
        // for example, after moving from department 5 to 8, a late reply tagged 5 fails the check
        // in onNext and is ignored.
        this.departmentId = deptId;
        if (contactType == 0) {
            this.currentDeptName = currentDeptName;
            if (organizationVo != null) {
                // Mode 0 passes the contact manager's reply straight into the enable-status step,
                // while the other modes first build their own EventQueryOrgItems in a map step.
                ServiceManager.getInstance().getContactManager().queryOrgItems(orgId,
                        deptId).flatMap(node -> getEnableStatusUidList(node)).compose(TransformUtils.schedule()
                ).subscribe(apiCallback);
            }
        } else if (contactType == 4) {
            // Type 4 loads a detail for groupId, orgId and the department; a progress dialog
            // covers the request, mapping runs on an io thread and delivery returns to the main
            // thread.
            ServiceManager.getInstance().getBaasOrgManager().getZBDetail(groupId,
                    orgId,
                    departmentId,
                    "")
                    .compose(TransformUtils.schedule())
                    .doOnSubscribe(m -> showProgressDialog())
                    .doFinally(() -> hideProgressDialog())
                    .observeOn(Schedulers.io())
                    .map(new Function<ZBDetail, EventQueryOrgItems>() {
                        @Override
                        public EventQueryOrgItems apply(ZBDetail zbDetail) throws Exception {

                            // Tagged with the requested deptId so the stale-reply check in
                            // apiCallback can match it.
                            EventQueryOrgItems items = new EventQueryOrgItems();
                            items.departmentId = deptId;
                            ArrayList<BranchVo> deptList = new ArrayList<>();
                            ArrayList<UserVo> memberList = new ArrayList<>();
                            if (CollectionsUtil.isNotEmpty(zbDetail.getSubDeptList())) {

                                List<BranchVo> branchList = ZhuanbanMapper.INSTANCE.deptInfoToVo(zbDetail.getSubDeptList());
                                for (BranchVo branch : branchList) {
                                    // Sub-departments in this mode are marked to hide their member
                                    // count.
                                    branch.isHiddenCount = true;
                                    deptList.add(branch);
                                }
                            }

                            // Members of every leader entry are appended in leader order, without
                            // merging entries that occur under more than one leader.
                            ArrayList<ZBLeader> zbLeaderList = zbDetail.getZbLeaderList();
                            if (CollectionsUtil.isNotEmpty(zbLeaderList)) {
                                for (ZBLeader zbLeader : zbLeaderList) {
                                    if (CollectionsUtil.isNotEmpty(zbLeader.getMemberList())) {
                                        List<UserVo> userList = ZhuanbanMapper.INSTANCE.userExtProfileToVo(zbLeader.getMemberList());
                                        memberList.addAll(userList);
                                    }
                                }
                            }

                            items.branchVoList = deptList;
                            items.userVoList = memberList;
                            return items;
                        }
                    })
                    .flatMap(node -> getEnableStatusUidList(node))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiCallback);
        } else if (contactType == 5 || contactType == 6) {
            ServiceManager.getInstance().getBaasOrgManager().getSubDeptAndUserList(orgId,
                    departmentId)
                    .compose(TransformUtils.schedule())
                    .doOnSubscribe(m -> showProgressDialog())
                    .doFinally(() -> hideProgressDialog())
                    .observeOn(Schedulers.io())
                    .map(new Function<WorkBarDetail, EventQueryOrgItems>() {
                        @Override
                        public EventQueryOrgItems apply(WorkBarDetail zbDetail) throws Exception {
                            EventQueryOrgItems items = new EventQueryOrgItems();
                            items.departmentId = deptId;
                            ArrayList<BranchVo> deptList = new ArrayList<>();
                            ArrayList<UserVo> memberList = new ArrayList<>();
                            if (CollectionsUtil.isNotEmpty(zbDetail.getDeptList())) {
                                List<BranchVo> branchList = ZhuanbanMapper.INSTANCE.deptInfoToVo(zbDetail.getDeptList());
                                for (BranchVo branch : branchList) {
                                    branch.isHiddenCount = true;
                                    deptList.add(branch);
                                }
                            }
                            // Types 5 and 6 read different cached tree lists from AccountManager;
                            // for any other type treeList stays null and the tree step below is
                            // skipped.
                            ArrayList<BaasOrgLineRspDto> treeList = null;
                            if (contactType == 5) {
                                treeList = AccountManager.getInstance().getWorkBarList();
                            } else if (contactType == 6) {
                                treeList = AccountManager.getInstance().getWorkSystemList();
                            }

                            if (CollectionsUtil.isNotEmpty(treeList)) {
                                for (BaasOrgLineRspDto line : treeList) {

                                    // Keeps only the children of workOrgId inside the line whose
                                    // id equals workId; with workOrgId 3, nodes with pid 3 are
                                    // kept and pid 7 dropped. If no line matches,
                                    // baasOrgTreeVoList stays unset and no company rows appear.
                                    if (line.getId() == workId) {
                                        List<BaasOrgTreeVo> subList = new ArrayList<>();
                                        for (BaasOrgTreeVo vo : line.getTreeVoList()) {
                                            if (workOrgId == vo.getPid()) {
                                                subList.add(vo);
                                            }
                                        }
                                        items.baasOrgTreeVoList = subList;
                                    }
                                }
                            }

                            if (CollectionsUtil.isNotEmpty(zbDetail.getUserList())) {
                                List<UserVo> userList = ZhuanbanMapper.INSTANCE.baasUserInfoToVo(zbDetail.getUserList());
                                memberList.addAll(userList);
                            }

                            items.branchVoList = deptList;
                            items.userVoList = memberList;
                            return items;
                        }
                    }).flatMap(node -> getEnableStatusUidList(node))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiCallback);
        } else if (contactType == 7) {
            // Type 7 lists every user under nodeCode and has no sub-departments, so branchVoList
            // is set to an empty list rather than left null.
            ServiceManager.getInstance().getBaasOrgManager().getAllUserByNodeCode(nodeCode).compose(TransformUtils.schedule())
                    .doOnSubscribe(m -> showProgressDialog())
                    .doFinally(() -> hideProgressDialog())
                    .observeOn(Schedulers.io())
                    .map(new Function<ArrayList<UserInfoDto>, EventQueryOrgItems>() {
                        @Override
                        public EventQueryOrgItems apply(ArrayList<UserInfoDto> baasUserInfos) throws Exception {
                            EventQueryOrgItems items = new EventQueryOrgItems();
                            items.departmentId = deptId;
                            List<UserVo> userList = new ArrayList<>();
                            if (CollectionsUtil.isNotEmpty(baasUserInfos)) {
                                userList = ZhuanbanMapper.INSTANCE.userInfoDtoToVo(baasUserInfos);
                            }
                            items.branchVoList = new ArrayList<>();
                            items.userVoList = userList;
                            return items;
                        }
                    }).flatMap(new Function<EventQueryOrgItems, ObservableSource<EventQueryOrgItems>>() {
                @Override
                public ObservableSource<EventQueryOrgItems> apply(@NonNull EventQueryOrgItems queryOrgItems) throws Exception {
                    return getEnableStatusUidList(queryOrgItems);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiCallback);
        } else {
            // Any contactType not handled above takes the group data path.
            getGroupData(deptId);
        }
    }

    /**
     * Loads the sub-departments and users of one department as a pair, converts both halves to
     * view objects and feeds them through the same enable-status step and apiCallback as
     * buildView; unlike types 4 to 6, branch counts are not hidden here.
     */
    private void getGroupData(Long mDepartmentId) {
        ServiceManager.getInstance().getBaasOrgManager().GetSubDeptAndUserList(orgId,
                mDepartmentId)
                .compose(TransformUtils.schedule())
                .doOnSubscribe(m -> showProgressDialog())
                .doFinally(() -> hideProgressDialog())
                .observeOn(Schedulers.io())
                .map(new Function<Pair<ArrayList<BaasDepartmentInfo>, ArrayList<BaasUserInfo>>, EventQueryOrgItems>() {
                    @Override
                    @NonNull
                    public EventQueryOrgItems apply(@NonNull Pair<ArrayList<BaasDepartmentInfo>, ArrayList<BaasUserInfo>> pair) throws Exception {
                        EventQueryOrgItems items = new EventQueryOrgItems();
                        items.departmentId = mDepartmentId;
                        ArrayList<BranchVo> deptList = new ArrayList<>();
                        ArrayList<UserVo> memberList = new ArrayList<>();
                        if (CollectionsUtil.isNotEmpty(pair.first)) {
                            List<BranchVo> branchList = ZhuanbanMapper.INSTANCE.deptInfoToVo(pair.first);
                            deptList.addAll(branchList);
                        }

                        if (CollectionsUtil.isNotEmpty(pair.second)) {
                            List<UserVo> userList = ZhuanbanMapper.INSTANCE.baasUserInfoToVo(pair.second);
                            memberList.addAll(userList);
                        }
                        items.branchVoList = deptList;
                        items.userVoList = memberList;
                        return items;
                    }
                })
                .flatMap(new Function<EventQueryOrgItems, ObservableSource<EventQueryOrgItems>>() {
                    @Override
                    public ObservableSource<EventQueryOrgItems> apply(@NonNull EventQueryOrgItems queryOrgItems) throws Exception {
                        return getEnableStatusUidList(queryOrgItems);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);

    }

    /**
     * 此处判断具体是否可以企业在外
     */
    private Observable<EventQueryOrgItems> getEnableStatusUidList(EventQueryOrgItems eventQueryOrgItems) {
        // Collects every member's id and asks the server which are enabled; each member's isLogin
        // becomes true exactly when its id is in the reply, so members 11 and 12 with a reply of
        // [12] end with 11 false and 12 true.
        List<UserVo> tUserVoList = eventQueryOrgItems.userVoList;
        if (tUserVoList != null && !tUserVoList.isEmpty()) {
            ArrayList<Long> uidList = new ArrayList<>();
            for (UserVo vo : tUserVoList) {
                uidList.add(vo.getUserId());
            }
            return ServiceManager.getInstance().getBaasOrgManager().getEnableStatusUidList(uidList)
                    .map(new Function<ArrayList<Long>, EventQueryOrgItems>() {
                        @Override
                        public EventQueryOrgItems apply(@NonNull ArrayList<Long> longs) throws Exception {
                            for (UserVo vo : eventQueryOrgItems.userVoList) {
                                vo.isLogin = longs.contains(vo.getUserId());
                            }
                            return eventQueryOrgItems;
                        }
                    });
        } else {
            // With no members nothing is requested and the items pass through unchanged, so a
            // department holding only sub-departments still reaches apiCallback.
            return Observable.just(eventQueryOrgItems);
        }
    }

    /**
     * Single observer shared by every load path; each subscription's disposable goes into
     * mCompositeSubscription, so clearing that container stops pending requests.
     */
    Observer<EventQueryOrgItems> apiCallback = new Observer<EventQueryOrgItems>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            mCompositeSubscription.add(d);
        }

        @Override
        public void onNext(@NonNull EventQueryOrgItems items) {
            if (items == null)
                return;
            // Replies for a department other than the current one are dropped without touching the
            // list.
            if (items.departmentId == departmentId) {
                branchVoList = items.branchVoList;
                userVoList = items.userVoList;
                baasOrgTreeVoList = items.baasOrgTreeVoList;
                buildList();
                // Attached only after the first accepted reply, so the empty view is not shown
                // while the first load is pending.
                listView.setEmptyView(emptyView);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Shows the message and error code in a toast; the list keeps whatever rows it had.
            ErrorCodeUtil.handleCommon(e, (code, msg) -> {
                ToastUtil.show(getActivity(), msg + " " + code);
            });
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Only mode 0 reloads on this event and on EventOrgLoaded; both reload the current department
     * with the name from the arguments.
     */
    public void onEventMainThread(EventUserInfoChange event) {
        if (contactType == 0) {
            buildView(departmentId, name);
        }
    }

    public void onEventMainThread(EventOrgLoaded event) {
        if (contactType == 0) {
            buildView(departmentId, name);
        }
    }

    public void onEventMainThread(EventOnUpdateDeptment event) {
        // Reloads the current department through the contact manager whatever the contactType,
        // going straight to apiCallback without the enable-status lookup used in buildView.
        ServiceManager.getInstance().getContactManager().queryOrgItems(orgId,
                departmentId).compose(TransformUtils.schedule()
        ).subscribe(apiCallback);
        // Navigation is refreshed only when the host is an OrgStructActivity that is not
        // finishing.
        if (getActivity() != null && getActivity() instanceof OrgStructActivity && !getActivity().isFinishing()) {
            ((OrgStructActivity) getActivity()).updateNavigation();
        }
    }

    public void buildList() {
        // Display setting stored under the key contactsSetting; it is null when none was saved,
        // and then only industryType decides the order.
        ContactsSettingVO settingVO = (ContactsSettingVO) SharePrefsManager.getInstance().getBean("contactsSetting",
                ContactsSettingVO.class);
        // Rebuilt from scratch each time; every non-empty group of rows is followed by an untitled
        // type 0 separator row.
        data.clear();
        // Education organisations or displayAdvance 0 give users, branches, companies; otherwise
        // users, companies, branches. With two users, one branch and no companies, either order
        // yields user, user, separator, branch, separator.
        if ((organizationVo != null && organizationVo.industryType == 1) || (settingVO != null && settingVO
                .getDisplayAdvance() == 0)) {
            buildUserItems(userVoList);
            buildBranchItems(branchVoList);
            buildCompanyList(baasOrgTreeVoList);

        } else {
            buildUserItems(userVoList);
            buildCompanyList(baasOrgTreeVoList);
            buildBranchItems(branchVoList);
        }

        // Set up after the user, branch and company rows are in place, so the letter index covers
        // them.
        if (isShowBar) {
            mLetter.setVisibility(View.VISIBLE);
            setBar();
        } else {
            mLetter.setVisibility(View.GONE);
        }
        // The root of mode 0 gets a trailing member-count row of type 4, whose size stays -1 until
        // the count arrives.
        if (contactType == 0 && departmentId == 0) {
            OrgViewItem viewItem = new OrgViewItem();
            viewItem.type = 4;
            viewItem.size = orgMemberSize;
            data.add(viewItem);

            if (orgMemberSize == -1) {
                // On reply the count is cached, and the adapter row is updated only if the user is
                // still at the root; errors are ignored, leaving -1, so the next rebuild asks
                // again.
                mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().queryUserCount(orgId, true)
                        .compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long memberSize) {
                        orgMemberSize = memberSize.intValue();
                        if (departmentId == 0) {
                            adapter.setMemberSizeItem(orgMemberSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }
        }

        // Hands the rows and the bar flag to the adapter, then scrolls back to the top.
        adapter.setData(data, isShowBar);
        listView.setSelection(0);
    }

    /**
     * Adds one type 6 row per tree node carrying its name and organisation id, then a single
     * separator; null or empty input adds nothing, not even the separator.
     */
    public void buildCompanyList(List<BaasOrgTreeVo> list) {
        if (list != null && list.size() > 0) {
            for (BaasOrgTreeVo organization : list) {
                OrgViewItem item = new OrgViewItem();
                item.type = 6;
                item.companyVo = new CompanyVo(organization.getOrgName(), organization.getOrgId());
                data.add(item);
            }
            buildTitleItems(null);
        }
    }

    /**
     * Reattaches the adapter, rebuilds the letter index over the current rows and wires the touch
     * listeners of the letter bar.
     */
    private void setBar() {
        listView.setAdapter(adapter);
        mIndex = new ContactsIndex(data);
        mLetter.setLetterIndex(mIndex);
        mLetter.setOnscrollListener(listView, null);
        mLetter.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    // A touched letter maps to a section and then to its first row; a negative
                    // section or position means the letter has no rows and nothing moves. The
                    // header count is added because ListView positions include header views.
                    int section = mIndex.getSectionForItem(s);
                    if (section >= 0) {
                        int position = mIndex.getPositionForSection(section);
                        if (position >= 0) {
                            listView.setSelection(position + listView.getHeaderViewsCount());
                            mSelectView.setVisibility(View.VISIBLE);
                            mSelectView.setText(s);
                        }
                    }
                }
            }
        });
        mLetter.setOnTouchingLetterFinishListener(new LetterView.OnTouchingLetterFinishListener() {

            @Override
            public void onTouchingLetteFinish() {
                // Hides and clears the floating letter preview when the touch ends.
                mSelectView.setVisibility(View.GONE);
                mSelectView.setText("");

            }
        });
        mLetter.requestLayout();
    }

    /**
     * Adds one type 1 row per branch and a trailing separator when the list is non-empty.
     */
    private void buildBranchItems(List<BranchVo> list) {
        if (list != null && list.size() > 0) {
            for (BranchVo branch : list) {
                OrgViewItem item = new OrgViewItem();
                item.type = 1;
                item.branchVo = branch;
                data.add(item);
            }
            buildTitleItems(null);
        }
    }

    private void buildUserItems(List<UserVo> list) {
        // Education organisations get split grouping; otherwise members in modes 4 to 7 use row
        // type 5 and all other modes row type 2.
        if (organizationVo != null && organizationVo.industryType == 1) {
            buildEDUUserItems(list);
        } else {
            if (list != null && list.size() > 0) {
                for (UserVo user : list) {
                    OrgViewItem item = new OrgViewItem();
                    if (contactType == 5 || contactType == 6 || contactType == 7 || contactType == 4) {
                        item.type = 5;
                    } else {
                        item.type = 2;
                    }
                    item.userVo = user;
                    data.add(item);
                }
                buildTitleItems(null);
            }
        }
    }

    /**
     * Members whose type is not 2 come first, then a separator, then the type 2 members with no
     * separator after them, all as row type 2; users A (type 1), B (type 2), C (type 1) give A, C,
     * separator, B. With no non-type-2 members the separator is skipped.
     */
    private void buildEDUUserItems(List<UserVo> list) {
        if (list != null && list.size() > 0) {
            List<OrgViewItem> items_1 = new ArrayList<>();
            List<OrgViewItem> items_2 = new ArrayList<>();
            for (UserVo user : list) {
                if (user.type != 2) {
                    OrgViewItem item = new OrgViewItem();
                    item.type = 2;
                    item.userVo = user;
                    items_1.add(item);
                } else {
                    OrgViewItem item = new OrgViewItem();
                    item.type = 2;
                    item.userVo = user;
                    items_2.add(item);
                }
            }
            if (CollectionsUtil.isNotEmpty(items_1)) {
                data.addAll(items_1);
                buildTitleItems(null);
            }
            if (CollectionsUtil.isNotEmpty(items_2)) {
                data.addAll(items_2);
            }
        }
    }

    /**
     * Every call in this class passes null, so these type 0 rows carry no title and act as group
     * separators.
     */
    private void buildTitleItems(String title) {
        OrgViewItem item = new OrgViewItem();
        item.type = 0;
        if (!TextUtils.isEmpty(title)) {
            item.title = title;
        }
        data.add(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the listener the cast fails silently and mListener stays
        // null, so item clicks are ignored.
        try {
            mListener = (OnFragmentInteractionListener) getActivity();
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the old activity.
        mListener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the parent's adapter rather than from OrgAdapter, so the position includes
        // any header views the list adds.
        OrgViewItem item = (OrgViewItem) parent.getAdapter().getItem(position);
        if (item != null) {
            if (mListener != null) {
                mListener.onBranchItemClick(this, item);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The base class reads the shown department through these two methods; currentDeptName is set
     * only in mode 0 and stays null in the others.
     */
    @Override
    protected long getDeptId() {
        return departmentId;
    }

    @Override
    protected String getDeptName() {
        return currentDeptName;
    }

    @Override
    public boolean canChildScrollVertically(int direction) {
        // Lets the header-scrolling container ask whether the list can still scroll in the given
        // direction.
        return ScrollingViewDelegate.canScrollVertical(listView, direction);
    }
}
