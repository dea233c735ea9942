/*
 * Keeps splash adverts in the AdvertEntity table. refresh swaps the whole table on the handler's
 * thread. queryByPosition reads at once on the caller's thread and returns rows for one position
 * whose start-to-end window holds the current time.
 */
package com.belrebex.qoffice.biz.advert.data;

import android.os.Handler;

import com.belrebex.base.core.db.entity.AdvertEntity;
import com.belrebex.base.core.db.generator.AdvertEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.core.db.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the splash adverts loaded for the current org (AdvertManager replaces them on
 * each load).
 */
public class DbAdvertManager {

    /**
     * Writes are posted to this handler, so refresh returns before the table changes and a read
     * made right after may still see the old rows.
     */
    private final Handler mHandler;

    public DbAdvertManager(Handler handler) {
        mHandler = handler;
    }

    public void refresh(final List<AdvertEntity> list) {
        // The delete and the insert run in the same posted task, so they are not split by other
        // work on that handler.
        mHandler.post(() -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (daoSession != null) {
                // Everything is deleted first, so a null list leaves the table empty. With no
                // session, the whole swap is skipped and the old rows stay.
                daoSession.getAdvertEntityDao().deleteAll();
                if (list != null) {
                    // Rows that share a key overwrite each other instead of failing.
                    daoSession.getAdvertEntityDao().insertOrReplaceInTx(list);
                }
            }
        });
    }

    /**
     * Adverts of the splash position whose period holds the current time.
     */
    public List<AdvertEntity> queryByPosition(int position, long orgId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            // Without a session an empty list is returned rather than null, so callers can iterate
            // without a check.
            return new ArrayList<>();
        }
        // Both bounds are inclusive. With now = 5000, an advert with startTime 5000 and endTime
        // 5000 still matches.
        long now = System.currentTimeMillis();
        return daoSession.getAdvertEntityDao().queryBuilder()
                .where(AdvertEntityDao.Properties.SplashScreenPosition.eq(position),
                        AdvertEntityDao.Properties.StartTime.le(now), AdvertEntityDao.Properties.EndTime.ge(now))
                .list();
    }
}
