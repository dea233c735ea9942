/*
 * Fills the header of a task detail screen from a TaskVO and turns taps on it into task edits sent
 * through the presenter. After construction, initView must run first to inflate the layout and
 * bind the view fields. bindTaskVo must then run before any tap, since the handlers read mTaskVO
 * and mTaskVOClone. Each edit checks a TaskPermission code, changes mTaskVO at once, keeps the
 * prior value in mTaskVOClone and calls editTask with an EditTaskType code. responseEditTask
 * receives the outcome for that code: on result 1 it restores the prior value, and on result 0 it
 * runs follow-up steps such as a second edit.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.task.Navigator;
import com.belrebex.qoffice.biz.task.data.mapper.TaskMapper;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.SimpleTaskVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.TaskDetailContract;
import com.belrebex.qoffice.biz.task.taskdetail.TaskPermission;
import com.belrebex.qoffice.biz.task.utils.TaskUtil;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Not itself a View: it owns the header inflated by initView and acts as click listener both for
 * the bound views and for each sub-task checkbox built in bindTaskVo.
 */
public class HeaderHolder implements View.OnClickListener {
    /**
     * Upper bound on content length; above it the counter turns red and contentLengthIsValid
     * returns true.
     */
    private static final int CONTENT_MAX_LIMIT = 1000;
    @BindView(R.id.checkbox)
    FontIcon mCheckbox;
    @BindView(com.belrebex.uban.R.id.ll_detail_container)
    View llContainer;
    @BindView(com.belrebex.uban.R.id.icon_none_deadline)
    View mNoneDeadline;
    @BindView(com.belrebex.uban.R.id.icon_arrow_deadline)
    View mArrowDeadline;

    @BindView(com.belrebex.uban.R.id.tv_parent_task)
    TextView txtParentTask;                 // 父级任务

    @BindView(com.belrebex.uban.R.id.txt_creator_prompt)
    TextView mTxtCreatorPrompt;             // 任务创建人

    @BindView(com.belrebex.uban.R.id.ll_sub_task_divider)
    LinearLayout llSubTaskDivider;          // 子任务分割线

    @BindView(com.belrebex.uban.R.id.ll_sub_task_list)
    LinearLayout mLlSubTaskList;            // 子任务列表

    @BindView(com.belrebex.uban.R.id.contentEdit)
    EditText mContentEdit;                  // 任务编辑框

    @BindView(com.belrebex.uban.R.id.text_count)
    TextView mTextCount;                    // 字符计数

    @BindView(com.belrebex.uban.R.id.ll_star)
    LinearLayout llStar;                    // 重要性
    @BindView(com.belrebex.uban.R.id.fi_star)
    FontIcon mFiStar;

    @BindView(com.belrebex.uban.R.id.ll_progress)
    LinearLayout llProgress;                // 进度条布局
    @BindView(com.belrebex.uban.R.id.txt_progress)
    TextView mTxtProgress;                  // 任务进度

    @BindView(com.belrebex.uban.R.id.ll_deadline)
    LinearLayout llDeadline;                // 期限布局
    @BindView(com.belrebex.uban.R.id.txt_end_time)
    TextView mTxtEndTime;                   // 任务期限

    @BindView(com.belrebex.uban.R.id.ll_charger)
    LinearLayout llCharger;                 // 主要负责人布局
    @BindView(com.belrebex.uban.R.id.sdv_charge)
    AvatarImageView mSdvCharge;             // 主要负责人图片

    @BindView(com.belrebex.uban.R.id.ll_members)
    LinearLayout llMembers;                 //协助人布局
    @BindView(com.belrebex.uban.R.id.sdv_member_1)
    AvatarImageView mSdvMember1;            //协助人序号1
    @BindView(com.belrebex.uban.R.id.sdv_member_2)
    AvatarImageView mSdvMember2;            //协助人序号2
    @BindView(com.belrebex.uban.R.id.sdv_member_3)
    AvatarImageView mSdvMember3;            //协助人序号3
    @BindView(com.belrebex.uban.R.id.txt_members)
    TextView mTxtMembers;                   //协助人数量

    @BindView(com.belrebex.uban.R.id.smv_notifier)
    SelectMemberView mSmvNotifier;           //知晓人
    @BindView(com.belrebex.uban.R.id.btn_switch)
    FontIcon btnSwitch;
    /**
     * True while the detail container is shown; only switchDetailContainer and collapseDetail
     * change it, so the icon and the container visibility stay in step.
     */
    private boolean isExpand = false;

    /**
     * Created on first use in showTimePicker and reused afterwards, so its starting Calendar is
     * the moment of that first creation.
     */
    private TimePickerDialog mTimeDialog;

    @BindView(com.belrebex.uban.R.id.ll_remind_time)
    LinearLayout mLlRemindTime;                         //选择提醒时间-headview
    @BindView(com.belrebex.uban.R.id.rl_remind_time)
    RelativeLayout mRlRemindTime;                         //选择提醒时间
    @BindView(com.belrebex.uban.R.id.tv_remind_time)
    TextView mTvRemindTime;                         //记录提醒时间-headview
    private boolean isShowKeyBoard = false;

    private TaskDetailContract.Presenter mPresenter;
    private Context mContext;
    /**
     * Null until the user edits the text. Once the text watcher sets it, later bindTaskVo calls
     * show this typed text instead of the stored content, so a rebind does not wipe unsaved edits.
     */
    private String mCurrentContent;
    private int mRemindType;

