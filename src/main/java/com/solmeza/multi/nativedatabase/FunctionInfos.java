/*
 * Decodes the band's feature bitmask into one boolean per feature and encodes it back again. The
 * mask constructor spreads bit i into the i-th field of a fixed order, and toMask walks the same
 * order to rebuild the mask, so the two lists must stay in step. Getters expose each flag, and
 * there are no setters. The no-argument constructor leaves every feature off and the alarm count
 * at 0.
 */
package com.solmeza.multi.nativedatabase;

/**
 * The IDO band's function table: which features it has, one bit each in the order below, and how
 * many alarms it holds.
 */
public class FunctionInfos {
    /**
     * The features, in bit order of the table.
     */
    static final int FEATURES = 43;

    /**
     * Stored as given and kept apart from the mask; toMask leaves it out, so the mask alone cannot
     * carry it through a round trip.
     */
    private int alarmCount;
    /**
     * Field order matches bit order, from bit 0 here to bit 42 at staticHR; both the constructor
     * and toMask repeat this order by hand.
     */
    private boolean stepCalculation;
    private boolean sleepMonitor;
    private boolean singleSport;
    private boolean realtimeData;
    private boolean deviceUpdate;
    private boolean heartRate;
    private boolean ancs;
    private boolean alarmWakeUp;
    private boolean alarmSleep;
    private boolean alarmSport;
    private boolean alarmMedicine;
    private boolean alarmDating;
    private boolean alarmParty;
    private boolean alarmMetting;
    private boolean alarmCustom;
    private boolean calling;
    private boolean callingContact;
    private boolean callingNum;
    private boolean noticeMessage;
    private boolean noticeEmail;
    private boolean noticeQQ;
    private boolean noticeWeixin;
    private boolean noticeSinaWeibo;
    private boolean noticeFacebook;
    private boolean noticeTwitter;
    private boolean whatsapp;
    private boolean messengre;
    private boolean instagram;
    private boolean linked_in;
    private boolean tipInfoContact;
    private boolean tipInfoNum;
    private boolean tipInfoContent;
    private boolean bleControlMusic;
    private boolean bleControlTakePhoto;
    private boolean onetouchCalling;
    private boolean antilost;
    private boolean findPhone;
    private boolean findDevice;
    private boolean defaultConfig;
    private boolean doNotDisturb;
    private boolean displayMode;
    private boolean sedentariness;
    private boolean staticHR;

    public FunctionInfos() {
    }

    /**
     * Bit i of the mask (lowest first) switches the i-th feature of the list on.
     */
    public FunctionInfos(long mask, int alarmCount) {
        this.alarmCount = alarmCount;
        // Staging the bits in an array lets one loop do all the shifting; the fields are then
        // filled by index.
        boolean[] on = new boolean[FEATURES];
        for (int i = 0; i < FEATURES; i++) {
            // Shifts bit i down to position 0 and masks it; >> binds tighter than &, and the
            // parentheses keep == outside. Example: mask 0b100101 sets on[0], on[2] and on[5], so
            // step calculation, single sport and heart rate come out true. Bits 43 and above are
            // never read.
            on[i] = (mask >> i & 1) == 1;
        }
        // Each index here must equal the position of the same field in toMask's array, or a
        // feature would decode and encode under different bits.
        stepCalculation = on[0];
        sleepMonitor = on[1];
        singleSport = on[2];
        realtimeData = on[3];
        deviceUpdate = on[4];
        heartRate = on[5];
        ancs = on[6];
        alarmWakeUp = on[7];
        alarmSleep = on[8];
        alarmSport = on[9];
        alarmMedicine = on[10];
        alarmDating = on[11];
        alarmParty = on[12];
        alarmMetting = on[13];
        alarmCustom = on[14];
        calling = on[15];
        callingContact = on[16];
        callingNum = on[17];
        noticeMessage = on[18];
        noticeEmail = on[19];
        noticeQQ = on[20];
        noticeWeixin = on[21];
        noticeSinaWeibo = on[22];
        noticeFacebook = on[23];
        noticeTwitter = on[24];
        whatsapp = on[25];
        messengre = on[26];
        instagram = on[27];
        linked_in = on[28];
        tipInfoContact = on[29];
        tipInfoNum = on[30];
        tipInfoContent = on[31];
        bleControlMusic = on[32];
        bleControlTakePhoto = on[33];
        onetouchCalling = on[34];
        antilost = on[35];
        findPhone = on[36];
        findDevice = on[37];
        defaultConfig = on[38];
        doNotDisturb = on[39];
        displayMode = on[40];
        sedentariness = on[41];
        staticHR = on[42];
    }

