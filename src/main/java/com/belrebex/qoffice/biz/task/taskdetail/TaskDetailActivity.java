/*
 * Shows one task's details and comments, and lets the user change the task's status, progress,
 * reminder, people and comments. onCreate reads the task ids from the intent and asks
 * TaskDetailPresenter to load the detail and comments; the presenter reports back through the
 * TaskDetailContract.View methods here, which fill TaskDetailListAdapter and refresh the bottom
 * bar. User actions (the more-menu, bottom buttons, seek bar, and results from picker or comment
 * screens) are turned into presenter calls or adapter updates. Two task objects are in use: the
 * presenter's getTaskVO() and the adapter's getTaskDetail(), and different handlers read or change
 * one or the other.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.task.SectionSeekBar;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventTaskMessage;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.comment.CommentListener;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentMapper;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.Navigator;
import com.belrebex.qoffice.biz.task.model.CommentListVo;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.adapter.TaskDetailListAdapter;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@RouterUri(path = "/app/taskDetail")
public class TaskDetailActivity extends SwipeBackActivity
        implements TaskDetailContract.View,
        SectionSeekBar.PercentChangedListener,
        CommentListener.TaskCommentListener {

    public static final int REQUEST_CODE_SELECT_CHARGER = 1001; // 选择负责人
    public static final int REQUEST_CODE_SELECT_MEMBERS = 1002; // 选择任务成员
    public static final int REQUEST_CODE_ADD_COMMENT = 1003; // 添加任务评论
    public static final int REQUEST_CODE_ADD_SUB_TASK = 1004; // 添加子任务
    public static final int REQUEST_CODE_SCAN_SUB_TASK = 1005; // 二维码扫描子任务
    public static final int REQUEST_CODE_SELECT_NOTIFIERS = 1006;//选择通知人

    /**
     * Extra key under which getCallingIntent stores the serializable TaskVO and initParams reads
     * it back.
     */
    public static final String INTENT_EXTRA_PARAM_TASK_VO = "taskVo";

    @BindView(R.id.list_task_detail)
    ListView mListTaskDetail;

    private TaskDetailListAdapter mDetailAdapter;

    /**
     * Task passed in by the caller; it may hold only the task id and first id, and the full detail
     * comes from the presenter.
     */
    private TaskVO listTaskVO;

    /**
     * Comment draft handed to AddCommentActivity and replaced by the object that screen returns,
     * so placeholder and content travel both ways.
     */
    private CommentObject mCommentObject = new CommentObject();

    /**
     * User being replied to; null means a top-level comment, and it goes into the CommentVO built
     * when a comment result arrives.
     */
    private TaskUserVO toUser = null;

    @BindView(R.id.ssb_progress)
    SectionSeekBar mSeekBar;

    @BindView(R.id.txt_progress)
    TextView mTxtProgress;

    @BindView(R.id.btn_set_progress)
    Button mBtnSetProgress;

    @BindView(R.id.rl_progress_container)
    RelativeLayout rlProgressContainer;

    /**
     * Last percent from onSelected; btn_set_progress sends it, and it stays 0 until the seek bar
     * first reports a selection.
     */
    private int mSelectedPercent;

    @BindView(R.id.btn_more)
    View btnMore;

    @BindView(R.id.btn_prompt)
    LinearLayout llPrompt;

    @BindView(R.id.btn_comment)
    LinearLayout llComment;

    @BindView(R.id.btn_phone)
    LinearLayout llPhone;

    @BindView(R.id.btn_mail)
    LinearLayout llMail;

    @BindView(R.id.fi_prompt)
    FontIcon fiPrompt;

    @BindView(R.id.fi_comment)
    FontIcon fiComment;

    @BindView(R.id.fi_phone)
    FontIcon fiPhone;

    @BindView(R.id.fi_mail)
    FontIcon fiMail;

    @BindView(com.belrebex.hwm.R.id.tv_prompt)
    TextView mTvPrompt;

    @BindView(R.id.tv_comment)
    TextView mTvComment;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_mail)
    TextView mTvMail;


    /**
     * Created on first use in handleFinish and then reused, so its title and text are set only
     * once.
     */
    private CommonDialog mCompleteDialog;

    private CommonDialog mConfirmDialog;

    /**
     * Builds a TaskVO holding only the two ids, so the detail screen must load everything else
     * through the presenter.
     */
    public static Intent getCallingIntent(Context context, long taskId,
                                          long fpid) {
        TaskVO taskVO = new TaskVO();
        taskVO.setTaskId(taskId);
        taskVO.setFirstId(fpid);
        return getCallingIntent(context, taskVO);
    }

    public static Intent getCallingIntent(Context context, TaskVO taskVO) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_TASK_VO, taskVO);

        return intent;
    }

    TaskDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // Bind views before anything below touches the @BindView fields, otherwise they are still
        // null.
        ButterKnife.bind(this);
        // The matching unregister is in onDestroy; see onEvent for the handler EventBus finds
        // here.
        EventBus.getDefault().register(this);
        mPresenter = new TaskDetailPresenter(this);
        // Starts with an empty list; showTaskDetail later replaces the rows once the presenter has
        // data.
        mDetailAdapter = new TaskDetailListAdapter(new ArrayList<>(0), mPresenter, this, this);
        mListTaskDetail.setAdapter(mDetailAdapter);

        mListTaskDetail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When the user starts dragging the list, any focused view (such as an edit field
                // inside a row) loses focus.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    View currentFocusView = getCurrentFocus();
                    if (currentFocusView != null) {
                        currentFocusView.clearFocus();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        llPhone.setVisibility(View.GONE);
        // initParams must run before loadTaskDetail, because it is the only place listTaskVO is
        // set.
        initParams();
        mPresenter.loadTaskDetail(listTaskVO);
        mPresenter.loadComment(null, true);

        mSeekBar.setListener(this);
        // btn_set_progress is not in the @OnClick list, so this listener is what routes its clicks
        // to onClick.
        mBtnSetProgress.setOnClickListener(this);
    }

    /**
     * Prefers the serialized TaskVO; failing that it reads the "taskId" and "fpid" string extras
     * used by the router path. If either is missing or not a number, Long.valueOf throws
     * NumberFormatException and onCreate stops.
     */
    private void initParams() {
        Intent intent = getIntent();
        listTaskVO = (TaskVO) getIntent().getSerializableExtra(INTENT_EXTRA_PARAM_TASK_VO);
        if (listTaskVO == null) {
            String taskId = intent.getStringExtra("taskId");
            String fpid = intent.getStringExtra("fpid");
            listTaskVO = new TaskVO();
            listTaskVO.setTaskId(Long.valueOf(taskId));
            listTaskVO.setFirstId(Long.valueOf(fpid));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * Builds the more-menu from the task's status, reminder state and permission checks, then
     * opens it only when at least one entry qualifies. Example: status 0, nonzero remind type,
     * isRemind false, checks 15 and 4 passing and 19 failing give four entries: mark finished, add
     * subtask, open alarm, remove.
     */
    private void showPopupWindow(View view) {
        TaskVO taskVO = mPresenter.getTaskVO();
        if (taskVO == null) {
            return;
        }

        final List<TopRightPopupView.MenuIcon> list = new ArrayList<>();

        if (TaskPermission.hasPermission(15, taskVO, false)
                && taskVO.getStatus() != 2) {
            // Status 1 gets the mark-unfinished entry and any other status gets mark-finished;
            // status 2 gets neither.
            if (taskVO.getStatus() == 1) {
                list.add(new TopRightPopupView.MenuIcon("", getString(R.string.task_mark_unfinished)));
            } else {
                list.add(new TopRightPopupView.MenuIcon("", getString(R.string.task_mark_finished)));
            }
        }

        if (taskVO.getStatus() != 1 && taskVO.getStatus() != 2) {
            list.add(new TopRightPopupView.MenuIcon("", getString(R.string.task_add_sub)));
        }

        if (taskVO.getStatus() != 1 && taskVO.getRemindType() != 0 && taskVO.getStatus() != 2) {
            if (taskVO.isRemind()) {
                list.add(new TopRightPopupView.MenuIcon("", getString(R.string.task_close_alarm)));
            } else {
                list.add(new TopRightPopupView.MenuIcon("", getString(R.string.task_open_alarm)));
            }
        }

        if (TaskPermission.hasPermission(4, taskVO, false)) {
            list.add(new TopRightPopupView.MenuIcon("", getString(R.string.task_remove)));
        }

        if (TaskPermission.hasPermission(19, taskVO, false) && taskVO.getStatus() != 2) {
            list.add(new TopRightPopupView.MenuIcon("", getString(R.string.task_op_close)));
        }

        if (list.size() > 0) {
            final TopRightPopupView popupWindow = new TopRightPopupView(this, list);
            popupWindow.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The popup reports only the tapped position in the view tag, so the handler
                    // looks up that entry's title and matches it against the same string resources
                    // used to build the list. In the four-entry example above, position 2 is open
                    // alarm and leads to handleAlarm.
                    int postion = (int) v.getTag();
                    String menuTitle = list.get(postion).text;
                    if (menuTitle.equals(getString(R.string.task_mark_unfinished)) || menuTitle.equals(getString(R.string.task_mark_finished))) {
                        handleFinish();
                    } else if (menuTitle.equals(getString(R.string.task_remove))) {
                        handleRemove();
                    } else if (menuTitle.equals(getString(R.string.task_add_sub))) {
                        Navigator.getInstance().navigateToAddTask(TaskDetailActivity.this,
                                mDetailAdapter.getTaskDetail().getTaskId(), REQUEST_CODE_ADD_SUB_TASK);
                    } else if (menuTitle.equals(getString(R.string.task_close_alarm)) || menuTitle.equals(getString(R.string.task_open_alarm))) {
                        handleAlarm();
                    } else if (menuTitle.equals(getString(R.string.task_op_close))){
                    	handleClose();
                    }
                    // Runs after every branch, including a title that matches none of them, so the
                    // popup always closes.
                    popupWindow.hidePopWindow();
                }
            });
            popupWindow.showPopWindow(view, this);
        }
    }

    /**
     * Checks the permission again, this time with true as the last argument, before showing the
     * confirm dialog. The dialog is built once, and only its confirm button calls deleteTask.
     */
    private void handleRemove() {
        if (TaskPermission.hasPermission(4, mPresenter.getTaskVO(), true)) {
            if (mConfirmDialog == null) {
                mConfirmDialog = new CommonDialog(TaskDetailActivity.this, new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.deleteTask();
                    }
                });
                mConfirmDialog.setTitle(getString(R.string.delete_task_title));
                TextView textView = (TextView) LayoutInflater.from(TaskDetailActivity.this).inflate(com.belrebex.hwm.R.layout.dialog_text_view, null);
                textView.setText(getString(R.string.delete_task_content));
                mConfirmDialog.setView(textView);
            }
            mConfirmDialog.show();
        }
    }

    /**
     * The current remind flag, read before the request, picks closeAlarm or openAlarm. Only on
     * success is the adapter's task flipped to the opposite value; on failure the flag stays
     * unchanged and a toast is shown, and the loading dialog closes in both cases.
     */
    private void handleAlarm() {
        showLoading();
        final TaskVO taskVO = mDetailAdapter.getTaskDetail();
        final boolean isRemind = taskVO.isRemind();
        if (isRemind) {
            mPresenter.closeAlarm(taskVO.getTaskId(), taskVO.getFirstId(), new DefaultCallback<Void>(null) {
                @Override
                public void onDataSuccess(Void aVoid) {
                    taskVO.setRemind(!isRemind);
                    hideLoading();
                }

                @Override
                public void onException(int errCode, String errMsg) {
                    hideLoading();
                    ToastUtil.show(TaskDetailActivity.this, getString(R.string.task_modify_remind_failed));
                }
            });
        } else {
            mPresenter.openAlarm(taskVO.getTaskId(), taskVO.getFirstId(), new DefaultCallback<Void>(null) {
                @Override
                public void onDataSuccess(Void aVoid) {
                    taskVO.setRemind(!isRemind);
                    hideLoading();
                }

                @Override
                public void onException(int errCode, String errMsg) {
                    hideLoading();
                    ToastUtil.show(TaskDetailActivity.this, getString(R.string.task_modify_remind_failed));
                }
            });
        }
    }

    /**
     * Status 1 with a parent whose status is also 1 only shows a toast. Other status-1 tasks go
     * straight to finishTask. For other statuses, a task with no subtasks (null or empty) is
     * finished at once, and one with subtasks first asks for confirmation.
     */
    private void handleFinish() {
        if (TaskPermission.hasPermission(15, mPresenter.getTaskVO(), true)) {
            TaskVO taskVO = mPresenter.getTaskVO();
            if (taskVO.getStatus() == 1) {
            	if (taskVO.getParentStatus() == 1){
            		DataClick.onEvent(EventConstant.task_taskdetail_more_unfinish_click);
            		ToastUtil.show(this, R.string.error_higher_level_is_finished);
            	} else {
            		DataClick.onEvent(EventConstant.task_taskdetail_more_markdone_click);
            		finishTask();
            	}

            } else {
                if (taskVO.getSubTasks() == null || taskVO.getSubTasks().size() == 0) {
                    finishTask();
                } else {
                    if (mCompleteDialog == null) {
                        mCompleteDialog = new CommonDialog(TaskDetailActivity.this, new CommonDialog.onConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finishTask();
                            }
                        });
                        mCompleteDialog.setTitle(getString(R.string.finish_task_title));
                        TextView textView = (TextView) LayoutInflater.from(TaskDetailActivity.this).inflate(com.belrebex.hwm.R.layout.dialog_text_view, null);
                        textView.setText(getString(R.string.finish_task_content));
                        mCompleteDialog.setView(textView);
                    }
                    mCompleteDialog.show();
                }
            }
        }
    }
    
    /**
     * After the user confirms, the adapter's task is set to status 2 before the edit is sent, so
     * the local object holds the new status even if the request then fails.
     */
    private void handleClose() {
    	if (TaskPermission.hasPermission(19, mPresenter.getTaskVO(), true)){
    		DialogUtils.showSimpleDialog(this, getString(R.string.close_task_confirm), () -> {
                TaskVO taskVO = mDetailAdapter.getTaskDetail();
    			taskVO.setStatus(2);
    			mPresenter.editTask(taskVO, new EditTaskType(100), false);
    		});
    	}
    }

    @Override
    public void showLoading() {
        showProgressDialog(false);
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @OnClick({com.belrebex.hwm.R.id.back, R.id.btn_more, R.id.btn_prompt, R.id.btn_comment, R.id.btn_phone, R.id.btn_mail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.belrebex.hwm.R.id.back:
                // Same two exit checks as onKeyDown: when contentLengthIsValid returns true, or a
                // remind type is set with an empty remind time, the screen stays open with a
                // toast. RESULT_OK is set only after both checks pass.
                if (mDetailAdapter.contentLengthIsValid()) {
                    showToast(getString(R.string.error_task_content_exceed));
                    return;
                }
                if (mPresenter.getTaskVO().getRemindType() != 0 && TextUtils.isEmpty(mPresenter.getTaskVO().getRemindTime())) {
                    showToast(getString(R.string.error_task_remind_time));
                    return;
                }
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.btn_more:
                DataClick.onEvent(EventConstant.task_taskdetail_more_click);
                TaskVO taskVO = mPresenter.getTaskVO();
                // Role 4 on a task with status 1 gets no menu at all.
                if (TaskPermission.getRole(taskVO) == 4 && taskVO.getStatus() == 1) {
                    return;
                }
                showPopupWindow(v);
                break;
            case R.id.btn_prompt:
                DataClick.onEvent(EventConstant.task_taskdetail_push_click);
                long taskId = mDetailAdapter.getTaskDetail().getTaskId();
                // The key includes the task id, so the once-a-day check in isSameDay is kept
                // separately for each task; when it reports true, only a tip is shown and no
                // prompt is sent.
                boolean hasSendPrompt = AppCommonUtils.isSameDay("sendPrompt_" + taskId);
                if (hasSendPrompt) {
                    ToastUtil.show(this, R.string.task_send_prompt_tip);
                } else {
                    if (TaskPermission.hasPermission(17, mPresenter.getTaskVO(), true)) {
                        mPresenter.sendPrompt(taskId, mDetailAdapter.getTaskDetail().getFirstId());
                    }
                }
                break;
            case R.id.btn_comment:
                // Clear any reply target so this comment is not sent as a reply to a user chosen
                // earlier.
                toUser = null;
                AddCommentActivity.startActivity(this, mCommentObject, REQUEST_CODE_ADD_COMMENT);
                break;
            case R.id.btn_phone:
                DataClick.onEvent(EventConstant.task_taskdetail_tel_click);
                TaskVO taskDetail = mDetailAdapter.getTaskDetail();
                List<Long> phones = new ArrayList<>();
                phones.add(Long.parseLong(taskDetail.getCharger().getUid()));
                phones.add(Long.parseLong(taskDetail.getCreator().getUid()));
                if (taskDetail.getMembers() != null) {
                    for (TaskUserVO userVO : taskDetail.getMembers()) {
                        phones.add(Long.parseLong(userVO.getUid()));
                        if (phones.size() >= 20){
                            break;
                        }
                    }
                }
                break;
            case R.id.btn_mail:
                DataClick.onEvent(EventConstant.task_taskdetail_email_click);
                TaskVO data = mDetailAdapter.getTaskDetail();
                ArrayList<String> mails = new ArrayList<>();
                // The recipient list holds uids, not addresses, and excludes the current user:
                // charger first, then creator, then members. filterSelf drops only the own uid, so
                // a uid appearing in more than one role is added more than once.
                String selfUid = AccountManager.getInstance().getUserId();
                filterSelf(mails, data.getCharger().getUid(), selfUid);
                filterSelf(mails, data.getCreator().getUid(), selfUid);
                if (data.getMembers() != null) {
                    for (TaskUserVO userVO : data.getMembers()) {
                        filterSelf(mails, userVO.getUid(), selfUid);
                    }
                }
                MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
                // If the router finds no "mail" service, the tap does nothing.
                if (mailManagerService != null){
                    mailManagerService.startMailWriteActivityWithUid(this, mails);
                }

                break;
            case R.id.btn_set_progress:
                DataClick.onEvent(EventConstant.task_taskdetail_progresschoose_click);
                TaskVO taskDetail2 = mPresenter.getTaskVO();
                // Writes the selected percent into the presenter's task before the edit;
                // responseEditTask hides the progress panel once a sub-type 3 edit reports result
                // 0.
                taskDetail2.setProgress(mSelectedPercent);
                mPresenter.editTask(taskDetail2, new EditTaskType(3), false);
                break;
        }
    }

    /**
     * Adds uid unless it equals the current user's uid; uid itself must not be null, because
     * equals is called on it.
     */
    private void filterSelf(List<String> mails, String uid, String selfUidString) {
        if (!uid.equals(selfUidString)) {
            mails.add(uid);
        }
    }

    /**
     * Toggles status between 1 and 0; any status other than 1, including 2, becomes 1. Example: 0
     * becomes 1, and 1 becomes 0.
     */
    private void finishTask() {
        TaskVO taskDetail = mDetailAdapter.getTaskDetail();
        taskDetail.setStatus(taskDetail.getStatus() == 1 ? 0 : 1);
        mPresenter.editTask(taskDetail, new EditTaskType(100), false);
    }

    @Override
    public void showTaskDetail(List<CommentListVo> taskDetailVos) {
        mDetailAdapter.replaceData(taskDetailVos);
        // Scrolls to the last row after new data arrives; with an empty adapter this passes -1.
        mListTaskDetail.setSelection(mDetailAdapter.getCount() - 1);
    }

    @Override
    public void responseEditTask(EditTaskType type) {
        mDetailAdapter.responseEditTask(type);
        if (type.getType() == 1) {//完成 关闭更新list
            // Posts listTaskVO, the object from the intent, not the reloaded detail, with message
            // type 1.
            EventBus.getDefault().post(new EventTaskMessage(1, listTaskVO));
        } else if (type.getTypeSub() == 3 && type.getResult() == 0) {//进度更新成功
            rlProgressContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDelTask(TaskVO taskVO) {
        // Message type 2 carries the deleted task to EventBus subscribers.
        EventBus.getDefault().post(new EventTaskMessage(2, taskVO));
    }

    @Override
    public void finishSelf() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.show(this, getString(resId));
    }

    @Override
    public void deleteCommentSuccess(CommentVO commentVO) {
        mDetailAdapter.deleteComment(commentVO);
    }

    /**
     * Status is applied first and permissions second, so a missing prompt permission disables the
     * prompt button even when the status would enable it.
     */
    @Override
    public void processUi() {
        TaskVO taskVO = mPresenter.getTaskVO();
        processUiByStatus(taskVO.getStatus());
        processUiByPermission(taskVO);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showProgressContainer(int progress) {
        // Converts a whole percent to the 0 to 1 range the seek bar takes; for example 40 becomes
        // 0.4 and the label reads "40%".
        mSeekBar.setPercentAfter((float) (0.01 * progress), false);
        mTxtProgress.setText(progress + "%");
        rlProgressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void addCommentSuccess() {
        // After a comment is sent, a fresh draft and a cleared reply target make sure the next
        // comment starts empty, and the list is then reloaded with false where onCreate used true.
        mCommentObject = new CommentObject();
        toUser = null;
        mPresenter.loadComment(null, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the default back handling (which would close
        // the screen) from running, so the user stays until both checks pass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDetailAdapter.contentLengthIsValid()) {
                showToast(getString(R.string.error_task_content_exceed));
                return false;
            }
            if (mPresenter.getTaskVO().getRemindType() != 0 && TextUtils.isEmpty(mPresenter.getTaskVO().getRemindTime())) {
                showToast(getString(R.string.error_task_remind_time));
                return false;
            }
            setResult(Activity.RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Grays out the prompt button when permission check 17 fails, setting an explicit icon color
     * on top of the half alpha from setEnable.
     */
    private void processUiByPermission(TaskVO taskVO) {
        if (!TaskPermission.hasPermission(17, taskVO, false)) {
            llPrompt.setEnabled(false);
            fiPrompt.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
            setEnable(llPrompt, fiPrompt, mTvPrompt, false);
        }
    }

    /**
     * Status 1 disables all four bottom buttons and any other status enables them; phone is hidden
     * in onCreate but its state is still kept here.
     */
    private void processUiByStatus(int status) {
        if (status == 1) {
            setEnable(llPrompt, fiPrompt, mTvPrompt, false);
            setEnable(llComment, fiComment, mTvComment, false);
            setEnable(llPhone, fiPhone, mTvPhone, false);
            setEnable(llMail, fiMail, mTvMail, false);
        } else {
            setEnable(llPrompt, fiPrompt, mTvPrompt, true);
            setEnable(llComment, fiComment, mTvComment, true);
            setEnable(llPhone, fiPhone, mTvPhone, true);
            setEnable(llMail, fiMail, mTvMail, true);
        }
    }

    /**
     * Disables a button and dims its icon and label to half opacity, or restores full opacity when
     * enabling.
     */
    private void setEnable(View btn, FontIcon fi, TextView tv, boolean isEnable) {
        btn.setEnabled(isEnable);
        if (isEnable) {
            fi.setAlpha(1.0f);
            tv.setAlpha(1.0f);
        } else {
            fi.setAlpha(0.5f);
            tv.setAlpha(0.5f);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker or comment screen
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_CHARGER:
                    List<UserVo> chargerList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    UserVo charger = null;
                    // Only the first user in the returned list becomes charger; an empty or
                    // missing list leaves the charger unchanged.
                    if (chargerList != null && chargerList.size() > 0) {
                        charger = chargerList.get(0);
                    }
                    if (charger != null) {
                        TaskUserVO userVO = new TaskUserVO();
                        userVO.setUid(String.valueOf(charger.uid));
                        userVO.setName(charger.name);
                        setCharger(userVO);
                    }
                    break;
                case REQUEST_CODE_SELECT_MEMBERS:
                    DataClick.onEvent(EventConstant.task_taskdetail_partnerchoose_finish_click);
                    // When the picker returns with isBack true, no change is made.
                    boolean isBack = data.getBooleanExtra("isBack", false);
                    if (!isBack) {
                        List<UserVo> memberList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                        List<TaskUserVO> members = new ArrayList<>();
                        TaskUserVO charger1 = mPresenter.getTaskVO().getCharger();
                        if (memberList != null) {
                            for (UserVo userVO : memberList) {
                                // The current charger is left out of the new member list, so the
                                // same uid is never both charger and member.
                                if (!String.valueOf(userVO.uid).equals(charger1.getUid())) {
                                    TaskUserVO taskUserVO = new TaskUserVO();
                                    taskUserVO.setUid(String.valueOf(userVO.uid));
                                    taskUserVO.setName(userVO.name);
                                    members.add(taskUserVO);
                                }

                            }
                        }
                        setMembers(members);
                    }
                    break;
                case REQUEST_CODE_ADD_COMMENT:
                    mCommentObject = (CommentObject) data.getSerializableExtra("commentObject");

                    // The returned draft replaces mCommentObject even when isSendComment is false,
                    // so unsent text is kept for the next time the comment screen opens.
                    if (mCommentObject.isSendComment()) {
                        CommentVO commentVO = CommentMapper.INSTANCE.convertToTaskComment(mCommentObject, toUser, listTaskVO.getTaskId());
                        mPresenter.addComment(commentVO, listTaskVO.getFirstId());
                    }
                    break;
                // Result 2002 carries the remind type (-1 when absent) and remind time, which are
                // passed to the adapter.
                case 2002:
                    int type = data.getIntExtra("type", -1);
                    String remindTime = data.getStringExtra("remindTime");
                    mDetailAdapter.setRemindTime(type, remindTime);
                    break;
                // Falls through to the scan case, so both results reload the task detail from the
                // adapter's current task.
                case REQUEST_CODE_ADD_SUB_TASK:
                    //添加子任务成功时刷新界面
                case REQUEST_CODE_SCAN_SUB_TASK:
                    //扫描二维码成功子任务时刷新界面
                    TaskVO tv = mDetailAdapter.getTaskDetail();
                    mPresenter.loadTaskDetail(tv);
                    break;
                case REQUEST_CODE_SELECT_NOTIFIERS:
                    boolean isBack1 = data.getBooleanExtra("isBack", false);
                    if (!isBack1) {
                        List<UserVo> memberList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                        List<TaskUserVO> members = new ArrayList<>();
                        TaskUserVO charger2 = mPresenter.getTaskVO().getCharger();
                        if (memberList != null) {
                            for (UserVo userVO : memberList) {
                                // Same charger exclusion as for members, applied to notifiers.
                                if (!String.valueOf(userVO.uid).equals(charger2.getUid())) {
                                    TaskUserVO taskUserVO = new TaskUserVO();
                                    taskUserVO.setUid(String.valueOf(userVO.uid));
                                    taskUserVO.setName(userVO.name);
                                    members.add(taskUserVO);
                                }
                            }
                        }
                        setNotifiers(members);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        // On every pause, the adapter's editContent is called; the null check skips it when the
        // adapter was never created.
        super.onPause();
        if (mDetailAdapter != null) {
            mDetailAdapter.editContent();
        }
    }

    private void setCharger(TaskUserVO charger) {
        mDetailAdapter.setCharger(charger);
    }

    private void setMembers(List<TaskUserVO> members) {
        mDetailAdapter.setMembers(members);
    }

    private void setNotifiers(List<TaskUserVO> members) {
        mDetailAdapter.setNotifiers(members);
    }

    /**
     * Updates the label while the bar moves; only onSelected changes the value that gets saved.
     */
    @Override
    public void changed(int percent) {
        mTxtProgress.setText(percent + "%");
    }

    @Override
    public void onSelected(int percent) {
        mSelectedPercent = percent;
    }

    /**
     * Called from the list when the user replies to a comment: stores the reply target and shows
     * that user's name as the draft placeholder before opening the comment screen.
     */
    @Override
    public void onTaskComment(TaskUserVO userVo) {
        toUser = userVo;
        mCommentObject.setPlaceholder(getString(R.string.comment_replay_user, toUser.getName()));
        AddCommentActivity.startActivity(this, mCommentObject, REQUEST_CODE_ADD_COMMENT);
    }

    /**
     * greenrobot EventBus 2 register looks for public onEvent methods in the subscriber and
     * rejects one that has none; this handler gives it one, and it does nothing with any event
     * received.
     */
    public void onEvent(Object eventMessage) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
