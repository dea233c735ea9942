/*
 * Form screen for declaring a new meeting topic or editing an existing one, submitting a
 * MeetingTopicCreateInfo built from the launch intent and the user's choices. onCreate seeds
 * mCreateInfo and the shared attachment list from either the current account or a passed-in topic
 * detail. The priority and department pickers are list dialogs, while the reporter, picture and
 * cloud-disk pickers are other screens whose results come back through onActivityResult. Those
 * results update mCreateInfo or the attachment list, and genAttachmentLayout redraws the
 * attachment rows. Submit runs three local checks, fetches the user's departments, and then calls
 * addOrEditIssueDeclare, which uploads attachments before the create or modify request and
 * finishes with RESULT_OK on success.
 */
package com.belrebex.qoffice.biz.issue.center.declare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.MyCallback;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonDept;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicPriorityInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicAttachmentInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.utils.IssueUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.uban.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Single screen handling both modes; mType, chosen from the "type" extra, decides which branch
 * onCreate and addOrEditIssueDeclare take.
 */
public class IssueDeclareActivity extends AppBaseActivity<Presenter> {
    /**
     * Values for the "type" extra. onCreate and addOrEditIssueDeclare only test for TYPE_ADD, so
     * any other value is handled as an edit.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;
    /**
     * Request codes that onActivityResult uses to tell which picker screen returned.
     */
    public static final int REQUEST_CODE_REPORTER = 1001;
    public static final int REQUEST_CODE_SELECT_PIC = 1002;
    public static final int REQUEST_CODE_SELECT_DISK = 1003;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_urgency)
    TextView tvUrgency;
    @BindView(R.id.tv_reporter)
    TextView tvReporter;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;

    /**
     * Built on the first attachment click and reused after that, so its options never change.
     */
    private ListDialog mDialogAddAttachments;

    /**
     * Payload for both the create and modify calls; onCreate fills it, and the pickers and submit
     * update it.
     */
    private MeetingTopicCreateInfo mCreateInfo;

    /**
     * Working attachment list. In add mode, and when an edited topic has no attachments,
     * mCreateInfo holds this same list object. Otherwise this field is repointed to the topic's
     * list, so adding or removing entries here always changes what is submitted.
     */
    ArrayList<TopicAttachmentInfo> mAttachmentInfoList = new ArrayList<>();

    /**
     * Set only in edit mode. It stays null in add mode, which keeps disableEdit false.
     */
    private MeetingTopicDetail mTopicDetail;

    private String mUserId;
    long mOrgId;

    /**
     * Default mode; onCreate overwrites it from the intent.
     */
    private int mType = TYPE_ADD;

    /**
     * Add mode whose result (RESULT_OK after a save) returns to the caller.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IssueDeclareActivity.class);
        intent.putExtra("type", TYPE_ADD);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Add mode with no result expected. A non-zero issueCollectId is stored on the new topic, and
     * onCreate treats 0 as none.
     */
    public static void startActivity(Context context, long issueCollectId) {
        Intent intent = new Intent(context, IssueDeclareActivity.class);
        intent.putExtra("type", TYPE_ADD);
        intent.putExtra("issueCollectId", issueCollectId);
        context.startActivity(intent);
    }

    /**
     * Edit mode; the detail travels through IntentWrapper under "issue_detail", the key onCreate
     * reads back.
     */
    public static void startActivity(Activity activity, MeetingTopicDetail topicDetail, int requestCode) {
        Intent intent = new Intent(activity, IssueDeclareActivity.class);
        IntentWrapper.putExtra(intent, "issue_detail", topicDetail);
        intent.putExtra("type", TYPE_EDIT);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_issue_declare;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // A missing extra falls back to add mode.
        mType = getIntent().getIntExtra("type", TYPE_ADD);
        mUserId = AccountManager.getInstance().getUserId();
        mOrgId = AccountManager.getInstance().getCurrentOrgId();

        // A new payload in both modes; edit mode copies fields from the detail into it field by
        // field.
        mCreateInfo = new MeetingTopicCreateInfo();

        // By default the current user is both creator and reporter, so a submit without opening
        // the reporter picker still passes the reporter check.
        if (mType == TYPE_ADD) {
            String name = AccountManager.getInstance().getName();
            MeetingTopicCommonUser creator = new MeetingTopicCommonUser();
            creator.setName(name);
            creator.setUid(mUserId);
            mCreateInfo.setCreator(creator);
            mCreateInfo.setReporter(creator);
            tvReporter.setText(name);
            tvReporter.setText(AccountManager.getInstance().getName());

            // The 0L default stands for "not given", so no collection id is set.
            long issueCollectId = getIntent().getLongExtra("issueCollectId", 0L);
            if (issueCollectId != 0) {
                mCreateInfo.setTopicCollectId(issueCollectId);
            }
            // Share the list object so attachments picked later are part of the payload without
            // further copying.
            mCreateInfo.setAttachments(mAttachmentInfoList);
        } else {
            // The detail extra is expected here, because its getters are called directly below.
            mTopicDetail = IntentWrapper.getExtra(getIntent(), "issue_detail");
            mCreateInfo.setCreatorDept(mTopicDetail.getCreatorDept());
            mCreateInfo.setCreator(mTopicDetail.getCreator());
            mCreateInfo.setReporter(mTopicDetail.getReporter());
            mCreateInfo.setTopicPriority(mTopicDetail.getTopicPriority());
            mCreateInfo.setAttachments(mTopicDetail.getAttachments());
            mCreateInfo.setTopicTitle(mTopicDetail.getTopicTitle());

            // Either way, one list ends up shared between mCreateInfo and this screen.
            if (mCreateInfo.getAttachments() != null) {
                mAttachmentInfoList = mCreateInfo.getAttachments();
            } else {
                mCreateInfo.setAttachments(mAttachmentInfoList);
            }

            tvUrgency.setText(mTopicDetail.getTopicPriority().getName());
            tvReporter.setText(mTopicDetail.getReporter().getName());
            edtName.setText(mTopicDetail.getTopicTitle());
            // Show the topic's existing attachments as rows.
            genAttachmentLayout();

            // When locked, the title can't be focused or typed into; the urgency and reporter
            // clicks also return early.
            if (disableEdit()) {
                edtName.setFocusable(false);
                edtName.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * True only in edit mode, and only when the topic's status is 2 or 3. It then locks the title,
     * urgency and reporter.
     */
    private boolean disableEdit() {
        return mTopicDetail != null && (mTopicDetail.getTopicStatus() == 2 || mTopicDetail.getTopicStatus() == 3);
    }


    /**
     * One handler for all four bound views, dispatching on the view id.
     */
    @OnClick({R.id.rl_urgency, R.id.rl_reporter, R.id.rl_material, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Trimming makes a title made only of spaces count as empty.
                String name = edtName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(this, "议题名称不能为空");
                    return;
                }
                // Stored before the other checks, so the title is kept even if a later check stops
                // the submit.
                mCreateInfo.setTopicTitle(name);

                // A priority must have been chosen and must have a non-empty name.
                MeetingTopicPriorityInfo priorityInfo = mCreateInfo.getTopicPriority();
                if (priorityInfo == null || TextUtils.isEmpty(priorityInfo.getName())) {
                    ToastUtil.show(this, "紧急程度不能为空");
                    return;
                }

                // In add mode this passes by default, because onCreate set the current user as
                // reporter.
                MeetingTopicCommonUser reporter = mCreateInfo.getReporter();
                if (reporter == null || TextUtils.isEmpty(reporter.getName())) {
                    ToastUtil.show(this, "汇报人不能为空");
                    return;
                }
                // The creator department comes from the server: the user's departments in mOrgId
                // are fetched, and the size of the result decides the next step. The final true
                // argument to addApi is passed as is.
                showLoading();
                addApi(MeetingTopicApiWrapper.getInstance().getUserDepts(mOrgId, 1), new BaseRxPresenter.Callback<Pair<ArrayList<MeetingTopicCommonDept>, MutableString>>() {
                    @Override
                    public void processData(Pair<ArrayList<MeetingTopicCommonDept>, MutableString> pair) {
                        List<MeetingTopicCommonDept> deptList = pair.first;
                        // No departments means no request is sent; the user only sees a toast.
                        if (CollectionsUtil.isEmpty(deptList)) {
                            ToastUtil.show(IssueDeclareActivity.this, "您不是内设机构管理员，无法创建");
                            return;
                        }

                        // Exactly one department is used directly, with no dialog.
                        if (deptList.size() == 1) {
                            MeetingTopicCommonDept dept = deptList.get(0);
                            BranchVo branchVo = new BranchVo();
                            branchVo.setDepartmentId(dept.getId());
                            branchVo.setName(dept.getName());
                            branchVo.setOrgId(mOrgId);
                            addOrEditIssueDeclare(branchVo);
                            return;
                        }
                        // With several departments, the names are listed in deptList order, so the
                        // tapped position indexes straight back into deptList. For example,
                        // tapping the second row picks deptList.get(1).
                        String[] strings = new String[deptList.size()];
                        for (int i = 0; i < deptList.size(); i++) {
                            strings[i] = deptList.get(i).getName();
                        }

                        ListDialog dialog = new ListDialog(IssueDeclareActivity.this, strings);
                        dialog.setOnItemListener((parent, view, position, id) -> {
                            dialog.dismiss();
                            MeetingTopicCommonDept dept = deptList.get(position);
                            BranchVo branchVo = new BranchVo();
                            branchVo.setDepartmentId(dept.getId());
                            branchVo.setName(dept.getName());
                            branchVo.setOrgId(mOrgId);
                            addOrEditIssueDeclare(branchVo);
                        });
                        dialog.show();
                    }

                    @Override
                    public void processError(Throwable throwable) {
                        super.processError(throwable);
                    }
                }, true);

                break;
            case R.id.rl_reporter:
                if (disableEdit()) {
                    return;
                }
                // Opens the organisation person picker; the chosen user comes back under
                // REQUEST_CODE_REPORTER.
                SelectPersonActivity.startOrgActivityForResult(this, mOrgId, 1, 1, 0, 1, REQUEST_CODE_REPORTER);
                break;
            case R.id.rl_urgency:
                if (disableEdit()) {
                    return;
                }
                // The priority list is fetched again on each click, for the org that is current at
                // that moment.
                final long orgId = AccountManager.getInstance().getCurrentOrgId();
                IssueDeclareActivity activity = this;
                addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicPriorityList(orgId), p -> {
                    List<MeetingTopicPriorityInfo> list = p.first;
                    // With no priorities configured, only a toast is shown and nothing changes.
                    if (CollectionsUtil.isEmpty(list)) {
                        ToastUtil.show(activity, "请先设置议题紧急程度");
                        return;
                    }
                    // Names are in list order, so the dialog position maps directly to the list
                    // entry.
                    String[] strings = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        strings[i] = list.get(i).getName();
                    }
                    ListDialog dialog = new ListDialog(activity, strings);
                    // A selection updates both the visible label and the payload's priority.
                    dialog.setOnItemListener((parent, view1, position, id) -> {
                        dialog.dismiss();
                        MeetingTopicPriorityInfo selectedPriority = list.get(position);
                        tvUrgency.setText(selectedPriority.getName());
                        mCreateInfo.setTopicPriority(selectedPriority);
                    });
                    dialog.show();
                });
                break;
            case R.id.rl_material:
                // Attachments are capped at 9: at 9 or more, the add dialog is not opened.
                if (mAttachmentInfoList.size() >= 9) {
                    ToastUtil.show(this, R.string.meet_max_attachment);
                    return;
                }
                // Option order is fixed: position 0 is pictures and position 1 is the cloud disk,
                // matching the branch below.
                if (mDialogAddAttachments == null) {
                    List<String> list = new ArrayList<>();
                    list.add(getString(com.belrebex.hwm.R.string.mail_att_photo));
                    list.add(getString(com.belrebex.hwm.R.string.my_disk1));
                    String[] arr = list.toArray(new String[list.size()]);
                    mDialogAddAttachments = new ListDialog(this, arr, (parent, view1, position, id) -> {
                        mDialogAddAttachments.dismiss();
                        // Free slots are counted at tap time. For example, with 6 attachments the
                        // picture selector is allowed 3 more.
                        int remainNum = 9 - (CollectionsUtil.isEmpty(mAttachmentInfoList) ? 0 : mAttachmentInfoList.size());
                        if (position == 0) {
                            //add picture
                            MultiPictureSelectorActivity.startActivity(this, 0, remainNum, 5,
                                    REQUEST_CODE_SELECT_PIC);
                        } else {//add disk
                            // The cloud disk opens only once the "firstasyncsuccess" preference is
                            // true; until then a toast is shown.
                            boolean isDiskPrepared = SharePrefsManager.getInstance().getBoolean("firstasyncsuccess");
                            if (isDiskPrepared) {
                                DiskSelectDirOrFileActivity.start(this, REQUEST_CODE_SELECT_DISK);
                            } else {
                                showToast(getResources().getString(com.belrebex.hwm.R.string.disk_is_preparing));
                            }
                        }
                        mDialogAddAttachments.dismiss();
                    });

                }
                // Guards against showing the same dialog twice.
                if (!mDialogAddAttachments.isShowing()) {
                    mDialogAddAttachments.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the creator department from the chosen branch. It then uploads attachments through
     * IssueUtils.uploadAttachment and, from that call's callback, sends either create (add mode)
     * or modify (edit mode, keyed by the topic id) with mCreateInfo. On success it shows a toast,
     * sets RESULT_OK and finishes.
     */
    final void addOrEditIssueDeclare(BranchVo branchVo) {
        MeetingTopicCommonDept commonDept = new MeetingTopicCommonDept();
        commonDept.setId(branchVo.getDepartmentId());
        commonDept.setName(branchVo.getName());
        mCreateInfo.setCreatorDept(commonDept);
        if (mType == TYPE_ADD) {
            IssueDeclareActivity activity = this;
            // The create request is issued from the upload callback, so it is sent only after the
            // upload step calls back.
            IssueUtils.uploadAttachment(mCompositeSubscription, this, mAttachmentInfoList, () ->
                    addApi(MeetingTopicApiWrapper.getInstance().createMeetingTopic(mOrgId, mCreateInfo), p -> {
                        ToastUtil.show(activity, "保存成功");
                        activity.setResult(RESULT_OK);
                        activity.finish();
                    }));
        } else {
            IssueDeclareActivity activity = this;
            // Edit mode sends the same payload to modify, addressed by the original topic's id.
            IssueUtils.uploadAttachment(mCompositeSubscription, this, mAttachmentInfoList, () ->
                    addApi(MeetingTopicApiWrapper.getInstance().modMeetingTopic(mTopicDetail.getMeetingTopicId(), mCreateInfo), new MyCallback() {
                        @Override
                        public void processData(Object o) {
                            ToastUtil.show(activity, "编辑成功");
                            activity.setResult(RESULT_OK);
                            activity.finish();
                        }
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers are ignored, so earlier choices stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_REPORTER) {

                // Only the first selected user is used. An empty selection shows a toast and keeps
                // the previous reporter.
                List<UserVo> selectUsers = IntentWrapper.getExtra(data, "userList");
                if (CollectionsUtil.isEmpty(selectUsers)) {
                    ToastUtil.show(this, "汇报人不能为空");
                    return;
                }
                UserVo userVo = selectUsers.get(0);
                tvReporter.setText(userVo.getName());
                MeetingTopicCommonUser commonUser = new MeetingTopicCommonUser();
                commonUser.setUid(userVo.getUid());
                commonUser.setName(userVo.getName());
                mCreateInfo.setReporter(commonUser);
            } else if (requestCode == REQUEST_CODE_SELECT_PIC) {
                // Paths of the images picked in the selector.
                String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                if (bitmapUrls != null && bitmapUrls.length > 0) {
                    for (String url : bitmapUrls) {
                        // Duplicates are detected by file name among local-picture entries only.
                        // For example, picking "a.jpg" twice adds one entry, and a same-named file
                        // from another folder is skipped.
                        String name = FileIconHelper.getFileName(url);
                        boolean contain = false;
                        // source 1: local picture
                        for (TopicAttachmentInfo topicFile : mAttachmentInfoList) {
                            if (topicFile.getSource() == 1 && topicFile.getName().equals(name)) {
                                contain = true;
                                break;
                            }
                        }
                        if (!contain) {
                            TopicAttachmentInfo material = new TopicAttachmentInfo();
                            material.setName(name);
                            material.setFilesize(new File(url).length());
                            // The file type is the text after the last dot, so "photo.jpg" gives
                            // "jpg". With no dot, lastIndexOf returns -1 and the whole name is
                            // used.
                            material.setFiletype(name.substring(name.lastIndexOf(".") + 1));
                            material.setSource(1);
                            material.setOriginalUrl("file://" + url);
                            // New entries are inserted at the front, so the newest attachments are
                            // listed first.
                            mAttachmentInfoList.add(0, material);
                        }
                    }
                    // The rows are redrawn once, after the whole batch.
                    genAttachmentLayout();
                }
            } else if (requestCode == REQUEST_CODE_SELECT_DISK) {
                // The picker returns the disk file's details and its display name separately.
                DiskVo diskVo = (DiskVo) data.getParcelableExtra("info");
                String name = data.getStringExtra("content");
                // Without a name nothing is added.
                if (name != null) {
                    boolean contain = false;
                    // source 2: cloud disk file
                    for (TopicAttachmentInfo topicFile : mAttachmentInfoList) {
                        // Duplicates are detected by name among cloud-disk entries only.
                        if (topicFile.getSource() == 2 && topicFile.getName().equals(name)) {
                            contain = true;
                            break;
                        }
                    }
                    if (!contain) {
                        TopicAttachmentInfo material = new TopicAttachmentInfo();
                        material.setName(name);
                        material.setFilesize(diskVo.getFileSize());
                        material.setFiletype(name.substring(name.lastIndexOf(".") + 1));
                        material.setSource(2);
                        // For disk files, originalUrl holds the file's identity serialized to JSON
                        // rather than a location.
                        CloudFileNew cloudFile = new CloudFileNew();
                        cloudFile.setNid(diskVo.getFileId());
                        cloudFile.setUid(diskVo.getUserId());
                        cloudFile.setUserId(diskVo.getUserId());
                        cloudFile.setCode(diskVo.getCode());
                        cloudFile.setOrgId(diskVo.getOrgId());
                        cloudFile.setMd5(diskVo.getMd5());
                        cloudFile.setType(diskVo.getType());
                        material.setOriginalUrl(Jsons.toJson(cloudFile));
                        mAttachmentInfoList.add(0, material);
                        genAttachmentLayout();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every row from mAttachmentInfoList; an empty list just leaves the container
     * cleared.
     */
    private void genAttachmentLayout() {
        llAttachment.removeAllViews();
        if (CollectionsUtil.isEmpty(mAttachmentInfoList)) {
            return;
        }
        for (TopicAttachmentInfo attachmentVO : mAttachmentInfoList) {
            View view = generateAttachView(attachmentVO);
            llAttachment.addView(view);
        }
    }

    /**
     * Inflates one row with attachToRoot false, so the caller decides when to add it.
     */
    private View generateAttachView(TopicAttachmentInfo attachmentVO) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment, llAttachment, false);
        FileIcon fileType = view.findViewById(R.id.fileType);
        TextView tv_title = view.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView tv_size = view.findViewById(R.id.tv_size);
        View fi_delete = view.findViewById(R.id.fi_delete);

        // Local pictures show a 35dp-square thumbnail from their file Uri; other files get an icon
        // chosen from the file name.
        if (attachmentVO.getSource() == 1) {
            AppCommonUtils.setDraweeViewUri(fileType, Uri.parse(attachmentVO.getOriginalUrl()), CommonUtils.dip2px(this, 35), CommonUtils.dip2px(this, 35));
        } else {
            FileIconHelper.setFileIconRes(fileType, attachmentVO.getName(), "");
        }

        tv_title.setText(attachmentVO.getName());
        tv_size.setText(FileUtil.convertFileSize(attachmentVO.getFilesize()));
        // Delete removes the entry from the shared list, and therefore from the payload, and
        // removes only this row without a full redraw.
        fi_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mAttachmentInfoList.remove(attachmentVO);
                llAttachment.removeView(view);
            }
        });
        return view;
    }
}
