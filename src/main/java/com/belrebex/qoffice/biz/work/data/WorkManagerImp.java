/*
 * Supplies the workbench screen with data through a lazily created singleton that combines the
 * server wrappers, local storage through WorkUtils and the app database. Home work loading first
 * emits a locally saved copy and then the server result. Each HomeWorkVo carries a type code that
 * tells where it came from, and each load refreshes the app center's app map. Common-tool editing
 * keeps state: getAddedData caches the saved home work and the separated "more" shortcut in fields
 * that saveAddData later reuses, so the two must run in that order on the shared instance. Auto
 * ordering rebuilds app orders from click records and fills gaps from a fixed list of default ids.
 */
package com.belrebex.qoffice.biz.work.data;

import android.util.Log;

import com.annimon.stream.Optional;
import com.belrebex.base.core.db.entity.AppClickEntity;
import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.entity.AppOrderEntity;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.cardcenter.WorkATO;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.worknum.WorkNumText;
import com.belrebex.qoffice.biz.backlog.data.BacklogApiWrapper;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.model.AppOrderVo;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.HomeWorkVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.ShortcutGroup;
import com.belrebex.qoffice.biz.work.model.VisibleVo;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.work.model.WorkVo;
import com.belrebex.qoffice.biz.work.util.WorkUtils;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 工作台manager
 */
public class WorkManagerImp implements WorkManager {

    /**
     * Home work read from local storage by getAddedData; saveAddData rewrites its first type 1
     * card and saves it again, and does nothing to it if this is still null.
     */
    private HomeWorkVo mHomeWorkVo;

    private static volatile WorkManagerImp instance;

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock make
     * concurrent first callers share one instance.
     */
    public static WorkManagerImp getInstance() {
        if (instance == null) {
            synchronized (WorkManagerImp.class) {
                if (instance == null) {
                    instance = new WorkManagerImp();
                }
            }
        }
        return instance;
    }

    private WorkManagerImp() {
    }

    @Override
    public Observable<Optional<HomeWorkVo>> loadHomeWork() {
        // concat subscribes to the server source only after the local one completes, so
        // subscribers always see the cached value (possibly an empty Optional) before the fresh
        // one.
        return Observable.concat(loadHomeWorkByLocal(), loadHomeWorkByServer());
    }

    @Override
    public Observable<Optional<HomeWorkVo>> loadHomeWorkByServer() {
        OrganizationVo organizationVo = AccountManager.getInstance().getCurrentOrg();
        Log.d("tag", "#### loadWorkByServer organizationVo is empty : " + (organizationVo == null));
        // With no current organization no request is made, and a type 4 placeholder is emitted
        // instead.
        if (organizationVo == null) {
            return getHomeWorkEmpty();
        }

        HRequestVo requestVo = WorkUtils.getRequestVo();

        // Industry type 1 goes to the education endpoint, whose role ids come from the user's
        // cached org roles rather than from the default request.
        if (organizationVo.industryType == 1) {
            Map<Long, UserOrgRoleInfo> userOrgRoleInfoMap = AccountManager.getInstance().getUserOrgInfos();
            // A missing role map ends the load with the same type 4 placeholder as a missing
            // organization.
            if (userOrgRoleInfoMap == null) {
                return getHomeWorkEmpty();
            }
            UserOrgRoleInfo userOrgRoleInfo = userOrgRoleInfoMap.get(requestVo.getOrgId());
            if (userOrgRoleInfo != null) {
                // The request's role ids are about to be replaced, so role 4 is copied into the
                // user's role list first to keep it from being lost.
                if (requestVo.getRoleIds().contains(4)) {//请求里已带角色4时保留
                    userOrgRoleInfo.getRoles().add(4);
                }
                requestVo.setRoleIds(userOrgRoleInfo.getRoles());
            } else {
                // When the user has no role entry for this org, the request is sent with the
                // single role 0.
                ArrayList<Integer> roles = new ArrayList<>();
                roles.add(0);
                requestVo.setRoleIds(roles);
            }

            return WorkApiWrapper.getInstance().getHomeWorkEdu(requestVo).map(mapHomeWork(requestVo.getOrgId()));
        } else {
            return WorkApiWrapper.getInstance().getHomeWork(requestVo).map(mapHomeWork(requestVo.getOrgId()));
        }
    }

