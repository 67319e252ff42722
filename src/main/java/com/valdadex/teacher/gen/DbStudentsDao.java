package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.DbStudents;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "DB_STUDENTS".
 */
public class DbStudentsDao extends a_2 {

    /**
     * Must match the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "DB_STUDENTS";

    /**
     * Properties of entity DbStudents.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key on "_id", bound at index 1 and read at offset+0. studentName is
         * ordinal 1, bound at 2 and read at offset+1.
         */
        public final static f studentId = new f(0, long.class, "studentid", true, "_id");
        public final static f studentName = new f(1, String.class, "studentname", false, "STUDENTNAME");
    }


    public DbStudentsDao(org.greenrobot.greendao.b.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the rowid alias, so the student id is the row's SQLite id.
        db.a("CREATE TABLE " + constraint + "\"DB_STUDENTS\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: studentId
                "\"STUDENTNAME\" TEXT);"); // 1: studentName
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_STUDENTS\"";
        db.a(sql);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(SQLiteStatement stmt, DbStudents entity) {
        // studentName is bound only when non-null. Clearing first makes a null name store NULL
        // instead of a stale value left from an earlier use of the statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStudentid());
 
        String studentName = entity.getStudentname();
        if (studentName != null) {
            stmt.bindString(2, studentName);
        }
    }

    /**
     * The cast throws ClassCastException for anything other than DbStudents.
     */
    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (DbStudents) entity);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(c stmt, DbStudents entity) {
        stmt.c();
        stmt.a(1, entity.getStudentid());
 
        String studentName = entity.getStudentname();
        if (studentName != null) {
            stmt.a(2, studentName);
        }
    }

    @Override
    protected void a(c stmt, Object entity) {
        bindValues(stmt, (DbStudents) entity);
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
    public DbStudents readEntity(Cursor cursor, int offset) {
        // isNull turns a NULL STUDENTNAME back into a Java null. The NOT NULL key needs no such
        // check.
        DbStudents entity = new DbStudents(
            cursor.getLong(offset + 0), // studentId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // studentName
        );
        return entity;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /** Stores the row id assigned on insert as the entity's key. */
    protected final Long updateKeyAfterInsert(DbStudents entity, long rowId) {
        // rowId equals _id because of the rowid alias, so the entity keeps the key it was stored
        // under.
        entity.setStudentid(rowId);
        return rowId;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((DbStudents) entity, rowId);
    }

    /** Returns the entity's key, or null for a null entity. */
    public Long getKey(DbStudents entity) {
        if(entity != null) {
            return entity.getStudentid();
        } else {
            return null;
        }
    }

    @Override
    public Object a(Object entity) {
        return getKey((DbStudents) entity);
    }

}
