/*
 * Shows a reminder for one message over the lock screen and turns the display on. startActivity
 * carries the message in the intent with the new-task flag, so it can be launched from a context
 * that is not an Activity. onCreate closes at once when no message came; otherwise it fills in the
 * avatar, the sender name and the text. Tapping the look button opens that chat, and tapping close
 * only dismisses the reminder.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

/**
 * Full-screen reminder for a message of a chat set to strong remind; it shows over the lock screen
 * and opens the chat or closes.
 */
public class StrongRemindActivity extends SwipeBackActivity {

    private MessageVo mMessageVo;

    public static void startActivity(Context context, MessageVo messageVo) {
        Intent intent = new Intent(context, StrongRemindActivity.class);
        intent.putExtra("message", messageVo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags are added first in onCreate, before the message check and the layout, so the
        // window is placed above the keyguard and wakes the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        mMessageVo = getIntent().getParcelableExtra("message");
        if (mMessageVo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_strong_remind);
        ((AvatarImageView) findViewById(R.id.img_avatar)).setAvatar(mMessageVo.name, mMessageVo.sendId);
        ((TextView) findViewById(R.id.tv_name)).setText(mMessageVo.name);
        ((TextView) findViewById(R.id.content)).setText(mMessageVo.content);
        findViewById(R.id.tv_look).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_look) {
            IConversation conversation = ServiceManager.getInstance().getConversationManager().getConversation(mMessageVo.cid);
            // When the conversation manager no longer holds this chat, type 1 is used, the same
            // type setSingleTopImpl and refreshMail pass for single chats. A conversation that is
            // held keeps its own type.
            int type = conversation == null ? 1 : conversation.getConversationType();
            ChatDetailActivity.startActivity(this, mMessageVo.cid, mMessageVo.name, type);
            // The reminder closes after starting the chat, so going back from the chat does not
            // return to it.
            finish();
        } else if (v.getId() == R.id.close) {
            finish();
        }
    }
}
