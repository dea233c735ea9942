/*
 * Shows one tab's list of tasks in a RecyclerView and serves as the view of a presenter that
 * loads, pages, updates and deletes them. Status-filter and sort changes arrive through the
 * TaskTypeChangeListener callbacks, and getTask turns them into the matching presenter query for
 * unfinished, finished or closed tasks. Results are written into the list the adapter was built
 * with, so the fragment changes that list in place and then notifies the adapter. Item taps,
 * checkbox taps and load-more requests come back from the adapter. Task events received on the
 * main thread remove deleted tasks, and for one event type their descendants, from the list.
 */
package com.belrebex.qoffice.biz.task.tasklist.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.widget.animator.OvershootInLeftAnimator;
import com.belrebex.core.eventbus.EventTaskMessage;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.task.Navigator;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.tasklist.TaskListActivity;
import com.belrebex.qoffice.biz.task.tasklist.TaskListContract;
import com.belrebex.qoffice.biz.task.tasklist.TaskListPresenter;
import com.belrebex.qoffice.biz.task.tasklist.adapter.TaskListAdapter;
import com.belrebex.qoffice.biz.task.tasklist.other.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends MBaseFragment implements TaskListActivity.TaskTypeChangeListener,
        TaskListAdapter.MoreAction, TaskListContract.View {

    /**
     * Argument key for the tab type; newInstance writes it and onCreate reads it back.
     */
    public static final String TYPE = "TYPE";

    @BindView(R.id.emptyview)
    StandardEmptyView emptyview;

    /**
     * Backing list handed to the adapter in initView; first-page loads replace its contents in
     * place and paging appends to it, so this reference must stay the same object for the adapter
     * to see changes.
     */
    private List<TaskVO> list = new ArrayList<>();
    private TaskListAdapter adapter;
    private Activity mContext;

    private Unbinder unbind;

    /**
     * Tab passed to each list query; stays 101 only if the arguments hold -1 or are absent.
     */
    private int tabType = 101;
    private int sortType = 0;
    /**
     * Selected status filter; decides which query getTask issues, which toast a status change
     * shows and whether a checkbox tap completes or reopens a task.
     */
    private int taskType = 0;
    /**
     * Never reassigned in this class, so first pages of finished and closed tasks are always
     * requested from 0; later pages use the adapter's last item instead.
     */
    private long lastTaskId = 0;

    TaskListPresenter presenter;
    private ListDialog dialog = null;
    @BindView(com.belrebex.uban.R.id.task_list)
    RecyclerView taskList;

    /**
     * Stores the tab type in the arguments so it survives the fragment being recreated.
     */
    public static TaskListFragment newInstance(int tabType) {

        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, tabType);
        fragment.setArguments(bundle);

        return fragment;

    }

    public int getType() {
        return tabType;
    }

    /**
     * True for the unfinished filter, which is also the initial value of taskType.
     */
    public boolean taskTypeIsUnComplete() {
        return taskType == 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for a missing key, so arguments without TYPE give tabType 0;
        // only an explicit -1 keeps 101.
        if (getArguments() != null && getArguments().getInt(TYPE) != -1) {
            tabType = getArguments().getInt(TYPE);
        }
        mContext = getActivity();
        // Created before any view exists; getTask does nothing while presenter is null.
        presenter = new TaskListPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_task_list, null);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    private void initView() {
        emptyview.setMainButtonClickListener(view -> Navigator.getInstance().navigateToAddTask(mContext, null));
        // The adapter shares the fragment's list and the empty view, and gets this fragment as the
        // MoreAction receiver for item, checkbox and load-more events.
        adapter = new TaskListAdapter(mContext, list, emptyview,this);
        taskList.setLayoutManager(new LinearLayoutManager(mContext));
        // This manager replaces the one set on the line above and is the one the list uses.
        taskList.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        taskList.setAdapter(adapter);
        taskList.setItemAnimator(new OvershootInLeftAnimator());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound views are cleared; the list and adapter fields remain on the fragment.
        unbind.unbind();
    }

    @Override
    public void onTaskTypeChange(int type) {
        // Changing only the filter keeps the current sortType and does not force a refresh.
        taskType = type;
        getTask(false);
    }

    @Override
    public void onTaskSortTypeChange(int sortType) {
        this.sortType = sortType;
        getTask(false);
    }

    @Override
    public void getUnFinishedTasks(int sortType, int tabType, boolean isRefresh) {
        if (presenter == null) {
            presenter = new TaskListPresenter(this);
        }
        presenter.getUnFinishedTasks(sortType, tabType, isRefresh);
    }

    /**
     * On success the toast follows the direction of the change: with taskType 1 the task was
     * reopened, otherwise completed. The item is removed at once and the unfinished list is
     * refreshed one second later; on failure the adapter is simply redrawn.
     */
    public void onUpdateTaskStatus(final TaskVO taskVO, boolean success) {
        if (success) {
            if (taskType == 1) {
                toast(com.belrebex.uban.R.string.task_status_un_done);
            } else {
                toast(com.belrebex.uban.R.string.task_status_done);
            }
            rmData(taskVO);
            // A Handler made with no arguments uses the calling thread's looper, so this must run
            // on a thread with a looper, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getUnFinishedTasks(sortType, tabType, true);
                }
            }, 1000);
        } else {
            notifyDataSetChanged();
        }
    }

    public void cantUpdateTaskStatus() {
        toast(com.belrebex.uban.R.string.error_higher_level_is_finished);
    }

    public void onDelTask(TaskVO taskVO) {
        rmData(taskVO);
        // Only the unfinished filter reloads after a delete; finished and closed lists keep just
        // the local removal.
        if (taskType == 0) {
            presenter.getUnFinishedTasks(sortType, tabType, true);
        }
    }


    private void rmData(final TaskVO taskVO) {
        adapter.rmData(taskVO);
    }


    private void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onTaskTabChange(int type, int sortType, boolean isRefresh) {
        taskType = type;
        this.sortType = sortType;
        getTask(isRefresh);
    }

    /**
     * Single dispatch point for filter and sort changes. Finished and closed queries ignore
     * sortType and start from lastTaskId; a taskType other than 0, 1 or 2 issues no request.
     */
    private void getTask(boolean isRefresh) {
        if (presenter == null) {
            return;
        }
        // 0: unfinished, 1: finished, 2: closed
        switch (taskType) {
            case 0:
                presenter.getUnFinishedTasks(sortType, tabType, isRefresh);
                break;
            case 1:
                presenter.getFinishedTasks(lastTaskId, tabType);
                break;
            case 2:
                presenter.getClosedTasks(lastTaskId, tabType);
                break;
        }
    }


    /**
     * Replaces rather than appends, so every first-page load discards pages loaded earlier.
     */
    private void setListViewData(List<TaskVO> tasks) {
        list.clear();
        list.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(TaskVO taskVO) {
        // Logs the tap, then opens the task's detail screen for a result.
        DataClick.onEvent(EventConstant.task_tasklist_task_click);
        Navigator.getInstance().navigateToTaskDetailForResult(this, taskVO);

    }

    @Override
    public void onItemLongClick(TaskVO taskVO) {

    }


    @Override
    public void onCheckBoxClick(TaskVO taskVO) {
        showChangeStatusDialog(taskVO);
    }

    @Override
    public void onLoadMore(TaskVO taskVO) {
        // Paging continues after the id of the adapter's last item. Closed tasks page through
        // their own call.
        if (taskType == 2) {
            // getLastData() is dereferenced directly, so load-more needs at least one item in the
            // adapter.
            presenter.getMoreClosedTasks(adapter.getLastData().getTaskId(), tabType);
        } else {
            presenter.getMoreFinishedTasks(adapter.getLastData().getTaskId(), tabType);
        }
    }

    public void sendPrompt(TaskVO taskVO) {
        DataClick.onEvent(EventConstant.task_tasklist_task_push_click);
        // The callback gets the activity context; the outcome is reported only through toasts, and
        // the list data is left unchanged.
        presenter.sendPrompt(taskVO, new DefaultCallback<Void>(mContext) {
            @Override
            public void onDataSuccess(Void aVoid) {
                toast(com.belrebex.uban.R.string.send_prompt_success);
                notifyDataSetChanged();
            }

            @Override
            public void onException(int errorCode, String response) {
                // Error code 491 gets its own message; any other failure gets the generic one.
                if (errorCode == 491) {
                    toast(com.belrebex.uban.R.string.task_send_prompt_tip);
                } else {
                    toast(com.belrebex.uban.R.string.send_prompt_failed);
                }
            }
        });
    }

    @Override
    public void showActiveTasks(List<TaskVO> data) {

    }

    @Override
    public void showCompletedTasks(List<TaskVO> data) {

    }

    @Override
    public void onGetFinishedTasks(List<TaskVO> data, boolean isAll) {
        // setNoMore comes first, so the notifyDataSetChanged inside setListViewData redraws with
        // the flag already set.
        adapter.setNoMore(isAll);
        setListViewData(data);
    }

    @Override
    public void onGetMoreFinishedTasks(List<TaskVO> data, boolean isAll) {
        // The shared list is extended before it is passed to setLoadingStatus; with a null adapter
        // the data is still kept in list.
        list.addAll(data);
        if (adapter != null) {
            adapter.setNoMore(isAll);
            adapter.setLoadingStatus(false, list);
        }
    }

    @Override
    public void onGetClosedTasks(List<TaskVO> data, boolean isAll) {
        adapter.setNoMore(isAll);
        setListViewData(data);
    }

    @Override
    public void onGetMoreClosedTasks(List<TaskVO> data, boolean isAll) {
        list.addAll(data);
        if (adapter != null) {
            adapter.setNoMore(isAll);
            adapter.setLoadingStatus(false, list);
        }
    }

    @Override
    public void onGetUnFinishedTasks(List<TaskVO> data) {
        // Drops the reply if the filter moved away from unfinished while the request was pending,
        // so a late result cannot overwrite finished or closed tasks.
        if (taskType == 0) {
            setListViewData(data);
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
     * Shows a one-entry menu whose only choice leads to showDelDialog. The chosen text is compared
     * with the localized delete string, and an empty item returns without dismissing the menu.
     */
    private void longClickShow(TaskVO taskVO) {
        final String deleteText = getString(com.belrebex.uban.R.string.task_remove);
        String[] texts = new String[]{deleteText};
        dialog = new ListDialog(mContext, texts, (adapterView, view, i, l) -> {
            Adapter adapter = adapterView.getAdapter();
            String selectText = (String) adapter.getItem(i);
            if (TextUtils.isEmpty(selectText)) {
                return;
            }
            if (selectText.equals(deleteText)) {
                showDelDialog(taskVO);
            }
            dialog.dismiss();
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    private void showDelDialog(final TaskVO taskVO) {
        // A task with subtasks needs confirmation before the presenter deletes it; a task with a
        // count of 0 is deleted at once.
        if (taskVO.getSubTaskCounts() > 0) {
            final CommonDialog dialog = new CommonDialog(mContext, () -> {
                presenter.delTask(taskVO);
            });
            dialog.setTitle(getString(com.belrebex.uban.R.string.delete_task_title));
            TextView tv_content = (TextView) LayoutInflater.from(mContext).inflate(R.layout.dialog_text_view, null);
            tv_content.setText(getString(com.belrebex.uban.R.string.delete_task_content));
            dialog.setView(tv_content);
            dialog.show();
        } else {
            presenter.delTask(taskVO);
        }
    }

    /**
     * With taskType 1 the tap reopens the task directly. Otherwise completing a task with subtasks
     * asks for confirmation first, and one without subtasks is updated at once; the analytics
     * event is logged before either path.
     */
    private void showChangeStatusDialog(final TaskVO taskVO) {

        if (taskType == 1) {
            DataClick.onEvent(EventConstant.task_tasklist_task_unfinish_click);
            presenter.updateTaskStatus(taskVO);
        } else {
            DataClick.onEvent(EventConstant.task_tasklist_task_finish_click);
            if (taskVO.getSubTaskCounts() > 0) {
                final CommonDialog dialog = new CommonDialog(mContext,
                        () -> presenter.updateTaskStatus(taskVO));
                dialog.setTitle(getString(com.belrebex.uban.R.string.finish_task_title));
                TextView tv_content = (TextView) LayoutInflater.from(mContext).inflate(R.layout.dialog_text_view, null);
                tv_content.setText(getString(com.belrebex.uban.R.string.finish_task_content));
                dialog.setView(tv_content);
                dialog.show();
            } else {
                presenter.updateTaskStatus(taskVO);
            }
        }
    }

    /**
     * Only operType -1 is handled. For type 2 the task and every descendant found in the list are
     * collected through getDelIds; otherwise only the message's own TaskVO is removed, matched by
     * removeAll through equals.
     */
    public void onEventMainThread(EventTaskMessage message) {
        if (list == null) {
            return;
        }
        if (message.operType == -1) {
            ArrayList<TaskVO> delIds = new ArrayList<>();
            if (message.type == 2) {
                ArrayList<TaskVO> temp = getDelIds(message.taskVo.getTaskId());
                delIds.addAll(temp);
            } else {
                delIds.add(message.taskVo);
            }
            list.removeAll(delIds);
            notifyDataSetChanged();
        }
    }

    /**
     * Walks the list depth-first: an item whose id equals taskId is collected, and each item whose
     * parentId equals taskId starts a search for its own subtree. For tasks 5, 7 (parent 5) and 9
     * (parent 7), getDelIds(5) returns 5, 7 and 9. Only descendants already in the loaded list are
     * found.
     */
    private ArrayList<TaskVO> getDelIds(long taskId) {
        ArrayList<TaskVO> ids = new ArrayList<>();
        for (TaskVO taskVO : list) {
            if (taskVO.getTaskId() == taskId) {
                ids.add(taskVO);
                continue;
            }
            if (taskVO.getParentId() == taskId) {
                ArrayList<TaskVO> temp = getDelIds(taskVO.getTaskId());
                ids.addAll(temp);
            }
        }
        return ids;
    }

}
