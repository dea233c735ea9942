/*
 * Maps Department objects to rows of the DEPARTMENT table through greenDAO's AbstractDao, keyed by
 * the Long in _id. createTable and dropTable issue the schema SQL. The Properties ordinals give
 * each field's column position, and the bind and read methods walk the columns in that same order.
 * On insert greenDAO fills a statement with bindValues and then calls updateKeyAfterInsert with
 * the new row id. On queries it calls readKey and readEntity with the cursor index of the first
 * DEPARTMENT column. Changing a column means changing createTable, Properties, both bindValues and
 * both readEntity together.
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
 * DAO for table "DEPARTMENT".
*/
public class DepartmentDao extends AbstractDao<Department, Long> {

    /**
     * Must equal the quoted table name in the createTable and dropTable SQL, since code that names
     * the table by this constant relies on it.
     */
    public static final String TABLENAME = "DEPARTMENT";

    /**
     * Properties of entity Department.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the zero-based column position that the read methods add to
         * offset. Only Id is flagged as key, and its column _id, declared INTEGER PRIMARY KEY, is
         * an alias for the SQLite row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property OrgId = new Property(2, Long.class, "orgId", false, "ORG_ID");
        /**
         * Primitive-typed properties map to NOT NULL columns and are bound and read without null
         * checks. Boxed Long and String properties map to nullable columns.
         */
        public final static Property DepartmentId = new Property(3, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property ParentId = new Property(5, long.class, "parentId", false, "PARENT_ID");
        public final static Property Sequence = new Property(6, int.class, "sequence", false, "SEQUENCE");
        public final static Property ParentIds = new Property(7, String.class, "parentIds", false, "PARENT_IDS");
        public final static Property UserCounts = new Property(8, long.class, "userCounts", false, "USER_COUNTS");
        public final static Property OrgName = new Property(9, String.class, "orgName", false, "ORG_NAME");
        public final static Property Version = new Property(10, long.class, "version", false, "VERSION");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
    }


    public DepartmentDao(DaoConfig config) {
        super(config);
    }
    
    public DepartmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on the unique index. With ifNotExists true, a
        // repeated call leaves the existing schema as it is; with false, it fails on the existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORG_ID is nullable, and SQLite treats NULLs in a unique index as distinct. Rows with a
        // null ORG_ID and the same DEPARTMENT_ID therefore never conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"DEPARTMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ORG_ID\" INTEGER," + // 2: orgId
                "\"DEPARTMENT_ID\" INTEGER NOT NULL," + // 3: departmentId
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"PARENT_ID\" INTEGER NOT NULL," + // 5: parentId
                "\"SEQUENCE\" INTEGER NOT NULL," + // 6: sequence
                "\"PARENT_IDS\" TEXT," + // 7: parentIds
                "\"USER_COUNTS\" INTEGER NOT NULL," + // 8: userCounts
                "\"ORG_NAME\" TEXT," + // 9: orgName
                "\"VERSION\" INTEGER NOT NULL," + // 10: version
                "\"TYPE\" INTEGER NOT NULL);"); // 11: type
        // one row a department of an org: insertOrReplace replaces it when the department is downloaded again
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DEPARTMENT_ORG_ID_DEPARTMENT_ID ON \"DEPARTMENT\"" +
                " (\"ORG_ID\" ASC,\"DEPARTMENT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's unique index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Department entity) {
        // Parameter indexes are one past the Properties ordinals. Clearing first matters because
        // greenDAO reuses statements: a nullable field skipped below must go in as NULL, not as
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite picks the row id itself, usually one above the
        // largest present. With 41 as the largest, the row gets 42, and updateKeyAfterInsert
        // writes 42 into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindLong(3, orgId);
        }
        stmt.bindLong(4, entity.getDepartmentId());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        stmt.bindLong(6, entity.getParentId());
        stmt.bindLong(7, entity.getSequence());
 
        String parentIds = entity.getParentIds();
        if (parentIds != null) {
            stmt.bindString(8, parentIds);
        }
        stmt.bindLong(9, entity.getUserCounts());
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(10, orgName);
        }
        stmt.bindLong(11, entity.getVersion());
        stmt.bindLong(12, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Department entity) {
        // Same bindings for an Android SQLiteStatement. A change to the column list has to be made
        // in both overloads, or one insert path stores values in the wrong columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindLong(3, orgId);
        }
        stmt.bindLong(4, entity.getDepartmentId());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        stmt.bindLong(6, entity.getParentId());
        stmt.bindLong(7, entity.getSequence());
 
        String parentIds = entity.getParentIds();
        if (parentIds != null) {
            stmt.bindString(8, parentIds);
        }
        stmt.bindLong(9, entity.getUserCounts());
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(10, orgName);
        }
        stmt.bindLong(11, entity.getVersion());
        stmt.bindLong(12, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Department readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's _id. With offset 3, for example when three
        // columns of another table come first, name is read from index 4 and type from index 14.
        // Nullable columns pass through isNull so a stored NULL comes back as null.
        Department entity = new Department( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // orgId
            cursor.getLong(offset + 3), // departmentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.getLong(offset + 5), // parentId
            cursor.getInt(offset + 6), // sequence
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // parentIds
            cursor.getLong(offset + 8), // userCounts
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // orgName
            cursor.getLong(offset + 10), // version
            cursor.getInt(offset + 11) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Department entity, int offset) {
        // Fills an existing object in place with the same reads, so callers holding the reference
        // see the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDepartmentId(cursor.getLong(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParentId(cursor.getLong(offset + 5));
        entity.setSequence(cursor.getInt(offset + 6));
        entity.setParentIds(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserCounts(cursor.getLong(offset + 8));
        entity.setOrgName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVersion(cursor.getLong(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Department entity, long rowId) {
        // Because _id aliases the row id, the insert's rowId is the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Department entity) {
        // Returns null both for a null entity and for one whose id is not yet set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Department entity) {
        // Dereferences entity directly, so it must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class change entities of this type, such as writing the new
        // key into them after insert.
        return true;
    }
    
}
