/*
 * A thin layer over ExternalContactInfoDBImpl: it sets ids on new contacts, rejects edits without
 * an id, and searches by reading every stored contact and filtering in memory. Results and errors
 * arrive through RxJava Observables from the store.
 */
package com.huawei.hwmbiz.contact.api.impl;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;
import com.huawei.hwmbiz.contact.db.impl.ExternalContactInfoDBImpl;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * External contacts: added, edited, deleted and searched in the device's external contact store.
 */
public class ExternalContactInfoImpl {
    /**
     * Singleton built on the first getInstance; the store is fetched once with that application.
     */
    private static ExternalContactInfoImpl instance;

    private final ExternalContactInfoDBImpl db;

    private ExternalContactInfoImpl(Application application) {
        this.db = ExternalContactInfoDBImpl.getInstance(application);
    }

    public static synchronized ExternalContactInfoImpl getInstance(Application application) {
        if (instance == null) {
            instance = new ExternalContactInfoImpl(application);
        }
        return instance;
    }

    /**
     * A new contact without an id gets a fresh one.
     */
    public Observable<Boolean> addExternalContact(ExternalContactInfoModel model) {
        // model must not be null, since its id is read before anything else.
        if (TextUtils.isEmpty(model.getId())) {
            // A random UUID string gives each id-less contact its own id; the model passed in is
            // changed in place.
            model.setId(UUID.randomUUID().toString());
        }
        return db.saveExternalContact(model);
    }

    /**
     * Fails when the contact has no id, since it cannot name the kept entry.
     */
    public Observable<Boolean> modifyExternalContact(ExternalContactInfoModel model) {
        if (TextUtils.isEmpty(model.getId())) {
            // The failure is emitted through the Observable rather than thrown, so it reaches the
            // subscriber's error path.
            return Observable.error(new IllegalArgumentException("external contact without id"));
        }
        return db.saveExternalContact(model);
    }

    public Observable<Boolean> deleteExternalContact(String contactId) {
        return db.deleteExternalContact(contactId);
    }

    public Observable<List<ExternalContactInfoModel>> queryAllCorpExternalContact() {
        return db.queryAllExternalContact();
    }

    public Observable<List<ExternalContactInfoModel>> queryCorpExternalContact(String searchKey) {
        return queryExternalContacts(searchKey);
    }

    /**
     * Contacts whose name, phone, e-mail, company or department contains the key, ignoring case.
     */
    public Observable<List<ExternalContactInfoModel>> queryExternalContacts(String searchKey) {
        // Lower-casing with Locale.ENGLISH keeps matching independent of the device locale; a null
        // key becomes empty, which matches any contact with at least one non-null searched field.
        // For example the key 'Ann' matches a name 'JOANNA'.
        String key = searchKey == null ? "" : searchKey.toLowerCase(Locale.ENGLISH);
        return db.queryAllExternalContact().map(all -> {
            List<ExternalContactInfoModel> result = new ArrayList<>();
            for (ExternalContactInfoModel model : all) {
                if (contains(model.getName(), key) || contains(model.getPhone(), key) || contains(model.getEmail(), key)
                    || contains(model.getCorpName(), key) || contains(model.getDeptName(), key)) {
                    result.add(model);
                }
            }
            return result;
        });
    }

    /**
     * A null field never matches, even for an empty key.
     */
    private static boolean contains(String value, String key) {
        return value != null && value.toLowerCase(Locale.ENGLISH).contains(key);
    }
}
