package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.NewZlun;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "NEW_ZLUN".
*/
public class NewZlunDao extends a_2 {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "NEW_ZLUN";

    /**
     * Properties of entity NewZlun.
    */
    public static class Properties {
        /**
         * noticeid is the primary key and maps to "_id", so the table keeps at most one row per
         * noticeid. Positions 0 and 1 match bind indexes 1 and 2 and cursor columns offset + 0 and
         * offset + 1.
         */
        public final static f noticeid = new f(0, long.class, "noticeid", true, "_id");
        public final static f noticetype = new f(1, int.class, "noticetype", false, "NOTICETYPE");
    }


    public NewZlunDao(org.greenrobot.greendao.b.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"NEW_ZLUN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: noticeid
                "\"NOTICETYPE\" INTEGER NOT NULL );"); // 1: noticetype
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_ZLUN\"";
        db.a(sql);
    }

    public Long readNoticeidKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    public Long getNoticeidKey(NewZlun entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getNoticeid() : null;
    }

    protected final Long applyNoticeidKey(NewZlun entity, long key) {
        // Stores the insert's row id as noticeid. "_id" is INTEGER PRIMARY KEY, so the two are the
        // same value.
        entity.setNoticeid(key);
        return key;
    }
    
    @Override
    public Object a(Object entity) {
        return getNoticeidKey((NewZlun)entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return applyNoticeidKey((NewZlun)entity, rowId);
    }
    
    protected final void bindValues(SQLiteStatement stmt, NewZlun entity) {
        // Cleared before binding, so nothing carries over from an earlier use of the statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNoticeid());
        stmt.bindLong(2, entity.getNoticetype());
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (NewZlun)entity);
    }

    protected final void bindValues(c stmt, NewZlun entity) {
        stmt.c();
        stmt.a(1, entity.getNoticeid());
        stmt.a(2, entity.getNoticetype());
    }

    @Override
    protected void a(c stmt, Object entity) {
        bindValues(stmt, (NewZlun)entity);
    }

    public NewZlun readNewZlun(Cursor cursor, int offset) {
        // Both columns are NOT NULL, so they are read without null checks.
        NewZlun entity = new NewZlun(
            cursor.getLong(offset + 0), // noticeid
            cursor.getInt(offset + 1) // noticetype
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public Object c(Cursor cursor, int offset) {
        return readNoticeidKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readNewZlun(cursor, offset);
    }

}
