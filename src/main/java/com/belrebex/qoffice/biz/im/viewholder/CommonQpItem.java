/*
 * Binds a three-field card (name, description, title) whose views initView finds, so initView must
 * be called before setContent. The name's text color depends on isSend: the brand color for sent
 * messages and the main text color otherwise. Both colors are read from the application-wide
 * resources, not from the view's context.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belrebex.component.ApplicationContext;
import com.belrebex.uban.R;

public class CommonQpItem {
    private TextView nameView;
    private TextView descView;
    private TextView titleView;

    public void initView(View view) {
        nameView = (TextView) view.findViewById(R.id.chat_qp_name);
        descView = (TextView) view.findViewById(R.id.chat_qp_desc);
        titleView = (TextView) view.findViewById(R.id.chat_qp_title);
    }


    public void setContent(String name, String desc, String title, boolean isSend) {
        nameView.setText(name);
        descView.setText(desc);
        titleView.setText(title);
        if (isSend) {
            nameView.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color.c_brand));
        } else {
            nameView.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
        }
    }
}
