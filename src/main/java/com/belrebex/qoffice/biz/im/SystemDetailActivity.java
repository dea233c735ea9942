/*
 * Settings screen for one system message box, named by the cid in the intent. onCreate finishes at
 * once when the conversation manager holds no such conversation; otherwise it shows the name and
 * avatar and binds two switches to the manager. The top switch applies locally at once and reaches
 * the server in the background. The notification switch reaches the server first and springs back
 * on error. Clearing messages asks for confirmation in a dialog, then clears locally and on the
 * server up to the latest message.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.IConversationManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

/**
 * Settings of a system message box: its name, top and notification switches, clearing.
 */
public class SystemDetailActivity extends SwipeBackActivity {

    private String mCid;
    private IConversationManager mConversationManager;

    public static void startActivity(Context context, String cid) {
        Intent intent = new Intent(context, SystemDetailActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCid = getIntent().getStringExtra("cid");
        mConversationManager = ServiceManager.getInstance().getConversationManager();
        IConversation conversation = mConversationManager.getConversation(mCid);
        if (conversation == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_system_detail);
        initBack();
        ((AvatarImageView) findViewById(R.id.img_avatar)).setAvatar(conversation.getName(), mCid);
        ((TextView) findViewById(R.id.tv_name)).setText(conversation.getName());
        SwitchButton topView = (SwitchButton) findViewById(R.id.chat_top_switch);
        // Final because the failure callback below resets it.
        final SwitchButton notifyView = (SwitchButton) findViewById(R.id.chat_notify_switch);
        // Stored state is shown with setCheckedNoEvent, so displaying it triggers no server call.
        topView.setCheckedNoEvent(conversation.isTop());
        notifyView.setCheckedNoEvent(!conversation.isNotification()); // the conversation keeps whether it is muted
        topView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The cid is also passed as tid. setSingleTop uses that only as the name of a
                // conversation it has to create, and this one already exists because onCreate
                // checked it.
                mConversationManager.setSingleTop(mCid, mCid, isChecked);
            }
        });
        notifyView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // A checked switch means notifications on, so the manager gets the opposite as its
                // muted flag: turning the switch on sends false. With setSelf true the server is
                // asked first, and local state changes only on success.
                mConversationManager.setSingleNotification(mCid, !isChecked, true, new DefaultCallback<Void>(SystemDetailActivity.this) {
                    @Override
                    public void onException(int errorCode, String errorMsg) {
                        super.onException(errorCode, errorMsg);
                        // On failure the switch returns to its earlier state without firing this
                        // listener again; firing it would send a second request.
                        notifyView.setCheckedNoEvent(!isChecked);
                    }

                    @Override
                    protected void onDataSuccess(Void value) {
                    }
                });
            }
        });
        findViewById(R.id.chat_clear_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.chat_clear_layout) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle(getString(R.string.clear_all));
            dialog.setConfirmListener(new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    // clearMessages does nothing when the cid is no longer held.
                    mConversationManager.clearMessages(mCid);
                }
            });
            dialog.show();
        }
    }
}
