/*
 * Wraps the blocking WorkBenchClient calls for personal reminders (create, fetch, edit, delete) as
 * RxJava sources, reached through one lazily created shared instance. Each method returns a cold
 * source whose body runs the remote call again on every subscription, on the subscribing thread,
 * and only once isThereInternetConnection from BaseManager returns true. A result code of 0
 * becomes the emitted value or completion, and any other code becomes an AceException carrying
 * that code.
 */
package com.belrebex.qoffice.biz.workbench.data.wrapper;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.protocol.workbench.WorkBenchClient;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.Constants;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class MemoApiWrapper extends BaseManager {
    private static MemoApiWrapper instance = null;

    private MemoApiWrapper() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MemoApiWrapper getInstance() {
        if (instance == null) {
            instance = new MemoApiWrapper();
        }
        return instance;
    }



    /**
     * Fills a CreateUser from the current account's id and name and sends it with the current org
     * id and app type; on result 0 it emits the id the client wrote into the MutableLong, then
     * completes.
     */
    public Observable<Long> createPersonalRemind(final PersonalRemind remind) {
        return Observable.create(e -> {
            // When this check returns false, the lambda emits nothing of its own and makes no
            // remote call.
            if (isThereInternetConnection(e)) {
                CreateUser createUser = new CreateUser();
                createUser.setUid(AccountManager.getInstance().getUserId());
                createUser.setName(AccountManager.getInstance().getName());

                long orgId = AccountManager.getInstance().getCurrentOrgId();
                int appType = Constants.APP_TYPE;
                MutableLong mutableLong = new MutableLong();
                int result = WorkBenchClient.get().createPersonalRemind(createUser, remind, orgId, appType, mutableLong);
                if (result == 0) {
                    e.onNext(mutableLong.get());
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }


    /**
     * Passes fresh PersonalRemind and CreateUser objects for the client to fill; only the filled
     * remind is emitted on success.
     */
    public Observable<PersonalRemind> getPersonalRemind(long remindId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                PersonalRemind remind = new PersonalRemind();
                CreateUser createUser=new CreateUser();
                int result = WorkBenchClient.get().getPersonalRemind(remindId, remind,createUser);
                if (result == 0) {
                    e.onNext(remind);
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * The Long emitted is whatever the client writes into ml, and it is read only after result 0.
     */
    public Observable<Long> editPersonalRemind(long remindId, final PersonalRemind remind) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableLong ml = new MutableLong();
                int result = WorkBenchClient.get().editPersonalRemind(remindId, remind, ml);
                if (result == 0) {
                    e.onNext(ml.get());
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Both ids go to the client unchanged; no value comes back, so the only outcomes are
     * completion or an AceException with the code.
     */
    public Completable delPersonalRemind(long remindId,long detailId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int result = WorkBenchClient.get().delPersonalRemind(remindId,detailId);
                if (result == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

}
