/*
 * Lists message search results. Each row shows the conversation name, the send time, and the
 * message text with the search key highlighted. setKey replaces the key and redraws every row. A
 * row with type 2 shows a group avatar built from the conversation id; any other row shows a
 * single avatar from the name and id.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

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
import com.belrebex.qoffice.biz.search.SimpleMessage;
import com.belrebex.uban.R;

import java.util.List;

public class MessageAdapter extends MyBaseAdapter<SimpleMessage> {

    private String key;

    public MessageAdapter(Context context, List<SimpleMessage> list, String key) {
        super(context, list);
        this.key = key;
    }

    public void setKey(String key) {
        this.key = key;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row view is inflated only when none is offered for reuse.
            convertView = View.inflate(mContext, R.layout.group_search_item, null);
        }

        TextView tvTitle = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_title);
        TextView tvSubTitle = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_sub_title);
        TextView tvTime = ViewHolder.get(convertView, R.id.send_time);
        tvTime.setVisibility(View.VISIBLE);

        GroupAvatarItemView imgGroupAvatar = ViewHolder.get(convertView, R.id.img_group_avatar);
        AvatarImageView imgSingleAvatar = ViewHolder.get(convertView, R.id.img_single_avatar);

        SimpleMessage msg = mList.get(position);

        // The key only controls which part of the text is highlighted; the full message is still
        // shown.
        AppCommonUtils.showHighlightText(tvSubTitle, msg.message, key);

        tvTitle.setText(msg.name);
        tvTime.setText(TimeUtil2.getSimpleDateString(msg.sendTime));

        // type 2 is a group conversation
        if (msg.type == 2) {
            // Both avatar views have their visibility set in each branch, so a recycled row shows
            // exactly one of them.
            imgGroupAvatar.setVisibility(View.VISIBLE);
            imgSingleAvatar.setVisibility(View.GONE);
            imgGroupAvatar.setAvatar(Long.valueOf(msg.cid));
        } else {
            imgGroupAvatar.setVisibility(View.GONE);
            imgSingleAvatar.setVisibility(View.VISIBLE);
            imgSingleAvatar.setAvatar(msg.name ,msg.cid);
        }

        return convertView;

    }
}
