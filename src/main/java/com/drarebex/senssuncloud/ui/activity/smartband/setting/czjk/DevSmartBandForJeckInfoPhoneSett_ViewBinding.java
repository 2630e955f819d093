/*
 * Copies the three annotated views of the phone settings activity into its fields and clears them
 * again on unbind. Each lookup throws if the id is missing or belongs to another view type.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DevSmartBandForJeckInfoPhoneSett_ViewBinding implements Unbinder {
  private DevSmartBandForJeckInfoPhoneSett target;

  @UiThread
  public DevSmartBandForJeckInfoPhoneSett_ViewBinding(DevSmartBandForJeckInfoPhoneSett target) {
    // The activity's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSmartBandForJeckInfoPhoneSett_ViewBinding(DevSmartBandForJeckInfoPhoneSett target,
      View source) {
    this.target = target;

    target.slipCall = Utils.findRequiredViewAsType(source, R.id.slipCall, "field 'slipCall'", Switch.class);
    target.afterTv = Utils.findRequiredViewAsType(source, R.id.afterTv, "field 'afterTv'", TextView.class);
    target.afterNotice = Utils.findRequiredViewAsType(source, R.id.afterNotice, "field 'afterNotice'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSmartBandForJeckInfoPhoneSett target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slipCall = null;
    target.afterTv = null;
    target.afterNotice = null;
  }
}
