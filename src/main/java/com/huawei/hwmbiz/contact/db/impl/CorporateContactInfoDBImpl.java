/*
 * Keeps the user's favourite corporate contacts on the device as one JSON list in a private
 * SharedPreferences file. Every query and write reads the whole list through readAll, filters or
 * edits it in memory, and each write stores the whole list again with commit under the instance
 * lock. All work is wrapped in Observable.fromCallable, so it runs on subscription, on the
 * subscriber's thread.
 */
package com.huawei.hwmbiz.contact.db.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmfoundation.utils.GsonUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The favourite corporate contacts kept on the device, one entry per account.
 */
public class CorporateContactInfoDBImpl {
    /**
     * The whole list is stored as a single JSON string under this key.
     */
    private static final String KEY_CONTACTS = "corporate_contacts";

    private static CorporateContactInfoDBImpl instance;

    private final SharedPreferences preferences;

    private CorporateContactInfoDBImpl(Application application) {
        this.preferences = application.getSharedPreferences("hwmbiz_corporate_contact_db", Context.MODE_PRIVATE);
    }

    public static synchronized CorporateContactInfoDBImpl getInstance(Application application) {
        if (instance == null) {
            instance = new CorporateContactInfoDBImpl(application);
        }
        return instance;
    }

    public Observable<List<CorporateContactInfoModel>> queryAllCorporateContactInfo() {
        return Observable.fromCallable(this::readAll);
    }

    /**
     * Contacts whose name, account, number or e-mail contains the key, ignoring case.
     */
    public Observable<List<CorporateContactInfoModel>> queryCorporateContactInfoByKey(String key) {
        return Observable.fromCallable(() -> {
            // A null key becomes empty, and an empty key is contained in every non-null field, so
            // it returns every contact with at least one non-null searched field. The key LI
            // matches the name Lily.
            String lowerKey = key == null ? "" : key.toLowerCase(Locale.ENGLISH);
            List<CorporateContactInfoModel> result = new ArrayList<>();
            for (CorporateContactInfoModel model : readAll()) {
                if (contains(model.getName(), lowerKey) || contains(model.getAccount(), lowerKey)
                    || contains(model.getBindNum(), lowerKey) || contains(model.getMobile(), lowerKey)
                    || contains(model.getEmail(), lowerKey)) {
                    result.add(model);
                }
            }
            return result;
        });
    }

    public Observable<List<CorporateContactInfoModel>> queryCorporateContactInfoByAccountList(List<String> accounts) {
        return Observable.fromCallable(() -> {
            List<CorporateContactInfoModel> result = new ArrayList<>();
            for (CorporateContactInfoModel model : readAll()) {
                // A null list matches nothing, and accounts match only by exact equals.
                if (accounts != null && accounts.contains(model.getAccount())) {
                    result.add(model);
                }
            }
            return result;
        });
    }

    /**
     * The kept contact with the id; nothing is emitted when none has it.
     */
    public Observable<CorporateContactInfoModel> queryCorporateContactInfoByContactId(String contactId) {
        return queryAllCorporateContactInfo().flatMap(all -> {
            for (CorporateContactInfoModel model : all) {
                // Only the first contact with the id is emitted, and a null id matches none.
                if (contactId != null && contactId.equals(model.getContactId())) {
                    return Observable.just(model);
                }
            }
            return Observable.empty();
        });
    }

    public Observable<List<CorporateContactInfoModel>> queryAllCorporateContactInfoByUuid(String account) {
        return queryCorporateContactInfoByAccountList(Collections.singletonList(account));
    }

    /**
     * Removes the favourite with the account; false when none was kept.
     */
    public Observable<Boolean> deleteCorporateContactFriend(String account) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<CorporateContactInfoModel> all = readAll();
                // The && short-circuits: when no entry had the account, nothing is written and
                // false is returned. True means an entry was removed and the commit succeeded.
                return removeByAccount(all, account) && preferences.edit().putString(KEY_CONTACTS, GsonUtil.toJson(all)).commit();
            }
        });
    }

    public Observable<Boolean> saveCorporateContactInfo(CorporateContactInfoModel model) {
        return saveCorporateContactInfo(Collections.singletonList(model));
    }

    /**
     * Adds the contacts, replacing any kept entry with the same account.
     */
    public Observable<Boolean> saveCorporateContactInfo(List<CorporateContactInfoModel> models) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<CorporateContactInfoModel> all = readAll();
                // Each incoming contact first drops any kept entry with its account and then goes
                // to the end. So a replaced contact moves last, and of two incoming contacts with
                // one account the later wins. A null entry in models throws on getAccount.
                for (CorporateContactInfoModel model : models) {
                    removeByAccount(all, model.getAccount());
                    all.add(model);
                }
                // commit writes synchronously and returns false when the store could not be
                // written.
                return preferences.edit().putString(KEY_CONTACTS, GsonUtil.toJson(all)).commit();
            }
        });
    }

    /**
     * Deletes every kept contact; 1 when done, 0 when the store could not be written.
     */
    public Observable<Integer> deleteAllCorporateContactInfo() {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                return preferences.edit().remove(KEY_CONTACTS).commit() ? 1 : 0;
            }
        });
    }

    private static boolean removeByAccount(List<CorporateContactInfoModel> all, String account) {
        boolean removed = false;
        // Walking backwards keeps the indices still to visit valid after each removal, so every
        // entry with the account is removed. A null account removes none.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (account != null && account.equals(all.get(i).getAccount())) {
                all.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private List<CorporateContactInfoModel> readAll() {
        String json = preferences.getString(KEY_CONTACTS, "");
        // An empty stored string skips parsing, and a null parse result also gives an empty list.
        List<CorporateContactInfoModel> list = json.isEmpty() ? null
            : GsonUtil.<List<CorporateContactInfoModel>>fromJson(json, new TypeToken<List<CorporateContactInfoModel>>() { }.getType());
        // The result is always a fresh ArrayList, so callers may add and remove entries without
        // touching the parsed list.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static boolean contains(String value, String lowerKey) {
        // Null fields never match. Lowercasing with the English locale keeps matching the same
        // whatever the device language.
        return value != null && value.toLowerCase(Locale.ENGLISH).contains(lowerKey);
    }
}
