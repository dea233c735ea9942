/*
 * Stores and reads cloud contacts in the local database. Writes and deletes are posted to the
 * handler passed in and run later on its thread, in the order they were posted. query runs at once
 * on the caller's thread. When no DAO session is available, each operation does nothing or returns
 * an empty list.
 */
package com.belrebex.qoffice.biz.contacts.data;

import android.os.Handler;

import com.belrebex.base.core.db.generator.CloudContact;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;

import java.util.ArrayList;
import java.util.List;

public class DbCloudContactManager {

    private Handler mHandler;

    public DbCloudContactManager(Handler handler){
        mHandler = handler;
    }

    public void refresh(final List<CloudContactVo> contacts){
        // The entities are built before posting, so the runnable holds its own list rather than
        // the caller's.
        final List<CloudContact> saveList = new ArrayList<>();
        for (CloudContactVo contactVo : contacts){
            saveList.add(contactVo.getDbEntity());
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    // insertOrReplace only adds or overwrites rows by key. Stored contacts missing
                    // from the list stay until delById or delAll removes them.
                    mDaoSession.getCloudContactDao().insertOrReplaceInTx(saveList);
                }
            }
        });

    }


    public List<CloudContactVo> query(){
        // Never returns null; when there is no session the result is an empty list.
        List<CloudContactVo> rst= new ArrayList<>();
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if(mDaoSession!=null){
            List<CloudContact> list = mDaoSession.getCloudContactDao().loadAll();
            for(CloudContact contact:list){
                rst.add(new CloudContactVo(contact));
            }
        }
        return rst;
    }

    public void delById(final List<Long> idList) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    mDaoSession.getCloudContactDao().deleteByKeyInTx(idList);
                }
            }
        });

    }

    public void delAll() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    mDaoSession.getCloudContactDao().deleteAll();
                }
            }
        });

    }
}
