/*
 * Wires the three invitation views of AddBuddyActivity to its onClick method and removes that
 * wiring on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one takes any root view. The views are kept in fields only so that unbind can
 * detach their listeners.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class AddBuddyActivity_ViewBinding
  implements Unbinder
{
  private AddBuddyActivity target;
  private View searchTextView;
  private View weixinTextView;
  private View qqTextView;

  @UiThread
  public AddBuddyActivity_ViewBinding(AddBuddyActivity target)
  {
    // The decor view holds the whole window, so this form works once the activity's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBuddyActivity_ViewBinding(final AddBuddyActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, so each of the three views must
    // exist.
    View view = Utils.findRequiredView(source, R.id.addbuddy_search_text, "method 'onClick'");
    this.searchTextView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a quick
    // double tap does not start two searches or shares.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbuddy_weixin_text, "method 'onClick'");
    this.weixinTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbuddy_qq_text, "method 'onClick'");
    this.qqTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // target is checked on entry and cleared straight away, so a second unbind throws instead of
    // touching views that are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener stops the view from holding an anonymous listener that refers to the
    // activity.
    this.searchTextView.setOnClickListener(null);
    this.searchTextView = null;
    this.weixinTextView.setOnClickListener(null);
    this.weixinTextView = null;
    this.qqTextView.setOnClickListener(null);
    this.qqTextView = null;
  }
}