    @Override
    public Completable loadWorkApp() {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        return WorkApiWrapper.getInstance().getHomeWork(requestVo).map(optional -> {
            if (optional.isPresent()) {
                WorkATO workATO = optional.get();
                HomeWorkVo homeWorkVo = WorkMapper.INSTANCE.aceToVo(workATO);
                //刷新内存和db里的应用
                ServiceManager.getInstance().getAppCenterManager().refreshWorkMap(WorkMapper.INSTANCE.shortcutsToAppInfo(homeWorkVo.getAllShortcuts()));
            }
            // The mapped value is discarded by ignoreElements, so only the app refresh side effect
            // matters; RxJava 2 refuses a null value, so the input is passed on.
            return optional;
        }).ignoreElements();
    }

    private Observable<Optional<HomeWorkVo>> getHomeWorkEmpty() {
        // Builds a fresh HomeWorkVo of type 4 on each subscription, so callers can tell a missing
        // organization from a failed fetch (type 3).
        return Observable.create((ObservableEmitter<Optional<HomeWorkVo>> emitter) -> {
            HomeWorkVo homeWorkVo = new HomeWorkVo();
            homeWorkVo.setType(4);
            emitter.onNext(Optional.of(homeWorkVo));
            emitter.onComplete();
        });
    }

    /**
     * The org id is taken when the request is built, so the saved copy is filed under the org that
     * was asked for, even if the current org changes before the response arrives.
     */
    private Function<Optional<WorkATO>, Optional<HomeWorkVo>> mapHomeWork(long orgId) {
        return (Optional<WorkATO> it) -> {
            HomeWorkVo workVo;
            if (it.isPresent()) {
                WorkATO workATO = it.get();
                workVo = WorkMapper.INSTANCE.aceToVo(workATO);
                //刷新内存和db里的应用
                ServiceManager.getInstance().getAppCenterManager().refreshWorkMap(WorkMapper.INSTANCE.shortcutsToAppInfo(workVo.getAllShortcuts()));
                // 存进本地
                workVo.setType(2);
                WorkUtils.saveHomeWorkVo(workVo, orgId);
            } else {
                // 拉取失败
                workVo = new HomeWorkVo();
                // An empty server Optional becomes a type 3 result instead of an empty Optional,
                // so the subscriber always gets a value from the server stage.
                workVo.setType(3);
            }
            return Optional.ofNullable(workVo);
        };
    }

    // 拉取本地工作台数据
    private Observable<Optional<HomeWorkVo>> loadHomeWorkByLocal() {
        return Observable.create((ObservableEmitter<Optional<HomeWorkVo>> emitter) -> {
            HomeWorkVo homeWorkVo = WorkUtils.getHomeWorkVo();
            // A missing local copy is emitted as an empty Optional; only a present copy is tagged
            // type 1 and pushed into the app map.
            if (homeWorkVo != null) {
                homeWorkVo.setType(1);
                ServiceManager.getInstance().getAppCenterManager().refreshWorkMap(WorkMapper.INSTANCE.shortcutsToAppInfo(homeWorkVo.getAllShortcuts()));
            }
            emitter.onNext(Optional.ofNullable(homeWorkVo));
            emitter.onComplete();
        });
    }

    @Override
    public Observable<List<WorkData>> getAllWorkData() {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        return WorkApiWrapper.getInstance().getAllWorkData(requestVo).map(it -> {
            List<WorkData> data = WorkMapper.INSTANCE.aceDataToVo(it);
            // A null mapping result becomes an empty list, so subscribers never receive null.
            return data != null ? data : new ArrayList<>();
        });
    }

