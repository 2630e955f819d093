/*
 * Builds a challenge feed picture and publishes it with a prize amount. onStartCommand reads a
 * FeedSendVO from the "feedData" extra and starts createLocalPic. That method loads the user's
 * avatar or a default icon with Glide, draws the picture with PhotoUtils and saves it, and the
 * saved path reaches localPath through a Handler. A bound client then uses PicBinder:
 * getLocalPicPath reads that path and uploadDataAndPic uploads the file and publishes the feed,
 * after which the service stops itself. uploadDataAndPic relies on feedVO and localPath from that
 * earlier start.
 */
package com.callelia.fitness.business.thin;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.util.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

public class CreatePrizeAwardService extends Service {

    private final static String TAG = "CreatePrizeAwardService";


    /**
     * Reference to the service itself, used from callbacks to build pictures and to call stopSelf.
     */
    private CreatePrizeAwardService mContext = this;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                // No picture is built if the extra is missing, so feedVO and localPath stay unset.
                feedVO = (FeedSendVO) bundle.get("feedData");
                if(feedVO != null){
                    createLocalPic();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public class PicBinder extends Binder{
        /**
         * Sends the saved picture as a one-file upload, then publishes it with the prize amount
         * and the user id.
         */
        public void uploadDataAndPic(){
            List<String> FileList = new ArrayList<String>();
            FileList.add(localPath);
            UploadService.uploadFile(FileList).subscribe(new ResponseSubscriber<List<String>>() {
                @Override
                protected void responseOnNext(List<String> urlList) {
                    // Only the first returned URL is used; an empty result ends the chain without
                    // publishing.
                    if(urlList.size() >= 1) {
                        String picUrl = urlList.get(0);
                        RxManager rxManager = new RxManager();
                        ThinService myThinService = new ThinService();
                        rxManager.add(
                                myThinService.publishFeed(picUrl, Double.parseDouble(feedVO.getPrizeAmount()), ApplicationEx.getInstance().getAuthUserId())
                                        .subscribe(new ResponseSubscriber<String>() {
                                            @Override
                                            protected void responseOnNext(String s) {
                                                //上传成功
                                                //service结束掉
                                                mContext.stopSelf();
                                            }

                                            @Override
                                            protected void responseOnError(int errorCode, String errorMessage) {
                                                //上传失败
                                                mContext.stopSelf();
                                            }
                                        })
                        );
                    }

                }
                @Override
                protected void responseOnError(int errorCode, String errorMessage) {

                }
            });
        }
        /**
         * Returns an empty string until the picture path has arrived, so callers can test for
         * emptiness.
         */
        public String getLocalPicPath(){
            if(!TextUtils.isEmpty(localPath)){
                return localPath;
            }else{
                return "";
            }
        }
    }

    private final IBinder mBinder = new PicBinder();

    private FeedSendVO feedVO;

    private String localPath;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Created when the service is constructed, so localPath is written on the thread that built
     * the service.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == LOCAL_PIC_READY){
                localPath = (String)msg.obj;
            }
        }
    }
    private MyHandler handler= new MyHandler();
    public final static int LOCAL_PIC_READY = 1;
    /**
     * The picture is built from the same feed fields in both branches; only the avatar source
     * differs.
     */
    private void createLocalPic(){

        String avatarUrl = ApplicationEx.getInstance().getCurrentUser().getAvatarUrl();//获取自己的头像地址
        if(!TextUtils.isEmpty(avatarUrl)){
            Glide.with(this).asBitmap().load(avatarUrl).apply(new RequestOptions().transforms(new CenterCrop())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The prize amount is parsed as a double, so a non-numeric value throws here.
                    Bitmap bm = PhotoUtils.createChallengeFeedPic(mContext, ApplicationEx.getInstance().getCurrentUser(), resource, feedVO.getLotteryType(),
                            Double.parseDouble(feedVO.getPrizeAmount()), feedVO.getSportName(), feedVO.getTotalKcal());
                    PhotoUtils.saveCompressedBitmap(bm, new PhotoUtils.CompressBitmapListener() {
                        @Override
                        public void onFinish(String path) {
                            handler.sendMessage(handler.obtainMessage(LOCAL_PIC_READY, path));
                        }

                        @Override
                        public void onError() {
                            // A failed save stops the service without setting a path.
                            mContext.stopSelf();
                        }
                    });

                }
            });
        }else{
            //默认头像
            int iconRes = "男".equals(ApplicationEx.getInstance().getCurrentUser().getGender())?com.alveren.analytics.R.mipmap.icon_header_man: com.alveren.analytics.R.mipmap.icon_header_woman;
            // With no avatar URL, the gender value "男" selects the male default icon, and any
            // other value selects the female one.
            Glide.with(this).asBitmap().load(iconRes).apply(new RequestOptions().transforms(new CenterCrop())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Bitmap bm = PhotoUtils.createChallengeFeedPic(mContext, ApplicationEx.getInstance().getCurrentUser(), resource, feedVO.getLotteryType(),
                            Double.parseDouble(feedVO.getPrizeAmount()), feedVO.getSportName(), feedVO.getTotalKcal());
                    PhotoUtils.saveCompressedBitmap(bm, new PhotoUtils.CompressBitmapListener() {
                        @Override
                        public void onFinish(String path) {
                            // Posts the saved path to the handler, which stores it as localPath.
                            handler.sendMessage(handler.obtainMessage(LOCAL_PIC_READY, path));
                        }

                        @Override
                        public void onError() {
                            mContext.stopSelf();
                        }
                    });

                }
            });
        }

    }


    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
