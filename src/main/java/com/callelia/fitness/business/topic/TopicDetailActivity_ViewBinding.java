/*
 * Connects the views in TopicDetailActivity's layout to its fields and later clears them. The
 * one-argument constructor searches under the window's decor view, while the two-argument one
 * searches a given root. unbind nulls every field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the whole window's view tree as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type. The quoted text names the field in the
    // error raised when the view is missing or has a different type.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageButton.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageButton.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.imgTopicDetail = Utils.findRequiredViewAsType(source, R.id.img_topic_detail, "field 'imgTopicDetail'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textJoinNum = Utils.findRequiredViewAsType(source, R.id.text_joinnum, "field 'textJoinNum'", TextView.class);
    target.textRemark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'textRemark'", TextView.class);
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.feedEditImg = Utils.findRequiredViewAsType(source, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // The guard rejects a second unbind, and the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The thirteen fields assigned in the constructor are nulled here, so the activity keeps no
    // view references after unbind.
    target.titleLeft = null;
    target.textTitle = null;
    target.titleRight = null;
    target.titleLayout = null;
    target.imgTopicDetail = null;
    target.textName = null;
    target.textJoinNum = null;
    target.textRemark = null;
    target.imgOpen = null;
    target.layoutAppbar = null;
    target.tabs = null;
    target.viewpager = null;
    target.feedEditImg = null;
  }
}
