package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.DbStudents;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "DB_STUDENTS".
 */
public class DbStudentsDao extends AbstractDao<DbStudents, Long> {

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
        public final static Property studentId = new Property(0, long.class, "studentid", true, "_id");
        public final static Property studentName = new Property(1, String.class, "studentname", false, "STUDENTNAME");
    }


    public DbStudentsDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the rowid alias, so the student id is the row's SQLite id.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_STUDENTS\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: studentId
                "\"STUDENTNAME\" TEXT);"); // 1: studentName
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_STUDENTS\"";
        db.execSQL(sql);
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

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(DatabaseStatement stmt, DbStudents entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStudentid());
 
        String studentName = entity.getStudentname();
        if (studentName != null) {
            stmt.bindString(2, studentName);
        }
    }

    /** Reads the primary key at the given cursor offset. */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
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
    public void readEntity(Cursor cursor, DbStudents entity, int offset) {
        entity.setStudentid(cursor.getLong(offset + 0));
        entity.setStudentname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /** Stores the row id assigned on insert as the entity's key. */
    protected final Long updateKeyAfterInsert(DbStudents entity, long rowId) {
        // rowId equals _id because of the rowid alias, so the entity keeps the key it was stored
        // under.
        entity.setStudentid(rowId);
        return rowId;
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
    public boolean hasKey(DbStudents entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
