/*
 * Binds the two extra views of the plan detail comment card on top of the comment card bindings
 * and clears them again on unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.thin.models.CommentModel$ViewHolder_ViewBinding;

public class PlanDetailCommentModel$ViewHolder_ViewBinding extends CommentModel$ViewHolder_ViewBinding {
  private PlanDetailCommentModel.ViewHolder target;

  @UiThread
  public PlanDetailCommentModel$ViewHolder_ViewBinding(PlanDetailCommentModel.ViewHolder target,
      View source) {
    // Parent bindings are made first so the inherited comment fields are ready.
    super(target, source);

    this.target = target;

    target.textViewAll = Utils.findRequiredViewAsType(source, R.id.text_view_all, "field 'textViewAll'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlanDetailCommentModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAll = null;
    target.layoutContent = null;

    // Own fields are cleared before the parent's; a second unbind throws here before reaching the
    // parent.
    super.unbind();
  }
}
