/*
 * Shows a praise message in the chat. initView inflates the layout and caches the avatar, the text
 * and the root. initContent tags the root with the message, wires click and long-click, then fills
 * the avatar and text from a PraiseMessageVo. Unlike the send and receive holders, it calls
 * initCommon rather than a base initView, and its initContent does not call super.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PraiseMessageVo;
import com.belrebex.qoffice.biz.im.model.PraiseVo;
import com.belrebex.uban.R;

public class PraiseViewHolder extends ChatBaseViewHolder {
    AvatarImageView mAvatarImageView;
    TextView        mTxtContent;
    View            root;

    public PraiseViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_praise, null);
        initCommon(view);
        mAvatarImageView = (AvatarImageView) view.findViewById(R.id.ai_avatar);
        mTxtContent = (TextView) view.findViewById(R.id.txt_content);
        root = view.findViewById(R.id.chat_praise_root);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        // Listeners and the tag are set before the type check, so a message that is not a
        // PraiseMessageVo still stays clickable and carries its own tag.
        root.setOnClickListener(this);
        root.setOnLongClickListener(mOnLongClickListener);
        root.setTag(messageVo);
        if (messageVo instanceof PraiseMessageVo) {
            PraiseMessageVo vo = (PraiseMessageVo) messageVo;
            PraiseVo mPraiseVo = vo.mPraiseVo;
            if (mPraiseVo != null) {
                mAvatarImageView.setAvatar(mPraiseVo.getFromName(), mPraiseVo.getFromUid());
                mTxtContent.setText(messageVo.getContent());
            }
        }

    }
}
