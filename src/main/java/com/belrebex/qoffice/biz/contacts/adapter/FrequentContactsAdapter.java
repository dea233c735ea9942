/*
 * Shows frequent contacts followed by action tiles. With data, the list shows every contact, then
 * an add tile, then a delete tile; with no data it shows only the add tile. getItemCount adds
 * those extra slots, and onBindViewHolder picks the tile type by comparing the position with that
 * count. Add and delete taps go to the MoreAction callback, and a tap on a contact opens that
 * person's detail screen.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.uban.R;

import java.util.List;

public class FrequentContactsAdapter extends RecyclerView.Adapter<FrequentContactsAdapter.ViewHolder> {

    private Context mContext;
    private List<FrequentUserVo> mDatas;
    /**
     * Receives the taps on the add and delete tiles; when it is null, those taps do nothing.
     */
    private MoreAction action;
    private int itemSize = 0;

    public FrequentContactsAdapter(Context context, List<FrequentUserVo> datas, MoreAction action){
        mDatas = datas;
        mContext = context;
        this.action = action;
        // The tile width is fixed once here as a sixth of the screen width, cut to an int, plus 3
        // dp in pixels. For example, a 1000-pixel screen gives 166 before the 3 dp are added.
        itemSize = (int) ((double)ApplicationContext.getInstance().getResources().getDisplayMetrics().widthPixels / 6);
        itemSize = itemSize+ CommonUtils.dip2px(context,3);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // The layout is inflated with no parent, so its root layout params are not kept;
        // onBindViewHolder sets explicit params on every bind instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item_frequent, null);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // These params are set on every bind because a recycled holder may have been used for any
        // tile type.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemLayout.setLayoutParams(params);
        // Worked example with three contacts: the count is 5, position 4 is the delete tile,
        // position 3 is the add tile, and positions 0 to 2 are contacts.
        if (CollectionsUtil.isNotEmpty(mDatas) && position == (getItemCount() - 1)) {
            holder.imgAvatar.setVisibility(View.GONE);
            holder.addBtn.setVisibility(View.VISIBLE);
            holder.addBtn.setText(com.belrebex.hwm.R.string.icon_font_qun_yichu);
            holder.tvName.setText(R.string.contacts_tab_del_user);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action != null) {
                        action.onClickDel();
                    }
                }
            });
        } else if (CollectionsUtil.isNotEmpty(mDatas) && position == (getItemCount() - 2)) {
            holder.imgAvatar.setVisibility(View.GONE);
            holder.addBtn.setVisibility(View.VISIBLE);
            holder.addBtn.setText(com.belrebex.hwm.R.string.icon_font_tianjia);
            holder.tvName.setText(R.string.contacts_tab_add_user);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action != null) {
                        action.onClickAdd();
                    }
                }
            });
        } else if (CollectionsUtil.isEmpty(mDatas) && position == (getItemCount() - 1)) {
            holder.imgAvatar.setVisibility(View.GONE);
            holder.addBtn.setVisibility(View.VISIBLE);
            holder.addBtn.setText(com.belrebex.hwm.R.string.icon_font_tianjia);
            holder.tvName.setText(R.string.contacts_tab_add_user);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action != null) {
                        action.onClickAdd();
                    }
                }
            });
        } else {
            // This branch is reached only for positions below mDatas.size(), because the last two
            // slots are taken by the branches above.
            final FrequentUserVo frequentUserVo = mDatas.get(position);
            holder.imgAvatar.setVisibility(View.VISIBLE);
            holder.addBtn.setVisibility(View.GONE);
            if (TextUtils.isEmpty(frequentUserVo.name)) {
                // The placeholder is written into the shared list item itself, so that object
                // keeps the fallback name after this bind.
                frequentUserVo.name = mContext.getString(R.string.contacts_unknown_user);
            }
            holder.tvName.setText(frequentUserVo.name);
            // Every branch sets the visibility of both imgAvatar and addBtn, because a recycled
            // holder may still show the other kind of tile.
            holder.imgAvatar.setAvatar(frequentUserVo.name, frequentUserVo.uid);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataClick.onEvent(EventConstant.common_connector_click);
                    DataClick.onEvent(EventConstant.contacts_common_contact_click);
                    // The uid is passed as a string, the mobile number is passed as it is, and the
                    // source is given as SOURCE_NULL.
                    PersonDetailActivity.startActivity(mContext,frequentUserVo.name, frequentUserVo.uid + "",frequentUserVo.mobile , SourceEnum.SOURCE_NULL);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (CollectionsUtil.isEmpty(mDatas)) {
            return 1;
        }

        // The two extra slots are for the add tile and the delete tile.
        return mDatas.size() + 2;
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor, which looks up each
     * annotated id in the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.add_btn)
        FontIcon addBtn;
        @BindView(com.belrebex.hwm.R.id.img_avatar)
        AvatarImageView imgAvatar;
        @BindView(com.belrebex.hwm.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.size_tv)
        TextView tvSize;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the action tiles: onClickDel fires from the last tile, and onClickAdd fires
     * from the add tile in both the empty and the non-empty layouts.
     */
    public interface MoreAction{
        void onClickDel();
        void onClickAdd();
    }
}
