package com.valdadex.teacher.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdadex.teacher.entity.FeedMsg;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "FEED_MSG".
 */
public class FeedMsgDao extends a_2 {

    /**
     * Must match the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "FEED_MSG";

    /**
     * Properties of entity FeedMsg.
     */
    public static class Properties {
        public final static f noticeId = new f(0, long.class, "noticeid", true, "_id");
        /**
         * Here userId is an ordinary int column (USERID), not the key. The key is noticeId on _id.
         */
        public final static f userId = new f(1, int.class, "userid", false, "USERID");
        public final static f noticeType = new f(2, int.class, "noticetype", false, "NOTICETYPE");
        public final static f content = new f(3, String.class, "content", false, "CONTENT");
        /**
         * A boolean property with no boolean column type. It is stored in an INTEGER column as 1
         * or 0.
         */
        public final static f isRead = new f(4, boolean.class, "isread", false, "ISREAD");
    }


    public FeedMsgDao(org.greenrobot.greendao.b.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except CONTENT is NOT NULL. _id, as INTEGER PRIMARY KEY, aliases the rowid.
        db.a("CREATE TABLE " + constraint + "\"FEED_MSG\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: noticeId
                "\"USERID\" INTEGER NOT NULL ," + // 1: userId
                "\"NOTICETYPE\" INTEGER NOT NULL ," + // 2: noticeType
                "\"CONTENT\" TEXT," + // 3: content
                "\"ISREAD\" INTEGER NOT NULL );"); // 4: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_MSG\"";
        db.a(sql);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(SQLiteStatement stmt, FeedMsg entity) {
        // content is the only value that can be skipped. Clearing stops a null content from
        // reusing the previous message's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNoticeid());
        // The int values widen to long for bindLong.
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getNoticetype());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getIsread() ? 1L: 0L);
    }

    /**
     * The cast throws ClassCastException for anything other than FeedMsg.
     */
    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (FeedMsg) entity);
    }

    /** Binds the entity's columns to the statement. */
    protected final void bindValues(c stmt, FeedMsg entity) {
        stmt.c();
        stmt.a(1, entity.getNoticeid());
        stmt.a(2, entity.getUserid());
        stmt.a(3, entity.getNoticetype());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.a(4, content);
        }
        stmt.a(5, entity.getIsread() ? 1L: 0L);
    }

    @Override
    protected void a(c stmt, Object entity) {
        bindValues(stmt, (FeedMsg) entity);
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
    public FeedMsg readEntity(Cursor cursor, int offset) {
        // isRead uses getShort != 0, so any nonzero stored value reads as true: 1 gives true and 0
        // gives false.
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
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /** Stores the row id assigned on insert as the entity's key. */
    protected final Long updateKeyAfterInsert(FeedMsg entity, long rowId) {
        // Because _id aliases the rowid, rowId is the noticeId the message was stored under.
        entity.setNoticeid(rowId);
        return rowId;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((FeedMsg) entity, rowId);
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
    public Object a(Object entity) {
        return getKey((FeedMsg) entity);
    }

}
