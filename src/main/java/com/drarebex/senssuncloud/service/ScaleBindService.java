/*
 * Matches the users stored on a connected cloud scale against the bindings the server holds for
 * it, and deletes from the scale each user the server no longer lists. onHandleIntent registers
 * two BleCloudProtocolUtils listeners and then requests the server bindings. Their arrival
 * triggers a query of all scale users, whose reply in OnShow subtracts the server PINs and starts
 * a deletion chain, where each scale reply makes DelUserInfo send the next delete. The listeners
 * are removed when the chain ends, when the connection check fails or when the server call errors.
 */
package com.drarebex.senssuncloud.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.servermodel.BindInfoBean;
import com.drarebex.senssuncloud.http.service.ScaleService;
import com.util.LOG;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.SysUserInfo;

public class ScaleBindService extends IntentService {
    /**
     * Pending deletions; index 0 is the user currently being deleted.
     */
    List<SysUserInfo> delUserInfos = new ArrayList<>();
    List<BindInfoBean> serverBindInfos = new ArrayList<>();
    /**
     * User whose delete command is awaiting a reply; its PIN is compared with the PIN that comes
     * back.
     */
    SysUserInfo delUserInfo;
    DeviceSensor deviceSensor;
    private final static String TAG = "ScaleBindService";
    private ScaleService scaleService;
    BleCloudProtocolUtils.OnAllUsers onAllUsers = new BleCloudProtocolUtils.OnAllUsers() {
        @Override
        public void OnShow(ArrayList<SysUserInfo> delUserInfos, boolean flag) {
            if (delUserInfos != null) {
                ScaleBindService.this.delUserInfos.clear();
                // users still bound on the server are kept on the scale
                ArrayList<SysUserInfo> serverSysUserInfo = new ArrayList<>();
                for (BindInfoBean bindInfoBean : serverBindInfos) {
                    SysUserInfo sysUserInfo = new SysUserInfo();
                    sysUserInfo.setPIN(bindInfoBean.getPin());
                    serverSysUserInfo.add(sysUserInfo);
                }
                // removeAll uses SysUserInfo.equals, so the PIN-only objects built above remove
                // scale users only if equality is decided by PIN.
                delUserInfos.removeAll(serverSysUserInfo);
                // The scale's own list becomes the pending queue and is consumed in place by the
                // deletion chain.
                ScaleBindService.this.delUserInfos = delUserInfos;
                DelUserInfo();
            }
        }
    };


    public ScaleBindService() {
        super("ScaleBindService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Both listeners are set before getBinds, since the replies to the user query and to each
        // deletion arrive only through them.
        BleCloudProtocolUtils.getInstance().setOnUserInfoStatus(onUserInfoStatus);
        scaleService = new RetrofitManager().create(ScaleService.class);
        deviceSensor = DeviceSensorRepository.getDeviceSensorByType(this, BleDevice.DeviceType.CloudScale.TypeIndex);
        BleCloudProtocolUtils.getInstance().setOnAllUsers(onAllUsers);
        getBinds();
        LOG.d(TAG, "onHandleIntent: ");
    }

    private void getBinds() {
        scaleService.getBinds(deviceSensor.getDeviceId())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<List<BindInfoBean>>(null, this) {

                    @Override
                    public void onNext(List<BindInfoBean> bindInfoBeen) {
                        // The scale query is sent before serverBindInfos is refilled; OnShow reads
                        // that list, so server users are kept only if the reply arrives after
                        // addAll.
                        BleCloudProtocolUtils.getInstance().QueryAllUserInfo();
                        serverBindInfos.clear();
                        serverBindInfos.addAll(bindInfoBeen);

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a server error no query is sent, so the listeners are detached here
                        // instead.
                        BleCloudProtocolUtils.getInstance().RemoveOnUserInfoStatus(onUserInfoStatus);
                        BleCloudProtocolUtils.getInstance().RemoveOnAllUsers(onAllUsers);
                    }

                });
    }


    BleCloudProtocolUtils.OnUserInfoStatus onUserInfoStatus = new BleCloudProtocolUtils.OnUserInfoStatus() {
        @Override
        public void OnListener(int flag, String pin) {
            // Only flag 2 is handled; other flags neither remove a user nor advance the chain.
            if (flag == 2) {
                LOG.e("Pin", "收到响应");
                if (delUserInfo != null) {
                    // A reply PIN of "0000", or the PIN just sent, removes the pending user; any
                    // other PIN leaves it at index 0, so the next DelUserInfo call sends it again.
                    // With queue [1234, 5678], a reply of 1234 removes the first entry and 5678 is
                    // sent next.
                    if (pin.equals("0000")) {
                        delUserInfos.remove(delUserInfo);
                        LOG.e("Pin", "删除：" + delUserInfo);
                    } else if (pin.equals(delUserInfo.getPIN())) {
                        delUserInfos.remove(delUserInfo);
                        LOG.e("Pin", "删除：" + delUserInfo.getPIN()+delUserInfo);
                    }
                }
                DelUserInfo();
            }
        }
    };

    /**
     * Sends one deletion and waits for its reply before the next. Nothing is sent unless
     * isConnect() returns 2; otherwise both listeners are detached.
     */
    public void DelUserInfo() {
        LOG.e("Pin", "删除数量：" + delUserInfos.size());
        if (BleCloudProtocolUtils.getInstance().isConnect() == 2) {
            if (delUserInfos.size() > 0) {
                delUserInfo = delUserInfos.get(0);
                BleCloudProtocolUtils.getInstance().DelUserInfo(delUserInfo.getPIN());
                LOG.e("Pin", "删除：" + delUserInfo.getPIN());
            } else {
                // With the queue empty, BleScale's SendUserInfo is called and then both listeners
                // are removed, which ends the chain.
                BleScale.getInstance().SendUserInfo();
                BleCloudProtocolUtils.getInstance().RemoveOnUserInfoStatus(onUserInfoStatus);
                BleCloudProtocolUtils.getInstance().RemoveOnAllUsers(onAllUsers);
            }
        } else {
            BleCloudProtocolUtils.getInstance().RemoveOnUserInfoStatus(onUserInfoStatus);
            BleCloudProtocolUtils.getInstance().RemoveOnAllUsers(onAllUsers);
        }
    }

}
