/*
 * Binds a card bubble for two message kinds. CardMessageVo shows the content as the name and the
 * card's org name, with no avatar. PersonalCardMessageVo shows an avatar, name and org name from
 * its cardVo. initView must run first to find the views, and initContent sets the tag, holder
 * click handling and needback view on every bind.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.CardMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardMessageVo;
import com.belrebex.uban.R;

public class CardItem {
    private View root;
    private TextView name;
    private TextView company;
    private AvatarImageView avatar;
    public void initView(View view){
        root = view.findViewById(R.id.message_card_item);
        name = (TextView) view.findViewById(R.id.card_item_name);
        company = (TextView) view.findViewById(R.id.card_item_company);
        avatar=  (AvatarImageView) view.findViewById(R.id.card_avatar);

    }
    /**
     * Avatar visibility is set inside each type branch because the same view is recycled between
     * the two kinds.
     */
    public void initContent(MessageVo message,ChatBaseViewHolder chatBaseViewHolder,View.OnLongClickListener onLongClickListener){
        root.setTag(message);
        root.setOnClickListener(chatBaseViewHolder);
        root.setOnLongClickListener(onLongClickListener);
        chatBaseViewHolder.setNeedbackView(root, message.isNeedBack);
        if (message instanceof CardMessageVo) {
            avatar.setVisibility(View.GONE);
            CardMessageVo cardMessageVo = (CardMessageVo) message;
            ChatBaseViewHolder.setText(name, cardMessageVo.content);
            // A missing cardVo clears the company line, so a previous card's value is not left
            // showing.
            if (cardMessageVo.cardVo != null) {
                ChatBaseViewHolder.setText(company, cardMessageVo.cardVo.getOrgName());
            } else {
                company.setText("");
            }
        }

        if (message instanceof PersonalCardMessageVo) {
            avatar.setVisibility(View.VISIBLE);
            PersonalCardMessageVo cardMessageVo = (PersonalCardMessageVo) message;
            // Without cardVo, name and company are cleared.
            if (cardMessageVo.cardVo != null) {
                avatar.setAvatar(cardMessageVo.cardVo.getName(), cardMessageVo.cardVo.getUid());
                ChatBaseViewHolder.setText(name, cardMessageVo.cardVo.getName());
                ChatBaseViewHolder.setText(company, cardMessageVo.cardVo.getOrgName());
            } else {
                name.setText("");
                company.setText("");
            }

        }
    }
}
