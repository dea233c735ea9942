/*
 * Posts NotifyMessage events onto one of two independent EventBus instances, either the library
 * default or a private bus built once here, so subscribers registered on one never receive posts
 * made to the other.
 */
package com.belrebex.base.core.bluetooth.ble.manager;

import com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage;

import de.greenrobot.event.EventBus;

/**
 * 蓝牙消息的分发: 服务端发出的消息发给界面, 发给服务端的指令走单独的总线
 */
public class EventManager {

    private static final EventBus SERVICE_BUS = EventBus.builder().build();

    /**
     * 服务端的结果和状态, 发给订阅了 NotifyMessage 的界面
     */
    public static void servicePost(NotifyMessage message) {
        EventBus.getDefault().post(message);
    }

    /**
     * 发给服务端的指令
     */
    public static void recePost(NotifyMessage message) {
        SERVICE_BUS.post(message);
    }
}
