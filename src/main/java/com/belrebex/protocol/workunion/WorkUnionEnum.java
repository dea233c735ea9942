/*
 * Integer codes for four icon types: document, meeting, video meeting and supervise. Nothing here
 * validates them.
 */
package com.belrebex.protocol.workunion;

public class WorkUnionEnum{
	
	/**
	 * 类型：文档图标
	 */
	public static final int TYPE_DOCUMENT = 1;
	
	/**
	 * 类型：会议图标
	 */
	public static final int TYPE_MEETING = 2;
	
	/**
	 * 类型：视频会议图标
	 */
	public static final int TYPE_VIDEOMEETING = 3;
	
	/**
	 * 类型：督办图标
	 */
	public static final int TYPE_SUPERVISE = 4;
}
