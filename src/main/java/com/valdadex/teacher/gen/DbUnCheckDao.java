package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.DbUnCheck;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "DB_UN_CHECK".
 */
public class DbUnCheckDao extends AbstractDao<DbUnCheck, Long> {

    /**
     * Must match the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "DB_UN_CHECK";

    /**
     * Properties of entity DbUnCheck.
     */
    public static class Properties {
        /**
         * The key property is named "userid" but maps to column _id. Query by _id in SQL and by
         * userid through this property.
         */
        public final static Property userId = new Property(0, long.class, "userid", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
    }


    public DbUnCheckDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the rowid. NAME is the only nullable column.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_UN_CHECK\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_UN_CHECK\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(SQLiteStatement stmt, DbUnCheck entity) {
        // Without this clear, a null name on a reused statement would keep the previous row's
        // string. A parameter left unbound stores NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(DatabaseStatement stmt, DbUnCheck entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /** Reads the primary key at the given cursor offset. */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /** Builds an entity from the cursor row at the given offset. */
    public DbUnCheck readEntity(Cursor cursor, int offset) {
        // Only the name is null-checked because the key column is NOT NULL.
        DbUnCheck entity = new DbUnCheck(
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbUnCheck entity, int offset) {
        entity.setUserid(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /** Stores the row id assigned on insert as the entity's key. */
    protected final Long updateKeyAfterInsert(DbUnCheck entity, long rowId) {
        // rowId is the userid because _id aliases the rowid.
        entity.setUserid(rowId);
        return rowId;
    }

    /** Returns the entity's key, or null for a null entity. */
    public Long getKey(DbUnCheck entity) {
        if(entity != null) {
            return entity.getUserid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbUnCheck entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
