/*
 * Contract over search history, kept per entry point, and message center rows.
 */
package com.callelia.fitness.dao.my;

import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.db.MessageCenterModel;

import java.util.List;

/**
 * 搜索记录与消息中心的存取
 */
public interface IMyDao {

    /** 某一搜索入口的记录，最近的在前，最多 MAX_SEARCH_RECORDS 条 */
    List<AppSearchRecordModel> getSearchRecords(int type);

    /**
     * Deletes all history of one entry point.
     */
    void clearSearchRecordsByType(int type);

    /** 同一入口的同一内容只留一条，时间更新为这一次 */
    void saveSearchRecord(AppSearchRecordModel record);

    /**
     * Inserts the message or overwrites the row with its id.
     */
    void updateMessageCenterModel(MessageCenterModel model);

    /**
     * Deletes by the message's id.
     */
    void deleteMessageCenterModel(MessageCenterModel model);

    /** 把同一发送者的所有消息的关注关系改成 model 的 */
    void updataFanRelation(MessageCenterModel model);
}
