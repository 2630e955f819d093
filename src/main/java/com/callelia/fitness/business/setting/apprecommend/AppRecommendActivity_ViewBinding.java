/*
 * Butterknife binding for AppRecommendActivity: it looks up the list view and the empty layout by
 * resource id, fails if either is missing or of the wrong type, and clears both fields on unbind.
 */
package com.callelia.fitness.business.setting.apprecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.EmptyLayout;

public class AppRecommendActivity_ViewBinding implements Unbinder {
  private AppRecommendActivity target;

  @UiThread
  public AppRecommendActivity_ViewBinding(AppRecommendActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppRecommendActivity_ViewBinding(AppRecommendActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.app_recommend_listview, "field 'mListView'", ListView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppRecommendActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyLayout = null;
  }
}
