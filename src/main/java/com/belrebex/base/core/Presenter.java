/*
 * Holds the attached view and a CompositeDisposable for its subscriptions. detachView passes the
 * composite to RxUtils.unsubscribe and clears the view, and showError forwards messages only while
 * a view is attached.
 */
package com.belrebex.base.core;

import com.belrebex.component.util.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

public abstract class Presenter<T extends BaseView> implements BasePresenter {
    @SuppressWarnings("WeakerAccess")
    protected CompositeDisposable mSubscription;
    private T mView;

    public Presenter() {
        mSubscription = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    public void attachView(T view) {
        mView = view;
    }

    /**
     * Subscriptions are released before the view reference is cleared.
     */
    public void detachView() {
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public T getView() {
        return mView;
    }

    public void showError(String msg) {
        if (getView() != null) {
            getView().showError(msg);
        }
    }
}
