/*
 * Shows a single label row and, on tap, asks the selection screen for more results by passing the
 * bound item to the shared callback as a search-more request. bindValue must run before a tap for
 * the request to carry an item.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;

public class MoreViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.name)
    TextView titleTv;
    protected SelectVO itemVO;

    public MoreViewHolder(View itemView, SelectFragmentVO fragmentVO, SelectCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        MoreViewHolder holder = this;
        // The listener reads holder.itemVO when tapped, not when it is created, so a recycled
        // holder always reports the item bound most recently.
        CommonUtils.setOnClickListener(itemView, v -> {
            SelectCallbackVo callbackVo = SelectCallbackVo.searchMoreRequest(holder.itemVO);
            callback.onCallback(callbackVo);
        });
    }

    public void bindValue(SelectVO vo) {
        this.itemVO = vo;
        titleTv.setText(vo.getName());
    }
}
