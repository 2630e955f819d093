/*
 * Forwards a phone notification, already sorted by source app, to whichever wearable transports
 * can be used at that moment. Each static sender first reads that app's on/off setting from local
 * config. It then tries up to three singletons on their own: the native protocol when a device is
 * bound, and the CZJK and YC protocols when each is connected, so one notification can reach
 * several devices. For YC devices the payload depends on the model ID of the passed DeviceSensor,
 * and nothing goes to YC when that sensor is null. No state is kept between calls.
 */
package com.drarebex.senssuncloud.service;

import android.content.Context;
import android.content.Intent;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.util.LocalConfig.AppsLocalConfig;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;

/**
 * Holds only static senders; each takes an already extracted title and body rather than a raw
 * notification.
 */
public class NotiServiceSend {


    private final static String TAG = "NotiServiceSend";

    /**
     * Routes SMS alerts with native code 1, CZJK code 1 and YC code 2; unlike the other senders it
     * first maps the model ID to a group number and then switches on that number.
     */
    public static void SendSMS(Context context, Intent intent, String title, String content, DeviceSensor deviceSensor) {
        // The cast unboxes whatever readConfig returns, so a stored value that is not a Boolean
        // throws ClassCastException, and null throws NullPointerException; only this setting
        // passes true where the other senders pass false.
        boolean SmsMessage = (boolean) AppsLocalConfig.readConfig(context, "member", "SlipMessage", true, 2);

        if (SmsMessage) {
            if (BleSharedPreferences.getInstance().getIsBind()) {
                // The native protocol is given only the event code; title and body go out as empty
                // strings.
                ProtocolUtils.getInstance().setSmsEvt((byte) 1, "", "", "");
            }
            /* czjk */
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                // CZJK receives title and body as separate arguments together with event code 1.
                CZJKProtocolUtils.getInstance().Remind(title, content, 1);
            }
            /* yc */
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                // Without a DeviceSensor the model cannot be read, so YC devices get nothing at
                // all.
                if(deviceSensor!=null) {
                    String model = deviceSensor.getModelID();
                    int type = -1;
                    // An ID not listed leaves type at -1, which matches no case in the next
                    // switch; a null model ID throws NullPointerException in this string switch.
                    switch (model) {
                        case "1742":
                            type = 0;
                            break;
                        case "1743":
                            type = 1;
                            break;
                        case "1746":
                            type = 2;
                            break;
                        case "1748":
                            type = 3;
                            break;
                        case "1749":
                            type = 4;
                            break;
                        case "1738":
                            type = 7;
                            break;
                        case "1734":
                            type = 5;
                            break;
                        case "1735":
                            type = 6;
                            break;
                        case "1739":
                            type = 8;
                            break;
                    }
                    // Types 0 to 4 get a two-argument Remind with title and body each ended by
                    // '\0'; types 5 to 8 have both strings cleared.
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            YCProtocolUtils.getInstance().Remind(2, title + '\0', content + '\0');
                            break;
                        // these models get an empty reminder
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            // This reassigns the parameters, so the truncation and the final send
                            // below see empty strings; for these models the final payload is just
                            // "\0\0".
                            title = content = "";
                            break;
                    }
                    String rContent;
                    // A body longer than 21 characters is cut to its first 21 and gets "..."
                    // added, so a 30-character body becomes 24 characters; a body of exactly 21
                    // passes unchanged.
                    if(content.length()>21){
                        rContent = content.substring(0, 21) + "...";
                    }else{
                        rContent = content;
                    }
                    // This single-string send runs for every model that reaches here: unknown IDs
                    // send the original title and the truncated body, and types 0 to 4 get it
                    // after the two-argument call above.
                    YCProtocolUtils.getInstance().Remind(2, title + "\0" +rContent+'\0');
                }
            }
        }

    }


    /**
     * Same flow as SendSMS with native code 3, CZJK code 4 and YC code 4; here the model switch is
     * written inline instead of going through a group number.
     */
    public static void SendWX(Context context, String title, String content,DeviceSensor deviceSensor) {
        boolean SmsMessage = (boolean) AppsLocalConfig.readConfig(context, "member", "SlipWechat", false, 2);
        if (SmsMessage) {
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt((byte) 3, "", "", "");
            }
            /** czjk */
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind(title, content, 4);
            }
            /** YC */
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if(deviceSensor!=null) {
                // The first five IDs get the two-argument send and the next four have title and
                // body cleared; any other ID goes straight to the truncated single-string send
                // with its text intact.
                switch (deviceSensor.getModelID()) {
                    case "1742":
                    case "1743":
                    case "1746":
                    case "1748":
                    case "1749":
                        YCProtocolUtils.getInstance().Remind(4, title + '\0', content + '\0');
                        break;
                    case "1734":
                    case "1735":
                    case "1738":
                    case "1739":
                        title = content = "";
                        break;
                }
                    String rContent;
                    if(content.length()>21){
                        rContent = content.substring(0, 21) + "...";
                    }else{
                        rContent = content;
                    }
                    YCProtocolUtils.getInstance().Remind(4, title + "\0" + rContent + '\0');
                }
            }
        }
    }

    /**
     * Same flow as SendWX with native code 4, CZJK code 5 and YC code 5.
     */
    public static void SendQQ(Context context, String title, String content,DeviceSensor deviceSensor) {
        boolean SmsMessage = (boolean) AppsLocalConfig.readConfig(context, "member", "SlipQQ", false, 2);
        if (SmsMessage) {
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt((byte) 4, "", "", "");
            }
            /** czjk */
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind(title, content, 5);
            }

            /** YC */
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if(deviceSensor!=null) {
                    switch (deviceSensor.getModelID()) {
                        case "1742":
                        case "1743":
                        case "1746":
                        case "1748":
                        case "1749":
                            YCProtocolUtils.getInstance().Remind(5, title + '\0', content + '\0');
                            break;
                        case "1734":
                        case "1735":
                        case "1738":
                        case "1739":
                            title = content = "";
                            break;
                    }
                    String rContent;
                    if(content.length()>21){
                        rContent = content.substring(0, 21) + "...";
                    }else{
                        rContent = content;
                    }
                    YCProtocolUtils.getInstance().Remind(5, title + "\0" + rContent + '\0');
                }
            }
        }
    }

    /**
     * Unlike the SMS, WX and QQ senders, CZJK gets empty strings and YC has no truncated follow-up
     * send; code 6 is used on all three transports.
     */
    public static void SendFACKBOOK(Context context, String title, String content,DeviceSensor deviceSensor) {
        boolean SmsMessage = (boolean) AppsLocalConfig.readConfig(context, "member", "SlipFacebook", false, 2);
        if (SmsMessage) {
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt((byte) 6, "", "", "");
            }
            /** czjk */
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind("", "", 6);
            }

            /** YC */
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if(deviceSensor!=null) {
                    switch (deviceSensor.getModelID()) {
                        case "1742":
                        case "1743":
                        case "1746":
                        case "1748":
                        case "1749":
                            YCProtocolUtils.getInstance().Remind(6, title + '\0', content + '\0');
                            break;
                        // Every model outside the five listed gets a one-argument Remind with an
                        // empty string, including unknown IDs and the IDs that other senders
                        // clear.
                        default:
                            YCProtocolUtils.getInstance().Remind(6, "");
                            break;
                    }
                }
            }
        }
    }

    /**
     * Same shape as SendFACKBOOK, with code 7 on all three transports.
     */
    public static void SendTWITTER(Context context, String title, String content,DeviceSensor deviceSensor) {
        boolean SmsMessage = (boolean) AppsLocalConfig.readConfig(context, "member", "SlipTwitter", false, 2);
        if (SmsMessage) {
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt((byte) 7, "", "", "");
            }
            /** czjk */
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind("", "", 7);
            }

            /** YC */
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if(deviceSensor!=null) {
                switch (deviceSensor.getModelID()) {
                    case "1742":
                    case "1743":
                    case "1746":
                    case "1748":
                    case "1749":
                        YCProtocolUtils.getInstance().Remind(7, title + '\0', content + '\0');
                        break;
                    default:
                        YCProtocolUtils.getInstance().Remind(7, "");
                        break;
                    }
                }
            }
        }
    }


    /**
     * Same shape as SendFACKBOOK, with code 8 on all three transports.
     */
    public static void SendWHATSAPP(Context context, String title, String content,DeviceSensor deviceSensor) {
        boolean SmsMessage = (boolean) AppsLocalConfig.readConfig(context, "member", "SlipWhatsapp", false, 2);
        if (SmsMessage) {
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt((byte) 8, "", "", "");
            }
                /** czjk */
                if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                    CZJKProtocolUtils.getInstance().Remind("", "", 8);
                }

                /** YC */
                if (YCProtocolUtils.getInstance().isConnDevice()) {
                    if(deviceSensor!=null) {
                        switch (deviceSensor.getModelID()) {
                            case "1742":
                            case "1743":
                            case "1746":
                            case "1748":
                            case "1749":
                                YCProtocolUtils.getInstance().Remind(8, title + '\0', content + '\0');
                                break;
                            default:
                                YCProtocolUtils.getInstance().Remind(8, "");
                                break;
                        }
                    }

                }
            }
    }

    /**
     * Only YC devices are notified for this source, with code 10; there is no native or CZJK step.
     */
    public static void SendINSTAGRAM(Context context, String title, String content,DeviceSensor deviceSensor) {
        boolean SmsMessage = (boolean) AppsLocalConfig.readConfig(context, "member", "SlipInstagram", false, 2);
        if (SmsMessage) {
            /** YC */
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if(deviceSensor!=null) {
                    switch (deviceSensor.getModelID()) {
                        case "1742":
                        case "1743":
                        case "1746":
                        case "1748":
                        case "1749":
                            YCProtocolUtils.getInstance().Remind(10, title + '\0', content + '\0');
                            break;
                        default:
                            YCProtocolUtils.getInstance().Remind(10, "");
                            break;
                    }
                }

            }
        }
    }

    /**
     * Gated by the "SlipLinked" setting; sends native code 11 and YC code 9, with no CZJK step.
     */
    public static void SendLINE(Context context, String title, String content,DeviceSensor deviceSensor) {
        boolean SmsMessage = (boolean) AppsLocalConfig.readConfig(context, "member", "SlipLinked", false, 2);
        if (SmsMessage) {
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt((byte) 11, "", "", "");
            }

            /** YC */
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if(deviceSensor!=null) {
                    switch (deviceSensor.getModelID()) {
                        case "1742":
                        case "1743":
                        case "1746":
                        case "1748":
                        case "1749":
                            YCProtocolUtils.getInstance().Remind(9, title + '\0', content + '\0');
                            break;
                        default:
                            YCProtocolUtils.getInstance().Remind(9, "");
                            break;
                    }
                }
            }
        }
    }

    /**
     * Native and CZJK devices get exactly the same calls as in SendFACKBOOK (code 6), while YC
     * devices receive code 11.
     */
    public static void SendFACEBOOKMESSAGE(Context context, String title, String content,DeviceSensor deviceSensor) {
        boolean SmsMessage = (boolean) AppsLocalConfig.readConfig(context, "member", "SlipFacebookMessage", false, 2);
        if (SmsMessage) {
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt((byte) 6, "", "", "");
            }
            /** czjk */
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind("", "", 6);
            }

            /** YC */
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if(deviceSensor!=null) {
                    switch (deviceSensor.getModelID()) {
                        case "1742":
                        case "1743":
                        case "1746":
                        case "1748":
                        case "1749":
                            YCProtocolUtils.getInstance().Remind(11, title + '\0', content + '\0');
                            break;
                        default:
                            YCProtocolUtils.getInstance().Remind(11, "");
                            break;
                    }
                }

            }
        }
    }

}
