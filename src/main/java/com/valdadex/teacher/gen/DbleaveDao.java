package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.Dbleave;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "DBLEAVE".
 */
public class DbleaveDao extends AbstractDao<Dbleave, Long> {

    /**
     * Must match the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "DBLEAVE";

    /**
     * Properties of entity Dbleave.
     */
    public static class Properties {
        public final static Property userId = new Property(0, long.class, "userid", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Ordinal 2 means LEAVETYPE is bound at index 3 and read at offset+2.
         */
        public final static Property leaveType = new Property(2, int.class, "leavetype", false, "LEAVETYPE");
    }


    public DbleaveDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LEAVETYPE is NOT NULL, so every row needs a leave type. NAME alone may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLEAVE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"NAME\" TEXT," + // 1: name
                "\"LEAVETYPE\" INTEGER NOT NULL );"); // 2: leaveType
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLEAVE\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(SQLiteStatement stmt, Dbleave entity) {
        // Clearing comes first because name is skipped when null. Otherwise the earlier entity's
        // name would stay bound at index 2.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Always bound, since the column rejects NULL.
        stmt.bindLong(3, entity.getLeavetype());
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(DatabaseStatement stmt, Dbleave entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getLeavetype());
    }

    /** Reads the primary key at the given cursor offset. */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /** Builds an entity from the cursor row at the given offset. */
    public Dbleave readEntity(Cursor cursor, int offset) {
        // leaveType is read with getInt and no null check, which relies on the NOT NULL column.
        Dbleave entity = new Dbleave(
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // leaveType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Dbleave entity, int offset) {
        entity.setUserid(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLeavetype(cursor.getInt(offset + 2));
    }

    /** Stores the row id assigned on insert as the entity's key. */
    protected final Long updateKeyAfterInsert(Dbleave entity, long rowId) {
        // _id aliases the rowid, so the insert's rowId is the userid.
        entity.setUserid(rowId);
        return rowId;
    }

    /** Returns the entity's key, or null for a null entity. */
    public Long getKey(Dbleave entity) {
        if(entity != null) {
            return entity.getUserid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Dbleave entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
