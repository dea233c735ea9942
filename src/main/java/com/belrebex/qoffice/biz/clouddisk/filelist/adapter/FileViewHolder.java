/*
 * Holds the views of one disk file row and mirrors the state of that file's upload task, acting as
 * the task's UploadListener. bind looks up the task by the file's uploadUrl, copies its progress
 * and status into the model, and wires the start, stop, re-upload and delete buttons. Each button
 * and listener callback sets the model status and calls updateBtnView, which shows the widgets for
 * that state. An attach-state listener frees the task's single listener slot on detach and takes
 * it back on reattach. Callbacks act only while the held task's id matches the bound file's
 * uploadUrl, because a recycled holder may still hold an older task.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.UploadAsyncTask;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.UploadListener;

public class FileViewHolder extends RecyclerView.ViewHolder implements UploadListener {
	@BindView(com.belrebex.mail.R.id.title_tv)
	TextView titleTv;
	@BindView(com.belrebex.uban.R.id.bottom_tv1)
	TextView bottomTv1;
	@BindView(com.belrebex.uban.R.id.bottom_tv2)
	TextView bottomTv2;
	@BindView(com.belrebex.uban.R.id.item_cb)
	CheckBox itemCb;
	@BindView(R.id.icon)
	FileIcon icon;
	@BindView(R.id.line)
	View     line;
	@BindView(com.belrebex.uban.R.id.right_layout)
	LinearLayout rightLayout;
	@BindView(R.id.bottom_layout)
	LinearLayout bottomLayout;
	@BindView(R.id.icon_view)
	View safeIconView;
	@BindView(com.belrebex.uban.R.id.file_count_tv)
	TextView fileCountTv;
	@BindView(com.belrebex.uban.R.id.size_tv)
	TextView sizeTv;

	@BindView(com.belrebex.uban.R.id.title_tip_tv)
	TextView titleTipTv;
	@BindView(com.belrebex.uban.R.id.status_tv)
	TextView statusTv;

	@BindView(R.id.progressbar)
	ProgressBar progressbar;
	@BindView(R.id.menu_layout)
	View        menuLayout;
	@BindView(com.belrebex.uban.R.id.start_btn)
	View startBtn;
	@BindView(com.belrebex.uban.R.id.stop_btn)
	View stopBtn;
	@BindView(com.belrebex.uban.R.id.del_btn)
	View delBtn;
	@BindView(com.belrebex.uban.R.id.re_upload)
	View reUpload;
	@BindView(com.belrebex.uban.R.id.setting_btn)
	View settingBtn;
	@BindView(R.id.more_icon)
	FontIcon moreIcon;
	/**
	 * Null when the bound file has no task in DownloadManager.
	 */
	private UploadAsyncTask asyncTask;
	private DiskFileInfoVo  diskFileInfoVo;
	private Context         mContext;

	FileViewHolder(View v) {
		super(v);
		ButterKnife.bind(this, v);
		// Registered once per holder in the constructor, so it works on whatever file the holder
		// is bound to at that moment.
		v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View view) {
				// Takes the task back only if it still belongs to the bound file, then refreshes
				// the buttons from the copied status.
				if (asyncTask != null && asyncTask.getTaskId().equals(diskFileInfoVo.uploadUrl)) {
					takeOverTask();
					updateBtnView(diskFileInfoVo.status);
				}
			}

			@Override
			public void onViewDetachedFromWindow(View view) {
				// Clears the slot only if this holder still owns it, so detaching does not cut off
				// another holder that has taken over the task.
				if (asyncTask != null && asyncTask.mListener == FileViewHolder.this) {
					asyncTask.mListener = null;
				}
			}
		});
	}

	/**
	 * A running task's progress and status overwrite the model so the row shows live state; the
	 * holder then takes over the task's single listener slot, so the last holder bound to this
	 * file gets the updates.
	 */
	private void takeOverTask() {
		diskFileInfoVo.setCurrentSize(asyncTask.getWrittenBytesCount());
		diskFileInfoVo.setStatus(asyncTask.getStatus());
		asyncTask.mListener = this;
	}

	public void bind(Context context, final DiskFileInfoVo diskFileInfoVo, DownloadManager manager,
	                 final FileListAdapter.MoreAction mAction) {
		// Looked up by uploadUrl; a null result means no upload is tracked, and the model's own
		// status is shown.
		this.asyncTask = manager.getTask(diskFileInfoVo.uploadUrl);
		this.diskFileInfoVo = diskFileInfoVo;
		if (asyncTask != null) {
			takeOverTask();
		}
		this.mContext = context;
		// Runs after takeOverTask so the buttons reflect the live task status, not the stale model
		// value.
		updateBtnView(this.diskFileInfoVo.status);

		startBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts a new upload and shows it as waiting right away; the listener is attached
				// only if a task came back, and progress callbacks then move the status on.
				asyncTask = DownloadManager.getInstance().upload(diskFileInfoVo);
				diskFileInfoVo.status = DiskFileState.WAITING.value();
				if (asyncTask != null) {
					asyncTask.mListener = FileViewHolder.this;
				}
				updateBtnView(diskFileInfoVo.status);
			}
		});

		stopBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAction != null) {
					// The callback is told first, then DownloadManager cancels the task, and the
					// row is marked stopped locally without waiting for onCancel.
					mAction.cancelUpload(diskFileInfoVo, false);
				}
				com.belrebex.qoffice.biz.clouddisk.DownloadManager.getInstance().cancelUpload(diskFileInfoVo, false);
				diskFileInfoVo.status = DiskFileState.STOPPED.value();
				updateBtnView(diskFileInfoVo.status);
			}
		});

		reUpload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Marked waiting before the callback gets this holder, so the row already shows
				// the waiting state while the caller restarts the upload.
				diskFileInfoVo.status = DiskFileState.WAITING.value();
				mAction.reUpload(diskFileInfoVo, FileViewHolder.this);
				updateBtnView(diskFileInfoVo.status);
			}
		});

		delBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAction.onClickDel(diskFileInfoVo);
			}
		});
	}

	private void updateBtnView(int status) {
		// Hidden first so that only the ERROR branch shows it; a status outside these five changes
		// nothing else.
		reUpload.setVisibility(View.GONE);
		if (status == DiskFileState.FINISHED.value()) {
			progressbar.setVisibility(View.GONE);
			statusTv.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.VISIBLE);
			menuLayout.setVisibility(View.GONE);
		} else if (status == DiskFileState.WAITING.value()) {
			bottomLayout.setVisibility(View.GONE);
			progressbar.setVisibility(View.GONE);
			statusTv.setVisibility(View.VISIBLE);
			statusTv.setText(com.belrebex.uban.R.string.disk_status_waiting);
			menuLayout.setVisibility(View.VISIBLE);
			startBtn.setVisibility(View.GONE);
			stopBtn.setVisibility(View.GONE);
			delBtn.setVisibility(View.VISIBLE);
		} else if (status == DiskFileState.START.value()) {
			bottomLayout.setVisibility(View.GONE);
			// setProgressbar also makes the bar visible for an upload in progress.
			setProgressbar(diskFileInfoVo.currentSize, diskFileInfoVo.fileSize);
			statusTv.setVisibility(View.GONE);
			menuLayout.setVisibility(View.VISIBLE);
			startBtn.setVisibility(View.GONE);
			stopBtn.setVisibility(View.VISIBLE);
			delBtn.setVisibility(View.VISIBLE);
		} else if (status == DiskFileState.STOPPED.value()) {
			// A stopped upload keeps the bar at its last percentage and shows the start button so
			// it can resume.
			progressbar.setVisibility(View.VISIBLE);
			setProgressbar(diskFileInfoVo.currentSize, diskFileInfoVo.fileSize);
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
			statusTv.setText(com.belrebex.uban.R.string.disk_status_error);
			reUpload.setVisibility(View.VISIBLE);
			menuLayout.setVisibility(View.VISIBLE);
			startBtn.setVisibility(View.GONE);
			stopBtn.setVisibility(View.GONE);
			delBtn.setVisibility(View.VISIBLE);
		}
	}

	private void setProgressbar(long currentSize, long fileSize) {
		progressbar.setVisibility(View.VISIBLE);
		// Example: 512 of 2048 bytes gives 25. A zero fileSize gives Infinity, or NaN at 0/0,
		// which the int cast turns into Integer.MAX_VALUE or 0.
		int cp = (int) (currentSize * 100.0 / fileSize);
		// Skips the call when the percentage has not changed since the last progress event.
		if (progressbar.getProgress() != cp) {
			progressbar.setProgress(cp);
		}
	}

	@Override
	public void onCancel() {
		if (asyncTask != null && asyncTask.getTaskId().equals(diskFileInfoVo.uploadUrl)) {
			diskFileInfoVo.status = DiskFileState.STOPPED.value();
			updateBtnView(diskFileInfoVo.status);
		}
	}

	@Override
	public void onComplete() {
		if (asyncTask != null && asyncTask.getTaskId().equals(diskFileInfoVo.uploadUrl)) {
			diskFileInfoVo.status = DiskFileState.FINISHED.value();
			updateBtnView(diskFileInfoVo.status);
			// Shows the more icon that the adapter hid while the file was unfinished.
			moreIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onProgress(long progress) {
		if (asyncTask != null && asyncTask.getTaskId().equals(diskFileInfoVo.uploadUrl)) {
			// Every progress event forces START, so a row that showed waiting switches to the bar
			// on the first update.
			diskFileInfoVo.status = DiskFileState.START.value();
			diskFileInfoVo.currentSize = progress;
			updateBtnView(diskFileInfoVo.status);
		}
	}

	@Override
	public void onFailed(Throwable e) {
		if (asyncTask != null && asyncTask.getTaskId().equals(diskFileInfoVo.uploadUrl)) {
			diskFileInfoVo.status = DiskFileState.ERROR.value();
			updateBtnView(diskFileInfoVo.status);
		}
	}

	public void updateSafeIcnView() {
		if (safeIconView != null) {
			// Reads the safe flag from the model last bound to this holder.
			safeIconView.setVisibility(diskFileInfoVo.isSafe ? View.VISIBLE : View.GONE);
		}
	}
}
