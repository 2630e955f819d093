/*
 * Contract for saving, listing and deleting those records by source or by plan.
 */
package com.callelia.fitness.dao.main;

import com.callelia.fitness.db.HttpRecordModel;

import java.util.List;

/**
 * 待重发请求（HttpRecordModel）的存取
 */
public interface IMainDao {

    /**
     * Inserts a new record or overwrites the one with the same id.
     */
    void saveHttpRecordModel(HttpRecordModel model);

    void deleteHttpRecordModel(HttpRecordModel model);

    /** 某一来源的记录，先存的在前 */
    List<HttpRecordModel> getHttpRecordModelsBySpecies(int species);

    List<HttpRecordModel> getHttpRecordModelsByPlanId(String planId);

    void deletePaidPlanRecordByPlanId(String planId);
}
