/*
 * Wraps the blocking backlog and to-do client calls in RxJava sources so that each call runs only
 * when the source is subscribed. Every method follows the same path. It calls
 * isThereInternetConnection(emitter) and emits nothing itself when that returns false. Otherwise
 * it passes an empty container to the client, which fills it and returns a status. A status of 0
 * emits the filled container and completes; any other status ends the stream with an AceException
 * that carries the status. Org-scoped calls either use the current org from AccountManager or take
 * org ids from the caller, while to-do calls are keyed by the current user id.
 */
package com.belrebex.qoffice.biz.backlog.data;

import com.annimon.stream.Optional;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.todotask.TodoCenterProviderClient;
import com.belrebex.protocol.todotaskstruct.AceTodoTaskDto;
import com.belrebex.protocol.todotaskstruct.TodoEntryCounter;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.belrebex.protocol.worknum.WorkNumClient;
import com.belrebex.protocol.worknum.WorkNumText;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class BacklogApiWrapper extends BaseManager {

    /**
     * Volatile, so the unlocked check in getInstance sees only a fully built instance; the null
     * check inside the synchronized block stops two instances being created.
     */
    private static volatile BacklogApiWrapper instance = null;

    private BacklogApiWrapper() {
    }

    /**
     * Creates the shared wrapper on the first call and returns that same object on every later
     * call.
     */
    public static BacklogApiWrapper getInstance() {
        if (instance == null) {
            synchronized (BacklogApiWrapper.class) {
                if (instance == null) {
                    instance = new BacklogApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Requests a one-element type list, so the result map holds at most the asked-for type.
     * Optional.ofNullable turns a missing entry into an empty Optional, because RxJava 2 does not
     * allow null to be passed to onNext.
     */
    public Observable<Optional<WorkNumText>> getNumTexts(int backlogType) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Integer, WorkNumText> map = new TreeMap<>();
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                ArrayList<Integer> types = new ArrayList<>();
                types.add(backlogType);
                int s = WorkNumClient.get().getNumTexts(types, orgId, map);
                if (s == 0) {
                    emitter.onNext(Optional.ofNullable(map.get(backlogType)));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(s));
                }
            }
        });
    }

    /**
     * The client fills externalInfo with extra detail. That detail is only passed on, inside the
     * AceException, when the status is non-zero; on success it is discarded and the Completable
     * just completes.
     */
    public Completable processBacklog(int workNumId, String meetingId, String taskId, String todoId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                MutableString externalInfo = new MutableString();
                int s = WorkNumClient.get().processBacklog(workNumId, orgId, meetingId, taskId, todoId, externalInfo);
                if (s == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(s, externalInfo.get()));
                }
            }
        });
    }

    /**
     * Emits the map filled by the client, keyed by org id. Because it is a TreeMap, iterating it
     * gives the org ids in ascending order, whatever order orgIds had.
     */
    public Observable<TreeMap<Long, Integer>> getBacklogNum(ArrayList<Long> orgIds) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Long, Integer> map = new TreeMap<>();
                int s = WorkNumClient.get().getBacklogNum(orgIds, map);
                if (s == 0) {
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(s));
                }
            }
        });
    }

    public Observable<Integer> getPendingNum() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TodoEntryCounter pendingNum = new TodoEntryCounter();
                int s = TodoCenterProviderClient.get().count(AccountManager.getInstance().getUserId(), pendingNum);
                if (s == 0) {
                    emitter.onNext(pendingNum.getTodoCnt());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(s));
                }
            }
        });
    }

    /**
     * Passes size unchanged to the client's top call together with the current user id. The list
     * the client fills is emitted as a whole.
     */
    public Observable<ArrayList<AceTodoTaskDto>> getTodoInfos(int size) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<AceTodoTaskDto> todoInfos = new ArrayList<>();
                int s = TodoCenterProviderClient.get().top(AccountManager.getInstance().getUserId(), size, todoInfos);
                if (s == 0) {
                    emitter.onNext(todoInfos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(s));
                }
            }
        });
    }

    /**
     * Emits the per-business-type counters in the order the client added them; nothing here sorts
     * or merges them.
     */
    public Observable<ArrayList<TodoEntryCounter>> getSortTodoInfos() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<TodoEntryCounter> todoInfos = new ArrayList<>();
                int s = TodoCenterProviderClient.get().businessTypeGroupCount(AccountManager.getInstance().getUserId(), todoInfos);
                if (s == 0) {
                    emitter.onNext(todoInfos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(s));
                }
            }
        });
    }

    /**
     * Emits the list in the order the client filled it. BacklogListPresenter sorts it in place
     * after it arrives.
     */
    public Observable<List<BacklogInfo>> getBacklogInfo(ArrayList<Long> orgIds) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<BacklogInfo> backlogInfos = new ArrayList<>();
                int s = WorkNumClient.get().getBacklogInfo(orgIds, backlogInfos);
                if (s == 0) {
                    emitter.onNext(backlogInfos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(s));
                }
            }
        });
    }
}
