/*
 * Runs a screen that creates a new activity or edits an existing one. The intent's "type" extra
 * picks the mode, and one ActivityVO held in mActivityVo collects every field the user sets
 * through pickers, dialogs and sub-screens. onCreate fills the form from the passed record in edit
 * mode, wires click listeners, then asks the presenter for the activity types, which arrive in
 * onGetTypeList. Results from the member, department, address, picture and cloud-disk pickers come
 * back through onActivityResult, which updates both mActivityVo and the matching views.
 * submitActivity validates the record and hands it to the presenter, whose callbacks
 * onSubmitActivity and onRegistedMemberDel close the screen or ask the user to confirm dropping
 * registered members.
 */
package com.belrebex.qoffice.biz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.StringPickerDialog;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.core.widget.timepicker.TimePickerDialogWithDelete;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.ActivityModifyEvent;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.activity.presenter.CreateActivityPresenter;
import com.belrebex.qoffice.biz.activity.presenter.CreateActivityView;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.SelectAddressActivity;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the CreateActivityView for CreateActivityPresenter; the presenter answers through
 * onGetTypeList, onSubmitActivity and onRegistedMemberDel.
 */
public class CreateOrEditActivityActivity extends SwipeBackActivity<CreateActivityPresenter> implements CreateActivityView {
    /**
     * Values of the "type" intent extra; init reads it with TYPE_MODE_CREATE as the default, so an
     * intent without the extra opens in create mode.
     */
    public static final int TYPE_MODE_CREATE = 1;
    public static final int TYPE_MODE_EDIT = 2;
    /**
     * Cap on attachments. Reaching it greys the add-attachment text and blocks the picker, and the
     * picture selector is offered only the remaining slots, e.g. with 4 attached it may return at
     * most 5.
     */
    public static final int MAX_ATTACH_WHEN_CREATE = 9;
    /**
     * Request codes that tell onActivityResult which picker returned; the picture selector reports
     * under the literal 10001 instead of one of these constants.
     */
    private static final int REQUEST_CODE_SELECT_MEMBERS = 30000;
    private static final int REQUESTCODE_SELECT_DEPARTMENT = 30001;
    private static final int REQUEST_CODE_SELECT_ADDRESS = 30002;
    private static final int REQUEST_CODE_SELECT_DISK = 30003;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.type_layout)
    RelativeLayout typeLayout;
    @BindView(R.id.type_arrow_iv)
    FontIcon typeArrowIv;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.add_attach_tv)
    TextView addAttachTv;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.attach_file_layout)
    LinearLayout attachFileLayout;
    @BindView(R.id.location_layout)
    CommonItemView locationLayout;
    @BindView(R.id.location_sign_sbtn)
    SwitchButton locationSignSbtn;
    @BindView(R.id.location_sign_layout)
    RelativeLayout locationSignLayout;
    @BindView(R.id.recorder_view)
    SelectMemberView recorderView;
    @BindView(R.id.person_limit_layout)
    LinearLayout personLimitLayout;
    @BindView(R.id.person_limit_et)
    EditText personLimitEt;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.sign_time_tv)
    TextView signTimeTv;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.sign_time_layout)
    LinearLayout signTimeLayout;
    @BindView(R.id.department_layout)
    LinearLayout departmentLayout;
    @BindView(R.id.department_tv)
    TextView departmentTv;
    @BindView(R.id.department_num_tv)
    TextView departmentNumTv;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.type_title_tv)
    TextView typeTitleTv;
    /**
     * Set once in init to TYPE_MODE_CREATE or TYPE_MODE_EDIT; it decides the title text, whether
     * the type can be changed, which presenter call submit makes and what result is returned.
     */
    private int mMode;
    /**
     * The record being built or edited; every picker and listener writes into it, and
     * submitActivity sends it whole.
     */
    private ActivityVO mActivityVo;
    /**
     * Built on the first tap of the add-attachment text and reused after, so its list of entries
     * is fixed at that moment.
     */
    private ListDialog mDialogAddAttachments;
    /**
     * Built from mTypeList on the first tap of the type row and reused, so it holds the names
     * known at that time.
     */
    private StringPickerDialog mTypeDialog;
    private List<ActivityTypeVO> mTypeList;
    /**
     * Snapshots of the informed departments and users as they were when editing began.
     * submitActivity compares them, ignoring order, with the current lists to decide whether
     * registered members must be checked; they are set only in edit mode.
     */
    private List<BranchVo> mOriginDepartments;
    private List<ActivityMemberVo> mOriginMembers;

    /**
     * Opens the screen in create mode, since no "type" extra is set.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CreateOrEditActivityActivity.class);
        context.startActivity(intent);
    }

    /**
     * Create mode as well; the caller gets RESULT_OK from onSubmitActivity once creation succeeds.
     */
    public static void startActivityForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, CreateOrEditActivityActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens in edit mode with the record as a serializable extra; the caller receives the edited
     * record back under "edit_activityVO" in the result set by onSubmitActivity.
     */
    public static void startEditActivityForResult(Activity context, ActivityVO activityVO, int requestCode) {
        Intent intent = new Intent(context, CreateOrEditActivityActivity.class);
        intent.putExtra("type", TYPE_MODE_EDIT);
        intent.putExtra("activityVO", activityVO);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public CreateActivityPresenter createPresenter() {
        return new CreateActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: init sets mMode and mActivityVo before the listeners read them, and the
        // type request comes last because onGetTypeList writes the type into mActivityVo.
        init();
        initListeners();
        getPresenter().getCreateTypeList();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_create_activity;
    }

    private void init() {
        // Edit setup needs both the edit flag and the "activityVO" extra; without the extra the
        // else branch builds a fresh record while mMode stays as read.
        mMode = getIntent().getIntExtra("type", TYPE_MODE_CREATE);
        if (mMode == TYPE_MODE_EDIT && getIntent().hasExtra("activityVO")) {
            mActivityVo = (ActivityVO) getIntent().getSerializableExtra("activityVO");

            // The originals are copied into new lists because onActivityResult clears and refills
            // the record's own lists in place; sharing them would make the later comparison always
            // find no change.
            mOriginMembers = new ArrayList<>();
            if (!CollectionsUtil.isEmpty(mActivityVo.getInformedUsers())) {
                mOriginMembers.addAll(mActivityVo.getInformedUsers());
            }

            mOriginDepartments = new ArrayList<>();
            if (!CollectionsUtil.isEmpty(mActivityVo.getInformedDepartments())) {
                mOriginDepartments.addAll(mActivityVo.getInformedDepartments());
            }
            // Sign way 1 means the switch is on; the listener that maps the switch back to 1 or 0
            // is attached later in initListeners.
            if (mActivityVo.getSignWay() == 1) {
                locationSignSbtn.setCheckedNoEvent(true);
            }
        } else {
            // A new record starts empty apart from the current organization, which the department
            // and member pickers are opened with.
            mActivityVo = new ActivityVO();
            mActivityVo.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        }
        mTypeList = new ArrayList<>();
        // Limits the person-limit field to a numeric keyboard; submitActivity still guards the
        // parse.
        personLimitEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (mMode == TYPE_MODE_EDIT) {
            titleTv.setText(getString(R.string.activity_edit));
            setActivityInEdit();
        } else {
            titleTv.setText(getString(R.string.activity_create));
        }
    }

    /**
     * Copies the passed record into the form views without changing mActivityVo, so the pickers
     * start from the stored values.
     */
    private void setActivityInEdit() {

        typeTv.setText(mActivityVo.getTypeName());
        titleEt.setText(mActivityVo.getTheme());
        contentEt.setText(mActivityVo.getContent());

        // 附件
        if (!CollectionsUtil.isEmpty(mActivityVo.getAttachments())) {
            // Stored attachments are added in list order, which keeps each row at the same index
            // as its AttachmentVO; new ones from pickers go to index 0 of both.
            for (AttachmentVO attachmentVO : mActivityVo.getAttachments()) {
                View view = generateAttachView(attachmentVO);
                attachFileLayout.addView(view);
            }
            updateAttachButtonUI();
        }

        startTimeTv.setText(TimeUtils.formatToMinute(mActivityVo.getBegTime()));
        // End time is optional and 0 means unset, leaving the text empty; start time and
        // registration deadline are always formatted.
        if (mActivityVo.getEndTime() > 0)
            endTimeTv.setText(TimeUtils.formatToMinute(mActivityVo.getEndTime()));
        signTimeTv.setText(TimeUtils.formatToMinute(mActivityVo.getRegDeadline()));

        AddressVo addressVo = mActivityVo.getAddressVo();
        if (addressVo != null && !TextUtils.isEmpty(addressVo.getTitle())) {
            locationLayout.setContent(addressVo.getTitle());
        } else {
            locationLayout.setContent(getString(R.string.calendar_no));
        }

        // Department summary: several names are joined by commas with a count, e.g. A and B show
        // "A,B" and a count of 2; one shows only its name; none hides the text with INVISIBLE so
        // the row keeps its height. onActivityResult repeats this for picker results.
        ArrayList<BranchVo> departs = mActivityVo.getInformedDepartments();
        if (!CollectionsUtil.isEmpty(departs)) {
            if (departs.size() > 1) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < departs.size(); i++) {
                    builder.append(departs.get(i).name);
                    if (i < departs.size() - 1) {
                        builder.append(",");
                    }
                }
                departmentTv.setVisibility(View.VISIBLE);
                departmentNumTv.setVisibility(View.VISIBLE);
                departmentTv.setText(builder.toString());
                departmentNumTv.setText(getString(R.string.work_manager_depart_num, departs.size()));
            } else {
                departmentTv.setText(departs.get(0).name);
                departmentTv.setVisibility(View.VISIBLE);
                departmentNumTv.setVisibility(View.GONE);
            }
        } else {
            departmentTv.setVisibility(View.INVISIBLE);
            departmentNumTv.setVisibility(View.GONE);
        }

        List<ActivityMemberVo> members = mActivityVo.getInformedUsers();
        if (!CollectionsUtil.isEmpty(members)) {
            // Members are converted to UserVo for the member view, the reverse of the conversion
            // onActivityResult does for picker results.
            List<UserVo> userVos = new ArrayList<>();
            for (ActivityMemberVo member : members) {
                userVos.add(new UserVo(member));
            }
            recorderView.setSelectMember(userVos);
        }

        // A limit of 0 or less shows an empty field, which submitActivity reads back as 0.
        personLimitEt.setText(mActivityVo.getUplimitCount() > 0 ? mActivityVo.getUplimitCount() + "" : "");

    }

    /**
     * Listeners for the type, time, department, member, address and sign-in rows; each writes its
     * result into mActivityVo and refreshes its own view.
     */
    private void initListeners() {
        setOnClickListener(typeLayout, v -> {
            // The type can be changed only in create mode and only when more than one type exists;
            // in the other cases onGetTypeList has already set it or the record keeps its own.
            if (CollectionsUtil.isEmpty(mTypeList) || mTypeList.size() <= 1 || mMode == TYPE_MODE_EDIT)
                return;
            if (mTypeDialog == null) {
                List<String> typeNameList = new ArrayList<>();
                for (ActivityTypeVO type : mTypeList) {
                    typeNameList.add(type.getName());
                }
                // The picker returns a name, so the type id is found by matching names; with
                // duplicate names the first match wins.
                mTypeDialog = new StringPickerDialog(this, typeNameList, selectedString -> {
                    for (ActivityTypeVO type : mTypeList) {
                        if (selectedString.equals(type.getName())) {
                            mActivityVo.setTypeId(type.getId());
                            break;
                        }
                    }
                    mActivityVo.setTypeName(selectedString);
                    typeTv.setText(selectedString);
                });
            }
            // show() runs before setTitle and setSelected, and the current text preselects the
            // previous choice.
            mTypeDialog.show();
            mTypeDialog.setTitle(getString(R.string.activity_type));
            mTypeDialog.setSelected(typeTv.getText().toString());
        });
        setOnClickListener(startTimeLayout, v -> {
            TimePickerDialog dialog = new TimePickerDialog(this, time -> {
                // The time from timeToMinute is refused with a toast, leaving the record
                // unchanged, when it is already past or later than a set end time; with no end
                // time only the past check applies.
                long timeToMinute = TimeUtils.timeToMinute(time);
                if (TimeUtil2.isOverdueRealTime(timeToMinute)) {
                    showToast(getString(R.string.begin_time_overdue));
                    return;
                }
                if (mActivityVo.getEndTime() > 0) {
                    if (timeToMinute > mActivityVo.getEndTime()) {
                        showToast(getString(R.string.begin_time_bigger));
                        return;
                    }
                }
                mActivityVo.setBegTime(timeToMinute);
                startTimeTv.setText(TimeUtils.formatToMinute(timeToMinute));

            });
            dialog.show();
            // Preselects the stored start, or the current time when none is set.
            dialog.setSelectedTime(mActivityVo.getBegTime() > 0 ? mActivityVo.getBegTime() : System.currentTimeMillis());
        });
        setOnClickListener(endTimeLayout, v -> {
            // This dialog adds a delete action, which clears the end time back to 0, the unset
            // value, and empties its text.
            TimePickerDialog dialog = new TimePickerDialogWithDelete(this, time -> {
                long timeToMinute = TimeUtils.timeToMinute(time);
                if (TimeUtil2.isOverdueRealTime(timeToMinute)) {
                    showToast(getString(R.string.end_time_overdue));
                    return;
                }
                // Checked against the begin time: with no begin set (0) any time that is not past
                // passes, and an end equal to the begin is accepted.
                if (timeToMinute < mActivityVo.getBegTime()) {
                    showToast(getString(R.string.end_time_smaller));
                    return;
                }
                mActivityVo.setEndTime(timeToMinute);
                endTimeTv.setText(TimeUtils.formatToMinute(timeToMinute));
            }, () -> {
                mActivityVo.setEndTime(0);
                endTimeTv.setText("");
            });
            dialog.show();
            dialog.setSelectedTime(mActivityVo.getEndTime() > 0 ? mActivityVo.getEndTime() : System.currentTimeMillis());
        });
        setOnClickListener(signTimeLayout, v -> {
            // The registration deadline is not checked here against the current time or against
            // the start and end times.
            TimePickerDialog dialog = new TimePickerDialog(this, time -> {
                long timeToMinute = TimeUtils.timeToMinute(time);
                mActivityVo.setRegDeadline(timeToMinute);
                signTimeTv.setText(TimeUtils.formatToMinute(timeToMinute));
            });
            dialog.show();
            dialog.setSelectedTime(mActivityVo.getRegDeadline() > 0 ? mActivityVo.getRegDeadline() : System.currentTimeMillis());
        });
        // The department list handed to the picker is copied on each click, so it holds the
        // current selection.
        setOnClickListener(departmentLayout, v -> {
            ArrayList<BranchVo> departs = mActivityVo.getInformedDepartments();
            ArrayList<IBranchVo> departList = new ArrayList<>();
            if (departs != null) {
                for (BranchVo branchVo : departs) {
                    departList.add(branchVo);
                }
            }
            // The picker gets the organization and the current departments; its selection comes
            // back under REQUESTCODE_SELECT_DEPARTMENT.
            SelectDepartActivity.startActivity(CreateOrEditActivityActivity.this, mActivityVo.getOrgId(), departList, 0, REQUESTCODE_SELECT_DEPARTMENT);
        });
        setOnClickListener(recorderView, v -> {
            // With members already chosen, the receiver picker opens preloaded with them;
            // otherwise the organization person picker opens with none. Both report under
            // REQUEST_CODE_SELECT_MEMBERS.
            if (CollectionsUtil.isNotEmpty(recorderView.getSelectMember())) {
                SelectReceiverActivity.startCommonActivityForResult(this, 1, 2000, 0, mActivityVo.getOrgId(), AccountManager.getInstance().getOrgNameByOid(mActivityVo.getOrgId()), 1, recorderView.getSelectMember(),REQUEST_CODE_SELECT_MEMBERS);
            }else {
                SelectPersonActivity.startOrgBranchActivityForResult(this, mActivityVo.getOrgId(), AccountManager.getInstance().getOrgNameByOid(mActivityVo.getOrgId()), null, 1, 2000, 0, 1, null, REQUEST_CODE_SELECT_MEMBERS);
            }
        });
        // The stored address preselects the picker; the string passed is the same one
        // submitActivity shows when no address is set.
        setOnClickListener(locationLayout, v -> SelectAddressActivity.startActivityForResult(this, mActivityVo.getAddressVo(), getString(R.string.activity_toast_address), REQUEST_CODE_SELECT_ADDRESS));
        // Keeps signWay in step with the switch: 1 when on, 0 when off.
        locationSignSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mActivityVo.setSignWay(1);
            } else {
                mActivityVo.setSignWay(0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // 选择地址
            case REQUEST_CODE_SELECT_ADDRESS:
                // Whatever comes back replaces the stored address, even null or untitled, in which
                // case the row shows the "none" text and submit will ask for an address.
                AddressVo addressVo = IntentWrapper.getExtra(data, "addressVo");
                if (addressVo != null && !TextUtils.isEmpty(addressVo.getTitle())) {
                    locationLayout.setContent(addressVo.getTitle());
                } else {
                    locationLayout.setContent(getString(R.string.calendar_no));
                }
                mActivityVo.setAddressVo(addressVo);
                break;
            // 图片
            case 10001:
                // Each picked image path is added unless an attachment of source 1 with the same
                // file name exists, e.g. picking a.jpg twice adds it once. The count is not
                // rechecked here; the selector was given only the remaining slots.
                String[] strings = data.getStringArrayExtra("bitmapUrls");
                if (mActivityVo.getAttachments() == null)
                    mActivityVo.setAttachments(new ArrayList<>());
                if (strings != null && strings.length > 0) {
                    for (String str : strings) {
                        String fileName = FileIconHelper.getFileName(str);
                        boolean isExist = false;
                        for (AttachmentVO attachmentVO : mActivityVo.getAttachments()) {
                            if (attachmentVO.getSource() == 1 && attachmentVO.getName().equals(fileName)) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            AttachmentVO attachmentVO = new AttachmentVO();
                            attachmentVO.setName(fileName);
                            // Size is read from the file on disk and the type is the text after
                            // the last dot, e.g. "photo.png" gives "png"; a name with no dot gives
                            // the whole name because lastIndexOf returns -1.
                            attachmentVO.setFileSize(new File(str).length());
                            attachmentVO.setFileType(fileName.substring(fileName.lastIndexOf(".") + 1));
                            attachmentVO.setSource(1);
                            attachmentVO.setLocalPath(str);
                            // Inserted at index 0 of both the list and the layout so the newest
                            // appear first and row positions match list positions.
                            mActivityVo.getAttachments().add(0, attachmentVO);
                            View view = generateAttachView(attachmentVO);
                            attachFileLayout.addView(view, 0);
                        }
                    }
                    // The colour refresh runs once after the loop, and only when paths were
                    // returned.
                    updateAttachButtonUI();
                }
                break;
            // 网盘
            case REQUEST_CODE_SELECT_DISK:
                // A cloud-disk file is identified by its content name: without a name nothing is
                // added, and if an attachment of source 2 with that name exists the result is
                // ignored.
                DiskVo diskVo = data.getParcelableExtra("info");
                String contentName = data.getStringExtra("content");
                if (mActivityVo.getAttachments() == null)
                    mActivityVo.setAttachments(new ArrayList<>());
                if (contentName == null) return;
                for (AttachmentVO attachmentVO : mActivityVo.getAttachments()) {
                    if (attachmentVO.getSource() == 2 && attachmentVO.getName().equals(contentName))
                        return;
                }
                AttachmentVO attachment = new AttachmentVO();
                attachment.setName(contentName);
                attachment.setFileSize(diskVo.getFileSize());
                attachment.setFileType(contentName.substring(contentName.lastIndexOf(".") + 1));
                attachment.setSource(2);
                // The disk file's identifiers are packed into a CloudFileNew and stored as JSON in
                // originalUrl; uid and userId both take the disk user id.
                CloudFileNew cloudFileNew = new CloudFileNew();
                cloudFileNew.setNid(diskVo.getFileId());
                cloudFileNew.setUid(diskVo.getUserId());
                cloudFileNew.setUserId(diskVo.getUserId());
                cloudFileNew.setCode(diskVo.getCode());
                cloudFileNew.setOrgId(diskVo.getOrgId());
                cloudFileNew.setMd5(diskVo.getMd5());
                cloudFileNew.setType(diskVo.getType());
                attachment.setOriginalUrl(Jsons.toJson(cloudFileNew));

                mActivityVo.getAttachments().add(0, attachment);
                View view1 = generateAttachView(attachment);
                attachFileLayout.addView(view1, 0);
                updateAttachButtonUI();
                break;
            case REQUESTCODE_SELECT_DEPARTMENT:
                // The picker's full selection replaces the old one, so an empty result clears
                // every department. The record's list is cleared in place when it exists, which is
                // why init kept separate copies of the originals.
                List<BranchVo> dps = IntentWrapper.getExtra(data, "userList");
                if (mActivityVo.getInformedDepartments() == null) {
                    mActivityVo.setInformedDepartments(new ArrayList<>());
                } else {
                    mActivityVo.getInformedDepartments().clear();
                }
                if (!CollectionsUtil.isEmpty(dps)) {
                    mActivityVo.getInformedDepartments().addAll(dps);
                    if (dps.size() > 1) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < dps.size(); i++) {
                            builder.append(dps.get(i).name);
                            if (i < dps.size() - 1) {
                                builder.append(",");
                            }
                        }
                        departmentTv.setVisibility(View.VISIBLE);
                        departmentNumTv.setVisibility(View.VISIBLE);
                        departmentTv.setText(builder.toString());
                        departmentNumTv.setText(getString(R.string.work_manager_depart_num, dps.size()));
                    } else {
                        departmentTv.setText(dps.get(0).name);
                        departmentTv.setVisibility(View.VISIBLE);
                        departmentNumTv.setVisibility(View.GONE);
                    }
                } else {
                    departmentTv.setVisibility(View.INVISIBLE);
                    departmentNumTv.setVisibility(View.GONE);
                }
                break;
            case REQUEST_CODE_SELECT_MEMBERS:
                // Same replace-all rule for members: the returned users become the member view's
                // selection and each is converted to an ActivityMemberVo for the record.
                List<UserVo> members = IntentWrapper.getExtra(data, "userList");
                if (mActivityVo.getInformedUsers() == null) {
                    mActivityVo.setInformedUsers(new ArrayList<>());
                } else {
                    mActivityVo.getInformedUsers().clear();
                }
                if (members != null) {
                    recorderView.setSelectMember(members);
                    for (UserVo userVo : members) {
                        ActivityMemberVo member = new ActivityMemberVo(userVo);
                        mActivityVo.getInformedUsers().add(member);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one attachment row. Its delete button removes that same AttachmentVO from the list
     * and this row from the layout, so both stay in step whatever the row's position.
     */
    private View generateAttachView(AttachmentVO attachmentVO) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment, attachFileLayout, false);
        FileIcon fileTypeIv = view.findViewById(R.id.fileType);
        TextView fileNameTv = view.findViewById(R.id.tv_title);
        TextView fileSizeTv = view.findViewById(R.id.tv_size);
        View deleteView = view.findViewById(R.id.fi_delete);

        // Source 1 rows show a thumbnail, from the local file when a path exists and from
        // originalUrl otherwise; other sources get an icon chosen by file name.
        if (attachmentVO.getSource() == 1) {
            if (!StringUtils.isEmpty(attachmentVO.getLocalPath()))
                AppCommonUtils.setDraweeViewUri(fileTypeIv, Uri.parse("file://" + attachmentVO.getLocalPath()), CommonUtils.dip2px(this, 35.0F), CommonUtils.dip2px(this, 35.0F));
            else {
                fileTypeIv.setImageURI(attachmentVO.getOriginalUrl());
            }
        } else
            FileIconHelper.setFileIconRes(fileTypeIv, attachmentVO.getName(), "");
        fileNameTv.setText(attachmentVO.getName());
        fileSizeTv.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));

        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mActivityVo.getAttachments().remove(attachmentVO);
                attachFileLayout.removeView(view);
                updateAttachButtonUI();
            }
        });
        return view;
    }

    private void updateAttachButtonUI() {
        // A null or empty list counts as 0. Below the cap the text is dark and at the cap or above
        // it is grey, e.g. 8 attachments dark, 9 grey. Only the colour changes; onClick enforces
        // the cap.
        int attachNum = CollectionsUtil.isEmpty(mActivityVo.getAttachments()) ? 0 : mActivityVo.getAttachments().size();
        if (attachNum < MAX_ATTACH_WHEN_CREATE) {
            addAttachTv.setTextColor(getResources().getColor(R.color.c_dark));
        } else {
            addAttachTv.setTextColor(getResources().getColor(R.color.c_gray3));
        }
    }

    @OnClick({R.id.add_attach_tv, R.id.right_tv, R.id.back})
    @Override
    public void onClick(View v) {

        // Butter Knife routes the three ids in @OnClick here; the keyboard is hidden before the
        // attachment dialog or a submit.
        switch (v.getId()) {
            case R.id.add_attach_tv:
                hideKeyBoard();
                // Refuses once the attachment count has reached the cap.
                if (!CollectionsUtil.isEmpty(mActivityVo.getAttachments()) && mActivityVo.getAttachments().size() >= MAX_ATTACH_WHEN_CREATE) {
                    ToastUtil.show(this, R.string.meet_max_attachment);
                    return;
                }
                // Entries are decided at first build: the photo entry always, the cloud-disk entry
                // only when the app center has app "1" and the account is not personal. Position 1
                // in the handler therefore exists only when that entry was added.
                if (mDialogAddAttachments == null) {
                    List<String> dialogTitles = new ArrayList<>();
                    dialogTitles.add(getString(R.string.mail_att_photo));
                    if (ServiceManager.getInstance().getAppCenterManager().haveApp("1")
                            && !OpenHelper.getInstance().isPersonal())
                        dialogTitles.add(getString(R.string.my_disk1));
                    String[] attachDialogTitles = dialogTitles.toArray(new String[dialogTitles.size()]);
                    mDialogAddAttachments = new ListDialog(this, attachDialogTitles, (parent, view, position, id) -> {
                        switch (position) {
                            case 0:
                                // Remaining slots are computed at pick time, e.g. 3 attachments
                                // allow 6 more; the selector answers under 10001.
                                MultiPictureSelectorActivity.startActivity(this, 0, MAX_ATTACH_WHEN_CREATE - (CollectionsUtil.isEmpty(mActivityVo.getAttachments()) ? 0 : mActivityVo.getAttachments().size()), 5, 10001);
                                break;
                            case 1:
                                // The disk picker opens only once the "firstasyncsuccess"
                                // preference is true; otherwise a toast says the disk is still
                                // preparing.
                                boolean firstasyncsuccess = SharePrefsManager.getInstance().getBoolean("firstasyncsuccess");
                                if (firstasyncsuccess) {
                                    DiskSelectDirOrFileActivity.start(this, REQUEST_CODE_SELECT_DISK);
                                } else
                                    showToast(getResources().getString(R.string.disk_is_preparing));
                                break;
                        }
                        // The dialog closes after any choice, whether a picker opened or not.
                        mDialogAddAttachments.dismiss();
                    });
                }
                // Avoids showing the reused dialog a second time while it is already up.
                if (!mDialogAddAttachments.isShowing()) {
                    mDialogAddAttachments.show();
                }
                break;
            case R.id.right_tv:
                hideKeyBoard();
                submitActivity();
                break;
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Confirmation is asked only when a title, departments or members exist; times, content,
        // address or attachments alone let the screen close at once.
        if (!StringUtils.isEmpty(titleEt.getText().toString())
                || !CollectionsUtil.isEmpty(mActivityVo.getInformedDepartments())
                || !CollectionsUtil.isEmpty(mActivityVo.getInformedUsers())) {
            showCancelDialog();
        } else {
            finish();
        }
    }

    private void showCancelDialog() {
        TextView contentView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        if (mMode == TYPE_MODE_EDIT) {
            contentView.setText(getText(R.string.activity_cancel_edit));
        } else {
            contentView.setText(getText(R.string.activity_cancel_create));
        }
        // Confirming the dialog finishes the screen without saving anything.
        CommonDialog dialog = new CommonDialog(this, this::finish);
        dialog.setView(contentView);
        dialog.show();
    }

    private void submitActivity() {
        // Checks run in this order and stop at the first failure: title, start time, registration
        // deadline, titled address, then at least one department or member. End time, content and
        // attachments are optional.
        if (StringUtils.isEmpty(titleEt.getText().toString())) {
            toast(R.string.activity_toast_theme);
            return;
        }
        if (mActivityVo.getBegTime() == 0) {
            toast(R.string.activity_toast_start_time);
            return;
        }
        if (mActivityVo.getRegDeadline() == 0) {
            toast(R.string.activity_toast_deadline_time);
            return;
        }
        if (mActivityVo.getAddressVo() == null || TextUtils.isEmpty(mActivityVo.getAddressVo().getTitle())) {
            toast(R.string.activity_toast_address);
            return;
        }
        if (CollectionsUtil.isEmpty(mActivityVo.getInformedDepartments())
                && CollectionsUtil.isEmpty(mActivityVo.getInformedUsers())) {
            toast(R.string.activity_toast_inform);
            return;
        }
        // The limit defaults to 0, meaning none; unparsable text also gives 0 and negatives are
        // clamped to 0. A positive limit below the current registered count is refused, e.g. a
        // limit of 5 with 8 registered.
        long count = 0;
        if (!TextUtils.isEmpty(personLimitEt.getText())) {
            try {
                count = Long.valueOf(personLimitEt.getText().toString());
            } catch (Exception e) {
                // an unparsable number means no limit
            }
        }
        count = count < 0 ? 0 : count;
        if (count > 0 && count < mActivityVo.getRegisterCount()) {
            toast(R.string.activity_toast_register_count);
            return;
        }
        mActivityVo.setUplimitCount(count);

        // The sponsor is reset to the current user on every submit, in edit mode too.
        ActivityMemberVo sponsor = new ActivityMemberVo();
        sponsor.setUid(AccountManager.getInstance().getUserId());
        sponsor.setName(AccountManager.getInstance().getName());
        mActivityVo.setSponsor(sponsor);

        // Title and content are copied from the fields only now, after validation, since no
        // listener keeps them in the record while typing.
        mActivityVo.setTheme(titleEt.getText().toString());
        mActivityVo.setContent(contentEt.getText().toString());

        if (mMode == TYPE_MODE_CREATE) {
            DataClick.onEvent(EventConstant.activity_release);
            getPresenter().createActivity(mActivityVo);
        } else {
            DataClick.onEvent(EventConstant.activity_modify_save_);
            // Compares the current users and departments with the init snapshots, ignoring order.
            // Only on a change does the presenter check which registered members would be dropped,
            // answering in onRegistedMemberDel; otherwise it saves straight away with false as the
            // second argument.
            boolean isMemberListChanged = !CollectionsUtil.equalsNoOrder(mOriginMembers, mActivityVo.getInformedUsers())
                    || !CollectionsUtil.equalsNoOrder(mOriginDepartments, mActivityVo.getInformedDepartments());
            if (isMemberListChanged) {
                getPresenter().checkRegistedMemberDel(mActivityVo);
            } else {
                getPresenter().modifyActivity(mActivityVo, false);
            }
        }

        // Disables submit for 2 seconds to absorb repeat taps while the request runs; re-enabling
        // is skipped once isFinished reports true.
        rightTv.setClickable(false);
        Freeza.getInstance().getHandler().postDelayed(() -> {
            if(!isFinished()){
                rightTv.setClickable(true);
            }
        }, 2000);
    }

    @Override
    public void onGetTypeList(List<ActivityTypeVO> typeList) {
        // Without any type the form cannot be completed, so the screen closes.
        if (CollectionsUtil.isEmpty(typeList)) {
            showToast(getString(R.string.activity_get_type_fail));
            finish();
            return;
        }
        mTypeList.clear();
        mTypeList.addAll(typeList);
        // In create mode, or when only one type exists, the first type is selected; in edit mode
        // with several types the record keeps its own type and the type row stays locked.
        if (mTypeList.size() == 1 || mMode == TYPE_MODE_CREATE) {
            mActivityVo.setTypeId(mTypeList.get(0).getId());
            mActivityVo.setTypeName(mTypeList.get(0).getName());
            typeTv.setText(mTypeList.get(0).getName());
        }
    }

    @Override
    public void onSubmitActivity(ActivityVO activityVO) {
        // Edit mode posts an ActivityModifyEvent carrying the presenter's record and returns the
        // local mActivityVo under "edit_activityVO"; create mode only sets RESULT_OK. Both then
        // close the screen.
        if (mMode == TYPE_MODE_EDIT) {
            EventBus.getDefault().post(new ActivityModifyEvent(activityVO));
            toast(R.string.activity_toast_edit_success);
            Intent intent = new Intent();
            intent.putExtra("edit_activityVO", mActivityVo);
            setResult(RESULT_OK, intent);
        } else {
            toast(R.string.activity_toast_create_success);
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onRegistedMemberDel(List<ActivityMemberVo> delList) {
        // With no registered members affected the record is saved at once with true as the second
        // argument; otherwise the save waits for the user to confirm the dialog.
        if (CollectionsUtil.isEmpty(delList)) {
            getPresenter().modifyActivity(mActivityVo, true);
            return;
        }
        TextView contentView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        StringBuffer strBuffer = new StringBuffer();
        // Names are joined with "、". Reaching the sixth name appends the count text and stops,
        // e.g. 8 names show six of them plus the count 8; exactly six names also get the count.
        for (int i = 0; i < delList.size(); i++) {
            if (i != 0) {
                strBuffer.append("、");
            }
            strBuffer.append(delList.get(i).getName());
            if (i >= 5) {
                strBuffer.append(String.format(getString(R.string.activity_member_count), delList.size()));
                break;
            }
        }
        contentView.setText(String.format(getString(R.string.activity_delete_registed_member), strBuffer.toString()));
        // Confirming saves with true; dismissing leaves the form open and unsaved.
        CommonDialog dialog = new CommonDialog(this, () -> getPresenter().modifyActivity(mActivityVo, true));
        dialog.setView(contentView);
        dialog.show();
    }
}
