/*
 * Shows each VisitShortDetail as a row with the visitor's name, a status label and colour, and
 * start and end times. It also shows or hides an external empty view whenever the item count is
 * queried.
 */
package com.belrebex.qoffice.biz.visitor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.qoffice.biz.visitor.VisitStatusUtils;
import com.belrebex.uban.R;

import java.util.List;

public class RecordAdapter extends CommonAdapter<VisitShortDetail> {

    private View emptyView;
    private Context mContext;
    /**
     * datas is an untyped List, and its elements must be VisitShortDetail because convert receives
     * them as that type. The empty view must be non-null because getItemCount uses it.
     */
    public RecordAdapter(Context context, List datas, View emptyView) {
        super(context, R.layout.visitor_record_item, datas);
        mContext = context;
        this.emptyView = emptyView;
    }

    @Override
    public int getItemCount() {
        // The count is used both for the result and to switch the empty view. For example, a count
        // of 0 makes the empty view VISIBLE, and 3 makes it GONE.
        int count = super.getItemCount();
        if (count == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
        return count;
    }

    @Override
    protected void convert(ViewHolder holder, VisitShortDetail visitShortDetail) {
        TextView nameTv = holder.getView(com.belrebex.hwm.R.id.tv_name);
        TextView statusTv = holder.getView(R.id.tv_status);
        TextView startTimeTv = holder.getView(R.id.tv_start_time);
        TextView endTimeTv = holder.getView(R.id.tv_end_time);

        nameTv.setText(visitShortDetail.getName());
        // The label text and the colour are both derived from the visit type, so the two always
        // match.
        statusTv.setText(VisitStatusUtils.getStringByStatus(mContext, visitShortDetail.getVisitType()));
        statusTv.setTextColor(VisitStatusUtils.getColorByStatus(mContext, visitShortDetail.getVisitType()));
        // Both times use the same formatter so that the start and end columns display alike.
        startTimeTv.setText(TimeUtils.formatToSecond2(visitShortDetail.getStartTime()));
        endTimeTv.setText(TimeUtils.formatToSecond2(visitShortDetail.getEndTime()));
    }
}
