/*
 * Lists recent mail contacts as a personal name and an address, both highlighted against the
 * current key, with a divider shown only on the first row. setData replaces the list and key
 * together and redraws. A tap on a row passes the RecentMailContactVo at that position to
 * ContactClickCallback.
 */
package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;
import com.belrebex.mail.vo.RecentMailContactVo;

import java.util.List;

public class RecentMailContactListAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater mInflater;
    /**
     * Holds the list given to the constructor or setData as is, without a copy; null is allowed
     * and counts as zero rows.
     */
    private List<RecentMailContactVo> mList;
    private String mKey;
    private ContactClickCallback mContactClickCallback;

    public RecentMailContactListAdapter(Context mContext, List mList, String key, ContactClickCallback callback) {
        mInflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.mKey = key;
        mContactClickCallback = callback;
    }

    /**
     * Replaces list and key in one call, so the highlighting always matches the data being shown.
     */
    public void setData(List mList, String key) {
        this.mList = mList;
        this.mKey = key;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RecentMailContactVo getItem(int position) {
        // Returns null for a null list or a position at or past the end instead of throwing.
        if (mList == null || mList.size() <= position) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.recent_mail_contact_item_list, null);
        }
        TextView personalTextView = ViewHolder.get(convertView, R.id.item_personal);
        TextView addressTextView = ViewHolder.get(convertView, R.id.item_address);
        View divider = ViewHolder.get(convertView, R.id.title_divider);
        // Reads mList directly; ListView asks only for positions below getCount, so the list is
        // non-null here.
        String address = mList.get(position).getAddress();
        String personal = mList.get(position).getPersonal();
        // Empty fields are cleared explicitly, so a recycled row doesn't keep its previous
        // contact's text.
        if (!TextUtils.isEmpty(personal)) {
            CommonUtils.showHighlightText(personalTextView, personal, mKey, R.color.c_brand);
        } else {
            personalTextView.setText("");
        }

        if (!TextUtils.isEmpty(address)) {
            CommonUtils.showHighlightText(addressTextView, address, mKey, R.color.c_brand);
        } else {
            addressTextView.setText("");
        }
        // Only the first row shows the divider, and every other row hides it so recycled views are
        // reset.
        if (position == 0) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        // The index is read from the current list at tap time, so the callback gets whatever entry
        // sits at that position then.
        convertView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mContactClickCallback.onClick(mList.get(position));
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Return an empty result set
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

            }

        };
        return filter;
    }

    public interface ContactClickCallback {
        void onClick(RecentMailContactVo vo);
    }

}
