/*
 * Renders an outgoing vote message as a card. It binds the same way as the receive holder but uses
 * the send layout and send base holder. The content becomes the title, and imVoteVo, when present,
 * supplies the sender name and deadline.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.VoteMessageVo;
import com.belrebex.uban.R;

public class VoteSendHolder extends BaseSendViewHolder {

    private View root;
    private TextView title;
    private TextView name;
    private TextView time;

    public VoteSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View item = View.inflate(mContext, R.layout.chat_send_vote, null);
        super.initView(item);
        root = item.findViewById(R.id.message_send_vote);
        title = (TextView) item.findViewById(R.id.vote_title);
        name = (TextView) item.findViewById(R.id.vote_from);
        time = (TextView) item.findViewById(R.id.vote_date);
        return item;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        if (message instanceof VoteMessageVo) {
            VoteMessageVo voteMessageVo = (VoteMessageVo) message;
            // The tag on the root gives the click and long-press handlers the vote message that
            // was tapped.
            root.setTag(voteMessageVo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);
            root.setBackgroundResource(R.drawable.chat_bar_shape);
            setText(title, voteMessageVo.content);
            // When imVoteVo is null, only the title is set, and the name and deadline views keep
            // their previous text.
            if (voteMessageVo.imVoteVo != null) {
                setText(name, voteMessageVo.imVoteVo.getSendName());
                // The deadline line is vote_deadline formatted with getTime() exactly as returned.
                String mTime = mContext.getString(com.belrebex.hwm.R.string.vote_deadline, voteMessageVo.imVoteVo.getTime());
                setText(time, mTime);
            }
        }
    }
}
