/*
 * Builds one greenDAO DAO per entity, for Userinfos and for healthSleep, from configs that share
 * the session's identity-scope type, and registers each so the session can route entity calls to
 * it. createAllTables is static and has to run on a new database before the DAOs read or write.
 */
package com.solmeza.multi.nativedatabase;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The IDO band's database session: the user told to the band and the nights it reported.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserinfosDao userinfosDao;
    private final healthSleepDao sleepDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type) {
        super(db);
        // Each DAO gets its own DaoConfig on the same database, and initIdentityScope sets up its
        // entity cache according to the given type.
        DaoConfig userConfig = new DaoConfig(db, UserinfosDao.class);
        userConfig.initIdentityScope(type);
        DaoConfig sleepConfig = new DaoConfig(db, healthSleepDao.class);
        sleepConfig.initIdentityScope(type);
        userinfosDao = new UserinfosDao(userConfig, this);
        sleepDao = new healthSleepDao(sleepConfig, this);
        // Registration maps each entity class to its DAO for the session's generic insert, update
        // and load calls.
        registerDao(Userinfos.class, userinfosDao);
        registerDao(healthSleep.class, sleepDao);
    }

    /**
     * Makes the tables on a new database.
     */
    public static void createAllTables(SQLiteDatabase db) {
        // The true flag makes each create skip a table that already exists, so repeated calls
        // leave existing tables as they are.
        UserinfosDao.createTable(db, true);
        healthSleepDao.createTable(db, true);
    }

    public UserinfosDao getUserinfosDao() {
        return userinfosDao;
    }

    public healthSleepDao getHealthSleepDao() {
        return sleepDao;
    }
}
