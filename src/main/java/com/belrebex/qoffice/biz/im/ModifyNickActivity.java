/*
 * Shows the user's current nick in one group and lets it be edited and saved through the
 * conversation manager. On success it returns the trimmed nick as the "nick" extra, with
 * RESULT_OK, to the activity that started it. A failed save keeps the screen open.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

/**
 * Edits the user's own nick name in a group; the saved nick goes back as the "nick" result.
 */
public class ModifyNickActivity extends SwipeBackActivity {

    private String mCid;
    private EditText mNickView;

    /**
     * Opened for a result so the caller can pick up the new nick under requestCode.
     */
    public static void startActivity(Activity activity, String cid, int requestCode) {
        Intent intent = new Intent(activity, ModifyNickActivity.class);
        intent.putExtra("cid", cid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCid = getIntent().getStringExtra("cid");
        // An empty or absent cid closes the screen before any layout is set.
        if (TextUtils.isEmpty(mCid)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_modify_nick);
        initBack();
        mNickView = (EditText) findViewById(R.id.et_nick);
        String nick = ServiceManager.getInstance().getConversationManager().getNick(mCid, AccountManager.getInstance().getUserId());
        if (!TextUtils.isEmpty(nick)) {
            mNickView.setText(nick);
            // The cursor goes after the last character so typing extends the current nick.
            mNickView.setSelection(nick.length());
        }
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_save) {
            // Trimmed text is sent as it is; an entry of only spaces becomes "".
            final String nick = mNickView.getText().toString().trim();
            showProgressDialog();
            // The cid is held as a string but sent as a long, so it must be a decimal number here.
            ServiceManager.getInstance().getConversationManager().modifyNick(Long.parseLong(mCid), nick, new DefaultCallback<Void>(this) {
                @Override
                protected void onDataSuccess(Void value) {
                    hideProgressDialog();
                    Intent intent = new Intent();
                    intent.putExtra("nick", nick);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    // The base callback handles the error first; then the dialog closes and the
                    // screen stays for another try.
                    super.onException(errorCode, errorMsg);
                    hideProgressDialog();
                }
            });
        }
    }
}
