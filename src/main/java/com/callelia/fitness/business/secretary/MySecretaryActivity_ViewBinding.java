/*
 * Connects MySecretaryActivity's annotated fields to views in its layout and routes the
 * health-report button's clicks to the activity's onClick. The constructor looks up each required
 * view by ID under the source view, casting it to the field's type, and wraps the button's
 * listener in a DebouncingOnClickListener. unbind later clears every field and the listener. Each
 * instance can be unbound only once.
 */
package com.callelia.fitness.business.secretary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MySecretaryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private MySecretaryActivity target;

  /**
   * Holds the report button so unbind can remove its listener after the activity's field has been
   * set to null.
   */
  private View view7f090da1;

  @UiThread
  public MySecretaryActivity_ViewBinding(MySecretaryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySecretaryActivity_ViewBinding(final MySecretaryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.secretary_recycler, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    // Lookup and cast are split so the raw view can also be stored for unbind; the description
    // string names both the field and the click method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.secretary_health_report_button, "field 'secretary_health_report_button' and method 'onClick'");
    target.secretary_health_report_button = Utils.castView(view, R.id.secretary_health_report_button, "field 'secretary_health_report_button'", Button.class);
    view7f090da1 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, which limits
    // double taps before forwarding to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secretary_update_num_text = Utils.findRequiredViewAsType(source, R.id.secretary_update_num_text, "field 'secretary_update_num_text'", TextView.class);
    target.secretary_diettian_info_layout = Utils.findRequiredViewAsType(source, R.id.secretary_diettian_info_layout, "field 'secretary_diettian_info_layout'", ScrollView.class);
    target.secretary_diettian_avatar_image = Utils.findRequiredViewAsType(source, R.id.secretary_diettian_avatar_image, "field 'secretary_diettian_avatar_image'", ImageView.class);
    target.secretary_diettian_name_text = Utils.findRequiredViewAsType(source, R.id.secretary_diettian_name_text, "field 'secretary_diettian_name_text'", TextView.class);
    target.secretary_diettian_explain_text = Utils.findRequiredViewAsType(source, R.id.secretary_diettian_explain_text, "field 'secretary_diettian_explain_text'", TextView.class);
    target.secretary_diettian_desc_text = Utils.findRequiredViewAsType(source, R.id.secretary_diettian_desc_text, "field 'secretary_diettian_desc_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySecretaryActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.secretary_health_report_button = null;
    target.secretary_update_num_text = null;
    target.secretary_diettian_info_layout = null;
    target.secretary_diettian_avatar_image = null;
    target.secretary_diettian_name_text = null;
    target.secretary_diettian_explain_text = null;
    target.secretary_diettian_desc_text = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090da1.setOnClickListener(null);
    view7f090da1 = null;
  }
}
