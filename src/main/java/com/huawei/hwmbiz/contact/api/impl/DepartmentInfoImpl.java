/*
 * Pages through CorporateContactInfoImpl's user search with an empty key, collecting members into
 * one DepartmentContactInfoModel. Each page's request is made only after the previous page
 * arrives, because the next page is started inside flatMap.
 */
package com.huawei.hwmbiz.contact.api.impl;

import android.app.Application;

import com.huawei.hwmbiz.contact.CorporateContactSearchConstant.CorporateContactSearchScope;
import com.huawei.hwmbiz.contact.cache.model.DepartmentContactInfoModel;

import io.reactivex.Observable;

/**
 * Members of a department, read page by page from the contact server's user search.
 */
public class DepartmentInfoImpl {
    private static final int PAGE_SIZE = 200;

    /**
     * Singleton; the application of the first getInstance call is kept, and later arguments are
     * ignored.
     */
    private static DepartmentInfoImpl instance;

    private final Application application;

    private DepartmentInfoImpl(Application application) {
        this.application = application;
    }

    public static synchronized DepartmentInfoImpl getInstance(Application application) {
        if (instance == null) {
            instance = new DepartmentInfoImpl(application);
        }
        return instance;
    }

    /**
     * The members on page pageIndex (from 1) of the department; with needLoadAll, the members of
     * its sub-departments too and every page from pageIndex on.
     */
    public Observable<DepartmentContactInfoModel> downloadDepartmentContactInfo(String deptCode, boolean needLoadAll,
            int pageIndex, CorporateContactSearchScope scope) {
        // One result object is shared by all pages of this call, so each page appends to the same
        // list.
        DepartmentContactInfoModel result = new DepartmentContactInfoModel();
        return loadPage(result, deptCode, needLoadAll, pageIndex, scope);
    }

    private Observable<DepartmentContactInfoModel> loadPage(DepartmentContactInfoModel result, String deptCode,
            boolean needLoadAll, int pageIndex, CorporateContactSearchScope scope) {
        // pageIndex 1 gives offset 0 and pageIndex 3 gives 400.
        int offset = (pageIndex - 1) * PAGE_SIZE;
        return CorporateContactInfoImpl.getInstance(application)
                .queryUserDetail(offset, PAGE_SIZE, "", deptCode, needLoadAll, scope)
                .flatMap(page -> {
                    if (page.getCorporateContactInfoModelList() != null) {
                        result.getAllLevelTotalList().addAll(page.getCorporateContactInfoModelList());
                    }
                    // With 450 in total, page 1 (offset 0) continues since 200 < 450, and page 3
                    // (offset 400) stops since 600 >= 450; an empty or null page also stops,
                    // whatever the total says.
                    boolean hasMore = page.getCorporateContactInfoModelList() != null
                            && !page.getCorporateContactInfoModelList().isEmpty()
                            && offset + PAGE_SIZE < page.getTotalCount();
                    if (needLoadAll && hasMore) {
                        // An error on any page ends the stream without emitting the partly filled
                        // result.
                        return loadPage(result, deptCode, true, pageIndex + 1, scope);
                    }
                    return Observable.just(result);
                });
    }
}
