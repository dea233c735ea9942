/*
 * Confirms or cancels a login approved from this phone after scanning a code. Launch extras carry
 * a token, a confirm token and a type; on confirm, type 2 (TYPE_WEB) calls confirmWebLogin(true)
 * as an Rx stream, while any other type calls confirmNetLogin with both tokens and on success also
 * posts EventQrcodeSuccess(true). Both success paths call loginSucccess, which ensures the fixed
 * conversation "19999" exists, names it the web file assistant, stamps it with the current time
 * and refreshes it in the database and the in-memory manager. Cancel sends confirmWebLogin(false)
 * and closes at once.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventQrcodeSuccess;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.data.impl.ConversationManager;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

/**
 * 确认扫描登录界面
 */

public class QrcodeLoginActivity extends SwipeBackActivity {

    public static final int TYPE_UBAN = 1;
    public static final int TYPE_WEB = 2;

    private static final String EXTRA_TOKEN = "token";
    private static final String EXTRA_CONFIRM_TOKEN = "confirmToken";

    /**
     * 0 when the extra is absent, which sends confirm down the net-login path.
     */
    private int mType;

    private String mToken;
    private String mConfirmToken;

    /**
     * Sets no type, so confirm on this screen uses the net-login path with these tokens.
     */
    public static void startActivity(Activity activity, String token, String confirmToken) {
        Intent intent = new Intent(activity, QrcodeLoginActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_CONFIRM_TOKEN, confirmToken);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, String token, String confirmToken, int type) {
        Intent intent = new Intent(activity, QrcodeLoginActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_CONFIRM_TOKEN, confirmToken);
        intent.putExtra("type", type);

        activity.startActivity(intent);
    }

    /**
     * Passes no tokens, only a type; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the
     * screen.
     */
    public static void startActivityOutSide(Context context, int type) {
        Intent intent = new Intent(context, QrcodeLoginActivity.class);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_login);
        ButterKnife.bind(this);
        initBack();
        mToken = getIntent().getStringExtra(EXTRA_TOKEN);
        mConfirmToken = getIntent().getStringExtra(EXTRA_CONFIRM_TOKEN);
        mType = getIntent().getIntExtra("type", 0);
    }

    @OnClick(R.id.btnConfirm)
    void confrimLogin() {
        showProgressDialog(getString(R.string.loading));
        // The web path hides the progress dialog on error; it relies on finish() on success.
        if (mType == TYPE_WEB) {
            loginWeb(true);
        } else {
            // Net path: success updates the conversation, notifies listeners, hides the dialog and
            // closes; errors keep the screen open after the default error handling.
            ServiceManager.getInstance().getLoginManager().confirmNetLogin(mToken, mConfirmToken, new DefaultCallback<Void>(this) {
                @Override
                public void onDataSuccess(Void data) {
                    loginSucccess();
                    EventBus.getDefault().post(new EventQrcodeSuccess(true));
                    hideProgressDialog();
                    finish();
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    super.onException(errorCode, errorMsg);
                    hideProgressDialog();
                }
            });
        }
    }


    private void loginWeb(boolean isLogin) {
        // The subscription is added to the activity's composite so it is tracked with the
        // activity's other subscriptions.
        mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().confirmWebLogin(isLogin)
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        // The emitted Boolean is not inspected; any value reaching onNext counts
                        // as success.
                        loginSucccess();
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the progress dialog is hidden and a toast is shown; the activity stays open.
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(e, (errorCode, errorMsg) -> {
                            ToastUtil.show(QrcodeLoginActivity.this, errorMsg);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Builds or reuses the conversation with the fixed id "19999", so repeated logins update one
     * entry instead of adding duplicates.
     */
    final void loginSucccess() {
        ConversationImpl conversation = null;
        IConversation iConversation = ServiceManager.getInstance().getConversationManager().getConversation("19999");
        if (iConversation == null) {
            // A new entry is created with type 1 only when the manager has none under this id.
            conversation = new ConversationImpl("19999", 1);
        } else {
            conversation = (ConversationImpl) iConversation;
        }
        conversation.setName(ApplicationContext.getInstance().getString(R.string.web_file_assistant));
        conversation.setLastModifyTime(AccountManager.getInstance().getNowTime());
        // Saved to the database first, then refreshed in the conversation manager with a change
        // event for the same id.
        DatabaseManager.getInstance().getConversationManager().refresh(conversation);
        ((ConversationManager) ServiceManager.getInstance().getConversationManager())
                .refreshGroup(conversation, new EventConversationChange("19999"));
    }

    @OnClick(R.id.btnCancel)
    void cancelLogin() {
        // finish runs right after subscribing, so the screen closes without waiting for the cancel
        // request's result.
        loginWeb(false);
        finish();
    }
}
