/*
 * Binds the medal detail activity's views by id from a root view and sends taps on the share image
 * and the back text to the activity's onClick. The two clickable views are also kept in fields of
 * their own. That lets unbind detach their listeners after it has cleared the activity's fields.
 * unbind may run only once.
 */
package com.callelia.fitness.business.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

public class ChallengeMedalDetailActivity_ViewBinding implements Unbinder {
  private ChallengeMedalDetailActivity target;

  private View medalDetailShareIvView;

  private View medalDetailBackTvView;

  @UiThread
  public ChallengeMedalDetailActivity_ViewBinding(ChallengeMedalDetailActivity target) {
    // The window decor view serves as the root, so this form needs the activity's content to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeMedalDetailActivity_ViewBinding(final ChallengeMedalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the root or names a view of another
    // type; the quoted text names the field in that error.
    target.medal_detail_bg_layout = Utils.findRequiredViewAsType(source, R.id.medal_detail_bg_layout, "field 'medal_detail_bg_layout'", RelativeLayout.class);
    target.medal_detail_share_layout = Utils.findRequiredViewAsType(source, R.id.medal_detail_share_layout, "field 'medal_detail_share_layout'", LinearLayout.class);
    // The share image is first looked up without a type because the same view both fills a field
    // and gets a click listener; it is cast only for the field.
    view = Utils.findRequiredView(source, R.id.medal_detail_share_iv, "field 'medal_detail_share_iv' and method 'onClick'");
    target.medal_detail_share_iv = Utils.castView(view, R.id.medal_detail_share_iv, "field 'medal_detail_share_iv'", ImageView.class);
    medalDetailShareIvView = view;
    // The debouncing listener drops taps that arrive before its re-enable task, posted to the main
    // thread, has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medal_detail_back_tv, "field 'medal_detail_back_tv' and method 'onClick'");
    target.medal_detail_back_tv = Utils.castView(view, R.id.medal_detail_back_tv, "field 'medal_detail_back_tv'", TextView.class);
    medalDetailBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.medal_detail_useravatar_iv = Utils.findRequiredViewAsType(source, R.id.medal_detail_useravatar_iv, "field 'medal_detail_useravatar_iv'", ProfileImageView.class);
    target.medal_detail_icon_iv = Utils.findRequiredViewAsType(source, R.id.medal_detail_icon_iv, "field 'medal_detail_icon_iv'", ImageView.class);
    target.medal_detail_isget_tv = Utils.findRequiredViewAsType(source, R.id.medal_detail_isget_tv, "field 'medal_detail_isget_tv'", TextView.class);
    target.medal_detail_type_tv = Utils.findRequiredViewAsType(source, R.id.medal_detail_type_tv, "field 'medal_detail_type_tv'", TextView.class);
    target.medal_detail_name_tv = Utils.findRequiredViewAsType(source, R.id.medal_detail_name_tv, "field 'medal_detail_name_tv'", TextView.class);
    target.medal_detail_get_num_tv = Utils.findRequiredViewAsType(source, R.id.medal_detail_get_num_tv, "field 'medal_detail_get_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeMedalDetailActivity target = this.target;
    // Calling unbind twice throws, since the target reference is the only marker that bindings are
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medal_detail_bg_layout = null;
    target.medal_detail_share_layout = null;
    target.medal_detail_share_iv = null;
    target.medal_detail_back_tv = null;
    target.medal_detail_useravatar_iv = null;
    target.medal_detail_icon_iv = null;
    target.medal_detail_isget_tv = null;
    target.medal_detail_type_tv = null;
    target.medal_detail_name_tv = null;
    target.medal_detail_get_num_tv = null;

    // Listeners are removed from the kept views so the click callbacks no longer hold the target
    // activity.
    medalDetailShareIvView.setOnClickListener(null);
    medalDetailShareIvView = null;
    medalDetailBackTvView.setOnClickListener(null);
    medalDetailBackTvView = null;
  }
}
