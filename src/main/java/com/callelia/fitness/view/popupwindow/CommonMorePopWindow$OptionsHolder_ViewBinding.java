/*
 * Connects one option row's options_text TextView to the holder's optionsText field and forwards
 * taps on it to the holder's Onclick. ButterKnife's DebouncingOnClickListener drops a click that
 * follows too closely on another, which limits double taps on an action. The bound view is kept in
 * a field so that unbind can remove its listener.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CommonMorePopWindow$OptionsHolder_ViewBinding implements Unbinder {
  private CommonMorePopWindow.OptionsHolder target;

  private View view2131298968;

  @UiThread
  public CommonMorePopWindow$OptionsHolder_ViewBinding(final CommonMorePopWindow.OptionsHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.options_text, "field 'optionsText' and method 'Onclick'");
    target.optionsText = Utils.castView(view, R.id.options_text, "field 'optionsText'", TextView.class);
    view2131298968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMorePopWindow.OptionsHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsText = null;

    view2131298968.setOnClickListener(null);
    view2131298968 = null;
  }
}
