/*
 * Renders popup menu rows from PopupMenuItemVo items. Each row shows the item's title and its
 * font-icon text. A click on the row reports the item's title string to the MoreAction callback as
 * the action name. If no callback was given, the click is ignored.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.im.vo.PopupMenuItemVo;
import com.belrebex.uban.R;

import java.util.List;

public class PopupMenuAdapter extends CommonAdapter<PopupMenuItemVo> {

    private MoreAction moreAction;

    public PopupMenuAdapter(Context context, List<PopupMenuItemVo> datas, MoreAction moreAction) {
        super(context, R.layout.popup_menu_item, datas);
        this.moreAction = moreAction;
    }

    @Override
    protected void convert(ViewHolder holder, final PopupMenuItemVo morePopupMenuVo) {
        TextView title = (TextView) holder.getView(com.belrebex.mail.R.id.title_tv);
        title.setText(morePopupMenuVo.title);

        FontIcon iconfont = (FontIcon) holder.getView(com.belrebex.hwm.R.id.icon);
        iconfont.setText(morePopupMenuVo.iconfont);

        // A new listener is set on each bind, so a recycled row always reports its current item's
        // title, not the title of an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreAction != null) {
                    moreAction.onClickItem(morePopupMenuVo.title);
                }
            }
        });
    }

    public interface MoreAction {
        void onClickItem(String action);
    }
}
