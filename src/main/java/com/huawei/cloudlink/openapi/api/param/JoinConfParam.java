package com.huawei.cloudlink.openapi.api.param;

/**
 * Base of the ways to join a conference through the open API.
 */
public abstract class JoinConfParam {
}
