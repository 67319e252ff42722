/*
 * Ties the twelve table DAOs of schema version 1 to one database. The static helpers create or
 * drop each table, and the constructor registers each DAO class so the base class builds a config
 * for it. newSession hands those configs to a DaoSession, which does the actual reads and writes.
 * The nested helpers hook into Android's open-time version check: the first open runs onCreate,
 * and under DevOpenHelper any version change drops and recreates every table.
 */
package com.valdadex.teacher.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both the base class and the open helper. Raising it makes an existing database
     * count as outdated, which under DevOpenHelper wipes all tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE fails on a table that already exists. A new table needs a
        // line here, a line in dropAllTables and a registration in the constructor.
        DbAttNormalDao.createTable(db, ifNotExists);
        DbBByCheckDao.createTable(db, ifNotExists);
        DbClassDao.createTable(db, ifNotExists);
        DbleaveDao.createTable(db, ifNotExists);
        DbStudentsDao.createTable(db, ifNotExists);
        DbUnCheckDao.createTable(db, ifNotExists);
        FeedMsgDao.createTable(db, ifNotExists);
        GartenCheckInfoDao.createTable(db, ifNotExists);
        MsgLitepalDao.createTable(db, ifNotExists);
        NewZlunDao.createTable(db, ifNotExists);
        TechMsgDao.createTable(db, ifNotExists);
        ZlunReplyDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, tables that were never created are skipped instead of raising an
        // error.
        DbAttNormalDao.dropTable(db, ifExists);
        DbBByCheckDao.dropTable(db, ifExists);
        DbClassDao.dropTable(db, ifExists);
        DbleaveDao.dropTable(db, ifExists);
        DbStudentsDao.dropTable(db, ifExists);
        DbUnCheckDao.dropTable(db, ifExists);
        FeedMsgDao.dropTable(db, ifExists);
        GartenCheckInfoDao.dropTable(db, ifExists);
        MsgLitepalDao.dropTable(db, ifExists);
        NewZlunDao.dropTable(db, ifExists);
        TechMsgDao.dropTable(db, ifExists);
        ZlunReplyDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android handle in greenDAO's Database interface, so both constructors share
        // one setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each call builds the config the base class keeps in daoConfigMap, which newSession
        // passes on. A DAO missing here gets no entry.
        registerDaoClass(DbAttNormalDao.class);
        registerDaoClass(DbBByCheckDao.class);
        registerDaoClass(DbClassDao.class);
        registerDaoClass(DbleaveDao.class);
        registerDaoClass(DbStudentsDao.class);
        registerDaoClass(DbUnCheckDao.class);
        registerDaoClass(FeedMsgDao.class);
        registerDaoClass(GartenCheckInfoDao.class);
        registerDaoClass(MsgLitepalDao.class);
        registerDaoClass(NewZlunDao.class);
        registerDaoClass(TechMsgDao.class);
        registerDaoClass(ZlunReplyDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches entities by key inside the returned session, so loading one row
        // twice yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Plain CREATE statements suffice here because onCreate runs for a database that has
            // no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come first, since onCreate's plain CREATE statements would fail on any
            // table left behind. Every stored row is lost, whatever oldVersion was.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
