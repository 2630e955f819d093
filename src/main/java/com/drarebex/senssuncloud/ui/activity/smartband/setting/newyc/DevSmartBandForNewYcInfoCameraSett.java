package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

import com.drarebex.senssuncloud.ui.activity.smartband.setting.ido.DevSmartBandInfoCameraSett;

/**
 * The camera screen of the YC band: the same preview and shutter as the other bands'.
 */
public class DevSmartBandForNewYcInfoCameraSett extends DevSmartBandInfoCameraSett {
}
