/*
 * Adapts a list of TaskVO into RecyclerView rows, plus one extra footer slot at position
 * mList.size(). That slot is the "load more" control for the finished and closed lists, and it is
 * hidden for the unfinished list. Each row is drawn from the task's status, level, read state,
 * charger, counts and deadline. Clicks, long clicks, checkbox taps, prompts and load-more taps are
 * sent to the MoreAction callback. The isLoading and isNoMore flags are shared by the public
 * setters and the footer's click handler. getItemCount also switches the empty-state view on and
 * off.
 */
package com.belrebex.qoffice.biz.task.tasklist.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.tasklist.fragment.TaskListFragment;
import com.belrebex.qoffice.biz.task.utils.TaskUtil;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.MyViewHolder> {

    private Context mContext;
    private List<TaskVO> mList;
    private MoreAction moreAction;
    /**
     * Set to true by a footer tap, and set back only through setLoadingStatus. While it is true,
     * further footer taps do nothing.
     */
    private boolean isLoading = false;
    private int PAGE_SIZE = 20;
    private Resources res;
    /**
     * Starts as true, so the load-more footer stays hidden until setNoMore(false) is called.
     */
    private boolean isNoMore = true;
    /**
     * Empty-state view: getItemCount shows it when there are no tasks and hides it otherwise, so
     * it must not be null.
     */
    private View view;

    /**
     * Returns null only for a null or empty list. Otherwise the position is used as an index, so
     * the footer position (equal to the size) is not a valid argument.
     */
    public TaskVO getItem(int position) {
        if (mList == null || mList.size() == 0) {
            return null;
        } else {
            return mList.get(position);
        }
    }

    /**
     * Keeps the list reference given by the caller, clears or sets the loading flag, and redraws
     * every row, including the footer's spinner.
     */
    public void setLoadingStatus(boolean isLoading, List<TaskVO> taskVOList) {
        this.isLoading = isLoading;
        mList = taskVOList;
        notifyDataSetChanged();
    }

    public void rmData(TaskVO taskVO) {
        // The getItemCount check also guards against a null list. remove matches the task by
        // equals.
        if (getItemCount() > 0 && mList.remove(taskVO)) {
            if (mList.isEmpty()) {
                // When the last task is removed, a full refresh lets getItemCount return 0 and
                // show the empty view, instead of leaving a lone footer.
                notifyDataSetChanged();
            } else {
                // Uses the position that setCheckIcon stored on the task, so the task's row must
                // have been tapped through its check icon before this call.
                notifyItemRemoved(taskVO.listPosition);
            }
        }
    }

    /**
     * onBindViewHolder casts this callback to TaskListFragment, so the object passed in must be
     * that fragment.
     */
    public interface MoreAction {

        void onLoadMore(TaskVO task);

        void onItemClick(TaskVO task);

        void onItemLongClick(TaskVO task);

        void onCheckBoxClick(TaskVO task);

        void sendPrompt(TaskVO task);

    }

    public TaskListAdapter(Context context, List<TaskVO> mList, View view, MoreAction moreAction) {
        this.mList = mList;
        this.mContext = context;
        this.view = view;
        this.res = mContext.getResources();
        this.moreAction = moreAction;
    }

    public boolean isNoMore() {
        return isNoMore;
    }

    public void setNoMore(boolean noMore) {
        isNoMore = noMore;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(com.belrebex.uban.R.layout.task_list_item, parent, false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The slot after the last task is the footer. For example, with 3 tasks, positions 0 to 2
        // are rows and position 3 is the footer.
        if (position == mList.size()) {
            if (((TaskListFragment) moreAction).taskTypeIsUnComplete()) {
                /**
                 * 未完成任务没有加载更多按钮，在这里处理
                 */
                holder.rootLayout.setVisibility(View.GONE);
                // Holders are recycled, so the footer branches always hide rootLayout and set
                // loadMore's visibility explicitly.
                holder.loadMore.setVisibility(View.GONE);
                return;
            }

            /**
             * 已完成和关闭
             */
            holder.rootLayout.setVisibility(View.GONE);

            if (isNoMore) {
                holder.loadMore.setVisibility(View.GONE);
            } else {
                holder.loadMore.setVisibility(View.VISIBLE);
                // The spinner and the "more" text are mutually exclusive, and they reflect the
                // current isLoading value on every bind.
                if (isLoading) {
                    holder.loadProgressBar.setVisibility(View.VISIBLE);
                    holder.moreText.setVisibility(View.GONE);
                } else {
                    holder.loadProgressBar.setVisibility(View.GONE);
                    holder.moreText.setVisibility(View.VISIBLE);
                }
                holder.loadMore.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Ignores taps while a load is running. The flag is set before the
                        // callback, so a quick second tap is also dropped.
                        if (moreAction != null && !isLoading) {
                            isLoading = true;
                            holder.loadProgressBar.setVisibility(View.VISIBLE);
                            holder.moreText.setVisibility(View.GONE);
                            // The last loaded task is passed to onLoadMore, so the caller can work
                            // out the next page from it.
                            moreAction.onLoadMore(mList.get(mList.size() - 1));
                        }
                    }
                });
            }
            return;
        }

        // A recycled footer holder may arrive here, so the row content is made visible and the
        // footer is hidden again.
        holder.loadMore.setVisibility(View.GONE);
        holder.rootLayout.setVisibility(View.VISIBLE);
        final TaskVO task = mList.get(position);

        // A level of 0 hides the star, and any other level shows it.
        if (task.getLevel() == 0) {
            holder.ivStar.setVisibility(View.GONE);
        } else {
            holder.ivStar.setVisibility(View.VISIBLE);
        }

        holder.itemLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                if (moreAction != null) {

                    moreAction.onItemClick(task);
                }
            }
        });

        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (moreAction != null) {

                    moreAction.onItemLongClick(task);
                }
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });

        // Unread tasks get the yellowish background and read tasks the white one. Both branches
        // set it, because holders are recycled.
        if (!task.isRead()) {
            holder.itemLayout.setBackgroundDrawable(res.getDrawable(R.drawable.yellowish_item_click));
        } else {
            holder.itemLayout.setBackgroundDrawable(res.getDrawable(R.drawable.white_item_click));
        }

        // Status 0 shows progress, the check icon and the prompt button. Status 1 strikes through
        // the content and hides progress. Any other status shows progress but hides the check icon
        // and disables the prompt.
        if (task.getStatus() == 0) {
            holder.tvContent.setText(task.getContent());
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(task.getProgress());
            holder.progressTv.setText(task.getProgress() + "%");
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.promoteTv.setVisibility(View.VISIBLE);
            holder.promoteTv.setEnabled(true);
        } else if (task.getStatus() == 1) {
            String content = task.getContent();
            // A null content would fail at content.length() below, so it is replaced with an empty
            // string first.
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            Spannable spannable = new SpannableString(content);
            // The span covers the whole text, so the entire content is struck through.
            spannable.setSpan(new StrikethroughSpan(), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(spannable);
            holder.progressLayout.setVisibility(View.GONE);
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.promoteTv.setVisibility(View.VISIBLE);
            holder.promoteTv.setEnabled(true);
        } else {
            holder.tvContent.setText(task.getContent());
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(task.getProgress());
            holder.progressTv.setText(task.getProgress() + "%");
            holder.checkIcon.setVisibility(View.GONE);
            holder.promoteTv.setVisibility(View.INVISIBLE);
            holder.promoteTv.setEnabled(false);

        }
        // The charger is dereferenced with no null check, so every task must have one.
        TaskUserVO charger = task.getCharger();
        holder.tvName.setText(TaskUtil.getShortName(charger.getName()));
        holder.imgAvatar.setAvatar(charger.getName(), charger.getUid());
        boolean isSelected = isSelected(task);

        setSelected(isSelected, holder);

        // Members never get the check icon or the prompt. For other users this branch only
        // attaches listeners and enables the prompt, so the visibility chosen by status above
        // still applies.
        if (TaskUtil.isMember(task)) {
            holder.checkIcon.setVisibility(View.GONE);
            holder.promoteTv.setVisibility(View.INVISIBLE);
            holder.promoteTv.setEnabled(false);
        } else {
            setCheckIcon(task, holder);
            holder.promoteTv.setOnClickListener(new PromoteClickListener(task));
            holder.promoteTv.setEnabled(true);
        }

        // Shows finished over total subtasks, for example "2/5", only when the task has at least
        // one subtask.
        if (task.getSubTaskCounts() > 0) {
            holder.childSizeLayout.setVisibility(View.VISIBLE);
            holder.childSizeTv.setText(task.getFinishedSubTaskCounts() + "/" + task.getSubTaskCounts());
        } else {
            holder.childSizeLayout.setVisibility(View.GONE);
        }

        if (task.getCommentCounts() > 0) {
            holder.commentCountLayout.setVisibility(View.VISIBLE);
            // The red dot appears only when there is at least one comment and a new one is
            // flagged.
            if (task.isHaveNewComment()) {
                holder.msgRedCricle.setVisibility(View.VISIBLE);
            } else {
                holder.msgRedCricle.setVisibility(View.GONE);
            }
        } else {
            holder.commentCountLayout.setVisibility(View.GONE);
        }

        setDeadLineView(task, holder);


    }

    /**
     * A deadline of 0 means none is set, and the date is hidden.
     */
    private void setDeadLineView(TaskVO task, MyViewHolder holder) {
        long deadline = task.getDeadline();
        if (deadline != 0) {
            // The colour is reset to gray on every bind, so a recycled holder does not keep the
            // brand colour from an earlier overdue row.
            holder.dateTv.setTextColor(res.getColor(R.color.c_gray5));
            holder.dateTv.setVisibility(View.VISIBLE);
            String createStr = TimeUtils.getTaskCreateTime(task.getDeadline());
            holder.dateTv.setText(createStr);
            // Only tasks with status 0 are highlighted as overdue. Tasks with any other status
            // keep the gray date even after the deadline has passed.
            if (task.getStatus() == 0 && TimeUtils.isOverdue(deadline)) {
                holder.dateTv.setTextColor(res.getColor(R.color.c_brand));
            }
        } else {
            holder.dateTv.setVisibility(View.GONE);
       }
    }
    
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_layout)
        View headerLayout;

        @BindView(R.id.img_avatar)
        AvatarImageView imgAvatar;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.progress_layout)
        LinearLayout progressLayout;

        @BindView(com.belrebex.uban.R.id.child_size_layout)
        LinearLayout childSizeLayout;

        @BindView(com.belrebex.uban.R.id.comment_count_layout)
        RelativeLayout commentCountLayout;

        @BindView(com.belrebex.uban.R.id.check_icon)
        FontIcon checkIcon;

        @BindView(com.belrebex.uban.R.id.promote_tv)
        TextView promoteTv;

        @BindView(R.id.progressbar)
        ProgressBar progressBar;

        @BindView(com.belrebex.uban.R.id.progress_tv)
        TextView progressTv;

        @BindView(com.belrebex.uban.R.id.child_size_tv)
        TextView childSizeTv;

        @BindView(com.belrebex.uban.R.id.msg_icon)
        TextView msgIcon;

        @BindView(com.belrebex.uban.R.id.iv_star)
        FontIcon ivStar;

        @BindView(com.belrebex.uban.R.id.msg_red_cricle)
        TextView msgRedCricle;

        @BindView(com.belrebex.uban.R.id.date_tv)
        TextView dateTv;

        @BindView(com.belrebex.uban.R.id.item_layout)
        LinearLayout itemLayout;

        @BindView(R.id.load_more)
        RelativeLayout loadMore;

        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        @BindView(com.belrebex.uban.R.id.load_more_text)
        TextView moreText;

        @BindView(com.belrebex.uban.R.id.load_progressBar)
        ProgressBar loadProgressBar;

        MyViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Changes the empty-state view's visibility each time it is called. A non-empty list reports
     * one extra item for the footer, for example 3 tasks give a count of 4.
     */
    @Override
    public int getItemCount() {
        if (mList == null || mList.size() == 0) {
            view.setVisibility(View.VISIBLE);
            return 0;
        } else {
            view.setVisibility(View.GONE);
            return mList.size() + 1;
        }
    }

    public List<TaskVO> getData() {
        return mList;
    }

    /**
     * Returns null for a null or empty list, otherwise the final task in the list.
     */
    public TaskVO getLastData() {
        if (mList != null && !mList.isEmpty()) {
            return mList.get(mList.size() - 1);
        }
        return null;
    }

    /**
     * Built new for each bind, so it always refers to the task currently shown in that row.
     */
    class PromoteClickListener implements View.OnClickListener {

        private TaskVO task;
        public PromoteClickListener(TaskVO task) {
            this.task = task;
        }

        @Override
        public void onClick(View v) {
            // The key is "sendPrompt_" followed by the task id. When isSameDay returns true for
            // that key, a tip toast is shown and no prompt is sent.
            boolean isInvalid = AppCommonUtils.isSameDay("sendPrompt_" + task.getTaskId());
            if (isInvalid) {
                ToastUtil.show(mContext, com.belrebex.uban.R.string.task_send_prompt_tip);
                return;
            }
            if (moreAction != null) {
                moreAction.sendPrompt(task);
            }
        }
    }

    private void setCheckIcon(final TaskVO task, final MyViewHolder holder) {
        holder.checkIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (moreAction != null) {
                    // Records the row's current layout position on the task. rmData later uses it
                    // to remove that row.
                    task.listPosition = holder.getLayoutPosition();
                    moreAction.onCheckBoxClick(task);
                }
            }
        });
    }

    /**
     * Any status other than 0 counts as checked, so both status 1 and status 2 show the checked
     * box.
     */
    private boolean isSelected(TaskVO task) {
        if (task.getStatus() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Sets both the glyph and the colour in each branch, so the checkbox look is reset fully on
     * every bind.
     */
    private void setSelected(boolean isSelected, MyViewHolder holder) {
        Resources resources = mContext.getResources();
        if (isSelected) {
            holder.checkIcon.setText(R.string.icon_font_fangxuanzhong);//复选框被选择
            holder.checkIcon.setTextColor(resources.getColor(R.color.c_gray2));
        } else {
            holder.checkIcon.setText(R.string.icon_font_fangxuankuang);
            holder.checkIcon.setTextColor(resources.getColor(com.belrebex.push.R.color.c_gray4));
        }
    }

}
