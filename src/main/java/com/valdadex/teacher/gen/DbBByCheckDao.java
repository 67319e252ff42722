/*
 * Maps DbBByCheck objects to rows of the DB_BBY_CHECK SQLite table for greenDAO's AbstractDao,
 * which calls these hooks to create or drop the table, bind entity fields to prepared statements
 * and rebuild entities from cursor rows. Column order is shared by every method: the Properties
 * ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus one) and the cursor
 * offsets (base offset plus ordinal) must all agree. Adding or reordering a column therefore means
 * changing all of them together. The class id is also the SQLite row id, through the "_id" INTEGER
 * PRIMARY KEY column.
 */
package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.DbBByCheck;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "DB_BBY_CHECK".
 */
public class DbBByCheckDao extends AbstractDao<DbBByCheck, Long> {

    public static final String TABLENAME = "DB_BBY_CHECK";

    /**
     * Properties of entity DbBByCheck.
     */
    public static class Properties {
        /**
         * Flagged as the primary key (fourth argument true) and mapped to "_id"; as a primitive
         * long it can never be null, so every row is written with an explicit id.
         */
        public final static Property classId = new Property(0, long.class, "classid", true, "_id");
        public final static Property className = new Property(1, String.class, "classname", false, "CLASSNAME");
        /**
         * The three counts are primitive ints in NOT NULL columns, unlike the two String
         * properties, which may be null.
         */
        public final static Property sick = new Property(2, int.class, "sick", false, "SICK");
        public final static Property leave = new Property(3, int.class, "leave", false, "LEAVE");
        public final static Property absenteeism = new Property(4, int.class, "absenteeism", false, "ABSENTEEISM");
        public final static Property attendanceRate = new Property(5, String.class, "attendanceRate", false, "ATTENDANCE_RATE");
    }


    public DbBByCheckDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS ..." and does
        // nothing when the table is already there; with false, a second call fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_BBY_CHECK\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: classId
                "\"CLASSNAME\" TEXT," + // 1: className
                "\"SICK\" INTEGER NOT NULL ," + // 2: sick
                "\"LEAVE\" INTEGER NOT NULL ," + // 3: leave
                "\"ABSENTEEISM\" INTEGER NOT NULL ," + // 4: absenteeism
                "\"ATTENDANCE_RATE\" TEXT);"); // 5: attendanceRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_BBY_CHECK\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(SQLiteStatement stmt, DbBByCheck entity) {
        // The statement is reused across entities, and a null className or attendanceRate is
        // skipped rather than bound, so without this clear the previous entity's value would
        // remain in that slot; after clearing, an unbound slot writes NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getClassid());
 
        String className = entity.getClassname();
        if (className != null) {
            stmt.bindString(2, className);
        }
        // Each bind index is the Property ordinal plus one, e.g. sick has ordinal 2 and goes to
        // parameter 3.
        stmt.bindLong(3, entity.getSick());
        stmt.bindLong(4, entity.getLeave());
        stmt.bindLong(5, entity.getAbsenteeism());
 
        String attendanceRate = entity.getAttendanceRate();
        if (attendanceRate != null) {
            stmt.bindString(6, attendanceRate);
        }
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(DatabaseStatement stmt, DbBByCheck entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's Database wrapper; the two
        // bodies must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getClassid());
 
        String className = entity.getClassname();
        if (className != null) {
            stmt.bindString(2, className);
        }
        stmt.bindLong(3, entity.getSick());
        stmt.bindLong(4, entity.getLeave());
        stmt.bindLong(5, entity.getAbsenteeism());
 
        String attendanceRate = entity.getAttendanceRate();
        if (attendanceRate != null) {
            stmt.bindString(6, attendanceRate);
        }
    }

    /** Reads the primary key at the given cursor offset. */
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is non-zero when these
        // columns follow others in a joined query.
        return cursor.getLong(offset + 0);
    }

    /** Builds an entity from the cursor row at the given offset. */
    public DbBByCheck readEntity(Cursor cursor, int offset) {
        // Nullable text columns are tested with isNull so SQL NULL becomes Java null; the int
        // columns are read directly because the schema forbids NULL there.
        DbBByCheck entity = new DbBByCheck(
            cursor.getLong(offset + 0), // classId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // className
            cursor.getInt(offset + 2), // sick
            cursor.getInt(offset + 3), // leave
            cursor.getInt(offset + 4), // absenteeism
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // attendanceRate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbBByCheck entity, int offset) {
        // Overwrites an existing instance in place instead of allocating a new one, using the same
        // offsets as the constructing overload.
        entity.setClassid(cursor.getLong(offset + 0));
        entity.setClassname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSick(cursor.getInt(offset + 2));
        entity.setLeave(cursor.getInt(offset + 3));
        entity.setAbsenteeism(cursor.getInt(offset + 4));
        entity.setAttendanceRate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /** Stores the row id assigned on insert as the entity's key. */
    protected final Long updateKeyAfterInsert(DbBByCheck entity, long rowId) {
        // After an insert the SQLite row id equals the "_id" value, so it is copied back onto the
        // entity and returned to AbstractDao as the key.
        entity.setClassid(rowId);
        return rowId;
    }

    /** Returns the entity's key, or null for a null entity. */
    public Long getKey(DbBByCheck entity) {
        if(entity != null) {
            return entity.getClassid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbBByCheck entity) {
        // Any call throws UnsupportedOperationException; with a primitive long key the entity
        // carries no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing entity instances, such as through
        // the in-place readEntity.
        return true;
    }

}
