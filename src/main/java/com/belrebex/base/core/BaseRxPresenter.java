/*
 * Runs RxJava Observables and Completables for a presenter. It shows and hides the view's loading
 * indicator around each one and routes results to a Callback. Each public overload picks a
 * TransformUtils transformer plus the loading and error-skip flags, then delegates to
 * subscribeObservable or subscribeCompletable. Unless skipped, an error goes first to errorHandler
 * and reaches the callback only when the handler does not claim it. Every subscription is added to
 * the inherited mSubscription composite.
 */
package com.belrebex.base.core;

import com.belrebex.base.core.utils.TransformUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

public class BaseRxPresenter<V extends LoadDataView> extends Presenter<V> {
    /**
     * Optional: when null, every error goes straight to the callback's processError.
     */
    protected ErrorHandler errorHandler;

    /**
     * Shows loading, uses the taskSchedule transformer and keeps error handling enabled.
     */
    public <T> void subscribe(Observable<T> observable, Callback<T> callback) {
        subscribe(observable, callback, true);
    }

    public <T> void subscribe(Observable<T> observable, Callback<T> callback, boolean isShowLoading) {
        subscribeObservable(observable, callback, TransformUtils.taskSchedule(), isShowLoading, false);
    }

    public <T> void subscribe(Observable<T> observable, Callback<T> callback,
                              boolean isShowLoading, boolean isSkipErrorHandle) {
        subscribeObservable(observable, callback, TransformUtils.taskSchedule(), isShowLoading, isSkipErrorHandle);
    }

    /**
     * The Io variants use scheduleIo; the IoOnly form never shows the loading indicator.
     */
    public <T> void subscribeIoOnly(Observable<T> observable, Callback<T> callback) {
        subscribeIo(observable, callback, false);
    }

    public <T> void subscribeIo(Observable<T> observable, Callback<T> callback, boolean isShowLoading) {
        subscribeObservable(observable, callback, TransformUtils.scheduleIo(), isShowLoading, false);
    }

    public void subscribeIoOnly(Completable observable, Callback<Void> callback) {
        subscribeIo(observable, callback, false);
    }

    /**
     * Unlike subscribeIoOnly, this Completable overload shows loading by default.
     */
    public void subscribeIo(Completable observable, Callback<Void> callback) {
        subscribeIo(observable, callback, true);
    }

    public void subscribeIo(Completable observable, Callback<Void> callback, boolean isShowLoading) {
        subscribeCompletable(observable, callback, TransformUtils.completablesSchedule(), isShowLoading, false);
    }

    /**
     * Uses completableTaskSchedule, whereas the subscribeIo Completable overloads use
     * completablesSchedule.
     */
    public void subscribe(Completable observable, Callback<Void> callback) {
        subscribeCompletable(observable, callback, TransformUtils.completableTaskSchedule(), true, false);
    }

    private <T> void subscribeObservable(Observable<T> observable, Callback<T> callback,
                                         ObservableTransformer<T, T> transformer, boolean isShowLoading, boolean isSkipErrorHandle) {
        // With no attached view nothing is subscribed, so the source never runs and the callback
        // is never called.
        if (getView() == null) {
            return;
        }
        if (isShowLoading) {
            getView().showLoading();
        }
        mSubscription.add(observable
                .compose(transformer)
                .subscribeWith(new DisposableObserver<T>() {
                    // Records whether onNext ran, so onComplete knows whether loading has already
                    // been hidden.
                    private boolean emitted;

                    @Override
                    public void onNext(T t) {
                        emitted = true;
                        if (isShowLoading) {
                            // Runs on each emission, so a multi-item stream calls hideLoading
                            // repeatedly while the callback still receives every item.
                            getView().hideLoading();
                        }
                        if (callback != null) {
                            callback.processData(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading) {
                            getView().hideLoading();
                        }
                        // Short-circuit order: errorHandler.handle runs only when handling is not
                        // skipped and a handler exists. A true result consumes the error, so the
                        // callback never sees it.
                        if (!isSkipErrorHandle && errorHandler != null && errorHandler.handle(e)) {
                            return;
                        }
                        if (callback != null) {
                            callback.processError(e);
                        }
                    }

                    // An Observable that completes without emitting never reaches the callback;
                    // loading is hidden here in that case.
                    @Override
                    public void onComplete() {
                        if (isShowLoading && !emitted) {
                            getView().hideLoading();
                        }
                    }
                }));
    }

    private void subscribeCompletable(Completable observable, Callback<Void> callback,
                                      CompletableTransformer transformer, boolean isShowLoading, boolean isSkipErrorHandle) {
        if (getView() == null) {
            return;
        }
        if (isShowLoading) {
            getView().showLoading();
        }
        mSubscription.add(observable
                .compose(transformer)
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (isShowLoading) {
                            getView().hideLoading();
                        }
                        if (callback != null) {
                            // A Completable carries no value, so the callback receives null as its
                            // success signal.
                            callback.processData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading) {
                            getView().hideLoading();
                        }
                        if (!isSkipErrorHandle && errorHandler != null && errorHandler.handle(e)) {
                            return;
                        }
                        if (callback != null) {
                            callback.processError(e);
                        }
                    }
                }));
    }

    /**
     * Lets subclasses add subscriptions made outside these helpers to the same composite, so
     * detachView releases them with the rest.
     */
    protected void addInSubscription(Disposable s) {
        mSubscription.add(s);
    }

    public static abstract class Callback<T> {
        public abstract void processData(T data);

        /**
         * Does nothing by default, so errors the errorHandler leaves unclaimed are dropped unless
         * a subclass overrides this.
         */
        public void processError(Throwable e) {
        }
    }
}
