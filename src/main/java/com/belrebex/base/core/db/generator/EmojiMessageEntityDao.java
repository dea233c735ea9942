/*
 * Stores EmojiMessageEntity objects in the EMOJI_MESSAGE_ENTITY table through greenDAO's
 * AbstractDao, keyed by a Long in _id that SQLite assigns when it is left null. bindValues fills
 * statements in the column order of createTable. Rows come back through readEntity, which either
 * builds a new entity or overwrites a given one. After an insert, updateKeyAfterInsert copies the
 * row id into the entity. Besides _id, only uid and userName may hold NULL, and the table has no
 * index beyond its key.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.EmojiMessageEntity;

/** 
 * DAO for table "EMOJI_MESSAGE_ENTITY".
*/
public class EmojiMessageEntityDao extends AbstractDao<EmojiMessageEntity, Long> {

    public static final String TABLENAME = "EMOJI_MESSAGE_ENTITY";

    /**
     * Properties of entity EmojiMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared with a primitive type, so the column is NOT NULL, and the bind and read code
         * uses it without a null check.
         */
        public final static Property MasterId = new Property(1, long.class, "masterId", false, "MASTER_ID");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property SendTime = new Property(5, long.class, "sendTime", false, "SEND_TIME");
        /**
         * A boolean property. SQLite has no boolean type, so it is stored in an INTEGER column as
         * 1 for true and 0 for false.
         */
        public final static Property BAdd = new Property(6, boolean.class, "bAdd", false, "B_ADD");
        public final static Property ChatId = new Property(7, long.class, "chatId", false, "CHAT_ID");
        public final static Property MsgId = new Property(8, long.class, "msgId", false, "MSG_ID");
    }


    public EmojiMessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public EmojiMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, calling this when the table already exists makes SQLite reject
        // the statement.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_MESSAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"MASTER_ID\" INTEGER NOT NULL," + // 1: masterId
                "\"UID\" TEXT," + // 2: uid
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"TYPE\" INTEGER NOT NULL," + // 4: type
                "\"SEND_TIME\" INTEGER NOT NULL," + // 5: sendTime
                "\"B_ADD\" INTEGER NOT NULL," + // 6: bAdd
                "\"CHAT_ID\" INTEGER NOT NULL," + // 7: chatId
                "\"MSG_ID\" INTEGER NOT NULL);"); // 8: msgId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiMessageEntity entity) {
        // Clears the previous entity's values first. uid and userName are bound only when
        // non-null, and a cleared parameter goes in as NULL. Indexes run one past the Properties
        // ordinals.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving _id unbound for a new entity lets SQLite choose the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMasterId());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getSendTime());
        // true binds 1 and false binds 0, matching the != 0 test used when reading.
        stmt.bindLong(7, entity.getBAdd() ? 1L: 0L);
        stmt.bindLong(8, entity.getChatId());
        stmt.bindLong(9, entity.getMsgId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmojiMessageEntity entity) {
        // Same bindings for an Android SQLiteStatement; both overloads must list the columns
        // identically.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMasterId());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getSendTime());
        stmt.bindLong(7, entity.getBAdd() ? 1L: 0L);
        stmt.bindLong(8, entity.getChatId());
        stmt.bindLong(9, entity.getMsgId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EmojiMessageEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's _id, and each later field is read at offset
        // plus its ordinal. bAdd is read as a short and compared with 0, so a stored 1 gives true,
        // and any other non-zero value would also read as true.
        EmojiMessageEntity entity = new EmojiMessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // masterId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.getInt(offset + 4), // type
            cursor.getLong(offset + 5), // sendTime
            cursor.getShort(offset + 6) != 0, // bAdd
            cursor.getLong(offset + 7), // chatId
            cursor.getLong(offset + 8) // msgId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmojiMessageEntity entity, int offset) {
        // Same column reads as the overload above, applied through setters to an entity the caller
        // already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMasterId(cursor.getLong(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setSendTime(cursor.getLong(offset + 5));
        entity.setBAdd(cursor.getShort(offset + 6) != 0);
        entity.setChatId(cursor.getLong(offset + 7));
        entity.setMsgId(cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EmojiMessageEntity entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. _id aliases it, so it becomes the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EmojiMessageEntity entity) {
        // A null entity yields null instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmojiMessageEntity entity) {
        // entity must be non-null; a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO modify entities of this type, such as setting the key after
        // insert.
        return true;
    }
    
}