    /**
     * The task being shown; edits change it in place before the server answers.
     */
    private TaskVO mTaskVO;
    /**
     * Sub-task whose checkbox was last tapped, kept so that a failed type-106 edit can flip that
     * same object's status back.
     */
    private SimpleTaskVO mSimpleTaskVO;
    /**
     * Snapshot used for rollback: setTaskVO fills it with a clone, and most edit paths copy the
     * old value of the field they change into it before changing mTaskVO.
     */
    private TaskVO mTaskVOClone;
    /**
     * Shared by both checkbox branches; each confirmation creates a new dialog and replaces the
     * previous reference.
     */
    private CommonDialog mCompleteDialog;

    /**
     * Posted rather than run directly, so the "more members" label becomes visible on the view's
     * next message-loop pass; bindTaskVo removes any pending copy first so repeated binds queue
     * only one.
     */
    private Runnable callback = new Runnable() {
        public void run() {
            mTxtMembers.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Keeps the presenter and context only; no views exist until initView is called.
     */
    public HeaderHolder(TaskDetailContract.Presenter presenter, Context context) {
        this.mPresenter = presenter;
        this.mContext = context;
    }

    public View initView() {
        // Inflated with a null parent, so the caller must add the returned view to its own
        // container.
        View headerView = View.inflate(mContext, com.belrebex.uban.R.layout.header_task_detail, null);
        // Fills every @BindView field and wires the @OnClick handlers; all view fields stay null
        // until this runs.
        ButterKnife.bind(this, headerView);
        return headerView;
    }

    /**
     * The annotation wires only the listed ids. The sub_checkbox case is reached because
     * bindTaskVo registers this holder as the listener on each sub-task checkbox.
     */
    @OnClick({R.id.checkbox, com.belrebex.uban.R.id.ll_star, com.belrebex.uban.R.id.ll_deadline,
            com.belrebex.uban.R.id.ll_progress, com.belrebex.uban.R.id.ll_charger, com.belrebex.uban.R.id.smv_notifier,
            com.belrebex.uban.R.id.ll_members, com.belrebex.uban.R.id.btn_switch,
            com.belrebex.uban.R.id.icon_none_deadline})
    @Override
    public void onClick(View v) {
        // Dismisses the keyboard first so it does not cover the dialogs, pickers and screens that
        // the branches open.
        hideKeyBoard();
        switch (v.getId()) {
            case com.belrebex.uban.R.id.sub_checkbox:
                // The tag is the SimpleTaskVO that bindTaskVo attached to this row's checkbox.
                mSimpleTaskVO = (SimpleTaskVO) v.getTag();
                if (mSimpleTaskVO != null) {
                    // Status 1 means finished. A finished sub-task may be reopened only while the
                    // task shown here is not finished; otherwise a toast appears and no edit is
                    // sent.
                    if (mSimpleTaskVO.getStatus() == 1) {
                        if (mTaskVO.getStatus() == 1) {
                            ToastUtil.show(ApplicationContext.getInstance(),
                                    com.belrebex.uban.R.string.error_higher_level_is_finished);

                            return;
                        }
                        DataClick.onEvent(EventConstant.task_taskdetail_sontask_unfinish_click);
                        setSubTaskStatus();
                    } else {
                        DataClick.onEvent(EventConstant.task_taskdetail_sontask_finish_click);
                        // 如果当前任务子任务为空，直接修改子任务状态
                        if (mSimpleTaskVO.getSubTaskCount() == 0) {
                            setSubTaskStatus();
                            return;
                        }

                        //子任务如果有子任务，先提示确认才能修改
                        mCompleteDialog = new CommonDialog(v.getContext(), new CommonDialog.onConfirmListener() {
                            @Override
                            public void onConfirm() {
                                setSubTaskStatus();
                            }
                        });
                        // The dialog body is a TextView inflated from dialog_text_view;
                        // setSubTaskStatus runs only from the confirm callback.
                        Resources resources = v.getResources();
                        mCompleteDialog.setTitle(resources.getString(com.belrebex.uban.R.string.finish_task_title));

                        TextView textView = (TextView) LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_text_view, null);
                        textView.setText(resources.getString(com.belrebex.uban.R.string.finish_task_content));

                        mCompleteDialog.setView(textView);
                        mCompleteDialog.show();
                    }
                }

                break;
            case com.belrebex.uban.R.id.btn_switch:
                switchDetailContainer();
                break;

            case R.id.checkbox:

                // Permission 15 gates toggling completion of the whole task, and without it the
                // tap does nothing. Reopening a finished task is refused while its parent is
                // finished (getParentStatus 1).
                if (TaskPermission.hasPermission(15, mTaskVO, false)) {
                    if (mTaskVO.getStatus() == 1) {
                        if (mTaskVO.getParentStatus() == 1) {
                            ToastUtil.show(ApplicationContext.getInstance(),
                                    com.belrebex.uban.R.string.error_higher_level_is_finished);

                            return;
                        }
                        DataClick.onEvent(EventConstant.task_taskdetail_unfinish_click);
                        editTaskStatus();
                    } else {
                        DataClick.onEvent(EventConstant.task_taskdetail_finish_click);
                        // 如果当前任务子任务为空，直接修改任务状态
                        if (mTaskVO.getSubTasks() == null || mTaskVO.getSubTasks().size() == 0) {
                            editTaskStatus();
                            return;
                        }

                        // Same confirmation flow as for sub-tasks, used when this task has
                        // sub-tasks. On success, responseEditTask marks those sub-tasks finished
                        // as well.
                        mCompleteDialog = new CommonDialog(v.getContext(), () -> editTaskStatus());
                        Resources resources = v.getResources();
                        mCompleteDialog.setTitle(resources.getString(com.belrebex.uban.R.string.finish_task_title));

                        TextView textView = (TextView) LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_text_view, null);
                        textView.setText(resources.getString(com.belrebex.uban.R.string.finish_task_content));

                        mCompleteDialog.setView(textView);
                        mCompleteDialog.show();
                    }
                }
                break;

            case com.belrebex.uban.R.id.ll_star:
                // Permission 1 guards the star toggle.
                if (TaskPermission.hasPermission(1, mTaskVO, false)) {
                    editTaskLevel();
                }
                break;

            case com.belrebex.uban.R.id.ll_deadline:
                DataClick.onEvent(EventConstant.task_taskdetail_deadlinechoose_click);
                if (TaskPermission.hasPermission(11, mTaskVO, false)) {
                    // Snapshots the current deadline before the picker opens, so a failed type-11
                    // edit can restore it.
                    mTaskVOClone.setDeadline(mTaskVO.getDeadline());
                    showTimePicker();
                }
                break;

            case com.belrebex.uban.R.id.icon_none_deadline:
                // Clearing stores deadline 0, which bindTaskVo treats as no deadline. It then
                // sends a type-11 edit and swaps the clear icon back to the arrow.
                mTaskVO.setDeadline(0L);
                mPresenter.editTask(mTaskVO, new EditTaskType(11), false);
                showClearDeadlineBtn(false);
                break;

            case com.belrebex.uban.R.id.ll_progress:
                // Progress editing is handed to the presenter, seeded with the current value. No
                // permission check runs here, but processUiByPermission disables this row without
                // permission 3, and processUiByStatus disables it for status 1 or 2.
                mPresenter.showProgressContainer(mTaskVO.getProgress());
                break;

            case com.belrebex.uban.R.id.ll_charger:
                DataClick.onEvent(EventConstant.task_taskdetail_ownerchoose_click);
                if (TaskPermission.hasPermission(5, mTaskVO, false)) {
                    // With permission 5, opens the picker under request code 1001, passing the
                    // current members and notifiers with a null charger slot.
                    ArrayList<UserVo> selectedList = TaskMapper.getInstance().getSelectedUserVo(null, mTaskVO.getMembers(), mTaskVO.getNotifiers());
                    SelectPersonActivity.startCommonActivityForResult((Activity) v.getContext(), 1, 1, 0, 49, selectedList, 1001);
                } else if (mTaskVO.getCharger() != null) {
                    // Without permission 5, tapping the charger opens that person's profile, if
                    // the task has one, instead of a picker.
                    TaskUserVO user = mTaskVO.getCharger();
                    PersonDetailActivity.startActivity(mContext, user.getName(), user.getUid(), null, SourceEnum.SOURCE_CONTACTS);
                }
                break;

            case com.belrebex.uban.R.id.ll_members:
                // Permission 18 guards member editing; the list passed on is built from the
                // charger and the notifiers.
                if (TaskPermission.hasPermission(18, mTaskVO, false)) {
                    DataClick.onEvent(EventConstant.task_taskdetail_partnerchoose_click);
                    ArrayList<UserVo> selectedList = TaskMapper.getInstance().getSelectedUserVo(mTaskVO.getCharger(), null, mTaskVO.getNotifiers());
                    // With no members yet, a plain picker opens; otherwise the receiver picker
                    // opens with the current members pre-checked. Both use request code 1002.
                    if (mTaskVO.getMembers() == null || mTaskVO.getMembers().isEmpty()) {
                        SelectPersonActivity.startCommonActivityForResult((Activity) v.getContext(), 1, 500, 0, 49, selectedList, 1002);
                    } else {
                        ArrayList<UserVo> checkedList = new ArrayList<>();
                        for (TaskUserVO each : mTaskVO.getMembers()) {
                            UserVo vo = new UserVo();
                            // Uids are held as strings on TaskUserVO and must parse as longs here,
                            // or Long.valueOf throws NumberFormatException.
                            vo.uid = Long.valueOf(each.getUid());
                            vo.name = each.getName();
                            checkedList.add(vo);
                        }
                        // The flag passed to the picker is the inverse of permission 7.
                        boolean noFilterNotify = TaskPermission.hasPermission(7, mTaskVO, false);
                        SelectReceiverActivity.startCommonActivityForResult((Activity) v.getContext(), 1, 500, 0, 49, selectedList, checkedList, !noFilterNotify, 1002);
                    }
                }
                break;
            case com.belrebex.uban.R.id.smv_notifier:
                // Same flow as for members, applied to notifiers under permission 20 and request
                // code 1006, with the charger and members passed as the selected list.
                if (TaskPermission.hasPermission(20, mTaskVO, false)) {
                    ArrayList<UserVo> selectedList = TaskMapper.getInstance().getSelectedUserVo(mTaskVO.getCharger(), mTaskVO.getMembers(), null);
                    if (CollectionsUtil.isEmpty(mTaskVO.getNotifiers())) {
                        SelectPersonActivity.startCommonActivityForResult((Activity) v.getContext(), 1, 500, 0, 49, selectedList, 1006);
                    } else {
                        ArrayList<UserVo> checkedList = new ArrayList<>();
                        for (TaskUserVO each : mTaskVO.getNotifiers()) {
                            UserVo vo = new UserVo();
                            vo.uid = Long.valueOf(each.getUid());
                            vo.name = each.getName();
                            checkedList.add(vo);
                        }
                        boolean noFilterNotify = TaskPermission.hasPermission(7, mTaskVO, false);
                        SelectReceiverActivity.startCommonActivityForResult((Activity) v.getContext(), 1, 500, 0, 49, selectedList, checkedList, !noFilterNotify, 1006);
                    }
                }
                break;
        }
    }

