package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.DbAttNormal;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "DB_ATT_NORMAL".
 */
public class DbAttNormalDao extends AbstractDao<DbAttNormal, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DB_ATT_NORMAL";

    /**
     * Properties of entity DbAttNormal.
     */
    public static class Properties {
        /**
         * The first argument is the column position. It equals the cursor offset in readEntity and
         * is one less than the bind index, so checkPic (2) binds at 3.
         */
        public final static Property userId = new Property(0, long.class, "userid", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property checkPic = new Property(2, String.class, "checkpic", false, "CHECKPIC");
    }


    public DbAttNormalDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so the id an insert
        // returns is the userid.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_ATT_NORMAL\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"NAME\" TEXT," + // 1: name
                "\"CHECKPIC\" TEXT);"); // 2: checkPic
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_ATT_NORMAL\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(SQLiteStatement stmt, DbAttNormal entity) {
        // Bindings persist on a reused statement. Clearing first stops a null name or checkPic
        // from keeping the previous entity's value, and a parameter left unbound is written as
        // NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String checkPic = entity.getCheckpic();
        if (checkPic != null) {
            stmt.bindString(3, checkPic);
        }
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(DatabaseStatement stmt, DbAttNormal entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String checkPic = entity.getCheckpic();
        if (checkPic != null) {
            stmt.bindString(3, checkPic);
        }
    }

    /** Reads the primary key at the given cursor offset. */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /** Builds an entity from the cursor row at the given offset. */
    public DbAttNormal readEntity(Cursor cursor, int offset) {
        // The key column is NOT NULL, so only name and checkPic need the isNull check.
        DbAttNormal entity = new DbAttNormal(
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // checkPic
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbAttNormal entity, int offset) {
        entity.setUserid(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCheckpic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** Stores the row id assigned on insert as the entity's key. */
    protected final Long updateKeyAfterInsert(DbAttNormal entity, long rowId) {
        // Because _id aliases the rowid, rowId is the key the row was stored under.
        entity.setUserid(rowId);
        return rowId;
    }

    /** Returns the entity's key, or null for a null entity. */
    public Long getKey(DbAttNormal entity) {
        if(entity != null) {
            return entity.getUserid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbAttNormal entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
