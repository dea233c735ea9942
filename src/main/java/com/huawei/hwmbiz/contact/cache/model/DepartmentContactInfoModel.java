/*
 * Holds the contacts of a department and of all levels beneath it in one list, which starts empty.
 */
package com.huawei.hwmbiz.contact.cache.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门下的联系人: 部门及其下级部门的全部成员
 */
public class DepartmentContactInfoModel {
    private List<CorporateContactInfoModel> allLevelTotalList = new ArrayList<>();

    public List<CorporateContactInfoModel> getAllLevelTotalList() {
        return allLevelTotalList;
    }
}
