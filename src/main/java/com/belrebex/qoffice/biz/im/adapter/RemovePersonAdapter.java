/*
 * Shows a horizontal-style list of members, each with an avatar and a name, from a list of UserVo.
 * onCreateViewHolder finds the avatar and name views once and stores them on the RemoveViewHolder.
 * Binding then reads from those fields only. The caller's list is kept by reference, so the
 * caller's changes show up after a notify call.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.MemberAble;
import com.belrebex.uban.R;

import java.util.List;

public class RemovePersonAdapter extends RecyclerView.Adapter<RemoveViewHolder> {

    private List<UserVo> mList;
    private Context mContext;

    public RemovePersonAdapter(Context context, List<UserVo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RemoveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.remove_avatar_item, parent, false);
        RemoveViewHolder viewHolder = new RemoveViewHolder(view);
        viewHolder.imageView = (AvatarImageView) view.findViewById(com.belrebex.hwm.R.id.user_avatar);
        viewHolder.name = (TextView) view.findViewById(com.belrebex.hwm.R.id.user_name);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final RemoveViewHolder holder, int position) {
        // A position outside the list is skipped instead of throwing.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        // UserVo is used through MemberAble, so only the name and uid are read. A null entry
        // leaves the holder's views as they were.
        final MemberAble conversation = mList.get(position);
        if (null != conversation) {
            holder.imageView.setAvatar(conversation.getName(), conversation.getUid());
            holder.name.setText(conversation.getName());
        }
    }
}
