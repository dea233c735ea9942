/*
 * Wraps blocking enterprise-admin and contacts client calls as RxJava Observable or Completable
 * sources, with one shared instance obtained through getInstance. Every method runs its request
 * inside a create lambda, so nothing is sent until subscription, and the call runs on whatever
 * scheduler the caller subscribes on. Most methods follow the same path: fill fresh out-parameter
 * holders, treat a nonzero return code as an AceException carrying that code, treat a zero code
 * with an unsuccessful EntAdminResult as an AceException with code -1 and the server message, and
 * otherwise emit the filled holders. A few methods also change local state after a successful
 * call: setOrgCustomName updates the stored org name, and exitContacts deletes the org from the
 * database and memory and then posts EventOrgLoaded.
 */
package com.belrebex.qoffice.biz.admin.data;

import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.protocol.entsrv.ClientDeptInfo;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.protocol.entsrv.ClientUserKey;
import com.belrebex.protocol.entsrv.EntAdminResult;
import com.belrebex.protocol.entsrv.EntSrvClient;
import com.belrebex.protocol.entsrv.MobileType;
import com.belrebex.protocol.entsrv.OrgCustomName;
import com.belrebex.protocol.entsrv.OrgExtraData;
import com.belrebex.protocol.entsrv.OrgLogo;
import com.belrebex.protocol.entsrv.UserQuery;
import com.belrebex.qoffice.biz.contacts.data.impl.OrgHelper;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Staff API的封装。
 */

public class AdminApiWrapper extends BaseManager {

    /**
     * Shared instance created lazily by getInstance; it stays null until the first call.
     */
    private static volatile AdminApiWrapper instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private AdminApiWrapper() {
    }

