/*
 * Builds the row views for the contacts tab and the dialogs for leaving an organization.
 * Organization lists pair a header row with one row per department, and add any frequent
 * departments of that organization that are not already listed. The Observable builders wrap this
 * work so callers get one list on subscription. Section builders show a bold header, at most three
 * preview rows and a "view all" row, and tree builders do the same under each root node. The leave
 * flow runs showDialog, then exitOrg, then exitContacts, and the two static dialog fields let each
 * confirm listener dismiss its own dialog.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.protocol.baaslabel.LabelGroupDto;
import com.belrebex.protocol.baaslabel.LabelNodeDto;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.DeliberationCoordinationOrgStructFirstActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.DeliberationCoordinationOrgStructSecondActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.WorkBarOrgStructFirstActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.WorkBarOrgStructSecondActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.WorkSystemOrgStructFirstActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.WorkSystemOrgStructSecondActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.contacts.view.ContactsItemView;
import com.belrebex.qoffice.biz.main.contacts.view.FirstItemView;
import com.belrebex.qoffice.biz.main.contacts.view.SecondItemView;
import com.belrebex.qoffice.biz.main.contacts.view.SimpleItemView;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static helpers only; the class keeps no state apart from the two dialog references below.
 */
public class ContactsTabUtils {

    /**
     * Holds the dialog from the latest showDialog call; its confirm listener dismisses whatever
     * dialog this field refers to when confirm is pressed.
     */
    private static CommonDialog mDialog;

    /**
     * Holds the second-step exit confirmation built by exitOrg, read by its own confirm listener
     * to dismiss it.
     */
    private static CommonDialog exitDialog;

