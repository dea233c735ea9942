/*
 * Loads the to-do data for the homepage: the pending count, a list of tasks, and a list of
 * counters. Each method subscribes to an Observable from BacklogApiWrapper and passes the first
 * emitted value to the caller's callback. Errors and completion are ignored, so the callback runs
 * only on success. Every subscription is added to mSubscription from the base presenter.
 */
package com.belrebex.qoffice.biz.homepage.ui;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.protocol.todotaskstruct.AceTodoTaskDto;
import com.belrebex.protocol.todotaskstruct.TodoEntryCounter;
import com.belrebex.qoffice.biz.backlog.data.BacklogApiWrapper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class TodoPresenter extends BaseRxPresenter {


    /**
     * 获取待办数量
     */
    public void getTodoCount(CallbackT<Integer> callback) {

        // The same backlog source feeds DztNumPresenter.getPendingCount, so both report the same
        // pending number.
        Observable<Integer> observable = BacklogApiWrapper.getInstance().getPendingNum();
        mSubscription.add(observable
                .compose(TransformUtils.scheduleIo())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        callback.call(integer);
                    }

                    // A failed request leaves the callback uncalled, so callers get no failure
                    // signal.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 获取待办列表
     */
    public void getTodoList(int num, CallbackT<ArrayList<AceTodoTaskDto>> callback) {
        // num is passed unchanged to getTodoInfos, and the list it emits goes to the callback as
        // is.
        Observable<ArrayList<AceTodoTaskDto>> observable = BacklogApiWrapper.getInstance().getTodoInfos(num);

        mSubscription.add(observable
                .compose(TransformUtils.scheduleIo())
                .subscribeWith(new DisposableObserver<ArrayList<AceTodoTaskDto>>() {
                    @Override
                    public void onNext(ArrayList<AceTodoTaskDto> aceTodoTaskDtoArrayList) {
                        callback.call(aceTodoTaskDtoArrayList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
    public void getSortTodoList(CallbackT<ArrayList<TodoEntryCounter>> callback) {
        Observable<ArrayList<TodoEntryCounter>> observable = BacklogApiWrapper.getInstance().getSortTodoInfos();

        mSubscription.add(observable
                .compose(TransformUtils.scheduleIo())
                .subscribeWith(new DisposableObserver<ArrayList<TodoEntryCounter>>() {
                    @Override
                    public void onNext(ArrayList<TodoEntryCounter> list) {
                        callback.call(list);
                    }

                    // As with the other methods, an error here is dropped without calling the
                    // callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
