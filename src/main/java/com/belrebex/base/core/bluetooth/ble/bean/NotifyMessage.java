/*
 * A mutable message with a code, a payload and a tag. The setters return this so a message can be
 * built in one chain, as BlueGattCallBack does for codes 166 to 171. Data and tag are untyped, so
 * a receiver must cast them according to the code.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

/**
 * 蓝牙模块内部传递的消息: 消息码, 数据和设备标识
 */
public class NotifyMessage {

    private int code;
    private Object data;
    private Object tag;

    public NotifyMessage() {
    }

    public NotifyMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public static NotifyMessage newInstance() {
        return new NotifyMessage();
    }

    public int getCode() {
        return code;
    }

    public NotifyMessage setCode(int code) {
        this.code = code;
        return this;
    }

    public Object getData() {
        return data;
    }

    public NotifyMessage setData(Object data) {
        this.data = data;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public NotifyMessage setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
