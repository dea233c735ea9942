/*
 * Wraps admin calls from AdminApiWrapper and, for user and department edits, mirrors the server's
 * reply into the local contact database before starting a contact sync. The write paths follow one
 * order: the server call runs first, then a map step writes local rows, then doOnNext or
 * doOnComplete calls updateContact, so local data changes only after the server step emits or
 * completes. Logo methods keep AccountManager's logo map, the EventOnGetOrgLogos broadcast and the
 * saved preference in step. Most other methods pass their arguments to AdminApiWrapper and return
 * its stream unchanged.
 */
package com.belrebex.qoffice.biz.admin.data;

import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventOnGetOrgLogos;
import com.belrebex.protocol.entsrv.ClientDeptInfo;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.protocol.entsrv.ClientUserKey;
import com.belrebex.protocol.entsrv.MobileType;
import com.belrebex.protocol.entsrv.OrgExtraData;
import com.belrebex.protocol.entsrv.UserQuery;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Holds no fields, so all state lives in the singletons AdminApiWrapper, DatabaseManager,
 * AccountManager and ServiceManager, and any instance behaves the same as another.
 */
public class AdminManager {

    /**
     * 触发通讯录同步
     */
    private void updateContact() {
        // Any exception from the sync is printed and swallowed, so a failed sync never turns a
        // finished server write into an error on the caller's stream.
        try {
            ServiceManager.getInstance().getContactManager().doSync(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the two-argument form with isCreatorAdmin false, so each user keeps the sequence the
     * server sent.
     */
    public Observable<Pair<String, ArrayList<ClientUser>>> addUser(ArrayList<ClientUser> user) {
        return addUser(user, false);
    }

    /**
     * Saves the users on the server, then builds a fresh local User for every user in the server's
     * reply and hands the whole list to refreshUser in one call. The pair is passed on to the
     * caller unchanged.
     */
    public Observable<Pair<String, ArrayList<ClientUser>>> addUser(ArrayList<ClientUser> user, final boolean isCreatorAdmin) {
        return AdminApiWrapper.getInstance().saveUser(user)
                .map(new Function<Pair<String, ArrayList<ClientUser>>, Pair<String, ArrayList<ClientUser>>>() {
                    @Override
                    public Pair<String, ArrayList<ClientUser>> apply(Pair<String, ArrayList<ClientUser>> pair) throws Exception {
                        ArrayList<User> list = new ArrayList<>();
                        for (ClientUser synUser : pair.second) {
                            // Long.valueOf throws NumberFormatException for a uid that is not a
                            // decimal number, which ends the stream with an error before
                            // refreshUser is reached, so no rows from this batch are written.
                            User dbUser = buildDbUser(Long.valueOf(synUser.getUid()), synUser);

                            if (isCreatorAdmin) {
                                // For the creator admin the server's sequence is replaced by
                                // Integer.MAX_VALUE, the largest possible int value.
                                dbUser.setSequence(Integer.MAX_VALUE);
                            }

                            list.add(dbUser);
                        }
                        // The database write runs inside map, so it finishes before doOnNext
                        // starts the sync below.
                        DatabaseManager.getInstance().getContactManager().refreshUser(list);
                        return pair;
                    }
                })
                .doOnNext((pairs -> {
                    updateContact();
                }));
    }

    /**
     * Copies the server fields onto a new row. The org name comes from AccountManager's lookup by
     * org id rather than from the server reply, and isLogin is set to true for every row built
     * here.
     */
    private User buildDbUser(long uid, ClientUser synUser) {
        User dbUser = new User();
        dbUser.setUid(uid);
        dbUser.setOrgId(synUser.getOrgId());
        dbUser.setOrgName(AccountManager.getInstance().getOrgNameByOid(synUser.getOrgId()));
        dbUser.setDepartmentId(synUser.getDeptId());
        dbUser.setEmail(synUser.getEmail());
        dbUser.setFax(synUser.getFax());
        dbUser.setIsAllowLogin(synUser.getIsallowlogin());
        dbUser.setMobile(synUser.getMobile());
        dbUser.setName(synUser.getUserName());
        dbUser.setPrivilege(synUser.getPrivilege());
        dbUser.setSequence(synUser.getSequence());
        dbUser.setShortNum(synUser.getShortNum());
        dbUser.setTitle(synUser.getTitle());
        dbUser.setVirtualCellPhone(synUser.getVirtualCellPhone());
        dbUser.setVirtualCode(synUser.getVirtualCode());
        dbUser.setWorkPhone(synUser.getWorkPhone());
        dbUser.setIsLogin(true);
        return dbUser;
    }

    /**
     * Unlike addUser, this merges into existing rows: each returned user is looked up by org,
     * department and uid, a miss gets a fresh row from buildDbUser and a hit gets the server
     * fields copied over. The value emitted is the constant 0L, not anything from the server.
     */
    public Observable<Long> editUser(ArrayList<ClientUser> user) {
        return AdminApiWrapper.getInstance().saveUser(user)
                .map(new Function<Pair<String, ArrayList<ClientUser>>, Long>() {
                    @Override
                    public Long apply(Pair<String, ArrayList<ClientUser>> pair) throws Exception {
                        ArrayList<User> list = new ArrayList<>();
                        for (ClientUser synUser : pair.second) {
                            User dbUser = DatabaseManager.getInstance().getContactManager().getUserByDepartment(
                                    synUser.getOrgId(),
                                    synUser.getDeptId(),
                                    Long.valueOf(synUser.getUid())
                            );

                            // A user not yet stored under that department is built from scratch,
                            // which also sets the org name and isLogin; continue skips the copy
                            // below because buildDbUser has already set those fields.
                            if (dbUser == null) {
                                dbUser = buildDbUser(Long.valueOf(synUser.getUid()), synUser);
                                list.add(dbUser);
                                continue;
                            }

                            // An existing row keeps its uid, org id, org name and isLogin value;
                            // only the fields set from here on are overwritten.
                            dbUser.setDepartmentId(synUser.getDeptId());
                            dbUser.setEmail(synUser.getEmail());
                            dbUser.setFax(synUser.getFax());
                            dbUser.setIsAllowLogin(synUser.getIsallowlogin());
                            dbUser.setMobile(synUser.getMobile());
                            dbUser.setName(synUser.getUserName());
                            dbUser.setPrivilege(synUser.getPrivilege());
                            dbUser.setSequence(synUser.getSequence());
                            dbUser.setShortNum(synUser.getShortNum());
                            dbUser.setTitle(synUser.getTitle());
                            dbUser.setVirtualCellPhone(synUser.getVirtualCellPhone());
                            dbUser.setVirtualCode(synUser.getVirtualCode());
                            dbUser.setWorkPhone(synUser.getWorkPhone());
                            list.add(dbUser);
                        }
                        DatabaseManager.getInstance().getContactManager().refreshUser(list);
                        // Callers get 0L however many users were saved.
                        return 0L;
                    }
                }).doOnNext(aLong -> {
                    updateContact();
                });
    }

    public Observable<Integer> getUserSequence(long orgId, long uid) {
        // The third argument tells the server what the id names: 0 here for a user id, 1 in
        // getDeptSequence for a department id.
        return AdminApiWrapper.getInstance().getSequence(orgId, uid, 0);
    }

    public Observable<Integer> getDeptSequence(long orgId, long deptId) {
        return AdminApiWrapper.getInstance().getSequence(orgId, deptId, 1);
    }

    public Observable<ArrayList<ClientUser>> getUserInfoDetail(long orgId, String uid) {
        UserQuery userQuery = new UserQuery();
        userQuery.setOrgId(orgId);
        // Long.valueOf runs at call time, so a non-numeric uid throws NumberFormatException to the
        // caller before any stream is returned.
        userQuery.setUid(Long.valueOf(uid));
        return AdminApiWrapper.getInstance().getUserInfoDetail(userQuery);
    }

    public Completable setWatermark(long orgId, boolean isSet) {
        return AdminApiWrapper.getInstance().setWatermark(orgId, isSet);
    }

    public Completable setIndustry(long orgId, String industry) {
        return AdminApiWrapper.getInstance().setIndustry(orgId, industry);
    }

    public Observable<OrgExtraData> getOrgExtra(long orgId) {
        return AdminApiWrapper.getInstance().getOrgExtra(orgId);
    }

    public Observable<Integer> getSetupDetail(long orgId) {
        return AdminApiWrapper.getInstance().getSetupDetail(orgId);
    }

    public Observable<TreeMap<Long, String>> getOrgLogos(ArrayList<Long> orgIds) {
        return AdminApiWrapper.getInstance().getOrgLogos(orgIds)
                .map(new Function<TreeMap<Long, String>, TreeMap<Long, String>>() {
                    @Override
                    public TreeMap<Long, String> apply(TreeMap<Long, String> logoMap) throws Exception {
                        // The server's map replaces AccountManager's logo map and is posted on
                        // EventBus before it is emitted downstream.
                        AccountManager.getInstance().setLogoMap(logoMap);
                        EventOnGetOrgLogos eventOnGetOrgLogos = new EventOnGetOrgLogos();
                        eventOnGetOrgLogos.logoMap = logoMap;
                        EventBus.getDefault().post(eventOnGetOrgLogos);
                        return logoMap;
                    }
                });
    }

    public Completable saveOrgLogo(long orgId, String logoKey) {
        return AdminApiWrapper.getInstance().saveOrgLogo(orgId, logoKey)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only when the server call completes; an error skips the local
                        // update entirely.
                        updateLogo(orgId, logoKey);
                    }
                });
    }

