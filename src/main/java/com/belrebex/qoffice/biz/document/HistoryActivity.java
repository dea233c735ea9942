/*
 * Lists the records of one document, twenty per request, and opens HistoryDetailsActivity for the
 * tapped record's id and version. onDocumentRecord appends each page to the records list and
 * immediately asks for the next one, so the list fills itself without any scrolling.
 */
package com.belrebex.qoffice.biz.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.documentasst.DocAsstRecord;
import com.belrebex.qoffice.biz.document.presenter.HistoryConstract;
import com.belrebex.qoffice.biz.document.presenter.HistoryPresenter;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * 公文的历史版本记录，点击进入该版本详情
 */
public class HistoryActivity extends SwipeBackActivity implements HistoryConstract.MView {

    private long docId;
    private final ArrayList<DocAsstRecord> records = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private HistoryPresenter presenter;
    /**
     * One-based page of the latest request; only a page-1 response clears the earlier rows.
     */
    private int page = 1;

    public static void startActivity(Activity context, long id) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_history);
        docId = getIntent().getLongExtra("id", 0);
        findViewById(com.belrebex.hwm.R.id.back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(com.belrebex.hwm.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_history, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // hold the inflated row.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The views are looked up on every bind. The click listener captures this record,
                // so a recycled row opens the record it shows now.
                DocAsstRecord record = records.get(position);
                ((TextView) holder.itemView.findViewById(R.id.name_tv)).setText(record.getUser());
                ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText(record.getTime());
                holder.itemView.setOnClickListener(v ->
                        HistoryDetailsActivity.startActivity(HistoryActivity.this, record.getId(), record.getVersion()));
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        };
        recyclerView.setAdapter(adapter);
        presenter = new HistoryPresenter(this);
        presenter.getDocumentRecord(docId, page, 20);
    }

    @Override
    public void onDocumentRecord(ArrayList<DocAsstRecord> list, int total) {
        if (page == 1) {
            records.clear();
        }
        // A null list still refreshes the view but ends the paging below.
        if (list != null) {
            records.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Paging stops when a response is null or empty, or when page reaches total. Example: with
        // total 3 and full pages, pages 1, 2 and 3 are requested, then it stops because 3 < 3 is
        // false.
        if (list != null && !list.isEmpty() && page < total) {
            page++;
            presenter.getDocumentRecord(docId, page, 20);
        }
    }
}
