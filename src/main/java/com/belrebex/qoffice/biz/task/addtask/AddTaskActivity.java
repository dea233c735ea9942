/*
 * Collects the content, deadline, star, reminder, head, attenders and notifiers of a new task or
 * sub-task, then hands an assembled TaskVO to AddTaskPresenter. The activity is the view side of
 * AddTaskContract: the presenter calls back into setHead, showParentTask, loading and result
 * methods, while the form state lives in this activity's fields. Person and reminder pickers are
 * started with request codes, and onActivityResult rebuilds the head, attender and notifier lists,
 * leaving the head out of the other two lists where it filters. On success the screen either opens
 * the task list or returns the created task to its caller, then closes.
 */
package com.belrebex.qoffice.biz.task.addtask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.ITimePicker;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.Navigator;
import com.belrebex.qoffice.biz.task.data.mapper.TaskMapper;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.utils.TaskUtil;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddTaskActivity extends SwipeBackActivity implements AddTaskContract.View {
    public static final String INTENT_EXTRA_PARAM_FROM = "fromPage";
    public static final String INTENT_EXTRA_PARAM_FROM_INDEX = "index";
    public static final String INTENT_EXTRA_PARAM_TASK_VO = "taskVo";
    /**
     * Private key, so only getCallingIntent sets it; its presence alone switches the screen into
     * sub-task mode in onCreate.
     */
    private static final String INTENT_EXTRA_PARAM_TASK_ID = "taskId";
    /**
     * The three selection request codes, plus the literal reminder code, are the only cases
     * onActivityResult acts on; any other result is ignored.
     */
    private static final int REQUEST_CODE_SELECT_HEAD = 1001;
    private static final int REQUEST_CODE_SELECT_ATTENDERS = 1002;
    private static final int REQUEST_CODE_SELECT_NOTIFIER = 1003;
    /**
     * Character limit checked against the untrimmed text: the counter turns red above it and
     * onFinishClick refuses to submit.
     */
    private static final int CONTENT_MAX_LIMIT = 1000;
    /**
     * Milliseconds that must pass between two accepted finish taps; see the debounce in
     * onFinishClick.
     */
    private static final int INTERVAL_TIME = 500;
    private static final int REMIND_TYPE_NONE = 0;

    @BindView(com.belrebex.uban.R.id.edit_task)
    EditText mEditTask;
    @BindView(com.belrebex.uban.R.id.text_count)
    TextView mTextCount;
    @BindView(com.belrebex.uban.R.id.icon_arrow_layout)
    View mNoneDeadline;
    @BindView(com.belrebex.uban.R.id.icon_arrow_deadline)
    View mArrowDeadline;
    @BindView(com.belrebex.uban.R.id.tv_deadline)
    TextView mTvDeadline;
    @BindView(com.belrebex.uban.R.id.img_head_user)
    AvatarImageView mImgHeadUser;
    @BindView(com.belrebex.uban.R.id.img_attender1)
    AvatarImageView mImgAttender1;
    @BindView(com.belrebex.uban.R.id.img_attender2)
    AvatarImageView mImgAttender2;
    @BindView(com.belrebex.uban.R.id.img_attender3)
    AvatarImageView mImgAttender3;
    @BindView(com.belrebex.uban.R.id.tv_ellipsis)
    TextView mTvEllipsis;
    @BindView(com.belrebex.uban.R.id.tv_attender_count)
    TextView mTvAttenderCount;

    @BindView(com.belrebex.uban.R.id.smv_notifier)
    SelectMemberView mSmvNotifier;

    @BindView(com.belrebex.uban.R.id.tv_remind_time)
    TextView mTvRemindTime;
    @BindView(com.belrebex.uban.R.id.icon_star)
    FontIcon mIconStar;
    @BindView(com.belrebex.uban.R.id.tv_parent_task)
    TextView mTvParentTask;
    @BindView(com.belrebex.uban.R.id.rl_remind_time)
    RelativeLayout mRlRemindTime;
    @BindView(R.id.title)
    TextView tittleTV;
    AddTaskPresenter mPresenter;

    /**
     * Charger of the task; onFinishClick dereferences it for the filter type, so it must be set
     * before submission.
     */
    private TaskUserVO mHeadUser;
    private TaskUserVO mCreateUser;
    /**
     * Kept without the head's uid by setHead and setMembers; sent as the task members.
     */
    private List<TaskUserVO> mAttenders = new ArrayList<>();
    private List<TaskUserVO> mNotifiers = new ArrayList<>();

    /**
     * Zero means a top-level task; otherwise the id of the task this one is created under.
     */
    private long mParentId;
    /**
     * Root id of the task tree, filled only by showParentTask; stays 0 for a top-level task.
     */
    private long mFirstId;
    /**
     * Deadline in epoch milliseconds; 0 means no deadline and skips the past-deadline check.
     */
    private long mDeadline;
    /**
     * Star flag toggled between 0 and 1 by onClickStar.
     */
    private int mLevel;
    private int mRemindType;
    private String mRemindTime;
    /**
     * Time of the last accepted finish tap; 0 lets the next tap through unconditionally.
     */
    private long mLastClickTime;
    /**
     * Tracks whether the editor tap should show or hide the keyboard; every path that hides the
     * keyboard resets it, so the next tap shows it again.
     */
    private boolean isShowKeyBoard = false;
    /**
     * -1 means no reminder; setRemindTime and processTime read it this way.
     */
    private int mRemindFrequency = -1;
    private String fromPage;

    private TimePickerDialog mTimeDialog;

    /**
     * A null id yields a plain new-task screen; a non-null id opens the form as a sub-task of that
     * task.
     */
    public static Intent getCallingIntent(Context context, Long id){
        Intent intent = new Intent(context, AddTaskActivity.class);
        if (id != null) {
            intent.putExtra(INTENT_EXTRA_PARAM_TASK_ID, id);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_add_task);
        // Views must be bound before the title and text watcher are touched below.
        ButterKnife.bind(this);
        if (getIntent().hasExtra(INTENT_EXTRA_PARAM_FROM)) {
            fromPage = getIntent().getStringExtra(INTENT_EXTRA_PARAM_FROM);
        }
        if (getIntent().hasExtra(INTENT_EXTRA_PARAM_TASK_ID)) {
            // Read before mPresenter.setTaskId so the presenter receives the parent id; without
            // the extra it stays 0.
            mParentId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_TASK_ID, 0L);
            tittleTV.setText(getString(com.belrebex.uban.R.string.title_add_sub_task));
        } else {
            tittleTV.setText(getString(com.belrebex.uban.R.string.title_add_task));
        }

        mPresenter = new AddTaskPresenter(this);

        mEditTask.addTextChangedListener(mTextWatcher);
        // Order matters: the presenter learns the parent id and the creator is made the default
        // head before start() runs.
        mPresenter.setTaskId(mParentId);
        mCreateUser = mPresenter.getCreateUser();
        mPresenter.setHead(mCreateUser);
        mPresenter.start();
        // Creates the date picker once here; later calls from onSelectDeadline reuse it.
        initTimePicker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the debounce so the first tap after returning to the screen is never swallowed.
        mLastClickTime = 0;
    }

    @OnClick(R.id.tv_add_task)
    public void onFinishClick() {
        DataClick.onEvent(EventConstant.task_addtask_finish_click);
        // Whitespace-only text counts as empty because of trim(); the saved content is trimmed the
        // same way.
        if (mEditTask.getText().toString().trim().length() == 0) {
            showToast(getString(com.belrebex.uban.R.string.error_task_content_empty));
            return;
        }

        if (mEditTask.getText().length() > CONTENT_MAX_LIMIT) {
            showToast(getString(com.belrebex.uban.R.string.error_task_content_exceed));
            return;
        }

        // A deadline earlier than now is refused, but no deadline at all (0) passes.
        if (mDeadline != 0 && mDeadline < System.currentTimeMillis()) {
            showToast(getString(com.belrebex.uban.R.string.error_task_deadline));
            return;
        }

        // Debounce placed after the validation toasts: a tap at 10000 ms is accepted, one at 10300
        // ms (gap 300, not above 500) returns silently, and one at 10600 ms (gap 600) is accepted
        // again.
        long curTime = System.currentTimeMillis();
        if (mLastClickTime == 0 || curTime - mLastClickTime > INTERVAL_TIME) {
            mLastClickTime = curTime;
        } else {
            return;
        }

        // A reminder type without a reminder time is refused; this check runs after the debounce,
        // so a refused tap still records mLastClickTime.
        if (mRemindType != REMIND_TYPE_NONE && TextUtils.isEmpty(mRemindTime)) {
            showToast(getString(com.belrebex.uban.R.string.error_task_remind_time));
            return;
        }
        TaskVO taskVO = new TaskVO();
        taskVO.setParentId(mParentId);
        taskVO.setFirstId(mFirstId);
        taskVO.setContent(mEditTask.getText().toString().trim());
        taskVO.setDeadline(mDeadline);
        taskVO.setLevel(mLevel);
        taskVO.setCreator(mCreateUser);
        taskVO.setCharger(mHeadUser);
        taskVO.setMembers(mAttenders);
        taskVO.setNotifiers(mNotifiers);
        taskVO.setRemindType(mRemindType);
        taskVO.setRemindFrequency(mRemindFrequency);
        taskVO.setRemindTime(mRemindTime);
        taskVO.setCreateTime(System.currentTimeMillis());
        // Modify time is copied from the create time so both carry the same instant.
        taskVO.setModifyTime(taskVO.getCreateTime());
        // the current user being among the notifiers takes precedence over the creator/charger filter
        if (!CollectionsUtil.isEmpty(taskVO.getNotifiers())
                && taskVO.getNotifiers().contains(new TaskUserVO(AccountManager.getInstance().getUserId()))) {
            taskVO.setFilterType(103);
        } else {
            // Uses the creator and charger uids, so both users must be non-null at this point.
            taskVO.setFilterType(TaskUtil.getFilterType(taskVO.getCreator().getUid(), taskVO.getCharger().getUid()));
        }


        mPresenter.createTask(taskVO);
        // The sub-task event is logged only after the create request is handed to the presenter,
        // and only for sub-tasks.
        if (mParentId != 0) {
            DataClick.onEvent(EventConstant.task_addtask_sontask_finish_click);
        }
    }

    @OnClick(R.id.fl_back)
    public void onBackClick() {
        // Any typed text, even whitespace, asks for confirmation before leaving; an empty editor
        // closes at once.
        if (mEditTask.getText().length() > 0) {
            showDialog();
        } else {
            isShowKeyBoard = false;
            CommonUtils.hideSoftKeyBoard(this, mEditTask);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same rule as the on-screen back button, but an empty editor
        // falls through to the default handling.
        if (mEditTask.getText().length() > 0) {
            showDialog();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.edit_task)
    public void handleKeyBoard() {
        DataClick.onEvent(EventConstant.task_addtask_input_click);
        // Each tap on the editor flips the keyboard between shown and hidden, using the flag
        // rather than the real keyboard state.
        if (!isShowKeyBoard) {
            isShowKeyBoard = true;
            CommonUtils.showSoftKeyBoard(this, mEditTask);
        } else {
            isShowKeyBoard = false;
            CommonUtils.hideSoftKeyBoard(this, mEditTask);
        }
    }

    @OnClick(R.id.rl_head)
    public void onSelectHead() {
        DataClick.onEvent(EventConstant.task_addtask_ownerchoose_click);
        isShowKeyBoard = false;
        CommonUtils.hideSoftKeyBoard(this, mEditTask);
        // The head slot is passed as null while the attender and notifier lists are passed; the
        // attender and notifier pickers likewise pass null for the role being chosen.
        ArrayList<UserVo> selectUsers = TaskMapper.getInstance().getSelectedUserVo(null, mAttenders, mNotifiers);
        SelectPersonActivity.startCommonActivityForResult(this, 1, 1, 0, 49, selectUsers, REQUEST_CODE_SELECT_HEAD);
    }

    @OnClick(R.id.tv_clear_deadline)
    public void onClearDeadline() {
        showClearDeadlineBtn(false);
        // Resetting to 0 also disables the past-deadline check in onFinishClick.
        mDeadline = 0;
        mTvDeadline.setText("");
    }

    /**
     * Shows the clear control instead of the arrow when a deadline is set, and the arrow
     * otherwise.
     */
    private void showClearDeadlineBtn(boolean isShow) {
        if (isShow) {
            mNoneDeadline.setVisibility(View.VISIBLE);
            mArrowDeadline.setVisibility(View.GONE);
        } else {
            mNoneDeadline.setVisibility(View.GONE);
            mArrowDeadline.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.add_task_bottom_layout)
    public void onSelectAttenders() {
        DataClick.onEvent(EventConstant.task_addtask_partnerchoose_click);
        isShowKeyBoard = false;
        CommonUtils.hideSoftKeyBoard(this, mEditTask);
        ArrayList<UserVo> selectUsers = TaskMapper.getInstance().getSelectedUserVo(mHeadUser, null, mNotifiers);
        // With no attenders yet a plain person picker opens; otherwise the receiver picker opens
        // preloaded with the current attenders.
        if (mAttenders == null || mAttenders.isEmpty()) {
            SelectPersonActivity.startCommonActivityForResult(this, 1, 500, 0, 49, selectUsers,
                    REQUEST_CODE_SELECT_ATTENDERS);
        } else {

            ArrayList<UserVo> hadSelectUsers = new ArrayList<>();
            for (TaskUserVO taskUserVO : mAttenders) {
                UserVo userVo = new UserVo();
                // Only uid and name are copied; Long.valueOf throws NumberFormatException if a
                // stored uid is not numeric.
                userVo.uid = Long.valueOf(taskUserVO.getUid());
                userVo.name = taskUserVO.getName();
                hadSelectUsers.add(userVo);
            }
            SelectReceiverActivity.startCommonActivityForResult(this, 1, 500, 0, 49, selectUsers, hadSelectUsers,
                    REQUEST_CODE_SELECT_ATTENDERS);
        }
    }

    @OnClick(R.id.smv_notifier)
    public void onSelectNotifier() {
        isShowKeyBoard = false;
        CommonUtils.hideSoftKeyBoard(this, mEditTask);

        ArrayList<UserVo> selectUsers = TaskMapper.getInstance().getSelectedUserVo(mHeadUser, mAttenders, null);

        // Same split as for attenders: an empty notifier list opens the plain picker, a filled one
        // preloads the current notifiers.
        if (CollectionsUtil.isEmpty(mNotifiers)) {
            SelectPersonActivity.startCommonActivityForResult(this, 1, 500, 0, 49, selectUsers,
                    REQUEST_CODE_SELECT_NOTIFIER);
        } else {

            ArrayList<UserVo> hadSelectUsers = new ArrayList<>();
            for (TaskUserVO taskUserVO : mNotifiers) {
                UserVo userVo = new UserVo();
                userVo.uid = Long.valueOf(taskUserVO.getUid());
                userVo.name = taskUserVO.getName();
                hadSelectUsers.add(userVo);
            }
            SelectReceiverActivity.startCommonActivityForResult(this, 1, 500, 0, 49, selectUsers, hadSelectUsers,
                    REQUEST_CODE_SELECT_NOTIFIER);
        }
    }

    @OnClick(R.id.rl_deadline)
    public void onSelectDeadline() {
        DataClick.onEvent(EventConstant.task_addtask_deadlinechoose_click);
        initTimePicker();
        mTimeDialog.show();
    }

    @OnClick(R.id.rl_remind_time)
    public void onSelectRemindTime() {
        DataClick.onEvent(EventConstant.task_addtask_pushtimechoose_click);
        // Passes the current reminder settings and the displayed deadline text, which is empty
        // when no deadline is set.
        Navigator.getInstance().navigateToReminderTimeActivity(this, mRemindFrequency, mRemindTime, mTvDeadline.getText().toString());
    }

    @OnClick(R.id.rl_task_star)
    public void onClickStar() {
        // Toggles between 0 and 1, swapping the icon glyph and colour and logging a separate event
        // for each direction.
        if (mLevel == 0) {
            DataClick.onEvent(EventConstant.task_addtask_star_click);
            mLevel = 1;
            mIconStar.setText(R.string.icon_font_xingbiaoxuanzhong);
            mIconStar.setTextColor(getResources().getColor(R.color.c_a_yellow));
        } else {
            DataClick.onEvent(EventConstant.task_addtask_unstar_click);
            mLevel = 0;
            mIconStar.setText(R.string.icon_font_xingbiao);
            mIconStar.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only recolours the counter; the text is not cut, so over-long content is rejected
            // later in onFinishClick.
            if (s.length() > CONTENT_MAX_LIMIT) {
                mTextCount.setTextColor(getResources().getColor(R.color.c_a_red));
            } else {
                mTextCount.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
            }
            // Shows the raw length, whitespace included, so three spaces display 3 yet still fail
            // the empty check.
            mTextCount.setText(s.length() + "");
        }
    };

    private ITimePicker mTimePickerListener = new ITimePicker() {
        @Override
        public void onTimeSelectChanged(long time) {
            String date = TimeUtils.formatToMinute(time);
            if (TextUtils.isEmpty(date)) {
                mDeadline = 0;
                mTvDeadline.setText("");
            } else {
                if (mRemindFrequency == 0
                        && TimeUtils.timeToDay(TaskUtil.getDate(mRemindFrequency, mRemindTime).time) >
                        TimeUtils.timeToDay(TaskUtil.getDeadlineForTask(date))) {
                    ToastUtil.show(AddTaskActivity.this, com.belrebex.uban.R.string.error_create_task_timer_after_remind);
                    mRemindType = REMIND_TYPE_NONE;
                    mRemindFrequency = -1;
                    mRemindTime = "";
                    setRemindTime();
                }
                mDeadline = TimeUtils.timeToMinute(TaskUtil.getDeadlineForTask(date));
                mTvDeadline.setText(TimeUtils.formatToDay2(mDeadline));
                showClearDeadlineBtn(true);
            }
        }
    };

    @Override
    public void setHead(TaskUserVO head) {
        // Replaces the head and its avatar; the new head is then dropped from the attenders so one
        // person is not both.
        mHeadUser = head;
        mImgHeadUser.setAvatar(mHeadUser.getName(), String.valueOf(mHeadUser.getUid()));
        // Re-rendering only happens for a non-empty list, since removing from an empty list
        // changes nothing.
        if (mAttenders != null && !mAttenders.isEmpty()) {
            mAttenders.remove(mHeadUser);
            setAttenders(mAttenders);
        }
    }

    @Override
    public void setAttenders(List<TaskUserVO> attenders) {
        // Null or empty hides all attender avatars and the overflow markers.
        if (attenders == null || attenders.isEmpty()) {
            mImgAttender1.setVisibility(View.GONE);
            mImgAttender2.setVisibility(View.GONE);
            mImgAttender3.setVisibility(View.GONE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
        } else {
            if (attenders.size() == 1) {
                mImgAttender1.setVisibility(View.VISIBLE);
                mImgAttender2.setVisibility(View.GONE);
                mImgAttender3.setVisibility(View.GONE);
                mTvEllipsis.setVisibility(View.GONE);
                mTvAttenderCount.setVisibility(View.GONE);
                mImgAttender1.setAvatar(attenders.get(0).getName(), String.valueOf(attenders.get(0).getUid()));
            } else if (attenders.size() == 2) {
                mImgAttender1.setVisibility(View.VISIBLE);
                mImgAttender2.setVisibility(View.VISIBLE);
                mImgAttender3.setVisibility(View.GONE);
                mTvEllipsis.setVisibility(View.GONE);
                mTvAttenderCount.setVisibility(View.GONE);
                mImgAttender1.setAvatar(attenders.get(0).getName(), String.valueOf(attenders.get(0).getUid()));
                mImgAttender2.setAvatar(attenders.get(1).getName(), String.valueOf(attenders.get(1).getUid()));
            } else if (attenders.size() == 3) {
                mImgAttender1.setVisibility(View.VISIBLE);
                mImgAttender2.setVisibility(View.VISIBLE);
                mImgAttender3.setVisibility(View.VISIBLE);
                mTvEllipsis.setVisibility(View.GONE);
                mTvAttenderCount.setVisibility(View.GONE);
                mImgAttender1.setAvatar(attenders.get(0).getName(), String.valueOf(attenders.get(0).getUid()));
                mImgAttender2.setAvatar(attenders.get(1).getName(), String.valueOf(attenders.get(1).getUid()));
                mImgAttender3.setAvatar(attenders.get(2).getName(), String.valueOf(attenders.get(2).getUid()));
            } else {
                mImgAttender1.setVisibility(View.VISIBLE);
                mImgAttender2.setVisibility(View.VISIBLE);
                mImgAttender3.setVisibility(View.VISIBLE);
                mTvEllipsis.setVisibility(View.VISIBLE);
                mTvAttenderCount.setVisibility(View.VISIBLE);
                mImgAttender1.setAvatar(attenders.get(0).getName(), String.valueOf(attenders.get(0).getUid()));
                mImgAttender2.setAvatar(attenders.get(1).getName(), String.valueOf(attenders.get(1).getUid()));
                mImgAttender3.setAvatar(attenders.get(2).getName(), String.valueOf(attenders.get(2).getUid()));
                mTvAttenderCount.setText(getString(com.belrebex.uban.R.string.task_attender_count, "" + attenders.size()));
            }
        }
    }


    @Override
    public void showSuccess(TaskVO taskVO) {
        isShowKeyBoard = false;
        CommonUtils.hideSoftKeyBoard(this, mEditTask);
        showToast(getString(R.string.create_successful));
        // fromPage holds the value of the "fromPage" extra; when it equals the FROM_INDEX constant
        // the task list opens, otherwise the created task goes back to the caller under the
        // "taskVo" key.
        if (INTENT_EXTRA_PARAM_FROM_INDEX.equals(fromPage)) {
            Navigator.getInstance().navigateToTaskList(this);
        } else {
            Intent data = new Intent();
            data.putExtra(INTENT_EXTRA_PARAM_TASK_VO,taskVO);
            setResult(RESULT_OK,data);
        }
        // Finishes in both branches, after either navigation or setting the result.
        finish();
    }

    @Override
    public void showError() {
        // Only hides the keyboard and shows a toast; the form stays filled so the user can retry.
        isShowKeyBoard = false;
        CommonUtils.hideSoftKeyBoard(this, mEditTask);
        showToast(getString(R.string.server_error));
    }

    @Override
    public void showTimerError() {
        isShowKeyBoard = false;
        CommonUtils.hideSoftKeyBoard(this, mEditTask);
        showToast(getString(com.belrebex.uban.R.string.error_create_task_timer));
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showParentTask(TaskVO parentTask) {
        // A sub-task keeps the parent's first id, or the parent's own id when the parent is a
        // top-level task saved with first id 0, so every level of the tree points at the same root.
        mFirstId = parentTask.getFirstId() != 0 ? parentTask.getFirstId() : mParentId;
        mTvParentTask.setVisibility(View.VISIBLE);
        mTvParentTask.setText(getString(com.belrebex.uban.R.string.parent_task, parentTask.getContent()));
        // The head is reset to the creator before the attenders are filled, and the attender list
        // itself is not filtered against the head.
        mHeadUser = mPresenter.getCreateUser();
        setHead(mHeadUser);
        // Attenders start as the parent's charger followed by its members, skipping any entry
        // whose uid equals the current user's.
        List<TaskUserVO> taskUserList = new ArrayList<>();
        taskUserList.add(parentTask.getCharger());
        List<TaskUserVO> participant = parentTask.getMembers();
        if (participant != null) {
            taskUserList.addAll(participant);
        }
        String selfUid = AccountManager.getInstance().getUserId();
        for (TaskUserVO taskUserVO : taskUserList) {
            if (taskUserVO.getUid().equals(selfUid)) {
                continue;
            }
            mAttenders.add(taskUserVO);
        }
        setAttenders(mAttenders);
        // Deadline and reminder settings are copied from the parent; the labels are updated only
        // when a deadline exists and a reminder type is set.
        mDeadline = parentTask.getDeadline();
        mRemindType = parentTask.getRemindType();
        mRemindFrequency = parentTask.getRemindFrequency();
        mRemindTime = parentTask.getRemindTime();
        if (mDeadline > 0) {
            mTvDeadline.setText(TimeUtils.formatToDay2(mDeadline));
            showClearDeadlineBtn(true);
        }
        if (mRemindType != REMIND_TYPE_NONE) {
            TaskUtil.DefDateBean def = TaskUtil.getDate(mRemindFrequency, mRemindTime);
            mTvRemindTime.setText(def.typeStr + " " + def.time);
        }
    }

    @Override
    public void setRemindTime() {
        // -1 shows the "none" text; any other frequency is rendered through TaskUtil.getDate as
        // its type text, a space, then its time.
        if (mRemindFrequency == -1) {
            mTvRemindTime.setText(com.belrebex.uban.R.string.none_time);
        } else {
            TaskUtil.DefDateBean def = TaskUtil.getDate(mRemindFrequency, mRemindTime);
            mTvRemindTime.setText(def.typeStr + " " + def.time);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every previous selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_HEAD:
                // Only the first user in "userList" becomes head; an absent or empty list passes
                // null, which setCharger ignores.
                List<UserVo> userVoList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                UserVo userVo = null;
                if (userVoList != null && userVoList.size() > 0) {
                    userVo = userVoList.get(0);
                }
                setCharger(userVo);
                break;
            case REQUEST_CODE_SELECT_ATTENDERS:
                DataClick.onEvent(EventConstant.task_addtask_partnerchoose_finish_click);
                List<UserVo> members = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                setMembers(members);
                break;

            case REQUEST_CODE_SELECT_NOTIFIER:
                List<UserVo> notifiers = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");

                // The selector view gets the full returned list, while mNotifiers below is rebuilt
                // without the head's uid.
                mSmvNotifier.setSelectMember((ArrayList<UserVo>) notifiers);

                mNotifiers.clear();
                if (CollectionsUtil.isNotEmpty(notifiers)) {
                    for (UserVo vo : notifiers) {
                        if (mHeadUser.getUid().equals(String.valueOf(vo.uid))) {
                            continue;
                        }
                        TaskUserVO taskUserVO = new TaskUserVO(String.valueOf(vo.getUserId()), vo.getName());
                        mNotifiers.add(taskUserVO);
                    }

                }

                break;

            // result of the reminder time selection
            case 2002:
                // Missing extras give -1 and null, which turns the reminder off.
                mRemindFrequency = data.getIntExtra("type", -1);
                mRemindTime = data.getStringExtra("remindTime");
                // -1 clears the reminder type; any other frequency sets the type to 4, and
                // setRemindTime refreshes the label from the new values.
                if (mRemindFrequency == -1) {
                    mRemindType = REMIND_TYPE_NONE;
                } else {
                    mRemindType = 4;
                }
                setRemindTime();
                break;
        }

    }

    /**
     * Converts the picked user to a TaskUserVO, uid as a string, and routes it through setHead so
     * attenders are filtered too.
     */
    private void setCharger(UserVo userVo) {
        if (userVo != null) {
            TaskUserVO taskUserVO = new TaskUserVO();
            taskUserVO.setUid(String.valueOf(userVo.uid));
            taskUserVO.setName(userVo.name);
            setHead(taskUserVO);
        }
    }

    /**
     * Rebuilds the attenders from the picker result, skipping the head's uid: a result of A, B and
     * head H yields [A, B]; a null result leaves the list empty.
     */
    private void setMembers(List<UserVo> userVos) {
        mAttenders.clear();
        if (userVos != null) {
            for (UserVo vo : userVos) {
                if (mHeadUser.getUid().equals(String.valueOf(vo.uid))) {
                    continue;
                }
                TaskUserVO taskUserVO = new TaskUserVO();
                taskUserVO.setUid(String.valueOf(vo.uid));
                taskUserVO.setName(vo.name);
                mAttenders.add(taskUserVO);
            }
        }
        setAttenders(mAttenders);
    }

    private void showDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        TextView textView = (TextView) inflater.inflate(R.layout.dialog_text_view, null);
        textView.setText(getText(R.string.not_finish_content));
        // Only the confirm callback closes the screen; otherwise the dialog is left to
        // CommonDialog and editing continues.
        CommonDialog dialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                isShowKeyBoard = false;
                CommonUtils.hideSoftKeyBoard(AddTaskActivity.this, mEditTask);
                finish();
            }
        });
        dialog.setView(textView);
        dialog.show();
    }

    private void initTimePicker() {
        // Created lazily once with a "yyyy-MM-dd" pattern and today as the starting calendar;
        // every selection goes through processTime.
        if (mTimeDialog == null) {
            mTimeDialog = new TimePickerDialog(this,
                    "yyyy-MM-dd", s -> processTime(s), Calendar.getInstance());
            mTimeDialog.setStyle(1);
        }
    }


    private void processTime(String s) {
        // The picked day gets " 23:59" appended, so the deadline falls in the last minute of that
        // day.
        String date = s + " 23:59";
        if (TextUtils.isEmpty(date)) {
            mDeadline = 0;
            mTvDeadline.setText("");
        } else {
            // Only for reminder frequency 0: if the reminder's day is later than the new
            // deadline's day, the reminder is turned off (type none, frequency -1, empty time) and
            // its label refreshed before the deadline is stored.
            if (mRemindFrequency == 0
                    && TimeUtils.timeToDay(TaskUtil.getDate(mRemindFrequency, mRemindTime).time) >
                    TimeUtils.timeToDay(TaskUtil.getDeadlineForTask(date))) {
                ToastUtil.show(this, com.belrebex.uban.R.string.error_create_task_timer_after_remind);
                mRemindType = REMIND_TYPE_NONE;
                mRemindFrequency = -1;
                mRemindTime = "";
                setRemindTime();
            }
            // The parsed end-of-day time goes through TimeUtils.timeToMinute before storing; the
            // label shows it by day and the clear control replaces the arrow.
            mDeadline = TimeUtils.timeToMinute(TaskUtil.getDeadlineForTask(date));
            mTvDeadline.setText(TimeUtils.formatToDay2(mDeadline));
            showClearDeadlineBtn(true);
        }
    }
}
