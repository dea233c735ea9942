/*
 * Screen with one switch for the caller card, stored under "CallAssistant" and on by default.
 * BasicSettingActivity reads it into the switch on each resume and saves it on each pause. Saving
 * also starts or stops SettingCallService to match.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.biz.setting.SettingCallService;
import com.belrebex.uban.R;

/**
 * The caller card setting ("CallAssistant", on by default): while on, SettingCallService keeps
 * the call receiver listening.
 */
public class SettingCallActivity extends BasicSettingActivity {

    private CompoundButton mSwitch;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingCallActivity.class));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_setting_call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Found in onCreate, which runs before the first onResume, so loadPreference already has
        // the switch.
        mSwitch = findViewById(R.id.switch_btn);
    }

    @Override
    protected void loadPreference() {
        mSwitch.setChecked(SharePrefsManager.getInstance().getBoolean("CallAssistant", true));
    }

    @Override
    protected void savePreference() {
        boolean on = mSwitch.isChecked();
        SharePrefsManager.getInstance().putBoolean("CallAssistant", on);
        Intent service = new Intent(this, SettingCallService.class);
        if (on) {
            // Starting a service that is already running only delivers another onStartCommand, and
            // stopping a stopped one does nothing, so repeating this on each pause has no further
            // effect.
            startService(service);
        } else {
            stopService(service);
        }
    }
}
