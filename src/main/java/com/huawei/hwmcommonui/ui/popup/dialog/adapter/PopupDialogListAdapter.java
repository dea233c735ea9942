/*
 * Binds PopWindowItem entries to the rows of a RecyclerView menu, taking each row's text, icon,
 * badge, markers and dividers from the item's flags, and reports taps through Listener with the
 * item and its bound position. setItemList swaps the whole list and does not notify the adapter.
 * One row at a time carries a message count: onBindViewHolder records its holder in messageHolder,
 * and updateMessageNum draws the count on that row with one lazily created BadgeView.
 * setMessageNumber only stores the count, and the next bind of that row applies it.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.view.BadgeView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.mapp.hccommonui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * popup list dialog adapter
 */
public class PopupDialogListAdapter extends RecyclerView.Adapter{
    /**
     * setItemList replaces this reference without copying it and can set it to null, which
     * getItemCount treats as an empty list.
     */
    private List<PopWindowItem> itemList = new ArrayList<>();
    private Listener mListener;
    /**
     * Holder of the most recently bound row whose item has a message reminder, or null; only this
     * row receives badge updates.
     */
    private PopupDialogListHolder messageHolder;
    /**
     * Last count passed to updateMessageNum or setMessageNumber, applied again whenever the
     * reminder row is bound.
     */
    private int messageNumber;
    private BadgeView badgeView;

    public PopupDialogListAdapter(Listener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_popupdialog_item_default, parent, false);
        return new PopupDialogListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PopWindowItem item = itemList.get(position);
        PopupDialogListHolder moreMenuAdapterItem = (PopupDialogListHolder) holder;
        //有角标的item
        if (item.isHasMessageRemind()) {
            // The count view is made visible first, then updateMessageNum hides it again if the
            // stored count is zero or below.
            messageHolder = moreMenuAdapterItem;
            moreMenuAdapterItem.moreChatMessageMenu.setVisibility(View.VISIBLE);
            updateMessageNum(messageNumber);
        } else {
            // A recycled holder that used to show the reminder must release it, or later count
            // updates would draw onto an unrelated row.
            if (messageHolder == moreMenuAdapterItem) {
                messageHolder = null;
            }
            moreMenuAdapterItem.moreChatMessageMenu.setVisibility(View.GONE);
        }
        // A zero resource id keeps the layout's own background.
        if (item.getItemLayoutRes() != 0) {
            moreMenuAdapterItem.moreItemRoot.setBackgroundResource(item.getItemLayoutRes());
        }
        initMoreContent(item, moreMenuAdapterItem.moreMenuContent, moreMenuAdapterItem.moreMenuContentLayout);
        initMoreIcon(item, moreMenuAdapterItem.moreItemIcon);
        moreMenuAdapterItem.moreItemNew.setVisibility(item.isHasNewTag() ? View.VISIBLE : View.GONE);
        // The forward arrow wins; the check mark appears only for a checked item that also asks
        // for a right mark.
        if (item.isGoRouteOtherPage()) {
            moreMenuAdapterItem.moreItemJumpImg.setImageResource(R.drawable.hwmconf_ic_forward);
        } else if (item.isChecked() && item.isHasRightMark()) {
            moreMenuAdapterItem.moreItemJumpImg.setImageResource(R.drawable.hwmconf_menu_allow);
        }
        moreMenuAdapterItem.moreItemRedDot.setVisibility(item.isShowRedDot()?View.VISIBLE:View.GONE);
        if (item.isNewGroup()) {
            moreMenuAdapterItem.dividerLine.setVisibility(View.GONE);
            moreMenuAdapterItem.dividerLineGroup.setVisibility(View.VISIBLE);
        } else {
            if(item.getLineColor()!=0)
                moreMenuAdapterItem.dividerLine.setBackgroundResource(item.getLineColor());
            // With five items, position 4 hides its divider and positions 0 to 3 show it; rows
            // that start a new group use the group divider instead.
            moreMenuAdapterItem.dividerLine.setVisibility(position == (itemList.size() - 1) ? View.GONE : View.VISIBLE);
            moreMenuAdapterItem.dividerLineGroup.setVisibility(View.GONE);
        }
        // The position is captured at bind time and stays as bound until the row is bound again.
        moreMenuAdapterItem.itemView.setOnClickListener(v -> mListener.onItemClicked(item, position));
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    public void setItemList(List<PopWindowItem> itemList) {
        this.itemList = itemList;
    }

