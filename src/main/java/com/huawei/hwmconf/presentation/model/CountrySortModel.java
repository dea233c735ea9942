package com.huawei.hwmconf.presentation.model;

/**
 * One row of the country-code list: its group letter, name and dialling code.
 */
public class CountrySortModel {
    public String sortLetters;

    public String countryName;

    public String countryNumber;

    public CountrySortModel(String sortLetters, String countryName, String countryNumber) {
        this.sortLetters = sortLetters;
        this.countryName = countryName;
        this.countryNumber = countryNumber;
    }
}
