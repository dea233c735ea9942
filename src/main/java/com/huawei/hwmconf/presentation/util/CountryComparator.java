package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmconf.presentation.model.CountrySortModel;

import java.util.Comparator;

/**
 * Orders the country list by group letter, then by name within a group.
 */
public class CountryComparator implements Comparator<CountrySortModel> {
    public CountryComparator() {
    }

    @Override
    public int compare(CountrySortModel o1, CountrySortModel o2) {
        int result = o1.sortLetters.compareToIgnoreCase(o2.sortLetters);
        if (result != 0) {
            return result;
        }
        return o1.countryName.compareTo(o2.countryName);
    }
}
