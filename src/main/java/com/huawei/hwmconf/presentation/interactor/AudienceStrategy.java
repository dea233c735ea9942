package com.huawei.hwmconf.presentation.interactor;

public class AudienceStrategy {
    public AudienceStrategy() {
    }

}
