package com.huawei.hwmconf.presentation.view.component;

public class StickyHeadersLinearLayoutManager {
    public StickyHeadersLinearLayoutManager(Object obj) {
    }

}
