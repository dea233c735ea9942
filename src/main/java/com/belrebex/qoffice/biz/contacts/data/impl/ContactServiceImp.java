/*
 * Exposes account, organization, department and user data to other modules through the
 * ContactService interface. Most calls delegate to AccountManager, the ServiceManager contact or
 * friend managers, the DatabaseManager contact manager, or activity and utility starters. List
 * methods copy concrete model objects (OrganizationVo, BranchVo, UserVo, AdminInfo) into new lists
 * typed by the router interfaces. Some single-user lookups return a fresh UserVo that carries only
 * selected fields. Null handling differs per method: some return an empty list when the source is
 * empty, while others pass a null source result through as null.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.app.Activity;
import android.content.Context;

import com.annimon.stream.function.Consumer;
import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ShowDialogUtil2;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.orderphonemeeting.CommonMembersStatusActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.AdminInfoInterface;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IFriendVo;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MemberAble;
import com.belrebex.router.service.ContactService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers this class with the router as the ContactService implementation under key "app", with
 * singleton set to true.
 */
@RouterService(interfaces = ContactService.class,key = "app",singleton = true)
public class ContactServiceImp implements ContactService {
    @Override
    public long getCurrentOrgId() {
        return AccountManager.getInstance().getCurrentOrgId();
    }

    @Override
    public String getCurrentOrgName() {
        return AccountManager.getInstance().getCurrentOrgName();
    }

    @Override
    public Observable<List<AdminInfoInterface>> getAllAdminInfosByOrgId(long orgId) {
        return ServiceManager.getInstance().getContactManager().getAllAdminInfoByRouter(orgId);
    }

    @Override
    public Map<String, List<AdminInfoInterface>> getAdminMap() {
        // Each admin list is copied into a new ArrayList so that its element type can widen from
        // AdminInfo to AdminInfoInterface; when the account's admin map is empty, an empty map is
        // returned.
        Map<String, List<AdminInfoInterface>> result = new HashMap<>();
        Map<String, List<AdminInfo>> adminMap = AccountManager.getInstance().getAdminMap();
        if (CollectionsUtil.isNotEmpty(adminMap)) {
            for (Map.Entry<String, List<AdminInfo>> entry : adminMap.entrySet()) {
                result.put(entry.getKey(), new ArrayList<AdminInfoInterface>(entry.getValue()));
            }
        }
        return result;
    }

    @Override
    public boolean isLogin() {
        return AccountManager.getInstance().isLogin();
    }

    @Override
    public IOrganizationVo getCurrentOrgInfo() {
        return AccountManager.getInstance().getCurrentOrg();
    }

