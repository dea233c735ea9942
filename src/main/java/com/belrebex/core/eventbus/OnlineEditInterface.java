package com.belrebex.core.eventbus;

/**
 * 功能说明: 必须作为父接口继承
 */

public interface OnlineEditInterface {
}
