/*
 * Fills each search-find row with the item's name. Tapping the title opens the item's action and
 * logs a click event carrying that name.
 */
package com.belrebex.qoffice.biz.search;

import android.content.Context;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.uban.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFindAdapter extends CommonAdapter<Customize.SearchFind> {


    public SearchFindAdapter(Context context, int layoutId, List<Customize.SearchFind> mDatas) {
        super(context, layoutId, mDatas);
    }

    /**
     * This two-argument overload does nothing; rows are filled only in the overload that also
     * receives the position.
     */
    @Override
    protected void convert(ViewHolder viewHolder, Customize.SearchFind item) {
    }

    @Override
    public void convert(ViewHolder holder, final Customize.SearchFind searchFind, int pos) {
        TextView tvTitle = holder.getView(R.id.tv_find_title);
        tvTitle.setText(searchFind.getName());

        // throttleFirst keeps the first click and drops any others within 500 ms, so a quick
        // double tap opens one page and logs one event.
        RxView.clicks(tvTitle).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((o) -> {
            CommonRedirectActivity.startActivity(mContext,searchFind.getAction());
            // The Event object taken from EventConstant is changed in place: its third value is
            // set to this item's name before it is sent.
            Event event = EventConstant.searchpage_ad_position_click;
            event.setThird(searchFind.getName());
            DataClick.onEvent(event);
        });
    }
}
