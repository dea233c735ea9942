/*
 * Runs the task detail screen. It holds the current task and one list of rows for the view: a
 * header row wrapping the task at index 0, one row per loaded comment, and a footer row at the
 * end. loadTaskDetail must run first, because it stores the task that deleteTask, loadComment,
 * deleteComment and navigateToComment read. Edits, deletion, reminders, prompts and comments are
 * forwarded to the TaskManager taken from ServiceManager. Each callback switches the view's
 * loading state and reports the result or shows a toast. Comment paging follows mLastCommentId,
 * which each successful load replaces.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.app.Activity;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.qoffice.biz.comment.CommentBasePresenter;
import com.belrebex.qoffice.biz.task.Navigator;
import com.belrebex.qoffice.biz.task.data.TaskManager;
import com.belrebex.qoffice.biz.task.model.CommentListVo;
import com.belrebex.qoffice.biz.task.model.CommentResultVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情present层
 */
public class TaskDetailPresenter extends CommentBasePresenter implements TaskDetailContract.Presenter {

    /**
     * Paging cursor sent with each comment request. It is replaced by the lastCommentId of every
     * non-null result and reset to 0 when deleteComment gets code 482, so the reload starts from
     * the first page.
     */
    private long mLastCommentId = 0;

    private TaskVO mTaskVO;

    /**
     * Rows handed to the view through showTaskDetail. When comments are replaced, this field is
     * reassigned to a subList(0, 1) view of itself, so the view receives the current list again
     * through showTaskDetail after changes.
     */
    List<CommentListVo> mCommentListVos;

    /**
     * Footer row currently at the end of mCommentListVos. It is kept so that appendOrReplaceData
     * can remove it before adding comments and then append a fresh one.
     */
    CommentListVo mFootListVo;

    private TaskDetailContract.View mView;

    TaskManager mTaskManager;

    public TaskDetailPresenter(BaseView view) {
        // The view passed in must implement TaskDetailContract.View; otherwise this cast throws
        // ClassCastException.
        mView = (TaskDetailContract.View) view;
        mTaskManager = ServiceManager.getInstance().getTaskRepository();
    }

    @Override
    public void start() {
    }

    @Override
    public void editTask(final TaskVO taskVO, final EditTaskType type, boolean isSilent) {
        if (!isSilent) {
            mView.showLoading();
        }
        // One callback serves every branch below. It records the outcome on the EditTaskType
        // object itself and reports it to the view only when not silent.
        DefaultCallback<Void> callback = getDefaultCallback(type, isSilent);
        // Only type 0 forwards the sub-type. Type 4 sends the task id, first id and status; the
        // other types send the whole task.
        switch (type.getType()) {
            case 0:
                mTaskManager.modifyTaskBasicInfo(taskVO, type.getTypeSub(), callback);
                break;
            case 1:
                mTaskManager.modifyTaskStatus(taskVO, callback);
                break;
            case 2:
                mTaskManager.modifyTaskCharger(taskVO, callback);
                break;
            case 3:
                mTaskManager.modifyTaskMembers(taskVO, callback);
                break;
            case 4:
                mTaskManager.updateTaskStatus(taskVO.getTaskId(), taskVO.getFirstId(), taskVO.getStatus(), callback);
                break;
            case 5:
                mTaskManager.modifyTaskNotifiers(taskVO, callback);
                break;
            default:
                // An unknown type starts no request, so the loading shown above is hidden here;
                // responseEditTask is not called in this case.
                if (!isSilent) {
                    mView.hideLoading();
                }
                break;
        }
    }


    /**
     * The result is set on the passed type in both callbacks. In silent mode nothing else happens,
     * so the view is never told. A failure with code 487 also shows a toast, but only when not
     * silent.
     */
    public DefaultCallback<Void> getDefaultCallback(final EditTaskType type,final boolean isSilent){
        return new DefaultCallback<Void>(null) {
            @Override
            public void onDataSuccess(Void aVoid) {
                type.setResult(0);//成功
                if(!isSilent){
                    mView.responseEditTask(type);
                    mView.hideLoading();
                }
            }

            @Override
            public void onException(int errorCode, String message) {
                type.setResult(1);//失败
                if (!isSilent) {
                    mView.responseEditTask(type);
                    mView.hideLoading();
                    if (errorCode == 487) {
                        mView.showToast(R.string.task_complete_error);
                    }
                }
            }
        };
    }


    @Override
    public void deleteTask() {
        mView.showLoading();
        // Reads the task stored by loadTaskDetail. On success the view is given the deleted task
        // before finishing itself.
        mTaskManager.delTask(
                mTaskVO.getTaskId(),
                mTaskVO.getFirstId(),
                new DefaultCallback<Void>(null) {

                    @Override
                    public void onDataSuccess(Void aVoid) {
                        mView.hideLoading();
                        mView.onDelTask(mTaskVO);
                        mView.finishSelf();
                    }

                    @Override
                    public void onException(int errorCode, String message) {
                        mView.hideLoading();
                        mView.showToast(R.string.delete_task_failed);
                    }
                }
        );
    }

