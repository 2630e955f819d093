/*
 * Wires the views of FeedPicDetailActivity's window into the activity's fields, and routes clicks
 * on the praise layout and the download text to its onPraise and downLoadImg methods. The
 * constructor looks up each view by id under a root view and fails if a view is absent or has the
 * wrong type. It keeps the two clickable views in its own fields. unbind undoes all of this
 * exactly once: it clears the activity's fields and both click listeners, and a second call
 * throws.
 */
package com.callelia.fitness.business.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollViewPager;

public class FeedPicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private FeedPicDetailActivity target;

  /**
   * Praise layout view, held only so unbind can remove the click listener set on it.
   */
  private View view7f09092b;

  /**
   * Download text view, held for the same reason as the praise layout field.
   */
  private View view7f090624;

  @UiThread
  public FeedPicDetailActivity_ViewBinding(FeedPicDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedPicDetailActivity_ViewBinding(final FeedPicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ScrollViewPager.class);
    target.praiseImg = Utils.findRequiredViewAsType(source, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
    // The praise layout is both a field and a click source. It is looked up once as a plain View,
    // cast to RelativeLayout for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout' and method 'onPraise'");
    target.praiseLayout = Utils.castView(view, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
    view7f09092b = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view on to
    // onPraise.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPraise(p0);
      }
    });
    target.commentCountText = Utils.findRequiredViewAsType(source, R.id.comment_count_text, "field 'commentCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_text, "field 'downloadText' and method 'downLoadImg'");
    target.downloadText = Utils.castView(view, R.id.download_text, "field 'downloadText'", TextView.class);
    view7f090624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downLoadImg(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
    target.commentCountLayout = Utils.findRequiredViewAsType(source, R.id.comment_count_layout, "field 'commentCountLayout'", RelativeLayout.class);
    // Bound as a plain View, so no type check applies here.
    target.transparentView = Utils.findRequiredView(source, R.id.transparent_view, "field 'transparentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedPicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call hit the exception above instead
    // of touching the fields again.
    this.target = null;

    target.viewpager = null;
    target.praiseImg = null;
    target.praiseText = null;
    target.praiseLayout = null;
    target.commentCountText = null;
    target.downloadText = null;
    target.contentText = null;
    target.countText = null;
    target.commentCountLayout = null;
    target.transparentView = null;

    // The listeners capture the activity, so they are removed to stop these views from keeping it
    // reachable after unbind.
    view7f09092b.setOnClickListener(null);
    view7f09092b = null;
    view7f090624.setOnClickListener(null);
    view7f090624 = null;
  }
}
