/*
 * Form for the incoming and outgoing server, port and SSL flag of an account. newInstance builds
 * it with an address, password, protocol type, optional account or config, and a callback.
 * onCreateView fills the fields by decoding the account's store and transport uris, or else the
 * config's incoming and outgoing strings. After every edit it reports whether all four text fields
 * are filled. getAccount builds a new Account from the form, using pop3 or imap for receiving as
 * the type decides and smtp for sending.
 */
package com.belrebex.mail.activity.setup.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.setup.AccountSetting;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.vo.MailConfig;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.store.ServerSettings;

/**
 * The servers of one protocol (IMAP or POP3) with SMTP, filled in by hand or from an account or
 * a shared domain config.
 */
public class MailSettingFragment extends Fragment {
    private String mAddress;
    private String mPassword;
    private int mType;
    private Account mAccount;
    private MailConfig mConfig;
    private MoreAction mMoreAction;

    private EditText mInServer;
    private EditText mInPort;
    private CheckBox mInSsl;
    private EditText mOutServer;
    private EditText mOutPort;
    private CheckBox mOutSsl;

    public interface MoreAction {
        void btnCanClick(boolean var);
    }

    /**
     * When an account is given, it takes priority over config while filling the form, and
     * getAccount keeps its UUID.
     */
    public static MailSettingFragment newInstance(String address, String password, int type, Account account,
                                                  MailConfig config, MoreAction moreAction) {
        MailSettingFragment fragment = new MailSettingFragment();
        fragment.mAddress = address;
        fragment.mPassword = password;
        fragment.mType = type;
        fragment.mAccount = account;
        fragment.mConfig = config;
        fragment.mMoreAction = moreAction;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mail_setting_fragment, container, false);
        mInServer = (EditText) view.findViewById(R.id.incoming_server);
        mInPort = (EditText) view.findViewById(R.id.incoming_port);
        mInSsl = (CheckBox) view.findViewById(R.id.incoming_ssl);
        mOutServer = (EditText) view.findViewById(R.id.outgoing_server);
        mOutPort = (EditText) view.findViewById(R.id.outgoing_port);
        mOutSsl = (CheckBox) view.findViewById(R.id.outgoing_ssl);
        String in = null;
        String out = null;
        // With neither an account nor a config, both uris stay null and the form starts empty.
        if (mAccount != null) {
            in = mAccount.getStoreUri();
            out = mAccount.getTransportUri();
        } else if (mConfig != null) {
            in = mConfig.getIncoming();
            out = mConfig.getOutgoing();
        }
        fill(in, mInServer, mInPort, mInSsl);
        fill(out, mOutServer, mOutPort, mOutSsl);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for each of the four text fields, so the button state follows every
                // keystroke. The SSL checkboxes are not watched, since they cannot make the form
                // incomplete.
                if (mMoreAction != null) {
                    mMoreAction.btnCanClick(isComplete());
                }
            }
        };
        mInServer.addTextChangedListener(watcher);
        mInPort.addTextChangedListener(watcher);
        mOutServer.addTextChangedListener(watcher);
        mOutPort.addTextChangedListener(watcher);
        return view;
    }

    private static void fill(String uri, EditText server, EditText port, CheckBox ssl) {
        // An empty or null uri leaves the fields blank.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        // A uri that ServerSettings cannot decode is passed over, leaving the fields as they were.
        try {
            ServerSettings settings = ServerSettings.decode(uri);
            server.setText(settings.host);
            port.setText(String.valueOf(settings.port));
            ssl.setChecked(settings.ssl);
        } catch (MessagingException ignored) {
        }
    }

    /**
     * Only presence is checked, so a port that is not a number still counts as complete.
     */
    private boolean isComplete() {
        return !TextUtils.isEmpty(mInServer.getText()) && !TextUtils.isEmpty(mInPort.getText())
                && !TextUtils.isEmpty(mOutServer.getText()) && !TextUtils.isEmpty(mOutPort.getText());
    }

    /** The account as entered: an edited one keeps its UUID. */
    public Account getAccount() {
        // Any type other than AccountSetting.type_pop means imap.
        String protocol = mType == AccountSetting.type_pop ? "pop3" : "imap";
        String in = protocol + (mInSsl.isChecked() ? "+ssl+" : "") + "://" + mInServer.getText().toString().trim()
                + ":" + mInPort.getText().toString().trim();
        String out = "smtp" + (mOutSsl.isChecked() ? "+ssl+" : "") + "://" + mOutServer.getText().toString().trim()
                + ":" + mOutPort.getText().toString().trim();
        Account account = new Account();
        // Copying the UUID makes the result stand for the edited account. A fresh form leaves the
        // UUID as Account sets it.
        if (mAccount != null) {
            account.setUuid(mAccount.getUuid());
        }
        account.setEmail(mAddress);
        // The store and transport uris first pass through MailManager.withUser with the address
        // and password. The config below gets the in and out strings as they were built here.
        account.setStoreUri(MailManager.withUser(in, mAddress, mPassword));
        account.setTransportUri(MailManager.withUser(out, mAddress, mPassword));
        account.config = new MailConfig(in, out);
        MailUtils.setDefFolderName(account);
        return account;
    }
}
