/*
 * Declares three red-packet operations (sending, checking a sent packet, and claiming one), each
 * returned as an RxJava Observable that the caller subscribes to.
 */
package com.belrebex.qoffice.biz.bonus.data;

import com.belrebex.protocol.traffic.GiveDetail;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface BonusManager {
    /**
     * 发红包
     */
    Observable<Long> sendBonus(String message, int single, long id, ArrayList<String> users);

    /**
     * 检查红包
     */
    Observable<GiveDetail> check(long giveId);

    /**
     * 领红包
     */
    Observable<Boolean> getBonus(long giveId, int op);

}