    @Override
    public Observable<List<Shortcut>> getAllAppsEdit() {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        return CardCenterApi.getInstance().getAllAppsEdit(requestVo).map(shortCutVos -> {
            List<Shortcut> shortcuts = WorkMapper.INSTANCE.actShortcutToVo(shortCutVos);
            // Same null-to-empty rule as getAllWorkData.
            return shortcuts != null ? shortcuts : new ArrayList<>();
        });
    }

    @Override
    public Completable saveCommonUtils(List<Shortcut> shortcuts) {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        List<ShortCutVo> shortCutVos = WorkMapper.INSTANCE.voShortcutToAce(shortcuts);
        return CardCenterApi.getInstance().editCommonTools(requestVo, shortCutVos);
    }

    @Override
    public Completable getShortcutVisiableSetting(Shortcut shortcut) {
        ShortCutVo shortCutVo = WorkMapper.INSTANCE.voShortcutToAce(shortcut);
        HRequestVo requestVo = WorkUtils.getRequestVo();
        // Fetches the visibility setting and writes it onto the passed shortcut; completion is the
        // only signal that the argument has been updated.
        return CardCenterApi.getInstance().getShortcutVisiableSetting(requestVo, shortCutVo).flatMapCompletable(visibleSetting -> {
            VisibleVo vo = WorkMapper.INSTANCE.aceVisiableToVo(visibleSetting);
            shortcut.setVisibleSetting(vo);
            return Completable.complete();
        });
    }

    @Override
    public Completable getDataVisiableSetting(WorkData workData) {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        // Like getShortcutVisiableSetting, but the result is written onto the passed WorkData.
        return WorkApiWrapper.getInstance().getDataVisiableSetting(requestVo, WorkMapper.INSTANCE.voDataToAce(workData)).flatMapCompletable(visibleSetting -> {
            VisibleVo visibleVo = WorkMapper.INSTANCE.aceVisiableToVo(visibleSetting);
            workData.setVisibleSetting(visibleVo);
            return Completable.complete();
        });
    }

    @Override
    public Observable<Integer> getAdminType() {
        long orgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
        return ServiceManager.getInstance().getContactManager().getAllAdminInfosByOrgId(orgId).map(adminInfos -> {
            // 3 is the result when the current user is not among the admins, or only appears with
            // an empty role list.
            int roleType = 3;
            for (AdminInfo adminInfo : adminInfos) {
                // Entries with no roles are skipped before the user match, so a matching entry
                // without roles also leaves the result at 3.
                if (CollectionsUtil.isEmpty(adminInfo.getRoles())) {
                    continue;
                }

                if (AccountManager.getInstance().getUserId().equals(adminInfo.getUid())) {
                    List<Integer> roles = adminInfo.getRoles();
                    // The checks run in priority order: roles [3, 5] give 1, because 0 or 5 is
                    // tested before 3, and roles [7] give 4. The loop stops at the first entry
                    // that matches the user.
                    if (roles.contains(0) || roles.contains(5)) {
                        roleType = 1;
                    } else if (roles.contains(3)) {
                        roleType = 2;
                    } else {
                        roleType = 4;
                    }
                    break;
                }
            }
            return roleType;
        });
    }

    @Override
    public Observable<List<ShortcutGroup>> getAllToolGroups() {
        return getAllToolGroupsFromServer();
    }

    @Override
    public Observable<List<HomeCardVo>> getWorkCardsToEdit() {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        return CardCenterApi.getInstance().getWorkCardsToEdit(requestVo).map(workCardAdmins -> WorkMapper.INSTANCE.cardsToVos(workCardAdmins));
    }

    private Observable<List<ShortcutGroup>> getAllToolGroupsFromServer() {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        return WorkApiWrapper.getInstance().getDefaultGroupsWithTpl(requestVo).map(groups -> {
            // The raw ArrayList cast hands the server list to the mapper unchanged. A null result
            // becomes an empty list, and that empty list is saved as the default groups too.
            ArrayList<ShortcutGroup> shortcutGroups = WorkMapper.INSTANCE.aceGroupToVo((ArrayList) groups);
            shortcutGroups = shortcutGroups != null ? shortcutGroups : new ArrayList<>();
            WorkUtils.saveDefaultToolGroup(shortcutGroups);
            return shortcutGroups;
        });
    }

