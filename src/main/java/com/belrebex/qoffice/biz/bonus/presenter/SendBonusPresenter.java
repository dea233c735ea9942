/*
 * Turns the chosen UserVo list into uid strings, sends them through BonusManager on an io thread,
 * and reports the outcome to the view on the main thread. checkUsers splits members by their
 * isLogin flag and shows both groups. onDestroy disposes the pending request and drops the view,
 * which is why the callbacks check mView first.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.bonus.data.BonusManager;
import com.belrebex.qoffice.biz.bonus.data.BonusManagerImpl;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends a bonus to the chosen members; only activated members can receive one.
 */
public class SendBonusPresenter implements SendBonusContract.Presenter {

    private SendBonusContract.View mView;
    private BonusManager mBonusManager = new BonusManagerImpl();
    private Disposable mDisposable;

    public SendBonusPresenter(SendBonusContract.View view) {
        mView = view;
    }

    @Override
    public void sendBonus(String message, int single, long id, List<UserVo> users) {
        // Each numeric uid becomes text. An empty users list sends an empty uid list.
        ArrayList<String> uids = new ArrayList<>();
        for (UserVo user : users) {
            uids.add(String.valueOf(user.uid));
        }
        // Loading is shown before subscribing, so either callback can hide it.
        mView.showLoading();
        mDisposable = mBonusManager.sendBonus(message, single, id, uids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(giveId -> {
                    // mView is null after onDestroy, so a result arriving then is ignored.
                    if (mView != null) {
                        mView.hideLoading();
                        mView.showSuccessView(giveId);
                    }
                }, throwable -> ErrorCodeUtil.handleCommon(throwable, (code, msg) -> {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.showError(msg);
                    }
                }));
    }

    @Override
    public void checkUsers(List<UserVo> users) {
        List<UserVo> valid = new ArrayList<>();
        List<UserVo> unValid = new ArrayList<>();
        for (UserVo user : users) {
            // isLogin decides the group, and each group keeps the input order.
            if (user.isLogin) {
                valid.add(user);
            } else {
                unValid.add(user);
            }
        }
        mView.showValidUsers(valid);
        mView.showUnValidUsers(unValid);
    }

    @Override
    public void onDestroy() {
        // Disposes the last request so its callbacks stop, then clears the view.
        RxUtils.unsubscribe(mDisposable);
        mView = null;
    }
}
