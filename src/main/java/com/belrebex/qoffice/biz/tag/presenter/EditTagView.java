/*
 * Callbacks EditTagPresenter uses to report a finished save or add.
 */
package com.belrebex.qoffice.biz.tag.presenter;

import com.belrebex.base.core.LoadDataView;

public interface EditTagView extends LoadDataView {

    void onSaveSuccess();

    void onAddSuccess();

}
