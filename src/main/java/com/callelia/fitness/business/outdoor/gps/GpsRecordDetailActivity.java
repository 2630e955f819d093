/*
 * Shows one finished run from history: the downloaded track is drawn on an AMap map and coloured
 * by speed, next to the user's profile, time, calories, distance and pace. The caller passes a
 * GpsTrackMetaVO through launchActivity. init sets up the map and fonts. initMapData then asks for
 * storage permissions and downloads the track database on a new thread. On completion, on the main
 * thread, it calls showHistoryGPS, which fills myPointsList and paceArray. Those two fields back
 * the buttons: reset recentres the camera on myPointsList, pace opens GpsPaceDetailsActivity with
 * paceArray, and share joins a map screenshot with the summary layout for the share board.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.business.outdoor.gps.dao.IGpsTrackDao;
import com.callelia.fitness.business.outdoor.gps.utils.AMapViewUtils;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.thin.downloadmanager.ThinDownloadManager;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("ALL")
public class GpsRecordDetailActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapScreenShotListener {

    @BindView(R.id.finish_title_textView)
    TextView finishTitleTextView;
    @BindView(R.id.finish_distance_textview)
    TextView finishDistanceTextView;
    @BindView(R.id.finish_user_name_textview)
    TextView finishUserNameTextView;
    @BindView(R.id.finish_user_id_textview)
    TextView finishUserIdTextView;
    @BindView(R.id.finish_user_imageview)
    ImageView finishUserImageView;
    @BindView(R.id.finish_speed_textview)
    TextView finishSpeedTextView;
    @BindView(R.id.finish_totaltime_textview)
    TextView finishTotalTimeTextView;
    @BindView(R.id.finish_cal_textview)
    TextView finishCalTextView;
    @BindView(R.id.title_right_share)
    ImageButton shareBtn;
    @BindView(R.id.title_left)
    ImageButton backBtn;
    @BindView(R.id.loc_pace_btn)
    ImageButton paceBtn;
    @BindView(R.id.reset_loc_btn)
    ImageButton resetLocBtn;
    @BindView(R.id.gps_finish_layout)
    RelativeLayout gpsFinishShareLayout;
    /**
     * Track points with speed and time, filled by showHistoryGPS; it is used to colour the
     * polyline and by the reset-location button, and it stays empty until the download completes.
     */
    ArrayList<LatLngVO> myPointsList = new ArrayList<>();
    @BindView(R.id.bmapView)
    MapView mMapView;
    AMap mAMap;
    /**
     * Set to the middle point of the loaded track.
     */
    LatLng lastLatLng;
    /**
     * Pace values parsed from the meta's comma-separated allPace string; it stays null when the
     * meta is missing or the string is empty, and the pace button then shows a warning instead of
     * opening details.
     */
    float[] paceArray;
    PolylineOptions polylineOptions;
    private ThinDownloadManager thinDownloadManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Initial camera zoom, applied in initMap before any track is drawn.
     */
    private float zoom = 14f;


    /**
     * The VO travels as a Serializable Intent extra under the key gpsTrackMetaVO, the same key
     * initMapData reads back.
     */
    public static void launchActivity(Context context, GpsTrackMetaVO gpsTrackMetaVO) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gpsTrackMetaVO", gpsTrackMetaVO);
        intent.putExtras(bundle);
        intent.setClass(context, GpsRecordDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Disables the swipe-to-close gesture for this page, so a horizontal drag on the map
        // cannot dismiss it.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        // Both are created before initMapData, which adds the download subscription to
        // mCompositeSubscription and hands thinDownloadManager to the download; onDestroy relies
        // on both being non-null.
        mCompositeSubscription = new CompositeSubscription();
        thinDownloadManager = new ThinDownloadManager();

        // initMap must run first: it forwards savedInstanceState to MapView.onCreate and sets
        // mAMap, which showHistoryGPS and the click handlers use.
        initMap(savedInstanceState);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        finishTotalTimeTextView.setTypeface(typeface);
        finishCalTextView.setTypeface(typeface);
        finishDistanceTextView.setTypeface(typeface);
        finishSpeedTextView.setTypeface(typeface);

        initMapData();
    }

    /**
     * Cancels any running download and unsubscribes before the map view is destroyed, so a late
     * completion cannot call showHistoryGPS after teardown.
     */
    @Override
    public void onDestroy() {
        thinDownloadManager.cancelAll();
        mCompositeSubscription.unsubscribe();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded to it: onResume here, onPause and
        // onDestroy alongside, and onCreate in initMap.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }


    private void initMap(Bundle savedInstanceState) {
        // 初始化地图
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        UiSettings uiSettings = mAMap.getUiSettings();

        //不需要自带的myLocationButton，采用自定义的方式
        uiSettings.setMyLocationButtonEnabled(false);

        //屏蔽地图自身的缩放按钮
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * Nothing is loaded when there are no extras, no VO, or the VO has an empty path URL; the map
     * then stays empty and the pace button only warns.
     */
    private void initMapData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            final GpsTrackMetaVO gpsTrackMetaVO = (GpsTrackMetaVO) bundle.getSerializable("gpsTrackMetaVO");
            if(gpsTrackMetaVO != null && !StringUtils.isEmpty(gpsTrackMetaVO.getPathDataUrl())){

                // The download starts only after both storage permissions are granted; a refusal
                // shows a toast and leaves the page without a track.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {

                                // The download runs on a new thread and its results are delivered
                                // on the main thread, so the subscriber can touch views directly;
                                // adding it to mCompositeSubscription lets onDestroy cancel it.
                                mCompositeSubscription.add(OSSClientHelper.getDownloadGpsDBObservable(thinDownloadManager,gpsTrackMetaVO, applicationEx).subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Boolean>() {
                                            @Override
                                            public void onCompleted() {
                                                LogUtils.d("onCompleted:", "onCompleted:");

                                                // Drawing is triggered from onCompleted rather than
                                                // onNext, so showHistoryGPS opens the track database
                                                // only after the observable has finished. onError
                                                // only logs, which leaves the map empty.
                                                showHistoryGPS(gpsTrackMetaVO);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                LogUtils.d("onError:", e.getMessage());
                                            }

                                            @Override
                                            public void onNext(Boolean downloadStrut) {
                                                LogUtils.d("onNext:", "onNext:");
                                            }
                                        }));
                            } else {
                                ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                            }
                        });
            }
        }
    }

    /**
     * Butter Knife routes all four buttons here. If reset is pressed before the track has loaded,
     * AMapViewUtils is passed an empty myPointsList.
     */
    @Override
    @OnClick({R.id.title_left,R.id.title_right_share,R.id.reset_loc_btn,R.id.loc_pace_btn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right_share:
                getMapScreenShot();
                break;
            case R.id.reset_loc_btn:
                AMapViewUtils.resetMoveCamera(mAMap, myPointsList);
                break;
            case R.id.loc_pace_btn:
                // A run too short to produce any pace value leaves paceArray null or empty, so a
                // warning is shown instead of opening the details page.
                if(paceArray != null && paceArray.length != 0){
                    GpsPaceDetailsActivity.launchActivity(this, paceArray);
                }else{
                    ToastUtil.showWarningToast("跑步距离太短了，还没有配速信息哦！继续加油吧！");
                }

                break;
        }
    }

    /**
     * 将历史的数据显示在地图上
     */
    private void showHistoryGPS(GpsTrackMetaVO gpsTrackMetaVO) {
        // Opens the track database named by the VO and reads every stored point; with no points,
        // nothing on the page is filled in and paceArray keeps its previous value.
        IGpsTrackDao gpsTrackDao = applicationEx.getGpsTrackDaoHelper(gpsTrackMetaVO.getDBName()).getGpsTrackDao();
        List<GpsTrackModel> result = gpsTrackDao.getAllGpsTrack();
        if(result.size() > 0){

            ArrayList<LatLng> historyPoints = new ArrayList<>();
            historyPoints.clear();
            // Clearing first keeps a repeated call from appending the same points twice.
            myPointsList.clear();
            for (GpsTrackModel model : result) {
                historyPoints.add(new LatLng(model.getLatitude(), model.getLongitude()));

                //这里显示的是历史数据，所以时间等用历史的
                LatLngVO latLngVO = new LatLngVO();
                latLngVO.setSpeed(model.getSpeed());
                latLngVO.setLatitude(model.getLatitude());
                latLngVO.setLongitude(model.getLongitude());
                // new Date(t).getTime() returns t unchanged, so the stored millisecond time is
                // copied as it is.
                latLngVO.setTime(new java.util.Date(model.getTime()).getTime());
                myPointsList.add(latLngVO);
            }

            //获取地图的中间点，限定范围；
            lastLatLng = historyPoints.get(historyPoints.size() / 2);

            finishUserNameTextView.setText(applicationEx.getCurrentUser().getNickName()+"");
            finishUserIdTextView.setText("ID:"+applicationEx.getCurrentUser().getServerCode());
            StImageUtils.loadRoundUserAvatar(this,applicationEx.getCurrentUser().getGender(),applicationEx.getCurrentUser().getAvatarUrl(),finishUserImageView);

            finishTotalTimeTextView.setText(GpsUtils.formatClockSecond(gpsTrackMetaVO.getRunTime()));
            finishCalTextView.setText(""+gpsTrackMetaVO.getCalories());
            //这里的总距离直接用GPS保存的
            finishDistanceTextView.setText(DoubleUtil.div(Double.valueOf(gpsTrackMetaVO.getLength()), 1000.0, 2)+"");
            finishSpeedTextView.setText(GpsUtils.formatNormalSecond(gpsTrackMetaVO.getAvgPace()));
            finishTitleTextView.setBackgroundResource(R.drawable.circle_gray_btn_bg);
            finishTitleTextView.setText("轻+ "+gpsTrackMetaVO.getEndTime());

            GpsTrackMetaModel gpsTrackMetaModel = gpsTrackDao.getGpsTrackMeta();
            if(gpsTrackMetaModel != null){
                LogUtils.d("getAllPace=========", gpsTrackMetaModel.getAllPace()+"");
                if(!StringUtils.isEmpty(gpsTrackMetaModel.getAllPace())){
                    // A comma-separated string such as "300,315,290" becomes a three-element float
                    // array, and a single value without a comma becomes a one-element array.
                    // Float.valueOf throws NumberFormatException on any non-numeric piece, which
                    // ends showHistoryGPS before the track is drawn.
                    if(gpsTrackMetaModel.getAllPace().contains(",")){
                        String[] paceTempArr = gpsTrackMetaModel.getAllPace().split(",");
                        paceArray = new float[paceTempArr.length];
                        for(int i = 0;i < paceTempArr.length;i++){
                            if(paceTempArr[i] != null){
                                paceArray[i] = Float.valueOf(paceTempArr[i]);
                            }
                        }
                    }else{
                        paceArray = new float[1];
                        paceArray[0] = Float.valueOf(gpsTrackMetaModel.getAllPace());
                    }
                }
            }

            ToastUtil.showWarningToast("正在获取轨迹...");
            // The new thread only posts back to the main looper, so drawColorBySpeedLine itself
            // runs on the main thread after the current message, by which time the text fields
            // above are already set.
            new Thread(()-> new Handler(Looper.getMainLooper()).post(()-> {
                AMapViewUtils.drawColorBySpeedLine(GpsRecordDetailActivity.this, mAMap, polylineOptions, historyPoints,myPointsList);
            })).start();
        }
    }

    /**
     * The screenshot is requested on the main thread one second after the click, and AMap then
     * delivers the bitmap to this activity's onMapScreenShot callback.
     */
    public void getMapScreenShot(){
        ToastUtil.showWarningToast("正在分享...");
        new Thread(()-> {

            new Handler(Looper.getMainLooper()).postDelayed(()-> mAMap.getMapScreenShot(GpsRecordDetailActivity.this),1000);
        }).start();
    }

    /**
     * Records an analytics event, then combines the map bitmap with a capture of
     * gpsFinishShareLayout and shares the result. The message reads the distance and calorie
     * views, so it carries whatever showHistoryGPS wrote there, or the layout's defaults if the
     * track never loaded.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932dc");
        QJShareUtils.socialShareWithBoard(this,null,"轻松奔跑，愉悦减脂。我在轻+跑完"+finishDistanceTextView.getText().toString()+"Km，消耗"+finishCalTextView.getText().toString()+"Kcal"
        ,new UMImage(this, QJShareUtils.addGpsShareBitmap(this,bitmap, QJShareUtils.printScreen(gpsFinishShareLayout))),true);
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_gps_record_detail;
    }
}
