package com.huawei.hwmconf.presentation.eventbus;

public class HomePageTabSwitchState {
    public enum TabName {
        CONTACT(0);

        private final int value;

        TabName(int value) {
            this.value = value;
        }
    }

    public HomePageTabSwitchState(Object obj) {
    }

}
