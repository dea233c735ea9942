package com.huawei.imsdk.msg.rtm;

/**
 * Real-time messages of a channel, as the IM engine reports them.
 */
public class QueryChannelRtmMessageAck {
}
