/*
 * Fills a RecyclerView with salary list entries plus one trailing footer row. getItemCount reports
 * the size plus one and shows or hides the supplied empty view. getItemViewType marks the position
 * equal to the list size as the footer. onBindViewHolder fills item rows, styles unread entries
 * differently and forwards throttled taps to the MoreAction listener. The adapter holds the list
 * by reference, and setData replaces it and redraws everything.
 */
package com.belrebex.qoffice.biz.wage.wagelist.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SalaryListCo> wageList;
    private long orgId;
    private View emptyView;

    public enum ITEM_TYPE {
        ITEM,
        FOOTER
    }

    /**
     * Callbacks to the host: onItemclick receives the tapped entry, and onEmpty fires each time
     * the count is computed for a null or empty list.
     */
    public interface MoreAction {
        void onItemclick(SalaryListCo salaryListCo);

        void onEmpty();
    }

    public WageListAdapter(Context mContext, List<SalaryListCo> wageList, View emptyView, MoreAction moreAction) {
        this.mContext = mContext;
        this.wageList = wageList;
        this.emptyView = emptyView;
        this.orgId = AccountManager.getInstance().getCurrentOrgId();
        this.moreAction = moreAction;
    }

    private MoreAction moreAction;

    public void setData(List<SalaryListCo> wageList) {
        this.wageList = wageList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With N entries the count is N+1, so position N is the footer; for example, 3 entries
        // give item positions 0 to 2 and the footer at 3.
        if (wageList != null && position == wageList.size()) {
            return ITEM_TYPE.FOOTER.ordinal();
        }
        return ITEM_TYPE.ITEM.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM.ordinal()) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.wage_list_item, parent, false));
        }
        // The footer is an empty LinearLayout that spans the full width and has a fixed height of
        // 46dp, converted to pixels.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(mContext, 46.0F)));
        return new FooterViewHolder(linearLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int i) {
        ViewHolder holder = null;
        if (holder1 instanceof ViewHolder) {
            holder = (ViewHolder) holder1;
        } else if (holder1 instanceof FooterViewHolder) {
            // Footer rows carry no data, so binding stops here; at position N, wageList.get would
            // be out of range.
            return;
        }

        SalaryListCo salaryListCo = wageList.get(i);
        // An entry whose isRead is false gets the highlighted style.
        setHighlight(holder, !salaryListCo.getIsRead());
        holder.typeTv.setText(salaryListCo.getType());
        holder.titleTv.setText(salaryListCo.getTitle());

        // throttleFirst keeps the first tap and drops any further taps within 500 ms; a new click
        // subscription is made each time the row is bound.
        RxView.clicks(holder.item).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (moreAction != null) {
                moreAction.onItemclick(salaryListCo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this whenever it needs the count, so the empty view and the onEmpty
        // callback are refreshed on each call; an empty list returns 0, which means no footer
        // either.
        if (wageList == null || wageList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            if (moreAction != null) {
                moreAction.onEmpty();
            }
            return 0;
        }
        emptyView.setVisibility(View.GONE);
        return wageList.size() + 1;
    }

    /**
     * Both branches set the same five views so that a recycled row never keeps the other state's
     * colours. Highlighted rows use c_gray1 and the unread dash line; other rows use c_gray3 and
     * the plain dash line.
     */
    private void setHighlight(ViewHolder view, boolean isHighlight) {
        if (isHighlight) {
            view.item.setBackgroundResource(R.drawable.wage_item_light);
            int textColor = mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray1);
            view.titleTv.setTextColor(textColor);
            view.typeTv.setTextColor(textColor);
            view.tvLock.setTextColor(textColor);
            view.lineView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dash_vertical_line_unread));
        } else {
            view.item.setBackgroundResource(R.drawable.wage_item);
            int textColor = mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3);
            view.titleTv.setTextColor(textColor);
            view.typeTv.setTextColor(textColor);
            view.tvLock.setTextColor(textColor);
            view.lineView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dash_vertical_line));
        }
    }

    /**
     * The row views are bound through ButterKnife in the constructor, using the same ids as the
     * binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(com.belrebex.hwm.R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.tv_lock)
        TextView tvLock;
        @BindView(com.belrebex.hwm.R.id.item)
        LinearLayout item;
        @BindView(com.belrebex.hwm.R.id.line_view)
        View lineView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View view) {
            super(view);
        }
    }
}