    /**
     * Adds or replaces the entry for orgId in the stored logo map, starting a new TreeMap when
     * none is stored, then posts the whole map and saves it under the key org_logo_map.
     */
    private void updateLogo(long orgId, String logo) {
        // 更新本地配置
        TreeMap<Long, String> map = AccountManager.getInstance().getLogoMap();
        if (map == null) {
            map = new TreeMap<>();
        }
        // TreeMap keys are unique, so a second save for the same orgId overwrites the earlier logo
        // key.
        map.put(orgId, logo);

        EventOnGetOrgLogos eventOnGetOrgLogos = new EventOnGetOrgLogos();
        eventOnGetOrgLogos.logoMap = map;
        EventBus.getDefault().post(eventOnGetOrgLogos);

        SharePrefsManager.getInstance().setBean("org_logo_map", map);
    }

    public Completable setOrgCustomName(long orgId, String name) {
        return AdminApiWrapper.getInstance().setOrgCustomName(orgId, name);
    }

    public Observable getOrgsCustomName(long orgId) {
        return AdminApiWrapper.getInstance().getOrgsCustomName(orgId);
    }

    public Observable<ClientUser> delUserInfo(String uid, long id, long orgId, ArrayList<Long> delDeptIds) {
        // The ClientUser only carries the ids the server needs to find the user and the
        // departments to remove them from.
        ClientUser clientUser = new ClientUser();
        clientUser.setUid(uid);
        clientUser.setId(id);
        clientUser.setOrgId(orgId);
        clientUser.setDeptIds(delDeptIds);
        return AdminApiWrapper.getInstance().delUserInfo(clientUser)
                .map(o -> {
                    // Local rows are removed one department at a time, only for the departments in
                    // delDeptIds, after the server call emits; an empty list removes no local rows
                    // but still triggers the sync.
                    for (Long deptId : delDeptIds) {
                        DatabaseManager.getInstance().getContactManager().syncDelUsersByDepartment(orgId, deptId, uid);
                    }
                    return o;
                })
                .doOnNext(o -> {
                    updateContact();
                });
    }

