/*
 * Keeps the local contacts store in step with the server and answers contact, department and admin
 * queries against it. A sync begins in syncContacts or doSync: checkNew asks the server for every
 * organization's current version, organizations that vanished are deleted, and one ContactWorker
 * thread per changed organization pulls org info, departments and user-change notices while doSync
 * waits on a shared CountDownLatch. Version maps held through ContactHelper (the committed org
 * versions, the "latestorgvermap" working copy, user versions and active-user versions) decide
 * what the next run fetches, so each is written only after the work it describes has succeeded.
 * The frequent-department list lives in memory, in shared preferences under "myfreqdepart" and on
 * the server, and each add or remove writes all three. Admin and role data come as RxJava streams
 * whose doOnNext steps cache results in AccountManager, and the local readers further down build
 * on that cache.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.thread.task.ITaskCallback;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventAdminInfo;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventFreqDepart;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventOrgUpdated;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.eventbus.EventUpdateCustomerInfo;
import com.belrebex.core.eventbus.EventUpdateOrgRole;
import com.belrebex.core.search.EntryManager;
import com.belrebex.core.search.manager.SearchHandler;
import com.belrebex.core.search.manager.UserEntryManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.FrameworkUtils;
import com.belrebex.protocol.baasconfig.BaasConfig;
import com.belrebex.protocol.clientsms.ClientSmsClient;
import com.belrebex.protocol.clientsms.GetInstallSmsContentCallback;
import com.belrebex.protocol.clientsms.SendInstallSmsNewCallback;
import com.belrebex.protocol.contacts.CheckUserFrequentOrgDepartmentCallback;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.contacts.DepartmentVo;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.protocol.contacts.RelationUser;
import com.belrebex.protocol.contacts.SetUserFrequentOrgDepartmentCallback;
import com.belrebex.protocol.contacts.User;
import com.belrebex.protocol.contacts.UserOrgDepartment;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.protocol.entsrv.AdminRole;
import com.belrebex.protocol.imlogin.IMLoginClient;
import com.belrebex.protocol.imlogin.UserHasLoginCallback;
import com.belrebex.protocol.imlogin.UserLoginStatus;
import com.belrebex.protocol.orgadmin.AdminCacheInfo;
import com.belrebex.protocol.orgadminapplycenter.OAApplyUserInfo;
import com.belrebex.protocol.orgjoinapply.JoinOrgApplyInfo;
import com.belrebex.protocol.redpackage.GetActivatedUserCallback;
import com.belrebex.protocol.redpackage.RedPacketClient;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.data.IContactManager;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.model.mapper.UserMapper;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.AdminInfoInterface;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Sync work runs on AsyncTask and ContactWorker threads, while results reach callers through
 * Handlers.postMain or the Freeza handler, so the fields below are touched from more than one
 * thread.
 */
public class ContactManager extends BaseManager implements IContactManager {

    /**
     * Frequent departments of the current user. It is volatile because queryFreqOrgItems and
     * getFreqDepartList replace the whole list from other threads. Each change is mirrored to
     * preferences under "myfreqdepart" and, through setFrequentDepartment, to the server.
     */
    private volatile List<BranchVo> frequDepartList = new ArrayList<>();
    private List<BranchVo> myDepartmentList = new ArrayList<>();
    /**
     * Set by checkNew after comparing active-user versions and read by handleOrgActiveUser; it
     * starts true so the first pass in a process fetches active users for every organization.
     */
    private boolean needSyncUserState = true;

    /**
     * Entry point for a sync. A forced sync is refused with a toast while offline or within
     * WAIT_TIME seconds of the last completed sync; a background sync is refused silently when
     * offline. On either refusal the callback is not invoked, so callers must not wait on it.
     */
    @Override
    public void syncContacts(final boolean isForce, ITaskCallback callback) {
        if (!CommonUtils.isNetAvailable()) {
            if (isForce) {
                // Only a forced sync tells the user about the missing network; an automatic one
                // just returns.
                Handlers.postMain(() -> ToastUtil.show(ApplicationContext.getInstance(),
                        ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.no_network)));
            }
            return;
        }

