package com.huawei.cloudlink.openapi.dependency;

/**
 * How the host app wants the in-meeting chat.
 */
public interface IInMeetingChatStrategy {
}
