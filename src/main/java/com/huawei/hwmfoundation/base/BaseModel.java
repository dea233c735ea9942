package com.huawei.hwmfoundation.base;

/**
 * Base of the plain data models of the meeting layer.
 */
public class BaseModel {
}
