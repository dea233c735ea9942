/*
 * Shows the cloud disk file list in a RecyclerView with multi-select, keeping the ids of ticked
 * rows in a map keyed by file id. setEdit switches the checkbox mode and empties the selection.
 * Row clicks, addSelectFile, selectAll and cancelSelectAll change the map and report the new count
 * through EditAction. getSelectFile turns the ids back into file objects by matching them against
 * the data list. Outside edit mode the checkbox is hidden, and whether the more icon shows depends
 * on the edit permission and the upload state.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileEditListAdapter extends RecyclerView.Adapter<FileViewHolder> {

	private boolean isEdit = false;
	/**
	 * Only true is ever stored here, and deselecting removes the key, so size() is the number of
	 * selected ids.
	 */
	private Map<Long, Boolean> checkMap = new HashMap<>();
	private List<BaseFileInfo> mDatas = new ArrayList<>();
	private EditAction    editAction;
	private Context mContext;
	private int             optType;

	public FileEditListAdapter(EditAction editAction, Context mContext, List<BaseFileInfo> mDatas) {
		this.editAction = editAction;
		// The caller's list is stored as is, so later changes to it show after a notify call.
		this.mDatas = mDatas;
		this.mContext = mContext;
	}

	public void setOptType(int optType) {
		this.optType = optType;
		notifyDataSetChanged();
	}

	public void setEdit(boolean edit) {
		// Every mode switch starts with nothing ticked, whether edit mode is entered or left.
		checkMap.clear();
		isEdit = edit;
		notifyDataSetChanged();
	}

	public void addSelectFile(long id) {
		checkMap.put(id, true);
		notifyDataSetChanged();
		if (editAction != null) {
			editAction.onItemSelect(checkMap.size());
		}
	}

	/**
	 * With an empty list the map is left as it was, but the callback still reports its current
	 * size.
	 */
	public void selectAll() {
		if (CollectionsUtil.isNotEmpty(mDatas)) {
			checkMap.clear();
			for (BaseFileInfo bean : mDatas) {
				checkMap.put(bean.id, true);
			}
			notifyDataSetChanged();
		}
		if (editAction != null) {
			editAction.onItemSelect(checkMap.size());
		}
	}

	public void cancelSelectAll() {
		checkMap.clear();
		if (editAction != null) {
			editAction.onItemSelect(checkMap.size());
		}
		notifyDataSetChanged();
	}

	public boolean isSelectAll() {
		// Compares counts only, so an empty list with nothing selected gives true, and a list
		// holding two items with the same id can never reach it (2 items, 1 key).
		return checkMap.size() == mDatas.size();
	}

	/**
	 * Each selected id is matched against every list item. Results follow the HashMap's order, not
	 * list order, and an id shared by two items adds both.
	 */
	public ArrayList<BaseFileInfo> getSelectFile() {
		ArrayList<BaseFileInfo> files = new ArrayList<>();
		if (CollectionsUtil.isNotEmpty(mDatas) && !checkMap.isEmpty()) {
			for (Map.Entry<Long, Boolean> entry : checkMap.entrySet()) {
				if (entry.getValue()) {
					for (BaseFileInfo bean : mDatas) {
						if (bean.id == entry.getKey()) {
							files.add(bean);
						}
					}
				}
			}

		}
		return files;
	}

	private boolean isChecked(long id) {
		// The null check keeps unboxing from failing for ids that were never selected.
		return checkMap.get(id) != null && checkMap.get(id);
	}

	@Override
	public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.disk_index_item, parent, false);
		return new FileViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final FileViewHolder holder, int position) {
		final BaseFileInfo diskFileInfoVo = mDatas.get(position);
		holder.titleTv.setText(diskFileInfoVo.name);
		holder.bottomTv1.setText(TimeUtils.getVoteTime(diskFileInfoVo.time));
		//非文件大小
		if (diskFileInfoVo.isDir) {
			holder.bottomTv2.setVisibility(View.GONE);
		} else {
			holder.bottomTv2.setVisibility(View.VISIBLE);
			holder.bottomTv2.setText(FileUtil.convertFileSize(diskFileInfoVo.fileSize));
		}
		FileIconHelper.setIconRes(holder.icon, diskFileInfoVo.name, diskFileInfoVo.isDir, AppCommonUtils.getHttpUrl
				(diskFileInfoVo.thumbUrl));

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the map entry and this row's checkbox directly, without a notify call, so
				// no other row is rebound.
				if (!FileEditListAdapter.this.isChecked(diskFileInfoVo.id)) {//没有选中，选中
					checkMap.put(diskFileInfoVo.id, true);
					holder.itemCb.setChecked(true);
				} else {//取消选中
					FileEditListAdapter.this.checkMap.remove(diskFileInfoVo.id);
					holder.itemCb.setChecked(false);
				}
				if (editAction != null) {
					editAction.onItemSelect(checkMap.size());
				}
			}
		});
		if (isEdit) {
			holder.moreIcon.setVisibility(View.GONE);

			holder.itemCb.setVisibility(View.VISIBLE);
			holder.itemCb.setChecked(isChecked(diskFileInfoVo.id));
			// Clears any long-click listener this recycled holder may still carry.
			holder.itemView.setOnLongClickListener(null);
		} else {
			// If queryCanEdit allows it for optType and the owner uid, any finished item shows the
			// more icon, folders included; otherwise only finished files do.
			if(canEdit(diskFileInfoVo)) {
				if (diskFileInfoVo.status == DiskFileState.FINISHED.value()) {
					holder.moreIcon.setVisibility(View.VISIBLE);
				} else {
					holder.moreIcon.setVisibility(View.GONE);
				}
			}else{
				if (!diskFileInfoVo.isDir && diskFileInfoVo.status == DiskFileState.FINISHED.value()) {
					holder.moreIcon.setVisibility(View.VISIBLE);
				} else {
					holder.moreIcon.setVisibility(View.GONE);
				}
			}

			holder.itemCb.setVisibility(View.GONE);
		}
		holder.line.setVisibility(View.VISIBLE);
	}

	private boolean canEdit(BaseFileInfo fileInfo){
		return DiskUtils.queryCanEdit(optType, fileInfo.uid);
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
	public interface EditAction {

		void onItemSelect(int count);

	}
}
