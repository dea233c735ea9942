/*
 * Holds one subtitle row and copies the item's name into its text view on each bind.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;

public class SubTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    public SubTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindValue(SelectVO selectVO) {
        // The name is shown as it is. The holder keeps no reference to the item, so rebinding
        // simply replaces the text.
        subTitleTv.setText(selectVO.getName());
    }
}
