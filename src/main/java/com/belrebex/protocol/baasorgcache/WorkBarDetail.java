/*
 * Holds a department list and a user list with plain getters and setters; it does not implement
 * PackStruct and has no size or pack methods.
 */
package com.belrebex.protocol.baasorgcache;

import java.util.ArrayList;

public class WorkBarDetail {


    /**
     * Set only through the setter; it starts out null.
     */
    protected ArrayList<BaasDepartmentInfo> deptList;
    protected ArrayList<BaasUserInfo> userList;

    public WorkBarDetail() {

    }

    public ArrayList<BaasDepartmentInfo> getDeptList() {
        return deptList;
    }

    public void setDeptList(ArrayList<BaasDepartmentInfo> deptList) {
        this.deptList = deptList;
    }

    public ArrayList<BaasUserInfo> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<BaasUserInfo> userList) {
        this.userList = userList;
    }
}
