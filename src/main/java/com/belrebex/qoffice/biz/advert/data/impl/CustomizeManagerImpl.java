/*
 * Serves ad-style records (ads, popups, splash images) to the app. A background sync replaces the
 * local database table with the current organization's records from the server. The query methods
 * read that table, map the rows through CustomizeMapper and filter them by screen location.
 * Dismissals and the once-a-day splash rule live in shared preferences, not in the database. Both
 * the sync and clearLocalCache post an EventCustomize with TYPE_ALL so listeners can query again.
 */
package com.belrebex.qoffice.biz.advert.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.sharedpreferences.CommonSharePrefsManager;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventCustomize;
import com.belrebex.protocol.customize.CustomizeCo;
import com.belrebex.protocol.customize.MultipleCustomizeClient;
import com.belrebex.qoffice.biz.advert.data.CustomizeManager;
import com.belrebex.qoffice.biz.advert.data.DbCustomizeManager;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.advert.data.model.CustomizeMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class CustomizeManagerImpl extends BaseManager implements CustomizeManager {
    @Override
    public void getCustomizesFromNet(int type, final boolean forceAll) {
        final CustomizeMapper mapper = new CustomizeMapper();
        final DbCustomizeManager dbCustomizeManager = DatabaseManager.getInstance().getCustomizeManager();
        final String uid = AccountManager.getInstance().getUserId();
        // Without a connection nothing is fetched and no event is posted, so the local table stays
        // as it was.
        if (isThereInternetConnection()) {
            final long orgId = AccountManager.getInstance().getCurrentOrgId();
            AsyncTask.build(new Runnable() {
                @Override
                public void run() {
                    ArrayList<CustomizeCo> allCostomizeList = new ArrayList<>();
                    ArrayList<Long> uids = new ArrayList<>();
                    uids.add(orgId);
                    // A return code of 0 means success; allCostomizeList is filled with the
                    // records for the single organization id in uids.
                    int code = MultipleCustomizeClient.get().getAllBy(0, "1.3.8", uids, allCostomizeList);
                    if (code == 0) {
                        // On success the sync time is stored per user, then the whole table is
                        // cleared before the insert, so records removed on the server also vanish
                        // locally.
                        SharePrefsManager.getInstance().putLong("banner_update_time_" + uid, System.currentTimeMillis());
                        dbCustomizeManager.syncDeleteAll();
                        dbCustomizeManager.syncInsert(mapper.transToCustomizeDB(allCostomizeList));
                    }
                    // Posted whether or not the fetch succeeded, so listeners read local data
                    // again after every attempt.
                    EventBus.getDefault().post(new EventCustomize(Customize.TYPE_ALL));
                }
            }).dualPolicy(1).groupName("BannerManagerImpl").taskName("query").start();
        }
    }

    @Override
    public ArrayList<Customize> queryLocalCustomizes(int type) {
        CustomizeMapper mapper = new CustomizeMapper();
        DbCustomizeManager dbCustomizeManager = DatabaseManager.getInstance().getCustomizeManager();
        ArrayList<Customize> list = mapper.transToCustomize(dbCustomizeManager.queryByDate(type));
        if (type == Customize.TYPE_SPLASH && list != null) {
            //开屏广告每日首次才有效
            try {
                // The splash case returns at most one record: the first with a non-empty image URL
                // not yet shown today, and it stores today's date under that URL so later calls
                // skip it. Example: if A is marked today and B is marked on an earlier day, the
                // result is [B], and a second call the same day gives an empty list.
                if (list.size() > 0) {
                    ArrayList<Customize> list2 = new ArrayList<>();
                    for (Customize customize : list) {
                        String imgUrl = customize.getImgUrl();
                        if (TextUtils.isEmpty(imgUrl)) {
                            continue;
                        }
                        CommonSharePrefsManager manager = SharePrefsManager.getCommonInstance();
                        String value = manager.getString(imgUrl);
                        String currentDate = TimeUtils.sFormatToDay.format(new Date(System.currentTimeMillis()));
                        if (TextUtils.isEmpty(value) || !value.equals(currentDate)) {
                            list2.add(customize);
                            manager.putString(imgUrl, currentDate);
                            break;
                        }
                    }
                    // An empty list here means every splash with an image URL was already shown
                    // today.
                    return list2;
                }
            } catch (Throwable throwable) {
                // 出错时返回完整列表
            }
        }
        // Reached when the type is not splash, when the list is empty, or when the loop threw, in
        // which case the full unfiltered list comes back.
        return list;
    }

    @Override
    public ArrayList<Customize> queryBannerByType(int location) {
        CustomizeMapper mapper = new CustomizeMapper();
        DbCustomizeManager dbCustomizeManager = DatabaseManager.getInstance().getCustomizeManager();

        ArrayList<Customize> list = mapper.transToCustomize(dbCustomizeManager.queryByDate(Customize.TYPE_AD));
        ArrayList<Customize> list1 = new ArrayList<Customize>();
        if (list != null) {
            for (Customize c : list) {
                // An ad qualifies when its location from extra equals the requested one or is
                // LOCATION_ALL (2). Dismissal is checked against the requested location, so
                // closing a location-2 ad on location 1 still leaves it on location 0.
                if (c.getLocation() == location || c.getLocation() == Customize.LOCATION_ALL) {
                    if (!isClose(c, location))
                        list1.add(c);
                }
            }
        }
        // Never null; empty when no ad applies.
        return list1;
    }

    @Override
    public Customize queryPedometerBanner() {
        CustomizeMapper mapper = new CustomizeMapper();
        DbCustomizeManager dbCustomizeManager = DatabaseManager.getInstance().getCustomizeManager();

        ArrayList<Customize> list = mapper.transToCustomize(dbCustomizeManager.queryByDate(Customize.TYPE_AD));
        ArrayList<Customize> list2 = new ArrayList<>();
        if (list != null) {
            for (Customize c : list) {
                // Only an exact location-3 match counts here; LOCATION_ALL ads and dismissals are
                // ignored, the first match in query order wins, and the result is null if none
                // match.
                if (c.getLocation() == Customize.LOCATION_PEDOMETER) {
                    list2.add(c);
                }
            }
        }
        if (list2.size() > 0) {
            return list2.get(0);
        }
        return null;
    }

    @Override
    public boolean isSkin() {
        // Queries local records passing the value 4 as the type, and returns true if any record's
        // description marks the skin as open.
        ArrayList<Customize> list = ServiceManager.getInstance().getCustomizeManager().queryLocalCustomizes(Customize.LOCATION_COMMUNICATION);
        if (!CollectionsUtil.isEmpty(list)) {
            for (Customize customize : list) {
                if (customize.isSkinOpen()) {
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    public ArrayList<Customize> queryPopupCustomizes() {
        CustomizeMapper mapper = new CustomizeMapper();
        return mapper.transToCustomize(DatabaseManager.getInstance().getCustomizeManager().queryPopByDate());
    }

    @Override
    public void closeBanner(Customize customize, int location) {
        // The key is location, underscore, uuid from extra, e.g. "1_abc"; records without a uuid
        // share the key "1_" at that location, so closing one hides all of them there.
        CommonSharePrefsManager.getInstance().putBoolean(location + "_" + customize.getUUid(), true);
    }

    private boolean isClose(Customize customize, int location) {
        return CommonSharePrefsManager.getInstance().getBoolean(location + "_" + customize.getUUid(), false);
    }

    @Override
    public void clearLocalCache() {
        //清除本地缓存
        CommonSharePrefsManager manager = CommonSharePrefsManager.getInstance();
        Map<String, ?> statusMap = manager.getAll();
        if (!CollectionsUtil.isEmpty(statusMap)) {
            Set<String> keys = statusMap.keySet();
            // Only the prefixes "0_" to "5_" match, so dismissals for locations 7 and above
            // survive; "10_x" does not start with "1_".
            for (String key : keys) {
                for (int x = 0; x < 6; x++) {
                    if (key.startsWith(x + "_")) {
                        manager.editor().remove(key).apply();
                    }
                }
            }
        }

        // Lets listeners query again and get back ads previously closed at locations 0 to 5.
        EventBus.getDefault().post(new EventCustomize(Customize.TYPE_ALL));

    }
}
