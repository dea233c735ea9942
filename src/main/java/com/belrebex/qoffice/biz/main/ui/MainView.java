/*
 * Receives the tab menu for the main screen, or null when loading failed.
 */
package com.belrebex.qoffice.biz.main.ui;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;

import java.util.List;

public interface MainView extends LoadDataView {
    void onGetPortalTree(List<AppMenuVo> portalTreeVo);
}
