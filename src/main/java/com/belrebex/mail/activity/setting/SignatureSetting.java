/*
 * Edits mail signatures in one of two modes: a single shared signature, or one signature per local
 * account. show rebuilds addLayout and mEdits for the current mode, with one EditText for the
 * shared signature or one per account in mAccounts order. save writes the mode and then the texts.
 * It runs on back press and from back().
 */
package com.belrebex.mail.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.manager.MailSettingManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The signature: one for all accounts, or one per account. It is saved on leaving.
 */
public class SignatureSetting extends MailBaseActivity {
    LinearLayout allAccountLayout;
    LinearLayout oneAccountLayout;
    LinearLayout addLayout;
    FontIcon selectIv;
    FontIcon selectIv2;

    private boolean forAll;
    /**
     * Holds one EditText per shown signature. In per-account mode they are in mAccounts order, and
     * save relies on edit i belonging to account i.
     */
    private final List<EditText> mEdits = new ArrayList<>();
    private List<Account> mAccounts;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SignatureSetting.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_signature);
        ButterKnife.bind(this);
        mAccounts = MailManager.getInstance().getLoaclAccountList();
        forAll = MailSettingManager.signatureIsForAll();
        show();
    }

    private void show() {
        selectIv.setVisibility(forAll ? View.VISIBLE : View.INVISIBLE);
        selectIv2.setVisibility(forAll ? View.INVISIBLE : View.VISIBLE);
        addLayout.removeAllViews();
        // Views and edits are cleared together so mEdits stays in step with what is shown.
        // Switching modes therefore leaves no stale edits for save.
        mEdits.clear();
        if (forAll) {
            addEdit(null, MailSettingManager.getSignatureForAll());
        } else {
            for (Account account : mAccounts) {
                addEdit(account.getEmail(), account.getSignature(false));
            }
        }
    }

    private void addEdit(String title, String text) {
        View item = LayoutInflater.from(this).inflate(R.layout.mail_signature_item, addLayout, false);
        TextView name = (TextView) item.findViewById(R.id.name);
        // A null title marks the shared signature, which has no account address to show.
        name.setVisibility(title == null ? View.GONE : View.VISIBLE);
        name.setText(title);
        EditText edit = (EditText) item.findViewById(R.id.et_signature);
        edit.setText(text);
        mEdits.add(edit);
        addLayout.addView(item);
    }

    private void save() {
        MailSettingManager.setSignature(forAll);
        if (forAll) {
            // Shared mode always builds exactly one edit, so index 0 holds its text.
            MailSettingManager.setSignatureForAll(mEdits.get(0).getText().toString());
        } else {
            // Each account's text is set and the account written back through upDataAccount. For
            // example, with two accounts, edits 0 and 1 go to accounts 0 and 1.
            for (int i = 0; i < mAccounts.size(); i++) {
                mAccounts.get(i).setSignature(mEdits.get(i).getText().toString());
                MailManager.getInstance().upDataAccount(mAccounts.get(i));
            }
        }
    }

    /**
     * Switching mode discards text typed in the other mode, because show rebuilds the edits from
     * the saved values.
     */
    void forAll() {
        forAll = true;
        show();
    }

    void forone() {
        forAll = false;
        show();
    }

    void back() {
        save();
        finish();
    }

    @Override
    public void onBackPressed() {
        save();
        super.onBackPressed();
    }
}
