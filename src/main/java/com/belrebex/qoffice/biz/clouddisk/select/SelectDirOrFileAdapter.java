/*
 * Shows BaseFileInfo entries in a RecyclerView so the user can pick a folder or a file. Each row
 * shows the name, the date, the size for files only, and an icon. Rows are enabled or dimmed
 * according to selectDir, shareType and each entry's safe flag. A click on an enabled row is
 * passed to MoreAction.onItemClick.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDirOrFileAdapter extends RecyclerView.Adapter<SelectDirOrFileAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor stores the caller's list itself, so the caller must call notify methods
     * after changing it.
     */
    private List<? extends BaseFileInfo> mDatas = new ArrayList<>();
    /**
     * With shareType 2 every item is cast to DiskFileInfoVo to read isSafe, so the list must then
     * hold only DiskFileInfoVo.
     */
    private int shareType;

    /**
     * When true, only folders are clickable and files are dimmed.
     */
    private boolean selectDir;
    /**
     * When true and shareType is 2, the safe badge is hidden on every row.
     */
    private boolean rootSafe;

    private SelectDirOrFileAdapter.MoreAction action;

    public SelectDirOrFileAdapter(Context mContext, MoreAction action, int shareType, List<? extends BaseFileInfo> mDatas) {
        this.mContext = mContext;
        this.action = action;
        this.mDatas = mDatas;
        this.shareType = shareType;
    }

    public void setSelectDir(boolean selectDir) {
        this.selectDir = selectDir;
        notifyDataSetChanged();
    }

    /**
     * Unlike setSelectDir, this does not refresh the list, so the change shows only when rows are
     * bound again.
     */
    public void setRootSafe(boolean rootSafe) {
        this.rootSafe = rootSafe;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.disk_index_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        final BaseFileInfo file = mDatas.get(i);
        viewHolder.titleTv.setText(file.name);
        // Visibility is set on every bind because row views are reused, and a value left over from
        // an earlier item would otherwise remain.
        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
        viewHolder.bottomTv1.setText(TimeUtils.formatSimpleDate2(file.time));

        TextView bottomTV2 = viewHolder.bottomTv2;
        RelativeLayout rootLayout = viewHolder.rootLayout;

        if (file.isDir) {
            //文件夹
            bottomTV2.setVisibility(View.GONE);
        } else {
            bottomTV2.setVisibility(View.VISIBLE);
            bottomTV2.setText(FileUtil.convertFileSize(file.fileSize));
        }

        FileIconHelper.setIconRes(viewHolder.icon, file.name, file.isDir, AppCommonUtils.getHttpUrl(file.thumbUrl));
        // When shareType is not 2, iconView keeps whatever visibility the layout or an earlier
        // bind gave it.
        if (shareType == 2) {
            if (rootSafe) {
                viewHolder.iconView.setVisibility(View.GONE);
            } else {
                if (((DiskFileInfoVo) file).isSafe) {
                    viewHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iconView.setVisibility(View.GONE);
                }
            }
        }

        // selectDir enables folders only. Without it, shareType 2 dims safe entries and enables
        // the rest, and any other shareType enables every row. For example, selectDir false,
        // shareType 2 and isSafe true gives a dimmed, unclickable row.
        if (selectDir) {
            if (!file.isDir) {
                setClickView(rootLayout, file, false);
            } else {
                setClickView(rootLayout, file, true);
            }
        } else {
            if (shareType == 2) {
                if (((DiskFileInfoVo) file).isSafe) {
                    setClickView(rootLayout, file, false);
                } else {
                    setClickView(rootLayout, file, true);
                }
            } else {
                setClickView(rootLayout, file, true);
            }
        }
    }

    /**
     * A disabled row gets alpha 0.5, no background and no listener. An enabled row gets alpha 1,
     * the white_item_click background and a new ItemClick, so the listener always carries the file
     * currently bound to the row.
     */
    private void setClickView(View v, final BaseFileInfo file, boolean canClick) {

        if (!canClick) {
            v.setAlpha(0.5f);
            v.setBackground(null);
            v.setOnClickListener(null);
        } else {
            v.setBackgroundDrawable(ContextCompat.getDrawable(mContext, com.belrebex.hwm.R.drawable.white_item_click));
            v.setAlpha(1f);
            v.setOnClickListener(new SelectDirOrFileAdapter.ItemClick(file));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return CollectionsUtil.isEmpty(mDatas) ? 0 : mDatas.size();
    }

    /**
     * Holds the file from bind time. A click does nothing when no MoreAction was supplied.
     */
    class ItemClick implements View.OnClickListener {
        private BaseFileInfo diskFileInfoVo;

        public ItemClick(BaseFileInfo info) {
            diskFileInfoVo = info;
        }

        @Override
        public void onClick(View v) {
            if (action != null) {
                action.onItemClick(diskFileInfoVo);
            }
        }

    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor and are valid from then on.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.bottom_tv1)
        TextView bottomTv1;
        @BindView(R.id.bottom_tv2)
        TextView bottomTv2;
        @BindView(com.belrebex.hwm.R.id.bottom_layout)
        LinearLayout bottomLayout;
        @BindView(com.belrebex.hwm.R.id.root_layout)
        RelativeLayout rootLayout;
        @BindView(com.belrebex.hwm.R.id.icon)
        FileIcon icon;
        @BindView(com.belrebex.hwm.R.id.icon_view)
        View iconView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MoreAction {
        void onItemClick(BaseFileInfo vo);
    }
}