    @Override
    public Observable<WorkVo> getOrgWorkcardsConfig() {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        return WorkApiWrapper.getInstance().getOrgWorkcardsConfig(requestVo);
    }

    @Override
    public Observable<WorkVo> saveOrgWorkcardsConfig(WorkVo workVo) {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        // Each WorkVo the server returns is saved locally before it reaches the subscriber.
        return WorkApiWrapper.getInstance().saveOrgWorkcardsConfig(requestVo, workVo).doOnNext(it -> {
            WorkUtils.saveWorkVo(it);
        });
    }

    /**
     * Default app ids, added in this order after any stored orders that don't already contain them
     * in getAutoOrderCommonTools.
     */
    private static final List<String> sDefaultAppOrders = new ArrayList<>();

    static {
        sDefaultAppOrders.add("4");
        sDefaultAppOrders.add("5");
        sDefaultAppOrders.add("19957641");
        sDefaultAppOrders.add("1");
        sDefaultAppOrders.add("2603492");
        sDefaultAppOrders.add("2");
        sDefaultAppOrders.add("8");
    }

    @Override
    public Completable calculateAppOrder() {
        return Completable.create(emitter -> {
            long lastProcessTime = SharePrefsManager.getCommonInstance().getLong("app_order_calculate_time");
            // A stored time of 0 skips the rebuild entirely. Otherwise it runs only when more than
            // 604800000 ms (7 × 24 × 3600 × 1000, seven days) have passed. This method does not
            // write the stored time.
            if (lastProcessTime != 0) {
                long interval = System.currentTimeMillis() - lastProcessTime;
                if (interval > 604800000L) {
                    processOrderApp();
                }
            }
            emitter.onComplete();
        }).compose(TransformUtils.completableTaskSchedule());
    }

    @Override
    public List<Shortcut> getAutoOrderCommonTools(boolean isNeedMore) {
        long orgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
        // Stored orders come first, and their count is taken before the defaults are appended.
        // That count alone picks the display limit below.
        List<AppOrderEntity> orderEntityList = DatabaseManager.getInstance().getDbAppOrderManager().getAppOrderList(orgId);
        List<AppOrderVo> appOrderVos = WorkMapper.INSTANCE.entitiesToVos(orderEntityList);
        int appOrderSize = appOrderVos.size();

        List<AppOrderVo> defaultAppOrderVos = getAppOrderVos(orgId);
        for (AppOrderVo defaultAppOrderVo : defaultAppOrderVos) {
            // Duplicate checks rely on AppOrderVo equality, so a default already present among the
            // stored orders is not added a second time.
            if (!appOrderVos.contains(defaultAppOrderVo)) {
                appOrderVos.add(defaultAppOrderVo);
            }
        }

        List<Shortcut> shortcuts = new ArrayList<>();
        Shortcut more;
        int total = 0;

        for (AppOrderVo appOrderVo : appOrderVos) {
            // An order is shown only if its app entity exists in the database, so missing apps are
            // skipped and do not count towards the limit.
            AppInfoEntity appInfoEntity = DatabaseManager.getInstance().getDbAppInfoManager().query(appOrderVo);
            if (appInfoEntity != null) {
                Shortcut shortcut = WorkMapper.INSTANCE.appInfoToVo(appInfoEntity);
                shortcuts.add(shortcut);
                total++;
            }

            // Limits by stored count: 3 stored orders stop at 5 shown, filled from the defaults; 7
            // stored stop at 7; 12 stored stop at 9. If too few apps resolve, the loop simply ends
            // with fewer.
            if (appOrderSize <= 5) {//5个及以下，显示够就行
                if (total == 5) {
                    break;
                }
            } else if (appOrderSize > 5 && appOrderSize < 9) {//5-9个，显示够就行
                if (total == appOrderSize) {
                    break;
                }
            } else {//9个及以上，只取9个
                if (total == 9) {
                    break;
                }
            }
        }

        // The "more" entry is looked up apart from the order list. It is always kept in sMore for
        // saveAddData, but only added to the result when isNeedMore is true.
        AppInfoEntity appInfoEntity = DatabaseManager.getInstance().getDbAppInfoManager().query(new AppOrderVo("90368174", orgId, 1, 0L));
        if (appInfoEntity != null) {
            more = WorkMapper.INSTANCE.appInfoToVo(appInfoEntity);
            sMore = more;
            if (isNeedMore) {
                shortcuts.add(more);
            }
        }

        return shortcuts;
    }