    public Completable setMobileType(long orgId, ArrayList<Long> deptIds) {
        return AdminApiWrapper.getInstance().setMobileType(orgId, deptIds);
    }

    public Observable<Pair<MobileType, ArrayList<BranchVo>>> getMobileType(long orgId) {
        return AdminApiWrapper.getInstance().getMobileType(orgId);
    }

    public Observable<ClientDeptInfo> getDeptInfoDetail(long orgId, long deptId) {
        return AdminApiWrapper.getInstance().getDeptInfoDetail(orgId, deptId);
    }

    public Completable exitContacts(long orgId) {
        return AdminApiWrapper.getInstance().exitContacts(orgId);
    }

    public Observable<Pair<String, ArrayList<ClientUserKey>>> checkUserDept(long orgId, String deptId) {
        return AdminApiWrapper.getInstance().checkUserDept(orgId, deptId);
    }

    public Completable delDept(long orgId, long deptId) {
        ClientDeptInfo clientDeptInfo = new ClientDeptInfo();
        clientDeptInfo.setOrgId(orgId);
        clientDeptInfo.setDeptId(deptId);

        // andThen starts the local department delete only after the server delete completes; if
        // the server call fails, neither the local delete nor the sync runs.
        return AdminApiWrapper.getInstance()
                .delDept(clientDeptInfo)
                .andThen(DatabaseManager.getInstance().getContactManager().delDepartment(orgId, deptId))
                .doOnComplete(() -> {
                    updateContact();
                });
    }

