/*
 * Reads and writes the current account's local database through the ORMLite DAOs of
 * UserDBOpenHelper: the user profile, device bindings, device logs and pedometer step records. The
 * user is cached after the first read and replaced on update, so one instance serves one account.
 * Each SQL failure is printed and swallowed: writes are skipped, list queries return an empty
 * list, and sums return three nulls. Pedometer range queries compare SPORTDATE with a string made
 * by DateUtils.formatDate.
 */
package com.callelia.fitness.service;

import android.content.Context;

import com.callelia.fitness.business.outdoor.pedometer.vo.PedometerRecordVO;
import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前账号数据库（AppConfig 记着的库名）里的用户资料、设备绑定与日志、计步记录。
 * 换账号时由 ApplicationEx.refreshDBService 新建一个。SQL 出错只打印，查询时返回空结果。
 */
public class DBService {

    /**
     * Opened on the database name AppConfig holds when this instance is created; a later change of
     * that name does not move this instance.
     */
    private final UserDBOpenHelper helper;

    /** 当前用户，第一次读取后留在这里，updateUser 时写回 */
    private UserModel currentUser;

    public DBService(Context context) {
        helper = new UserDBOpenHelper(context.getApplicationContext(),
                AppConfig.getAppConfig(context).getDataBaseName());
    }

    // ---------------------------------------------------------------- 用户

    /**
     * 数据库里的用户；新库里还没有时建一个空白用户存进去，所以不会是 null。
     */
    public synchronized UserModel getCurrentUser() {
        // Lazy load under the object lock, so concurrent first callers share one row rather than
        // each inserting a blank user.
        if (currentUser == null) {
            try {
                // If the table holds several rows, the one with the smallest ID is taken as the
                // user.
                currentUser = helper.getUserDao().queryBuilder().orderBy("ID", true).queryForFirst();
                if (currentUser == null) {
                    currentUser = new UserModel();
                    helper.getUserDao().create(currentUser);
                }
            } catch (SQLException e) {
                // On a query or insert failure, an unsaved blank user is cached, so later calls
                // return it without trying the database again.
                e.printStackTrace();
                currentUser = new UserModel();
            }
        }
        return currentUser;
    }

    /** 保存用户资料，它成为当前用户 */
    public synchronized void updateUser(UserModel user) {
        if (user == null) {
            return;
        }
        try {
            // Id 0 means never saved, so createOrUpdate inserts it; an id already in this table
            // updates that row.
            if (user.getId() == 0 || helper.getUserDao().idExists(user.getId())) {
                helper.getUserDao().createOrUpdate(user);
            } else {
                // 来自另一个账号的库：在这个库里另建一行
                user.setId(0);
                helper.getUserDao().create(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Cached even if the save failed, so getCurrentUser then returns the caller's object
        // rather than the stored row.
        currentUser = user;
    }

    // ---------------------------------------------------------------- 设备绑定与日志

    public void saveDeviceBindingModel(DeviceBindingModel model) {
        try {
            helper.getDeviceBindingDao().createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteDeviceBindingModel(DeviceBindingModel model) {
        try {
            helper.getDeviceBindingDao().delete(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** deviceType 0 为体重秤 */
    public List<DeviceBindingModel> selectDeviceBindingModelByType(int deviceType) {
        return selectDeviceBinding("DEVICETYPE", deviceType);
    }

    /** 按设备地址查 */
    public List<DeviceBindingModel> selectDeviceBindingModelById(String deviceId) {
        // SelectArg binds the string as a query parameter instead of placing it in the SQL text;
        // the type query passes its int directly.
        return selectDeviceBinding("DEVICEID", new SelectArg(deviceId));
    }

    /** 按同步状态查，"N" 为还未同步 */
    public List<DeviceBindingModel> selectDeviceBindingModelByState(String syncStatus) {
        return selectDeviceBinding("SYNCSTATUS", new SelectArg(syncStatus));
    }

    private List<DeviceBindingModel> selectDeviceBinding(String column, Object value) {
        try {
            return helper.getDeviceBindingDao().queryBuilder().where().eq(column, value).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void saveDeviceLogModel(DeviceLogModel model) {
        try {
            helper.getDeviceLogDao().createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DeviceLogModel> selectDeviceLogModelByState(String syncStatus) {
        try {
            return helper.getDeviceLogDao().queryBuilder().where().eq("SYNCSTATUS", new SelectArg(syncStatus)).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    // ---------------------------------------------------------------- 计步

    /** 全部计步记录，按月（yyyy-MM）分组，月份从近到远 */
    public List<PedometerRecordVO> getPedometerSportRecord() {
        // LinkedHashMap keeps months in first-seen order, which is newest first because rows
        // arrive sorted by SPORTDATE descending.
        Map<String, List<SportRecordModel>> months = new LinkedHashMap<>();
        try {
            for (SportRecordModel model : helper.getSportRecordDao().queryBuilder()
                    .orderBy("SPORTDATE", false).query()) {
                String date = model.getSportDate();
                // A value in yyyy-MM-dd form is grouped under its yyyy-MM prefix; null dates and
                // dates shorter than seven characters all share one group keyed by the empty
                // string.
                String month = date != null && date.length() >= 7 ? date.substring(0, 7) : "";
                List<SportRecordModel> list = months.get(month);
                if (list == null) {
                    list = new ArrayList<>();
                    months.put(month, list);
                }
                list.add(model);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        List<PedometerRecordVO> result = new ArrayList<>();
        for (Map.Entry<String, List<SportRecordModel>> entry : months.entrySet()) {
            // Each month becomes one record holding the month key, its record count and the
            // records themselves.
            result.add(new PedometerRecordVO(entry.getKey(), entry.getValue().size(), entry.getValue()));
        }
        return result;
    }

    /** 从 days 天前（days 为负数，如 -7）到今天的计步记录 */
    public List<SportRecordModel> getPedometerSportRecord(int days) {
        try {
            // No upper bound is set, and rows come oldest first. With days -7 the start is seven
            // days before today, so today plus the seven earlier days are covered, along with any
            // rows dated after today.
            return helper.getSportRecordDao().queryBuilder().orderBy("SPORTDATE", true).where()
                    .ge("SPORTDATE", new SelectArg(dateFromToday(days))).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** 从 days 天前到今天的 {总步数, 总消耗, 总距离}；没有记录时各项为 null */
    public String[] getPedometerNumRecordBetweenDate(int days) {
        return sum("WHERE SPORTDATE >= ?", dateFromToday(days));
    }

    /** 全部记录的 {总步数, 总消耗, 总距离} */
    public String[] getPedometerNumRecord() {
        return sum("");
    }

    /** 某天（yyyy-MM-dd）的 {步数, 消耗, 距离}，上传 QQ 健康等用 */
    public String[] getPedometerNumRecordForQQHeath(String date) {
        return sum("WHERE SPORTDATE = ?", date);
    }

    /**
     * SQL SUM over no matching rows still yields one row of nulls, so no records and a failure
     * both give {null, null, null}. Values come back as strings from the raw query.
     */
    private String[] sum(String where, String... args) {
        try {
            String[] result = helper.getSportRecordDao().queryRaw(
                    "SELECT SUM(STEPS), SUM(CALS), SUM(DISTANCES) FROM SPORTRECORD " + where, args).getFirstResult();
            if (result != null) {
                return result;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new String[3];
    }

    /**
     * Adds days to today's date, so negative values go back and Calendar rolls across month and
     * year ends. Example: -7 on the 3rd of a month gives a date in the previous month.
     */
    private static String dateFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return DateUtils.formatDate(calendar.getTime());
    }
}
