/*
 * Binds each string to a row's text view. In subtitle mode, row 0 is drawn small and grey, and the
 * other rows are 18sp in the set colour or a default one.
 */
package com.belrebex.qoffice.biz.setting.handlock;

import android.content.Context;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.hwm.R;

import java.util.List;

public class BottomListDialogAdapter extends CommonAdapter<String> {
    /**
     * Zero means no override, so the colour resource c_333333 is used.
     */
    int color=0;
    public BottomListDialogAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    // 是否有子标题
    public BottomListDialogAdapter(Context context, int layoutId, List<String> datas, boolean isSubTitle) {
        super(context, layoutId, datas, isSubTitle);
    }

    @Override
    protected void convert(ViewHolder holder, final String text) {
        holder.setText(R.id.dialog_list_item_tv, text);
        TextView textView = (TextView) holder.getView(R.id.dialog_list_item_tv);
        //设置内容文字颜色

        if(mIsSubTitle&&holder.getPosition()==0)
        {
            // The one-argument setTextSize uses sp units, so this is 12sp.
            textView.setTextSize(12);
            textView.setTextColor(mContext.getResources().getColor(R.color.c_959BA3));
        }
        else
        {
            textView.setTextSize(18);
            textView.setTextColor(color != 0 ? color : mContext.getResources().getColor(R.color.c_333333));
        }

    }


    public BottomListDialogAdapter setColor(int color) {
        // convert uses this value for the content rows; 0 keeps the default colour.
        this.color = color;
        return this;
    }
}
