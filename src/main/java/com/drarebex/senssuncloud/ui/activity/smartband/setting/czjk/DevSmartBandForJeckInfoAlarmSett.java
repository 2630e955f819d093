package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoAlarmSett;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.model.Alarm;

/**
 * The alarms of the Jeck band: kept and edited as for the other band, sent through its own
 * protocol.
 */
public class DevSmartBandForJeckInfoAlarmSett extends DevSmartBandForNewYcInfoAlarmSett {

    @Override
    protected int emptyType() {
        return 2;
    }

    @Override
    protected void send(Alarm alarm) {
        CZJKProtocolUtils.getInstance().setAlarm(alarm);
    }
}