    private void showTimePicker() {
        // Created lazily; the picker hands a day in yyyy-MM-dd form to processTime.
        if (mTimeDialog == null) {
            mTimeDialog = new TimePickerDialog(mContext, "yyyy-MM-dd", time -> processTime(time), Calendar.getInstance());
            mTimeDialog.setStyle(1);
        }

        mTimeDialog.show();
    }

    private void processTime(String time) {
        // Pins the picked day to its last minute: a picked day D becomes "D 23:59".
        String timeStr = time + " 23:59";

        // If a reminder exists and falls on a later day than the new deadline, the user is told
        // and the reminder is cleared through setRemindTime(-1, ""). That call sends its own
        // type-9 edit before the deadline edit below.
        if (!TextUtils.isEmpty(mTaskVO.getRemindTime())
                && TimeUtils.timeToDay(timeStr) < TimeUtils.timeToDay(mTaskVO.getRemindTime())) {
            ToastUtil.show(mContext, com.belrebex.uban.R.string.modify_task_deadline_timer);
            //截止日期调后修改的时候,如果比设置的提醒日期早,则要把提醒日期重置
            setRemindTime(-1, "");
        }

        // Snapshots the old deadline for rollback, as the ll_deadline branch already did.
        mTaskVOClone.setDeadline(mTaskVO.getDeadline());

        // Converted through TaskUtil and TimeUtils into the stored deadline value.
        long selectTime = TimeUtils.timeToMinute(TaskUtil.getDeadlineForTask(timeStr));
        mTaskVO.setDeadline(selectTime);
        mPresenter.editTask(mTaskVO, new EditTaskType(11), false);
        // A deadline now exists, so the clear icon replaces the arrow.
        showClearDeadlineBtn(true);
    }

