/*
 * Shows a system security notice made of four fixed text lines taken from string resources.
 * initView inflates the layout and caches the four lines. initContent hides the base time view and
 * picks one of two sets of four strings from the inherited mSecurityType, without reading the
 * message itself.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class SystemSecurityViewHolder extends ChatBaseViewHolder {

    /**
     * These four lines are filled entirely from resources; the message content is never shown in
     * them.
     */
    private TextView content1;
    private TextView content2;
    private TextView content3;
    private TextView content4;

    public SystemSecurityViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_system_security, null);
        initCommon(view);
        content1 = (TextView) view.findViewById(R.id.security1);
        content2 = (TextView) view.findViewById(R.id.security2);
        content3 = (TextView) view.findViewById(R.id.security3);
        content4 = (TextView) view.findViewById(R.id.security4);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {

        time.setVisibility(View.GONE);

        // A type of exactly 3 selects the security_content11 to security_content44 strings. Every
        // other value, including 0, selects security_content1 to security_content4.
        if (mSecurityType == 3) {
            content1.setText(mContext.getString(com.belrebex.hwm.R.string.security_content11));
            content2.setText(mContext.getString(com.belrebex.hwm.R.string.security_content22));
            content3.setText(mContext.getString(com.belrebex.hwm.R.string.security_content33));
            content4.setText(mContext.getString(com.belrebex.hwm.R.string.security_content44));
        } else {
            content1.setText(mContext.getString(com.belrebex.hwm.R.string.security_content1));
            content2.setText(mContext.getString(com.belrebex.hwm.R.string.security_content2));
            content3.setText(mContext.getString(com.belrebex.hwm.R.string.security_content3));
            content4.setText(mContext.getString(com.belrebex.hwm.R.string.security_content4));
        }

    }

}
