/*
 * Caches one value of type T and serves it through RxJava observables, calling the subclass's
 * forceLoad only when the shared AtomicSyncLock lets a subscription take the load; otherwise the
 * current cached value goes to the lock's onNext with that subscriber's emitter. Loaded values
 * pass the beforeSetNewCacheData hook before being stored. A forced reload installs a fresh lock
 * so that loads begun under the old one stop writing the cache.
 */
package com.huawei.hwmfoundation.cache;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.lock.AtomicSyncLock;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * @description 数据缓存抽象类，二级异步防重复请求设计模式
 */

public abstract class AbsCache<T>
{
    private String name;
    private T cacheData;
    /**
     * Volatile so a lock swapped in by a forced reload is seen on the worker threads; each
     * subscription reads it once.
     */
    private volatile AtomicSyncLock syncLock = null;

    protected abstract void beforeSetNewCacheData(T data);

    protected abstract Observable<T> forceLoad();

    public AbsCache(String name)
    {
        this.name = name;
        syncLock = new AtomicSyncLock(name);
    }

    public final Observable<T> getCacheDataAsyncBlock()
    {
        return checkLoadData();
    }

    /**
     * 强制加载数据，会锁死原有pending状态所有操作，返回新的加载逻辑，可能会导致消息监听回调丢失
     */
    public final Observable<T> getCacheDataAsyncBlockForceLoad()
    {
        // Swapping in a new lock lets the identity check in checkLoadData stop older in-flight
        // loads from writing the cache; those loads still deliver through their own lock.
        syncLock.tryUnlock();
        syncLock = null;
        syncLock = new AtomicSyncLock(name);
        return checkLoadData();
    }

    protected final T getCacheData()
    {
        return cacheData;
    }

    protected final void setCacheData(T data)
    {
        // The hook runs first, so the subclass can still read the old value through getCacheData.
        beforeSetNewCacheData(data);
        cacheData = data;
    }

    protected final AtomicSyncLock getAtomicSyncLock()
    {
        return syncLock;
    }

    protected final Observable<T> checkLoadData()
    {
        Observable<T> observable = Observable.create(new ObservableOnSubscribe<T>()
        {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception
            {
                // Kept local so this load's callbacks use the lock it started with, even after a
                // forced reload replaces the field.
                final AtomicSyncLock lock = syncLock;
                // 无需重新加载时，通过锁分发当前缓存数据
                if (!lock.shouldDoAndTryLockWhenAction())
                {
                    lock.onNext(emitter, cacheData);
                    return;
                }
                forceLoad().subscribe(new Consumer<T>()
                {
                    @Override
                    public void accept(T data) throws Exception
                    {
                        if (lock == syncLock)
                        {
                            setCacheData(data);
                        }
                        lock.onNext(emitter, data);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        lock.onError(emitter, throwable);
                    }
                });
            }
        });
        Observable<T> returnable = Observable.create(new ObservableOnSubscribe<T>()
        {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception
            {
                // Runs and observes the pipeline on the sub-thread scheduler, and setDisposable
                // ties disposal of the returned observable to the inner subscription. Nothing runs
                // until a subscription arrives, and each new subscription repeats the lock check.
                emitter.setDisposable(observable.subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).observeOn(Foundation.getThreadHandle().getSubThreadSchedule()).subscribe(new Consumer<T>()
                {
                    @Override
                    public void accept(T data) throws Exception
                    {
                        emitter.onNext(data);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable error) throws Exception
                    {
                        emitter.onError(error);
                    }
                }));
            }
        });
        return returnable;
    }

    protected void release()
    {
        syncLock = null;
        cacheData = null;
    }
}
