/*
 * Loads and deletes one memo through MemoManager and reports the results to the view. start
 * fetches the detail for mMemoId and passes each emitted MemoVO to initUI; delMemo removes a memo
 * occurrence and leads to showSuccess. Both requests call showLoading first and hide it either on
 * success or inside the error callback. All subscriptions join one CompositeDisposable, which
 * onDestroy disposes before dropping the view.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.data.MemoManager;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

public class MemoDetailPresenter implements MemoDetailContract.Presenter {
    MemoDetailContract.View mView;
    private CompositeDisposable mSubscription;
    private MemoManager mMemoManager;

    private long mMemoId;

    /**
     * Must be set before start is called again to fetch a different memo, as onActivityResult
     * does.
     */
    public void setMemoId(long memoId) {
        mMemoId = memoId;
    }

    public MemoDetailPresenter(MemoDetailContract.View view, long memoId) {
        mView = view;
        mMemoId = memoId;

        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
        mMemoManager = ServiceManager.getInstance().getMemoManager();
    }

    @Override
    public void delMemo(long memoId, long recurrenceTime) {
        mView.showLoading();
        // Unlike start, this chain is passed through TransformUtils.completablesSchedule before
        // subscribing.
        mSubscription.add(mMemoManager.delMemo(memoId, recurrenceTime)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        mView.showSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorCodeUtil maps the failure; its callback hides loading and shows the
                        // message m.
                        ErrorCodeUtil.handleRemindCode(e, (c, m) -> {
                            mView.hideLoading();
                            mView.showError(m);
                        });
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending callbacks before mView is cleared, since those callbacks
        // call methods on mView.
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }

    @Override
    public void start() {
        mView.showLoading();
        mSubscription.add(mMemoManager.getDetail(mMemoId)
                .subscribeWith(new DisposableObserver<MemoVO>() {

                    // Loading is already hidden in onNext, so completion needs no work.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(MemoVO memoVO) {
                        mView.initUI(memoVO);
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (c, m) -> {
                            mView.hideLoading();
                            mView.showError(m);
                        });
                    }
                }));
    }
}
