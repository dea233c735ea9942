/*
 * Base Observer whose callbacks do nothing except onError, so subclasses override only what they
 * need.
 */
package com.belrebex.base.core.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只关心结果的观察者, 其余回调为空实现
 */
public class SimpleSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged through LogUtil.e, so they stay silent when debug logging is off.
        LogUtil.e("SimpleSubscriber", "onError", e);
    }

    @Override
    public void onComplete() {
    }
}
