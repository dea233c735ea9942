package com.huawei.hwmconf.presentation.util;

public class CountryComparator {
    public CountryComparator() {
    }

}