    /**
     * Double-checked lazy init. The field is volatile, so the unlocked check sees only a fully
     * built instance.
     */
    public static AdminApiWrapper getInstance() {
        if (instance == null) {
            synchronized (AdminApiWrapper.class) {
                if (instance == null) {
                    instance = new AdminApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Emits the id returned in the result holder on success. Observable.create runs the lambda
     * once per subscriber, so subscribing twice sends the save request twice.
     */
    public Observable<Long> saveDept(ClientDeptInfo clientDeptInfo) {
        return Observable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            int code = EntSrvClient.get().saveDept(clientDeptInfo, result);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onNext(result.getId());
                    subscriber.onComplete();
                } else {
                    // Code -1 is used when the call itself returned 0 but the server's result
                    // reported failure; the message comes from the server.
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code, result.getMessage()));
            }
        });
    }

    /**
     * Completes with no value on success. Unlike saveDept, the error for a nonzero return code
     * carries only the code and no server message.
     */
    public Completable delDept(ClientDeptInfo clientDeptInfo){
        return Completable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            int code = EntSrvClient.get().delClientDept(clientDeptInfo, result);
            if (code == 0){
                if (result.getSuccess()){
                    subscriber.onComplete();
                }else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            }else{
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * Emits the server message paired with the user list the call filled in. The result is emitted
     * only when both the return code is 0 and the result reports success.
     */
    public Observable<Pair<String, ArrayList<ClientUser>>> saveUser(ArrayList<ClientUser> userList) {
        return Observable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            ArrayList<String> res = new ArrayList<String>();
            ArrayList<ClientUser> users = new ArrayList<>();
            int code = EntSrvClient.get().saveUser(userList, result, res, users);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onNext(new Pair<>(result.getMessage(), users));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code, result.getMessage()));
            }
        });
    }

    /**
     * On success it emits the same ClientUser object that was passed in, not a server copy, so
     * callers can remove that exact object from their own lists.
     */
    public Observable<ClientUser> delUserInfo(ClientUser clientUser) {
        return Observable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            int code = EntSrvClient.get().delUserInfo(clientUser, result);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onNext(clientUser);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * The users list starts empty and is filled by the call. A successful query that matches
     * nobody therefore emits an empty list rather than an error.
     */
    public Observable<ArrayList<ClientUser>> getUserInfoDetail(UserQuery userQuery) {
        return Observable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            ArrayList<ClientUser> users = new ArrayList<>();
            int code = EntSrvClient.get().getUserInfoDetail(userQuery, result, users);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onNext(users);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * The sequence value comes back through the MutableInteger out-parameter and is unboxed by
     * get() only after both checks pass. orgId, deptId and sequenceType are passed through
     * unchanged.
     */
    public Observable<Integer> getSequence(long orgId, long deptId, int sequenceType) {
        return Observable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            MutableInteger sequence = new MutableInteger();
            int code = EntSrvClient.get().getSequence(orgId, deptId, sequenceType, result, sequence);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onNext(sequence.get());
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * The boolean is converted to 1 for true and 0 for false before it is sent to encryptContact.
     */
    public Completable setWatermark(long orgId, boolean isEncrypt) {
        return Completable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            int code = EntSrvClient.get().encryptContact(orgId, (isEncrypt ? 1 : 0), result);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * Reads back the same integer flag that setWatermark writes and emits it as is, without
     * converting it to a boolean.
     */
    public Observable<Integer> getSetupDetail(long orgId) {
        return Observable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            MutableInteger isEncrypt = new MutableInteger();
            int code = EntSrvClient.get().getEncryptContact(orgId, isEncrypt, result);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onNext(isEncrypt.get());
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * The org id and logo address are wrapped in an OrgLogo request object before the call. The
     * local cache is not touched here.
     */
    public Completable saveOrgLogo(long orgId, String logoAddress) {
        return Completable.create(subscriber -> {
            OrgLogo orgLogo = new OrgLogo();
            orgLogo.setOrgId(orgId);
            orgLogo.setLogoAddress(logoAddress);
            EntAdminResult result = new EntAdminResult();
            int code = EntSrvClient.get().saveOrgLogo(orgLogo, result);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * The local org name is updated only after the server accepts the change. TextUtils.isEmpty is
     * true for both null and "", and either case takes the branch that fetches the org's name from
     * the server.
     */
    public Completable setOrgCustomName(long orgId, String customName) {
        return Completable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            OrgCustomName orgCustomName = new OrgCustomName();
            orgCustomName.setOrgId(orgId);
            orgCustomName.setCustomName(customName);
            int code = EntSrvClient.get().saveOrgCustom(orgCustomName, result);
            if (code == 0) {
                if (result.getSuccess()) {
                    if (TextUtils.isEmpty(customName)) {
                        // 重新获取企业名称
                        OrgVo vo = new OrgVo();
                        // When the custom name is cleared, a second request fetches the org's name
                        // and stores it locally. If that fetch fails, the stream errors with code2
                        // even though the custom name was already saved on the server.
                        int code2 = ContactsClient.get().getOrgInfo(orgId, vo);
                        if (code2 == 0) {
                            ServiceManager.getInstance().getContactManager().updataOrgName(orgId, vo.getName());
                            subscriber.onComplete();
                        } else {
                            subscriber.onError(new AceException(code2));
                        }
                    } else {
                        ServiceManager.getInstance().getContactManager().updataOrgName(orgId, customName);
                        subscriber.onComplete();
                    }

                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }

            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * Wraps the single id in a list because the client takes a batch. An id missing from the
     * returned map gives null from get(), and that value, like an empty one, is replaced by "".
     * The emitted value is therefore never null, which RxJava 2 requires for onNext.
     */
    public Observable<String> getOrgsCustomName(long orgId) {
        return Observable.create(subscriber -> {
            ArrayList<Long> customNameIds = new ArrayList<>();
            customNameIds.add(orgId);
            TreeMap<Long, String> customNames = new TreeMap<>();
            int code = ContactsClient.get().getOrgsCustomName(customNameIds, customNames);
            if (code == 0) {
                String customName = customNames.get(orgId);
                if (TextUtils.isEmpty(customName)) {
                    customName = "";
                }
                subscriber.onNext(customName);
                subscriber.onComplete();
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * Sends the whole type list in one call. The stream completes or fails only according to the
     * return code and the result's success flag.
     */
    public Completable setMobileType(long orgId, ArrayList<Long> type) {
        return Completable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            int code = EntSrvClient.get().setMobileType(orgId, type, result);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * There is no EntAdminResult here, so only the client's return code decides between completion
     * and error, and no server message is attached.
     */
    public Completable setIndustry(long orgId, String industry) {
        return Completable.create(subscriber -> {
            int code = EntSrvClient.get().saveOrgExtra(orgId, 4, industry);
            if (code == 0) {
                subscriber.onComplete();
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * Emits the OrgExtraData holder filled by the call whenever the return code is 0; there is no
     * separate success flag to check.
     */
    public Observable<OrgExtraData> getOrgExtra(long orgId) {
        return Observable.create(subscriber -> {
            OrgExtraData orgExtraData = new OrgExtraData();
            int code = EntSrvClient.get().getOrgExtra(orgId, orgExtraData);
            if (code == 0) {
                subscriber.onNext(orgExtraData);
                subscriber.onComplete();
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * Emits a map from org id to logo address. Because it is a TreeMap, the entries iterate in
     * ascending id order.
     */
    public Observable<TreeMap<Long, String>> getOrgLogos(ArrayList<Long> orgIds) {
        return Observable.create(subscriber -> {

            EntAdminResult result = new EntAdminResult();
            TreeMap<Long, String> orgLogos = new TreeMap<>();
            int code = EntSrvClient.get().getOrgLogo(orgIds, result, orgLogos);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onNext(orgLogos);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }


    /**
     * Emits the MobileType with deptName filled in, paired with a BranchVo for each id that could
     * be resolved. Id 0 stands for the org itself and takes its name from AccountManager. Every
     * other id is looked up in the local database. For example, ids [0, 12] with dept 12 stored
     * locally give the org name and dept 12's name joined by "、", plus two BranchVos.
     */
    public Observable<Pair<MobileType, ArrayList<BranchVo>>> getMobileType(Long orgId) {
        return Observable.create(subscriber -> {

            EntAdminResult result = new EntAdminResult();
            MobileType mobileType = new MobileType();
            int code = EntSrvClient.get().getMobileType(orgId, mobileType, result);
            if (code == 0) {
                if (result.getSuccess()) {

                    String deptName = "";
                    ArrayList<BranchVo> branchVos = new ArrayList<>();

                    // When the id list is empty, the loop is skipped and the stream still emits an
                    // empty deptName with an empty branch list.
                    if (CollectionsUtil.isNotEmpty(mobileType.getDeptId())) {
                        for (int i = 0; i < mobileType.getDeptId().size(); i++) {

                            long deptId = mobileType.getDeptId().get(i);

                            if (deptId == 0) {
                                BranchVo vo = new BranchVo();
                                vo.departmentId = deptId;
                                vo.name = AccountManager.getInstance().getOrgNameByOid(orgId);
                                // The separator depends on whether branchVos is still empty, not
                                // on the loop index. So if the first id is missing locally, the
                                // next name that is found still gets no leading separator.
                                deptName += (branchVos.isEmpty() ? "" : "、") + vo.name;
                                branchVos.add(vo);
                            } else {
                                BranchVo vo = DatabaseManager.getInstance().getContactManager().queryDepartments(orgId, deptId);
                                // Departments missing from the local database are skipped in
                                // branchVos and their name is left out, along with any separator
                                // for that position.
                                if (vo != null) {
                                    deptName += (branchVos.isEmpty() ? "" : "、") + vo.name;
                                    branchVos.add(vo);
                                }
                            }
                            // A separator goes before every name except the first. For example,
                            // three ids give "A、B、C".
                        }
                    }
                    // deptName is written onto the same MobileType object that is emitted, so
                    // subscribers read it from the first element of the pair.
                    mobileType.setDeptName(deptName);
                    subscriber.onNext(new Pair<>(mobileType, branchVos));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }

    /**
     * Emits the ClientDeptInfo holder filled by the call for the given org and department ids.
     */
    public Observable<ClientDeptInfo> getDeptInfoDetail(long orgId, long deptId) {
        return Observable.create(subscriber -> {
            EntAdminResult result = new EntAdminResult();
            ClientDeptInfo clientDeptInfo = new ClientDeptInfo();
            int code = EntSrvClient.get().getDeptInfoDetail(orgId, deptId, result, clientDeptInfo);
            if (code == 0) {
                if (result.getSuccess()) {
                    subscriber.onNext(clientDeptInfo);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                subscriber.onError(new AceException(code));
            }
        });
    }


    /**
     * Local cleanup runs whenever the return code is 0, without checking result.getSuccess(). On
     * failure, the error carries only the server message and no code.
     */
    public Completable exitContacts(long oid) {
        return Completable.create(subscriber -> {

            EntAdminResult result = new EntAdminResult();
            int code = EntSrvClient.get().exitContacts(oid, result);
//            app端不会收到服务端推送我离开了组织，所以自己删除本地数据并更新通讯录
            if (code == 0) {
                List<Long> orgIds = new ArrayList<>();
                orgIds.add(oid);
                // The database rows are removed first, then the in-memory org data, and only then
                // is EventOrgLoaded posted. Listeners that reload on that event therefore see the
                // org gone from both places.
                DatabaseManager.getInstance().getContactManager().delOrgs(orgIds);
                // 更新内存组织群组数据
                OrgHelper.getInstance().rmOrg(oid);
                EventOrgLoaded event = new EventOrgLoaded();
                EventBus.getDefault().post(event);
                subscriber.onComplete();
            } else {
                subscriber.onError(new AceException(result.getMessage()));
            }
        });
    }


    public Observable<Pair<String, ArrayList<ClientUserKey>>> checkUserDept(long orgId, String mobile) {
        return Observable.create(subscriber -> {

            EntAdminResult result = new EntAdminResult();
            ArrayList<ClientUserKey> deptInfoList = new ArrayList<>();
            // The mobile number is passed through unchanged, with a fixed 0 as the third argument.
            int code = EntSrvClient.get().checkUserDept(orgId, mobile, 0, result, deptInfoList);
            // Both 0 and 1011 lead to emitting the message and the list. With 1011 the list may be
            // whatever the call managed to fill, so subscribers should not assume it is non-empty.
            if (code == 0 || code == 1011) {
                String msg = result.getMessage();
                subscriber.onNext(new Pair<>(msg, deptInfoList));
                subscriber.onComplete();
            } else {
                subscriber.onError(new AceException(code, result.getMessage()));
            }
        });
    }

    /**
     * start and count are passed straight to listNoActivation for paging. The result's success
     * flag is not checked, so only a nonzero return code produces an error.
     */
    public Observable<List<ClientUser>> getNoActivedUser(long orgId, int start, int count) {
        return Observable.create(subscriber -> {
           ArrayList<ClientUser> clientUsers = new ArrayList<>();
           EntAdminResult result = new EntAdminResult();
           int code = EntSrvClient.get().listNoActivation(orgId, start, count, clientUsers, result);
           if (code == 0){
               subscriber.onNext(clientUsers);
               subscriber.onComplete();
           }else {
               subscriber.onError(new AceException(code, result.getMessage()));
           }
        });
    }


    public Completable userExperience(String type, String userKey, String deptName) {
        return Completable.create(subscriber -> {

            // The server is called only if the connectivity check inherited from BaseManager
            // passes. When it returns false, this lambda neither sends the request nor signals
            // completion or error itself.
            if (isThereInternetConnection(subscriber)) {
                EntAdminResult result = new EntAdminResult();
                int code = EntSrvClient.get().userExperience(type, userKey, deptName, result);

                if (code == 0) {
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code, result.getMessage()));
                }
            }
        });
    }


    /**
     * Emits result.getSuccess() as its value. An unsuccessful result is therefore delivered as
     * false rather than as an error, and only a nonzero return code fails the stream.
     */
    public Observable<Boolean> checkExperience(String type) {

        return Observable.create(subscriber -> {

            EntAdminResult result = new EntAdminResult();
            int code = EntSrvClient.get().checkExperience(type, result);
            if (code == 0) {
                subscriber.onNext(result.getSuccess());
                subscriber.onComplete();
            } else {
                subscriber.onError(new AceException(code, result.getMessage()));
            }
        });
    }

}
