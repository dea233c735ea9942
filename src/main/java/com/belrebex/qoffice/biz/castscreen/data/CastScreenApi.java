/*
 * Wraps the device client's online-device query in an RxJava Observable, served from a lazily
 * created singleton. Each subscription runs the query again: it checks connectivity, then either
 * emits the filled device list once and completes, or fails with an AceException carrying the
 * client's code.
 */
package com.belrebex.qoffice.biz.castscreen.data;

import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.jiltscreendevice.DeviceInfo;
import com.belrebex.protocol.jiltscreendevice.JiltScreenDeviceClient;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CastScreenApi extends BaseManager{

    /**
     * The instance field is volatile, so double-checked locking here publishes a fully built
     * instance.
     */
    private static volatile CastScreenApi instance;
    private CastScreenApi() {

    }

    public static CastScreenApi getInstance() {
        if (instance == null) {
            synchronized (CastScreenApi.class) {
                if (instance == null) {
                    instance = new CastScreenApi();
                }
            }
        }
        return instance;
    }

    public Observable<List<DeviceInfo>> getOnLineDevices() {
        return  Observable.create(emitter -> {
            // Nothing is emitted here when isThereInternetConnection returns false; any signal for
            // that case comes from that method, which receives the emitter.
            if (isThereInternetConnection(emitter)) {
                ArrayList<DeviceInfo> deviceInfo = new ArrayList<DeviceInfo>();
                int code = JiltScreenDeviceClient.get().getUserDeviceOnline(deviceInfo);
                // The client fills deviceInfo in place, and only a return code of 0 counts as
                // success.
                if (code == 0){
                    emitter.onNext(deviceInfo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
