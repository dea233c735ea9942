/*
 * Shows contact search results in a RecyclerView with three row kinds, chosen from each model's
 * type. getItemViewType maps a model to a view type, onCreateViewHolder builds the matching holder
 * and sets its click handlers, and onBindViewHolder fills it from the model at that position.
 * Click handlers look up their item by adapter position when the click happens. The key set
 * through setmSearchKey is read by highlight during binding, so it only affects rows bound after
 * it changes.
 */
package com.huawei.contact.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.contact.model.ContactSearchItemContentModel;
import com.huawei.contact.model.ContactSearchItemRootModel;
import com.huawei.contact.model.ContactSearchItemTitleModel;
import com.huawei.contact.model.ContactSearchResultModel;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.hwmclink.R;

import java.util.List;

/**
 * RecyclerView adapter for the contact search results: section titles, contact rows (the search key
 * highlighted in the name) and "show all" rows. Clicks go to Listener; the list is the caller's own.
 */
public class ContactSearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; each click handler checks it before calling.
     */
    private final Listener mListener;

    /**
     * Kept as the caller's own list, not a copy, so changes made by the caller or by
     * clearContactList show up here; no change notification is sent from this class.
     */
    private final List<ContactSearchResultModel> contactList;

    /**
     * Never null: it starts empty and setmSearchKey turns null into an empty string. An empty key
     * turns highlighting off.
     */
    private String mSearchKey = "";

    /**
     * Only stored and returned here; no code in this class reads it.
     */
    private boolean enablePullRefresh;

    public ContactSearchItemAdapter(@NonNull Activity context, Listener listener,
        @NonNull List<ContactSearchResultModel> contactList) {
        this.mListener = listener;
        this.contactList = contactList;
    }

    @Override
    public int getItemViewType(int position) {
        ContactSearchResultModel model = contactList.get(position);
        // A null model, or a model with no type, is treated as a contact row. For example, a model
        // whose getType() returns null gets ITEM_TYPE_CONTENT's type.
        return model != null && model.getType() != null ? model.getType().getType()
            : ContactSearchResultItemType.ITEM_TYPE_CONTENT.getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Title rows get no click handler.
        if (viewType == ContactSearchResultItemType.ITEM_TYPE_TITLE.getType()) {
            return new TitleViewHolder(inflater.inflate(R.layout.hwmconf_contact_search_title_item, parent, false));
        }
        if (isShowAllType(viewType)) {
            RootViewHolder holder =
                new RootViewHolder(inflater.inflate(R.layout.hwmconf_contact_search_root_item, parent, false));
            // viewType is captured when the holder is made, so this handler needs no position
            // lookup; valueOf turns it back into the "show all" category.
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onShowAllClicked(ContactSearchResultItemType.valueOf(viewType));
                }
            });
            return holder;
        }
        ContentViewHolder holder =
            new ContentViewHolder(inflater.inflate(R.layout.hwmconf_contact_search_content_item, parent, false));
        // The item is looked up when clicked, not when the holder is made, because one holder is
        // reused for many positions.
        holder.itemView.setOnClickListener(v -> {
            ContactSearchResultModel item = getClickedItem(holder);
            if (item != null && mListener != null) {
                mListener.onItemClicked(item);
            }
        });
        // The button is visible only on rows whose contact detail has a mobile number, as set in
        // bindContent.
        holder.imageBtn.setOnClickListener(v -> {
            ContactSearchResultModel item = getClickedItem(holder);
            if (item != null && mListener != null) {
                mListener.onImageBtnClicked(item);
            }
        });
        return holder;
    }

    /**
     * Exactly five types count as "show all"; any other type that is not a title becomes a contact
     * row.
     */
    private static boolean isShowAllType(int viewType) {
        return viewType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_NUMBER.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT.getType();
    }

    private ContactSearchResultModel getClickedItem(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION shows up while a row is being removed; the size check covers a list that
        // shrank, for example after clearContactList, before the view caught up.
        if (position == RecyclerView.NO_POSITION || position >= contactList.size()) {
            return null;
        }
        return contactList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the model's class, picks the branch; the model casts only choose
        // the text, with getName as the fallback.
        ContactSearchResultModel model = contactList.get(position);
        if (holder instanceof TitleViewHolder) {
            String title = model instanceof ContactSearchItemTitleModel
                ? ((ContactSearchItemTitleModel) model).getTitle() : model.getName();
            ((TitleViewHolder) holder).title.setText(title);
        } else if (holder instanceof RootViewHolder) {
            RootViewHolder rootHolder = (RootViewHolder) holder;
            String description = model instanceof ContactSearchItemRootModel
                ? ((ContactSearchItemRootModel) model).getDescription() : model.getName();
            rootHolder.description.setText(description);
            // An empty description is hidden so it leaves no blank line.
            rootHolder.description.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            // A model that is not a root model shows neither divider.
            boolean dividerTop = model instanceof ContactSearchItemRootModel
                && ((ContactSearchItemRootModel) model).isShowDividerTop();
            boolean dividerBottom = model instanceof ContactSearchItemRootModel
                && ((ContactSearchItemRootModel) model).isShowDividerBottom();
            rootHolder.splitLine.setVisibility(dividerTop ? View.VISIBLE : View.GONE);
            rootHolder.divider.setVisibility(dividerBottom ? View.VISIBLE : View.GONE);
        } else if (holder instanceof ContentViewHolder) {
            bindContent(model, (ContentViewHolder) holder);
        }
    }

    private void bindContent(ContactSearchResultModel model, ContentViewHolder holder) {
        holder.name.setText(highlight(model.getName()));
        String description = model instanceof ContactSearchItemContentModel
            ? ((ContactSearchItemContentModel) model).getDescription() : null;
        holder.description.setText(description);
        holder.description.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        // Needs both a contact detail and a non-empty mobile number; otherwise the button is
        // hidden and onImageBtnClicked cannot fire for that row.
        boolean hasMobile = model.getmContactDetail() != null
            && !TextUtils.isEmpty(model.getmContactDetail().getMobile());
        holder.imageBtn.setVisibility(hasMobile ? View.VISIBLE : View.GONE);
    }

    /**
     * Colours the first occurrence of the search key in the name.
     */
    CharSequence highlight(String name) {
        // An empty or null name gives an empty string rather than null, so setText always gets a
        // value.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        // Only the first match is coloured. For example, name "abcdef" with key "cd" gives index 2
        // and a span from 2 to 4, with the end exclusive; a key that is not found leaves the name
        // plain.
        if (!TextUtils.isEmpty(mSearchKey) && name.contains(mSearchKey)) {
            int index = name.indexOf(mSearchKey);
            builder.setSpan(new ForegroundColorSpan(Color.rgb(13, 148, 255)), index, index + mSearchKey.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * This also empties the caller's list, because it is the same object.
     */
    public void clearContactList() {
        contactList.clear();
    }

    public void setmSearchKey(String searchKey) {
        // Rows already on screen keep their old highlight until they are bound again.
        this.mSearchKey = searchKey == null ? "" : searchKey;
    }

    public boolean isEnablePullRefresh() {
        return enablePullRefresh;
    }

    public void setEnablePullRefresh(boolean enablePullRefresh) {
        this.enablePullRefresh = enablePullRefresh;
    }

    /**
     * One callback per clickable part: "show all" rows pass their category, and content rows pass
     * the clicked model.
     */
    public interface Listener {
        void onShowAllClicked(ContactSearchResultItemType type);

        void onItemClicked(ContactSearchResultModel item);

        void onImageBtnClicked(ContactSearchResultModel item);
    }

    /**
     * Each holder looks up its views once, so binding only sets their values.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.hwmconf_contact_search_title);
        }
    }

    static class RootViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        View splitLine;
        View divider;

        RootViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.hwmconf_contact_search_root_description);
            splitLine = itemView.findViewById(R.id.hwmconf_contact_search_splitline);
            divider = itemView.findViewById(R.id.hwmconf_contact_search_root_divider);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView description;
        ImageView imageBtn;

        ContentViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.hwmconf_contact_search_content_name);
            description = itemView.findViewById(R.id.hwmconf_contact_search_content_description);
            imageBtn = itemView.findViewById(R.id.hwmconf_contact_search_content_image_btn);
        }
    }
}
