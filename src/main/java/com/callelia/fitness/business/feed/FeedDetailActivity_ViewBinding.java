// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FeedDetailActivity's comment input, send button, send bar and deleted-feed views from a
 * view tree into the activity's fields, and routes taps on the send button to onClick until unbind
 * is called.
 */
public class FeedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind is detected.
   */
  private FeedDetailActivity target;

  /**
   * The send button is kept here so that unbind can detach its click listener.
   */
  private View view2131624476;

  @UiThread
  public FeedDetailActivity_ViewBinding(FeedDetailActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set; a missing id makes the findRequired calls throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedDetailActivity_ViewBinding(final FeedDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    // Looked up once as a plain View because the same view is both cast into commentSendBtn and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn' and method 'onClick'");
    target.commentSendBtn = Utils.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'", TextView.class);
    view2131624476 = view;
    // Butter Knife's debouncing listener ignores further taps until the current one has been
    // handled on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.comment_send_layout = Utils.findRequiredViewAsType(source, R.id.comment_send_layout, "field 'comment_send_layout'", RelativeLayout.class);
    target.hasDeleteView = Utils.findRequiredViewAsType(source, R.id.has_delete_view, "field 'hasDeleteView'", LinearLayout.class);
    target.hasDeleteTextView = Utils.findRequiredViewAsType(source, R.id.has_delete_textview, "field 'hasDeleteTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEdit = null;
    target.commentSendBtn = null;
    target.comment_send_layout = null;
    target.hasDeleteView = null;
    target.hasDeleteTextView = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131624476.setOnClickListener(null);
    view2131624476 = null;
  }
}
