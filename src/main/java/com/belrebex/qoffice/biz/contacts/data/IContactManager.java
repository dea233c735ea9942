/*
 * Declares the contract for contact and organization data: syncing, org structure, user details,
 * departments, admins, phone contacts, profile fields and user counts. Results reach callers in
 * three ways, and each needs different handling: plain return values, ApiCallback or ITaskCallback
 * callbacks, and RxJava Observable or Completable streams. Several queries are overloaded by key
 * type, such as phone, org id, group id, org code or a user list, so the argument's type alone
 * decides which lookup runs.
 */
package com.belrebex.qoffice.biz.contacts.data;

import android.util.Pair;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.thread.task.ITaskCallback;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.protocol.contacts.RelationUser;
import com.belrebex.protocol.contacts.UserOrgDepartment;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.AdminInfoInterface;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public interface IContactManager {

    /**
     * syncContacts reports through an ITaskCallback, while doSync declares a checked Exception, so
     * doSync callers must catch or propagate the failure themselves; both take the same isclean
     * flag.
     */
    void syncContacts(boolean isclean, ITaskCallback iTaskCallback);

    void doSync(final boolean isclean) throws Exception;

    void endTask();

    List<OrgAndBranchVO> getOrgStruct();

    List<OrganizationVo> getMyOrg();

    Observable<OrgConfVo> getOrgConf(final long orgId);

    /**
     * The two boolean getPersonDetail overloads take a caller-supplied user list plus either a
     * phone or an org id. The boolean is the only return value, so any users produced must come
     * back through the list argument.
     */
    boolean getPersonDetail(List<UserVo> users, String phone);

    boolean getPersonDetail(List<UserVo> users, long orgId);

    void updataOrgName(long orgId, String name);

    List<UserVo> queryMailUsersByUids(List<String> uids);

    Observable<String> getOrgAddress(final long orgId);

    Observable<List<UserVo>> getAdminByRole(long orgId, int role, boolean isDirect, int type);

    Observable<Integer> getAdminStatus(long orgId);

    Observable<RelationUser> getOrgRelationInfo(long orgId, String uid);

    Observable<ArrayList<RelationUser>> getOrgUserRelation(long orgId, String uid);

    ArrayList<UserVo> getContactsAndFriend(List<Long> uids);

    /**
     * 获取用户信息
     */
    Observable<List<UserVo>> getPersonDetail(String uid, String source);

    void addFreDepart(BranchVo branchVo, ApiCallback<Long> apiCallback);

    void removeFreDepart(BranchVo branchVo, boolean isClear, ApiCallback<Long> apiCallback);

    void addMyDepartment(List<BranchVo> list);

    List<BranchVo> queryMyDepartments(long userId, long orgId);

    void updateFreDepart(List<OrgAndBranchVO> orgs);

    void storeOrgAdminInfoFormNet();

    boolean hasNew();

    void getInstallSms(String phone, ApiCallback<String> apiCallback);

    void sendInstallSms(long targetUid, String phone, ApiCallback<Void> apiCallback);

    void hasLongin(long uid, ApiCallback<Boolean> apiCallback);

    /**
     * These three overloads return a LinkedHashMap of Long to user lists, keyed from a group id,
     * an org code or a user list. LinkedHashMap keeps insertion order, so iteration follows the
     * order the implementation added entries.
     */
    LinkedHashMap <Long, List<UserVo>> getPersonDetail(long groupId);

    LinkedHashMap <Long, List<UserVo>> getPersonDetail(String orgCode);

    LinkedHashMap <Long, List<UserVo>> getPersonDetail(List<UserVo> users);

    void queryFreqOrgItems(List<UserOrgDepartment> items);

    /**
     * queryOrgItems is overloaded for one branch id or a list of branch ids; both emit an
     * EventQueryOrgItems.
     */
    Observable<EventQueryOrgItems> queryOrgItems(final long orgId, final List<Long> branchIds);

    Observable<EventQueryOrgItems> queryOrgItems(final long orgId, final long branchId);

    /**
     * Returns void, so the caller-supplied userVosMap is the only place results can be handed back
     * to the caller.
     */
    void queryAllBranchUser(Map<Long, List<UserVo>> userVosMap, boolean isNeedData, long orgId, List<Long> branchVoList);

    void queryBranchByIds(long orgId, ArrayList<Long> deptIds, ApiCallback<List<BranchVo>> apiCallback);

    void queryBranchByParentId(final long orgId, final long deptId, ApiCallback<List<BranchVo>> apiCallback);

    /**
     * Keys userVosMap by BranchVo, so lookups in that map depend on BranchVo's equals and
     * hashCode.
     */
    void querySingleBranchUser(Map<BranchVo, List<UserVo>> userVosMap, List<UserVo> users, long orgId, BranchVo branchVo);

    void getUnActiveUser(long orgId, long[] deptIds, ApiCallback<List<UserVo>> apiCallback);

    void getUnactivatedUser(List<UserVo> userNets, ApiCallback<List<UserVo>> apiCallback);

    /**
     * Returns a raw List, so callers cast its elements without compile-time type checks.
     */
    List getFreqDepartList();

    void recycle();

    /**
     * The async_ methods report a Long through ApiCallback instead of returning a value.
     */
    void async_setUserFrequentOrgDepartment(UserOrgDepartment userOrgDepartment, ApiCallback<Long> callback);

    void async_checkUserFrequentOrgDepartment(final ApiCallback<Long> callback);

    int getEnterpriseType(long orgId);

    Observable<UserVo> getMyInfo(long orgId);

    void storeMyRoleInfosFromNet();

    Observable<List<UserOrgRoleInfo>> getUserOrgRoleInfos(ArrayList<Long> orgIds);

    Observable<List<Integer>> getMyOrgRole(long orgId);

    Observable<List<AdminInfo>> getAllAdminInfosByOrgId(long orgId);

    Observable<List<AdminInfoInterface>> getAllAdminInfoByRouter(long orgId);

    /**
     * The admin queries all take an int queryType. The department variants accept either one
     * deptId or a list of deptIds.
     */
    Observable<List<UserVo>> getAllOrgAdminsByOrgId(long orgId, int queryType);

    Observable<List<UserVo>> getDeptAdminsByDeptId(long orgId, long deptId, int queryType);

    Observable<List<UserVo>> getOrgAdminsByOrgId(long orgId, int queryType);

    Observable<List<UserVo>> getDeptAdminsByDeptIds(long orgId, List<Long> deptIds, int queryType);

    Observable<List<Contacts>> getPhoneContacts(ContactsLoader.LoaderType type);

    boolean isMyDepartment(final long orgId, final long groupId, long userId);

    /**
     * 是否能够设置普通部门管理员
     */
    boolean atDeptAdminScope(Long orgId, Long branchId, List<Long> allBranchList);

    /**
     * The Completable methods signal only completion or error and carry no value. addAdmins,
     * below, instead emits AdminInfo items.
     */
    Completable delAdmin(long orgId, ArrayList<String> adminPhoneList, int adminType);

    Completable addOrgAdmin(long orgId, String adminName, String adminPhone, String adminEmail, int adminType, boolean isWorker);

    Completable checkPhone(ArrayList<Long> fromOrgIds, String adminPhone, String countryCode, String operation);

    Observable<AdminInfo> addAdmins(long orgId, List<AdminInfo> adminInfoList, boolean isWorker);

    Completable applyDeptAdmin(long orgId, long branchId, String deptName);

    Completable recommendAdmin(String adminPhone, long adminOrgId, String userName);

    Completable recommendDeptAdmin(String adminPhone, long orgId, long branchId, String deptName);

    Completable recommendPeople(long orgId, long deptId, String name, String phone, String email, String title, String remark);

    Observable<Map<String, Map<String, String>>> getBaasConfig();

    /**
     * Both card lookups take a String named uids. The first emits a list of UserVo, the second a
     * single UserVo.
     */
    Observable<List<UserVo>> getUsersInfoForCard(String uids);

    Observable<UserVo> getUserInfoForCard(String uids);

    Observable<TreeMap<String, CustomerInfoVO>> getCustomerInfo();

    Observable<Boolean> checkIsMyDepartment(long orgId, long deptId, String scene);

    Observable<Boolean> modifyEmail(long orgId, String email);

    /**
     * Emits an android.util.Pair holding two Strings for the given org and uid.
     */
    Observable<Pair<String, String>> getEmployeePhotoUrl(long orgId, String uid);

    /**
     * Unlike modifyEmail, which emits a Boolean, modifyUserEmail returns nothing and reports
     * failure by throwing.
     */
    void modifyUserEmail(long orgId, String email) throws Exception;

    /**
     * sameVirtualCode takes one mobile or a Set of mobiles. Passing a Set means duplicate numbers
     * are collapsed before the call.
     */
    boolean sameVirtualCode(String userMobile);

    boolean sameVirtualCode(Set<String> userMobiles);

    Observable<ArrayList<UserVo>> getUserInfoAndUpperDept(long uid, String orgCode);

    Observable<ArrayList<String>> getUserHideFields(String orgCode);

    boolean isFreDepart(long orgId, long deptId);

    Observable<List<Long>> getMyDepart(long uid);

    Observable<Long> queryUserCount(long orgId, boolean includeSub);

    /**
     * Compare with queryUserCount, which emits the count asynchronously. isUpToMaxSize answers
     * synchronously from an org id and a long size.
     */
    boolean isUpToMaxSize(long orgId, long size);
}
