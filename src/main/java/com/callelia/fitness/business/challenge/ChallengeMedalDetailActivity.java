/*
 * launchActivity stores the medal parcelable under the key "challengeMedalDTO", and init reads it
 * back by that same key, so the two must change together. init also shows the current user's
 * avatar. If the extras or the medal are missing, the medal views keep their layout content. A
 * share tap hides both controls, builds the share image in a main-thread task delayed by 500 ms,
 * and shows the controls again when that task ends.
 */
package com.callelia.fitness.business.challenge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalDTO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ScreenShotShareDialog;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Shows one medal passed in the launch bundle and can share a screen-wide image of the medal card
 * with a QR strip below it.
 */
public class ChallengeMedalDetailActivity extends BaseActivity {

    @BindView(R.id.medal_detail_bg_layout)
    RelativeLayout medal_detail_bg_layout;        //背景布局
    @BindView(R.id.medal_detail_share_layout)
    LinearLayout medal_detail_share_layout;
    @BindView(R.id.medal_detail_share_iv)
    ImageView medal_detail_share_iv;
    @BindView(R.id.medal_detail_back_tv)
    TextView medal_detail_back_tv;
    @BindView(R.id.medal_detail_useravatar_iv)
    ProfileImageView medal_detail_useravatar_iv;
    @BindView(R.id.medal_detail_icon_iv)
    ImageView medal_detail_icon_iv;
    @BindView(R.id.medal_detail_isget_tv)
    TextView medal_detail_isget_tv;
    @BindView(R.id.medal_detail_type_tv)
    TextView medal_detail_type_tv;
    @BindView(R.id.medal_detail_name_tv)
    TextView medal_detail_name_tv;
    @BindView(R.id.medal_detail_get_num_tv)
    TextView medal_detail_get_num_tv;

    private ChallengeMedalDTO challengeMedalDTO;

    /**
     * The parcelable goes under the same key string that init looks up.
     */
    public static void launchActivity(Activity activity, ChallengeMedalDTO challengeMedalDTO) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("challengeMedalDTO", challengeMedalDTO);
        ActivityUtils.startActivity(bundle, activity, ChallengeMedalDetailActivity.class);
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);

        RxBus.getDefault().register(this);

        getActivityComponent().inject(this);

        // userModel is used without a null check, so a current user must exist when this screen
        // opens.
        UserModel userModel = applicationEx.getCurrentUser();

        medal_detail_useravatar_iv.loadProfileImaage(userModel.getAvatarUrl(), userModel.getGender());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            challengeMedalDTO = extras.getParcelable("challengeMedalDTO");
            if (challengeMedalDTO != null) {
                StImageUtils.loadCommonImage(ChallengeMedalDetailActivity.this, challengeMedalDTO.getBigMedalPic(), 0, medal_detail_icon_iv);

                // A challenge state of 0 selects the obtained label; every other value, for
                // example 1, selects the not-obtained label.
                String isGet = challengeMedalDTO.getChallengeState() == 0 ? "已获得" : "未获得";

                medal_detail_isget_tv.setText(isGet);
                medal_detail_type_tv.setText(challengeMedalDTO.getActivityTypeName());
                medal_detail_name_tv.setText(challengeMedalDTO.getMedalExplain());
                medal_detail_get_num_tv.setText(challengeMedalDTO.getOtherGains());
            }
        }
    }

    @OnClick({R.id.medal_detail_share_iv, R.id.medal_detail_back_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.medal_detail_back_tv:
                finish();
                break;
            case R.id.medal_detail_share_iv:
                // Both controls go GONE before the capture and come back after it, and the hidden
                // share button cannot be tapped again during the delay.
                medal_detail_share_iv.setVisibility(View.GONE);
                medal_detail_back_tv.setVisibility(View.GONE);

                // The capture runs on the main thread 500 ms later, which gives the hidden
                // controls time to be laid out away before the card is drawn.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    try {
                        // The medal card is captured as the screen shows it, with the medal,
                        // avatar and texts that init filled in.
                        Bitmap loadBitmap = QJShareUtils.loadBitmapFromView(medal_detail_share_layout);

                        // The QR image from resources becomes a strip sized from the screen width
                        // before it is stacked beneath the card.
                        Bitmap bitmapCode = BitmapFactory.decodeResource(getResources(), R.mipmap.handbook_code);
                        Bitmap bottomQrCode = QJShareUtils.getBottomQrcodeBitMap(ScreenUtils.getScreenWidth(), bitmapCode);

                        // add2BitmapVertical puts the card on top and the QR strip below it,
                        // giving the one image the dialog shares.
                        Bitmap shareBitmap = QJShareUtils.add2BitmapVertical(loadBitmap, bottomQrCode);
                        ScreenShotShareDialog dialog = ScreenShotShareDialog.create(shareBitmap);
                        dialog.show(getSupportFragmentManager(), "ScreenShotShareDialog");
                    } catch (Exception e) {
                        medal_detail_share_iv.setVisibility(View.VISIBLE);
                        medal_detail_back_tv.setVisibility(View.VISIBLE);

                        ToastUtil.show("获取分享图片失败，请退出后重新进入分享");
                    }

                    // Reached after both success and failure, so the controls are visible again
                    // once the dialog is showing.
                    medal_detail_share_iv.setVisibility(View.VISIBLE);
                    medal_detail_back_tv.setVisibility(View.VISIBLE);
                }, 500);
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_medal_detail;
    }

}
