/*
 * Maps OrgAnnouEntity objects to the eleven-column ORG_ANNOU_ENTITY table through greenDAO's
 * AbstractDao, with a nullable Long _id as key. createTable lays out the columns in Properties
 * ordinal order. Both bindValues overloads write them to parameters 1 to 11, and the readEntity
 * overloads read them back at cursor offsets 0 to 10. The key is the SQLite rowid alias, so
 * inserting with a null id makes SQLite assign one, and updateKeyAfterInsert writes it back into
 * the entity. Any added or reordered field must be changed in Properties, the CREATE TABLE text,
 * both bind overloads and both read methods together.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.OrgAnnouEntity;

/** 
 * DAO for table "ORG_ANNOU_ENTITY".
*/
public class OrgAnnouEntityDao extends AbstractDao<OrgAnnouEntity, Long> {

    public static final String TABLENAME = "ORG_ANNOU_ENTITY";

    /**
     * Properties of entity OrgAnnouEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key; each later property's ordinal is its cursor offset, and ordinal +
         * 1 is its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * readType is a boolean stored in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property ReadType = new Property(1, boolean.class, "readType", false, "READ_TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property PublishUser = new Property(4, String.class, "publishUser", false, "PUBLISH_USER");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        /**
         * count is a String and is stored in a TEXT column, not as a number.
         */
        public final static Property Count = new Property(6, String.class, "count", false, "COUNT");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Action = new Property(8, String.class, "action", false, "ACTION");
        /**
         * annouId is a plain int column and not the primary key; the key is Id.
         */
        public final static Property AnnouId = new Property(9, int.class, "annouId", false, "ANNOU_ID");
        public final static Property OrgId = new Property(10, long.class, "orgId", false, "ORG_ID");
    }


    public OrgAnnouEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrgAnnouEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes the statement CREATE TABLE IF NOT EXISTS, so repeated calls do
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases the rowid; the columns that follow appear in ordinal
        // order, so ORG_ID, ordinal 10, is read at offset + 10 and bound at parameter 11.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_ANNOU_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"READ_TYPE\" INTEGER NOT NULL," + // 1: readType
                "\"TITLE\" TEXT," + // 2: title
                "\"TIME\" INTEGER NOT NULL," + // 3: time
                "\"PUBLISH_USER\" TEXT," + // 4: publishUser
                "\"CONTENT\" TEXT," + // 5: content
                "\"COUNT\" TEXT," + // 6: count
                "\"IMAGE_URL\" TEXT," + // 7: imageUrl
                "\"ACTION\" TEXT," + // 8: action
                "\"ANNOU_ID\" INTEGER NOT NULL," + // 9: annouId
                "\"ORG_ID\" INTEGER NOT NULL);"); // 10: orgId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_ANNOU_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgAnnouEntity entity) {
        // clearBindings sets every parameter to NULL first, so a null id or null String leaves its
        // parameter NULL; for the key this means SQLite allocates a new rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true is bound as 1 and false as 0 to satisfy READ_TYPE NOT NULL.
        stmt.bindLong(2, entity.getReadType() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // time is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(4, entity.getTime());
 
        String publishUser = entity.getPublishUser();
        if (publishUser != null) {
            stmt.bindString(5, publishUser);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(7, count);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(9, action);
        }
        // annouId is an int widened to long by bindLong; orgId on the next line is already a long.
        stmt.bindLong(10, entity.getAnnouId());
        stmt.bindLong(11, entity.getOrgId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgAnnouEntity entity) {
        // Writes the same eleven values to Android's SQLiteStatement; keep it in step with the
        // DatabaseStatement overload, or the two statement paths would store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getReadType() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getTime());
 
        String publishUser = entity.getPublishUser();
        if (publishUser != null) {
            stmt.bindString(5, publishUser);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(7, count);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(9, action);
        }
        stmt.bindLong(10, entity.getAnnouId());
        stmt.bindLong(11, entity.getOrgId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at offset + 0, or null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrgAnnouEntity readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns and the key are checked with isNull so that NULL becomes Java
        // null; READ_TYPE, TIME, ANNOU_ID and ORG_ID are NOT NULL and are read directly.
        OrgAnnouEntity entity = new OrgAnnouEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // readType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // publishUser
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // action
            cursor.getInt(offset + 9), // annouId
            cursor.getLong(offset + 10) // orgId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrgAnnouEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Any nonzero value reads as true; 0 reads as false.
        entity.setReadType(cursor.getShort(offset + 1) != 0);
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setPublishUser(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAction(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAnnouId(cursor.getInt(offset + 9));
        // Like the other reads, this uses offset so the entity's columns can start anywhere in the
        // cursor row.
        entity.setOrgId(cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrgAnnouEntity entity, long rowId) {
        // After an insert with a null id, the rowid SQLite chose, for example 3, is stored in the
        // entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrgAnnouEntity entity) {
        if(entity != null) {
            // A null entity yields a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgAnnouEntity entity) {
        // False until an id is set by the caller or by updateKeyAfterInsert; a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
