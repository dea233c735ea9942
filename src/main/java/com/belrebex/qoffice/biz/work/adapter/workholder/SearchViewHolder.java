/*
 * Search bar row. Tapping the search area logs an event and opens the search screen with the hint
 * currently shown, while bind refreshes that hint and moves a status view supplied by the caller
 * into this row's container.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.data.impl.SearchManager;
import com.belrebex.qoffice.biz.search.SearchActivity;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(com.belrebex.uban.R.id.ll_search_container)
    LinearLayout mLlSearchContainer;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private View mStatusView;
    private Context mContext;

    public SearchViewHolder(View view, Activity context, View statusView) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = context;
        mLlSearchContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.search_entance_hometab_click);
                // The query argument is read from the text view at click time, so it carries
                // whatever hint the last bind set.
                SearchActivity.startActivity(mContext, 17, "", mTvContent.getText().toString());
            }
        });
        mStatusView = statusView;
    }

    public void bind() {
        mTvContent.setText(SearchManager.getSearchHint(mContext));
        // Move the shared status view into this container as its second child
        if (mStatusView != mLlContainer.getChildAt(1)) {
            ViewParent parent = mStatusView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mStatusView);
            }
            mLlContainer.addView(mStatusView, 1);
        }
    }
}
