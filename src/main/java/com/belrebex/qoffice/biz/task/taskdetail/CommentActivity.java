/*
 * Lets the user write a text with image and cloud-disk attachments, either as a comment on a task
 * (type 0) or as a meeting comment or meeting minutes (types 1–3), and either create it or edit
 * existing minutes. Callers build the launch Intent with one of the getCallingIntent overloads.
 * onCreate reads type and mode and runs the matching init method, which sets ids, title and length
 * limits. A TextWatcher then tracks length and @-mentions, and onActivityResult merges picked
 * members, images and disk files into mAtList, mAttachmentVOs and the attachment list view. The
 * complete button builds a CommentVO for CommentPresenter, which calls back addComplete;
 * updateFinishButtonUI runs after every change so the button's enabled state matches the content.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.vo.AtVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 评论界面
 */

public class CommentActivity extends SwipeBackActivity implements CommentContract.View {

    /**
     * Extra keys shared by the getCallingIntent builders and the init methods that read them back;
     * a missing extra falls back to 0 or null.
     */
    private static final String INTENT_EXTRA_PARAM_TASK_ID = "taskId";
    private static final String INTENT_EXTRA_PARAM_TO_USER = "toUser";
    private static final String INTENT_EXTRA_PARAM_MEMBERS = "members";
    private static final String INTENT_EXTRA_PARAM_MEET_ID = "meetId";
    private static final String INTENT_EXTRA_PARAM_TASK_FIRST_ID = "taskFirstId";
    private static final String INTENT_EXTRA_PARAM_TYPE = "type";

    private static final String INTENT_EXTRA_PARAM_MODE = "mode";
    private static final String INTENT_EXTRA_PARAM_CONTENT_TEXT = "contentText";
    private static final String INTENT_EXTRA_PARAM_ATTACHMENT = "attachment";

    private TaskUserVO mToUser;
    private ArrayList<TaskUserVO> mMembers;
    private long mTaskId;
    private long mMeetId;
    private long mTaskFirstId;
    /**
     * Selects the init path and later behaviour: 0 is a task comment with @-mentions, 1 and 3 use
     * the meeting-comment setup, and 2 is meeting minutes with discard prompts.
     */
    private int type;

    /**
     * The picture picker result uses the literal request code 10001 instead of a constant.
     */
    private static final int REQUEST_SELECT_AT_MEMBERS = 100;
    private static final int REQUEST_SELECT_DISK = 101;

    /**
     * Only type 2 has an edit path; edit mode with any other type runs no init method.
     */
    private static final int MODE_CREATE = 0;//添加
    private static final int MODE_EDIT = 1;  //编辑

    /**
     * Mentions inserted into the text, each with the offset of its "@" and of its trailing space;
     * the watcher drops entries whose name no longer appears.
     */
    private ArrayList<AtVo> mAtList = new ArrayList<>();

    /**
     * Current attachments, newest first, kept in the same order as the views in mLlAttachment.
     */
    private ArrayList<AttachmentVO> mAttachmentVOs = new ArrayList<>();
    /**
     * Snapshot of the attachments passed in for editing; compared with mAttachmentVOs to detect
     * changes.
     */
    private ArrayList<AttachmentVO> mOldAttachmentVOs = new ArrayList<>();

    @BindView(R.id.rl_count_hint)
    View mRlCountHint;
    @BindView(R.id.text_count)
    TextView mTextCount;
    @BindView(R.id.ll_attachment)
    LinearLayout mLlAttachment;
    @BindView(R.id.divider_attach)
    View mDividerAttach;

    private int mode = MODE_CREATE;
    /**
     * Text passed in for editing; stays null in create mode, so the unchanged-text check can only
     * match in edit mode.
     */
    private String mOldText;

    @BindView(R.id.btn_complete)
    TextView btnComplete;
    @BindView(R.id.contentEdit)
    EditText mEdtContent;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;


    private static final int CONTENT_MAX_LIMIT = 1000; //评论最大字数
    /**
     * The remaining-character hint appears 10 characters before the limit, at 990 for comments and
     * at 490 for meeting texts.
     */
    private static final int CONTENT_WARN_LENGTH = CONTENT_MAX_LIMIT - 10;

