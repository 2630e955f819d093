/*
 * Lets the user edit the band's long-sit reminder (interval, start and end times, repeat days),
 * sends it to the band, and saves it locally only after the band confirms. initView sizes the day
 * check box icons and fills CheckBoxs. initData then loads the saved LongSit from AppsLocalConfig
 * into the views and registers on EventBus. The save button builds a LongSit from the views and
 * hands it to YCProtocolUtils; getBleData receives the band's reply and, on success, writes the
 * switch state and the LongSit JSON back to config. The repeat string is encoded in LongSitSet and
 * decoded in initViews, so the two must stay in step.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.utils.PopWindow_Option_old;
import com.util.Bitmap.BitmapUtil;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Toast.SnackbarUtil;
import com.util.Toast.ToastUtil;
import com.util.dip2px.DensityUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BaseEvent;
import drarebex.blelib.model.LongSit;

public class DevSmartBandForNewYcInfoLongSitSett extends MyActivity implements View.OnClickListener
{
    @BindView(R.id.longSitNotice)
    SeekBar longSitNotice;
    @BindView(R.id.longSitTv)
    TextView longSitTv;
    @BindView(R.id.beginTv)
    TextView beginTv;
    @BindView(R.id.endTv)
    TextView endTv;
    @BindView(R.id.slipLongSit)
    Switch slipLongSit;
    @BindView(R.id.sunCheck)
    CheckBox sunCheck;
    @BindView(R.id.monCheck)
    CheckBox monCheck;
    @BindView(R.id.tueCheck)
    CheckBox tueCheck;
    @BindView(R.id.wedCheck)
    CheckBox wedCheck;
    @BindView(R.id.thuCheck)
    CheckBox thuCheck;
    @BindView(R.id.friCheck)
    CheckBox friCheck;
    @BindView(R.id.sixCheck)
    CheckBox sixCheck;
    /**
     * One PopupWindow shared by both time rows; onClick passes it to PopWindow_Option_old together
     * with the TextView that receives the chosen time.
     */
    private PopupWindow pop = new PopupWindow();
    /**
     * Day check boxes in repeat-string order, monCheck first and sunCheck last: index i - 1 holds
     * the day stored i places from the right end of LongSit's repeat string. It is empty until
     * initView fills it.
     */
    private ArrayList<CheckBox> CheckBoxs = new ArrayList<>();
    /**
     * Working copy: loaded in initViews, edited and sent in LongSitSet, and serialized to config
     * by getBleData when the band confirms.
     */
    private LongSit longSit;
    /**
     * This is set on pause as well as on destroy, so band replies are ignored once the screen
     * leaves the foreground. initView and onResume set it back to false.
     */
    private boolean isDestroy = false;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_dev_smart_band_for_new_yc_info_long_sit_sett;
    }

    @Override
    protected int getTitleBarId()
    {
        return R.id.tb_title;
    }

    @Override
    public boolean isSupportSwipeBack()
    {
        // Returns the opposite of MyActivity's swipe-back answer.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initData()
    {
        // initViews indexes CheckBoxs, so it depends on initView having already filled that list.
        initViews();
        initListener();
        // Guarded because greenrobot EventBus throws if an already registered subscriber registers
        // again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // DevSmartBandForNewYcInfoLongSitSett_ViewBinding, with the window's decor view as the
        // root.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView()
    {
        getTitleBar().setRightTitle("保存");
        isDestroy = false;
        //设置各星期选框的图片大小
        int dipX = DensityUtil.dip2px(this, 30);
        int dipY = DensityUtil.dip2px(this, 21);
        // Each day box gets its own drawable object, bounded to dipX by dipY pixels (30 by 21 dp)
        // and drawn at its right edge.
        Drawable drawable = BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dipX, dipY);
        sunCheck.setCompoundDrawables(null, null, drawable, null);

        Drawable drawable1 = BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dipX, dipY);
        monCheck.setCompoundDrawables(null, null, drawable1, null);

        Drawable drawable2 = BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dipX, dipY);
        tueCheck.setCompoundDrawables(null, null, drawable2, null);

        Drawable drawable3 = BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dipX, dipY);
        wedCheck.setCompoundDrawables(null, null, drawable3, null);

        Drawable drawable4 = BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dipX, dipY);
        thuCheck.setCompoundDrawables(null, null, drawable4, null);

        Drawable drawable5 = BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dipX, dipY);
        friCheck.setCompoundDrawables(null, null, drawable5, null);

        Drawable drawable6 = BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dipX, dipY);
        sixCheck.setCompoundDrawables(null, null, drawable6, null);

        // The add order must match the positions LongSitSet writes: monCheck, tueCheck, wedCheck,
        // thuCheck, friCheck, sixCheck, then sunCheck.
        CheckBoxs.add(monCheck);
        CheckBoxs.add(tueCheck);
        CheckBoxs.add(wedCheck);
        CheckBoxs.add(thuCheck);
        CheckBoxs.add(friCheck);
        CheckBoxs.add(sixCheck);
        CheckBoxs.add(sunCheck);
    }

    @Override
    public void onRightClick(View v)
    {
        super.onRightClick(v);
        // The right title is the save action. It only sends the settings; persisting waits for the
        // band's reply in getBleData.
        LongSitSet();
    }

    private void initViews()
    {
        // The switch state is stored under its own key, apart from the LongSit JSON, and reads as
        // false when nothing was saved.
        slipLongSit.setChecked((boolean) AppsLocalConfig.readConfig(this, "CZJK_smart", "JeckLongSit", false, 2));
        String longSitStr = (String) AppsLocalConfig.readConfig(this, "CZJK_smart", "JeckLongSitMsg", null, 5);
        // With no saved JSON, a new LongSit supplies the field values.
        if (longSitStr != null)
            longSit = JSON.parseObject(longSitStr, LongSit.class);
        else
            longSit = new LongSit();
        // Times are shown as zero-padded HH:mm, e.g. hour 9 and minute 5 become 09:05. LongSitSet
        // parses this text back by splitting on the colon.
        beginTv.setText(String.format(Locale.CHINA, "%02d", longSit.getStartHour()) + ":" + String.format(Locale.CHINA, "%02d", longSit.getStartMinute()));
        endTv.setText(String.format(Locale.CHINA, "%02d", longSit.getEndHour()) + ":" + String.format(Locale.CHINA, "%02d", longSit.getEndMinute()));
        // The seek bar holds the interval minus 15, so an interval of 60 is progress 45; the
        // listener and LongSitSet add the 15 back.
        longSitNotice.setProgress(longSit.getInterval() - 15);
        longSitTv.setText(MessageFormat.format(getString(R.string.longSit), longSit.getInterval()));
        String str = longSit.getRepeat();
        // Decodes the repeat string from the right and skips its last character: step i reads the
        // character i places left of the end and sets CheckBoxs[i - 1]. With "00001010", i = 1
        // reads '1' and checks monCheck, and i = 3 reads '1' and checks wedCheck; the rest are
        // cleared. Only i from 1 to 7 is used, so extra leading characters are ignored and a
        // shorter string leaves the remaining boxes as they were.
        for (int i = 1; i < str.length(); i++)
        {
            if (i < 8)
            {
                if (str.substring(str.length() - i - 1, str.length() - i).equals("1"))
                    CheckBoxs.get(i - 1).setChecked(true);
                else CheckBoxs.get(i - 1).setChecked(false);
            }
        }
    }

    private void initListener()
    {
        longSitNotice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Keeps the label in step while dragging, adding the same 15 offset used in
                // initViews.
                longSitTv.setText(MessageFormat.format(getString(R.string.longSit), progress + 15));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
        slipLongSit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Turning the switch off clears every day box; turning it on leaves them as they
                // are.
                if (!isChecked)
                {
                    monCheck.setChecked(false);
                    tueCheck.setChecked(false);
                    wedCheck.setChecked(false);
                    thuCheck.setChecked(false);
                    friCheck.setChecked(false);
                    sixCheck.setChecked(false);
                    sunCheck.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        isDestroy = true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        isDestroy = false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        isDestroy = true;
    }

    @Override
    @OnClick({R.id.beginTime, R.id.endTime})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.beginTime:
                // The TextView passed here is what LongSitSet later splits on ':' to get the start
                // or end time.
                PopWindow_Option_old.showPopWindow(pop, view, this, beginTv, 6, null);
                break;
            case R.id.endTime:
                PopWindow_Option_old.showPopWindow(pop, view, this, endTv, 6, null);
                break;
        }
    }

    private void LongSitSet()
    {
        // Nothing is sent unless a LongSit exists and YCProtocolUtils reports a connected device;
        // otherwise only a toast is shown.
        if (longSit != null && YCProtocolUtils.getInstance().isConnDevice())
        {
            String longSitStr = "";
            if (slipLongSit.isChecked())
            {
                if (monCheck.isChecked())
                    longSitStr += "1" + "0";
                else longSitStr += "0" + "0";
                if (tueCheck.isChecked())
                    longSitStr = "1" + longSitStr;
                else longSitStr = "0" + longSitStr;
                if (wedCheck.isChecked())
                    longSitStr = "1" + longSitStr;
                else longSitStr = "0" + longSitStr;
                if (thuCheck.isChecked())
                    longSitStr = "1" + longSitStr;
                else longSitStr = "0" + longSitStr;
                if (friCheck.isChecked())
                    longSitStr = "1" + longSitStr;
                else longSitStr = "0" + longSitStr;
                if (sixCheck.isChecked())
                    longSitStr = "1" + longSitStr;
                else longSitStr = "0" + longSitStr;
                if (sunCheck.isChecked())
                    longSitStr = "1" + longSitStr;
                else longSitStr = "0" + longSitStr;
            }
            else
            {
                // With the switch off, the view's day boxes are cleared too and all eight
                // characters are '0'.
                monCheck.setChecked(false);
                tueCheck.setChecked(false);
                wedCheck.setChecked(false);
                thuCheck.setChecked(false);
                friCheck.setChecked(false);
                sixCheck.setChecked(false);
                sunCheck.setChecked(false);
                longSitStr = "00000000";
            }
            // Converts the seek bar back to the interval, e.g. progress 45 sends 60.
            longSit.setInterval(longSitNotice.getProgress() + 15);
            // Each time is read back from its TextView by splitting on ':' and parsing the hour
            // and minute parts as integers.
            longSit.setStartHour(Integer.valueOf(beginTv.getText().toString().split(":")[0]));
            longSit.setStartMinute(Integer.valueOf(beginTv.getText().toString().split(":")[1]));
            longSit.setEndHour(Integer.valueOf(endTv.getText().toString().split(":")[0]));
            longSit.setEndMinute(Integer.valueOf(endTv.getText().toString().split(":")[1]));
            longSit.setRepeat(longSitStr);
            YCProtocolUtils.getInstance().setLongSit(longSit);
            // An indefinite snackbar is shown while the band's reply is pending; config is written
            // only in getBleData.
            SnackbarUtil.showSnackbarIndefinite(this, (ViewGroup) findViewById(android.R.id.content).getRootView(), true, R.color.MainMenu, R.string.setting);
        }
        else ToastUtil.showToast(this, "设备未连接，设置失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(Bundle bundle)
    {
        if (isDestroy) return;
        if (bundle.getStringArray("Command") != null)
        {
            String[] commandFlag = bundle.getStringArray("Command");
            // Reply fields are hex strings. Only a reply whose first two fields are 0x03 and 0x05
            // is handled here, and its fifth field is the status, with 0 treated as success.
            if (Integer.valueOf(commandFlag[0], 16) == 0x03 && Integer.valueOf(commandFlag[1], 16) == 5)
            {
                if (Integer.parseInt(commandFlag[4], 16) == 0)
                {
                    // The switch is read at reply time, and the saved LongSit is the object
                    // LongSitSet last filled, so the next visit restores what the band accepted.
                    AppsLocalConfig.saveConfig(this, "CZJK_smart", "JeckLongSit", slipLongSit.isChecked(), 2, true);
                    AppsLocalConfig.saveConfig(this, "CZJK_smart", "JeckLongSitMsg", JSONObject.toJSONString(longSit), 5, true);
                    SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(android.R.id.content).getRootView(), R.color.MainMenu, "久坐设置成功");
                }
                else
                    SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(android.R.id.content).getRootView(), R.color.cpb_red, "久坐设置失败");

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent baseEvent)
    {
        // Not gated by isDestroy, so the disconnect notice shows whenever this activity is still
        // registered, which lasts until onDestroy.
        if (baseEvent.getEventType() == BaseEvent.EventType.STATE_DISCONNECTED)
        {
            SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(android.R.id.content).getRootView(), R.color.cpb_red, "设备断开连接");
        }
    }
}
