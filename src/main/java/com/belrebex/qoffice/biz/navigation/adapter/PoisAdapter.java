/*
 * Backs a list of PoiItem results with one row per item, showing its title, its snippet and an
 * icon on the selected point only. The caller supplies the list and one shared click listener.
 * setKey sets a search term that getView highlights in titles, and setmSelectPois picks the row
 * that shows the icon. Rows are recycled through a ViewHolder kept in the view tag, and each title
 * view carries its own PoiItem as a tag.
 */
package com.belrebex.qoffice.biz.navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.openaccount.util.OpenAccountUtils;
import com.belrebex.uban.R;

import java.util.List;

public class PoisAdapter extends BaseAdapter {


    /**
     * The caller's list reference is stored as given and must be non-null, so later changes to it
     * show up on the next refresh.
     */
    private List<PoiItem> data;
    private View.OnClickListener onClickListener;
    private Context mContext;
    /**
     * Stays null until setmSelectPois is called or the first getView runs, which then falls back
     * to the first item in data.
     */
    private PoiItem mSelectPois=null;

    /**
     * Only the icon of rows bound after this call changes, because nothing here redraws the list.
     */
    public void setmSelectPois(PoiItem mSelectPois) {
        this.mSelectPois = mSelectPois;
    }

    /**
     * Term to highlight in titles; null or empty skips highlighting.
     */
    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    public PoisAdapter(Context context, View.OnClickListener onClickListener, List<PoiItem> data) {
        this.data = data;
        this.onClickListener = onClickListener;
        mContext = context;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PoiItem getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow positions rather than items.
        return i;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means a fresh inflate and a new holder; otherwise the saved holder is
        // reused, so every field below is reset for each row to clear values left by an earlier
        // item.
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = LayoutInflater.from(mContext).inflate(R.layout.sendposition_item, viewGroup, false);
            holder.mIcon = contentView.findViewById(R.id.location_icon);
            holder.mName = contentView.findViewById(R.id.location_title);
            holder.mAddress = contentView.findViewById(R.id.location_address);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        PoiItem pois = getItem(i);
        // With three results and no selection, row 0 becomes selected and shows the icon.
        if(mSelectPois==null){
            mSelectPois=data.get(0);
        }

        // The tag lets a click handler recover the point shown in this row.
        holder.mName.setTag(pois);

        if (pois != null) {
            String defLocation = pois.getTitle();

            holder.mName.setText(defLocation);
            if (key != null && !key.isEmpty())
                OpenAccountUtils.markTextView(mContext, holder.mName, key);
            holder.mAddress.setText(pois.getSnippet());
            // Both branches set visibility because a recycled row may have hidden this view for an
            // earlier item.
            if (StringUtils.isNull(pois.getTitle())) {
                holder.mName.setVisibility(View.GONE);
            } else {
                holder.mName.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isNull(pois.getSnippet())) {
                holder.mAddress.setVisibility(View.GONE);
            } else {
                holder.mAddress.setVisibility(View.VISIBLE);
            }
            // Points are matched by id rather than by object reference.
            if(pois.getPoiId().equals(mSelectPois.getPoiId())){
                holder.mIcon.setVisibility(View.VISIBLE);
            }else{
                holder.mIcon.setVisibility(View.GONE);
            }

        }


        contentView.setOnClickListener(onClickListener);
        return contentView;
    }


    class ViewHolder {
        FontIcon mIcon;
        TextView mName;
        TextView mAddress;
    }
}
