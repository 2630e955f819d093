/*
 * Switches the band's heart-rate monitoring between automatic and manual. onCreate registers on
 * the EventBus, then calls init, which sizes the check icons and preselects the stored mode, and
 * then initListener. When YCProtocolUtils reports a connected device, changing the selection sends
 * setHeartRateAuto and shows an indefinite "setting" snackbar. getBleData reads the band's reply
 * to command 3, sub-command 0x06, and stores the mode only on a zero status. Disconnect events
 * show an error snackbar, and onDestroy unregisters from the bus.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.util.Bitmap.BitmapUtil;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Toast.SnackbarUtil;
import com.util.dip2px.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BaseEvent;

public class DevSmartBandForNewYcInfoHeartSett extends MyActivity  {
   /**
    * Holds the Auto and Manual buttons; its checked id decides both the command sent and the value
    * stored when the reply arrives.
    */
   private RadioGroup heartGroup;
    @Override
    protected void initView() {
        // Only creates the UserService client here; the views are set up in init, which onCreate
        // calls.
        userService = new RetrofitManager().create(UserService.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        //返回false表示禁用了右滑返回, true则表示启用
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Registers before the views exist, so replies can already be delivered; the guard
        // prevents a second registration, which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // init runs before initListener, so checking the stored mode does not fire the listener
        // and send a command.
        init();
        initListener();
    }

    private void init(){
        heartGroup=findViewById(R.id.heartGroup);
        int width=DensityUtil.dip2px(this,30);
        int height=DensityUtil.dip2px(this,21);
        Drawable Right=BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select),0,0,width,height);
        RadioButton Auto=findViewById(R.id.Auto);
        Auto.setCompoundDrawables(null, null,Right, null);
        RadioButton Manual=findViewById(R.id.Manual);
        Manual.setCompoundDrawables(null, null,BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select),0,0,width,height), null);
        // The stored flag defaults to true, meaning Auto, when nothing has been saved.
        boolean isAuto=  (boolean) AppsLocalConfig.readConfig(this,"CZJK_smart","JeckHeartAuto",true, 2);
        if(isAuto){
            heartGroup.check(R.id.Auto);
        }else{
            heartGroup.check(R.id.Manual);
        }
    }

    private void initListener() {
        heartGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // When no device is connected, nothing is sent and no reply follows, so the new
                // selection stays on screen but the stored config is unchanged.
                if(!YCProtocolUtils.getInstance().isConnDevice()){
                    ViewGroup view = (ViewGroup)findViewById(android.R.id.content).getRootView();
                    SnackbarUtil.showSnackbar(DevSmartBandForNewYcInfoHeartSett.this,view, R.color.cpb_red, "设备没有连接");
                    return;
                }
                switch (heartGroup.getCheckedRadioButtonId()) {
                    case R.id.Auto:
                        YCProtocolUtils.getInstance().setHeartRateAuto( true );
                        break;
                    case R.id.Manual:
                        YCProtocolUtils.getInstance().setHeartRateAuto( false );
                        break;
                }
                ViewGroup view = (ViewGroup)findViewById(android.R.id.content).getRootView();
                // This snackbar stays up until getBleData shows the success or failure snackbar.
                SnackbarUtil.showSnackbarIndefinite(DevSmartBandForNewYcInfoHeartSett.this, view, true, R.color.MainMenu, R.string.setting);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles reply frames whose "Command" array holds hex-string bytes. Only command 3 with
     * sub-command 0x06 is handled, and entry 4 is the status, where 0 means success. For example,
     * ["03","06",a,b,"01"] gives status 1, so the failure snackbar shows and nothing is saved. A
     * non-hex entry throws NumberFormatException, and at least five entries are needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(Bundle bundle){
        if(bundle.getStringArray("Command")!=null){
            String[] data=bundle.getStringArray("Command");
            int cmd=Integer.valueOf(data[0],16);
            int bassCmd=Integer.valueOf(data[1],16);
            if(cmd==3&&bassCmd==0x06){
                ViewGroup view = (ViewGroup)findViewById(android.R.id.content).getRootView();
                if(Integer.parseInt(data[4],16)==0){
                    SnackbarUtil.showSnackbar(DevSmartBandForNewYcInfoHeartSett.this,view,R.color.MainMenu,"心率监测模式设置成功");
                    // Stores the mode that is checked now: Auto stores true and Manual stores
                    // false, matching what init reads on the next launch.
                    switch (heartGroup.getCheckedRadioButtonId()){
                        case R.id.Manual:
                            AppsLocalConfig.saveConfig(DevSmartBandForNewYcInfoHeartSett.this,"CZJK_smart","JeckHeartAuto",false, 2,true);
                            break;
                        case R.id.Auto:
                            AppsLocalConfig.saveConfig(DevSmartBandForNewYcInfoHeartSett.this,"CZJK_smart","JeckHeartAuto",true,2,true);
                            break;
                    }

                }else{
                    SnackbarUtil.showSnackbar(DevSmartBandForNewYcInfoHeartSett.this,view,R.color.cpb_red,"心率监测模式设置失败");
                }
            }
        }
    }

    /**
     * Only STATE_DISCONNECTED events show the red snackbar; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent event) {
        if (event.getEventType() == BaseEvent.EventType.STATE_DISCONNECTED) {
                ViewGroup view = (ViewGroup)findViewById(android.R.id.content).getRootView();
                SnackbarUtil.showSnackbar(DevSmartBandForNewYcInfoHeartSett.this, view, R.color.cpb_red, "设备断开连接");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_new_yc_info_heart_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }
}
