/*
 * Wraps synchronous calls to the contacts, admin, SMS, settings, label and config protocol clients
 * in RxJava Observable and Completable streams for the contacts feature. Each request method
 * builds its work in a create lambda, so nothing is sent until subscription. Most of them check
 * connectivity with the inherited isThereInternetConnection, pass fresh output holders to the
 * client, and then emit either the filled holders or an AceException. A few read the logged-in
 * account from AccountManager or the local contact database. getLinesByUid and getLabelListByUid
 * instead write their results into AccountManager and emit nothing.
 */
package com.belrebex.qoffice.biz.contacts.data;

import android.util.Log;
import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.AdminExistException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.baasconfig.BaasConfig;
import com.belrebex.protocol.baasconfig.BaasConfigClient;
import com.belrebex.protocol.baascontact.BaasContactClient;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontactext.BaasContactExtClient;
import com.belrebex.protocol.baascontactext.DeptDTO;
import com.belrebex.protocol.baascontactext.OrgDTO;
import com.belrebex.protocol.baaslabel.BaasLabelClient;
import com.belrebex.protocol.baaslabel.LabelGroupDto;
import com.belrebex.protocol.baaslabel.LabelNodeDto;
import com.belrebex.protocol.baasprivacy.BaasPrivacyClient;
import com.belrebex.protocol.clientsms.ClientSmsClient;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.protocol.contacts.OrgIdName;
import com.belrebex.protocol.contacts.RelationUser;
import com.belrebex.protocol.contacts.User;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.customerinfo.CustomerInfoClient;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.protocol.entsrv.AdminRole;
import com.belrebex.protocol.entsrv.EntSrvClient;
import com.belrebex.protocol.hremployeeinfo.HrSrvClient;
import com.belrebex.protocol.orgadmin.AdminCacheInfo;
import com.belrebex.protocol.orgadmin.ClientOrgAdminClient;
import com.belrebex.protocol.orgadminapplycenter.OAApplyUserInfo;
import com.belrebex.protocol.orgadminapplycenter.OrgAdminApplyCenterClient;
import com.belrebex.protocol.orgjoinapply.JoinOrgApplyInfo;
import com.belrebex.protocol.orgjoinapply.OrgJoinApplyClient;
import com.belrebex.protocol.userstoragecenter.PersonalSetting;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;
import com.belrebex.protocol.virtualcodesrv.VirtualCodeSrvClient;
import com.belrebex.protocol.websearch.WebSearchClient;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.Constants;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A singleton gateway whose only state is its instance; every public method returns a cold stream,
 * so building a stream without subscribing sends no request.
 */
public class ContactClientWrapper extends BaseManager {

    /**
     * Holds the shared wrapper, created by the first getInstance call and kept afterwards.
     */
    private static ContactClientWrapper instance;

