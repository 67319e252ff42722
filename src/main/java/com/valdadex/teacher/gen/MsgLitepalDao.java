/*
 * Maps MsgLitepal objects to the nine-column MSG_LITEPAL table for greenDAO's AbstractDao, which
 * supplies the statements and cursors and calls back into this class. bindValues writes an
 * entity's fields into insert and update statements, readMsgLitepal and the in-place readEntity
 * rebuild fields from a row, and updateKeyAfterInsert copies the row id into id. Each field keeps
 * one position across the Properties ordinals, the CREATE TABLE columns, the bind slots (ordinal
 * plus one) and the cursor offsets, so adding or moving a column means changing all four together.
 */
package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.MsgLitepal;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "MSG_LITEPAL".
*/
public class MsgLitepalDao extends AbstractDao<MsgLitepal, Long> {

    public static final String TABLENAME = "MSG_LITEPAL";

    /**
     * Properties of entity MsgLitepal.
    */
    public static class Properties {
        /**
         * id is the key and is stored in _id. noticeid here is a plain NOT NULL column with no
         * uniqueness constraint, so several rows may carry the same noticeid.
         */
        public final static Property id = new Property(0, long.class, "id", true, "_id");
        public final static Property noticeid = new Property(1, long.class, "noticeid", false, "NOTICEID");
        public final static Property noticetype = new Property(2, int.class, "noticetype", false, "NOTICETYPE");
        public final static Property content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property addtime = new Property(4, String.class, "addtime", false, "ADDTIME");
        /**
         * Declared boolean but kept in an INTEGER column, as SQLite has no boolean type.
         * bindValues writes true as 1 and false as 0.
         */
        public final static Property isread = new Property(5, boolean.class, "isread", false, "ISREAD");
        public final static Property title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property username = new Property(7, String.class, "username", false, "USERNAME");
        public final static Property userid = new Property(8, int.class, "userid", false, "USERID");
    }


    public MsgLitepalDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the four String fields are nullable TEXT. Numeric and boolean fields are INTEGER
        // NOT NULL, matching Java primitives that cannot be null.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_LITEPAL\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NOTICEID\" INTEGER NOT NULL ," + // 1: noticeid
                "\"NOTICETYPE\" INTEGER NOT NULL ," + // 2: noticetype
                "\"CONTENT\" TEXT," + // 3: content
                "\"ADDTIME\" TEXT," + // 4: addtime
                "\"ISREAD\" INTEGER NOT NULL ," + // 5: isread
                "\"TITLE\" TEXT," + // 6: title
                "\"USERNAME\" TEXT," + // 7: username
                "\"USERID\" INTEGER NOT NULL );"); // 8: userid
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_LITEPAL\"";
        db.execSQL(sql);
    }

    public Long readIdKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. offset is where those columns
        // start, which is 0 for a plain query on this table.
        return cursor.getLong(offset + 0);
    }    

    public Long getIdKey(MsgLitepal entity) {
        return entity != null ? entity.getId() : null;
    }

    protected final Long applyIdKey(MsgLitepal entity, long key) {
        // _id is an INTEGER PRIMARY KEY and so equals SQLite's row id. Inserting an entity with id
        // 42 yields rowId 42, which is set back and returned.
        entity.setId(key);
        return key;
    }
    
    @Override
    public Long getKey(MsgLitepal entity) {
        return getIdKey(entity);
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgLitepal entity, long rowId) {
        return applyIdKey(entity, rowId);
    }
    
    protected final void bindValues(SQLiteStatement stmt, MsgLitepal entity) {
        // The statement is reused, so clearing stops a previous message's content, addtime, title
        // or username from staying in slots 4, 5, 7 or 8 when this entity's value is null. An
        // unbound slot is stored as NULL.
        stmt.clearBindings();
        // The key is always bound, so the row takes the entity's own id, and a plain INSERT fails
        // if that id is already stored.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getNoticeid());
        stmt.bindLong(3, entity.getNoticetype());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String addtime = entity.getAddtime();
        if (addtime != null) {
            stmt.bindString(5, addtime);
        }
        stmt.bindLong(6, entity.getIsread() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(8, username);
        }
        stmt.bindLong(9, entity.getUserid());
    }

    protected final void bindValues(DatabaseStatement stmt, MsgLitepal entity) {
        stmt.clearBindings();
        // Same binding as the SQLiteStatement overload, for greenDAO's Database wrapper; both must
        // change together.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getNoticeid());
        stmt.bindLong(3, entity.getNoticetype());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String addtime = entity.getAddtime();
        if (addtime != null) {
            stmt.bindString(5, addtime);
        }
        stmt.bindLong(6, entity.getIsread() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(8, username);
        }
        stmt.bindLong(9, entity.getUserid());
    }

    public MsgLitepal readMsgLitepal(Cursor cursor, int offset) {
        // Nullable TEXT columns are tested with isNull first so they come back as null, while NOT
        // NULL columns are read directly. With offset 2, _id is column 2 and USERID is column 10.
        MsgLitepal entity = new MsgLitepal(
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // noticeid
            cursor.getInt(offset + 2), // noticetype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // addtime
            cursor.getShort(offset + 5) != 0, // isread
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // username
            cursor.getInt(offset + 8) // userid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MsgLitepal entity, int offset) {
        // Overwrites every field of an instance the caller already holds, using the same column
        // positions as readMsgLitepal.
        entity.setId(cursor.getLong(offset + 0));
        entity.setNoticeid(cursor.getLong(offset + 1));
        entity.setNoticetype(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddtime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero ISREAD counts as read, so a row set to 2 by raw SQL still reads true.
        entity.setIsread(cursor.getShort(offset + 5) != 0);
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUsername(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserid(cursor.getInt(offset + 8));
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column so the base class can consult its identity scope before
        // building a whole entity.
        return readIdKey(cursor, offset);
    }

    @Override
    public MsgLitepal readEntity(Cursor cursor, int offset) {
    	 return readMsgLitepal(cursor, offset);
    }

    @Override
    public boolean hasKey(MsgLitepal entity) {
        // Always throws: a primitive long key has no null state to show whether the entity was
        // stored yet.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because every column has a setter, which the in-place readEntity relies on.
        return true;
    }

}
