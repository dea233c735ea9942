/*
 * Shows the selected conversations as a row of avatars. Each item has both a person avatar and a
 * group avatar view. The conversation type decides which one is visible. The list is kept by
 * reference from the caller.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.uban.R;

import java.util.List;

public class SelectConverAdapter extends RecyclerView.Adapter<SelectViewHolder> {

  private List<IConversation> mList;
  private Context mContext;

  public SelectConverAdapter(Context context, List<IConversation> list) {
    mContext = context;
    mList = list;
  }

  @Override
  public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext)
        .inflate(R.layout.select_conver_avatar_item, parent, false);
    // The holder's two avatar views are found once here, and binding only toggles and fills them.
    SelectViewHolder viewHolder = new SelectViewHolder(view);
    viewHolder.imageView = (AvatarImageView) view.findViewById(com.belrebex.hwm.R.id.user_avatar);
    viewHolder.groupView = (GroupAvatarItemView) view.findViewById(R.id.user_group);
    return viewHolder;
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  @Override
  public void onBindViewHolder(final SelectViewHolder holder, int position) {
    // A position outside the list is ignored. A null conversation leaves the holder's views as
    // they were.
    if (position < 0 || position >= mList.size()) {
      return;
    }
    final IConversation conversation = mList.get(position);
    if (null != conversation) {
      // conversation type 2 is a group chat
      if (conversation.getConversationType() == 2) {
        // Each branch sets both visibilities, so a recycled holder never shows both avatars.
        holder.imageView.setVisibility(View.GONE);
        holder.groupView.setVisibility(View.VISIBLE);
        holder.groupView.setAvatar(conversation);
      } else {
        holder.imageView.setVisibility(View.VISIBLE);
        holder.groupView.setVisibility(View.GONE);
        holder.imageView.setAvatar(conversation.getName(), conversation.getCid());
      }
    }
  }

}
