/*
 * Holds one section-title row and writes the bound item's name into its text view. Nothing else
 * about the item is kept.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.mail.R;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_tv)
    TextView titleTv;

    public TitleViewHolder(View itemView) {
        super(itemView);
        // This binding fills titleTv, which bindValue relies on.
        ButterKnife.bind(this, itemView);
    }

    public void bindValue(SelectVO itemVO) {
        titleTv.setText(itemVO.getName());
    }
}
