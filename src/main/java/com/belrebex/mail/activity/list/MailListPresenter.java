/*
 * Runs flag changes, read and unread marking, mark-all-read and deletion for a mail list as
 * Completables, all through one shared run helper. The helper applies the completables schedule,
 * adds the subscription to mSubscription and sends any error to the view's showError. Success
 * actions notify the view only while getView is non-null. Marking read or unread on view has an
 * empty success action.
 */
package com.belrebex.mail.activity.list;

import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.mail.Account;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.LocalMessage;
import com.fsck.k9.mail.Flag;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Flag, read state and deletion of listed mail, run off the main thread; the view hears the end.
 */
public class MailListPresenter extends Presenter<MailListContract.View> {

    public MailListPresenter(MailListContract.View view) {
        // The view is attached at construction, so it is set before any work can start.
        attachView(view);
    }

    /**
     * Every operation goes through here, so all of them share the same scheduling, subscription
     * list and error path. The done action runs only on success.
     */
    private void run(Completable completable, Action done) {
        mSubscription.add(completable.compose(TransformUtils.completablesSchedule()).subscribe(done, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (getView() != null) {
                    getView().showError(throwable);
                }
            }
        }));
    }

    public void setMsgFlag(final Account account, final LocalMessage message, final String folderName, final Flag flag) {
        // fromAction defers the MailManager call until subscribe, and any exception it throws goes
        // to the error consumer rather than to the caller.
        run(Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                MailManager.getInstance().setFlag(account, message, folderName, flag);
            }
        }), new Action() {
            @Override
            public void run() {
                if (getView() != null) {
                    getView().onLoadCompleted();
                }
            }
        });
    }

    public void delMessages(final List<LocalMessage> messages) {
        // MailManager builds this Completable itself, unlike the flag and read-on-view calls. The
        // same list object is then passed on to onDelMsg.
        run(MailManager.getInstance().delMessages(messages), new Action() {
            @Override
            public void run() {
                if (getView() != null) {
                    getView().onDelMsg(messages);
                }
            }
        });
    }

    public void setReadOnView(final Account account, final String folderName, final String uid) {
        run(Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                MailManager.getInstance().markMessageAsReadOnView(account, uid, folderName);
            }
        }), new Action() {
            @Override
            public void run() {
            }
        });
    }

    public void setUnReadOnView(Account account, LocalMessage message, String folderName) {
        run(MailManager.getInstance().setUnReadOnView(account, message, folderName), new Action() {
            @Override
            public void run() {
            }
        });
    }

    public void setAllRead(Account account, String folderName) {
        run(MailManager.getInstance().setAllAsRead(account, folderName), new Action() {
            @Override
            public void run() {
                if (getView() != null) {
                    getView().onSetAllRead();
                }
            }
        });
    }
}
