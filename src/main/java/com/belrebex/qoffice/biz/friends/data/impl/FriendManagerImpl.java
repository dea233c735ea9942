/*
 * Keeps the user's friend list, friend requests, invitations and address-book matches, backed by
 * blocking calls to the friend-center, contacts and matching clients. Most friend operations run
 * on AsyncTask threads and hand results to ApiCallback on the main thread through
 * Handlers.postMain. Address-book matching is built as RxJava chains that hash phone numbers with
 * MD5, upload the hashes, fetch the server's matches and store them. State is shared through the
 * static friendList and matchedList caches and through preferences: the invite map, the stored org
 * info, and the matching version that makes later match queries incremental. getPhonesState ties
 * these together by rating a uid as friend, invited or not invited.
 */
package com.belrebex.qoffice.biz.friends.data.impl;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.BaseConstants;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.Md5Util;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.utils.FrameworkUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.contacts.UserOrgName;
import com.belrebex.protocol.contactsmatching.ContactsMatchingClient;
import com.belrebex.protocol.contactsmatching.MatchingPeople;
import com.belrebex.protocol.friendcenter.FriendCenterClient;
import com.belrebex.protocol.friendcenter.FriendInfo;
import com.belrebex.protocol.friendcenter.FriendRequestInfo;
import com.belrebex.protocol.friendcenter.UnfiendInfo;
import com.belrebex.protocol.friendcenter.GetUserNameCallback;
import com.belrebex.protocol.friendcenter.IsMobileRegisterCallback;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.data.FriendManager;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.data.impl.ConversationManager;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.friends.model.MatchedPeople;
import com.belrebex.qoffice.biz.friends.model.SimpleUser;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.Constants;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FriendManagerImpl implements FriendManager {
    /**
     * Preference key of a uid-to-millis map of invitations sent; getPhonesState reports Sended for
     * its keys.
     */
    private static final String INVITE_MAP = "friendinvitemap";
    /**
     * Preference flag that must be true before refreshMatchedContactsRe does anything.
     */
    private static final String FRESHMATCHSUCCESS = "firstasyncsuccess";
    /**
     * Preference flag read with default true; while it is true, processMatchedFriends rebuilds
     * matches from the local address book instead of calling refreshMatched.
     */
    private static final String FIRSTMATCHING = "first_match";
    /**
     * Preference holding the server's matching version, sent with each getMatchingPeople query. It
     * is reset to 0 after an upload or a failed org-name query.
     */
    private static final String MATCHINGVERSION = "matchingversion";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an int before widening to long.
     */
    public static final long ONE_DAY = 1000 * 60 * 60 * 24;
    /**
     * loadFriends replaces this list whole rather than editing it, and volatile lets other threads
     * see the new list. The copy-on-write list lets readers iterate while removeFriend edits it.
     */
    private static volatile List<FriendVo> friendList = new CopyOnWriteArrayList<>();
    /**
     * The address book's contacts last uploaded, each matched one with its uid.
     */
    private static List<ContactsMatchedVo> matchedList = new CopyOnWriteArrayList<>();
    /**
     * Maps a uid to that user's org entries, parsed from the friendorginfo preference by
     * getUserOrgInfo. It stays null, or at its last value, while the preference is empty.
     */
    private Map<String, List<MatchedPeople>> orgInfoMap = null;
    /**
     * Org ids of the signed-in account, reloaded by getUserOrgInfo before each use in filter.
     */
    private List<Long> myOrgs;

    /**
     * 处理引入变量和map
     */
    private void inflateUploadData(List<Contacts> list, ArrayList<String> md5contactsList, HashMap<String, ContactsMatchedVo> md5contactsMap, ArrayList<String> contactsIdss) {
        for (Contacts contacts : list) {
            String contactsTel = contacts.getPhoneNumber();
            // The hash is taken of the filtered form, so two entries share a key only when their
            // filtered numbers match.
            contactsTel = CommonUtils.filterPhoneNumber(contactsTel);

            if (contactsTel == null || contactsTel.length() == 0) {
                continue;
            }
            String md5Tel = Md5Util.getStringMD5(contactsTel);
            // The first contact with a given number wins and later duplicates are dropped;
            // contains is a linear scan of the list.
            if (md5contactsList.contains(md5Tel)) {
                continue;
            }
            // A non-null contactsIdss is an allow-list of hashes, which
            // matchServerFriendsByLocalContacts fills with the server's matches; null keeps every
            // number.
            if(contactsIdss != null && !contactsIdss.contains(md5Tel)){
                continue;
            }
            md5contactsList.add(md5Tel);
            md5contactsMap.put(md5Tel, new ContactsMatchedVo().convertFromContacts(contacts,md5Tel));
        }
    }

    /**
     * 处理引入组变量到list
     */
    public static void inflateMatchedData(List<MatchedPeople> matchedPeople, HashMap<String, ContactsMatchedVo> md5contactsMap, ArrayList<SimpleUser> recommendeds, ArrayList<ContactsMatchedVo> friendsItem
            , ArrayList<String> uids){
        for (MatchedPeople mp : matchedPeople) {
            // getMobile holds the MD5 of the number, the same key inflateUploadData used.
            ContactsMatchedVo cmv = md5contactsMap.get(mp.getMobile());
            if (cmv == null) {
                continue;
            }
            cmv.setUid(mp.getUid());

            if (mp.isActivated()) {
                //已经注册后，显示为推荐好友
                SimpleUser vo = new SimpleUser().transfer(cmv,mp);
                recommendeds.add(vo);
                cmv.setType(1);
            } else {
                cmv.setType(2);
            }
            friendsItem.add(cmv);
            uids.add(mp.getUid());
        }
    }

    /**
     * The phone's address book uploaded for the server to match (again), the result kept.
     */
    @Override
    public void updateMatchedContacts() {
        // Result and errors are dropped; what counts are the side effects of matchContacts on
        // matchedList and the stored version.
        matchAddressBook().compose(TransformUtils.<List<ContactsMatchedVo>>schedule()).subscribe(matched -> {
        }, e -> {
        });
    }

    private Observable<List<ContactsMatchedVo>> matchAddressBook() {
        // fromCallable defers reading the address book until subscription, and a loader exception
        // becomes onError.
        return Observable.fromCallable(() -> ContactsLoader.buildAddressBooks(ApplicationContext.getInstance(), false))
                .flatMap(contacts -> matchContacts(contacts, false));
    }
    @Override
    public void refreshMatchedContactsRe() {
        // Nothing happens until the first-match flag is set.
        if (!SharePrefsManager.getInstance().getBoolean(FRESHMATCHSUCCESS, false)) {
            return;
        }
        // Asks for changes since the stored version and processes them without uploading contacts
        // again.
        getMatchedPeople()
                .flatMapCompletable((pairs) -> processMatchedFriends(pairs.first, pairs.second))
                .compose(TransformUtils.completableTaskSchedule())
                .subscribe();
    }

    @Override
    public Observable<List<ContactsMatchedVo>> matchContacts(List<Contacts> contactsList, boolean filterInvited) {
        ArrayList<String> md5contactsList = new ArrayList<String>(contactsList.size());
        // Sized so the map does not resize: 100 contacts give capacity 140, and 100/140 ≈ 0.71
        // stays under HashMap's default 0.75 load factor.
        HashMap<String, ContactsMatchedVo> md5contactsMap = new HashMap<String, ContactsMatchedVo>((int) (contactsList.size() * 1.4));
        // There is no allow-list, so every non-empty number not yet seen is uploaded.
        inflateUploadData(contactsList, md5contactsList, md5contactsMap, null);

        // uploadContacts first resets the stored version to 0, so the following query starts from
        // version 0 rather than from the previous result.
        return uploadContacts(md5contactsList)
                .flatMap((version) -> getMatchedPeople())
                .map((pairs) -> {
                    ArrayList<SimpleUser> recommendeds = new ArrayList<SimpleUser>(pairs.first.size());
                    ArrayList<ContactsMatchedVo> friendsItem = new ArrayList<>();
                    ArrayList<String> uids = new ArrayList<>();
                    inflateMatchedData(pairs.first, md5contactsMap, recommendeds, friendsItem, uids);
                    // Keeps every hashed contact, matched or not; unmatched ones have no uid.
                    insertMatchedContacts(new ArrayList<>(md5contactsMap.values()));
                    // Sets each match's state and drops friends and colleagues from recommendeds;
                    // getPhonesState is keyed by these uids.
                    filterFriendsAndColleague(friendsItem, getPhonesState(uids), recommendeds);
                    insertRecommendFriends(recommendeds);
                    //持久化用于判断增量更新
                    SharePrefsManager.getInstance().putInt(MATCHINGVERSION, pairs.second);
                    // Emits only the contacts the server matched, not all the uploaded ones.
                    return friendsItem;
                });

    }
    /**
     * Hands the error to the main thread; a null callback is ignored.
     */
    public void responseError(ApiCallback<List<ContactsMatchedVo>> callback, int errorCode, String msg) {
        if (callback != null) {
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    callback.onException(errorCode, msg);
                }
            });
        }
    }

    /**
     * A blocking query that runs on the subscribing thread. It emits the matches and the server's
     * new version. It fails with NetworkConnectionException when offline, or with an AceException
     * carrying the nonzero code.
     */
    private Observable<Pair<List<MatchedPeople>, Integer>> getMatchedPeople() {
        return Observable.create(emitter -> {
            if(isThereInternetConnection()){
                int matchVersion = SharePrefsManager.getInstance().getInt(MATCHINGVERSION);
                MutableInteger version = new MutableInteger();
                ArrayList<MatchingPeople> activatedPairs = new ArrayList<>();
                ArrayList<MatchingPeople> notActivatedPairs = new ArrayList<>();
                // version is an out-parameter filled by the client; the two lists receive the
                // activated and the not-activated matches.
                int ret = ContactsMatchingClient.get().getMatchingPeople(matchVersion, version, activatedPairs,
                        notActivatedPairs);
                if (ret == 0) {
                    List<MatchedPeople> mps = new ArrayList<>();
                    // Activated matches come first in mps, each group in the client's order.
                    inflateMatchedPeople(mps, activatedPairs, true);
                    inflateMatchedPeople(mps, notActivatedPairs, false);
                    emitter.onNext(new Pair<>(mps, version.get()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }else{
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * Appends to people, with the activated flag set by which list the entries came from; a null
     * or empty list adds nothing.
     */
    private void inflateMatchedPeople(List<MatchedPeople> people, List<MatchingPeople> matchingPeoples, boolean isActivated) {
        if (matchingPeoples == null || matchingPeoples.size() == 0) {
            return;
        }
        for (MatchingPeople mp : matchingPeoples) {
            MatchedPeople matchedPeople = new MatchedPeople();
            matchedPeople.convertMatchingPeople(mp, isActivated);
            people.add(matchedPeople);
        }
    }

    /**
     * 上传通讯录
     */
    private Observable<Integer> uploadContacts(ArrayList<String> md5contactsList) {
        // Emits the client's code, which is always 0 on this path; callers use it only as a signal
        // to continue.
        return Observable.create(emitter -> {
            if(isThereInternetConnection()){
                int ret = ContactsMatchingClient.get().uploadContacts(md5contactsList)  ;
                if (ret == 0) {
                    // The version is reset before emitting, so the next getMatchedPeople asks from
                    // 0 against the new upload.
                    SharePrefsManager.getInstance().putInt(MATCHINGVERSION, 0);
                    emitter.onNext(ret);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }else{
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * Checked before each blocking server call, so offline use fails fast with a network error.
     */
    private boolean isThereInternetConnection() {
        return NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance());
    }

    /**
     * Fetches org names for the uids in the background and stores them, grouped by uid, as JSON
     * under friendorginfo; filter reads this preference through getUserOrgInfo. Example: rows (u1,
     * org A), (u1, org B), (u2, org A) are stored as {u1: [A, B], u2: [A]}. The stored map is
     * overwritten, not merged with earlier calls.
     */
    @Override
    public void getUserOrgNameInfo(final ArrayList<String> uids,final ApiCallback<Void> callback) {
        if(isThereInternetConnection()){
            AsyncTask.build(new Runnable() {
                @Override
                public void run() {
                    ArrayList<UserOrgName> userOrgNames = new ArrayList<>();
                    Map<String,List<MatchedPeople>> orgMap = new HashMap<>();
                    int code = ContactsClient.get().getUserOrgNameInfo(uids, Constants.APP_TYPE,userOrgNames);
                    if(code == 0){
                        for(UserOrgName org : userOrgNames){
                            MatchedPeople people = new MatchedPeople();
                            people.setUid(org.getUid());
                            people.setOrgId(org.getOrgId());
                            people.setUserName(org.getUserName());
                            people.setOrgName(org.getOrgName());
                            List<MatchedPeople> peoples = orgMap.get(org.getUid());
                            // A list is created only for a uid not seen yet; later rows append to
                            // it.
                            if(CollectionsUtil.isEmpty(peoples)){
                                peoples = new ArrayList<>();
                            }
                            peoples.add(people);
                            orgMap.put(org.getUid(),peoples);
                        }
                        SharePrefsManager.getInstance().putString("friendorginfo",Jsons.toJson(orgMap));
                        if(callback!=null){
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onDataReceived(null);
                                }
                            });
                        }
                    } else {
                        // On failure the matching version also goes back to 0, so the next match
                        // query starts over.
                        SharePrefsManager.getInstance().putInt(MATCHINGVERSION, 0);
                        if(callback!=null){
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onException(code,"");
                                }
                            });
                        }
                    }
                }
            }).groupName("FriendManagerImpl")
                    .taskName("uploadContacts")
                    .start();
        }else if(callback!=null){
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    // Offline, the callback gets code 0 with the localized no_network text; with a
                    // null callback nothing is reported.
                    callback.onException(0, ApplicationContext.getInstance().getResources().getString(R.string.no_network));
                }
            });

        }
    }

    /**
     * Reads the first-match flag, which defaults to true. When it is set, rebuilds matches from
     * the local address book right inside filter and filters the item out, so the Completable just
     * completes. Otherwise hands over to refreshMatched.
     */
    private Completable processMatchedFriends(List<MatchedPeople> matchedPeople, Integer version) {
        // Collects the server's hashes, later used as an allow-list when matching local contacts.
        ArrayList<String> md5List = new ArrayList<>(matchedPeople.size());
        for (MatchedPeople cuv : matchedPeople) {
            md5List.add(cuv.getMobile());
        }
        return Observable.<Boolean>create(emitter -> {
            emitter.onNext(SharePrefsManager.getInstance().getBoolean(FIRSTMATCHING, true));
            emitter.onComplete();

        }).filter(isFirstMatching -> {
            if (isFirstMatching) {
                matchServerFriendsByLocalContacts(md5List, matchedPeople, version);
            }
            return !isFirstMatching;
        }).flatMapCompletable(isFirstMatching -> refreshMatched(matchedPeople, md5List, version));
    }

    public Completable refreshMatched(List<MatchedPeople> matchedPeople, ArrayList<String> md5List, Integer version) {
        return Completable.create(emitter -> {
            emitter.onComplete();

        });
    }


    /**
     * For each contact, the first server match with the same hash sets its uid and its type, 1 for
     * activated and 2 otherwise; this is a nested scan over contacts and matches.
     */
    private Pair<ArrayList<SimpleUser>, List<String>> refreshUploadContacts(List<ContactsMatchedVo> matchedPeople, List<MatchedPeople> md5List) {
        ArrayList<SimpleUser> simpleUserVos = new ArrayList<>(matchedPeople.size());
        List<String> uids = new ArrayList<>(matchedPeople.size());
        for (ContactsMatchedVo mp : matchedPeople) {
            for (MatchedPeople cuv : md5List) {
                if (mp.getMd5Mobile().equals(cuv.getMobile())) {
                    mp.setUid(cuv.getUid());
                    if (cuv.isActivated()) {
                        mp.setType(1);
                    } else {
                        mp.setType(2);
                    }
                    break;
                }
            }
        }
        return new Pair<>(simpleUserVos, uids);
    }

    /**
     * 比较老的本地通讯录和新拉取的
     */
    private void matchServerFriendsByLocalContacts(ArrayList<String> md5List, List<MatchedPeople> allMatchedFriends, Integer version) {
        List<Contacts> list = null;
        try {
            list = ContactsLoader.buildAddressBooks(ApplicationContext.getInstance(), false);
        } catch (Exception e) {
        }
        // A loader failure is swallowed and leaves list null, so nothing is stored and the version
        // is not updated.
        if (list != null) {
            ArrayList<String> md5contactsList = new ArrayList<String>();
            HashMap<String, ContactsMatchedVo> md5contactsMap = new HashMap<String, ContactsMatchedVo>();
            inflateUploadData(list, md5contactsList, md5contactsMap, md5List);
            ArrayList<SimpleUser> recommendeds = new ArrayList<SimpleUser>(list.size());
            ArrayList<ContactsMatchedVo> friendsItem = new ArrayList<>();
            ArrayList<String> uids = new ArrayList<>();
            inflateMatchedData(allMatchedFriends,md5contactsMap, recommendeds, friendsItem,uids);
            insertMatchedContacts(new ArrayList<>(md5contactsMap.values()));
            //filter
            filterFriendsAndColleague(friendsItem, getPhonesState(uids), recommendeds);
            insertRecommendFriends(recommendeds);
            //持久化用于判断增量更新
            SharePrefsManager.getInstance().putInt(MATCHINGVERSION, version);
        }
    }



    /**
     * 过滤己有好友和同事并把状态设置移到vo中，对通讯录要求是在子线程中
     */
    private void filterFriendsAndColleague(List<ContactsMatchedVo> friendsItem, Map<String, PhoneContactState> phoneStateMap, ArrayList<SimpleUser> recommendDatas) {
        for (Iterator<ContactsMatchedVo> iterator = friendsItem.iterator(); iterator.hasNext(); ) {
            ContactsMatchedVo vo = iterator.next();
            if (vo.getUid() != null) {
                // Null if the uid is absent from the map; callers build the map from these same
                // uids.
                PhoneContactState phoneContactState = phoneStateMap.get(vo.getUid());
                vo.setState(phoneContactState);
                //已添加的不再推荐
                if (phoneContactState == PhoneContactState.Added) {
                    for (int j = 0; j < recommendDatas.size(); j++) {
                        if (recommendDatas.get(j).getUid() != null && vo.getUid().equals(recommendDatas.get(j).getUid())) {
                            recommendDatas.remove(j);
                            break;
                        }
                    }
                }
            }
        }

        ArrayList<String> uids = new ArrayList<>(recommendDatas.size());
        for(SimpleUser su:recommendDatas){
            uids.add(su.getUid());
        }
        //过滤掉同事
        List<String> es = DatabaseManager.getInstance().getContactManager().queryWorkmatesUids(uids);
        // j-- after a removal rechecks the index the next user shifted into. Example: [a, b, c]
        // with workmates {a, b}: remove a at 0, recheck 0 and remove b, recheck 0 and keep c.
        for (int j = 0; j < recommendDatas.size(); j++) {
            if(es.contains(recommendDatas.get(j).getUid())){
                recommendDatas.remove(j);
                j--;
            }
        }
    }

    /**
     * Replaces rather than merges the kept contacts; the list object stays the same, so other
     * holders of the reference see the new contents.
     */
    private void insertMatchedContacts(List<ContactsMatchedVo> recommendFriends) {
        matchedList.clear();
        matchedList.addAll(recommendFriends);
    }

    @Override
    public Map<String, PhoneContactState> getPhonesState(List<String> phones) {

        // Despite its name, phones holds uids, since isFriend and the invite map are keyed by uid.
        // A friend is Added even if also invited, an invited uid is Sended, and any other is
        // UnInvited. Duplicate uids give one entry, and the invite map is read once per call.
        Map<String, PhoneContactState> stringPhoneStateHashMap = new HashMap<>(phones.size());
        Map<String, Long> inviteMap = getInviteMap();
        for (String uid : phones) {
            stringPhoneStateHashMap.put(uid, isFriend(uid) ? PhoneContactState.Added
                    : inviteMap.containsKey(uid) ? PhoneContactState.Sended : PhoneContactState.UnInvited);
        }

        return stringPhoneStateHashMap;
    }

    // 群来源的文案需要用群信息格式化
    private int inviteFriend(SourceEnum sourceEnum, String tribContent, String toUid, String toName, String content) {
        if (sourceEnum == null) {
            sourceEnum = SourceEnum.SOURCE_NET;
        }
        String temp = sourceEnum.getSource();
        String source = SourceEnum.SOURCE_TRIB.equals(sourceEnum) ? String.format(temp, tribContent) : temp;
        return FriendCenterClient.get().addFriend(toUid, toName, AccountManager.getInstance().getPhone(),
                AccountManager.getInstance().getName(), source, content,
                AccountManager.getInstance().getCurrentOrgName());
    }


    @Override
    public void queryNewFriends(ApiCallback<List<FriendVo>> callback) {
        AsyncTask.build(() -> {
            ArrayList<FriendRequestInfo> data = new ArrayList<>();
            int ret = FriendCenterClient.get().getRequestData(0, data, new ArrayList<String>(), new MutableLong(),
                    new MutableBoolean());
            if (FrameworkUtils.handleFriendCode(ret, callback)) {
                List<FriendVo> vos = new ArrayList<>();
                for (FriendRequestInfo info : data) {
                    FriendVo vo = new FriendVo(info.getUid(), info.getName(), info.getMobile(),
                            isFriend(info.getUid()) ? BaseConstants.ADDED : BaseConstants.UNACCEPT, info.getSource(),
                            info.getContent());
                    vo.setOrgName(info.getOrgName());
                    vos.add(vo);
                }
                List<FriendVo> shown = filter(vos);
                Handlers.postMain(() -> callback.onDataReceived(shown));
            }
        }).groupName("FriendManagerImpl").taskName("queryNewFriends").start();
    }

    @Override
    public void queryMyFriends(ApiCallback<List<FriendVo>> callback) {
        // Always goes to the server; the cache is refreshed before the callback runs.
        refreshMyFriends(callback);
    }

    @Override
    public void queryNewFriendsFromDB(ApiCallback<List<FriendVo>> callback) {

    }

    @Override
    public List<FriendVo> queryMyFriendsFromLocal() {
        // Returns the shared list itself, not a copy. Since loadFriends swaps the field, a held
        // reference keeps the older list after a reload.
        return friendList;
    }

    // 没有新内容的好友，若与自己不在同一组织则补全其组织信息；同组织的不展示
    private List<FriendVo> filter(List<FriendVo> friendVos){
        List<FriendVo> newFriends = new ArrayList<>();
        if(!CollectionsUtil.isEmpty(friendVos)){
            for(FriendVo vo:friendVos){
                if(!TextUtils.isEmpty(vo.getContent_new())){
                    newFriends.add(vo);
                }else{
                    // Reloads and reparses the stored org JSON for every such request.
                    getUserOrgInfo();
                    if(orgInfoMap!=null&&orgInfoMap.size()!=0){
                        if(CollectionsUtil.isEmpty(myOrgs)){
                            newFriends.add(vo);
                            continue;
                        }else{
                            List<MatchedPeople> peoples = orgInfoMap.get(vo.getUid());
                            if(CollectionsUtil.isEmpty(peoples)){
                                newFriends.add(vo);
                                continue;
                            }
                            boolean flag = true;
                            for(int i=0;i<peoples.size();i++){
                                if(myOrgs.contains(peoples.get(i).getOrgId())){
                                    flag=false;
                                    break;
                                }
                            }
                            if(flag){
                                vo.setUserName(peoples.get(0).getUserName());
                                vo.setOrgId(peoples.get(0).getOrgId());
                                vo.setOrgName(peoples.get(0).getOrgName());
                                newFriends.add(vo);
                            }
                        }
                    }else{
                        newFriends.add(vo);
                    }
                }
            }
        }
        return newFriends;
    }
    private void getUserOrgInfo(){
        // myOrgs is always refreshed, but orgInfoMap is replaced only when the preference holds
        // JSON, so an earlier value survives an empty preference.
        myOrgs = AccountManager.getInstance().getOrgIds();
        String orgListJson = SharePrefsManager.getInstance().getString("friendorginfo");
        if(!TextUtils.isEmpty(orgListJson)){
            Type listType = new TypeToken<Map<String,List<MatchedPeople>>>() {}.getType();
            Gson gson = new Gson();
            orgInfoMap = gson.fromJson(orgListJson, listType);
        }
    }

    @Override
    public void refreshFriends() {
        // Refreshes the cache without reporting the outcome.
        refreshMyFriends(null);
    }

    public void refreshMyFriends(final ApiCallback<List<FriendVo>> callback) {
        AsyncTask.build(() -> {
            int ret = loadFriends();
            // With a null callback, short-circuiting skips handleFriendCode, so failures go
            // unreported.
            if (callback != null && FrameworkUtils.handleFriendCode(ret, callback)) {
                // friendList is read when this runs on the main thread, so it delivers whatever
                // list the field holds at that moment.
                Handlers.postMain(() -> callback.onDataReceived(friendList));
            }
        }).groupName("FriendManagerImpl").taskName("refreshMyFriends").start();
    }

    private int loadFriends() {
        ArrayList<FriendInfo> friends = new ArrayList<>();
        // A full fetch from version 0; the out-parameters are not read afterwards.
        int ret = FriendCenterClient.get().getFriendData(0, friends, new ArrayList<UnfiendInfo>(), new MutableLong(),
                new MutableBoolean());
        if (ret == 0) {
            List<FriendVo> vos = new ArrayList<>();
            for (FriendInfo info : friends) {
                vos.add(new FriendVo(info.getUid(), info.getName(), info.getMobile(), BaseConstants.ADDED, null, null));
            }
            // A new list is swapped in only on success, so a failure keeps the old one. Entries
            // are ADDED, with no source or content.
            friendList = new CopyOnWriteArrayList<>(vos);
        }
        return ret;
    }

    @Override
    public void removeFriend(String uid,final ApiCallback<Void> callback) {
        AsyncTask.build(() -> {
            // After the server removes the friend, the cached entry and the invite record are
            // removed too, so getPhonesState then reports UnInvited. remove(null) changes nothing
            // when the uid is not cached.
            if (FrameworkUtils.handleFriendCode(FriendCenterClient.get().removeFriend(uid, new MutableLong()), callback)) {
                friendList.remove(getFriend(uid));
                removeUidFromInviteMap(uid);
                Handlers.postMain(() -> callback.onDataReceived(null));
            }
        }).groupName("FriendManagerImpl").taskName("removeFriend").start();
    }

    @Override
    public void delNewFriend(String uid, ApiCallback<Void> callback) {
        AsyncTask.build(() -> {
            // Only the server-side request is deleted; no local state changes.
            if (FrameworkUtils.handleFriendCode(FriendCenterClient.get().delRequestData(uid), callback)) {
                Handlers.postMain(() -> callback.onDataReceived(null));
            }
        }).groupName("FriendManagerImpl").taskName("delNewFriend").start();
    }

    @Override
    public FriendVo getFriend(final String uid) {
        FriendVo friendInfo = null;
        // A linear scan that returns the first entry with an equal uid, or null when none matches.
        for (int i = 0, n = friendList.size(); i < n; i++) {
            friendInfo = friendList.get(i);

            if (friendInfo.getUid().equals(uid)) {
                return friendInfo;
            }
        }

        return null;
    }


    @Override
    public void inviteFriendByUid( final String fromUid,  final String toUid, final SourceEnum sourceEnum, final String content, final String tribId, final ApiCallback<Void> callback) {
        AsyncTask.build(() -> {
            // tribId is the format argument for a SOURCE_TRIB text, and the recipient name is sent
            // empty.
            if (FrameworkUtils.handleFriendCode(inviteFriend(sourceEnum, tribId, toUid, "", content), callback)) {
                // Records the invite time, so getPhonesState reports Sended for toUid.
                saveInivteMap(toUid);
                Handlers.postMain(() -> callback.onDataReceived(null));
            }
        }).groupName("FriendManagerImpl").taskName("inviteFriendByUid").start();
    }


    @Override
    public void searchFriendByMobile(final String phone, final ApiCallback<SimpleUser> simpleUserApiCallback) {
        AsyncTask.build(() -> {
            MutableString uid = new MutableString();
            MutableString name = new MutableString();
            // uid and name are out-parameters filled by the search; the user is built with the
            // searched phone.
            if (FrameworkUtils.handleFriendCode(FriendCenterClient.get().searchMobile(phone, uid, name), simpleUserApiCallback)) {
                SimpleUser user = new SimpleUser();
                user.setUid(uid.get());
                user.setName(name.get());
                user.setMobile(phone);
                Handlers.postMain(() -> simpleUserApiCallback.onDataReceived(user));
            }
        }).groupName("FriendManagerImpl").taskName("searchFriendByMobile").start();
    }


    private void saveInivteMap(String toKey) {
        // Copies first because getInviteMap may return the immutable Collections.emptyMap, which
        // rejects put. A repeat invite overwrites the earlier time.
        Map<String, Long> inviteMap = new HashMap<>(getInviteMap());
        inviteMap.put(toKey, System.currentTimeMillis());
        setInviteMap(inviteMap);
    }

    /**
     * A read or parse failure, or nothing stored, yields an empty immutable map, so a caller that
     * edits the result has to copy it first.
     */
    private Map<String, Long> getInviteMap() {
        try {
            Map<String, Long> map = (Map<String, Long>) SharePrefsManager.getInstance().getBean(INVITE_MAP, new
                    TypeToken<Map<String, Long>>() {
                    }.getType());
            if (map != null) {
                return map;
            }
        } catch (Exception e) {
        }
        return Collections.emptyMap();
    }

    private void setInviteMap(Map<String, Long> inviteMap) {
        // A null map leaves the stored value untouched.
        if (inviteMap == null) {
            return;
        }
        SharePrefsManager.getInstance().setBean(INVITE_MAP, inviteMap);
    }

    private void removeUidFromInviteMap(String uid) {
        Map<String, Long> inviteMap = getInviteMap();
        // Skips the write when nothing is stored or the stored value could not be read.
        if (!inviteMap.isEmpty()) {
            inviteMap.remove(uid);
            setInviteMap(inviteMap);
        }
    }


    /**
     * @param uid
     * @return 是否是好友
     */
    @Override
    public boolean isFriend(String uid) {
        // Compares uids against the cache only, so it returns false for everyone until loadFriends
        // has succeeded.
        for (FriendVo friendInfoVo : friendList) {
            if (friendInfoVo.getUid().equals(uid)) {
                return true;
            }
        }
        return false;
    }



    @Override
    public void queryContactsMobileListFromDb(ApiCallback<List<String>> callback) {

    }



    /**
     * The address book's contacts as last matched, each matched one with its uid; matched first when none are kept.
     */
    @Override
    public void queryContactsMatchedListFromDB(ApiCallback<List<ContactsMatchedVo>> callback) {
        // A non-empty cache is served directly; otherwise the address book is read and matched
        // first.
        Observable<List<ContactsMatchedVo>> kept = matchedList.isEmpty() ? matchAddressBook() : Observable.just(matchedList);
        // Either way the emitted value is ignored and a copy of matchedList is delivered, which
        // after matchContacts includes unmatched contacts. Errors carry an AceException's code, or
        // -1 for any other error.
        kept.map(matched -> (List<ContactsMatchedVo>) new ArrayList<>(matchedList))
                .compose(TransformUtils.<List<ContactsMatchedVo>>schedule())
                .subscribe(callback::onDataReceived, e -> responseError(callback,
                        e instanceof AceException ? ((AceException) e).getCode() : -1, e.getMessage()));
    }

    @Override
    public List<ContactsMatchedVo> queryContactsListFromDBUidNotNull() {
        // Keeps entries whose uid is neither null nor empty, that is, the contacts the server
        // matched.
        List<ContactsMatchedVo> withUid = new ArrayList<>();
        for (ContactsMatchedVo vo : matchedList) {
            if (!TextUtils.isEmpty(vo.getUid())) {
                withUid.add(vo);
            }
        }
        return withUid;
    }

    @Override
    public boolean queryIsConsumerByMobile(String mobile) {
        return false;
    }

    @Override
    public void insertRecommendFriends(List<SimpleUser> recommendeds) {
    }
    @Override
    public void getUserName(final String userId, final ApiCallback<String> callback) {
        GetUserNameCallback getUserNameCallback = new GetUserNameCallback() {
            @Override
            protected void process(final int retCode, final String userName) {
                // The client's result is handed to the main thread only when handleFriendCode
                // accepts the code.
                if ( FrameworkUtils.handleFriendCode(retCode,callback)) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(userName);
                        }
                    });
                }
            }
        };
        FriendCenterClient.get().async_getUserName(userId, getUserNameCallback);
    }



    @Override
    public void isCaiyunUser(String userId, final ApiCallback<Boolean> callback) {
        IsMobileRegisterCallback isMobileRegisterCallback = new IsMobileRegisterCallback() {
            @Override
            protected void process(final int retCode, final boolean isRegister) {

                if (FrameworkUtils.handleFriendCode(retCode,callback)) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(isRegister);
                        }
                    });
                }
            }
        };
        // userId is the value passed to the client's mobile-registration check.
        FriendCenterClient.get().async_isMobileRegister(userId, isMobileRegisterCallback);
    }

    @Override
    public void recycle() {
        // Clears the current list in place; the invite map and stored preferences are kept.
        List<FriendVo> ls = FriendManagerImpl.friendList;
        if(ls!=null){
            ls.clear();
        }
        matchedList.clear();
    }

    @Override
    public void clearReqFriendSize() {
        // Posted to the Freeza handler, so changes to the count run one at a time on its thread.
        Freeza.getInstance().getHandler().post(() -> showReqFriendSize(0));
    }

    /**
     * The requests not yet seen: the unread count of the new friends' conversation (FRIENDS_CID), which the
     * contacts tab shows.
     */
    @Override
    public int getReqFriendSize() {
        IConversation conversation = ServiceManager.getInstance().getConversationManager()
                .getConversation(IConversation.FRIENDS_CID);
        // Returns 0 when the conversation does not exist yet.
        return conversation == null ? 0 : conversation.getUnreadCount();
    }

    /**
     * Sets the unread count of the FRIENDS_CID conversation, creating it with the localized
     * my_new_friend name when it is missing, unless the count is 0. It then bumps the modify time
     * and publishes a change event through refreshGroup. Example: with no conversation,
     * addNewFriends passes 0 + 1 = 1 and creates it with one unread.
     */
    private void showReqFriendSize(int size) {
        ConversationManager manager = (ConversationManager) ServiceManager.getInstance().getConversationManager();
        ConversationImpl conversation = (ConversationImpl) manager.getConversation(IConversation.FRIENDS_CID);
        if (conversation == null) {
            if (size == 0) {
                return;
            }
            conversation = new ConversationImpl(IConversation.FRIENDS_CID, 1);
            conversation.setName(ApplicationContext.getInstance().getString(R.string.my_new_friend));
        }
        conversation.setUnreadCount(size);
        conversation.setLastModifyTime(System.currentTimeMillis());
        manager.refreshGroup(conversation, new EventConversationChange(IConversation.FRIENDS_CID));
    }


    @Override
    public void acceptFriend(final SimpleUser friendVo, final ApiCallback<Void> callback) {
        AsyncTask.build(() -> {
            int ret = FriendCenterClient.get().acceptFriend(friendVo.getUid(), friendVo.getName(), "", new MutableLong());
            if (FrameworkUtils.handleFriendCode(ret, callback)) {
                // Reloads friends so isFriend sees the new friend; the reload's code is ignored
                // and the callback still reports success.
                loadFriends();
                // Clears the invite record for this uid.
                removeUidFromInviteMap(friendVo.getUid());
                Handlers.postMain(() -> callback.onDataReceived(null));
            }
        }).groupName("FriendManagerImpl").taskName("acceptFriend").start();
    }


    /**
     * A friend request pushed to the user (message type 90) adds one to the requests not yet seen.
     */
    @Override
    public void addNewFriends() {
        // The read and the write happen in one posted task, so calls queued on the handler each
        // add exactly one. Example: two requests arriving while the count is 3 give 4, then 5.
        Freeza.getInstance().getHandler().post(() -> showReqFriendSize(getReqFriendSize() + 1));
    }
}