    @Override
    public List<Shortcut> getAddedData() {
        // Both fields are reset first, so a stale "more" shortcut or home work from an earlier
        // call is never saved by saveAddData.
        mHomeWorkVo = null;
        sMore = null;
        List<Shortcut> shortcutVos = new ArrayList<>();
        mHomeWorkVo = WorkUtils.getHomeWorkVo();
        if (mHomeWorkVo != null && mHomeWorkVo.getCards() != null) {
            boolean isAutoOrder = SharePrefsManager.getInstance().getBoolean("app_order_switch_is_open", false);
            // With auto ordering on, the list comes from app orders instead of the cards, though
            // getAutoOrderCommonTools still sets sMore.
            if (isAutoOrder) {
                return getAutoOrderCommonTools(false);
            }

            for (HomeCardVo card : mHomeWorkVo.getCards()) {
                // Only the first card of type 1 or 21 that has shortcuts is used. Its items are
                // added to a new list, but the Shortcut objects themselves are shared with the
                // cached cards.
                if (card.getType() == 1 || card.getType() == 21) {
                    if (!CollectionsUtil.isEmpty(card.getShortCuts())) {
                        shortcutVos.addAll(card.getShortCuts());//可能需要使用深clone
                        break;
                    }
                }
            }

            for (Shortcut shortcutVo : shortcutVos) {
                // The "more" shortcut is matched by this app id together with type 1, and only the
                // first match is taken.
                if ("90368174".equals(shortcutVo.getAppId()) && shortcutVo.getType() == 1) {
                    sMore = shortcutVo;
                    break;
                }
            }

            if (sMore != null) {
                // "more" is removed so the editor never shows it; saveAddData appends it back at
                // the end.
                shortcutVos.remove(sMore);
            }
        }

        return shortcutVos;
    }

    /**
     * The "more" shortcut held between getAddedData or getAutoOrderCommonTools and saveAddData;
     * saveAddData appends it when it is not null.
     */
    private Shortcut sMore;

    @Override
    public Completable saveAddData(List<Shortcut> data) {
        // Copying keeps the caller's list from being changed by the append below.
        List<Shortcut> shortcuts = new ArrayList<>(data);
        if (sMore != null) {//需要添加“更多”
            shortcuts.add(sMore);
        }

        for (Shortcut shortcut : shortcuts) {
            // Shortcuts with no visibility setting get a default VisibleVo before they are mapped
            // and sent.
            if (shortcut.getVisibleSetting() == null) {
                shortcut.setVisibleSetting(new VisibleVo());
            }
        }

        // Local state changes only after the server save completes; on failure the cached and
        // stored home work stay as they were.
        return saveCommonUtils(shortcuts).doOnComplete(() -> {
            if (mHomeWorkVo == null || mHomeWorkVo.getCards() == null) {
                return;
            }

            for (HomeCardVo card : mHomeWorkVo.getCards()) {
                // Only the first card of type 1 takes the new list, including the appended "more";
                // if no such card exists, the unchanged home work is saved.
                if (card.getType() != 1) {
                    continue;
                }

                if (card.getShortCuts() == null) {
                    card.setShortCuts(new ArrayList<>());
                }
                card.getShortCuts().clear();
                card.getShortCuts().addAll(shortcuts);
                break;
            }

            // Saved under the current education org id, while mapHomeWork files data under the
            // request's org id.
            WorkUtils.saveHomeWorkVo(mHomeWorkVo, AccountManager.getInstance().getCurrentOrgIdForEDU());
        });
    }

