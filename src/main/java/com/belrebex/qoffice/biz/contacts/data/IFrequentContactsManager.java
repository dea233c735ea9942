/*
 * Declares the frequent contacts store: listing, adding, deleting, a membership test by uid, size
 * and a sync with a force flag. Adds and deletes return Completable in single and batch forms,
 * while addForClick returns nothing.
 */
package com.belrebex.qoffice.biz.contacts.data;

import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.router.model.IUserVo;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

public interface IFrequentContactsManager {
    void init();

    List<FrequentUserVo> getFrequentList();

    Completable addFrequentContacts(String ct, String name);

    Completable addFrequentContacts(List<IUserVo> vos);

    void addForClick(String uid, String name);

    Completable delFrequentContacts(String ct);

    Completable delFrequentContacts(ArrayList<String> vo);

    void recycle();

    boolean isFrequent(String uid);

    int getSize();

    void syncFrequentContacts(boolean force);
}
