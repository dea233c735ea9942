/*
 * Row showing how many new circle messages there are and the avatar of the last user. The
 * constructor binds the views and sets, once, a click listener that opens CircleMessageActivity
 * with the given Activity and 1002. bind then only updates the avatar and the count text.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.circle.CircleMessageActivity;
import com.belrebex.qoffice.biz.circle.model.NewMessageVO;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.uban.R;

public class NewMessageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.aiv_message)
    AvatarImageView mAivMessage;
    @BindView(R.id.txt_new_message)
    TextView mTxtNewMessage;
    @BindView(com.belrebex.hwm.R.id.ll_container)
    LinearLayout mLlContainer;

    /**
     * The Activity passed to the constructor, kept for formatting the count string in bind.
     */
    private Context mContext;

    public NewMessageHolder(View itemView, Activity context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener is set here and not in bind, so rebinding never replaces it.
        mLlContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                CircleMessageActivity.startActivity(context , 1002);
            }
        });
        mContext = context;
    }

    public void bind(NewMessageVO newMessageVO) {

        // With a null value the views keep whatever the previous bind set.
        if (newMessageVO == null) {
            return;
        }


        // The avatar is drawn from the last user's name and id.
        SimpleUser user = newMessageVO.getLastUser();
        mAivMessage.setAvatar(user.getName(), user.getUserId());

        // The count fills the argument of the circle_new_message_count string. For example, a
        // count of 3 is formatted into that string as 3.
        mTxtNewMessage.setText(mContext.getString(R.string.circle_new_message_count, newMessageVO.getNewMsgCount()));

    }
}
