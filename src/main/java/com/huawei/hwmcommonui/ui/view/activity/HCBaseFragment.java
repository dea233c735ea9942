package com.huawei.hwmcommonui.ui.view.activity;

public class HCBaseFragment {

}
