/*
 * Shows an avatar for each chosen member in a RecyclerView, reading straight from the list passed
 * in. The list is kept by reference, so the count and the avatars follow later changes to it once
 * the adapter is notified.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.uban.R;

import java.util.List;

public class SelectedPersonAdapter extends RecyclerView.Adapter<MyViewHolder> {
    private Context mContext;
    private List<GroupMemberVo> mList;

    public SelectedPersonAdapter(Context context, List<GroupMemberVo> list) {
        mContext = context;
        mList = list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.select_avatar_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // The holder's avatar view is looked up once when the holder is created, not on every
        // bind.
        viewHolder.imageView = (AvatarImageView) view.findViewById(com.belrebex.hwm.R.id.user_avatar);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Out-of-range positions and null members are skipped, and the holder keeps what it showed
        // before.
        if (position >=0 && position < mList.size()) {
            GroupMemberVo memberVo = mList.get(position);
            if (memberVo != null) {
                myViewHolder.imageView.setAvatar(memberVo.name, String.valueOf(memberVo.uid));
            }
        }

    }
}
