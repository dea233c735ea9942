/*
 * Builds the rows of the contact list, sharing a letter index that decides where section headers
 * go. Each row shows a name, a number and an avatar. Plain rows can carry a letter header, while
 * rows with a search type never do and have the matched part of the name or number drawn in a
 * highlight colour.
 */
package com.belrebex.qoffice.biz.contacts.addressbook;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.qoffice.biz.contacts.model.AddressContactsIndex;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.uban.R;

import java.util.List;

public class ContactsListAdapter extends MyBaseAdapter<Contacts> {

    /**
     * The same index object the fragment rebuilds on refresh, so headers follow the current list.
     */
    AddressContactsIndex shortNameIndexer;

    public ContactsListAdapter(Context context, List<Contacts> list, AddressContactsIndex indexerCache) {
        super(context, list);
        shortNameIndexer = indexerCache;
    }

    static class ViewHolder {
        AvatarImageView avatarImg;
        TextView nameTV;
        TextView titleTV;
        TextView sectionTV;
        View sectionLayout;
        CheckBox checkBox;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Contacts contacts = mList.get(position);

        // Views are looked up once, when a row is inflated, and kept in the row's tag, so recycled
        // rows skip findViewById.
        ViewHolder holder = null;
        View viewRow = convertView;

        if (convertView == null) {
            holder = new ViewHolder();

            viewRow = LayoutInflater.from(mContext).inflate(R.layout.phone_list_item, null);

            holder.nameTV = (TextView) viewRow.findViewById(com.belrebex.hwm.R.id.tv_title);
            holder.titleTV = (TextView) viewRow.findViewById(com.belrebex.hwm.R.id.tv_sub_title);
            holder.avatarImg = (AvatarImageView) viewRow.findViewById(com.belrebex.hwm.R.id.img_avatar);
            holder.sectionLayout = viewRow.findViewById(com.belrebex.hwm.R.id.section_layout);
            holder.sectionTV = (TextView) viewRow.findViewById(com.belrebex.hwm.R.id.contacts_list_item_section_tv);
            holder.checkBox = (CheckBox)viewRow.findViewById(com.belrebex.hwm.R.id.check_box);

            viewRow.setTag(holder);
        } else {
            holder = (ViewHolder) viewRow.getTag();
        }

        // Process section header
        if (contacts.getSearchType() != Contacts.SearchType.NULL) {
            holder.sectionLayout.setVisibility(View.GONE);
        } else {
            int section = shortNameIndexer.getAlphaSession(position);
            if (section >= 0) {

                holder.sectionLayout.setVisibility(View.VISIBLE);
                holder.sectionTV.setText(shortNameIndexer.getSessionAlpha(section));
            } else {
                holder.sectionLayout.setVisibility(View.GONE);
            }
        }

        // The search type picks which text is highlighted: Name highlights within the name, Number
        // within the phone number, and any other type shows both plainly.
        switch (contacts.getSearchType()) {
            case Name: {
                showHighlightText(holder.nameTV, contacts.getName(), contacts.getMatchKeywords().toString());
                holder.titleTV.setText(contacts.getPhoneNumber());
                holder.avatarImg.setAvatar(contacts.getName(), null);
                break;
            }
            case Number: {
                holder.nameTV.setText(contacts.getName());
                showHighlightText(holder.titleTV, contacts.getPhoneNumber(), contacts.getMatchKeywords().toString());
                holder.avatarImg.setAvatar(contacts.getName(), null);
                break;
            }
            default: {
                holder.nameTV.setText(contacts.getName());
                holder.titleTV.setText(contacts.getPhoneNumber());
                holder.avatarImg.setAvatar(contacts.getName(), null);
                break;
            }
        }

        return viewRow;
    }

    private void showHighlightText(TextView titleTV, String text, String matchKeywords) {
        // Only the first match is coloured, found with a case-sensitive indexOf. For example, text
        // 13800138000 with keywords 800 gives startIndex 2, so the span covers indices 2 to 4,
        // with end 5 exclusive; with no match the plain text is shown.
        int startIndex = text.indexOf(matchKeywords);

        if (startIndex < 0) {
            titleTV.setText(text);
        } else {
            int matchlen = matchKeywords.length();
            int color = mContext.getResources().getColor(com.belrebex.hwm.R.color.highlighted_text_material_dark);

            SpannableString spannable = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

            spannable.setSpan(colorSpan, startIndex, startIndex+matchlen,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleTV.setText(spannable);
        }
    }
}