    /**
     * Builds the wrapper when the field is still null and otherwise returns the stored object, so
     * callers share one instance.
     */
    public static ContactClientWrapper getInstance() {
        if (instance == null)
            instance = new ContactClientWrapper();
        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private ContactClientWrapper() {

    }

    /**
     * A convenience form that packs a single role, mobile, uid and name into a new AdminInfo and
     * delegates to the Observable overload. Completable.fromObservable drops the emitted
     * AdminInfo, so the caller sees only completion or the same error.
     */
    public Completable addAdmin(final long orgId, final String uid, final String mobile, final String userName, final int role, boolean checkPrivilege) {
        AdminInfo adminInfo = new AdminInfo();
        ArrayList<Integer> roles = new ArrayList<>();
        roles.add(role);
        adminInfo.setRoles(roles);
        adminInfo.setMobile(mobile);
        adminInfo.setUid(uid);
        adminInfo.setUserName(userName);
        return Completable.fromObservable(addAdmin(orgId, adminInfo, checkPrivilege));
    }

    /**
     * 添加管理员
     *
     * @param orgId
     * @param adminInfoVo
     * @return
     */
    public Observable<AdminInfo> addAdmin(final long orgId, final AdminInfo adminInfoVo, boolean checkPrivilege) {
        return Observable.create(emitter -> {
            // The helper receives the emitter and there is no else branch, so when it returns
            // false this lambda emits nothing itself and makes no request; later methods that pass
            // the emitter follow the same shape.
            if (isThereInternetConnection(emitter)) {
                AdminCacheInfo adminCacheInfo = new AdminCacheInfo();
                // Roles go into a new list so the request object does not share the caller's list;
                // the other fields are copied one by one.
                adminCacheInfo.setRoles(new ArrayList<>(adminInfoVo.getRoles()));
                adminCacheInfo.setMobile(adminInfoVo.getMobile());
                adminCacheInfo.setUid(adminInfoVo.getUid());
                adminCacheInfo.setUsername(adminInfoVo.getUserName());
                // The creator is always the logged-in account from AccountManager, never a field
                // of the AdminInfo.
                adminCacheInfo.setCreateUser(AccountManager.getInstance().getUserId());
                int code = ClientOrgAdminClient.get().addOrgAdmin(orgId, adminCacheInfo, checkPrivilege);
                // Code 0 is the only success value; any other code becomes an AceException
                // carrying it, the rule every method below that calls a client directly follows.
                if (code == 0) {
                    // On success the caller's own AdminInfo is emitted back, not a server reply,
                    // which lets addAdmins report which entry was added.
                    emitter.onNext(adminInfoVo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 申请管理员
     *
     * @param orgId
     * @param applyId
     * @param oaApplyUserInfo
     * @return
     */
    public Completable applyAdmin(final long orgId, final String applyId, final OAApplyUserInfo oaApplyUserInfo) {
        return Completable.create(emitter -> {
            // Uses the no-argument connectivity check, so this method emits
            // NetworkConnectionException itself in the else branch.
            if (isThereInternetConnection()) {
                // Output flag that the client may set; it starts false, so a zero code with the
                // flag left untouched means plain completion.
                MutableBoolean dissmiss = new MutableBoolean(false);
                int code = OrgAdminApplyCenterClient.get().apply(orgId, applyId, oaApplyUserInfo, dissmiss);
                if (code == 0) {
                    // A zero code alone is not success: if the dismiss flag came back true the
                    // stream fails with AdminExistException, giving three outcomes in all:
                    // completion, AdminExistException, or AceException with the code.
                    if (dissmiss.get()) {
                        emitter.onError(new AdminExistException());
                    } else {
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new AceException(code));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * 推荐管理员
     *
     * @param applyId
     * @param oaApplyUserInfo
     * @param orgId
     * @param recommendUid
     * @param recommendInfo
     * @return
     */
    public Completable recommendAdmin(final String applyId, final OAApplyUserInfo oaApplyUserInfo, final long orgId,
                                      final String recommendUid, final OAApplyUserInfo recommendInfo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection()) {
                MutableBoolean dissmiss = new MutableBoolean(false);
                // Same three-way outcome as applyAdmin; the client method is spelled recommond and
                // takes the dismiss flag last.
                int code = OrgAdminApplyCenterClient.get().recommond(applyId, oaApplyUserInfo, orgId, recommendUid, recommendInfo, dissmiss);
                if (code == 0) {
                    if (dissmiss.get()) {
                        emitter.onError(new AdminExistException());
                    } else {
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new AceException(code));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }


    public Completable sendActiveSmsByOrgId(final long orgId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection()) {
                // The app type constant is sent with the org id; only the return code is
                // inspected.
                int code = ClientSmsClient.get().sendActiveSmsByOrgId(orgId, Constants.APP_TYPE);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }


    public Completable sendActiveSmsByMobile(final long orgId, final String mobile) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection()) {
                // The client takes the mobile before the org id, the reverse of this method's
                // parameter order.
                int code = ClientSmsClient.get().sendActiveSmsByMobile(mobile, orgId, Constants.APP_TYPE);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * 获取组织管理员
     *
     * @param orgIdList
     * @return
     */
    public Observable<TreeMap<Long, ArrayList<AdminCacheInfo>>> getOrgAdminInfo(final ArrayList<Long> orgIdList) {
        return Observable.create(emitter -> {
            // Unlike getMyRoleInfos, a list that fails CollectionsUtil.isNotEmpty short-circuits:
            // an empty map is emitted and the stream completes with no connectivity check and no
            // server call.
            if (CollectionsUtil.isNotEmpty(orgIdList)) {
                if (isThereInternetConnection()) {
                    TreeMap<Long, ArrayList<AdminCacheInfo>> treeMap = new TreeMap<>();
                    // The client fills treeMap in place, keyed by org id, with a list of admin
                    // entries per org.
                    int code = ClientOrgAdminClient.get().getOrgAdminInfo(orgIdList, true, treeMap);
                    if (code == 0) {
                        emitter.onNext(treeMap);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(code));
                    }
                } else {
                    emitter.onError(new NetworkConnectionException());
                }
            } else {
                // A raw TreeMap, accepted as the declared type only unchecked; subscribers get an
                // empty map, not an error.
                emitter.onNext(new TreeMap());
                emitter.onComplete();
            }
        });
    }


    /**
     * 获取组织角色
     *
     * @param orgIds
     * @return
     */
    public Observable<TreeMap<Long, AdminRole>> getMyRoleInfos(final ArrayList<Long> orgIds) {
        return Observable.create(e -> {
            // No empty-list guard here, so an empty or null orgIds is handed to the client as is.
            if (isThereInternetConnection()) {
                TreeMap<Long, AdminRole> treeMap = new TreeMap<>();
                // listAdminRole fills treeMap in place with an AdminRole keyed by org id.
                int code = EntSrvClient.get().listAdminRole(orgIds, treeMap);
                if (code == 0) {
                    e.onNext(treeMap);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            } else {
                e.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * 获取企业版本
     *
     * @param orgIdList
     * @return
     */
    public Observable<TreeMap<Long, Integer>> checkVersion(final ArrayList<Long> orgIdList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Long, Integer> treeMap = new TreeMap<>();
                // EntSrvClient fills the map in place, keyed by org id with one Integer per entry.
                int code = EntSrvClient.get().checkVersion(orgIdList, treeMap);
                if (code == 0) {
                    emitter.onNext(treeMap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }


    /**
     * 申请部门管理员
     *
     * @param orgId
     * @param deptId
     * @param applyId
     * @param oaApplyUserInfo
     * @return
     */
    public Completable applyDeptAdmin(final long orgId, final long deptId, final String applyId, final OAApplyUserInfo oaApplyUserInfo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection()) {
                MutableBoolean dissmiss = new MutableBoolean(false);
                // Same outcome rules as applyAdmin; the client takes deptId after the apply info,
                // while this method takes it second.
                int code = OrgAdminApplyCenterClient.get().applyDepartHead(orgId, applyId, oaApplyUserInfo, deptId, dissmiss);
                if (code == 0) {
                    if (dissmiss.get()) {
                        emitter.onError(new AdminExistException());
                    } else {
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new AceException(code));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * 推荐部门管理员
     *
     * @param applyId
     * @param oaApplyUserInfo
     * @param orgId
     * @param deptId
     * @param recommendUid
     * @param recommendInfo
     * @return
     */
    public Completable recommendDeptAdmin(final String applyId, final OAApplyUserInfo oaApplyUserInfo, final long orgId,
                                          final long deptId, final String recommendUid, final OAApplyUserInfo recommendInfo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection()) {
                MutableBoolean dissmiss = new MutableBoolean(false);
                // Department form of recommendAdmin; deptId goes just before the dismiss flag, not
                // where this method's parameters place it.
                int code = OrgAdminApplyCenterClient.get().recommondDepartHead(applyId, oaApplyUserInfo, orgId, recommendUid, recommendInfo, deptId, dissmiss);
                if (code == 0) {
                    if (dissmiss.get()) {
                        emitter.onError(new AdminExistException());
                    } else {
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new AceException(code));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * 删除管理员
     *
     * @param orgId
     * @param uids
     * @param role
     * @return
     */
    public Completable delAdmin(final long orgId, final ArrayList<String> uids, final int role) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // All uids are sent with one role in a single call; only one code comes back, so
                // there is no per-uid result.
                int code = ClientOrgAdminClient.get().delOrgAdminRole(orgId, uids, role);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Observable<AdminInfo> addAdmins(final long orgId, final List<AdminInfo> adminInfoVos, boolean checkPrivilege) {
        // The list is copied into an array for fromArray; an empty list gives a stream that
        // completes with no server call.
        AdminInfo[] adminInfos = new AdminInfo[adminInfoVos.size()];
        adminInfoVos.toArray(adminInfos);
        // flatMap subscribes each inner addAdmin stream as soon as its entry is emitted. Because
        // those streams do their work synchronously and nothing here sets a scheduler, the admins
        // are added one after another in list order. The first non-zero code ends the merged
        // stream with that error and later entries are not sent; on success each AdminInfo is
        // emitted as its call returns.
        return Observable.fromArray(adminInfos).flatMap(new Function<AdminInfo, ObservableSource<AdminInfo>>() {
            @Override
            public ObservableSource<AdminInfo> apply(AdminInfo v) throws Exception {
                return addAdmin(orgId, v, checkPrivilege);
            }
        });
    }

    /**
     * 校验手机号。
     *
     * @param orgIds
     * @param orgName
     * @param mobile
     * @param userName
     * @param deptName
     * @param jobName
     * @return
     */
    public Completable checkPhone(final ArrayList<Long> orgIds, final String orgName, final String mobile,
                                  final String userName, final String deptName, final String jobName) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // All six values go to the server in one check; success is only a zero code and no
                // data is returned.
                int code = UserStorageCenterClient.get().checkUserMobile(orgIds, orgName, mobile, userName, deptName, jobName);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 添加组织-推荐人员
     *
     * @param orgId
     * @param applyUserInfo
     * @return
     */
    public Completable recommendPeople(final long orgId, final JoinOrgApplyInfo applyUserInfo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Long.valueOf throws on a non-numeric uid, and Completable.create routes that
                // exception to onError.
                String currentUid = AccountManager.getInstance().getUserId();
                // The recommender's record comes from the local contact database for this org, not
                // from the server.
                UserVo vo = DatabaseManager.getInstance().getContactManager().getUserInfo(orgId, Long.valueOf(currentUid));
                // With no local record the stream fails with a NullPointerException, and the
                // return stops before applyUserInfo is changed.
                if (vo == null) {
                    emitter.onError(new NullPointerException("userVo is null"));
                    return;
                }
                // From here the caller's applyUserInfo is changed in place: recommender uid, name,
                // department and job are all written before the request.
                applyUserInfo.setRecommendUid(currentUid);
                applyUserInfo.setRecommendName(vo.name);
                //如果为0 表示在企业内直属企业没有部门
                if (vo.departmentId == 0) {
                    applyUserInfo.setRecommendDeptName(AccountManager.getInstance().getOrgNameByOid(orgId));
                } else {
                    // Otherwise all of the user's departments from the local database are joined
                    // with slashes. For example, names Sales and East become Sales/East, a single
                    // department gives its name alone, and an empty list leaves an empty string.
                    List<BranchVo> branchVo = DatabaseManager.getInstance().getContactManager().getAllUserDept(orgId, currentUid);
                    String deptName = "";
                    if (CollectionsUtil.isNotEmpty(branchVo)) {
                        for (int i = 0; i < branchVo.size(); i++) {
                            // True only for the last index, so no slash follows the final name.
                            if (i >= branchVo.size() - 1) {
                                deptName = deptName + branchVo.get(i).name;
                            } else {
                                deptName = deptName + branchVo.get(i).name + "/";
                            }
                        }
                    }
                    applyUserInfo.setRecommendDeptName(deptName);
                }
                applyUserInfo.setRecommendJob(vo.title);
                // The request carries the filled-in recommender fields; only the return code is
                // checked.
                int code = OrgJoinApplyClient.get().recommend(orgId, applyUserInfo);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }


    /**
     * 设置个人设置中否显示组织
     *
     * @param showOrg
     * @return
     */
    public Completable setPersonalSetting(final boolean showOrg) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                PersonalSetting personalSetting = new PersonalSetting();
                // Only the display-org flag is set on a fresh PersonalSetting before it is sent.
                personalSetting.setIfDisplayOrgInfo(showOrg);
                MutableLong ml = new MutableLong();
                int statusCode = UserStorageCenterClient.get().setPersonalSetting(personalSetting, ml);
                if (statusCode == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }

    /**
     * 获取自己个人设置是否显示组织
     *
     * @return
     */
    public Observable<Boolean> getSelfPersonalSetting() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                PersonalSetting personalSetting = new PersonalSetting();
                // Starts as false; the client fills this object in place, and its flag is read
                // back after a zero code.
                personalSetting.setIfDisplayOrgInfo(false);
                MutableLong ml = new MutableLong();
                // The first argument is the literal 0 rather than a uid parameter.
                int statusCode = UserStorageCenterClient.get().getPersonalSetting(0, personalSetting, ml);
                if (statusCode == 0) {
                    emitter.onNext(personalSetting.getIfDisplayOrgInfo());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }

    /**
     * 批量获取个人设置
     *
     * @param uids
     * @return
     */
    public Observable<Map<String, Boolean>> getPersonalSettingBatch(final ArrayList<String> uids) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<String, PersonalSetting> map = new TreeMap<>();
                Map<String, Boolean> stringBooleanMap = new HashMap<>();
                int statusCode = UserStorageCenterClient.get().getPersonalSettingBatch(uids, map);
                if (statusCode == 0) {
                    // Each returned PersonalSetting is reduced to its display-org flag, so the
                    // result maps uid to a boolean; uids missing from the server's map are missing
                    // here too.
                    for (String uid : map.keySet()) {
                        stringBooleanMap.put(uid, map.get(uid).getIfDisplayOrgInfo());
                    }
                    emitter.onNext(stringBooleanMap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }

    /**
     * 批量查询虚拟码是否有效
     *
     * @param codes
     * @return
     */
    public Observable<Map<String, Boolean>> queryVirtualCodeValidBatch(final Set<String> codes) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<String, Boolean> statusByScodeMap = new TreeMap<>();
                // The client takes an ArrayList, so the Set is copied; list order follows the
                // set's iteration and each code appears once.
                ArrayList<String> scodes = new ArrayList<>();
                scodes.addAll(codes);
                int statusCode = VirtualCodeSrvClient.get().isVirtualCodeValidBatch(scodes, statusByScodeMap);
                if (statusCode == 0) {
                    // The TreeMap is emitted as the declared Map, keyed by code with its validity
                    // flag.
                    emitter.onNext(statusByScodeMap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }


    /**
     * 获取名片详情
     * @param orgId
     * @param uid
     * @return
     */
    public Observable<ArrayList<RelationUser>> getOrgUserRelation(final long orgId, final String uid) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<RelationUser> userList = new ArrayList<>();
                // The client fills userList in place; whatever it holds after a zero code is
                // emitted, possibly empty.
                int statusCode = ContactsClient.get().getOrgUserRelation(orgId, uid, userList);
                if (statusCode == 0) {
                    emitter.onNext(userList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }


    public Observable<List<UserOrgRoleInfo>> getUserOrgInfos(ArrayList<Long>  orgIds) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<UserOrgRoleInfo> roles = new ArrayList<>();
                // The app type constant goes along with the org ids; roles is filled in place and
                // emitted as a List.
                int statusCode = ContactsClient.get().getUserOrgInfos(orgIds,Constants.APP_TYPE, roles);
                if (statusCode == 0) {
                    emitter.onNext(roles);

                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }


    /**
     * 获取名片相关信息
     * @param orgId
     * @param uid
     * @return
     */
    public Observable<RelationUser> getOrgRelationInfo( final long orgId,  final  String uid ){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                RelationUser user = new RelationUser();
                // The fresh RelationUser is filled by the client and emitted after a zero code
                // without further checks.
                int statusCode = ContactsClient.get().getOrgRelationInfo(orgId, uid, user);
                if (statusCode == 0) {

                    emitter.onNext(user);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }

    /**
     * 获取组织配置
     * @param orgId
     * @return
     */
    public Observable<OrgConfVo> getOrgConf( final long orgId ){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                OrgConfVo confVo = new OrgConfVo();
                // Filled in place like getOrgRelationInfo, one org's configuration per call.
                int statusCode = ContactsClient.get().getOrgConf(orgId, confVo);
                if (statusCode == 0) {
                    emitter.onNext(confVo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }


    public Observable<Pair<String, String>> getEmployeePhotoUrl(final long orgId, final String uid) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)) {
                MutableString photoUrl = new MutableString();
                MutableString mobile = new MutableString();
                // The org id is sent as its decimal string; photoUrl and mobile are holders filled
                // by the call.
                int statusCode = HrSrvClient.get().getEmployeePhotoUrl(String.valueOf(orgId), uid, photoUrl, mobile);
                if(statusCode == 0) {
                    // The pair is (mobile, photoUrl): the first element is the mobile and the
                    // second the photo URL, the reverse of what the method name suggests.
                    emitter.onNext(new Pair<>(mobile.get(), photoUrl.get()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }

    /**
     * 根据需要查询的企业扩展信息字段 获取企业扩展信息
     * @return
     */
    public Observable<TreeMap<String, CustomerInfoVO>> getCustomerInfo(){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                String orgs="";
                // Org ids come from the logged-in account, not from a parameter.
                List<Long> orgIds = AccountManager.getInstance().getOrgIds();
                // The ids are joined with commas and no trailing comma. For example, 3, 7 and 9
                // give 3,7,9, and a single id gives just that id.
                if (CollectionsUtil.isNotEmpty(orgIds)){
                    for (int i=0;i<orgIds.size();i++){
                        if (i==orgIds.size()-1){
                            orgs=orgs+orgIds.get(i);
                        }else {
                            orgs=orgs+orgIds.get(i)+",";
                        }
                    }
                }else {
                    // With no orgs no request is made: the stream fails with a
                    // NullPointerException carrying a message.
                    emitter.onError(new NullPointerException("orgIds is empty"));
                    return;
                }
                TreeMap<String, CustomerInfoVO> customerInfoById = new TreeMap<>();
                // The joined string and the fixed argument 14 go to the client, which fills
                // customerInfoById keyed by string.
                int statusCode = CustomerInfoClient.get().getByOrgIds(orgs, 14, customerInfoById);
                if (statusCode == 0) {
                    emitter.onNext(customerInfoById);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }

    /**
     * 获取用户隐藏字段
     * @param orgId
     * @param viewType
     * @return
     */
    public Observable<ArrayList<String>> getUserHideFields(long orgId, long viewType) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<String> fieldUrl = new ArrayList<>();
                // The client fills fieldUrl in place for the org and view type; the list is
                // emitted after a zero code.
                int statusCode = BaasPrivacyClient.get().getUserHideFields(orgId,
                        viewType, fieldUrl);
                if (statusCode == 0) {
                    emitter.onNext(fieldUrl);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }

    /**
     * 是否搜索全部
     *
     * @return
     */
    public Observable<Boolean> isSearchAllExt() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger result = new MutableInteger();
                int code = WebSearchClient.get().isSearchAllExt(result);
                if (code == 0) {
                    // Only a result of exactly 1 becomes true; 0 or any other value emits false.
                    emitter.onNext(result.get() == 1);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取开关信息
     * @return
     */
    public Observable<ArrayList<BaasConfig>> getBaasConfig(){
        return  Observable.create(emitter -> {
                    if(isThereInternetConnection(emitter)) {
                        ArrayList<String> keys = new ArrayList<>();
                        // The request names a single key, addressListSwitch; configs is filled in
                        // place and emitted whole.
                        keys.add("addressListSwitch");
                        ArrayList<BaasConfig> configs = new ArrayList<>();
                        int code = BaasConfigClient.get().get(keys,configs);
                        if(code == 0){
                            emitter.onNext(configs);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new AceException(code));
                        }
                    }
                }
        );
    }

    /**
     * 获取企业码表属性
     * @return
     */
    public Observable<TreeMap<String, String>> getMapDisplayField(){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<String, String> fieldMap = new TreeMap<>();
                // The client takes no org argument and fills fieldMap in place with string keys
                // and values.
                int code = BaasContactClient.get().getMapDisplayField(fieldMap);
                if (code == 0) {
                    emitter.onNext(fieldMap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取当前用户的组织列表
     * @param uid
     * @return
     */
    public Observable<ArrayList<OrgIdName>>  getUserOrgs( final String uid){

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<OrgIdName> result = new ArrayList<>();
                // The uid is used as given; nothing here compares it with the logged-in account.
                int code = ContactsClient.get().getUserOrgs(uid, result);
                if (code == 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取用户信息及上级部门
     * @param orgId
     * @param uid
     * @return
     */
    public Observable<Pair<ArrayList<User>,TreeMap<Long, String>>> getUserInfoAndUpperDept
    (final long orgId, final String uid ) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<User> userList = new ArrayList<>();
                TreeMap<Long, String> result = new TreeMap<>();
                // A literal dash is passed along with the org and uid; userList and result are
                // both filled in place and emitted together as one Pair.
                int code = ContactsClient.get().getUserInfoAndUpperDept(orgId, uid,
                        "-", userList, result);
                if (code == 0) {
                    emitter.onNext(new Pair<>(userList, result));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取工作条幅
     * @param type 0-工作条  1-系统条
     * @return
     */

    public Observable getLinesByUid(String uid, int type) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<BaasOrgLineRspDto> replyList = new ArrayList<>();
                int code = BaasContactClient.get().getLinesByUid(uid, type, replyList);
                // The code is logged with the type and uid before it is checked, so failures are
                // logged too.
                Log.w("ContactWrapper", "lineType:" + type + "，uid：" + uid + "，retCode：" + code);
                if (code == 0) {
                    // Results are stored in AccountManager rather than emitted: type 0 sets the
                    // work-bar list, type 1 the system list, and any other type stores nothing but
                    // still completes. The raw Observable emits no items, so subscribers see only
                    // completion or an AceException.
                    if(type == 0){
                        AccountManager.getInstance().setWorkBarList(replyList);
                    }else if(type == 1){
                        AccountManager.getInstance().setWorkSystemList(replyList);
                    }
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        }).compose(TransformUtils.scheduleAsync());
    }

    /**
     * 查询标签
     * 查询标签列表
     */
    public Observable getLabelListByUid(long uid) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<LabelGroupDto> labelGroupDtos = new ArrayList<>();
                ArrayList<LabelNodeDto> labelNodeDtos = new ArrayList<>();
                int code = BaasLabelClient.get().getLabelListByUid(uid, labelGroupDtos, labelNodeDtos);
                Log.w("ContactWrapper", "uid:" + uid + "，retCode：" + code);
                if (code == 0) {
                    // Both lists go into AccountManager, groups first and then nodes, and nothing
                    // is emitted; like getLinesByUid, the raw Observable only completes or fails.
                    AccountManager.getInstance().setLabelGroupDtoList(labelGroupDtos);
                    AccountManager.getInstance().setLabelNodeDtoList(labelNodeDtos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        }).compose(TransformUtils.scheduleAsync());
    }

    /**
     *标签权限
     * @param orgId
     * @return
     */
    public Observable<MutableBoolean> getPermission( final long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean permission = new MutableBoolean();
                // The second argument is passed as null; the holder itself is emitted, so
                // subscribers call get() on it for the boolean.
                int code = BaasLabelClient.get().getPermission(orgId,null,permission);
                if (code == 0) {
                    emitter.onNext(permission);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 查询企业配置信息
     * @param uid
     * @param oid
     * @return
     */
    public Observable<OrgDTO> getOrgInfo(long uid, long oid) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                OrgDTO orgDTO = new OrgDTO();
                MutableInteger  qy = new MutableInteger();
                MutableString deptMap = new MutableString();
                // The client takes uid before oid, the same order as this method; orgDTO is filled
                // in place and is the only value emitted.
                int code = BaasContactExtClient.get().getOrgInfo(uid,oid,qy,deptMap,orgDTO);
                if (code == 0) {
                    emitter.onNext(orgDTO);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 查询部门配置信息
     * @param orgId
     * @param parentId
     * @param uid
     * @return
     */
    public Observable<DeptDTO> getDeptInfo(long orgId, long parentId, long uid) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                DeptDTO deptDTO = new DeptDTO();
                MutableInteger qy = new MutableInteger();
                MutableString rootMap = new MutableString();
                // Arguments are reordered for the client: uid first, then parentId, then orgId,
                // the reverse of this method's orgId and uid positions; only deptDTO is emitted.
                int code = BaasContactExtClient.get().getDeptInfo(uid,parentId,orgId,qy,rootMap,deptDTO);
                if (code == 0) {
                    emitter.onNext(deptDTO);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

}
