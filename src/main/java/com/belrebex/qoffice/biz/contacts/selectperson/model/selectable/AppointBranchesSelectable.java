package com.belrebex.qoffice.biz.contacts.selectperson.model.selectable;

import com.belrebex.router.model.Selectable;

import java.util.List;

/**
 * The department ids a picker is limited to; a single id 0 stands for the whole organization.
 */
public class AppointBranchesSelectable implements Selectable {

    private List<Long> departList;

    public AppointBranchesSelectable(List<Long> departList) {
        this.departList = departList;
    }

    public List<Long> getDepartList() {
        return departList;
    }

    @Override
    public String getSelectId() {
        return String.valueOf(departList);
    }

    @Override
    public String getSelectType() {
        return "appoint";
    }
}
