/*
 * Provides the meeting chat input box and send button, shown above the soft keyboard and locked or
 * unlocked by the conference chat ban and the user's role. During init it inflates the layout and
 * attaches an OnSoftBoardGLListener to the current activity. When the keyboard opens, the input
 * row appears with a bottom margin equal to the keyboard height. When the keyboard closes, the row
 * collapses and any unsent text goes to the listener. Sends are rate-limited and passed to the
 * private chat API, and the box is then cleared on the main thread. Conference callbacks,
 * registered only while the view is attached, lock the box and save a draft, or unlock it and
 * restore the draft.
 */
package com.huawei.hwmchat.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmchat.ImChatManager;
import com.huawei.hwmchat.util.SoftInputUtil;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.imsdk.ChatMessageDataModel;
import com.huawei.imsdk.HwMResultCallback;
import com.huawei.imsdk.concurrent.ThreadManager;
import com.huawei.imsdk.msg.chat.GroupChatAck;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ChatInputAndSendView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = ChatInputAndSendView.class.getSimpleName();

    /**
     * Minimum gap in milliseconds between two accepted sends; processMessageToSend drops any send
     * that comes sooner.
     */
    private static final int SEND_MESSAGE_INTERVAL = 250;

    private ChatInputAndSendViewListener mChatInputAndSendViewListener;

    /**
     * IM group that messages go to; it is re-read from the meeting info on each send, and the
     * previous value is kept when the meeting info is null.
     */
    private long mGroupId;

    private SpanPasteEditText mInputEt;

    private TextView mSendTxtBtn;

    private View mSpaceView;

    private LinearLayout mInputAndSendViewContainer;

    private Activity activity;

    private OnSoftBoardGLListener onSoftBoardGLListener;

    /**
     * Set when the layout listener is removed on detach, so onAttachedToWindow re-adds it only
     * after a real detach; the first attach relies on the registration made in init.
     */
    private boolean isGLListenerDetached = false;

    /**
     * Text held while the chat ban locks the box; it is put back and cleared when the box is
     * unlocked.
     */
    private String mDraft = "";

    /**
     * Registered only between attach and detach; each event recomputes whether the box may be used
     * from the role and the ban state.
     */
    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            handleSelfRoleChanged(confRole);
        }

        @Override
        public void onConfIsForbiddenChatChanged(boolean isForbidden) {
            handleMessageMuteStatusChanged(isForbidden);
        }
    };

    /**
     * Default length cap, used until the configured limit arrives and kept if that limit is zero.
     */
    private int maxWordCount = 3000;

    private long mLastSendMessageTime = 0;

    /**
     * Mirrors the last keyboard event reported by the layout listener; a configuration change
     * resets it to false.
     */
    private boolean isSoftBoardShow = false;

    /**
     * When false, keyboard events only update isSoftBoardShow and leave the row's visibility,
     * margin and text untouched.
     */
    private boolean enableSoftBoardState = true;

    /**
     * When false, a send still clears the text but leaves the keyboard open.
     */
    private boolean hideSoftBoardOnSend = true;

    public ChatInputAndSendView(Context context) {
        super(context);
        init(context);
    }

    public ChatInputAndSendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatInputAndSendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super((context), attrs, defStyleAttr);
        init(context);
    }

    /**
     * The keyboard listener is created only if an activity is current; with no activity the row
     * never reacts to the keyboard.
     */
    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_chat_input_layout, this, false));
        mInputAndSendViewContainer = findViewById(R.id.chat_input_container);
        mInputAndSendViewContainer.setOnClickListener(this);
        activity = HCActivityManager.getInstance().getCurActivity();
        if (activity != null) {
            onSoftBoardGLListener = new OnSoftBoardGLListener(activity, new OnSoftBoardGLListener.OnSoftBoardListener() {
                @Override
                public void onSoftBoardHidden() {
                    isSoftBoardShow = false;
                    if (enableSoftBoardState) {
                        mInputAndSendViewContainer.setVisibility(View.GONE);
                        String msgTxt = mInputEt.getText().toString();
                        if (mChatInputAndSendViewListener != null && !TextUtils.isEmpty(msgTxt)) {
                            mChatInputAndSendViewListener.onInputSendViewHide(msgTxt);
                        }
                        mInputEt.setText("");
                    }
                }

                @Override
                public void onSoftBoardShown(int height) {
                    isSoftBoardShow = true;
                    if (enableSoftBoardState) {
                        // The height reported by the listener becomes the bottom margin, which
                        // lifts the row just above the keyboard.
                        LayoutParams layoutParams = (LinearLayout.LayoutParams) mInputAndSendViewContainer.getLayoutParams();
                        layoutParams.bottomMargin = height;
                        mInputAndSendViewContainer.setLayoutParams(layoutParams);
                        mInputAndSendViewContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        if (onSoftBoardGLListener != null) {
            mInputAndSendViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(onSoftBoardGLListener);
        }
        initBottomLayout();
    }

    private void initBottomLayout() {
        mSpaceView = findViewById(R.id.chat_bottom_space);
        mSpaceView.setVisibility(View.GONE);
        mSendTxtBtn = (TextView) findViewById(R.id.hwmconf_confmsg_message_send);
        mSendTxtBtn.setOnClickListener(this);
        mInputEt = (SpanPasteEditText) findViewById(R.id.et_txt_input);
        mInputEt.setOnClickListener(this);
        // The configured limit arrives asynchronously and is applied on the main thread. It sets
        // both the paste cap in SpanPasteEditText and a LengthFilter for typed input. A value of 0
        // keeps the current cap: 0 leaves 3000 in place, while 500 caps input at 500.
        UsgConfigImpl.getInstance(Utils.getApp()).getImTextLimit()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer value) throws Exception {
                        if (mInputEt != null) {
                            HCLog.i(TAG, " maxWordCount is " + value);
                            maxWordCount = (value == 0) ? maxWordCount : value;
                            mInputEt.setMaxMessageLength(maxWordCount);
                            mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxWordCount)});
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        HCLog.e(TAG, " ChatPresenter on error ");
                    }
                });
        mInputEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Whitespace-only text counts as empty, so "   " keeps the send button disabled while
            // "a " enables it.
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                int length;
                if (TextUtils.isEmpty(text.trim())) {
                    length = 0;
                } else {
                    length = text.length();
                }
                switchSendMsgBtn(length <= 0);
            }
        });
        mInputEt.setCustomSelectionActionModeCallback(new ForbidShareActionMode());
        // 会议中禁止聊天--非主持人、联席主持人点聊天输入框位置，提示仅主持人可发言
        boolean confIsForbiddenChat = NativeSDK.getConfStateApi().getConfIsForbiddenChat();
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        // Hosts and co-hosts may always type; anyone else is locked out only while the conference
        // bans chat.
        boolean allowToSend = role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST;
        if (!allowToSend && confIsForbiddenChat) {
            setEditTextStatus(false);
        } else {
            setEditTextStatus(true);
        }
    }


    /**
     * The isGLListenerDetached check keeps the first attach after init from registering the layout
     * listener a second time.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 注册会议状态监听
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        if (onSoftBoardGLListener != null && isGLListenerDetached) {
            getViewTreeObserver().addOnGlobalLayoutListener(onSoftBoardGLListener);
            isGLListenerDetached = false;
        }
    }

    /**
     * Both registrations are dropped so a detached view stops reacting to conference and layout
     * events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 取消监听
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        if (onSoftBoardGLListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(onSoftBoardGLListener);
            isGLListenerDetached = true;
        }
    }

    /**
     * Any configuration change closes the keyboard, collapses the row and resets the keyboard
     * flag, whatever enableSoftBoardState says.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        if (mInputAndSendViewContainer != null) {
            isSoftBoardShow = false;
            SoftInputUtil.hideSoftInput(mInputEt);
            mInputAndSendViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hosts and co-hosts ignore ban changes. For anyone else a ban locks the box, and lifting the
     * ban restores the saved draft.
     */
    private void handleMessageMuteStatusChanged(boolean isForbidden) {
        HCLog.i(TAG, " handleMessageMuteStatusChanged isMute: " + isForbidden);
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        boolean allowToSend = role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST;
        if (!allowToSend) {
            setEditTextStatus(!isForbidden);
        }
    }

    /**
     * Role changes matter only while chat is banned: becoming host or co-host unlocks the box, and
     * any other role locks it. With no ban the box stays as it is.
     */
    private void handleSelfRoleChanged(ConfRole confRole) {
        HCLog.i(TAG, " handleSelfRoleChanged confRole: " + confRole);
        boolean confIsForbiddenChat = NativeSDK.getConfStateApi().getConfIsForbiddenChat();
        if (confIsForbiddenChat) {
            boolean allowToSend = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
            setEditTextStatus(allowToSend);
        }
    }

    private void switchSendMsgBtn(boolean isEmpty) {
        if (mSendTxtBtn != null) {
            mSendTxtBtn.setEnabled(!isEmpty);
        }
    }

    /**
     * Unlocking puts the draft back, moves the cursor to its end, focuses the box and clears the
     * draft. The send button is not set here; the text watcher enables it when the draft text is
     * set. Locking saves the text only if the box was still enabled, so a second lock does not
     * overwrite the draft with the empty text.
     */
    private void setEditTextStatus(boolean isAllowText) {
        if (mInputEt != null && mSendTxtBtn != null) {
            if (isAllowText) {
                mInputEt.setText(mDraft);
                mInputEt.requestFocus();
                mInputEt.setSelection(mDraft != null ? mDraft.length() : 0);
                mInputEt.setHint(Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat_input_msg));
                mInputEt.setEnabled(true);
                mDraft = "";
            } else {
                if (mInputEt.isEnabled()) {
                    mDraft = mInputEt.getText().toString();
                }
                mInputEt.setText("");
                mInputEt.setHint(Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat_only_chairman_can_send_msg));
                mInputEt.setEnabled(false);
                mSendTxtBtn.setEnabled(false);
            }
        } else {
            HCLog.e(TAG, " setEditTextStatus mInputEt or mSendTxtBtn is null ");
        }
    }

    /**
     * Only the send button acts here; clicks on the container or the input box are accepted but do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            HCLog.e(TAG, "view is null");
            return;
        }

        if (view.getId() == R.id.hwmconf_confmsg_message_send) {
            onSendBtnClick();
        }
    }

    /**
     * 点击发送按钮
     */
    private void onSendBtnClick() {
        HCLog.i(TAG, "userClick send btn");
        if (mInputEt == null) {
            HCLog.e(TAG, " onSendBtnClick inputEt is null ");
            return;
        }
        Editable editable = mInputEt.getText();
        String msgTxt = editable.toString();
        processMessageToSend(msgTxt);
    }

    /**
     * 发消息
     */
    public void processMessageToSend(String msgTxt) {
        // Empty text is dropped here, but whitespace-only text passes; the button blocks that case
        // only through the text watcher.
        if (TextUtils.isEmpty(msgTxt)) {
            return;
        }
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            mGroupId = StringUtil.string2Long(meetingInfo.getImGroupId(), 0);
        }
        // A send is rejected when it comes less than 250 ms after the last accepted one. For
        // example, with the last send at 10000, a send at 10100 gives 100 and is dropped, while
        // one at 10300 passes. If the clock reads at or before the last send time, the check is
        // skipped. Rejected sends leave the timestamp unchanged.
        long currentTime = System.currentTimeMillis();
        if (currentTime > mLastSendMessageTime && currentTime - mLastSendMessageTime < SEND_MESSAGE_INTERVAL) {
            HCLog.w(TAG, " processMessageToSend send msg too frequently ");
            return;
        }
        mLastSendMessageTime = currentTime;
        // The send result reaches ImChatManager later, keyed by message sequence; the model
        // returned here is handed on at once, before any result arrives.
        ChatMessageDataModel chatMessageDataModel = PrivateNativeSDK.getPrivateConfChatApi().sendIMMsg(mGroupId, msgTxt,
                new HwMResultCallback<GroupChatAck>() {
                    @Override
                    public void onSuccess(String msgSeq, GroupChatAck response) {
                        ImChatManager.getInstance().onSendMsgSuccess(msgSeq, response);
                    }

                    @Override
                    public void onFailure(String msgSeq, int errorCode, String description) {
                        ImChatManager.getInstance().onSendMsgFailed(msgSeq, errorCode, description);
                    }
                });
        handleSendMsg(chatMessageDataModel);
    }

    /**
     * Notifies ImChatManager on the message thread and clears the input on the main thread; the
     * two runnables run on different threads with no ordering between them.
     */
    private void handleSendMsg(ChatMessageDataModel chatMessageDataModel) {
        ThreadManager.getInstance().addMessageThread(new Runnable() {
            @Override
            public void run() {
                ImChatManager.getInstance().onSendTextMessage(chatMessageDataModel);
            }
        });

        ConfMsgHandler.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mInputEt != null) {
                    mInputEt.setText("");
                    if (hideSoftBoardOnSend) {
                        SoftInputUtil.hideSoftInput(mInputEt);
                    }
                }
                if (mChatInputAndSendViewListener != null) {
                    // An empty string is passed here, unlike the keyboard-hidden path, which
                    // passes the pending text.
                    mChatInputAndSendViewListener.onInputSendViewHide("");
                }
            }
        });
    }

    /**
     * Focuses the box and requests the keyboard; the row itself becomes visible only when the
     * layout listener sees the keyboard open and enableSoftBoardState is true.
     */
    public void showInputAndSendView() {
        if (mInputEt != null) {
            mInputEt.requestFocus();
            mInputEt.setCursorVisible(true);
            SoftInputUtil.showSoftInput(getContext());
        }
    }

    /**
     * The text is set after the keyboard request, and the cursor is moved to its end; a null text
     * still reaches setText but skips the cursor move.
     */
    public void showAndSetText(String text) {
        showInputAndSendView();
        if (mInputEt != null) {
            mInputEt.setText(text);
            if (text != null) {
                mInputEt.setSelection(text.length());
            }
        }
    }

    public boolean isSoftBoardShow() {
        return isSoftBoardShow;
    }

    public void setEnableSoftBoardState(boolean enableSoftBoardState) {
        this.enableSoftBoardState = enableSoftBoardState;
    }

    public void setHideSoftBoardOnSend(boolean hideSoftBoardOnSend) {
        this.hideSoftBoardOnSend = hideSoftBoardOnSend;
    }

    public void setChatInputAndSendViewListener(ChatInputAndSendViewListener chatInputAndSendViewListener) {
        mChatInputAndSendViewListener = chatInputAndSendViewListener;
    }

    /**
     * Receives the text left in the box when the row hides on keyboard close, or an empty string
     * after a send.
     */
    public interface ChatInputAndSendViewListener {
        void onInputSendViewHide(String editTxtContent);
    }
}
