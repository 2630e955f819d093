/*
 * Butter Knife binding for the search-user row. The constructor looks up four views by id and
 * stores them in the holder, and unbind nulls them again. A missing id or a view of another type
 * fails at once with the quoted field name, and unbind throws if it is called a second time.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

public class SearchUserModel$SearchUserViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check in unbind relies on that.
   */
  private SearchUserModel.SearchUserViewHolder target;

  @UiThread
  public SearchUserModel$SearchUserViewHolder_ViewBinding(SearchUserModel.SearchUserViewHolder target, View view) {
    this.target = target;

    // The ids are resolved within the given view, which must be the row's inflated layout.
    target.userIconImg = Utils.findRequiredViewAsType(view, R.id.user_icon_img, "field 'userIconImg'", ProfileImageView.class);
    target.nameAndSexText = Utils.findRequiredViewAsType(view, R.id.name_and_sex_text, "field 'nameAndSexText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(view, R.id.city_text, "field 'cityText'", TextView.class);
    target.declarationText = Utils.findRequiredViewAsType(view, R.id.declaration_text, "field 'declarationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserModel.SearchUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIconImg = null;
    target.nameAndSexText = null;
    target.cityText = null;
    target.declarationText = null;
  }
}
