/*
 * WeChat and QQ app IDs used when creating the SDK clients.
 */
package com.belrebex.share;

public class ShareConstants {
    //微信
    public static final String WEIXIN_ID="YOUR_WEIXIN_APP_ID";
    //QQ
    public static final String QQ_ID="YOUR_QQ_APP_ID";
}
