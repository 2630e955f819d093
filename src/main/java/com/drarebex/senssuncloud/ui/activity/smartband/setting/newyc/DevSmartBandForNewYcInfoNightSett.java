/*
 * Lets the user set the band's do-not-disturb window and its on/off state, sends it through
 * YCProtocolUtils, and saves it locally only when the band confirms. initView loads the saved
 * DoNotDisturb JSON into the switch and the two time labels, then registers on EventBus. The save
 * button copies the views back into the same object and sends it. getBleData matches the band's
 * reply and writes that object to config on success, so the open flag is stored inside the JSON
 * rather than under a separate key.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.utils.PopWindow_Option_old;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Toast.SnackbarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BaseEvent;
import drarebex.blelib.model.DoNotDisturb;

public class DevSmartBandForNewYcInfoNightSett extends MyActivity
{
    @BindView(R.id.slipNight)
    Switch slipNight;
    @BindView(R.id.beginTv)
    TextView beginTv;
    @BindView(R.id.endTv)
    TextView endTv;
    /**
     * One PopupWindow reused by both time rows.
     */
    private PopupWindow pop = new PopupWindow();
    /**
     * Working copy shared by three methods: initViews loads it, setNight edits and sends it, and
     * getBleData saves it.
     */
    private DoNotDisturb doNotDisturb;
    private Unbinder mUnBind;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_dev_smart_band_for_new_yc_info_night_sett;
    }

    @Override
    protected int getTitleBarId()
    {
        return R.id.tb_title;
    }

    @Override
    public boolean isSupportSwipeBack()
    {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initView()
    {
        getTitleBar().setRightTitle("保存");
        initViews();
        initListener();
        // Registered here rather than in initData, which is empty on this screen; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onRightClick(View v)
    {
        super.onRightClick(v);
        // The current switch state becomes the open flag sent along with the times.
        if (slipNight.isChecked()) {
            setNight(true);
        } else {
            setNight(false);
        }
    }

    private void initViews()
    {
        // With nothing saved, a new DoNotDisturb supplies the times and the open state.
        String NotDisturbStr = (String) AppsLocalConfig.readConfig(this, "CZJK_smart", "JeckNotDisturb", null, 5);
        if (NotDisturbStr != null)
        {
            doNotDisturb = JSON.parseObject(NotDisturbStr, DoNotDisturb.class);
        }
        else
        {
            doNotDisturb = new DoNotDisturb();
        }
        // Shown as zero-padded HH:mm, e.g. hour 22 and minute 0 become 22:00; setNight splits this
        // text back on ':'.
        beginTv.setText(String.format("%02d", doNotDisturb.getStartHour()) + ":" + String.format("%02d", doNotDisturb.getStartMinute()));
        endTv.setText(String.format("%02d", doNotDisturb.getEndHour()) + ":" + String.format("%02d", doNotDisturb.getEndMinute()));
        slipNight.setChecked(doNotDisturb.isOpen());
    }

    private void initListener()
    {
        slipNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {

            }
        });
    }

    private void setNight(boolean isOpen)
    {
        // Times are parsed from the labels, e.g. "22:30" gives hour 22 and minute 30, so each
        // label must hold two integers separated by a colon.
        int startHour = Integer.valueOf(beginTv.getText().toString().split(":")[0]);
        int startMin = Integer.valueOf(beginTv.getText().toString().split(":")[1]);
        int endHour = Integer.valueOf(endTv.getText().toString().split(":")[0]);
        int endMin = Integer.valueOf(endTv.getText().toString().split(":")[1]);
        doNotDisturb.setStartHour(startHour);
        doNotDisturb.setStartMinute(startMin);
        doNotDisturb.setEndHour(endHour);
        doNotDisturb.setEndMinute(endMin);
        // Both branches send the same object and differ only in the open flag.
        if (isOpen)
        {
            doNotDisturb.setOpen(true);
            YCProtocolUtils.getInstance().setDoNotDisturb(doNotDisturb);
        }
        else
        {
            doNotDisturb.setOpen(false);
            YCProtocolUtils.getInstance().setDoNotDisturb(doNotDisturb);
        }
        // The indefinite snackbar stays up while the reply is pending; nothing is saved until
        // getBleData sees success.
        SnackbarUtil.showSnackbarIndefinite(this, (ViewGroup) findViewById(android.R.id.content).getRootView(), true, R.color.MainMenu, R.string.setting);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.beginTime, R.id.endTime})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.beginTime:
                // The picked time goes into beginTv (or endTv below), which setNight later parses.
                PopWindow_Option_old.showPopWindow(pop, view, this, beginTv, 6, null);
                break;
            case R.id.endTime:
                PopWindow_Option_old.showPopWindow(pop, view, this, endTv, 6, null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(Bundle bundle)
    {
        // Unlike the long-sit screen there is no pause check, so replies are handled for as long
        // as this activity is registered.
        if (bundle.getStringArray("Command") != null)
        {
            String[] commandFlag = bundle.getStringArray("Command");
            // Only a reply whose first two hex fields are 0x03 and 0x08 belongs to this setting;
            // its fifth field is the status, with 0 treated as success.
            if (Integer.valueOf(commandFlag[0], 16) == 0x03 && Integer.valueOf(commandFlag[1], 16) == 8)
            {
                if (Integer.parseInt(commandFlag[4], 16) == 0)
                {
                    // Saves the object setNight last sent, including its open flag, so initViews
                    // restores it on the next visit.
                    AppsLocalConfig.saveConfig(this, "CZJK_smart", "JeckNotDisturb", JSONObject.toJSONString(doNotDisturb), 5, true);
                    SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(android.R.id.content).getRootView(), R.color.MainMenu, R.string.NoNotiSetSuc);
                }
                else SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(android.R.id.content).getRootView(), R.color.cpb_red, R.string.NoNotiSetFail);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent baseEvent)
    {
        // Reports a dropped connection while this activity is registered.
        if (baseEvent.getEventType() == BaseEvent.EventType.STATE_DISCONNECTED)
        {
            SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(android.R.id.content).getRootView(), R.color.cpb_red, "设备断开连接");
        }
    }
}
