/*
 * Holds int constants for choosing the text, voice or mixed channel and for server result codes
 * 550 to 557 that report shortfalls, fallbacks between channels, and sending limits.
 */
package com.belrebex.protocol.clientsms;

public class ClientsmsEnum {

    // 通道
    public final static int CS_TEXT = 1;
    /**
     * The voice channel; CS_TEXT and CS_SMS share the value 1, so code comparing against either
     * matches the same channel.
     */
    public final static int CS_VOICE = 2;

    // 短信和语音混合
    public final static int CS_SMS_AND_VOICE = 3;

    // 短信通道
    public final static int CS_SMS = 1;

    // 服务器返回错误，说明短信通道的sendSm失败，但是转语音成功了。
    public final static int ACCOUNT_NO_ENOUGH_SMS_BUT_SUCCESS = 552;

    // 服务器返回错误，说明语音通道的sendSm失败，但是转此短信通道成功了
    public final static int ACCOUNT_NO_ENOUGH_TIME_BUT_SUCCESS = 553;

    // 服务器返回错误，短信不足
    public final static int ACCOUNT_NO_ENOUGH_SMS = 550;

    // 服务器返回错误，语音时长不足
    public final static int ACCOUNT_NO_ENOUGH_TIME = 551;

    // 服务器返回错误，短信失败，语音失败
    public final static int ACCOUNT_NO_ENOUGH_SMS_AND_TIME = 554;
    
    // 发送次数过多
    public final static int SEND_TOO_MANY_TIMES = 556;
    
    /**
     * Sits in the same server code range, between 554 and 556.
     */
    public final static int ACCOUNT_NO_ENOUTH_ACTIVE_SMS = 555;
    
    /**
     * Last code in the 550 to 557 range.
     */
    public final static int REPEAT_SEND_MESSAGE = 557;

    
}
