/*
 * Keeps the current user's frequent contacts in an in-memory map keyed by uid, filled from the
 * local database by init() and changed by add, click, delete and server sync calls. Add and delete
 * calls go to FrequentContactsClient first; only a result code of 0 updates the map and database,
 * and any other code is emitted as an AceException carrying that code. Every change ends in
 * refresh(), which posts a rebuild of the sorted list returned by getFrequentList() and then posts
 * an EventFrequentRefresh. getUsers() fills entries with data from matching records in the local
 * contact database, keeping input order.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventFrequentRefresh;
import com.belrebex.protocol.frequentcontacts.ContactsInfo;
import com.belrebex.protocol.frequentcontacts.FrequentContactsClient;
import com.belrebex.qoffice.biz.contacts.data.IFrequentContactsManager;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FrequentContactsManager extends BaseManager implements IFrequentContactsManager {
    /**
     * Sorted snapshot handed out by getFrequentList(); only refresh() replaces its contents, and
     * the copy-on-write list lets readers iterate while that clear/addAll runs.
     */
    private List<FrequentUserVo> frequentList = new CopyOnWriteArrayList<>();
    /**
     * Working set of frequent contacts keyed by uid; isFrequent(), getSize() and the sort in
     * refresh() all read from here.
     */
    private ConcurrentHashMap<String, FrequentUserVo> mCacheMap = new ConcurrentHashMap<>();
    private boolean isInit = false;

    /**
     * Counter used by getModifyTime(); it stays within 0..999.
     */
    private int TIME;

    @Override
    public void init() {
        // Loading happens only once per instance; later calls return here.
        if (isInit)
            return;

        isInit = true;
        mCacheMap.clear();
        List<FrequentUserVo> list = DatabaseManager.getInstance().getFrequentManager().query();
        // An empty table leaves the map empty and skips refresh(), so no EventFrequentRefresh is
        // posted.
        if (list != null && list.size() > 0) {
            List<FrequentUserVo> users = getUsers(list);
            for (FrequentUserVo user : users) {
                mCacheMap.put(user.uid, user);
            }
            refresh();
        }
    }

    /**
     * 添加常用联系人
     **/
    @Override
    public Completable addFrequentContacts(final List<IUserVo> list) {
        return Completable.create(emitter -> {
            // When the connectivity check fails the body stops here; any signal to the emitter is
            // left to that check.
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<ContactsInfo> userIds = new ArrayList<>();

            if (CollectionsUtil.isNotEmpty(list)) {
                for (IUserVo user : list) {
                    ContactsInfo contactsInfo = new ContactsInfo();
                    contactsInfo.setName(user.getName());
                    contactsInfo.setUid(user.getUid());
                    userIds.add(contactsInfo);
                }
            }
            // The server call is made even when the list is null or empty, in which case an empty
            // ContactsInfo list is sent.
            int code = FrequentContactsClient.get().addFrequentContactsNew(userIds);
            if (code == 0) {
                if (list != null && list.size() > 0) {
                    FrequentUserVo frequentUserVo;
                    for (IUserVo user : list) {
                        // Reusing the cached entry keeps its clickSize, so re-adding a contact
                        // does not reset its rank.
                        frequentUserVo = mCacheMap.get(user.getUid());
                        if (frequentUserVo == null)
                            frequentUserVo = new FrequentUserVo();
                        frequentUserVo.name = user.getName();
                        frequentUserVo.uid = user.getUid();
                        // getModifyTime() makes entries added in the same millisecond still get
                        // increasing times, so later list items sort first among equal clickSize.
                        frequentUserVo.modifyTime = getModifyTime();
                        DatabaseManager.getInstance().getFrequentManager().refresh(frequentUserVo);
                        mCacheMap.put(frequentUserVo.uid, frequentUserVo);
                    }
                }
                // refresh() only posts the rebuild, so frequentList may not be updated yet when
                // subscribers see completion.
                refresh();
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 添加常用联系人
     **/
    public Completable addFrequentContacts(final String uid, final String nickName) {
        List<IUserVo> list = new ArrayList<>();
        UserVo userVo = new UserVo();
        // A non-numeric uid throws NumberFormatException here, synchronously, before any
        // Completable is created.
        userVo.uid = Long.valueOf(uid);
        userVo.name = nickName;
        list.add(userVo);
        return addFrequentContacts(list);
    }


    @Override
    public void addForClick(final String uid, final String userName) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        Completable.create(new CompletableOnSubscribe() {

            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                // Returning without onComplete means refresh() is not called for this click.
                if (!isThereInternetConnection()) {
                    return;
                }

                FrequentUserVo vo = mCacheMap.get(uid);

                if (vo != null) {
                    // Example: a contact clicked twice before now has clickSize 3 and moves ahead
                    // of every contact with fewer clicks.
                    vo.clickSize = vo.clickSize + 1;
                    vo.modifyTime = System.currentTimeMillis();
                    DatabaseManager.getInstance().getFrequentManager().updete(vo.getGroupFromDb());
                    mCacheMap.put(vo.uid, vo);
                    e.onComplete();
                } else {
                    ArrayList<ContactsInfo> userIds = new ArrayList<>();
                    ContactsInfo contactsInfo = new ContactsInfo();
                    contactsInfo.setUid(uid);
                    contactsInfo.setName(userName);
                    userIds.add(contactsInfo);
                    int code = FrequentContactsClient.get().addFrequentContactsNew(userIds);

                    if (code == 0) {
                        FrequentUserVo frequentUserVo = new FrequentUserVo();
                        frequentUserVo.uid = uid;
                        frequentUserVo.name = userName;
                        frequentUserVo.modifyTime = getModifyTime();
                        frequentUserVo.clickSize = 1;
                        DatabaseManager.getInstance().getFrequentManager().refresh(frequentUserVo);
                        mCacheMap.put(frequentUserVo.uid, frequentUserVo);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(code));
                    }
                }
            }
        }).compose(TransformUtils.completablesSchedule()).subscribe(new CompletableObserver() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                // The sorted list is rebuilt only after a successful subscribe body.
                refresh();
            }

            @Override
            public void onError(Throwable e) {
            }

        });

    }


    @Override
    public boolean isFrequent(final String uid) {
        try {

            // ConcurrentHashMap.get(null) throws NullPointerException, so a null uid ends in the
            // catch and yields false.
            return mCacheMap.get(uid) != null;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 删除常用联系人
     **/
    public Completable delFrequentContacts(final String uid) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e))
                return;
            int code = FrequentContactsClient.get().delFrequentContacts(uid);

            if (code == 0) {
                // The map entry is removed and the rebuild posted before the database row is
                // deleted.
                mCacheMap.remove(uid);
                refresh();
                DatabaseManager.getInstance().getFrequentManager().delete(uid);
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Completable delFrequentContacts(final ArrayList<String> list) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e))
                return;
            // The whole batch succeeds or fails on one result code; on failure nothing is removed
            // locally.
            int code = FrequentContactsClient.get().delFrequentContactsBatch(list);

            if (code == 0) {
                for (String uid : list) {
                    mCacheMap.remove(uid);
                }
                refresh();
                DatabaseManager.getInstance().getFrequentManager().delete(list);
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }


    @Override
    public void syncFrequentContacts(final boolean isForce) {
        // Pulls the server list since the stored version, with isForce requesting the full list
        // from version 0. onComplete at the end runs in every case, including no connection or a
        // non-zero code, and then nothing is emitted.
        Observable.create((ObservableOnSubscribe<ArrayList<ContactsInfo>>) emitter -> {
                    if (isThereInternetConnection()) {
                        int version = SharePrefsManager.getInstance().getInt(
                                "frequentversion_new_6.15");
                        if (isForce) {
                            version = 0;
                        }

                        MutableInteger newVersion = new MutableInteger();
                        ArrayList<ContactsInfo> list = new ArrayList<>();
                        int code = FrequentContactsClient.get().getFrequentContactsNew(version,
                                newVersion, list);
                        if (code == 0) {
                            // The returned version is stored whenever the call succeeds, even when
                            // it equals the old one.
                            SharePrefsManager.getInstance().putInt("frequentversion_new_6.15",
                                    newVersion.get());
                            // Example: stored version 5 and server version 5 emit nothing; server
                            // version 7 emits the list; a returned version of 0 always emits.
                            if (version != newVersion.get() || newVersion.get() == 0) {
                                emitter.onNext(list);
                            }
                        }
                    }
                    emitter.onComplete();
                }
        ).map(list -> {
            // Server entries carry only uid and name here; getUsers() then adds contact data and
            // may swap in cached entries, keeping their clickSize.
            List<FrequentUserVo> ffList = new ArrayList<>();
            if (list.size() > 0) {
                for (ContactsInfo info : list) {
                    FrequentUserVo userVo = new FrequentUserVo();
                    userVo.uid = info.getUid();
                    userVo.name = info.getName();
                    ffList.add(userVo);
                }
            }
            return getUsers(ffList);
        }).compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<List<FrequentUserVo>>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<FrequentUserVo> list) {
                        // An empty server list leaves the map and database unchanged rather than
                        // clearing them.
                        if (list != null && list.size() > 0) {
                            mCacheMap.clear();
                            long currentTime = System.currentTimeMillis();
                            for (int i = 0; i < list.size(); i++) {
                                FrequentUserVo user = list.get(i);
                                // Subtracting the index keeps the server order as a strictly
                                // descending modifyTime. Among equal clickSize values, the sort in
                                // refresh() then preserves that order: item 0 gets now, item 1
                                // gets now-1, and so on.
                                user.modifyTime = currentTime - i;
                                mCacheMap.put(user.uid, user);
                            }
                            refresh();
                            // The whole list is written back to the database after the map is
                            // replaced.
                            DatabaseManager.getInstance().getFrequentManager().refresh(list);
                        }
                    }

                });

    }

    /**
     * 查询常用联系人信息
     **/
    private List<FrequentUserVo> getUsers(List<FrequentUserVo> list) {
        // Converts every uid to Long, so a non-numeric uid throws NumberFormatException. Each
        // input with a matching contact record is replaced by its cached entry (or kept if
        // uncached) and filled through setFromUserVo; inputs without a match pass through
        // unchanged. Example: inputs [A, B] with a record only for B return [A, B-filled].
        List<Long> userIds = new ArrayList<>();
        List<FrequentUserVo> userFinal = new ArrayList<>();
        if (CollectionsUtil.isEmpty(list)) {
            return new ArrayList<>();
        }
        for (FrequentUserVo userVo : list) {
            userIds.add(Long.valueOf(userVo.uid));
        }
        List<UserVo> userInfoList = DatabaseManager.getInstance().getContactManager()
                .getUserListByUidsForFrequent(userIds);

        List<FrequentUserVo> haveNoContacts = new ArrayList<>();
        if (userInfoList != null && userInfoList.size() > 0) {
            FrequentUserVo userVo;
            // 设置联系人库中不存在的信息
            for (FrequentUserVo vo : list) {
                boolean isHaved = false;
                // Linear scan of the contact records for each input, so cost grows with inputs
                // times records.
                for (UserVo userVo1 : userInfoList) {
                    if (Long.valueOf(vo.uid) == userVo1.uid) {
                        isHaved = true;
                        userVo = mCacheMap.get(vo.uid);
                        if (userVo == null)
                            userVo = vo;
                        userVo.setFromUserVo(userVo1);
                        userFinal.add(userVo);
                        break;
                    }
                }
                if (!isHaved) {
                    userFinal.add(vo);
                }
            }
        } else {
            // haveNoContacts is filled only when the contact query returns nothing, so every input
            // is returned as is.
            haveNoContacts.addAll(list);
        }
        // 设置联系人库中不存在的信息
        if (haveNoContacts.size() > 0) {
            for (FrequentUserVo user : haveNoContacts) {
                userFinal.add(user);
            }
        }
        return userFinal;
    }

    @Override
    public List<FrequentUserVo> getFrequentList() {
        // Returns the live list, so callers see each later refresh() rebuild.
        return frequentList;
    }


    @Override
    public void recycle() {
        mCacheMap.clear();
        frequentList.clear();
    }

    private long getModifyTime() {
        // Example: three calls within one millisecond T return T, T+1 and T+2; after the value 999
        // the counter wraps to 0.
        if (TIME == 1000) {
            TIME = 0;
        }
        long result = System.currentTimeMillis() + TIME;
        TIME++;
        return result;
    }

    public void refresh() {
        // The rebuild runs on the Freeza handler, so several refresh() calls are applied one after
        // another there.
        Freeza.getInstance().getHandler().post(new Runnable() {

            @Override
            public void run() {
                frequentList.clear();
                List<FrequentUserVo> condition = new ArrayList<>();
                // Copying the map values gives a stable list to sort while the map may still
                // change.
                for (FrequentUserVo v : mCacheMap.values()) {
                    condition.add(v);
                }
                Collections.sort(condition, new Comparator<FrequentUserVo>() {

                    @Override
                    public int compare(FrequentUserVo o1, FrequentUserVo o2) {
                        // Higher clickSize sorts first; on equal clickSize the larger modifyTime
                        // sorts first. Example: clickSize 3 precedes clickSize 1, and two entries
                        // with clickSize 1 are ordered newest first.
                        if (o1.clickSize - o2.clickSize == 0) {
                            return Long.compare(o2.modifyTime, o1.modifyTime);
                        }
                        return o2.clickSize - o1.clickSize;
                    }
                });
                frequentList.addAll(condition);
                EventBus.getDefault().post(new EventFrequentRefresh());
            }
        });
    }

    @Override
    public int getSize() {
        return mCacheMap.size();
    }


}