    /**
     * The inverse of the constructor.
     */
    public long toMask() {
        // The literal lists the fields in the constructor's order and holds exactly FEATURES (43)
        // entries; a shorter array would throw inside the loop below.
        boolean[] on = {stepCalculation, sleepMonitor, singleSport, realtimeData, deviceUpdate, heartRate, ancs, alarmWakeUp, alarmSleep, alarmSport, alarmMedicine, alarmDating, alarmParty, alarmMetting, alarmCustom, calling, callingContact, callingNum, noticeMessage, noticeEmail, noticeQQ, noticeWeixin, noticeSinaWeibo, noticeFacebook, noticeTwitter, whatsapp, messengre, instagram, linked_in, tipInfoContact, tipInfoNum, tipInfoContent, bleControlMusic, bleControlTakePhoto, onetouchCalling, antilost, findPhone, findDevice, defaultConfig, doNotDisturb, displayMode, sedentariness, staticHR};
        long mask = 0;
        for (int i = 0; i < FEATURES; i++) {
            if (on[i]) {
                // 1L keeps the shift in long arithmetic. With an int 1, Java uses only the low
                // five bits of the shift count, so bit 35 (antilost) would land on bit 3
                // (realtimeData).
                mask |= 1L << i;
            }
        }
        // Only bits 0 to 42 can be set, so the result is below 2^43 and never negative; new
        // FunctionInfos(m, n).toMask() equals m with bits 43 and up cleared.
        return mask;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    /**
     * Read-only view of the decoded flags; on an object made with the no-argument constructor,
     * every one of these getters returns false.
     */
    public boolean getStepCalculation() {
        return stepCalculation;
    }

    public boolean getSleepMonitor() {
        return sleepMonitor;
    }

    public boolean getSingleSport() {
        return singleSport;
    }

    public boolean getRealtimeData() {
        return realtimeData;
    }

    public boolean getDeviceUpdate() {
        return deviceUpdate;
    }

    public boolean getHeartRate() {
        return heartRate;
    }

    public boolean getAncs() {
        return ancs;
    }

    public boolean getAlarmWakeUp() {
        return alarmWakeUp;
    }

    public boolean getAlarmSleep() {
        return alarmSleep;
    }

    public boolean getAlarmSport() {
        return alarmSport;
    }

    public boolean getAlarmMedicine() {
        return alarmMedicine;
    }

    public boolean getAlarmDating() {
        return alarmDating;
    }

    public boolean getAlarmParty() {
        return alarmParty;
    }

    public boolean getAlarmMetting() {
        return alarmMetting;
    }

    public boolean getAlarmCustom() {
        return alarmCustom;
    }

    public boolean getCalling() {
        return calling;
    }

    public boolean getCallingContact() {
        return callingContact;
    }

    public boolean getCallingNum() {
        return callingNum;
    }

    public boolean getNoticeMessage() {
        return noticeMessage;
    }

    public boolean getNoticeEmail() {
        return noticeEmail;
    }

    public boolean getNoticeQQ() {
        return noticeQQ;
    }

    public boolean getNoticeWeixin() {
        return noticeWeixin;
    }

    public boolean getNoticeSinaWeibo() {
        return noticeSinaWeibo;
    }

    public boolean getNoticeFacebook() {
        return noticeFacebook;
    }

    public boolean getNoticeTwitter() {
        return noticeTwitter;
    }

    public boolean getWhatsapp() {
        return whatsapp;
    }

    public boolean getMessengre() {
        return messengre;
    }

    public boolean getInstagram() {
        return instagram;
    }

    public boolean getLinked_in() {
        return linked_in;
    }

    public boolean getTipInfoContact() {
        return tipInfoContact;
    }

    public boolean getTipInfoNum() {
        return tipInfoNum;
    }

    public boolean getTipInfoContent() {
        return tipInfoContent;
    }

    public boolean getBleControlMusic() {
        return bleControlMusic;
    }

    public boolean getBleControlTakePhoto() {
        return bleControlTakePhoto;
    }

    public boolean getOnetouchCalling() {
        return onetouchCalling;
    }

    public boolean getAntilost() {
        return antilost;
    }

    public boolean getFindPhone() {
        return findPhone;
    }

    public boolean getFindDevice() {
        return findDevice;
    }

    public boolean getDefaultConfig() {
        return defaultConfig;
    }

    public boolean getDoNotDisturb() {
        return doNotDisturb;
    }

    public boolean getDisplayMode() {
        return displayMode;
    }

    public boolean getSedentariness() {
        return sedentariness;
    }

    public boolean getStaticHR() {
        // The highest feature bit, 42.
        return staticHR;
    }
}
