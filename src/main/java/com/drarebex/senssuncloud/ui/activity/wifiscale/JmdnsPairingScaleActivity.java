/*
 * Pairs a Wi-Fi scale by sending the phone's current network name and the typed password to it
 * over EasyLink, while listening on mDNS for the "_easylink._tcp.local." service type. Tapping
 * next shows a wait dialog, saves the password against the SSID and starts both services. A 60
 * second runnable on mTimeOutHandler stops them if no device answers. The first mDNS reply whose
 * device ID passes a prefix check cancels the timeout and stops both services. It then hands the
 * ID to handler, which runs the pairing and opens the success screen or shows the error.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.espressif.iot.esptouch.demo_activity.EspWifiAdminSimple;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.WaitDialog;
import com.mxchip.easylink.EasyLinkAPI;
import com.mxchip.jmdns.JmdnsAPI;
import com.mxchip.jmdns.JmdnsListener;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.Devices;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.utils.PairingWifiScale;
import com.util.EditText.XEditText;
import com.util.LocalConfig.AppsLocalConfig;

import org.json.JSONArray;
import org.json.JSONException;

public class JmdnsPairingScaleActivity extends MyActivity {
    @BindView(R.id.wifi_password_edit)
    XEditText wifiPasswordEdit;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    private EspWifiAdminSimple mWifiAdmin;
    public EasyLinkAPI elapi;
    /**
     * Service type the mDNS listener started in distributionNetwork looks for.
     */
    private String mdns_msg = "_easylink._tcp.local.";// mdnsd设置
    private JmdnsAPI mdnsApi;// Mdns API
    private PairingWifiScale pairingWifiScale;
    private BaseDialog dialog;
    private boolean eye_open;

    /**
     * Runs only when 60 s pass without a matching device; it closes the dialog, reports a binding
     * error and stops both EasyLink and mDNS so a later attempt starts clean.
     */
    Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            dialog.dismiss();
            toast(R.string.BindingErro);
            elapi.stopEasyLink();
            mdnsApi.stopMdnsService();
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jmdns_pairing_scale;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // The pairing helper and the wait dialog are created once here and reused by every
        // attempt.
        pairingWifiScale = new PairingWifiScale(this, scaleService, dialogAction);
        dialog = new WaitDialog.Builder((AppCompatActivity) mContext)
                .setMessage("设备绑定中...")
                .create();
        dialog.setCancelable(true);
        // mTimeOutHandler must exist before distributionNetwork or onDestroy use it.
        mTimeOutHandler = new Handler();
        mWifiAdmin = new EspWifiAdminSimple(this);
        elapi= new EasyLinkAPI(this);
        mdnsApi = new JmdnsAPI(this);

        imgEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // eye_open starts false, so the first tap shows the password and the second masks
                // it again.
                if (eye_open) {
                    eye_open = false;
                    imgEye.setImageResource(R.mipmap.close_eye90hdpi);
                    wifiPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    eye_open = true;
                    wifiPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgEye.setImageResource(R.mipmap.openeye89hdpi);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        String ssid = mWifiAdmin.getWifiConnectedSsid();
        if (ssid != null) {
            tvWifiName.setText(ssid);
        } else {
            tvWifiName.setText("");
        }
        // Prefills the password that onViewClicked saved under the same "WIFI_PASSWORD" keys for
        // this SSID, with "" passed as the default; an unknown SSID is looked up under the empty
        // name.
        wifiPasswordEdit.setText((String) AppsLocalConfig.readConfig(this, "WIFI_PASSWORD", tvWifiName.getText().toString().trim(), "", 5));
        // Puts the cursor after the restored text.
        wifiPasswordEdit.setSelection(wifiPasswordEdit.length());
    }

    private void distributionNetwork() {

        // Clearing a pending timeout and stopping a running EasyLink first keeps repeated taps
        // from stacking timers or broadcasts.
        mTimeOutHandler.removeCallbacks(mTimeOutRunnable);
        elapi.stopEasyLink();
        String ssid = tvWifiName.getText().toString().trim();
        String pswd = wifiPasswordEdit.getText().toString().trim();
        elapi.startEasyLink(this, ssid, pswd);
        mdnsApi.startMdnsService(mdns_msg, new JmdnsListener() {
            @Override
            public void onJmdnsFind(JSONArray respones) {
                try {
                    // Only the first entry of the reply array is inspected.
                    if (respones.length() > 0) {
                        Devices devices = JSON.parseObject(respones.get(0).toString(), Devices.class);
                        String allinfo = devices.getAllInfo();
                        // Takes the text between "ID=" and "Seed" and upper-cases it, e.g.
                        // "ID=0003cfSeed" gives "0003CF". A missing marker or an ID shorter than
                        // four characters throws IndexOutOfBoundsException, which the catch below
                        // absorbs so listening continues.
                        String deviceID = allinfo.substring(allinfo.indexOf("ID=")+3, allinfo.indexOf("Seed")).toUpperCase();
                        // Accepts the device when its first four characters occur anywhere in this
                        // list string; "0003CF" matches through "0003".
                        if ("0001-0002-0003-4717-2654-1728-01A8".contains(deviceID.substring(0, 4))) {
                            mTimeOutHandler.removeCallbacks(mTimeOutRunnable);
                            elapi.stopEasyLink();
                            mdnsApi.stopMdnsService();
                            Bundle data = new Bundle();
                            data.putString("device_id", deviceID);
                            // The ID travels in a Message so the pairing and dialog work run on
                            // handler's thread rather than inside the mDNS callback.
                            Message msg = new Message();
                            msg.setData(data);
                            handler.sendMessage(msg);
                        }
                    }
                } catch (JSONException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // 60000 ms, i.e. 60 s, before mTimeOutRunnable gives up.
        mTimeOutHandler.postDelayed(mTimeOutRunnable, 60000);
    }

    private Handler mTimeOutHandler;

    @Override
    protected void onDestroy() {
        // Cancels the timeout and both network services so none of them call back into a destroyed
        // activity.
        mTimeOutHandler.removeCallbacks(mTimeOutRunnable);
        elapi.stopEasyLink();
        mdnsApi.stopMdnsService();
        super.onDestroy();
    }
    @Override
    public boolean isSupportSwipeBack() {
        // 不使用代码设置的状态
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        dialog.show();
        // Saved before the attempt starts, so onResume can restore it for this SSID even if
        // pairing fails.
        AppsLocalConfig.saveConfig(this, "WIFI_PASSWORD", tvWifiName.getText().toString().trim(), wifiPasswordEdit.getText().toString(), 5, true);
        distributionNetwork();
    }

    /**
     * Bound to the thread that constructs the activity, so messages posted from the mDNS callback
     * are handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();//  从消息中取出要传递的数据
            String device_id = data.getString("device_id");
            pairingWifiScale.Pairing(device_id);
            // On success the returned DeviceSensor goes to AddWifiScaleSuccessActivity and this
            // screen finishes through startActivityFinish; on failure the dialog closes and the
            // message is shown, so the user can tap next again.
            pairingWifiScale.setOnBindStatus(new PairingWifiScale.OnBind() {
                @Override
                public void OnStatus(boolean bversion, String msg, DeviceSensor deviceSensor) {
                    dialog.dismiss();
                    if (bversion) {
                        Intent intent = new Intent(mContext, AddWifiScaleSuccessActivity.class);
                        intent.putExtra("DeviceSensor", deviceSensor);
                        startActivityFinish(intent);
                    } else {
                        toast(msg);
                    }
                }
            });
        }
    };
}
