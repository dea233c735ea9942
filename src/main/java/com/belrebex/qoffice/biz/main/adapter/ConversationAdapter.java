/*
 * Binds conversations to list rows through BaseAdapter, reusing a recycled row when one is passed
 * in. The list is kept by reference, so the owner changes it and then calls notifyDataSetChanged;
 * getCount treats a null list as empty. Each bind sets every view it uses, including both avatar
 * visibilities, so a recycled row keeps nothing from its previous conversation.
 */
package com.belrebex.qoffice.biz.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

import java.util.List;

/**
 * Conversation rows: the person's or group's avatar, name, last message, time of the last change and the unread count.
 */
public class ConversationAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Owned by the caller; getItem expects a position inside it.
     */
    private final List<ConversationImpl> mList;

    public ConversationAdapter(Context context, List<ConversationImpl> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ConversationImpl getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent only for layout params, not attached; the ListView adds the
            // row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_conversation, parent, false);
        }
        ConversationImpl conversation = getItem(position);
        // conversation type 2 is a group chat: its members' avatars; a person's (or an account's) own otherwise
        boolean group = conversation.getConversationType() == 2;
        AvatarImageView avatar = convertView.findViewById(R.id.user_avatar);
        GroupAvatarItemView groupAvatar = convertView.findViewById(R.id.group_avatar);
        // Exactly one of the two avatar views is visible. Both are set on every bind because a row
        // can be recycled between group and single chats.
        avatar.setVisibility(group ? View.GONE : View.VISIBLE);
        groupAvatar.setVisibility(group ? View.VISIBLE : View.GONE);
        if (group) {
            groupAvatar.setAvatar(conversation);
        } else {
            avatar.setAvatar(conversation.getName(), conversation.getCid());
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(conversation.getName());
        // With no last message the content line is blank. Otherwise AppCommonUtils renders the
        // content according to the message type.
        MessageVo last = conversation.getLastMessage();
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(last == null ? "" : AppCommonUtils.getContentByType(last.type, last.getContent()));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.formatToMinute(conversation.getLastModifyTime()));
        TextView unread = convertView.findViewById(R.id.tv_unread);
        int count = conversation.getUnreadCount();
        // The badge is hidden at zero or below and is capped in text: 150 unread shows "99+" and 7
        // shows "7".
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
        return convertView;
    }
}
