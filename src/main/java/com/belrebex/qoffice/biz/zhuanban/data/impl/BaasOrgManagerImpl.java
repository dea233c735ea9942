/*
 * Fetches organisation, department, user and zhuanban group data through the BaasOrgApiWrapper
 * singleton and returns each result as an RxJava Observable, mostly passing the wrapper's stream
 * through unchanged. Where a view model is needed, a map step converts protocol objects with
 * ZhuanbanMapper or ContactsMapper, or builds OrganizationVo items by hand. getVirtualOrgList
 * builds on getZBList: it reads the current user id from AccountManager, groups the returned
 * ZBOrgVo items by group id, orders the groups with sortByPY, and writes the result back into
 * AccountManager on every emission. The class itself keeps no state between calls.
 */
package com.belrebex.qoffice.biz.zhuanban.data.impl;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.protocol.baaslabel.UserInfoDto;
import com.belrebex.protocol.baasorgcache.BaasDepartmentInfo;
import com.belrebex.protocol.baasorgcache.BaasOrg;
import com.belrebex.protocol.baasorgcache.BaasOrgInfo;
import com.belrebex.protocol.baasorgcache.BaasUserInfo;
import com.belrebex.protocol.baasorgcache.ReportLeader;
import com.belrebex.protocol.baasorgcache.WorkBarDetail;
import com.belrebex.protocol.baasorgcache.ZBDetail;
import com.belrebex.protocol.baasorgcache.ZBUserProfileExt;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.model.mapper.ContactsMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.zhuanban.data.BaasOrgManager;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.mapper.ZhuanbanMapper;
import com.belrebex.qoffice.biz.zhuanban.data.wrapper.BaasOrgApiWrapper;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BaasOrgManagerImpl implements BaasOrgManager {


    @Override
    public Observable<TreeMap<Long, ReportLeader>> getDeptReportLeaderMap(long orgId,long deptId) {
        return BaasOrgApiWrapper.getInstance().GetDeptReportLeaderMap(orgId,deptId);
    }

    @Override
    public Observable<ArrayList<OrganizationVo>> getOrgMapByUid(long uid) {
        // Keeps only orgs whose group id is 0. Because the source is a TreeMap, keySet iterates in
        // ascending key order, so keys 7, 3, 5 come out as 3, 5, 7. A null or empty map gives an
        // empty list, not null.
        return BaasOrgApiWrapper.getInstance().GetOrgMapByUid(uid).map(
                new Function<TreeMap<Long, BaasOrg>, ArrayList<OrganizationVo>>() {
                    @Override
                    public ArrayList<OrganizationVo> apply(@NonNull TreeMap<Long, BaasOrg> baasOrgTreeMap) throws Exception {
                        ArrayList<OrganizationVo> orgList = new ArrayList<>();
                        if (CollectionsUtil.isNotEmpty(baasOrgTreeMap)) {
                            for (Long orgId : baasOrgTreeMap.keySet()) {
                                // A key may map to a null value; such entries are skipped along
                                // with non-zero groups.
                                BaasOrg baasOrg = baasOrgTreeMap.get(orgId);
                                if (baasOrg != null && baasOrg.getGroupId() == 0) {
                                    OrganizationVo orgVo = new OrganizationVo();
                                    orgVo.id = orgId;
                                    orgVo.name = baasOrg.getOrgName();
                                    orgList.add(orgVo);
                                }
                            }
                        }
                        return orgList;
                    }
                }
        );
    }

    @Override
    public Observable<ArrayList<ZBOrgVo>> getZBList(long uid) {
        // Each ZBOrg becomes one ZBOrgVo, in the order the wrapper delivered them.
        return BaasOrgApiWrapper.getInstance().GetZBList(uid).map(list -> ZhuanbanMapper.INSTANCE.listAceToVo(list));
    }


    @Override
    public Observable<ArrayList<VirtualOrgVo>> getVirtualOrgList() {
        // uid starts at 0 and stays 0 when the stored user id is not a parseable long; the
        // exception is only printed and the request still goes out with 0.
        long uid = 0;
        String uidStr = AccountManager.getInstance().getUserId();
        try {
            uid = Long.parseLong(uidStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return getZBList(uid).map(new Function<ArrayList<ZBOrgVo>, ArrayList<VirtualOrgVo>>() {
            @Override
            public ArrayList<VirtualOrgVo> apply(@io.reactivex.annotations.NonNull ArrayList<ZBOrgVo> zbOrgs) throws Exception {
                // One VirtualOrgVo is kept per distinct group id. HashMap iteration order is
                // unspecified, so the grouped values are sorted afterwards instead of relying on
                // arrival order.
                Map<Long, VirtualOrgVo> virtualOrgVoMap = new HashMap<>();
                ArrayList<VirtualOrgVo> virtualOrgVos = new ArrayList<>();
                ArrayList<VirtualOrgVo> newVirtualOrgVos = new ArrayList<>();
                if (CollectionsUtil.isNotEmpty(zbOrgs)) {
                    for (ZBOrgVo zbOrgVo : zbOrgs) {
                        long groupId = zbOrgVo.getGroupId();
                        // Example: items with group ids 10, 20, 10 give two entries, the one for
                        // 10 holding two ZBOrgVo. The name and short pinyin come from the first
                        // item seen for each group.
                        VirtualOrgVo virtualOrgVo = virtualOrgVoMap.get(groupId);
                        if (virtualOrgVo == null) {
                            virtualOrgVo = new VirtualOrgVo();
                            virtualOrgVo.setGroupId(groupId);
                            String groupName = zbOrgVo.getGroupName();
                            virtualOrgVo.setGroupName(groupName);
                            virtualOrgVo.shortPinyin = PinyinSearchUtil.getShortPinYing(groupName);
                        }
                        virtualOrgVo.zbOrgVos.add(zbOrgVo);
                        // For a group already in the map this put is a no-op; it is needed for a
                        // newly created entry.
                        virtualOrgVoMap.put(groupId, virtualOrgVo);
                    }
                    virtualOrgVos.addAll(virtualOrgVoMap.values());
                    newVirtualOrgVos = sortByPY(virtualOrgVos);
                }
                // Runs even when the input was null or empty, so an empty list then replaces
                // whatever groups AccountManager held before.
                AccountManager.getInstance().setVirtualOrgVos(newVirtualOrgVos);
                return newVirtualOrgVos;
            }
        });
    }

    /**
     * Orders groups by their short pinyin with String.compareTo, which compares char codes and is
     * case-sensitive. Null, empty and single-element lists come back unchanged. Sorting happens on
     * a new pair list, so the input list is never reordered. If anything throws, the exception is
     * printed and the input list is returned in its original order.
     */
    public ArrayList<VirtualOrgVo> sortByPY(ArrayList<VirtualOrgVo> list) {
        if (!CollectionsUtil.isNotEmpty(list)) {
            return list;
        }
        if (list.size() > 1) {
            try {
                List<Pair<String, VirtualOrgVo>> pairList = new ArrayList<>();
                for (VirtualOrgVo virtualOrgVo : list) {
                    pairList.add(new Pair<>(virtualOrgVo.shortPinyin, virtualOrgVo));
                }
                Collections.sort(pairList, new Comparator<Pair<String, VirtualOrgVo>>() {
                    @Override
                    public int compare(Pair<String, VirtualOrgVo> p1, Pair<String, VirtualOrgVo> p2) {
                        // Collections.sort is stable, so groups with equal pinyin keep their
                        // relative order from the input.
                        return p1.first.compareTo(p2.first);
                    }
                });
                ArrayList<VirtualOrgVo> users = new ArrayList<>();
                for (Pair<String, VirtualOrgVo> pair : pairList) {
                    users.add(pair.second);
                }
                list = users;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public Observable<ZBDetail> getZBDetail(long uid, long groupId, long version, String columns) {

        return BaasOrgApiWrapper.getInstance().GetZBDetail(uid, groupId, version, columns);
    }

    @Override
    public Observable<Pair<ArrayList<UserVo>, ArrayList<UserVo>>> getUserUpDownGradeList(long groupId, long version) {
        // The wrapper pair's first list becomes the up users and its second the down users. A null
        // or empty side gives an empty list, so the emitted pair always holds two non-null lists.
        return BaasOrgApiWrapper.getInstance().GetUserUpDownGradeList(groupId, version).map(resultPair -> {

            ArrayList<UserVo> upUsers = new ArrayList<>();
            ArrayList<UserVo> downUsers = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(resultPair.first)) {
                upUsers.addAll(ZhuanbanMapper.INSTANCE.userProfileToVo(resultPair.first));
            }
            if (CollectionsUtil.isNotEmpty(resultPair.second)) {
                downUsers.addAll(ZhuanbanMapper.INSTANCE.userProfileToVo(resultPair.second));
            }
            return new Pair<>(upUsers, downUsers);
        });
    }

    @Override
    public Observable<ArrayList<UserVo>> GetUserUpThreeGradeList(long groupId, long version) {

        // Uses the nested-profile mapping, so each user carries uid, name, mobile and home phone
        // from the inner profile plus department name and post level.
        return BaasOrgApiWrapper.getInstance().GetUserUpThreeGradeList(groupId, version).map(new Function<ArrayList<ZBUserProfileExt>, ArrayList<UserVo>>() {
            @Override
            public ArrayList<UserVo> apply(@io.reactivex.annotations.NonNull ArrayList<ZBUserProfileExt> zbUserProfileExts) throws Exception {
                return ZhuanbanMapper.INSTANCE.userExtProfileToVo(zbUserProfileExts);
            }
        });

    }

    @Override
    public Observable<ArrayList<BaasOrgVo>> GetSubOrgList(long orgId) {
        return BaasOrgApiWrapper.getInstance().GetSubOrgList(orgId).map(
                new Function<ArrayList<BaasOrgInfo>, ArrayList<BaasOrgVo>>() {
                    @Override
                    public ArrayList<BaasOrgVo> apply(@NonNull ArrayList<BaasOrgInfo> baasOrgInfos) throws Exception {
                        return ContactsMapper.INSTANCE.baasOrgInfoToVo(baasOrgInfos);
                    }
                }
        );
    }

    @Override
    public Observable<Pair<ArrayList<BaasDepartmentInfo>, ArrayList<BaasUserInfo>>> GetSubDeptAndUserList(long orgId, long deptId) {

        return BaasOrgApiWrapper.getInstance().GetSubDeptAndUserList(orgId, deptId);

    }

    /**
     * Differs from GetSubDeptAndUserList only by the case of its name. It calls a different
     * wrapper method and emits a WorkBarDetail instead of a pair of raw department and user lists.
     */
    @Override
    public Observable<WorkBarDetail> getSubDeptAndUserList(long orgId, long deptId) {

        return BaasOrgApiWrapper.getInstance().getSubDeptAndUserList(orgId, deptId);

    }

    @Override
    public Observable<ArrayList<UserInfoDto>> getAllUserByNodeCode(String nodeCode) {

        return BaasOrgApiWrapper.getInstance().getAllUserByNodeCode(nodeCode);
    }

    @Override
    public Observable<ArrayList<Long>> getEnableStatusUidList(ArrayList<Long> uids) {
        return BaasOrgApiWrapper.getInstance().getEnableStatusUidList(uids);
    }

    @Override
    public Observable<MutableInteger> saveLoginOrg(long userId, long orgId) {
        return BaasOrgApiWrapper.getInstance().saveLoginOrg(userId, orgId);
    }
}
