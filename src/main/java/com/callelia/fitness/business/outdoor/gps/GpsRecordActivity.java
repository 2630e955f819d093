/*
 * Shows the run history screen and, each time it initialises, retries uploading finished GPS
 * tracks that are still queued locally. The list itself lives in GpsRecordFragment, which init
 * attaches to gps_record_contentFrame. The retry loop reads queued HttpRecordModel rows from the
 * main DAO, opens the per-track database each row names, and sends that database's track meta
 * through the GPS track service. A queued row is removed only from the success callback, so a row
 * whose upload fails, or whose database has no meta, stays queued and is tried again on the next
 * init.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.outdoor.gps.dao.IGpsTrackDao;
import com.callelia.fitness.business.outdoor.gps.fragment.GpsRecordFragment;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UIUtils;

import java.util.List;

/**
 * GPS历史记录
 */
public class GpsRecordActivity extends BaseActivity {
    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GpsRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("历史跑步记录");
    }

    @Override
    public void init(Bundle mSavedInstanceState) {
        super.init(mSavedInstanceState);

        //处理内部的fragment
        GpsRecordFragment gpsRecordFragment = (GpsRecordFragment)getSupportFragmentManager().findFragmentById(R.id.gps_record_contentFrame);
        // findFragmentById returns the fragment the FragmentManager already holds after a
        // recreation, so a new one is added only when none exists; adding it unconditionally would
        // put a second fragment into the same container.
        if(gpsRecordFragment == null){
            //创建Fragment
            gpsRecordFragment = GpsRecordFragment.newInstance();
            //用FragmentManager加载Fragment到视图中
            UIUtils.addFragmentToActivity(getSupportFragmentManager(),gpsRecordFragment, R.id.gps_record_contentFrame);
        }

        //处理历史Gps数据
        final IMainDao mainDao = applicationEx.getUserDaoHelper().getMainDao();
        // Only rows with species 2 are treated as pending GPS uploads; a null or empty result
        // skips the loop.
        List<HttpRecordModel> httpRecordModels = mainDao.getHttpRecordModelsBySpecies(2);
        if(httpRecordModels != null && httpRecordModels.size() > 0){
            for(final HttpRecordModel httpRecordModel : httpRecordModels){
                // For these rows the url column holds the per-track database name rather than a
                // web address; it is passed to getGpsTrackDaoHelper to open that track's own
                // database.
                String dbName = httpRecordModel.getUrl();//保存在这里了
                //获取metaModel
                    IGpsTrackDao gpsTrackDao = applicationEx.getGpsTrackDaoHelper(dbName).getGpsTrackDao();
                    final GpsTrackMetaModel gpsTrackMetaModel = gpsTrackDao.getGpsTrackMeta();
                    // A track database without a meta record is skipped, and its queue row is left
                    // in place.
                    if(gpsTrackMetaModel != null){
                        applicationEx.getServiceHelper().getGpsTrackService().addGpsTrack(gpsTrackMetaModel, new ValidationHttpResponseHandler(){
                            @Override
                            public void onComplete(Result result) {
                                super.onComplete(result);
                                // This callback runs after init has returned; the final
                                // httpRecordModel and mainDao are captured so that each response
                                // deletes only its own row, and only on an OK result.
                                if(result.OK()){
                                    mainDao.deleteHttpRecordModel(httpRecordModel);
                                }
                            }
                        });
                    }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gps_record;
    }

}