    private static final int CONTENT_MAX_LIMIT_FOR_MEETREMIND = 500; //纪要最大字数
    private static final int CONTENT_WARN_LENGTH_FOR_MEETREMIND = CONTENT_MAX_LIMIT_FOR_MEETREMIND - 10;

    /**
     * Switched to the 500-character limits by each meeting init method; task comments keep 1000.
     */
    private int mContentMaxLimit = CONTENT_MAX_LIMIT;
    private int mContentWarnLength = CONTENT_WARN_LENGTH;


    private CommentPresenter mPresenter;

    /**
     * Task comment with no reply target, so mToUser ends up null and the comment is sent without a
     * toUser.
     */
    public static Intent getCallingIntent(Context context, long taskId, long taskFirstId, ArrayList<TaskUserVO> members) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_TASK_ID, taskId);
        intent.putExtra(INTENT_EXTRA_PARAM_MEMBERS, members);
        intent.putExtra(INTENT_EXTRA_PARAM_TASK_FIRST_ID, taskFirstId);
        intent.putExtra(INTENT_EXTRA_PARAM_TYPE, 0);

        return intent;
    }

    /**
     * Task comment replying to toUser; members must be non-null because initCreateTask removes the
     * current user from it.
     */
    public static Intent getCallingIntent(Context context, long taskId, long taskFirstId, TaskUserVO toUser, ArrayList<TaskUserVO> members) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_TASK_ID, taskId);
        intent.putExtra(INTENT_EXTRA_PARAM_TO_USER, toUser);
        intent.putExtra(INTENT_EXTRA_PARAM_MEMBERS, members);
        intent.putExtra(INTENT_EXTRA_PARAM_TASK_FIRST_ID, taskFirstId);
        intent.putExtra(INTENT_EXTRA_PARAM_TYPE, 0);

        return intent;
    }

    /**
     * Meeting comment or minutes in create mode; no mode extra is written, so onCreate reads 0
     * (MODE_CREATE).
     */
    public static Intent getCallingIntent(Context context, long meetId, int type) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_MEET_ID, meetId);
        intent.putExtra(INTENT_EXTRA_PARAM_TYPE, type);

        return intent;
    }

    /**
     * Edit mode for existing minutes; onCreate only honours it when type is 2. The attachments
     * list is passed as a Serializable extra.
     */
    public static Intent getCallingIntent(Context context, long meetId, int type, String contentText, ArrayList<AttachmentVO> attachments) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_MEET_ID, meetId);
        intent.putExtra(INTENT_EXTRA_PARAM_TYPE, type);
        intent.putExtra(INTENT_EXTRA_PARAM_MODE, MODE_EDIT);
        intent.putExtra(INTENT_EXTRA_PARAM_CONTENT_TEXT, contentText);
        intent.putExtra(INTENT_EXTRA_PARAM_ATTACHMENT, attachments);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        mPresenter = new CommentPresenter(this);
        mPresenter.attachView(this);
        // Missing extras default to 0, which means a task comment in create mode.
        type = getIntent().getIntExtra(INTENT_EXTRA_PARAM_TYPE, 0);
        mode = getIntent().getIntExtra(INTENT_EXTRA_PARAM_MODE, 0);

        switch (mode) {
            case MODE_CREATE:
                if (type == 0) {
                    initCreateTask();
                } else if (type == 1) {
                    //创建会议评论
                    initCreateMeetComment();
                } else if (type == 2) {
                    //创建会议纪要
                    initCreateMeetMinutes();
                } else if (type == 3) {
                    initCreateMeetComment();
                }

                break;
            case MODE_EDIT:
                //纪要编辑
                if (type == 2) {
                    initEditMeetMinutes();
                }
                break;
        }

        // The listener is attached after the init methods, so the setText in initEditMeetMinutes
        // does not fire it; the explicit updateFinishButtonUI call below sets the button state for
        // that pre-filled text.
        initListener();
        // The cloud-disk button and its divider are hidden when the app center lacks app "1" or in
        // personal mode, so only images can be attached then.
        if (!ServiceManager.getInstance().getAppCenterManager().haveApp("1") || OpenHelper.getInstance().isPersonal()) {
            findViewById(R.id.btn_disk).setVisibility(View.GONE);
            findViewById(R.id.btn_disk_devide).setVisibility(View.GONE);
        }
        updateFinishButtonUI();
    }

    /**
     * Fills the editor and both attachment lists from the Intent so later checks can tell whether
     * anything changed.
     */
    private void initEditMeetMinutes() {
        mContentMaxLimit = CONTENT_MAX_LIMIT_FOR_MEETREMIND;
        mContentWarnLength = CONTENT_WARN_LENGTH_FOR_MEETREMIND;
        mMeetId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_MEET_ID, 0);
        String contentText = getIntent().getStringExtra(INTENT_EXTRA_PARAM_CONTENT_TEXT);
        List<AttachmentVO> attachmentVOS = (List<AttachmentVO>) getIntent().getSerializableExtra(INTENT_EXTRA_PARAM_ATTACHMENT);
        mOldText = contentText;

        if (!CollectionsUtil.isEmpty(attachmentVOS)) {
            mAttachmentVOs.addAll(attachmentVOS);
            mOldAttachmentVOs.addAll(attachmentVOS);
        }
        //编辑纪要
        title.setText(R.string.task_meet_minutes_edit);
        mEdtContent.setText(contentText);
        mEdtContent.setSelection(mEdtContent.getText().length());
        mEdtContent.setHint(null);

        // generateAttachmentView inserts each view at index 0, so walking the list backwards keeps
        // view order equal to list order: [A, B, C] adds C, then B before it, then A before that.
        for (int i = mAttachmentVOs.size() - 1; i >= 0; i--) {
            generateAttachmentView(mAttachmentVOs.get(i));
        }
    }

    private void initCreateMeetMinutes() {
        mContentMaxLimit = CONTENT_MAX_LIMIT_FOR_MEETREMIND;
        mContentWarnLength = CONTENT_WARN_LENGTH_FOR_MEETREMIND;
        mMeetId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_MEET_ID, 0);
        title.setText(R.string.task_meet_minutes);
        mEdtContent.setHint(null);
    }

    /**
     * Reads task ids and members, then removes the current user so they cannot @ themselves; the
     * match goes through TaskUserVO equality on an object that carries only the uid.
     */
    private void initCreateTask() {
        mTaskId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_TASK_ID, 0);
        mToUser = (TaskUserVO) getIntent().getSerializableExtra(INTENT_EXTRA_PARAM_TO_USER);
        mMembers = (ArrayList<TaskUserVO>) getIntent().getSerializableExtra(INTENT_EXTRA_PARAM_MEMBERS);

        String uid = AccountManager.getInstance().getUserId();
        TaskUserVO self = new TaskUserVO();
        self.setUid(uid);
        mMembers.remove(self);

        mTaskFirstId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_TASK_FIRST_ID, 0);
    }

    /**
     * Used for types 1 and 3; these get no @-mentions because the watcher returns early for them.
     */
    private void initCreateMeetComment() {
        mMeetId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_MEET_ID, 0);
        title.setText(R.string.add_meet_attachment);
        mEdtContent.setHint(null);
        mContentMaxLimit = CONTENT_MAX_LIMIT_FOR_MEETREMIND;
        mContentWarnLength = CONTENT_WARN_LENGTH_FOR_MEETREMIND;
    }

    private void initListener() {
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mentions only apply to task comments; for meeting types mMembers is never set.
                if (type == 1 || type == 2 || type == 3) {
                    return;
                }
                String content = s.toString();
                // Opens the member picker when the change inserted text (before == 0) and the
                // whole text now ends with "@"; typing "hi @" triggers it, while deleting back to
                // an "@" does not.
                if (content.endsWith("@") && before == 0 && mMembers.size() > 0) {
                    DataClick.onEvent(EventConstant.task_taskdetail_comment_input_at_click);
                    CommentAtActivity.startActivity(CommentActivity.this, mMembers, REQUEST_SELECT_AT_MEMBERS);
                }
                List<AtVo> deletes = null;
                // Iterates over a copy because the setText below re-enters this watcher, which can
                // change mAtList during the loop.
                for (AtVo at : new ArrayList<>(mAtList)) {
                    int start1 = at.startIndex;
                    int end = at.endIndex;
                    // A one-character delete right at a token's recorded endIndex, while the
                    // mention text still sits at startIndex, removes the whole mention text from
                    // startIndex, not only the space.
                    if (before == 1 && start == end && content.startsWith(at.name.substring(0, at.name.length() - 1), start1)) {
                        // Rebuilds the text without the mention. For "hi @Bob " (start 3, end 7),
                        // deleting the space leaves "hi @Bob"; prefix "hi " plus suffix "" gives
                        // "hi ", and the cursor moves to the end.
                        String oldContent = mEdtContent.getText().toString();
                        String prefix = oldContent.substring(0, start1);
                        String suffix = oldContent.substring(end, oldContent.length());
                        String buffer = prefix + suffix;
                        mEdtContent.setText(buffer);
                        mEdtContent.setSelection(buffer.length());
                    }
                    // A mention counts as gone once its full "@name " text is missing, which also
                    // covers edits inside the name; deletions are collected and removed after the
                    // loop.
                    if (!content.contains(at.name)) {
                        if (deletes == null) {
                            deletes = new ArrayList<>();
                        }
                        deletes.add(at);
                    }
                }
                if (deletes != null) {
                    mAtList.removeAll(deletes);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With limit 500 and warning at 490, length 495 shows "5" and length 503 shows
                // "-3".
                if (s.length() >= mContentWarnLength) {
                    mRlCountHint.setVisibility(View.VISIBLE);
                    if (s.length() > mContentMaxLimit) {
                        mTextCount.setText("-" + (s.length() - mContentMaxLimit));
                    } else {
                        mTextCount.setText(mContentMaxLimit - s.length() + "");
                    }
                } else {
                    mRlCountHint.setVisibility(View.GONE);
                }
                updateFinishButtonUI();
            }
        });
    }


    @Override
    public void onBackPressed() {
        CommonUtils.hideSoftKeyBoard(this, mEdtContent);
        // Only minutes (type 2) ask before discarding; other types close at once.
        if (type == 2) {
            // Nothing entered means nothing to lose, so it closes without a prompt.
            if (TextUtils.isEmpty(mEdtContent.getText().toString().trim()) && CollectionsUtil.isEmpty(mAttachmentVOs)) {
                finish();
            } else {
                if (mode == MODE_CREATE) {
                    ShowDialogUtil.showDialog(this, getString(R.string.meet_minutes_add_confirm), () -> finish());
                } else {
                    //看有无修改
                    if (CollectionsUtil.equals(mAttachmentVOs, mOldAttachmentVOs, (o, o2) -> {
                        if (TextUtils.isEmpty(o.getOriginalUrl()) || TextUtils.isEmpty(o2.getOriginalUrl())) {
                            if (TextUtils.isEmpty(o.getOriginalUrl()) && TextUtils.isEmpty(o2.getOriginalUrl())) {
                                return 0;
                            } else {
                                return 1;
                            }
                        } else {
                            if (!o.getOriginalUrl().equals(o2.getOriginalUrl())) {
                                return 1;
                            }
                        }
                        return 0;
                    }) && mEdtContent.getText().toString().equals(mOldText)) {
                        finish();
                    } else {
                        ShowDialogUtil.showDialog(this, getString(R.string.meet_minutes_edit_confirm), () -> finish());
                    }
                }
            }
        } else {
            finish();
        }
    }

    @Override
    @OnClick({com.belrebex.hwm.R.id.back, R.id.btn_picture, R.id.btn_disk, R.id.btn_complete})
    public void onClick(View view) {
        // Every button hides the keyboard, so the toggle flag is reset to keep handleKeyboard in
        // step.
        isShowKeyBoard = false;
        CommonUtils.hideSoftKeyBoard(this, mEdtContent);
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.back:
                onBackPressed();
                break;
            case R.id.btn_complete:
                DataClick.onEvent(EventConstant.task_taskdetail_comment_finish_click);
                addComment();
                break;
            case R.id.btn_disk:
                DataClick.onEvent(EventConstant.task_taskdetail_comment_ucloud_click);
                // Disk files are source 2 and limited to 5 per comment.
                int count1 = getAttachmentSize(2);
                if (5 - count1 > 0) {
                    // The disk picker only opens once the "firstasyncsuccess" preference is true;
                    // until then a toast reports that the disk is still preparing.
                    if (SharePrefsManager.getInstance().getBoolean("firstasyncsuccess")) {
                        DiskSelectDirOrFileActivity.start(CommentActivity.this, REQUEST_SELECT_DISK);
                    } else {
                        showToast(getResources().getString(com.belrebex.hwm.R.string.disk_is_preparing));
                    }
                } else {
                    ToastUtil.show(this, R.string.attachment_yc_invalid_count);
                }
                break;
            case R.id.btn_picture:
                DataClick.onEvent(EventConstant.task_taskdetail_comment_photo_click);
                // Images are source 1 and limited to 9; with 3 attached, 6 is passed to the picker
                // as the remaining count.
                int count = getAttachmentSize(1);
                if (9 - count > 0) {
                    //多图片
                    MultiPictureSelectorActivity.startActivity(this, 0, 9 - count, 5, 10001);
                } else {
                    ToastUtil.show(this, R.string.attachment_pic_invalid_count);
                }
                break;
        }

    }
    /**
     * Keyboard toggle state used by handleKeyboard; it is flipped here and reset in onClick.
     */
    private boolean isShowKeyBoard = false;

    @OnClick(R.id.divider_input_tool)
    public void handleKeyboard() {
        DataClick.onEvent(EventConstant.task_taskdetail_comment_input_click);
        if (!isShowKeyBoard) {
            isShowKeyBoard = true;
            CommonUtils.showSoftKeyBoard(this, mEdtContent);
        } else {
            isShowKeyBoard = false;
            CommonUtils.hideSoftKeyBoard(this, mEdtContent);
        }
    }

    /**
     * Counts attachments whose source equals the given value (1 image, 2 disk file) for the
     * per-kind limits.
     */
    private int getAttachmentSize(int sourece) {
        int count = 0;
        for (AttachmentVO attachmentVO : mAttachmentVOs) {
            if (attachmentVO.getSource() == sourece) {
                count++;
            }
        }
        return count;
    }

    /**
     * The button is grey and unclickable when the text is over the limit, when the text is blank
     * with no attachments, or in edit mode when text and attachments are unchanged; otherwise it
     * is enabled. The comparator repeats the one in onBackPressed.
     */
    private void updateFinishButtonUI() {
        if (mEdtContent.getText().length() > mContentMaxLimit) {
            btnComplete.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray2));
            btnComplete.setClickable(false);
        } else if (mEdtContent.getText().toString().trim().length() == 0 && mAttachmentVOs.size() == 0) {
            btnComplete.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray2));
            btnComplete.setClickable(false);
        } else if (mode == MODE_EDIT && CollectionsUtil.equals(mAttachmentVOs, mOldAttachmentVOs, (o, o2) -> {
            if (TextUtils.isEmpty(o.getOriginalUrl()) || TextUtils.isEmpty(o2.getOriginalUrl())) {
                if (TextUtils.isEmpty(o.getOriginalUrl()) && TextUtils.isEmpty(o2.getOriginalUrl())) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                if (!o.getOriginalUrl().equals(o2.getOriginalUrl())) {
                    return 1;
                }
            }
            return 0;
        }) && mEdtContent.getText().toString().equals(mOldText)) {
            btnComplete.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray2));
            btnComplete.setClickable(false);
        } else {
            btnComplete.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.title_text_color_select));
            btnComplete.setClickable(true);
        }
    }

    /**
     * Repeats the button's checks because the limit or emptiness may have changed. It then builds
     * the CommentVO, stamps it with the current user and the local time, and hands it to the
     * presenter with the type.
     */
    private void addComment() {
        if (mEdtContent.getText().length() > mContentMaxLimit) {
            if (type == 2) {
                showToast(getString(R.string.add_attachment_txt_too_much));
            } else {
                showToast(getString(R.string.error_comment_content_exceed));
            }
            return;
        }
        String content = mEdtContent.getText().toString();
        // Whitespace-only text is rejected only when there are no attachments; with attachments,
        // the untrimmed content is sent as is.
        if (content.trim().length() == 0 && mAttachmentVOs.size() == 0) {
            if (type == 0) {
                showToast(R.string.comment_content_not_null);
            } else if (type == 1 || type == 3) {
                showToast(R.string.comment_content_not_null);
            } else if (type == 2) {
                showToast(R.string.comment_minutes_not_null);
            }

            return;
        }

        CommentVO vo = new CommentVO();
        vo.setContent(content);
        TaskUserVO fromUser = new TaskUserVO();
        fromUser.setUid(AccountManager.getInstance().getUserId());
        fromUser.setName(AccountManager.getInstance().getName());
        vo.setFromUser(fromUser);
        vo.setCreateTime(System.currentTimeMillis());
        vo.setFiles(mAttachmentVOs);
        if (type == 0) {
            vo.setToUser(mToUser);
            vo.setTaskId(mTaskId);

            ArrayList<TaskUserVO> users = new ArrayList<>();
            for (AtVo at : mAtList) {
                TaskUserVO member = new TaskUserVO();
                String name = at.name;
                // Mention names are stored as "@Name ", so dropping the first and last character
                // gives the bare name: "@Bob " becomes "Bob".
                if (name.length() >= 2) {
                    name = at.name.substring(1, at.name.length() - 1);
                }
                member.setName(name);
                member.setUid(at.uid);
                users.add(member);
            }
            vo.setAtMembers(users);
        } else {
            // Meeting texts reuse the taskId field to carry the meeting id, and mTaskFirstId stays
            // 0 for them.
            vo.setTaskId(mMeetId);
        }

        mPresenter.addComment(vo, mTaskFirstId, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                    if (bitmapUrls != null && bitmapUrls.length > 0) {
                        handlerImage(bitmapUrls);
                    }
                    updateFinishButtonUI();
                    break;
                case REQUEST_SELECT_AT_MEMBERS:
                    String tempContent = mEdtContent.getText().toString();
                    ArrayList<TaskUserVO> atList = (ArrayList<TaskUserVO>) data.getSerializableExtra("data");
                    // Drops the trailing "@" typed to open the picker; picked mentions are
                    // appended at the end of the text.
                    StringBuilder sb = new StringBuilder(tempContent.substring(0, tempContent.length() - 1));
                    ArrayList<AtVo> atVos = new ArrayList<>();
                    for (TaskUserVO vo : atList) {
                        AtVo atVo = new AtVo();
                        atVo.uid = vo.getUid();
                        atVo.name = "@" + vo.getName() + " ";
                        // Users already mentioned, matched by uid, are skipped so a name is not
                        // inserted twice.
                        boolean have = false;
                        for (AtVo o : mAtList) {
                            if (o.uid.equals(atVo.uid)) {
                                have = true;
                            }
                        }
                        if (!have) {
                            atVos.add(atVo);
                        }
                    }
                    for (AtVo atVo : atVos) {
                        // startIndex is the offset of "@" and endIndex the offset of the trailing
                        // space: appending "@Bob " to "hi " gives 3 and 7, the values the
                        // watcher's deletion check relies on.
                        atVo.startIndex = sb.length();
                        sb.append(atVo.name);
                        atVo.endIndex = sb.length() - 1;
                    }
                    mAtList.addAll(atVos);
                    // This setText fires the watcher, but the text now ends with a space, so the
                    // picker does not reopen, and the new mentions are present, so they are kept.
                    mEdtContent.setText(sb.toString());
                    mEdtContent.setSelection(sb.length());
                    updateFinishButtonUI();
                    break;
                case REQUEST_SELECT_DISK:
                    handlerPath((DiskVo) data.getParcelableExtra("info"), data.getStringExtra("content"));
                    updateFinishButtonUI();
                    break;
            }
        }
    }

    /**
     * Adds a disk file unless a disk attachment with the same name exists. The file type is the
     * text after the last "." (the whole name if there is none), and the CloudFileNew details are
     * stored as JSON in originalUrl, which the edit comparison reads.
     */
    private void handlerPath(DiskVo diskVo, String attcahName) {

        boolean hasImageFile = false;
        for (AttachmentVO attachment : mAttachmentVOs) {
            if (attachment.getSource() == 2 && attachment.getName().equals(attcahName)) {
                hasImageFile = true;
                break;
            }
        }
        if (!hasImageFile) {
            AttachmentVO attachment = new AttachmentVO();
            attachment.setName(attcahName);
            attachment.setFileSize(diskVo.getFileSize());
            attachment.setFileType(attcahName.substring(attcahName.lastIndexOf(".") + 1));
            attachment.setSource(2);

            CloudFileNew cloudFile = new CloudFileNew();
            cloudFile.setNid(diskVo.getFileId());
            cloudFile.setUid(diskVo.getUserId());
            cloudFile.setUserId(diskVo.getUserId());
            cloudFile.setCode(diskVo.getCode());
            cloudFile.setOrgId(diskVo.getOrgId());

            cloudFile.setMd5(diskVo.getMd5());
            cloudFile.setType(diskVo.getType());
            attachment.setOriginalUrl(Jsons.toJson(cloudFile));
            mAttachmentVOs.add(0, attachment);
            generateAttachmentView(attachment);
        }
    }

    /**
     * Adds each picked image unless an image with the same file name is already attached; two
     * different paths with the same name keep only the first.
     */
    private void handlerImage(String[] bitmapUrls) {
        for (String imageUrl : bitmapUrls) {
            String attcahName = FileIconHelper.getFileName(imageUrl);
            boolean hasImageFile = false;
            for (AttachmentVO attachment : mAttachmentVOs) {
                if (attachment.getSource() == 1 && attachment.getName().equals(attcahName)) {
                    hasImageFile = true;
                    break;
                }
            }
            if (!hasImageFile) {
                AttachmentVO image = new AttachmentVO();
                image.setName(attcahName);
                // File.length returns 0 for a path that does not exist, so a missing file shows a
                // zero size.
                image.setFileSize(new File(imageUrl).length());
                image.setFileType(attcahName.substring(attcahName.lastIndexOf(".") + 1));
                image.setSource(1);
                image.setLocalPath(imageUrl);
                // Inserted at the front to match generateAttachmentView, which puts the view at
                // index 0.
                mAttachmentVOs.add(0, image);
                generateAttachmentView(image);
            }
        }
    }

    /**
     * Builds one attachment row at the top of the list. Images show a 35dp thumbnail from the
     * local path; other files get an icon chosen by name. The delete button removes both the view
     * and the model entry, and callers add the model to mAttachmentVOs first so the divider check
     * below sees it.
     */
    private void generateAttachmentView(AttachmentVO attachment) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_comment_attachment, mLlAttachment, false);
        FileIcon ivFileType = view.findViewById(R.id.fileType);
        TextView tvTitle = view.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView tvSize = view.findViewById(R.id.tv_size);
        View ivDelete = view.findViewById(R.id.fi_delete);
        if (attachment.getSource() == 1) {
            AppCommonUtils.setDraweeViewUri(ivFileType, Uri.parse("file://" + attachment.getLocalPath()), CommonUtils.dip2px(this, 35), CommonUtils.dip2px(this, 35));
        } else {
            FileIconHelper.setFileIconRes(ivFileType, attachment.getName(), "");
        }
        tvTitle.setText(attachment.getName());
        tvSize.setText(FileUtil.convertFileSize(attachment.getFileSize()));
        mLlAttachment.addView(view, 0);
        ivDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.task_taskdetail_comment_attachment_delete_click);
                mLlAttachment.removeView(view);
                mAttachmentVOs.remove(attachment);
                // The divider only separates a non-empty attachment list from the rest, so it is
                // hidden when the last attachment goes.
                if (mAttachmentVOs.size() == 0) {
                    mDividerAttach.setVisibility(View.GONE);
                }
                updateFinishButtonUI();
            }
        });
        if (mAttachmentVOs.size() > 0) {
            mDividerAttach.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    /**
     * Errors are not shown to the user here.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showToast(int s) {
        ToastUtil.show(this, s);
    }

    /**
     * Only minutes show a success toast; RESULT_OK lets the caller know a comment was saved.
     */
    @Override
    public void addComplete() {
        if (type == 2 && mode == MODE_EDIT) {
            showToast("编辑成功");
        } else if (type == 2 && mode == MODE_CREATE) {
            showToast("添加成功");
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Hides the dialog and detaches the view so a late presenter callback does not reach a
     * destroyed Activity.
     */
    @Override
    protected void onDestroy() {
        hideProgressDialog();
        mPresenter.detachView();
        super.onDestroy();
    }
}
