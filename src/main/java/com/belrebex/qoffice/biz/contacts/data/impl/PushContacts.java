/*
 * Applies server-pushed contact changes to the local contact database and account settings.
 * notifyOrgUsers hands each push to one lazily started background thread, so pushes run one at a
 * time in the order they are posted. On that thread toUser compares each pushed department's users
 * with the stored users. It collects changes across all departments and passes them to the contact
 * manager in a single handleContactsResult call. Organization-change pushes refresh either the
 * organization config or the stored role info, depending on their type.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.os.Handler;
import android.os.HandlerThread;

import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.contacts.ContactsImpl;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.protocol.contacts.OrgDepartmentUser;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PushContacts extends ContactsImpl {
    /**
     * Posted to by notifyOrgUsers and created only in checkThread; it is volatile so the
     * unsynchronized null check there sees a fully built handler.
     */
    private volatile Handler contactsHandler;
    private HandlerThread contactsThread;

    @Override
    public void notifyOrgUsers(final long orgId, final long version, final ArrayList<OrgDepartmentUser> datas) {
        LogUtil.i("sync_contacts", "notifyOrgUsers start " + "orgId=" + orgId);
        // This call must come before the post, because the handler is null until the first push
        // starts the thread.
        checkThread();
        contactsHandler.post(new Runnable() {
            @Override
            public void run() {
                String uid = AccountManager.getInstance().getUserId();

                OrganizationVo local = DatabaseManager.getInstance().getContactManager().getOrgById(orgId);
                // A push for an organization with no local row is dropped. A push older than the
                // stored user version is also dropped: with a local version of 5, a push of 4 is
                // ignored and a push of 5 is still applied.
                if (local == null) return;
                if (local.userVersion > version) return;

                // toUser only needs the id and name, so it gets a lightweight OrgVo built from the
                // pushed id and the local name.
                OrgVo org = new OrgVo();
                org.setId(orgId);
                org.setName(local.name);

                toUser(org, datas, uid);
            }
        });
    }

    @Override
    public void notifyShareOrgUsers(long orgId, String name, ArrayList<OrgDepartmentUser> datas) {

    }

    @Override
    public void notifyOrg(long orgId, long version, int num) {
        ServiceManager.getInstance().getContactManager().syncContacts(false, new Callback() {
            @Override
            public void onAfterCall() {
                super.onAfterCall();
            }
        });
    }

    @Override
    public void notifyOrgChange(long orgId, int type) {
//        type: 1 配置改变 2:信息改变
        switch (type) {
            case 1:
                getOrgConf(orgId);
                break;
            case 2:
                ServiceManager.getInstance().getContactManager().storeMyRoleInfosFromNet();
                break;
        }

    }

    private void getOrgConf(final long orgId) {
        // On success the fetched config replaces the account's config for this organization; a
        // failure is only logged, and the previous config stays.
        ServiceManager.getInstance().getContactManager().getOrgConf(orgId)
                .compose(TransformUtils.<OrgConfVo>schedule())
                .subscribe(new Consumer<OrgConfVo>() {
                    @Override
                    public void accept(OrgConfVo orgConfVo) throws Exception {
                        AccountManager.getInstance().updateOrgConfig(orgId, orgConfVo);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("sync_contacts", "getOrgConf error orgId=" + orgId);
                    }
                });
    }

    /**
     * Double-checked lazy start. The outer check reads the volatile handler, which is assigned
     * last, so a caller that sees it set can post to it.
     */
    private void checkThread() {
        if (contactsHandler == null)
            synchronized (this) {
                if (contactsThread == null) {
                    contactsThread = new HandlerThread("contacts-thread");
                    contactsThread.start();
                    contactsHandler = new Handler(contactsThread.getLooper());
                }
            }
    }

    /**
     * Fills the four change lists from every department in the push, then hands them over together
     * with the raw list. A department is skipped, and contributes nothing, when it is unknown
     * locally, already up to date, or its stored users cannot be read.
     */
    void toUser(final OrgVo org, final ArrayList<OrgDepartmentUser> list, String myId) {
        ArrayList<User> updateUser = new ArrayList<>();
        ArrayList<User> deleteUser = new ArrayList<>();
        ArrayList<User> insertUser = new ArrayList<>();
        ArrayList<User> updateTag = new ArrayList<>();

        for (OrgDepartmentUser data : list) {
            long deptId = data.getId();
            long deptVer = data.getVersion();

            // Id 0 skips the department lookup and version checks entirely, so its users are
            // always compared.
            if (deptId != 0) {
                BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(org.getId(), deptId);
                // An unknown department is skipped before the deletion check, so a deletion marker
                // for a department that was never stored is a no-op.
                if (branchVo == null) {
                    continue;
                }
                //删除时 版本号为-1
                if (deptVer == -1) {
                    LogUtil.i("sync_contacts", "dept unexist " + "orgId=" + org.getId() + ", deptId=" + deptId);
                    List<Long> delIds = new ArrayList<>();
                    delIds.add(deptId);
                    DatabaseManager.getInstance().getContactManager().delDepartments(org.getId(), delIds);
                    continue;
                }

                // The equal case counts as current: a stored version of 7 skips pushes of 6 or 7
                // and accepts 8.
                if (branchVo.version >= deptVer) {
                    continue;
                }
            }

            ArrayList<com.belrebex.protocol.contacts.User> userList = data.getUsers();
            if (userList == null)
                userList = new ArrayList<>();

            List<User> AllContactList = new ArrayList<>();

            for (com.belrebex.protocol.contacts.User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromNet(org, user);

                User u = userVo.getFromDb();
                AllContactList.add(u);

                // The pushed uid is a number and myId is a string, so they are compared as text;
                // on a match the account's display name for this organization follows the pushed
                // name.
                if (String.valueOf(user.getUid()).equals(myId)) {
                    AccountManager.getInstance().setName(org.getId(), user.getName());
                }
            }

            List<User> oldContactList;
            try {
                oldContactList = DatabaseManager.getInstance().getContactManager()
                        .getDepartmentUsers(org.getId(), deptId);
            } catch (Exception e) {
                LogUtil.e("sync_contacts", "getDepartmentUsers error");
                continue;
            }

            // Keyed by uid, so if a uid appears twice in one department, the later entry wins.
            Map<Long, User> allUserMap = new HashMap<>();
            for (User u : AllContactList) {
                allUserMap.put(u.getUid(), u);
            }

            for (User u : oldContactList) {
                boolean exist = false;
                if (allUserMap.containsKey(u.getUid())) {
                    exist = true;
                    User data1 = allUserMap.get(u.getUid());
                    // Copies the stored row id onto the pushed user, so a later update targets the
                    // existing row instead of creating a new one.
                    data1.setId(u.getId());
                    if (!data1.toString().equals(u.toString())) {
                        //数据不一致，更新
                        updateUser.add(data1);
                    }
                    // The ContactHelper content check is separate from the toString check above,
                    // so one user can be added to both updateUser and updateTag.
                    if(!ContactHelper.INSTANCE.getContent(data1).equals(ContactHelper.INSTANCE.getContent(u))){
                        updateTag.add(data1);
                    }
                    // Removing matched users leaves only the pushed users that had no stored row,
                    // for the loop below.
                    allUserMap.remove(u.getUid());
                }
                if (!exist) {
                    insertUser.add(u);
                }
            }

            for (Map.Entry<Long, User> entry : allUserMap.entrySet()) {
                deleteUser.add(entry.getValue());
            }


//          保存直接下属最新的部门版本号
            if (deptId == 0) {

                // The map is read, changed and written back through ContactHelper, keyed by
                // organization id.
                TreeMap<Long, Long> directMap = ContactHelper.INSTANCE.getDirectVerMap();
                directMap.put(org.getId(), deptVer);
                ContactHelper.INSTANCE.setDirectVerMap(directMap);
            }

        }

        DatabaseManager.getInstance().getContactManager()
                .handleContactsResult(org, updateUser,updateTag, deleteUser, insertUser, list);
    }


}
