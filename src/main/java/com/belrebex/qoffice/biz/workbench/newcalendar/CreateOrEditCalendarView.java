/*
 * Success callbacks that the create/edit calendar presenter calls on its view.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.LoadDataView;

public interface CreateOrEditCalendarView extends LoadDataView {

    void onCreateSuccess();

    void onEditSuccess();
}
