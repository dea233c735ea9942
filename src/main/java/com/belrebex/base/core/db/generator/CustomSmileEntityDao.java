/*
 * Maps CustomSmileEntity objects, a class kept in the db.entity package, to rows of the
 * CUSTOM_SMILE_ENTITY table for greenDAO's AbstractDao. bindValues copies the seven fields into a
 * prepared statement and readEntity rebuilds an entity from a cursor row, both using the column
 * order fixed by the Properties ordinals and createTable. The key is the nullable iconId in an
 * INTEGER PRIMARY KEY column, which SQLite treats as the rowid, so an entity inserted without one
 * receives the new rowid.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.CustomSmileEntity;

/** 
 * DAO for table "CUSTOM_SMILE_ENTITY".
*/
public class CustomSmileEntityDao extends AbstractDao<CustomSmileEntity, Long> {

    /**
     * Must stay equal to the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "CUSTOM_SMILE_ENTITY";

    /**
     * Properties of entity CustomSmileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's cursor position and are one less than its statement
         * parameter index, so Url at ordinal 3 binds as parameter 4; IconId alone is the primary
         * key and, as a Long, may be null before insert.
         */
        public final static Property IconId = new Property(0, Long.class, "iconId", true, "ICON_ID");
        public final static Property Width = new Property(1, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(2, int.class, "height", false, "HEIGHT");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Sequence = new Property(4, int.class, "sequence", false, "SEQUENCE");
        /**
         * Declared with boolean.class but stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsGif = new Property(5, boolean.class, "isGif", false, "IS_GIF");
        public final static Property Path = new Property(6, String.class, "path", false, "PATH");
    }


    public CustomSmileEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao; the single-argument form leaves it out.
     */
    public CustomSmileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS " turns a CREATE TABLE on an existing table into a no-op instead of an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // WIDTH, HEIGHT, SEQUENCE and IS_GIF are NOT NULL to match their primitive fields; URL and
        // PATH accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_SMILE_ENTITY\" (" + //
                "\"ICON_ID\" INTEGER PRIMARY KEY," + // 0: iconId
                "\"WIDTH\" INTEGER NOT NULL," + // 1: width
                "\"HEIGHT\" INTEGER NOT NULL," + // 2: height
                "\"URL\" TEXT," + // 3: url
                "\"SEQUENCE\" INTEGER NOT NULL," + // 4: sequence
                "\"IS_GIF\" INTEGER NOT NULL," + // 5: isGif
                "\"PATH\" TEXT);"); // 6: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The ifExists flag works as in createTable: without it, dropping a missing table is an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_SMILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomSmileEntity entity) {
        // url and path are bound only when non-null, so a skipped parameter becomes NULL only
        // because the bindings were cleared first.
        stmt.clearBindings();
 
        // A null iconId leaves parameter 1 unbound, so SQLite assigns a rowid on insert, which
        // updateKeyAfterInsert copies back.
        Long iconId = entity.getIconId();
        if (iconId != null) {
            stmt.bindLong(1, iconId);
        }
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getSequence());
        // isGif true binds 1 at parameter 6, false binds 0.
        stmt.bindLong(6, entity.getIsGif() ? 1L: 0L);
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomSmileEntity entity) {
        // Same bindings as the DatabaseStatement overload but on Android's SQLiteStatement; the
        // two must stay in step.
        stmt.clearBindings();
 
        Long iconId = entity.getIconId();
        if (iconId != null) {
            stmt.bindLong(1, iconId);
        }
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getSequence());
        stmt.bindLong(6, entity.getIsGif() ? 1L: 0L);
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 0 and is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CustomSmileEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order;
        // width, height and sequence are neighbouring ints, so a swap there compiles but mixes up
        // columns.
        CustomSmileEntity entity = new CustomSmileEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // iconId
            cursor.getInt(offset + 1), // width
            cursor.getInt(offset + 2), // height
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.getInt(offset + 4), // sequence
            cursor.getShort(offset + 5) != 0, // isGif
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomSmileEntity entity, int offset) {
        // Refills an existing instance with the same mapping as the constructor form above, so the
        // two must change together.
        entity.setIconId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWidth(cursor.getInt(offset + 1));
        entity.setHeight(cursor.getInt(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSequence(cursor.getInt(offset + 4));
        // Any non-zero value in IS_GIF reads as true.
        entity.setIsGif(cursor.getShort(offset + 5) != 0);
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CustomSmileEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY the rowid is the key, so a row inserted at rowid 7 leaves the
        // entity with iconId 7.
        entity.setIconId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CustomSmileEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getIconId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomSmileEntity entity) {
        // True once iconId is set, by the caller or by updateKeyAfterInsert.
        return entity.getIconId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this table.
        return true;
    }
    
}
