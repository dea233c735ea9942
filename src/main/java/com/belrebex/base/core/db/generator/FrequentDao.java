/*
 * Maps Frequent objects to the FREQUENT table through greenDAO's AbstractDao, keyed by the String
 * uid rather than a generated number. bindValues writes the fields into a statement in
 * createTable's column order, and readEntity turns cursor rows back into objects. readKey, getKey
 * and hasKey all go through uid. Because the caller supplies the key, updateKeyAfterInsert does
 * not change the entity after an insert.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "FREQUENT".
*/
public class FrequentDao extends AbstractDao<Frequent, String> {

    public static final String TABLENAME = "FREQUENT";

    /**
     * Properties of entity Frequent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Flagged as primary key with column UID. The key is text, so no row id is involved in
         * identifying a Frequent.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Modifytime = new Property(3, long.class, "modifytime", false, "MODIFYTIME");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property ClickSize = new Property(5, int.class, "clickSize", false, "CLICK_SIZE");
        public final static Property IsLogin = new Property(6, boolean.class, "isLogin", false, "IS_LOGIN");
    }


    public FrequentDao(DaoConfig config) {
        super(config);
    }
    
    public FrequentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing FREQUENT table is left as it is; with false, SQLite
        // rejects the statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREQUENT\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL," + // 0: uid
                "\"NAME\" TEXT," + // 1: name
                "\"TITLE\" TEXT," + // 2: title
                "\"MODIFYTIME\" INTEGER NOT NULL," + // 3: modifytime
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"CLICK_SIZE\" INTEGER NOT NULL," + // 5: clickSize
                "\"IS_LOGIN\" INTEGER NOT NULL);"); // 6: isLogin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREQUENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Frequent entity) {
        // Cleared first so that fields skipped for being null go in as NULL instead of the
        // previous entity's values.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        // A null uid leaves the key unbound, and the NOT NULL constraint on UID then makes SQLite
        // reject the insert, so uid has to be set beforehand.
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getModifytime());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        stmt.bindLong(6, entity.getClickSize());
        // isLogin is stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(7, entity.getIsLogin() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Frequent entity) {
        // Identical bindings for an Android SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getModifytime());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        stmt.bindLong(6, entity.getClickSize());
        stmt.bindLong(7, entity.getIsLogin() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the table's first column, so it is read at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Frequent readEntity(Cursor cursor, int offset) {
        // Fields are read at offset plus their ordinal. For example, with offset 0, clickSize
        // comes from index 5 and isLogin from index 6, where any non-zero stored value yields
        // true.
        Frequent entity = new Frequent( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getLong(offset + 3), // modifytime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.getInt(offset + 5), // clickSize
            cursor.getShort(offset + 6) != 0 // isLogin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Frequent entity, int offset) {
        // Refills an existing Frequent with the same reads instead of creating a new one.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModifytime(cursor.getLong(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClickSize(cursor.getInt(offset + 5));
        entity.setIsLogin(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(Frequent entity, long rowId) {
        // rowId is ignored. The table keeps its own row id, but the key is uid, which the entity
        // already carried into the insert.
        return entity.getUid();
    }
    
    @Override
    public String getKey(Frequent entity) {
        // A null entity gives null instead of throwing.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Frequent entity) {
        // entity must not be null; only uid decides whether a key is present.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class modify the Frequent objects it manages.
        return true;
    }
    
}