    @Override
    public void loadTaskDetail(TaskVO taskVO) {
        mTaskVO = taskVO;
        // fillData replaces only the header at index 0, so comment rows that are already loaded
        // are kept while the task is shown straight away.
        fillData(mTaskVO);
        mView.showTaskDetail(mCommentListVos);
        mTaskManager.getTaskDetail(mTaskVO, new DefaultCallback<TaskVO>(null) {
            @Override
            public void onDataSuccess(TaskVO taskVO) {
                // After the request succeeds, the header is rebuilt from the held mTaskVO and the
                // list is redrawn.
                fillData(mTaskVO);
                mView.showTaskDetail(mCommentListVos);
            }

            @Override
            public void onException(int errorCode, String message) {
                // Codes 481, 480, ERROR_NOT_TASK_MEMBERS and 100001 close the screen, the first
                // three after a toast. Any other code leaves the screen open with no message.
                if (errorCode == 481) {
                    mView.showToast(R.string.task_not_exist);
                    mView.close();
                } else if (errorCode == ERROR_NOT_TASK_MEMBERS || errorCode == 480) {
                    mView.showToast(R.string.not_task_members);
                    mView.close();
                } else if (errorCode == 100001) {
                    mView.close();
                }

            }
        });
    }

    private static final int ERROR_NOT_TASK_MEMBERS = 1000;

    @Override
    public void loadComment(final ApiCallback<Void> callback, final boolean isOnCreate) {
        // Fetches the page that follows mLastCommentId. The caller's callback is notified before
        // the list is redrawn.
        mTaskManager.getComment(
                mTaskVO.getTaskId(),
                mTaskVO.getFirstId(),
                mLastCommentId, new DefaultCallback<CommentResultVO>(null) {

                    @Override
                    public void onDataSuccess(CommentResultVO commentBody) {

                        if (commentBody == null) {
                            // A null body is treated as an empty, finished page. The footer is
                            // still rebuilt and the cursor is left unchanged.
                            appendOrReplaceData(null, true, true);
                        } else {
                            mLastCommentId = commentBody.getLastCommentId();
                            appendOrReplaceData(commentBody.getCommentVOs(), commentBody.isEnd(), commentBody.isAppend());
                        }
                        if (callback != null) {
                            callback.onDataReceived(null);
                        }

                        //有评论时，进入详情页面则收起任务详情，否则展开
                        if (mCommentListVos != null && mCommentListVos.size() > 1 && mCommentListVos.get(1).getType() == 1) {
                            // A type 1 row at index 1 means at least one comment follows the
                            // header. The header is then collapsed on first open and expanded on
                            // later loads, such as the reload after a failed deletion, which
                            // passes false.
                            TaskVO taskVO = mCommentListVos.get(0).getTaskVO();
                            if (taskVO != null) {
                                if (isOnCreate) {
                                    taskVO.setCollapse(true);
                                } else {
                                    taskVO.setCollapse(false);
                                }
                            }
                        }
                        mView.showTaskDetail(mCommentListVos);
                    }

                    @Override
                    public void onException(int errCode, String errMsg) {
                        // A failure reaches only the caller's callback; the list and the view stay
                        // unchanged.
                        if (callback != null) {
                            callback.onException(errCode, errMsg);
                        }
                    }
                });
    }

    @Override
    public void navigateToComment() {
        // Builds the people offered on the comment screen. The task members come first, then the
        // creator and the charger, each added only if TaskUserVO equality does not already find
        // them in the list.
        ArrayList<TaskUserVO> userVOList = new ArrayList<TaskUserVO>();
        ArrayList<TaskUserVO> memberList = (ArrayList<TaskUserVO>) mTaskVO.getMembers();
        if (memberList != null) {
            for (TaskUserVO vo : memberList) {
                userVOList.add(vo);
            }
        }
        if (!userVOList.contains(mTaskVO.getCreator())) {
            userVOList.add(mTaskVO.getCreator());
        }
        if (!userVOList.contains(mTaskVO.getCharger())) {
            userVOList.add(mTaskVO.getCharger());
        }
        Navigator.getInstance().navigateToCommentActivity((Activity) mView.getContext(), mTaskVO.getTaskId(), mTaskVO.getFirstId(), userVOList, 1003);
    }

