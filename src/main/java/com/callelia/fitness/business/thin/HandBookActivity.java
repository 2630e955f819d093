/*
 * Shows a full-screen handbook page: a background picture plus total sport time, count and
 * calories, fetched for the current server id. Buttons save the picture to the album, share a
 * composed screenshot, or close the page. The last picture URL is cached in appConfig under
 * CACHE_HANDBOOK_IMAGE; it is shown at start before the network request returns, and it is the URL
 * the download button saves. getHandBook uses isRefreshHandBook to keep at most one request in
 * flight. When offline or on an error, it empties the cache and zeros the counters. The page opens
 * with a slide-from-top transition and closes with a zoom transition.
 */
package com.callelia.fitness.business.thin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.jaeger.library.StatusBarUtil;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.thin.dto.HandBookDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.service.DownLoadFileHelper;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

public class HandBookActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.photo_view)
    ImageView       handBookImageView;

    @BindView(R.id.photo_view_image_layout)
    LinearLayout    handBookImageViewLayout;

    @BindView(R.id.totalsporttime_textview)
    TextView        totalSportTimeTextview;

    @BindView(R.id.totalsportcount_textview)
    TextView        totalSportCountTextview;

    @BindView(R.id.totalcalorie_textview)
    TextView        totalCalorieTextview;

    @BindView(R.id.date_textview)
    TextView        dateTextview;

    @BindView(R.id.download_imageview)
    ImageView       downloadBtn;

    @BindView(R.id.share_imageview)
    ImageView       shareBtn;

    /**
     * Made visible only while the share screenshot is taken, and hidden again 500 ms later;
     * bottomLayout is hidden for the same span.
     */
    @BindView(R.id.code_layout)
    RelativeLayout  codeLayout;

    @BindView(R.id.wallper_layout)
    RelativeLayout  wallperLayout;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.info_layout)
    LinearLayout    infoLayout;

    @Inject
    ThinService thinService;

    /**
     * appConfig key for the last handbook picture URL. An empty value means there is nothing to
     * show first and nothing to download.
     */
    private String   CACHE_HANDBOOK_IMAGE = "CACHE_HANDBOOK_IMAGE";

    /**
     * True while a handbook request is outstanding. getHandBook returns early while it is set, and
     * both response callbacks clear it.
     */
    boolean isRefreshHandBook = false;
    boolean isLoadedHandBookInit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content view is added, so both window
        // settings come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
        StatusBarUtil.setTranslucent(this);
        return R.layout.activity_thin_handbook;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Injection must come before initHandBook, because getHandBook uses thinService.
        getActivityComponent().inject(this);

        // Both bottom layouts are raised by the navigation bar height so the translucent window
        // does not put them under the bar. Using += adds to whatever margin the layout already
        // has.
        int bottomMargin = UIUtils.getNavigationBarHeight(this);

        ((RelativeLayout.LayoutParams)infoLayout.getLayoutParams()).bottomMargin += bottomMargin;
        ((RelativeLayout.LayoutParams)bottomLayout.getLayoutParams()).bottomMargin += bottomMargin;

        //从主题的窗口动画样式中读取关闭动画
        TypedArray styleArray = getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowAnimationStyle });
        // Reads the theme's window animation style id, then reads the two close animations from
        // that style, with 0 as the fallback. Each TypedArray is recycled once read.
        int windowAnimationStyle = styleArray.getResourceId(0, 0);
        styleArray.recycle();

        TypedArray animationArray = getTheme().obtainStyledAttributes(windowAnimationStyle, new int[] { android.R.attr.activityCloseEnterAnimation,android.R.attr.activityCloseExitAnimation });
        activityCloseEnterAnimation = animationArray.getResourceId(0, 0);
        activityCloseExitAnimation = animationArray.getResourceId(1, 0);
        animationArray.recycle();

        initHandBook();
    }
    
    private void initHandBook() {
        CustomEventUtil.onEvent(this, "下拉测试6_05");

        // Showing the cached URL gives an immediate picture. getHandBook then reloads only if the
        // server returns a different URL.
        if(!StringUtils.isEmpty(appConfig.get(CACHE_HANDBOOK_IMAGE))) {
            StImageUtils.loadDefault(this, appConfig.get(CACHE_HANDBOOK_IMAGE), handBookImageView);
        }

        getHandBook();

        downloadBtn.setOnClickListener( v -> {
            CustomEventUtil.onEvent(v.getContext(), "壁纸下载测试6_05");
            QJAnalyticsUtils.recordEvent(this,"6006");

            // The download uses the cached URL. After an offline start or a failed request that
            // URL is empty, and only a toast is shown.
            ApplicationEx.downloadImgUrl = appConfig.get(CACHE_HANDBOOK_IMAGE);

            if(StringUtils.isEmpty(ApplicationEx.downloadImgUrl)) {
                 ToastUtil.show("无法下载该默认背景");
            }else {
                DownLoadFileHelper.downloadImageToAblum(this, ApplicationEx.downloadImgUrl);
            }

        });

        shareBtn.setOnClickListener(v -> {
            CustomEventUtil.onEvent(v.getContext(), "分享测试6_05");
            QJAnalyticsUtils.recordEvent(this,"6007");

            // The code layout is shown and the buttons hidden before capture. The 500 ms delay
            // gives the layout time to apply these visibility changes before the views are drawn
            // into bitmaps.
            codeLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);

            ToastUtil.showWarningToast("正在拉起分享...");

            new Handler(Looper.getMainLooper()).postDelayed( () -> {
                try {
                    Bitmap bitmap1 = QJShareUtils.printScreenByView(handBookImageViewLayout);
                    Bitmap bitmap2 = QJShareUtils.printScreenByView(wallperLayout);
                    // The two captures are combined into the one image handed to the share board.
                    Bitmap shareBitmap = QJShareUtils.add2BitmapV(bitmap1,bitmap2);

                    QJShareUtils.socialShareWithBoard(this,null, "如果剩下最后一项权利，我选择改变我自己", new UMImage(this, shareBitmap),true);
                }catch (Exception e) {
                    ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
                }

                // Runs whether the capture succeeded or threw, so the normal layout always comes
                // back.
                codeLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);

            }, 500);

        });
    }

    private void getHandBook() {
        // No new request is made while one is pending or when no user is logged in. In the
        // logged-out case, the cached picture shown by initHandBook stays on screen.
        if(isRefreshHandBook) {
            return;
        }

        if(!Utils.isLogin()) {
            return;
        }

        isLoadedHandBookInit = true;
        isRefreshHandBook = true;

        // Formats the date as two-digit month and day plus the full weekday name, using the
        // device's default locale.
        dateTextview.setText(TimeUtils.getNowString(new SimpleDateFormat("MM.dd EEEE"))); //06.15 星期一

        // Offline path: no request is sent, so the flag is cleared here. The cache is emptied, the
        // counters are zeroed, and an empty URL is passed to loadDefault.
        if(!TDevice.hasInternet()) { //无网络
            isRefreshHandBook = false;

            appConfig.set(CACHE_HANDBOOK_IMAGE,"");

            totalSportTimeTextview.setText("0");
            totalSportCountTextview.setText("0");
            totalCalorieTextview.setText("0");

            StImageUtils.loadDefault(this, "", handBookImageView);

            ToastUtil.show("无网络连接");

            return;
        }

        // Requests the handbook for applicationEx's server id and keeps the subscription in
        // mRxManager.
        mRxManager.add(thinService.handbook(applicationEx.getServerId()).subscribe(new ResponseSubscriber<HandBookDto>() {
            @Override
            public void responseOnNext(HandBookDto handBookDto) {
                // Cleared before the checks below, so a later call can fetch again even when this
                // response is discarded.
                isRefreshHandBook = false;

                if(handBookDto == null) {
                    return;
                }

                // Bound view fields become null once bindings are cleared, so a response that
                // arrives after that is ignored.
                if(handBookImageView == null) {
                    return;
                }


                // Reloads only when the URL differs from the cached one, which avoids loading the
                // picture initHandBook already showed. The cache is updated either way.
                if(!handBookDto.getPic().equals(appConfig.get(CACHE_HANDBOOK_IMAGE))) {
                    StImageUtils.loadDefault(HandBookActivity.this, handBookDto.getPic(), handBookImageView);
                }

                appConfig.set(CACHE_HANDBOOK_IMAGE, handBookDto.getPic());

                totalSportTimeTextview.setText(handBookDto.getTime());
                // Concatenating with an empty string makes setText receive a String, whatever the
                // types of count and calorie are.
                totalSportCountTextview.setText(""+handBookDto.getCount());
                totalCalorieTextview.setText(""+handBookDto.getCalorie());
            }

            @Override
            protected void responseOnError(int code, String error) {
                isRefreshHandBook = false;

                // The error path mirrors the offline path: cache emptied, counters zeroed, and an
                // empty URL passed to loadDefault.
                appConfig.set(CACHE_HANDBOOK_IMAGE,"");

                totalSportTimeTextview.setText("0");
                totalSportCountTextview.setText("0");
                totalCalorieTextview.setText("0");

                StImageUtils.loadDefault(HandBookActivity.this, "", handBookImageView);
            }
        }));
    }

    @OnClick({R.id.finish_btn})
    @Override
    public void onClick(View view) {
        // Only finish_btn reaches this method; the download and share buttons use the lambdas set
        // in initHandBook.
        switch (view.getId()) {
            case R.id.finish_btn:
                finish();
                break;
        }
    }

    //主题中的关闭动画
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition is called right after finish so the zoom animations replace
        // the close transition.
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    /**
     * Starts this screen from any activity, with a slide-from-top enter transition.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, HandBookActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_top);
    }
}
