/*
 * Builds and holds one greenDAO session over a database. For each of twelve entity types it clones
 * that DAO's shared DaoConfig, sets up an identity scope of the chosen type on the clone, builds
 * the DAO over the clone and this session, and registers it under its entity class. Cloning keeps
 * this session's identity scopes apart from those of other sessions built from the same config
 * map. clear empties every scope, and the getters return the DAOs built once in the constructor.
 */
package com.valdadex.teacher.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.valdadex.teacher.entity.DbAttNormal;
import com.valdadex.teacher.entity.DbBByCheck;
import com.valdadex.teacher.entity.DbClass;
import com.valdadex.teacher.entity.Dbleave;
import com.valdadex.teacher.entity.DbStudents;
import com.valdadex.teacher.entity.DbUnCheck;
import com.valdadex.teacher.entity.FeedMsg;
import com.valdadex.teacher.entity.GartenCheckInfo;
import com.valdadex.teacher.entity.MsgLitepal;
import com.valdadex.teacher.entity.NewZlun;
import com.valdadex.teacher.entity.TechMsg;
import com.valdadex.teacher.entity.ZlunReply;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the shared configs, and each holds this session's identity
     * scope for its entity.
     */
    private final DaoConfig dbAttNormalDaoConfig;
    private final DaoConfig dbBByCheckDaoConfig;
    private final DaoConfig dbClassDaoConfig;
    private final DaoConfig dbleaveDaoConfig;
    private final DaoConfig dbStudentsDaoConfig;
    private final DaoConfig dbUnCheckDaoConfig;
    private final DaoConfig feedMsgDaoConfig;
    private final DaoConfig gartenCheckInfoDaoConfig;
    private final DaoConfig msgLitepalDaoConfig;
    private final DaoConfig newZlunDaoConfig;
    private final DaoConfig techMsgDaoConfig;
    private final DaoConfig zlunReplyDaoConfig;

    /**
     * There is one DAO per entity, created once in the constructor and never replaced.
     */
    private final DbAttNormalDao dbAttNormalDao;
    private final DbBByCheckDao dbBByCheckDao;
    private final DbClassDao dbClassDao;
    private final DbleaveDao dbleaveDao;
    private final DbStudentsDao dbStudentsDao;
    private final DbUnCheckDao dbUnCheckDao;
    private final FeedMsgDao feedMsgDao;
    private final GartenCheckInfoDao gartenCheckInfoDao;
    private final MsgLitepalDao msgLitepalDao;
    private final NewZlunDao newZlunDao;
    private final TechMsgDao techMsgDao;
    private final ZlunReplyDao zlunReplyDao;

    /**
     * daoConfigMap must hold a config for each of the twelve DAO classes. A missing key makes get
     * return null, and the clone call then throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands db to the base session. Java requires this call before the fields below are
        // assigned.
        super(db);

        // Cloning first means initIdentityScope changes only this session's copy. Without the
        // clone, the scope would be shared by every session built from the same map.
        dbAttNormalDaoConfig = daoConfigMap.get(DbAttNormalDao.class).clone();
        // type selects how loaded entities are cached. For example, IdentityScopeType.None sets up
        // no scope, so each load builds a new object.
        dbAttNormalDaoConfig.initIdentityScope(type);

        dbBByCheckDaoConfig = daoConfigMap.get(DbBByCheckDao.class).clone();
        dbBByCheckDaoConfig.initIdentityScope(type);

        dbClassDaoConfig = daoConfigMap.get(DbClassDao.class).clone();
        dbClassDaoConfig.initIdentityScope(type);

        dbleaveDaoConfig = daoConfigMap.get(DbleaveDao.class).clone();
        dbleaveDaoConfig.initIdentityScope(type);

        dbStudentsDaoConfig = daoConfigMap.get(DbStudentsDao.class).clone();
        dbStudentsDaoConfig.initIdentityScope(type);

        dbUnCheckDaoConfig = daoConfigMap.get(DbUnCheckDao.class).clone();
        dbUnCheckDaoConfig.initIdentityScope(type);

        feedMsgDaoConfig = daoConfigMap.get(FeedMsgDao.class).clone();
        feedMsgDaoConfig.initIdentityScope(type);

        gartenCheckInfoDaoConfig = daoConfigMap.get(GartenCheckInfoDao.class).clone();
        gartenCheckInfoDaoConfig.initIdentityScope(type);

        msgLitepalDaoConfig = daoConfigMap.get(MsgLitepalDao.class).clone();
        msgLitepalDaoConfig.initIdentityScope(type);

        newZlunDaoConfig = daoConfigMap.get(NewZlunDao.class).clone();
        newZlunDaoConfig.initIdentityScope(type);

        techMsgDaoConfig = daoConfigMap.get(TechMsgDao.class).clone();
        techMsgDaoConfig.initIdentityScope(type);

        zlunReplyDaoConfig = daoConfigMap.get(ZlunReplyDao.class).clone();
        zlunReplyDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, and each gets its own cloned config
        // and this session.
        dbAttNormalDao = new DbAttNormalDao(dbAttNormalDaoConfig, this);
        dbBByCheckDao = new DbBByCheckDao(dbBByCheckDaoConfig, this);
        dbClassDao = new DbClassDao(dbClassDaoConfig, this);
        dbleaveDao = new DbleaveDao(dbleaveDaoConfig, this);
        dbStudentsDao = new DbStudentsDao(dbStudentsDaoConfig, this);
        dbUnCheckDao = new DbUnCheckDao(dbUnCheckDaoConfig, this);
        feedMsgDao = new FeedMsgDao(feedMsgDaoConfig, this);
        gartenCheckInfoDao = new GartenCheckInfoDao(gartenCheckInfoDaoConfig, this);
        msgLitepalDao = new MsgLitepalDao(msgLitepalDaoConfig, this);
        newZlunDao = new NewZlunDao(newZlunDaoConfig, this);
        techMsgDao = new TechMsgDao(techMsgDaoConfig, this);
        zlunReplyDao = new ZlunReplyDao(zlunReplyDaoConfig, this);

        // registerDao maps each entity class to its DAO, so the base session's generic calls that
        // take an entity or entity class, such as insert or load, find the right DAO.
        registerDao(DbAttNormal.class, dbAttNormalDao);
        registerDao(DbBByCheck.class, dbBByCheckDao);
        registerDao(DbClass.class, dbClassDao);
        registerDao(Dbleave.class, dbleaveDao);
        registerDao(DbStudents.class, dbStudentsDao);
        registerDao(DbUnCheck.class, dbUnCheckDao);
        registerDao(FeedMsg.class, feedMsgDao);
        registerDao(GartenCheckInfo.class, gartenCheckInfoDao);
        registerDao(MsgLitepal.class, msgLitepalDao);
        registerDao(NewZlun.class, newZlunDao);
        registerDao(TechMsg.class, techMsgDao);
        registerDao(ZlunReply.class, zlunReplyDao);
    }
    
    /**
     * Empties the identity scope of every config, so later loads read rows from the database
     * instead of returning cached objects. Entities that callers already hold are left as they
     * are.
     */
    public void clear() {
        dbAttNormalDaoConfig.clearIdentityScope();
        dbBByCheckDaoConfig.clearIdentityScope();
        dbClassDaoConfig.clearIdentityScope();
        dbleaveDaoConfig.clearIdentityScope();
        dbStudentsDaoConfig.clearIdentityScope();
        dbUnCheckDaoConfig.clearIdentityScope();
        feedMsgDaoConfig.clearIdentityScope();
        gartenCheckInfoDaoConfig.clearIdentityScope();
        msgLitepalDaoConfig.clearIdentityScope();
        newZlunDaoConfig.clearIdentityScope();
        techMsgDaoConfig.clearIdentityScope();
        zlunReplyDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call.
     */
    public DbAttNormalDao getDbAttNormalDao() {
        return dbAttNormalDao;
    }

    public DbBByCheckDao getDbBByCheckDao() {
        return dbBByCheckDao;
    }

    public DbClassDao getDbClassDao() {
        return dbClassDao;
    }

    public DbleaveDao getDbleaveDao() {
        return dbleaveDao;
    }

    public DbStudentsDao getDbStudentsDao() {
        return dbStudentsDao;
    }

    public DbUnCheckDao getDbUnCheckDao() {
        return dbUnCheckDao;
    }

    public FeedMsgDao getFeedMsgDao() {
        return feedMsgDao;
    }

    public GartenCheckInfoDao getGartenCheckInfoDao() {
        return gartenCheckInfoDao;
    }

    public MsgLitepalDao getMsgLitepalDao() {
        return msgLitepalDao;
    }

    public NewZlunDao getNewZlunDao() {
        return newZlunDao;
    }

    public TechMsgDao getTechMsgDao() {
        return techMsgDao;
    }

    public ZlunReplyDao getZlunReplyDao() {
        return zlunReplyDao;
    }

}
