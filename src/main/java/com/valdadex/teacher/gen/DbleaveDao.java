package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.Dbleave;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "DBLEAVE".
 */
public class DbleaveDao extends a_2 {

    /**
     * Must match the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "DBLEAVE";

    /**
     * Properties of entity Dbleave.
     */
    public static class Properties {
        public final static f userId = new f(0, long.class, "userid", true, "_id");
        public final static f name = new f(1, String.class, "name", false, "NAME");
        /**
         * Ordinal 2 means LEAVETYPE is bound at index 3 and read at offset+2.
         */
        public final static f leaveType = new f(2, int.class, "leavetype", false, "LEAVETYPE");
    }


    public DbleaveDao(org.greenrobot.greendao.b.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LEAVETYPE is NOT NULL, so every row needs a leave type. NAME alone may be NULL.
        db.a("CREATE TABLE " + constraint + "\"DBLEAVE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"NAME\" TEXT," + // 1: name
                "\"LEAVETYPE\" INTEGER NOT NULL );"); // 2: leaveType
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLEAVE\"";
        db.a(sql);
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

    /**
     * The cast throws ClassCastException for anything other than Dbleave.
     */
    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Dbleave) entity);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(c stmt, Dbleave entity) {
        stmt.c();
        stmt.a(1, entity.getUserid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(2, name);
        }
        stmt.a(3, entity.getLeavetype());
    }

    @Override
    protected void a(c stmt, Object entity) {
        bindValues(stmt, (Dbleave) entity);
    }

    /** Reads the primary key at the given cursor offset. */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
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
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /** Stores the row id assigned on insert as the entity's key. */
    protected final Long updateKeyAfterInsert(Dbleave entity, long rowId) {
        // _id aliases the rowid, so the insert's rowId is the userid.
        entity.setUserid(rowId);
        return rowId;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((Dbleave) entity, rowId);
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
    public Object a(Object entity) {
        return getKey((Dbleave) entity);
    }

}
