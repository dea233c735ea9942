package com.huawei.hwmbiz.contact.cache;

public class DepartmentTreeInfoCache {
    public static int getInstance(Object obj) {
        return 0;
    }

}
