/*
 * Lists messages that mention the user, one row per MessageVo inflated from message_atme_item.
 * Each row shows the sender's avatar and name, the message content converted to display text for
 * its type with smileys rendered, the name of the source group and the send time.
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

public class MessageAtMeAdapter extends CommonAdapter<MessageVo> {

    public MessageAtMeAdapter(Context context, List<MessageVo> groupVos) {
        super(context, R.layout.message_atme_item, groupVos);
    }

    @Override
    protected void convert(ViewHolder holder, MessageVo messageVo) {
        AvatarImageView headImage = (AvatarImageView) holder.getView(R.id.img_single_avatar);


        headImage.setAvatar(messageVo.name, messageVo.sendId);
        holder.setText(com.belrebex.hwm.R.id.tv_title, messageVo.name);

        String content = AppCommonUtils.getContentByType(messageVo.type, messageVo.content);
        CharSequence smiledText = SmileUtils.getSmiledText(mContext, content, mContext.getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.smily_column_min_width));

        holder.setText(R.id.tv_message, smiledText);

        // The group is looked up by the message cid converted to a Long. When no group is found,
        // the label is shown without a group name.
        GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(messageVo.cid));

        if (groupVo != null) {
            holder.setText(R.id.tv_from_group, "来自群组“" + groupVo.name + "”");
        } else {
            holder.setText(R.id.tv_from_group, "来自群组");
        }
        holder.setText(R.id.send_time, TimeUtil2.getSimpleDateString(messageVo.sendTime));
    }
}
