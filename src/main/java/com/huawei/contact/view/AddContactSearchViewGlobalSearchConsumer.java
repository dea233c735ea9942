/*
 * RxJava error consumer that captures five lists and a keyword when a global search is subscribed,
 * so that a later failure can be handled with them. accept casts its argument to Throwable, so it
 * may only be used as an error handler; any other value throws ClassCastException.
 */
package com.huawei.contact.view;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Error handler for the global contact search. It passes the captured lists, the keyword and the
 * error to AddContactSearchView.onGlobalSearchFailed.
 */
public final class AddContactSearchViewGlobalSearchConsumer implements Consumer {
    private final AddContactSearchView view;

    private final List firstList;

    private final List secondList;

    private final List thirdList;

    private final List fourthList;

    private final List fifthList;

    private final String keyword;

    public AddContactSearchViewGlobalSearchConsumer(AddContactSearchView view, List firstList, List secondList,
            List thirdList, List fourthList, List fifthList, String keyword) {
        this.view = view;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.keyword = keyword;
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        AddContactSearchView.onGlobalSearchFailed(this.view, this.firstList, this.secondList, this.thirdList, this.fourthList, this.fifthList, this.keyword, (Throwable) throwable);
    }
}
