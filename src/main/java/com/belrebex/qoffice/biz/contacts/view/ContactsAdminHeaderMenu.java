/*
 * Builds the admin header shown above a contacts organization or department list: a banner at the
 * organization root, then one of three things. It shows either a summary of an existing admin, a
 * no-admin tip, or an admin menu for the current user. showHeaderMenu inflates and binds the
 * layout, stores the org and department context in fields, then starts an asynchronous admin
 * query. Its result, on the main thread, picks the layout through setHeaderForAdmin and then
 * buildAdminView or initAdminMenu. The chosen case is recorded in status and reported through
 * MoreAction.afterBuildView. The pending flag and the disposable container work with attach and
 * detach so that a query cut off by detaching is started again on reattach.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.biz.main.view.ContactsAdminMenu;
import com.belrebex.qoffice.biz.persondetail.activity.MySelfDetailActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ContactsAdminHeaderMenu extends LinearLayout {
    @BindView(R.id.banner_view)
    RollPagerView      bannerView;
    @BindView(R.id.no_admin_layout)
    TipBar             noAdminLayout;
    @BindView(R.id.admin_name)
    TextView           adminName;
    @BindView(R.id.have_admin_layout)
    View               haveAdminLayout;
    /**
     * Menu shown by initAdminMenu for an admin user, and by buildAdminView when no admin is found.
     */
    @BindView(R.id.admin_meun_layout)
    ContactsAdminMenu  adminMeunLayout;
    /**
     * Made visible by each branch that fills the header with content.
     */
    @BindView(R.id.invite_divide)
    View               inviteDivide;
    @BindView(R.id.admin_type)
    TextView           adminType;

    private Context                    mContext;

    /**
     * Holds the admin query subscription; cleared when the view is detached.
     */
    private CompositeDisposable        subscriptions      = new CompositeDisposable();

    /**
     * True from the moment a query starts until onError or onComplete runs; it stays true when the
     * subscription is disposed on detach, which is how onAttachedToWindow knows to query again.
     */
    private boolean                    adminQueryPending;

    /**
     * 0管理员 1部门管理员 2无管理员 3自定义管理员
     */
    private int                        status             = -1;

    private Long                       orgId;
    private String                     orgName;

    /**
     * 0 means the organization root; this value selects banner or no banner, org or department
     * admin labels, and the arguments of the local admin query.
     */
    private Long                       departmentId;
    private String                     deptName;

    private MoreAction                 moreAction;
    /**
     * Admins resolved by buildAdminView; read by the have-admin click handler, which passes at
     * most ten of them on.
     */
    private List<UserVo>               users;

    /**
     * Values stored in status, which holds -1 until a case is chosen.
     */
    public final static int            IS_ADMIN           = 0;
    public final static int            IS_DEPT_ADMIN      = 1;
    public final static int            NO_ORG_ADMIN       = 2;
    public final static int            IS_CUSTOM_ADMIN    = 3;

    public ContactsAdminHeaderMenu(Context context) {
        this(context, null);
    }

    public ContactsAdminHeaderMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsAdminHeaderMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * @param moreAction   头部菜单构建完成及无可显示管理员时的回调
     */
    public void showHeaderMenu(Long orgId, String orgName, Long departmentId, String deptName, MoreAction moreAction) {
        // Inflates the layout into this view and binds the annotated fields; initView and the
        // query callbacks use those fields, so this has to come first.
        ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.activity_org_struct_admin_header_menu, this));
        this.orgId = orgId;
        this.orgName = orgName;
        this.departmentId = departmentId;
        this.deptName = deptName;
        this.moreAction = moreAction;
        OrganizationVo organizationVo = AccountManager.getInstance().getOrganization(orgId);
        // The header is shown when the organization is unknown locally or its modifyInfo flag is
        // set; otherwise it is hidden, no query runs, and moreAction gets no callback.
        if (organizationVo == null || organizationVo.modifyInfo) {
            setVisibility(VISIBLE);
            initView();
            // false routes the result to setHeaderForAdmin rather than setEduHeader.
            getAdminByOrgId(false);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Wires the two click targets and sets up or hides the banner; needs the fields bound and
     * orgId and departmentId stored before it runs.
     */
    private void initView() {
        noAdminLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyAdminActivity.startActivity(mContext, orgId, departmentId);
            }
        });

        haveAdminLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<UserVo> toUsers = new ArrayList<>();
                // Caps what goes to ContactAdminActivity at ten: with 14 admins subList(0, 10)
                // passes the first ten, with 3 admins all three go.
                if (!CollectionsUtil.isEmpty(users) && users.size() > 10){
                    toUsers.addAll(users.subList(0, 10));
                }else{
                    toUsers.addAll(users);
                }
                ContactAdminActivity.startActivity(mContext, 0l, orgId, departmentId, toUsers);
            }
        });

        // Banner only at the organization root; department headers hide it.
        if (departmentId == 0l) {
            BannerLoopPagerAdapter bannerLoopPagerAdapter = new BannerLoopPagerAdapter(bannerView, mContext, 13, new BannerLoopPagerAdapter.MoreAcction() {
                @Override
                public void onClick() {
                    DataClick.onEvent(EventConstant.contacts_enterprise_detail_banner_click);
                }

                @Override
                public void onEmpty() {

                }
            });
            bannerLoopPagerAdapter.setAspectRatio(8.15f);
            bannerView.setAdapter(bannerLoopPagerAdapter);

            // Banner data is read with the same type code the adapter was built with, so the two
            // values have to change together.
            bannerLoopPagerAdapter.setData(ServiceManager.getInstance().getCustomizeManager().queryBannerByType(13));
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * 先查询admin数据, 根据admin数据动态显示内容
     */
    private void getAdminByOrgId(final boolean isParent) {
        // Set before subscribing so a detach before any result leaves the flag true.
        adminQueryPending = true;
        // Runs the query on the io scheduler and delivers on the main thread, where the bound
        // views may be touched; keeping the observer in subscriptions lets a detach dispose it.
        subscriptions.add(ServiceManager.getInstance().getContactManager()
                .getAllAdminInfosByOrgId(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<AdminInfo>>() {
                    @Override
                    public void onNext(List<AdminInfo> adminInfos) {
                        // isParent picks the rule: the role-3 department scope check in
                        // setEduHeader, or the admin, department admin and custom admin cascade in
                        // setHeaderForAdmin.
                        if (isParent) {
                            setEduHeader(adminInfos);
                        } else {
                            setHeaderForAdmin(adminInfos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the views keep their current state, and on the normal path
                        // the caller still gets afterBuildView with the current status, -1 if no
                        // result has set it yet.
                        adminQueryPending = false;
                        if (!isParent && moreAction != null) {
                            moreAction.afterBuildView(status);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only the end of the stream clears the flag; onNext leaves it set.
                        adminQueryPending = false;
                    }
                }));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when a query was started but neither completed nor failed and nothing is
        // in flight; a disposed query never reaches onComplete, so its flag stays set.
        if (adminQueryPending && subscriptions.size() == 0) {
            getAdminByOrgId(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear disposes the pending query so its callbacks do not touch views of a detached
        // header, and empties the container, which the attach check relies on.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Keeps only entries that carry role code 3 and whose department ids fall in the current
     * department's scope, keyed by uid; at the org root nothing qualifies. If the current user
     * qualifies, the summary shows them and opens their own detail page. Otherwise each qualifying
     * entry is written in turn, so the last one the HashMap yields is what the view shows and
     * opens. An empty result calls onRmMenu and leaves status unset, with no afterBuildView call.
     */
    private void setEduHeader(List<AdminInfo> adminInfos) {

        Map<String, AdminInfo> map = new HashMap<>();

        if (CollectionsUtil.isNotEmpty(adminInfos)) {
            for (AdminInfo adminInfo : adminInfos) {
                if (departmentId != 0 && !CollectionsUtil.isEmpty(adminInfo.getRoles())
                        && adminInfo.getRoles().contains(3)) {
                    if (ServiceManager.getInstance().getContactManager().atDeptAdminScope(orgId, departmentId, adminInfo.getDeptIds())) {
                        map.put(adminInfo.getUid(), adminInfo);
                    }
                }
            }
        }

        if (CollectionsUtil.isNotEmpty(map)) {
            haveAdminLayout.setVisibility(VISIBLE);
            inviteDivide.setVisibility(VISIBLE);
            adminMeunLayout.setVisibility(GONE);
            noAdminLayout.setVisibility(GONE);


            // 设置自己是校长的身份
            AdminInfo ad = map.get(AccountManager.getInstance().getUserId());
            if (ad != null) {
                adminType.setText(R.string.header_teacher_name);
                adminName.setText(ad.getUserName());
                // The listener goes on this whole header view, not on haveAdminLayout, and
                // replaces any earlier one.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MySelfDetailActivity.startActivity(mContext);
                    }
                });
            } else {
                for (final AdminInfo info : map.values()) {
                    adminType.setText(R.string.header_teacher_name);
                    adminName.setText(info.getUserName());
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonDetailActivity.startActivity(mContext, orgId, info.getUid(), info.getUserName(), info
                                            .getMobile(),
                                    SourceEnum.SOURCE_CONTACTS, "");
                        }
                    });
                }
            }
        } else {
            if (moreAction != null) {
                moreAction.onRmMenu();
            }
        }
    }

    /**
     * 设置页面上显示企业管理员还是部门管理员
     * 按钮是否显示验证等.
     */
    private void setHeaderForAdmin(List<AdminInfo> adminInfos) {
        // Reset so a header that shows an existing department admin reports -1; buildAdminView may
        // set NO_ORG_ADMIN.
        status = -1;
        Map<String, AdminInfo> adminInfoMap = new HashMap();

        if (adminInfos != null && adminInfos.size() != 0) {
            for (AdminInfo adminInfo : adminInfos) {
                // Keyed by uid so the current user's entry is found in one lookup; a later
                // duplicate uid replaces the earlier entry.
                adminInfoMap.put(adminInfo.getUid(), adminInfo);
            }
            // The current user's entry decides the branch, and branches are tried in order. A user
            // holding role code 0 or 5 is IS_ADMIN even if also a department admin. The department
            // branch needs a non-root department and a scope match. The custom branch is decided
            // by AccountManager permission code 3L, not by the admin list.
            AdminInfo adminInfo = adminInfoMap.get(AccountManager.getInstance().getUserId());
            if (adminInfo == null) {      //管理员信息里没有我的信息, 直接显示管理员只看一位
                buildAdminView(adminInfos);
            } else if (!CollectionsUtil.isEmpty(adminInfo.getRoles()) && (adminInfo.getRoles().contains(0) ||
                    adminInfo.getRoles().contains(5))) {    //我是管理员显示with管理员的view
                status = IS_ADMIN;
                initAdminMenu();
            } else if (departmentId != 0 && !CollectionsUtil.isEmpty(adminInfo.getRoles()) && adminInfo.getRoles().contains
                    (3) && ServiceManager.getInstance().getContactManager().atDeptAdminScope(orgId, departmentId, adminInfo
                    .getDeptIds())) {
                status = IS_DEPT_ADMIN;
                initAdminMenu();
            } else if (AccountManager.getInstance().havePermission(3L, orgId, departmentId)) {
                status = IS_CUSTOM_ADMIN;
                initAdminMenu();
            } else {      //我不是管理员, 其他人是, 直接显示管理员只看一位
                buildAdminView(adminInfos);
            }
        } else {
            // A null or empty list still goes through buildAdminView, which sets NO_ORG_ADMIN
            // first at the org root.
            buildAdminView(adminInfos);
        }

        // Reached from every branch, so the caller learns the chosen status once the views are
        // set.
        if (moreAction != null) {
            moreAction.afterBuildView(status);
        }
    }

    /**
     * Hides both summary views and hands the menu the status just set, so callers assign status
     * first; the trailing 2 differs from the 3 that buildAdminView passes for the no-admin case.
     */
    private void initAdminMenu() {
        noAdminLayout.setVisibility(View.GONE);
        haveAdminLayout.setVisibility(View.GONE);
        adminMeunLayout.showMenu(orgId, orgName, departmentId, deptName, status, moreAction, 2);
        inviteDivide.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves the admins to display from the local contact store, with trailing codes 0 and 5 at
     * the org root and 3 in a department. If any are found, the first one's name is shown with an
     * org or department label. If none are found, it shows the no-admin tip and opens the menu in
     * NO_ORG_ADMIN mode. The tip is fixed text at the root and a random line from no_dept_admin in
     * a department.
     */
    private void buildAdminView(List<AdminInfo> adminInfos) {
        // Set early at the root for an empty list; it stays NO_ORG_ADMIN even if the local query
        // then finds admins, and the else branch below sets it whenever nobody is found.
        if (departmentId == 0 && CollectionsUtil.isEmpty(adminInfos)) {
            status = NO_ORG_ADMIN;
        }

        if (departmentId == 0) {
            users = DatabaseManager.getInstance().getContactManager().syncQueryAdmins(orgId, adminInfos, departmentId, -1, 0, 5);
        } else {
            users = DatabaseManager.getInstance().getContactManager().syncQueryAdmins(orgId, adminInfos, departmentId, -1, 3);
        }

        if (users != null && users.size() > 0) {
            haveAdminLayout.setVisibility(VISIBLE);
            inviteDivide.setVisibility(VISIBLE);
            adminMeunLayout.setVisibility(GONE);
            noAdminLayout.setVisibility(GONE);
            if (departmentId == 0) {
                adminType.setText(R.string.header_admin_name);
            } else {
                adminType.setText(R.string.header_dept_admin_name);
            }
            // Only the first admin is named; the full list stays in users for the click handler.
            adminName.setText(users.get(0).name);
        } else {
            haveAdminLayout.setVisibility(GONE);
            noAdminLayout.setVisibility(VISIBLE);
            inviteDivide.setVisibility(VISIBLE);
            status = NO_ORG_ADMIN;
            noAdminLayout.setText(departmentId == 0 ? mContext.getString(R.string.header_no_admin_tip) :
                    getRandomString(R.array.no_dept_admin));
            adminMeunLayout.showMenu(orgId, orgName, departmentId, deptName, status, moreAction,
                    3);
        }
    }

    /**
     * Returns true as soon as any entry's roles contain role; false for a null or empty list or
     * when no entry matches.
     */
    private boolean haveAdmin(List<AdminInfo> adminInfoList, int role) {
        if (CollectionsUtil.isEmpty(adminInfoList)) {
            return false;
        }

        for (AdminInfo info : adminInfoList) {
            if (!CollectionsUtil.isEmpty(info.getRoles()) && info.getRoles().contains(role)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects entries holding role, limited in a department to those whose deptIds contain
     * departmentId. Each becomes a UserVo: the first local match by org and uid, or a new one
     * filled from the entry's uid, name and mobile. Null or empty input gives an empty list; each
     * uid must parse as a long, or Long.parseLong throws.
     */
    private List<UserVo> getAdmins(List<AdminInfo> adminInfoList, int role) {
        List<AdminInfo> admins = new ArrayList<>();
        List<UserVo> toUsers = new ArrayList<>();
        if (adminInfoList == null || adminInfoList.size() == 0) {
            return toUsers;
        }

        for (AdminInfo info : adminInfoList) {
            // The empty branch skips entries without the role.
            if (CollectionsUtil.isEmpty(info.getRoles()) || !info.getRoles().contains(role)) {
            } else if (departmentId == 0) {
                admins.add(info);
            } else if (info.getDeptIds() != null && info.getDeptIds().contains(departmentId)) {
                admins.add(info);
            }
        }

        for (AdminInfo info : admins) {
            List<UserVo> users = DatabaseManager.getInstance().getContactManager().queryUsersByOrgIdAndUid(orgId, Long.parseLong(info
                    .getUid()));
            UserVo user = new UserVo();
            if (users == null || users.size() == 0) {
                user.uid = Long.parseLong(info.getUid());
                user.name = info.getUserName();
                user.mobile = info.getMobile();
            } else {
                user = users.get(0);
            }
            toUsers.add(user);
        }
        return toUsers;
    }

    /**
     * onRmMenu comes from setEduHeader when no qualifying admin exists; afterBuildView comes with
     * the status after setHeaderForAdmin or after a failed query.
     */
    public interface MoreAction {
        void onRmMenu();

        void onDeptDel();

        void afterBuildView(int status);
    }

    /**
     * Picks one entry uniformly from a string-array resource; the array has to be non-empty, since
     * nextInt(0) throws IllegalArgumentException.
     */
    private String getRandomString(int array) {
        String[] strs = mContext.getResources().getStringArray(array);
        int length = strs.length;
        Random ra = new Random();
        int index = ra.nextInt(length);
        return strs[index];
    }
}
