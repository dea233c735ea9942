/*
 * Screen for creating a document entry or editing an existing one. The launching intent carries a
 * DocAsstList under "DOCUMENT_NEW_CREATE", and a non-zero id in it switches the screen into edit
 * mode: id, name and type are copied into the working DocAsstInfo, and the presenter is asked for
 * the detail, whose attachments come back through documentDetail. The base upload class reads and
 * writes attachments through getAttachments and setAttachments, both backed by mDocAsstInfo. The
 * save button checks the attachments and the title, then calls updateDocument in edit mode, or
 * addDocument with the person chosen in SelectPersonActivity. On success, both the stored caller
 * and this screen are finished.
 */
package com.belrebex.qoffice.biz.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.protocol.documentasst.DocAsstAttach;
import com.belrebex.protocol.documentasst.DocAsstDetail;
import com.belrebex.protocol.documentasst.DocAsstInfo;
import com.belrebex.protocol.documentasst.DocAsstList;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.document.entity.AddAttachment;
import com.belrebex.qoffice.biz.document.presenter.NewCreateContract;
import com.belrebex.qoffice.biz.document.presenter.NewCreatePresenter;
import com.belrebex.qoffice.biz.document.util.ClickUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class NewCreateActivity extends BaseUploadAttachmentActivity implements NewCreateContract.MView {

    @BindView(R.id.whether_give_other_sb)
    SwitchButton whetherGiveOtherSb;
    @BindView(R.id.document_people_cl)
    ConstraintLayout documentPeopleCl;
    @BindView(R.id.sign_it_rg)
    RadioGroup signItRg;
    @BindView(R.id.extra_urgent_rb)
    RadioButton extraUrgentRb;
    @BindView(R.id.urgent_rb)
    RadioButton UrgentRb;
    @BindView(R.id.general_rb)
    RadioButton generalRb;
    @BindView(R.id.nothing_rb)
    RadioButton nothingRb;
    @BindView(R.id.automatic_acquisition_tv)
    TextView automaticAcquisitionTv;
    @BindView(R.id.automatic_acquisition_name_tv)
    EditText automaticAcquisitionNameTv;
    @BindView(R.id.save_bt)
    TextView saveBt;
    @BindView(R.id.document_yesOrno_cl)
    ConstraintLayout documentYesOrNoCl;
    @BindView(com.belrebex.mail.R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.please_check_tv)
    TextView pleaseCheckTv;


    /**
     * Caller passed to either startActivity overload, kept statically so success() can finish it
     * after a save; it is set only by those overloads.
     */
    private static Activity activity;
    /**
     * Organization and user of the person picked in onActivityResult; both stay 0 until a pick,
     * and uidId 0 means no recipient is sent to addDocument.
     */
    private long orgId = 0;
    private long uidId = 0;
    /**
     * Working document handed to the presenter; type, name, count and attachments are filled in
     * from the UI before saving.
     */
    private DocAsstInfo mDocAsstInfo;
    private static final int REQUEST_CODE_SELECT_ATTENDERS = 30000;
    private DocAsstList mDocAsstList;

    /**
     * Create-mode launch for a result with a freshly built DocAsstList; initUI treats the screen
     * as create mode only while that list's id is 0.
     */
    public static void startActivity(Activity act, int requestCode) {
        activity = act;
        DocAsstList mDocAsstList = new DocAsstList();
        Intent intent = new Intent(activity, NewCreateActivity.class);
        intent.putExtra("DOCUMENT_NEW_CREATE", mDocAsstList);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit-mode launch with an existing entry, started without a result, so the caller is closed
     * through success() rather than told of the outcome.
     */
    public static void startActivity(Activity act, DocAsstList mDocAsstList) {
        activity = act;
        Intent intent = new Intent(activity, NewCreateActivity.class);
        intent.putExtra("DOCUMENT_NEW_CREATE", mDocAsstList);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_create);
        ButterKnife.bind(this);

        // getExtras() is dereferenced directly, so the intent must carry extras; both
        // startActivity overloads put this key.
        mDocAsstList = (DocAsstList) getIntent().getExtras().get("DOCUMENT_NEW_CREATE");

        // A fresh instance starts with this field null, so a new DocAsstInfo is built here, and
        // its type defaults to 0 until initUI or the radio group changes it.
        if (mDocAsstInfo == null) {
            mDocAsstInfo = new DocAsstInfo();
        }

        mDocAsstInfo.setType(0);
        mPresenter = new NewCreatePresenter(this);

        initListener(initUploadAttachMsg());

        setOnClick();

        initUI();

    }

    private void initUI() {

        // Edit mode copies the entry's id and name, hides documentYesOrNoCl and checks the radio
        // button matching the type; a type outside 0 to 3 keeps type 0 with no button checked.
        // Because setOnClick has already run, checking a button also fires the group listener,
        // which writes the same type again.
        if (mDocAsstList != null && mDocAsstList.getId() != 0) {
            mDocAsstInfo.setId(mDocAsstList.getId());
            mDocAsstInfo.setName(mDocAsstList.getName());
            documentYesOrNoCl.setVisibility(View.GONE);

            automaticAcquisitionNameTv.setText(mDocAsstList.getName());

            switch (mDocAsstList.getType()){
                case 0 :
                    mDocAsstInfo.setType(0);
                    nothingRb.setChecked(true);
                    break;
                case 1 :
                    mDocAsstInfo.setType(1);
                    generalRb.setChecked(true);
                    break;
                case 2 :
                    mDocAsstInfo.setType(2);
                    UrgentRb.setChecked(true);
                    break;
                case 3 :
                    mDocAsstInfo.setType(3);
                    extraUrgentRb.setChecked(true);
                    break;
                default:
                    break;
            }

            // Attachments are not part of the list entry; they arrive later through
            // documentDetail.
            mPresenter.getDocumentDetail(mDocAsstList.getId(), mDocAsstList.getVersion());
        }
    }

    //初始化上传的附件集合
    private ArrayList<AddAttachment> initUploadAttachMsg() {
        // Each entry pairs an icon, a label and a numeric code, added in the order 3, 4, 1, 2 and
        // passed unchanged to the base class.
        ArrayList<AddAttachment> mAttach = new ArrayList<>();
        AddAttachment mPhoto = new AddAttachment(R.drawable.take_picture, "照相", 3);
        mAttach.add(mPhoto);
        AddAttachment mScan = new AddAttachment(R.drawable.scan, "智能扫描", 4);
        mAttach.add(mScan);
        AddAttachment mImg = new AddAttachment(R.drawable.source_local_img, "照片", 1);
        mAttach.add(mImg);
        AddAttachment mYunPan = new AddAttachment(R.drawable.source_yc, "云盘", 2);
        mAttach.add(mYunPan);
        return mAttach;
    }

    @Override
    protected List<DocAsstAttach> getAttachments() {
        return mDocAsstInfo.getAttach();
    }

    @Override
    protected void setAttachments(ArrayList list) {
        mDocAsstInfo.setAttach(list);
    }

    private void setOnClick() {
        // The switch only shows or hides the recipient row; its state is read again at save time,
        // so turning it off also drops any picked person from addDocument.
        whetherGiveOtherSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                documentPeopleCl.setVisibility(View.VISIBLE);
            } else {
                documentPeopleCl.setVisibility(View.GONE);
            }
        });

        documentPeopleCl.setOnClickListener(v -> {
            // The picked person returns in onActivityResult under REQUEST_CODE_SELECT_ATTENDERS.
            SelectPersonActivity.startCommonActivityForResult(this, 1, 1, 3, 433, REQUEST_CODE_SELECT_ATTENDERS);
        });

        // Reverse of the initUI switch: a button id maps to type 3, 2, 1 or 0.
        signItRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.extra_urgent_rb :
                    mDocAsstInfo.setType(3);
                    break;
                case R.id.urgent_rb :
                    mDocAsstInfo.setType(2);
                    break;
                case R.id.general_rb :
                    mDocAsstInfo.setType(1);
                    break;
                case R.id.nothing_rb :
                    mDocAsstInfo.setType(0);
                    break;
                default:
                    break;
            }
        });

        //自动获取名字
        automaticAcquisitionTv.setOnClickListener(v -> {
            // Fills the title from the first attachment's file name up to its first dot, e.g.
            // "report.v2.pdf" gives "report"; a name without a dot is used whole, and nothing
            // happens with no attachments.
            if (mDocAsstInfo.getAttach() != null && mDocAsstInfo.getAttach().size() > 0) {
                String fileName = mDocAsstInfo.getAttach().get(0).getFileName();
                int dotIndex = fileName.indexOf(".");
                automaticAcquisitionNameTv.setText(
                        dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName);
            }
        });

        saveBt.setOnClickListener(v -> {
            // Checks run in order, attachments first and then a non-blank trimmed title; each
            // failure shows a toast and stops the save.
            if (mDocAsstInfo.getAttach() == null || mDocAsstInfo.getAttach().size() == 0) {
                toast("请上传文档附件");
                return;
            }
            if (StringUtils.isEmpty(automaticAcquisitionNameTv.getText().toString().trim())) {
                toast("标题不能为空");
                return;
            }

            // Saving proceeds only when ClickUtil.isFastClick() returns true; otherwise the click
            // is ignored.
            if (ClickUtil.isFastClick()) {
                mDocAsstInfo.setCount(mDocAsstInfo.getAttach().size());
                mDocAsstInfo.setName(automaticAcquisitionNameTv.getText().toString().trim());
                // The same id test as in initUI decides between update and add.
                if (mDocAsstList != null && mDocAsstList.getId() != 0) {
                    mPresenter.updateDocument(mDocAsstInfo);
                } else {
                    String uidStr = Long.toString(uidId);
                    // A uid of 0 or the switch being off means nobody is sent to, and null is sent
                    // instead of "0". orgId is sent as 0 when the switch is off.
                    String uidParam = (uidId == 0 || !whetherGiveOtherSb.isChecked()) ? null : uidStr;
                    mPresenter.addDocument(mDocAsstInfo, whetherGiveOtherSb.isChecked() ? orgId : 0, uidParam);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected user is used; a user with orgId 0 falls back to the current
        // account's organization.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_ATTENDERS) {

            List<UserVo> userVos = IntentWrapper.getExtra(data, "userList");
            if (userVos != null && userVos.size() > 0) {
                if (userVos.get(0).orgId == 0) {
                    orgId = AccountManager.getInstance().getCurrentOrgId();
                } else {
                    orgId = userVos.get(0).orgId;
                }
                uidId = userVos.get(0).uid;
                setMemberLayout(userVos.get(0).name);
            }
        }
    }

    //设置参与人控件信息
    private void setMemberLayout(String name) {
        // The avatar is hidden first, so a pick with uid 0 leaves it hidden; pleaseCheckTv is
        // hidden only for a non-zero uid and is never shown again here.
        member1AvatarView.setVisibility(View.GONE);
        if (uidId != 0) {
            pleaseCheckTv.setVisibility(View.GONE);
            member1AvatarView.setAvatar(name, Long.toString(uidId));
            member1AvatarView.setVisibility(View.VISIBLE);
        }
    }

    public static final int REQUEST_CODE_NEWCREATE = 30001;

    @Override
    public void documentDetail(DocAsstDetail detail) {
        // Called by the presenter after getDocumentDetail; replaces the attachment list whole and
        // redraws it through the base class.
        mDocAsstInfo.setAttach(detail.getAttach());
        updateAttachUI();
    }

    @Override
    public void showMsg(String msg) {
        toast(msg);
    }

    @Override
    public void success(String msg) {
        toast(msg);
        // Finishes the launching screen and this one, starting DocumentAssistantActivity with
        // "NEWCREATE" in between.
        if (activity != null) {
            activity.finish();
        }
        DocumentAssistantActivity.startActivity(this, "NEWCREATE");
        finish();
    }
}
