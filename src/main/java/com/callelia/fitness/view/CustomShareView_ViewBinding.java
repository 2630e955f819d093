/*
 * ButterKnife binding for CustomShareView. The constructor looks up the title, hint and grid views
 * in source as required views and assigns them to the target's fields, and unbind nulls them
 * again. CustomShareView calls ButterKnife.bind(this, this), so the view itself serves as the
 * source.
 */
package com.callelia.fitness.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CustomShareView_ViewBinding implements Unbinder {
  private CustomShareView target;

  @UiThread
  public CustomShareView_ViewBinding(CustomShareView target) {
    this(target, target);
  }

  @UiThread
  public CustomShareView_ViewBinding(CustomShareView target, View source) {
    this.target = target;

    target.share_hint_title = Utils.findRequiredViewAsType(source, R.id.share_hint_title, "field 'share_hint_title'", TextView.class);
    target.share_hint_content = Utils.findRequiredViewAsType(source, R.id.share_hint_content, "field 'share_hint_content'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomShareView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_hint_title = null;
    target.share_hint_content = null;
    target.gridview = null;
  }
}