    private void setSubTaskStatus() {
        // Builds a minimal TaskVO with only the sub-task's id, content and toggled status plus the
        // shown task's first id, so the edit targets that sub-task alone.
        TaskVO taskVO = new TaskVO();
        taskVO.setTaskId(mSimpleTaskVO.getTaskId());
        taskVO.setContent(mSimpleTaskVO.getContent());
        taskVO.setStatus(mSimpleTaskVO.getStatus() == 1 ? 0 : 1);
        taskVO.setFirstId(mTaskVO.getFirstId());
        // Flips the sub-task object optimistically, and a type-106 failure in responseEditTask
        // flips it back. Example: status 0 is sent as 1 and also set to 1 here.
        mSimpleTaskVO.setStatus(mSimpleTaskVO.getStatus() == 1 ? 0 : 1);
        mPresenter.editTask(taskVO, new EditTaskType(106), false);
    }

    @OnClick(com.belrebex.uban.R.id.rl_remind_time)
    public void onSelectRemindTime(View v) {
        hideKeyBoard();
        // Hands the reminder screen the current frequency and time, plus the deadline text as
        // shown, which is empty when bindTaskVo found no deadline.
        Navigator.getInstance().navigateToReminderTimeActivity((Activity) v.getContext(), mTaskVO.getRemindFrequency(), mTaskVO.getRemindTime(), getTxtEndTime());
    }

    /**
     * Public so the host can dismiss the keyboard too; every click handler in this holder calls it
     * first.
     */
    public void hideKeyBoard() {
        isShowKeyBoard = false;
        CommonUtils.hideSoftKeyBoard(mContext, mContentEdit);
    }

    public void setRemindTime(int frequency, String time) {
        // Frequency -1 means no reminder: the label shows none and the type becomes 0. Any other
        // frequency sets type 4.
        if (frequency == -1) {
            mTvRemindTime.setText(com.belrebex.uban.R.string.none_time);
            mTaskVO.setRemindType(0);
        } else {
            mTaskVO.setRemindType(4);
        }
        mTaskVO.setRemindFrequency(frequency);
        mTaskVO.setRemindTime(time);

        // Unlike the other edits, no snapshot is taken first. The clone holds the last reminder
        // the server accepted, updated by the type-9 success branch, and a failure restores from
        // it.
        mPresenter.editTask(mTaskVO, new EditTaskType(9), false);
    }

    private void editTaskStatus() {
        // Toggles between 0 and 1, so a status 2 task becomes 1. No snapshot is needed, because a
        // type-100 failure simply toggles the status back.
        mTaskVO.setStatus(mTaskVO.getStatus() == 1 ? 0 : 1);
        EditTaskType taskType = new EditTaskType(100);
        mPresenter.editTask(mTaskVO, taskType, false);
    }


    private void editTaskLevel() {
        // Level is treated as a two-state star: 0 becomes 1 and any other value becomes 0; for
        // example, level 1 is sent as 0. The old level goes into the clone first for rollback.
        int level = mTaskVO.getLevel();
        mTaskVOClone.setLevel(level);
        if (level == 0) {
            DataClick.onEvent(EventConstant.task_taskdetail_star_click);
            mTaskVO.setLevel(1);
        } else {
            DataClick.onEvent(EventConstant.task_taskdetail_unstar_click);
            mTaskVO.setLevel(0);
        }
        EditTaskType taskType = new EditTaskType(1);
        mPresenter.editTask(mTaskVO, taskType, false);
    }

