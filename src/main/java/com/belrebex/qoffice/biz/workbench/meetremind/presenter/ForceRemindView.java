/*
 * View contract for the immediate reminder screen, adding one success callback.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.LoadDataView;

public interface ForceRemindView extends LoadDataView {
    void onImmediateWarnSuccess();
}
