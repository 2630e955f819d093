/*
 * Binds PKListFragment's nine view fields by id and sends clicks on its three buttons to its
 * onClick through debouncing listeners. The three clickable views are also kept here so that
 * unbind can remove their listeners after nulling the fields. unbind may run once only, because it
 * nulls target and a second call throws.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollListView;

public class PKListFragment_ViewBinding implements Unbinder {
  private PKListFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View campDecBtnView;

  private View weekDecBtnView;

  private View seeEquipmentView;

  @UiThread
  public PKListFragment_ViewBinding(PKListFragment target, View source) {
    this.target = target;

    View view;
    target.mWeekLayout = Utils.findRequiredViewAsType(source, R.id.pk_week_layout, "field 'mWeekLayout'", LinearLayout.class);
    // Found as a plain View first so the same view serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.camp_dec_btn, "field 'mCampDecBtn' and method 'onClick'");
    target.mCampDecBtn = Utils.castView(view, R.id.camp_dec_btn, "field 'mCampDecBtn'", ImageButton.class);
    campDecBtnView = view;
    // The debouncing listener lets only the first of rapid repeated taps through to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the constructor parameter, not this.target, so the listener does not depend on the
        // field; unbind removes these listeners instead.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_dec_btn, "field 'mWeekDecBtn' and method 'onClick'");
    target.mWeekDecBtn = Utils.castView(view, R.id.week_dec_btn, "field 'mWeekDecBtn'", ImageButton.class);
    weekDecBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCampFinishImage = Utils.findRequiredViewAsType(source, R.id.qm_img_camp_finished, "field 'mCampFinishImage'", ImageView.class);
    target.mPkLayout = Utils.findRequiredViewAsType(source, R.id.pk_layout, "field 'mPkLayout'", LinearLayout.class);
    target.mCampNoStartTextView = Utils.findRequiredViewAsType(source, R.id.qm_camp_no_start_textview, "field 'mCampNoStartTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView' and method 'onClick'");
    target.mCampSeeEquipmentTextView = Utils.castView(view, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView'", TextView.class);
    seeEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'mBgLayout'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PKListFragment target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeekLayout = null;
    target.mCampDecBtn = null;
    target.mWeekDecBtn = null;
    target.mCampFinishImage = null;
    target.mPkLayout = null;
    target.mCampNoStartTextView = null;
    target.mCampSeeEquipmentTextView = null;
    target.mBgLayout = null;
    target.mListView = null;

    // Detaching the listeners stops the views from calling into the fragment after unbind.
    campDecBtnView.setOnClickListener(null);
    campDecBtnView = null;
    weekDecBtnView.setOnClickListener(null);
    weekDecBtnView = null;
    seeEquipmentView.setOnClickListener(null);
    seeEquipmentView = null;
  }
}
