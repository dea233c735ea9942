/*
 * Loads every recent contact from the database and keeps those whose address or personal name
 * contains the keyword, with both sides lower-cased under the root locale. The result goes
 * straight to the callback on the calling thread, with no background work.
 */
package com.belrebex.mail.manager.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.mail.manager.DbRecentMailContactManager;
import com.belrebex.mail.manager.IRecentMailContactSearchManager;
import com.belrebex.mail.vo.RecentMailContactVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds addresses written to lately whose address or name holds the keyword, ignoring case.
 */
public class RecentMailContactSearchManager implements IRecentMailContactSearchManager {

    @Override
    public void searchRecentMailContact(String keyword, ApiCallback<List<RecentMailContactVo>> callback) {
        // A new database manager, given a handler on the main looper, is made on every call, and
        // the whole contact list is read before any filtering.
        List<RecentMailContactVo> all = new DbRecentMailContactManager(new Handler(Looper.getMainLooper())).query();
        List<RecentMailContactVo> out = new ArrayList<>();
        // A null or empty keyword, or a null query result, skips the loop, so the callback gets an
        // empty list rather than every contact.
        if (all != null && !TextUtils.isEmpty(keyword)) {
            String key = keyword.toLowerCase(Locale.ROOT);
            for (RecentMailContactVo vo : all) {
                if ((vo.getAddress() != null && vo.getAddress().toLowerCase(Locale.ROOT).contains(key))
                        || (vo.getPersonal() != null && vo.getPersonal().toLowerCase(Locale.ROOT).contains(key))) {
                    out.add(vo);
                }
            }
        }
        // The callback is called exactly once per search, even when nothing matched.
        callback.onDataReceived(out);
    }

    /** The same search, as the recipient field asks it. */
    public void searchAllMailContact(String keyword, ApiCallback<List<RecentMailContactVo>> callback) {
        searchRecentMailContact(keyword, callback);
    }
}
