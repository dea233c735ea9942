/*
 * Declares the app's friend and address-book operations: fetching, accepting, inviting, removing
 * and searching friends, counting unseen requests, and matching phone contacts against the server.
 * Calls that take an ApiCallback report their result through it. Getters such as
 * queryMyFriendsFromLocal, isFriend and getPhonesState answer from state already held.
 * matchContacts returns an Observable that does its work once subscribed.
 */
package com.belrebex.qoffice.biz.friends.data;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.friends.model.SimpleUser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface FriendManager {

    void addNewFriends();

    int getReqFriendSize();

    void clearReqFriendSize();

    void queryNewFriends(final ApiCallback<List<FriendVo>> callback);

    void queryMyFriends(final ApiCallback<List<FriendVo>> callback);

    void queryNewFriendsFromDB(final ApiCallback<List<FriendVo>> callback);

    List<FriendVo> queryMyFriendsFromLocal();

    void refreshFriends();
    void delNewFriend(String uid, final ApiCallback<Void> callback);

    void inviteFriendByUid(String uid, String userId, SourceEnum source, final String toUid, String time, final ApiCallback<Void> callback);

    /**
     * 根据电话搜索才运用户
     */
    void searchFriendByMobile(String phone, final ApiCallback<SimpleUser> simpleUserApiCallback);

    void acceptFriend(SimpleUser friendVo, ApiCallback<Void> callback);

    /**
     * 查询一组号码对应的好友状态
     */
    Map<String, PhoneContactState> getPhonesState(List<String> contactsMobiles);

    boolean queryIsConsumerByMobile(String mobile);

    void updateMatchedContacts();

    /**
     * 匹配的通讯录二次返回
     */
    void refreshMatchedContactsRe();

    /**
     * Uploads the contacts' hashed numbers and emits only the contacts the server matched.
     */
    Observable<List<ContactsMatchedVo>> matchContacts(List<Contacts> contactsObservable, boolean filterInvited);
    boolean isFriend(String mobile);

    void insertRecommendFriends(List<SimpleUser> recommendFriends);

    void getUserName(String userId, final ApiCallback<String> callback);
    void isCaiyunUser(String mobile, final ApiCallback<Boolean> callback);
    FriendVo getFriend(String uid);

    void removeFriend(String uid, final ApiCallback<Void> callback);

    void getUserOrgNameInfo(ArrayList<String> contactIdList, final ApiCallback<Void> callback);

    void queryContactsMobileListFromDb(final ApiCallback<List<String>> callback);

    void queryContactsMatchedListFromDB(final ApiCallback<List<ContactsMatchedVo>> callback);

    List<ContactsMatchedVo> queryContactsListFromDBUidNotNull();

    /**
     * Clears the cached friends and matched contacts; stored preferences stay.
     */
    void recycle();
}
