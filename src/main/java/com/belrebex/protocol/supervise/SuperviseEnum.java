/*
 * Holds the integer error codes 1201 through 1208, one per condition named in the Chinese note
 * above each. They are compile-time int constants, so code that uses them gets the values inlined
 * and must be recompiled if a value changes.
 */
package com.belrebex.protocol.supervise;

public class SuperviseEnum {
	/**
	 *提示一些错误码 
	 */
	public static final int SUPERVISE_ERROR_CODE_SEE_MSG=1201; 
	/**
	 *非法请求参数  
	 */
	public static final int SUPERVISE_ERROR_CODE_INVALID_PARAMS=1202; 
	/**
	 *没有权限 
	 */
	public static final int SUPERVISE_ERROR_CODE_NO_PERMISSION=1203; 
	/**
	 *督办不存在 
	 */
	public static final int SUPERVISE_ERROR_CODE_SUPERVISE_NOT_EXIST=1204; 
	/**
	 *任务不存在 
	 */
	public static final int SUPERVISE_ERROR_CODE_JOB_NOT_EXIST=1205; 
	/**
	 *用户不允许执行任务 
	 */
	public static final int SUPERVISE_ERROR_CODE_USER_NOT_ALLOW=1206; 
	/**
	 *重复的对象 
	 */
	public static final int SUPERVISE_ERROR_CODE_DUPLICATE_ITEM=1207; 
	/**
	 *组织数据不存在
	 */
	public static final int SUPERVISE_ERROR_CODE_ORG_DATA_NOT_EXIST=1208; 
}
