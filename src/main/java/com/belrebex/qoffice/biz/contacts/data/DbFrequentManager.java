/*
 * Keeps the frequent-contacts table in step with the caller's data. Some work runs on the caller's
 * thread: both query overloads, updete, delete of a list, and the read part of refresh of a list.
 * The rest is posted to the handler given to the constructor and runs later. Because of this
 * split, a synchronous read can run before an earlier posted write has finished.
 */
package com.belrebex.qoffice.biz.contacts.data;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Frequent;
import com.belrebex.base.core.db.generator.FrequentDao;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbFrequentManager {

    private Handler mHandler;

    public DbFrequentManager(Handler handler){
        mHandler = handler;
    }

    /**
     * Returns null rather than an empty list, both when there is no session and when the table has
     * no rows.
     */
    public List<FrequentUserVo> query(){

        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if(mDaoSession!=null){
            List<Frequent> list=mDaoSession.getFrequentDao().loadAll();
            if(list!=null&&list.size()>0){
                List<FrequentUserVo> resultList=new ArrayList<FrequentUserVo>();
                for(Frequent frequent : list){
                    FrequentUserVo bo=new FrequentUserVo();
                    bo.setGroupFromDb(frequent);
                    resultList.add(bo);
                }
                return resultList;
            }
        }
        return null;
    }

    public Frequent query(String uid){
        Frequent frequent = null;
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if(mDaoSession!=null){
            // unique() returns null when no row has this uid.
            frequent = mDaoSession.getFrequentDao().queryBuilder().where(FrequentDao.Properties.Uid.eq(uid)).unique();
        }
        return frequent;
    }

    public void updete(Frequent frequent){
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if(mDaoSession!=null){
            mDaoSession.getFrequentDao().insertOrReplace(frequent);
        }
    }

    public void delete(String uid){
        final String id = uid;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if(mDaoSession!=null){
                    mDaoSession.getFrequentDao().deleteByKey(id);
                }
            };
        });
    }

    public void delete(List<String> uidList){
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if(mDaoSession!=null){
            mDaoSession.getFrequentDao().deleteByKeyInTx(uidList);
        }
    }

    public void refresh(final FrequentUserVo frequentUserVo){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if(mDaoSession!=null){
                    mDaoSession.getFrequentDao().insertOrReplace(frequentUserVo.getGroupFromDb());
                }
            };
        });
    }

    public void refresh(final List<FrequentUserVo> list){
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if(list==null||mDaoSession==null){
            return;
        }
        // The map is keyed by uid, so two entries with the same uid collapse into one and the
        // later entry wins.
        final Map<String, Frequent> userVoMap=new HashMap<String, Frequent>();
        for(FrequentUserVo vo:list){
            userVoMap.put(vo.uid,vo.getGroupFromDb());
        }

        //保留原来已总结的点击量
        List<Frequent> frequentListOrgin=mDaoSession.getFrequentDao().queryBuilder().build().list();
        if(CollectionsUtil.isNotEmpty(frequentListOrgin)){
            for(Frequent frequent:frequentListOrgin){
                Frequent temp = userVoMap.get(frequent.getUid());
                if (null != temp) {
                    temp.clickSize = frequent.clickSize;
                }
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if(mDaoSession!=null){
                    // Clearing the table first makes the stored set exactly the given list; an
                    // empty list leaves the table empty.
                    mDaoSession.getFrequentDao().deleteAll();
                    if(userVoMap.size()>0){
                        mDaoSession.getFrequentDao().insertOrReplaceInTx(userVoMap.values());
                    }
                }
            };
        });
    }

}
