/*
 * Stores external contacts as one Gson-encoded list under a single key of a private
 * SharedPreferences file. Each method returns an Observable whose work runs only when it is
 * subscribed. Saves and deletes read the whole list, edit it in memory and write it all back while
 * holding the instance lock, which readAll also takes, so concurrent edits through the shared
 * singleton run one at a time.
 */
package com.huawei.hwmbiz.contact.db.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;
import com.huawei.hwmfoundation.utils.GsonUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The external contacts kept on the device, one entry per id.
 */
public class ExternalContactInfoDBImpl {
    private static final String KEY_CONTACTS = "external_contacts";

    private static ExternalContactInfoDBImpl instance;

    private final SharedPreferences preferences;

    private ExternalContactInfoDBImpl(Application application) {
        this.preferences = application.getSharedPreferences("hwmbiz_external_contact_db", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's application is used; arguments to later calls are ignored.
     */
    public static synchronized ExternalContactInfoDBImpl getInstance(Application application) {
        if (instance == null) {
            instance = new ExternalContactInfoDBImpl(application);
        }
        return instance;
    }

    public Observable<List<ExternalContactInfoModel>> queryAllExternalContact() {
        return Observable.fromCallable(this::readAll);
    }

    /**
     * Adds the contact, replacing a kept one with the same id.
     */
    public Observable<Boolean> saveExternalContact(ExternalContactInfoModel model) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<ExternalContactInfoModel> all = readAll();
                // Removing any entry with the same id first makes the save a replace-or-add, with
                // the model placed last; a null id matches nothing.
                removeById(all, model.getId());
                all.add(model);
                return write(all);
            }
        });
    }

    /**
     * False when no kept contact has the id.
     */
    public Observable<Boolean> deleteExternalContact(String id) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<ExternalContactInfoModel> all = readAll();
                // The && skips the write when nothing matched, so storage stays untouched and
                // false is emitted; otherwise the result is commit's synchronous success flag.
                return removeById(all, id) && write(all);
            }
        });
    }

    private static boolean removeById(List<ExternalContactInfoModel> all, String id) {
        boolean removed = false;
        // Walking backwards keeps the indices not yet visited valid after a removal, so every
        // duplicate of the id is removed.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (id != null && id.equals(all.get(i).getId())) {
                all.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private boolean write(List<ExternalContactInfoModel> all) {
        return preferences.edit().putString(KEY_CONTACTS, GsonUtil.toJson(all)).commit();
    }

    private synchronized List<ExternalContactInfoModel> readAll() {
        String json = preferences.getString(KEY_CONTACTS, "");
        List<ExternalContactInfoModel> list = json.isEmpty() ? null
            : GsonUtil.<List<ExternalContactInfoModel>>fromJson(json, new TypeToken<List<ExternalContactInfoModel>>() { }.getType());
        // No stored value or a null parse result gives an empty list; a fresh copy is returned, so
        // callers may change it.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
