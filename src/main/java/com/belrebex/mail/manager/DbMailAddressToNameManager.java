/*
 * Stores and looks up the display name for a mail address through greenDAO. Writes run on the
 * supplied Handler's thread, and reads run on the caller's thread.
 */
package com.belrebex.mail.manager;

import android.os.Handler;

import com.belrebex.base.core.db.DbHelper;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.MailAddressToName;
import com.belrebex.base.core.db.generator.MailAddressToNameDao;
import com.belrebex.base.core.db.generator.RecentMailContact;
import com.belrebex.mail.util.MatchUtil;

import java.util.Date;

import org.greenrobot.greendao.query.Query;

public class DbMailAddressToNameManager {

    private Handler mHandler;

    public DbMailAddressToNameManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Validation runs inside the posted task, so a null entry or an address that fails
     * MatchUtil.checkEmail is dropped silently on the handler thread. A valid entry is written to
     * both the address-to-name table and the recent-contact table, the latter stamped with the
     * current time. Nothing is written when no DaoSession exists.
     */
    public void insert(final MailAddressToName addressToName) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(addressToName == null || !MatchUtil.checkEmail(addressToName.getAddress())) {
                    return;
                }
                DaoSession daoSession = DbHelper.getInstance().getDaoSession();
                if(daoSession != null) {
                    daoSession.getMailAddressToNameDao().insertOrReplace(addressToName);
                    daoSession.getRecentMailContactDao().insertOrReplace(new RecentMailContact(addressToName.getAddress(),addressToName.getPersonalname(),new Date().getTime()));
                }
            }
        });
    }

    /**
     * Returns the personal name of the first row whose address matches exactly. It returns an
     * empty string when no session exists or no row matches.
     */
    public String query(String address) {
        String addressToName = "";
        DaoSession daoSession = DbHelper.getInstance().getDaoSession();
        if(daoSession != null) {
            Query<MailAddressToName> query = daoSession.getMailAddressToNameDao().queryBuilder().where(
                    MailAddressToNameDao.Properties.Address.eq(address)
            ).build();
            if(query != null && query.list() != null && query.list().size() > 0) {
                addressToName = query.list().get(0).getPersonalname();
            }
        }
        return addressToName;
    }

}
