/*
 * Coordinates the collections screen. It reads cached CollectionVo items from the database
 * manager, fetches pages and deletes items through the network manager, and reports each result to
 * a CollectionView using the schedulers supplied by TransformUtils. Every subscription goes into
 * one CompositeDisposable so that onDestroy can cancel them together. If the cached load fails,
 * the presenter falls back to the first network page. On success, the view itself requests that
 * page, so both paths lead to getData(0).
 */
package com.belrebex.qoffice.biz.collection;

import android.content.Context;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.collection.source.db.DbCollectionManager;
import com.belrebex.qoffice.biz.collection.source.net.CollectionManager;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class CollectionPresenter implements BasePresenter {

    private DbCollectionManager mDbManager;
    private CollectionManager mManager;
    private CompositeDisposable mSubscription;

    CollectionView mView;

    public CollectionPresenter(CollectionView view) {
        // Holds every subscription this presenter starts so they can be cancelled as a group in
        // onDestroy.
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
        mDbManager = DatabaseManager.getInstance().getDbCollectionManager();
        mManager = ServiceManager.getInstance().getCollectionManager();
        mView = view;
    }

    public void loadLocalData() {
        mSubscription.add(mDbManager.getDataList()
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<CollectionVo>>() {
                    @Override
                    public void onNext(List<CollectionVo> list) {
                        mView.hideLoading();
                        mView.onLoadLocalSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading();
                            ErrorCodeUtil.handleRemindCode(e, (code, msg) -> mView.showError(msg));
                            // When reading the local cache fails, the first network page
                            // (startTime 0) is requested so the screen still fills.
                            getData(0);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads a page of collections; a start time of 0 requests the first page.
     */
    public void getData(long startTime) {
        mView.showLoading();
        mSubscription.add(mManager.getData(startTime)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<CollectionListVo>() {
                    @Override
                    public void onNext(CollectionListVo vo) {
                        mView.hideLoading();
                        // Only a first-page request asks the view to clear its list. For example,
                        // getData(0) replaces the list, while getData(t) with a cursor t appends
                        // the page.
                        mView.onLoadDataSuccess(vo, startTime == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading();
                            ErrorCodeUtil.handleRemindCode(e, (code, msg) -> mView.showError(msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void delete(CollectionVo vo) {
        mView.showLoading();
        // The server call needs only the unique id. The original vo is handed back on success so
        // the view can locate and remove the same object.
        mSubscription.add(mManager.delete(vo.getUniqueId())
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        mView.onDeleteSuccess(vo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading();
                           ErrorCodeUtil.handleRemindCode(e, (code, msg) -> mView.showError(msg));

                        }
                    }
                }));
    }

    public void send(Context context, CollectionVo vo){
        // Opens the chat picker with a forward payload built from the collection item. The
        // presenter keeps no state for this.
        SelectChatActivity.startActivity(context,AppCommonUtils.getForwardFromCollect(vo),false);
    }


    @Override
    public void start() {

    }

    /**
     * Cancels pending loads and deletes. mView becomes null afterwards, and the onError handlers
     * check for that before touching the view.
     */
    public void onDestroy() {
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }
}
