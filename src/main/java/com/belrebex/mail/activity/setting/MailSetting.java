/*
 * Settings screen that lists the local accounts through MailSettingAdapter, which calls back here
 * through MoreAction. Tapping an account opens AccountSetting with its email and config. Adding or
 * binding an account opens LoginForMailActivity, and the signature row opens SignatureSetting. The
 * update row picks how often mail is pulled.
 */
package com.belrebex.mail.activity.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.setting.adapter.MailSettingAdapter;
import com.belrebex.mail.activity.setup.AccountSetting;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.manager.MailPullAlarmManager;
import com.belrebex.mail.manager.MailSettingManager;


/**
 * Mail settings: the accounts (each opens its server settings), adding one, the signature and
 * how often mail is pulled.
 */
public class MailSetting extends MailBaseActivity implements MailSettingAdapter.MoreAction {
    private MailSettingAdapter adapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MailSetting.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_setting);
        initBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt with a fresh account list on every resume. An account added or
        // edited in a screen opened from here therefore shows on return.
        adapter = new MailSettingAdapter(this, this, MailManager.getInstance().getLoaclAccountList());
        ((ListView) findViewById(R.id.msg_list)).setAdapter(adapter);
    }

    @Override
    public void onAddClick() {
        LoginForMailActivity.startActivity(this, false, false);
    }

    @Override
    public void onLayoutClick(Account model) {
        AccountSetting.startActivity(this, model, model.getEmail(), null, model.config, null);
    }

    @Override
    public void onSignatureClick() {
        SignatureSetting.startActivity(this);
    }

    @Override
    public void onBindClick() {
        LoginForMailActivity.startActivity(this, false, false);
    }

    @Override
    public void onUpdataClick() {
        new AlertDialog.Builder(this)
                .setItems(R.array.updata_time_select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the chosen item in the updata_time_select array,
                        // stored as it is. The pull alarm is then restarted after the value is
                        // saved, and the list is redrawn to show the new choice.
                        MailSettingManager.setUpdateFrequency(which);
                        MailPullAlarmManager.getInstance().reStartMaillPull();
                        adapter.notifyDataSetChanged();
                    }
                }).show();
    }
}
