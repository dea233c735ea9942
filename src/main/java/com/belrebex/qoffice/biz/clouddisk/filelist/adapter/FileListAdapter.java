/*
 * Binds cloud disk file rows for normal browsing and sends user actions to a MoreAction callback.
 * A click opens only finished items, a long click asks to edit unless optType is 4, and the more
 * icon reports the item with its holder. The last row also shows a summary of folder and file
 * counts, labelled by fileType. Each bind ends by passing the row to FileViewHolder.bind with the
 * shared DownloadManager, so the holder can follow that file's upload task.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileViewHolder> {

	private List<DiskFileInfoVo> mDatas = new ArrayList<>();
	private Context mContext;
	private MoreAction mAction;
	private DownloadManager manager;
	private boolean rootIsSafe = false;
	/**
	 * Index 0 counts folders and index 1 counts files; both are recounted each time buildSizeView
	 * runs.
	 */
	private int[] fileSize = new int[]{0, 0};
	private int             optType;
	private int             fileType;

	public FileListAdapter(MoreAction action, Context mContext, boolean rootIsSafe, List<DiskFileInfoVo>
			mDatas) {
		this.mAction = action;
		this.mDatas = mDatas;
		this.mContext = mContext;
		this.manager = com.belrebex.qoffice.biz.clouddisk.DownloadManager.getInstance();
		this.rootIsSafe = rootIsSafe;
	}

	public void setOptType(int optType) {
		this.optType = optType;
		notifyDataSetChanged();
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	/**
	 * Example: 2 folders, 3 files and fileType 12 give the disk_dir_size text for 2, a comma, then
	 * the disk_file_size text for 3 with "XLS". An empty list leaves both counts at zero and hides
	 * the view.
	 */
	private void buildSizeView(TextView fileCountTv) {
		fileSize = new int[]{0, 0};
		for (DiskFileInfoVo vo : mDatas) {
			if (vo.isDir) {
				fileSize[0]++;
			} else {
				fileSize[1]++;
			}
		}
		String view = "";
		if (fileSize[0] > 0) {
			view += mContext.getString(R.string.disk_dir_size, fileSize[0]);
		}
		if (fileSize[1] > 0) {
			String type = mContext.getString(R.string.disk_file);
			// Any fileType outside these cases keeps the generic disk_file label.
			switch (fileType) {
				case 1:
					type = mContext.getString(R.string.disk_file_index_word);
					break;
				case 2:
					type = mContext.getString(R.string.disk_file_index_pic);
					break;
				case 3:
					type = mContext.getString(R.string.disk_file_index_zip);
					break;
				case 4:
					type = mContext.getString(R.string.disk_file_index_video);
					break;
				case 5:
					type = mContext.getString(R.string.disk_file_index_audio);
					break;
				case 11:
					type = "DOC";
					break;
				case 12:
					type = "XLS";
					break;
				case 13:
					type = "PPT";
					break;
				case 14:
					type = "PDF";
					break;
			}
			String file = mContext.getString(R.string.disk_file_size, fileSize[1], type);
			if (TextUtils.isEmpty(view)) {
				view = file;
			} else {
				view = view + "," + file;
			}
		}

		if (!TextUtils.isEmpty(view)) {
			fileCountTv.setText(view);
			fileCountTv.setVisibility(View.VISIBLE);
		} else {
			fileCountTv.setVisibility(View.GONE);
		}
	}

	@Override
	public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.disk_index_item, parent, false);
		return new FileViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final FileViewHolder holder, int position) {
		final DiskFileInfoVo diskFileInfoVo = mDatas.get(position);
		holder.titleTv.setText(diskFileInfoVo.name);
		holder.bottomTv1.setText(TimeUtils.getVoteTime(diskFileInfoVo.time));
		//非文件大小
		if (diskFileInfoVo.isDir) {
			holder.bottomTv2.setVisibility(View.GONE);
		} else {
			holder.bottomTv2.setVisibility(View.VISIBLE);
			holder.bottomTv2.setText(FileUtil.convertFileSize(diskFileInfoVo.fileSize));
		}
		FileIconHelper.setIconRes(holder.icon, diskFileInfoVo.name, diskFileInfoVo.isDir, AppCommonUtils.getHttpUrl(diskFileInfoVo.thumbUrl));

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps on items that have not finished uploading do nothing.
				if (mAction != null && diskFileInfoVo.status == DiskFileState.FINISHED.value()) {
					mAction.itemClick(diskFileInfoVo);
				}
			}
		});
		// Folders show the more icon whatever their status, while files show it only once
		// finished.
		if (diskFileInfoVo.isDir) {
			holder.moreIcon.setVisibility(View.VISIBLE);
		} else {
			if (diskFileInfoVo.status == DiskFileState.FINISHED.value()) {
				holder.moreIcon.setVisibility(View.VISIBLE);
			} else {
				holder.moreIcon.setVisibility(View.GONE);
			}
		}

		holder.itemCb.setVisibility(View.GONE);
		// With optType 4 the long-click listener is set to null, which also replaces the one left
		// by an earlier bind of this recycled holder.
		holder.itemView.setOnLongClickListener(optType==4?null:new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (mAction != null) {
					mAction.edit(diskFileInfoVo);
				}
				return true;
			}
		});

		// ButterKnife's debouncing listener drops a second tap that comes right after the first,
		// so the menu is not opened twice.
		holder.moreIcon.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				if (mAction != null) {
					mAction.itemMoreClick(diskFileInfoVo, holder);
				}
			}
		});

		holder.line.setVisibility(View.VISIBLE);
		// Inside a safe root the per-item safe mark is always hidden.
		if (!rootIsSafe) {
			holder.safeIconView.setVisibility(diskFileInfoVo.isSafe ? View.VISIBLE : View.GONE);
		} else {
			holder.safeIconView.setVisibility(View.GONE);
		}
		// Only the last row carries the summary; other rows hide it because their holders may have
		// shown it before recycling.
		if (position == mDatas.size() - 1) {
			buildSizeView(holder.fileCountTv);
		} else {
			holder.fileCountTv.setVisibility(View.GONE);
		}
		// Runs after the common fields are set, because the holder then attaches to any running
		// upload and sets the upload-state views over them.
		holder.bind(mContext, diskFileInfoVo, manager, mAction);
	}

	private boolean canEdit(DiskFileInfoVo diskFileInfoVo) {
		// For shareType 2 only the admin flag decides; otherwise the rule in DiskUtils uses
		// optType and the owner uid.
		if (diskFileInfoVo.shareType == 2) {
			return diskFileInfoVo.isAdmin;
		} else {
			return DiskUtils.queryCanEdit(optType, diskFileInfoVo.uid);
		}
	}

	private boolean isUploaded(DiskFileInfoVo diskFileInfoVo) {
		return diskFileInfoVo.status == DiskFileState.FINISHED.value();
	}

	@Override
	public int getItemCount() {
		// A null or empty list gives zero rows.
		if (CollectionsUtil.isNotEmpty(mDatas)) {
			return mDatas.size();
		}
		return 0;
	}

	/**
	 * 操作的一些回掉
	 */
	public interface MoreAction {

		void itemClick(DiskFileInfoVo diskFileInfoVo);

		void itemMoreClick(DiskFileInfoVo diskFileInfoVo, FileViewHolder holder);

		void onClickDel(DiskFileInfoVo diskFileInfoVo);

		void edit(DiskFileInfoVo diskFileInfoVo);

		void reUpload(DiskFileInfoVo diskFileInfoVo, FileViewHolder holder);

		void cancelUpload(DiskFileInfoVo diskFileInfoVo, boolean istmp);
	}
}
