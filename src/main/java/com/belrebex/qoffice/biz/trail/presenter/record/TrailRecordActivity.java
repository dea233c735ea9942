/*
 * Lists the user's work tracks in a RecyclerView, paged through LoadMoreAdapter. Each onLoad from
 * the adapter asks TrailManagerImpl for PAGE_SIZE records older than mLastTime, and the reply
 * moves mLastTime on. It also appends the records mapped into day headers and rows, and tells the
 * adapter whether the list has ended. Rows are bare TextViews, and a tap opens the record's detail
 * by server id or local id.
 */
package com.belrebex.qoffice.biz.trail.presenter.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.trail.adapter.LoadMoreAdapter;
import com.belrebex.qoffice.biz.trail.data.TrailManagerImpl;
import com.belrebex.qoffice.biz.trail.model.LoadMoreView;
import com.belrebex.qoffice.biz.trail.model.RecordListVo;
import com.belrebex.qoffice.biz.trail.model.TrailMapper;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.uban.R;

import java.util.List;

/**
 * The user's own work tracks, newest first under day headers, a page at a time (local ones, then
 * the server's); a tap opens the track.
 */
public class TrailRecordActivity extends SwipeBackActivity implements LoadMoreAdapter.LoadListener {

    /**
     * Upper bound on the records asked for per page.
     */
    private static final int PAGE_SIZE = 20;

    private RecordAdapter mAdapter;
    /**
     * Paging cursor: starts at 0 for the first page, then holds the start time of the last record
     * received, so the next request continues after it.
     */
    private long mLastTime;
    /**
     * Kept so the loading footer can be hidden once the page arrives.
     */
    private LoadMoreView mLoadMoreView;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TrailRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordAdapter(this);
        // Text the adapter shows at the bottom once setEnd(true) is set.
        mAdapter.setEndDes(getString(R.string.record_end_des));
        // The adapter calls onLoad when it needs a page, including the first one, so no explicit
        // first load is made here.
        mAdapter.setLoadListener(this);
        recyclerView.setAdapter(mAdapter);
        setContentView(recyclerView);
    }

    @Override
    public void onLoad(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
        mCompositeSubscription.add(TrailManagerImpl.getInstance().getRecordsByLimit(mLastTime, PAGE_SIZE)
                .compose(TransformUtils.schedule())
                .subscribe(vo -> {
                    List<TrailRecord> records = vo.getTrailRecords();
                    // An empty page leaves mLastTime unchanged and appends nothing; only the end
                    // flag is updated.
                    if (records != null && !records.isEmpty()) {
                        // Records come in descending start order, so the last one is the oldest,
                        // and its start time is where the next page begins.
                        mLastTime = records.get(records.size() - 1).getStartTime();
                        mAdapter.appendData(TrailMapper.INSTANCE.trailRecordsToListVo(records));
                    }
                    // vo.isEnd() stops further onLoad calls once no more records remain.
                    mAdapter.setEnd(vo.isEnd());
                    if (mLoadMoreView != null) {
                        mLoadMoreView.hideLoad();
                    }
                }, throwable -> {
                    // A failure marks the list as ended, so the adapter does not keep asking for
                    // pages that fail.
                    mAdapter.setEnd(true);
                    showError(throwable.getMessage());
                }));
    }

    static class RecordAdapter extends LoadMoreAdapter<RecordListVo> {

        RecordAdapter(Context context) {
            // No initial data; rows arrive only through appendData.
            super(context, null);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(mContext);
            // 12dp turned into pixels: at density 2.0 this is (int) 24.0 = 24 px.
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        protected void onBindItemHolder(RecyclerView.ViewHolder holder, RecordListVo item) {
            TextView textView = (TextView) holder.itemView;
            // Day headers only show their date and must not open anything.
            if (item.getType() == RecordListVo.TYPE_HEADER) {
                textView.setText(item.getDateDes());
                // Holders are reused, so a header that was a record row before would keep its old
                // click listener.
                textView.setOnClickListener(null);
                return;
            }
            final TrailRecord record = item.getTrailRecord();
            // Shows the start time to the second, followed by the duration from the end time minus
            // the start time.
            textView.setText(TimeUtils.formatToSecond(record.getStartTime()) + "  " + TimeUtils.getTimeDes(record.getEndTime() - record.getStartTime()));
            textView.setOnClickListener(v -> {
                // Uploaded tracks open by their server id, the others by their local row.
                if (record.getRecordId() > 0) {
                    RecordDetailActivity.startActivity(mContext, record.getRecordId(), RecordDetailActivity.TYPE_SERVER);
                } else {
                    RecordDetailActivity.startActivity(mContext, record.getId(), RecordDetailActivity.TYPE_LOCAL);
                }
            });
        }
    }
}
