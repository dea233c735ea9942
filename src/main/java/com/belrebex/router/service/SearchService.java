/*
 * Declares two keyword searches, each emitting a list of SNSearchItem through an RxJava
 * Observable.
 */
package com.belrebex.router.service;

import com.belrebex.router.model.SNSearchItem;

import io.reactivex.Observable;

import java.util.List;

public interface SearchService {

    Observable<List<SNSearchItem>> searchSNSearchItem(String key);

    Observable<List<SNSearchItem>> searchPhone(String key);
}
