/*
 * Keeps the recent mail contact table through greenDAO. Single-contact refreshes and deletes run
 * entirely on the supplied Handler's thread, as does the write of a batch refresh. The batch
 * refresh filters its list on the caller's thread first, and query reads on the caller's thread.
 * Addresses are checked with MatchUtil.checkEmail before writing, and delete removes rows by
 * address as key.
 */
package com.belrebex.mail.manager;

import android.os.Handler;

import com.belrebex.base.core.db.DbHelper;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.RecentMailContact;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.mail.util.MatchUtil;
import com.belrebex.mail.vo.RecentMailContactVo;

import java.util.ArrayList;
import java.util.List;

public class DbRecentMailContactManager {

    private Handler mHandler;

    public DbRecentMailContactManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Inserts or replaces one contact on the handler thread; an invalid address is skipped there
     * without any error.
     */
    public void refresh(final RecentMailContactVo recentMailContactVo) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!MatchUtil.checkEmail(recentMailContactVo.getAddress())) {
                    return;
                }
                DaoSession daoSession = DbHelper.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getRecentMailContactDao().insertOrReplace(recentMailContactVo.getRecentMailContactFromDb());
                }
            }
        });
    }

    public void delete(final String address) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DbHelper.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getRecentMailContactDao().deleteByKey(address);
                }
            }
        });
    }

    /**
     * A null or empty list returns before anything is posted. A list in which every entry is
     * filtered out still posts a transaction with an empty list.
     */
    public void refresh(final List<RecentMailContactVo> recentMailContactVos) {

        if (recentMailContactVos == null || recentMailContactVos.size() == 0) {
            return;
        }
        final List<RecentMailContact> recentMailContacts = new ArrayList<>();
        for (RecentMailContactVo recentMailContactVo : recentMailContactVos) {
            if (!MatchUtil.checkEmail(recentMailContactVo.getAddress())) {
                continue;
            }
            String address = recentMailContactVo.getAddress();
            String personal = recentMailContactVo.getPersonal();
            if (!StringUtils.isNull(personal) && !personal.equals(address) && !personal.equals(address.substring(0,
                    address.lastIndexOf("@")))) {
                recentMailContacts.add(recentMailContactVo.getRecentMailContactFromDb());
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DbHelper.getInstance().getDaoSession();
                if (daoSession != null) {
                    // The whole batch is written in one transaction.
                    daoSession.getRecentMailContactDao().insertOrReplaceInTx(recentMailContacts);
                }
            }
        });

    }

    /**
     * Returns null, not an empty list, when there is no session or the table is empty; callers
     * must check for null.
     */
    public List<RecentMailContactVo> query() {
        List<RecentMailContactVo> recentMailContactVos = null;
        if (DbHelper.getInstance().getDaoSession() != null) {
            List<RecentMailContact> recentMailContacts = DbHelper.getInstance().getDaoSession()
                    .getRecentMailContactDao().loadAll();
            if (recentMailContacts != null && recentMailContacts.size() > 0) {
                recentMailContactVos = new ArrayList<>();
                for (RecentMailContact recentMailContact : recentMailContacts) {
                    RecentMailContactVo recentMailContactVo = new RecentMailContactVo();
                    recentMailContactVo.setRecentMailContactFromDb(recentMailContact);
                    recentMailContactVos.add(recentMailContactVo);
                }
            }
        }
        return recentMailContactVos;
    }
}
