/*
 * Read and delete access to step and weighing records.
 */
package com.callelia.fitness.dao.find;

import com.callelia.fitness.db.BlueToothWeightingModel;

import java.util.List;

/**
 * 计步与称重记录的查询
 */
public interface IFindDao {

    /** 某天（yyyy-MM-dd）的 {步数, 消耗, 距离}；这天没有记录时各项为 null */
    String[] getPedometerNumRecordByDate(String date);

    /**
     * Removes every step record whose date equals the given one.
     */
    void deleteSportRecordModelByDate(String date);

    /** 全部称重记录，按日期先后 */
    List<BlueToothWeightingModel> findAllWeightingData();
}
