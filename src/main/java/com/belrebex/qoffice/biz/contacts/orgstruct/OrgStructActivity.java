/*
 * Shows one organization or department of the contacts tree: the launching Intent carries orgId,
 * departmentId, name, contactType and optional group, work or node values, and onCreate reads
 * them, resolves a display name from the local database, then places an OrgStructFragment built
 * from the same values into R.id.content. The contactType decides which header controls appear:
 * department navigation and the frequent-department star only for type 0, the info button for
 * workbar and worksystem types, and no search for system labels. Clicks on fragment rows come back
 * through onBranchItemClick and open either a new instance of this activity one level deeper or a
 * person detail page. Header clicks go to onClick, which toggles frequent departments, starts
 * search with a type code chosen from contactType and groupId, or opens the error-report dialog.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.DeptInfoActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.OrgInfoActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.view.ContactsBottomPopWin;
import com.belrebex.qoffice.biz.contacts.view.DepartmentNavigation;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.contacts.ContactsTabUtils;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

public class OrgStructActivity extends SwipeBackActivity implements BaseOrgStructFtagment.OnFragmentInteractionListener {

    /**
     * Values for contactType, carried in the "contactType" extra; onCreate compares it with the
     * literal 0 as well as with CONTACT_TYPE_NORMAL, so the normal type must stay 0.
     */
    public final static int CONTACT_TYPE_NORMAL = 0;
    public final static int CONTACT_TYPE_SHARE = 1;
    public final static int CONTACT_TYPE_EDU = 2;
    public final static int CONTACT_TYPE_GROUP_ORG = 3;
    //审批协调
    public final static int CONTACTS_TYPE_DELIBERATION_COORDINATION = 4;
    //工作吧
    public final static int CONTACT_TYPE_WORKBAR = 5;
    public final static int CONTACT_TYPE_WORKSYSTEM = 6;//工体圈
    public final static int CONTACT_TYPE_SYSTEM_LABEL = 7;//组织架构标签

    /**
     * Replaced in onCreate by the extra, which defaults to 0 (normal) when absent.
     */
    private int contactType = CONTACT_TYPE_NORMAL;
    /**
     * Set only for normal contacts whose organization is found in the local database; otherwise it
     * keeps 0.
     */
    private int industryType = 0;
    private Long orgId;
    /**
     * 0 means the organization root rather than a department; display, the star logic and the info
     * popup all branch on that.
     */
    private Long departmentId;
    private long groupId;
    private int workId;
    private long workOrgId;
    private String nodeCode;
    private String name;
    private TextView tvTitle;
    private ImageView imgInfo;

    private FragmentManager manager;
    private FragmentTransaction transaction;
    private BaseOrgStructFtagment orgStructFragment;
    private View imgSearch;

    private String uid;
    private FontIcon frequentlyDepartment;
    private ContactsSettingVO settingVO;
    private DepartmentNavigation departmentNavigation;
    private ContactsBottomPopWin contactsBottomPopWin;

    /**
     * Always opens the normal contact type; group, work and node extras are left out, so onCreate
     * reads them as 0 or null.
     */
    public static void startActivity(Context context, long orgId, long departmentId, String orgName) {
        Intent intent = new Intent(context, OrgStructActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("name", orgName);
        intent.putExtra("contactType", CONTACT_TYPE_NORMAL);
        context.startActivity(intent);
    }

    public static void start(Context context, long orgId, long departmentId, String orgName, int contactType) {
        Intent intent = new Intent(context, OrgStructActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("name", orgName);
        intent.putExtra("contactType", contactType);
        context.startActivity(intent);
    }

    /**
     * The only launcher that passes groupId, which later goes into the fragment arguments and
     * changes the search type code.
     */
    public static void start(Context context, long groupId, long orgId, long departmentId, String orgName, int contactType) {
        Intent intent = new Intent(context, OrgStructActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("name", orgName);
        intent.putExtra("contactType", contactType);
        context.startActivity(intent);
    }

    /**
     * Used for company rows (type 6), where workOrgId is set to the company's own org id.
     */
    public static void start(Context context, long orgId, long departmentId, int workId, long workOrgId, String orgName, int contactType) {
        Intent intent = new Intent(context, OrgStructActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("workId", workId);
        intent.putExtra("workOrgId", workOrgId);
        intent.putExtra("contactType", contactType);
        intent.putExtra("name", orgName);
        context.startActivity(intent);
    }

    public static void start(Context context, long orgId, long departmentId, String nodeCode, String orgName, int contactType) {
        Intent intent = new Intent(context, OrgStructActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("nodeCode", nodeCode);
        intent.putExtra("contactType", contactType);
        intent.putExtra("name", orgName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the theme is applied before the window is created.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_struct);
        // initView runs before the extras are read, so views exist for getNameByType and display;
        // the navigation listener reads contactType only when clicked, so it sees the value from
        // the extra.
        initView();
        loadStatusMap();
        // A missing saved setting is treated as not sorted: the fragment receives false unless
        // getSort() returns 1.
        settingVO = (ContactsSettingVO) SharePrefsManager.getInstance().getBean("contactsSetting", ContactsSettingVO.class);
        Intent intent = getIntent();
        orgId = intent.getLongExtra("orgId", 0);
        groupId = intent.getLongExtra("groupId", 0);
        departmentId = intent.getLongExtra("departmentId", 0);
        name = intent.getStringExtra("name");
        contactType = intent.getIntExtra("contactType", 0);
        workOrgId = intent.getLongExtra("workOrgId", 0);
        workId = intent.getIntExtra("workId", 0);
        nodeCode = intent.getStringExtra("nodeCode");

        manager = getSupportFragmentManager();

        uid = AccountManager.getInstance().getUserId();

        // Needs orgId, departmentId and contactType already read from the intent, and imgSearch
        // already found by initView.
        getNameByType();

        if (contactType == 0) {
            departmentNavigation.setVisibility(View.VISIBLE);
            departmentNavigation.initDepartmentNavigation(orgId, departmentId, name, contactType);
        } else {
            departmentNavigation.setVisibility(View.GONE);
        }

        // Runs after getNameByType so the title shows the name resolved from the database instead
        // of the raw extra.
        display(orgId, departmentId, name);

        transaction = manager.beginTransaction();
        orgStructFragment = OrgStructFragment.newInstance(orgId, departmentId, workOrgId, workId, nodeCode, name, contactType, settingVO != null && settingVO.getSort() == 1);
        // newInstance has no groupId parameter, so it is added to the fragment's arguments
        // afterwards; this assumes newInstance always sets an arguments Bundle.
        orgStructFragment.getArguments().putLong(OrgStructFragment.ARG_GROUPID, groupId);
        transaction.replace(R.id.content, orgStructFragment);
        // Allowing state loss keeps the commit from throwing if the state has already been saved.
        transaction.commitAllowingStateLoss();
        if (contactType == CONTACT_TYPE_WORKBAR || contactType == CONTACT_TYPE_WORKSYSTEM) {
            imgInfo.setVisibility(View.VISIBLE);
            imgInfo.setOnClickListener(this);
        } else {
            imgInfo.setVisibility(View.GONE);
        }

        //如果为组织架构标签页面，不显示搜索按钮
        if (contactType == CONTACT_TYPE_SYSTEM_LABEL) {
            imgSearch.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化组织或部门的名称
     */
    private void getNameByType() {
        // Search is shown by default here; onCreate hides it again afterwards for the system-label
        // type.
        imgSearch.setVisibility(View.VISIBLE);
        OrganizationVo orgVo = null;
        BranchVo branchVo;
        // Only normal contacts look up the database, so for other types orgVo and branchVo stay
        // null and the name from the intent is kept.
        if (contactType == CONTACT_TYPE_NORMAL) {
            orgVo = DatabaseManager.getInstance().getContactManager().getOrgById(orgId);
            if (orgVo != null) {
                industryType = orgVo.industryType;
            }
        }
        // Example: normal type with departmentId 0 takes the organization's name, a non-zero id
        // takes the department's name, and if either lookup returns null the intent name stays.
        if (departmentId != 0) {
            branchVo = null;
            if (contactType == CONTACT_TYPE_NORMAL) {
                branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(orgId, departmentId);
            }
            if (branchVo != null) {
                name = branchVo.name;
            }
        } else {
            if (orgVo != null) {
                name = orgVo.name;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void loadStatusMap() {
        // All three callbacks have empty bodies, so the load's result does not change this screen;
        // the disposable is held in mCompositeSubscription with the others this screen starts.
        mCompositeSubscription.add(ServiceManager.getInstance().getUserStatusManager().loadUserStatusMap()
                .subscribeWith(new DisposableObserver<Map<Long, Map<String, UserStatusVO>>>() {
                    @Override
                    public void onNext(Map<Long, Map<String, UserStatusVO>> longMapMap) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void initView() {
        initBack();
        tvTitle = (TextView) findViewById(R.id.title);
        imgInfo = (ImageView) findViewById(R.id.img_info);
        frequentlyDepartment = (FontIcon) findViewById(R.id.frequently_department);
        frequentlyDepartment.setOnClickListener(this);
        frequentlyDepartment.setVisibility(View.VISIBLE);
        imgSearch = findViewById(R.id.img_search);
        imgSearch.setOnClickListener(this);
        findViewById(R.id.org_error).setOnClickListener(this);
        findViewById(R.id.org_error).setVisibility(View.VISIBLE);
        // At this point name has not been read from the intent yet; display sets the real title
        // later in onCreate.
        tvTitle.setText(name);
        departmentNavigation = (DepartmentNavigation) findViewById(R.id.departmentNavigation);
        departmentNavigation.setNavigationAction(new DepartmentNavigation.NavigationAction() {
            @Override
            public void onNavigationItemClick(long naviOrgId, long naviDepartmentId, String naviOrgName) {
                // Each navigation step starts a new instance of this activity and passes the
                // current contactType; group, work and node extras are not forwarded.
                start(OrgStructActivity.this, naviOrgId, naviDepartmentId, naviOrgName, contactType);
            }

            @Override
            public void onEmpty() {
                // When the navigation has nothing to show, the user is sent to the main screen.
                Intent intent = new Intent(OrgStructActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    public void updateNavigation() {
        if (departmentId == 0) {
            // The returned name is not stored, so only the navigation and title below are updated.
            AccountManager.getInstance().getOrgNameByOid(orgId);
        }
        if (departmentNavigation != null) {
            departmentNavigation.initDepartmentNavigation(orgId, departmentId, name, contactType);
            // The title takes the pair's second element, presumably the last node's name; if
            // getLastData returns null the current title stays.
            Pair pair = departmentNavigation.getLastData();
            if (pair != null) {
                tvTitle.setText((CharSequence) pair.second);
            }
        }
    }

    private void display(Long orgId, Long departmentId, String orgName) {
        // The star check receives the new department id before this.departmentId is updated, so it
        // does not depend on the field order.
        checkIsFreqDepartment(departmentId);
        tvTitle.setText(orgName);
        this.departmentId = departmentId;
        this.name = orgName;
    }

    private void checkIsFreqDepartment(long departmentId) {
        // Literal 0 is CONTACT_TYPE_NORMAL; other types hide both the star and the org error
        // entry.
        if (contactType == 0) {
            // The star is shown at once and then hidden or given its final icon when the
            // asynchronous check returns.
            frequentlyDepartment.setVisibility(View.VISIBLE);
            mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().checkIsMyDepartment(orgId, departmentId, uid).compose(TransformUtils.schedule())
                    .subscribeWith(new DisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean isMy) {
                            // The star is offered only for a real department that is not the
                            // user's own; example: departmentId 0 hides it whatever isMy returns.
                            if (departmentId != 0 && !isMy) {
                                frequentlyDepartment.setVisibility(View.VISIBLE);
                                boolean isFre = ServiceManager.getInstance().getContactManager().isFreDepart(orgId, departmentId);
                                if (isFre) {
                                    frequentlyDepartment.setText(R.string.icon_font_xingbiaoxuanzhong);
                                } else {
                                    frequentlyDepartment.setText(R.string.icon_font_xingbiao);
                                }
                            } else {
                                frequentlyDepartment.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            frequentlyDepartment.setVisibility(View.GONE);
            findViewById(R.id.org_error).setVisibility(View.GONE);
        }
    }


    @Override
    public void onBranchItemClick(BaseOrgStructFtagment personDetailFragment, OrgViewItem viewItem) {
        // Type 1 opens a sub-department through the groupId launcher, so the child keeps groupId
        // but gets 0 for workId and workOrgId and null for nodeCode.
        if (viewItem.type == 1) {
            OrgStructActivity.start(this, groupId, orgId, viewItem.branchVo.departmentId, viewItem.branchVo.name, contactType);
        } else if (viewItem.type == 2 || viewItem.type == 5) {
            DataClick.onEvent(EventConstant.org_contactdetails_click);
            // The uid is turned into a String with + "", and the last argument is an empty string.
            PersonDetailActivity.startActivity(this, viewItem.userVo.orgId, viewItem.userVo.uid + "", viewItem.userVo.name, viewItem.userVo.mobile, SourceEnum.SOURCE_CONTACTS, "");
        }
        if (viewItem.type == 6) {
            // Type 6 is checked separately from the chain above; it opens the company at its root
            // (departmentId 0), carries the current workId and uses the company's org id for both
            // orgId and workOrgId.
            OrgStructActivity.start(this, viewItem.companyVo.getOrgId(), 0, workId, viewItem.companyVo.getOrgId(), viewItem.companyVo.getName(), contactType);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The region check decides between going through onBackPressed and closing this
                // activity directly.
                if (CommonUtils.isHunan()) {
                    onBackPressed();
                } else {
                    finish();
                }
                break;
            case R.id.frequently_department:
                // The star icon and toast change at once, before the server callback; the
                // callbacks only save the returned version.
                if (ServiceManager.getInstance().getContactManager().isFreDepart(orgId, departmentId)) {
                    ServiceManager.getInstance().getContactManager().removeFreDepart(new BranchVo(orgId, departmentId, name), true, new DefaultCallback<Long>(this) {
                        @Override
                        public void onDataSuccess(Long newVersion) {
                            // The version is written only when it differs from the stored one,
                            // which defaults to 0.
                            if (SharePrefsManager.getInstance().getLong("frequDepartment_version", 0) != newVersion) {
                                SharePrefsManager.getInstance().putLong("frequDepartment_version", newVersion);
                            }
                        }
                    });
                    frequentlyDepartment.setText(R.string.icon_font_xingbiao);
                    showToast(getString(R.string.unset_frequently_department));
                } else {
                    // Adding is refused with a toast, leaving the star unchanged, when
                    // isUpToMaxSize reports the limit is reached.
                    if (ServiceManager.getInstance().getContactManager().isUpToMaxSize(orgId, departmentId)) {
                        showToast(getString(R.string.over_max_frequent_department_size));
                        return;
                    }
                    ServiceManager.getInstance().getContactManager().addFreDepart(new BranchVo(orgId, departmentId, name), new DefaultCallback<Long>(this) {
                        @Override
                        public void onDataSuccess(Long newVersion) {
                            if (SharePrefsManager.getInstance().getLong("frequDepartment_version", 0) != newVersion) {
                                SharePrefsManager.getInstance().putLong("frequDepartment_version", newVersion);
                            }
                        }
                    });

                    frequentlyDepartment.setText(R.string.icon_font_xingbiaoxuanzhong);
                    showToast(getString(R.string.set_frequently_department));
                }
                break;
            case R.id.img_info:
                showPopFormBottom(findViewById(R.id.content));
                break;
            case R.id.img_search:
                DataClick.onEvent(EventConstant.companycontacts_search_click);
                // Example: shared contacts give 13; no groupId and not a group organization give
                // 1; contactType 3 or any non-zero groupId gives 20; deliberation coordination
                // then overrides this with 21.
                int type;
                if (contactType == CONTACT_TYPE_SHARE) {
                    type = 13;
                } else {
                    if (groupId == 0 && contactType != CONTACT_TYPE_GROUP_ORG) {
                        type = 1;
                    } else {
                        type = 20;
                    }
                }

                if (contactType == CONTACTS_TYPE_DELIBERATION_COORDINATION) {
                    type = 21;
                    // Only this type uses the longer overload that also passes contactType and
                    // groupId.
                    SearchActivity.startActivity(this, true, type, "", Lists.newArrayList(orgId), departmentId, contactType, groupId);
                } else {
                    SearchActivity.startActivity(this, true, type, "", Lists.newArrayList(orgId), departmentId);
                }
                break;
            case R.id.org_error:
                DataClick.onEvent(EventConstant.contacts_orgnizational_structure_enterprise_wrong_click);
                // The dialog gets the organization name from AccountManager by org id, not the
                // name on this screen.
                ContactsTabUtils.showDialog(this, orgId, AccountManager.getInstance().getOrgNameByOid(orgId));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPopFormBottom(View v) {
        // Created on first use and reused, so later opens show the same popup again.
        if (contactsBottomPopWin == null) {
            contactsBottomPopWin = new ContactsBottomPopWin(OrgStructActivity.this);
        }
        contactsBottomPopWin.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // The flag tells the popup whether this is an organization root; the lambda reads
        // departmentId when run, so it uses the value current at click time.
        contactsBottomPopWin.setData(departmentId == 0, () -> {

            // A root opens organization info, while a department opens department info for the
            // same org.
            if(departmentId == 0){
                OrgInfoActivity.start(OrgStructActivity.this, 0, orgId);
            }else{
                DeptInfoActivity.start(OrgStructActivity.this, 0, orgId, departmentId);
            }
        });
    }
}
