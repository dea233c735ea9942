/*
 * Shows friend search results in two row kinds. A null list entry becomes a header showing the
 * search key spaced like a phone number, and every other entry becomes a contact row with its
 * phone number highlighted against the key. setKey and setData redraw the list. Two view types let
 * the list recycle header and contact rows separately.
 */
package com.belrebex.qoffice.biz.friends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.uban.R;

import java.util.List;

public class SearchFriendsAdapter extends MyBaseAdapter<Contacts> {

    private Context context;
    private String key;

    public SearchFriendsAdapter(Context mContext, List<Contacts> mList) {
        super(mContext, mList);
        this.context = mContext;
    }

    public SearchFriendsAdapter(Context mContext, List<Contacts> mList,String key) {
        super(mContext, mList);
        this.context = mContext;
        this.key=key;
    }

    public void setKey(String key) {
        this.key = key;
        this.notifyDataSetChanged();
    }

    public void setData(List<Contacts> mList){
        this.mList=mList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Contacts getItem(int position) {
        // Returns null for an empty list, and also for header positions, whose entries are null.
        if (mList == null || mList.size() == 0) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are headers (type 1). This must stay within getViewTypeCount so that a
        // recycled convertView always has the same layout as its type.
        return mList.get(position) == null ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Contacts contact =mList.get(position);
        // Inflates only when nothing is recycled; views are then looked up on every bind because
        // no holder is cached.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = View.inflate(mContext, R.layout.phone_list_item, null);
                    break;
                case 1:
                    convertView = View.inflate(mContext, R.layout.friends_search_header, null);
                    break;
                default:
                    break;
            }
        }
        switch (type) {
            case 0:
                TextView tv_title=(TextView) convertView.findViewById(R.id.tv_title);
                TextView tv_sub_title=(TextView) convertView.findViewById(R.id.tv_sub_title);
                convertView.findViewById(R.id.section_layout).setVisibility(View.GONE);
                convertView.findViewById(R.id.line).setVisibility(View.VISIBLE) ;
                AvatarImageView imageView = (AvatarImageView) convertView.findViewById(R.id.img_avatar);
                // The avatar always gets a null uid and is built from the name alone.
                imageView.setAvatar(contact.getName(),null);
                tv_title.setText(contact.getName());
                AppCommonUtils.showHighlightText(tv_sub_title, contact.getPhoneNumber(), key);
                break;
            case 1:
                TextView tv_content=(TextView) convertView.findViewById(R.id.tv_title);
                TextView tv_title_=(TextView) convertView.findViewById(R.id.title);
                tv_content.setText(addBlank(key));
                // A count of 1 means the header is the only row and no contacts matched, so the
                // title line is hidden.
                if (getCount()==1){
                    tv_title_.setVisibility(View.GONE);
                }else {
                    tv_title_.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Splits the string into groups of 3, 4 and the rest. For example, "13812345678" becomes "138
     * 1234 5678" and "12345" becomes "123 45"; three or fewer characters are returned unchanged.
     */
    private String addBlank(String mobile){
        int length = mobile.length();
        if (length > 7) {
            mobile = mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7, mobile.length());
        } else if (length > 3) {
            mobile = mobile.substring(0, 3) + " " + mobile.substring(3, mobile.length());
        }
        return mobile;
    }
}
