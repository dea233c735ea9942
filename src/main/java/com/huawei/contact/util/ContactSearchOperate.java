package com.huawei.contact.util;

public interface ContactSearchOperate {
    void optionSearch(Object obj);

    void setListener(Object obj);

    int ISearchListener = 501;
}
