package com.huawei.hwmconf.presentation.view.activity;

public class WebinarParticipantActivity {

}
