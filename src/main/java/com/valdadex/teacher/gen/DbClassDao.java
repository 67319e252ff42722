package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.DbClass;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "DB_CLASS".
 */
public class DbClassDao extends AbstractDao<DbClass, Long> {

    /**
     * Must match the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "DB_CLASS";

    /**
     * Properties of entity DbClass.
     */
    public static class Properties {
        public final static Property classId = new Property(0, long.class, "classid", true, "_id");
        /**
         * The column is CLASS_NAME here but CLASSNAME in DB_BBY_CHECK. SQL written against either
         * table must use that table's spelling.
         */
        public final static Property className = new Property(1, String.class, "className", false, "CLASS_NAME");
    }


    public DbClassDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is INTEGER PRIMARY KEY and so aliases the rowid. Only CLASS_NAME may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_CLASS\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: classId
                "\"CLASS_NAME\" TEXT);"); // 1: className
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_CLASS\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(SQLiteStatement stmt, DbClass entity) {
        // Clear before binding so that a null className on a reused statement is written as NULL,
        // not as the previous row's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getClassid());
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(2, className);
        }
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(DatabaseStatement stmt, DbClass entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getClassid());
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(2, className);
        }
    }

    /** Reads the primary key at the given cursor offset. */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /** Builds an entity from the cursor row at the given offset. */
    public DbClass readEntity(Cursor cursor, int offset) {
        // Offset 0 is the key and offset 1 the name. The offset lets a row carry these columns at
        // a position other than 0.
        DbClass entity = new DbClass(
            cursor.getLong(offset + 0), // classId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // className
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbClass entity, int offset) {
        entity.setClassid(cursor.getLong(offset + 0));
        entity.setClassName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /** Stores the row id assigned on insert as the entity's key. */
    protected final Long updateKeyAfterInsert(DbClass entity, long rowId) {
        // Since _id aliases the rowid, the rowId from the insert is the class id.
        entity.setClassid(rowId);
        return rowId;
    }

    /** Returns the entity's key, or null for a null entity. */
    public Long getKey(DbClass entity) {
        if(entity != null) {
            return entity.getClassid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbClass entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
