/*
 * Shows the visitor settings screen and writes each change back through VisitorManager. On every
 * resume it loads the config, first through manager.getVisitConfFromSP and then through
 * manager.getVisitConf. It rebuilds the receptionist list from that config and redraws all rows in
 * initView. Tapping a row opens a selection screen or a dialog. The receptionist pickers report
 * back through onActivityResult with request code 1001, and setVisitReceptionist then uploads the
 * choice. The approval switch and the verify mode are sent to the server directly, and mConfig is
 * the state that initView, the click handler and the verify-mode save all read.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.visitor.VisitStatusUtils;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.uban.R;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客设置页面
 */

public class VisitorSettingActivity extends SwipeBackActivity {
    @BindView(R.id.reception_item)
    ItemMenuView receptionItem;    // 接待人
    @BindView(R.id.address_item)
    ItemMenuView addressItem;    // 访客目的地地址设置
    @BindView(R.id.purpose_item)
    ItemMenuView purposeItem;    // 事由
    @BindView(R.id.need_approved_item)
    ItemMenuView needApprovedItem;    // 需要审批

    /**
     * Row that shows how many devices the config lists; tapping it opens either device setup or
     * the device list.
     */
    @BindView(R.id.hardware_access)
    ItemMenuView hardwareAccess;

    @BindView(R.id.id_card_item)
    ItemMenuView idCardItem;    // 身份证识别

    /**
     * Created in onCreate; every load and save below goes through it, so it must exist before
     * onResume subscribes.
     */
    VisitorManager manager;
    /**
     * Organisation id read once at creation and passed, with its name, to both receptionist
     * pickers.
     */
    private long orgId;
    /**
     * Current receptionists as UserVo. It starts empty, is rebuilt from each loaded config and is
     * replaced after a successful upload. Whether it is empty decides which picker opens.
     */
    ArrayList<UserVo> defaultSelectedList;
    /**
     * Latest config received in onResume; null until the first one arrives, which the hardware tap
     * checks for.
     */
    private VisitConf mConfig;

    /**
     * Opens the screen with no extras, because all of its data is loaded in onResume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VisitorSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_setting);
        ButterKnife.bind(this);
        initBack();

        // Starts empty, so a receptionist tap before any config arrives opens the picker with
        // nothing preselected.
        defaultSelectedList = new ArrayList<>();
        orgId = AccountManager.getInstance().getCurrentOrgId();
        manager = new VisitorManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // concat subscribes to the server request only after the first source completes. The rows
        // can therefore show the first config and then be redrawn with the server's, because each
        // emitted config runs the block below. The subscription is kept in mCompositeSubscription.
        mCompositeSubscription.add(Observable.concat(manager.getVisitConfFromSP(), manager.getVisitConf())
                .compose(TransformUtils.schedule()).subscribe(mConfig -> {
                    // The lambda parameter shadows the field, so this. is needed to store it.
                    this.mConfig = mConfig;
                    // A fresh list for each emission stops receptionists from the two sources
                    // being added together.
                    defaultSelectedList = new ArrayList<>();

                    if (mConfig != null && CollectionsUtil.isNotEmpty(mConfig.getReceptionistList())) {
                        for (VisitUserIdName person : mConfig.getReceptionistList()) {
                            UserVo userVo = new UserVo();
                            // Uids are held as text in the config; Long.valueOf turns each one
                            // into the long that UserVo stores.
                            userVo.setUid(Long.valueOf(person.getUid()));
                            userVo.setName(person.getName());
                            defaultSelectedList.add(userVo);
                        }
                    }
                    initView();
                }, throwable -> ErrorCodeUtil.handleVisitor(throwable, (code, error) -> showToast(error))));

    }

    /**
     * Shows the receptionist count, so two people give the visitor_member_count text formatted
     * with 2. An empty or null list shows the select tip instead.
     */
    void initReceptionItem() {
        if (CollectionsUtil.isNotEmpty(defaultSelectedList)) {
            receptionItem.setRightTv(getString(R.string.visitor_member_count, defaultSelectedList.size()), true);
        } else {
            receptionItem.setRightTv(getString(R.string.visitor_setting_select_tip), true);
        }
    }