    private List<AppOrderVo> getAppOrderVos(long orgId) {
        List<AppOrderVo> appOrderVos = new ArrayList<>();
        for (String appId : sDefaultAppOrders) {
            // Each default becomes an order for this org with the same fixed arguments 1 and 0L.
            appOrderVos.add(new AppOrderVo(appId, orgId, 1, 0L));
        }
        return appOrderVos;
    }

    // 清理60天前的点击记录，按点击记录重建各单位的应用排序
    private void processOrderApp() {
        Calendar calendar = TimeUtils.getCalByDefTZ();
        // Goes back 60 days from now in the default time zone, and formats that day as the cut-off
        // for deleting click records.
        calendar.add(Calendar.DAY_OF_YEAR, -60);
        String day = TimeUtils.formatToDay2(calendar.getTimeInMillis());
        DatabaseManager.getInstance().getDbAppOrderManager().deleteOldAppClick(day);
        // The old orders are cleared before new ones are built, so the inserts below do not mix
        // with earlier orders.
        DatabaseManager.getInstance().getDbAppOrderManager().deleteOldAppOrder();
        for (Long orgId : AccountManager.getInstance().getOrgIds()) {
            List<AppClickEntity> appClickEntities = DatabaseManager.getInstance().getDbAppOrderManager().getAppClickByOrg(orgId);
            List<AppOrderEntity> appOrderEntities = new ArrayList<>();
            // Each click record becomes an order whose position is its index in the list the query
            // returns, so that query's ordering decides the app ranking.
            for (int i = 0; i < appClickEntities.size(); i++) {
                appOrderEntities.add(WorkMapper.INSTANCE.convertToOrder(appClickEntities.get(i), i));
            }
            DatabaseManager.getInstance().getDbAppOrderManager().insertAppOrder(appOrderEntities);
        }
    }

    @Override
    public Observable<Integer> getBacklogNum() {
        ArrayList<Long> orgIds = (ArrayList<Long>) AccountManager.getInstance().getOrgIds();
        return BacklogApiWrapper.getInstance().getBacklogNum(orgIds).map(num -> {
            Integer total = 0;
            // Adds up the counts of all orgs; an empty map gives 0.
            for (Map.Entry<Long, Integer> entry : num.entrySet()) {
                total += entry.getValue();
            }
            return total;
        });
    }

    @Override
    public Observable<Integer> getWorkNum() {
        WorkData workData = new WorkData();
        // The request carries only data id 41; the count comes straight from the wrapper without
        // mapping.
        workData.setDataId(41);
        return WorkApiWrapper.getInstance().getWorkNum(workData);
    }

    @Override
    public Observable<Optional<WorkNumText>> getWorkNumText(int workNumType) {
        return BacklogApiWrapper.getInstance().getNumTexts(workNumType);
    }

    @Override
    public Observable<List<HomeCardVo>> getWorkCardsAdmin() {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        // Card entities from the server are mapped to HomeCardVo before they are emitted.
        return CardCenterApi.getInstance().getWorkCardsAdmin(requestVo).map(cardVos -> WorkMapper.INSTANCE.cardsToVos(cardVos));
    }

    @Override
    public Completable editWorkCardsAdmin(List<HomeCardVo> cardVos) {
        HRequestVo requestVo = WorkUtils.getRequestVo();
        // Cards are mapped back to server form; the returned Completable is the server call
        // itself, with no local caching.
        return CardCenterApi.getInstance().editWorkCardsAdmin(requestVo, WorkMapper.INSTANCE.vosToCards(cardVos));
    }

}