    @Override
    public void sendPrompt(long taskId, long sendTo) {
        mView.showLoading();
        mTaskManager.sendPrompt(taskId, sendTo, new DefaultCallback<Void>(null) {
            @Override
            public void onDataSuccess(Void aVoid) {
                mView.hideLoading();
                mView.showToast(R.string.send_prompt_success);
            }

            @Override
            public void onException(int errorCode, String message) {
                mView.hideLoading();
                // Code -1 hides the loading without a toast; every other failure shows the failure
                // message.
                if (-1 != errorCode) {
                    mView.showToast(R.string.send_prompt_failed);
                }
            }
        });
    }

    @Override
    public void completeTask() {

    }

    /**
     * Keeps a header row at index 0. The list is created on first use, the old first row is
     * dropped and a fresh type 0 row is inserted. Example: [header, c1, c2, footer] becomes
     * [newHeader, c1, c2, footer].
     */
    private void fillData(TaskVO taskVO) {
        if (mCommentListVos == null) {
            mCommentListVos = new ArrayList<>();
        }
        if (mCommentListVos.size() > 0) {
            mCommentListVos.remove(0);
        }
        mCommentListVos.add(0, new CommentListVo(0, taskVO));
    }

    /**
     * Rebuilds the list after a comment page. The old footer is removed, the list is cut back to
     * the header when isAppend is false, and a type 1 row is added per comment. Example: [header,
     * c1, footer] with a non-append page c2, c3 and isEnd true becomes [header, c2, c3, footer
     * type 4].
     */
    private void appendOrReplaceData(List<CommentVO> commentVOs, boolean isEnd, boolean isAppend) {
        if (mFootListVo != null) {
            // Removal goes by equality. After deleteComment has cut the list to the header, the
            // old footer is no longer in it, and nothing is removed.
            mCommentListVos.remove(mFootListVo);
        }
        // With a null comment list the truncation is skipped too, so existing comment rows stay
        // even when isAppend is false.
        if (commentVOs != null) {
            if (!isAppend) {
                if (mCommentListVos.size() > 1) {
                    mCommentListVos = mCommentListVos.subList(0, 1);
                }
            }
            for (CommentVO commentVO : commentVOs) {
                mCommentListVos.add(new CommentListVo(1, commentVO));
            }
        }
        // The footer type is chosen here: 2 when only the header is left, 4 when the server marks
        // the end, otherwise 3.
        if (mCommentListVos.size() <= 1) {
            mFootListVo = new CommentListVo(2);
        } else if (isEnd) {
            mFootListVo = new CommentListVo(4);
        } else {
            mFootListVo = new CommentListVo(3);
        }
        mCommentListVos.add(mFootListVo);
    }

    @Override
    public TaskVO getTaskVO() {
        return mTaskVO;
    }

    @Override
    public void openAlarm(long taskId, long firstId, ApiCallback<Void> callback) {
        // The reminder toggles pass the caller's callback straight through; this presenter shows
        // no loading and leaves the list alone.
        mTaskManager.openRemind(taskId, firstId, callback);
    }

    @Override
    public void closeAlarm(long taskId, long firstId, ApiCallback<Void> callback) {
        mTaskManager.closeRemind(taskId, firstId, callback);
    }

    @Override
    public void deleteComment(long taskId, long firstId, long commentId, final CommentVO commentVO) {
        mView.showLoading();
        mTaskManager.deleteComment(taskId, firstId, commentId, new DefaultCallback<Void>(null) {
            @Override
            public void onDataSuccess(Void aVoid) {
                // On success the view removes the comment itself; mCommentListVos and the cursor
                // are not changed here.
                mView.deleteCommentSuccess(commentVO);
                mView.hideLoading();
            }

            @Override
            public void onException(int errorCode, String message) {
                mView.hideLoading();
                // Code 482 resets the cursor, cuts the list to the header and reloads from the
                // first page with isOnCreate false, so the header is expanded if comments remain.
                if (errorCode == 482) {
                    mView.showToast(R.string.delete_no_comment);
                    mLastCommentId = 0;
                    if (mCommentListVos.size() > 1) {
                        mCommentListVos = mCommentListVos.subList(0, 1);
                    }
                    loadComment(null,false);
                } else {
                    mView.showToast(R.string.delete_comment_failed);
                }
            }
        });
    }

    @Override
    public void processUi() {
        mView.processUi();
    }

    @Override
    public void showProgressContainer(int type) {
        mView.showProgressContainer(type);
    }

    public void addComment(CommentVO commentVO, long taskId) {
        mView.showLoading();
        // On success only the view is notified; the list and mLastCommentId are not updated here.
        mTaskManager.createComment(commentVO, taskId, new DefaultCallback<Void>(null) {
            @Override
            public void onDataSuccess(Void aVoid) {
                mView.hideLoading();
                mView.addCommentSuccess();
            }

            @Override
            public void onException(int errorCode, String message) {
                mView.hideLoading();
                mView.showToast(R.string.comment_add_failed);

            }
        });
    }

}
