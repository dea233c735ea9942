/*
 * Renders chart rows in a comment-capable list: CommentBaseAdapter holds the comments and the
 * ChartValue data, and this subclass supplies the chart row holder. Each bind sets the title and
 * the chart data, then strips labels left over from a previous bind. It then registers a listener
 * that adds one small label per reported name to the row's container, positioned by that name's
 * top value, but only when the chart reports names for this row's title.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.biz.comment.CommentOpt;
import com.belrebex.qoffice.biz.comment.adapter.CommentBaseAdapter;
import com.belrebex.qoffice.biz.reportform.model.ChartName;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;
import com.belrebex.qoffice.biz.reportform.widget.ReportChart;
import com.belrebex.uban.R;

import java.util.List;

public class ReportDetailAdapter extends CommentBaseAdapter<ChartValue> {

    public ReportDetailAdapter(@NonNull List<CommentInfo> mTotals, @NonNull List<ChartValue> mDatas, Context mContext, CommentOpt mCommentOpt) {
        super(mTotals, mDatas, mContext, mCommentOpt);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataHolder(ViewGroup parent) {
        // Inflates item_chart_list for each data holder the base adapter asks for.
        return new DetailHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_chart_list, parent, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are skipped here.
        if (holder instanceof DetailHolder) {
            ChartValue chartValue = getData(position);
            ((DetailHolder) holder).bind(chartValue);
        }
    }


    class DetailHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rc_chart)
        ReportChart mRcChart;
        @BindView(com.belrebex.hwm.R.id.rl_container)
        RelativeLayout mRlContainer;


        public DetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ChartValue chartValue) {
            // A null value leaves a recycled row showing whatever it last displayed.
            if (chartValue == null) {
                return;
            }
            // title is captured as a final local, so the listener compares against this bind's
            // title and not a later one.
            final String title = chartValue.getTitle();
            mTvTitle.setText(title);
            mRcChart.setFormData(chartValue.getFormData());
            // Remove labels added by a previous bind, keeping the layout's own children
            if (mRlContainer.getChildCount() > 3) {
                mRlContainer.removeViews(3, mRlContainer.getChildCount() - 3);
            }
            // The listener receives a list of names and a value. Labels are added only when the
            // value equals this row's title, which is also passed as the second argument, so a
            // callback carrying any other value adds nothing.
            mRcChart.setListener((datas, value) -> {
                if (!CollectionsUtil.isEmpty(datas) && null != title && title.equals(value)) {
                    for (ChartName data : datas) {
                        TextView textView = new TextView(getContext());
                        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        textView.setText(data.getName());
                        textView.setTextSize(12);
                        textView.setTextColor(getContext().getResources().getColor(com.belrebex.push.R.color.c_gray4));
                        textView.setMaxLines(2);
                        // Measures the name at a width of 44dp with the label's paint at size 12,
                        // and if it wraps to more than one line the size drops to 9.
                        StaticLayout staticLayout = new StaticLayout(data.getName(), textView.getPaint(),
                                CommonUtils.dp2px(44), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                        if (staticLayout.getLineCount() > 1) {
                            textView.setTextSize(9);
                        }

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.dp2px(44), CommonUtils.dp2px(24));
                        // The top margin is the name's top value truncated to an int, plus
                        // dp2px(50). A top of 30.7 contributes 30.
                        params.topMargin = (int) data.getTop() + CommonUtils.dp2px(50);
                        params.leftMargin = CommonUtils.dp2px(20);
                        // Labels are appended after the layout's first three children, which is
                        // why the check above removes views from index 3 onward.
                        mRlContainer.addView(textView, params);
                    }
                }
            }, title);
        }
    }
}
