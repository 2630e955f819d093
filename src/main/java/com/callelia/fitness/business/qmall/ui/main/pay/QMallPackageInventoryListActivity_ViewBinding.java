/*
 * Links the package list screen's ListView field to its view, found from the window's decor view
 * by default. unbind nulls the field and clears its reference, so a second call throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class QMallPackageInventoryListActivity_ViewBinding implements Unbinder {
  private QMallPackageInventoryListActivity target;

  @UiThread
  public QMallPackageInventoryListActivity_ViewBinding(QMallPackageInventoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QMallPackageInventoryListActivity_ViewBinding(QMallPackageInventoryListActivity target,
      View source) {
    this.target = target;

    // Fails if the id is missing from the layout or is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.beautyonline_packages_detail_listview, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QMallPackageInventoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
