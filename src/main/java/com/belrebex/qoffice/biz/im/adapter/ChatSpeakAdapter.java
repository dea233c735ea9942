/*
 * Lists group members, each with an avatar, a name, a divider line and a cancel control. Every
 * cancel control gets the one listener passed in, tagged with its row position, so the listener
 * finds the member by looking up that position in the same list.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.uban.R;

import java.util.List;

public class ChatSpeakAdapter extends MyBaseAdapter<GroupMemberVo> {
    View.OnClickListener mListener;

    public ChatSpeakAdapter(Context context, List<GroupMemberVo> list, View.OnClickListener listener) {
        super(context, list);
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view. All views are looked up on
        // every bind, so even a reused row shows the current member.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_speak_item, null);
        }

        GroupMemberVo user = mList.get(position);

        TextView tvTitle = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_title);
        AvatarImageView imageView = ViewHolder.get(convertView, com.belrebex.hwm.R.id.img_avatar);
        TextView cancelTV = ViewHolder.get(convertView, R.id.cancel);
        View line = ViewHolder.get(convertView, com.belrebex.hwm.R.id.line);
        // Only the last row hides its divider. The else branch shows the line again on a recycled
        // row that was last before.
        if (position == mList.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }


        tvTitle.setText(user.name);
        imageView.setAvatar(user.name, String.valueOf(user.uid));
        cancelTV.setEnabled(true);
        // The tag is a boxed int position, valid only as long as the list is not changed before
        // the click is handled.
        cancelTV.setTag(position);
        cancelTV.setOnClickListener(mListener);
        return convertView;
    }
}
