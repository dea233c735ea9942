/*
 * Declares the search entry points over contacts, service and public phones, single and group
 * messages, mobiles, colleagues, departments, open accounts, cloud contacts, small apps and apps.
 * Every method returns void and delivers matches through an ApiCallback. All but
 * searchCloudContact answer with a List of ViewItem. searchCloudContact takes a caller-supplied
 * CloudContactVo list and answers with CloudContactVo items. Overloads differ in whether the query
 * is one String or a List of Strings, and in flags such as isSearch, isWorkMate and myGroup.
 */
package com.belrebex.qoffice.biz.contacts.data;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.search.ViewItem;

import java.util.List;

public interface ISearchManager {

    void searchAllRoldex(String search, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllServicePhone(String search, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllSingleMessage(String search, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllGroupMessage(String search, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllMobile(String search, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllMobileBySelect(String search, ApiCallback<List<ViewItem>> apiCallback);

    void searchPhone(String phone, ApiCallback<List<ViewItem>> apiCallback);

    /**
     * Takes eight positional boolean flags, one per source from myGroup through phone. A swapped
     * pair still compiles, so match each argument to its parameter name.
     */
    void searchFromSelect(String search, boolean myGroup, boolean contacts, boolean workmates, boolean cloudFile, boolean app, boolean publicService, boolean service, boolean phone, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllGroup(String search, boolean myGroup, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllMessage(String search, boolean searchAllMessage, ApiCallback<List<ViewItem>> apiCallback);

    /**
     * 同事搜索，企业信息，人信息
     */
    void searchAllPeople(List<Long> deptId, Long orgId, String search, ApiCallback<List<ViewItem>> apiCallback);

    /**
     * Takes the same parameters, in the same order, as searchAllPeople above.
     */
    void searchInfoForOrg(List<Long> deptId, Long orgId, String search, ApiCallback<List<ViewItem>> apiCallback);

    /**
     * The two searchAllUser overloads differ only in the query type: a List of String here and a
     * single String below.
     */
    void searchAllUser(List<Long> deptId, Long orgId, List<String> search, boolean isSearch, ApiCallback<List<ViewItem>> apiCallback);

    void searchAll(String search, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllUser(List<Long> deptId, Long orgId, String search, boolean isSearch, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllDept(List<Long> deptId, String code, ApiCallback<List<ViewItem>> apiCallback);

    void searchOpenAccount(String phone, ApiCallback<List<ViewItem>> apiCallback);

    void searchSmallNumberContacts(String search, ApiCallback<List<ViewItem>> apiCallback);

    void searchSmallApp(String search, boolean showInstalled, ApiCallback<List<ViewItem>> apiCallback);

    /**
     * searchAllUserByOrgId puts isSearch before search, but searchAllUserByDepartment puts search
     * before isSearch, so check the order when calling.
     */
    void searchAllUserByOrgId(long orgId, boolean isSearch, String search, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllUserByDepartment(long orgId, List<Long> deptId, String search, boolean isSearch, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllUserBySelect(List<Long> deptId, boolean isSearch, String search, ApiCallback<List<ViewItem>> apiCallback);

    /**
     * This overload adds isWorkMate after search; the shorter overload above has no such flag.
     */
    void searchAllUserBySelect(List<Long> deptId, boolean isSearch, String search, boolean isWorkMate, ApiCallback<List<ViewItem>> apiCallback);

    void searchAllNetData(String phone, ApiCallback<List<ViewItem>> apiCallback);

    void searchCloudContact(String search, List<CloudContactVo> clist, ApiCallback<List<CloudContactVo>> apiCallback);

    void searchApp(String search, boolean showGrid, boolean showAll, ApiCallback<List<ViewItem>> apiCallback);
}
