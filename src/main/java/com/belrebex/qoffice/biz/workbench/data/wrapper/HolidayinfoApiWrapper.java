/*
 * Exposes holiday and workday server queries as RxJava streams through one shared instance created
 * under a lock. Each method wraps one blocking call on HolidayInfoClient.get(), which runs on the
 * subscribing thread and is repeated for every subscription. Query methods allocate an empty
 * container and let the client fill it as an out-parameter. They emit it followed by onComplete
 * only when the return code is 0; any other code becomes an AceException carrying that code. Write
 * methods signal only completion or that error.
 */
package com.belrebex.qoffice.biz.workbench.data.wrapper;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.holiday.HolidayInfoClient;
import com.belrebex.protocol.holidaystruct.HolidayBasicInfo;
import com.belrebex.protocol.holidaystruct.HolidayDesc;
import com.belrebex.protocol.holidaystruct.HolidayDetail;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

public class HolidayinfoApiWrapper extends BaseManager {
    /**
     * volatile, so a thread that reads a non-null reference outside the lock also sees the fully
     * constructed object.
     */
    private static volatile HolidayinfoApiWrapper instance;

    private HolidayinfoApiWrapper() {

    }

    public static HolidayinfoApiWrapper getInstance() {
        if (instance == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (HolidayinfoApiWrapper.class) {
                if (instance == null) {
                    instance = new HolidayinfoApiWrapper();
                }
            }
        }
        return instance;
    }

    public Completable addHolidayDesc(HolidayDesc desc) {
        return Completable.create(emitter -> {
            // When the connectivity check returns false, nothing further is emitted from this
            // lambda.
            if (isThereInternetConnection(emitter)) {
                int ret = HolidayInfoClient.get().addHolidayDesc(desc);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The boxed arguments are passed to the client unchanged; this wrapper does not check the
     * range or its ordering.
     */
    public Observable<ArrayList<HolidayBasicInfo>> getHolidayInfos(Long startDate, Long endDate, Boolean isLunar) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // A new list per subscription, so a resubscription never sees items left from an
                // earlier call.
                ArrayList<HolidayBasicInfo> outList = new ArrayList<>();
                int ret = HolidayInfoClient.get().getHolidayInfos(startDate, endDate, isLunar, outList);
                if (ret == 0) {
                    emitter.onNext(outList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Same out-list pattern as getHolidayInfos, but the client receives a single time and a count
     * instead of a start and end.
     */
    public Observable<ArrayList<HolidayBasicInfo>> getHolidayInfosWithCount(Long time, Integer count, Boolean isLunar) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<HolidayBasicInfo> outList = new ArrayList<>();
                int ret = HolidayInfoClient.get().getHolidayInfosWithCount(time, count, isLunar, outList);
                if (ret == 0) {
                    emitter.onNext(outList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<HolidayDetail> getHolidayDetail(Long time) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                HolidayDetail detail = new HolidayDetail();
                int ret = HolidayInfoClient.get().getHolidayDetail(time, detail);
                if (ret == 0) {
                    emitter.onNext(detail);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<MutableBoolean> checkWorkDay(Long time) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The client writes the workday answer into this holder, and the holder itself is
                // emitted, so subscribers read the value from it.
                MutableBoolean result = new MutableBoolean();
                int ret = HolidayInfoClient.get().checkWorkDay(time, result);
                if (ret == 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<TreeMap<Long, Boolean>> checkWorkDays(ArrayList<Long> times) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // A TreeMap, so the emitted entries iterate in ascending key order whatever the
                // order of times in the input list.
                TreeMap<Long, Boolean> result = new TreeMap<>();
                int ret = HolidayInfoClient.get().checkWorkDays(times, result);
                if (ret == 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Year, path and url go to the client as given; success yields only completion, with no result
     * data.
     */
    public Completable importHolidays(Long year, String path, String url) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = HolidayInfoClient.get().importHolidays(year, path, url);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }
}
