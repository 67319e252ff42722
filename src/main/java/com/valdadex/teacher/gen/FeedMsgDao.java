/*
 * Maps FeedMsg objects to rows of the FEED_MSG SQLite table for greenDAO's AbstractDao, which
 * calls these hooks to build the schema, bind fields to prepared statements on insert or update,
 * and rebuild entities from query cursors. The Properties ordinals, the CREATE TABLE column list,
 * the bind indexes (ordinal plus one) and the cursor offsets must stay aligned, so a column change
 * touches every method. The notice id is the row id through "_id"; the user id is an ordinary
 * integer column with no key role here.
 */
package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.FeedMsg;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "FEED_MSG".
 */
public class FeedMsgDao extends AbstractDao<FeedMsg, Long> {

    public static final String TABLENAME = "FEED_MSG";

    /**
     * Properties of entity FeedMsg.
     */
    public static class Properties {
        public final static Property noticeId = new Property(0, long.class, "noticeid", true, "_id");
        /**
         * Declared int, unlike the long key, so it is bound with bindLong and read back with
         * getInt.
         */
        public final static Property userId = new Property(1, int.class, "userid", false, "USERID");
        public final static Property noticeType = new Property(2, int.class, "noticetype", false, "NOTICETYPE");
        public final static Property content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * SQLite has no boolean type, so isRead is kept in an INTEGER NOT NULL column holding 1 or
         * 0.
         */
        public final static Property isRead = new Property(4, boolean.class, "isread", false, "ISREAD");
    }


    public FeedMsgDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ..." and is
        // harmless to repeat; with false, a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_MSG\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: noticeId
                "\"USERID\" INTEGER NOT NULL ," + // 1: userId
                "\"NOTICETYPE\" INTEGER NOT NULL ," + // 2: noticeType
                "\"CONTENT\" TEXT," + // 3: content
                "\"ISREAD\" INTEGER NOT NULL );"); // 4: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_MSG\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(SQLiteStatement stmt, FeedMsg entity) {
        // content is the only nullable column and is skipped when null, so clearing first makes
        // its slot write NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNoticeid());
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getNoticetype());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // true is written as 1L and false as 0L.
        stmt.bindLong(5, entity.getIsread() ? 1L: 0L);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(DatabaseStatement stmt, FeedMsg entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's Database wrapper; the two must bind
        // identically.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNoticeid());
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getNoticetype());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getIsread() ? 1L: 0L);
    }

    /** Reads the primary key at the given cursor offset. */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /** Builds an entity from the cursor row at the given offset. */
    public FeedMsg readEntity(Cursor cursor, int offset) {
        // isRead is rebuilt as getShort(...) != 0, so any non-zero stored value reads as true: a
        // stored 1 gives true, 0 gives false.
        FeedMsg entity = new FeedMsg(
            cursor.getLong(offset + 0), // noticeId
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // noticeType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getShort(offset + 4) != 0 // isRead
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedMsg entity, int offset) {
        // Refreshes an existing instance in place with the same offsets and conversions as the
        // constructing overload.
        entity.setNoticeid(cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
        entity.setNoticetype(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsread(cursor.getShort(offset + 4) != 0);
    }

    /** Stores the row id assigned on insert as the entity's key. */
    protected final Long updateKeyAfterInsert(FeedMsg entity, long rowId) {
        // The SQLite row id of the insert equals the "_id" value, so it becomes the entity's
        // noticeId and is returned as the key.
        entity.setNoticeid(rowId);
        return rowId;
    }

    /** Returns the entity's key, or null for a null entity. */
    public Long getKey(FeedMsg entity) {
        if(entity != null) {
            return entity.getNoticeid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedMsg entity) {
        // Any call throws UnsupportedOperationException, since the primitive long key has no null
        // state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing instances, as the in-place
        // readEntity does.
        return true;
    }

}