    /**
     * Returns, in display order, one organization row, then one row per department (regular first,
     * then frequent), then an optional 10dp spacer when last is true. The organization icon here
     * is a fixed drawable, and rows open OrgStructActivity through startActivity rather than
     * start.
     */
    public static List<View> buildOrgViewList(Context context, OrgAndBranchVO organizationVo, TreeMap<Long, String> logoMap, Map<Long, SimpleDraweeView> logoViewMap, boolean last, TreeMap<String, CustomerInfoVO> customerInfoVOS) {
        List<View> tempViewList = new ArrayList<>();
        // Both heights come from the current theme; when an attribute is not set, getDimension
        // falls back to 50dp converted to pixels.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.sContactItemHeightA, R.attr.sContactItemHeightB});
        final int itemHeightA = (int) a.getDimension(0, CommonUtils.dip2px(context, 50));
        final int itemHeightB = (int) a.getDimension(1, CommonUtils.dip2px(context, 50));
        // Recycle only after both dimensions are read, because a recycled TypedArray must not be
        // used again.
        a.recycle();

        final long orgId = organizationVo.organizationVo.getId();
        final String orgName = organizationVo.organizationVo.getName();

        // In this overload the organization row never offers a group chat button, so the group
        // label and vertical divider are hidden and the arrow is shown.
        SimpleItemView orgItemView = new SimpleItemView(context);
        orgItemView.getTitleTv().setText(orgName);
        orgItemView.getTitleTv().setTextColor(ContextCompat.getColor(context, R.color.c_black));
        orgItemView.getGroupTv().setVisibility(View.GONE);
        orgItemView.getVLine().setVisibility(View.GONE);
        orgItemView.getArrow().setVisibility(View.VISIBLE);
        orgItemView.getLine().setVisibility(View.VISIBLE);
        orgItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.company_click);
                // Passes 0L as the department id, while department rows below pass their own
                // departmentId.
                OrgStructActivity.startActivity(context, orgId, 0L, orgName);
            }
        });
        orgItemView.getOrgIcon().setVisibility(View.VISIBLE);
        orgItemView.getOrgIcon().setBackground(context.getDrawable(com.belrebex.uban.R.drawable.ic_contacts_virtual_org));
        orgItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeightA));
        tempViewList.add(orgItemView);

        // Copies the list so that appending frequent departments below does not change
        // organizationVo.branchVos.
        List<BranchVo> branchVos = new ArrayList(organizationVo.branchVos);

        // The frequent list is changed in place below: entries that also appear among this
        // organization's departments are removed from it, and a remote removal is requested for
        // each.
        List<BranchVo> freqDepartList = ServiceManager.getInstance().getContactManager().getFreqDepartList();
        if (CollectionsUtil.isNotEmpty(freqDepartList)) {
            // At this point branchVos holds only the organization's own departments, so this loop
            // finds departments that are both regular and frequent; contains and remove rely on
            // BranchVo.equals.
            for (int i = 0; i < branchVos.size(); i++) {
                if (freqDepartList.contains(branchVos.get(i))) {
                    freqDepartList.remove(branchVos.get(i));
                    ServiceManager.getInstance().getContactManager().removeFreDepart(branchVos.get(i), false, new DefaultCallback<Long>(context) {
                        @Override
                        public void onDataSuccess(Long result) {
                            // The stored version defaults to 0 when absent, and it is written only
                            // when the returned version differs from it.
                            if (SharePrefsManager.getInstance().getLong("frequDepartment_version", 0L) != result) {
                                SharePrefsManager.getInstance().putLong("frequDepartment_version", result);
                            }
                        }
                    });
                }
            }

        }

        // Remaining frequent entries that belong to this orgId are flagged and appended after the
        // regular ones. For example, with departments A and B in organization 7 and a frequent
        // list of B, C (org 7) and D (org 9): B is dropped from the list, C is appended as
        // frequent, and D is skipped, giving rows A, B and C.
        if (CollectionsUtil.isNotEmpty(freqDepartList)) {
            for (BranchVo vo : freqDepartList) {
                if (vo.orgId == orgId) {
                    vo.isFrequent = true;
                    branchVos.add(vo);
                }
            }
        }

        if (CollectionsUtil.isNotEmpty(branchVos)) {
            orgItemView.getLine().setVisibility(View.VISIBLE);
            for (int i = 0; i < branchVos.size(); i++) {
                final BranchVo branchVo = branchVos.get(i);

                SimpleItemView deptItemView = new SimpleItemView(context);
                deptItemView.getTitleTv().setText(branchVo.name);
                deptItemView.getOrgIcon().setVisibility(View.GONE);
                deptItemView.getDeptIcon().setVisibility(View.VISIBLE);
                // The flag set in the loop above is what shows the frequent-department label;
                // regular rows hide it.
                if (branchVo.isFrequent) {
                    deptItemView.getTypeTv().setVisibility(View.VISIBLE);
                    deptItemView.getTypeTv().setText(R.string.frequent_department);
                } else {
                    deptItemView.getTypeTv().setVisibility(View.GONE);
                }

                deptItemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        DataClick.onEvent(EventConstant.department_click);
                        // Opens the structure screen at this department, carrying its name as the
                        // title.
                        OrgStructActivity.startActivity(context, orgId, branchVo.departmentId, branchVo.name);
                    }
                });

                deptItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeightB));
                tempViewList.add(deptItemView);
                // Only the final department row hides its bottom divider, and the spacer for the
                // last organization follows that row.
                if (i == branchVos.size() - 1) {
                    deptItemView.getLine().setVisibility(View.GONE);
                    if (last) {
                        Space space = new Space(context);
                        space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 10)));
                        tempViewList.add(space);
                    }
                } else {
                    deptItemView.getLine().setVisibility(View.VISIBLE);
                }


                // A department group is looked up by organization and department id. When one
                // exists, the row shows a group button and vertical divider in place of the arrow,
                // and tapping the button opens that group's chat by its cid.
                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().isExists(orgId, branchVo.departmentId);
                if (groupVo != null) {
                    deptItemView.getGroupTv().setVisibility(View.VISIBLE);
                    deptItemView.getVLine().setVisibility(View.VISIBLE);
                    deptItemView.getArrow().setVisibility(View.GONE);
                    deptItemView.getGroupTv().setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            DataClick.onEvent(EventConstant.contacts_department_group_click);
                            ChatDetailActivity.startActivity(context, String.valueOf(groupVo.cid), 2, false);
                        }
                    });

                } else {
                    deptItemView.getGroupTv().setVisibility(View.GONE);
                    deptItemView.getVLine().setVisibility(View.GONE);
                    deptItemView.getArrow().setVisibility(View.VISIBLE);
                }


            }
        } else {
            // Without departments the organization row is the last row, so its divider is hidden
            // and the spacer, when requested, follows it directly.
            orgItemView.getLine().setVisibility(View.GONE);
            if (last) {
                Space space = new Space(context);
                space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 10)));
                tempViewList.add(space);
            }
        }
        return tempViewList;
    }

    /**
     * Same layout as the overload above, with four differences: the organization row can offer its
     * own group chat, its icon loads a logo URL from logoMap, the icon view is stored in
     * logoViewMap under orgId, and every click passes businessType to OrgStructActivity.start.
     */
    public static List<View> buildOrgViewList(Context context, OrgAndBranchVO organizationVo, TreeMap<Long, String> logoMap, Map<Long, SimpleDraweeView> logoViewMap, boolean last, TreeMap<String, CustomerInfoVO> customerInfoVOS, int businessType) {
        List<View> tempViewList = new ArrayList<>();
        TypedArray a = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.sContactItemHeightA, R.attr.sContactItemHeightB});
        final int itemHeightA = (int) a.getDimension(0, CommonUtils.dip2px(context, 50));
        final int itemHeightB = (int) a.getDimension(1, CommonUtils.dip2px(context, 50));
        a.recycle();

        final long orgId = organizationVo.organizationVo.getId();
        final String orgName = organizationVo.organizationVo.getName();

        SimpleItemView orgItemView = new SimpleItemView(context);
        orgItemView.getTitleTv().setText(orgName);
        orgItemView.getTitleTv().setTextColor(ContextCompat.getColor(context, R.color.c_black));
        // Department id 0L is used to ask for a group tied to the organization itself rather than
        // to a department.
        GroupVo orgGroupVo = ServiceManager.getInstance().getGroupManager().isExists(orgId, 0L);

        if (orgGroupVo != null) {
            orgItemView.getGroupTv().setVisibility(View.VISIBLE);
            orgItemView.getVLine().setVisibility(View.VISIBLE);
            orgItemView.getArrow().setVisibility(View.GONE);
            orgItemView.getGroupTv().setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DataClick.onEvent(EventConstant.contacts_department_group_click);
                    ChatDetailActivity.startActivity(context, String.valueOf(orgGroupVo.cid), 2, false);
                }
            });

        } else {
            orgItemView.getGroupTv().setVisibility(View.GONE);
            orgItemView.getVLine().setVisibility(View.GONE);
            orgItemView.getArrow().setVisibility(View.VISIBLE);
        }

        // Shown here by default; the department branch below sets it again, and the
        // empty-department branch hides it.
        orgItemView.getLine().setVisibility(View.VISIBLE);
        orgItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.company_click);
                OrgStructActivity.start(context, orgId, 0L, orgName, businessType);
            }
        });

        orgItemView.getOrgIcon().setVisibility(View.VISIBLE);
        // With a null logoMap the icon gets no URI; with a map, the URI for orgId is whatever the
        // map holds for that key.
        if (logoMap != null) {
            String orgUrl = logoMap.get(orgId);
            orgItemView.getOrgIcon().setImageURI(orgUrl);
        }

        // logoViewMap is written to unconditionally, so callers must pass a map. The stored view
        // lets a holder of the map reach each organization's icon by id.
        logoViewMap.put(orgId, orgItemView.getOrgIcon());
        orgItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeightA));
        tempViewList.add(orgItemView);

        // From here the department handling matches the first overload: copy, drop frequent
        // duplicates with remote removal, append this organization's remaining frequent
        // departments.
        List<BranchVo> branchVos = new ArrayList(organizationVo.branchVos);

        List<BranchVo> freqDepartList = ServiceManager.getInstance().getContactManager().getFreqDepartList();
        if (CollectionsUtil.isNotEmpty(freqDepartList)) {
            for (int i = 0; i < branchVos.size(); i++) {
                if (freqDepartList.contains(branchVos.get(i))) {
                    freqDepartList.remove(branchVos.get(i));
                    ServiceManager.getInstance().getContactManager().removeFreDepart(branchVos.get(i), false, new DefaultCallback<Long>(context) {
                        @Override
                        public void onDataSuccess(Long result) {
                            if (SharePrefsManager.getInstance().getLong("frequDepartment_version", 0L) != result) {
                                SharePrefsManager.getInstance().putLong("frequDepartment_version", result);
                            }
                        }
                    });
                }
            }

        }

        if (CollectionsUtil.isNotEmpty(freqDepartList)) {
            for (BranchVo vo : freqDepartList) {
                if (vo.orgId == orgId) {
                    vo.isFrequent = true;
                    branchVos.add(vo);
                }
            }
        }

        if (CollectionsUtil.isNotEmpty(branchVos)) {
            orgItemView.getLine().setVisibility(View.VISIBLE);
            for (int i = 0; i < branchVos.size(); i++) {
                final BranchVo branchVo = branchVos.get(i);

                SimpleItemView deptItemView = new SimpleItemView(context);
                deptItemView.getTitleTv().setText(branchVo.name);
                deptItemView.getOrgIcon().setVisibility(View.GONE);
                deptItemView.getDeptIcon().setVisibility(View.VISIBLE);
                if (branchVo.isFrequent) {
                    deptItemView.getTypeTv().setVisibility(View.VISIBLE);
                    deptItemView.getTypeTv().setText(R.string.frequent_department);
                } else {
                    deptItemView.getTypeTv().setVisibility(View.GONE);
                }

                deptItemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        DataClick.onEvent(EventConstant.department_click);
                        // Unlike the first overload, the department click forwards businessType
                        // together with the department id and name.
                        OrgStructActivity.start(context, orgId, branchVo.departmentId, branchVo.name, businessType);
                    }
                });

                deptItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeightB));
                tempViewList.add(deptItemView);
                if (i == branchVos.size() - 1) {

                    // The last department row hides its divider; the spacer is added only when
                    // this organization is marked last.
                    deptItemView.getLine().setVisibility(View.GONE);
                    if (last) {
                        Space space = new Space(context);
                        space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 10)));
                        tempViewList.add(space);
                    }
                } else {
                    deptItemView.getLine().setVisibility(View.VISIBLE);
                }

                // Same department-group lookup as in the first overload; a group replaces the
                // arrow with a chat button.
                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().isExists(orgId, branchVo.departmentId);
                if (groupVo != null) {
                    deptItemView.getGroupTv().setVisibility(View.VISIBLE);
                    deptItemView.getVLine().setVisibility(View.VISIBLE);
                    deptItemView.getArrow().setVisibility(View.GONE);
                    deptItemView.getGroupTv().setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            DataClick.onEvent(EventConstant.contacts_department_group_click);
                            ChatDetailActivity.startActivity(context, String.valueOf(groupVo.cid), 2, false);
                        }
                    });

                } else {
                    deptItemView.getGroupTv().setVisibility(View.GONE);
                    deptItemView.getVLine().setVisibility(View.GONE);
                    deptItemView.getArrow().setVisibility(View.VISIBLE);
                }
            }
        } else {
            orgItemView.getLine().setVisibility(View.GONE);
            if (last) {
                Space space = new Space(context);
                space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 10)));
                tempViewList.add(space);
            }
        }
        return tempViewList;
    }

    /**
     * Nothing is built until subscription. The customer info map is read once per subscription and
     * shared across all organizations. The same last flag goes to every organization, so with true
     * each one gets its own trailing spacer. One combined list is emitted, then the stream
     * completes.
     */
    public static Observable<List<View>> buildOrgView(Context context, TreeMap<Long, String> logoMap, Map<Long, SimpleDraweeView> logoViewMap, List<OrgAndBranchVO> resultList, boolean last) {
        return Observable.create(new ObservableOnSubscribe<List<View>>() {
            @Override
            public void subscribe(ObservableEmitter<List<View>> emitter) throws Exception {

                List<View> list = new ArrayList<>();
                TreeMap<String, CustomerInfoVO> customerInfoVOS = AccountManager.getInstance().getOrgCustomerInfoMap();
                for (OrgAndBranchVO vo : resultList) {
                    list.addAll(ContactsTabUtils.buildOrgViewList(context, vo, logoMap, logoViewMap, last, customerInfoVOS));
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        });
    }

    /**
     * Matches the overload above, with mapVip used as the logo URL map and viewMap as the icon
     * view map, and businessType forwarded to every row.
     */
    public static Observable<List<View>> buildOrgView(Context context, TreeMap<Long, String> mapVip, Map<Long, SimpleDraweeView> viewMap, List<OrgAndBranchVO> orgAndBranchVOS, boolean isLast, int businessType) {
        return Observable.create(new ObservableOnSubscribe<List<View>>() {
            @Override
            public void subscribe(ObservableEmitter<List<View>> emitter) throws Exception {

                List<View> list = new ArrayList<>();
                TreeMap<String, CustomerInfoVO> customerInfoVOS = AccountManager.getInstance().getOrgCustomerInfoMap();
                for (OrgAndBranchVO vo : orgAndBranchVOS) {
                    list.addAll(ContactsTabUtils.buildOrgViewList(context, vo, mapVip, viewMap, isLast, customerInfoVOS, businessType));
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        });
    }

    /**
     * The confirm listener dismisses the dialog before branching. Team-type enterprises go on to a
     * second exit confirmation, and all other types open OrgProblemActivity with the id and name.
     */
    public static void showDialog(Context context, long orgId, String orgName) {
        mDialog = new CommonDialog(context, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                mDialog.dismiss();
                if (OpenHelper.getInstance().getEnterpriseType(orgId) == OpenHelper.TYPE_TEAM) {
                    exitOrg(context, orgId);
                } else {
                    OrgProblemActivity.start(context, orgId, orgName);
                }
            }
        });
        mDialog.setConfirmText(context.getString(R.string.confirm));
        mDialog.setCancelText(context.getString(R.string.cancel));
        // The message is formatted with orgName so the user sees which organization failed.
        mDialog.setTitle(context.getString(com.belrebex.uban.R.string.connect_org_error_title), context.getString(com.belrebex.uban.R.string.connect_org_error, orgName));
        mDialog.show();
    }

    /**
     * Second confirmation before leaving; only its confirm button goes on to the exit request.
     */
    private static void exitOrg(Context context, long orgId) {

        exitDialog = new CommonDialog(context, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                exitContacts(context, orgId);
            }
        });
        exitDialog.setConfirmText(context.getString(R.string.confirm));
        exitDialog.setCancelText(context.getString(R.string.cancel));
        exitDialog.setTitle("", context.getString(com.belrebex.uban.R.string.confirm_exit_team));
        exitDialog.show();

    }

    /**
     * Sends the exit request on the schedulers set by completablesSchedule. On success it opens
     * MainActivity. On failure it shows one toast, taken either from the exception or from the
     * admin error mapping. The Disposable is not kept, so the request is not cancelled when the
     * screen goes away.
     */
    private static void exitContacts(Context context, long orgId) {

        new AdminManager()
                .exitContacts(orgId)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        MainActivity.startActivity(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an AceException with a non-empty message is shown directly; an
                        // AceException with an empty message, or any other Throwable, falls
                        // through to handleAdminError, and the toast uses the message it supplies.
                        if (e instanceof AceException) {
                            AceException exception = (AceException) e;
                            if (!TextUtils.isEmpty(exception.getMessage())) {
                                ToastUtil.show(context, exception.getMessage());
                                return;
                            }
                        }
                        ErrorCodeUtil.handleAdminError(e, (integer, s) -> {
                            ToastUtil.show(context, s);
                        });
                    }
                });
    }

    /**
     * Only type 5 builds anything; any other type emits an empty list. The two 10dp spacers are
     * added even when a section is null. For example, with no work system entries, two work bar
     * lines and no virtual organizations, the result is a spacer, a header, two rows and another
     * spacer.
     */
    public static Observable<List<View>> buildContactsItemView(Context context, int type) {
        return Observable.create(emitter -> {
            List<View> list = new ArrayList<>();
            if (type == 5) {
                // each section builder returns null when it has no entries
                List<View> workSystemViews = buildWorkSystemItemViewList(context);
                if (workSystemViews != null) {
                    list.addAll(workSystemViews);
                }
                View view = new View(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 10)));
                list.add(view);
                List<View> workBarViews = buildWorkBarItemViewList(context);
                if (workBarViews != null) {
                    list.addAll(workBarViews);
                }
                View view2 = new View(context);
                view2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 10)));
                list.add(view2);
                List<View> deliberationViews = buildDeliberationCoordinationItemViewList(context);
                if (deliberationViews != null) {
                    list.addAll(deliberationViews);
                }
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    /**
     * Returns null rather than an empty list when there are no entries. Otherwise it returns the
     * header, then up to three line rows. A fourth entry turns into a "view all" row, so five
     * lines give five views and exactly three lines give four with no "view all" row.
     */
    public static <T> List<View> buildWorkSystemItemViewList(Context context) {
        ArrayList<BaasOrgLineRspDto> rspDtoList = AccountManager.getInstance().getWorkSystemList();
        if (rspDtoList == null) {
            return null;
        }
        if (rspDtoList.isEmpty()) {
            return null;
        }
        List<View> viewList = new ArrayList<>();
        ContactsItemView itemView = new ContactsItemView(context);
        itemView.setIcon(context.getDrawable(com.belrebex.uban.R.drawable.ic_contacts_worksystem), 0);
        itemView.setData(context.getString(com.belrebex.uban.R.string.contacts_tab_work_system), Typeface.defaultFromStyle(Typeface.BOLD));
        // Both the header and the "view all" row open the first-level screen; only line rows open
        // a specific line.
        itemView.setOnClick(v -> {
            DataClick.onEvent(EventConstant.department_click);
            WorkSystemOrgStructFirstActivity.startActivity(context);
        });
        viewList.add(itemView);

        // show at most three lines, then a "view all" entry
        for (int i = 0; i < rspDtoList.size(); i++) {
            // Indexes 0 to 2 become rows; index 3 takes the else branch once and breaks, so later
            // entries are never read.
            if (i < 3) {
                BaasOrgLineRspDto rspDto = rspDtoList.get(i);
                SecondItemView item = new SecondItemView(context);
                item.setData(rspDto.getLineName());
                item.setOnClick(v -> {
                    DataClick.onEvent(EventConstant.department_click);
                    // Each row opens the second-level screen for the id of its own line.
                    WorkSystemOrgStructSecondActivity.startActivity(context, rspDto.getId());
                });
                viewList.add(item);
            } else {
                ContactsItemView more = new ContactsItemView(context);
                more.setData("查看全部");
                // The "view all" row is 40dp high, hides its icon and shows the enter indicator
                // and top divider.
                more.setViewHeight(CommonUtils.dip2px(context, 40));
                more.setIcon(null, View.GONE);
                more.setEnterVisibility(View.VISIBLE);
                more.setToplineVisibility(View.VISIBLE);
                more.setOnClick(v -> {
                    DataClick.onEvent(EventConstant.department_click);
                    WorkSystemOrgStructFirstActivity.startActivity(context);
                });
                viewList.add(more);
                break;
            }
        }
        return viewList;
    }

    /**
     * Same shape as the work system section, over the cached work bar list and with work bar
     * screens as targets.
     */
    public static <T> List<View> buildWorkBarItemViewList(Context context) {
        ArrayList<BaasOrgLineRspDto> rspDtoList = AccountManager.getInstance().getWorkBarList();
        if (rspDtoList == null) {
            return null;
        }
        if (rspDtoList.isEmpty()) {
            return null;
        }
        List<View> viewList = new ArrayList<>();
        ContactsItemView itemView = new ContactsItemView(context);
        itemView.setIcon(context.getDrawable(com.belrebex.uban.R.drawable.ic_contacts_workbar), 0);
        itemView.setData(context.getString(com.belrebex.uban.R.string.contacts_tab_work_bar), Typeface.defaultFromStyle(Typeface.BOLD));
        itemView.setOnClick(v -> {
            DataClick.onEvent(EventConstant.department_click);
            WorkBarOrgStructFirstActivity.startActivity(context);
        });
        viewList.add(itemView);

        for (int i = 0; i < rspDtoList.size(); i++) {
            // Entries past the third collapse into a single "view all" row that opens the
            // first-level work bar screen.
            if (i < 3) {
                BaasOrgLineRspDto rspDto = rspDtoList.get(i);
                SecondItemView item = new SecondItemView(context);
                item.setData(rspDto.getLineName());
                item.setOnClick(v -> {
                    DataClick.onEvent(EventConstant.department_click);
                    WorkBarOrgStructSecondActivity.startActivity(context, rspDto.getId());
                });
                viewList.add(item);
            } else {
                ContactsItemView more = new ContactsItemView(context);
                more.setData("查看全部");
                more.setViewHeight(CommonUtils.dip2px(context, 40));
                more.setIcon(null, View.GONE);
                more.setEnterVisibility(View.VISIBLE);
                more.setToplineVisibility(View.VISIBLE);
                more.setOnClick(v -> {
                    DataClick.onEvent(EventConstant.department_click);
                    WorkBarOrgStructFirstActivity.startActivity(context);
                });
                viewList.add(more);
                break;
            }
        }
        return viewList;
    }

    /**
     * Same shape again, over the cached virtual organizations; rows show the group name, and a
     * click passes the whole object rather than an id.
     */
    public static <T> List<View> buildDeliberationCoordinationItemViewList(Context context) {
        List<VirtualOrgVo> virtualOrgVos = AccountManager.getInstance().getVirtualOrgVos();
        if (virtualOrgVos == null) {
            return null;
        }
        if (virtualOrgVos.isEmpty()) {
            return null;
        }
        List<View> viewList = new ArrayList<>();
        ContactsItemView itemView = new ContactsItemView(context);
        itemView.setIcon(context.getDrawable(com.belrebex.uban.R.drawable.ic_contacts_virtual_org), 0);
        itemView.setData(context.getString(com.belrebex.uban.R.string.contacts_tab_deliberation_coordination), Typeface.defaultFromStyle(Typeface.BOLD));
        itemView.setOnClick(v -> {
            DataClick.onEvent(EventConstant.department_click);
            DeliberationCoordinationOrgStructFirstActivity.startActivity(context);
        });
        viewList.add(itemView);

        for (int i = 0; i < virtualOrgVos.size(); i++) {
            if (i < 3) {

                SecondItemView item = new SecondItemView(context);
                item.setData(virtualOrgVos.get(i).getGroupName());
                // The lambda needs an effectively final copy because the loop counter changes on
                // every iteration; the list element is fetched when the row is clicked.
                int finalI = i;
                item.setOnClick(v -> {
                    DataClick.onEvent(EventConstant.department_click);
                    DeliberationCoordinationOrgStructSecondActivity.start(context, virtualOrgVos.get(finalI));
                });
                viewList.add(item);
            } else {
                ContactsItemView more = new ContactsItemView(context);
                more.setData("查看全部");
                more.setViewHeight(CommonUtils.dip2px(context, 40));
                more.setIcon(null, View.GONE);
                more.setEnterVisibility(View.VISIBLE);
                more.setToplineVisibility(View.VISIBLE);
                more.setOnClick(v -> {
                    DataClick.onEvent(EventConstant.department_click);
                    DeliberationCoordinationOrgStructFirstActivity.startActivity(context);
                });
                viewList.add(more);
                break;
            }
        }
        return viewList;
    }

    /**
     * The generic argument is cast according to type: 7 and 8 expect BaasOrgLineRspDto, and 9
     * expects LabelGroupDto. A mismatched object throws inside subscribe, and Observable.create
     * passes the error to onError. Any other type emits an empty list.
     */
    public static <T> Observable<List<View>> buildContactsTwoItemView(Context context, T rspDto, int type) {
        return Observable.create(emitter -> {
            List<View> viewList = new ArrayList<>();
            if (type == 8 || type == 7) {
                BaasOrgLineRspDto rspDto1 = (BaasOrgLineRspDto) rspDto;
                // Every tree node is passed in, but non-root nodes return an empty list, so only
                // roots produce blocks, each finding its children in the full list.
                for (BaasOrgTreeVo baasOrgTreeVo : rspDto1.getTreeVoList()) {
                    viewList.addAll(buildContactsTwoFirstItemViewList(context, baasOrgTreeVo, rspDto1.getTreeVoList(), rspDto1.getId(), type));
                }
            } else if (type == 9) {
                // Keeps only cached label nodes whose group code equals the requested group's,
                // compared with equals, in cached order.
                ArrayList<LabelNodeDto> list = new ArrayList<>();
                ArrayList<LabelNodeDto> listS = AccountManager.getInstance().getLabelNodeDtoList();
                for (LabelNodeDto listSS : listS) {
                    if (listSS.getLgCode().equals(((LabelGroupDto) rspDto).getLgCode())) {
                        list.add(listSS);
                    }
                }
                viewList.addAll(buildContactsTwoItemViewList(context, list));
            }
            emitter.onNext(viewList);
            emitter.onComplete();
        });
    }

    /**
     * Produces a root block made of a header row, its child preview rows and a 10dp spacer. A
     * header click passes 6 for type 8 and 5 for type 7, and does nothing for other types.
     */
    public static List<View> buildContactsTwoFirstItemViewList(Context context, BaasOrgTreeVo baasOrgTreeVo, ArrayList<BaasOrgTreeVo> treeVoList, int lineId, int type) {
        List<View> viewList = new ArrayList<>();
        // A pid of 0 marks a root; any other node yields an empty list.
        if (baasOrgTreeVo.getPid() != 0) {
            return viewList;
        }
        FirstItemView itemView = new FirstItemView(context);
        itemView.setData(baasOrgTreeVo.getOrgName());
        itemView.setOnClick(v -> {
            DataClick.onEvent(EventConstant.department_click);
            if (type == 8) {
                OrgStructActivity.start(context, baasOrgTreeVo.getOrgId(), 0L, lineId, baasOrgTreeVo.getOrgId(), baasOrgTreeVo.getOrgName(), 6);
            } else if (type == 7) {
                OrgStructActivity.start(context, baasOrgTreeVo.getOrgId(), 0L, lineId, baasOrgTreeVo.getOrgId(), baasOrgTreeVo.getOrgName(), 5);
            }
        });
        viewList.add(itemView);
        viewList.addAll(buildContactsTwoSecondItemViewList(context, baasOrgTreeVo, treeVoList, lineId, type));
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 10)));
        viewList.add(view);
        return viewList;
    }

    /**
     * Scans the whole tree list for nodes whose pid equals this node's orgId, so each root costs
     * one full pass. The counter grows only on matches. For example, five children give rows for
     * the first three, and the fourth match becomes "view all", after which the loop stops with
     * four views.
     */
    public static List<View> buildContactsTwoSecondItemViewList(Context context, BaasOrgTreeVo baasOrgTreeVo, ArrayList<BaasOrgTreeVo> treeVoList, int lineId, int type) {
        List<View> viewList = new ArrayList<>();
        int i = 0;
        for (BaasOrgTreeVo baasOrgTreeVo1 : treeVoList) {
            if (baasOrgTreeVo.getOrgId() != baasOrgTreeVo1.getPid()) {
                continue;
            }
            SecondItemView item = new SecondItemView(context);
            // The pre-increment makes the first match count as 1, so matches 1 to 3 are rows and
            // match 4 is the "view all" slot.
            if (++i <= 3) {
                item.setData(baasOrgTreeVo1.getOrgName());
                BaasOrgTreeVo finalVo1 = baasOrgTreeVo1;
                item.setOnClick(v -> {
                    DataClick.onEvent(EventConstant.department_click);
                    if (type == 8) {
                        OrgStructActivity.start(context, finalVo1.getOrgId(), 0L, lineId, finalVo1.getOrgId(), finalVo1.getOrgName(), 6);
                    } else if (type == 7) {
                        OrgStructActivity.start(context, finalVo1.getOrgId(), 0L, lineId, finalVo1.getOrgId(), finalVo1.getOrgName(), 5);
                    }
                });
            } else {
                item.setData("查看全部");
                // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                item.setIconVisibility(View.INVISIBLE);
                // "view all" opens the parent node, not a child, with the same 6 or 5 code chosen
                // by type.
                item.setOnClick(v -> {
                    DataClick.onEvent(EventConstant.department_click);
                    if (type == 8) {
                        OrgStructActivity.start(context, baasOrgTreeVo.getOrgId(), 0L, lineId, baasOrgTreeVo.getOrgId(), baasOrgTreeVo.getOrgName(), 6);
                    } else if (type == 7) {
                        OrgStructActivity.start(context, baasOrgTreeVo.getOrgId(), 0L, lineId, baasOrgTreeVo.getOrgId(), baasOrgTreeVo.getOrgName(), 5);
                    }
                });
                // Added inside this branch because the break skips the add at the end of the loop
                // body.
                viewList.add(item);
                break;
            }
            viewList.add(item);
        }
        return viewList;
    }


    /**
     * Each label node becomes one 50dp row with an enter indicator and its user count. A click
     * opens the structure screen with both ids set to 0, the node code and name, and code 7. An
     * empty input returns an empty list.
     */
    public static List<View> buildContactsTwoItemViewList(Context context, ArrayList<LabelNodeDto> labelNodeDtoList) {
        List<View> viewList = new ArrayList<>();
        if (labelNodeDtoList.isEmpty()) {
            return viewList;
        }
        for (LabelNodeDto dto : labelNodeDtoList) {
            FirstItemView item = new FirstItemView(context);
            item.setData(dto.getLnName());
            int viewHeight = CommonUtils.dip2px(context, 50);
            item.setViewHeight(viewHeight);
            item.setEnterVisibility(View.VISIBLE);
            item.setNum(String.valueOf(dto.getUserCount()));
            item.setOnClick(v -> {
                DataClick.onEvent(EventConstant.department_click);
                OrgStructActivity.start(context, 0L, 0L, dto.getNodeCode(), dto.getLnName(), 7);
            });
            viewList.add(item);
        }
        return viewList;
    }
}
