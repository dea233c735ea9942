/*
 * Holds no fields or methods, so an instance carries no data.
 */
package com.huawei.hwmsdk.model.result;

public class WechatAuthInfo {
}
