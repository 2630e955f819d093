/*
 * Connects PrePersonalInfoActivity's annotated fields and click handler to the views of its
 * layout, and later disconnects them. The constructor finds each view by id under a root view,
 * checks its type and assigns it to the activity field. For the eight clickable ids it attaches a
 * debouncing listener that forwards to onViewClicked. It keeps its own reference to each clickable
 * view, so unbind can still remove the listeners after it has nulled the activity fields. A second
 * unbind on the same binding throws.
 */
package com.drarebex.senssuncloud.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.ClearEditText;
import com.drarebex.senssuncloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrePersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value here marks the binding as already released.
   */
  private PrePersonalInfoActivity target;

  /**
   * These view references are held apart from the activity fields because unbind nulls those
   * fields before detaching the listeners.
   */
  private View ivHeadView;
  private View etNickNameView;
  private View etGenderView;
  private View etBirthView;
  private View etHeightView;
  private View etWeightView;
  private View etActivityClassView;
  private View imgBodyView;

  @UiThread
  public PrePersonalInfoActivity_ViewBinding(PrePersonalInfoActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrePersonalInfoActivity_ViewBinding(final PrePersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The Required lookups throw, naming the quoted field, if the id is absent or the view has the
    // wrong type. So a layout missing any of these ids fails here at binding rather than later.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // Clickable fields are first found as plain views and then cast, so one view object gets both
    // the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_nick_name, "field 'etNickName' and method 'onViewClicked'");
    target.etNickName = Utils.castView(view, R.id.et_nick_name, "field 'etNickName'", ClearEditText.class);
    etNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_gender, "field 'etGender' and method 'onViewClicked'");
    target.etGender = Utils.castView(view, R.id.et_gender, "field 'etGender'", ClearEditText.class);
    etGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_birth, "field 'etBirth' and method 'onViewClicked'");
    target.etBirth = Utils.castView(view, R.id.et_birth, "field 'etBirth'", ClearEditText.class);
    etBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_height, "field 'etHeight' and method 'onViewClicked'");
    target.etHeight = Utils.castView(view, R.id.et_height, "field 'etHeight'", ClearEditText.class);
    etHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_weight, "field 'etWeight' and method 'onViewClicked'");
    target.etWeight = Utils.castView(view, R.id.et_weight, "field 'etWeight'", ClearEditText.class);
    etWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.textView31 = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'textView31'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_activity_class, "field 'etActivityClass' and method 'onViewClicked'");
    target.etActivityClass = Utils.castView(view, R.id.et_activity_class, "field 'etActivityClass'", ClearEditText.class);
    etActivityClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_body has no field, only a listener. That listener is what lets the body-range branch of
    // onViewClicked fire.
    view = Utils.findRequiredView(source, R.id.img_body, "method 'onViewClicked'");
    imgBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrePersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind fails at the check above instead of
    // touching released views.
    this.target = null;

    target.tbTitle = null;
    target.ivHead = null;
    target.textView3 = null;
    target.etNickName = null;
    target.textView4 = null;
    target.etGender = null;
    target.textView5 = null;
    target.etBirth = null;
    target.textView6 = null;
    target.etHeight = null;
    target.textView7 = null;
    target.etWeight = null;
    target.view11 = null;
    target.textView31 = null;
    target.textView8 = null;
    target.etActivityClass = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so these
    // views no longer keep it reachable through them.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    etNickNameView.setOnClickListener(null);
    etNickNameView = null;
    etGenderView.setOnClickListener(null);
    etGenderView = null;
    etBirthView.setOnClickListener(null);
    etBirthView = null;
    etHeightView.setOnClickListener(null);
    etHeightView = null;
    etWeightView.setOnClickListener(null);
    etWeightView = null;
    etActivityClassView.setOnClickListener(null);
    etActivityClassView = null;
    imgBodyView.setOnClickListener(null);
    imgBodyView = null;
  }
}
