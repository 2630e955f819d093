package com.drarebex.senssuncloud.ui.activity.smartband.setting.ido;

import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoAlarmSett;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import drarebex.blelib.model.Alarm;

/**
 * The alarms of the bound band of the native protocol: kept and edited as for the other bands,
 * sent through its own protocol.
 */
public class DevSmartBandInfoAlarmSett extends DevSmartBandForNewYcInfoAlarmSett {

    @Override
    protected void send(Alarm alarm) {
        ProtocolUtils.getInstance().setAlarm(alarm);
    }
}
