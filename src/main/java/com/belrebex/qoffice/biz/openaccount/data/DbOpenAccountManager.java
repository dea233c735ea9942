/*
 * Stores accounts through greenDAO. Writes and deletes are posted to the given Handler and so run
 * on its thread, in the order they were posted. Reads run at once on the caller's thread, so a
 * read made right after refresh or delete may not yet see that change. Every operation silently
 * does nothing when DatabaseManager has no DaoSession.
 */
package com.belrebex.qoffice.biz.openaccount.data;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.OpenAccountEntity;
import com.belrebex.base.core.db.generator.OpenAccountEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class DbOpenAccountManager{
    private Handler mHandler;
    public DbOpenAccountManager(Handler handler){
        this.mHandler = handler;
    }

    /**
     * getEntity is called inside the runnable, so the account's state when the runnable runs is
     * saved, not its state at call time.
     */
    public void refresh(final OpenAccountVo accountVo){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession!=null){
                    daoSession.getOpenAccountEntityDao().insertOrReplace(accountVo.getEntity());
                }
            }
        });
    }

    public void refresh(final List<OpenAccountVo> list){
        // Unlike the single-item form, entities are built on the calling thread, so this is a
        // snapshot at call time. An empty list posts a runnable that writes nothing.
        final List<OpenAccountEntity> dbList = new ArrayList<>();
        for (OpenAccountVo vo:list){
            dbList.add(vo.getEntity());
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession!=null&&dbList.size()>0){
                    // All rows are written in one transaction.
                    daoSession.getOpenAccountEntityDao().insertOrReplaceInTx(dbList);
                }
            }
        });
    }

    public List<OpenAccountVo> query(){
        List<OpenAccountVo> list = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if(daoSession!=null){
            List<OpenAccountEntity> dbList = daoSession.getOpenAccountEntityDao().
                    queryBuilder().
                    where(OpenAccountEntityDao.Properties.Type.eq(2)).
                    list();

            if(dbList!=null&&dbList.size()>0){
                for (OpenAccountEntity entity:dbList){
                    OpenAccountVo vo = new OpenAccountVo();
                    vo.setFromDb(entity);
                    list.add(vo);
                }
            }
        }
        return list;
    }

    public List<OpenAccountVo> search(String keyword){
        List<OpenAccountVo> list = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if(daoSession!=null){
            OpenAccountEntityDao entityDao = daoSession.getOpenAccountEntityDao();
            // Wraps the keyword for a substring LIKE, for example "zh" becomes "%zh%". A row
            // matches if either pinyin or name contains it, and it must also have Type 2. Any % or
            // _ in the keyword act as LIKE wildcards.
            String keyPinyin = "%"+keyword+"%";
            WhereCondition eqPirnyin = OpenAccountEntityDao.Properties.Pinyin.like(keyPinyin);
            WhereCondition eqName = OpenAccountEntityDao.Properties.Name.like(keyPinyin);
            WhereCondition combinedCondition = entityDao.queryBuilder().or(eqPirnyin,eqName);
            List<OpenAccountEntity> dbList = entityDao.queryBuilder().
                    where(OpenAccountEntityDao.Properties.Type.eq(2),
                            combinedCondition).
                    list();
            if(dbList!=null&&dbList.size()>0){
                for (OpenAccountEntity entity:dbList){
                    OpenAccountVo vo = new OpenAccountVo();
                    vo.setFromDb(entity);
                    list.add(vo);
                }
            }
        }
        return list;
    }


    public OpenAccountVo query(String openId){
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if(daoSession!=null){
            // Loads by primary key, so unlike query() and search() this does not filter on Type.
            // It returns null when no row or no session exists.
            OpenAccountEntity dbItem = daoSession.getOpenAccountEntityDao().load(openId);
            if(dbItem!=null){
                OpenAccountVo vo = new OpenAccountVo();
                vo.setFromDb(dbItem);
                return vo;
            }
        }
        return null;
    }

    /**
     * Queued bulk delete by openId. Cached entities are then detached from the session, so later
     * loads do not return deleted rows.
     */
    public void delete(final List<String> openIds){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession!=null){
                    // openIds is read when the runnable runs, so changes the caller makes to the
                    // list before then change what gets deleted.
                    daoSession.getOpenAccountEntityDao().
                            queryBuilder().
                            where(OpenAccountEntityDao.Properties.OpenId.in(openIds)).
                            buildDelete().executeDeleteWithoutDetachingEntities();
                    // Clears the DAO's whole identity scope, not just the entries for the deleted
                    // ids.
                    daoSession.getOpenAccountEntityDao().detachAll();
                }
            }
        });

    }

    /**
     * Single-id form of the queued delete, detaching cached entities the same way.
     */
    public void delete(final String openId){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession!=null){
                    daoSession.getOpenAccountEntityDao().
                            queryBuilder().
                            where(OpenAccountEntityDao.Properties.OpenId.eq(openId)).
                            buildDelete().executeDeleteWithoutDetachingEntities();
                    daoSession.getOpenAccountEntityDao().detachAll();
                }
            }
        });

    }
}
