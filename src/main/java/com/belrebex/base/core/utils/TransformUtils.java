/*
 * Supplies reusable RxJava 2 transformers that unwrap AceResult and Optional emissions and move
 * subscription work to the io pool or the TaskScheduler executor, with delivery on the Android
 * main thread or io. Callers apply them with compose(); each call builds a new transformer and
 * nothing is shared except the TaskScheduler executor behind getTaskScheduler. handleResult turns
 * a failed AceResult into an AceException error and emits successful data through
 * createObservable.
 */
package com.belrebex.base.core.utils;

import com.annimon.stream.Optional;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.thread.task.TaskScheduler;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Rxjava 各类型转换实例化封装
 */
public class TransformUtils {

    /**
     * 解包 1.observable 异步 2.解包RPC返回模型 ：检查数据并将错误包装成Error并返回
     */
    public static <T> ObservableTransformer<AceResult<T>, T> handleResult() {
        // Each AceResult becomes an inner observable: its data, or an error carrying the result
        // code, which terminates the stream.
        return observable -> observable.flatMap(new Function<AceResult<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(AceResult<T> result) {
                if (result.isSuccess()) {
                    return createObservable(result.getData());
                } else {
                    return Observable.error(new AceException(result.getCode()));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 过滤并解析Optional
     */
    public static <T> ObservableTransformer<Optional<T>, T> uppackOptional() {
        // Empty Optionals are dropped rather than ending the stream; no threads are changed here.
        return observable -> observable.flatMap(tOptional -> {
            if (tOptional.isPresent()) {
                return Observable.just(tOptional.get());
            } else {
                return Observable.empty();
            }
        });
    }

    /**
     * 1.异步 2.串行 3.延迟错误
     */
    public static <T> ObservableTransformer<T, T> schedule() {
        // The true flag delays errors: items already queued for the main thread are delivered
        // before onError instead of being discarded.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    /**
     * 1.异步 2.串行 3.延迟错误
     */
    public static <T> ObservableTransformer<T, T> scheduleAsync() {
        // Both subscription and delivery stay on io threads, for chains that must not touch the
        // main thread.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io(), true);
    }

    /**
     * 1.异步 2.串行 3.延迟错误
     */
    public static <T> ObservableTransformer<T, T> taskSchedule() {
        // Upstream work runs on the shared TaskScheduler executor instead of the io pool.
        return observable -> observable.subscribeOn(getTaskScheduler()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    /**
     * 1.异步 2.串行 3.延迟错误
     */
    public static <T> ObservableTransformer<T, T> scheduleIo() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    /**
     * 1.主线程订阅与观察 2.延迟错误
     */
    public static <T> ObservableTransformer<T, T> scheduleMain() {
        // Subscribes on the main thread too, so synchronous upstream work blocks the UI thread.
        return observable -> observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    /**
     * 1.异步 2.串行 3.延迟错误
     */
    public static <T> FlowableTransformer<T, T> flowableschedule() {
        return flowable -> flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    /**
     * 1.异步 2.串行
     */
    public static CompletableTransformer completablesSchedule() {
        return completable -> completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 1.异步 2.串行
     */
    public static CompletableTransformer completableTaskSchedule() {
        return completable -> completable.subscribeOn(getTaskScheduler()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 1.异步 2.串行
     */
    public static <T> MaybeTransformer<T, T> maybeSchedule() {
        return maybe -> maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 1.异步 2.串行
     */
    public static <T> SingleTransformer<T, T> singleSchedule() {
        return single -> single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 切换异步
     */
    public static <T> ObservableTransformer<T, T> subscribeOn() {
        return observable -> observable.subscribeOn(Schedulers.io());
    }

    /**
     * 切换异步
     */
    public static CompletableTransformer completablesSubscribeOn() {
        return completable -> completable.subscribeOn(Schedulers.io());
    }

    /**
     * Emits the value once and completes; an exception thrown during emission is sent as onError
     * instead of escaping create.
     */
    private static <T> Observable<T> createObservable(T value) {
        return Observable.create(observableEmitter -> {
            try {
                observableEmitter.onNext(value);
                observableEmitter.onComplete();
            } catch (Exception e) {
                observableEmitter.onError(e);
            }
        });

    }

    /**
     * Null becomes an immutable empty list, so callers may iterate but must not add to the result.
     */
    public static List notNullList(List list) {
        if (list == null) {
            return Collections.emptyList();
        } else {
            return list;
        }
    }

    public static Scheduler getTaskScheduler() {
        // Wraps the shared executor in a new Scheduler on every call; the threads come from
        // TaskScheduler, not from RxJava.
        return Schedulers.from(TaskScheduler.INSTANCE.getExecutor());
    }

}
