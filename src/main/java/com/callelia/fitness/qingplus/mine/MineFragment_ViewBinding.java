// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.qingplus.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;
import com.drarebex.senssuncloud.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a MineFragment to the views of its inflated layout. The constructor fills the
 * fragment's view fields and attaches click listeners, and unbind undoes both. Create one per
 * inflated view and call unbind once when that view goes away.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * Each of these 25 View fields keeps one clickable view so unbind can detach its listener. There
   * is one field per setOnClickListener call in the constructor, and nothing besides unbind reads
   * them.
   */
  private View view2131625901;

  private View view2131625895;

  private View view2131625927;

  private View view2131625915;

  private View view2131625920;

  private View view2131625896;

  private View view2131625899;

  private View view2131625918;

  private View view2131625898;

  private View view2131625904;

  private View view2131625900;

  private View view2131625893;

  private View view2131625928;

  private View view2131625911;

  private View view2131625912;

  private View view2131625921;

  private View view2131625913;

  private View view2131625919;

  private View view2131625924;

  private View view2131625906;

  private View view2131625908;

  private View view2131625902;

  private View view2131625894;

  private View view2131625930;

  private View view2131625922;

  /**
   * Must run on the UI thread. If an id is missing or a view has the wrong type, Utils throws, and
   * the fragment is left with only the fields set before that point.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored so unbind can find the fragment later. The anonymous listeners do not use this field;
    // they capture the final target parameter directly.
    this.target = target;

    // Reused for every view that gets a listener, whether or not it also gets a fragment field.
    View view;
    // Views that only need a field are found and cast in one call and get no listener.
    target.mine_useravatar_iv = Utils.findRequiredViewAsType(source, R.id.mine_useravatar_iv, "field 'mine_useravatar_iv'", ProfileImageView.class);
    target.mine_username_tv = Utils.findRequiredViewAsType(source, R.id.mine_username_tv, "field 'mine_username_tv'", TextView.class);
    target.mine_codeid_tv = Utils.findRequiredViewAsType(source, R.id.mine_codeid_tv, "field 'mine_codeid_tv'", TextView.class);
    target.mine_feed_count_tv = Utils.findRequiredViewAsType(source, R.id.mine_feed_count_tv, "field 'mine_feed_count_tv'", TextView.class);
    target.mine_follow_count_tv = Utils.findRequiredViewAsType(source, R.id.mine_follow_count_tv, "field 'mine_follow_count_tv'", TextView.class);
    target.mine_fans_count_tv = Utils.findRequiredViewAsType(source, R.id.mine_fans_count_tv, "field 'mine_fans_count_tv'", TextView.class);
    // Views that need both a field and a click handler are looked up once as a plain View, cast
    // for the field, kept for unbind, and then given a listener. The quoted text names both uses,
    // so one error message covers either.
    view = Utils.findRequiredView(source, R.id.mine_empty_pictures_layout, "field 'mine_empty_pictures_layout' and method 'onClick'");
    // castView throws if the view with this id is not a TextView.
    target.mine_empty_pictures_layout = Utils.castView(view, R.id.mine_empty_pictures_layout, "field 'mine_empty_pictures_layout'", TextView.class);
    view2131625901 = view;
    // DebouncingOnClickListener ignores further clicks until it turns itself back on after
    // handling the current one, and that guard is shared by all such listeners. Quick double taps,
    // even on two different bound views, reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, so the fragment has to tell the
        // views apart by the View it receives, for example by its id.
        target.onClick(p0);
      }
    });
    // The cast checks for EmptyClickGridView or one of its subclasses.
    target.mine_pictures_gv = Utils.findRequiredViewAsType(source, R.id.mine_pictures_gv, "field 'mine_pictures_gv'", EmptyClickGridView.class);
    // Kept as a plain View because no cast type is given.
    target.mine_pictures_line = Utils.findRequiredView(source, R.id.mine_pictures_line, "field 'mine_pictures_line'");
    target.mine_fatscale_tip_imageview = Utils.findRequiredViewAsType(source, R.id.mine_fatscale_tip_imageview, "field 'mine_fatscale_tip_imageview'", ImageView.class);
    target.mine_vipservice_tip_imageview = Utils.findRequiredViewAsType(source, R.id.mine_vipservice_tip_imageview, "field 'mine_vipservice_tip_imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_bindphone_tip_layout, "field 'mine_bindphone_tip_layout' and method 'onClick'");
    target.mine_bindphone_tip_layout = Utils.castView(view, R.id.mine_bindphone_tip_layout, "field 'mine_bindphone_tip_layout'", RelativeLayout.class);
    view2131625895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both mine_vipservice_iv and mine_vipservice_layout go to onClick, so a tap on either one
    // arrives as a different View argument.
    view = Utils.findRequiredView(source, R.id.mine_vipservice_iv, "field 'mine_vipservice_iv' and method 'onClick'");
    target.mine_vipservice_iv = Utils.castView(view, R.id.mine_vipservice_iv, "field 'mine_vipservice_iv'", ImageView.class);
    view2131625927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_partner_layout, "field 'mine_partner_layout' and method 'onClick'");
    target.mine_partner_layout = Utils.castView(view, R.id.mine_partner_layout, "field 'mine_partner_layout'", LinearLayout.class);
    view2131625915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts and the banner only get fields; this class attaches no listener to them.
    target.mine_partner_imageview_layout = Utils.findRequiredViewAsType(source, R.id.mine_partner_imageview_layout, "field 'mine_partner_imageview_layout'", RelativeLayout.class);
    target.mine_vipservice_imageview_layout = Utils.findRequiredViewAsType(source, R.id.mine_vipservice_imageview_layout, "field 'mine_vipservice_imageview_layout'", RelativeLayout.class);
    target.mine_invite_friends_banner = Utils.findRequiredViewAsType(source, R.id.mine_invite_friends_banner, "field 'mine_invite_friends_banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.mine_send_feed_btn, "field 'mine_send_feed_btn' and method 'onClick'");
    target.mine_send_feed_btn = Utils.castView(view, R.id.mine_send_feed_btn, "field 'mine_send_feed_btn'", TextView.class);
    view2131625920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only views: the quoted text names just the method and no fragment field is set.
    // After this point the view is reachable only through its view field, for unbind.
    view = Utils.findRequiredView(source, R.id.mine_bodyfile_layout, "method 'onClick'");
    view2131625896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_datacenter_layout, "method 'onClick'");
    view2131625899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_plan_tv, "method 'onClick'");
    view2131625918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect_layout, "method 'onClick'");
    view2131625898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fatscale_layout, "method 'onClick'");
    view2131625904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_diagnosis_tv, "method 'onClick'");
    view2131625900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_activitys_layout, "method 'onClick'");
    view2131625893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vipservice_layout, "method 'onClick'");
    view2131625928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_kefu_tv, "method 'onClick'");
    view2131625911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_medal_iv, "method 'onClick'");
    view2131625912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_tv, "method 'onClick'");
    view2131625921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_layout, "method 'onClick'");
    view2131625913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_property_layout, "method 'onClick'");
    view2131625919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the layout gets clicks here; the avatar and name views inside the fragment's fields
    // above have no listener of their own in this class.
    view = Utils.findRequiredView(source, R.id.mine_userinfo_layout, "method 'onClick'");
    view2131625924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feed_count_layout, "method 'onClick'");
    view2131625906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follow_count_layout, "method 'onClick'");
    view2131625908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans_count_layout, "method 'onClick'");
    view2131625902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close control gets its own listener apart from mine_bindphone_tip_layout, so onClick
    // receives the tip and its close control as two different views.
    view = Utils.findRequiredView(source, R.id.mine_bindphone_tip_close, "method 'onClick'");
    view2131625894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_weighttagret_tv, "method 'onClick'");
    view2131625930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. The 25 listeners attached in this constructor match the 25 View fields above
    // and the 25 pairs cleared in unbind, so all three places must change together.
    view = Utils.findRequiredView(source, R.id.mine_tvscan_tv, "method 'onClick'");
    view2131625922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Single use: it clears both the fragment's view fields and the listeners, so the fragment keeps
   * no views once its layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding is already marked as cleared even if a later
    // step throws.
    this.target = null;

    // Nulls only the 18 fields the constructor set on the fragment; the listener-only views never
    // had fragment fields.
    target.mine_useravatar_iv = null;
    target.mine_username_tv = null;
    target.mine_codeid_tv = null;
    target.mine_feed_count_tv = null;
    target.mine_follow_count_tv = null;
    target.mine_fans_count_tv = null;
    target.mine_empty_pictures_layout = null;
    target.mine_pictures_gv = null;
    target.mine_pictures_line = null;
    target.mine_fatscale_tip_imageview = null;
    target.mine_vipservice_tip_imageview = null;
    target.mine_bindphone_tip_layout = null;
    target.mine_vipservice_iv = null;
    target.mine_partner_layout = null;
    target.mine_partner_imageview_layout = null;
    target.mine_vipservice_imageview_layout = null;
    target.mine_invite_friends_banner = null;
    target.mine_send_feed_btn = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the fragment, so this stops the views from keeping it reachable.
    view2131625901.setOnClickListener(null);
    view2131625901 = null;
    view2131625895.setOnClickListener(null);
    view2131625895 = null;
    view2131625927.setOnClickListener(null);
    view2131625927 = null;
    view2131625915.setOnClickListener(null);
    view2131625915 = null;
    view2131625920.setOnClickListener(null);
    view2131625920 = null;
    view2131625896.setOnClickListener(null);
    view2131625896 = null;
    view2131625899.setOnClickListener(null);
    view2131625899 = null;
    view2131625918.setOnClickListener(null);
    view2131625918 = null;
    view2131625898.setOnClickListener(null);
    view2131625898 = null;
    view2131625904.setOnClickListener(null);
    view2131625904 = null;
    view2131625900.setOnClickListener(null);
    view2131625900 = null;
    view2131625893.setOnClickListener(null);
    view2131625893 = null;
    view2131625928.setOnClickListener(null);
    view2131625928 = null;
    view2131625911.setOnClickListener(null);
    view2131625911 = null;
    view2131625912.setOnClickListener(null);
    view2131625912 = null;
    view2131625921.setOnClickListener(null);
    view2131625921 = null;
    view2131625913.setOnClickListener(null);
    view2131625913 = null;
    view2131625919.setOnClickListener(null);
    view2131625919 = null;
    view2131625924.setOnClickListener(null);
    view2131625924 = null;
    view2131625906.setOnClickListener(null);
    view2131625906 = null;
    view2131625908.setOnClickListener(null);
    view2131625908 = null;
    view2131625902.setOnClickListener(null);
    view2131625902 = null;
    view2131625894.setOnClickListener(null);
    view2131625894 = null;
    view2131625930.setOnClickListener(null);
    view2131625930 = null;
    view2131625922.setOnClickListener(null);
    view2131625922 = null;
  }
}
