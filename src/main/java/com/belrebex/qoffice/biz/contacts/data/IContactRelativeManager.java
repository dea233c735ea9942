/*
 * Declares org key sync, cloud contact fetch, upload and deletion, public service phone lookup,
 * BaaS config sync, recent receivers and a mobile user lookup from a map. Most methods return
 * Observables, and the upload, delete and config sync calls emit a plain Object, so the emitted
 * value has no declared type. queryPublicServicePhone is the callback-style query beside the
 * Observable syncPublicServicePhone.
 */
package com.belrebex.qoffice.biz.contacts.data;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.TreeMap;

public interface IContactRelativeManager {
    /**
     * Returns void and takes a list of Integer, so any result must come back through that list or
     * through side effects.
     */
    void getOrgKey(long orgId, List<Integer> list);

    void sycOrgKey(final long orgId);

    Observable<List<CloudContactVo>> getCloundContacts();

    Observable<Object> uploadCloundContacts(List<CloudContactVo> cloudContactVos);

    Observable<Object> delCloundContacts(List<Long> uids);

    Observable<Object> delAllCloundContacts();

    void queryPublicServicePhone(ApiCallback<List<ServiceVO>> apiCallback);

    Observable<List<ServiceVO>> syncPublicServicePhone();

    Observable<Object> syncBaasConfig();

    Observable<List<List<UserVo>>> getLatestReceiver();

    Observable<List<String>> getZJMobileUsers(TreeMap<String, String> map);

    Observable<Object> syncBaasConfigWater();
}
