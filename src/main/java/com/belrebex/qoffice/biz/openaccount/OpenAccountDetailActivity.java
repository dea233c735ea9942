/*
 * Shows one open account, picked by the openId extra, and lets the user follow it, open its chat,
 * view its message history, clear its messages or unfollow it. onCreate reads the extras, binds
 * the views, then renders any cached detail before asking the network for a fresh copy. setData
 * fills the profile rows and hands a followed flag to setstatus, which sets isCare, switches
 * between the followed and unfollowed layouts, and wires the two switches through
 * setcheckButtonStatus. Clicks on the bottom button, the history row and the more menu all come to
 * onClick. Clearing and unfollowing share the single mRemoveFriendPop dialog field.
 */
package com.belrebex.qoffice.biz.openaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.IConversationManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.openaccount.data.impl.OpenAccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OpenAccountDetailActivity extends SwipeBackActivity {

    /**
     * Intent key for the account id; startActivity writes it and getExtraData reads it.
     */
    private static final String openidextra = "OPENID";
    /**
     * Intent key for a boolean that defaults to false; this class's startActivity never puts it.
     * When it is true, a successful unfollow also opens MainActivity before finishing.
     */
    private static final String enActivity = "enActivity";
    private TextView mTitleTv;
    private View mMore;
    private AvatarImageView mIcon;
    private TextView mNameTv;
    private TextView mIntroduceTv;
    private TextView mAccountNameTv;
    private TextView mKefuPhoneTv;
    private View mSittingView;
    private SwitchButton mReciveMessageBt;
    private SwitchButton mTopAccountBt;
    private TextView mButtomButton;
    private TextView mAddrTv;
    private View mLookHistoryView;
    private View mAccountNameLayout;
    private OpenAccountVo openAccountVo;
    private OpenAccountManager openAccountManager;
    private String mOpenId;
    /**
     * Set only by setstatus. It decides whether the bottom button opens the chat or follows first,
     * and which history click event is logged.
     */
    private boolean isCare;
    /**
     * Lazily built and shared by clear and uncare. Both cancel and confirm dismiss it and set it
     * back to null, so the next menu choice builds a new dialog with its own title and actions.
     */
    private CommonDialog mRemoveFriendPop;
    private IConversationManager mConversationManager;
    private boolean isChatEnter = false;

    public static void startActivity(Context context, String openId) {
        Intent intent = new Intent(context, OpenAccountDetailActivity.class);
        intent.putExtra(openidextra, openId);
        context.startActivity(intent);
    }

    /**
     * getExtraData must run before initdata, because initdata needs openAccountManager and
     * mOpenId. mConversationManager is set last and is read only inside uncare's delete callback,
     * which fires after a user action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openaccountdetail);
        getExtraData();
        initBack();
        initview();
        initdata();
        mConversationManager = ServiceManager.getInstance().getConversationManager();
    }

    private void getExtraData() {
        openAccountManager = (OpenAccountManager) ServiceManager.getInstance().getOpenAccountManager();
        mOpenId = getIntent().getStringExtra(openidextra);
        isChatEnter = getIntent().getBooleanExtra(enActivity, false);

    }


    /**
     * The more button, history row and bottom button pass this activity as their listener, so
     * their clicks land in onClick below.
     */
    private void initview() {
        mMore = findViewById(com.belrebex.mail.R.id.more);
        mMore.setOnClickListener(this);
        mIcon = (AvatarImageView) findViewById(R.id.as_icon);
        mNameTv = (TextView) findViewById(R.id.as_name);
        mIntroduceTv = (TextView) findViewById(R.id.as_introduce);
        mAccountNameLayout = findViewById(R.id.as_compangname_layout);
        mAccountNameTv = (TextView) findViewById(R.id.as_compangname);
        mKefuPhoneTv = (TextView) findViewById(R.id.as_kefuPhone);
        mSittingView = findViewById(R.id.as_setting);
        mReciveMessageBt = (SwitchButton) findViewById(R.id.as_recivemessage);
        mTopAccountBt = (SwitchButton) findViewById(R.id.as_topaccount);
        mLookHistoryView = findViewById(R.id.is_historyitem);
        mLookHistoryView.setOnClickListener(this);
        mButtomButton = (TextView) findViewById(R.id.ib_submit);
        mButtomButton.setOnClickListener(this);
        mTitleTv = (TextView) findViewById(com.belrebex.hwm.R.id.title);
        mAddrTv = (TextView) findViewById(R.id.as_addr);
    }

    /**
     * openAccountVo is null on the first call, so the cached detail is read first and shown at
     * once, before the network answers.
     */
    private void initdata() {
        if ((openAccountVo == null)) {
            openAccountVo = openAccountManager.getDetail(mOpenId);
        }

        // A cached copy is treated as a followed account, and its openId replaces the one from the
        // intent.
        if (openAccountVo != null) {
            mOpenId = openAccountVo.openId;
            setData(true);
        }

        openAccountManager.getDetailFromNet(mOpenId, new DefaultCallback<OpenAccountVo>(this) {
            @Override
            public void onDataSuccess(OpenAccountVo openAccountVo) {
                // Nothing is redrawn when the cached copy exists and equalSelf reports it matches
                // the fresh one.
                if (OpenAccountDetailActivity.this.openAccountVo == null || !OpenAccountDetailActivity.this.openAccountVo.equalSelf(openAccountVo)) {

                    // With no cached copy the account is shown as not followed. With a differing
                    // cached copy it stays in the followed layout and only the data is refreshed.
                    if (OpenAccountDetailActivity.this.openAccountVo == null) {
                        OpenAccountDetailActivity.this.openAccountVo = openAccountVo;
                        setData(false);
                    } else {
                        OpenAccountDetailActivity.this.openAccountVo = openAccountVo;
                        setData(true);
                    }
                }

            }
        });

    }

    /**
     * iscare1 only passes through to setstatus. Each optional row is hidden when its value is
     * empty, so stale text from an earlier render never stays visible.
     */
    private void setData(boolean iscare1) {
        if (openAccountVo != null) {
            if (StringUtils.isNull(openAccountVo.serviceTelephone)) {
                findViewById(R.id.as_kefu).setVisibility(View.GONE);
            } else {
                findViewById(R.id.as_kefu).setVisibility(View.VISIBLE);
                mKefuPhoneTv.setText(openAccountVo.serviceTelephone);
            }


            if (StringUtils.isNull(openAccountVo.address)) {
                findViewById(R.id.addr_layout).setVisibility(View.GONE);
            } else {
                findViewById(R.id.addr_layout).setVisibility(View.VISIBLE);
                mAddrTv.setText(openAccountVo.address);
            }
            mTitleTv.setText(openAccountVo.name);
            mNameTv.setText(openAccountVo.name);
            if (!StringUtils.isNull(openAccountVo.introduce)) {
                mIntroduceTv.setText(openAccountVo.introduce);
                mIntroduceTv.setVisibility(View.VISIBLE);
            } else {
                mIntroduceTv.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(openAccountVo.owner)) {
                mAccountNameLayout.setVisibility(View.VISIBLE);
                mAccountNameTv.setText(openAccountVo.owner);
            } else {
                mAccountNameLayout.setVisibility(View.GONE);
            }

            mIcon.setAvatarUrl("", openAccountVo.logoUrl);


        }

        // Runs even when openAccountVo is null, so the layout always ends in a defined followed or
        // unfollowed state.
        setstatus(iscare1);
    }

    /**
     * Does nothing unless the settings block is visible; setstatus(true) makes it visible before
     * calling here.
     */
    private void setcheckButtonStatus() {
        if (mSittingView.getVisibility() == View.VISIBLE) {
            // Listeners are detached while the stored state is set, so only user changes send
            // setMute/setTop and log a click event.
            mReciveMessageBt.setOnCheckedChangeListener(null);
            mTopAccountBt.setOnCheckedChangeListener(null);
            if (openAccountVo != null) {
                // The receive switch is the inverse of isMute: checked means messages arrive.
                mReciveMessageBt.setChecked(!openAccountVo.isMute);
                IConversationManager manager = ServiceManager.getInstance().getConversationManager();
                IConversation conversation = manager.getConversation(openAccountVo.openId);
                // With no local conversation the top switch keeps whatever state it already had.
                if (conversation != null) {
                    mTopAccountBt.setChecked(conversation.isTop());
                }
            }

            mReciveMessageBt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (openAccountVo != null) {
                        // Inverted again, so switching receive off calls setMute(..., true).
                        openAccountManager.setMute(openAccountVo, !isChecked);
                    }
                    DataClick.onEvent(EventConstant.serviceaccount_followdetail_receivemessage_click);
                }
            });


            mTopAccountBt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (openAccountVo != null) {
                        openAccountManager.setTop(openAccountVo, isChecked);
                    }
                    DataClick.onEvent(EventConstant.serviceaccount_followdetail_topaccount_click);
                }
            });


        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ib_submit:
                // When followed, the chat opens and the page finishes only if details are loaded.
                // The click event is logged either way.
                if (isCare) {
                    if (openAccountVo != null) {
                        ChatDetailActivity.startActivity(this, openAccountVo.openId, openAccountVo.name, 3);
                        finish();
                    }
                    DataClick.onEvent(EventConstant.serviceaccount_followdetail_go_click);
                } else {
                    // When not followed, the account is added first. Only on success does the
                    // layout switch to followed, the chat open and this page finish.
                    openAccountManager.addOpenAccount(openAccountVo, new DefaultCallback<Void>(this) {
                        @Override
                        public void onDataSuccess(Void aVoid) {
                            setstatus(true);
                            ChatDetailActivity.startActivity(OpenAccountDetailActivity.this, openAccountVo.openId, openAccountVo.name, 3);
                            finish();
                        }
                    });
                    // Logged at once, before the add request returns.
                    DataClick.onEvent(EventConstant.serviceaccount_unfollowdetail_follow_click);

                }


                break;
            case R.id.is_historyitem:
                // The history page gets the openId as a query parameter, taken from the loaded
                // account or, if none is loaded, from the intent's openId.
                CommonWebViewActivity.startActivity(this, openAccountVo != null ? CommonUtils.addHttpParameter("https://h5.app.example/sop/assets/pages/openaccount/his_msg.html", "openId", openAccountVo.openId) : CommonUtils.addHttpParameter("https://h5.app.example/sop/assets/pages/openaccount/his_msg.html", "openId", mOpenId), true, false);
                if (isCare) {
                    DataClick.onEvent(EventConstant.serviceaccount_followdetail_viewhistory_click);
                } else {
                    DataClick.onEvent(EventConstant.serviceaccount_unfollowdetail_viewhistory_click);
                }

                break;
            case com.belrebex.mail.R.id.more:
                DataClick.onEvent(EventConstant.serviceaccount_followdetail_more_click);
                final List<TopRightPopupView.MenuIcon> list = new ArrayList<>();
                list.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.hwm.R.string.clear_content)));
                // Bit 4 of function allows unfollowing. For example, function 6 (binary 110) gives
                // 6 & 4 = 4 and adds the item, while function 3 gives 0 and leaves only the clear
                // option.
                if ((openAccountVo.function & 4) == 4) {
                    list.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.hwm.R.string.cancel_care)));
                }
                final TopRightPopupView popupWindow = new TopRightPopupView(this, list);
                popupWindow.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The clicked view's tag is read as an index into list. The chosen entry
                        // is then matched by its label text against the same string resources used
                        // to build it.
                        int index = (int) v.getTag();
                        String menu = list.get(index).text;
                        if (menu.equals(getString(com.belrebex.hwm.R.string.clear_content))) {
                            clear();
                        } else if (menu.equals(getString(com.belrebex.hwm.R.string.cancel_care))) {
                            uncare();
                        }
                        popupWindow.hidePopWindow();
                    }
                });
                popupWindow.showPopWindow(v, this);


                break;

        }
    }


    /**
     * On confirm, only this account's local conversation messages are cleared; the follow state is
     * unchanged. The event is logged even when no account is loaded.
     */
    private void clear() {
        if (openAccountVo != null) {
            if (mRemoveFriendPop == null) {
                mRemoveFriendPop = new CommonDialog(this);
                mRemoveFriendPop.setTitle(getString(com.belrebex.hwm.R.string.openaccount_cleartext));
                mRemoveFriendPop.setCancelListener(new CommonDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        mRemoveFriendPop.dismiss();
                        mRemoveFriendPop = null;

                    }

                });

                mRemoveFriendPop.setConfirmListener(new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        IConversationManager manager = ServiceManager.getInstance().getConversationManager();
                        manager.clearMessages(openAccountVo.openId);
                        mRemoveFriendPop.dismiss();
                        mRemoveFriendPop = null;
                    }
                });
            }

            mRemoveFriendPop.show();
        }
        DataClick.onEvent(EventConstant.serviceaccount_followdetail_more_empty_click);
    }


    /**
     * On confirm, the account is muted and its messages cleared before the server delete is sent.
     * The dialog is dismissed right away while a progress dialog covers the pending request.
     */
    private void uncare() {
        if (openAccountVo != null) {
            if (mRemoveFriendPop == null) {
                mRemoveFriendPop = new CommonDialog(this);
                mRemoveFriendPop.setTitle(getString(com.belrebex.hwm.R.string.openaccount_cancel, openAccountVo.name));
                mRemoveFriendPop.setConfirmText(getString(com.belrebex.hwm.R.string.openaccount_canceldialog_text));
                mRemoveFriendPop.setCancelListener(new CommonDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        mRemoveFriendPop.dismiss();
                        mRemoveFriendPop = null;

                    }

                });

                mRemoveFriendPop.setConfirmListener(new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showProgressDialog(getString(com.belrebex.hwm.R.string.handling));
                        openAccountManager.setMute(openAccountVo, true);
                        IConversationManager manager = ServiceManager.getInstance().getConversationManager();
                        manager.clearMessages(openAccountVo.openId);

                        // Runs only after the server delete succeeds; the steps below tear down
                        // local state, then leave the page.
                        openAccountManager.deleteOpenAccount(openAccountVo.openId, new DefaultCallback<Void>(OpenAccountDetailActivity.this) {
                            @Override
                            public void onDataSuccess(Void aVoid) {
                                hideProgressDialog();
                                // A failure here is only printed, so the event, the status change
                                // and finish still run.
                                try {
                                    mConversationManager.deleteConversation(openAccountVo.openId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // isQuit marks the change as leaving the conversation for EventBus
                                // subscribers.
                                EventConversationChange eventConversationChange = new EventConversationChange(openAccountVo.openId);
                                eventConversationChange.isQuit = true;
                                EventBus.getDefault().post(eventConversationChange);
                                setstatus(false);
                                // Clears the database session's cached entities so later reads go
                                // back to the stored data.
                                DatabaseManager.getInstance().getDaoSession().clear();
                                if (isChatEnter) {
                                    startMain();
                                }
                                finish();

                            }

                            // Only the progress dialog is hidden; the earlier setMute and
                            // clearMessages calls stay in effect and the page stays open.
                            @Override
                            public void onException(int errCode, String error) {
                                super.onException(errCode, error);
                                hideProgressDialog();
                            }
                        });
                        mRemoveFriendPop.dismiss();
                        mRemoveFriendPop = null;
                    }
                });
            }
            mRemoveFriendPop.show();
        } else {
            // With no loaded account there is nothing to delete, so only the layout switches to
            // unfollowed.
            setstatus(false);
        }
        DataClick.onEvent(EventConstant.serviceaccount_followdetail_more_unfollow_click);

    }



    /**
     * Bit 0x80 (128) of function hides the more menu even for a followed account. For example,
     * function 130 (128 + 2) gives 130 & 128 = 128, so the menu is hidden.
     */
    private void setstatus(boolean iscare) {
        isCare = iscare;
        if (iscare) {
            if (openAccountVo != null && ((openAccountVo.function & 0x80) == 128)) {
                mMore.setVisibility(View.GONE);
            } else {
                mMore.setVisibility(View.VISIBLE);
            }

            // Accounts of type 2 lose the receive-message row and its divider. Nothing in this
            // class shows them again.
            if (openAccountVo != null && openAccountVo.type == 2) {
                findViewById(R.id.receive_message).setVisibility(View.GONE);
                findViewById(R.id.receive_message_divide).setVisibility(View.GONE);

            }
            mSittingView.setVisibility(View.VISIBLE);
            mButtomButton.setText(getString(com.belrebex.hwm.R.string.account_in));
            setcheckButtonStatus();
        } else {
            // An unfollowed account gets no menu or settings, and the bottom button turns into the
            // follow action.
            mMore.setVisibility(View.GONE);
            mSittingView.setVisibility(View.GONE);
            mButtomButton.setText(getString(com.belrebex.hwm.R.string.account_care));
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and closes the activities
     * above it. launch_type 5 is passed through as given.
     */
    private void startMain() {
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("launch_type", 5);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }


}
