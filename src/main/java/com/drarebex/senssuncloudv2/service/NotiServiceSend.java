/*
 * Forwards phone notifications, SMS and app messages, to wristbands, but only when the matching
 * per-app toggle in the member preferences is on. Most methods follow the same order: read the
 * toggle, send an event code to a bound Solmeza band, send a reminder to a connected CZJK band,
 * then build a reminder for a connected YC band based on the sensor's model ID. Each band helper
 * is reached through getInstance(). The YC step needs a non-null DeviceSensor; without one the
 * method returns before anything is sent to that band.
 */
package com.drarebex.senssuncloudv2.service;

import android.content.Context;
import android.content.Intent;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.util.LocalConfig.PreferencesUtils;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;

public class NotiServiceSend {
    private final static String TAG = NotiServiceSend.class.getSimpleName();

    /**
     * Uses the SlipMessage toggle, which defaults to true when unset, while every other sender
     * here defaults to false. SMS forwarding is therefore on until the user turns it off.
     */
    public static void SendSMS(Context context, Intent intent, String title, String body, DeviceSensor DS) {
        boolean ckSMS = (Boolean) PreferencesUtils.readConfig(context, "member", "SlipMessage", true, 2);
        if (ckSMS) {
            //SolmeZa 手环
            if (BleSharedPreferences.getInstance().getIsBind()) {
                // Solmeza bands receive only event code 1 with empty strings, so no message text
                // reaches them.
                ProtocolUtils.getInstance().setSmsEvt(1, "", "", "");
            }

            //CZJK 手环
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                // CZJK bands receive the raw title and body with reminder type 1; this path
                // applies no truncation.
                CZJKProtocolUtils.getInstance().Remind(title, body, 1);
            }
            //发送到hm-10蓝牙
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                // Without a sensor record the YC model cannot be checked, so the method returns
                // here; the Solmeza and CZJK sends above have already been made.
                if (DS == null) return;
                // -1 marks a model ID that is not listed. It matches no case in the second switch,
                // so such bands get the original title and a possibly truncated body in the final
                // send.
                int Remindtype = -1;
                // Maps each listed model ID to an index from 0 to 8; the index only chooses
                // between the two groups below. A null model ID throws NullPointerException in a
                // String switch.
                switch (DS.getModelID()) {
                    case "1742":
                        Remindtype = 0;
                        break;
                    case "1743":
                        Remindtype = 1;
                        break;
                    case "1746":
                        Remindtype = 2;
                        break;
                    case "1748":
                        Remindtype = 3;
                        break;
                    case "1749":
                        Remindtype = 4;
                        break;
                    case "1734":
                        Remindtype = 5;
                        break;
                    case "1735":
                        Remindtype = 6;
                        break;
                    case "1738":
                        Remindtype = 7;
                        break;
                    case "1739":
                        Remindtype = 8;
                        break;
                }
                // Indices 0–4 get title and body as separate NUL-terminated strings. Indices 5–8
                // have both blanked, so the combined send below carries only two NUL characters.
                switch (Remindtype) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        YCProtocolUtils.getInstance().Remind(2, title+'\0', body+'\0');
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        title ="";
                        body= "";
                        break;

                }
                // Bodies longer than 21 characters are cut to their first 21 with "..." added; for
                // example, a 30-character body becomes 24 characters. Shorter bodies pass
                // unchanged.
                if(body.length()>21)
                {
                    body=body.substring(0,21)+"...";
                }
                // Packs title and body into one string, each followed by NUL. For example, title
                // "A" and body "Hi" give A, NUL, Hi, NUL, sent as reminder type 2.
                YCProtocolUtils.getInstance().Remind(2, title + '\0'+ body+'\0');
            }
        }
    }

    /**
     * Same flow as SendSMS but using the SlipWechat toggle: Solmeza event 3, and reminder type 4
     * for both CZJK and YC. The model IDs are matched directly as strings, with no index step.
     */
    public static void SendWX(Context context, String title, String body, DeviceSensor DS) {
        boolean WX = (Boolean) PreferencesUtils.readConfig(context, "member", "SlipWechat", false, 2);
        if (WX) {
            //SolmeZa 手环
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt(3, "", "", "");
            }
            //CZJK 手环
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind(title, body, 4);
            }
            //发送到hm-10蓝牙
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if (DS == null) return;
                // Model IDs outside both lists skip the switch and reach the final send with the
                // original title and body; a null model ID throws NullPointerException.
                switch (DS.getModelID()) {
                    case "1742":
                    case "1743":
                    case "1746":
                    case "1748":
                    case "1749":
                        YCProtocolUtils.getInstance().Remind(4, title+'\0', body+'\0');
                        break;
                    case "1734":
                    case "1735":
                    case "1738":
                    case "1739":
                        // After this blanking, the final send for these models carries only the
                        // two NUL terminators.
                        title = "";
                        body = "";
                        break;
                }
                // Same 21-character limit as in SendSMS. It runs after the switch, so a blanked
                // body stays empty.
                if(body.length()>21)
                {
                    body=body.substring(0,21)+"...";
                }
                // Combined NUL-terminated title and body, sent as reminder type 4.
                YCProtocolUtils.getInstance().Remind(4, title +'\0'+ body+'\0');
            }
        }
    }

    /**
     * QQ variant of SendWX: Solmeza event 4, and reminder type 5 for both CZJK and YC.
     */
    public static void SendQQ(Context context, String title, String body, DeviceSensor DS) {
        boolean QQ = (Boolean) PreferencesUtils.readConfig(context, "member", "SlipQQ", false, 2);

        if (QQ) {
            //SolmeZa 手环
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt(4, "", "", "");
            }
            //CZJK 手环
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind(title, body, 5);
            }
            //发送到hm-10蓝牙
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if (DS == null) return;
                switch (DS.getModelID()) {
                    case "1742":
                    case "1743":
                    case "1746":
                    case "1748":
                    case "1749":
                        YCProtocolUtils.getInstance().Remind(5, title+'\0', body+'\0');
                        break;
                    case "1734":
                    case "1735":
                    case "1738":
                    case "1739":
                        title = "";
                        body = "";
                        break;

                }
                if(body.length()>21)
                {
                    body=body.substring(0,21)+"...";
                }
                YCProtocolUtils.getInstance().Remind(5, title+'\0'+ body+'\0');
            }
        }
    }

    /**
     * Facebook variant using code 6 for all three band types. CZJK gets an empty title and body.
     * The YC branch has no combined send and no truncation.
     */
    public static void SendFACKBOOK(Context context, String title, String body, DeviceSensor DS) {
        boolean facebook = (Boolean) PreferencesUtils.readConfig(context, "member", "SlipFacebook", false, 2);
        if (facebook) {
            //SolmeZa 手环
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt(6, "", "", "");
            }
            //CZJK 手环
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind("", "", 6);
            }
            //发送到hm-10蓝牙
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if (DS == null) return;
                switch (DS.getModelID()) {
                    case "1742":
                    case "1743":
                    case "1746":
                    case "1748":
                    case "1749":
                        // Listed models receive the title and body as separate NUL-terminated
                        // strings.
                        YCProtocolUtils.getInstance().Remind(6, title+'\0', body+'\0');
                        break;
                    // This branch covers models 1734, 1735, 1738 and 1739 and any unlisted ID;
                    // they receive only the reminder type with empty content.
                    default:
                        YCProtocolUtils.getInstance().Remind(6, "");
                        break;

                }
            }
        }
    }
    /**
     * Twitter variant of SendFACKBOOK, using code 7 for all three band types and the SlipTwitter
     * toggle.
     */
    public static void SendTWITTER(Context context, String title, String body, DeviceSensor DS) {
        boolean twitter = (Boolean) PreferencesUtils.readConfig(context, "member", "SlipTwitter", false, 2);
        if (twitter) {
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt(7, "", "", "");
            }
            //CZJK 手环
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind("", "", 7);
            }
            //发送到hm-10蓝牙
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if (DS == null) return;
                switch (DS.getModelID()) {
                    case "1742":
                    case "1743":
                    case "1746":
                    case "1748":
                    case "1749":
                        YCProtocolUtils.getInstance().Remind(7, title+'\0', body+'\0');
                        break;
                    default:
                        YCProtocolUtils.getInstance().Remind(7, "");
                        break;

                }
            }

        }
    }
    /**
     * WhatsApp variant of SendFACKBOOK, using code 8 for all three band types and the SlipWhatsapp
     * toggle.
     */
    public static void SendWHATSAPP(Context context, String title, String body, DeviceSensor DS) {
        boolean Whatsapp = (Boolean) PreferencesUtils.readConfig(context, "member", "SlipWhatsapp", false, 2);
        if (Whatsapp) {
            //SolmeZa 手环
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt(8, "", "", "");
            }
            //CZJK 手环
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind("", "", 8);
            }
            //发送到hm-10蓝牙
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if (DS == null) return;
                switch (DS.getModelID()) {
                    case "1742":
                    case "1743":
                    case "1746":
                    case "1748":
                    case "1749":
                        YCProtocolUtils.getInstance().Remind(8, title+'\0', body+'\0');
                        break;
                    default:
                        YCProtocolUtils.getInstance().Remind(8, "");
                        break;
                }
            }
        }
    }
    /**
     * Sends only to YC bands, with reminder type 10; Solmeza and CZJK bands are not contacted.
     */
    public static void SendINSTAGRAM(Context context, String title, String body, DeviceSensor DS) {
        boolean Whatsapp = (Boolean) PreferencesUtils.readConfig(context, "member", "SlipInstagram", false, 2);
        if (Whatsapp) {
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if (DS == null) return;
                switch (DS.getModelID()) {
                    case "1742":
                    case "1743":
                    case "1746":
                    case "1748":
                    case "1749":
                        YCProtocolUtils.getInstance().Remind(10, title+'\0', body+'\0');
                        break;
                    default:
                        YCProtocolUtils.getInstance().Remind(10, "");
                        break;

                }
            }
        }
    }
    /**
     * Reads the SlipLinked toggle. Solmeza bands get event 11 and YC bands get reminder type 9;
     * CZJK bands are not contacted.
     */
    public static void SendLINE(Context context, String title, String body, DeviceSensor DS) {
        boolean Linked = (Boolean) PreferencesUtils.readConfig(context, "member", "SlipLinked", false, 2);
        if (Linked) {
          //SolmeZa 手环
          if (BleSharedPreferences.getInstance().getIsBind()) {
              ProtocolUtils.getInstance().setSmsEvt(11, "", "", "");
          }
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if (DS == null) return;
                switch (DS.getModelID()) {
                    case "1742":
                    case "1743":
                    case "1746":
                    case "1748":
                    case "1749":
                        YCProtocolUtils.getInstance().Remind(9, title+'\0', body+'\0');
                        break;
                    default:
                        YCProtocolUtils.getInstance().Remind(9, "");
                        break;

                }
            }
        }
    }
    /**
     * Sends the same Solmeza event 6 and CZJK type 6 as SendFACKBOOK, so those bands receive
     * identical codes for both senders. Only YC bands get a distinct reminder type, 11.
     */
    public static void SendFACEBOOKMESSAGE(Context context, String title, String body, DeviceSensor DS) {
        boolean Linked = (Boolean) PreferencesUtils.readConfig(context, "member", "SlipFacebookMessage", false, 2);
        if (Linked) {
            //SolmeZa 手环
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setSmsEvt(6, "", "", "");
            }
            //CZJK 手环
            if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                CZJKProtocolUtils.getInstance().Remind("", "", 6);
            }
            if (YCProtocolUtils.getInstance().isConnDevice()) {
                if (DS == null) return;
                switch (DS.getModelID()) {
                    case "1742":
                    case "1743":
                    case "1746":
                    case "1748":
                    case "1749":
                        YCProtocolUtils.getInstance().Remind(11, title+'\0', body+'\0');
                        break;
                    default:
                        YCProtocolUtils.getInstance().Remind(11, "");
                        break;

                }
            }
        }
    }


}
