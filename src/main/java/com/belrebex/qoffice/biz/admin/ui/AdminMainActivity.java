/*
 * Admin screen for a single organization. It shows the signed-in user, the organization name, a
 * watermark switch, the industry, and a count loaded from work data, and it routes menu taps to
 * other screens or web pages. onCreate reads orgId and orgName from the intent extras and closes
 * when AccountManager knows no such organization or orgId is missing. The orgName field is updated
 * from EventBus organization events and is shown shortened. Watermark and industry changes go
 * through AdminManager on the io scheduler, behind a progress dialog that the result observer
 * closes; for the watermark, that observer is WatermarkObserver, which reads watermarkItem.
 * Cancelling a team takes two dialogs: a warning, then a password prompt whose MD5 digest is sent
 * with the request.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventOrgUpdated;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.protocol.entsrv.OrgExtraData;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.contacts.InviteAllActivity;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.open.team.data.OpenTeamManager;
import com.belrebex.qoffice.biz.open.team.data.TeamApiWrapper;
import com.belrebex.qoffice.biz.open.ui.PickIndustryActivity;
import com.belrebex.qoffice.biz.work.data.WorkApiWrapper;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AdminMainActivity extends SwipeBackActivity {
    /**
     * Request code for PickIndustryActivity; onActivityResult handles a result only when it
     * carries this code.
     */
    private final static int REQUEST_PICK_INDUSTRY_CODE = 102;
    @BindView(com.belrebex.hwm.R.id.head_image)
    AvatarImageView headImage;
    @BindView(com.belrebex.hwm.R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.group_layout)
    View groupLayout;
    @BindView(R.id.personalise_layout)
    View personaliseLayout;
    @BindView(R.id.org_chat_item)
    View orgChatItem;
    @BindView(R.id.manager_dept_item)
    View managerDeptItem;
    /**
     * WatermarkObserver reads this field directly, so it must stay package-visible.
     */
    @BindView(R.id.watermark_item)
    ItemMenuView watermarkItem;
    @BindView(R.id.org_name_tv)
    TextView orgNameTv;
    @BindView(R.id.inactivated_item)
    ItemMenuView inactivatedItem;
    @BindView(R.id.config_item)
    RelativeLayout configItem;
    @BindView(R.id.online_service_item)
    View onlineServiceItem;
    @BindView(R.id.txt_industry)
    TextView mTxtIndustry;

    /**
     * Holds -1 when the intent has no "orgId" extra; onCreate finishes in that case.
     */
    private long orgId;
    /**
     * Holds the full name, which the certification URL and AdminOrgStructActivity use. Only the
     * text view shows the shortened form.
     */
    private String orgName;
    private AdminManager mAdminManager;

    /**
     * The extra keys "orgId" and "orgName" must match the ones onCreate reads.
     */
    public static void startActivity(Context context, long orgId, String orgName) {
        Intent intent = new Intent(context, AdminMainActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_main);
        ButterKnife.bind(this);

        // Registered before the early finish() returns below. onDestroy still runs after finish,
        // so the unregister there always has a matching register.
        EventBus.getDefault().register(this);
        initBack();
        mAdminManager = new AdminManager();

        // The organization is looked up before the orgId == -1 check further down, so both
        // conditions can close the screen.
        orgId = getIntent().getLongExtra("orgId", -1);
        OrganizationVo organization = AccountManager.getInstance().getOrganization(orgId);
        if (organization == null) {
            finish();
            return;
        }

        // An organization with industryType 1 never shows the department item, whatever modifyInfo
        // says. Any other organization shows it only when modifyInfo is true.
        if (organization.industryType == 1) {
            managerDeptItem.setVisibility(View.GONE);
        } else if (organization.modifyInfo) {
            managerDeptItem.setVisibility(View.VISIBLE);
        } else {
            managerDeptItem.setVisibility(View.GONE);
        }
        orgName = getIntent().getStringExtra("orgName");
        if (orgId == -1) {
            finish();
            return;
        }

        // Fills the industry text asynchronously. If the request fails, the text keeps its layout
        // value.
        getOrgExtra();
        initUI();

        // The config entry stays visible only when CommonUtils.isHunan() or isCaiyun() returns
        // true.
        if (!CommonUtils.isHunan() && !CommonUtils.isCaiyun()) {
            configItem.setVisibility(View.GONE);
        }

        if (!CommonUtils.isCaiyun()){
            onlineServiceItem.setVisibility(View.GONE);
        }
    }

    private void setOrgName() {
        String shownName = orgName;
        // Example: a 15-character name shows as its first 12 characters plus "…", while a name of
        // exactly 12 characters is shown unchanged.
        if (!TextUtils.isEmpty(orgName) && orgName.length() > 12) {
            // Only the shown text is shortened; orgName keeps the full name for the
            // certification URL and the department screen.
            shownName = orgName.substring(0, 12) + "…";
        }
        orgNameTv.setText(shownName);
    }

    private void initUI() {
        String name = AccountManager.getInstance().getName();
        headImage.setAvatar(name, AccountManager.getInstance().getUserId());
        headImage.setRadius(CommonUtils.dp2px(5));
        nameTv.setText(name);
        setOrgName();

        // The emitted value 1 turns the switch on and any other value turns it off. Errors are
        // ignored, so the switch keeps its layout state.
        mAdminManager.getSetupDetail(orgId)
                .compose(TransformUtils.schedule())
                .subscribe(integer -> {
                    watermarkItem.getSwitchBtn().setChecked(integer == 1);
                }, throwable -> {
                });
        // Tapping the switch passes the switch's new state straight to setWatermark.
        // WatermarkObserver then resets the switch if the request fails.
        watermarkItem.setSwitchButtonClickListener(new ItemMenuView.SwitchButtonItemClick() {
            @Override
            public void onSwitchButtonItemClick(boolean isChecked) {
                setWatermark(isChecked);
            }
        });

        // Team-type organizations show the group layout, whose tap starts team cancellation, and
        // hide the personalise and chat entries. Every other type gets the reverse.
        if (OpenHelper.getInstance().getEnterpriseType(orgId) == OpenHelper.TYPE_TEAM) {
            groupLayout.setVisibility(View.VISIBLE);
            personaliseLayout.setVisibility(View.GONE);
            orgChatItem.setVisibility(View.GONE);
        } else {
            groupLayout.setVisibility(View.GONE);
            orgChatItem.setVisibility(View.VISIBLE);
            personaliseLayout.setVisibility(View.VISIBLE);
        }

        // Unlike the other requests here, this subscription is kept in the inherited
        // mCompositeSubscription. Its emitted count becomes the right-hand text of the inactivated
        // item, and errors leave that text as it is.
        mCompositeSubscription.add(WorkApiWrapper.getInstance()
                .loadWorkDataById(44, orgId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        inactivatedItem.setRightTv(String.valueOf(integer), true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                }));

        // help_item has no bound field, so it is looked up directly. Like the config entry, it
        // shows only for the Hunan and Caiyun cases.
        if (!CommonUtils.isCaiyun() && !CommonUtils.isHunan()) {
            findViewById(R.id.help_item).setVisibility(View.GONE);
        }

    }

    /**
     * A single handler serves every listed id. Several cases log a DataClick event before
     * navigating.
     */
    @OnClick({R.id.config_item, R.id.group_layout, R.id.help_item, R.id.manager_dept_item,
            R.id.org_certification_item, R.id.org_chat_item, R.id.watermark_item, R.id.org_name_item,
            R.id.inactivated_item, R.id.org_logo_item, R.id.org_set_admin_item, R.id.number_check_item,
            R.id.pc_manager_item, R.id.online_service_item,R.id.ll_select_industry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.config_item:
                CommonWebViewActivity.startActivity(this,"https://h5.workhub.example/h5-agg/config-manage/1/index.html");
                break;
            case R.id.group_layout:
                showCancelTeamDialog(orgId);
                break;
            case R.id.help_item:
                DataClick.onEvent(EventConstant.contacts_manage_my_customer_service_click);
                CommonWebViewActivity.startActivity(this, "https://admin.workhub.example/htmls/org-mgr/custom-service.html", orgId);
                break;
            case R.id.inactivated_item:
                InviteAllActivity.startActivity(this, orgId);
                break;
            case R.id.ll_select_industry:
                PickIndustryActivity.startActivity(this,REQUEST_PICK_INDUSTRY_CODE);
                break;
            case R.id.manager_dept_item:
                DataClick.onEvent(EventConstant.contacts_manage_member_department_click);
                AdminOrgStructActivity.startActivity(this, orgId, 0, orgName);
                break;
            case R.id.number_check_item:
                DataClick.onEvent(EventConstant.contacts_manage_phonenumber_view_click);
                HidePhoneActivity.startActivity(this,orgId);
                break;
            case R.id.online_service_item:
                AppCommonUtils.callAssistant(this);
                break;
            case R.id.org_certification_item:
                DataClick.onEvent(EventConstant.contacts_manage_enterprise_certificate_click);
                // The base URL depends on whether the organization is of type TYPE_ORG. The full
                // orgName is then appended as an encoded query value; for example, "A B" becomes
                // "?isAdmin=1&orgName=A%20B".
                String url = "";
                if (OpenHelper.getInstance().getEnterpriseType(orgId) == OpenHelper.TYPE_ORG) {
                    url = "https://h5.workhub.example/sop/assets/pages/resources/index.html";
                } else {
                    url = "https://admin.workhub.example/htmls/authorize/index.html";
                }
                url += "?isAdmin=1&orgName=" + Uri.encode(orgName);
                CommonWebViewActivity.startActivity(this, url, orgId);
                break;
            case R.id.org_chat_item:
                ChatConfigActivity.startActivity(this, orgId);
                break;
            case R.id.org_logo_item:
                DataClick.onEvent(EventConstant.contacts_manage_logo_set_click);
                SetOrgLogoActivity.startActivity(this, orgId);
                break;
            case R.id.org_name_item:
                DataClick.onEvent(EventConstant.contacts_manage_enterprise_shortname_set_click);
                SetOrgNameActivity.startActivity(this, orgId);
                break;
            case R.id.org_set_admin_item:
                CommonWebViewActivity.startActivity(this, "https://admin.workhub.example/htmls/admin-role/admin/index.html", orgId);
                break;
            case R.id.pc_manager_item:
                DataClick.onEvent(EventConstant.contacts_manage_computer_manage_click);
                PCManagerActivity.startActivity(this);
                break;
            // A tap on the row asks for the opposite of the switch's current state. The switch
            // itself is not flipped here.
            case R.id.watermark_item:
                setWatermark(!watermarkItem.getSwitchBtn().isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code or result code are passed over.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_INDUSTRY_CODE) {
            // The extra is read as "name,code". For example, "Education,7" shows "Education" and
            // sends "7". A string that does not split into exactly two parts changes nothing.
            String str = data.getStringExtra("selectIndustry");
            String industry[] = str.split(",");
            if (industry.length == 2) {
                mTxtIndustry.setText(industry[0]);
                setIndustry(industry[1]);
            }
        }
    }

    /**
     * The progress dialog opened here is closed by WatermarkObserver, on success or on error.
     */
    private void setWatermark(boolean isChecked) {
        showProgressDialog();
        mAdminManager.setWatermark(orgId, isChecked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatermarkObserver(AdminMainActivity.this));
    }

    /**
     * Sends the industry code taken from the picker result. The displayed name was already set by
     * onActivityResult, which is why a failure has to reload it.
     */
    private void setIndustry(String str) {
        showProgressDialog();
        mAdminManager.setIndustry(orgId, str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        toast(R.string.admin_watermark_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure closes the progress dialog, shows the error and reloads the
                        // saved industry text.
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(e, (integer, s) -> {
                            ToastUtil.show(AdminMainActivity.this, s);
                        });
                        getOrgExtra();
                    }
                });

    }

    /**
     * Called from onCreate and again after a failed industry change, so the text shows the stored
     * industry. Null data and errors both leave the text unchanged.
     */
    private void getOrgExtra() {
        mAdminManager.getOrgExtra(orgId)
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<OrgExtraData>() {
                    @Override
                    public void accept(OrgExtraData orgExtraData) throws Exception {
                        if (orgExtraData != null) {
                            mTxtIndustry.setText(orgExtraData.getIndustryName());
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * This first dialog is only a warning. Confirming opens the password prompt and then dismisses
     * this dialog.
     */
    private void showCancelTeamDialog(long orgId){
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setConfirmListener(() -> {
            showConfirmCancelDialog(orgId);
            commonDialog.dismiss();
        });
        commonDialog.setDismissDisable(true);
        commonDialog.setTitle(getString(com.belrebex.hwm.R.string.cancel_team_dialog_title),getString(com.belrebex.hwm.R.string.cancel_team_dialog_content));
        commonDialog.show();
    }

    /**
     * A masked password field with copy and paste disabled, so the password has to be typed in.
     */
    private void showConfirmCancelDialog(long orgId){
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(com.belrebex.hwm.R.layout.dialog_edittext_layout,null);
        final EditText editText = (EditText) linearLayout.findViewById(com.belrebex.hwm.R.id.editText);
        AppCommonUtils.disableCopyAndPaste(editText);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setConfirmListener(() -> {
            String input = editText.getText().toString();
            // Empty input does nothing, and the dialog stays open.
            if (TextUtils.isEmpty(input)){
                return;
            }
            OpenTeamManager manager = new OpenTeamManager(TeamApiWrapper.getInstance());
            // The password is not sent as typed; Md5Util first turns it into its MD5 digest.
            manager.cancelTeam(orgId,Md5Util.getStringMD5(input))
                    .compose(TransformUtils.schedule())
                    .subscribe(orgStructVo -> {
                                ToastUtil.show(this, getString(com.belrebex.hwm.R.string.cancel_team_success));
                                // Posts the contact manager's current organization structure to
                                // EventBus. This activity is registered as well, so its own
                                // EventOrgLoaded handler also reloads orgName.
                                EventOrgLoaded ee = new EventOrgLoaded();
                                ee.orgList = ServiceManager.getInstance().getContactManager().getOrgStruct();
                                EventBus.getDefault().post(ee);
                                commonDialog.dismiss();
                                // Skips finish() when the activity is already finishing.
                                if (!isFinishing()) {
                                    finish();
                                }
                            },
                            throwable -> ErrorCodeUtil.handleCommon(throwable, (integer, s) -> {
                                ToastUtil.show(this,s);
                            }));
        });
        commonDialog.setDismissDisable(true);
        commonDialog.setTitle("",getString(com.belrebex.hwm.R.string.cancel_team_confirm_content));
        editText.setHint(com.belrebex.hwm.R.string.cancel_team_confirm_hint);
        commonDialog.setView(linearLayout);
        commonDialog.show();
    }


    /**
     * Both handlers reload the name from AccountManager by orgId and show it through setOrgName,
     * which shortens it.
     */
    public void onEventMainThread(EventOrgUpdated eventOrgUpdated) {
        orgName = AccountManager.getInstance().getOrgNameByOid(orgId);
        setOrgName();
    }

    public void onEventMainThread(EventOrgLoaded eventOrgLoaded) {
        orgName = AccountManager.getInstance().getOrgNameByOid(orgId);
        setOrgName();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, including the case where onCreate finished early.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
