/*
 * Plays one exercise's explanation video and shows its name and key-points text, taken from a
 * SportExplainItemDto stored under "data" in the launching intent's extras. launchActivity packs
 * the item, and init reads it back; only if extras exist does it fill the texts and hand the
 * PLVideoView to PLVideoViewController, which shows a cover image, sets the path and starts
 * playback. onConfigurationChanged toggles the title bar and status bar style with orientation. In
 * landscape, back switches the screen mode instead of leaving, and a finished video forces
 * portrait.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.PLVideoViewController;
import com.callelia.fitness.util.Utils;

/**
 * 动作要领video详情页面
 */

public class VideoExplainDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.plvideoview)
    PLVideoView plVideoView;

    @BindView(R.id.video_contorller)
    PLVideoViewController videoController;

    @BindView(R.id.actionname_text)
    TextView actionnameText;
    @BindView(R.id.description_text)
    TextView descriptionText;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * Null until init finds extras; bindSoprtData and initVideoView dereference it, so both are
     * called only inside that check.
     */
    SportExplainItemDto item;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_explain_detail;
    }

    @Override
    public void finish() {
        // finish and onDestroy both stop playback and destroy the controller, so this teardown
        // runs on either path; the null checks cover views that were never bound.
        if (plVideoView != null) {
            plVideoView.stopPlayback();
        }
        if (videoController != null) {
            videoController.destroy();
        }
        super.finish();
    }

    @Override
    protected void onPause() {
        // Hides and pauses the video when the page leaves the foreground.
        if(videoController != null) {
            videoController.hideVideo();
            videoController.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (plVideoView != null) {
            plVideoView.stopPlayback();
        }
        if (videoController != null) {
            videoController.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("动作要领");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        Bundle args = getIntent().getExtras();
        if(args != null){
            item = args.getParcelable("data");
            bindSoprtData();
            initVideoView();
        }

    }

    private void initVideoView() {
        videoController.bindActivity(this);
        videoController.setVideoView(plVideoView);
        videoController.addCompletionListener(new PLOnCompletionListener() {

            @Override
            public void onCompletion() {
                // After playback completes in landscape, the page is forced back to portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        // The video view is attached first, then the cover and path are set before resume starts
        // playback.
        videoController.showViewImg(item.getPic());
        videoController.setVideoPath(item.getVideoUrl());
        videoController.resume();
    }
    @Override
    public void onClick(View v) {
        // The title bar's left button goes through onBackPressed, so it follows the same
        // orientation rule as the back key.
        if (v.getId() == R.id.title_left) {
            onBackPressed();
        }
    }
    public void bindSoprtData(){
        actionnameText.setText(item.getActionName());
        descriptionText.setText(item.getActionGist());

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returns early when the controller view is not bound.
        if (videoController == null) return;
        videoController.screenChanged();
        if (getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTitleBar.setVisibility(View.GONE);
            // Landscape hides the title bar and makes the status bar transparent; portrait uses a
            // different StatusBarUtil class to set light mode and shows the title bar again.
            StatusBarUtil.setTransparentForImageView(this,null);
        } else if (getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            com.aries.ui.util.StatusBarUtil.setStatusBarLightMode(this);
            mTitleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back finishes the page only in portrait; in any other orientation it asks the controller
        // to change the screen mode.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            finish();
        } else {
            videoController.changeScreen();
        }
    }


    public static void launchActivity(Context context, SportExplainItemDto item) {
        // A null context or item launches nothing.
        if(context != null && item != null) {
            Bundle args = new Bundle();
            args.putParcelable("data", item);
            Utils.jumpUI(context, VideoExplainDetailActivity.class, args);
        }
    }

}
