/*
 * Shows a system text line in the chat. For a recent revocation by the current user it adds a
 * tappable edit link. Tapping the link posts an EventRevokeText carrying the revoked text to the
 * EventBus; otherwise only the plain content is shown.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.belrebex.core.eventbus.EventRevokeText;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

public class SystemViewHolder extends ChatBaseViewHolder {

    private TextView content;

    public SystemViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_system, null);
        initCommon(view);
        content = (TextView) view.findViewById(R.id.chat_system_text);
        return view;
    }

    @Override
    protected void initContent(int position, final MessageVo messageVo) {

        if (messageVo instanceof TextMessageVo) {
            final TextVo textVo = ((TextMessageVo) messageVo).textVo;
            // Every condition must hold. The sender is the current user, the text has a positive
            // revoke time and non-empty revoke text, and it is not rich text. Also, less than 3 *
            // 60 * 1000 = 180000 must have passed since the revoke, which is three minutes when
            // both times are in milliseconds.
            if (!TextUtils.isEmpty(messageVo.sendId) && messageVo.sendId.equals(AccountManager.getInstance().getUserId()) && textVo != null && textVo.getRevokeTime() > 0
                && !TextUtils.isEmpty(textVo.getRevokeText()) && !textVo.isRichMsg()
                && AccountManager.getInstance().getNowTime() - textVo.getRevokeTime() < 3 * 60 * 1000) {
                String str = messageVo.content + "，点击编辑";

                // LinkMovementMethod lets the clickable span receive taps.
                content.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableString spanableInfo = new SpannableString(str);
                // The span starts one past the content, skipping the full-width comma, so only the
                // trailing words are clickable. For content of length 6, str has length 11 and the
                // span covers 7 to 11.
                spanableInfo.setSpan(new TextHandler.NoLineClickSpan(false) {

                    @Override
                    public void onClick(View widget) {
                        EventBus.getDefault().post(new EventRevokeText(textVo.getRevokeText()));
                    }
                }, messageVo.content.length() + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(spanableInfo);
                // Returning here keeps the plain setText below from replacing the spanned text.
                return;
            }
        }

        content.setText(messageVo.content);

    }
}
