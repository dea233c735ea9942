/*
 * A lazily created singleton that exposes one user lookup, which fetches users by uuid list
 * through the corporate contact API of HWMBizSdk.
 */
package com.huawei.hwmbiz.contact;

import android.app.Application;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;

import io.reactivex.Observable;

import java.util.List;

public class ContactSearch {
    private static ContactSearch instance;

    /**
     * Forwards the uuid list to downloadUserDetailList, so HWMBizSdk must be initialized first.
     */
    private final SearchUserInfo searchUserInfo = (application, uuidList) ->
            HWMBizSdk.getCorporateContactInfoApi().downloadUserDetailList(uuidList);

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized ContactSearch getInstance() {
        if (instance == null) {
            instance = new ContactSearch();
        }
        return instance;
    }

    public SearchUserInfo getSearchUserInfo() {
        return searchUserInfo;
    }

    /**
     * Looks users up on the contact server by their uuids.
     */
    public interface SearchUserInfo {
        Observable<List<CorporateContactInfoModel>> queryUserDetailById(Application application, List<String> uuidList);
    }
}
