package com.huawei.hwmcommonui.ui.dependency;

import android.content.Context;

/**
 * One share channel offered in the share popup: its view id, icon and name, and the action it
 * performs.
 */
public interface IShareModel {
    int getPopupWinItemId();

    int getPopupWinIconRes();

    int getPopupWinItemNameRes();

    void handleShareAction(Context context);
}
