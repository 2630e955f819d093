// Generated code from Butter Knife. Do not modify!
package com.drarebex.senssuncloud.ui.activity.smartband.setting.ido;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import com.hjq.bar.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts five views of the phone-call screen into fields of DevSmartBandInfoPhoneSett and clears
 * them again on unbind.
 */
public class DevSmartBandInfoPhoneSett_ViewBinding implements Unbinder {
  private DevSmartBandInfoPhoneSett target;

  @UiThread
  public DevSmartBandInfoPhoneSett_ViewBinding(DevSmartBandInfoPhoneSett target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSmartBandInfoPhoneSett_ViewBinding(DevSmartBandInfoPhoneSett target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is absent or the
    // view has another type.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.CallPhoneLayout = Utils.findRequiredViewAsType(source, R.id.CallPhoneLayout, "field 'CallPhoneLayout'", LinearLayout.class);
    target.slipCall = Utils.findRequiredViewAsType(source, R.id.slipCall, "field 'slipCall'", Switch.class);
    target.afterNotice = Utils.findRequiredViewAsType(source, R.id.afterNotice, "field 'afterNotice'", SeekBar.class);
    target.afterTv = Utils.findRequiredViewAsType(source, R.id.afterTv, "field 'afterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSmartBandInfoPhoneSett target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its view references.
    target.tbTitle = null;
    target.CallPhoneLayout = null;
    target.slipCall = null;
    target.afterNotice = null;
    target.afterTv = null;
  }
}
