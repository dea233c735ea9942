package com.belrebex.qoffice.biz.contacts.data.impl;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.baasorgcache.ZBDetail;
import com.belrebex.protocol.baasorgcache.ZBLeader;
import com.belrebex.protocol.baasorgcache.ZBUserProfileExt;
import com.belrebex.protocol.search.NewsSearchVO;
import com.belrebex.protocol.search.TodoSearchContent;
import com.belrebex.protocol.search.TodoSearchResponse;
import com.belrebex.qoffice.biz.appcenter.impl.AppCenterSearchManager;
import com.belrebex.qoffice.biz.contacts.data.ISearchManager;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.openaccount.data.impl.OpenAccountManager;
import com.belrebex.qoffice.biz.rolodex.data.impl.RolodexSearchManager;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.biz.zhuanban.data.model.mapper.ZhuanbanMapper;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchManager implements ISearchManager {

    /**
     * Passed as the limit to most worker searches. The section builders show at most 5 data rows
     * and add a more row only when more than 5 arrive, so 6 is the smallest limit that still lets
     * that more row appear.
     */
    public static final int DEFAULT_COUNT = 6;
    public static final int USER_MAX__COUNT = 200;

    /**
     * Each of these managers is created once in the constructor and reused for every query made
     * through this instance.
     */
    private UserSearchManager userSearchManager;
    private GroupSearchManager groupSearchManager;
    private MobileSearchManager mobileSearchManager;
    private PublicPhoneSearchManager publicPhoneSearchManager;
    private SingleMessageSearchManager singleMessageSearchManager;
    private GroupMessageSearchManager groupMessageSearchManager;
    private RolodexSearchManager rolodexSearchManager;
    private DepartmentSearchManager departmentSearchManager;
    private AppCenterSearchManager appCenterSearchManager;
    private OpenAccountManager openAccountManager;
    private NewsSearchManager newsSearchManager;

    /**
     * Exposes the shared instance, so callers that use it directly share its state with the
     * searches run here.
     */
    public GroupMessageSearchManager getGroupMessageSearchManager() {
        return groupMessageSearchManager;
    }

    public SingleMessageSearchManager getSingleMessageSearchManager() {
        return singleMessageSearchManager;
    }

    public UserSearchManager getUserSearchManager() {
        return userSearchManager;
    }

    /**
     * Creates every sub-manager up front, so the search methods call them without null checks of
     * their own.
     */
    public SearchManager() {
        if (userSearchManager == null) {
            userSearchManager = new UserSearchManager();
        }
        if (groupSearchManager == null) {
            groupSearchManager = new GroupSearchManager();
        }
        if (mobileSearchManager == null) {
            mobileSearchManager = new MobileSearchManager();
        }
        if (publicPhoneSearchManager == null) {
            publicPhoneSearchManager = new PublicPhoneSearchManager();
        }
        if (singleMessageSearchManager == null) {
            singleMessageSearchManager = new SingleMessageSearchManager();
        }
        if (groupMessageSearchManager == null) {
            groupMessageSearchManager = new GroupMessageSearchManager();
        }
        if (rolodexSearchManager == null) {
            rolodexSearchManager = new RolodexSearchManager();
        }
        if (departmentSearchManager == null) {
            departmentSearchManager = new DepartmentSearchManager();
        }
        if (appCenterSearchManager == null) {
            appCenterSearchManager = new AppCenterSearchManager();
        }

        if (openAccountManager == null) {
            openAccountManager = new OpenAccountManager();
        }

        if (newsSearchManager == null) {
            newsSearchManager = new NewsSearchManager();
        }
    }

    /**
     * The org ids are read inside the subscribe lambda, so they reflect the account at
     * subscription time rather than when the Observable was built. The query is split by
     * AppCommonUtils.getSearchKeys before the user search runs.
     */
    private Observable<List<ViewItem>> getUserEntryWorker(final String queryStr, final int count) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<Long> orgIds = AccountManager.getInstance().getOrgIds();
            List<ViewItem> items = null;
            try {
                List<String> searchKeys = AppCommonUtils.getSearchKeys(queryStr);
                // The first argument is passed as null and the count caps the search. Any
                // Throwable from key splitting or searching is swallowed, which leaves items null.
                items = userSearchManager.searchUserItems(null, orgIds, searchKeys, count);
            } catch (Throwable e1) {
            }

            // RxJava 2 rejects a null onNext, so null is replaced by an empty list. This also
            // guarantees that zip receives one value from this worker and can fire.
            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    /**
     * Resets whatever search context userSearchManager keeps between queries.
     */
    public void clearSearchContext() {
        if (userSearchManager != null)
            userSearchManager.clear();
    }

    @Override
    public void searchOpenAccount(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // Results reach apiCallback with a service-number title row in front, but only when the
        // list is non-empty.
        openAccountManager.searchOpenAccount(queryStr, new AddTitleItem<List<ViewItem>>(ApplicationContext.getInstance().getString(R.string.servicenostring), apiCallback));
    }


    /**
     * Takes the org ids as a parameter so the caller picks the scope: searchAll and
     * searchFromSelect pass the current account's orgs, while searchInfoForOrg passes its own
     * list.
     */
    private Observable<List<ViewItem>> getDeptEntryWorker(final List<Long> orgIds, final String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = departmentSearchManager.searchDeptItems(orgIds, queryStr, DEFAULT_COUNT);
            } catch (Throwable e1) {
            }

            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    /**
     * Unlike the other workers, this one passes no count, so the number of rows depends only on
     * mobileSearchManager.
     */
    private Observable<List<ViewItem>> getMobileWorker(final String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = mobileSearchManager.searchMobileItems(queryStr);
            } catch (Throwable e1) {
            }
            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    private Observable<List<ViewItem>> getGroupEntryWorker(final String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = groupSearchManager.searchGroupItems(queryStr, DEFAULT_COUNT);
            } catch (Throwable e1) {
            }
            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    /**
     * Always searches with hasRubbishOrg set to false and the limit set to DEFAULT_COUNT. It is
     * used by searchInfoForOrg for an explicit org list.
     */
    private Observable<List<ViewItem>> searchAllUser(List<Long> orgIds, String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = userSearchManager.searchAllUser(orgIds, false, queryStr, DEFAULT_COUNT);
            } catch (Throwable e1) {
                // ignore
            }
            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    private Observable<List<ViewItem>> getSingleMessageEntryWorker(final String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = singleMessageSearchManager.searchSingleMsgItems(queryStr, DEFAULT_COUNT);
            } catch (Throwable e1) {
            }
            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    private Observable<List<ViewItem>> getGroupMessageEntryWorker(final String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = groupMessageSearchManager.searchGroupMsgItems(queryStr, DEFAULT_COUNT);
            } catch (Throwable e1) {
            }
            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    /**
     * The rolodex is searched only when the app center reports app "8" as present. Otherwise items
     * stays null and an empty list is emitted.
     */
    private Observable<List<ViewItem>> getRolodexEntryWorker(final String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                if (ServiceManager.getInstance().getAppCenterManager().haveApp("8")) {
                    items = rolodexSearchManager.searchRolodexItems(queryStr, DEFAULT_COUNT);
                }
            } catch (Throwable e1) {
            }
            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    private Observable<List<ViewItem>> getPhoneEntryWorker(final String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = publicPhoneSearchManager.searchServicePhoneItems(queryStr, DEFAULT_COUNT);
            } catch (Throwable e1) {
            }
            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    /**
     * With getOrg false the raw app list is emitted without a title, which is how searchAll uses
     * it as its untitled first block.
     */
    private Observable<List<ViewItem>> getAppCenterEntryWorker(final String queryStr, final boolean getOrg) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = appCenterSearchManager.searchFunction(queryStr, getOrg);
            } catch (Throwable e1) {
            }

            if (items == null)
                items = new ArrayList<>();
            else {
                // Type -1 makes buildItemList keep every item rather than five. For example, 7
                // apps become a title, all 7 rows and a trailing row of type -1, for 9 rows in
                // all.
                if (getOrg)
                    items = buildItemList(-1, ApplicationContext.getInstance().getString(R.string.common_app), items);
            }

            e.onNext(items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    /**
     * The getOrg flag is only forwarded to searchSmallApp. No title is added here, because
     * searchAll titles this section itself.
     */
    private Observable<List<ViewItem>> getSmallAppEntryWorker(final String queryStr, final boolean getOrg) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = appCenterSearchManager.searchSmallApp(queryStr, getOrg);
            } catch (Throwable e1) {
            }

            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    @Override
    public void searchAll(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // The order of these adds fixes the index of each result in the zip array below.
        // Reordering them requires changing the itemsArray.get indices to match.
        List<Observable<List<ViewItem>>> workers = new ArrayList<>();
        workers.add(getAppCenterEntryWorker(queryStr, false));
        workers.add(getSmallAppEntryWorker(queryStr, false));
        workers.add(getUserEntryWorker(queryStr, DEFAULT_COUNT));
        workers.add(getDeptEntryWorker(AccountManager.getInstance().getOrgIds(), queryStr));
        workers.add(getGroupEntryWorker(queryStr));
        workers.add(searchAllMessage(queryStr));
        workers.add(getMobileWorker(queryStr));
        workers.add(getRolodexEntryWorker(queryStr));
        workers.add(getPhoneEntryWorker(queryStr));

        // zip waits until all nine workers have emitted. Because each emits one list and
        // completes, the combiner runs once and apiCallback receives a single combined list.
        Observable.zip(workers, objects -> {
            List<ViewItem> allBaseInfoList = new ArrayList<>();
            List<List<ViewItem>> itemsArray = new ArrayList<>();
            for (int i = 0; i < workers.size(); i++) {
                // A null slot becomes an empty section, so every index from 0 to 8 exists for the
                // get calls below.
                if (objects[i] != null)
                    itemsArray.add((List<ViewItem>) objects[i]);
                else
                    itemsArray.add(new ArrayList<>());
            }

            // The app block is added as it is, with no title row and no cap, because its worker
            // ran with getOrg false.
            allBaseInfoList.addAll(itemsArray.get(0));
            //应用、小应用、联系人、部门、圈子、聊天记录、手机通讯录、名片、服务电话
            allBaseInfoList.addAll(buildItemList(30, ApplicationContext.getInstance().getString(com.belrebex.uban.R.string
                    .search_tab_smallapp), itemsArray.get(1)));
            // In each call the first argument becomes the type of the more row added when a
            // section has more than 5 results. A value of 5 also enables the type 31 row when the
            // orgSearch config is on.
            allBaseInfoList.addAll(buildItemList(5, ApplicationContext.getInstance().getString(R.string
                    .contact_search_tab), itemsArray.get(2)));
            allBaseInfoList.addAll(buildItemList(16, ApplicationContext.getInstance().getString(R.string
                    .department), itemsArray.get(3)));
            allBaseInfoList.addAll(buildItemList(3, ApplicationContext.getInstance().getString(R.string
                    .my_trib), itemsArray.get(4)));
            allBaseInfoList.addAll(buildItemList(26, ApplicationContext.getInstance().getString(R.string
                    .chat_record), itemsArray.get(5)));
            allBaseInfoList.addAll(buildItemList(4, ApplicationContext.getInstance().getString(R.string
                    .mobile_list), itemsArray.get(6)));
            allBaseInfoList.addAll(buildItemList(14, ApplicationContext.getInstance().getString(R.string
                    .single_rolex), itemsArray.get(7)));
            allBaseInfoList.addAll(buildItemList(2, ApplicationContext.getInstance().getString(R.string
                    .public_service_phone), itemsArray.get(8)));


            return allBaseInfoList;
        }).compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<List<ViewItem>>() {
                    @Override
                    public void onNext(List<ViewItem> value) {
                        // Called once with the merged list, which may be empty when no source
                        // matched.
                        apiCallback.onDataReceived(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    @Override
    public void searchFromSelect(String queryStr, boolean getUser, boolean getOrg, boolean hasMobile, boolean hasRolodex, boolean getTrib,
                                 boolean singleMsg, boolean groupMsg, final boolean isForward, ApiCallback<List<ViewItem>> apiCallback) {

        // Only the enabled sources get a worker. With every flag false the list is empty, and zip
        // over no sources completes without emitting, so apiCallback is not called.
        List<Observable<List<ViewItem>>> workers = new ArrayList<>();
        if (getUser) {
            workers.add(getUserEntryWorker(queryStr, DEFAULT_COUNT));
        }
        if (getOrg) {
            workers.add(getDeptEntryWorker(AccountManager.getInstance().getOrgIds(), queryStr));
        }
        if (hasMobile) {
            workers.add(getMobileWorker(queryStr));
        }
        if (hasRolodex) {
            workers.add(getRolodexEntryWorker(queryStr));
        }
        if (getTrib) {
            workers.add(getGroupEntryWorker(queryStr));
        }


        // The results arrive in the order the workers were added.
        Observable.zip(workers, objects -> {
            List<ViewItem> allBaseInfoList = new ArrayList<>();
            // pos walks the zip array in the same flag order used to add the workers, so both
            // if-chains must keep the same order or the sections receive each other's results.
            int pos = 0;
            if (getUser) {
                // Type 1 makes builtCommonItem drop users with a repeated uid, and 5 is the type
                // of the more row. Only this section receives isForward.
                allBaseInfoList.addAll(buildItemListNew(1, 5, ApplicationContext
                        .getInstance()
                        .getString(R.string.contacts_tab), isForward, (List<ViewItem>) objects[pos++]));
            }
            if (getOrg) {
                allBaseInfoList.addAll(buildItemListNew(15, 16, ApplicationContext
                        .getInstance().getString(R.string.department), false, (List<ViewItem>) objects[pos++]));
            }
            if (hasMobile) {
                // Type 8 drops contacts without a phone number and fills in app user details by
                // mobile, so this section can be shorter than the raw result.
                allBaseInfoList.addAll(buildItemListNew(8, 4, ApplicationContext
                        .getInstance()
                        .getString(R.string.mobile_list), false, (List<ViewItem>) objects[pos++]));
            }
            if (hasRolodex) {
                allBaseInfoList.addAll(buildItemListNew(9, 14, ApplicationContext
                        .getInstance().getString(R.string.single_rolex), false, (List<ViewItem>) objects[pos++]));
            }
            if (getTrib) {
                allBaseInfoList
                        .addAll(buildItemListNew(7, 3, ApplicationContext.getInstance()
                                .getString(R.string.my_trib), false, (List<ViewItem>) objects[pos++]));

            }

            return allBaseInfoList;
        }).compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<List<ViewItem>>() {
                    @Override
                    public void onNext(List<ViewItem> value) {
                        apiCallback.onDataReceived(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike buildItemList, the items are first filtered and converted by builtCommonItem
     * according to type, so the title and more row depend on how many items survive. If nothing
     * survives, the result is empty and has no title.
     */
    private List<ViewItem> buildItemListNew(int type, int typeMore, String title, boolean isForward, List<ViewItem>
            dataList) {
        List<ViewItem> viewItemList = new ArrayList<>();
        if (dataList.size() <= 0)
            return viewItemList;
        // Up to 6 kept items are collected, counting kept items rather than input items, so
        // duplicates or unusable entries that are dropped do not use up room. A sixth item only
        // shows that there are more.
        builtCommonItem(type, 6, dataList, viewItemList);
        if (viewItemList.size() > 0) {
            ViewItem titleItem = new ViewItem();
            titleItem.title = title;
            titleItem.type = 0;
            viewItemList.add(0, titleItem);
            // After the title is inserted, a size above 6 means a sixth usable item exists (6
            // items + 1 title = 7). That item is dropped so 5 are shown, and the more row follows.
            if (viewItemList.size() > 6) {
                viewItemList.remove(6);
                ViewItem viewItem = new ViewItem();
                viewItem.type = typeMore;
                viewItemList.add(viewItem);
            } else if (isForward) {
                // net search entry
                ViewItem viewItem = new ViewItem();
                viewItem.type = 31;
                viewItemList.add(viewItem);
            }
        }

        return viewItemList;
    }

    /**
     * Appends the usable items of dataList to result, following the rule for type, and stops once
     * result holds maxCount items. The callers that pass data.size() as maxCount get no cap at
     * all. Cases 18, 8 and 9 set userVo on the input ViewItem objects themselves, so the caller's
     * list is changed too. An unknown type adds nothing.
     */
    private void builtCommonItem(int type, int maxCount, List<ViewItem> dataList, List<ViewItem> result) {
        int size = dataList.size();
        // Holds the keys already seen for one call. Case 7 stores group cids here, but the set
        // never mixes key kinds because a call handles only one type.
        Set<Long> userIds = new HashSet<>();
        for (int i = 0; i < size; i++) {
            ViewItem view = dataList.get(i);
            switch (type) {
                case 1:
                case 21:
                    // The first occurrence of each uid is kept. For example, uids 7, 7, 9 give two
                    // rows, for 7 and 9. userVo must be non-null here.
                    long uid = dataList.get(i).userVo.uid;
                    if (!userIds.contains(uid)) {
                        userIds.add(uid);
                        result.add(view);
                    }
                    break;

                case 18:
                    FriendVo vo = view.friend;
                    // The friend uid is a string, and Long.parseLong throws NumberFormatException
                    // for a non-numeric value, which propagates to the caller.
                    long uid2 = Long.parseLong(vo.getUid());
                    if (!userIds.contains(uid2)) {
                        userIds.add(uid2);
                        // item is the same object as view, not a copy, so the new UserVo is
                        // attached to the input entry.
                        ViewItem item = view;
                        item.userVo = new UserVo();
                        item.userVo.setFromFriend(vo);
                        result.add(item);
                    }
                    break;
                case 15:
                    // Department rows are kept without any de-duplication.
                    result.add(view);
                    break;

                case 8:
                    // Entries with an empty phone number are skipped entirely.
                    if (!TextUtils.isEmpty(view.mobileItemVO.getPhoneNumber())) {
                        UserVo userVo = new UserVo();
                        view.userVo = userVo.setFromContacts(view.mobileItemVO);
                        // The first local user that matches the mobile supplies name, uid and
                        // title, which links the phone contact to that user. With no match, the
                        // values built from the contact stay.
                        List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().queryUsersByMobile(userVo.mobile);
                        if (userVos != null && userVos.size() > 0) {
                            UserVo vo2 = userVos.get(0);
                            userVo.name = vo2.name;
                            userVo.uid = vo2.uid;
                            userVo.title = vo2.title;
                        }
                        view.userVo = userVo;
                        result.add(view);
                    }
                    break;

                case 7:
                    // Rows without tribItemVO are skipped, and groups are de-duplicated by cid.
                    if (view.tribItemVO != null && !userIds.contains(view.tribItemVO.cid)) {
                        userIds.add(view.tribItemVO.cid);
                        result.add(view);
                    }
                    break;

                case 9:
                    UserVo userVo = new UserVo();
                    userVo.setFromRolodex(view.searchRolodexInfo);
                    // A UserVo is built from the rolodex info, but the row is kept only when that
                    // gives a non-empty mobile.
                    if (!TextUtils.isEmpty(userVo.mobile)) {
                        view.userVo = userVo;
                        result.add(view);
                    }
                    break;

                default:
                    break;
            }
            // The check runs after each input item. At most one item is added per pass, so result
            // never exceeds maxCount.
            if (result.size() >= maxCount)
                break;
        }
    }

    @Override
    public void searchAllUserBySelect(List<Long> orgIds, boolean hasRubbishOrg, String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // Same search, without the trailing type 31 row.
        searchAllUserBySelect(orgIds, hasRubbishOrg, queryStr, false, apiCallback);
    }

    @Override
    public void searchAllUserBySelect(List<Long> orgIds, boolean hasRubbishOrg, String queryStr, boolean needAddNetSearchItem,
                                      ApiCallback<List<ViewItem>> apiCallback) {
        // Fetches up to 200 users asynchronously. The callback below de-duplicates them by uid
        // with no further cap before passing them on.
        userSearchManager.searchAllUser(orgIds, hasRubbishOrg, queryStr, 200, false, new ApiCallback<List<ViewItem>>() {
            @Override
            public void onDataReceived(List<ViewItem> data) {
                List<ViewItem> result = new ArrayList<>();
                builtCommonItem(1, data.size(), data, result);

                // The extra type 31 row is appended only when at least one user remains after
                // de-duplication and the caller asked for it.
                if (CollectionsUtil.isNotEmpty(result) && needAddNetSearchItem) {
                    ViewItem searchMore = new ViewItem();
                    searchMore.type = 31;
                    result.add(searchMore);
                }
                apiCallback.onDataReceived(result);
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                // Errors are forwarded unchanged, so the caller's onException sees the
                // sub-manager's code and message.
                apiCallback.onException(errorCode, errorMsg);
            }

            @Override
            public void onProgress(Object obj, int degree) {

            }
        });
    }

    @Override
    public void searchAllUserByDepartment(long orgId, List<Long> orgIds, String queryStr, boolean hasRubbishOrg, ApiCallback<List<ViewItem>>
            apiCallback) {
        // Uses Integer.MAX_VALUE as the limit. The result is only de-duplicated by uid, not
        // trimmed.
        userSearchManager.searchDepartUser(orgId, orgIds, queryStr, Integer.MAX_VALUE, false, new ApiCallback<List<ViewItem>>() {
            @Override
            public void onDataReceived(List<ViewItem> data) {
                ArrayList<ViewItem> result = new ArrayList<>();
                builtCommonItem(1, data.size(), data, result);
                apiCallback.onDataReceived(result);
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                apiCallback.onException(errorCode, errorMsg);
            }

            @Override
            public void onProgress(Object obj, int degree) {

            }
        });
    }

    @Override
    public void searchSmallApp(String queryStr, boolean getOrg, ApiCallback<List<ViewItem>> apiCallback) {
        // A small-app title row is added only when getOrg is false, the reverse of
        // getAppCenterEntryWorker, which adds an app title only when getOrg is true.
        appCenterSearchManager.searchSmallApp(queryStr, getOrg, !getOrg ? new AddTitleItem<List<ViewItem>>(ApplicationContext.getInstance
                ().getString(com.belrebex.uban.R.string.search_tab_smallapp), apiCallback) : apiCallback);
    }

    @Override
    public void searchAllUserByOrgId(long orgId, boolean hasRubbishOrg, String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // The single org id is wrapped in a one-element list because
        // userSearchManager.searchAllUser takes a list of orgs.
        List<Long> orgIds = new ArrayList<>();
        orgIds.add(orgId);
        // Has no count limit. The rows delivered are the user results de-duplicated by uid.
        userSearchManager.searchAllUser(orgIds, hasRubbishOrg, queryStr, Integer.MAX_VALUE, false, new ApiCallback<List<ViewItem>>() {
            @Override
            public void onDataReceived(List<ViewItem> data) {
                ArrayList<ViewItem> result = new ArrayList<>();
                builtCommonItem(1, data.size(), data, result);
                apiCallback.onDataReceived(result);
            }

            @Override
            public void onException(int errorCode, String errorMsg) {

            }

            @Override
            public void onProgress(Object obj, int degree) {

            }
        });
    }

    @Override
    public void searchSmallNumberContacts(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // Three workers, matching the fixed bound of 3 in the loop below. Adding a worker requires
        // raising that bound.
        List<Observable<List<ViewItem>>> workers = new ArrayList<>();
        workers.add(getUserEntryWorker(queryStr, DEFAULT_COUNT));
        workers.add(getMobileWorker(queryStr));
        workers.add(getRolodexEntryWorker(queryStr));

        Observable.zip(workers, objects -> {
            List<ViewItem> allBaseInfoList = new ArrayList<>();
            List<List<ViewItem>> itemsArray = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                if (objects[i] != null)
                    itemsArray.add((List<ViewItem>) objects[i]);
                else
                    itemsArray.add(new ArrayList<>());
            }

            // Sections come in the order contacts, mobile list, then rolodex, each built with the
            // 5-row cap and its own more-row type.
            allBaseInfoList.addAll(buildItemList(5, ApplicationContext.getInstance().getString(R.string
                    .contacts_tab), itemsArray.get(0)));
            allBaseInfoList.addAll(buildItemList(4, ApplicationContext.getInstance().getString(R.string
                    .mobile_list), itemsArray.get(1)));
            allBaseInfoList.addAll(buildItemList(14, ApplicationContext.getInstance().getString(R.string
                    .single_rolex), itemsArray.get(2)));

            return allBaseInfoList;
        }).compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<List<ViewItem>>() {
                    @Override
                    public void onNext(List<ViewItem> value) {
                        apiCallback.onDataReceived(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void searchPhone(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // Same three sources as searchSmallNumberContacts, but with the phone-book mobile results
        // first. The indices below follow this order.
        List<Observable<List<ViewItem>>> workers = new ArrayList<>();
        workers.add(getMobileWorker(queryStr));
        workers.add(getUserEntryWorker(queryStr, DEFAULT_COUNT));
        workers.add(getRolodexEntryWorker(queryStr));

        Observable.zip(workers, objects -> {
            List<ViewItem> allBaseInfoList = new ArrayList<>();
            List<List<ViewItem>> itemsArray = new ArrayList<>();
            for (int i = 0; i < workers.size(); i++) {
                if (objects[i] != null)
                    itemsArray.add((List<ViewItem>) objects[i]);
                else
                    itemsArray.add(new ArrayList<>());
            }

            allBaseInfoList.addAll(buildItemList(4, ApplicationContext.getInstance().getString(R.string
                    .mobile_list), itemsArray.get(0)));
            allBaseInfoList.addAll(buildItemList(5, ApplicationContext.getInstance().getString(R.string
                    .contacts_tab), itemsArray.get(1)));
            allBaseInfoList.addAll(buildItemList(14, ApplicationContext.getInstance().getString(R.string
                    .single_rolex), itemsArray.get(2)));

            return allBaseInfoList;
        }).compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<List<ViewItem>>() {
                    @Override
                    public void onNext(List<ViewItem> value) {
                        apiCallback.onDataReceived(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void searchCloudContact(String queryStr, List<CloudContactVo> contactVos, ApiCallback<List<CloudContactVo>> apiCallback) {
        // The cloud contacts are filtered by the query in mobileSearchManager, and matches are
        // passed through unchanged.
        mobileSearchManager.searchCloudMobile(queryStr, contactVos, new ApiCallback<List<CloudContactVo>>() {
            @Override
            public void onDataReceived(List<CloudContactVo> data) {
                apiCallback.onDataReceived(data);
            }

            @Override
            public void onException(int errorCode, String errorMsg) {

            }

            @Override
            public void onProgress(Object obj, int degree) {

            }
        });
    }

    @Override
    public void searchAllMobileBySelect(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // Applies the type 8 rule with no cap: rows without a phone number are dropped and rows
        // with a matching local user are enriched. No title is added.
        ApiCallback<List<ViewItem>> listApiCallback = new ApiCallback<List<ViewItem>>() {
            @Override
            public void onDataReceived(List<ViewItem> data) {
                List<ViewItem> result = new ArrayList<>();
                builtCommonItem(8, data.size(), data, result);
                apiCallback.onDataReceived(result);
            }

            @Override
            public void onException(int errorCode, String errorMsg) {

            }

            @Override
            public void onProgress(Object obj, int degree) {

            }
        };
        // The callback above is the one handed to the full mobile search, so every result goes
        // through the type 8 rule.
        mobileSearchManager.searchAllMobile(queryStr, listApiCallback);
    }

    @Override
    public void searchInfoForOrg(List<Long> orgIds, Long orgId, String queryStr, ApiCallback<List<ViewItem>> apiCallback) {

        // Both workers search within the given orgIds: users through searchAllUser with the 6-row
        // limit, and departments through getDeptEntryWorker.
        List<Observable<List<ViewItem>>> workers = new ArrayList<>();
        workers.add(searchAllUser(orgIds, queryStr));
        workers.add(getDeptEntryWorker(orgIds, queryStr));

        Observable.zip(workers, objects -> {
            List<ViewItem> allBaseInfoList = new ArrayList<>();
            List<List<ViewItem>> itemsArray = new ArrayList<>(2);
            // The fixed bound of 2 matches the two workers added above.
            for (int i = 0; i < 2; i++) {
                if (objects[i] != null)
                    itemsArray.add((List<ViewItem>) objects[i]);
                else
                    itemsArray.add(new ArrayList<>());
            }

            // With type 5, a contacts section of 5 or fewer rows also gets the type 31 row when
            // the orgSearch config is on.
            allBaseInfoList.addAll(buildItemList(5, ApplicationContext.getInstance().getString(R.string
                    .contacts_tab), itemsArray.get(0)));
            allBaseInfoList.addAll(buildItemList(16, ApplicationContext.getInstance().getString(R
                    .string.department), itemsArray.get(1)));

            return allBaseInfoList;
        }).compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<List<ViewItem>>() {
                    @Override
                    public void onNext(List<ViewItem> value) {
                        apiCallback.onDataReceived(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Only privDepIds.get(0) is sent to getZBDetail, so the list must hold at least one id. The
     * returned Observable has no schedulers applied and does nothing until the caller subscribes.
     */
    public Observable<List<ViewItem>> searchFromNet(long orgId, List<Long> privDepIds, long zbId, String keyWord) {
        return ServiceManager.getInstance().getBaasOrgManager().getZBDetail(orgId, privDepIds.get(0), zbId, keyWord).map(new Function<ZBDetail, List<ViewItem>>() {
            @Override
            public List<ViewItem> apply(ZBDetail zbDetail) throws Exception {
                List<ViewItem> allBaseInfoList = new ArrayList<>();
                List<ViewItem> itemList = new ArrayList<>();

                ArrayList<ZBLeader> leaderList = zbDetail.getZbLeaderList();
                if (CollectionsUtil.isNotEmpty(leaderList)) {
                    // first is shared across all leaders, so only the very first member overall is
                    // marked isFirstItem, not the first member under each leader.
                    boolean first = true;
                    for (ZBLeader zbLeader : leaderList) {
                        ArrayList<ZBUserProfileExt> memberList = zbLeader.getMemberList();
                        if (CollectionsUtil.isNotEmpty(memberList)) {
                            for (ZBUserProfileExt member : memberList) {
                                UserVo userVo = ZhuanbanMapper.INSTANCE.userExtProfileToVo(member);
                                ViewItem viewItem = new ViewItem();
                                viewItem.isFirstItem = first;
                                viewItem.type = 1;
                                viewItem.userVo = userVo;
                                viewItem.isNetData = true;
                                itemList.add(viewItem);
                                first = false;
                            }
                        }
                    }
                }
                // buildItemList2 gives a contacts title, at most 5 members and a type 5 more row
                // when more than 5 arrive, but never the type 31 row. For example, 8 members
                // become 7 rows.
                allBaseInfoList.addAll(buildItemList2(5, ApplicationContext.getInstance().getString(R.string
                        .contacts_tab), itemList));

                return allBaseInfoList;
            }
        });
    }

    @Override
    public void searchAllUser(List<Long> orgIds, Long orgId, String queryStr, boolean needTitle, ApiCallback<List<ViewItem>>
            apiCallback) {
        // Limit 50. When needTitle is true the raw callback is used and the flag is passed on.
        // When it is false, this class adds the contacts title itself through AddTitleItem.
        userSearchManager.searchAllUser(orgIds, false, queryStr, 50, needTitle, needTitle ? apiCallback : new AddTitleItem<List<ViewItem>>
                (ApplicationContext
                        .getInstance().getString(R.string.contacts_tab), apiCallback));
    }

    @Override
    public void searchAllUser(List<Long> orgIds, Long orgId, List<String> searchKeys, boolean needTitle, ApiCallback<List<ViewItem>>
            apiCallback) {
        // Same as the overload above, but the caller supplies the search keys already split, so no
        // query string is parsed here.
        userSearchManager.searchAllUser(orgIds, searchKeys, 50, needTitle, needTitle ? apiCallback : new AddTitleItem<List<ViewItem>>
                (ApplicationContext
                        .getInstance().getString(R.string.contacts_tab), apiCallback));
    }

    @Override
    public void searchAllPeople(List<Long> orgIds, Long orgId, String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // Both workers use the current account's org list from getUserEntryWorker and the mobile
        // search.
        List<Observable<List<ViewItem>>> workers = new ArrayList<>();
        workers.add(getUserEntryWorker(queryStr, DEFAULT_COUNT));
        workers.add(getMobileWorker(queryStr));

        Observable.zip(workers, objects -> {
            List<ViewItem> allBaseInfoList = new ArrayList<>();
            List<List<ViewItem>> itemsArray = new ArrayList<>();
            // The fixed bound of 2 matches the two workers, with users at index 0 and mobile
            // contacts at index 1.
            for (int i = 0; i < 2; i++) {
                if (objects[i] != null)
                    itemsArray.add((List<ViewItem>) objects[i]);
                else
                    itemsArray.add(new ArrayList<>());
            }

            allBaseInfoList.addAll(buildItemList(5, ApplicationContext.getInstance().getString(R.string
                    .contacts_tab), itemsArray.get(0)));
            allBaseInfoList.addAll(buildItemList(4, ApplicationContext.getInstance().getString(R.string
                    .mobile_list), itemsArray.get(1)));

            return allBaseInfoList;
        }).compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<List<ViewItem>>() {
                    @Override
                    public void onNext(List<ViewItem> value) {
                        apiCallback.onDataReceived(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void searchAllDept(List<Long> orgIds, String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // The department title row is always added when results are non-empty.
        departmentSearchManager.searchAllDepartment(orgIds, queryStr, new AddTitleItem<List<ViewItem>>(ApplicationContext
                .getInstance().getString(R.string.department), apiCallback));
    }

    @Override
    public void searchAllGroup(String queryStr, boolean needTitle, ApiCallback<List<ViewItem>> apiCallback) {
        // The group title row is added only when needTitle is true, and the callback is unwrapped
        // otherwise.
        groupSearchManager.searchAllGroup(queryStr, needTitle ? new AddTitleItem<List<ViewItem>>(ApplicationContext.getInstance().getString
                (R.string.my_trib), apiCallback) : apiCallback);
    }

    @Override
    public void searchAllServicePhone(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        publicPhoneSearchManager.searchAllServicePhone(queryStr, new AddTitleItem<List<ViewItem>>(ApplicationContext.getInstance().getString
                (R.string.public_service_phone), apiCallback));
    }

    @Override
    public void searchApp(String queryStr, boolean needTitle, boolean isNet, ApiCallback<List<ViewItem>> apiCallback) {
        // isNet is forwarded to searchApp, and the common-app title is added only when needTitle
        // is true.
        appCenterSearchManager.searchApp(queryStr, isNet, needTitle ? new AddTitleItem<List<ViewItem>>(ApplicationContext.getInstance()
                .getString(R.string.common_app), apiCallback) : apiCallback);
    }

    @Override
    public void searchAllMobile(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // Unlike searchAllMobileBySelect, rows are not filtered or enriched, only titled.
        mobileSearchManager.searchAllMobile(queryStr, new AddTitleItem<List<ViewItem>>(ApplicationContext.getInstance().getString(R.string
                .mobile_list), apiCallback));
    }

    @Override
    public void searchAllNetData(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // Forwards directly, with no title or de-duplication added here.
        userSearchManager.webSearchUserItems(queryStr, apiCallback);
    }

    private Observable<List<ViewItem>> searchAllMessage(final String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            // Starting from an empty list and running each search in its own try means a failure
            // in either search still keeps the other search's results. The worker emits whatever
            // got added.
            List<ViewItem> items = new ArrayList<>();
            try {
                // Single-chat rows come before group-chat rows, each search limited to 60.
                items.addAll(singleMessageSearchManager.searchSingleMsgItems(queryStr, 60));
            } catch (Throwable e1) {
            }
            try {
                items.addAll(groupMessageSearchManager.searchGroupMsgItems(queryStr, 60));
            } catch (Throwable e1) {
            }

            e.onNext(items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    /**
     * Emits single-chat rows limited to 60. The public method with the same name delegates to the
     * manager instead of using this worker.
     */
    private Observable<List<ViewItem>> searchAllSingleMessage(final String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = singleMessageSearchManager.searchSingleMsgItems(queryStr, 60);
            } catch (Throwable e1) {
            }

            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    /**
     * The group-chat counterpart of the worker above, with the same limit of 60 and the same
     * empty-list fallback.
     */
    private Observable<List<ViewItem>> searchAllGroupMessage(final String queryStr) {
        return Observable.create((ObservableOnSubscribe<List<ViewItem>>) e -> {
            List<ViewItem> items = null;
            try {
                items = groupMessageSearchManager.searchGroupMsgItems(queryStr, 60);
            } catch (Throwable e1) {
            }

            e.onNext(items == null ? new ArrayList<>() : items);
            e.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    @Override
    public void searchAllMessage(String queryStr, boolean needTitle, ApiCallback<List<ViewItem>> apiCallback) {
        List<Observable<List<ViewItem>>> workers = new ArrayList<>();
        // One worker covers both message kinds, so the zip has a single source and the combiner
        // runs once when that worker emits.
        workers.add(searchAllMessage(queryStr));

        Observable.zip(workers, objects -> {
            List<ViewItem> allBaseInfoList = new ArrayList<>();
            for (int i = 0; i < workers.size(); i++) {
                if (objects[i] != null)
                    allBaseInfoList.addAll((List<ViewItem>) objects[i]);
            }

            // No cap or more row is applied. The title is added only when needTitle is true and at
            // least one message matched.
            if (needTitle) {
                if (allBaseInfoList.size() > 0) {
                    ViewItem item = new ViewItem();
                    item.title = ApplicationContext.getInstance().getString(R.string.chat_record);
                    item.type = 0;
                    allBaseInfoList.add(0, item);
                }
            }
            return allBaseInfoList;
        }).compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<List<ViewItem>>() {
                    @Override
                    public void onNext(List<ViewItem> value) {
                        apiCallback.onDataReceived(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void searchAllSingleMessage(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        // Forwards directly to the single-message manager's full search, with no title added.
        singleMessageSearchManager.searchAllSingleMessage(queryStr, apiCallback);
    }

    @Override
    public void searchAllGroupMessage(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        groupMessageSearchManager.searchAllGroupMessage(queryStr, apiCallback);
    }

    @Override
    public void searchAllRoldex(String queryStr, ApiCallback<List<ViewItem>> apiCallback) {
        rolodexSearchManager.searchAllRoldex(queryStr, apiCallback);
    }

    //setting title item
    private List<ViewItem> buildItemList(int type, String title, List<ViewItem> dataList) {
        // An empty dataList gives an empty list. Otherwise the result is a title, the first min(n,
        // 5) items (all items for type -1), and then a more row of the given type when n > 5. For
        // example, 8 departments with type 16 give a title, 5 rows and a type 16 row. Without a
        // more row, type 5 gets a type 31 row instead while the orgSearch config is on, so 3
        // contacts give 5 rows.
        List<ViewItem> viewItemList = new ArrayList<>();
        if (dataList.size() > 0) {
            ViewItem titleItem = new ViewItem();
            titleItem.title = title;
            titleItem.type = 0;
            viewItemList.add(titleItem);

            int moreSize = dataList.size();
            // mSize keeps the original count, because the more-row test must use the full size
            // rather than the capped one.
            int mSize = moreSize;
            // type -1 keeps every item
            if (type != -1) {
                moreSize = moreSize > 5 ? 5 : moreSize;
            }
            for (int i = 0; i < moreSize; i++) {
                ViewItem view = dataList.get(i);
                viewItemList.add(view);
            }
            //setting more item
            if (mSize > 5) {
                ViewItem viewItem = new ViewItem();
                viewItem.type = type;
                viewItemList.add(viewItem);
            } else {
                // The config is read every time a list is built, so toggling orgSearch affects the
                // next search without rebuilding anything.
                if (type == 5 && AccountManager.getInstance().configBtnIsOpen("orgSearch")) {
                    ViewItem viewItem = new ViewItem();
                    viewItem.type = 31;
                    viewItemList.add(viewItem);
                }
            }
        }

        return viewItemList;
    }

    /**
     * Same title, cap and more-row rules as buildItemList, but without the config-dependent type
     * 31 row. It is used for the net search in searchFromNet.
     */
    private List<ViewItem> buildItemList2(int type, String title, List<ViewItem> dataList) {
        List<ViewItem> viewItemList = new ArrayList<>();
        if (dataList.size() > 0) {
            ViewItem titleItem = new ViewItem();
            titleItem.title = title;
            titleItem.type = 0;
            viewItemList.add(titleItem);

            int moreSize = dataList.size();
            int mSize = moreSize;
            if (type != -1) {
                moreSize = moreSize > 5 ? 5 : moreSize;
            }
            for (int i = 0; i < moreSize; i++) {
                ViewItem view = dataList.get(i);
                viewItemList.add(view);
            }
            //setting more item
            if (mSize > 5) {
                ViewItem viewItem = new ViewItem();
                viewItem.type = type;
                viewItemList.add(viewItem);
            }
        }

        return viewItemList;
    }


    public static String getSearchHint(Context context) {
        // Picks the hint at the index returned by CommonUtils.getRandomByLimit for the array
        // length, so repeated calls can show different hints.
        String[] arrays = context.getResources().getStringArray(com.belrebex.uban.R.array.search_hints);
        int index = CommonUtils.getRandomByLimit(arrays.length);
        return arrays[index];
    }

    public Observable<List<ViewItem>> searchNews(int pageNum, int pageSize, String queryStr) {
        // Searches the current org for the current user with category argument 0;
        // searchAnnouncement is identical apart from passing 1. The user id string goes through
        // Long.valueOf, which throws NumberFormatException if it is not numeric. Each result
        // becomes a type 32 row with no title.
        return newsSearchManager.searchNewsAnnouncement(pageNum, pageSize, AccountManager.getInstance().getCurrentOrgId(), Long.valueOf(AccountUtils
                .getInstance().getUserId()), 0, queryStr).flatMap(new Function<List<NewsSearchVO>, ObservableSource<List<ViewItem>>>() {
            @Override
            public ObservableSource<List<ViewItem>> apply(@NonNull List<NewsSearchVO> newsSearchVOS) throws Exception {
                List<ViewItem> viewItemList = new ArrayList<>();
                for (NewsSearchVO newsSearchVO : newsSearchVOS) {
                    ViewItem newsSearchDetailContent = new ViewItem();
                    newsSearchDetailContent.type = 32;
                    newsSearchDetailContent.newsSearchVO = newsSearchVO;
                    viewItemList.add(newsSearchDetailContent);
                }
                return Observable.just(viewItemList);
            }
        });
    }

    public Observable<List<ViewItem>> searchAnnouncement(int pageNum, int pageSize, String queryStr) {
        // Same as searchNews but with category argument 1. Rows are type 32 as well, so the
        // category cannot be told apart from the row type.
        return newsSearchManager.searchNewsAnnouncement(pageNum, pageSize, AccountManager.getInstance().getCurrentOrgId(), Long.valueOf(AccountUtils
                .getInstance().getUserId()), 1, queryStr).flatMap(new Function<List<NewsSearchVO>, ObservableSource<List<ViewItem>>>() {
            @Override
            public ObservableSource<List<ViewItem>> apply(@NonNull List<NewsSearchVO> newsSearchVOS) throws Exception {
                List<ViewItem> viewItemList = new ArrayList<>();
                for (NewsSearchVO newsSearchVO : newsSearchVOS) {
                    ViewItem newsSearchDetailContent = new ViewItem();
                    newsSearchDetailContent.type = 32;
                    newsSearchDetailContent.newsSearchVO = newsSearchVO;
                    viewItemList.add(newsSearchDetailContent);
                }
                return Observable.just(viewItemList);
            }
        });
    }

    public Observable<List<ViewItem>> todoSearch(String queryStr, int pageNum, int pageSize) {
        // The search is keyed by the AccountManager user id, and pageNum and pageSize are
        // forwarded for paging.
        return newsSearchManager.todoSearch(AccountManager.getInstance().getUserId(), queryStr, pageNum, pageSize).flatMap(new Function<TodoSearchResponse, ObservableSource<List<ViewItem>>>() {
            @Override
            public ObservableSource<List<ViewItem>> apply(@NonNull TodoSearchResponse todoSearchResponse) throws Exception {
                List<ViewItem> viewItemList = new ArrayList<>();
                // A null or empty content list gives an empty row list instead of failing, so an
                // empty page is still emitted.
                if (CollectionsUtil.isEmpty(todoSearchResponse.getSearchContents())) {
                    return Observable.just(viewItemList);
                }
                for (TodoSearchContent todoSearchContent : todoSearchResponse.getSearchContents()) {
                    ViewItem todoSearchDetailContent = new ViewItem();
                    todoSearchDetailContent.type = 33;
                    todoSearchDetailContent.todoSearchContent = todoSearchContent;
                    viewItemList.add(todoSearchDetailContent);
                }
                return Observable.just(viewItemList);
            }
        });
    }

    /**
     * This wraps a callback and puts a type 0 title row in front of non-empty results before
     * passing them on. It adds the row to the list it received, so T must be a mutable list.
     * Exceptions are passed on to the wrapped callback, and progress is dropped.
     */
    class AddTitleItem<T extends List> implements ApiCallback<T> {
        private String title;
        private ApiCallback apiCallback;

        AddTitleItem(String title, ApiCallback apiCallback) {
            this.title = title;
            this.apiCallback = apiCallback;
        }

        @Override
        public void onDataReceived(T data) {
            // With no wrapped callback the data is dropped before any title is added.
            if (apiCallback == null)
                return;
            if (CollectionsUtil.isNotEmpty(data)) {
                ViewItem titleItem = new ViewItem();
                titleItem.title = title;
                titleItem.type = 0;
                data.add(0, titleItem);
            }
            apiCallback.onDataReceived(data);
        }

        @Override
        public void onException(int errorCode, String errorMsg) {
            // Without a wrapped callback, exceptions are ignored.
            if (apiCallback != null)
                apiCallback.onException(errorCode, errorMsg);
        }

        @Override
        public void onProgress(Object obj, int degree) {

        }
    }
}
