/*
 * Lets a user apply to be, or recommend someone as, an enterprise or department admin of one
 * organization. The launching intent picks the mode: a positive dept id gives department mode;
 * otherwise FROM_INFO_ERROR gives an info-error variant; anything else gives enterprise mode.
 * onCreate reads the extras, builds the roll pager content, wires the two buttons, and then
 * restores their enabled state from timestamps kept in shared preferences. Applying passes through
 * canApplyAdmin, a reason dialog and a background request whose success disables the button and
 * stores the time. Recommending starts a selection activity with request code 111, and an OK
 * result for that code disables the button.
 */
package com.belrebex.qoffice.biz.contacts.manager.applyadmin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.belrebex.base.core.exception.ErrorMessageFactory;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.component.widget.rollviewpager.adapter.LoopPagerAdapter;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.RollPagerBtnView;
import com.belrebex.protocol.orgadminapplycenter.OAApplyUserInfo;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.SelectMemberActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ApplyAdminActivity extends SwipeBackActivity {

    /**
     * Intent extra keys. The launchers below write them and onCreate reads them; GROUPID is read
     * only when a department recommendation is clicked.
     */
    private static final String MORGID = "mOrgId";
    private static final String GROUPID = "groupid";
    private static final String EXTRA_PARAM_DEPTID = "deptId";
    private static final String FROM = "from";

    /**
     * Value of the from extra that selects the info-error content and hides the footer. The
     * default of 0, used when the extra is absent, means the normal content.
     */
    public static final int FROM_INFO_ERROR = 1;

    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;
    @BindView(R.id.roll_view)
    RollPagerBtnView rollPagerView;
    /**
     * In department mode the two buttons swap roles: mBtRecommend submits an application and
     * mBtnApply opens the recommendation flow.
     */
    @BindView(R.id.btn_recommend)
    CustomizedButton mBtRecommend;
    @BindView(R.id.btn_apply)
    CustomizedButton mBtnApply;
    @BindView(R.id.btn_help)
    TextView mBtnHelp;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * -1 when the intent carries no org id.
     */
    private long mOrgId;
    /**
     * 0 when absent; any value above 0 switches every mode check in this class to department mode.
     */
    private long deptId;
    private CommonDialog mTipDialog;
    private int from;
    /**
     * Filled by initUI and handed to the roll pager by setBtnView, so it must be built first.
     */
    private RollPagerBtnView.RollPageData rollPageData;

    /**
     * Extras that a launcher does not set fall back to the onCreate defaults. This overload
     * therefore gives deptId 0 and from 0, which is enterprise mode.
     */
    public static void startActivity(Context context, long orgId) {
        Intent intent = new Intent(context, ApplyAdminActivity.class);
        intent.putExtra(MORGID, orgId);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, long orgId, int from) {
        Intent intent = new Intent(context, ApplyAdminActivity.class);
        intent.putExtra(MORGID, orgId);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, long orgId, long deptId) {
        Intent intent = new Intent(context, ApplyAdminActivity.class);
        intent.putExtra(MORGID, orgId);
        intent.putExtra(EXTRA_PARAM_DEPTID, deptId);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, long groupId, long orgId, long deptId) {
        Intent intent = new Intent(context, ApplyAdminActivity.class);
        intent.putExtra(GROUPID, groupId);
        intent.putExtra(MORGID, orgId);
        intent.putExtra(EXTRA_PARAM_DEPTID, deptId);
        context.startActivity(intent);
    }
    /**
     * Same extras as the four-argument launcher, but started for a result so the caller's
     * onActivityResult sees requestCode.
     */
    public static void startActivityForResult(Activity activity, long groupId, long orgId, long deptId, int requestCode) {
        Intent intent = new Intent(activity, ApplyAdminActivity.class);
        intent.putExtra(GROUPID, groupId);
        intent.putExtra(MORGID, orgId);
        intent.putExtra(EXTRA_PARAM_DEPTID, deptId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_admin);
        mOrgId = getIntent().getLongExtra(MORGID, -1L);
        deptId = getIntent().getLongExtra(EXTRA_PARAM_DEPTID, 0L);
        from = getIntent().getIntExtra(FROM, 0);
        // Must run before the tvRule listener and initUI, because both use bound views.
        ButterKnife.bind(this);
        tvRule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Picks the department or enterprise rule page with the same deptId > 0 test used
                // for the mode everywhere else.
                if (deptId > 0) {
                    CommonWebViewActivity.startActivity(ApplyAdminActivity.this, "https://statics.example/FAQ/app/rule/department-admin.html", "");
                } else {
                    CommonWebViewActivity.startActivity(ApplyAdminActivity.this, "https://statics.example/FAQ/app/rule/enterprise-admin.html", "");
                }
            }
        });
        // Order matters: initUI fills rollPageData and subscribes the button clicks, setBtnView
        // consumes rollPageData, and checkBtnStatus then overwrites each button's text and enabled
        // state.
        initUI();
        setBtnView();
        checkBtnStatus();
    }

    private void initUI() {

        rollPageData = new RollPagerBtnView.RollPageData();
        ArrayList<RollPagerBtnView.PageItem> pageItems = new ArrayList<>();
        // Three branches. Example: deptId 7 gives department content whatever from is; deptId 0
        // with from 1 gives the three info-error items; deptId 0 with from 0 gives enterprise
        // content.
        if (deptId > 0) {
            title.setText(com.belrebex.hwm.R.string.apply_recommend_dept_admin);
            rollPageData.title = getString(com.belrebex.hwm.R.string.contacts_dept_admin_tip1);
            rollPageData.subTitle = getString(com.belrebex.hwm.R.string.contacts_dept_admin_tip2);

            pageItems.add(new RollPagerBtnView.PageItem(getString(com.belrebex.hwm.R.string.contacts_dept_admin_btn1),
                    getString(com.belrebex.hwm.R.string.icon_font_gongsi),
                    com.belrebex.hwm.R.drawable.tjhsq_bmtxl));

            pageItems.add(new RollPagerBtnView.PageItem(getString(com.belrebex.hwm.R.string.contacts_dept_admin_btn2),
                    getString(com.belrebex.hwm.R.string.icon_font_dingwei_xian),
                    com.belrebex.hwm.R.drawable.tjhsq_bmkq));
            // A third item is added only for these two variants, so the pager shows two or three
            // items.
            if (CommonUtils.isCaiyun() || CommonUtils.isHunan()) {
                pageItems.add(new RollPagerBtnView.PageItem(getString(com.belrebex.hwm.R.string.contacts_dept_admin_btn3),
                        getString(com.belrebex.hwm.R.string.icon_font_fuzeren),
                        com.belrebex.hwm.R.drawable.tjhsq_szbmfzr));
            }

            // Department mode wires the swapped handlers: mBtnApply recommends and mBtRecommend
            // applies.
            clickRecommendDeptAdmin();
            clickApplyDeptAdmin();
        } else {
            if (from == FROM_INFO_ERROR) {
                title.setText(com.belrebex.hwm.R.string.ziliaoyouwu);
                rollPageData.title = getString(com.belrebex.hwm.R.string.contacts_no_admin_title);
                rollPageData.subTitle = getString(com.belrebex.hwm.R.string.contacts_no_admin_sub_title);

                pageItems.add(new RollPagerBtnView.PageItem(getString(com.belrebex.hwm.R.string.contacts_admin_info_error_btn1),
                        getString(com.belrebex.hwm.R.string.icon_font_guanlirenyuan),
                        R.drawable.zlyw_gl));

                pageItems.add(new RollPagerBtnView.PageItem(getString(com.belrebex.hwm.R.string.contacts_admin_info_error_btn2),
                        getString(com.belrebex.hwm.R.string.icon_font_hr),
                        R.drawable.zlyw_hr));

                pageItems.add(new RollPagerBtnView.PageItem(getString(com.belrebex.hwm.R.string.contacts_admin_info_error_btn3),
                        getString(com.belrebex.hwm.R.string.icon_font_xingzheng),
                        R.drawable.zlyw_xz));
            } else {
                title.setText(com.belrebex.hwm.R.string.apply_recommend_admin);
                rollPageData.title = getString(com.belrebex.hwm.R.string.contacts_admin_tip1);
                rollPageData.subTitle = getString(com.belrebex.hwm.R.string.contacts_admin_tip2);

                pageItems.add(new RollPagerBtnView.PageItem(getString(com.belrebex.hwm.R.string.contacts_admin_btn1),
                        getString(com.belrebex.hwm.R.string.icon_font_gongsi),
                        com.belrebex.hwm.R.drawable.tjhsq_qytxl));

                pageItems.add(new RollPagerBtnView.PageItem(getString(com.belrebex.hwm.R.string.contacts_admin_btn2),
                        getString(com.belrebex.hwm.R.string.icon_font_dingwei_xian),
                        com.belrebex.hwm.R.drawable.tjhsq_qykq));
                if (CommonUtils.isCaiyun() || CommonUtils.isHunan()) {
                    pageItems.add(new RollPagerBtnView.PageItem(getString(com.belrebex.hwm.R.string.contacts_admin_btn3),
                            getString(com.belrebex.hwm.R.string.icon_font_guanlirenyuan),
                            com.belrebex.hwm.R.drawable.tjhsq_fpqtgly));
                }
            }
            // Info-error mode and enterprise mode share the same click handlers.
            clickRecommend();
            clickApply();
        }
        rollPageData.pageItems = pageItems;

        // Checked outside the mode branches, so deptId 7 with from 1 still hides the footer.
        // INVISIBLE keeps the footer's space in the layout.
        if (from == FROM_INFO_ERROR) {
            findViewById(com.belrebex.hwm.R.id.foot_layout).setVisibility(View.INVISIBLE);
        }
    }

    private void setBtnView() {
        rollPagerView.setData(rollPageData);
    }

    /**
     * throttleFirst lets only the first click in each 300 ms window through, so a double tap does
     * not open the selection screen twice.
     */
    private void clickRecommendDeptAdmin() {
        RxView.clicks(mBtnApply)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(null_ -> {
                    // 0 when the launcher passed no group id.
                    long groupId = getIntent().getLongExtra(GROUPID, 0);
                    // If either id is non-zero, SelectMemberActivity opens with the group id as a
                    // string; if both are zero, it falls back to the enterprise person selection.
                    // Both use request code 111, which onActivityResult handles.
                    if (groupId != 0 || deptId != 0) {
                        DataClick.onEvent(EventConstant.recommend_department_manager_click);
                        SelectMemberActivity.startActivity(ApplyAdminActivity.this, String.valueOf(groupId), 5, mOrgId, deptId, 111);
                    } else {
                        SelectPersonActivity.startOrgActivityForResult(ApplyAdminActivity.this, mOrgId, 13, 114, 0, 1, 111);
                    }
                });
    }

    private void clickApplyDeptAdmin() {
        RxView.clicks(mBtRecommend)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(null_ -> {
                    if (canApplyAdmin()) {
                        // Runs after canApplyAdmin, so a role rejection toasts first. The user
                        // must also belong to the target department. Long.valueOf throws
                        // NumberFormatException if the stored user id is not numeric.
                        if (deptId > 0 && !ServiceManager.getInstance().getContactManager().isMyDepartment(mOrgId, deptId, Long.valueOf(AccountManager.getInstance().getUserId()))) {
                            ToastUtil.show(ApplyAdminActivity.this, com.belrebex.hwm.R.string.apply_error_only_self_dept);
                            return;
                        }
                        DataClick.onEvent(EventConstant.apply_department_manager_click);
                        showApplyDialog();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Restores each button from its last stored request time. A timestamp that
     * CommonUtils.isSameDay counts as today disables the button.
     */
    private void checkBtnStatus() {

        long recommendBtnTime;
        long applyBtnTime;
        if (deptId > 0) {
            // The keys look crossed because mBtRecommend is the apply button in department mode.
            // applyDeptAdmin writes this key, e.g. "apply_dept_admin_42_7" for org 42 and dept 7.
            recommendBtnTime = SharePrefsManager.getInstance().getLong("apply_dept_admin" + "_" + mOrgId + "_" + deptId);
            applyBtnTime = SharePrefsManager.getInstance().getLong("recommend_dept_admin" + "_" + mOrgId + "_" + deptId);
        } else {
            // apply() writes "apply_admin_<orgId>". For org 42 that is "apply_admin_42", which
            // disables the apply button for the rest of that day.
            applyBtnTime = SharePrefsManager.getInstance().getLong("apply_admin" + "_" + mOrgId);
            recommendBtnTime = SharePrefsManager.getInstance().getLong("recommend_admin" + "_" + mOrgId);
        }
        if (CommonUtils.isSameDay(applyBtnTime)) {
            setApplyBtnStatus(false);
        } else {
            setApplyBtnStatus(true);
        }
        setRecommendBtnStatus(!CommonUtils.isSameDay(recommendBtnTime));

    }

    /**
     * The label depends on mode and state. A disabled button shows the matching "submitted"
     * string: the apply string in department mode, where this button applies, and the recommend
     * string otherwise.
     */
    private void setRecommendBtnStatus(boolean isEnable) {
        mBtRecommend.setEnabled(isEnable);
        if (!isEnable) {
            if (deptId > 0) {
                mBtRecommend.setText(com.belrebex.hwm.R.string.contacts_apply_manager_commit);
            } else {
                mBtRecommend.setText(com.belrebex.hwm.R.string.contacts_recommend_manager_commit);
            }
        } else {
            if (deptId > 0) {
                mBtRecommend.setText(com.belrebex.hwm.R.string.apply_admin_apply_for_dept_admin);
            } else {
                mBtRecommend.setText(com.belrebex.hwm.R.string.apply_admin_recommend_admin);
            }
        }
    }

    /**
     * Mirrors setRecommendBtnStatus for the other button. In department mode this button
     * recommends, so its labels are the recommend ones.
     */
    private void setApplyBtnStatus(boolean isEnable) {
        mBtnApply.setEnabled(isEnable);
        if (isEnable) {
            if (deptId > 0) {
                mBtnApply.setText(com.belrebex.hwm.R.string.apply_admin_recommend_dept_admin);
            } else {
                mBtnApply.setText(com.belrebex.hwm.R.string.apply_admin_apply_for_admin);
            }
        } else {
            if (deptId > 0) {
                mBtnApply.setText(com.belrebex.hwm.R.string.contacts_recommend_manager_commit);
            } else {
                mBtnApply.setText(com.belrebex.hwm.R.string.contacts_apply_manager_commit);
            }
        }
    }


    @Override
    @OnClick({com.belrebex.hwm.R.id.back, R.id.btn_help})
    public void onClick(View view) {
        int id = view.getId();
        // Back closes the screen. Help logs an event and opens the assistant.
        if (id == com.belrebex.hwm.R.id.back) {
            finish();
        } else if (id == R.id.btn_help) {
            DataClick.onEvent(EventConstant.contacts_ra_service_click);
            AppCommonUtils.callAssistant(ApplyAdminActivity.this);
        }
    }

    /**
     * The event is logged before canApplyAdmin, so rejected attempts are counted too.
     */
    public void clickApply() {
        RxView.clicks(mBtnApply)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(null_ -> {
                    // 点击申请管理员按钮
                    DataClick.onEvent(EventConstant.contacts_ra_apply_click);
                    if (canApplyAdmin()) {
                        showApplyDialog();
                    }
                });
    }


    /**
     * 满足以下点，才可以申请管理员
     * 1、手机号不为空
     * 2、不可以为老板
     * 3、不可以为管理员
     * 4、不可以为部门负责人（申请部门管理员时除外）
     * 5、不可以是部门管理员
     */
    private boolean canApplyAdmin() {
        // Checks run in order and the first match decides the message. An empty message means the
        // user may apply; any message is toasted and blocks the request.
        String uid = AccountManager.getInstance().getUserId();
        AdminInfo adminInfo = AccountManager.getInstance().getAdminInfo(mOrgId, uid);
        // With no admin info for this user and org, the user is allowed and no toast is shown.
        if (adminInfo != null) {
            String tipMsg = "";
            // The mobile check sits inside this test, so a user with an empty role list passes
            // even without a mobile number.
            if (!CollectionsUtil.isEmpty(adminInfo.getRoles())) {
                if (TextUtils.isEmpty(adminInfo.getMobile())) {
                    tipMsg = getString(com.belrebex.hwm.R.string.apply_error_is_no_mobile);
                } else if (adminInfo.getRoles().contains(2)) {
                    tipMsg = getString(com.belrebex.hwm.R.string.apply_error_is_boss);
                } else if (adminInfo.getRoles().contains(0)) {
                    tipMsg = getString(com.belrebex.hwm.R.string.apply_error_is_admin);
                } else if (adminInfo.getRoles().contains(3)) {
                    if (deptId == 0) {
                        tipMsg = getString(com.belrebex.hwm.R.string.apply_error_is_dept_chief);
                    }
                } else if (adminInfo.getRoles().contains(1)) {
                    tipMsg = getString(com.belrebex.hwm.R.string.apply_error_is_dept_admin);
                }
            }

            if (!TextUtils.isEmpty(tipMsg)) {
                toast(tipMsg);
                return false;
            }
        }

        return true;
    }

    /**
     * A new dialog is built on each call. Its reason field is passed to applyDeptAdmin or apply
     * depending on the mode.
     */
    private void showApplyDialog() {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(this).inflate(com.belrebex.hwm.R.layout.dialog_edittext_layout, null);
        final EditText editText = (EditText) dialogView.findViewById(com.belrebex.hwm.R.id.editText);
        mTipDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                String startContext = editText.getText().toString();
                // Only an empty field is rejected; a reason made of spaces is sent.
                if (!TextUtils.isEmpty(startContext)) {

                    if (deptId > 0) {
                        applyDeptAdmin(startContext);
                    } else {
                        apply(mOrgId, startContext);
                    }
                    // Dismissed right after the request starts. Its result arrives later through
                    // the observers, which update the buttons.
                    mTipDialog.dismiss();
                    DataClick.onEvent(EventConstant.contacts_ra_applyreason_confirm_click);
                } else {
                    ToastUtil.show(ApplyAdminActivity.this, getString(com.belrebex.hwm.R.string.apply_admin_empty_tip));
                }
            }
        });
        mTipDialog.setCancelListener(new CommonDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                DataClick.onEvent(EventConstant.contacts_ra_applyreason_cancel_click);
            }
        });
        // The confirm handler dismisses the dialog itself, and only once a non-empty reason has
        // been sent.
        mTipDialog.setDismissDisable(true);
        mTipDialog.setTitle(getString(com.belrebex.hwm.R.string.apply_admin_title), getString(com.belrebex.hwm.R.string.apply_admin_tip));
        editText.setHint(com.belrebex.hwm.R.string.apply_admin_hint);
        mTipDialog.setView(dialogView);
        mTipDialog.show();
    }

    /**
     * Enterprise recommending skips canApplyAdmin. It only logs an event and opens the person
     * selection with request code 111.
     */
    public void clickRecommend() {
        RxView.clicks(mBtRecommend)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(null_ -> {
                    DataClick.onEvent(EventConstant.contacts_ra_recommend_click);
                    SelectPersonActivity.startOrgActivityForResult(ApplyAdminActivity.this, mOrgId, 13, 114, 0, 1, 111);
                });

    }

    /**
     * 申请成为管理员
     */
    private void apply(final long orgId, String reason) {
        String userId = AccountManager.getInstance().getUserId();
        // The name, mobile and title sent with the request come from the local contacts database.
        // If no row exists the method returns without a request or a toast; if several rows exist,
        // the first is used.
        List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().queryUsersByOrgIdAndUid(orgId, Long.valueOf(userId));
        if (userVos == null || userVos.isEmpty()) return;
        OAApplyUserInfo oaApplyUserInfo = new OAApplyUserInfo();
        UserVo userVo = userVos.get(0);
        oaApplyUserInfo.setMobile(userVo.mobile);
        oaApplyUserInfo.setName(userVo.name);
        oaApplyUserInfo.setJob(userVo.title);
        // Runs the request on the io scheduler and delivers the result on the main thread, so the
        // observers can touch views. The disposable is kept in mCompositeSubscription.
        mCompositeSubscription.add(ContactClientWrapper.getInstance().applyAdmin(orgId, reason, oaApplyUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        setApplyBtnStatus(false);
                        // The key matches the one checkBtnStatus reads in enterprise mode, so the
                        // button stays disabled when the screen is reopened the same day.
                        SharePrefsManager.getInstance().putLong("apply_admin" + "_" + orgId, System.currentTimeMillis());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the button stays enabled and no timestamp is stored, so the
                        // user can retry.
                        ToastUtil.show(ApplyAdminActivity.this, ErrorMessageFactory.create(ApplyAdminActivity.this, (Exception) e));
                    }
                }));

    }

    /**
     * Unlike apply, this sends no user details, only the org, the department and the reason.
     */
    private void applyDeptAdmin(String reason) {
        mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().applyDeptAdmin(mOrgId, deptId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Disables mBtRecommend because it is the apply button in department mode.
                        setRecommendBtnStatus(false);
                        SharePrefsManager.getInstance().putLong("apply_dept_admin" + "_" + mOrgId + "_" + deptId, System.currentTimeMillis());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(ApplyAdminActivity.this, ErrorMessageFactory.create(ApplyAdminActivity.this, (Exception) e));
                    }
                }));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Code 111 comes from the recommendation selections. The button that launched the
            // selection is disabled: mBtnApply in department mode and mBtRecommend otherwise.
            if (requestCode == 111) {
                if (deptId > 0) {
                    setApplyBtnStatus(false);
                } else {
                    setRecommendBtnStatus(false);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * A looping pager adapter whose items are drawable resource ids, each shown as a full image.
     */
    static class MLoopPagerAdapter extends LoopPagerAdapter {

        private ArrayList<Integer> customizes = null;

        private LayoutInflater inflater;

        public MLoopPagerAdapter(RollPagerView viewPager, Context context) {
            super(viewPager);
            inflater = LayoutInflater.from(context);
        }

        public void setData(ArrayList<Integer> customizes) {
            this.customizes = customizes;
            notifyDataSetChanged();
        }

        /**
         * Does nothing until setData has supplied a list. Otherwise it removes the item, asks the
         * customize manager to close the banner, and refreshes the pager.
         */
        public void rmData(Customize customize) {
            if (customizes != null) {
                customizes.remove(customize);
                ServiceManager.getInstance().getCustomizeManager().closeBanner(customize, 0);
                notifyDataSetChanged();
            }
        }

        @Override
        public View getView(ViewGroup container, int position) {
            View view;

            // Inflates a fresh item on every call; views are not reused.
            RelativeLayout rlAll = (RelativeLayout) inflater.inflate(com.belrebex.hwm.R.layout.banner_item, null);
            ViewHolder holder = new ViewHolder(rlAll);

            Uri uri = Uri.parse("res:///" + String.valueOf(customizes.get(position)));
            holder.img.setImageURI(uri);
            holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The close control is always hidden in this adapter.
            holder.close.setVisibility(View.GONE);
            view = rlAll;

            return view;
        }

        @Override
        public int getRealCount() {

            // Returns 0 until setData is called, so the pager shows no items instead of throwing
            // on a null list.
            return customizes == null ? 0 : customizes.size();
        }

        class ViewHolder {

            @BindView(com.belrebex.hwm.R.id.img)
            SimpleDraweeView img;
            @BindView(com.belrebex.hwm.R.id.close)
            View close;

            ViewHolder(View view) {
                // Fills img and close from the inflated item. Binding fails if either id is
                // missing from the layout.
                ButterKnife.bind(this, view);
            }
        }
    }

}
