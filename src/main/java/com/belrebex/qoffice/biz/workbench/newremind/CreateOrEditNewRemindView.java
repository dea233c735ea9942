/*
 * Callbacks the remind presenter uses to report a finished create or edit.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import com.belrebex.base.core.LoadDataView;

public interface CreateOrEditNewRemindView extends LoadDataView {

    void onCreateSuccess();

    void onEditSuccess();
}
