package com.belrebex.core.eventbus;

/**
 * desc 自动签到设置后，通知更新签到页面
 */

public class EventAutoSign {
}
