/*
 * Sends a friend request with a greeting and reports the result to whoever opened it. Both
 * starters build the same Intent and start it for result with code 10000. onCreate fills the
 * greeting with the current user's name and reads the target uid, source and tribe from the
 * extras. Each tap on send shows a progress dialog and calls inviteFriendByUid with the current
 * user's id, the target uid and the trimmed text. Success returns RESULT_OK with the uid and
 * closes the screen; failure hides the dialog, shows the error and keeps the screen open for
 * another try.
 */
package com.belrebex.qoffice.biz.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

/**
 * Sends a friend request with a greeting; answers RESULT_OK with the uid to request code 10000 once sent.
 */
public class VerificationActivity extends SwipeBackActivity {

    /**
     * The same code is used by both starters, so the caller's onActivityResult must check for
     * 10000.
     */
    private static final int REQUEST_CODE = 10000;

    /**
     * SourceEnum travels as a Serializable extra and is cast back in onCreate.
     */
    private static Intent newIntent(Activity activity, String uid, String mobile, SourceEnum source, String tribe) {
        Intent intent = new Intent(activity, VerificationActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("mobile", mobile);
        intent.putExtra("source", source);
        intent.putExtra("tribe", tribe);
        return intent;
    }

    public static void startActivityForResult(Activity activity, String uid, String mobile, SourceEnum source, String tribe) {
        activity.startActivityForResult(newIntent(activity, uid, mobile, source, tribe), REQUEST_CODE);
    }

    /**
     * The fragment must be attached, since its activity supplies the Intent's context; the result
     * then goes to the fragment's own onActivityResult.
     */
    public static void startActivityForResult(Fragment fragment, String uid, String mobile, SourceEnum source, String tribe) {
        fragment.startActivityForResult(newIntent(fragment.getActivity(), uid, mobile, source, tribe), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        initBack();
        EditText contentEt = findViewById(R.id.content);
        // Pre-filled with the user's name through a format string, and the user may edit it before
        // sending.
        contentEt.setText(getString(R.string.friend_verification_hello, AccountManager.getInstance().getName()));
        String toUid = getIntent().getStringExtra("uid");
        SourceEnum source = (SourceEnum) getIntent().getSerializableExtra("source");
        String tribe = getIntent().getStringExtra("tribe");
        // The extras are read once, outside the listener, so every tap resends to the same uid,
        // source and tribe.
        setOnClickListener(findViewById(R.id.send), v -> {
            showProgressDialog();
            // Surrounding spaces are trimmed, so a blank greeting is sent as an empty string.
            ServiceManager.getInstance().getFriendManager().inviteFriendByUid(AccountManager.getInstance().getUserId(),
                    toUid, source, contentEt.getText().toString().trim(), tribe, new ApiCallback<Void>() {
                        @Override
                        public void onDataReceived(Void data) {
                            hideProgressDialog();
                            // The uid is returned so the caller can tell which user the request
                            // went to.
                            setResult(RESULT_OK, new Intent().putExtra("uid", toUid));
                            finish();
                        }

                        @Override
                        public void onException(int errCode, String errMsg) {
                            hideProgressDialog();
                            // The dialog is hidden before the message so the user can edit and
                            // send again.
                            ToastUtil.show(VerificationActivity.this, errMsg);
                        }

                        @Override
                        public void onProgress(Object msgType, int percent) {
                        }
                    });
        });
    }
}
