package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

import com.drarebex.senssuncloud.ui.activity.smartband.setting.ido.DevSmartBandInfoCameraSett;

/**
 * The camera screen of the Jeck band: the same preview and shutter as the other bands'.
 */
public class DevSmartBandForJeckInfoCameraSett extends DevSmartBandInfoCameraSett {
}
