/*
 * Shows message search results in a list view. Each row has the sender name and avatar, the send
 * time and the message text with the current search key highlighted. setKey stores the key and
 * redraws every row, so the highlight follows the new key.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

import java.util.List;

public class MessageSearchAdapter extends MyBaseAdapter<MessageVo> {
    private String key;
    public MessageSearchAdapter(Context context, List<MessageVo> list) {
        super(context, list);
    }
    public void setKey(String key){
        this.key=key;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused; a reused row keeps its inflated layout and only has its contents set
        // again below.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.group_search_item, null);
        }
        TextView tv_title = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_title);
        TextView tv_sub_title = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_sub_title);
        TextView send_time = ViewHolder.get(convertView, R.id.send_time);
        // The shared group_search_item layout is adapted for messages on every bind: the time is
        // shown and the group avatar hidden, so reused rows always look the same.
        send_time.setVisibility(View.VISIBLE);
        GroupAvatarItemView imgAvatar = ViewHolder.get(convertView, R.id.img_group_avatar);
        imgAvatar.setVisibility(View.GONE);
        AvatarImageView imgSingleAvatar = ViewHolder.get(convertView, R.id.img_single_avatar);

        MessageVo messageVo = mList.get(position);
        AppCommonUtils.showHighlightText(tv_sub_title, messageVo.content,key);
        tv_title.setText(messageVo.name);
        send_time.setText(TimeUtil2.getSimpleDateString(messageVo.sendTime));
        imgSingleAvatar.setAvatar(messageVo.name, messageVo.sendId);
        return convertView;
    }
}
