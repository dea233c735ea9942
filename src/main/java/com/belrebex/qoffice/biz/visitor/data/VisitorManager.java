/*
 * Wraps the visit service calls and keeps a local copy of the visit configuration. Most methods
 * read the current organization id from AccountManager, pass it with their arguments to
 * VisitSrvApiWrapper, and unwrap mutable wrapper results into plain values. getVisitConf caches
 * each fetched VisitConf in shared preferences under SP_VISIT_CONF. getVisitConfFromSP and the
 * update methods read and patch that cached copy. The update methods change nothing until some
 * VisitConf has been cached. getRole combines a fresh configuration with the user's organization
 * roles into an admin flag and a receptionist flag.
 */
package com.belrebex.qoffice.biz.visitor.data;

import android.support.v4.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

public class VisitorManager extends BaseManager {

    /**
     * Shared preferences key for the cached VisitConf; VisitRecordsActivity reads the same key.
     */
    public static final String SP_VISIT_CONF = "SP_VISIT_CONF";
    /**
     * Fixed page size sent with every getVisitShortDetails request.
     */
    public static final int PAGE_SIZE = 10;


    public Observable<VisitConf> getVisitConf() {
        // The org id is read when this method is called, not on subscription, so a returned
        // Observable keeps the org that was current at that moment.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        // doAfterNext writes the cache only after each item reaches downstream, so a subscriber
        // sees the value before it is stored; nothing is cached unless the stream is subscribed
        // and emits.
        return VisitSrvApiWrapper.getInstance().getVisitConf(orgId).doAfterNext(visitConf -> {
            SharePrefsManager.getInstance().setBean(SP_VISIT_CONF, visitConf);
        });
    }

    public Observable<VisitConf> getVisitConfFromSP() {
        // Deferred through create, so the preferences are read on each subscription; it emits
        // exactly one item and then completes.
        return Observable.create(emitter -> {
            VisitConf visitConf = (VisitConf) SharePrefsManager.getInstance().getBean(SP_VISIT_CONF, VisitConf.class);
            if (visitConf == null) {
                // With nothing cached, a new VisitConf with default fields is emitted instead of
                // an error or an empty stream.
                visitConf = new VisitConf();
            }
            emitter.onNext(visitConf);
            emitter.onComplete();
        });
    }

