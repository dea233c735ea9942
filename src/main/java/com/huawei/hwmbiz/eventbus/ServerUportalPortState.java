package com.huawei.hwmbiz.eventbus;

public class ServerUportalPortState {
    public ServerUportalPortState(Object obj) {
    }

}
