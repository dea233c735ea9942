/*
 * Declares asynchronous queries, plus one save call, over organization, department and user data;
 * each method returns an RxJava Observable that callers subscribe to in order to receive the
 * result.
 */
package com.belrebex.qoffice.biz.zhuanban.data;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.protocol.baaslabel.UserInfoDto;
import com.belrebex.protocol.baasorgcache.BaasDepartmentInfo;
import com.belrebex.protocol.baasorgcache.BaasUserInfo;
import com.belrebex.protocol.baasorgcache.ReportLeader;
import com.belrebex.protocol.baasorgcache.WorkBarDetail;
import com.belrebex.protocol.baasorgcache.ZBDetail;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

public interface BaasOrgManager {

    Observable<ArrayList<Long>> getEnableStatusUidList(ArrayList<Long> uidList);

    Observable<ArrayList<BaasOrgVo>> GetSubOrgList(long parentorgid);

    /**
     * The Pair carries department records first and user records second, both for the children of
     * the given parent org and dept ids.
     */
    Observable<Pair<ArrayList<BaasDepartmentInfo>,ArrayList<BaasUserInfo>>> GetSubDeptAndUserList(long parentorgid, long parentdeptid);

    /**
     * Unlike the other org queries, this one takes the org id as a String.
     */
    Observable<ArrayList<UserInfoDto>> getAllUserByNodeCode(String orgid);

    /**
     * The TreeMap keys are Longs, so iterating the result visits entries in ascending key order.
     */
    Observable<TreeMap<Long, ReportLeader>> getDeptReportLeaderMap(long orgId,long uid);

    Observable<ArrayList<OrganizationVo>> getOrgMapByUid(long uid);

    /**
     * Differs from GetSubDeptAndUserList only in letter case, parameter names and return type, so
     * callers must use the exact name.
     */
    Observable<WorkBarDetail> getSubDeptAndUserList(long orgId, long deptId);


    Observable<ZBDetail> getZBDetail(long orgId, long uid,long bandUid,String path);

    Observable<ArrayList<UserVo>> GetUserUpThreeGradeList(long orgId, long uid);

    Observable<Pair<ArrayList<UserVo>,ArrayList<UserVo>>> getUserUpDownGradeList(long orgId, long uid);

    Observable<ArrayList<ZBOrgVo>> getZBList(long uid);

    Observable<ArrayList<VirtualOrgVo>> getVirtualOrgList();

    Observable<MutableInteger> saveLoginOrg(long orgId,long uid);
}