    public Observable<Pair<Long, Boolean>> addVisit(VisitDetail visitDetail) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().addVisit(orgId, visitDetail)
                .map(mutableLongMutableBooleanPair -> {
                    // Unwraps both mutable holders, giving the first element's long value and the
                    // second element's boolean value.
                    return new Pair<>(mutableLongMutableBooleanPair.first.get(), mutableLongMutableBooleanPair.second.get());
                });
    }

    /**
     * Unlike most methods here, the org id comes from the caller rather than from AccountManager.
     */
    public Completable cancelVisit(long orgId, long visitId) {
        return VisitSrvApiWrapper.getInstance().cancelVisit(orgId, visitId);
    }

    public Observable<VisitFullInfo> checkInVisitVerificationCode(String verificationCode) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().checkInVisitVerificationCode(orgId, verificationCode);
    }

    public Completable checkInVisit(String verificationCode, long vId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        // Sends both the verification code and the visit id along with the current org id.
        return VisitSrvApiWrapper.getInstance().checkInVisit(orgId, verificationCode, vId);
    }

    /**
     * The org id is supplied by the caller.
     */
    public Observable<VisitFullInfo> getVisit(long orgId, long vid) {
        return VisitSrvApiWrapper.getInstance().getVisit(orgId, vid);
    }

    public Observable<Pair<Boolean, ArrayList<VisitShortDetail>>> getVisitShortDetails(int historyRecord, long gmtStart, long gmtEnd,
                                                                                       long lastId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        // lastId is passed through unchanged together with PAGE_SIZE, so the caller picks which
        // page comes next.
        return VisitSrvApiWrapper.getInstance().getVisitShortDetails(orgId, historyRecord, gmtStart, gmtEnd, PAGE_SIZE, lastId)
                .map(mutableBooleanArrayListPair ->
                {
                    // Only the Boolean is unwrapped; the list is passed on as the service returned
                    // it.
                    return new Pair<>(mutableBooleanArrayListPair.first.get(), mutableBooleanArrayListPair.second);
                });
    }

    public Observable<ArrayList<VisitUserIdName>> getVisitReceptionist() {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().getVisitReceptionist(orgId);

    }

    public Completable setVisitReceptionist(ArrayList<VisitUserIdName> receptionistList) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().setVisitReceptionist(orgId, receptionistList);

    }

    public Observable<Long> addVisitAddress(String address) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        // Unwraps the MutableLong from the service into a plain Long.
        return VisitSrvApiWrapper.getInstance().addVisitAddress(orgId, address).map(mutableLong -> mutableLong.get());
    }

    public Completable editVisitAddress(long addId, String address) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().editVisitAddress(orgId, addId, address);

    }

    public Completable delVisitAddress(long addId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().delVisitAddress(orgId, addId);

    }

    public Observable<ArrayList<VisitAddress>> getVisitAddressList() {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().getVisitAddressList(orgId);

    }

    public Observable<Long> addVisitPurpose(String purose) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().addVisitPurpose(orgId, purose).map(mutableLong -> mutableLong.get());

    }

    public Completable delVisitPurpose(long purId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().delVisitPurpose(orgId, purId);

    }

    public Observable<ArrayList<VisitPurpose>> getVisitPurposeList() {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().getVisitPurposeList(orgId);

    }

    public Completable setVisitNeedApprove(boolean needApprove) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().setVisitNeedApprove(orgId, needApprove);

    }

    public Completable setVisitNeedVerificationCode(boolean needVerificationCode) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().setVisitNeedVerificationCode(orgId, needVerificationCode);

    }

    public Completable setVisitNeedVerifyMode(int verifyMode) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        // Forwards to the wrapper method setVistitVerifyMode, with that name as it stands.
        return VisitSrvApiWrapper.getInstance().setVistitVerifyMode(orgId, verifyMode);

    }

    /**
     * 非接口方法
     */

    public void updatePurposes(ArrayList<VisitPurpose> purposeList) {
        // Reads, changes one field and writes back. If nothing was cached yet the change is
        // dropped, and the next getVisitConf replaces the whole cached object in any case.
        VisitConf visitConf = (VisitConf) SharePrefsManager.getInstance().getBean(SP_VISIT_CONF, VisitConf.class);
        if (visitConf != null) {
            visitConf.setPurposeList(purposeList);
            SharePrefsManager.getInstance().setBean(SP_VISIT_CONF, visitConf);

        }
    }

    public void updateAddresses(ArrayList<VisitAddress> addresses) {
        // Same pattern as updatePurposes, for the address list.
        VisitConf visitConf = (VisitConf) SharePrefsManager.getInstance().getBean(SP_VISIT_CONF, VisitConf.class);

        if (visitConf != null) {
            visitConf.setAddressList(addresses);
            SharePrefsManager.getInstance().setBean(SP_VISIT_CONF, visitConf);

        }
    }

    public void updateNeedApprove(boolean needApprove) {
        VisitConf visitConf = (VisitConf) SharePrefsManager.getInstance().getBean(SP_VISIT_CONF, VisitConf.class);

        if (visitConf != null) {
            visitConf.setNeedApprove(needApprove);
            SharePrefsManager.getInstance().setBean(SP_VISIT_CONF, visitConf);
        }
    }

    public void updateNeedIdentifyCard(boolean needIdentifyCard) {
        VisitConf visitConf = (VisitConf) SharePrefsManager.getInstance().getBean(SP_VISIT_CONF, VisitConf.class);
        if (visitConf != null) {
            visitConf.setNeedIdentifyCard(needIdentifyCard);
            SharePrefsManager.getInstance().setBean(SP_VISIT_CONF, visitConf);

        }
    }

    public void updateReceptionist(ArrayList<VisitUserIdName> receptionistList) {
        VisitConf visitConf = (VisitConf) SharePrefsManager.getInstance().getBean(SP_VISIT_CONF, VisitConf.class);
        if (visitConf != null) {
            visitConf.setReceptionistList(receptionistList);
            SharePrefsManager.getInstance().setBean(SP_VISIT_CONF, visitConf);

        }
    }

    public Observable<Pair<Boolean, Boolean>> getRole() {
        // zip emits only when both sources have produced an item, and an error from either one
        // ends the stream. Because getVisitConf is used, subscribing here also refreshes the
        // cache.
        return Observable.zip(
                getVisitConf(),
                ServiceManager.getInstance().getContactManager().getMyOrgRole(AccountManager.getInstance().getCurrentOrgId()),
                (visitConf, ints) -> {
                    // isAdmin stays false when the role list is null or empty.
                    boolean isAdmin = false;
                    // Defaults to true and is replaced only when a VisitConf is present.
                    boolean isReceptionist = true;
                    if (CollectionsUtil.isNotEmpty(ints)) {
                        // Role code 0 or 5 makes the user an admin. For example, [3] gives false
                        // and [5, 3] gives true.
                        isAdmin = ints.contains(0) || ints.contains(5);
                    }
                    if (visitConf != null) {
                        isReceptionist = visitConf.getIsReceptionist();
                    }
                    return new Pair<>(isAdmin, isReceptionist);
                });
    }

    public Observable<Long> addEquInfo(String equName, String remark, int equType) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        // The method reference does the same unwrapping as the lambdas used in addVisitAddress and
        // addVisitPurpose.
        return VisitSrvApiWrapper.getInstance().addVisitEquInfo(orgId, equName, remark, equType).map(MutableLong::get);

    }

    public Completable deleteEquInfo(long equId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().delVisitEquInfo(orgId, equId);
    }

    public Completable editEquInfo(long equId, String equName, String remark) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().editVisitEquInfo(orgId, equId, equName, remark);

    }

    public Completable checkFace(long vid, boolean needCheckFace) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        // Sends the visit id and the needCheckFace flag for the current org.
        return VisitSrvApiWrapper.getInstance().checkFace(orgId, vid, needCheckFace);

    }

    public Observable<ArrayList<VisitEquTypeInfo>> getVisitEquTypeInfoList() {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvApiWrapper.getInstance().getVisitEquTypeInfoList(orgId);

    }
}
