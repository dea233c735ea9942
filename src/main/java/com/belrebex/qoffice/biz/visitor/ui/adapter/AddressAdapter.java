/*
 * Shows address strings in rows through CommonAdapter and reports the tapped row's address to an
 * optional listener.
 */
package com.belrebex.qoffice.biz.visitor.ui.adapter;

import android.content.Context;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.uban.R;

import java.util.List;

public class AddressAdapter extends CommonAdapter<String> {

    private OnItemClickListener mOnItemClickListener;
    public AddressAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String address) {
        holder.setText(R.id.tv_address, address);
        // The listener is read at tap time, so setting it after rows are bound still works, and
        // with no listener taps do nothing. Rebinding replaces the row's click handler, so a
        // reused row reports its current address.
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(address);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String address);
    }
}
