/*
 * Shows a sent step-share card, mirroring the received one. The send base binds the common parts,
 * a CommonStepShareItem attached in initView fills the share details, and the card root keeps the
 * message in its tag for clicks and long clicks.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.uban.R;

public class StepSendHolder extends BaseSendViewHolder{

    private View root;

    private CommonStepShareItem mCommonStepShareItem = new CommonStepShareItem();

    public StepSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_step_share, null);
        super.initView(view);
        root = view.findViewById(R.id.message_send_step_share);
        // The share item must be attached to the view here before initContent calls setContent on
        // it.
        mCommonStepShareItem.initView(view);
        return view;
    }


    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        if(messageVo instanceof StepMessageVo){
            StepMessageVo stepVo = (StepMessageVo)messageVo;
            root.setTag(stepVo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);
            setNeedbackView(root,messageVo.isNeedBack);
            // The share details are filled only when step data is present.
            if(stepVo.mStepVo != null){
                mCommonStepShareItem.setContent(stepVo);
            }
        }

    }
}
