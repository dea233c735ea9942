package com.huawei.hwmbiz.eventbus;

/**
 * token失效通知
 */
public class TokenInvalidState {

}
