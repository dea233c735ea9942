/*
 * Wraps a fixed list of page views for a refreshable pager; the list goes to the base class
 * through setViews and can also be looked up by index.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;

import com.belrebex.component.widget.adapter.PagerRefreshAdapter;

import java.util.List;

public class ApprovalPagerAdapter  extends PagerRefreshAdapter {


    private List<View> views;
    private Context mContext;

    public ApprovalPagerAdapter(Context mContext,List<View> views) {
        super(null);
        this.mContext = mContext;
        this.views = views;
        this.setViews(views);
    }

    /**
     * Returns the view at the given index, or null when the index is at or beyond the list size.
     */
    public View getView(int position) {
        if(position < views.size()){
            return views.get(position);
        }
        return null;
    }


}
