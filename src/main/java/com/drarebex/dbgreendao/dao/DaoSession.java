/*
 * Builds one session over the database. For each DAO class that DaoMaster registered, the
 * constructor clones the shared config, gives the clone an identity scope of the requested type,
 * builds the DAO on it and registers the DAO under its entity class. The base session uses that
 * registration to route entity-based calls to the right DAO, while the typed getters return the
 * same DAO instances directly. The scopes live in this session's own configs, so cached entities
 * are not shared with other sessions, and clear() empties them all at once.
 */
package com.drarebex.dbgreendao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.DeviceUser;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.BodyRange;
import com.drarebex.dbgreendao.model.MealAndSportPlan;
import com.drarebex.dbgreendao.model.MealsSportBeanInfo;
import com.drarebex.dbgreendao.model.OutDoor;
import com.drarebex.dbgreendao.model.ReminderAlarms;
import com.drarebex.dbgreendao.model.TMallBean;
import com.drarebex.dbgreendao.model.WeightPlan;
import com.drarebex.dbgreendao.model.ScaleRecordSteps;
import com.drarebex.dbgreendao.model.ScaleRecordSleeps;
import com.drarebex.dbgreendao.model.ScaleRecordHeart;
import com.drarebex.dbgreendao.model.ScaleRecordWifi;
import com.drarebex.dbgreendao.model.ScaleRecordHrv;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Holds one config per table. Each is this session's clone, carrying that table's column
     * metadata and, after initIdentityScope, its entity cache.
     */
    private final DaoConfig userVoDaoConfig;
    private final DaoConfig userSetDaoConfig;
    private final DaoConfig userTargetDaoConfig;
    private final DaoConfig deviceSensorDaoConfig;
    private final DaoConfig deviceUserDaoConfig;
    private final DaoConfig scaleRecordDaoConfig;
    private final DaoConfig bodyRangeDaoConfig;
    private final DaoConfig mealAndSportPlanDaoConfig;
    private final DaoConfig mealsSportBeanInfoDaoConfig;
    private final DaoConfig outDoorDaoConfig;
    private final DaoConfig reminderAlarmsDaoConfig;
    private final DaoConfig tMallBeanDaoConfig;
    private final DaoConfig weightPlanDaoConfig;
    private final DaoConfig scaleRecordStepsDaoConfig;
    private final DaoConfig scaleRecordSleepsDaoConfig;
    private final DaoConfig scaleRecordHeartDaoConfig;
    private final DaoConfig scaleRecordWifiDaoConfig;
    private final DaoConfig scaleRecordHrvDaoConfig;

    /**
     * Each DAO is built once in the constructor and returned by its getter every time, so all work
     * on a table through this session shares one identity scope.
     */
    private final UserVoDao userVoDao;
    private final UserSetDao userSetDao;
    private final UserTargetDao userTargetDao;
    private final DeviceSensorDao deviceSensorDao;
    private final DeviceUserDao deviceUserDao;
    private final ScaleRecordDao scaleRecordDao;
    private final BodyRangeDao bodyRangeDao;
    private final MealAndSportPlanDao mealAndSportPlanDao;
    private final MealsSportBeanInfoDao mealsSportBeanInfoDao;
    private final OutDoorDao outDoorDao;
    private final ReminderAlarmsDao reminderAlarmsDao;
    private final TMallBeanDao tMallBeanDao;
    private final WeightPlanDao weightPlanDao;
    private final ScaleRecordStepsDao scaleRecordStepsDao;
    private final ScaleRecordSleepsDao scaleRecordSleepsDao;
    private final ScaleRecordHeartDao scaleRecordHeartDao;
    private final ScaleRecordWifiDao scaleRecordWifiDao;
    private final ScaleRecordHrvDao scaleRecordHrvDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database handle that all the DAOs built below use.
        super(db);

        // daoConfigMap.get returns null for a DAO class that DaoMaster did not register, and clone
        // then throws a NullPointerException. Cloning keeps this session's identity scope out of
        // the master's map, which other sessions also copy from.
        userVoDaoConfig = daoConfigMap.get(UserVoDao.class).clone();
        // With IdentityScopeType.Session this attaches an entity cache to the config; with None no
        // cache is made, and each load builds a fresh object.
        userVoDaoConfig.initIdentityScope(type);

        userSetDaoConfig = daoConfigMap.get(UserSetDao.class).clone();
        userSetDaoConfig.initIdentityScope(type);

        userTargetDaoConfig = daoConfigMap.get(UserTargetDao.class).clone();
        userTargetDaoConfig.initIdentityScope(type);

        deviceSensorDaoConfig = daoConfigMap.get(DeviceSensorDao.class).clone();
        deviceSensorDaoConfig.initIdentityScope(type);

        deviceUserDaoConfig = daoConfigMap.get(DeviceUserDao.class).clone();
        deviceUserDaoConfig.initIdentityScope(type);

        scaleRecordDaoConfig = daoConfigMap.get(ScaleRecordDao.class).clone();
        scaleRecordDaoConfig.initIdentityScope(type);

        bodyRangeDaoConfig = daoConfigMap.get(BodyRangeDao.class).clone();
        bodyRangeDaoConfig.initIdentityScope(type);

        mealAndSportPlanDaoConfig = daoConfigMap.get(MealAndSportPlanDao.class).clone();
        mealAndSportPlanDaoConfig.initIdentityScope(type);

        mealsSportBeanInfoDaoConfig = daoConfigMap.get(MealsSportBeanInfoDao.class).clone();
        mealsSportBeanInfoDaoConfig.initIdentityScope(type);

        outDoorDaoConfig = daoConfigMap.get(OutDoorDao.class).clone();
        outDoorDaoConfig.initIdentityScope(type);

        reminderAlarmsDaoConfig = daoConfigMap.get(ReminderAlarmsDao.class).clone();
        reminderAlarmsDaoConfig.initIdentityScope(type);

        tMallBeanDaoConfig = daoConfigMap.get(TMallBeanDao.class).clone();
        tMallBeanDaoConfig.initIdentityScope(type);

        weightPlanDaoConfig = daoConfigMap.get(WeightPlanDao.class).clone();
        weightPlanDaoConfig.initIdentityScope(type);

        scaleRecordStepsDaoConfig = daoConfigMap.get(ScaleRecordStepsDao.class).clone();
        scaleRecordStepsDaoConfig.initIdentityScope(type);

        scaleRecordSleepsDaoConfig = daoConfigMap.get(ScaleRecordSleepsDao.class).clone();
        scaleRecordSleepsDaoConfig.initIdentityScope(type);

        scaleRecordHeartDaoConfig = daoConfigMap.get(ScaleRecordHeartDao.class).clone();
        scaleRecordHeartDaoConfig.initIdentityScope(type);

        scaleRecordWifiDaoConfig = daoConfigMap.get(ScaleRecordWifiDao.class).clone();
        scaleRecordWifiDaoConfig.initIdentityScope(type);

        scaleRecordHrvDaoConfig = daoConfigMap.get(ScaleRecordHrvDao.class).clone();
        scaleRecordHrvDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are scoped, because each DAO takes its
        // identity scope from the config it is given. Passing this gives each DAO a reference to
        // the session.
        userVoDao = new UserVoDao(userVoDaoConfig, this);
        userSetDao = new UserSetDao(userSetDaoConfig, this);
        userTargetDao = new UserTargetDao(userTargetDaoConfig, this);
        deviceSensorDao = new DeviceSensorDao(deviceSensorDaoConfig, this);
        deviceUserDao = new DeviceUserDao(deviceUserDaoConfig, this);
        scaleRecordDao = new ScaleRecordDao(scaleRecordDaoConfig, this);
        bodyRangeDao = new BodyRangeDao(bodyRangeDaoConfig, this);
        mealAndSportPlanDao = new MealAndSportPlanDao(mealAndSportPlanDaoConfig, this);
        mealsSportBeanInfoDao = new MealsSportBeanInfoDao(mealsSportBeanInfoDaoConfig, this);
        outDoorDao = new OutDoorDao(outDoorDaoConfig, this);
        reminderAlarmsDao = new ReminderAlarmsDao(reminderAlarmsDaoConfig, this);
        tMallBeanDao = new TMallBeanDao(tMallBeanDaoConfig, this);
        weightPlanDao = new WeightPlanDao(weightPlanDaoConfig, this);
        scaleRecordStepsDao = new ScaleRecordStepsDao(scaleRecordStepsDaoConfig, this);
        scaleRecordSleepsDao = new ScaleRecordSleepsDao(scaleRecordSleepsDaoConfig, this);
        scaleRecordHeartDao = new ScaleRecordHeartDao(scaleRecordHeartDaoConfig, this);
        scaleRecordWifiDao = new ScaleRecordWifiDao(scaleRecordWifiDaoConfig, this);
        scaleRecordHrvDao = new ScaleRecordHrvDao(scaleRecordHrvDaoConfig, this);

        // Maps each entity class to its DAO so the base session's generic methods can find the DAO
        // for an entity, for example bodyRangeDao for a BodyRange.
        registerDao(UserVo.class, userVoDao);
        registerDao(UserSet.class, userSetDao);
        registerDao(UserTarget.class, userTargetDao);
        registerDao(DeviceSensor.class, deviceSensorDao);
        registerDao(DeviceUser.class, deviceUserDao);
        registerDao(ScaleRecord.class, scaleRecordDao);
        registerDao(BodyRange.class, bodyRangeDao);
        registerDao(MealAndSportPlan.class, mealAndSportPlanDao);
        registerDao(MealsSportBeanInfo.class, mealsSportBeanInfoDao);
        registerDao(OutDoor.class, outDoorDao);
        registerDao(ReminderAlarms.class, reminderAlarmsDao);
        registerDao(TMallBean.class, tMallBeanDao);
        registerDao(WeightPlan.class, weightPlanDao);
        registerDao(ScaleRecordSteps.class, scaleRecordStepsDao);
        registerDao(ScaleRecordSleeps.class, scaleRecordSleepsDao);
        registerDao(ScaleRecordHeart.class, scaleRecordHeartDao);
        registerDao(ScaleRecordWifi.class, scaleRecordWifiDao);
        registerDao(ScaleRecordHrv.class, scaleRecordHrvDao);
    }
    
    /**
     * Empties every table's identity scope, so later loads read from the database again instead of
     * returning cached objects. Stored rows and the entity objects callers already hold are left
     * as they are.
     */
    public void clear() {
        userVoDaoConfig.clearIdentityScope();
        userSetDaoConfig.clearIdentityScope();
        userTargetDaoConfig.clearIdentityScope();
        deviceSensorDaoConfig.clearIdentityScope();
        deviceUserDaoConfig.clearIdentityScope();
        scaleRecordDaoConfig.clearIdentityScope();
        bodyRangeDaoConfig.clearIdentityScope();
        mealAndSportPlanDaoConfig.clearIdentityScope();
        mealsSportBeanInfoDaoConfig.clearIdentityScope();
        outDoorDaoConfig.clearIdentityScope();
        reminderAlarmsDaoConfig.clearIdentityScope();
        tMallBeanDaoConfig.clearIdentityScope();
        weightPlanDaoConfig.clearIdentityScope();
        scaleRecordStepsDaoConfig.clearIdentityScope();
        scaleRecordSleepsDaoConfig.clearIdentityScope();
        scaleRecordHeartDaoConfig.clearIdentityScope();
        scaleRecordWifiDaoConfig.clearIdentityScope();
        scaleRecordHrvDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor; no DAO is created per call.
     */
    public UserVoDao getUserVoDao() {
        return userVoDao;
    }

    public UserSetDao getUserSetDao() {
        return userSetDao;
    }

    public UserTargetDao getUserTargetDao() {
        return userTargetDao;
    }

    /**
     * Returns the DeviceSensor DAO, whose key is the SQLite rowid that is written back onto the
     * entity after insert.
     */
    public DeviceSensorDao getDeviceSensorDao() {
        return deviceSensorDao;
    }

    public DeviceUserDao getDeviceUserDao() {
        return deviceUserDao;
    }

    public ScaleRecordDao getScaleRecordDao() {
        return scaleRecordDao;
    }

    /**
     * Returns the BodyRange DAO, whose key is the girthId string the caller supplies, not a rowid.
     */
    public BodyRangeDao getBodyRangeDao() {
        return bodyRangeDao;
    }

    public MealAndSportPlanDao getMealAndSportPlanDao() {
        return mealAndSportPlanDao;
    }

    public MealsSportBeanInfoDao getMealsSportBeanInfoDao() {
        return mealsSportBeanInfoDao;
    }

    public OutDoorDao getOutDoorDao() {
        return outDoorDao;
    }

    public ReminderAlarmsDao getReminderAlarmsDao() {
        return reminderAlarmsDao;
    }

    public TMallBeanDao getTMallBeanDao() {
        return tMallBeanDao;
    }

    public WeightPlanDao getWeightPlanDao() {
        return weightPlanDao;
    }

    public ScaleRecordStepsDao getScaleRecordStepsDao() {
        return scaleRecordStepsDao;
    }

    public ScaleRecordSleepsDao getScaleRecordSleepsDao() {
        return scaleRecordSleepsDao;
    }

    public ScaleRecordHeartDao getScaleRecordHeartDao() {
        return scaleRecordHeartDao;
    }

    public ScaleRecordWifiDao getScaleRecordWifiDao() {
        return scaleRecordWifiDao;
    }

    public ScaleRecordHrvDao getScaleRecordHrvDao() {
        return scaleRecordHrvDao;
    }

}
