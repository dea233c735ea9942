/*
 * Shows each OpenAccountVo in the list as a row inflated from item_openaccount, with its name and
 * avatar. getView reuses recycled rows through a ViewHolder stored as the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.belrebex.qoffice.biz.openaccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.uban.R;

import java.util.List;

public class OpenAccountMainAdapter extends MyBaseAdapter<OpenAccountVo> {
    /**
     * The same list object that was handed to the base adapter, so getView reads whatever the
     * caller's list holds at bind time.
     */
    private List<OpenAccountVo> data;
    private LayoutInflater inflater;

    public OpenAccountMainAdapter(Context context, List<OpenAccountVo> origin) {
        super(context, origin);
        this.data = origin;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        if (convertView == null) {
            // First use of a row: look up its child views once and keep them in the tag for later
            // reuse.
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_openaccount, null);
            holder.icon = (AvatarImageView) view.findViewById(R.id.is_icon);
            holder.name = (TextView) view.findViewById(R.id.is_name);
            holder.mSectionView = view.findViewById(com.belrebex.hwm.R.id.section_layout);
            holder.mSectionText = (TextView) view.findViewById(com.belrebex.hwm.R.id.contacts_list_item_section_tv);
            holder.mItemView = view.findViewById(R.id.is_item);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The section header is hidden on every bind, recycled rows included, so no row in this
        // list ever shows one.
        holder.mSectionView.setVisibility(View.GONE);
        OpenAccountVo vo = data.get(position);
        holder.name.setText(vo.name);
        // The avatar view receives the name as well as the logo URL.
        holder.icon.setAvatarUrl(vo.name, vo.logoUrl);
        return view;
    }

    class ViewHolder {
        View mSectionView;
        TextView mSectionText;
        View mItemView;
        AvatarImageView icon;
        TextView name;
    }
}
