/*
 * Binds function-grid items to an icon, a title and an optional count badge, all in the
 * two-argument convert. No click handling is set here.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

import java.util.List;

public class FuncItemAdapter extends CommonAdapter<ConfigVo.DsItem> {

    public FuncItemAdapter(Context context, int layoutId, List<ConfigVo.DsItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ConfigVo.DsItem item) {
        SimpleDraweeView ivIcon = (SimpleDraweeView) holder.getView(R.id.font_icon);
        CommonUtils.setImgUrl(ivIcon, item.getCover());

        holder.setText(R.id.text_view, item.getTitle());

        TextView textView = holder.getView(R.id.dot_tv);
        // When the holder yields no badge view, the count is skipped entirely.
        if (textView != null) {
            if (item.getCount() > 0) {
                textView.setVisibility(View.VISIBLE);
                // The badge text is capped: a count of 5 shows "5" and 150 shows "99+"; zero or a
                // negative count hides the badge.
                textView.setText(item.getCount() > 99 ? "99+" : "" + item.getCount());
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
