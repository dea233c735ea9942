/*
 * Network-check helpers for data managers. Each one checks availability through NetworkUtils on
 * the application context. The emitter overloads also fail the given stream with
 * NetworkConnectionException when offline. checkNetwork returns an Observable that errors with
 * AceException code -80001, which BaseErrorCodeHandler maps to the net_error string.
 */
package com.belrebex.base.core;

import com.belrebex.base.R;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;

import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * 基础manager
 */
public class BaseManager {


    public boolean isThereInternetConnection() {
        return NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance());
    }

    public boolean isThereInternetConnection(ObservableEmitter emitter) {
        boolean ret = NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance());
        // The emitter is signalled only on failure, so a false return tells the caller that the
        // stream has already been terminated with an error.
        if (!ret) {
            emitter.onError(new NetworkConnectionException());
        }
        return ret;
    }

    public boolean isThereInternetConnection(CompletableEmitter emitter) {
        boolean ret = NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance());
        if (!ret) {
            emitter.onError(new NetworkConnectionException());
        }
        return ret;
    }


    public void showNetError() {
        // The toast is posted through Handlers.postMain rather than shown on the calling thread.
        Handlers.postMain(() -> {
            ToastUtil.show(ApplicationContext.getInstance(), ApplicationContext.getInstance().getString(R.string.no_network));
        });
    }

    public Observable<AceException> checkNetwork() {
        boolean ret = isThereInternetConnection();
        if (ret) {
            // When online this returns null, not an empty Observable, so callers must null-check
            // before subscribing.
            return null;
        }
        return Observable.create(emitter -> emitter.onError(new AceException(-80001)));
    }
}
