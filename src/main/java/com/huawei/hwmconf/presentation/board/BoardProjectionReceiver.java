package com.huawei.hwmconf.presentation.board;

public class BoardProjectionReceiver {

}
