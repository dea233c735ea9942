/*
 * Shows a list of map search results (PoiItem), one row per item, with the title and snippet
 * marked against the current search keyword. The adapter reads the list it was given each time it
 * counts or binds rows, so changes to that list appear after a notify call. Row clicks go to the
 * listener passed in, and each row's view carries its PoiItem as the view tag so the listener can
 * read which item was tapped.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.services.core.PoiItem;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.uban.R;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PoiItem> mList;
    private String mSearchStr;
    private View.OnClickListener mOnClickListener;

    public PoiAdapter(Context context, List<PoiItem> mList, View.OnClickListener mOnClickListener) {
        this.mContext = context;
        this.mList = mList;
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * The keyword is stored before the refresh so every rebound row is marked with the new
     * keyword; the inherited no-argument notifyDataSetChanged keeps the old keyword.
     */
    public void notifyDataSetChanged(String keyword) {
        mSearchStr = keyword;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates this ViewHolder type, so the check guards the cast.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindValue(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so mList.get is never reached for it.
        if (!CollectionsUtil.isEmpty(mList)) {
            return mList.size() ;
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_tv)
        TextView addressTv;

        @BindView(R.id.desc_tv)
        TextView descTv;

        @BindView(com.belrebex.hwm.R.id.divide_line)
        View divideLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. The adapter's
            // listener is read at click time, so a null listener means clicks are ignored.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                }
            });
        }

        void bindValue(PoiItem poiItem) {
            // The tag is set on itemView, the same view the click listener receives as v, so the
            // handler can read the PoiItem from v.getTag().
            itemView.setTag(poiItem);
            addressTv.setText(poiItem.getTitle());
            descTv.setText(poiItem.getSnippet());
            // The plain setText calls run first. The highlight helper then gets the same text and
            // mSearchStr, which stays null until notifyDataSetChanged(String) has been called.
            AppCommonUtils.showHighlightText(addressTv, poiItem.getTitle(), mSearchStr);
            AppCommonUtils.showHighlightText(descTv, poiItem.getSnippet(), mSearchStr);
        }
    }
}
