package com.huawei.hwmconf.presentation.model;

public class CountrySortModel {
    public CountrySortModel(Object obj, String str, String str2) {
    }

    public Object countryName;

    public Object countryNumber;

    public Object sortLetters;
}
