/*
 * Binds the detail fragment's avatar image, invitation and list layouts, message and comment
 * buttons and bottom bar into its fields, after the base list binding has bound its own views. On
 * unbind it clears them again, so the fragment keeps no view references.
 */
package com.callelia.fitness.business.partner.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseListFragment_ViewBinding;

public class PartnerDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private PartnerDetailFragment target;

  @UiThread
  public PartnerDetailFragment_ViewBinding(PartnerDetailFragment target, View source) {
    // The base binding runs first so the inherited list views are bound before these fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has another type, naming
    // the field in the message.
    target.usericonImg = Utils.findRequiredViewAsType(source, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
    target.invitationLayout = Utils.findRequiredViewAsType(source, R.id.invitation_layout, "field 'invitationLayout'", RelativeLayout.class);
    target.listRootLayout = Utils.findRequiredViewAsType(source, R.id.list_root_layout, "field 'listRootLayout'", RelativeLayout.class);
    target.scriptMsgBtn = Utils.findRequiredViewAsType(source, R.id.script_msg_btn, "field 'scriptMsgBtn'", Button.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'commentBtn'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartnerDetailFragment target = this.target;
    // A second unbind call throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usericonImg = null;
    target.invitationLayout = null;
    target.listRootLayout = null;
    target.scriptMsgBtn = null;
    target.commentBtn = null;
    target.bottomLayout = null;

    // Base fields are cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
