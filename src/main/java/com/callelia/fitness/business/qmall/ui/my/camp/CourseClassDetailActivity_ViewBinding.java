/*
 * Connects CourseClassDetailActivity's annotated fields and its onClick method to the views of its
 * layout. The constructor looks up each required id, casts it and stores it in the activity. For
 * the four clickable views it also installs a debouncing listener that forwards to target.onClick.
 * unbind reverses all of this, and the four clicked views are also kept here so their listeners
 * can still be detached after the activity's fields are nulled.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.EmptyLayout;

public class CourseClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the sign that bindings were
   * already cleared.
   */
  private CourseClassDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners, because unbind nulls the matching activity
   * fields first.
   */
  private View backTvView;
  private View callTvView;
  private View cancelCourseView;
  private View evaluateView;

  @UiThread
  public CourseClassDetailActivity_ViewBinding(CourseClassDetailActivity target) {
    // With no explicit root, lookups search the window's decor view, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseClassDetailActivity_ViewBinding(final CourseClassDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent instead of leaving
    // a null field; the description string only feeds that message.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released, so a quick double tap on cancel or evaluate runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onClick'");
    target.callTv = Utils.castView(view, R.id.call_tv, "field 'callTv'", TextView.class);
    callTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.mCoachIconIv = Utils.findRequiredViewAsType(source, R.id.coach_iocn_img, "field 'mCoachIconIv'", ImageView.class);
    target.mCoachNameTv = Utils.findRequiredViewAsType(source, R.id.coach_name_tv, "field 'mCoachNameTv'", TextView.class);
    target.mCoachRemarkTv = Utils.findRequiredViewAsType(source, R.id.coach_remark_tv, "field 'mCoachRemarkTv'", TextView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    target.mCourseStatusTv = Utils.findRequiredViewAsType(source, R.id.course_status_tv, "field 'mCourseStatusTv'", TextView.class);
    target.mCourseTimeTv = Utils.findRequiredViewAsType(source, R.id.course_time_tv, "field 'mCourseTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle_course_sure_button, "field 'mCanclaCourseBtn' and method 'onClick'");
    target.mCanclaCourseBtn = Utils.castView(view, R.id.cancle_course_sure_button, "field 'mCanclaCourseBtn'", Button.class);
    cancelCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCancleRemarkTv = Utils.findRequiredViewAsType(source, R.id.cancle_course_remark_tv, "field 'mCancleRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.evaluate_btn, "field 'mEvaluateTv' and method 'onClick'");
    target.mEvaluateTv = Utils.castView(view, R.id.evaluate_btn, "field 'mEvaluateTv'", TextView.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseClassDetailActivity target = this.target;
    // A second call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds on to its views after unbinding.
    target.backTv = null;
    target.callTv = null;
    target.mCoachIconIv = null;
    target.mCoachNameTv = null;
    target.mCoachRemarkTv = null;
    target.mCourseNameTv = null;
    target.mCourseStatusTv = null;
    target.mCourseTimeTv = null;
    target.mCanclaCourseBtn = null;
    target.mCancleRemarkTv = null;
    target.mEvaluateTv = null;
    target.mEmptyLayout = null;

    // Removing the listeners cuts the link from each view back to the activity through the
    // anonymous listener classes.
    backTvView.setOnClickListener(null);
    backTvView = null;
    callTvView.setOnClickListener(null);
    callTvView = null;
    cancelCourseView.setOnClickListener(null);
    cancelCourseView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
  }
}
