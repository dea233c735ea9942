/*
 * Declares a parameter type that has no fields and no methods.
 */
package com.huawei.hwmsdk.model.param;

public class VideoFrameParam {
}
