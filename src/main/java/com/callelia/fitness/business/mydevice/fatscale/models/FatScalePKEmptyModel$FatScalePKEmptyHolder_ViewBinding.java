/*
 * Connects the four views of the empty-comparison row holder to their layout ids, and later
 * releases them. The constructor finds each id under source, checks its widget class and stores
 * the view in the holder's field. unbind then nulls those fields and drops the holder reference,
 * so each binding can be undone only once.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FatScalePKEmptyModel$FatScalePKEmptyHolder_ViewBinding implements Unbinder {
  private FatScalePKEmptyModel.FatScalePKEmptyHolder target;

  @UiThread
  public FatScalePKEmptyModel$FatScalePKEmptyHolder_ViewBinding(
      FatScalePKEmptyModel.FatScalePKEmptyHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or its view is not the given class, so the layout
    // must hold all four ids with these widget types.
    target.fatscale_pk_empty_image = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_empty_image, "field 'fatscale_pk_empty_image'", ImageView.class);
    target.fatscale_pk_empty_text1 = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_empty_text1, "field 'fatscale_pk_empty_text1'", TextView.class);
    target.fatscale_pk_empty_text2 = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_empty_text2, "field 'fatscale_pk_empty_text2'", TextView.class);
    target.fatscale_pk_empty_button = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_empty_button, "field 'fatscale_pk_empty_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScalePKEmptyModel.FatScalePKEmptyHolder target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_pk_empty_image = null;
    target.fatscale_pk_empty_text1 = null;
    target.fatscale_pk_empty_text2 = null;
    target.fatscale_pk_empty_button = null;
  }
}
