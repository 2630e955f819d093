/*
 * Binds PlazaSearchActivity's annotated fields to views in its layout and routes clicks on the sex
 * row, city row, clear button and cancel button to the activity's onClick. Views are looked up
 * under the source view, which is the window's decor view by default. A missing view, or one of
 * the wrong type, raises an error naming the field. unbind reverses the work: it clears the
 * fields, removes the click listeners and may run only once.
 */
package com.callelia.fitness.business.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PlazaSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private PlazaSearchActivity target;

  /**
   * The four view fields keep each clickable view only so that unbind can remove its listener.
   */
  private View view2131299814;

  private View view2131297020;

  private View view2131296753;

  private View view2131296752;

  @UiThread
  public PlazaSearchActivity_ViewBinding(PlazaSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlazaSearchActivity_ViewBinding(final PlazaSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field text if the id is absent or the view has
    // another type.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEdit'", EditText.class);
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    // Views that serve as both a field and a click target are found once, cast for the field,
    // kept, and given a listener.
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    view2131299814 = view;
    // DebouncingOnClickListener wraps onClick so that taps arriving together are handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "field 'cityLayout' and method 'onClick'");
    target.cityLayout = Utils.castView(view, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_keyword, "field 'btnClearKeyword' and method 'onClick'");
    target.btnClearKeyword = Utils.castView(view, R.id.btn_clear_keyword, "field 'btnClearKeyword'", ImageButton.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel button has no field; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onClick'");
    view2131296752 = view;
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
    PlazaSearchActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.sexText = null;
    target.cityText = null;
    target.sexLayout = null;
    target.cityLayout = null;
    target.btnClearKeyword = null;

    // Removing the listeners drops their references to the activity.
    view2131299814.setOnClickListener(null);
    view2131299814 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
