/*
 * Holds WQShieldUserInfo and WQShieldDeptInfo entries in two separate lists. Both are set by the
 * constructor in that order and can be replaced through setters; the references are stored as
 * given, with no null handling.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;

import java.util.List;

/**
 * 屏蔽的组织和用户
 */
public class ShieldWrapVO {


    private List<WQShieldUserInfo> users;
    private List<WQShieldDeptInfo> depts;

    public ShieldWrapVO(List<WQShieldUserInfo> users, List<WQShieldDeptInfo> depts) {
        this.users = users;
        this.depts = depts;
    }

    public List<WQShieldUserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<WQShieldUserInfo> users) {
        this.users = users;
    }

    public List<WQShieldDeptInfo> getDepts() {
        return depts;
    }

    public void setDepts(List<WQShieldDeptInfo> depts) {
        this.depts = depts;
    }
}
