package com.huawei.media.data;

/**
 * Extra data that comes with some data conference messages; each kind of message has a subclass.
 */
public class ConfExtendMsg {
}