    @Override
    public List<IOrganizationVo> getMyOrgInfo() {
        List<OrganizationVo> myOrg = AccountManager.getInstance().getMyOrg();
        // The organizations are copied one by one into an IOrganizationVo list, which stays empty
        // when the account holds no organizations.
        List<IOrganizationVo> result = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(myOrg)) {
            for (OrganizationVo organizationVo : myOrg) {
                result.add(organizationVo);
            }
        }
        return result;
    }

    @Override
    public String getOrgAvatar(long orgId) {
        // The avatar is read from the current organization held by AccountManager; when there is
        // no current organization, an empty string is returned.
        OrganizationVo organization = AccountManager.getInstance().getCurrentOrg();
        String avatar = "";
        if (organization != null) {
            avatar = organization.avatar;
        }
        return avatar;
    }

    @Override
    public String getMyOrgEmail(long orgId) {
        return DatabaseManager.getInstance().getContactManager().getMyOrgEmail(orgId);
    }

    @Override
    public List<IBranchVo> queryMyDepartments(long orgId, long departmentId) {
        List<BranchVo> branchVos = ServiceManager.getInstance().getContactManager().queryMyDepartments(orgId, departmentId);
        List<IBranchVo> result = new ArrayList<>();
        // Each BranchVo is added unchanged, only to widen the list's element type to IBranchVo.
        for (BranchVo branchVo : branchVos) {
            result.add(branchVo);
        }
        return result;
    }

    @Override
    public IBranchVo newBranchVo() {
        return new BranchVo();
    }

    @Override
    public List<IBranchVo> searchBranchsByIds(long orgId, List<Long> deptIds) {
        Collection<BranchVo> data = DatabaseManager.getInstance().getContactManager().searchBranchsByIds(orgId, deptIds);
        // A null database result is passed on as null rather than as an empty list, unlike
        // queryMyDepartments.
        if (data == null) {
            return null;
        }
        return new ArrayList<>(data);
    }

    @Override
    public IBranchVo getDepartment(long orgId, long departmentId) {
        return DatabaseManager.getInstance().getContactManager().getDepartment(orgId, departmentId);
    }

    @Override
    public ArrayList<IUserVo> getUserListByUids(List<Long> uids) {
        ArrayList<UserVo> data = DatabaseManager.getInstance().getContactManager().getUserListByUids(uids);
        // As in searchBranchsByIds, a null result stays null, and a non-null result is copied into
        // a new IUserVo list.
        if (data == null) {
            return null;
        }
        return new ArrayList<>(data);
    }

    @Override
    public IUserVo getUserByUid(long uid) {
        // When a user is found, a new UserVo is built with only uid and name copied, so its other
        // fields keep their defaults; when no user is found, the method returns null.
        UserVo data = DatabaseManager.getInstance().getContactManager().getUserByUid(uid);
        IUserVo vo = null;
        if (data != null) {
            vo = new UserVo();
            vo.setUid(data.uid);
            vo.setName(data.name);
        }
        return vo;
    }

    @Override
    public List<IUserVo> queryUsersByUid(long orgId) {
        List<IUserVo> result = new ArrayList<>();
        List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().queryUsersByUid(orgId);
        // The result starts as an empty list, so callers receive an empty list rather than null
        // when no users are found.
        if (CollectionsUtil.isNotEmpty(userVos)) {
            result.addAll(userVos);
        }
        return result;
    }

    @Override
    public List<IUserVo> queryMailUsersByUids(List<String> emails) {
        List<UserVo> data = ServiceManager.getInstance().getContactManager().queryMailUsersByUids(emails);
        List<IUserVo> result = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(data)) {
            // Each match is rebuilt as a new UserVo that carries only uid, name and email.
            for (UserVo datum : data) {
                UserVo vo = new UserVo();
                vo.setUid(datum.uid);
                vo.setName(datum.name);
                vo.setEmail(datum.email);
                result.add(vo);
            }
        }
        return result;
    }

    @Override
    public Observable<List<IUserVo>> getPersonDetail(String email, String name) {
        // Each list emitted by the contact manager is mapped to an IUserVo-typed copy; errors and
        // the threading come from the source Observable.
        return ServiceManager.getInstance().getContactManager().getPersonDetail(email, name)
                .map(userVos -> new ArrayList<IUserVo>(userVos));
    }

    @Override
    public IUserVo getUserByMail(String email) {
        // Works like getUserByUid, but also copies the email into the returned UserVo; returns
        // null when no user has that email.
        UserVo userVo = DatabaseManager.getInstance().getContactManager().getUserByMail(email);
        IUserVo vo = null;
        if (userVo != null) {
            vo = new UserVo();
            vo.setUid(userVo.uid);
            vo.setName(userVo.name);
            vo.setEmail(userVo.email);
        }
        return vo;
    }

    @Override
    public IUserVo newUserVo() {
        return new UserVo();
    }

    @Override
    public ArrayList<IUserVo> getContactsAndFriend(List<Long> uids) {
        ArrayList<IUserVo> result = new ArrayList<>();
        // Matches from the contact manager are appended to a pre-made list, so an empty result
        // still comes back as an empty list.
        ArrayList<UserVo> tmp = ServiceManager.getInstance().getContactManager().getContactsAndFriend(uids);
        if (CollectionsUtil.isNotEmpty(tmp)) {
            result.addAll(tmp);
        }
        return result;
    }

    @Override
    public List<String> queryOrgEmails(long orgId) {
        return DatabaseManager.getInstance().getContactManager().queryOrgEmails(orgId);
    }

    /**
     * Any exception is printed and rethrown as a RuntimeException, so callers learn that the update failed.
     */
    @Override
    public void modifyUserEmail(long uid, String email) {
        try {
            ServiceManager.getInstance().getContactManager().modifyUserEmail(uid, email);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void startPersonDetailActivityForMail(Context context, String mail, String orgName) {
        PersonDetailActivity.startActivityForMail(context, mail, orgName);
    }

    @Override
    public void startPersonDetailActivityForMail(Context context, String mail, String orgName, String from) {
        // Unlike the three-argument overload, this one forwards the caller's from value and
        // SourceEnum.SOURCE_NET to PersonDetailActivity.startActivity.
        PersonDetailActivity.startActivity(context, mail, orgName, from, SourceEnum.SOURCE_NET);
    }

    @Override
    public int getEnterpriseType(long orgId) {
        return ServiceManager.getInstance().getContactManager().getEnterpriseType(orgId);
    }

    @Override
    public IOrganizationVo getOrgById(long orgId) {
        return DatabaseManager.getInstance().getContactManager().getOrgById(orgId);
    }

    @Override
    public IFriendVo getFriend(String uid) {
        return ServiceManager.getInstance().getFriendManager().getFriend(uid);
    }

    @Override
    public void showListDialog(Context ctx, List<String> list, Consumer<Integer> onClick) {
        ShowDialogUtil2.showListDialog(ctx, list, onClick);
    }

    @Override
    public boolean isShowPhone(String email) {
        // Phone visibility is checked against the current organization's id from AccountManager,
        // paired with the given email.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return AccountManager.getInstance().isShowPhone(orgId, email);
    }

    @Override
    public void doAPhoneCall(Activity activity, String phone, String key, String from) {
        AppCommonUtils.doAPhoneCall(activity, phone, key, from);
    }

    @Override
    public void doSendMsn(Context context, String phone) {
        AppCommonUtils.doSendMsn(context, phone);
    }

    @Override
    public void startContactAdminActivity(Context context, long toUid, List<Long> mangerPerson, int clickItem) {
        ContactAdminActivity.startActivity(context, toUid, mangerPerson, clickItem);
    }

    @Override
    public void startCommonMembersStatusActivity(Context context, List<String> names, List<List<MemberAble>> members, int colorType) {
        CommonMembersStatusActivity.startActivity(context, names, members, colorType);
    }
}
