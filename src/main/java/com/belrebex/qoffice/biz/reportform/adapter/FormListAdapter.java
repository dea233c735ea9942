/*
 * Shows report summaries in a RecyclerView, one row per ReportDataVo. Tapping a row opens
 * ReportDetailActivity with that row's title and report id. The list passed in is held by
 * reference, so appendData also grows the caller's list and then refreshes every row.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.reportform.model.ReportDataVo;
import com.belrebex.qoffice.biz.reportform.ui.ReportDetailActivity;
import com.belrebex.uban.R;

import java.util.List;

public class FormListAdapter extends RecyclerView.Adapter<FormListAdapter.FormHolder> {

    private List<ReportDataVo> mReportDataVos;
    /**
     * Used both to inflate rows and as the context that starts the detail screen.
     */
    private Context mContext;

    public FormListAdapter(List<ReportDataVo> reportDataVos, Context context) {
        mReportDataVos = reportDataVos;
        mContext = context;
    }

    @Override
    public FormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FormHolder(LayoutInflater.from(mContext).inflate(R.layout.item_form_list, parent, false));
    }

    @Override
    public void onBindViewHolder(FormHolder holder, int position) {
        holder.bind(mReportDataVos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but appendData still needs a non-null list.
        return mReportDataVos == null ? 0 : mReportDataVos.size();
    }

    public void appendData(List<ReportDataVo> dataVos) {
        // notifyDataSetChanged rebinds all rows, not only the appended range.
        mReportDataVos.addAll(dataVos);
        notifyDataSetChanged();
    }

    class FormHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(com.belrebex.hwm.R.id.rl_container)
        View mContainer;

        public FormHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listener is replaced on every bind, so a recycled holder opens the item at its
         * current position.
         */
        public void bind(ReportDataVo vo) {
            mTvTitle.setText(vo.getTitle());
            mTvTime.setText(vo.getReportDate());
            mContainer.setOnClickListener(view -> ReportDetailActivity.startActivity(mContext, vo.getTitle(),vo.getReportId()));
        }
    }
}
