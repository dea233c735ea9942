/*
 * Callback given the collected bar names and the title after ReportChart draws its bars.
 */
package com.belrebex.qoffice.biz.reportform.widget;

import com.belrebex.qoffice.biz.reportform.model.ChartName;

import java.util.List;

public interface DrawFinishListener {

    void onFinish(List<ChartName> names, String title);

}
