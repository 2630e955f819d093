/*
 * Full-screen player for one training video, opened for a result by launchActivity. init reads the
 * video DTO, plan id, stage code and guide URL from the extras, then configures the controller and
 * starts playback. Playback uses a downloaded local file when one exists, otherwise a streaming
 * URL built from the selected line and quality. When playback completes, the activity returns the
 * controller's play time with RESULT_OK. The back button and the title-bar back both pause
 * playback and ask for confirmation, onPause saves progress, and finish tears the player down and
 * nulls the controller.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.business.plan.dto.VideoLineDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJFileUtils;
import com.callelia.fitness.qingplus.widget.PLVideoTextureViewController;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.List;

public class SportVideoPlayActivity extends BaseActivity {

    @BindView(R.id.plvideoview)
    PLVideoTextureView videoview;

    @BindView(R.id.video_contorller)
    PLVideoTextureViewController videoController;

    private CommonTipsDialog commonTipsDialog;

    private SportVideoDto sportVideoDto;

    private String planId;

    private int stageCode;

    private String tvGuideUrl;

    /**
     * Request code passed to startActivityForResult by launchActivity; the caller matches it when
     * the playTime result arrives.
     */
    public static final int REQUEST_CODE = 22;

    @Override
    protected int getLayoutId() {
        // Hides the status bar and makes it translucent as a side effect before handing back the
        // layout id.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        StatusBarUtil.setTranslucent(this);
        return R.layout.activity_sport_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setSwipeBackEnable(false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            planId = extras.getString("planId");
            sportVideoDto = extras.getParcelable("sportVideoDto");
            // Missing extras fall back to stage 0 and an empty guide URL; planId and sportVideoDto
            // stay null.
            stageCode = extras.getInt("stageCode",0);
            tvGuideUrl = extras.getString("tvGuideUrl","");
        }
        videoController.bindActivity(this);
        // The title-bar back goes through the same confirmation dialog as the system back button.
        videoController.setBackClickListener(v -> {
                showQuitDialog();
        });
        initVideo();
    }

    private void initVideo() {
        // Registered before the null check, so the completion handler exists even when no video
        // was passed.
        videoController.addCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                long playTime = videoController.getPlayTimes();
                // Returns how long the controller reports the video was played; the caller reads
                // it under the "playTime" extra.
                setResult(RESULT_OK, new Intent().putExtra("playTime", playTime));
                finish();
            }
        });
        // Without a DTO, the controller gets no video view or path, so nothing plays.
        if (sportVideoDto == null) {
            return;
        }
        videoController.showViewImg(sportVideoDto.getPic());
        videoController.setVideoView(videoview);
        videoController.setTimeNodes(sportVideoDto.getTimeNodes());
        // The seek bar is disabled only when the video's status equals 3.
        videoController.seekBarEnable(sportVideoDto.getStatus() != 3);
        videoController.setTVGuideUrl(tvGuideUrl);
        // Must run before getVideoPlayUrl because it may overwrite the DTO's videoUrl with the
        // selected line and quality.
        setVideoSource();
        String videoPlayPath = getVideoPlayUrl(sportVideoDto);
        videoController.setVideoPath(videoPlayPath);
        videoController.resume();
    }

    /**
     * Takes the first entry whose selected flag is 0 from the line list and from the quality list,
     * and stores their values concatenated (line then quality) as the video URL. For example, line
     * value L and quality value Q give videoUrl "LQ". Any empty list or missing selection leaves
     * the URL as it came in the DTO.
     */
    private void setVideoSource() {
        List<VideoLineDto> videoLineDtos = sportVideoDto.getVideoLines();
        List<VideoLineDto> videoQualityDtos = sportVideoDto.getVideoQualitys();
        if (Utils.isListEmpty(videoLineDtos) || Utils.isListEmpty(videoQualityDtos))
            return;
        String videoLineValue = "";
        for (VideoLineDto videoLineDto : videoLineDtos) {
            if (videoLineDto.getSelected() == 0) {
                videoLineValue = videoLineDto.getValue();
                break;
            }
        }
        if (StringUtils.isEmpty(videoLineValue))
            return;
        String videoQualityValue = "";
        for (VideoLineDto videoLineDto : videoQualityDtos) {
            if (videoLineDto.getSelected() == 0) {
                videoQualityValue = videoLineDto.getValue();
                break;
            }
        }
        if (StringUtils.isEmpty(videoQualityValue))
            return;
        String localPath = QJFileUtils.getLocalVideoPath(this, sportVideoDto.getName(), planId, stageCode);
        // The line and quality choices are handed to the controller only when no downloaded file
        // exists. The streaming URL is still rewritten either way.
        if(StringUtils.isEmpty(localPath)){
            videoController.setVideoSource(videoLineDtos, videoQualityDtos);
        }
        sportVideoDto.setVideoUrl(videoLineValue + videoQualityValue);
    }

    /**
     * Prefers the local file path for this name, plan and stage, and shows a toast saying the
     * video is already downloaded. Otherwise it returns the DTO's (possibly rewritten) streaming
     * URL.
     */
    public String getVideoPlayUrl(SportVideoDto sportVideoDto) {
        String localPath = QJFileUtils.getLocalVideoPath(this, sportVideoDto.getName(), planId, stageCode);
        if (StringUtils.isEmpty(localPath))
            return sportVideoDto.getVideoUrl();
        ToastUtil.show("流量无忧，当前视频已下载");
        return localPath;
    }


    @Override
    public void finish() {
        if (videoview != null) {
            // Stops the player before the controller is destroyed, so no playback continues after
            // the screen closes.
            videoview.stopPlayback();
        }
        if (videoController != null) {
            // Saved progress is cleared here, unlike in onPause, so a finished or abandoned
            // session does not resume from it.
            videoController.clearOldProgress();
            videoController.destroy();
            // Nulling the controller makes the later onPause and showQuitDialog calls skip all
            // controller work.
            videoController = null;
        }
        super.finish();
    }

    @Override
    protected void onPause() {
        // The controller may already be null if finish ran before the activity paused.
        if (videoController != null) {
            videoController.hideVideo();
            videoController.pause();
            // Progress is saved on every pause; finish clears it again.
            videoController.saveOldProgress();
        }
        super.onPause();
    }

    @Override
    public void onBackPressedSupport() {
        showQuitDialog();
    }

    private void showQuitDialog() {
        // After finish the controller is null, so no dialog is shown.
        if (videoController == null)
            return;
        videoController.pause();
        // The dialog and its listener are built once and reused on later back presses.
        if (commonTipsDialog == null) {
            commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null, "当前结束训练，训练数据将无法保存,确定结束吗？", "继续坚持", "结束训练", null);
            commonTipsDialog.setListener(v -> {
                commonTipsDialog.dismiss();
                switch (v.getId()) {
                    // The cancel button ends the session without returning a result; the confirm
                    // button resumes playback.
                    case R.id.cancle_btn:
                        commonTipsDialog.close();
                        finish();
                        break;
                    case R.id.confirm_btn:
                        videoController.resume();
                        break;
                }
            });
        }
        commonTipsDialog.show();
    }

    /**
     * The extra keys here must match those read in init. The result returns to the given activity
     * under REQUEST_CODE.
     */
    public static void launchActivity(Activity activity, SportVideoDto sportVideoDto, String planId, int stageCode, String tvGuideUrl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("sportVideoDto", sportVideoDto);
        bundle.putString("planId", planId);
        bundle.putInt("stageCode",stageCode);
        bundle.putString("tvGuideUrl",tvGuideUrl);
        Intent intent = new Intent(activity, SportVideoPlayActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
