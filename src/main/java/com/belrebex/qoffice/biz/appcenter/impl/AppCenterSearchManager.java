/*
 * Searches the locally stored functions and small apps for a key and turns the matches into
 * ViewItem rows for display. A match means the key appears anywhere in a name, spelling or tag
 * column, and the row belongs to the current organization. The two callback methods run the
 * synchronous search on a background task. They then post the resulting list through the Freeza
 * handler to the callback. The synchronous methods can also be called directly. They return an
 * empty list when there is no DAO session or nothing matches.
 */
package com.belrebex.qoffice.biz.appcenter.impl;

import android.text.TextUtils;

import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.FunctionEntityDao;
import com.belrebex.base.core.db.generator.SmallAppEntityDao;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.appcenter.IAppCenterSearchManager;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.search.ViewItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class AppCenterSearchManager implements IAppCenterSearchManager {


    @Override
    public void searchApp(String key, boolean isAll, ApiCallback<List<ViewItem>> callback) {
        // The database query runs off the caller's thread. The callback is invoked later, from the
        // runnable posted to the Freeza handler, so it runs on that handler's thread.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                List<ViewItem> appItemList = searchFunction(key, isAll);
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(appItemList);
                    }
                });
            }
        });
    }

    @Override
    public void searchSmallApp(String key, boolean isAll, ApiCallback<List<ViewItem>> callback) {
        // Same hand-off as searchApp: query in the background, result posted through the Freeza
        // handler.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                List<ViewItem> appItemList = searchSmallApp(key, isAll);
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(appItemList);
                    }
                });
            }
        });
    }


    //本地搜索
    public List<ViewItem> searchFunction(String key, boolean isAll) {
        // Starts empty and stays empty when the session is missing or nothing matches, so callers
        // get an empty list and never null.
        List<ViewItem> viewItems = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            QueryBuilder<FunctionEntity> functionBuilder = daoSession.getFunctionEntityDao().queryBuilder();
            // The key is wrapped as "%key%" for SQL LIKE, so a "%" or "_" inside it also acts as a
            // wildcard, and a null key becomes the literal "%null%". Any one of the three columns
            // may match, but the org id must equal the current one.
            Query<FunctionEntity> query = functionBuilder.where(functionBuilder.or(FunctionEntityDao.Properties.AppName.like("%" + key + "%")
                    , FunctionEntityDao.Properties.Spell.like("%" + key + "%")
                    , FunctionEntityDao.Properties.SimpleSpell.like("%" + key + "%"))
                    , FunctionEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()))
                    .build();
            List<FunctionEntity> functionEntities = query.list();
            if (CollectionsUtil.isNotEmpty(functionEntities)) {
                // With isAll, each match gets its own type 23 row. Otherwise all matches are
                // packed into a single type 24 row. For example, 3 matches give 3 rows or 1 row.
                if (isAll) {
                    for (FunctionEntity entity : functionEntities) {
                        ViewItem viewItem = new ViewItem();
                        viewItem.type = 23;
                        viewItem.appInfo = FunctionMapper.INSTANCE.dbToVo(entity);
                        viewItems.add(viewItem);
                    }
                } else {
                    ViewItem viewItem = new ViewItem();
                    viewItem.type = 24;
                    viewItem.apps = FunctionMapper.INSTANCE.dbToVos(functionEntities);
                    viewItems.add(viewItem);
                }
            }
        }
        return viewItems;
    }

    //本地搜索
    public List<ViewItem> searchSmallApp(String key, boolean isAll) {
        List<ViewItem> viewItems = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            QueryBuilder<SmallAppEntity> appBuilder = daoSession.getSmallAppEntityDao().queryBuilder();
            // Small apps are matched on name or tags only, again limited to the current
            // organization.
            Query<SmallAppEntity> query = appBuilder.where(appBuilder.or(SmallAppEntityDao.Properties.AppName.like("%" + key + "%")
                    , SmallAppEntityDao.Properties.Tags.like("%" + key + "%"))
                    , SmallAppEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()))
                    .build();
            List<SmallAppEntity> appEntities = query.list();
            if (CollectionsUtil.isNotEmpty(appEntities)) {
                // Each match becomes its own type 29 row; isAll is not consulted for small apps.
                for (SmallAppEntity entity : appEntities) {
                    ViewItem viewItem = new ViewItem();
                    viewItem.type = 29;
                    viewItem.smallApp = FunctionMapper.INSTANCE.dbToVo(entity);
                    viewItems.add(viewItem);
                }
            }
        }
        return viewItems;
    }


    /**
     * Returns false when either string is null or empty, else a plain substring test: ("Mail",
     * "ai") gives true, ("Mail", "") gives false.
     */
    private boolean containKey(String data, String key) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return false;
        }
        return data.contains(key);
    }
}
