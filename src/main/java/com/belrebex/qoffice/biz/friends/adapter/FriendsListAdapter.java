/*
 * Renders friends as rows that reuse the phone-list layout. Each row shows an alphabet section
 * header from the FriendsIndex given at construction, the friend's name and an avatar, while the
 * subtitle stays hidden.
 */
package com.belrebex.qoffice.biz.friends.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.qoffice.biz.contacts.model.FriendsIndex;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.uban.R;

import java.util.List;

public class FriendsListAdapter extends MyBaseAdapter<FriendVo> {
    private FriendsIndex shortNameIndexer;

    public FriendsListAdapter(Context context, List<FriendVo> vos, FriendsIndex index) {
        super(context, vos);
        shortNameIndexer = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up once and cached in the tag; recycled rows reuse the holder, so
        // each bind below resets every shown field.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.phone_list_item, null);
            viewHolder.nameTV = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.titleTV = (TextView) convertView.findViewById(R.id.tv_sub_title);
            viewHolder.avatarImg = (AvatarImageView) convertView.findViewById(R.id.img_avatar);
            viewHolder.sectionLayout = convertView.findViewById(R.id.section_layout);
            viewHolder.sectionTV = (TextView) convertView.findViewById(R.id.contacts_list_item_section_tv);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // Reads mList directly by position, so position must be within the list passed to the
        // constructor.
        FriendVo contacts = mList.get(position);
        // A negative section hides the header; otherwise the section's letter label is shown.
        int section = shortNameIndexer.getAlphaSession(position);
        if (section >= 0) {
            viewHolder.sectionLayout.setVisibility(View.VISIBLE);
            viewHolder.sectionTV.setText(shortNameIndexer.getSessionAlpha(section));
        } else {
            viewHolder.sectionLayout.setVisibility(View.GONE);
        }

        // The subtitle is hidden on every row even though the mobile number is still written into
        // it on the next line.
        viewHolder.titleTV.setVisibility(View.GONE);
        viewHolder.nameTV.setText(contacts.getName());
        viewHolder.titleTV.setText(contacts.getMobile());
        // An empty uid becomes null before reaching the avatar view.
        String uid = null;
        if(!TextUtils.isEmpty(contacts.getUid())){
            uid = contacts.getUid();
        }
        viewHolder.avatarImg.setAvatar(contacts.getName(), uid);

        return convertView;
    }

    static class ViewHolder {
        TextView nameTV;
        TextView titleTV;
        AvatarImageView avatarImg;
        View sectionLayout;
        TextView sectionTV;
        CheckBox checkBox;
    }


}
