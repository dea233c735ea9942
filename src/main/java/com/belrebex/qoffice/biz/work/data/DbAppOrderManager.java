/*
 * Stores and reads local app ordering and app click counts through the greenDAO session from
 * DatabaseManager. Order rows are inserted in bulk, deleted wholesale or per org, and read back
 * sorted by their Order column. Click rows are kept per Time value, bumped by insertAppClick,
 * pruned by time, and summed per app key for one org by a raw SQL query. Each method does nothing,
 * or returns an empty list, when the session is null. Only insertAppClick moves its work onto the
 * supplied Handler's thread; the rest run on the caller's thread.
 */
package com.belrebex.qoffice.biz.work.data;

import android.database.Cursor;
import android.os.Handler;

import com.belrebex.base.core.db.entity.AppClickEntity;
import com.belrebex.base.core.db.entity.AppOrderEntity;
import com.belrebex.base.core.db.generator.AppClickEntityDao;
import com.belrebex.base.core.db.generator.AppOrderEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.core.db.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class DbAppOrderManager {

	/**
	 * Handler that runs click writes; it is supplied by the caller and used only by
	 * insertAppClick.
	 */
	private Handler mDbHandler;
	
	/**
	 * Collapses click rows that differ only in Time into one row per appId, orgId, type and
	 * shortCutId, summing ClickCount as counts, most clicked first. For example, rows with counts
	 * 3 and 2 for the same key at two times give one row with counts 5.
	 */
	private static final String QUERY_APP_CLICK_GROUP = "SELECT " 
            + AppClickEntityDao.Properties.AppId.columnName + ", "
            + AppClickEntityDao.Properties.OrgId.columnName + ", "
            + AppClickEntityDao.Properties.Type.columnName + ", "
            + AppClickEntityDao.Properties.ShortCutId.columnName + ", "
            + "sum(" + AppClickEntityDao.Properties.ClickCount.columnName + ") as counts" + " FROM "
            + "APP_CLICK_ENTITY where "
            + AppClickEntityDao.Properties.OrgId.columnName + "=?" + " group by " 
            + AppClickEntityDao.Properties.AppId.columnName + ", " 
            + AppClickEntityDao.Properties.OrgId.columnName + ", "
            + AppClickEntityDao.Properties.Type.columnName + ", "
            + AppClickEntityDao.Properties.ShortCutId.columnName
            + " order by counts DESC";
	
	public DbAppOrderManager(Handler handler) {
		this.mDbHandler = handler;
	}

	/**
	 * Inserts the whole list in one transaction. Callers that want a replacement clear the old
	 * rows first with deleteOldAppOrder or deleteOldAppOrderByOrg.
	 */
	public void insertAppOrder(final List<AppOrderEntity> appOrderEntities) {
		DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
		if (daoSession != null) {
			daoSession.getAppOrderEntityDao().insertInTx(appOrderEntities);
		}
	}
	
    public void deleteOldAppOrder() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getAppOrderEntityDao().deleteAll();
        }
    }
	
    /**
     * The list starts empty, so a missing session still returns a non-null result.
     */
    public List<AppOrderEntity> getAppOrderList(long orgId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        List<AppOrderEntity> appOrderEntities = new ArrayList<>();
        if (daoSession != null) {
            appOrderEntities = daoSession.getAppOrderEntityDao().queryBuilder().where(AppOrderEntityDao.Properties.OrgId.eq(orgId)).orderAsc(AppOrderEntityDao.Properties.Order).list();
        }
        return appOrderEntities;
    }
    
    public void deleteOldAppOrderByOrg(final long orgId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // Deletes in the database directly, without detaching entities already loaded in the
            // session.
            daoSession.getAppOrderEntityDao().queryBuilder()
            .where(AppOrderEntityDao.Properties.OrgId.eq(orgId))
            .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
    
    public void deleteOldAppClick(final String time) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // Removes every click row whose Time is at or before the given value, for all orgs.
            daoSession.getAppClickEntityDao().queryBuilder()
                    .where(AppClickEntityDao.Properties.Time.le(time))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
    
    public List<AppClickEntity> getAppClickByOrg(long orgId) {
        List<AppClickEntity> appClicks = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // The org id is bound as a string argument for the single placeholder.
            Cursor c = daoSession.getDatabase().rawQuery(QUERY_APP_CLICK_GROUP, new String[]{orgId + ""});
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        do {
                            // Column indexes follow the SELECT order: app id, org id, type and
                            // shortcut id, then the summed counts passed as the click count. The
                            // fifth constructor argument is left as an empty string.
                            AppClickEntity appClickEntity = new AppClickEntity(c.getString(0), c.getLong(1), c.getInt(2), c.getLong(3), "", c.getInt(4));
                            appClicks.add(appClickEntity);
                        } while (c.moveToNext());
                    }
                } finally {
                    // The cursor is closed even if reading a row throws.
                    if (c != null) {
                        c.close();
                    }
                }
            }
        }
        return appClicks;
    }
    
    public void insertAppClick(final AppClickEntity appClickEntity) {
        mDbHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    // A null app id is stored as an empty string, so the lookup and the saved row
                    // use the same value.
                    if (appClickEntity.getAppId() == null) {
                        appClickEntity.setAppId("");
                    }

                    // Matches on the full key including Time, so each Time value keeps its own
                    // counter for a shortcut.
                    AppClickEntity appClickEntity1 = daoSession.getAppClickEntityDao().queryBuilder().where(AppClickEntityDao.Properties.Time.eq(appClickEntity.getTime()), AppClickEntityDao.Properties.ShortCutId.eq(appClickEntity.getShortCutId()), AppClickEntityDao.Properties.OrgId.eq(appClickEntity.getOrgId()), AppClickEntityDao.Properties.Type.eq(appClickEntity.getType()), AppClickEntityDao.Properties.AppId.eq(appClickEntity.getAppId())).unique();
                    // A new key starts at 1. An existing row goes up by one, for example from 4 to
                    // 5, and is written back over itself.
                    if (appClickEntity1 == null) {
                        appClickEntity.setClickCount(1);
                        daoSession.getAppClickEntityDao().insert(appClickEntity);
                    } else {
                        int clickCount = appClickEntity1.getClickCount();
                        appClickEntity1.setClickCount(clickCount + 1);
                        daoSession.getAppClickEntityDao().insertOrReplace(appClickEntity1);
                    }
                }
            }
        });
    }
    
}
