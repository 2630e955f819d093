// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.callelia.fitness.business.training.view.QJVideoView;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nineteen views of TrainingVideoPlayActivity by resource id and clears them all on unbind;
 * the target field doubles as the bound-state flag.
 */
public class TrainingVideoPlayActivity_ViewBinding implements Unbinder {
  private TrainingVideoPlayActivity target;

  @UiThread
  public TrainingVideoPlayActivity_ViewBinding(TrainingVideoPlayActivity target) {
    // With no root given, the window's decor view is searched; it holds the content view, so
    // binding works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingVideoPlayActivity_ViewBinding(TrainingVideoPlayActivity target, View source) {
    // Each lookup below throws IllegalStateException when the id is absent from source or the view
    // is not of the given class, naming the quoted field in the message; fields found before a
    // failing lookup stay assigned.
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
    // Field and id names need not match: countDownText comes from countdown_text and videoView
    // from videoview, and only the id decides the lookup.
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.countdown_text, "field 'countDownText'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
    target.explainBtn = Utils.findRequiredViewAsType(source, R.id.explain_btn, "field 'explainBtn'", ImageView.class);
    target.volumeBtn = Utils.findRequiredViewAsType(source, R.id.volume_btn, "field 'volumeBtn'", ImageView.class);
    target.overallLayout = Utils.findRequiredViewAsType(source, R.id.overall_layout, "field 'overallLayout'", LinearLayout.class);
    target.sportnameText = Utils.findRequiredViewAsType(source, R.id.sportname_text, "field 'sportnameText'", TextView.class);
    target.currentSportNameText = Utils.findRequiredViewAsType(source, R.id.current_sport_name_text, "field 'currentSportNameText'", TextView.class);
    target.nextSportNameText = Utils.findRequiredViewAsType(source, R.id.next_sport_name_text, "field 'nextSportNameText'", TextView.class);
    target.overallProgressbar = Utils.findRequiredViewAsType(source, R.id.overall_progressbar, "field 'overallProgressbar'", ProgressBar.class);
    target.overallProgressText = Utils.findRequiredViewAsType(source, R.id.overall_progress_text, "field 'overallProgressText'", TextView.class);
    // The layout must declare QJVideoView, or a subclass, under videoview for the type check to
    // pass.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", QJVideoView.class);
    target.popwindowLayout = Utils.findRequiredViewAsType(source, R.id.popwindow_layout, "field 'popwindowLayout'", RelativeLayout.class);
    // videoviewLayout is a FrameLayout while popwindowLayout above is a RelativeLayout; changing
    // either container's type in the layout means changing the class here too.
    target.videoviewLayout = Utils.findRequiredViewAsType(source, R.id.videoview_layout, "field 'videoviewLayout'", FrameLayout.class);
    target.imgTvGuide = Utils.findRequiredViewAsType(source, R.id.img_tv_guide, "field 'imgTvGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingVideoPlayActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the views are dropped.
    this.target = null;

    // Every field bound in the constructor is nulled here, so a view added to one list needs its
    // counterpart in the other.
    target.titleBack = null;
    target.countDownText = null;
    target.leftBtn = null;
    target.playBtn = null;
    target.rightBtn = null;
    target.timeText = null;
    target.countText = null;
    target.explainBtn = null;
    target.volumeBtn = null;
    target.overallLayout = null;
    target.sportnameText = null;
    target.currentSportNameText = null;
    target.nextSportNameText = null;
    target.overallProgressbar = null;
    target.overallProgressText = null;
    target.videoView = null;
    target.popwindowLayout = null;
    target.videoviewLayout = null;
    target.imgTvGuide = null;
  }
}
