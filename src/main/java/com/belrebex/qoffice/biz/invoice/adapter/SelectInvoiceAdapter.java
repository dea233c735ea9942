/*
 * Shows a list of invoice titles in a RecyclerView and hands the tapped one back to the hosting
 * activity as its result. Each row holder is inflated from the item layout, given an elevation,
 * and has its views bound. onBindViewHolder fills in the title, the optional tax number and a
 * personal-or-organization label. It then attaches a click listener that puts the chosen item into
 * the result intent and finishes the activity.
 */
package com.belrebex.qoffice.biz.invoice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.uban.R;

import java.util.List;

public class SelectInvoiceAdapter extends RecyclerView.Adapter {
    private List<InvoiceVo> mInvoiceVos;
    /**
     * This is an Activity rather than a plain Context because the click handler calls setResult
     * and finish on it.
     */
    private Activity        mContext;

    public SelectInvoiceAdapter(Activity context, List<InvoiceVo> invoiceVos) {
        mContext = context;
        mInvoiceVos = invoiceVos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent is
        // still used to build the row's layout params.
        return new InvoiceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_invoice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only InvoiceHolder is created here, so this early return applies only if some other
        // holder type is passed in.
        if (!(holder instanceof InvoiceHolder)) {
            return;
        }

        InvoiceHolder invoiceHolder = (InvoiceHolder) holder;
        final InvoiceVo invoiceVo = mInvoiceVos.get(position);
        invoiceHolder.mTxtTitle.setText(invoiceVo.getOrgName());
        // A null or empty tax number hides the tax view. The else branch must set VISIBLE again
        // because a recycled holder may still be GONE from an earlier item.
        if (TextUtils.isEmpty(invoiceVo.getTaxNumber())) {
            invoiceHolder.mTxtTaxNumber.setVisibility(View.GONE);
        } else {
            invoiceHolder.mTxtTaxNumber.setVisibility(View.VISIBLE);
            invoiceHolder.mTxtTaxNumber.setText(invoiceVo.getTaxNumber());
        }

        // Personal titles get one label in yellow, and organization titles get another label in
        // blue.
        if (invoiceVo.getIsPersonal()) {
            invoiceHolder.mTxtType.setText("个人私用");
            invoiceHolder.mTxtType.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_yellow));
        } else {
            invoiceHolder.mTxtType.setText("单位公用");
            invoiceHolder.mTxtType.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_blue));
        }

        // A new listener is set on every bind and replaces the previous one, so the captured
        // invoiceVo always matches the row being shown. DebouncingOnClickListener ignores rapid
        // repeated clicks.
        invoiceHolder.mContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent();
                // putExtra accepts an object only if it is Serializable or Parcelable, so
                // InvoiceVo must be one of those.
                intent.putExtra("paramInvoice", invoiceVo);
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    private int getDataSize() {
        // A null list counts as zero rows instead of throwing.
        return mInvoiceVos == null ? 0 : mInvoiceVos.size();
    }

    class InvoiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.txt_tax_number)
        TextView mTxtTaxNumber;
        @BindView(R.id.txt_type)
        TextView mTxtType;
        @BindView(com.belrebex.hwm.R.id.ll_container)
        View     mContainer;

        InvoiceHolder(View itemView) {
            super(itemView);
            // The holder reads mContext from the enclosing adapter, so it has to stay an inner,
            // non-static class.
            ViewCompat.setElevation(itemView, mContext.getResources().getDimensionPixelSize(R.dimen.invoice_elevation));
            ButterKnife.bind(this, itemView);
        }
    }

}
