/*
 * Declares the language channel list. The presenter sends the items and marks the chosen position,
 * and the screen also takes finishUi and showToast from InMeetingBaseView.
 */
package com.huawei.hwmconf.presentation.view;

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

public interface LanguageChannelView extends InMeetingBaseView  {
    void setSelectedLanguage(int position);

    /**
     * The wildcard lets the presenter pass a list of any SelectableItemData subtype.
     */
    void updateLanguageList(List<? extends SelectableItemAdapter.SelectableItemData> items);
}
