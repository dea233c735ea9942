/*
 * Shows the in-meeting interpretation screen as a vertical list of selectable language channels,
 * and passes the screen's lifecycle events to a presenter. setPresenter creates the presenter and
 * registers it as the adapter's listener, so initView must already have built the adapter. The
 * presenter sends the list contents and the selected row back through updateLanguageList and
 * setSelectedLanguage. destroy releases the presenter.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationBar;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.adapter.SelectableItemAdapter;
import com.huawei.hwmconf.presentation.presenter.LanguageChannelPresenter;
import com.huawei.hwmconf.presentation.view.LanguageChannelView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;

import java.util.List;

@CloudlinkRouter(value = "cloudlink://hwmeeting/conf?action=languagechannel")
public class LanguageChannelActivity extends InMeetingBaseActivity implements LanguageChannelView {
    public static final String TAG = LanguageChannelActivity.class.getSimpleName();

    private RecyclerView languageChannelView;
    private SelectableItemAdapter adapter;

    private LanguageChannelPresenter languageChannelPresenter;

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_language_channel;
    }

    @Override
    public void initView() {
        languageChannelView = (RecyclerView)findViewById(R.id.language_channel_list);
        // The adapter starts with no data; rows arrive later through updateLanguageList.
        adapter = new SelectableItemAdapter(this, null);
        languageChannelView.setAdapter(adapter);
        languageChannelView.setLayoutManager(new LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initNavigation() {
        NavigationBar bar = initNavigationBar(Utils.getResContext().getString(R.string.hwmconf_Interpret), null);
        ConfUI.getInstance();
        ConfUI.getiThmeHandle().setThemeFont(bar.getBackTextView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is null before setPresenter runs and after destroy clears it, so each
        // lifecycle callback checks it first.
        if (languageChannelPresenter != null) {
            languageChannelPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (languageChannelPresenter != null) {
            languageChannelPresenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (languageChannelPresenter != null) {
            languageChannelPresenter.onStop();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (languageChannelPresenter != null) {
            languageChannelPresenter.onDestroy();
            // Clearing the field makes any later lifecycle callback skip the released presenter.
            languageChannelPresenter = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen and does not call the superclass handler.
        this.finish();
    }

    @Override
    public void setPresenter() {
        languageChannelPresenter = new LanguageChannelPresenter(this);
        // This uses the adapter, so it fails with a NullPointerException if initView has not run
        // yet.
        adapter.setListener(languageChannelPresenter);
    }

    @Override
    public void updateLanguageList(final List<? extends SelectableItemAdapter.SelectableItemData> items) {
        // Both view callbacks post their work to the UI thread, so they can be called from any
        // thread.
        runOnUiThread(() -> {
            if (adapter != null) {
                adapter.updateDataList(items);
            }
        });
    }

    @Override
    public void setSelectedLanguage(final int position) {
        // The position is passed to the adapter unchanged; this code does no range check.
        runOnUiThread(() -> {
            if (adapter != null) {
                adapter.setSelectedPosition(position);
            }
        });
    }
}
