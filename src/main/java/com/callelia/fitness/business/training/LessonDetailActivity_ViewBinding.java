/*
 * Binds LessonDetailActivity's view fields to views looked up by id, either in the activity's
 * decor view or in a given root view. The constructor fills every field, and unbind sets them all
 * back to null and refuses a second call.
 */
package com.callelia.fitness.business.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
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

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollViewPager;

public class LessonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses it to tell whether binding has already been cleared.
   */
  private LessonDetailActivity target;

  @UiThread
  public LessonDetailActivity_ViewBinding(LessonDetailActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonDetailActivity_ViewBinding(LessonDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong type, raises an error whose
    // message includes the quoted field description.
    target.galleryLesson = Utils.findRequiredViewAsType(source, R.id.gallery_lesson, "field 'galleryLesson'", RecyclerView.class);
    // The pager is bound as the app's ScrollViewPager type, so the layout must declare that class
    // under this id.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ScrollViewPager.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", TextView.class);
    target.imgLessonDetail = Utils.findRequiredViewAsType(source, R.id.img_lesson_detail, "field 'imgLessonDetail'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textViewIntroduction = Utils.findRequiredViewAsType(source, R.id.text_view_introduction, "field 'textViewIntroduction'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageButton.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageButton.class);
    // The title views bound here and above must all sit under the same source root as the rest of
    // the screen.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    target.textDownloadProgress = Utils.findRequiredViewAsType(source, R.id.text_download_progress, "field 'textDownloadProgress'", TextView.class);
    target.progressbarDownload = Utils.findRequiredViewAsType(source, R.id.progressbar_download, "field 'progressbarDownload'", ProgressBar.class);
    target.layoutDownload = Utils.findRequiredViewAsType(source, R.id.layout_download, "field 'layoutDownload'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", FrameLayout.class);
    // This view is bound as a plain View, so only its presence is checked, not its type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonDetailActivity target = this.target;
    // A second unbind fails with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there must be cleared here
    // too.
    target.galleryLesson = null;
    target.viewpager = null;
    target.btnStart = null;
    target.imgLessonDetail = null;
    target.textName = null;
    target.textViewIntroduction = null;
    target.textDesc = null;
    target.textTitle = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.titleLayout = null;
    target.layoutAppbar = null;
    target.collapseToolbar = null;
    target.textDownloadProgress = null;
    target.progressbarDownload = null;
    target.layoutDownload = null;
    target.layoutBottom = null;
    target.viewLine = null;
  }
}
