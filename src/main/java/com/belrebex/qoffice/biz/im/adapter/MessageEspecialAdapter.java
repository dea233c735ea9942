/*
 * Binds message rows that show the sender avatar and name, the message text with smileys, the
 * group the message came from and the send time.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.List;

public class MessageEspecialAdapter extends CommonAdapter<MessageVo> {

    public MessageEspecialAdapter(Context context, List<MessageVo> datas) {
        super(context, R.layout.message_atme_item, datas);
    }
    @Override
    protected void convert(ViewHolder holder, MessageVo vo){
        AvatarImageView avatarView = holder.getView(R.id.img_single_avatar);
        avatarView.setAvatar(vo.name, vo.sendId);
        holder.setText(com.belrebex.hwm.R.id.tv_title, vo.name);
        // The text shown depends on the message type. That text is then passed through SmileUtils
        // with the smily_column_min_width size before it is set on the row.
        String content = AppCommonUtils.getContentByType(vo.type, vo.content);
        holder.setText(R.id.tv_message, SmileUtils.getSmiledText(mContext, content,
                mContext.getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.smily_column_min_width)));

        // Looks up the group by the message's cid as a Long on every bind. If no group is found,
        // the row shows the group label without a name.
        GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(vo.cid));
        if (groupVo != null) {
            holder.setText(R.id.tv_from_group, "来自群组“" + groupVo.name + "”");
        } else {
            holder.setText(R.id.tv_from_group, "来自群组");
        }

        holder.setText(R.id.send_time, TimeUtil2.getSimpleDateString(vo.sendTime));
    }
}
