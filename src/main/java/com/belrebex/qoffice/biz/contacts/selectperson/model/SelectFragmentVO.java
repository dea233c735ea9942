package com.belrebex.qoffice.biz.contacts.selectperson.model;

import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonUtils;

import java.util.List;

/**
 * One page of the person picker: its type (1 main, 2 frequent contacts, 3 my groups, 4/5 group
 * lists, 6 group members, 7 common groups, 8 common group members, 9 org or branch, 10 appointed
 * branches, 11 selection detail, 12 search result, 13-15 org lists), title, the row it was opened
 * from and, for result pages, its list.
 */
public class SelectFragmentVO {

    private int fragmentType;
    private String title;
    private SelectVO data;
    private List<SelectVO> list;
    private boolean showAllUser = SelectPersonUtils.showAllUser();
    private boolean waitSearch;

    public SelectFragmentVO(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public SelectFragmentVO(int fragmentType, String title) {
        this.fragmentType = fragmentType;
        this.title = title;
    }

    public SelectFragmentVO(int fragmentType, SelectVO data) {
        this(fragmentType, data == null ? null : data.getName(), data);
    }

    public SelectFragmentVO(int fragmentType, String title, SelectVO data) {
        this.fragmentType = fragmentType;
        this.title = title;
        this.data = data;
    }

    public SelectFragmentVO(int fragmentType, String title, SelectVO data, List<SelectVO> list) {
        this(fragmentType, title, data);
        this.list = list;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SelectVO getData() {
        return data;
    }

    /**
     * The item of the row this page was opened from, when it is of the given class, else null.
     */
    public <T> T getRealData(Class<T> clazz) {
        return data == null ? null : data.getData(clazz);
    }

    public List<SelectVO> getList() {
        return list;
    }

    public void setList(List<SelectVO> list) {
        this.list = list;
    }

    public boolean getShowAllUser() {
        return showAllUser;
    }

    public void setShowAllUser(boolean showAllUser) {
        this.showAllUser = showAllUser;
    }

    public boolean getWaitSearch() {
        return waitSearch;
    }

    public void setWaitSearch(boolean waitSearch) {
        this.waitSearch = waitSearch;
    }
}
