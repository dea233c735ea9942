/*
 * Exposes clock-statistics service calls as RxJava Observables: org and admin permission checks,
 * per-day team statistics for one group or a batch of groups, and a sales scene URL. Each method
 * creates fresh holder objects and passes them to the matching ClockStatClient method to be
 * filled. On a return code of 0 it emits them, bundled in a Pair or ThreeContainer where there are
 * several, and then completes; any other code becomes an AceException. The work runs at
 * subscription, after the inherited connectivity check, and is repeated for every subscriber.
 */
package com.belrebex.qoffice.biz.work.data;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.protocol.clockstat.ClockStatClient;
import com.belrebex.protocol.clockstat.TeamStat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

public class ClockStatApiWrapper extends BaseManager {
    /**
     * Volatile, as it is read outside the lock.
     */
    private static volatile ClockStatApiWrapper instance;

    private ClockStatApiWrapper() {
    }

    public static ClockStatApiWrapper getInstance() {
        if (instance == null) {
            synchronized (ClockStatApiWrapper.class) {
                if (instance == null) {
                    instance = new ClockStatApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Emits the MutableBoolean that the client filled rather than a plain boolean, so subscribers
     * read its value themselves.
     */
    public Observable<MutableBoolean> checkOrgPermission(Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean permission = new MutableBoolean();
                int ret = ClockStatClient.get().checkOrgPermission(orgId, permission);
                if (ret == 0) {
                    emitter.onNext(permission);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The Pair order matters to callers: first is the admin flag, second the super-admin flag,
     * matching the argument order of the client call.
     */
    public Observable<Pair<MutableBoolean, MutableBoolean>> checkAdminPermission(Long orgId, String
            uid) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean adminPermission = new MutableBoolean();
                MutableBoolean superAdminPermission = new MutableBoolean();
                int ret = ClockStatClient.get().checkAdminPermission(orgId, uid, adminPermission,
                        superAdminPermission);
                if (ret == 0) {
                    emitter.onNext(new Pair<>(adminPermission, superAdminPermission));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Results come back in a TreeMap keyed by Long, so iteration is in ascending key order
     * whatever the order of groupIds.
     */
    public Observable<TreeMap<Long, TeamStat>> getTeamStatByDayBatch(Long orgId, ArrayList<Long>
            groupIds, String date) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Long, TeamStat> treeMap = new TreeMap<>();
                int ret = ClockStatClient.get().getTeamStatByDayBatch(orgId, groupIds, date, treeMap);
                if (ret == 0) {
                    emitter.onNext(treeMap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * One call fills three outputs, which are zipped in the order statistics, integer-keyed string
     * map, editable flag. A failure emits none of them.
     */
    public Observable<ThreeContainer<TeamStat, TreeMap<Integer, String>, MutableBoolean>> getTeamStatByDay(Long orgId, Long groupId, String date) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TeamStat teamStat = new TeamStat();
                TreeMap<Integer, String> onWayGpsStats = new TreeMap<>();
                MutableBoolean dayEditable = new MutableBoolean();
                int ret = ClockStatClient.get().getTeamStatByDay(orgId, groupId, date, teamStat,
                        onWayGpsStats, dayEditable);
                if (ret == 0) {
                    emitter.onNext(ThreeContainer.zip(teamStat, onWayGpsStats, dayEditable));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The URL arrives in a MutableString that the client fills.
     */
    public Observable<MutableString> getSalesSceneUrl(Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url = new MutableString();
                int ret = ClockStatClient.get().getSalesSceneUrl(orgId, url);
                if (ret == 0) {
                    emitter.onNext(url);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }
}
