/*
 * Connects a HandBookActivity to its layout. The constructor looks up twelve required views under
 * a root view and stores them in the activity's fields. It also attaches a debouncing listener to
 * finish_btn that forwards clicks to the activity's onClick. unbind clears those fields and the
 * listener and succeeds only once; a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.thin;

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

public class HandBookActivity_ViewBinding implements Unbinder {
  private HandBookActivity target;

  /**
   * Holds finish_btn only so unbind can detach its listener; the activity has no field for this
   * view.
   */
  private View view2131297641;

  @UiThread
  public HandBookActivity_ViewBinding(HandBookActivity target) {
    // Binds against the whole window through the decor view, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandBookActivity_ViewBinding(final HandBookActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type. The download and share buttons are bound here only as fields; the activity sets their
    // listeners itself.
    target.wallperLayout = Utils.findRequiredViewAsType(source, R.id.wallper_layout, "field 'wallperLayout'", RelativeLayout.class);
    target.handBookImageViewLayout = Utils.findRequiredViewAsType(source, R.id.photo_view_image_layout, "field 'handBookImageViewLayout'", LinearLayout.class);
    target.handBookImageView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'handBookImageView'", ImageView.class);
    target.totalSportTimeTextview = Utils.findRequiredViewAsType(source, R.id.totalsporttime_textview, "field 'totalSportTimeTextview'", TextView.class);
    target.totalSportCountTextview = Utils.findRequiredViewAsType(source, R.id.totalsportcount_textview, "field 'totalSportCountTextview'", TextView.class);
    target.totalCalorieTextview = Utils.findRequiredViewAsType(source, R.id.totalcalorie_textview, "field 'totalCalorieTextview'", TextView.class);
    target.dateTextview = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextview'", TextView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download_imageview, "field 'downloadBtn'", ImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_imageview, "field 'shareBtn'", ImageView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    view2131297641 = view;
    // The listener is debounced so rapid taps reach onClick once, and it captures the activity as
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandBookActivity target = this.target;
    // Refuses a second unbind, because the references below are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallperLayout = null;
    target.handBookImageViewLayout = null;
    target.handBookImageView = null;
    target.totalSportTimeTextview = null;
    target.totalSportCountTextview = null;
    target.totalCalorieTextview = null;
    target.dateTextview = null;
    target.downloadBtn = null;
    target.shareBtn = null;
    target.codeLayout = null;
    target.bottomLayout = null;
    target.infoLayout = null;

    // The listener is removed before the reference is dropped, because the listener holds the
    // activity.
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
  }
}
