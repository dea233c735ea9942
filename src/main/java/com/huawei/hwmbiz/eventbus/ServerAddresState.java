package com.huawei.hwmbiz.eventbus;

public class ServerAddresState {
    public ServerAddresState(Object obj) {
    }

}
