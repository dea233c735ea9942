/*
 * Shows a received step-share card. The receive base binds the common parts, and a
 * CommonStepShareItem, attached to the same inflated view in initView, fills in the share details.
 * The card root carries the message in its tag for this holder's click handler and the shared
 * long-click listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.uban.R;

public class StepReceiveHolder extends BaseReceiveViewHolder{

    private View root;

    private CommonStepShareItem mCommonStepShareItem = new CommonStepShareItem();

    public StepReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_receive_step_share, null);
        super.initView(view);
        root = view.findViewById(R.id.message_receive_step_share);
        // The share item has to be attached to the view here before initContent calls setContent
        // on it.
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
            // The share details are filled only when the message carries step data.
            if(stepVo.mStepVo != null){
                mCommonStepShareItem.setContent(stepVo);
            }
        }

    }
}
