/*
 * Maps NewZlun objects, each holding only a noticeid key and an int noticetype, to the two-column
 * NEW_ZLUN table for greenDAO's AbstractDao. The base class calls bindValues to fill insert and
 * update statements, and readEntity and readKey to turn cursor rows back into objects. After an
 * insert it calls updateKeyAfterInsert to copy the row id into the entity. Bind index, cursor
 * offset and Properties ordinal all follow the CREATE TABLE column order, so any column change
 * must touch each of them.
 */
package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.NewZlun;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "NEW_ZLUN".
*/
public class NewZlunDao extends AbstractDao<NewZlun, Long> {

    public static final String TABLENAME = "NEW_ZLUN";

    /**
     * Properties of entity NewZlun.
    */
    public static class Properties {
        /**
         * noticeid is the key and lives in the _id column, so at most one row exists per noticeid.
         */
        public final static Property noticeid = new Property(0, long.class, "noticeid", true, "_id");
        public final static Property noticetype = new Property(1, int.class, "noticetype", false, "NOTICETYPE");
    }


    public NewZlunDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are NOT NULL, matching the primitive long and int fields that cannot hold
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_ZLUN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: noticeid
                "\"NOTICETYPE\" INTEGER NOT NULL );"); // 1: noticetype
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_ZLUN\"";
        db.execSQL(sql);
    }

    public Long readNoticeidKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    public Long getNoticeidKey(NewZlun entity) {
        return entity != null ? entity.getNoticeid() : null;
    }

    protected final Long applyNoticeidKey(NewZlun entity, long key) {
        // SQLite returns the INTEGER PRIMARY KEY value as the row id, so after inserting noticeid
        // 7 this sets 7 back and returns it.
        entity.setNoticeid(key);
        return key;
    }
    
    @Override
    public Long getKey(NewZlun entity) {
        return getNoticeidKey(entity);
    }

    @Override
    protected final Long updateKeyAfterInsert(NewZlun entity, long rowId) {
        return applyNoticeidKey(entity, rowId);
    }
    
    protected final void bindValues(SQLiteStatement stmt, NewZlun entity) {
        // Both columns are always bound, so clearing only resets the reused statement. The
        // entity's own noticeid becomes _id, and a duplicate makes a plain INSERT fail.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNoticeid());
        stmt.bindLong(2, entity.getNoticetype());
    }

    protected final void bindValues(DatabaseStatement stmt, NewZlun entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNoticeid());
        stmt.bindLong(2, entity.getNoticetype());
    }

    public NewZlun readNewZlun(Cursor cursor, int offset) {
        NewZlun entity = new NewZlun(
            cursor.getLong(offset + 0), // noticeid
            cursor.getInt(offset + 1) // noticetype
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewZlun entity, int offset) {
        // Refills an existing instance in the column order readNewZlun uses.
        entity.setNoticeid(cursor.getLong(offset + 0));
        entity.setNoticetype(cursor.getInt(offset + 1));
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readNoticeidKey(cursor, offset);
    }

    @Override
    public NewZlun readEntity(Cursor cursor, int offset) {
        return readNewZlun(cursor, offset);
    }

    @Override
    public boolean hasKey(NewZlun entity) {
        // Always throws, because a primitive long key has no null value to mark an unsaved entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
