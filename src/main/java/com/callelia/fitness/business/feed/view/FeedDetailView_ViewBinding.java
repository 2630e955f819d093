// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.feed.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.ScrollListView;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a FeedDetailView into its fields: the author row, text and tags, picture
 * grid, video player, praise and comment counts, web view and list. It attaches no listeners, and
 * unbind nulls all 24 fields in one pass.
 */
public class FeedDetailView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private FeedDetailView target;

  @UiThread
  public FeedDetailView_ViewBinding(FeedDetailView target) {
    // FeedDetailView is itself the search root, so lookups see only its own children, and binding
    // must follow inflation of its layout.
    this(target, target);
  }

  @UiThread
  public FeedDetailView_ViewBinding(FeedDetailView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing from the layout or
    // belongs to a different view class, so a layout edit that removes or retypes one of these
    // views fails at bind time.
    target.toppicImg = Utils.findRequiredViewAsType(source, R.id.toppic_img, "field 'toppicImg'", ProfileImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TagWithTextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.picturesGridview = Utils.findRequiredViewAsType(source, R.id.pictures_gridview, "field 'picturesGridview'", ScrollGridView.class);
    target.commentCountText = Utils.findRequiredViewAsType(source, R.id.comment_count_text, "field 'commentCountText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.feedPariseGridview = Utils.findRequiredViewAsType(source, R.id.feed_parise_gridview, "field 'feedPariseGridview'", ScrollGridView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tagText'", TextView.class);
    // The id feed_detail_item_praise_text fills praiseCountText; the field and id names differ, so
    // search by id when changing either one.
    target.praiseCountText = Utils.findRequiredViewAsType(source, R.id.feed_detail_item_praise_text, "field 'praiseCountText'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // Bound as a plain View with no cast, so any view class may carry this id.
    target.recommendLine2 = Utils.findRequiredView(source, R.id.recommend_line_2, "field 'recommendLine2'");
    // The id listView fills mDietListView, typed as ScrollListView.
    target.mDietListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mDietListView'", ScrollListView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The id video_item_player fills gsyVideoPlayer, typed as CommunityCoverVideo.
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", CommunityCoverVideo.class);
    target.tagTextBgView = Utils.findRequiredView(source, R.id.tag_text_bg_view, "field 'tagTextBgView'");
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.videoImageLayout = Utils.findRequiredViewAsType(source, R.id.video_image_layout, "field 'videoImageLayout'", RelativeLayout.class);
    target.imgCustomerService = Utils.findRequiredViewAsType(source, R.id.img_customer_service, "field 'imgCustomerService'", ImageView.class);
    target.praiseImg = Utils.findRequiredViewAsType(source, R.id.praise_img, "field 'praiseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedDetailView target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the view.
    this.target = null;

    target.toppicImg = null;
    target.userNameText = null;
    target.addressText = null;
    target.followText = null;
    target.contentText = null;
    target.timeText = null;
    target.picturesGridview = null;
    target.commentCountText = null;
    target.recyclerView = null;
    target.feedPariseGridview = null;
    target.webview = null;
    target.tagText = null;
    target.praiseCountText = null;
    target.emptyText = null;
    target.recommendLine2 = null;
    target.mDietListView = null;
    target.titleText = null;
    target.gsyVideoPlayer = null;
    target.tagTextBgView = null;
    target.followLayout = null;
    target.statusImg = null;
    target.videoImageLayout = null;
    target.imgCustomerService = null;
    target.praiseImg = null;
  }
}
