package com.belrebex.qoffice.biz.setting;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;

/**
 * A settings screen: its values are read into the views each time it shows and written back when
 * it leaves the foreground.
 */
public abstract class BasicSettingActivity extends SwipeBackActivity {

    protected abstract void loadPreference();

    protected abstract void savePreference();

    @Override
    protected void onResume() {
        super.onResume();
        loadPreference();
    }

    @Override
    protected void onPause() {
        savePreference();
        super.onPause();
    }
}