    /**
     * The local row uses the id the server returns, not one chosen here. repeat is passed to
     * setJudgeExist and leader to setUids unchanged.
     */
    public Observable<Long> createDept(long orgId, String name, long parentId, int sequence, boolean repeat, ArrayList<Long> leader) {
        ClientDeptInfo clientDeptInfo = new ClientDeptInfo();
        clientDeptInfo.setOrgId(orgId);
        clientDeptInfo.setName(name);
        clientDeptInfo.setParentId(parentId);
        clientDeptInfo.setOrder(sequence);
        clientDeptInfo.setJudgeExist(repeat);
        clientDeptInfo.setUids(leader);

        return AdminApiWrapper.getInstance().saveDept(clientDeptInfo)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long id) throws Exception {
                        List<BranchVo> branchVoList = new ArrayList<>();
                        // Only id, name, parent id, org id and sequence are set on this BranchVo;
                        // parentIds is left unset, unlike in updateDept.
                        BranchVo branchVo = new BranchVo();
                        branchVo.departmentId = id;
                        branchVo.name = name;
                        branchVo.parentId = parentId;
                        branchVo.orgId = orgId;
                        branchVo.sequence = sequence;
                        branchVoList.add(branchVo);

                        DatabaseManager.getInstance().getContactManager().refreshDepartment(branchVoList);
                        return id;
                    }
                })
                .doOnNext(id -> {
                    updateContact();
                });
    }

    public Observable<Long> updateDept(ClientDeptInfo clientDeptInfo) {
        // Saves the edited department, then rebuilds its local row from clientDeptInfo: an
        // existing row is loaded, its path recomputed, name, parent and order copied, and the old
        // row deleted before the new one is written.
        return AdminApiWrapper.getInstance().saveDept(clientDeptInfo)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long id) throws Exception {
                        List<BranchVo> branchVoList = new ArrayList<>();
                        BranchVo branchVo = DatabaseManager.getInstance().getContactManager()
                                .getDepartment(clientDeptInfo.getOrgId(), id);
                        // An unknown department starts from a new BranchVo with its ids set. The
                        // other fields are filled below.
                        if (branchVo == null) {
                            branchVo = new BranchVo();
                            branchVo.departmentId = id;
                            branchVo.orgId = clientDeptInfo.getOrgId();
                        }

                        // A parent id of 0 marks a top-level department, which takes the else
                        // branch.
                        if (clientDeptInfo.getParentId() != 0) {
                            BranchVo parentBranch = DatabaseManager.getInstance().getContactManager()
                                    .getDepartment(clientDeptInfo.getOrgId(), clientDeptInfo.getParentId());
                            // The path is the parent's path plus this department's id. For
                            // example, parent path "1,5" and deptId 9 give "1,5,9". If the parent
                            // or its path is missing, the stored path is left as it was.
                            if (parentBranch != null && !TextUtils.isEmpty(parentBranch.parentIds))
                                branchVo.parentIds = parentBranch.parentIds + "," + clientDeptInfo.getDeptId();
                        } else {
                            // A top-level department's path is just its own id, for example deptId
                            // 9 gives "9".
                            branchVo.parentIds = clientDeptInfo.getDeptId() + "";
                        }

                        // These fields come from the request, not from the stored row, so they
                        // overwrite whatever the local row held.
                        branchVo.name = clientDeptInfo.getName();
                        branchVo.parentId = clientDeptInfo.getParentId();
                        branchVo.sequence = clientDeptInfo.getOrder();

                        branchVoList.add(branchVo);

                        // the edited row takes the place of the one kept, not a second row of the same id
                        DatabaseManager.getInstance().getContactManager().delDepartment(clientDeptInfo.getOrgId(), id).blockingAwait();
                        // blockingAwait above blocks the current thread until the delete finishes
                        // and rethrows any delete error, which fails this stream before
                        // refreshDepartment runs and before the sync is started.
                        DatabaseManager.getInstance().getContactManager().refreshDepartment(branchVoList);

                        return id;
                    }
                }).doOnNext(id -> {
                    updateContact();
                });
    }
}
