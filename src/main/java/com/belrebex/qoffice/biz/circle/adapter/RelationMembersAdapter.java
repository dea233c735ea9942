/*
 * Lists related users. Each row shows an avatar built from name and uid, plus the name, with a
 * divider between rows but not after the last one. The holder's views are bound by ButterKnife in
 * its constructor, before any bind call.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.circle.model.RelationUserVo;
import com.belrebex.uban.R;

import java.util.List;

public class RelationMembersAdapter extends RecyclerView.Adapter<RelationMembersAdapter.ItemHolder> {
    /**
     * Held by reference; null counts as empty.
     */
    private List<RelationUserVo> mUserVos;
    private Context mContext;

    public RelationMembersAdapter(List<RelationUserVo> relationUserVos, Context context) {
        mUserVos = relationUserVos;
        mContext = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_relation_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        RelationUserVo vo = mUserVos.get(position);
        holder.bind(vo);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes a null list.
        return mUserVos == null ? 0 : mUserVos.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.aiv_header)
        AvatarImageView mAivHeader;
        @BindView(com.belrebex.hwm.R.id.tv_name)
        TextView mTvName;
        @BindView(com.belrebex.hwm.R.id.view_divider)
        View mDivider;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RelationUserVo vo) {
            mAivHeader.setAvatar(vo.getName(), vo.getUid());
            mTvName.setText(vo.getName());

            // Hides the divider on the last row only; e.g. with 3 users, the row at position 2 has
            // none. Visibility is set on every bind because holders are reused for other rows.
            if (getAdapterPosition() == getItemCount() - 1) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
        }
    }
}