    /**
     * Requires mConfig to be set, because every row below reads from it.
     */
    private void initView() {
        initReceptionItem();

        // The address and purpose rows show a count, or are blank when their list is empty.
        if (CollectionsUtil.isNotEmpty(mConfig.getAddressList())) {
            addressItem.setRightTv(getString(R.string.visitor_count, mConfig.getAddressList().size()), true);
        } else {
            addressItem.setRightTv("", true);
        }

        if (CollectionsUtil.isNotEmpty(mConfig.getPurposeList())) {
            purposeItem.setRightTv(getString(R.string.visitor_count, mConfig.getPurposeList().size()), true);
        } else {
            purposeItem.setRightTv("", true);
        }

        needApprovedItem.getSwitchBtn().setChecked(mConfig.getNeedApprove());
        // Each toggle goes to the server at once; on success the switch stays where the user left
        // it.
        needApprovedItem.setSwitchButtonClickListener(new ItemMenuView.SwitchButtonItemClick() {
            @Override
            public void onSwitchButtonItemClick(boolean checked) {
                showLoading();
                manager.setVisitNeedApprove(checked)
                        .compose(TransformUtils.completablesSchedule())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeSubscription.add(d);
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the switch goes back to its previous state, which is
                                // the opposite of the value that was sent.
                                needApprovedItem.getSwitchBtn().setChecked(!checked);
                                hideLoading();
                                ErrorCodeUtil.handleVisitor(e, (code, error) -> showToast(error));
                            }
                        });
            }
        });

        // The row shows the text that VisitStatusUtils.getVerifyMode gives for the stored mode
        // number.
        int visitVerifyMode = mConfig.getVisitVerifyMode();
        idCardItem.setRightTv(VisitStatusUtils.getVerifyMode(visitVerifyMode), true);

        List equinfoList = mConfig.getEquinfoList();
        // When the list is empty the label is cleared.
        if (!CollectionsUtil.isEmpty(equinfoList)) {
            hardwareAccess.setRightTv(getString(R.string.visitor_equinfo_count, equinfoList.size()), true);
        } else {
            hardwareAccess.setRightTv("", true);
        }
    }

    /**
     * One handler serves the five clickable rows; the approval row reacts only through its switch
     * listener.
     */
    @OnClick({R.id.reception_item, R.id.address_item, R.id.purpose_item, R.id.id_card_item, R.id.hardware_access})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reception_item:
                // With no receptionists yet, the organisation picker opens with nothing
                // preselected (null). Otherwise the receiver picker opens with the current list.
                // Both use request code 1001, which onActivityResult handles.
                if (CollectionsUtil.isEmpty(defaultSelectedList)) {
                    SelectPersonActivity.startOrgActivityForResult(this,
                            1,
                            100,
                            0,
                            orgId,
                            AccountManager.getInstance().getOrgNameByOid(orgId),
                            1,
                            null, 1001);
                } else {
                    SelectReceiverActivity.startCommonActivityForResult(this,
                            1,
                            100,
                            0,
                            orgId,
                            AccountManager.getInstance().getOrgNameByOid(orgId),
                            1,
                            defaultSelectedList, 1001);
                }
                break;

            // The address and purpose screens return no result here. Their counts refresh because
            // onResume reloads the config when this screen comes back.
            case R.id.address_item:
                VisitorAddressActivity.startActivity(this);
                break;

            case R.id.purpose_item:
                VisitorPurposeActivity.start(this);
                break;

            case R.id.hardware_access:
                // The tap is ignored until a config has arrived. With no devices listed the setup
                // screen opens, otherwise the device list opens.
                if (mConfig == null) break;
                if (CollectionsUtil.isEmpty(mConfig.getEquinfoList())) {
                    HardwareAccessActivity.startActivity(this,1);
                } else {
                    HardwareListActivity.startActivity(this);
                }
                break;

            case R.id.id_card_item:
                // Offers the entries of the verify_mode string array as choices.
                ListDialog dialog = new ListDialog(VisitorSettingActivity.this,
                        getString(R.string.select_verify_mode), getResources().getStringArray(R.array.verify_mode));

                dialog.setOnItemListener((adapterView, view1, i, l) -> {
                    dialog.dismiss();
                    final int verifyMode;
                    // Maps list position to mode number: 0 to 0, 1 to 2, 2 to 1, and any other
                    // position to 2.
                    if (i == 0) {
                        verifyMode = 0;
                    } else if (i == 1) {
                        verifyMode = 2;
                    } else if (i == 2) {
                        verifyMode = 1;
                    } else {
                        verifyMode = 2;
                    }
                    // The label changes before the server call and stays changed if the call
                    // fails.
                    idCardItem.setRightTv(VisitStatusUtils.getVerifyMode(verifyMode), true);

                    mCompositeSubscription.add(manager.setVisitNeedVerifyMode(verifyMode).
                            compose(TransformUtils.completablesSchedule()).subscribe(() -> {
                                // Runs only after the server accepts the mode, and makes the
                                // in-memory config match it.
                                mConfig.setVisitVerifyMode(verifyMode);
                                // needIdentifyCard is true only for mode 2. Picking the second
                                // list item gives mode 2 and true; the first item gives mode 0 and
                                // false.
                                if (verifyMode != 2) {
                                    mConfig.setNeedIdentifyCard(false);
                                } else {
                                    mConfig.setNeedIdentifyCard(true);
                                }
                                // The whole updated config is stored under the SP_VISIT_CONF key.
                                SharePrefsManager.getInstance().setBean("SP_VISIT_CONF", mConfig);
                            }, throwable -> ErrorCodeUtil.handleVisitor(throwable, (code, error) -> ToastUtil.show(this, error))));
                });

                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the picker, leaves the receptionists unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // The new selection is passed to the server call below, and the upload is built
                // from it; the field takes it only once the server accepts it.
                setVisitReceptionist((ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList"));
            }
        }
    }

    /**
     * Uploads the picked people as uid and name pairs; a null or empty list uploads an empty list.
     */
    private void setVisitReceptionist(ArrayList<UserVo> list) {
        showLoading();
        ArrayList<VisitUserIdName> visitUserList = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(list)) {
            for (UserVo vo : list) {
                VisitUserIdName userIdName = new VisitUserIdName();
                // Turns the long uid into text, the reverse of the parsing done in onResume.
                userIdName.setUid(String.valueOf(vo.uid));
                userIdName.setName(vo.name);
                visitUserList.add(userIdName);
            }
        }

        manager.setVisitReceptionist(visitUserList)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        // After success the label is redrawn, and the uploaded list is also passed
                        // to manager.updateReceptionist.
                        defaultSelectedList = list;
                        initReceptionItem();
                        manager.updateReceptionist(visitUserList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading state and a toast change.
                        hideLoading();
                        ErrorCodeUtil.handleVisitor(e, (code, error) -> showToast(error));
                    }
                });

    }

    /**
     * Joins receptionist names with commas and cuts any result of 12 or more characters to its
     * first 12 plus an ellipsis. For example, aaaa,bbbb,cccc (14 characters) becomes
     * aaaa,bbbb,cc…, and a name string of exactly 12 characters also gains the ellipsis. An empty
     * list gives the select tip.
     */
    private String setSelectName() {
        String selectNames = "";
        if (CollectionsUtil.isNotEmpty(defaultSelectedList)) {
            for (int i = 0; i < defaultSelectedList.size(); i++) {
                if (i == defaultSelectedList.size() - 1) {
                    selectNames += defaultSelectedList.get(i).getName();
                } else {
                    selectNames += defaultSelectedList.get(i).getName() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(selectNames)) {
            if (selectNames.length() >= 12) {
                selectNames = selectNames.substring(0, 12) + "…";
            }
        }
        if (TextUtils.isEmpty(selectNames)) {
            selectNames = getString(R.string.visitor_setting_select_tip);
        }
        return selectNames;
    }

}
