// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.ScrollGridView;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up each view of SelectCourseClassActivity in a root view and stores it in the activity's
 * field, routes clicks on the back text, the coach layout and the confirm button to the activity's
 * onClick, and undoes all of it in unbind.
 */
public class SelectCourseClassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null to detect a second call.
   */
  private SelectCourseClassActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131624828;

  private View view2131626799;

  private View view2131626796;

  /**
   * Uses the window's decor view as root, so the content view must already be set.
   */
  @UiThread
  public SelectCourseClassActivity_ViewBinding(SelectCourseClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseClassActivity_ViewBinding(final SelectCourseClassActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type, naming the field
    // in the message.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mClassGridView = Utils.findRequiredViewAsType(source, R.id.course_time_gridView, "field 'mClassGridView'", ScrollGridView.class);
    // One lookup feeds both the field and the click listener; castView checks the type.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTextView' and method 'onClick'");
    target.mBackTextView = Utils.castView(view, R.id.back_tv, "field 'mBackTextView'", TextView.class);
    view2131624828 = view;
    // Butter Knife's debouncing listener drops a further click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onClick, which receives the clicked view.
        target.onClick(p0);
      }
    });
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    target.mCourseStatusTv = Utils.findRequiredViewAsType(source, R.id.course_status_tv, "field 'mCourseStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couse_coach_layout, "field 'mCoachLayout' and method 'onClick'");
    target.mCoachLayout = Utils.castView(view, R.id.couse_coach_layout, "field 'mCoachLayout'", RelativeLayout.class);
    view2131626799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCourseCoachIconIv = Utils.findRequiredViewAsType(source, R.id.couse_coach_detail_img, "field 'mCourseCoachIconIv'", ImageView.class);
    target.mCourseCoachNameTv = Utils.findRequiredViewAsType(source, R.id.couse_coach_name_tv, "field 'mCourseCoachNameTv'", TextView.class);
    target.mCourseCoachRemarkTv = Utils.findRequiredViewAsType(source, R.id.couse_coach_remark_tv, "field 'mCourseCoachRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_sure_button, "field 'courseSureBtn' and method 'onClick'");
    target.courseSureBtn = Utils.castView(view, R.id.course_sure_button, "field 'courseSureBtn'", Button.class);
    view2131626796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subscribeDateTopLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_date_top_layout, "field 'subscribeDateTopLayout'", RelativeLayout.class);
    target.subscribeDateLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_date_all_layout, "field 'subscribeDateLayout'", LinearLayout.class);
    target.moreDateIv = Utils.findRequiredViewAsType(source, R.id.subscribe_more_date_iv, "field 'moreDateIv'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call it; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectCourseClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.mEmptyLayout = null;
    target.mClassGridView = null;
    target.mBackTextView = null;
    target.mCourseNameTv = null;
    target.mCourseStatusTv = null;
    target.mCoachLayout = null;
    target.mCourseCoachIconIv = null;
    target.mCourseCoachNameTv = null;
    target.mCourseCoachRemarkTv = null;
    target.courseSureBtn = null;
    target.subscribeDateTopLayout = null;
    target.subscribeDateLayout = null;
    target.moreDateIv = null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // captures.
    view2131624828.setOnClickListener(null);
    view2131624828 = null;
    view2131626799.setOnClickListener(null);
    view2131626799 = null;
    view2131626796.setOnClickListener(null);
    view2131626796 = null;
  }
}
