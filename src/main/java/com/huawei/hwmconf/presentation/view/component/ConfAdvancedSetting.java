/*
 * Builds a settings panel from one inflated layout and connects its switches and the time-zone row
 * to a single Listener. Switch changes reach the Listener through checked-change callbacks, and
 * taps on the time-zone row reach it through onClick. The caller drives the panel through setters
 * for checked state, enabled state, row visibility and the time-zone label. Every callback checks
 * for a null Listener, so events fired before setListener are dropped. Every setter checks its
 * view for null, so a layout without that id makes the setter a no-op.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;

public class ConfAdvancedSetting extends FrameLayout implements View.OnClickListener {

    /**
     * The one receiver for all switch and tap events; it stays null until setListener is called
     * and can be replaced at any time.
     */
    private Listener mListener;
    private Switch mMicSwitch;
    private Switch mCameraSwitch;
    private Switch mRecordSwitch;
    private Switch mMailSwitch;
    private Switch mSMSSwitch;
    private Switch mEmailCalendarSwitch;
    private RelativeLayout mCameraArea;
    private RelativeLayout mMicArea;
    private RelativeLayout mMailArea;
    private RelativeLayout mSMSArea;
    private RelativeLayout mEmailCalendarArea;
    private LinearLayout mRecordArea;
    private LinearLayout mLocalSettingView;
    private LinearLayout mConfSettingView;
    /**
     * Shows whatever label setSelectedTimeZone was last given; tapping the time-zone row does not
     * change it here.
     */
    private TextView mSelectedTimeZone;
    private RelativeLayout mTimeZoneArea;

    /**
     * Created during field initialization, after the FrameLayout super constructor and before init
     * runs, and the same instance is returned for the whole life of the view.
     */
    private ComponentHelper componentHelper = new ActualHelper(this);

    /**
     * Supplies only the panel title; everything else comes from ComponentHelper.
     */
    class ActualHelper extends ComponentHelper {

        public ActualHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {

            // Looked up through Utils.getResContext() on every call rather than cached, so it
            // follows that context's current string resources.
            return Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_advanced_settings);
        }
    }

    public interface Listener {
        void onCameraSwitchCheckedChanged(boolean isChecked);

        void onMicSwitchCheckedChanged(boolean isChecked);

        void onRecordSwitchCheckedChanged(boolean isChecked);

        void onSmsSwitchCheckedChanged(boolean isChecked);

        void onMailSwitchCheckedChanged(boolean isChecked);

        void onEmailCalendarSwitchCheckedChanged(boolean isChecked);

        void onClickTimeZone();

        void onClickGuestPassword();
    }

    /**
     * All four constructors end in init, so a panel built in code and one inflated from XML get
     * the same child tree and listeners.
     */
    public ConfAdvancedSetting(@NonNull Context context) {
        super(context);
        this.init(context);
    }

    public ConfAdvancedSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public ConfAdvancedSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public ConfAdvancedSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context);
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * The layout is inflated with attachToRoot false and then added, so its root becomes this
     * FrameLayout's child and the findViewById calls below search that subtree. Checked-change
     * listeners are installed here, before any setter can run, so later setChecked calls from the
     * caller also reach the Listener.
     */
    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.hwmconf_advanced_setting_layout, this, false);
        this.addView(view);
        this.mSelectedTimeZone = findViewById(R.id.conf_selected_time_zone);
        this.mCameraArea = findViewById(R.id.conf_switch_camera_layout);
        this.mCameraSwitch = findViewById(R.id.hwmconf_camera_switch);
        // CompoundButton fires this callback for programmatic setChecked as well as user taps, but
        // only when the state actually changes. For example, setCameraSwitchChecked(true) on an
        // unchecked switch calls onCameraSwitchCheckedChanged(true), while repeating it fires
        // nothing.
        this.mCameraSwitch.setOnCheckedChangeListener((CompoundButton compoundButton, boolean b) -> {
            if (ConfAdvancedSetting.this.mListener != null) {
                ConfAdvancedSetting.this.mListener.onCameraSwitchCheckedChanged(b);
            }
        });
        this.mMicArea = findViewById(R.id.conf_switch_mic_layout);
        this.mMicSwitch = findViewById(R.id.hwmconf_mic_switch);
        this.mMicSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (ConfAdvancedSetting.this.mListener != null) {
                ConfAdvancedSetting.this.mListener.onMicSwitchCheckedChanged(b);
            }
        });

        this.mMailArea = findViewById(R.id.conf_mail_layout);
        this.mMailSwitch = findViewById(R.id.hwmconf_confadvancesetting_email_notify);
        this.mMailSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (ConfAdvancedSetting.this.mListener != null) {
                ConfAdvancedSetting.this.mListener.onMailSwitchCheckedChanged(b);
            }
        });

        this.mSMSArea = findViewById(R.id.conf_sms_layout);
        this.mSMSSwitch = findViewById(R.id.hwmconf_confadvancesetting_sms_notify);
        this.mSMSSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (ConfAdvancedSetting.this.mListener != null) {
                ConfAdvancedSetting.this.mListener.onSmsSwitchCheckedChanged(b);
            }
        });

        this.mEmailCalendarArea = findViewById(R.id.conf_email_calendar_layout);
        this.mEmailCalendarSwitch = findViewById(R.id.hwmconf_confadvancesetting_email_calendar);
        this.mEmailCalendarSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (ConfAdvancedSetting.this.mListener != null) {
                ConfAdvancedSetting.this.mListener.onEmailCalendarSwitchCheckedChanged(b);
            }
        });

        this.mRecordArea = findViewById(R.id.conf_record_layout);
        this.mRecordSwitch = findViewById(R.id.hwmconf_conf_auto_record_switch);
        this.mRecordSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (ConfAdvancedSetting.this.mListener != null) {
                ConfAdvancedSetting.this.mListener.onRecordSwitchCheckedChanged(b);
            }
        });
        // onClick acts only on the time-zone row's id, so a click on the record switch produces no
        // extra callback; record changes arrive through the checked-change listener above.
        if (this.mRecordSwitch != null) {
            this.mRecordSwitch.setOnClickListener(this);
        }

        this.mLocalSettingView = findViewById(R.id.conf_include_local_include_setting);
        this.mConfSettingView = findViewById(R.id.conf_include_conf_meeting_setting);
        // A tap here asks the Listener to pick a zone; the chosen label must come back through
        // setSelectedTimeZone.
        this.mTimeZoneArea = findViewById(R.id.hwmconf_confadvancesetting_time_zone);
        if (this.mTimeZoneArea != null) {
            this.mTimeZoneArea.setOnClickListener(this);
        }
    }

    /**
     * Dispatches by view id. With no Listener every click is ignored, and ids other than the
     * time-zone row are ignored too.
     */
    @Override
    public void onClick(View view) {
        if (this.mListener == null) {
            return;
        }
        if (view.getId() == R.id.hwmconf_confadvancesetting_time_zone) {
            this.mListener.onClickTimeZone();
        }
    }

    public void setLocalSettingVisibility(int visibility) {
        if (this.mLocalSettingView != null) {
            this.mLocalSettingView.setVisibility(visibility);
        }
    }

    public void setConfSettingVisibility(int visibility) {
        if (this.mConfSettingView != null) {
            this.mConfSettingView.setVisibility(visibility);
        }
    }

    /**
     * Each notification switch is enabled only if it is currently unchecked, so a checked switch
     * is locked on while an unchecked one can still be turned on. For example, mail checked and
     * SMS unchecked gives a disabled mail switch and an enabled SMS switch. The states are read
     * once at call time and are not re-evaluated after a later setChecked.
     */
    public void disableEaditConfNotifySetting() {
        if (this.mMailSwitch != null) {
            this.mMailSwitch.setEnabled(!this.mMailSwitch.isChecked());
        }
        if (this.mSMSSwitch != null) {
            this.mSMSSwitch.setEnabled(!this.mSMSSwitch.isChecked());
        }
        if (this.mEmailCalendarSwitch != null) {
            this.mEmailCalendarSwitch.setEnabled(!this.mEmailCalendarSwitch.isChecked());
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden rows take up no space in the layout.
     */
    public void setLocalSetting(boolean isShowCameraArea, boolean isShowMicArea) {
        if (this.mCameraArea != null) {
            this.mCameraArea.setVisibility(isShowCameraArea ? VISIBLE : GONE);
        }
        if (this.mMicArea != null) {
            this.mMicArea.setVisibility(isShowMicArea ? VISIBLE : GONE);
        }
    }

    /**
     * Sets each conference row from its flag and then collapses the whole conference section when
     * nothing in it would be visible.
     */
    public void setConfSetting(boolean isShowRecordArea, boolean isShowSMSArea, boolean isShowMailArea,
                               boolean isShowEmailCalendarArea, boolean isShowTimeArea) {
        if (this.mRecordArea != null) {
            this.mRecordArea.setVisibility(isShowRecordArea ? View.VISIBLE : View.GONE);
        }
        if (this.mSMSArea != null) {
            this.mSMSArea.setVisibility(isShowSMSArea ? View.VISIBLE : View.GONE);
        }
        if (this.mMailArea != null) {
            this.mMailArea.setVisibility(isShowMailArea ? View.VISIBLE : View.GONE);
        }
        if (this.mEmailCalendarArea != null) {
            this.mEmailCalendarArea.setVisibility(isShowEmailCalendarArea ? View.VISIBLE : View.GONE);
        }
        if (this.mTimeZoneArea != null) {
            this.mTimeZoneArea.setVisibility(isShowTimeArea ? View.VISIBLE : View.GONE);
        }
        if (this.mConfSettingView != null) {
            // With all five flags false the section becomes GONE; with only isShowTimeArea true it
            // stays VISIBLE and shows just the time-zone row.
            boolean isHide = !isShowRecordArea && !isShowSMSArea &&
                    !isShowMailArea && !isShowEmailCalendarArea && !isShowTimeArea;
            this.mConfSettingView.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Accepts a raw View visibility constant and does not touch mConfSettingView, so hiding the
     * record row this way never collapses the section.
     */
    public void setRecordAreaVisibility(int visibility) {
        if (this.mRecordArea != null) {
            this.mRecordArea.setVisibility(visibility);
        }
    }

    public void setSelectedTimeZone(String selectedTimeZone) {
        if (this.mSelectedTimeZone != null) {
            this.mSelectedTimeZone.setText(selectedTimeZone);
        }
    }

    public void setCameraSwitchChecked(boolean isChecked) {
        if (this.mCameraSwitch != null) {
            this.mCameraSwitch.setChecked(isChecked);
        }
    }

    public void setMicSwitchChecked(boolean isChecked) {
        if (this.mMicSwitch != null) {
            this.mMicSwitch.setChecked(isChecked);
        }
    }

    public void setRecordSwitchChecked(boolean isChecked) {
        if (this.mRecordSwitch != null) {
            this.mRecordSwitch.setChecked(isChecked);
        }
    }

    public void setSmsSwitchChecked(boolean isChecked) {
        if (this.mSMSSwitch != null) {
            this.mSMSSwitch.setChecked(isChecked);
        }
    }

    public void setMailSwitchChecked(boolean isChecked) {
        if (this.mMailSwitch != null) {
            this.mMailSwitch.setChecked(isChecked);
        }
    }

    public void setEmailCalendarChecked(boolean isChecked) {
        if (this.mEmailCalendarSwitch != null) {
            this.mEmailCalendarSwitch.setChecked(isChecked);
        }
    }

    /**
     * The three enable setters and disableEaditConfNotifySetting write the same enabled flags, so
     * whichever runs last decides.
     */
    public void setSmsSwitchEnable(boolean isEnabled) {
        if (this.mSMSSwitch != null) {
            this.mSMSSwitch.setEnabled(isEnabled);
        }
    }

    public void setMailSwitchEnable(boolean isEnabled) {
        if (this.mMailSwitch != null) {
            this.mMailSwitch.setEnabled(isEnabled);
        }
    }

    public void setEmailCalendarEnable(boolean isEnabled) {
        if (this.mEmailCalendarSwitch != null) {
            this.mEmailCalendarSwitch.setEnabled(isEnabled);
        }
    }

    public ComponentHelper getComponentHelper() {
        return this.componentHelper;
    }

}