    private void switchDetailContainer() {
        // Toggles between expanded and collapsed; collapsing shares collapseDetail with
        // bindTaskVo.
        if (isExpand) {
            DataClick.onEvent(EventConstant.task_taskdetail_detailopen_click);
            collapseDetail();
        } else {
            DataClick.onEvent(EventConstant.task_taskdetail_detailclose_click);
            isExpand = true;
            llContainer.setVisibility(View.VISIBLE);
            btnSwitch.setText(btnSwitch.getResources().getString(R.string.icon_font_shouyeshouqi));
        }
    }

    private void collapseDetail() {
        isExpand = false;
        llContainer.setVisibility(View.GONE);
        btnSwitch.setText(btnSwitch.getResources().getString(R.string.icon_font_shouyezhankai));
    }

    private void setCheckboxStatus(FontIcon checkbox, int status) {
        // Status 1 draws a checked box in gray2; every other status, 2 included, draws an empty
        // box in gray4.
        Resources res = checkbox.getResources();
        if (status == 1) {
            checkbox.setText(res.getString(R.string.icon_font_fangxuanzhong));
            checkbox.setTextColor(res.getColor(R.color.c_gray2));
        } else {
            checkbox.setText(res.getString(R.string.icon_font_fangxuankuang));
            checkbox.setTextColor(res.getColor(com.belrebex.push.R.color.c_gray4));
        }
    }

    private void setStarStatus(int level, Resources res) {
        // Only level 1 lights the star in yellow; any other level shows the hollow star.
        if (level == 1) {
            mFiStar.setTextColor(res.getColor(R.color.c_a_yellow));
            mFiStar.setText(res.getString(R.string.icon_font_xingbiaoxuanzhong));
        } else {
            mFiStar.setTextColor(res.getColor(com.belrebex.push.R.color.c_gray4));
            mFiStar.setText(res.getString(R.string.icon_font_xingbiao));
        }
    }

    private String getTxtEndTime() {
        return mTxtEndTime.getText().toString();
    }

