/*
 * Holder for received bonus messages: it inflates the receive layout, keeps the bubble root and
 * its text view, and on bind shows the bonus title, falling back to the message content.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.im.model.BonusMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class BonusReceiveViewHolder extends BaseReceiveViewHolder  {
    private View root;
    private TextView content;

    public BonusReceiveViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_receive_bonus, null);
        super.initView(view);
        root = view.findViewById(R.id.message_receive_bonus);
        content = (TextView) view.findViewById(R.id.bonus_text);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
            // Only BonusMessageVo instances are bound: the message becomes the root tag and the
            // holder itself handles clicks.
            if (message instanceof BonusMessageVo) {
                BonusMessageVo bonusMessageVo = (BonusMessageVo) message;
                root.setTag(bonusMessageVo);
                root.setOnClickListener(this);
                // The content is written first and then overwritten by the bonus title whenever a
                // bonus object exists.
                setText(content, bonusMessageVo.content);
                if (bonusMessageVo.bonus != null) {
                    setText(content, bonusMessageVo.bonus.getTitle());
                }
            }
    }


}
