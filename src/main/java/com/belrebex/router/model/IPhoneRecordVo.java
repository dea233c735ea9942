package com.belrebex.router.model;

/**
 * 通话记录
 */
public interface IPhoneRecordVo {
}
