/*
 * Reads a run's track database through the helper's two DAOs: one query returns the first summary
 * row, and the other returns every track point in ascending ID order. SQL errors are printed and
 * turned into null or an empty list, so callers never see the exception.
 */
package com.callelia.fitness.business.outdoor.gps.dao;

import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过 GpsTrackDBOpenHelper 读轨迹库。
 */
public class GpsTrackDaoImpl implements IGpsTrackDao {

    private final GpsTrackDBOpenHelper helper;

    private GpsTrackDaoImpl(GpsTrackDBOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Builds a new instance on each call rather than caching one.
     */
    public static GpsTrackDaoImpl getInstance(GpsTrackDBOpenHelper helper) {
        return new GpsTrackDaoImpl(helper);
    }

    @Override
    public GpsTrackMetaModel getGpsTrackMeta() {
        try {
            return helper.getGpsTrackMetaDao().queryBuilder().queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<GpsTrackModel> getAllGpsTrack() {
        try {
            return helper.getGpsTrackDao().queryBuilder().orderBy("ID", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
