// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the one RecyclerView of SingleLessonFragment from a given root view and clears it again on
 * unbind; a null target means the bindings were already cleared.
 */
public class SingleLessonFragment_ViewBinding implements Unbinder {
  private SingleLessonFragment target;

  @UiThread
  public SingleLessonFragment_ViewBinding(SingleLessonFragment target, View source) {
    this.target = target;

    // The lookup uses R.id.recyclerview; a missing view, or one of another type, throws with the
    // field name in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the fragment outlive its view without holding on to it.
    target.recyclerview = null;
  }
}
