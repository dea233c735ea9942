/*
 * Keeps one process-wide snapshot of user statuses, keyed by domain id and then by uid, and serves
 * it either synchronously or as Rx streams. Only the UserStatusApiWrapper fetch fills it:
 * storeUserStatus and getUserStatusMapFromNet replace the whole snapshot with each response, and
 * the getters only read it. Stream methods try the snapshot first and ask the network only when it
 * is empty, so after recycle the next stream call fetches again.
 */
package com.belrebex.qoffice.userstatus.impl;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.qoffice.userstatus.UserStatusApiWrapper;
import com.belrebex.qoffice.userstatus.UserStatusManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserStatusManagerImpl implements UserStatusManager {
    //用户状态
    private static Map<Long, Map<String, UserStatusVO>> userStatusMap = new ConcurrentHashMap<>();

    @Override
    public void storeUserStatus() {
        UserStatusApiWrapper.getInstance().getUserStatus()
                .compose(TransformUtils.schedule())
                .subscribe(longMapMap -> {
                    // A null or empty response leaves the previous snapshot in place, and errors
                    // are dropped by the empty handler.
                    if (longMapMap != null && longMapMap.size() > 0) {
                        userStatusMap.clear();
                        userStatusMap.putAll(longMapMap);
                    }
                }, throwable -> {
                });
    }

    @Override
    public Observable<Map<Long,Map<String,UserStatusVO>>> loadUserStatusMap() {
        // concat subscribes to the network source only after the cache source completes, and
        // take(1) stops at the first non-empty map. A filled snapshot is therefore returned at
        // once, as the live shared map, with no request. An empty network response ends the stream
        // with no item, and network errors still reach the subscriber.
        return Observable.concat(getUserStatusMapFromCache(), getUserStatusMapFromNet())
                .filter(mapModel -> mapModel != null && !mapModel.isEmpty())
                .take(1)
                .compose(TransformUtils.schedule());
    }

    @Override
    public UserStatusVO getUserStatusVO(long domainId, String uid) {
        Map<String, UserStatusVO> userStatusMap1 = userStatusMap.get(domainId);
        if (userStatusMap1 == null || userStatusMap1.isEmpty()) {
            return null;
        }
        return userStatusMap1.get(uid);
    }

    @Override
    public UserStatusVO getUserStatusVO( String uid) {
       // When a uid appears under several domains, the one returned depends on the map's iteration
       // order.
       if (userStatusMap.isEmpty()) return null;
        Iterator<Map<String, UserStatusVO>> iterator = userStatusMap.values().iterator();
        while (iterator.hasNext()) {
            for (UserStatusVO vo :iterator.next().values()){
                if (vo.getUid().equals(uid)){
                    return vo;
                }
            }
        }
        return  null;
    }

    @Override
    public Observable<UserStatusVO> getUserStatus(long domainId, String uid) {
        // Same cache-then-network order as loadUserStatusMap; the lookup step emits nothing when
        // the domain or uid is absent from the chosen snapshot.
        return Observable.concat(getUserStatusMapFromCache(), getUserStatusMapFromNet())
                .filter(mapModel -> mapModel != null && !mapModel.isEmpty())
                .take(1)
                .flatMap(longMapMap -> {
                    Map<String, UserStatusVO> domainMap = longMapMap.get(domainId);
                    UserStatusVO vo = domainMap == null ? null : domainMap.get(uid);
                    return vo == null ? Observable.<UserStatusVO>empty() : Observable.just(vo);
                })
                .compose(TransformUtils.schedule());
    }

    private Observable<Map<Long, Map<String, UserStatusVO>>> getUserStatusMapFromNet() {
        return UserStatusApiWrapper.getInstance()
                .getUserStatus()
                .doOnNext(longMapMap -> {
                    // Unlike storeUserStatus, a non-null empty response still clears the snapshot
                    // here.
                    if (longMapMap != null) {
                        userStatusMap.clear();
                        userStatusMap.putAll(longMapMap);
                    }
                })
                .doOnError(throwable -> {

                });
    }

    private Observable<Map<Long, Map<String, UserStatusVO>>> getUserStatusMapFromCache() {
        // The observable is built when the stream is assembled, so it emits the same map instance
        // the other methods mutate, not a copy.
        return Observable.just(userStatusMap);
    }

    @Override
    public void recycle() {
        if (userStatusMap != null) {
            userStatusMap.clear();
        }
    }
}
