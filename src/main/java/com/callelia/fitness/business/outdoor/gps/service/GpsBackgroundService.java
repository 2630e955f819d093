/*
 * Runs location tracking inside a service. Its binder owns an AMap location client created through
 * GpsServiceLocationListener, and the binder's start, pause, resume and stop switch that client
 * and a screen on/off receiver together. Start intents pick the step to run. ACTION_GPS_START
 * begins a run and sets isGpsRunning. Each GPS_TIMER_ALARM from GpsPollingReceiver restarts
 * location only while isGpsRunning is set. ACTION_GPS_RESUME restarts a paused client. Successful
 * fixes go through the binder's getLocation to the callback registered last. The static
 * isScreenLockReceiver flag and GpsContants.isGpsScreenAction record whether the screen receiver
 * is currently registered.
 */
package com.callelia.fitness.business.outdoor.gps.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.business.outdoor.gps.GpsContants;
import com.callelia.fitness.util.LocationUtil;

public class GpsBackgroundService extends Service {
    /**
     * The application context is set in onCreate before the binder is built, because the binder's
     * constructor hands it to the listener.
     */
    private  Context context;
    public ServiceBinder serviceBinder=null;
    private ICallback mCallback;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;

    public static boolean isScreenLockReceiver = false;
    GpsScreenLockBroadcastReceiver screenLockReceiver;
    GpsServiceLocationListener locListener;
    /**
     * 判断GPS服务是否开启～
     */
    boolean isGpsRunning = false;

    public GpsBackgroundService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before new ServiceBinder(), whose listener builds its location client
        // from this context.
        context = getApplicationContext();
        if (serviceBinder==null)
            serviceBinder=new ServiceBinder();
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service, it restarts it and redelivers the last intent, so that
        // action runs again.
        int mOnStartCommand = START_REDELIVER_INTENT;

        // A null intent carries no action, so nothing starts and the service is not asked to
        // restart.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        if (serviceBinder==null)
            serviceBinder=new ServiceBinder();


        String action = intent.getAction();

        if (action != null) {
            if (GpsContants.ACTION_GPS_START.equals(action)) {
                // Set before startRecord so that later polling alarms keep restarting location for
                // this run.
                isGpsRunning = true;
                if (serviceBinder == null)
                    serviceBinder = new ServiceBinder();
                serviceBinder.startRecord();
            } else if ("GPS_TIMER_ALARM".equals(action)) {
                //判断GPS是否开启～
                if (isGpsRunning) {
                    // pauseRecord and stopRecord clear isGpsRunning, so alarms that arrive after a
                    // pause or a stop leave location off.
                    if (serviceBinder == null)
                        serviceBinder = new ServiceBinder();
                    serviceBinder.startRecord();
                }
            } else if (GpsContants.ACTION_GPS_RESUME.equals(action)) {
                if (serviceBinder == null)
                    serviceBinder = new ServiceBinder();
                serviceBinder.resumeRecord();
            }

        }
        return mOnStartCommand;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate always builds the binder first, so bound clients get the same binder that start
        // intents drive.
        return serviceBinder;
    }

    public void registerCallback(ICallback mCallback){
        this.mCallback=mCallback;
    }

    /**
     * Constructing the binder replaces the service's listener, client and option fields with new
     * ones.
     */
    public  class ServiceBinder extends  android.os.Binder implements Binder{

        ServiceBinder(){
            // The new listener gets this binder as the target for its fixes and builds its own
            // client and option, which are copied just below.
            locListener=new GpsServiceLocationListener(context,this);
            mLocationClient=locListener.mLocationClient;
            mLocationOption=locListener.mLocationOption;
        }

        public GpsBackgroundService  getService(){
            return GpsBackgroundService.this;
        }



        @Override
        public void startRecord() {
            // After stopRecord the client is null, so a new one is built through LocationUtil from
            // the current option and listener.
            if (mLocationClient==null){
                mLocationClient = LocationUtil.getAMapLocationClient(context,mLocationClient,mLocationOption, locListener);
                // Location starts only if it is not already running, so repeated alarms never
                // restart an active client.
                if (!mLocationClient.isStarted()) {
                    mLocationClient.startLocation();
                }
            }else{
                if (!mLocationClient.isStarted()) {
                    mLocationClient.startLocation();
                }
            }

            // A screen receiver is registered only when none is registered yet. The flag lets stop
            // and pause unregister it exactly once.
            if (screenLockReceiver == null || !isScreenLockReceiver) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                screenLockReceiver = new GpsScreenLockBroadcastReceiver();
                registerReceiver(screenLockReceiver, filter);
                isScreenLockReceiver = true;
                GpsContants.isGpsScreenAction = true;
            }

        }
        @Override
        public void stopRecord() {
            //停止监视屏幕广播
            if(screenLockReceiver!=null){
                if (isScreenLockReceiver) {
                    LogUtils.d("stopRecord==========","取消广播了");
                    unregisterReceiver(screenLockReceiver);
                    isScreenLockReceiver = false;
                    GpsContants.isGpsScreenAction = false;
                }
            }

            // The client is stopped and destroyed here. Nulling it makes the next startRecord
            // build a new one.
            if (mLocationClient!=null){
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                isGpsRunning = false;
            }
            mLocationClient = null;
        }
        @Override
        public void getLocation(AMapLocation location) {

            // Fixes that arrive while no callback is registered are dropped.
            if (mCallback != null)
                mCallback.locChanged(location);
        }




        @Override
        public void pauseRecord() {
            if (serviceBinder==null)
                serviceBinder=new GpsBackgroundService.ServiceBinder();
            //停止监视屏幕广播
            if (screenLockReceiver != null) {
                if (isScreenLockReceiver) {
                    unregisterReceiver(screenLockReceiver);

                    GpsContants.isGpsScreenAction =false;
                    isScreenLockReceiver = false;
                }
            }
            // Location stops without destroying the client, so resumeRecord can restart the same
            // client.
            if (mLocationClient != null && mLocationClient.isStarted()) {
                mLocationClient.stopLocation();

                // Cleared so that polling alarms leave location off while the run is paused.
                isGpsRunning = false;
            }
        }

        @Override
        public void resumeRecord() {
            //mLocationClient 为null的时候，不进行定位的启动
            if (mLocationClient != null && !mLocationClient.isStarted()) {
                mLocationClient.startLocation();
                // Set again so that polling alarms resume restarting location.
                isGpsRunning = true;
            }
            if (screenLockReceiver == null || !isScreenLockReceiver) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                screenLockReceiver = new GpsScreenLockBroadcastReceiver();
                registerReceiver(screenLockReceiver, filter);
                isScreenLockReceiver = true;
                GpsContants.isGpsScreenAction = true;
            }
        }
    }
    /**
     * Receives each fix that the listener accepted, as forwarded by the binder's getLocation.
     */
    public interface ICallback {
        /**
         * 位置发生改变回调接口
         */
        public  void locChanged(AMapLocation location);
    }
}
