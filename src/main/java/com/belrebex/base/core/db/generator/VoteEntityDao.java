/*
 * Maps VoteEntity objects to rows of the VOTE_ENTITY table and back for greenDAO's AbstractDao,
 * following the same pattern as UserDao but with ten columns. Properties gives each column's
 * 0-based position, and createTable declares them in that order. bindValues writes them to
 * statement parameters at position plus one, and the readEntity methods read them from cursor
 * column offset plus position. The key column is VOTE_ID, an INTEGER PRIMARY KEY, so the row id
 * SQLite returns after an insert becomes the vote id through updateKeyAfterInsert.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.VoteEntity;

/** 
 * DAO for table "VOTE_ENTITY".
*/
public class VoteEntityDao extends AbstractDao<VoteEntity, Long> {

    public static final String TABLENAME = "VOTE_ENTITY";

    /**
     * Properties of entity VoteEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Unlike UserDao, the key column keeps its field-derived name VOTE_ID rather than "_id".
         * Ordinals 0 to 9 must stay in step with the column order in createTable.
         */
        public final static Property VoteId = new Property(0, Long.class, "voteId", true, "VOTE_ID");
        public final static Property UserStatus = new Property(1, int.class, "userStatus", false, "USER_STATUS");
        public final static Property VoteStatus = new Property(2, int.class, "voteStatus", false, "VOTE_STATUS");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property Subject = new Property(5, String.class, "subject", false, "SUBJECT");
        /**
         * endTime and createdTime are long values in NOT NULL INTEGER columns; nothing here
         * converts or checks them.
         */
        public final static Property EndTime = new Property(6, long.class, "endTime", false, "END_TIME");
        public final static Property OptType = new Property(7, int.class, "optType", false, "OPT_TYPE");
        public final static Property CreatedTime = new Property(8, long.class, "createdTime", false, "CREATED_TIME");
        /**
         * Stored as 1 or 0 and read back with any nonzero value meaning true.
         */
        public final static Property IsCreatorIncluded = new Property(9, boolean.class, "isCreatorIncluded", false, "IS_CREATOR_INCLUDED");
    }


    public VoteEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VoteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false, creating it again
        // makes execSQL fail. Only the key, userName, userId and subject columns may be NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VOTE_ENTITY\" (" + //
                "\"VOTE_ID\" INTEGER PRIMARY KEY," + // 0: voteId
                "\"USER_STATUS\" INTEGER NOT NULL," + // 1: userStatus
                "\"VOTE_STATUS\" INTEGER NOT NULL," + // 2: voteStatus
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"USER_ID\" TEXT," + // 4: userId
                "\"SUBJECT\" TEXT," + // 5: subject
                "\"END_TIME\" INTEGER NOT NULL," + // 6: endTime
                "\"OPT_TYPE\" INTEGER NOT NULL," + // 7: optType
                "\"CREATED_TIME\" INTEGER NOT NULL," + // 8: createdTime
                "\"IS_CREATOR_INCLUDED\" INTEGER NOT NULL);"); // 9: isCreatorIncluded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOTE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Clears the statement first so that a null userName, userId or subject, which is skipped
     * rather than bound, ends up NULL instead of keeping the previous entity's value. Positions
     * are ordinal plus one; for example, subject (ordinal 5) goes to parameter 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VoteEntity entity) {
        stmt.clearBindings();
 
        Long voteId = entity.getVoteId();
        // A null voteId leaves parameter 1 NULL, so SQLite assigns a key on insert.
        if (voteId != null) {
            stmt.bindLong(1, voteId);
        }
        stmt.bindLong(2, entity.getUserStatus());
        stmt.bindLong(3, entity.getVoteStatus());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(6, subject);
        }
        stmt.bindLong(7, entity.getEndTime());
        stmt.bindLong(8, entity.getOptType());
        stmt.bindLong(9, entity.getCreatedTime());
        stmt.bindLong(10, entity.getIsCreatorIncluded() ? 1L: 0L);
    }

    /**
     * Must bind exactly the same positions as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VoteEntity entity) {
        stmt.clearBindings();
 
        Long voteId = entity.getVoteId();
        if (voteId != null) {
            stmt.bindLong(1, voteId);
        }
        stmt.bindLong(2, entity.getUserStatus());
        stmt.bindLong(3, entity.getVoteStatus());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(6, subject);
        }
        stmt.bindLong(7, entity.getEndTime());
        stmt.bindLong(8, entity.getOptType());
        stmt.bindLong(9, entity.getCreatedTime());
        stmt.bindLong(10, entity.getIsCreatorIncluded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the vote id from the first column of this entity's block, giving null for a NULL
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new VoteEntity from cursor columns offset through offset plus 9, in the
     * constructor's argument order; with offset 0 the flag comes from column 9. The key and the
     * text columns go through isNull, so a NULL becomes null.
     */
    @Override
    public VoteEntity readEntity(Cursor cursor, int offset) {
        VoteEntity entity = new VoteEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // voteId
            cursor.getInt(offset + 1), // userStatus
            cursor.getInt(offset + 2), // voteStatus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subject
            cursor.getLong(offset + 6), // endTime
            cursor.getInt(offset + 7), // optType
            cursor.getLong(offset + 8), // createdTime
            cursor.getShort(offset + 9) != 0 // isCreatorIncluded
        );
        return entity;
    }
     
    /**
     * Replaces all ten fields of an existing instance from the row; isEntityUpdateable returning
     * true allows this path.
     */
    @Override
    public void readEntity(Cursor cursor, VoteEntity entity, int offset) {
        entity.setVoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserStatus(cursor.getInt(offset + 1));
        entity.setVoteStatus(cursor.getInt(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubject(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        entity.setOptType(cursor.getInt(offset + 7));
        entity.setCreatedTime(cursor.getLong(offset + 8));
        entity.setIsCreatorIncluded(cursor.getShort(offset + 9) != 0);
     }
    
    /**
     * The returned row id equals VOTE_ID because that column is the INTEGER PRIMARY KEY, so it is
     * stored as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(VoteEntity entity, long rowId) {
        entity.setVoteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VoteEntity entity) {
        if(entity != null) {
            return entity.getVoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoteEntity entity) {
        // A null voteId marks an entity with no row yet, which greenDAO's save treats as needing
        // an insert.
        return entity.getVoteId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