    /**
     * 初始化信息
     *
     * @param taskVO
     */
    public void bindTaskVo(TaskVO taskVO) {
        // Replaces mTaskVO and takes a fresh clone before any view is filled.
        setTaskVO(taskVO);

        Context context = mCheckbox.getContext();
        Resources res = mCheckbox.getResources();

        // 完成状态
        setCheckboxStatus(mCheckbox, taskVO.getStatus());

        //父级任务
        if (taskVO.getParentId() != 0 && !TextUtils.isEmpty(taskVO.getParentContent())) {
            txtParentTask.setText(res.getString(com.belrebex.uban.R.string.parent_task, taskVO.getParentContent()));
            txtParentTask.setVisibility(View.VISIBLE);
        } else {
            txtParentTask.setVisibility(View.GONE);
        }

        // 任务主题内容
        if (taskVO.getContent() != null) {
            // Uses the unsaved typed text if the watcher recorded any, else the trimmed stored
            // content, and the counter shows its length.
            String content = mCurrentContent == null ? taskVO.getContent().trim() : mCurrentContent;
            mTextCount.setText("" + content.length());
            // Finished tasks show their content struck through across its full length.
            if (mTaskVO.getStatus() == 1) {
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(new StrikethroughSpan(), 0, content.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                mContentEdit.setText(spannableString);
            } else {
                mContentEdit.setText(content);
            }
        }
        // Added after the text is set, so on the first bind the initial fill does not reach the
        // watcher.
        mContentEdit.addTextChangedListener(mTextWatcher);

        // 头部任务提示
        TaskUserVO creator = taskVO.getCreator();
        // The deadline row below is filled only inside this creator check, so a task without a
        // creator leaves the deadline views as they were.
        if (null != creator) {
            mTxtCreatorPrompt.setText(res.getString(com.belrebex.uban.R.string.task_detail_create_prompt,
                    TaskUtil.getShortName(creator.getName()), TimeUtils.getTaskCreateTime(taskVO.getCreateTime())));

            //截止时间
            if (taskVO.getDeadline() != 0) {
                showClearDeadlineBtn(true);
                mTxtEndTime.setText(TimeUtils.formatToDay2(taskVO.getDeadline()));
                // Past deadlines are drawn in the brand color and future ones in gray4, comparing
                // the stored value with System.currentTimeMillis.
                if (taskVO.getDeadline() < System.currentTimeMillis()) {
                    mTxtEndTime.setTextColor(res.getColor(R.color.c_brand));
                } else {
                    mTxtEndTime.setTextColor(res.getColor(com.belrebex.push.R.color.c_gray4));
                }
            } else {
                mTxtEndTime.setText("");
                showClearDeadlineBtn(false);
            }
        }

        // 主要负责人信息
        TaskUserVO charge = taskVO.getCharger();
        if (null != charge) {
            mSdvCharge.setAvatar(charge.getName(), charge.getUid());
        }

        // 进度
        mTxtProgress.setText(taskVO.getProgress() + "%");
        // The progress row is disabled for finished tasks; processUiByStatus later sets it again
        // according to status.
        if (taskVO.getStatus() == 1) {
            llProgress.setEnabled(false);
        } else {
            llProgress.setEnabled(true);
        }


        // 协助人信息
        List<TaskUserVO> members = taskVO.getMembers();
        if (null != members) {
            // The array is in reverse order, so the first member goes to mSdvMember3. Example with
            // two members: members 0 and 1 fill mSdvMember3 and mSdvMember2, and the later loop
            // hides mSdvMember1.
            AvatarImageView[] avatarImageViews = {mSdvMember3, mSdvMember2, mSdvMember1};
            int size = members.size();
            // At most three avatars are filled, whatever the list size.
            int count = size < 3 ? size : 3;
            for (int i = 0; i < count; i++) {
                TaskUserVO member = members.get(i);
                avatarImageViews[i].setAvatar(member.getName(), member.getUid());
                avatarImageViews[i].setVisibility(View.VISIBLE);
            }

            // 是否大于3个协助人, 提示更多
            if (size > 3) {
                // Example with five members: three avatars are shown, and the label is set with 5
                // and made visible through the posted callback.
                mTxtMembers.removeCallbacks(callback);
                mTxtMembers.post(callback);
                mTxtMembers.setText(res.getString(com.belrebex.uban.R.string.task_member_more, size));
            } else {
                mTxtMembers.setVisibility(View.GONE);
                if (size < 3) {
                    // Hides unused slots from the end of the array. With one member, i runs 3 then
                    // 2, hiding indexes 2 and 1; with zero members, all three are hidden.
                    // INVISIBLE keeps the row's spacing.
                    for (int i = 3; i > size; i--) {
                        avatarImageViews[i - 1].setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        List<TaskUserVO> notifiers = taskVO.getNotifiers();
        // The notifier view is always reset, to an empty list when there are none, so a rebind
        // does not leave old picks shown. Each uid must parse as a long.
        if (!CollectionsUtil.isEmpty(notifiers)) {
            ArrayList<UserVo> checkedNotify = new ArrayList<>();
            for (TaskUserVO each : notifiers) {
                checkedNotify.add(new UserVo(Long.parseLong(each.getUid()), each.getName()));
            }
            mSmvNotifier.setSelectMember(checkedNotify);
        } else {
            mSmvNotifier.setSelectMember(new ArrayList<>());
        }

        // 重要性
        setStarStatus(taskVO.getLevel(), res);

        // Cleared first so that rebinding does not duplicate sub-task rows.
        mLlSubTaskList.removeAllViews();
        // 子任务列表
        List<SimpleTaskVO> subTasks = taskVO.getSubTasks();
        if (subTasks != null && subTasks.size() > 0) {
            llSubTaskDivider.setVisibility(View.VISIBLE);
            int i = 0;
            for (SimpleTaskVO simpleTaskVO : subTasks) {
                View view = LayoutInflater.from(context).inflate(com.belrebex.uban.R.layout.item_task_detail_subtask, mLlSubTaskList,
                        false);
                TextView textView = (TextView) view.findViewById(com.belrebex.uban.R.id.txt_sub_task_content);

                // Same strike-through rule as the main content.
                String content = simpleTaskVO.getContent().trim();
                if (simpleTaskVO.getStatus() == 1) {
                    SpannableString spannableString = new SpannableString(content);
                    spannableString.setSpan(new StrikethroughSpan(), 0, content.length(), Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                } else {
                    textView.setText(content);
                }
                FontIcon icon = view.findViewById(com.belrebex.uban.R.id.sub_checkbox);
                setCheckboxStatus(icon, simpleTaskVO.getStatus());
                icon.setOnClickListener(this);
                // The tag carries this sub-task to the sub_checkbox branch of onClick.
                icon.setTag(simpleTaskVO);

                // Permission 15 is checked against each sub-task itself, not against the shown
                // task.
                if (!TaskPermission.hasPermission(15, simpleTaskVO, false)) {
                    icon.setEnabled(false);
                    icon.setTextColor(mCheckbox.getResources().getColor(R.color.c_gray2));
                }

                // Only the first row keeps its fi_sub_mark; later rows hide it with INVISIBLE so
                // their alignment holds.
                if (i > 0) {
                    view.findViewById(com.belrebex.uban.R.id.fi_sub_mark).setVisibility(View.INVISIBLE);
                }
                i++;
                mLlSubTaskList.addView(view);

                // 跳转子任务详情
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        DataClick.onEvent(EventConstant.task_taskdetail_sontask_opendetail_click);
                        Navigator.getInstance().navigateToTaskDetail(v.getContext(), simpleTaskVO.getTaskId(), mTaskVO
                                .getFirstId(), 1005);
                    }
                });
            }
        } else {
            llSubTaskDivider.setVisibility(View.GONE);
        }

        mRemindType = mTaskVO.getRemindType();
        // 提醒时间类型
        if (mTaskVO.getRemindFrequency() != -1 && mTaskVO.getRemindTime() != null) {
            TaskUtil.DefDateBean defDate = TaskUtil.getDate(mTaskVO.getRemindFrequency(), mTaskVO.getRemindTime());
            mTvRemindTime.setText(defDate.typeStr + " " + defDate.time);
        }

        // 是否折叠
        if (mTaskVO.isCollapse()) {
            collapseDetail();
        }


        // 状态为 2 时勾选框不可操作
        if (taskVO.getStatus() == 2) {
            mCheckbox.setEnabled(false);
            mCheckbox.setTextColor(mCheckbox.getResources().getColor(R.color.c_gray2));
        }
        // Order matters: processUiByStatus may enable rows, and processUiByPermission can then
        // only disable them, so permission limits win over status.
        processUiByStatus(taskVO.getStatus());
        processUiByPermission();
        mPresenter.processUi();
    }

    private void processUiByPermission() {
        // The checkbox needs permission 15; without it, it is disabled and drawn in gray2.
        if (!setEnable(mCheckbox, 15)) {
            mCheckbox.setTextColor(mCheckbox.getResources().getColor(R.color.c_gray2));
        }
        // Editing the content needs permission 2.
        setFocusable(2);
        setEnable(llStar, 1);
        // The progress (3), deadline (11) and reminder (9) rows are disabled without their
        // permission, and each row's last child is hidden.
        boolean editEnable = setEnable(llProgress, 3);
        if (!editEnable) {
            setLastChildVisible(llProgress, editEnable);
        }
        editEnable = setEnable(llDeadline, 11);
        if (!editEnable) {
            setLastChildVisible(llDeadline, editEnable);
        }
        editEnable = setEnable(mRlRemindTime, 9);
        if (!editEnable) {
            setLastChildVisible(mRlRemindTime, editEnable);
        }
    }

    private boolean setEnable(View view, int permission) {
        // Only ever disables a view. It returns whether the permission is held, so callers can
        // also hide the row's last child.
        if (!TaskPermission.hasPermission(permission, mTaskVO, false)) {
            view.setEnabled(false);
            return false;
        }
        return true;
    }

    private boolean setFocusable(int permission) {
        // Without permission 2 the content cannot be focused for editing, but a long press copies
        // non-empty content and shows a toast. The listener returns false, so the long press is
        // not consumed.
        if (!TaskPermission.hasPermission(permission, mTaskVO, false)) {
            mContentEdit.setFocusable(false);
            mContentEdit.setOnLongClickListener(v -> {
                String content = mContentEdit.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    CommandUtils.copyText(content);
                    ToastUtil.show(mContext, R.string.copy_task_content);
                }
                return false;
            });
            return false;
        }
        return true;
    }

    private void processUiByStatus(int taskStatus) {
        // Statuses 1 and 2 lock the header; 0 and any other value unlock it.
        switch (taskStatus) {
            case 1:
            case 2:
                setEnable(false);
                break;
            case 0:
                setEnable(true);
                break;
            default:
                setEnable(true);
        }
    }

    private void setEnable(boolean enable) {
        // Toggles the editable rows together and shows or hides each row's last child with them;
        // the charger row and the checkbox are left untouched here.
        mContentEdit.setEnabled(enable);
        llProgress.setEnabled(enable);
        llDeadline.setEnabled(enable);
        llMembers.setEnabled(enable);
        llStar.setEnabled(enable);
        mLlRemindTime.setEnabled(enable);
        mRlRemindTime.setEnabled(enable);

        setLastChildVisible(llProgress, enable);
        setLastChildVisible(llDeadline, enable);
        setLastChildVisible(llMembers, enable);
        setLastChildVisible(mRlRemindTime, enable);
    }

    /**
     * Requires the group to have at least one child. INVISIBLE rather than GONE keeps the row's
     * width.
     */
    private void setLastChildVisible(ViewGroup viewGroup, boolean visible) {
        if (visible) {
            viewGroup.getChildAt(viewGroup.getChildCount() - 1).setVisibility(View.VISIBLE);
        } else {
            viewGroup.getChildAt(viewGroup.getChildCount() - 1).setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 刷新任务信息
     *
     * @param taskVO
     */
    public void setTaskVO(TaskVO taskVO) {
        // mTaskVO is the shared reference; the clone must be taken here, because later rollbacks
        // read from it.
        this.mTaskVO = taskVO;
        this.mTaskVOClone = this.mTaskVO.clone();
    }

    public void responseEditTask(EditTaskType editTaskType) {
        // 重置折叠标记
        if (mTaskVO.isCollapse()) {
            mTaskVO.setCollapse(false);
        }
        // Only results 1 and 0 are handled; any other result merely clears the collapse flag
        // above.
        if (editTaskType.getResult() == 1) {
            // 修改失败, 还原修改前的数据
            switch (editTaskType.getTypeSub()) {
                case 100:                  // 状态
                    // The status was toggled without a snapshot, so toggling it again restores it.
                    mTaskVO.setStatus(mTaskVO.getStatus() == 1 ? 0 : 1);
                    break;
                case 1:                   // 重要性
                    mTaskVO.setLevel(mTaskVOClone.getLevel());
                    break;
                case 102:                  // 主负责人
                    mTaskVO.setCharger(mTaskVOClone.getCharger());
                    break;
                case 103:                 // 协助人
                    mTaskVO.setMembers(mTaskVOClone.getMembers());
                    break;
                case 106:             // 子任务
                    // Restores mSimpleTaskVO, which is the sub-task tapped last.
                    mSimpleTaskVO.setStatus(mSimpleTaskVO.getStatus() == 1 ? 0 : 1);
                    break;
                case 11:                // 期限
                    mTaskVO.setDeadline(mTaskVOClone.getDeadline());
                    break;
                case 107:                // 知晓人
                    mTaskVO.setNotifiers(mTaskVOClone.getNotifiers());
                    break;
                case 8:                   //提醒类型
                    mTaskVO.setRemindType(mTaskVOClone.getRemindType());
                    break;
                case 9:                   //提醒时间
                    mTaskVO.setRemindFrequency(mTaskVOClone.getRemindFrequency());
                    mTaskVO.setRemindTime(mTaskVOClone.getRemindTime());
                    break;
            }
            Context context = ApplicationContext.getInstance();
            ToastUtil.show(context, context.getResources().getString(R.string.update_task_failed_prompt));
        } else if (editTaskType.getResult() == 0) {
            switch (editTaskType.getTypeSub()) {
                case 100:
                    // 修改子任务状态
                    List<SimpleTaskVO> subTasks = mTaskVO.getSubTasks();
                    // When the task has just become finished, its sub-tasks are marked finished
                    // locally too; reopening leaves them unchanged.
                    if (subTasks != null && mTaskVO.getStatus() == 1) {
                        for (SimpleTaskVO subTask : subTasks) {
                            subTask.setStatus(1);
                        }
                    }
                    break;
                case 3:
                    // Shows progress as a percentage, as bindTaskVo does. For example, a progress
                    // of 50 is displayed as "50%".
                    String percent = mTaskVO.getProgress() + "%";
                    mTxtProgress.setText(percent);
                    break;
                case 102:
                    List<TaskUserVO> members = mTaskVO.getMembers();
                    if (members != null && members.size() > 0) {
                        TaskUserVO charger = mTaskVO.getCharger();
                        // contains relies on TaskUserVO equality. When the new charger is also a
                        // member, the members are snapshotted and the charger is removed. Example:
                        // members A and B with B as the new charger leaves only A.
                        if (members.contains(charger)) {
                            mTaskVOClone.setMembers(mTaskVO.getMembers());
                            members.remove(charger);
                        }
                        // This type-103 edit is sent whenever the member list is non-empty, even
                        // if the charger was not among the members.
                        mPresenter.editTask(mTaskVO, new EditTaskType(103), false);
                    }
                    break;
                case 8:             // 未设置提醒时间时, 默认以期限时间提醒
                    // After a remind-type success, a task that has a deadline but no remind time
                    // gets one at the deadline with frequency 0. This goes through setRemindTime,
                    // which sends a type-9 edit.
                    if (TextUtils.isEmpty(mTaskVO.getRemindTime()) && mTaskVO.getDeadline() > 0) {
                        setRemindTime(0, TimeUtils.formatToSecond(mTaskVO.getDeadline()));
                    }
                    break;
                case 9:
                    // Records the accepted reminder, so a later type-9 failure rolls back to it.
                    mTaskVOClone.setRemindFrequency(mTaskVO.getRemindFrequency());
                    mTaskVOClone.setRemindTime(mTaskVO.getRemindTime());
                    break;
            }
        }
    }


    // 更改主要负责人
    public void setCharger(TaskUserVO user) {
        // Each setter snapshots the old value, applies the new one and sends the edit; rollback
        // and follow-ups happen in responseEditTask.
        mTaskVOClone.setCharger(mTaskVO.getCharger());
        mTaskVO.setCharger(user);
        mPresenter.editTask(mTaskVO, new EditTaskType(102), false);
    }

    // 更改协助人
    public void setMembers(List<TaskUserVO> members) {
        mTaskVOClone.setMembers(mTaskVO.getMembers());
        mTaskVO.setMembers(members);
        mPresenter.editTask(mTaskVO, new EditTaskType(103), false);
    }

    /**
     * Notifier changes go out as type 107 and are rolled back from the clone on failure.
     */
    public void setNotifiers(List<TaskUserVO> notifiers) {
        mTaskVOClone.setNotifiers(mTaskVO.getNotifiers());
        mTaskVO.setNotifiers(notifiers);
        mPresenter.editTask(mTaskVO, new EditTaskType(107), false);
    }

    public void editContent() {
        String newContent = mContentEdit.getText().toString();
        // Sends only when the text differs from the stored content; a null task or null content
        // skips the edit. Type 2 passes true as the last argument, unlike every other edit here.
        if (mTaskVO != null && mTaskVO.getContent() != null && !newContent.equals(mTaskVO.getContent())) {
            DataClick.onEvent(EventConstant.task_taskdetail_input_click);
            mTaskVO.setContent(newContent);
            mPresenter.editTask(mTaskVO, new EditTaskType(2), true);
        }
    }

    /**
     * Returns true when the content is unacceptable: longer than 1000 characters, or empty after
     * trimming. Example: "   " gives true and "abc" gives false.
     */
    public boolean contentLengthIsValid() {
        return mContentEdit.getText().length() > CONTENT_MAX_LIMIT || mContentEdit.getText().toString().trim().length
                () == 0;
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
            // Text equal to the stored content is ignored, leaving the counter and mCurrentContent
            // as they are.
            if (s.toString().equals(mTaskVO.getContent())) {
                return;
            }
            // Exactly 1000 characters keeps the counter gray; 1001 turns it red.
            if (s.length() > CONTENT_MAX_LIMIT) {
                mTextCount.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
            } else {
                mTextCount.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.push.R
                        .color.c_gray4));
            }
            mTextCount.setText("" + s.length());
            // Remembered so that bindTaskVo keeps showing this text on a rebind.
            mCurrentContent = s.toString();
        }
    };

    /**
     * The clear icon and the arrow are mutually exclusive: the clear icon when a deadline exists,
     * the arrow when it does not.
     */
    public void showClearDeadlineBtn(boolean isShow) {
        if(isShow) {
            mNoneDeadline.setVisibility(View.VISIBLE);
            mArrowDeadline.setVisibility(View.GONE);
        } else {
            mNoneDeadline.setVisibility(View.GONE);
            mArrowDeadline.setVisibility(View.VISIBLE);
        }
    }
}
