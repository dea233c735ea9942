/*
 * Callback that AddWorkPresenter uses to hand over the loaded shortcut list; failures arrive
 * through showError from LoadDataView.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.work.model.Shortcut;

import java.util.List;

public interface AddWorkView extends LoadDataView {
    /**
     * 获取所有的全部应用
     */
    void onGetAllShortcutData(List<Shortcut> data);
}
