/*
 * Runs a substring query on the local memo table through the database session and converts each
 * matching row to a MemoVO with MemoMapper.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.MemoEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.model.memo.mapper.MemoMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the local memo store.
 */
public class PersonNoteManage {

    /**
     * Memos whose content contains key, at most count of them; empty without a DAO session.
     */
    public static List<MemoVO> searchNotes(String key, int count) {
        List<MemoVO> result = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // The key is wrapped in % on both sides for a LIKE match, so any % or _ inside key
            // keeps its LIKE meaning. An empty key becomes "%%", which matches every memo with
            // non-null content, up to count rows.
            List<MemoEntity> entities = daoSession.getMemoEntityDao().queryBuilder()
                    .where(MemoEntityDao.Properties.Content.like("%" + key + "%")).limit(count).list();
            for (MemoEntity entity : entities) {
                result.add(MemoMapper.INSTANCE.dbToVO(entity));
            }
        }
        return result;
    }
}
