/*
 * Shows a group's shared files in a RecyclerView: one row per GroupSpaceFileVo, then a footer that
 * counts directories and files, with a separate empty view toggled when the list is empty.
 * onBindViewHolder wires each row's clicks to the caller's MoreAction and then calls
 * NomalViewHolder.bind, which links the row to any upload task DownloadManager holds for the
 * item's uploadUrl. That task reports back through the UploadListener methods, which rewrite the
 * item's status and size and redraw the row's buttons through updateBtnView. The item objects in
 * mDatas are shared state: both the adapter and the upload callbacks write their status and
 * currentSize.
 */
package com.belrebex.qoffice.biz.im.file.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.GroupFileUploadAsyncTask;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.UploadListener;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.uban.R;

import java.util.List;

public class GroupFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; only the last position is FOOT_ITEM.
     */
    public static final int NOMAL_ITEM = 0;
    public static final int FOOT_ITEM = 1;
    private Context mContext;
    /**
     * The caller's list itself, read live by every count and bind; callers change it and then
     * notify the adapter.
     */
    private List<GroupSpaceFileVo> mDatas;
    private LayoutInflater inflater;
    private DownloadManager manager;
    private MoreAction mAction;
    private View emptyView;
    /**
     * Passed to each row in bind; controls whether directories show the more icon.
     */
    private boolean isAdmin;


    public GroupFileAdapter(Context mContext, List<GroupSpaceFileVo> mDatas, MoreAction mAction, View emptyView) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(mContext);
        this.mAction = mAction;
        this.emptyView = emptyView;
        manager = DownloadManager.getInstance();
    }

    /**
     * Rebinds every row so the new admin flag reaches updateBtnView.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than NOMAL_ITEM gets the footer layout.
        if (viewType == NOMAL_ITEM) {
            return new NomalViewHolder(inflater.inflate(R.layout.item_group_file, parent, false));
        } else {
            return new FootViewHolder(inflater.inflate(R.layout.item_group_file_foot, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NomalViewHolder) {
            final NomalViewHolder nomalViewHolder = (NomalViewHolder) holder;
            // position is below mDatas.size() here, since only the last position, which equals the
            // size, is a footer.
            final GroupSpaceFileVo fileVo = mDatas.get(position);
            nomalViewHolder.titleTv.setText(fileVo.name);
            nomalViewHolder.bottomTv1.setText(TimeUtils.getVoteTime(fileVo.time));
            FileIconHelper.setIconRes(nomalViewHolder.icon, fileVo.name, fileVo.isDir, "");

            // Listeners are set again on each bind because holders are recycled; each closure
            // captures this position's fileVo.
            nomalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows that are waiting, uploading, stopped or failed ignore a tap; bind sets
                    // status FINISHED for items without an uploadUrl, so plain files and folders
                    // open.
                    if (mAction != null && fileVo.status == DiskFileState.FINISHED.value()) {
                        mAction.itemClick(fileVo);
                    }
                }
            });

            nomalViewHolder.itemCb.setVisibility(View.GONE);
            nomalViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mAction != null) {
                        mAction.edit(fileVo);
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });

            // DebouncingOnClickListener drops a second tap that comes before the first has been
            // handled, so a double tap opens one menu.
            nomalViewHolder.moreIcon.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mAction != null) {
                        mAction.itemMoreClick(fileVo);
                    }
                }
            });
            nomalViewHolder.reUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAction != null) {
                        mAction.reUpload(fileVo, false);
                    }
                }
            });

            nomalViewHolder.delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAction != null) {
                        mAction.onClickDel(fileVo);
                    }
                }
            });
            nomalViewHolder.stopBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAction != null) {
                        mAction.cancelUpload(fileVo, false);
                    }
                }
            });
            // The start button and the re-upload text both call reUpload; only the flag passed
            // differs, true here and false above.
            nomalViewHolder.startBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAction != null) {
                        mAction.reUpload(fileVo, true);
                    }
                }
            });
            // Runs last so the status it may take from the upload task decides which of the
            // buttons wired above are shown.
            nomalViewHolder.bind(fileVo, manager, isAdmin);
        } else {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.fileSizeTv.setText(getFootStr());
        }


    }


    /**
     * Builds the footer from the two counts and skips a part whose count is zero. With five items
     * of which two are directories, dirCount is 2 and fileCount is 3, so the text is the directory
     * string for 2, a comma, then the file string for 3; with no directories the comma is left
     * out.
     */
    private String getFootStr() {
        String string = "";
        int dirCount = getDirCount();
        int fileCount = mDatas.size() - dirCount;
        if (dirCount != 0) {
            string += mContext.getString(R.string.disk_dir_size, dirCount);
        }
        if (fileCount > 0) {
            if (dirCount > 0) {
                string += ",";
            }
            string += mContext.getString(R.string.disk_file_size, fileCount, mContext.getString(R.string.disk_file));
        }

        return string;
    }

    private int getDirCount() {
        int dirCount = 0;
        if (CollectionsUtil.isNotEmpty(mDatas)) {
            for (GroupSpaceFileVo vo : mDatas) {
                if (vo.isDir) {
                    dirCount++;
                }
            }
        }
        return dirCount;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount adds one slot after the data, so position mDatas.size() is the footer; for
        // three items, positions 0 to 2 are rows and 3 is the footer.
        if (position == mDatas.size()) {
            return FOOT_ITEM;
        }
        return NOMAL_ITEM;

    }

    @Override
    public int getItemCount() {
        // Besides counting, toggles the empty view: hidden while there is data, shown when the
        // list is null or empty.
        if (CollectionsUtil.isNotEmpty(mDatas)) {
            if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
            return mDatas.size() + 1;
        } else {
            if (emptyView != null && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            // An empty list yields no rows at all, not even the footer, so getFootStr never runs
            // on an empty list.
            return 0;
        }
    }

    /**
     * Row holder for one file or folder that also acts as the upload listener of the task tied to
     * its item.
     */
    static class NomalViewHolder extends RecyclerView.ViewHolder implements UploadListener {
        @BindView(R.id.item_cb)
        CheckBox itemCb;
        @BindView(R.id.icon)
        FileIcon icon;
        @BindView(R.id.re_upload)
        TextView reUpload;
        @BindView(R.id.start_btn)
        FontIcon startBtn;
        @BindView(R.id.stop_btn)
        FontIcon stopBtn;
        @BindView(R.id.del_btn)
        FontIcon delBtn;
        @BindView(R.id.menu_layout)
        LinearLayout menuLayout;
        @BindView(R.id.more_icon)
        FontIcon moreIcon;
        @BindView(R.id.right_layout)
        LinearLayout rightLayout;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.bottom_tv1)
        TextView bottomTv1;
        @BindView(R.id.bottom_tv2)
        TextView bottomTv2;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;
        private GroupSpaceFileVo groupSpaceFileVo;
        /**
         * The upload task last found for an item; it can outlive a rebind to another item, which
         * checkTask detects.
         */
        private GroupFileUploadAsyncTask task;
        private boolean isAdmin;

        NomalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Attachment decides which holder receives a task's callbacks: a row scrolled back
            // into view takes its task back, and a detached row gives up the listener slot.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (checkTask()) {
                        attachTask();
                        updateBtnView();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Clears the slot only if this holder still owns it, so a row that already
                    // took the task over keeps receiving updates.
                    if (task != null && task.mListener == NomalViewHolder.this) {
                        task.mListener = null;
                    }
                }
            });
        }

        public void bind(GroupSpaceFileVo groupSpaceFileVo, DownloadManager manager, boolean isAdmin) {
            this.groupSpaceFileVo = groupSpaceFileVo;
            this.isAdmin = isAdmin;
            // Folders show no size text.
            if (groupSpaceFileVo.isDir) {
                bottomTv2.setVisibility(View.GONE);
            } else {
                bottomTv2.setVisibility(View.VISIBLE);
                bottomTv2.setText(FileUtil.convertFileSize(groupSpaceFileVo.fileSize));
            }
            // Only items with an uploadUrl can have a task; the lookup may return null, and then
            // the status stays as the item has it.
            if (!TextUtils.isEmpty(groupSpaceFileVo.uploadUrl)) {
                task = manager.getGroupTask(groupSpaceFileVo.uploadUrl);
                if (task != null) {
                    attachTask();
                }
            } else {
                // Items without an uploadUrl count as finished, which shows the date and size and
                // lets a tap open them.
                groupSpaceFileVo.status = DiskFileState.FINISHED.value();
            }

            updateBtnView();


        }

        /**
         * Copies the task's status and size into the item and takes over the task's only listener
         * slot. A recycled row that used to hold this task is then ignored through checkTask.
         */
        private void attachTask() {
            groupSpaceFileVo.status = task.getStatus();
            groupSpaceFileVo.currentSize = task.getWrittenBytesCount();
            task.mListener = this;
        }

        public void updateBtnView() {

            // status selects one of five layouts; reUpload starts hidden and only ERROR shows it.
            // A status that matches none of the five leaves the other views as the previous bind
            // left them.
            int status = groupSpaceFileVo.status;

            reUpload.setVisibility(View.GONE);
            // Folders show the more icon only to admins; files show it only once finished.
            if (groupSpaceFileVo.isDir) {
                moreIcon.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            } else if (status == DiskFileState.FINISHED.value()) {
                moreIcon.setVisibility(View.VISIBLE);
            } else {
                moreIcon.setVisibility(View.GONE);
            }

            if (status == DiskFileState.FINISHED.value()) {
                progressbar.setVisibility(View.GONE);
                statusTv.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.GONE);
            } else if (status == DiskFileState.WAITING.value()) {
                bottomLayout.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setText(R.string.disk_status_waiting);

                menuLayout.setVisibility(View.VISIBLE);

                startBtn.setVisibility(View.GONE);
                stopBtn.setVisibility(View.GONE);
                delBtn.setVisibility(View.VISIBLE);
            } else if (status == DiskFileState.START.value()) {
                bottomLayout.setVisibility(View.GONE);
                setProgressbar();
                statusTv.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);

                startBtn.setVisibility(View.GONE);
                stopBtn.setVisibility(View.VISIBLE);
                delBtn.setVisibility(View.VISIBLE);
            } else if (status == DiskFileState.STOPPED.value()) {
                progressbar.setVisibility(View.VISIBLE);
                setProgressbar();
                bottomLayout.setVisibility(View.GONE);
                statusTv.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);

                startBtn.setVisibility(View.VISIBLE);
                stopBtn.setVisibility(View.GONE);
                delBtn.setVisibility(View.VISIBLE);
            } else if (status == DiskFileState.ERROR.value()) {
                progressbar.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setText(R.string.disk_status_error);

                reUpload.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.VISIBLE);
                startBtn.setVisibility(View.GONE);
                stopBtn.setVisibility(View.GONE);
                delBtn.setVisibility(View.VISIBLE);
            }
        }

        private void setProgressbar() {
            progressbar.setVisibility(View.VISIBLE);
            // Computed in double: 512 bytes written of 2048 gives 512 * 100.0 / 2048 = 25.0, cast
            // to 25 percent.
            int progress = (int) (groupSpaceFileVo.currentSize * 100.0 / groupSpaceFileVo.fileSize);
            // Skips setProgress when the percentage is unchanged, since onProgress can call this
            // for many small size steps.
            if (progressbar.getProgress() != progress) {
                progressbar.setProgress(progress);
            }
        }

        /**
         * Every callback first checks that the task still belongs to the bound item, then writes
         * the new state into that item and redraws.
         */
        @Override
        public void onCancel() {
            if (checkTask()) {
                groupSpaceFileVo.status = DiskFileState.STOPPED.value();
                updateBtnView();
            }
        }

        @Override
        public void onComplete() {
            if (checkTask()) {
                groupSpaceFileVo.status = DiskFileState.FINISHED.value();
                updateBtnView();
            }
        }

        @Override
        public void onProgress(long size) {
            if (checkTask()) {
                // Any progress report moves the row to START, so a waiting item switches to the
                // progress bar and stop button.
                groupSpaceFileVo.status = DiskFileState.START.value();
                groupSpaceFileVo.currentSize = size;
                updateBtnView();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            if (checkTask()) {
                groupSpaceFileVo.status = DiskFileState.ERROR.value();
                updateBtnView();
            }
        }

        /**
         * True only when a task is held and its id equals the bound item's uploadUrl; a recycled
         * holder whose task was looked up for an earlier item fails the match and ignores that
         * task.
         */
        private boolean checkTask() {
            return task != null && !TextUtils.isEmpty(groupSpaceFileVo.uploadUrl) && groupSpaceFileVo.uploadUrl.equals(task.getTaskId());
        }
    }

    /**
     * Actions a row forwards to the screen; every call site checks mAction for null first.
     */
    public interface MoreAction {
        void onClickDel(GroupSpaceFileVo vo);

        void edit(GroupSpaceFileVo vo);

        void itemClick(GroupSpaceFileVo vo);

        void itemMoreClick(GroupSpaceFileVo vo);

        void reUpload(GroupSpaceFileVo vo, boolean reDownload);

        void cancelUpload(GroupSpaceFileVo vo, boolean check);
    }

    /**
     * Footer holder; its one text view gets the getFootStr text on each bind.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.file_count_tv)
        TextView fileSizeTv;

        public FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
