/*
 * Exposes contact search to other modules through the router as a single SearchService instance
 * under the key "app". Each method wraps a callback-based call to the search manager in an
 * Observable. When the result arrives, it converts the returned ViewItems to SNSearchItems, emits
 * them as one list and then completes. A null or empty result emits an empty list. The search runs
 * only when the Observable is subscribed, and each subscription starts a new search. getDeptInfo
 * builds the combined department and title text for users and rolodex cards.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.rolodex.bean.SearchRolodexInfo;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.SNSearchItem;
import com.belrebex.router.service.SearchService;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

@RouterService(interfaces = SearchService.class, singleton = true, key = "app")
public class SearchServiceImp implements SearchService {

    @Override
    public Observable<List<SNSearchItem>> searchSNSearchItem(String key) {
        // Item types map as 1 to 1 (user), 8 to 2 (phone contact) and 9 to 3 (rolodex card). Items
        // here are built without a uid.
        return Observable.create((ObservableOnSubscribe<List<SNSearchItem>>) e -> ServiceManager.getInstance().getSearchManager().searchSmallNumberContacts(key, new DefaultCallback<List<ViewItem>>(null) {
            @Override
            protected void onDataSuccess(List<ViewItem> viewItems) {
                // onNext and onComplete are called only from this success callback, so the stream
                // ends only when the search manager reports data here.
                if (viewItems != null && viewItems.size() > 0) {
                    List<SNSearchItem> snSearchItems = new ArrayList<>();

                    // These values are declared outside the loop; each case sets all of them for
                    // its own item.
                    String showName = "";
                    String showPhone = "";
                    int type = 0;
                    String deptInfo = "";
                    List<PinyinUnit> namePinyinUnits = null;

                    for (ViewItem viewItem : viewItems) {
                        // only users (1), phone contacts (8) and rolodex cards (9)
                        if (viewItem.type != 1 && viewItem.type != 8 && viewItem.type != 9) {
                            continue;
                        }
                        switch (viewItem.type) {
                            case 1:
                                UserVo userVo = viewItem.userVo;
                                showName = userVo.name;
                                // Takes the search key as well as the user, so the number shown
                                // can depend on what was typed.
                                showPhone = AppCommonUtils.getDisplayNum(userVo, key);
                                deptInfo = getDeptInfo(userVo.departName, userVo.title);
                                namePinyinUnits = userVo.getNamePinyinUnits();
                                type = 1;
                                break;
                            case 8:
                                Contacts mobileItemVO = viewItem.mobileItemVO;

                                showName = mobileItemVO.getName();
                                showPhone = mobileItemVO.getPhoneNumber();
                                namePinyinUnits = mobileItemVO.getNamePinyinUnits();
                                deptInfo = "";
                                type = 2;
                                break;
                            case 9:
                                SearchRolodexInfo rolodexInfo = viewItem.searchRolodexInfo;
                                showName = rolodexInfo.getName();
                                showPhone = rolodexInfo.getPhoneNum();
                                deptInfo = getDeptInfo(rolodexInfo.getOrg(), rolodexInfo.getJob());
                                namePinyinUnits = null;
                                type = 3;
                                break;
                            default:
                        }
                        // The filter above means only types 1, 8 and 9 reach this line, so the
                        // empty default case never adds an item.
                        snSearchItems.add(new SNSearchItem(showName, showPhone, type, deptInfo, namePinyinUnits));

                    }

                    e.onNext(snSearchItems);
                } else {
                    e.onNext(new ArrayList<>());
                }
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<List<SNSearchItem>> searchPhone(String key) {
        // Unlike searchSNSearchItem, this also accepts type 21, mapped to 5, and friends (18),
        // mapped to 4. Users and friends get a uid in their SNSearchItem; phone contacts and
        // rolodex cards do not. Any other type is dropped.
        return Observable.create((ObservableOnSubscribe<List<SNSearchItem>>) e -> ServiceManager.getInstance().getSearchManager().searchPhone(key, new DefaultCallback<List<ViewItem>>(null) {
            @Override
            protected void onDataSuccess(List<ViewItem> viewItems) {
                if (viewItems != null && viewItems.size() > 0) {
                    List<SNSearchItem> snSearchItems = new ArrayList<>();

                    String showName = "";
                    String showPhone = "";
                    // Left uninitialized because every branch that adds an item assigns it first.
                    int type;
                    String deptInfo = "";
                    List<PinyinUnit> namePinyinUnits = null;
                    for (ViewItem viewItem : viewItems) {
                        switch (viewItem.type) {
                            case 1:
                            case 21:
                                UserVo userVo = viewItem.userVo;
                                showName = userVo.name;
                                showPhone = AppCommonUtils.getDisplayNum(userVo, key);
                                deptInfo = getDeptInfo(userVo.departName, userVo.title);
                                namePinyinUnits = userVo.getNamePinyinUnits();
                                // Types 1 and 21 share the same conversion and differ only in the
                                // type code: 21 becomes 5, and 1 stays 1.
                                if (viewItem.type == 21) {
                                    type = 5;
                                } else {
                                    type = 1;
                                }
                                snSearchItems.add(new SNSearchItem(String.valueOf(userVo.uid), showName, showPhone, type, deptInfo, namePinyinUnits));
                                break;
                            case 8:
                                Contacts mobileItemVO = viewItem.mobileItemVO;

                                showName = mobileItemVO.getName();
                                showPhone = mobileItemVO.getPhoneNumber();
                                namePinyinUnits = mobileItemVO.getNamePinyinUnits();
                                type = 2;
                                deptInfo = "";

                                // A phone contact has no department text of its own.
                                snSearchItems.add(new SNSearchItem(showName, showPhone, type, deptInfo, namePinyinUnits));
                                break;
                            case 9:
                                SearchRolodexInfo rolodexInfo = viewItem.searchRolodexInfo;
                                showName = rolodexInfo.getName();
                                showPhone = rolodexInfo.getPhoneNum();
                                deptInfo = getDeptInfo(rolodexInfo.getOrg(), rolodexInfo.getJob());
                                namePinyinUnits = null;
                                type = 3;
                                snSearchItems.add(new SNSearchItem(showName, showPhone, type, deptInfo, namePinyinUnits));
                                break;
                            case 18:
                                FriendVo friend = viewItem.friend;

                                showName = friend.getName();
                                showPhone = friend.getMobile();
                                namePinyinUnits = friend.getNamePinyinUnits();
                                type = 4;
                                deptInfo = "";

                                // The friend's uid is passed through as given, while a user's
                                // numeric uid above is converted with String.valueOf.
                                snSearchItems.add(new SNSearchItem(friend.getUid(), showName, showPhone, type, deptInfo, namePinyinUnits));
                                break;
                            default:
                                break;
                        }

                    }

                    e.onNext(snSearchItems);
                } else {
                    e.onNext(new ArrayList<>());
                }
                e.onComplete();
            }
        }));
    }

    /**
     * Joins department and title with a hyphen only when both are present; empty or null parts are
     * skipped. Examples: ("Sales", "Manager") gives "Sales-Manager", (null, "Manager") gives
     * "Manager", ("Sales", "") gives "Sales", and two empty parts give "".
     */
    final String getDeptInfo(String dept, String title) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(dept)) {
            sb.append(dept);
        }
        if (!TextUtils.isEmpty(title)) {
            if (sb.length() == 0) {
                sb.append(title);
            } else {
                sb.append("-");
                sb.append(title);
            }
        }

        return sb.toString();
    }
}
