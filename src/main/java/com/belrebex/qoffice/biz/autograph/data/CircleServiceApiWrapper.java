/*
 * Wraps blocking CircleServiceClient calls in RxJava Observables, so each call runs only when the
 * Observable is subscribed. Each Observable first calls the inherited isThereInternetConnection
 * check and passes it the emitter; if the check returns false, the lambda returns without emitting
 * anything itself. Otherwise it passes empty out-parameters to the client, which fills them. A
 * result code of 0 emits the filled values once and completes; any other code goes to onError as
 * an AceException built from that code. Callers share one instance obtained through getInstance.
 */
package com.belrebex.qoffice.biz.autograph.data;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.protocol.readcircle.CircleServiceClient;
import com.belrebex.protocol.readcircle.InputInfo;
import com.belrebex.protocol.readcircle.OutputInfo;
import com.belrebex.protocol.readcircle.QueryInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

public class CircleServiceApiWrapper extends BaseManager {


    /**
     * Holds the single shared instance; it stays null until the first getInstance call.
     */
    private static volatile CircleServiceApiWrapper instance;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private CircleServiceApiWrapper() {

    }

    /**
     * Lazily created singleton. The double-checked lock uses a volatile field, so the unlocked
     * check sees only a fully built instance.
     */
    public static CircleServiceApiWrapper getInstance() {
        if (instance == null) {
            synchronized (CircleServiceApiWrapper.class) {
                if (instance == null) {
                    instance = new CircleServiceApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Emits the request id that the client writes during save, so subscribers receive a
     * MutableString rather than a plain String.
     */
    public Observable<MutableString> save(InputInfo info) {
        return Observable.create(emitter -> {

            if (!isThereInternetConnection(emitter)) {
                return;
            }

            MutableString requestId = new MutableString();
            // The client reports success through its return value and returns the request id
            // through the requestId out-parameter.
            int result = CircleServiceClient.get().save(info, requestId);
            if (result == 0) {
                emitter.onNext(requestId);
                emitter.onComplete();
            } else{
                emitter.onError(new AceException(result));
            }
        });

    }


    /**
     * Packs the three out-parameters into one ThreeContainer in the order hasMore, requestId,
     * list, so subscribers must read them back in that order.
     */
    public Observable<ThreeContainer<MutableInteger, MutableString, ArrayList<OutputInfo>>> listByParam(QueryInfo queryInfo) {
        return Observable.create(emitter -> {

            if (!isThereInternetConnection(emitter)) return;

            MutableInteger hasMore = new MutableInteger();
            MutableString requestId = new MutableString();
            // Created inside the lambda, so every subscription gets a fresh list and a repeated
            // subscription starts from an empty list.
            ArrayList<OutputInfo> list = new ArrayList<>();
            int result = CircleServiceClient.get().listByParam(queryInfo, hasMore, requestId, list);
            if (result == 0) {
                emitter.onNext(new ThreeContainer<>(hasMore, requestId, list));
                emitter.onComplete();
            } else{
                emitter.onError(new AceException(result));
            }

        });
    }

}
