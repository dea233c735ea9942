/*
 * Declares group lookup by org and name hash, by security group key or by group id. It also covers
 * cache removal and clearing, and fetches group lists from the network or the cache as
 * Observables. The name hash is a long in isExists but a String in getSecurityGroup. getBasicInfo
 * reports through an ApiCallback.
 */
package com.belrebex.qoffice.biz.contacts.data;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.im.model.GroupVo;

import io.reactivex.Observable;

import java.util.List;

public interface IGroupManager {
    GroupVo isExists(long orgId, long nameHashCode);

    GroupVo getSecurityGroup(String nameHashCode);

    GroupVo getGroup(long groupId);

    void removeFromCache(long groupId);

    Observable<List<GroupVo>> getGroupsFromNet(boolean isClean);

    Observable<List<GroupVo>> getGroupFromCache();

    void clear();

    void getBasicInfo(final long groupId, final String name, final String secretName, final ApiCallback<GroupVo> callBack);
}
