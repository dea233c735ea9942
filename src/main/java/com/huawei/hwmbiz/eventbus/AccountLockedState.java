package com.huawei.hwmbiz.eventbus;

/**
 * 账号被锁通知
 */
public class AccountLockedState {

}
