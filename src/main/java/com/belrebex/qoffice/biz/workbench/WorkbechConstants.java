/*
 * Integer codes for the source that a workbench item's data came from.
 */
package com.belrebex.qoffice.biz.workbench;

public class WorkbechConstants {

  //数据来源
  //1邮件
  public static final int FROM_EMAIL = 1;
  //2任务
  public static final int FROM_TASK = 2;
  //审批
  public static final int FROM_APPROVE = 3;
}
