/*
 * Draws each shared cloud-disk space as a row showing its name, formatted storage size, creator
 * and a folder icon, and passes taps to a MoreAction. Row behaviour depends on selectType and the
 * item's optType. In mode 0, items with optType 1 or 2 get a settings button that calls onEdit,
 * and all others get a more icon that calls onClickMore. Mode 1 hides both controls. In any other
 * mode, items whose optType is not 1 or 2 are dimmed and stop responding to taps.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.widget.BaseItemMenu;
import com.belrebex.uban.R;

import java.util.List;

public class ShareFileAdapter extends CommonAdapter<CloudDiskSpaceVo> {

    /**
     * 0 is the normal list, 1 hides the row controls only, and any other value also dims items
     * that cannot be chosen.
     */
    private int selectType;
    private long orgId;
    private MoreAction action;

    public ShareFileAdapter(Context context, MoreAction moreAction, int selectType, long orgId, List<CloudDiskSpaceVo> datas) {
        super(context, R.layout.disk_share_item, datas);
        this.orgId = orgId;
        action = moreAction;
        this.selectType = selectType;
    }

    @Override
    protected void convert(ViewHolder holder, final CloudDiskSpaceVo cloudDiskSpaceVo) {

        TextView titleTv = holder.getView(com.belrebex.mail.R.id.title_tv);
        titleTv.setText(cloudDiskSpaceVo.getName());
        TextView sizeTv = holder.getView(R.id.size_tv);
        sizeTv.setText(FileUtil.convertFileSize(cloudDiskSpaceVo.getStorageSize()));
        TextView nameTv = holder.getView(com.belrebex.hwm.R.id.name_tv);
        nameTv.setText(cloudDiskSpaceVo.getCreatorName());
        FileIcon typeIv = holder.getView(com.belrebex.hwm.R.id.icon);
        View rootLayout = holder.getView(com.belrebex.hwm.R.id.root_layout);
        typeIv.setIcon(com.belrebex.hwm.R.string.icon_font_wenjianjia);
        typeIv.setIconColor(com.belrebex.hwm.R.color.c_a_yellow);
        typeIv.setHaveBg(false);
        // Set on every bind because rows are reused; the last branch below may clear it again for
        // dimmed rows.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (action != null) {
                    action.onClick(cloudDiskSpaceVo);
                }
            }
        });
        View moreIv = holder.getView(com.belrebex.hwm.R.id.more_icon);
        CustomizedButton editBtn = holder.getView(R.id.setting_btn);
        int optType = cloudDiskSpaceVo.getOptType();
        // For example, selectType 0 with optType 2 shows the settings button, while optType 3
        // shows the more icon.
        if (selectType == 0) {
            if (optType == 1 || optType == 2 ) {
                moreIv.setVisibility(View.GONE);
                editBtn.setVisibility(View.VISIBLE);
                editBtn.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        if (action != null) {
                            action.onEdit(cloudDiskSpaceVo);
                        }
                    }
                });
            } else {
                editBtn.setVisibility(View.GONE);
                moreIv.setVisibility(View.VISIBLE);
                moreIv.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        if (action != null) {
                            action.onClickMore(cloudDiskSpaceVo);
                        }
                    }
                });
            }
            // Returning here skips the selection-mode handling below.
            return;
        }

        moreIv.setVisibility(View.GONE);
        editBtn.setVisibility(View.GONE);
        // Alpha and background are set on both paths, so a reused row never keeps the dimmed state
        // of an earlier item.
        if (selectType != 1) {
            if (optType == 1 || optType == 2) {
                holder.itemView.setAlpha(1.0f);
                rootLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, com.belrebex.hwm.R.drawable.white_item_click));
            } else {
                holder.itemView.setAlpha(0.5f);
                rootLayout.setBackgroundDrawable(null);
                // Without a listener, the dimmed row ignores taps.
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Shows a menu view as enabled (click background, full opacity, clickable) or disabled (no
     * background, half opacity, not clickable).
     */
    private void selectStatus(BaseItemMenu moreIv, boolean enabled) {
        moreIv.setBackgroundDrawable(enabled ? ContextCompat.getDrawable(mContext, com.belrebex.hwm.R.drawable.white_item_click) : null);
        moreIv.setAlpha(enabled ? 1.0f : 0.5f);
        moreIv.setClickable(enabled);
    }


    /**
     * Callbacks for a tap on the row (onClick), its settings button (onEdit) and its more icon
     * (onClickMore); the adapter skips them when no action was given.
     */
    public interface MoreAction {
        void onEdit(CloudDiskSpaceVo cloudDiskSpaceVo);

        void onClick(CloudDiskSpaceVo cloudDiskSpaceVo);

        void onClickMore(CloudDiskSpaceVo cloudDiskSpaceVo);
    }

}