    private void initMoreContent(PopWindowItem item, TextView tvMoreContent, LinearLayout linearLayoutContent) {
        // A text colour is applied only when it differs from the default menu text colour
        // resource.
        if(item.getTextColor() != R.color.hwmconf_popupwindow_item_text_bg)
            tvMoreContent.setTextColor(Utils.getResContext().getResources().getColor(item.getTextColor()));
        // Checked and unchecked names are used only when both are non-empty; if either is missing,
        // the plain item name shows whatever the checked state.
        if (TextUtils.isEmpty(item.getItemCheckedName()) || TextUtils.isEmpty(item.getItemUnCheckedName())) {
            tvMoreContent.setText(item.getItemName());
        } else {
            tvMoreContent.setText(item.isChecked() ? item.getItemCheckedName() : item.getItemUnCheckedName());
        }

        // Rows with neither an icon nor a right mark get new layout params that centre the text
        // block in its RelativeLayout parent.
        if (!item.isHasItemIcon() && !item.isHasRightMark()) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayoutContent.setLayoutParams(lp);
        }
    }

    private void initMoreIcon(PopWindowItem item, ImageView moreItemIcon) {
        // With a checked image set, a checked item shows it and an unchecked item shows the normal
        // image; with zero, the normal image shows in both states.
        if (item.getCheckItemImageRes() != 0) {
            moreItemIcon.setImageResource(item.isChecked() ? item.getCheckItemImageRes() : item.getItemImageRes());
        } else {
            moreItemIcon.setImageResource(item.getItemImageRes());
        }
        moreItemIcon.setVisibility(item.isHasItemIcon() ? View.VISIBLE : View.GONE);
    }

    public interface Listener {
        void onItemClicked(PopWindowItem item, int position);
    }

    private static class PopupDialogListHolder extends RecyclerView.ViewHolder {
        ImageView moreItemIcon;
        TextView moreMenuContent;
        LinearLayout moreMenuContentLayout;
        ImageView moreItemNew;
        ImageView moreItemJumpImg;
        View dividerLine;
        View dividerLineGroup;
        View moreItemRedDot;
        TextView moreChatMessageMenu;
        View moreItemRoot;

        public PopupDialogListHolder(@NonNull View itemView) {
            super(itemView);
            moreItemRoot = itemView.findViewById(R.id.hwmconf_popupdialog_item_root_layout);
            moreItemIcon = itemView.findViewById(R.id.more_item_icon);
            moreMenuContentLayout = itemView.findViewById(R.id.more_item_content_with_tag);
            moreMenuContent = itemView.findViewById(R.id.more_menu_content);
            moreItemNew = itemView.findViewById(R.id.more_item_new_image);
            moreItemJumpImg = itemView.findViewById(R.id.more_item_can_jump);
            dividerLine = itemView.findViewById(R.id.divider_line_top);
            dividerLineGroup = itemView.findViewById(R.id.divider_line_top_group_line);
            moreItemRedDot = itemView.findViewById(R.id.more_item_red_point);
            moreChatMessageMenu = itemView.findViewById(R.id.more_chat_message_number);
        }
    }

    public void updateMessageNum(int value) {
        messageNumber = value;
        if (messageHolder != null) {
            // Created once and reused; each positive update points it at the current reminder
            // row's count view.
            if (badgeView == null) {
                badgeView = new BadgeView(Utils.getResContext());
            }
            // A count of zero or below hides the count view instead of showing a badge.
            if (value > 0) {
                if (messageHolder.moreChatMessageMenu != null) {
                    messageHolder.moreChatMessageMenu.setVisibility(View.VISIBLE);
                    badgeView.setTargetView(messageHolder.moreChatMessageMenu)
                            .setBadgeGravity(Gravity.CENTER)
                            .setBadgeCount(value)
                            .setBadgePadding(5, 1, 5, 1)
                            .setId(R.id.hwmconf_chat_message_number);
                }
            } else {
                if (messageHolder.moreChatMessageMenu != null) {
                    messageHolder.moreChatMessageMenu.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 单独设置消息个数
     */
    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }
}
