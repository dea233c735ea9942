/*
 * Shows a RecyclerView list of topics, where each row has a title, an optional description, a
 * department, an image and a date header. onCreateViewHolder inflates topic_item, and FormHolder
 * binds its views through ButterKnife. onBindViewHolder passes the position and item to
 * FormHolder.bind, which fills the row. bind also reads the previous item in the shared list, so
 * the date shows only where it changes. Tapping a row opens its address URL in
 * CommonWebViewActivity.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.uban.R;

import java.util.List;

/**
 * @desc 话题
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.FormHolder> {
    /**
     * The list may be null, which getItemCount treats as empty. bind reads the previous entry of
     * this same list by index, so the list must not change between counting and binding.
     */
    private List<TopicData> mList;
    private Context mContext;

    public TopicAdapter(Context context, List<TopicData> list) {
        this.mList = list;
        mContext = context;
    }

    @Override
    public FormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false with the parent lets the row take its layout params from the RecyclerView,
        // while the RecyclerView itself attaches the row.
        return new FormHolder(LayoutInflater.from(mContext).inflate(R.layout.topic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FormHolder holder, int position) {
        holder.bind(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class FormHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_layout)
        View root;
        @BindView(com.belrebex.hwm.R.id.title)
        TextView title;
        @BindView(R.id.department)
        TextView department;
        @BindView(com.belrebex.hwm.R.id.content)
        TextView desc;
        @BindView(com.belrebex.hwm.R.id.image)
        SimpleDraweeView image;
        @BindView(R.id.timestamp)
        TextView time;

        public FormHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields below through the generated
            // FormHolder_ViewBinding, so the fields are null until this line runs.
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, final TopicData topicData) {
            title.setText(topicData.getTopicTitle());
            // Every optional view sets its visibility in both branches because holders are
            // recycled. Without the GONE branch, a row without a description would keep the
            // visible text of an earlier item.
            if (!TextUtils.isEmpty(topicData.getDesc())) {
                desc.setVisibility(View.VISIBLE);
                desc.setText(topicData.getDesc());
            } else {
                desc.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(topicData.getDeptName())) {
                department.setVisibility(View.VISIBLE);
                department.setText(topicData.getDeptName());
            } else {
                department.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(topicData.getImgUrl())) {
                image.setVisibility(View.VISIBLE);
                image.setImageURI(topicData.getImgUrl());
            } else {
                image.setVisibility(View.GONE);
            }

            // The date acts as a group header. It shows on the first row and on any row whose
            // report date differs from the row before. For dates [A, A, B], rows 0 and 2 show the
            // date and row 1 hides it.
            if (position == 0) {
                time.setText(TimeUtils.formatChineseMonthDay(topicData.getReportDate()));
                time.setVisibility(View.VISIBLE);
            } else if (topicData.getReportDate() == mList.get(position - 1).getReportDate()) {
                time.setVisibility(View.GONE);
            } else {
                time.setText(TimeUtils.formatChineseMonthDay(topicData.getReportDate()));
                time.setVisibility(View.VISIBLE);
            }

            // A new listener is set on every bind, so a recycled row opens the URL of its current
            // item. An empty URL makes the tap do nothing.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = topicData.getAddressUrl();
                    if (!TextUtils.isEmpty(url)) {
                        CommonWebViewActivity.startActivity(mContext, url);
                    }
                }
            });
        }
    }
}
