package com.huawei.hwmbiz.contact.eventbus;

public class MyFavouriteContactChange {

}
