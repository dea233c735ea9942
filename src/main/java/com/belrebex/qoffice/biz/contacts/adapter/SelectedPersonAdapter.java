/*
 * Draws an avatar for each selected person from a list shared by reference with the owner. Every
 * non-null entry is cast to UserVo, so the list must hold only UserVo instances. A card-type entry
 * with a non-empty remark loads its avatar from that remark as a URL. Every other entry draws its
 * avatar from its org id, name and uid.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.List;

public class SelectedPersonAdapter extends RecyclerView.Adapter<MyViewHolder> {

    private Context mContext;
    private List<IUserVo> mList;

    public SelectedPersonAdapter(Context context, List<IUserVo> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.select_avatar_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        holder.imageView = inflate.findViewById(com.belrebex.hwm.R.id.user_avatar);
        return holder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions outside the list return early without touching the holder.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        IUserVo userVo = mList.get(position);
        if (userVo != null) {
            // An IUserVo of another class would throw ClassCastException here.
            UserVo userVo1 = (UserVo) userVo;
            holder.imageView.setAlpha(1.0f);
            // Example: a CARD entry with a non-empty remark uses the remark as its image URL. The
            // same entry with an empty remark falls through to the org, name and uid avatar.
            if (userVo1.getSearchType() == IUserVo.SearchType.CARD && !TextUtils.isEmpty(userVo1.remark)) {
                holder.imageView.setAvatarUrl(userVo1.name, userVo1.remark);
            } else {
                holder.imageView.setAvatar(userVo1.orgId, userVo1.name, String.valueOf(userVo1.uid));
            }
        }
    }

}
