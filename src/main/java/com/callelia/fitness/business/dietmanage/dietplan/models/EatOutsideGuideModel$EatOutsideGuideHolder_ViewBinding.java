// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the three view fields of an EatOutsideGuideHolder from a given root view and clears them
 * again on unbind; one instance serves one binding.
 */
public class EatOutsideGuideModel$EatOutsideGuideHolder_ViewBinding implements Unbinder {
  private EatOutsideGuideModel.EatOutsideGuideHolder target;

  @UiThread
  public EatOutsideGuideModel$EatOutsideGuideHolder_ViewBinding(EatOutsideGuideModel.EatOutsideGuideHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, the constructor
    // throws and names the field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.guide_title_textview, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.guide_desc_textview, "field 'descTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.guide_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EatOutsideGuideModel.EatOutsideGuideHolder target = this.target;
    // A second unbind throws, because the first call nulls target; after unbind the holder's views
    // stay null until they are bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.descTv = null;
    target.image = null;
  }
}
