package com.belrebex.qoffice.biz.function.ui;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.LoadDataView;

/**
 * Presenter of the app edit screens; the screens keep their lists locally and save them
 * themselves.
 */
public class EditToolsPresenter extends BaseRxPresenter<LoadDataView> {
}
