/*
 * Connects ChangePlanDialog's view fields to the views of its layout by id and sends clicks on the
 * close, left and right buttons to the dialog's onViewClicked. The constructor needs every listed
 * view to be present: the Utils lookups throw an error naming the field when one is missing or has
 * the wrong type. The three clickable views are kept so that unbind can remove their listeners.
 * unbind nulls every target field and may run only once.
 */
package com.callelia.fitness.business.plan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ChangePlanDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as already cleared.
   */
  private ChangePlanDialog target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View closeButtonView;
  private View leftButtonView;
  private View rightButtonView;

  @UiThread
  public ChangePlanDialog_ViewBinding(final ChangePlanDialog target, View source) {
    this.target = target;

    View view;
    // Clickable views are first looked up as plain View, because the same view also gets a
    // listener; views without clicks use findRequiredViewAsType, which looks up and casts in one
    // step.
    view = Utils.findRequiredView(source, R.id.base_dialog2_close_btn, "field 'baseDialog2CloseBtn' and method 'onViewClicked'");
    target.baseDialog2CloseBtn = Utils.castView(view, R.id.base_dialog2_close_btn, "field 'baseDialog2CloseBtn'", ImageView.class);
    closeButtonView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qjbaseDialogTitleText = Utils.findRequiredViewAsType(source, R.id.qjbase_dialog_title_text, "field 'qjbaseDialogTitleText'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.qjbaseDialogCheckbox = Utils.findRequiredViewAsType(source, R.id.qjbase_dialog_checkbox, "field 'qjbaseDialogCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.base_dialog2_left_button, "field 'baseDialog2LeftButton' and method 'onViewClicked'");
    target.baseDialog2LeftButton = Utils.castView(view, R.id.base_dialog2_left_button, "field 'baseDialog2LeftButton'", Button.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_dialog2_right_button, "field 'baseDialog2RightButton' and method 'onViewClicked'");
    target.baseDialog2RightButton = Utils.castView(view, R.id.base_dialog2_right_button, "field 'baseDialog2RightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qjbaseDialogButtonLayout = Utils.findRequiredViewAsType(source, R.id.qjbase_dialog_button_layout, "field 'qjbaseDialogButtonLayout'", LinearLayout.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'ivTopIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePlanDialog target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the check above detect a repeated call.
    this.target = null;

    target.baseDialog2CloseBtn = null;
    target.qjbaseDialogTitleText = null;
    target.dialogContent = null;
    target.qjbaseDialogCheckbox = null;
    target.baseDialog2LeftButton = null;
    target.baseDialog2RightButton = null;
    target.qjbaseDialogButtonLayout = null;
    target.ivTopIcon = null;

    // Removing the listeners releases their references to the dialog, so the views no longer keep
    // it alive.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
