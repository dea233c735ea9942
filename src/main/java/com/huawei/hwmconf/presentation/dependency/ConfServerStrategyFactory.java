package com.huawei.hwmconf.presentation.dependency;

public class ConfServerStrategyFactory {
    public static com.huawei.hwmconf.presentation.dependency.IConfServerStrategy getStrategy(com.huawei.hwmsdk.enums.ConfServerType confServerType) {
        return null;
    }

}
