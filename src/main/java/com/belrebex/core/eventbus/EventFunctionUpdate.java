package com.belrebex.core.eventbus;

/**
 * desc 功能排序更新通知
 */

public class EventFunctionUpdate {
}