        // overLimit is true when lastCheckTime is 0 or more than 60000 ms have passed. Example: a
        // forced sync 30 s after setLastCheckTime gets the "too fast" toast and returns; one 61 s
        // later goes through.
        if (isForce && !overLimit()) {
            Handlers.postMain(() -> ToastUtil.show(ApplicationContext.getInstance(),
                    ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.contacts_sync_fast)));
            return;
        }

        // doSync does blocking network calls and waits on a latch, so it runs inside an AsyncTask
        // in the "contacts_group" group and the callback is handed to that task.
        AsyncTask.build(() -> {
            doSync(isForce);
            return null;
        }, callback).groupName("contacts_group").taskName("syncContacts").start();
    }

    /**
     * 查询是否已登陆
     */
    @Override
    public void hasLongin(final long userId, final ApiCallback<Boolean> callback) {
        // Asks the login service about one user id. On success the result is posted to the Freeza
        // handler, and an empty or null result list means the callback is not called at all.
        IMLoginClient.get().async_userHasLogin(Lists.newArrayList(String.valueOf(userId)), new UserHasLoginCallback() {

            @Override
            protected void process(int errCode, ArrayList<UserLoginStatus> result) {
                if (errCode == 0) {
                    Freeza.getInstance().getHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            if (callback != null && result != null && result.size() > 0) {
                                boolean hasLogin = result.get(0).getHasLogin();
                                if (hasLogin) {
                                    // The local user row is refreshed before the callback fires,
                                    // so code reacting to true reads the updated database.
                                    DatabaseManager.getInstance().getContactManager().refreshUser(userId, true);
                                }
                                callback.onDataReceived(hasLogin);
                            }
                        }
                    });
                } else if (callback != null) {
                    // Any non-zero code goes to onException with an empty message; the code itself
                    // is passed through unchanged.
                    Freeza.getInstance().getHandler().post(() -> callback.onException(errCode, ""));
                }
            }
        });
    }

    /**
     * Reads the "hasNew" flag that updateNotify sets after a successful department update and that
     * doSync or endTask clears once the update is complete. A missing settings bean counts as
     * false.
     */
    @Override
    public boolean hasNew() {
        ContactsSettingVO setting = SharePrefsManager.getInstance().getBean("contactsSetting", ContactsSettingVO.class);
        if (setting == null) {
            return false;
        }
        return setting.isHasNew();
    }

    /**
     * Seconds. Used as the latch wait for workers, the delay of the fallback timer (times 1000 ms)
     * and the window of overLimit.
     */
    public static final int WAIT_TIME = 60;

    public static final int MAX_COUNT = 10;

    /**
     * Results of getAdminStatus: no admin at all, admins exist but the current user is not one, or
     * the current user is an admin.
     */
    public static final int TYPE_NO_ADMIN = 1;
    public static final int TYPE_HAVE_ADMIN = 2;
    public static final int TYPE_IS_ADMIN = 3;

    /**
     * One-shot fallback check scheduled at the end of a sync that started workers; recycle cancels
     * the timer.
     */
    private TimerTask task;
    private Timer timer;
    /**
     * Guards the read-modify-write of "latestorgvermap" that several ContactWorker threads can
     * perform at once in updateNotify.
     */
    private final Object verMapLock = new Object();

    /**
     * Runs a full sync on the calling thread and throws when checkNew fails. The order matters:
     * checkNew must fill orgIdsMap before deleted organizations are removed and before changed
     * ones are picked, and "latestorgvermap" is written before workers start because updateNotify
     * reads each org's target version from it.
     */
    @Override
    public void doSync(boolean isForce) throws Exception {
        LogUtil.i("sync_contacts", "start sync contacts");
        // Filled by checkNew with organization id to current server version; it is the list of
        // organizations the user still belongs to.
        TreeMap<Long, Long> orgIdsMap = new TreeMap<>();

        checkNew(isForce, orgIdsMap);

        LogUtil.i("sync_contacts", "checkNew end");
        delUnExistOrg(orgIdsMap);
        // Picked before any version map is rewritten: orgs whose non-zero server version differs
        // from the committed one. Example: committed {1:5, 2:7}, server {1:5, 2:8, 3:0} gives {2}.
        Set<Long> updateIds = getUpdateOrgIds(ContactHelper.INSTANCE.getOrgVerMap(), orgIdsMap);
        // Fire-and-forget: the admin map is cached by the doOnNext inside getOrgAdminInfoFromNet,
        // and this method does not wait for it.
        getAdminInfo(orgIdsMap);

        ArrayList<Long> existIds = new ArrayList<>(orgIdsMap.keySet());
        OrgHelper.getInstance().updateOrgIds(existIds);
        // No organization at all: mark the first sync as done so needNowUpdate stops forcing
        // updates, fetch customized fields and report a successful load with an empty structure.
        if (orgIdsMap.isEmpty()) {
            SharePrefsManager.getInstance().putBoolean("firstasyncsuccess", true);
            ServiceManager.getInstance().getCustomizeManager().getCustomizesFromNet(-1, true);
            notifyOrgLoadedSuccess();
            return;
        } else {
            // 同步用户状态
            ServiceManager.getInstance().getUserStatusManager().storeUserStatus();

            // 同步自定义字段
            ServiceManager.getInstance().getCustomizeManager().getCustomizesFromNet(-1, true);

            // 同步部门下的群
            ServiceManager.getInstance().getConversationManager().getDepartmentGroups();
            
            //用户角色
            ServiceManager.getInstance().getContactManager().storeMyRoleInfosFromNet();
        }

        // Read from the database: whether a previous department update ran to its end. It decides
        // both whether the settings timestamp is refreshed and whether pending departments must be
        // resumed.
        boolean finishFlag = DatabaseManager.getInstance().getContactManager().hasUpdateEnd();

        // Nothing changed on the server side. The settings timestamp is moved only when the last
        // update had ended, so an interrupted update still shows as new until doUnFinishTask
        // resends it.
        if (updateIds.isEmpty()) {
            queryMyselfVirtualCodeValid();
            // 通讯录更新完毕，这时候就把通讯录最后更新时间设置为当前系统时间
            if (finishFlag) {
                ContactsSettingVO setting = SharePrefsManager.getInstance().getBean("contactsSetting", ContactsSettingVO.class);
                if (setting != null) {
                    setting.setLastUpdateTime(System.currentTimeMillis());
                    setting.setHasNew(false);
                    SharePrefsManager.getInstance().setBean("contactsSetting", setting);
                }
            }
            // Active-user state is synced before the loaded event is posted, so listeners that
            // redraw on that event see current active flags.
            handleOrgActiveUser();
            notifyOrgLoadedSuccess();
            // An interrupted update is resumed after the success notice; when the last update had
            // ended the method returns here without touching the timer or lastCheckTime.
            if (!finishFlag) {
                // 更新中断，恢复
                doUnFinishTask();
            } else {
                return;
            }


        } else {
            // The ids returned by needUpdateDeptIds are merged into updateIds, so each of them
            // also gets its own ContactWorker below.
            if (!finishFlag) {
                updateIds.addAll(DatabaseManager.getInstance().getContactManager().needUpdateDeptIds());
            }
            // When the user settings say not to update now (auto update off, or Wi-Fi only while
            // on mobile data) only active users are synced and the versions stay as they were, so
            // the same changes are found again on the next run.
            if (!needNowUpdate(isForce)) {
                //最后再同步用户状态
                handleOrgActiveUser();
                return;
            } else {
                // Working copy of the target versions. Workers read their org's version from it
                // and may rewrite it after a 705 reply; it is committed only after they finish.
                ContactHelper.INSTANCE.setVerMap("latestorgvermap", orgIdsMap);
                // One count per worker; each ContactWorker counts down in its finally block, even
                // when it throws, so await returns once all have ended or when WAIT_TIME runs out.
                CountDownLatch downLatch = new CountDownLatch(updateIds.size());
                CopyOnWriteArrayList<Long> successIds = new CopyOnWriteArrayList<>();
                for (Long orgId : updateIds) {
                    // One thread per organization; successIds is a CopyOnWriteArrayList because
                    // workers add to it concurrently while this thread later reads it.
                    ContactWorker worker = new ContactWorker(downLatch, successIds, orgId);
                    worker.start();
                }

                // The boolean from await is not checked. After a timeout, workers still running
                // keep running and successIds holds only the org ids recorded so far.
                downLatch.await(WAIT_TIME, TimeUnit.SECONDS);

                // No organization finished: the loaded-failed event is posted and neither the
                // committed versions nor lastCheckTime move, so the next sync retries the same
                // set.
                if (successIds.size() == 0) {
                    notifyOrgLoadedFail();
                    return;
                }
                // Drops failed org ids from orgIdsMap and from "latestorgvermap", so their old
                // versions stay committed.
                removeUnSuccessOrg(orgIdsMap, updateIds, successIds);
                // Commits the working versions. Example: updateIds {2,4} and only 2 succeeded, so
                // 4 is missing from the committed map and getUpdateOrgIds picks it up again next
                // time.
                ContactHelper.INSTANCE.updateOrgVerMap(ContactHelper.INSTANCE.getVerMap("latestorgvermap"));
                OrgHelper.getInstance().updateOrgList();
                //通知索引重建
                EntryManager.INSTANCE.getDepartmentEntryManager().rebuildEntry();

                // An empty conversation id is posted after the org list and department index are
                // refreshed, so conversation views reload with the new department data.
                EventBus.getDefault().post(new EventConversationChange(""));

                EventOrgUpdated orgUpdated = new EventOrgUpdated();
                orgUpdated.orgList = getOrgStruct();
                EventBus.getDefault().post(orgUpdated);

                // Checks once, WAIT_TIME seconds later, whether the database reports the update as
                // ended; if not, the user index is closed, the indexing flag is set and a failed
                // load is posted. The timer cancels itself after the check.
                final Timer currentTimer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        boolean needEnd = DatabaseManager.getInstance().getContactManager().hasUpdateEnd();
                        if (!needEnd) {
                            try {
                                EntryManager.INSTANCE.getUserEntryManager().finish();

                                // Marks indexing as finished both in memory and in preferences so
                                // later index work is not blocked by the unfinished update.
                                UserEntryManager.ongoing = false;
                                SharePrefsManager.getInstance().putBoolean("indextFinishFlag", true);

                                notifyOrgLoadedFail();
                            } catch (Exception e) {
                                LogUtil.e("sync_contacts", "timertask exception", e);
                            }
                        }
                        currentTimer.cancel();
                    }
                };

                // Kept in the field so recycle can cancel a pending check; a newer sync replaces
                // the reference.
                timer = currentTimer;
                timer.schedule(task, WAIT_TIME * 1000);

                // Only a sync that got past the worker step starts the WAIT_TIME window that
                // overLimit checks.
                setLastCheckTime(System.currentTimeMillis());
            }
        }
    }

    /**
     * 查询获取所有人的角色信息
     *
     * @param orgIdsMap：需要同步的组织信息
     */
    private void getAdminInfo(TreeMap<Long, Long> orgIdsMap) {
        // A null or empty map yields an empty id list, which is still passed to the server
        // request.
        Set<Long> orgList = new HashSet<>();
        if (orgIdsMap != null && orgIdsMap.size() > 0) {
            orgList.addAll(orgIdsMap.keySet());
        }
        // Both subscriber lambdas are empty: results are stored by the doOnNext of
        // getOrgAdminInfoFromNet, and passing an error handler keeps a failed request from being
        // rethrown as an unhandled RxJava error.
        getOrgAdminInfoFromNet(new ArrayList<>(orgList))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(orgAdminMap -> {

                }, throwable -> {

                });
    }

    /**
     * 更新中断，恢复
     */
    private void doUnFinishTask() {
        // Resends the departments the database still marks as pending, one organization at a time,
        // against the committed org version.
        Map<Long, List<Long>> needUpdateDeptsMap = DatabaseManager.getInstance().getContactManager().needUpdateDeptsMap();
        for (Map.Entry<Long, List<Long>> entry : needUpdateDeptsMap.entrySet()) {
            MutableLong mutableLong = new MutableLong();
            // mutableLong receives the server's current version; it is only used for the retry
            // below.
            int code = ContactsClient.get().needOrgDepartments(entry.getKey(), ContactHelper.INSTANCE.getOrgVerMap().get(entry.getKey()), (ArrayList<Long>) entry.getValue(), mutableLong);
            // On 705 the request is repeated once with the version the server returned; a second
            // failure is not handled further.
            if (code == 705) {
                ContactsClient.get().needOrgDepartments(entry.getKey(), mutableLong.get(), (ArrayList<Long>) entry.getValue(), mutableLong);
            }
        }

    }

    /**
     * Runs only when some worker did not record success. Example: updateIds {2,4,9}, successIds
     * {2,9} removes 4 from orgIdsMap and rewrites "latestorgvermap" without it.
     */
    private void removeUnSuccessOrg(TreeMap<Long, Long> orgIdsMap, Set<Long> updateIds, CopyOnWriteArrayList<Long> successIds) {
        if (successIds.size() != updateIds.size()) {
            List<Long> failIds = new ArrayList<>();

            for (Long id : updateIds) {
                if (!successIds.contains(id)) {
                    failIds.add(id);
                }
            }

            for (Long orgId : failIds) {
                orgIdsMap.remove(orgId);
            }

            ContactHelper.INSTANCE.setVerMap("latestorgvermap", orgIdsMap);
        }
    }

    /**
     * Returns the server departments that are new or whose version differs from the one stored
     * locally. Example: local {10:3, 11:4}, server 10 v3, 11 v5, 12 v1 gives 11 and 12.
     */
    private ArrayList<DepartmentVo> getChangedDepts(Map<Long, Long> deptVerMap, ArrayList<DepartmentVo> deptVos) {
        ArrayList<DepartmentVo> changeDeptVos = new ArrayList<>();
        for (DepartmentVo vo : deptVos) {
            Long ver = deptVerMap.get(vo.getId());
            // The Long from the map is unboxed to compare with the long version; the null check
            // must come first or that unboxing would throw.
            if (ver == null || ver != vo.getVersion()) {
                changeDeptVos.add(vo);
            }
        }

        return changeDeptVos;
    }

    /**
     * Deletes local departments of orgId that the server list no longer contains. Example: local
     * ids {10,11,12}, server ids {10,12} deletes 11.
     */
    private void delUnExistDept(Long orgId, Map<Long, Long> deptVerMap, ArrayList<DepartmentVo> deptVos) {
        // An empty local map, as on the first sync of an organization, means nothing can be stale.
        if (deptVerMap.isEmpty()) {
            return;
        }
        Set<Long> oldDeptIds = deptVerMap.keySet();
        Set<Long> newDeptIds = new HashSet<>();
        for (DepartmentVo vo : deptVos) {
            newDeptIds.add(vo.getId());
        }

        List<Long> delIds = new ArrayList<>();
        for (Long oldId : oldDeptIds) {
            if (!newDeptIds.contains(oldId)) {
                delIds.add(oldId);
            }
        }

        if (!delIds.isEmpty()) {
            DatabaseManager.getInstance().getContactManager().delDepartments(orgId, delIds);
        }
    }

    private Map<Long, Long> getAllDeptFromDB(long orgId) {
        return DatabaseManager.getInstance().getContactManager().getDeptVersionMap(orgId);
    }

    /**
     * Loads every department of the organization into deptVos and the org's direct version into
     * currentVersion; false on any non-zero code, which makes the worker stop for this org without
     * recording success.
     */
    private boolean getAllDeptFromNet(long orgId, ArrayList<DepartmentVo> deptVos, MutableLong currentVersion) {
        String phone = AccountManager.getInstance().getPhone();
        int code = ContactsClient.get().getDepts(phone, orgId, deptVos, currentVersion);
        if (code != 0) {
            return false;
        }

        return true;
    }

    /**
     * True when the organization's user version differs from the stored one, and in that case
     * stores the new value at once. Example: stored 4, server 5 returns true and saves 5; a second
     * call with 5 returns false.
     */
    private boolean isUpdateAll(long orgId, long userVer) {
        TreeMap<Long, Long> userVerMap = ContactHelper.INSTANCE.getUserVerMap();
        // Both get calls unbox to long; the null check guards the comparison.
        if (userVerMap.get(orgId) != null && userVerMap.get(orgId) == userVer) {
            return false;
        }
        userVerMap.put(orgId, userVer);
        ContactHelper.INSTANCE.setUserVerMap(userVerMap);
        return true;
    }

    /**
     * Fetches the organization record and saves it locally; null on failure, which ends the worker
     * for this org.
     */
    private OrgVo updateOrgInfo(long orgId) {
        OrgVo orgVo = new OrgVo();
        int getOrgInfoError = ContactsClient.get().getOrgInfo(orgId, orgVo);
        if (getOrgInfoError != 0) {
            return null;
        }

        insertOrg(orgVo);
        return orgVo;
    }

    /**
     * Decides whether changed organizations are fetched now. A forced sync and any sync before the
     * first success always update; otherwise the stored settings decide, with Wi-Fi-only meaning
     * update only while CommonUtils.isWifi is true.
     */
    private boolean needNowUpdate(boolean isForce) {
        ContactsSettingVO setting = SharePrefsManager.getInstance().getBean("contactsSetting", ContactsSettingVO.class);

        // A missing settings bean is replaced by a default object so the auto-update checks below
        // still run.
        if (setting == null) {
            setting = new ContactsSettingVO();
        }

        if (isForce) {
            return true;
        }

        if (!SharePrefsManager.getInstance().getBoolean("firstasyncsuccess")) {
            return true;
        }

        boolean isAutoUpdate = setting.isAutoUpdate();
        if (isAutoUpdate) {
            boolean onlyWifiUpdate = setting.isOnlyWifiUpdate();

            if (onlyWifiUpdate) {
                return CommonUtils.isWifi();
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns org ids whose new version is non-zero and differs from the old map's entry,
     * including ids the old map lacks. Example: old {1:5, 2:7}, new {1:5, 2:8, 3:0, 4:2} gives
     * {2,4}; 3 is skipped for its version 0.
     */
    private Set<Long> getUpdateOrgIds(TreeMap<Long, Long> oldOrgVerMap, TreeMap<Long, Long> newOrgVerMap) {
        Set<Long> updateIds = new HashSet<>();

        for (Map.Entry<Long, Long> entry : newOrgVerMap.entrySet()) {
            // equals is used on the boxed values, so a missing old entry compares as not equal
            // rather than failing.
            if (entry.getValue() != 0 && !entry.getValue().equals(oldOrgVerMap.get(entry.getKey()))) {
                updateIds.add(entry.getKey());
            }
        }

        return updateIds;
    }


    /**
     * Asks the server for every organization's current version, filling orgIdsMap, activeVerMap
     * and orgConfig through output parameters, then stores org settings and decides
     * needSyncUserState. Throws after posting a failed load when the call fails.
     */
    private void checkNew(boolean isForce, TreeMap<Long, Long> orgIdsMap) throws Exception {
        String phone = AccountManager.getInstance().getPhone();


        TreeMap<Long, Integer> hasNewDummy = new TreeMap<>();
        TreeMap<Long, Long> activeVerMap = new TreeMap<>();

        TreeMap<Long, Long> orgVerMap;
        // A forced sync clears the committed org versions and the user versions first, so every
        // organization with a non-zero version is treated as changed and fully reloaded.
        if (isForce) {
            orgVerMap = new TreeMap<>();
            ContactHelper.INSTANCE.updateOrgVerMap(orgVerMap);
            ContactHelper.INSTANCE.setUserVerMap(null);
        } else {
            orgVerMap = ContactHelper.INSTANCE.getOrgVerMap();
        }

        TreeMap<Long, OrgConfVo> orgConfig = new TreeMap<>();
        // The versions sent are the committed ones; the server fills the out-maps. hasNewDummy is
        // filled but not read afterwards.
        int checkError = ContactsClient.get().checkNew(phone, orgVerMap, Constants.APP_TYPE, hasNewDummy, orgIdsMap, activeVerMap, orgConfig);

        if (checkError != 0) {
            notifyOrgLoadedFail();
            LogUtil.print("sync_contacts", "checkNew retCode=" + checkError + " orgVerMap " + orgVerMap.size());
            throw new Exception("checkNew retCode=" + checkError);
        }

        // Org settings are stored, and for each organization with message encryption on its key is
        // synced; the start tab is saved per org under "server_tab_position_" plus the org id.
        if (orgConfig.size() > 0) {
            // 同步组织配置，保存到本地
            AccountManager.getInstance().setOrgConfig(orgConfig);
            // 更新本地组织账号加密密钥
            for (Map.Entry<Long, OrgConfVo> orgConf : orgConfig.entrySet()) {
                if (orgConf.getValue().getMsgEncryptOpen()) {
                    ServiceManager.getInstance().getContactRelativeManager().sycOrgKey(orgConf.getKey());
                }
                SharePrefsManager.getInstance().putInt("server_tab_position_" + orgConf.getKey(), orgConf.getValue().getStartTab());
            }
        }

        //检测用户状态是否需要更新
        TreeMap<Long, Long> orgActVerMap = ContactHelper.INSTANCE.getVerMap("orgactivevermap");

        // Walks active-user versions only for organizations the user still belongs to. The first
        // changed or unknown version sets needSyncUserState to true and stops; each matching one
        // sets it to false. Example: stored {1:3, 2:4}, server {1:3, 2:5} ends true. An empty
        // activeVerMap leaves the flag as it was.
        for (Map.Entry<Long, Long> entry : activeVerMap.entrySet()) {
            Long orgId = entry.getKey();
            if (orgIdsMap.get(orgId) == null) {
                continue;
            }
            Long newVer = entry.getValue();
            Long oldVer = orgActVerMap.get(orgId);

            if (oldVer == null || !oldVer.equals(newVer)) {
                needSyncUserState = true;
                break;
            }
            needSyncUserState = false;
        }
    }

    /**
     * Removes locally stored organizations the server no longer lists, together with their version
     * entries and search index entries.
     */
    private void delUnExistOrg(TreeMap<Long, Long> orgIdsMap) throws Exception {
        TreeMap<Long, Long> orgVerMap = ContactHelper.INSTANCE.getOrgVerMap();
        Set<Long> newOrgIds = orgIdsMap.keySet();
        Set<Long> oldOrgIds = orgVerMap.keySet();
        // With no committed versions, as right after a forced sync cleared them, the organization
        // ids are taken from the database instead.
        if (oldOrgIds == null || oldOrgIds.size() == 0 ) {
            oldOrgIds = DatabaseManager.getInstance().getContactManager().queryOrgIds();
        }

        List<Long> delOrgIds = new ArrayList<>();
        for (Long orgId : oldOrgIds) {
            if (!newOrgIds.contains(orgId)) {
                delOrgIds.add(orgId);
            }
        }
        List<Long> newOrgs = new ArrayList<>();
        for (Long id : newOrgIds) {
            newOrgs.add(id);
        }
        // Deleting organizations invalidates the cached org list, so recycle clears it, resets
        // lastCheckTime and cancels a pending fallback timer.
        if (delOrgIds.size() > 0) {
            DatabaseManager.getInstance().getContactManager().delOrgs(new ArrayList<>(delOrgIds));
            recycle();

            TreeMap<Long, Long> userVerMap = ContactHelper.INSTANCE.getUserVerMap();

            // The org version map is pruned only inside this branch, so with an empty user-version
            // map the committed org versions keep their stale entries.
            if (userVerMap != null && userVerMap.size() > 0) {
                for (Long orgId : delOrgIds) {
                    userVerMap.remove(orgId);
                    orgVerMap.remove(orgId);
                }
                ContactHelper.INSTANCE.setUserVerMap(userVerMap);
                ContactHelper.INSTANCE.updateOrgVerMap(orgVerMap);
            }

            List<Long> finalDelOrgIds = delOrgIds;
            // Index work runs on the SearchHandler thread; the user index is rebuilt for the
            // remaining organizations and entries of the removed ones are deleted. Failures are
            // only logged.
            SearchHandler.getInstance().post(() -> {
                try {
                    EntryManager.INSTANCE.getUserEntryManager().rebuild(newOrgs);
                    EntryManager.INSTANCE.getUserEntryManager().delete(finalDelOrgIds);
                } catch (Exception e) {
                    LogUtil.e("sync_contacts", "rebuild exception", e);
                }

            });
        }
    }

    @Override
    public List<OrganizationVo> getMyOrg() {
        return OrgHelper.getInstance().getOrgList();
    }

    /**
     * Returns the org structure from OrgHelper sorted by AppCommonUtils.sort, or null when
     * OrgHelper has none; both event posts in this class put this value on their events.
     */
    @Override
    public List<OrgAndBranchVO> getOrgStruct() {
        List<OrgAndBranchVO> orgAndBranchVOList = OrgHelper.getInstance().getStructList();
        if (orgAndBranchVOList != null) {
            return AppCommonUtils.sort(orgAndBranchVOList);
        } else {
            return null;
        }
    }

    /**
     * Stores the new name with its pinyin form for search, refreshes the cached org list and posts
     * an EventOrgLoaded carrying the new structure.
     */
    @Override
    public void updataOrgName(long currentuid, String name) {
        String pinyin = PinyinSearchUtil.getPinyin2(name);
        DatabaseManager.getInstance().getContactManager().updateOrgName(currentuid, name, pinyin);
        OrgHelper.getInstance().updateOrgList();

        EventOrgLoaded event = new EventOrgLoaded();

        event.orgList = getOrgStruct();
        EventBus.getDefault().post(event);
    }

    /**
     * Matches on org id and department id only, so any BranchVo with the same pair counts.
     */
    @Override
    public boolean isFreDepart(long orgId, long departmentId) {
        for (BranchVo vo : frequDepartList) {
            if(vo.orgId == orgId && vo.departmentId == departmentId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a department only when the list does not already contain it by equals, then persists,
     * sends this org's full set to the server and posts EventFreqDepart. A duplicate call does
     * nothing and never calls back.
     */
    @Override
    public void addFreDepart(BranchVo vo, ApiCallback<Long> callback) {
        if (!frequDepartList.contains(vo)) {
            frequDepartList.add(vo);
            SharePrefsManager.getInstance().setBean("myfreqdepart", frequDepartList);
            setFrequentDepartment(vo, callback);
            EventBus.getDefault().post(new EventFreqDepart());
        }
    }

    /**
     * Removes by equals, persists and resends this org's remaining set. Skipped entirely, callback
     * included, when the list is empty; isPost decides whether EventFreqDepart is posted.
     */
    @Override
    public void removeFreDepart(BranchVo vo, boolean isPost, ApiCallback<Long> callback) {
        if (frequDepartList.size() > 0) {
            frequDepartList.remove(vo);
            SharePrefsManager.getInstance().setBean("myfreqdepart", frequDepartList);
            setFrequentDepartment(vo, callback);
            if (isPost) {
                EventBus.getDefault().post(new EventFreqDepart());
            }
        }
    }

    @Override
    public void addMyDepartment(List<BranchVo> departments) {
        myDepartmentList.addAll(departments);
    }

    /**
     * Asks the server for the frequent departments and a version. Only when that version differs
     * from the one stored under FREQUDEPARTMENT_VERSION is the local list rebuilt from the
     * database; EventFreqDepart and the callback follow either way.
     */
    @Override
    public void async_checkUserFrequentOrgDepartment(final ApiCallback<Long> callback) {
        final long version = SharePrefsManager.getInstance().getLong(FREQUDEPARTMENT_VERSION, 0);
        ContactsClient.get().async_checkUserFrequentOrgDepartment(0L, new CheckUserFrequentOrgDepartmentCallback() {

            @Override
            protected void process(int errCode, ArrayList<UserOrgDepartment> userOrgDepartments, long newVersion) {
                // handleContactCode decides whether a code counts as success and deals with the
                // callback otherwise; nothing below runs on failure.
                if (FrameworkUtils.handleContactCode(errCode, callback)) {
                    // The new version is stored before the list is rebuilt; when the server
                    // returns no departments the version still moves and the old list stays.
                    if(version != newVersion) {
                        SharePrefsManager.getInstance().putLong(FREQUDEPARTMENT_VERSION, newVersion);
                        if (userOrgDepartments != null) {
                            queryFreqOrgItems(userOrgDepartments);
                        }
                    }
                    EventBus.getDefault().post(new EventFreqDepart());
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDataReceived(newVersion);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends one organization's full frequent-department set; the server's result value is posted
     * to the callback on the Freeza handler.
     */
    @Override
    public void async_setUserFrequentOrgDepartment(UserOrgDepartment orgDepartment, final ApiCallback<Long> callback) {
        ContactsClient.get().async_setUserFrequentOrgDepartment(orgDepartment, 0L, new SetUserFrequentOrgDepartmentCallback() {

            @Override
            protected void process(int errCode, long results, boolean success) {
                if (FrameworkUtils.handleContactCode(errCode, callback)) {
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDataReceived(results) ;
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * The database lookup runs when the Observable is subscribed, on whatever scheduler the caller
     * picks.
     */
    @Override
    public Observable<Boolean> checkIsMyDepartment(final long orgId, final long departmentId, final String uid) {
        return Observable.create(emitter -> {
            boolean result = DatabaseManager.getInstance().getContactManager().userExists(orgId, departmentId, uid);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * Counts frequent departments of orgId; true at 3 or more, the same figure as
     * MAX_FREQUENTMENT_SIZE. departmentId does not affect the count.
     */
    @Override
    public boolean isUpToMaxSize(long orgId, long departmentId) {
        int count = 0;
        for (BranchVo branchVo : frequDepartList) {
            if (branchVo.orgId == orgId) {
                count ++;
            }

        }
        if (count >= 3) {
            return true;
        }


        return false;
    }

    /**
     * Removes frequent departments that no longer appear in the given org structure and saves the
     * result. Every IBranchVo in it is cast to BranchVo, so any other implementation would throw
     * ClassCastException.
     */
    @Override
    public void updateFreDepart(List<OrgAndBranchVO> orgAndBranchVOList) {
        List<BranchVo> branchVos = new ArrayList<>();
        for (OrgAndBranchVO branchVo : orgAndBranchVOList) {
            for (IBranchVo orgAndBranchVO : branchVo.branchVos) {
                branchVos.add((BranchVo) orgAndBranchVO);
            }
        }
        List<BranchVo> freList = getFreqDepartList();
        if(freList.size() == 0) {
            return;
        }
        // Membership uses BranchVo.equals; entries absent from the new structure are removed
        // through the iterator, which is the safe way to delete while looping.
        Iterator<BranchVo> freIterator = freList.iterator();
        while (freIterator.hasNext()) {
            if(!branchVos.contains(freIterator.next())) {
                freIterator.remove();
            }
        }
        SharePrefsManager.getInstance().setBean("myfreqdepart", freList);

    }

    /**
     * Loads the list from preferences on first use, when the in-memory one is empty, and returns a
     * copy, so callers may change the result without touching the shared list.
     */
    @Override
    public List getFreqDepartList() {
        if (frequDepartList.size() <= 0) {
            List<BranchVo> vos = (List<BranchVo>) SharePrefsManager.getInstance().getBean("myfreqdepart",
                    new TypeToken<List<BranchVo>>() {
                    }.getType());
            if (vos != null && vos.size() > 0) {
                frequDepartList = vos;
            }
        }
        return new ArrayList<>(frequDepartList);
    }

    /**
     * Depth-first walk from branchVo down through all sub-departments. Each department's own users
     * go into userMap under that department and all of them into the flat userVos list;
     * departments without users get no map entry.
     */
    @Override
    public void querySingleBranchUser(Map<BranchVo, List<UserVo>> userMap, List<UserVo> userVos, long orgId, BranchVo branchVo) {
        List<UserVo> vos = DatabaseManager.getInstance().getContactManager().queryUser(orgId, branchVo.departmentId);
        if (vos != null && vos.size() > 0) {
            List<UserVo> singleVos = new ArrayList<>();
            for (UserVo userVo : vos) {
                userVos.add(userVo);
                singleVos.add(userVo);
            }
            userMap.put(branchVo, singleVos);
        }

        List<BranchVo> branchVoList = DatabaseManager.getInstance().getContactManager().queryBranchVosByParentId(orgId, branchVo.departmentId);
        if (branchVoList != null && branchVoList.size() > 0) {
            for (BranchVo vo : branchVoList) {
                querySingleBranchUser(userMap, userVos, orgId, vo);
            }
        }
    }

    /**
     * Groups users under each requested department. With isCollect, every department whose
     * parentIds string names a requested one is folded into that group and users come from one
     * query per group; otherwise each group is built by recursive walks. A LinkedHashMap keeps the
     * requested order.
     */
    @Override
    public void queryAllBranchUser(Map<Long, List<UserVo>> userMap,  boolean isCollect, long orgId, List<Long> departments) {
        if (isCollect) {
            Map<Long, List<Long>> branchMap = new LinkedHashMap<>();
            for (Long departId : departments) {
                List<Long> temp = new ArrayList<>();
                temp.add(departId);
                branchMap.put(departId, temp);
            }
            List<BranchVo> allBranchVo = DatabaseManager.getInstance().getContactManager().queryDepartments(orgId);
            if (allBranchVo != null && allBranchVo.size() > 0) {
                for (BranchVo vo : allBranchVo) {
                    // Requested departments are skipped because each already heads its own group,
                    // and departments with no parent list cannot belong to any group.
                    if (departments.contains(vo.departmentId) || TextUtils.isEmpty(vo.parentIds)) {
                        continue;
                    }
                    // parentIds is a comma-separated list. The first id in that order that is a
                    // requested department wins and the search stops. Example: requested [10,20]
                    // and parentIds "10,20" puts the department under 10 only.
                    String[] parentIds = vo.parentIds.split(",");
                    if (parentIds != null && parentIds.length > 0) {
                        for (String id : parentIds) {
                            long parentId = 0;
                            // An id that does not parse stays 0 and is skipped by the check below.
                            try {
                                parentId = Long.valueOf(id);
                            } catch (Exception e) {
                            }
                            // branchMap holds a key for every requested id, so the get here cannot
                            // return null.
                            if (parentId != 0 && departments.contains(parentId)) {
                                branchMap.get(parentId).add(vo.departmentId);
                                break;
                            }
                        }
                    }
                }
                // Runs only when the organization has departments in the database; with none,
                // userMap receives no entries in collect mode.
                for (Map.Entry<Long, List<Long>> entry : branchMap.entrySet()) {
                    long parentId = entry.getKey();
                    List<Long> value = entry.getValue();
                    List<UserVo> vos = DatabaseManager.getInstance().getContactManager().queryUsersByDepartId(orgId, value);
                    if(vos == null) {
                        vos = new ArrayList<>();
                    }
                    userMap.put(parentId, vos);
                }
            }
        } else {
            for (final Long depId : departments) {
                List<UserVo> allMyDepUsers = new ArrayList<>();
                querySingleBranchUser(allMyDepUsers, orgId, depId);
                userMap.put(depId, allMyDepUsers);
            }
        }

    }

    /**
     * Same depth-first walk as the public overload but collecting into one flat list.
     */
    private void querySingleBranchUser(List<UserVo> userVos, long orgId, long parentId) {

        List<UserVo> vos = DatabaseManager.getInstance().getContactManager().queryUser(orgId, parentId);
        if (vos != null && vos.size() > 0) {
            for (UserVo userVo : vos) {
                userVos.add(userVo);
            }
        }

        List<BranchVo> branchVoList = DatabaseManager.getInstance().getContactManager().queryBranchVosByParentId(orgId, parentId);
        if (branchVoList != null && branchVoList.size() > 0) {
            for (BranchVo vo : branchVoList) {
                querySingleBranchUser(userVos, orgId, vo.departmentId);
            }
        }
    }

    /**
     * Database read in the background, result handed to the callback on the main thread; with a
     * null callback the query still runs.
     */
    @Override
    public void queryBranchByParentId(final long orgId, final long parentId,
                                      final ApiCallback<List<BranchVo>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<BranchVo> list = DatabaseManager.getInstance().getContactManager()
                        .queryBranchVosByParentId(orgId, parentId);
                if (callback != null) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(list);
                        }
                    });
                }
            }
        });

    }

    @Override
    public void queryBranchByIds(final long orgId, final ArrayList<Long> ids,
                                      final ApiCallback<List<BranchVo>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<BranchVo> list = DatabaseManager.getInstance().getContactManager()
                        .queryBranchVos(orgId, ids);
                if (callback != null) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(list);
                        }
                    });
                }
            }
        });
    }

    /**
     * Emits the matching branches to the subscriber and then also posts the same object on
     * EventBus, so listeners of either channel get it.
     */
    @Override
    public Observable<EventQueryOrgItems> queryOrgItems(final long orgId, final List<Long> departmentIds) {

        return Observable.create(new ObservableOnSubscribe<EventQueryOrgItems>() {
            @Override
            public void subscribe(ObservableEmitter<EventQueryOrgItems> e) throws Exception {
                List<BranchVo> branchVoList = DatabaseManager.getInstance().getContactManager().searchBranchs(orgId, departmentIds);
                EventQueryOrgItems results = new EventQueryOrgItems();
                results.branchVoList = branchVoList;

                e.onNext(results);
                e.onComplete();
                EventBus.getDefault().post(results);
            }
        });
    }

    /**
     * 查询部门下的人员和子部门，本地都没有数据时从服务端拉取该部门人员
     */
    @Override
    public Observable<EventQueryOrgItems> queryOrgItems(final long orgId, final long departmentId) {
        // Reads users and sub-departments of one department from the database. Only when both are
        // empty are users fetched from the server, and in that case the subscriber receives two
        // onNext calls: first the empty result, then the one with the loaded users.
        return Observable.create(new ObservableOnSubscribe<EventQueryOrgItems>() {
            @Override
            public void subscribe(ObservableEmitter<EventQueryOrgItems> e) throws Exception {
                List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().queryUser(orgId, departmentId);
                List<BranchVo> branchVoList = DatabaseManager.getInstance().getContactManager().queryBranchVosByParentId(orgId, departmentId);
                EventQueryOrgItems event = new EventQueryOrgItems();
                event.departmentId = departmentId;
                event.branchVoList = branchVoList;

                // Local users exist: they are sorted and no server call is made. If the department
                // has sub-departments but no users, the result carries the empty user list and no
                // fetch happens.
                if (userVos != null && userVos.size() > 0) {
                    sortUser(userVos);
                } else if ((branchVoList == null || branchVoList.size() == 0)) {
                    event.userVoList = userVos;
                    e.onNext(event);
                    ArrayList<User> aceUserList = new ArrayList<>();
                    try {
                        MutableBoolean isEnd = new MutableBoolean();
                        // Fetches one segment of up to 2000 users from offset 0; isEnd is filled
                        // but not read, so users past that segment are not loaded here.
                        int ret = ContactsClient.get().getUsersSegment(AccountManager.getInstance().getPhone(), departmentId, 0, 2000, 0, aceUserList, isEnd);
                        if (ret == 0) {
                            OrganizationVo organizationVo = DatabaseManager.getInstance().getContactManager().getOrgById(orgId);
                            ArrayList<com.belrebex.base.core.db.generator.User> users = new ArrayList<>();
                            userVos = new ArrayList<>();
                            for (User aceUser : aceUserList) {
                                OrgVo orgVo = new OrgVo();
                                orgVo.setId(orgId);
                                // Each user is tagged with the organization's id and name from the
                                // local record before being converted and stored.
                                orgVo.setName(organizationVo.name);
                                UserVo userVo = new UserVo();
                                userVo.setFromNet(orgVo, aceUser);
                                users.add(userVo.getFromDb());
                                userVos.add(userVo);
                            }
                            // Loaded users are saved in one batch so the next call finds them
                            // locally.
                            DatabaseManager.getInstance().getContactManager().batchAddUser(users);
                            sortUser(userVos);
                        }
                    } catch (Exception ex) {
                        LogUtil.e("sync_contacts", "queryOrgItems error", ex);
                    }
                }
                event.userVoList = userVos;
                EventBus.getDefault().post(event);
                e.onNext(event);
                e.onComplete();
            }
        });

    }

    /**
     * Builds the frequent list from the server's per-organization department ids by looking each
     * set up in the local database, then stores it in memory and preferences.
     */
    @Override
    public void queryFreqOrgItems(List<UserOrgDepartment> list) {
        // The list is built anew and then swapped in, so departments that can no longer be found
        // locally drop out.
        List<BranchVo> freqList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            List<BranchVo> branchVoList = DatabaseManager.getInstance().getContactManager()
                    .searchBranchs(list.get(i).getOrgId(), list.get(i).getDepartments());
            if (branchVoList != null) {
                freqList.addAll(branchVoList);
            }
        }
        // Replaces the field reference rather than editing the old list, which matches the
        // volatile declaration and leaves earlier copies untouched.
        frequDepartList = freqList;

        SharePrefsManager.getInstance().setBean("myfreqdepart", freqList);
    }

    /**
     * Sorts by UserVo's own compareTo only when the sort setting is 1; any other value, or a
     * missing settings bean, keeps the database order.
     */
    public static void sortUser(List<UserVo> userVos) {
        ContactsSettingVO setting = SharePrefsManager.getInstance().getBean("contactsSetting", ContactsSettingVO.class);
        if (setting == null) {
            setting = new ContactsSettingVO();
        }
        if (setting.getSort() == 1) {
            Collections.sort(userVos);
        }
    }

    /**
     * 通过uid获取用户信息，按组织分组返回
     */
    @Override
    public LinkedHashMap<Long, List<UserVo>> getPersonDetail(long uid) {

        // Looks up every row of this uid across organizations and groups them by organization; an
        // unknown uid gives an empty map.
        List<UserVo> userVos = new ArrayList<>();

        //直接根据uid获取
        getPersonDetail(userVos, uid);

        return getPersonDetail(userVos);
    }

    /**
     * Adds to list1 the users of list2 whose org id plus user id pair is not already in list1, and
     * returns list1, which is changed in place. Example: list1 has 7_100, list2 has 7_100 and
     * 8_100, so only 8_100 is appended.
     */
    public static List union(List<UserVo> list1, List<UserVo> list2) {
        if (CollectionsUtil.isEmpty(list2)) {
            return list1;
        }
        if (CollectionsUtil.isEmpty(list1)) {
            return list2;
        }

        Map<String, UserVo> map = new HashMap<>();
        for (UserVo d : list1) {
            map.put(d.orgId + "_" + d.getUserId(), d);
        }
        for (UserVo d : list2) {
            if (map.size() != 0) {
                if (map.get(d.orgId + "_" + d.getUserId()) == null) {
                    list1.add(d);
                }
            } else {
                list1.add(d);

            }
        }
        return list1;
    }

    /**
     * 通过号码查询用户信息，到数据库查找：11位为手机号，3~6位为短号，7位及以上为座机号
     */
    @Override
    public LinkedHashMap<Long, List<UserVo>> getPersonDetail(String number) {
        // Number lookup followed by grouping; a number of unknown length yields an empty map.
        List<UserVo> userVos = new ArrayList<>();
        getPersonDetail(userVos, number);

        return getPersonDetail(userVos);
    }

    /**
     * 通过号码查询用户信息，到数据库查找：11位为手机号，3~6位为短号，7位及以上为座机号
     */
    @Override
    public boolean getPersonDetail(List<UserVo> userVos, String number) {
        // Picks the query by length: 11 characters for mobile, 3 to 6 for short numbers, 7 or more
        // (other than 11) for work phones. Example: "12345678" goes to the work-phone query; a
        // 2-character number matches nothing and returns false.
        List<UserVo> shortNumVos = null;
        if (number.length() == 11) {
            //手机号，到数据库查
            shortNumVos = DatabaseManager.getInstance().getContactManager().queryUsersByMobile(number);
        } else if (number.length() == 6 || number.length() == 5 || number.length() == 4
                || number.length() == 3) {
            //短号码，到数据库查
            shortNumVos = DatabaseManager.getInstance().getContactManager().queryUsersByShortNum(number);
        } else if (number.length() >= 7) {
            shortNumVos = DatabaseManager.getInstance().getContactManager().queryUsersByWorkPhone(number);
        }

        if (CollectionsUtil.isEmpty(shortNumVos)) {
            return false;
        }

        // Matches are appended to the caller's list, and the result is true only when at least one
        // user was found.
        if (userVos != null) {
            userVos.addAll(shortNumVos);
        } else {
            List<UserVo> temp = new ArrayList<>();
            temp.addAll(shortNumVos);
        }

        return true;
    }

    /**
     * A uid of "0" is treated the same as an empty one.
     */
    public static boolean isEmptyUID(String uid) {
        return TextUtils.isEmpty(uid) || "0".equals(uid);
    }

    /**
     * 如果uid有效，则直接根据uid获取
     * 否则，根据number获取用户信息
     */
    @Override
    public Observable<List<UserVo>> getPersonDetail(final String uid, final String number) {
        // Emits one list and completes: users by uid when the uid is set, otherwise by number, and
        // an empty list when neither yields anything or the lookup throws an Exception.
        return Observable.create(new ObservableOnSubscribe<List<UserVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UserVo>> e) throws Exception {

                List<UserVo> userVos = null;

                try {
                    // Long.valueOf throws on a non-numeric uid; the catch below turns that into an
                    // empty result.
                    if (!isEmptyUID(uid)) {
                        //如果有效，则直接根据uid获取
                        userVos = DatabaseManager.getInstance().getContactManager().queryUsersByUid(Long.valueOf(uid));
                    } else if (!TextUtils.isEmpty(number)) {
                        //否则，根据number获取用户信息
                        userVos = getUserVosByNumber(number);
                    }


                    if (userVos == null) {
                        userVos = new ArrayList<>();
                    }

                } catch (Exception e1) {
                    userVos = new ArrayList<>();
                } catch (Throwable t) {
                    // An Error is still answered with an empty list and completion before being
                    // rethrown.
                    e.onNext(new ArrayList<>());
                    e.onComplete();
                    throw t;
                }
                e.onNext(userVos);
                e.onComplete();
            }
        });
    }

    /**
     * Same length rules as getPersonDetail(List, String), except that a number starting with "600"
     * also goes to the short-number query unless it has 11 characters. Example: "6001234" uses the
     * short-number query, "60012345678" the mobile one. Returns null when no rule applies.
     */
    private List<UserVo> getUserVosByNumber(String number) {
        List<UserVo> userVos = null;
        if (number.length() == 11) {
            //手机号，到数据库查
            userVos = DatabaseManager.getInstance().getContactManager().queryUsersByMobile(number);
        } else if (number.length() == 6 || number.length() == 5 || number.length() == 4
                || number.length() == 3 || number.startsWith("600")) {
            //短号码，到数据库查
            userVos = DatabaseManager.getInstance().getContactManager().queryUsersByShortNum(number);
        } else if (number.length() >= 7) {
            userVos = DatabaseManager.getInstance().getContactManager().queryUsersByWorkPhone(number);
        }

        return userVos;
    }

    @Override
    public boolean getPersonDetail(List<UserVo> userVos, long uid) {

        // Appends every row of this uid across organizations to the caller's list.
        List<UserVo> uidVos = null;
        //直接根据uid获取
        uidVos = DatabaseManager.getInstance().getContactManager().queryUsersByUid(uid);

        if (CollectionsUtil.isEmpty(uidVos)) {
            return false;
        }

        if (userVos != null) {
            userVos.addAll(uidVos);
        } else {
            List<UserVo> temp = new ArrayList<>();
            temp.addAll(uidVos);
        }

        return false;
    }


    /**
     * 补全用户的部门名称，并按组织分组
     *
     * @return key为orgId, value为该组织下按部门顺序排列的用户列表
     */
    @Override
    public LinkedHashMap<Long, List<UserVo>> getPersonDetail(List<UserVo> userVos) {

        // Fills in each user's department name, full department path and sequence, then groups
        // users by organization and sorts each group by department sequence ascending. Group order
        // follows the iteration of a HashSet of org ids.
        Set<Long> orgIds = new HashSet<>();
        List<UserVo> voList = new ArrayList<>();
        LinkedHashMap<Long, List<UserVo>> orgUsers = new LinkedHashMap<>();

        if (userVos != null && userVos.size() > 0) {

            BranchVo branchVo;
            for (UserVo userVo : userVos) {
                //去掉重复的orgIds
                if (!orgIds.contains(userVo.orgId)) {
                    orgIds.add(userVo.orgId);
                }

                //部门名称
                branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(userVo.orgId, userVo.departmentId);
                // Users whose department is missing or unnamed keep their old names and get
                // sequence 0, so they sort ahead of departments with a positive sequence.
                if (branchVo != null && !TextUtils.isEmpty(branchVo.name)) {
                    userVo.srcDepartName = branchVo.name;
                    userVo.sequence = branchVo.sequence;

                    // Hyphen-joined path from the top department down, as built by
                    // getFullDepartmentName.
                    String departmentNames = getFullDepartmentName(branchVo, false);
                    userVo.departName = departmentNames;

                    voList.add(userVo);
                } else {
                    userVo.sequence = 0;
                    voList.add(userVo);
                }
            }

            List<UserVo> users;
            for (Long orgId : orgIds) {
                users = new ArrayList<>();
                for (UserVo userVo : voList) {
                    if (orgId == userVo.orgId) {
                        users.add(userVo);
                    }
                }
                // Sort by sequence only; users with equal sequence keep their relative order
                // because List sort is stable.
                Collections.sort(users, new Comparator<UserVo>() {
                    @Override
                    public int compare(UserVo o1, UserVo o2) {
                        return o1.sequence - o2.sequence;
                    }
                });
                orgUsers.put(orgId, users);
            }
        }

        return orgUsers;
    }

    /**
     * Called when a department update finishes. synchronized so two finishing paths do not
     * interleave the settings and first-sync writes. Nothing happens unless the refreshed org list
     * is non-empty.
     */
    @Override
    public synchronized void endTask() {
        // The cached org list is refreshed first because getMyOrg below and the structure in the
        // loaded event both read from it.
        OrgHelper.getInstance().updateOrgList();

        if (getMyOrg().size() > 0) {
            handleOrgActiveUser();
            //本地有组织，直接通知
            notifyOrgLoadedSuccess();

            ContactsSettingVO setting = SharePrefsManager.getInstance().getBean("contactsSetting", ContactsSettingVO.class);
            if (setting != null) {
                setting.setLastUpdateTime(System.currentTimeMillis());
                setting.setHasNew(false);
                SharePrefsManager.getInstance().setBean("contactsSetting", setting);
            }
            // The first successful sync also triggers a forced sync of frequent contacts; the flag
            // is set afterwards so that happens once.
            if (!SharePrefsManager.getInstance().getBoolean("firstasyncsuccess", false)) {
                ServiceManager.getInstance().getFrequentContactsManager().syncFrequentContacts(true);
                SharePrefsManager.getInstance().putBoolean("firstasyncsuccess", true);
            }
            // "first_match" defaults to true, so matched contacts are refreshed until some other
            // code stores false.
            if (SharePrefsManager.getInstance().getBoolean("first_match", true)) {
                ServiceManager.getInstance().getFriendManager().refreshMatchedContactsRe();
            }
            queryMyselfVirtualCodeValid();
        }
    }

    /**
     * Posts the loaded event with the sorted structure, then fetches frequent departments without
     * a callback.
     */
    private void notifyOrgLoadedSuccess() {
        EventOrgLoaded event = new EventOrgLoaded();
        event.orgList = getOrgStruct();
        EventBus.getDefault().post(event);
        // 拉取常用部门
        ServiceManager.getInstance().getContactManager().async_checkUserFrequentOrgDepartment(null);
    }

    /**
     * The failed event carries no org list; listeners should check isSuccess before reading it.
     */
    private void notifyOrgLoadedFail() {
        EventOrgLoaded event = new EventOrgLoaded();
        event.isSuccess = false;
        EventBus.getDefault().post(event);
    }

    private void insertOrg(OrgVo orgVo) {
        OrganizationVo organizationVo = new OrganizationVo();
        organizationVo.setFromNet(orgVo);
        DatabaseManager.getInstance().getContactManager().addOrg(organizationVo);
    }

    /**
     * Stores the given departments with version -1 instead of the server version; used for
     * departments whose users must be fetched, while insertAllDepartments writes the server
     * versions.
     */
    private void insertDepartments(OrgVo orgVo, List<DepartmentVo> departmentVos) {

        if (departmentVos == null || departmentVos.size() <= 0) {
            return;
        }

        List<BranchVo> branchVos = new ArrayList<>();
        BranchVo vo;
        for (DepartmentVo departmentVo : departmentVos) {
            vo = new BranchVo();
            vo.setFromNet(orgVo, departmentVo);
            vo.version = -1;
            branchVos.add(vo);
        }
        DatabaseManager.getInstance().getContactManager().refreshDepartment(branchVos);
    }

    private void insertAllDepartments(OrgVo orgVo, List<DepartmentVo> departmentVos) {

        if (departmentVos == null || departmentVos.size() <= 0) {
            return;
        }

        List<BranchVo> branchVos = new ArrayList<>();
        BranchVo vo;
        for (DepartmentVo departmentVo : departmentVos) {
            vo = new BranchVo();
            vo.setFromNet(orgVo, departmentVo);
            branchVos.add(vo);
        }
        DatabaseManager.getInstance().getContactManager().refreshDepartment(branchVos);
    }

    /**
     * Asks the server to send an install SMS to one number; the outcome is posted to the Freeza
     * handler. Code 0 is success, 550 gets its own message string, and other codes get the general
     * failure text.
     */
    @Override
    public void sendInstallSms(long orgId, final String number, final ApiCallback<Void> callback) {
        ClientSmsClient.get().async_sendInstallSmsNew(orgId, Lists.newArrayList(number), new SendInstallSmsNewCallback() {

            @Override
            protected void process(final int __retcode) {
                Freeza.getInstance().getHandler().post(new Runnable() {

                    @Override
                    public void run() {

                        if (__retcode == 0) {
                            if (callback != null) {
                                callback.onDataReceived(null);
                            }
                        } else {
                            String errorMsg = ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.send_sms_fail);
                            if (550 == __retcode) {
                                errorMsg = ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.send_sms_no_enough_fail);
                            }
                            if (callback != null) {
                                callback.onException(__retcode, errorMsg);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * On success the SMS text goes to the callback on the Freeza handler; failures are left to
     * handleContactCode.
     */
    @Override
    public void getInstallSms(String number, final ApiCallback<String> callback) {
        ClientSmsClient.get().async_getInstallSmsContent(Constants.APP_TYPE, number, new GetInstallSmsContentCallback() {
            @Override
            protected void process(int errCode, final String smsContent) {
                if (FrameworkUtils.handleContactCode(errCode, callback)) {
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(smsContent);
                        }
                    });
                }
            }
        });
    }


    /**
     * Syncs one organization on its own thread and records its id in successIds when the server
     * accepted the department update. It counts the shared latch down exactly once, whatever
     * happens.
     */
    class ContactWorker extends Thread {
        private CountDownLatch downLatch;
        private long orgId;
        private CopyOnWriteArrayList<Long> successIds;

        public ContactWorker(CountDownLatch downLatch, CopyOnWriteArrayList<Long> successIds, long orgId) {
            this.downLatch = downLatch;
            this.successIds = successIds;
            this.orgId = orgId;
        }

        /**
         * Exceptions are logged, not rethrown; the countDown in finally is what lets doSync stop
         * waiting, so it must stay in finally.
         */
        @Override
        public void run() {
            try {
                doWork();
            } catch (Exception e) {
                LogUtil.e("sync_contacts", "ContactWorker exception=" + e.getMessage(), e);
            } finally {
                downLatch.countDown();
            }
        }

        /**
         * Pipeline for one organization: org info, then all departments from the server, deletion
         * of stale local departments, then either a full or a partial update. A failed org or
         * department fetch returns without recording success. It is re-entered from updateNotify
         * after a 705 reply.
         */
        private void doWork() throws Exception {
            LogUtil.i("sync_contacts", "ContactWorker start orgId=" + orgId);
            OrgVo orgInfo;
            orgInfo = updateOrgInfo(orgId);

            if (orgInfo == null) {
                LogUtil.print("sync_contacts", "getOrgInfo error");
                return;
            }
            MutableLong currentVer = new MutableLong();
            ArrayList<DepartmentVo> newDeptVers = new ArrayList<>();
            if (!getAllDeptFromNet(orgId, newDeptVers, currentVer)) {
                LogUtil.i("sync_contacts", "getAllDeptFromNet error");
                return;
            }


            Map<Long, Long> deptVerMap = getAllDeptFromDB(orgId);
            // The local version map is read before any insert, so getChangedDepts below compares
            // against versions from before this run.
            delUnExistDept(orgId, deptVerMap, newDeptVers);
            //用户版本有变化时全量更新
            if (isUpdateAll(orgId, orgInfo.getUserVersion())) {
                // User version changed: every department is stored with version -1 and
                // updateNotify is called with a null department list.
                insertDepartments(orgInfo, newDeptVers);
                updateNotify(null);
            } else {
                // Partial path: all departments are written with server versions, then the changed
                // ones are written again with version -1, overriding what the previous line stored
                // for them.
                ArrayList<DepartmentVo> updateList = getChangedDepts(deptVerMap, newDeptVers);

                insertAllDepartments(orgInfo, newDeptVers);

                if (!updateList.isEmpty()) {
                    insertDepartments(orgInfo, updateList);
                }

                // currentVer is the org's direct version from getAllDeptFromNet; partUpdateNotify
                // compares it with the stored one to decide about department 0.
                partUpdateNotify(currentVer, updateList);
            }

            LogUtil.i("sync_contacts", "ContactWorker end orgId=" + orgId);
        }


        /**
         * Reports which departments need fetching, against the target version in
         * "latestorgvermap". Success records the org id and sets the "hasNew" setting; a 705 reply
         * stores the version the server returned and reruns the whole worker pipeline.
         */
        private void updateNotify(ArrayList<Long> departmentIds) throws Exception {
            LogUtil.i("sync_contacts", "updateNotify start orgId=" + orgId);
            MutableLong currentVersion = new MutableLong();
            // The org's entry in "latestorgvermap" is unboxed here, so it must exist; doSync
            // writes the map before starting workers for exactly this reason.
            int retCode = ContactsClient.get().needOrgDepartments(orgId, ContactHelper.INSTANCE.getVerMap("latestorgvermap").get(orgId), departmentIds, currentVersion);
            if (retCode == 0) {
                successIds.add(orgId);
                ContactsSettingVO setting = SharePrefsManager.getInstance().getBean("contactsSetting", ContactsSettingVO.class);
                if (setting == null) {
                    setting = new ContactsSettingVO();
                }
                setting.setHasNew(true);
                SharePrefsManager.getInstance().setBean("contactsSetting", setting);
            } else {
                LogUtil.i("sync_contacts", "updateNotify error retCode=" + retCode);
                // Other non-zero codes only log, so this org stays out of successIds.
                if (retCode == 705) {
                    // Several workers may hit 705 at the same time; the lock keeps one worker's
                    // read-modify-write of the shared map from overwriting another's entry.
                    synchronized (verMapLock) {
                        TreeMap<Long, Long> orgVerMap = ContactHelper.INSTANCE.getVerMap("latestorgvermap");
                        orgVerMap.put(orgId, currentVersion.get());
                        ContactHelper.INSTANCE.setVerMap("latestorgvermap", orgVerMap);
                    }
                    doWork();
                }
            }
        }

        /**
         * Builds the department list for a partial update. Department 0 is added when the org's
         * direct version changed or was never stored; a direct version of -1 instead deletes the
         * users stored under department 0. Every changed department is added after that.
         */
        private void partUpdateNotify(MutableLong newDirVer, ArrayList<DepartmentVo> deps) throws Exception {
            ArrayList<Long> departments = new ArrayList<>();
            Long oldDirVer = ContactHelper.INSTANCE.getDirectVerMap().get(orgId);

            if (newDirVer.get() == -1) {
                DatabaseManager.getInstance().getContactManager().delUsersByDepartment(orgId, 0L);
            } else if (oldDirVer == null || oldDirVer != newDirVer.get()) {
                departments.add(0L);
            }

            for (DepartmentVo departmentVo : deps) {
                departments.add(departmentVo.getId());
            }
            if (!departments.isEmpty()) {
                updateNotify(departments);
            } else {
                // Nothing to fetch counts as success for this org.
                successIds.add(orgId);
            }
        }

    }

    /**
     * Clears the cached org list, resets lastCheckTime so the next forced sync passes overLimit,
     * and cancels a pending fallback timer.
     */
    @Override
    public void recycle() {
        OrgHelper.getInstance().clear();
        lastCheckTime = 0;
        if(timer != null) {
            timer.cancel();
        }

    }

    /**
     * Time in milliseconds of the last sync that reached the worker step; 0 means none since start
     * or since recycle.
     */
    private long lastCheckTime;
    public static final int MAX_FREQUENTMENT_SIZE = 3;
    /**
     * Preference key for the version of the frequent-department list returned by the server.
     */
    public static final String FREQUDEPARTMENT_VERSION = "frequDepartment_version";


    public void setLastCheckTime(long check) {
        this.lastCheckTime = check;
    }

    public boolean overLimit() {
        return lastCheckTime == 0 || (System.currentTimeMillis() - lastCheckTime) > WAIT_TIME * 1000;

    }

    /**
     * Sends the server the full set of frequent departments of this branch's organization, taken
     * from the current list after the add or remove. Example: list holds (7,1), (7,4), (9,2);
     * adding (7,5) sends org 7 with [1,4,5].
     */
    private void setFrequentDepartment(BranchVo branchVo, ApiCallback<Long> callback) {
        if (branchVo == null) {
            return;
        }
        long orgId = branchVo.orgId;
        List<BranchVo> mFreqDepartment = frequDepartList;
        UserOrgDepartment userOrgDepartment = new UserOrgDepartment();
        userOrgDepartment.setOrgId(orgId);

        ArrayList<Long> departments = new ArrayList<Long>();
        for (BranchVo vo : mFreqDepartment) {
            if (vo.orgId == orgId) {
                departments.add(vo.departmentId);
            }
        }
        userOrgDepartment.setDepartments(departments);

        async_setUserFrequentOrgDepartment(userOrgDepartment, callback);
    }

    // 筛选出未激活的用户，已激活的用户同步更新到本地
    @Override
    public void getUnactivatedUser(final List<UserVo> users, final ApiCallback<List<UserVo>> callback) {
        // Splits users by the id list the server returns: ids listed there have their local rows
        // refreshed as activated, and the other users go to the callback. An empty id list from
        // the server means every given user goes to the callback.
        ArrayList<String> ids = new ArrayList<>();
        for (UserVo user : users) {
            ids.add(String.valueOf(user.uid));
        }

        RedPacketClient.get().async_getActivatedUser(ids, new GetActivatedUserCallback() {
            @Override
            protected void process(int code, ArrayList<String> unActivatedUser) {
                if (FrameworkUtils.handleContactCode(code, callback)) {
                    final List<UserVo> unactivatedUsers = new ArrayList<>();
                    // The flag is true when the server returned at least one id.
                    boolean isAllActivate = unActivatedUser.size() > 0;
                    if (isAllActivate) {
                        List<Long> activatedIds = new ArrayList<>();
                        for (UserVo user : users) {
                            boolean isActivated = false;
                            for (String str : unActivatedUser) {
                                // Long.parseLong throws on a non-numeric id from the server, and
                                // nothing here catches it.
                                long id = Long.parseLong(str);
                                if (id == user.uid) {
                                    isActivated = true;
                                }
                            }

                            if (isActivated) {
                                activatedIds.add(user.uid);
                            } else {
                                unactivatedUsers.add(user);
                            }
                        }

                        if (activatedIds.size() > 0) {
                            // Activated users are refreshed in one database call after the loop.
                            DatabaseManager.getInstance().getContactManager().refreshUser(activatedIds, true);
                        }

                    } else {
                        unactivatedUsers.addAll(users);
                    }

                    if (callback != null) {
                        Freeza.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(unactivatedUsers);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Returns the stored users for the given uids, and for each uid not found there a user built
     * from the friend record, appended after the database rows. Returns null when the database
     * returns null and no friend is found.
     */
    @Override
    public ArrayList<UserVo> getContactsAndFriend(List<Long> uids) {
        ArrayList<UserVo> uservos = DatabaseManager.getInstance().getContactManager().getUserListByUids(uids);
        Map<Long, UserVo> uservosMap = new HashMap<>();
        if (uservos != null && uservos.size() > 0) {
            for (UserVo userVo : uservos) {
                uservosMap.put(userVo.uid, userVo);
            }
        }
        for (long uid : uids) {
            UserVo userVo = uservosMap.get(uid);
            if (userVo == null) {
                FriendVo friendVo = ServiceManager.getInstance().getFriendManager().getFriend(String.valueOf(uid));
                if (friendVo != null) {
                    userVo = new UserVo();
                    userVo.setFromFriend(friendVo);
                    if (uservos == null) {
                        uservos = new ArrayList<>();
                    }
                    uservos.add(userVo);
                }
            }
        }
        return uservos;
    }

    /**
     * Database read in the background; the callback receives the result on the main thread.
     */
    @Override
    public void getUnActiveUser(final long orgId, final long[] departmentIds, final ApiCallback<List<UserVo>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<UserVo> result =
                        DatabaseManager.getInstance().getContactManager()
                                .queryUnActiveUser(orgId, departmentIds);
                if (callback != null) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches active users per organization since its stored active version, marks them active in
     * the database and saves the new versions. Runs only when checkNew found a changed version or
     * on the first pass.
     */
    private void handleOrgActiveUser() {

        if (!needSyncUserState) {
            return;
        }
        List<Long> orgids = AccountManager.getInstance().getOrgIds();
        if (orgids == null || orgids.isEmpty()) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        ids.addAll(orgids);

        TreeMap<Long, Long> orgActVerMap = ContactHelper.INSTANCE.getVerMap("orgactivevermap");
        for (Long orgId : ids) {
            // An organization with no stored version starts at 0, so the server is asked for
            // everything since 0.
            Long version = orgActVerMap.get(orgId);
            if (version == null) {
                version = 0L;
            }

            ArrayList<String> uids = new ArrayList<>();
            MutableLong currentVer = new MutableLong();
            int ret = ContactsClient.get().getOrgActiveUser(orgId, version, uids, currentVer);
            // On failure the org's version stays as it was, so the next call asks again from the
            // same point.
            if (ret == 0) {
                orgActVerMap.put(orgId, currentVer.get());
                DatabaseManager.getInstance().getContactManager().updateUsersActive(uids);
            }
        }
        // The map is saved once after all organizations, so versions fetched before a crash
        // mid-loop are lost.
        ContactHelper.INSTANCE.setVerMap("orgactivevermap", orgActVerMap);

    }

    /**
     * Returns the stored users among the given uids that have an email. Long.valueOf throws
     * NumberFormatException for a non-numeric uid, and that is not caught.
     */
    @Override
    public List<UserVo> queryMailUsersByUids(List<String> uids) {
        List<Long> mUids = new ArrayList<>();
        if (uids == null || uids.isEmpty()) {
            return Collections.emptyList();
        }

        for (String uid : uids) {
            mUids.add(Long.valueOf(uid));
        }

        List<UserVo> users = DatabaseManager.getInstance().getContactManager().getUserListByUids(mUids);
        if (users == null || users.isEmpty()) {
            return Collections.emptyList();
        }

        List<UserVo> result = new ArrayList<>();
        for (UserVo userVo : users) {
            if (!TextUtils.isEmpty(userVo.email)) {
                result.add(userVo);
            }
        }
        return result;
    }

    /**
     * Counts users in the database when subscribed; includeSub is passed through to the query.
     */
    @Override
    public Observable<Long> queryUserCount(final long orgId, final boolean includeSub) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                long count = DatabaseManager.getInstance().getContactManager().queryUserCount(orgId, includeSub);
                e.onNext(count);
                e.onComplete();
            }
        });
    }

    /**
     * Fetches admin info for all of the user's organizations; the result is cached by the doOnNext
     * of getOrgAdminInfoFromNet and the empty lambdas just consume it.
     */
    @Override
    public void storeOrgAdminInfoFormNet() {
        getOrgAdminInfoFromNet()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(orgAdminMap -> {


                }, throwable -> {

                });
    }

    //查询组织角色
    @Override
    public void storeMyRoleInfosFromNet() {
        // Fetches the role info for organizations whose admin version moved. A cast to ArrayList
        // is needed because checkVersion takes that type, and it throws if getOrgIds returns
        // another List type.
        ArrayList<Long> orgIds = (ArrayList<Long>) AccountManager.getInstance().getOrgIds();

        //检查版本
        checkVersion(orgIds).compose(TransformUtils.schedule()).subscribe(new Consumer<TreeMap<Long, Integer>>() {
            @Override
            public void accept(TreeMap<Long, Integer> treeMap) throws Exception {
                //需要查询角色信息的组织
                ArrayList<Long> searchOrgIds = new ArrayList<>();
                //原有版本信息
                TreeMap<Long, Integer> lastAdminMap = AccountManager.getInstance().getMyAdminVer();

                // With no stored versions every organization is fetched. Otherwise orgs with a new
                // or higher version are. Example: stored {1:3, 2:5}, server {1:4, 2:5, 3:1}
                // fetches [1,3].
                if (CollectionsUtil.isEmpty(lastAdminMap)) {
                    //说明之前没获取过角色信息，这时重新获取所有组织的角色信息
                    searchOrgIds.addAll(orgIds);
                } else {
                    // An empty server map clears the stored role infos; no org is fetched then, so
                    // the version map is not saved either.
                    if (CollectionsUtil.isEmpty(treeMap)) {
                        //没有管理员
                        AccountManager.getInstance().setMyRoleInfos(new TreeMap<>());
                    } else if (CollectionsUtil.isNotEmpty(lastAdminMap) && CollectionsUtil.isNotEmpty(treeMap)) {
                        for (Long orgId : treeMap.keySet()) {
                            if (lastAdminMap.get(orgId) == null || treeMap.get(orgId) > lastAdminMap.get(orgId)) {
                                searchOrgIds.add(orgId);
                            }
                        }
                    }
                }
                //根据新版本去查对应的角色信息
                storeMyRoleInfosFromNet(searchOrgIds, treeMap);
            }
        }, throwable -> LogUtil.i("sync_contacts", "checkVersion error " + throwable.getMessage()));


    }


    /**
     * Fetches role infos for the given orgs and, on success, stores the whole version map; with an
     * empty org list nothing is fetched and the stored versions stay.
     */
    public void storeMyRoleInfosFromNet(ArrayList<Long> orgIds, TreeMap<Long, Integer> adminVerMap) {

        if (CollectionsUtil.isEmpty(orgIds)) {
            //没有需要更新的角色信息
            return;
        }

        getMyRoleInfosFromNet(orgIds).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(orgAdminMap -> {
                    AccountManager.getInstance().setmAdminVerMap(adminVerMap);
                }, throwable -> LogUtil.i("sync_contacts", "getMyRoleInfos error " + throwable.getMessage()));
    }


    @Override
    public List<BranchVo> queryMyDepartments(long orgId, long userId) {
        return DatabaseManager.getInstance().getContactManager().queryMyDepartments(orgId, userId);
    }

    /**
     * Checks whether departmentId is among the departments the database lists for this user in
     * this organization.
     */
    @Override
    public boolean isMyDepartment(long orgId, long departmentId, long userId) {
        List<BranchVo> departmentVos = DatabaseManager.getInstance().getContactManager().queryMyDepartments(orgId, userId);
        if (!CollectionsUtil.isEmpty(departmentVos)) {
            for (BranchVo branchVo : departmentVos) {
                if (branchVo.departmentId == departmentId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Emits the roles of the current user from the cached admin list of orgId, or an empty list
     * when the user is not listed.
     */
    @Override
    public Observable<List<Integer>> getMyOrgRole(long orgId) {
        // The user id is read when this method is called, not when the stream is subscribed.
        String myUid = AccountManager.getInstance().getUserId();
        return getAllAdminInfosByOrgId(orgId).map(adminInfos -> {
            if (adminInfos != null && !adminInfos.isEmpty()) {
                for (AdminInfo adminInfo : adminInfos) {
                    if (adminInfo.getUid().equals(myUid)) {
                        return adminInfo.getRoles();
                    }
                }
            }
            return new ArrayList<>();
        });
    }

    /**
     * Emits the department ids the current user administers in orgId. The same empty list instance
     * is returned for all three empty cases.
     */
    @Override
    public Observable<List<Long>> getMyDepart(long orgId) {
        String myUid = AccountManager.getInstance().getUserId();
        List<Long> empty = new ArrayList<>();
        return getAllAdminInfosByOrgId(orgId).map(adminInfos -> {
            if (adminInfos != null && !adminInfos.isEmpty()) {
                for (AdminInfo adminInfo : adminInfos) {
                    if (adminInfo.getUid().equals(myUid)) {
                        if (adminInfo.getDeptIds() != null) {
                            return adminInfo.getDeptIds();
                        }
                        return empty;
                    }
                }
            }
            return empty;
        });
    }


    /**
     * Reads the cached admin map, which getOrgAdminInfoFromNet keys by the organization id as a
     * string, and emits that org's list or an empty one.
     */
    @Override
    public Observable<List<AdminInfo>> getAllAdminInfosByOrgId(long orgId) {
        return getOrgAdminInfoFromFile().map(map -> {
            List<AdminInfo> list = map.get(String.valueOf(orgId));
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        });
    }

    /**
     * Copies into a list of the router interface type so callers outside this module get AdminInfo
     * through AdminInfoInterface.
     */
    @Override
    public Observable<List<AdminInfoInterface>> getAllAdminInfoByRouter(long orgId) {
        return getAllAdminInfosByOrgId(orgId).map(list -> {
            return new ArrayList<AdminInfoInterface>(list);
        });
    }

    /**
     * The admin list is cut to maxUidNum before the database maps it to users, so at most that
     * many are resolved.
     */
    @Override
    public Observable<List<UserVo>> getAllOrgAdminsByOrgId(long orgId, int maxUidNum) {
        return getAllAdminInfosByOrgId(orgId).map(items -> {
            if (items.size() > maxUidNum) {
                items = items.subList(0, maxUidNum);
            }
            return DatabaseManager.getInstance().getContactManager().getUserVoForAdmin(orgId, items);
        });
    }

    @Override
    public Observable<List<UserVo>> getOrgAdminsByOrgId(long orgId, int maxUidNum) {
        return getAllAdminInfosByOrgId(orgId).flatMap(adminInfos -> {
            return DatabaseManager.getInstance().getContactManager().queryAdmins(orgId, adminInfos, maxUidNum, 0, 5);
        });
    }


    /**
     * Builds applicant details for the current user and the recommended user from the local
     * database, then sends the recommendation.
     */
    @Override
    public Completable recommendAdmin(String uid, long orgId, String reason) {
        String applyUid = AccountManager.getInstance().getUserId();
        OAApplyUserInfo applyUidInfo = buildOAApplyUserInfo(applyUid, orgId);
        OAApplyUserInfo uidInfo = buildOAApplyUserInfo(uid, orgId);
        return ContactClientWrapper.getInstance().recommendAdmin(uid, uidInfo, orgId, reason, applyUidInfo);
    }


    /**
     * Emits the cached admin map, or an empty map when nothing is cached; the stream never errors
     * for a missing cache.
     */
    public Observable<Map<String, List<AdminInfo>>> getOrgAdminInfoFromFile() {
        return Observable.create(e -> {
            Map<String, List<AdminInfo>> map = AccountManager.getInstance().getAdminMap();
            if (map != null && map.size() > 0) {
                e.onNext(map);
            } else {
                e.onNext(new HashMap<>());
            }
            e.onComplete();
        });
    }

    /**
     * After the server accepts the new admin, the admin cache is reloaded from the server.
     */
    @Override
    public Completable addOrgAdmin(long orgId, String adminUid, String operateUid, String userName, int role, boolean isTop) {
        return ContactClientWrapper.getInstance().addAdmin(orgId, adminUid, operateUid, userName, role, isTop).doOnComplete(() -> {
            storeOrgAdminInfoFormNet();
        });
    }


    /**
     * Truncates the org's admin list to maxUidNum before the department-specific database query.
     */
    @Override
    public Observable<List<UserVo>> getDeptAdminsByDeptId(long orgId, long deptId, int maxUidNum) {
        return getAllAdminInfosByOrgId(orgId).flatMap(items -> {
            if (items.size() > maxUidNum) {
                items = items.subList(0, maxUidNum);
            }
            return DatabaseManager.getInstance().getContactManager().queryDeptAdmins(orgId, deptId, items);
        });
    }

    /**
     * Collects admins with role 3 whose department ids include any requested department, then
     * appends admins from the rest with role 0 or 5, cuts the list to maxUidNum and resolves
     * users. Example: A has role 3 for dept 8, B has role 0; deptIds [8] gives A then B.
     */
    @Override
    public Observable<List<UserVo>> getDeptAdminsByDeptIds(long orgId, List<Long> deptIds, int maxUidNum) {
        return getAllAdminInfosByOrgId(orgId).map(allAdminInfos -> {
            List<AdminInfo> deptAdminInfos = new ArrayList<>();
            // A copy of all admins from which those already picked are removed below.
            List<AdminInfo> orgAndFinancialAdminInfos = new ArrayList<>(allAdminInfos);

            //根据部门筛选出所有的部门管理员
            if (!CollectionsUtil.isEmpty(deptIds)) {
                for (Long des : deptIds) {
                    for (AdminInfo adminInfo : allAdminInfos) {
                        // Role 3 is checked against the admin's department ids. One admin is
                        // added only once, however many departments match.
                        if (!CollectionsUtil.isEmpty(adminInfo.getRoles()) && adminInfo.getRoles().contains(3)) {
                            if (adminInfo.getDeptIds() != null && adminInfo.getDeptIds().size() > 0 && adminInfo.getDeptIds().contains(des)
                                    && !deptAdminInfos.contains(adminInfo)) {
                                deptAdminInfos.add(adminInfo);
                            }
                        }

                    }
                }
            }


            // Checked after the department loop; an empty admin list yields an empty result
            // without a database call.
            if (CollectionsUtil.isEmpty(allAdminInfos)) {
                return new ArrayList<>();
            }

            // removeAll uses equals on AdminInfo. Only the admins left in orgAndFinancialAdminInfos
            // are checked below.
            orgAndFinancialAdminInfos.removeAll(deptAdminInfos);
            for (AdminInfo adminInfo : orgAndFinancialAdminInfos) {
                if (!CollectionsUtil.isEmpty(adminInfo.getRoles())) {
                    if (adminInfo.getRoles().contains(0) || adminInfo.getRoles().contains(5)) {
                        deptAdminInfos.add(adminInfo);
                    }
                }

            }

            // Role-3 admins come first, so the cut drops role 0 or 5 admins before any of them.
            if (deptAdminInfos.size() > maxUidNum) {
                deptAdminInfos = deptAdminInfos.subList(0, maxUidNum);
            }

            return DatabaseManager.getInstance().getContactManager().getUserVoForAdmin(orgId, deptAdminInfos);
        });
    }


    /**
     * Same applicant details as recommendAdmin, with the department added.
     */
    @Override
    public Completable recommendDeptAdmin(String uid, long orgId, long deptId, String reason) {
        String applyUid = AccountManager.getInstance().getUserId();
        OAApplyUserInfo applyUidInfo = buildOAApplyUserInfo(applyUid, orgId);
        OAApplyUserInfo uidInfo = buildOAApplyUserInfo(uid, orgId);
        return ContactClientWrapper.getInstance().recommendDeptAdmin(uid, uidInfo, orgId, deptId, reason, applyUidInfo);
    }

    /**
     * Applies on behalf of the current user, whose details come from the local database.
     */
    @Override
    public Completable applyDeptAdmin(long orgId, long deptId, String reason) {
        String applyUid = AccountManager.getInstance().getUserId();
        OAApplyUserInfo applyUidInfo = buildOAApplyUserInfo(applyUid, orgId);
        return ContactClientWrapper.getInstance().applyDeptAdmin(orgId, deptId, reason, applyUidInfo);
    }

    /**
     * Reads email entries or address-book entries from the device depending on type; exceptions
     * are passed to onError.
     */
    @Override
    public Observable<List<Contacts>> getPhoneContacts(final ContactsLoader.LoaderType type) {
        return Observable.create(new ObservableOnSubscribe<List<Contacts>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Contacts>> e) throws Exception {
                try {
                    List<Contacts> list;
                    if (type == ContactsLoader.LoaderType.EMAIL) {
                        list = ContactsLoader.buildEmailBooks(ApplicationContext.getInstance(), false);
                    } else {
                        list = ContactsLoader.buildAddressBooks(ApplicationContext.getInstance(), false);
                    }
                    // notNullList makes sure a non-null list is emitted even when the loader
                    // returns null.
                    list = TransformUtils.notNullList(list);

                    e.onNext(list);
                    e.onComplete();
                } catch (Exception e1) {
                    e.onError(e1);
                }
            }
        });
    }

    /**
     * Fills mobile, name and job from the first stored row of this uid in orgId; with no row the
     * info object stays empty. Long.valueOf throws on a non-numeric uid.
     */
    private OAApplyUserInfo buildOAApplyUserInfo(String uid, long orgId) {
        List<UserVo> list = DatabaseManager.getInstance().getContactManager().queryUsersByOrgIdAndUid(orgId, Long.valueOf(uid));
        OAApplyUserInfo info = new OAApplyUserInfo();
        if (list != null && !list.isEmpty()) {
            UserVo userVo = list.get(0);
            info.setMobile(userVo.mobile);
            info.setName(userVo.name);
            info.setJob(userVo.title);
        }
        return info;
    }


    /**
     * Uses the account's org ids; the cast throws if getOrgIds returns a List that is not an
     * ArrayList.
     */
    public Observable<Map<String, List<AdminInfo>>> getOrgAdminInfoFromNet() {
        ArrayList<Long> orgIds = (ArrayList<Long>) AccountManager.getInstance().getOrgIds();
        return getOrgAdminInfoFromNet(orgIds);
    }


    /**
     * Turns the server's per-org admin records into AdminInfo lists keyed by the org id as a
     * string, and stores the result as the admin cache with an EventAdminInfo post.
     */
    private Observable<Map<String, List<AdminInfo>>> getOrgAdminInfoFromNet(ArrayList<Long> orgIds) {
        return ContactClientWrapper.getInstance().getOrgAdminInfo(new ArrayList<>(orgIds)).map(new Function<TreeMap<Long, ArrayList<AdminCacheInfo>>, Map<String, List<AdminInfo>>>() {
            @Override
            public Map<String, List<AdminInfo>> apply(TreeMap<Long, ArrayList<AdminCacheInfo>> treeMap) throws Exception {
                Map<String, List<AdminInfo>> orgAdminMap = new HashMap<>();
                Iterator<Map.Entry<Long, ArrayList<AdminCacheInfo>>> entries = treeMap.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<Long, ArrayList<AdminCacheInfo>> entry = entries.next();
                    long orgId = entry.getKey();
                    ArrayList<AdminCacheInfo> adminInfos = entry.getValue();
                    List<AdminInfo> adminVos = new ArrayList<>();
                    if (adminInfos != null && !adminInfos.isEmpty()) {
                        for (AdminCacheInfo adminInfo : adminInfos) {
                            // Records without a uid are dropped, since the readers match admins by
                            // uid.
                            if (!TextUtils.isEmpty(adminInfo.getUid())) {
                                AdminInfo info = new AdminInfo();
                                //设置管理员可以管理的部门
                                info.setDeptIds(adminInfo.getDeptIds());
                                //设置管理员的手机号
                                info.setMobile(adminInfo.getMobile());
                                //设置管理员的uid
                                info.setUid(adminInfo.getUid());
                                //设置管理员角色
                                info.setRoles(adminInfo.getRoles());
                                info.setUserName(adminInfo.getUsername());
                                adminVos.add(info);
                            }

                        }
                    }
                    // An org with no admin records still gets an empty list, so readers can tell
                    // it was fetched.
                    orgAdminMap.put(String.valueOf(orgId), adminVos);
                }
                return orgAdminMap;
            }
        }).doOnNext(new Consumer<Map<String, List<AdminInfo>>>() {
            @Override
            public void accept(Map<String, List<AdminInfo>> map) throws Exception {
                // The whole cached map is replaced, so orgs absent from this request drop out of
                // the cache.
                AccountManager.getInstance().setmAdminMap(map);
                EventBus.getDefault().post(new EventAdminInfo());
            }
        });
    }

    /**
     * Server first, then the database; emits false on a non-zero code and leaves the stored email
     * unchanged.
     */
    @Override
    public Observable<Boolean> modifyEmail(long orgId, String email) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean result = true;
                int code = ContactsClient.get().modifyUserEmail(orgId, email);
                if (code == 0) {
                    //更新db
                    DatabaseManager.getInstance().getContactManager().updateOrgEmail(orgId, email);
                } else {
                    result = false;
                }

                e.onNext(result);
                e.onComplete();
            }
        });
    }

    /**
     * Reads the current user's row in orgId when subscribed; the user id string is parsed with
     * Long.valueOf.
     */
    @Override
    public Observable<UserVo> getMyInfo(long orgId) {
        return Observable.create(new ObservableOnSubscribe<UserVo>() {
            @Override
            public void subscribe(ObservableEmitter<UserVo> e) throws Exception {
                UserVo userVo = DatabaseManager.getInstance().getContactManager().getUserInfo(orgId, Long.valueOf(AccountManager.getInstance().getUserId()));

                e.onNext(userVo);
                e.onComplete();
            }
        });
    }

    /**
     * True when the department lies inside the admin's scope: an empty scope, a scope containing
     * the department itself or 0, or one containing any of its ancestors. Example: scope [5],
     * department 12 with parentIds "1,5" gives true.
     */
    @Override
    public boolean atDeptAdminScope(Long orgId, Long childDeptId, List<Long> scopeDeptIds) {
        if (CollectionsUtil.isEmpty(scopeDeptIds)) {
            return true;
        }
        for (Long id : scopeDeptIds) {
            // The Long to long comparison avoids Long identity checks; an entry equal to 0 counts
            // as covering every department.
            if (id.longValue() == childDeptId.longValue() || id == 0L) {//先判断自己
                return true;
            }
        }
        // Ancestors are read only when the direct checks fail, so one database query at most.
        List<Long> parents = getParentIdList(orgId, childDeptId);
        for (Long id : scopeDeptIds) {//再判断管辖范围
            if (parents.contains(id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Splits the stored parentIds string and skips empty pieces. Example: "0,3,7," gives [0,3,7].
     */
    private List<Long> getParentIdList(Long orgId, Long departmentId) {
        List<Long> parents = new ArrayList<>();
        String parentIds = DatabaseManager.getInstance().getContactManager().queryDeptParentIds(orgId, departmentId);
        if (!TextUtils.isEmpty(parentIds)) {
            String[] ids = parentIds.split(",");
            if (ids != null && ids.length > 0) {
                for (String pId : ids) {
                    if (!TextUtils.isEmpty(pId)) {
                        parents.add(Long.valueOf(Long.valueOf(pId)));
                    }
                }
            }
        }

        return parents;
    }

    /**
     * Emits the stored address of the organization when subscribed.
     */
    @Override
    public Observable<String> getOrgAddress(long orgId) {
        return Observable.create(e -> {
            OrganizationVo organizationVo = DatabaseManager.getInstance().getContactManager().getOrgById(orgId);
            e.onNext(organizationVo.address);
            e.onComplete();
        });
    }

    /**
     * Looks users up by number and emits the single one chosen for a card.
     */
    @Override
    public Observable<UserVo> getUserInfoForCard(final String number) {
        return Observable.create(e -> {
            List<UserVo> usersByNumber = getUserVosByNumber(number);
            UserVo userVo = getUserInfoForCard(usersByNumber);
            e.onNext(userVo);
            e.onComplete();
        });
    }


    /**
     * Chooses one user for a number: the row in the current organization when there is one,
     * otherwise the org of the first match; within that org the user in the shallowest department
     * wins. Its department name becomes the full path. An empty input gives a blank UserVo.
     */
    private UserVo getUserInfoForCard(List<UserVo> usersByNumber) {
        UserVo userVo = new UserVo();
        if (!CollectionsUtil.isNotEmpty(usersByNumber)) {
            return userVo;
        }

        long orgId = AccountManager.getInstance().getCurrentOrgId();
        List<UserVo> orgGroup = new ArrayList<>();

        userVo = usersByNumber.get(0);
        long defaultOrgId = userVo.orgId;

        // The first row found in the current organization also becomes the default pick, used when
        // no department of that org is found.
        for (UserVo vo : usersByNumber) {
            if (orgId == vo.orgId) {
                defaultOrgId = orgId;
                userVo = vo;
                break;
            }
        }

        for (UserVo user : usersByNumber) {
            if (defaultOrgId == user.orgId) {
                orgGroup.add(user);
            }
        }

        LogUtil.call("tag", "getUserInfoForCard  name====" + userVo.name);

        BranchVo parBranchVo = null;

        int min = Integer.MAX_VALUE;
        int departmentSequence = Integer.MAX_VALUE;

        // Depth is the number of comma-separated entries from getDepartmentIds, which grows by one
        // per ancestor found. Example: a top department has 1 entry, its child 2.
        for (UserVo uv : orgGroup) {
            BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(uv.orgId, uv.departmentId);

            if (branchVo != null) {
                uv.departName = branchVo.name;

                String departmentNames = getDepartmentIds(branchVo, false);

                if (!TextUtils.isEmpty(departmentNames)) {

                    List<String> departs = Splitter.on(",").splitToList(departmentNames);

                    int len = departs.size();

                    if (min > len) {
                        min = len;
                        parBranchVo = branchVo;
                        userVo = uv;
                    } else if (min == len) {

                        // On equal depth a user replaces the pick when its department sequence is
                        // below departmentSequence, which is lowered only in this branch.
                        if (departmentSequence > branchVo.sequence) {
                            departmentSequence = branchVo.sequence;
                            userVo = uv;
                            parBranchVo = branchVo;
                        }
                    }
                }
            }
        }


        // The name set in the loop is the bare department name; the chosen user gets the
        // hyphen-joined full path instead.
        if (parBranchVo != null) {
            userVo.departName = getFullDepartmentName(parBranchVo, false);
        }

        LogUtil.call("tag", "getUserInfoForCard  name22222====" + userVo.name);

        return userVo;
    }

    /**
     * Emits the card user first, followed by every other match with a different uid, in lookup
     * order.
     */
    @Override
    public Observable<List<UserVo>> getUsersInfoForCard(final String number) {
        return Observable.create(e -> {
            List<UserVo> usersByNumber = getUserVosByNumber(number);
            UserVo userVo = getUserInfoForCard(usersByNumber);
            List<UserVo> users = new ArrayList<>();
            Set<Long> set = new HashSet<>();
            users.add(userVo);
            set.add(userVo.uid);
            if (!CollectionsUtil.isEmpty(usersByNumber)) {
                for (UserVo vo : usersByNumber) {
                    if (!set.contains(vo.uid)) {
                        users.add(vo);
                        set.add(vo.uid);
                    }
                }
            }
            e.onNext(users);
            e.onComplete();
        });
    }

    /**
     * Orders admins with the requested role first, then those with role 0 (left out when onlySuper
     * is set), then those with role 5, and cuts to limit unless limit is -1. Example: limit 2,
     * role matches [A], role 0 [B,C], role 5 [D] gives [A,B].
     */
    @Override
    public Observable<List<UserVo>> getAdminByRole(long orgId, int role, boolean onlySuper, int limit) {
        return getAllAdminInfosByOrgId(orgId).map(new Function<List<AdminInfo>, List<UserVo>>() {
            @Override
            public List<UserVo> apply(List<AdminInfo> list) {
                if (CollectionsUtil.isEmpty(list)) {
                    return new ArrayList<>();
                }

                List<AdminInfo> roles = new ArrayList<>();
                List<AdminInfo> isMaster = new ArrayList<>();
                List<AdminInfo> orgMaster = new ArrayList<>();
                // An admin with the requested role is placed there even if it also has role 0 or
                // 5; otherwise role 0 is checked before 5, so an admin with both lands in the
                // role-0 list.
                for (AdminInfo adminInfo : list) {
                    if (!CollectionsUtil.isEmpty(adminInfo.getRoles())) {
                        if (adminInfo.getRoles().contains(role)) {
                            roles.add(adminInfo);
                        } else {
                            if (adminInfo.getRoles().contains(0)) {
                                isMaster.add(adminInfo);
                                continue;
                            }
                            if (adminInfo.getRoles().contains(5)) {
                                orgMaster.add(adminInfo);
                                continue;
                            }
                        }
                    }

                }

                // When the requested role already has more than limit admins, the list is cut and
                // the role 0 and 5 admins are not added.
                if (limit != -1) {
                    if (roles.size() > limit) {
                        roles = roles.subList(0, limit);
                    } else {
                        if (!onlySuper) {
                            roles.addAll(isMaster);
                        }
                        roles.addAll(orgMaster);
                        if (roles.size() > limit) {
                            roles = roles.subList(0, limit);
                        }
                    }
                } else {
                    if (!onlySuper) {
                        roles.addAll(isMaster);
                    }
                    roles.addAll(orgMaster);
                }

                return DatabaseManager.getInstance().getContactManager().getUserVoForAdmin(orgId, roles);
            }
        });
    }

    /**
     * After the server deletes the admins, the admin cache is reloaded from the server.
     */
    @Override
    public Completable delAdmin(long orgId, ArrayList<String> adminUids, int role) {
        return ContactClientWrapper.getInstance().delAdmin(orgId, adminUids, role).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                storeOrgAdminInfoFormNet();
            }
        });
    }

    @Override
    public Observable<AdminInfo> addAdmins(long orgId, List<AdminInfo> adminInfos, boolean isForce) {
        return ContactClientWrapper.getInstance().addAdmins(orgId, adminInfos, isForce).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                storeOrgAdminInfoFormNet();
            }
        });
    }

    /**
     * On success the time of the check is stored under "CHECK_PHONE_" plus the target uid.
     */
    @Override
    public Completable checkPhone(ArrayList<Long> orgs, String targetUid, String source, String sourceId) {
        AccountManager accountManager = AccountManager.getInstance();
        String checkPersonPhone = accountManager.getPhone();
        String userName = accountManager.getName();
        return ContactClientWrapper.getInstance().checkPhone(orgs, checkPersonPhone, userName, targetUid, source, sourceId)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        SharePrefsManager.getInstance().putLong("CHECK_PHONE_" + targetUid, System.currentTimeMillis());
                    }
                });
    }

    @Override
    public int getEnterpriseType(long currentOrgId) {
        return DatabaseManager.getInstance().getContactManager().getEnterpriseType(currentOrgId);

    }


    /**
     * Builds a join request for a person; department 0 takes the organization's name as its
     * department name, any other id uses departName.
     */
    @Override
    public Completable recommendPeople(long orgId, long departmentId, String departName, String mobile, String name,
                                       String job, String desc) {
        JoinOrgApplyInfo oaApplyUserInfo = new JoinOrgApplyInfo();
        oaApplyUserInfo.setDeptId(departmentId);
        if (departmentId == 0) {
            oaApplyUserInfo.setDeptName(AccountManager.getInstance().getOrgNameByOid(orgId));
        } else {
            oaApplyUserInfo.setDeptName(departName);
        }
        oaApplyUserInfo.setMobile(mobile);
        oaApplyUserInfo.setName(name);
        oaApplyUserInfo.setJob(job);
        oaApplyUserInfo.setDesc(desc);
        return ContactClientWrapper.getInstance().recommendPeople(orgId, oaApplyUserInfo);
    }

    /**
     * Walks up the stored parents and joins names with "-" from the top down. Example: "A" (parent
     * 0) above "B" above "C" gives "A-B-C". The walk stops early when a parent is not in the
     * database.
     */
    private String getFullDepartmentName(BranchVo branchVo, boolean branchIdToJoin) {
        String fullName = branchVo.name;
        if (branchVo.parentId == 0) {
            return fullName;
        }
        long parentId = branchVo.parentId;
        BranchVo parentBranchVo = DatabaseManager.getInstance().getContactManager().getDepartment(branchVo.orgId, parentId);
        while (parentBranchVo != null) {
            fullName = parentBranchVo.name + "-" + fullName;

            if (parentBranchVo.parentId == 0) {
                break;
            } else {
                parentId = parentBranchVo.parentId;
                parentBranchVo = DatabaseManager.getInstance().getContactManager().getDepartment(branchVo.orgId, parentId);
            }
        }
        return fullName;
    }

    /**
     * Builds a comma-separated string that starts with the department's own id and gains one entry
     * per ancestor found; getUserInfoForCard only uses its entry count.
     */
    private String getDepartmentIds(BranchVo branchVo, boolean branchIdToJoin) {
        String fullNames = String.valueOf(branchVo.departmentId);
        if (branchVo.parentId == 0) {
            return fullNames;
        }
        long parentId = branchVo.parentId;

        BranchVo parentBranchVo = DatabaseManager.getInstance().getContactManager().getDepartment(branchVo.orgId, parentId);
        while (parentBranchVo != null) {
            fullNames = parentBranchVo.parentId + "," + fullNames;

            if (parentBranchVo.parentId == 0) {
                break;
            } else {
                parentId = parentBranchVo.parentId;
                parentBranchVo = DatabaseManager.getInstance().getContactManager().getDepartment(branchVo.orgId, parentId);
            }
        }
        return fullNames;
    }

    /**
     * Returns TYPE_NO_ADMIN when no cached admin has role 1, 0 or 5, TYPE_IS_ADMIN when the
     * current user is one of them, and TYPE_HAVE_ADMIN otherwise.
     */
    @Override
    public Observable<Integer> getAdminStatus(long orgId) {
        return ServiceManager.getInstance().getContactManager().getAllAdminInfosByOrgId(orgId)
                .map(adminInfos -> {
                    if (CollectionsUtil.isNotEmpty(adminInfos)) {
                        Map<String, AdminInfo> maps = new HashMap<>();
                        for (AdminInfo adminInfo : adminInfos) {
                            List<Integer> roles = adminInfo.getRoles();
                            // Admins are keyed by uid, so one user listed twice counts once.
                            if (CollectionsUtil.isNotEmpty(roles)
                                    && (roles.contains(1)
                                    || roles.contains(0)
                                    || roles.contains(5))) {
                                maps.put(adminInfo.getUid(), adminInfo);
                            }
                        }
                        if (maps.isEmpty()) {
                            return TYPE_NO_ADMIN;
                        } else if (maps.get(AccountManager.getInstance().getUserId()) == null) {
                            return TYPE_HAVE_ADMIN;
                        } else {
                            return TYPE_IS_ADMIN;
                        }
                    } else {
                        return TYPE_NO_ADMIN;
                    }
                });
    }


    /**
     * Collects the current user's virtual codes from all organizations, asks the server which are
     * valid, and stores the answer as JSON under "VirtualCodeValid" for sameVirtualCode. Nothing
     * is sent when the user has no codes.
     */
    private void queryMyselfVirtualCodeValid() {
        Set<String> virtualCodes = new HashSet<>();
        String userId = AccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        List<UserVo> uservos = DatabaseManager.getInstance().getContactManager().queryUsersByUid(Long.valueOf(userId));
        if (CollectionsUtil.isNotEmpty(uservos)) {
            for (UserVo uservo : uservos) {
                if (uservo.virtualCode != null) {
                    virtualCodes.add(uservo.virtualCode);
                }
            }
            if (CollectionsUtil.isEmpty(virtualCodes)) {
                return;
            }
            // The result is written in onNext only; errors and completion are ignored, so the
            // previously stored map stays on failure.
            ContactClientWrapper.getInstance().queryVirtualCodeValidBatch(virtualCodes).compose(TransformUtils.schedule()).subscribe(new DisposableObserver<Map<String, Boolean>>() {
                @Override
                public void onNext(Map<String, Boolean> stringBooleanMap) {
                    SharePrefsManager.getInstance().putString("VirtualCodeValid", Jsons.toJson(stringBooleanMap));
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * True only when the stored validity map holds true for this code; no stored map, an unknown
     * code or false all give false.
     */
    @Override
    public boolean sameVirtualCode(String unionVirtualCode) {
        String virtualCodeValidMapString = SharePrefsManager.getInstance().getString("VirtualCodeValid");
        if (!TextUtils.isEmpty(virtualCodeValidMapString)) {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, Boolean>>() {
            }.getType();
            Map<String, Boolean> map = gson.fromJson(virtualCodeValidMapString, type);
            if (map != null && map.get(unionVirtualCode) != null) {
                if (map.get(unionVirtualCode)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * True when any of the given codes is stored as valid; a null or empty set gives false.
     */
    @Override
    public boolean sameVirtualCode(Set<String> unionVirtualCode) {
        String virtualCodeValidMapString = SharePrefsManager.getInstance().getString("VirtualCodeValid");
        if (!TextUtils.isEmpty(virtualCodeValidMapString)) {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, Boolean>>() {
            }.getType();
            Map<String, Boolean> map = gson.fromJson(virtualCodeValidMapString, type);
            if (map != null && unionVirtualCode != null && unionVirtualCode.size() > 0) {
                for (String s : unionVirtualCode) {
                    Boolean aBoolean = map.get(s);
                    if (aBoolean != null && aBoolean) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * 从网络获取用户角色
     *
     * @param orgIds：需要更新的组织
     */
    public Observable<TreeMap<Long, AdminRole>> getMyRoleInfosFromNet(ArrayList<Long> orgIds) {
        // Merges fetched roles into the stored role map. When the server returns nothing, each
        // requested org is stored with a null role, which overwrites older roles for those orgs.
        return ContactClientWrapper.getInstance().getMyRoleInfos(orgIds).doOnNext(adminMap -> {
            TreeMap<Long, AdminRole> lastAdminMap = AccountManager.getInstance().getMyAdminMap();
            if (CollectionsUtil.isNotEmpty(adminMap)) {
                for (Long orgId : adminMap.keySet()) {
                    lastAdminMap.put(orgId, adminMap.get(orgId));
                }
            } else {
                for (Long orgId : orgIds) {
                    lastAdminMap.put(orgId, null);
                }
            }
            AccountManager.getInstance().setMyRoleInfos(lastAdminMap);
        });
    }

    public Observable<TreeMap<Long, Integer>> checkVersion(ArrayList<Long> orgIds) {
        return ContactClientWrapper.getInstance().checkVersion(orgIds);
    }

    /**
     * 判断用户在企业中角色
     */
    @Override
    public Observable<ArrayList<RelationUser>> getOrgUserRelation(long orgId, String uid) {
        return ContactClientWrapper.getInstance().getOrgUserRelation(orgId, uid);
    }

    /**
     * 获取自己所在组织的角色信息
     */
    @Override
    public Observable<List<UserOrgRoleInfo>> getUserOrgRoleInfos(ArrayList<Long> orgIds) {
        // Stores the role infos in AccountManager and posts EventUpdateOrgRole before subscribers
        // receive them.
        return ContactClientWrapper.getInstance().getUserOrgInfos(orgIds).doOnNext(roleInfos -> {
            AccountManager.getInstance().updateUserOrgInfos(roleInfos);
            EventBus.getDefault().post(new EventUpdateOrgRole());
        });
    }

    /**
     * 查询与他人的关系
     */
    @Override
    public Observable<RelationUser> getOrgRelationInfo(long orgId, String uid) {
        return ContactClientWrapper.getInstance().getOrgRelationInfo(orgId, uid);
    }

    /**
     * 获取组织配置信息
     */
    @Override
    public Observable<OrgConfVo> getOrgConf(long oid){
        return ContactClientWrapper.getInstance().getOrgConf(oid);
    }

    /**
     * Sets the email in each given organization in order and stops at the first failure, reporting
     * that code. Both callbacks run on the AsyncTask thread, not the main thread. Orgs updated
     * before a failure keep the new email.
     */
    public void bindMailForLogin(final ArrayList<Long> orgids, final String email, final ApiCallback<Void> callback) {

        if (isThereInternetConnection()) {
            AsyncTask.build(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < orgids.size(); i++) {
                        int code = ContactsClient.get().modifyUserEmail(orgids.get(i), email);
                        if (code == 0) {
                            //更新db
                            DatabaseManager.getInstance().getContactManager().updateOrgEmail(orgids.get(i), email);
                        } else {
                            if (callback != null) {
                                callback.onException(code, "");
                            }
                            return;
                        }
                    }

                    if (callback != null) {
                        callback.onDataReceived(null);
                    }
                }
            }).groupName("MailManager").taskName("bindMailForLogin").start();
        } else {
            // Without a connection nothing is sent and the callback is not called.
            showNetError();
        }
    }

    /**
     * Same server-then-database order as modifyEmail, but blocking; a non-zero code is thrown as
     * an Exception carrying the code.
     */
    @Override
    public void modifyUserEmail(long orgId, String email) throws Exception {
        int code = ContactsClient.get().modifyUserEmail(orgId, email);
        if (code == 0) {
            //更新db
            DatabaseManager.getInstance().getContactManager().updateOrgEmail(orgId, email);
        } else {
            throw new Exception("code=" + code);
        }
    }

    /**
     * 获取用户头像
     */
    @Override
    public Observable<Pair<String, String>> getEmployeePhotoUrl(long orgId, String uid) {
        return ContactClientWrapper.getInstance().getEmployeePhotoUrl(orgId, uid);
    }

    /**
     * 获取组织的自定义信息并保存到本地
     */
    @Override
    public Observable<TreeMap<String, CustomerInfoVO>> getCustomerInfo() {
        // Each emission is cached in AccountManager and in preferences under "org_customer_infos",
        // then EventUpdateCustomerInfo is posted.
        return ContactClientWrapper.getInstance().getCustomerInfo()
                .doOnNext(new Consumer<TreeMap<String, CustomerInfoVO>>() {
                    @Override
                    public void accept(TreeMap<String, CustomerInfoVO> customerInfoVOTreeMap) throws Exception {
                        AccountManager.getInstance().setOrgCustomerInfoMap(customerInfoVOTreeMap);
                        SharePrefsManager.getInstance().setBean("org_customer_infos", customerInfoVOTreeMap);
                        EventBus.getDefault().post(new EventUpdateCustomerInfo());
                    }
                });
    }


    /**
     * 获取用户的可隐藏字段
     */
    @Override
    public Observable<ArrayList<String>> getUserHideFields(String orgId) {
        long ouid = 0, ooid = 0;
        // A NumberFormatException leaves 0 in the value being parsed and in every one after it.
        // Example: a bad user id leaves both ids at 0.
        try {
            ouid = Long.valueOf(AccountManager.getInstance().getUserId());
            ooid = Long.valueOf(orgId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return ContactClientWrapper.getInstance().getUserHideFields(ouid, ooid);
    }

    /**
     * Turns each config's JSON content into a flat map of string values keyed by the config's key
     * and stores the result under "baas_config". Invalid JSON throws a JSONException, which
     * reaches the subscriber as an error.
     */
    @Override
    public Observable<Map<String, Map<String, String>>> getBaasConfig() {
        return ContactClientWrapper.getInstance().getBaasConfig().map(new Function<ArrayList<BaasConfig>, Map<String, Map<String, String>>>() {
            @Override
            public @NonNull
            Map<String, Map<String, String>> apply(@NonNull ArrayList<BaasConfig> baasConfigs) throws Exception {
                Map<String, Map<String, String>> results = new HashMap<>();
                for (BaasConfig config : baasConfigs) {
                    Map<String, String> result = new HashMap<>();
                    String key = config.getKey();
                    String content = config.getContent();
                    JSONObject object = new JSONObject(content);
                    Iterator<String> it = object.keys();
                    if (it != null) {
                        while (it.hasNext()) {
                            String k = it.next();
                            // optString turns nested objects and numbers into their string form,
                            // so every value in the result is a string.
                            result.put(k, object.optString(k));
                        }
                        results.put(key, result);
                    }

                }

                SharePrefsManager.getInstance().setBean("baas_config", results);
                return results;
            }
        });
    }

    /**
     * Converts the server users to UserVo, tags each with orgId and sets its department name from
     * the returned id-to-name map when one is present.
     */
    @Override
    public Observable<ArrayList<UserVo>> getUserInfoAndUpperDept(final long orgId, String uid) {
        return ContactClientWrapper.getInstance().getUserInfoAndUpperDept(orgId, uid)
                .map(new Function<Pair<ArrayList<User>, TreeMap<Long, String>>, ArrayList<UserVo>>() {
                    @Override
                    public @NonNull
                    ArrayList<UserVo> apply(@NonNull Pair<ArrayList<User>, TreeMap<Long, String>> pair) throws Exception {
                        ArrayList<UserVo> userVos = UserMapper.INSTANCE.aceToVo(pair.first);
                        TreeMap<Long, String> nameMap = pair.second;
                        for (UserVo vo : userVos) {
                            vo.setOrgId(orgId);
                            String name = nameMap.get(vo.getDepartmentId());
                            if (!TextUtils.isEmpty(name)) {
                                vo.setDepartName(name);
                            }
                        }
                        return userVos;
                    }
                });
    }

}
