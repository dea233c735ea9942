package com.huawei.hwmbiz.contact.eventbus;

/**
 * 常用联系人变化通知
 */
public class MyFavouriteContactChange {

}
