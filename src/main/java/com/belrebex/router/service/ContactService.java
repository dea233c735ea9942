/*
 * Declares the contacts module's lookups and screens for other modules. Lookups cover organization
 * info for the current or a given org, departments, users found by uid, mail or uid list, friends,
 * and admin lists. Screens cover person detail, admin contacts and member status. Most queries
 * return values or lists directly. getPersonDetail and getAllAdminInfosByOrgId return RxJava
 * Observables instead, so their results arrive only through a subscription.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;

import com.annimon.stream.function.Consumer;
import com.belrebex.router.model.AdminInfoInterface;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IFriendVo;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MemberAble;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ContactService {
    /**
     * Admin lists grouped under String keys.
     */
    Map<String, List<AdminInfoInterface>> getAdminMap();

    long getCurrentOrgId();

    IOrganizationVo getCurrentOrgInfo();

    String getCurrentOrgName();

    IOrganizationVo getOrgById(long orgId);

    String getOrgAvatar(long orgId);

    String getMyOrgEmail(long orgId);

    List<IOrganizationVo> getMyOrgInfo();

    boolean isLogin();

    List<String> queryOrgEmails(long currentOrgId);

    int getEnterpriseType(long orgId);

    /**
     * Returns an IBranchVo, so callers can build department objects without the concrete class;
     * newUserVo does the same for IUserVo.
     */
    IBranchVo newBranchVo();

    IUserVo newUserVo();

    List<IBranchVo> queryMyDepartments(long orgId, long myDeptId);

    IBranchVo getDepartment(long orgId, long deptId);

    /**
     * Returns a list even though it is given a single uid.
     */
    List<IUserVo> queryUsersByUid(long uid);

    List<IBranchVo> searchBranchsByIds(long currentOrgId, List<Long> departs);

    void modifyUserEmail(long uid, String email);

    IUserVo getUserByUid(long uid);

    IUserVo getUserByMail(String value);

    List<IUserVo> queryMailUsersByUids(List<String> uids);

    ArrayList<IUserVo> getContactsAndFriend(List<Long> uids);

    ArrayList<IUserVo> getUserListByUids(List<Long> uids);

    IFriendVo getFriend(String friendId);

    void startPersonDetailActivityForMail(Context context, String uid, String email);

    void startPersonDetailActivityForMail(Context context, String email, String mailshare, String uid);

    Observable<List<IUserVo>> getPersonDetail(String uid, String showInvite);

    void doSendMsn(Context context, String email);

    boolean isShowPhone(String email);

    /**
     * Needs an Activity, unlike the other screen-opening methods here, which take a Context.
     */
    void doAPhoneCall(Activity context, String phone, String showInvite, String uid);

    void showListDialog(Context context, List<String> listString, Consumer<Integer> consumer);

    void startCommonMembersStatusActivity(Context context, List<String> titles, List<List<MemberAble>> memberss, int type);

    Observable<List<AdminInfoInterface>> getAllAdminInfosByOrgId(long orgId);

    void startContactAdminActivity(Context context, long currentOrgId, List<Long> alreadySelectedUids, int needType);
}
