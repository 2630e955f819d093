package com.solmeza.multi.nativeprotocol;

/**
 * The command results and band events ProtocalCallBack.onSysEvt reports, by index.
 */
public enum ProtocolEvt {
    BIND_CMD_REQUEST(0x0401),
    REBOOT_CMD(0x0101),
    SET_CMD_DO_NOT_DISTURB(0x0306),
    SET_NOTICE_CALL(0x0501),
    SET_NOTICE_MSG_PROCESSING(0x0502),
    SYNC_EVT_HEALTH_PROCESSING(0x0801),
    SYNC_EVT_HEALTH_SYNC_COMPLETE(0x08FF),
    BLE_TO_APP_FIND_PHONE_START(0x0701);

    private final int index;

    ProtocolEvt(int index) {
        this.index = index;
    }

    /**
     * The event's index: the command and key bytes of its frame, high byte first.
     */
    public int toIndex() {
        return index;
    }

    static ProtocolEvt of(int index) {
        for (ProtocolEvt evt : values()) {
            if (evt.index == index) {
                return evt;
            }
        }
        return null;
    }
}
