/*
 * Callback that receives the workbench detail item the user clicked.
 */
package com.belrebex.qoffice.biz.workbench;

import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

public interface OnClickScheduleListener {

  void onItemClick(WorkbenchDetailVo workbenchDetailVo);
}
