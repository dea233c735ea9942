/*
 * Reads the chat id from the intent and closes at once without one. It then subscribes to
 * conversation events and calls the protected onCreate hook, which sets the layout, wires the
 * views and loads data. The hooks are protected, so a subclass can swap layout and behaviour while
 * reusing the click handling in onClick. Switch states are set without events before their
 * listeners are attached. Each listener then writes the new state to the manager or the
 * preferences, and a failed notification change puts the switch back.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.IConversationManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Settings of a single chat: the partner with an add button that starts a group with him, top,
 * notification and encryption switches, chat background, search and clearing of the history.
 * GroupChatDetailActivity builds on it for groups.
 */
public class SingleChatDetailActivity extends SwipeBackActivity {

    /**
     * The chat id doubles as the partner's user id, as initData and addMember use it.
     */
    protected String mCid;
    protected IConversationManager mConversationManager;
    protected LinearLayout mAvatarLayout;
    protected View mAddMemberView;
    protected SwitchButton mTopView;
    protected SwitchButton mNotificationView;
    protected SwitchButton mEncView;

    public static void startActivity(Context context, String cid) {
        Intent intent = new Intent(context, SingleChatDetailActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCid = getIntent().getStringExtra("cid");
        if (mCid == null) {
            finish();
            return;
        }
        mConversationManager = ServiceManager.getInstance().getConversationManager();
        // Registration comes after the null check, so an activity finished for lack of an id never
        // subscribes.
        EventBus.getDefault().register(this);
        onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers that early finish, where onDestroy runs without a prior register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 1 for a single chat, 2 for a group.
     */
    protected int getType() {
        // Passed to the search and background screens so they know which kind of chat they serve.
        return 1;
    }

    protected void onCreate() {
        setContentView(R.layout.chat_single_detail);
        initView();
        initData();
    }

    protected void initView() {
        initBack();
        mAvatarLayout = (LinearLayout) findViewById(R.id.avatar_layout);
        mAddMemberView = findViewById(R.id.add_new_member);
        mAddMemberView.setOnClickListener(this);
        mTopView = (SwitchButton) findViewById(R.id.chat_top_switch);
        mNotificationView = (SwitchButton) findViewById(R.id.chat_notify_switch);
        mEncView = (SwitchButton) findViewById(R.id.chat_enc_switch);
        findViewById(R.id.chat_search_layout).setOnClickListener(this);
        findViewById(R.id.chat_backgroud_layout).setOnClickListener(this);
        findViewById(R.id.chat_clear_layout).setOnClickListener(this);

        IConversation conversation = mConversationManager.getConversation(mCid);
        // No conversation means not on top; states are set quietly here, and the listeners added
        // below react only to the user's changes.
        mTopView.setCheckedNoEvent(conversation != null && conversation.isTop());
        // Encryption is a local preference keyed by chat id: cid 42 reads key "message_enc242",
        // false if absent.
        mEncView.setCheckedNoEvent(SharePrefsManager.getInstance().getBoolean("message_enc2" + mCid, false));
        mTopView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTop(isChecked);
            }
        });
        mNotificationView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setNotification(isChecked);
            }
        });
        mEncView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMessageEnc(isChecked);
            }
        });
    }

    /**
     * Shows the partner and the notification state stored for this chat.
     */
    protected void initData() {
        // No stored row shows notifications as on.
        Single single = mConversationManager.getSingleConversation(mCid);
        mNotificationView.setCheckedNoEvent(single == null || !Boolean.TRUE.equals(single.getIsNotification())); // the row keeps whether it is muted
        IConversation conversation = mConversationManager.getConversation(mCid);
        String name = conversation == null ? "" : conversation.getName();
        // Cleared first so a repeated initData does not stack avatars.
        mAvatarLayout.removeAllViews();
        // A single chat shows only the partner, with no right gap.
        mAvatarLayout.addView(getAvatarView(mCid, name, 0));
    }

    /**
     * One member cell: avatar above name, with the given gap to its right.
     */
    protected View getAvatarView(String uid, String name, int rightMargin) {
        // Inflated without a parent, so layout params for the LinearLayout row are set by hand
        // below.
        View view = View.inflate(this, R.layout.avatar_item, null);
        ((AvatarImageView) view.findViewById(R.id.user_avatar)).setAvatar(name, uid);
        ((TextView) view.findViewById(R.id.user_name)).setText(name);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = rightMargin;
        view.setLayoutParams(params);
        return view;
    }

    public void onEventMainThread(EventConversationChange eventConversationChange) {
        // isQuit or isDetroy closes this screen; other changes are ignored. EventBus calls this on
        // the main thread because of the method name.
        if (eventConversationChange.isQuit || eventConversationChange.isDetroy) {
            finish();
        }
    }

    protected void setTop(boolean isTop) {
        mConversationManager.setSingleTop(mCid, mCid, isTop);
    }

    protected void setNotification(boolean isNotification) {
        // The switch shows notifications on, while the manager takes the muted flag, hence the
        // negation: turning the switch on sends false.
        mConversationManager.setSingleNotification(mCid, !isNotification, true, new DefaultCallback<Void>(this) {
            @Override
            public void onException(int errorCode, String errorMsg) {
                super.onException(errorCode, errorMsg);
                // On failure the switch goes back to its previous state without firing the
                // listener again.
                mNotificationView.setCheckedNoEvent(!isNotification);
            }

            @Override
            protected void onDataSuccess(Void value) {
            }
        });
    }

    protected void setMessageEnc(boolean isEnc) {
        // Written at once with no server call, and read back in initView.
        SharePrefsManager.getInstance().putBoolean("message_enc2" + mCid, isEnc);
    }

    /**
     * Starts a group with the partner pre-selected.
     */
    protected void addMember() {
        ArrayList<UserVo> selectedUsers = new ArrayList<>();
        UserVo user = new UserVo();
        // The chat id is parsed as the partner's user id, so it must be numeric.
        user.uid = Long.valueOf(mCid);
        IConversation conversation = mConversationManager.getConversation(mCid);
        user.name = conversation == null ? "" : conversation.getName();
        selectedUsers.add(user);
        SelectPersonActivity.startChatAddActivity(this, 8, 2, 1393, selectedUsers, mCid);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.add_new_member) {
            addMember();
        } else if (id == R.id.chat_search_layout) {
            // getType is passed so a subclass's value reaches the search and background screens.
            ChatSearchActivity.startActivity(this, mCid, getType());
        } else if (id == R.id.chat_backgroud_layout) {
            SelectBackgroudActivity.startActivity(this, mCid, getType());
        } else if (id == R.id.chat_clear_layout) {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle(getString(R.string.clear_all));
            dialog.setConfirmListener(new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    // Messages are cleared only after the user confirms in the dialog.
                    mConversationManager.clearMessages(mCid);
                }
            });
            dialog.show();
        }
    }
}
