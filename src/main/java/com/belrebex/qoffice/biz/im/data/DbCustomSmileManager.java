/*
 * Stores the user's custom smileys in the database. Writes are posted to the given Handler and run
 * later in posting order, while the sync queries read at once on the caller's thread. Each
 * database operation quietly does nothing when no DAO session exists. checkMax lets callers test
 * the size limit, with a toast, before adding a smiley.
 */
package com.belrebex.qoffice.biz.im.data;

import android.content.Context;
import android.os.Handler;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.db.generator.CustomSmileEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.hwm.R;

import java.util.List;

public class DbCustomSmileManager {
    private Handler mHandler;
    /**
     * Upper bound used by checkMax; a count of 47 or more is refused.
     */
    public static final int MAX_COUNT = 47;

    public DbCustomSmileManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Inserts or replaces by primary key, so saving an existing entity overwrites its row.
     */
    public void asyninsert(final CustomSmileEntity smileEntity) {

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getCustomSmileEntityDao().insertOrReplace(smileEntity);
                }
            }
        });
    }

    /**
     * Saves the list in one transaction, replacing rows with matching keys. Rows not in the list
     * stay, unlike with asyndeleteAllAndInsert.
     */
    public void update(final List<CustomSmileEntity> list) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getCustomSmileEntityDao().insertOrReplaceInTx(list);
                }
            }
        });
    }


    /**
     * Deletes every row whose IconId is in the list with a single bulk delete query, run on the
     * handler thread.
     */
    public void asyndelete(final List<Long> iconids) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {

                    daoSession.getCustomSmileEntityDao()
                            .queryBuilder().where(CustomSmileEntityDao.Properties.IconId
                            .in(iconids)).buildDelete()
                            .forCurrentThread().executeDeleteWithoutDetachingEntities();

                }
            }
        });

    }

    /**
     * Delete all records, refresh the table
     */
    public void asyndeleteAllAndInsert(final List<CustomSmileEntity> smileEntities) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    // The delete and insert run in one transaction, so a failure between them
                    // keeps the old rows.
                    daoSession.runInTx(new Runnable() {
                        @Override
                        public void run() {
                            daoSession.getCustomSmileEntityDao().deleteAll();
                            daoSession.getCustomSmileEntityDao().insertOrReplaceInTx(smileEntities);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the first row with that IconId, or null when there is none or no session.
     */
    public CustomSmileEntity syncquery(long iconId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<CustomSmileEntity> customSmileEntities = daoSession.getCustomSmileEntityDao()
                    .queryBuilder().where(CustomSmileEntityDao.Properties.IconId.eq(iconId)).build().list();
            if ((customSmileEntities != null) && (customSmileEntities.size() > 0)) {
                return customSmileEntities.get(0);
            }

        }
        return null;
    }

    /**
     * Returns all smileys ordered by Sequence ascending; null only when there is no session.
     */
    public List<CustomSmileEntity> syncquery() {

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<CustomSmileEntity> customSmileEntities = daoSession.getCustomSmileEntityDao()
                    .queryBuilder().orderAsc(CustomSmileEntityDao.Properties.Sequence).build().list();
            return customSmileEntities;
        }
        return null;
    }

    /**
     * Returns false and shows a toast once count reaches MAX_COUNT; for example, 47 is refused and
     * 46 is allowed.
     */
    public boolean checkMax(Context context, int count) {

        if (count >= MAX_COUNT) {
            ToastUtil.show(context, context.getString(R.string.custom_smile_max_count));
            return false;
        }
        return true;
    }
}
