/*
 * Shows a row of five filter tabs and reports which one is tapped. A tap first greys every tab,
 * then darkens the tapped one and passes a fixed numeric code for it to the MoreAction listener.
 * As a result, exactly one tab is highlighted at a time. The listener must be supplied through
 * setAction before the first tap.
 */
package com.belrebex.qoffice.biz.clouddisk.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.uban.R;

public class FilterTabLayout extends LinearLayout {
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.doc_tv)
    TextView docTv;
    @BindView(R.id.xls_tv)
    TextView xlsTv;
    @BindView(R.id.ppt_tv)
    TextView pptTv;
    @BindView(R.id.pdf_tv)
    TextView pdfTv;
    /**
     * Kept for the colour lookups made later, during click handling.
     */
    private Context mContext;
    private MoreAction action;

    public FilterTabLayout(Context context) {
        this(context, null);
    }

    public FilterTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.fillter_tab_layout, this);
        ButterKnife.bind(this, view);
        // The all tab starts highlighted, but no code is reported for it until a tab is actually
        // tapped.
        allTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_dark));

    }

    @OnClick({R.id.all_tv, R.id.doc_tv, R.id.xls_tv, R.id.ppt_tv, R.id.pdf_tv})
    public void onViewClicked(View view) {
        // Resetting first ensures only the tapped tab stays dark. For example, tapping xls while
        // all is dark greys all five, darkens xls and reports 12.
        clearAllStatus();
        int color = ContextCompat.getColor(mContext, R.color.c_dark);
        switch (view.getId()) {
            case R.id.all_tv:
                allTv.setTextColor(color);
                // action is not null-checked, so a tap before setAction throws a
                // NullPointerException.
                action.onTabClick(1);
                break;
            case R.id.doc_tv:
                docTv.setTextColor(color);
                action.onTabClick(11);
                break;
            case R.id.xls_tv:
                xlsTv.setTextColor(color);
                action.onTabClick(12);
                break;
            case R.id.ppt_tv:
                pptTv.setTextColor(color);
                action.onTabClick(13);
                break;
            case R.id.pdf_tv:
                pdfTv.setTextColor(color);
                action.onTabClick(14);
                break;
            default:
                break;
        }
    }

    private void clearAllStatus() {
        int color = ContextCompat.getColor(mContext, R.color.c_gray4);
        allTv.setTextColor(color);
        docTv.setTextColor(color);
        xlsTv.setTextColor(color);
        pptTv.setTextColor(color);
        pdfTv.setTextColor(color);

    }

    /**
     * Receives the code of the tapped tab: 1 for all, and 11, 12, 13 and 14 for doc, xls, ppt and
     * pdf in that order.
     */
    public interface MoreAction {
        void onTabClick(int type);
    }

    public void setAction(MoreAction action) {
        this.action = action;


    }
}
