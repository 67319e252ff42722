/*
 * Maps GartenCheckInfo objects to rows of GARTEN_CHECK_INFO for greenDAO's AbstractDao, which owns
 * the statements and cursors and calls back into this class. bindValues fills insert and update
 * statements, and readGartenCheckInfo and the in-place readEntity rebuild objects from rows. After
 * an insert, updateKeyAfterInsert writes the row id back into userid. Each of the eight fields
 * keeps one position across the Properties ordinals, the CREATE TABLE columns, the bind slots
 * (ordinal plus one) and the cursor offsets, so a column change must touch all four.
 */
package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.GartenCheckInfo;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "GARTEN_CHECK_INFO".
*/
public class GartenCheckInfoDao extends AbstractDao<GartenCheckInfo, Long> {

    public static final String TABLENAME = "GARTEN_CHECK_INFO";

    /**
     * Properties of entity GartenCheckInfo.
    */
    public static class Properties {
        /**
         * The key lives in the _id column, not in a USERID column, so raw SQL on this table must
         * name _id.
         */
        public final static Property userid = new Property(0, long.class, "userid", true, "_id");
        public final static Property username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property gartenid = new Property(2, int.class, "gartenid", false, "GARTENID");
        public final static Property classid = new Property(3, int.class, "classid", false, "CLASSID");
        public final static Property classname = new Property(4, String.class, "classname", false, "CLASSNAME");
        public final static Property checkdate = new Property(5, String.class, "checkdate", false, "CHECKDATE");
        public final static Property leavetype = new Property(6, int.class, "leavetype", false, "LEAVETYPE");
        public final static Property status = new Property(7, int.class, "status", false, "STATUS");
    }


    public GartenCheckInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three String fields become nullable TEXT, while the int and long fields become
        // INTEGER NOT NULL, since Java primitives cannot be null.
        db.execSQL("CREATE TABLE " + constraint + "\"GARTEN_CHECK_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userid
                "\"USERNAME\" TEXT," + // 1: username
                "\"GARTENID\" INTEGER NOT NULL ," + // 2: gartenid
                "\"CLASSID\" INTEGER NOT NULL ," + // 3: classid
                "\"CLASSNAME\" TEXT," + // 4: classname
                "\"CHECKDATE\" TEXT," + // 5: checkdate
                "\"LEAVETYPE\" INTEGER NOT NULL ," + // 6: leavetype
                "\"STATUS\" INTEGER NOT NULL );"); // 7: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GARTEN_CHECK_INFO\"";
        db.execSQL(sql);
    }

    public Long readUseridKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    public Long getUseridKey(GartenCheckInfo entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getUserid() : null;
    }

    protected final Long applyUseridKey(GartenCheckInfo entity, long key) {
        // _id is an INTEGER PRIMARY KEY and so equals SQLite's row id. Inserting userid 42 yields
        // rowId 42, which is set back and returned.
        entity.setUserid(key);
        return key;
    }
    
    @Override
    public Long getKey(GartenCheckInfo entity) {
        return getUseridKey(entity);
    }

    @Override
    protected final Long updateKeyAfterInsert(GartenCheckInfo entity, long rowId) {
        return applyUseridKey(entity, rowId);
    }
    
    protected final void bindValues(SQLiteStatement stmt, GartenCheckInfo entity) {
        // The statement is reused, so clearing stops a previous entity's username, classname or
        // checkdate from staying in slots 2, 5 or 6 when this entity's value is null. An unbound
        // slot is stored as NULL.
        stmt.clearBindings();
        // The key is always bound, so the row is stored under the entity's own userid, and a plain
        // INSERT fails if that userid already exists.
        stmt.bindLong(1, entity.getUserid());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
        stmt.bindLong(3, entity.getGartenid());
        stmt.bindLong(4, entity.getClassid());
 
        String classname = entity.getClassname();
        if (classname != null) {
            stmt.bindString(5, classname);
        }
 
        String checkdate = entity.getCheckdate();
        if (checkdate != null) {
            stmt.bindString(6, checkdate);
        }
        stmt.bindLong(7, entity.getLeavetype());
        stmt.bindLong(8, entity.getStatus());
    }

    protected final void bindValues(DatabaseStatement stmt, GartenCheckInfo entity) {
        // Must match the SQLiteStatement overload slot for slot, since the base class may use
        // either statement type.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserid());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
        stmt.bindLong(3, entity.getGartenid());
        stmt.bindLong(4, entity.getClassid());
 
        String classname = entity.getClassname();
        if (classname != null) {
            stmt.bindString(5, classname);
        }
 
        String checkdate = entity.getCheckdate();
        if (checkdate != null) {
            stmt.bindString(6, checkdate);
        }
        stmt.bindLong(7, entity.getLeavetype());
        stmt.bindLong(8, entity.getStatus());
    }

    public GartenCheckInfo readGartenCheckInfo(Cursor cursor, int offset) {
        // isNull is checked first for the TEXT columns so they come back as null, while NOT NULL
        // integers are read directly. With offset 2, _id is column 2 and STATUS is column 9.
        GartenCheckInfo entity = new GartenCheckInfo(
            cursor.getLong(offset + 0), // userid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.getInt(offset + 2), // gartenid
            cursor.getInt(offset + 3), // classid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // checkdate
            cursor.getInt(offset + 6), // leavetype
            cursor.getInt(offset + 7) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GartenCheckInfo entity, int offset) {
        // Overwrites each field of an instance the caller already holds, using the same positions
        // as readGartenCheckInfo.
        entity.setUserid(cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGartenid(cursor.getInt(offset + 2));
        entity.setClassid(cursor.getInt(offset + 3));
        entity.setClassname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheckdate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLeavetype(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key so the base class can consult its identity scope before building a
        // whole entity.
        return readUseridKey(cursor, offset);
    }

    @Override
    public GartenCheckInfo readEntity(Cursor cursor, int offset) {
        return readGartenCheckInfo(cursor, offset);
    }

    @Override
    public boolean hasKey(GartenCheckInfo entity) {
        // Always throws: the primitive long key has no null state that could show whether the
        // entity was stored yet.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because every column has a setter, which the in-place readEntity needs.
        return true;
    }

}
