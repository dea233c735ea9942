/*
 * Wraps the synchronous, status-code-returning admin calls of WorkCircleClient (sensitive words,
 * gagged users, and shielded users and departments) as RxJava Observables and Completables. Each
 * call runs only when subscribed, on the subscribing thread, and reads the current org id from
 * AccountManager at that moment, so it uses the org active at subscription. A return code of 0
 * completes, after emitting any list the client filled in, and any other code fails with an
 * AceException carrying that code. No scheduler is applied here, so callers choose the thread for
 * the blocking client call.
 */
package com.belrebex.qoffice.biz.circle.data;

import android.util.Pair;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.workcircle.WorkCircleClient;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class WorkCircleAdminManager {

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile WorkCircleAdminManager instance;

    private WorkCircleAdminManager() {
    }

    public static WorkCircleAdminManager getInstance() {
        if (instance == null) {
            synchronized (WorkCircleAdminManager.class) {
                if (instance == null) {
                    instance = new WorkCircleAdminManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passes an empty list for the client to fill. The list is emitted only when the code is 0, so
     * on failure the subscriber gets just the error.
     */
    public Observable <List<String>> getOrgSensitive() {
        return Observable.create(new ObservableOnSubscribe <List<String>>() {
            @Override
            public void subscribe(ObservableEmitter <List<String>> emitter) throws Exception {
                ArrayList <String> sensitiveWords = new ArrayList <>();
                int ret = WorkCircleClient.get().getOrgSensitive(AccountManager.getInstance().getCurrentOrgId(), sensitiveWords);
                if (ret == 0) {
                    emitter.onNext(sensitiveWords);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The client takes a list, so the single word is wrapped in a one-element list.
     */
    public Completable addOrgSensitive(final String sensitive) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                ArrayList<String> sensitiveWord = new ArrayList<>();
                sensitiveWord.add(sensitive);
                int ret = WorkCircleClient.get().addOrgSensitive(AccountManager.getInstance()
                        .getCurrentOrgId(), sensitiveWord);

                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Unlike addOrgSensitive, the string is passed to the client as is, not inside a list.
     */
    public Completable delOrgSensitive(final String sensitives) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                int ret = WorkCircleClient.get().delOrgSensitive(AccountManager.getInstance()
                        .getCurrentOrgId(), sensitives);

                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The client fills the gag list, which is emitted only on success.
     */
    public Observable<List<WQGagUserInfo>> getOrgGagList() {
        return Observable.create(new ObservableOnSubscribe<List<WQGagUserInfo>>() {
            @Override
            public void subscribe(ObservableEmitter <List<WQGagUserInfo>> emitter) throws Exception {
                ArrayList<WQGagUserInfo> gagList = new ArrayList <>();
                int ret = WorkCircleClient.get().getOrgGagList(AccountManager.getInstance()
                        .getCurrentOrgId(), gagList);
                if (ret == 0) {
                    emitter.onNext(gagList);
                    emitter.onComplete();
                }else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Only uid, desc and endTime from the info object are sent to the client.
     */
    public Completable setOrgUserGag(final WQGagUserInfo userInfo) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                int ret = WorkCircleClient.get().setOrgUserGag(AccountManager.getInstance()
                        .getCurrentOrgId(), userInfo.getUid(), userInfo.getDesc(), userInfo.getEndTime());
                if (ret == 0) {
                    emitter.onComplete();
                }else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Removes the gag for one uid in the current org.
     */
    public Completable delOrgUserGag(final String uid) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                int ret = WorkCircleClient.get().delOrgUserGag(AccountManager.getInstance()
                        .getCurrentOrgId(), uid);
                if (ret == 0) {
                    emitter.onComplete();
                }else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Both lists are filled by a single client call; the emitted pair holds users first and
     * departments second.
     */
    public Observable<Pair<List<WQShieldUserInfo>,List<WQShieldDeptInfo>>> getOrgShieldList() {
        return Observable.create(new ObservableOnSubscribe<Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>>>() {
            @Override
            public void subscribe(ObservableEmitter <Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>>> emitter) throws Exception {
                ArrayList<WQShieldUserInfo> userInfos = new ArrayList <>();
                ArrayList<WQShieldDeptInfo> deptInfos = new ArrayList <>();
                int ret = WorkCircleClient.get().getOrgShieldList(AccountManager.getInstance()
                        .getCurrentOrgId(), userInfos, deptInfos);
                if (ret == 0) {
                    emitter.onNext(new Pair<>(userInfos, deptInfos));
                    emitter.onComplete();
                }else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }



    /**
     * The client receives deptIds before userIds, the reverse of this method's parameter order.
     */
    public Completable setOrgShield(final ArrayList<String> userIds, final ArrayList<Long> deptIds) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                int ret = WorkCircleClient.get().setOrgShield(AccountManager.getInstance()
                        .getCurrentOrgId(), deptIds, userIds);
                if (ret == 0) {
                    emitter.onComplete();
                }else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

}
