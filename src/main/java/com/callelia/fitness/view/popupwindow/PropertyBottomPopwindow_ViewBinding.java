// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PropertyBottomPopwindow_ViewBinding implements Unbinder {
  private PropertyBottomPopwindow target;

  @UiThread
  public PropertyBottomPopwindow_ViewBinding(PropertyBottomPopwindow target, View source) {
    this.target = target;

    target.dismissBtn = Utils.findRequiredViewAsType(source, R.id.dismiss_btn, "field 'dismissBtn'", ImageView.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.cash_back_question_text, "field 'questionTextView'", TextView.class);
    target.withDrawalsTextView = Utils.findRequiredViewAsType(source, R.id.withdrawals_textview, "field 'withDrawalsTextView'", TextView.class);
    target.bonusTotalTextView = Utils.findRequiredViewAsType(source, R.id.bonus_total_textview, "field 'bonusTotalTextView'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyBottomPopwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismissBtn = null;
    target.questionTextView = null;
    target.withDrawalsTextView = null;
    target.bonusTotalTextView = null;
    target.contentLayout = null;
  }
}
