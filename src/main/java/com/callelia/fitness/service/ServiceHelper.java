/*
 * Holds one instance of each business service implementation and hands them out through one getter
 * per service. The helper is a lazily created singleton. All service fields are final and are
 * built together when the instance is constructed, so every caller that goes through getInstance
 * shares the same service objects. The services are created when the singleton is first requested,
 * not when each getter is first used.
 */
package com.callelia.fitness.service;

import android.content.Context;

import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.service.community.CommunityServiceImpl;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.service.find.FindServiceImpl;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.gps.GpsTrackServiceImpl;
import com.callelia.fitness.service.gps.IGpsTrackService;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.service.m7exercise.M7ExerciseServiceImpl;
import com.callelia.fitness.service.my.IMyService;
import com.callelia.fitness.service.my.MyServiceImpl;
import com.callelia.fitness.service.qmall.QMallServiceImpl;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.service.slim.SlimServiceImpl;

/**
 * 各业务接口（经 ApiHttpClient 请求服务器）的入口，单例。
 */
public class ServiceHelper {

    /**
     * Set by the first getInstance call and never replaced afterwards.
     */
    private static ServiceHelper instance;

    private final IFindService findService = new FindServiceImpl();
    private final ISlimService slimService = new SlimServiceImpl();
    private final IM7ExerciseService m7ExerciseService = new M7ExerciseServiceImpl();
    private final ICommunityService communityService = new CommunityServiceImpl();
    private final IMyService myService = new MyServiceImpl();
    private final IGpsTrackService gpsTrackService = new GpsTrackServiceImpl();
    private final IQMallService qMallService = new QMallServiceImpl();

    private ServiceHelper() {
    }

    /**
     * synchronized makes the null check and the creation one atomic step, so two threads calling
     * at the same moment still receive the same object.
     */
    public static synchronized ServiceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceHelper();
        }
        return instance;
    }

    public IFindService getFindService() {
        return findService;
    }

    public ISlimService getSlimService() {
        return slimService;
    }

    public IM7ExerciseService getM7ExerciseService() {
        return m7ExerciseService;
    }

    public ICommunityService getCommunityService() {
        return communityService;
    }

    public IMyService getMyService() {
        return myService;
    }

    public IGpsTrackService getGpsTrackService() {
        return gpsTrackService;
    }

    public IQMallService getQMallService() {
        return qMallService;
    }
}
