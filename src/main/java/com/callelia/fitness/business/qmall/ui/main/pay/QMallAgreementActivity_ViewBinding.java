/*
 * Links the agreement screen's title and body text fields to their views, searching from the
 * window's decor view by default. unbind nulls both fields and clears its reference, so a second
 * call throws IllegalStateException.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class QMallAgreementActivity_ViewBinding implements Unbinder {
  private QMallAgreementActivity target;

  @UiThread
  public QMallAgreementActivity_ViewBinding(QMallAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QMallAgreementActivity_ViewBinding(QMallAgreementActivity target, View source) {
    this.target = target;

    // Fails if either id is missing from the layout or is not a TextView.
    target.mAgreementTitleTv = Utils.findRequiredViewAsType(source, R.id.user_agreement_title_tv, "field 'mAgreementTitleTv'", TextView.class);
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.user_agreement_tv, "field 'mAgreementTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QMallAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreementTitleTv = null;
    target.mAgreementTv = null;
  }
}
