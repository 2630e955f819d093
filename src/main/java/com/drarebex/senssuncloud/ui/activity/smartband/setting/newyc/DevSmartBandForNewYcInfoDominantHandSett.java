/*
 * Lets the user choose which wrist the band is worn on, using a two-option radio group. initView
 * sizes the check icons. initData preselects the saved choice, then attaches the change listener
 * and registers on the EventBus. A change sends the choice to the band through YCProtocolUtils and
 * shows an indefinite "setting" snackbar. The choice is written to local config only when
 * getBleData receives the band's reply with a zero status byte; disconnect events show an error
 * snackbar, and onDestroy unregisters from the bus.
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
import com.util.Bitmap.BitmapUtil;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Toast.SnackbarUtil;
import com.util.dip2px.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BaseEvent;

public class DevSmartBandForNewYcInfoDominantHandSett extends MyActivity  {
    /**
     * Holds the LeftHand and RightHand buttons; its checked id is read both when the command is
     * sent and again when the band's reply is stored.
     */
    private RadioGroup DominantHandGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_new_yc_info_dominant_hand_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        DominantHandGroup = (RadioGroup) findViewById(R.id.DominantHandGroup);
        // Icon bounds of 30x21 dp, converted to pixels for the current screen density.
        int width= DensityUtil.dip2px(this,30);
        int height=DensityUtil.dip2px(this,21);
        // setCompoundDrawables draws a drawable at the bounds already set on it, so each icon must
        // go through SetBound before it is attached.
        Drawable Right=BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select),0,0,width,height);
        RadioButton  LeftHand = findViewById(R.id.LeftHand);
        LeftHand.setCompoundDrawables(null, null, Right, null);
        RadioButton  RightHand = findViewById(R.id.RightHand);
        RightHand.setCompoundDrawables(null, null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select),0,0,width,height), null);
    }

    @Override
    protected void initData() {
        // initViews runs before initListener, so checking the saved button does not fire the
        // listener and send a command to the band.
        initViews();
        initListener();
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void initViews() {
       // The flag defaults to true when nothing is stored; true selects LeftHand and false selects
       // RightHand.
       boolean DominantHand = (boolean) AppsLocalConfig.readConfig(this,"CZJK_smart","JeckDominantHand",true, 2);
       if( DominantHand){
           DominantHandGroup.check(R.id.LeftHand);
       }else{
           DominantHandGroup.check(R.id.RightHand);
       }
    }

    private void initListener() {
        DominantHandGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the value sent: LeftHand sends 0 and RightHand sends
                // 1. An id matching neither case leaves false, so 0 is sent.
                boolean DominantHand=false;
                switch (DominantHandGroup.getCheckedRadioButtonId()) {
                    case R.id.LeftHand:
                        DominantHand=false;
                        break;
                    case R.id.RightHand:
                        DominantHand=true;
                        break;

                }
                YCProtocolUtils.getInstance().setHandChange( DominantHand ? 1 : 0 );
                ViewGroup view = (ViewGroup)findViewById(android.R.id.content).getRootView();
                // This snackbar does not time out; getBleData shows the result snackbar once the
                // band answers.
                SnackbarUtil.showSnackbarIndefinite(DevSmartBandForNewYcInfoDominantHandSett.this, view, true, R.color.MainMenu, R.string.setting);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) //加上判断
        {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles reply frames posted as a Bundle whose "Command" array holds bytes as hex strings.
     * Only command 3 with sub-command 0x0F is handled, and entry 4 is the status, where 0 means
     * success. For example, ["03","0f",a,b,"00"] parses to 3 and 15 with status 0, so the setting
     * is saved. A non-hex entry makes the parse throw NumberFormatException, and the status read
     * needs at least five entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(Bundle bundle){
        if(bundle.getStringArray("Command")!=null){
            String[] data=bundle.getStringArray("Command");
            int cmd=Integer.valueOf(data[0],16);
            int bassCmd=Integer.valueOf(data[1],16);
            if(cmd==3&&bassCmd==0x0f){
                if(Integer.parseInt(data[4],16)==0){
                    // Saves whichever button is checked now, using the same mapping initViews
                    // reads: RightHand stores false and LeftHand stores true.
                    switch (DominantHandGroup.getCheckedRadioButtonId()){
                        case R.id.RightHand:
                            AppsLocalConfig.saveConfig(DevSmartBandForNewYcInfoDominantHandSett.this,"CZJK_smart","JeckDominantHand",false, 2,true);
                            break;
                        case R.id.LeftHand:
                            AppsLocalConfig.saveConfig(DevSmartBandForNewYcInfoDominantHandSett.this,"CZJK_smart","JeckDominantHand",true,2,true);
                            break;
                    }
                    ViewGroup view = (ViewGroup)findViewById(android.R.id.content).getRootView();
                    SnackbarUtil.showSnackbar(DevSmartBandForNewYcInfoDominantHandSett.this, view,R.color.MainMenu,"左右手佩戴设置成功");
                }else{
                    ViewGroup view = (ViewGroup)findViewById(android.R.id.content).getRootView();
                    SnackbarUtil.showSnackbar(DevSmartBandForNewYcInfoDominantHandSett.this,view, R.color.cpb_red, "左右手佩戴设置失败");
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
                SnackbarUtil.showSnackbar(DevSmartBandForNewYcInfoDominantHandSett.this, view, R.color.cpb_red, "设备断开连接");
        }

    }

    /**
     * Returns the opposite of the base class setting.
     */
    @Override
    public boolean isSupportSwipeBack() {
        //返回false表示禁用了右滑返回, true则表示启用
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
