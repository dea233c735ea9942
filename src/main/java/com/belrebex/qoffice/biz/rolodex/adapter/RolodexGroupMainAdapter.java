/*
 * Feeds a RecyclerView with one fixed header row followed by one row per group, so adapter
 * position p maps to group index p - 1. The mode value switches the group rows between select mode
 * (1), which shows a check icon that marks selectgroupId, and edit mode (2), which shows an edit
 * action only for groups with a positive id. A single click listener serves all clickable views,
 * and the tags set here give it the group index. setMode and setSelectgroupId change only fields
 * and do not refresh the list themselves.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.qoffice.biz.rolodex.bean.RolodexGroupItem;
import com.belrebex.uban.R;

import java.util.List;

public class RolodexGroupMainAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<RolodexGroupItem> mData;

    private static final int TYPE_TOP = 0; //header item at position 0
    private static final int TYPE_NORMAL = 1; //group items

    //mode 1: select a group, mode 2: edit groups
    private int mode = 0;
    /**
     * Id of the group drawn as checked in mode 1; 0 until set.
     */
    private long selectgroupId = 0;

    /**
     * Shared by the header, select icons, edit buttons and group names; apart from the header,
     * each view carries its group index as its tag.
     */
    private View.OnClickListener onClickListener;

    public RolodexGroupMainAdapter(Context context, int mode, List<RolodexGroupItem> mData, View.OnClickListener onClickListener) {
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.mData = mData;
        this.onClickListener = onClickListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectgroupId(long selectgroupId) {
        this.selectgroupId = selectgroupId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only view type 0, used at position 0, gets the header layout; every other position gets
        // a group row.
        if (viewType == TYPE_TOP) {
            holder = new RolodexTopHolder(inflater.inflate(R.layout.rolodex_group_top_item, null));
        } else {
            holder = new RolodexNormalHolder(inflater.inflate(R.layout.rolodex_group_item, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RolodexTopHolder) {
            RolodexTopHolder rolodexHodler = (RolodexTopHolder) holder;
            // The header row only gets the shared click listener and shows no group data.
            rolodexHodler.item.setOnClickListener(onClickListener);
        } else if (holder instanceof RolodexNormalHolder) {
            RolodexNormalHolder rolodexHolder1 = (RolodexNormalHolder) holder;
            rolodexHolder1.mGroupNameTv.setVisibility(View.VISIBLE);
            // Subtracts one to skip the header, so position 1 binds group 0.
            RolodexGroupItem rolodexGroupItem = mData.get(position - 1);
            if (rolodexGroupItem != null) {
                // Label format is the group name followed by its count in full-width parentheses.
                rolodexHolder1.mGroupNameTv.setText(rolodexGroupItem.getGroupName() + "（" + rolodexGroupItem.getGroupCount() + "）");
            }

            // Modes other than 1 and 2 change no visibility here, so those views keep whatever
            // state the layout or a recycled row left.
            if (1 == mode) {
                rolodexHolder1.mEditTv.setVisibility(View.GONE);
                rolodexHolder1.mselectIdIv.setVisibility(View.VISIBLE);
                // Only the group whose id equals selectgroupId gets the checked icon; all others
                // get the unchecked icon.
                if (selectgroupId == rolodexGroupItem.getGroupId()) {
                    rolodexHolder1.mselectIdIv.setBackgroundResource(R.drawable.contacts_select);
                } else {
                    rolodexHolder1.mselectIdIv.setBackgroundResource(R.drawable.contacts_unselect);
                }

                rolodexHolder1.mselectIdIv.setOnClickListener(onClickListener);
                // The tag holds the group's data index, not the adapter position, so the listener
                // can read mData directly.
                rolodexHolder1.mselectIdIv.setTag(position - 1);
            } else if (2 == mode) {
                // Groups with an id of 0 or less get no edit button.
                if (rolodexGroupItem.getGroupId() > 0) {
                    rolodexHolder1.mEditTv.setVisibility(View.VISIBLE);
                    rolodexHolder1.mEditTv.setOnClickListener(onClickListener);
                    rolodexHolder1.mEditTv.setTag(position - 1);
                } else {
                    rolodexHolder1.mEditTv.setVisibility(View.GONE);
                }
                rolodexHolder1.mselectIdIv.setVisibility(View.GONE);
                // In edit mode the group name is itself clickable and tagged with the data index.
                rolodexHolder1.mGroupNameTv.setTag(position - 1);
                rolodexHolder1.mGroupNameTv.setOnClickListener(onClickListener);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header, which is still shown when mData is null.
        return mData != null ? mData.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position after 0 is a group row.
        return position == 0 ? TYPE_TOP : TYPE_NORMAL;
    }


    class RolodexTopHolder extends RecyclerView.ViewHolder {
        TextView item;

        public RolodexTopHolder(View itemView) {
            super(itemView);
            item = (TextView) itemView.findViewById(R.id.item);
        }
    }

    class RolodexNormalHolder extends RecyclerView.ViewHolder {
        TextView mGroupNameTv;
        TextView mEditTv;
        ImageView mselectIdIv;

        public RolodexNormalHolder(View itemView) {
            super(itemView);
            mselectIdIv = (ImageView) itemView.findViewById(R.id.select_id);
            mGroupNameTv = (TextView) itemView.findViewById(R.id.group_name);
            mEditTv = (TextView) itemView.findViewById(R.id.group_edit);
        }
    }
}
