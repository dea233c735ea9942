/*
 * Shows an avatar for each PinyinMemberAble in a list supplied by the caller. onCreateViewHolder
 * inflates select_avatar_item and stores its avatar view in a MyViewHolder. onBindViewHolder then
 * sets that avatar from the member's name and uid. The adapter keeps the caller's list reference,
 * so changes to it appear after the caller notifies the adapter.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.uban.R;

import java.util.List;

public class SelectedMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Same list object the caller passed in. getItemCount and onBindViewHolder both read it on
     * every call.
     */
    private List<PinyinMemberAble> mList;

    public SelectedMemberAdapter(Context context, List<PinyinMemberAble> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item RecyclerView layout params without
        // adding it to the parent; RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_avatar_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // The avatar id comes from com.belrebex.hwm.R while the layout comes from
        // com.belrebex.uban.R; select_avatar_item must hold a view with that id.
        myViewHolder.imageView = view.findViewById(com.belrebex.hwm.R.id.user_avatar);
        return myViewHolder;
    }

    /**
     * Caches the avatar view so binding does not search the item layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        AvatarImageView imageView;

        MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions outside the list bounds return without binding. The holder then keeps whatever
        // avatar it showed before.
        if (position < 0 || position >= mList.size()) {
            return;
        }

        PinyinMemberAble pinyinMemberAble = mList.get(position);
        // A null entry is skipped in the same way, leaving the earlier avatar on a recycled
        // holder.
        if (pinyinMemberAble == null) {
            return;
        }

        // Every holder this adapter creates is a MyViewHolder. The instanceof check only matters
        // if another holder type is ever passed in.
        if (holder instanceof MyViewHolder) {
            MyViewHolder userHeadviewHolder = (MyViewHolder) holder;
            userHeadviewHolder.imageView.setAvatar(pinyinMemberAble.getName(), pinyinMemberAble.getUid());
        }
    }
}
