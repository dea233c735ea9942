/*
 * Lists messages with sender avatar, text, source chat and time, and in edit mode lets the user
 * select them by message id. selectIdList holds the selected ids; each change to it (clearing on
 * leaving edit mode, select all, toggling one row) hands that same list to the listener and then
 * redraws. clickItem takes the clicked row's position and item, and these must match so that the
 * right row is redrawn.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.model.DealMessageVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class MessageDealAdapter extends CommonAdapter<DealMessageVo> {

    protected OnSelectItemListener onSelectItemListener;
    protected boolean             editMode     = false;
    /**
     * Selected message ids in selection order; the listener receives this list itself, not a copy,
     * so it sees later changes.
     */
    protected List<Long>          selectIdList = new ArrayList<>();

    public MessageDealAdapter(Context context, List<DealMessageVo> datas) {
        super(context, R.layout.message_deal_item, datas);
        this.setIgnoreDebounce(true);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode drops the selection and reports an empty list; entering it leaves the
        // list as it is.
        if (!editMode) {
            selectIdList.clear();
            if (onSelectItemListener != null) {
                onSelectItemListener.onSelectItem(selectIdList);
            }
        }
        this.notifyDataSetChanged();
    }


    @Override
    protected void convert(ViewHolder holder, DealMessageVo vo) {
        AvatarImageView avatarView = holder.getView(R.id.img_single_avatar);
        avatarView.setAvatar(vo.name, vo.uid);
        holder.setText(com.belrebex.hwm.R.id.tv_title, vo.name);
        String content = AppCommonUtils.getContentByType(vo.type, vo.content);
        holder.setText(R.id.tv_message, SmileUtils.getSmiledText(mContext, content,
                mContext.getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.smily_column_min_width)));

        // A null or empty group name means the message came from a private chat, so the
        // private-chat label is shown instead of the group label.
        if (TextUtils.isEmpty(vo.groupName)) {
            holder.setText(R.id.tv_from_group, "来自私聊");
        } else {
            holder.setText(R.id.tv_from_group, "来自群组“" + vo.groupName + "”");
        }

        holder.setText(R.id.send_time, TimeUtil2.getSimpleDateString(vo.time));
        FontIcon iconSelect = holder.getView(R.id.fi_select);
        // The selection glyph shows only in edit mode. It is the checked icon in the brand color
        // when the id is selected, and the unselected icon in gray otherwise.
        if (editMode) {
            iconSelect.setVisibility(View.VISIBLE);
            if (selectIdList.contains(vo.mid)) {
                iconSelect.setText(com.belrebex.hwm.R.string.icon_font_duigou11);
                iconSelect.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
            } else {
                iconSelect.setText(com.belrebex.hwm.R.string.icon_font_weixuanzhong);
                iconSelect.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            }
        } else {
            iconSelect.setVisibility(View.GONE);
        }
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    public interface OnSelectItemListener {
        void onSelectItem(List<Long> selectList);
    }

    /**
     * Rebuilds the selection from scratch: true selects every item's id, false leaves it empty.
     */
    public void selectAll(boolean isSelect) {
        selectIdList.clear();
        if (isSelect) {
            for (DealMessageVo vo : mDatas) {
                selectIdList.add(vo.mid);
            }
        }
        if (onSelectItemListener != null) {
            onSelectItemListener.onSelectItem(selectIdList);
        }
        notifyDataSetChanged();
    }

    public void clickItem(int position, DealMessageVo vo) {
        if (selectIdList.contains(vo.mid)) {
            // Boxing the id makes this call List.remove(Object), so the id is removed by value
            // rather than treated as an index. A toggle on an id already present removes it;
            // otherwise the id is added.
            selectIdList.remove(Long.valueOf(vo.mid));
        } else {
            selectIdList.add(vo.mid);
        }
        if (onSelectItemListener != null) {
            onSelectItemListener.onSelectItem(selectIdList);
        }
        notifyItemChanged(position);
    }
}
