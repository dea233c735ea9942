/*
 * Holds a list of ActivityFilterData in one Serializable object and keeps the list by reference;
 * serialization succeeds only if the list and its elements are serializable.
 */
package com.belrebex.qoffice.biz.activity.data;

import java.io.Serializable;
import java.util.List;

/**
 * 返回值的包装类
 */

public class FilterDataIntentWrap implements Serializable{

    private List<ActivityFilterData> mDataList;

    public FilterDataIntentWrap(List<ActivityFilterData> mDataList) {
        this.mDataList = mDataList;
    }

    public List<ActivityFilterData> getDataList() {
        return mDataList;
    }


}
