/*
 * Binds the SearchBleScaleActivity layout's views into the activity's fields and routes clicks on
 * circularProgressBar and btn_next to its onViewClicked method, following ButterKnife's Unbinder
 * contract. Every lookup is required: a missing id or a wrong type makes the constructor fail
 * rather than leave a field null. The two clickable views are also kept in view7f0902fb and
 * view7f090202. That lets unbind detach their listeners after it has nulled the target's fields.
 * unbind may be called only once per binding.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.widget.ProgressBar_Round;

public class SearchBleScaleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and unbind uses that to reject a
   * second call.
   */
  private SearchBleScaleActivity target;

  /**
   * Reference to circularProgressBar, kept only so that unbind can remove its listener.
   */
  private View view7f0902fb;

  private View view7f090202;

  @UiThread
  public SearchBleScaleActivity_ViewBinding(SearchBleScaleActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBleScaleActivity_ViewBinding(final SearchBleScaleActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // The progress view is both a field and a click target. It is fetched untyped first, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.circularProgressBar, "field 'circularProgressBar' and method 'onViewClicked'");
    target.circularProgressBar = Utils.castView(view, R.id.circularProgressBar, "field 'circularProgressBar'", ProgressBar_Round.class);
    view7f0902fb = view;
    // Both listeners forward to the same onViewClicked, which has to tell the two views apart by
    // the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.clStartScan = Utils.findRequiredViewAsType(source, R.id.cl_start_scan, "field 'clStartScan'", ConstraintLayout.class);
    target.imageView25 = Utils.findRequiredViewAsType(source, R.id.imageView25, "field 'imageView25'", ImageView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.clNoDevice = Utils.findRequiredViewAsType(source, R.id.cl_no_device, "field 'clNoDevice'", ConstraintLayout.class);
    target.textView38 = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'textView38'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clHaveDevice = Utils.findRequiredViewAsType(source, R.id.cl_have_device, "field 'clHaveDevice'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchContent is only a field and has no click handler, so unbind does not need a stored
    // reference for it.
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBleScaleActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.llLayout = null;
    target.circularProgressBar = null;
    target.textView = null;
    target.clStartScan = null;
    target.imageView25 = null;
    target.textView14 = null;
    target.clNoDevice = null;
    target.textView38 = null;
    target.recyclerView = null;
    target.clHaveDevice = null;
    target.btnNext = null;
    target.searchContent = null;

    // Listener references are dropped after the fields, so the target captured by each anonymous
    // listener is no longer reachable from this object.
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
  }
}
