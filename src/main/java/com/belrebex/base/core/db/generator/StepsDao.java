/*
 * Maps Steps objects to the three-column STEPS table, with DATE as a Long primary key that is also
 * the SQLite rowid alias. Every field is a nullable wrapper, so bindValues skips nulls and both
 * readEntity methods use isNull to restore them. When an entity is inserted with a null date,
 * SQLite assigns a value and updateKeyAfterInsert writes it back, after which getKey and hasKey
 * report it.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STEPS".
*/
public class StepsDao extends AbstractDao<Steps, Long> {

    public static final String TABLENAME = "STEPS";

    /**
     * Properties of entity Steps.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property marked as primary key (fourth argument true); its ordinal 0 matches
         * bind index 1 and cursor offset+0.
         */
        public final static Property Date = new Property(0, Long.class, "date", true, "DATE");
        public final static Property Steps = new Property(1, Integer.class, "steps", false, "STEPS");
        public final static Property Goal = new Property(2, Integer.class, "goal", false, "GOAL");
    }

    private DaoSession daoSession;


    public StepsDao(DaoConfig config) {
        super(config);
    }
    
    public StepsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE INTEGER PRIMARY KEY makes the column an alias for the SQLite rowid, so each date
        // value appears in at most one row and an insert with NULL gets a rowid assigned
        // automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"STEPS\" (" + //
                "\"DATE\" INTEGER PRIMARY KEY ," + // 0: date
                "\"STEPS\" INTEGER," + // 1: steps
                "\"GOAL\" INTEGER);"); // 2: goal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEPS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Steps entity) {
        stmt.clearBindings();
 
        Long date = entity.getDate();
        if (date != null) {
            // Leaving the key unbound inserts NULL, which lets SQLite pick the rowid that
            // updateKeyAfterInsert then stores.
            stmt.bindLong(1, date);
        }
 
        Integer steps = entity.getSteps();
        if (steps != null) {
            // Integer values are widened to long for binding; a null steps or goal stays NULL.
            stmt.bindLong(2, steps);
        }
 
        Integer goal = entity.getGoal();
        if (goal != null) {
            stmt.bindLong(3, goal);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Steps entity) {
        stmt.clearBindings();
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date);
        }
 
        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }
 
        Integer goal = entity.getGoal();
        if (goal != null) {
            stmt.bindLong(3, goal);
        }
    }

    @Override
    protected final void attachEntity(Steps entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Steps readEntity(Cursor cursor, int offset) {
        Steps entity = new Steps( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // date
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // steps
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // goal
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Steps entity, int offset) {
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSteps(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGoal(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Steps entity, long rowId) {
        // rowId is the value SQLite assigned to DATE. For example, an insert with a null date into
        // a table whose largest DATE is 20 normally yields 21, which becomes the entity's date.
        entity.setDate(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Steps entity) {
        // Accepts a null entity, unlike hasKey, which calls getDate directly.
        if(entity != null) {
            return entity.getDate();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Steps entity) {
        return entity.getDate() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
