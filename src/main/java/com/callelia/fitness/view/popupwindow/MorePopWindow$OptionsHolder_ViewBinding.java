/*
 * Binds the text view of one option row to its holder and sends debounced clicks on it to the
 * holder's Onclick method. unbind undoes both steps and may run only once after the constructor.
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

public class MorePopWindow$OptionsHolder_ViewBinding implements Unbinder {
  private MorePopWindow.OptionsHolder target;

  private View optionsTextView;

  @UiThread
  public MorePopWindow$OptionsHolder_ViewBinding(final MorePopWindow.OptionsHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method if the row layout lacks
    // this id, so a missing view fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.options_text, "field 'optionsText' and method 'Onclick'");
    target.optionsText = Utils.castView(view, R.id.options_text, "field 'optionsText'", TextView.class);
    optionsTextView = view;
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
    MorePopWindow.OptionsHolder target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsText = null;

    // Removing the listener drops the anonymous class's captured reference to the holder.
    optionsTextView.setOnClickListener(null);
    optionsTextView = null;
  }
}
