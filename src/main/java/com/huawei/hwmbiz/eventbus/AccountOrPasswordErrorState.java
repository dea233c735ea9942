package com.huawei.hwmbiz.eventbus;

/**
 * 账号或密码错误通知
 */
public class AccountOrPasswordErrorState {

}
