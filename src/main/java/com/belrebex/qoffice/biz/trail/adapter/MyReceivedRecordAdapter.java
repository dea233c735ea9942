/*
 * Fills the paged list with day headers and shared tracks, each shown in one padded TextView. A
 * header row shows its date text. A track row shows the sender, the start time and the distance,
 * and passes the track's id to the click listener.
 */
package com.belrebex.qoffice.biz.trail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.trail.model.ReceivedRecordListVo;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecord;

import java.util.List;

/**
 * The tracks others shared with the user, under day headers; a tap on a track opens it.
 */
public class MyReceivedRecordAdapter extends LoadMoreAdapter<ReceivedRecordListVo> {

    public interface RecordClickListener {
        void OnRecordClick(long id);
    }

    private RecordClickListener clickListener;

    public MyReceivedRecordAdapter(Context context, List<ReceivedRecordListVo> data) {
        super(context, data);
    }

    public void setClickListener(RecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // Converts 12 dp to pixels. For example, density 2.0 gives 24 px, and the int cast
        // truncates any fraction.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    protected void onBindItemHolder(RecyclerView.ViewHolder holder, ReceivedRecordListVo item) {
        TextView textView = (TextView) holder.itemView;
        if (item.getType() == ReceivedRecordListVo.TYPE_HEADER) {
            textView.setText(item.getDateDes());
            // Rows are recycled between headers and tracks, so a header must drop any click
            // listener that a track row left behind.
            textView.setOnClickListener(null);
            return;
        }
        final TrailReceivedRecord record = item.getTrailRecord();
        // The distance prints with one decimal, so 3.46 shows as 3.5公里. The default locale decides
        // the decimal sign.
        textView.setText(record.getUserName() + "  " + TimeUtils.formatToSecond(record.getStartTime())
                + "\n" + String.format("%.1f公里", record.getDistance()));
        textView.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (clickListener != null) {
                clickListener.OnRecordClick(record.getRecordId());
            }
        });
    }
}
