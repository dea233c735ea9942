/*
 * Declares a result type with no fields or methods; instances hold no data.
 */
package com.huawei.hwmsdk.model.result;

public class LoginByAppIdResultInfo {
}
