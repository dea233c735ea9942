/*
 * Maps TeamRemarkEntity objects to rows of the TEAM_REMARK_ENTITY SQLite table for greenDAO's
 * AbstractDao, which owns the insert, update, load and query logic and calls back into these
 * methods. On a write, bindValues copies each field into statement parameter ordinal + 1. On a
 * read, readEntity takes the same fields from cursor column offset + ordinal. The Properties
 * ordinals, the CREATE TABLE column order, the bind indices and the cursor offsets must all agree,
 * so a new field has to go in at the same position in each. The nullable Long key remarkId is
 * filled from the SQLite row id after an insert.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.TeamRemarkEntity;

/** 
 * DAO for table "TEAM_REMARK_ENTITY".
*/
public class TeamRemarkEntityDao extends AbstractDao<TeamRemarkEntity, Long> {

    public static final String TABLENAME = "TEAM_REMARK_ENTITY";

    /**
     * Properties of entity TeamRemarkEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key. Each ordinal equals the column's
         * position in CREATE TABLE and in the cursor, and is one less than its bind index.
         */
        public final static Property RemarkId = new Property(0, Long.class, "remarkId", true, "REMARK_ID");
        /**
         * INDEX is an SQL keyword, which is why createTable wraps every column name in double
         * quotes.
         */
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property TeamId = new Property(2, long.class, "teamId", false, "TEAM_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property ShowTime = new Property(4, long.class, "showTime", false, "SHOW_TIME");
        public final static Property Creator = new Property(5, String.class, "creator", false, "CREATOR");
        public final static Property Leaders = new Property(6, String.class, "leaders", false, "LEADERS");
    }


    public TeamRemarkEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TeamRemarkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is and no error is raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REMARK_ID as INTEGER PRIMARY KEY aliases the SQLite row id, so binding NULL on insert
        // gets a fresh id. The primitive fields become NOT NULL columns and the String fields
        // become nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_REMARK_ENTITY\" (" + //
                "\"REMARK_ID\" INTEGER PRIMARY KEY," + // 0: remarkId
                "\"INDEX\" INTEGER NOT NULL," + // 1: index
                "\"TEAM_ID\" INTEGER NOT NULL," + // 2: teamId
                "\"CONTENT\" TEXT," + // 3: content
                "\"SHOW_TIME\" INTEGER NOT NULL," + // 4: showTime
                "\"CREATOR\" TEXT," + // 5: creator
                "\"LEADERS\" TEXT);"); // 6: leaders
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_REMARK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamRemarkEntity entity) {
        // The statement may be reused for another entity. Clearing first makes each parameter
        // skipped below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long remarkId = entity.getRemarkId();
        // A null key leaves parameter 1 NULL, so SQLite assigns the row id on insert.
        if (remarkId != null) {
            stmt.bindLong(1, remarkId);
        }
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getTeamId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getShowTime());
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }
 
        String leaders = entity.getLeaders();
        if (leaders != null) {
            stmt.bindString(7, leaders);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamRemarkEntity entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // a change to one must be repeated in the other.
        stmt.clearBindings();
 
        Long remarkId = entity.getRemarkId();
        if (remarkId != null) {
            stmt.bindLong(1, remarkId);
        }
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getTeamId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getShowTime());
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }
 
        String leaders = entity.getLeaders();
        if (leaders != null) {
            stmt.bindString(7, leaders);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 3 the key is
        // read from column 3. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeamRemarkEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so that SQL NULL becomes Java null. The NOT NULL
        // columns index, teamId and showTime are read directly as primitives.
        TeamRemarkEntity entity = new TeamRemarkEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remarkId
            cursor.getInt(offset + 1), // index
            cursor.getLong(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getLong(offset + 4), // showTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // creator
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // leaders
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeamRemarkEntity entity, int offset) {
        // Same column mapping as the constructor version, but it refills an existing object in
        // place instead of creating a new one.
        entity.setRemarkId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setTeamId(cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShowTime(cursor.getLong(offset + 4));
        entity.setCreator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLeaders(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeamRemarkEntity entity, long rowId) {
        // Writes the SQLite-assigned row id back into the entity. For example, an entity inserted
        // with a null remarkId that lands on row 42 then returns 42 from getRemarkId().
        entity.setRemarkId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeamRemarkEntity entity) {
        // Returns null both for a null entity and for one whose key is not set yet.
        if(entity != null) {
            return entity.getRemarkId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamRemarkEntity entity) {
        // Unlike getKey, this dereferences entity without a check, so the argument must be
        // non-null; it returns false while remarkId is null.
        return entity.getRemarkId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because every field, the key included, has a setter, and updateKeyAfterInsert and
        // the in-place readEntity rely on those setters.
        return true;
    }
    
}
