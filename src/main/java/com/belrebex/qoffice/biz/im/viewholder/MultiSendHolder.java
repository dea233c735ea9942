/*
 * Builds and fills the chat row for a sent multi-item message. initView inflates the layout, lets
 * the base send holder bind its shared views, and gives the same view to replyItem. initContent
 * then binds each message onto those views, so initView must run first.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.uban.R;

public class MultiSendHolder extends BaseSendViewHolder {
    /**
     * Created with the holder and reused for every message it shows; it gets the inflated view
     * once in initView and each message in initContent.
     */
    private CommonMultiItem replyItem = new CommonMultiItem();

    private View root;

    public MultiSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_multi, null);
        super.initView(view);

        root = view.findViewById(R.id.chat_multi_layout);

        replyItem.initView(view);

        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        // Other message types get only the base content, and root keeps whatever tag and listeners
        // it already had.
        if (messageVo instanceof MultiMessageVo) {
            MultiMessageVo multiMessageVo = (MultiMessageVo) messageVo;
            // The message rides on the same view that gets both listeners, so it goes along with
            // each click.
            root.setTag(multiMessageVo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);

            replyItem.initContent(multiMessageVo);
        }
    }
}
