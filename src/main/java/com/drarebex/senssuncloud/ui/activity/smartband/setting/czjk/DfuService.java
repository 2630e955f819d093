/*
 * Runs firmware updates through Nordic's DFU base service and names no activity as the
 * notification target.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
  @Override
  protected Class<? extends Activity> getNotificationTarget() {

    return null;
  }
}
