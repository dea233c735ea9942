/*
 * Holds four string keys, one for each kind of profile field that can be hidden: department, work
 * mail, personal phone and work phone.
 */
package com.belrebex.protocol.baasprivacy;

public class BaasprivacyEnum {
  /** 隐藏部门 */
  public static final String HIDEDEPT = "hidedept";
  /** 隐藏工作邮箱 */
  public static final String HIDEMAIL = "hidemail";
  /** 隐藏个人手机号 */
  public static final String HIDEPERSONALCELLPHONE = "hidepersonalcellphone";
  /** 隐藏工作手机号 */
  public static final String HIDEWORKCELLPHONE = "hideworkcellphone";
}
