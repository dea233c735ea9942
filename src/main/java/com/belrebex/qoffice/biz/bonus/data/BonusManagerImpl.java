/*
 * Implements each red-packet operation by wrapping one blocking TrafficClient call in
 * Observable.create. A return code of 0 emits the result and completes. Any other code is reported
 * through onError as an AceException that carries that code.
 */
package com.belrebex.qoffice.biz.bonus.data;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.protocol.traffic.TrafficClient;

import io.reactivex.Observable;

import java.util.ArrayList;

public class BonusManagerImpl implements BonusManager{
    @Override
    public Observable<Long> sendBonus(String message, int single, long id, ArrayList<String> users) {
        // The lambda runs again on every subscription, on the subscribing thread unless the caller
        // moves it, so subscribing twice calls sendTraffic twice.
        return Observable.create(e -> {
            // sendTraffic writes its output value into this holder, and the holder is read only
            // after a zero return.
            MutableLong l = new MutableLong();
            int ret = TrafficClient.get().sendTraffic(message, single, id, users, l);
            if (ret == 0) {
                e.onNext(l.get());
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<GiveDetail> check(long giveId) {
        return Observable.create(e -> {
            // checkTrafficExpired fills this object in place, and it is emitted only when the call
            // returns 0.
            GiveDetail detail = new GiveDetail();
            int ret = TrafficClient.get().checkTrafficExpired(giveId, detail);
            if (ret == 0) {
                e.onNext(detail);
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<Boolean> getBonus(long giveId, int op) {
        return Observable.create(e -> {
            // Nothing but the return code is used here, so success is always reported as true.
            int ret = TrafficClient.get().giveTraffic(giveId, op);
            if (ret == 0) {
                e.onNext(true);
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
                e.onComplete();
            }
        });
    }
}
