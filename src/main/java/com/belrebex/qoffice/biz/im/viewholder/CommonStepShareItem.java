/*
 * Shows a shared step entry. initView finds the text and avatar views, and setContent puts the
 * message content in the text and draws the avatar, with radius 1, from the embedded StepVo's name
 * and uid. setContent reads mStepVo without a null check, so mStepVo must be non-null.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.qoffice.biz.im.model.StepVo;
import com.belrebex.uban.R;

public class CommonStepShareItem {
    private TextView mTxtContent;
    private AvatarImageView mAvatarImageView;

    public void initView(View view) {
        mTxtContent = (TextView) view.findViewById(R.id.txt_share_content);
        mAvatarImageView = (AvatarImageView) view.findViewById(R.id.step_item_image);
    }

    public void setContent(StepMessageVo stepVo) {
        mTxtContent.setText(stepVo.getContent());
        StepVo vo = stepVo.mStepVo;
        mAvatarImageView.setRadius(1);
        mAvatarImageView.setAvatar(vo.getName(), vo.getUid());
    }
}
