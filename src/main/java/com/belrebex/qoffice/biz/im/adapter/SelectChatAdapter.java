/*
 * Lists conversations for picking a chat target. Each row shows a person or group avatar and a
 * name. In multi-select mode it also shows a checkbox, which is checked when the caller's
 * selection list holds a matching conversation. The selection list is kept by reference and read
 * during each getView, so after the caller changes it, the checkboxes update only on the next
 * notifyDataSetChanged. setMultiSelect switches the checkbox column on or off and redraws.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.uban.R;

import java.util.List;

public class SelectChatAdapter extends MyBaseAdapter<ConversationImpl> {

    private boolean isMultiSelect;
    private List<IConversation> mSelectList;

    public SelectChatAdapter(Context context, List<ConversationImpl> dates, List<IConversation> selectList) {
        super(context, dates);
        mSelectList = selectList;
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.select_chat_item, null);
        }
        IConversation conversation = mList.get(position);
        AvatarImageView avatarImageView = ViewHolder.get(convertView, R.id.select_chat_item_avatar);
        TextView nameText = ViewHolder.get(convertView, R.id.select_chat_item_name);
        GroupAvatarItemView groupAvatarItemView = ViewHolder.get(convertView, R.id.select_chat_item_group_avatar);
        // All four views are looked up on each call, and every branch below sets their state
        // again, because convertView may still show a different conversation.
        CheckBox checkBox = ViewHolder.get(convertView, com.belrebex.hwm.R.id.check_box);

        if (isMultiSelect) {
            checkBox.setVisibility(View.VISIBLE);
            if (contain(conversation)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // The name color is reset to the default on each call. Otherwise a recycled row could keep
        // the c_vip color that group types 2 and 4 set below.
        nameText.setTextColor(ContextCompat.getColor(mContext, com.belrebex.push.R.color.c_dark));
        // conversation type 2 is a group chat
        if (conversation.getConversationType() == 2) {
            groupAvatarItemView.setVisibility(View.VISIBLE);
            avatarImageView.setVisibility(View.GONE);
            groupAvatarItemView.setAvatar(conversation);
            if (conversation.getGroupType() == 2 || conversation.getGroupType() == 4) {
                nameText.setTextColor(ContextCompat.getColor(mContext, com.belrebex.hwm.R.color.c_vip));
            }
        } else {
            groupAvatarItemView.setVisibility(View.GONE);
            avatarImageView.setVisibility(View.VISIBLE);
            avatarImageView.setAvatar(conversation.getName(), conversation.getCid());
        }
        nameText.setText(conversation.getName());
        return convertView;
    }

    /**
     * Matches by conversation type and cid equality, not by object identity, so a separate
     * instance in the selection list for the same chat still counts as selected. A null selection
     * list means nothing is selected.
     */
    private boolean contain(IConversation conversation) {
        if (mSelectList != null) {
            for (IConversation con : mSelectList) {
                if (con.getConversationType() == conversation.getConversationType() && con.getCid().equals(conversation.getCid())) {
                    return true;
                }
            }
        }
        return false;
    }
}
