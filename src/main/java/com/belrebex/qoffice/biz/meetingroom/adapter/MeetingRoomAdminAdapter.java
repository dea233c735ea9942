/*
 * Lists users as rows with an avatar, a name, an optional badge and an optional delete button,
 * with an add header on the first row. Taps, deletions and header taps are reported through
 * MoreAction. The list is held by reference: setData replaces it, addData appends to it and rmData
 * drops users by uid, each followed by a full refresh. When mType equals 1 it selects the admin
 * badge and the add-admin header text. The signed-in user's row shows a fixed label and offers
 * neither a tap action nor deletion.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.model.ListUserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomAdminAdapter extends RecyclerView.Adapter<MeetingRoomAdminAdapter.ViewHolder> {

    /**
     * onDel comes from a row's delete button, onItemClick from a row tap, and onAddBtnClick from
     * the header on the first row.
     */
    public interface MoreAction {
        void onDel(ListUserVo vo);
        void onItemClick(ListUserVo vo);
        void onAddBtnClick();
    }

    private List<ListUserVo> mValues;
    private MoreAction mListener;
    /**
     * A value of 1 selects the enterprise admin badge and the add-admin header text; any other
     * value selects the add-members text.
     */
    private int mType;


    public MeetingRoomAdminAdapter(List<ListUserVo> items, MoreAction listener, int type) {
        mListener = listener;
        mValues = items;
        mType=type;
    }

    public void setData(List<ListUserVo> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    public List<ListUserVo> getData(){
        return mValues;
    }

    /**
     * Creates the list on first use. items itself must be non-null, since addAll is called on it.
     */
    public void addData(List<ListUserVo> items) {
        if (mValues == null) {
            mValues = new ArrayList<>();
        }
        mValues.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when either list is null or empty. Matches are gathered first and then removed
     * in one removeAll, which avoids changing mValues while iterating it. Every item's uid must be
     * non-null for equals to be called.
     */
    public void rmData(ArrayList<String> uids) {
        if (CollectionsUtil.isEmpty(mValues) || CollectionsUtil.isEmpty(uids)) {
            return;
        }

        List<ListUserVo> rmVos = new ArrayList<>();
        // 收集要移除的成员
        for (ListUserVo vo : mValues) {
            for (String uid : uids) {
                if (vo.getUid().equals(uid)) {
                    rmVos.add(vo);
                }
            }
        }
        mValues.removeAll(rmVos);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_room_admin, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ListUserVo listUserVo = mValues.get(position);
        // The signed-in user's row gets the "me" label and no click listener, and further down it
        // never shows the delete button.
        boolean isSelf = AccountManager.getInstance().getUserId().equals(listUserVo.getUid());
        if (isSelf) {
            holder.nameTv.setText(com.belrebex.hwm.R.string.me);
            // The listener is cleared explicitly because the holder may still carry one from
            // another user's row.
            holder.itemLayout.setOnClickListener(null);
        } else {
            holder.nameTv.setText(listUserVo.getName());
            holder.itemLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(listUserVo);
                    }
                }
            });
        }

        holder.imgAvatar.setAvatar(listUserVo.getName(), listUserVo.getUid());

        // With delete off, the button is hidden and, for type 1, the admin badge is shown. With
        // delete on, the badge is hidden and the button shows for everyone except the signed-in
        // user.
        if (!listUserVo.isShowDelete()) {
            holder.deleteBtn.setVisibility(View.GONE);
            if(mType== 1 ){
                holder.imgBadge.setVisibility(View.VISIBLE);

                holder.imgBadge.setImageResource(com.belrebex.hwm.R.drawable.tag_enterprise_admin);
            }
        } else {
            holder.imgBadge.setVisibility(View.GONE);
            if (isSelf) {
                holder.deleteBtn.setVisibility(View.GONE);
            } else {
                holder.deleteBtn.setVisibility(View.VISIBLE);
                holder.deleteBtn.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (mListener != null) {
                            mListener.onDel(listUserVo);
                        }
                    }
                });
            }
        }

        // Only position 0 shows the header with the add action; other rows hide it so recycled
        // holders do not repeat it.
        if (position == 0) {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mListener.onAddBtnClick();
                }
            });

            if(mType== 1 ) {
                holder.mTvDesc.setText(R.string.meeting_room_add_admin);
            }else{
                holder.mTvDesc.setText(R.string.team_schedule_add_members);
            }
        } else {
            holder.headerLayout.setVisibility(View.GONE);
        }

        // The divider is hidden on the last row; for example, with 3 users position 2 has no line,
        // while positions 0 and 1 do.
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        if (CollectionsUtil.isEmpty(mValues)) {
            return 0;
        }
        return mValues.size();
    }


    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the annotated fields from the row layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.img_avatar)
        AvatarImageView imgAvatar;

        @BindView(com.belrebex.hwm.R.id.img_badge)
        ImageView imgBadge;

        @BindView(com.belrebex.hwm.R.id.tv_title)
        TextView nameTv;

        @BindView(R.id.delete_btn)
        View deleteBtn;

        @BindView(com.belrebex.hwm.R.id.line)
        View line;

        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        @BindView(com.belrebex.hwm.R.id.header_layout)
        View headerLayout;

        @BindView(com.belrebex.hwm.R.id.tv_desc)
        TextView mTvDesc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
