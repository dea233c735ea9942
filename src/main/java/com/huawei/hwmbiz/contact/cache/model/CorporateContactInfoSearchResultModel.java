/*
 * One page of a contact search: its page index and size, the total number of matches across all
 * pages, and the contacts on this page.
 */
package com.huawei.hwmbiz.contact.cache.model;

public class CorporateContactInfoSearchResultModel {
    private int pageIndex;

    private int pageSize;

    private int totalCount;

    private java.util.List<CorporateContactInfoModel> corporateContactInfoModelList;

    public CorporateContactInfoSearchResultModel() {
    }

    public int getTotalCount() {
        return totalCount;
    }

    public java.util.List<CorporateContactInfoModel> getCorporateContactInfoModelList() {
        return corporateContactInfoModelList;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show through. It is null
     * until set.
     */
    public void setCorporateContactInfoModelList(java.util.List<CorporateContactInfoModel> corporateContactInfoModelList) {
        this.corporateContactInfoModelList = corporateContactInfoModelList;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
