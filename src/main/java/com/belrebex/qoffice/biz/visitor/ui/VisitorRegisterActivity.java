/*
 * Collects a visit booking on one form: a main visitor, up to nine associate visitor rows, licence
 * plates, company, purpose, destination, time window, the host who admits the visit and the
 * members to notify. onCreate binds the views, seeds the host with the signed-in account and loads
 * the visit configuration; the configuration decides whether ID-card fields are shown and checked.
 * Pickers for contacts, host, attenders and address are started for a result and come back through
 * onActivityResult, keyed by the CODE_SELECT_* request codes. onClickConfirm validates every field
 * in order, stops at the first failure with a toast, builds a VisitDetail and submits it through
 * VisitorManager, then opens either the visit detail screen or an approval web page.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.protocol.visitsrvstruct.VisitUser;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.StartAndEndTimeLayout;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class VisitorRegisterActivity extends SwipeBackActivity {
    /**
     * Cap on added rows, used for both associate visitor rows and extra plate rows; the main
     * visitor and the main plate field are not counted against it.
     */
    public static final int MAX_COUNT = 9;

    public static void start(Context context) {
        Intent intent = new Intent(context, VisitorRegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read synchronously from shared preferences; the purpose and address pickers in onClick
        // use this copy, so they show nothing from the config if it is absent here.
        conf = SharePrefsManager.getInstance().getBean("SP_VISIT_CONF", VisitConf.class);
        setContentView(R.layout.activity_visitor_register);
        // Binding must follow setContentView and come before any bound view is touched, which is
        // why initTime and the visibility change are placed after it.
        ButterKnife.bind(this);

        initTime();

        // The main visitor block uses the same row layout ids as the added rows, so its delete
        // button is hidden; only added rows can be removed.
        mLlDeleteVisitor.setVisibility(View.GONE);

        // The signed-in account is the default host, so admitUsers is never empty unless the
        // receipt picker replaces it.
        VisitUserIdName user = new VisitUserIdName();
        user.setName(AccountManager.getInstance().getName());
        user.setUid(AccountManager.getInstance().getUserId());
        admitUsers.add(user);

        mImgHeadUser.setAvatar(AccountManager.getInstance().getName(), AccountManager
                .getInstance().getUserId());
        mVisitorManager = new VisitorManager();
        setConfig();
        // Needed by onSelectHead and onSelectAttenders to open the organisation picker at the
        // current organisation.
        organizationVo = AccountManager.getInstance().getCurrentOrg();
    }

    /**
     * Loads the configuration through VisitorManager on the scheduler given by TransformUtils and
     * applies it when it arrives; the subscription is held in mCompositeSubscription. needID
     * decides both whether ID fields are hidden and whether buildVisitUser requires an ID.
     */
    private void setConfig() {
        mCompositeSubscription.add(mVisitorManager.getVisitConfFromSP()
                .compose(TransformUtils.schedule())
                .subscribe(visitConf -> {
                    mVisitAddresses = visitConf.getAddressList();
                    mVisitPurposes = visitConf.getPurposeList();
                    needID = visitConf.getNeedIdentifyCard();
                    neddApprove = visitConf.getNeedApprove();
                    if (!needID) {
                        mIdCardLayout.setVisibility(View.GONE);
                    }
                }));

    }

    @Override
    @OnClick({R.id.back, R.id.ll_add_visitor, R.id.ll_visit_intent, R.id.ll_visit_address,
            R.id.select_phone_layout, R.id.tv_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_add_visitor:
                addVisitor();
                break;
            case R.id.ll_visit_intent:

                // With no config or an empty purpose list the click does nothing; the purpose
                // names are copied into a plain string list for the dialog.
                if (conf != null && CollectionsUtil.isNotEmpty(conf.getPurposeList())) {
                    ArrayList<String> purposeList = new ArrayList<>();
                    for (VisitPurpose visitPurpose : conf.getPurposeList()) {
                        purposeList.add(visitPurpose.getPurpose());
                    }
                    // The dialog is built once and reused, so it keeps the purpose list and click
                    // listener captured on the first click.
                    if (intentDialog == null) {
                        intentDialog = new ListDialog(this, purposeList);
                        intentDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                                    long id) {
                                mTvVisitIntent.setText(purposeList.get(position));
                                intentDialog.dismiss();
                            }
                        });
                    }
                    intentDialog.show();
                }
                break;
            case R.id.ll_visit_address:
                // Unlike the purpose picker, the address dialog opens even when the list is empty;
                // its choice returns under CODE_SELECT_ADDRESS.
                ArrayList<String> visitAddress = new ArrayList<>();
                if (conf != null && CollectionsUtil.isNotEmpty(conf.getAddressList())) {
                    for (VisitAddress address : conf.getAddressList()) {
                        visitAddress.add(address.getAddress());
                    }
                }
                AddressListDialog.startForResult(VisitorRegisterActivity.this, CODE_SELECT_ADDRESS, visitAddress);
                break;
            case R.id.select_phone_layout:
                // The chosen contact fills the main visitor's name and phone in onActivityResult
                // under CODE_SELECT_CONTACT.
                SelectPersonActivity.startCommonActivityForResult(this, 2, 1, 1, 4,
                        CODE_SELECT_CONTACT);
                break;
            case R.id.tv_history:
                VisitRecordsActivity.start(this);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.ll_add_car)
    public void addCar() {
        // Checked before inflating, so at most MAX_COUNT extra plate rows exist; with the main
        // plate field that allows up to ten plates.
        if (mLlCarContainer.getChildCount() >= MAX_COUNT) {
            toast(R.string.visitor_max_car_hint);
            return;
        }

        LinearLayout carItem = (LinearLayout) LayoutInflater.from(VisitorRegisterActivity.this)
                .inflate(R.layout.visitor_car_item, null);
        mLlCarContainer.addView(carItem);
        // Each row removes only itself, so the child count used by onClickConfirm stays in step
        // with the visible rows.
        carItem.findViewById(R.id.img_del_car).setOnClickListener(v -> mLlCarContainer.removeView
                (carItem));
    }

    @OnClick(R.id.img_head_user)
    public void onSelectHead() {
        // The picked person replaces the whole host list in onActivityResult under
        // CODE_SELECT_RECEIPT.
        SelectPersonActivity.startOrgActivityForResult(this, 1, 1, 0,
                organizationVo.id, organizationVo.name, 1, null, CODE_SELECT_RECEIPT);
    }

    @OnClick(R.id.rl_attend_member)
    public void onSelectAttenders() {
        // With no selection yet the organisation picker is opened; otherwise the receiver picker
        // is given the current selection. Both return under CODE_SELECT_NOTIFY.
        if(CollectionsUtil.isEmpty(attendMemberItem.getSelectMember())){
        SelectPersonActivity.startOrgActivityForResult(this, 1, 500, 0,
                organizationVo.id, organizationVo.name, 1, null, CODE_SELECT_NOTIFY);
        } else {
            SelectReceiverActivity.startCommonActivityForResult(this, 1, 500, 0,
                    organizationVo.id, organizationVo.name, 1, attendMemberItem.getSelectMember(), CODE_SELECT_NOTIFY);

        }
    }

    @OnClick(R.id.btn_register)
    public void onClickConfirm() {
        // Validation runs top to bottom and returns at the first failing field after its toast, so
        // nothing is submitted unless every check passes.
        VisitDetail visitDetail = new VisitDetail();
        VisitUser visitUser = new VisitUser();
        if (!buildVisitUser(visitUser, mNameEt, mPhoneEt, mEtIdentity)) {
            return;
        }
        visitDetail.setUser(visitUser);

        //后面连带人信息
        int visitorCount = mLlVisitorContainer.getChildCount();
        if (visitorCount > 0) {
            ArrayList<VisitUser> associateList = new ArrayList<>();
            for (int i = 0; i < visitorCount; i++) {
                View item = mLlVisitorContainer.getChildAt(i);
                EditText nameEt = (EditText) item.findViewById(R.id.name_et);
                EditText phoneEt = (EditText) item.findViewById(R.id.phone_et);
                EditText idEt = (EditText) item.findViewById(R.id.et_identity);
                VisitUser visitUserAssociate = new VisitUser();
                // Each child is expected to come from the visitor_item layout with these three
                // ids; any associate row failing a check aborts the whole submit.
                if (!buildVisitUser(visitUserAssociate, nameEt, phoneEt, idEt)) {
                    return;
                }
                associateList.add(visitUserAssociate);
            }

            visitDetail.setAssociateUsers(associateList);
        }
        // Counts the main visitor plus each associate row, so two added rows give a visit number
        // of 3.
        visitDetail.setVisitNumber(visitorCount + 1);
        visitDetail.setStartTime(mBeginTime);
        visitDetail.setEndTime(mEndTime);


        //车牌号
        String carNum = mEtCarNum.getText().toString();
        ArrayList<String> plates = new ArrayList<>();
        if (!TextUtils.isEmpty(carNum)) {
            // A plate is accepted only at exactly seven characters; an empty field is skipped
            // rather than rejected, so plates are optional.
            if (carNum.length() != 7) {
                toast(R.string.visitor_car_num_error);
                return;
            }
            plates.add(carNum);
        }
        int cars = mLlCarContainer.getChildCount();
        if (cars > 0) {
            for (int i = 0; i < cars; i++) {
                View item = mLlCarContainer.getChildAt(i);
                EditText nameEt = (EditText) item.findViewById(R.id.et_car_num);
                String plate = nameEt.getText().toString().trim();
                if(!TextUtils.isEmpty(plate)) {
                    if (plate.length() != 7) {
                        toast(R.string.visitor_car_num_error);
                        return;
                    }
                    plates.add(plate);
                }
            }
        }
        // The plate list is set only when non-empty, leaving the field unset when no plate was
        // entered.
        if (CollectionsUtil.isNotEmpty(plates)) {
            visitDetail.setPlateNumbers(plates);
        }

        String company = mEtCompany.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            toast(R.string.visitor_company_empty);
            return;
        }
        // The company text is stored in the detail's visit-address field, while the chosen
        // destination further down goes into the dest-address field.
        visitDetail.setVisitAddress(company);

        String purpose = mTvVisitIntent.getText().toString().trim();
        if (TextUtils.isEmpty(purpose)) {
            toast(R.string.visitor_intent_empty);
            return;
        }
        visitDetail.setVisitPurpose(purpose);


        String address = mTvVisitAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            toast(R.string.visitor_address_empty);
            return ;
        }
        visitDetail.setDestAddress(address);

        // admitUsers starts with the signed-in user and the receipt picker only replaces it with a
        // one-entry list, so this check guards the case where it was emptied.
        if (CollectionsUtil.isEmpty(admitUsers)) {
            toast(R.string.visitor_admit_users_empty);
            return;
        }
        visitDetail.setAdmitUsers(admitUsers);

        ArrayList<UserVo> attendMembers = attendMemberItem.getSelectMember();
        // Each selected member is turned into a uid and name pair, with the id converted to its
        // string form.
        if (CollectionsUtil.isNotEmpty(attendMembers)) {
            ArrayList<VisitUserIdName> notifyUsers = new ArrayList<>();
            for (UserVo userVo : attendMembers) {
                VisitUserIdName visitUserIdName = new VisitUserIdName();
                visitUserIdName.setUid(String.valueOf(userVo.getUserId()));
                visitUserIdName.setName(userVo.getName());
                notifyUsers.add(visitUserIdName);
            }
            visitDetail.setNotifyUsers(notifyUsers);
        }

        VisitUserIdName creator = new VisitUserIdName();
        creator.setUid(AccountManager.getInstance().getUserId());
        creator.setName(AccountManager.getInstance().getName());
        visitDetail.setCreatorUser(creator);

        // The progress dialog is hidden on both the success and the error path.
        showProgressDialog();
        mCompositeSubscription.add(mVisitorManager.addVisit(visitDetail)
                .compose(TransformUtils.schedule())
                .subscribe(longBooleanPair -> {
                    hideProgressDialog();
                    // The form closes before the follow-up screen starts; this activity is still
                    // used as the context to start it.
                    finish();
                    // The pair's second value picks the next screen: false shows a success toast
                    // and opens the visit detail for the returned id; true opens the approval page
                    // with that id passed as the did parameter.
                    if (!longBooleanPair.second) {
                        toast(R.string.visitor_success);
                        VisitorDetailActivity.start(this, longBooleanPair.first, "", -1);
                    } else {
                        CommonWebViewActivity.startActivity(this,
                                Constants.URL_VISITOR_APPROVE + "?did=" + longBooleanPair
                                        .first, AccountManager.getInstance().getCurrentOrgId());
                    }
                }, throwable -> {
                    hideProgressDialog();
                    // Error codes are mapped by ErrorCodeUtil and only the resulting message is
                    // shown; the form stays open so the user can retry.
                    ErrorCodeUtil.handleVisitor(throwable, (code, msg) -> showToast(msg));
                }));
    }

    /**
     * Fills the given VisitUser from one visitor's fields and returns false after showing a toast
     * for the first missing or bad value. Name and phone are always required; the ID is required
     * and format-checked only when needID is set. On false the object may be partly filled, but
     * callers drop it.
     */
    private boolean buildVisitUser(VisitUser visitUser, EditText nameEt, EditText phoneEt,
                                   EditText idEt) {
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.visitor_name_empty);
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            toast(R.string.visitor_phone_empty);
            return false;
        }
        visitUser.setName(name);
        visitUser.setMobile(phone);


        if (needID) {
            String id = idEt.getText().toString().trim();
            if (TextUtils.isEmpty(id)) {
                toast(R.string.visitor_id_empty);
                return false;
            }

            if (!checkIdCard(id)) {
                toast(R.string.visitor_id_error);
                return false;
            }

            visitUser.setIdentifyCard(id);
        }

        return true;
    }

    private void addVisitor() {
        View visitorItem = LayoutInflater.from(VisitorRegisterActivity.this)
                .inflate(R.layout.visitor_item, null);
        // The child count is checked after inflating, so the inflated view is discarded when the
        // limit is hit; like cars, associate rows stop at exactly MAX_COUNT.
        if (mLlVisitorContainer.getChildCount() >= MAX_COUNT) {
            toast(R.string.visitor_max_hint);
            return;
        }
        mLlVisitorContainer.addView(visitorItem);

        // The pick button records which row's fields to fill, because the result arrives later in
        // onActivityResult with no reference to the row.
        View selectBtn = visitorItem.findViewById(R.id.select_phone_layout);
        // Keeps new rows in line with the main form, where the ID layout is hidden when the config
        // does not ask for an ID.
        if (!needID) {
            visitorItem.findViewById(R.id.id_card_layout).setVisibility(View.GONE);
        }

        selectBtn.setOnClickListener(v -> {
            currentNameET = (EditText) visitorItem.findViewById(R.id.name_et);
            currentMobileET = (EditText) visitorItem.findViewById(R.id.phone_et);
            SelectPersonActivity.startCommonActivityForResult(VisitorRegisterActivity.this, 2, 1, 1, 4,
                    CODE_SELECT_ASSOCIATE);
        });

        visitorItem.findViewById(R.id.ll_delete_visitor).setOnClickListener(v -> mLlVisitorContainer
                .removeView(visitorItem));
    }

    private void initTime() {
        // The end time defaults to two hours after the start: 120 * 60 * 1000 = 7,200,000 ms.
        mBeginTime = TimeUtils.getDefaultRemindTime();
        mEndTime = mBeginTime+120*60*1000;
        // The callback accepts or rejects a change from the layout; fields are updated only when
        // it returns true.
        startAndEndTimeLayout.init(this, mBeginTime, mEndTime, (startTime, endTime) -> {
            // Rejects a start already in the past, then any end not strictly after the start, so
            // equal start and end times are refused.
            if (startTime < System.currentTimeMillis()) {
                toast(R.string.visitor_start_time_error);
                return false;
            }

            if (endTime <= startTime) {
                toast(R.string.visitor_end_time_error);
                return false;
            }

            mBeginTime = startTime;
            mEndTime = endTime;
            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored; every branch below uses only the first returned
        // user where a list comes back.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_SELECT_CONTACT:
                    ArrayList<UserVo> userList = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (CollectionsUtil.isNotEmpty(userList)) {
                        mNameEt.setText(userList.get(0).
                                name);
                        mPhoneEt.setText(userList.get(0).mobile);
                    }
                    break;
                case CODE_SELECT_ASSOCIATE:
                    List<UserVo> userVos = (List<UserVo>)IntentWrapper.getExtra(data, "userList");
                    if (CollectionsUtil.isNotEmpty(userVos)) {
                        // These fields were set by the pick button of the row that launched the
                        // picker.
                        currentNameET.setText(userVos.get(0).name);
                        currentMobileET.setText(userVos.get(0).mobile);
                    }
                    break;
                case CODE_SELECT_ADDRESS:
                    String address = data.getStringExtra("address");
                    if (!TextUtils.isEmpty(address)) {
                        mTvVisitAddress.setText(address);
                    }
                    break;
                case CODE_SELECT_RECEIPT:
                    List<UserVo> receivers = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (receivers != null && receivers.size() > 0) {
                        // A fresh one-entry list replaces the default signed-in host, and the
                        // avatar is updated to the new host.
                        admitUsers = new ArrayList<>(1);
                        VisitUserIdName visitUserIdName = new VisitUserIdName();
                        visitUserIdName.setName(receivers.get(0).getName());
                        visitUserIdName.setUid(String.valueOf(receivers.get(0).getUserId()));
                        admitUsers.add(visitUserIdName);
                        mImgHeadUser.setAvatar(visitUserIdName.getName(), visitUserIdName.getUid());
                    }

                    break;
                case CODE_SELECT_NOTIFY:
                    ArrayList<UserVo> attends = (ArrayList<UserVo>)IntentWrapper.getExtra(data, "userList");

                    // The returned list replaces the member view's selection as a whole rather
                    // than being merged.
                    attendMemberItem.setSelectMember(attends);

                    break;

            }
        }
    }


    /**
     * Matches the whole string: a digit 1 to 9, then 13 to 16 digits, then one letter or digit, so
     * only lengths 15 to 18 pass. For example, a 1, sixteen digits and an X give 18 characters and
     * pass, while a leading 0 fails.
     */
    public boolean checkIdCard(String idCard) {
        String regEx = "[1-9]\\d{13,16}[a-zA-Z0-9]{1}";
        return Pattern.matches(regEx, idCard);
    }

    private VisitorManager mVisitorManager;
    @BindView(R.id.ll_visitor_container) LinearLayout mLlVisitorContainer;
    @BindView(R.id.ll_delete_visitor) RelativeLayout mLlDeleteVisitor;
    @BindView(R.id.et_car_num) EditText mEtCarNum;
    @BindView(R.id.et_visitor_company) EditText mEtCompany;
    @BindView(R.id.tv_visit_intent) TextView mTvVisitIntent;
    @BindView(R.id.tv_visit_address) TextView mTvVisitAddress;
    @BindView(R.id.img_head_user) AvatarImageView mImgHeadUser;
    @BindView(R.id.rl_attend_member) SelectMemberView attendMemberItem;
    @BindView(R.id.ll_car_container) LinearLayout mLlCarContainer;
    @BindView(R.id.id_card_layout) LinearLayout mIdCardLayout;

    @BindView(R.id.phone_et)EditText mPhoneEt;
    @BindView(R.id.name_et)EditText mNameEt;
    @BindView(R.id.et_identity)EditText mEtIdentity;
    @BindView(R.id.start_end_time_layout) StartAndEndTimeLayout startAndEndTimeLayout;

    /**
     * Host list sent as admitUsers; seeded in onCreate and replaced by the receipt picker.
     */
    private ArrayList<VisitUserIdName> admitUsers = new ArrayList<>(1);

    /**
     * Fields of the associate row whose pick button was pressed last; filled when the
     * CODE_SELECT_ASSOCIATE result arrives.
     */
    EditText currentNameET;
    EditText currentMobileET;

    private ArrayList<VisitAddress> mVisitAddresses;
    private ArrayList<VisitPurpose> mVisitPurposes;
    private VisitConf conf;
    private ListDialog intentDialog;
    /**
     * Set by setConfig when the configuration loads; until then ID fields are neither hidden nor
     * required.
     */
    private boolean needID = false;
    private boolean neddApprove = false;
    private OrganizationVo organizationVo;
    /**
     * Start and end of the visit in epoch milliseconds, seeded by initTime and updated only by
     * accepted changes from the time layout.
     */
    private long mBeginTime;
    private long mEndTime;
    /**
     * Distinct request codes that onActivityResult uses to route each picker's result to its
     * field.
     */
    public static final int CODE_SELECT_CONTACT = 10000;
    public static final int CODE_SELECT_ASSOCIATE = 10001;
    public static final int CODE_SELECT_RECEIPT = 10002;
    public static final int CODE_SELECT_NOTIFY = 10003;
    public static final int CODE_SELECT_ADDRESS = 10004;
}
