/*
 * Saves and loads key entries grouped by organization id. refresh converts the entries on the
 * caller's thread and posts the write to the handler given to the constructor. query reads
 * synchronously.
 */
package com.belrebex.qoffice.biz.contacts.data;

import android.os.Handler;

import com.belrebex.base.core.db.entity.OrgKeyEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.OrgKeyEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.OrgKeyVo;

import java.util.ArrayList;
import java.util.List;

public class DbOrgKeyManager {

    private Handler mHandler;

    public DbOrgKeyManager(Handler handler){
        mHandler = handler;
    }

    /**
     * Returns null rather than an empty list when there is no session or the organization has no
     * stored keys. Each row's key id becomes the item's id.
     */
    public List<OrgKeyVo> query(long orgId) {
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if (mDaoSession != null) {
            List<OrgKeyEntity> list = mDaoSession.getOrgKeyEntityDao().queryBuilder()
                    .where(OrgKeyEntityDao.Properties.OrgId.eq(orgId)).list();
            if(list!=null && list.size()>0)
            {
                List<OrgKeyVo> items = new ArrayList<>();
                for (OrgKeyEntity entity : list) {
                    OrgKeyVo item = new OrgKeyVo();
                    item.setId(entity.getKeyId());
                    item.setKey(entity.getKey());
                    items.add(item);
                }

                return items;
            }
        }

        return null;
    }

    /**
     * A null list returns at once, and an empty one posts a runnable that writes nothing. Rows are
     * only inserted or replaced, so this organization's stored keys that are missing from datas
     * are kept.
     */
    public void refresh(final long orgId,List<OrgKeyVo> datas){
        if(datas == null)
            return;

        final List<OrgKeyEntity> dbList = new ArrayList<>();
        for(OrgKeyVo item:datas) {
            OrgKeyEntity entity = new OrgKeyEntity();
            entity.setOrgId(orgId);
            entity.setKey(item.getKey());
            entity.setKeyId(item.getId());
            dbList.add(entity);
        }
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession current = DatabaseManager.getInstance().getDaoSession();
                if(current != null && dbList.size()>0) {
                    current.getOrgKeyEntityDao().insertOrReplaceInTx(dbList);
                }
            }

        });

    }


}
