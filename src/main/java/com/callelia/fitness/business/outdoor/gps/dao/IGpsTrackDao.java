package com.callelia.fitness.business.outdoor.gps.dao;

import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;

import java.util.List;

/**
 * 一次户外跑的轨迹库：轨迹的汇总信息和全部轨迹点。
 */
public interface IGpsTrackDao {

    /** 轨迹的汇总信息，库里没有时为 null */
    GpsTrackMetaModel getGpsTrackMeta();

    /** 按记录顺序的全部轨迹点 */
    List<GpsTrackModel> getAllGpsTrack();
}
