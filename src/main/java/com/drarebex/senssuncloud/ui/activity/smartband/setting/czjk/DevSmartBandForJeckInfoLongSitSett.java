/*
 * Edits the band's long-sit reminder: a start time, an end time, an interval and a weekly repeat
 * mask. Saved values come from the CZJK_smart config as a bracketed list and are shown in the
 * views. The Save button and the switch both call LongSitSet, which rebuilds the LongSit from the
 * views, sends it through CZJKProtocolUtils and stores the same list back. Device replies arrive
 * on the main thread through EventBus as arrays of hex strings: a 0x15 reply reloads the views
 * from the band, and a 0x20 reply shows a result snackbar. The on/off state is kept only in the
 * isSit config key, which is reread whenever it is needed.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.utils.PopWindow_Option_old;
import com.util.Bitmap.BitmapUtil;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Toast.SnackbarUtil;
import com.util.dip2px.DensityUtil;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.model.LongSit;
import drarebex.blelib.utils.HexUtil;

public class DevSmartBandForJeckInfoLongSitSett extends MyActivity implements View.OnClickListener {
    private TextView longSitTv, beginTv, endTv;
    private SeekBar longSitNotice;
    private Switch slipLongSit;
    /**
     * Cached copy of the isSit config key; LongSitSet and the 0x20 reply reread the key instead of
     * relying on this field or on the switch.
     */
    private boolean isSit;
    /**
     * One PopupWindow instance is reused for both the start and the end time pickers.
     */
    private PopupWindow pop = new PopupWindow();
    /**
     * Weekday boxes in Monday-to-Sunday order; box i-1 is paired with mask bit i counted from the
     * right, so the order they are added in initView must match the bit order LongSitSet writes.
     */
    private ArrayList<CheckBox> CheckBoxs = new ArrayList<>();
    private CheckBox monCheck, tueCheck, wedCheck, thuCheck, friCheck, sixCheck, sunCheck;
    /**
     * Model that LongSitSet edits and sends; it stays null until initViews or a 0x15 reply sets
     * it, and LongSitSet refuses to send while it is null.
     */
    private LongSit longSit;
    private ArrayList<String> LongSitMsgs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_jeck_info_long_sit_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        getTitleBar().setRightTitle("保存");
        // The switch state is restored from local config, not read from the device.
        isSit = (boolean) AppsLocalConfig.readConfig(this, "CZJK_smart", "isSit", false, 2);

        longSitNotice = findViewById(R.id.longSitNotice);
        longSitTv = findViewById(R.id.longSitTv);
        slipLongSit = findViewById(R.id.slipLongSit);
        slipLongSit.setChecked(isSit);
        beginTv = findViewById(R.id.beginTv);
        endTv = findViewById(R.id.endTv);

        sunCheck = findViewById(R.id.sunCheck);
        monCheck = findViewById(R.id.monCheck);
        tueCheck = findViewById(R.id.tueCheck);
        wedCheck = findViewById(R.id.wedCheck);
        thuCheck = findViewById(R.id.thuCheck);
        friCheck = findViewById(R.id.friCheck);
        sixCheck = findViewById(R.id.sixCheck);
        // The right-hand drawable of each day box is bounded to 30 by 21 dp, converted to pixels
        // for this screen.
        int right = DensityUtil.dip2px(this, 30);
        int bottom = DensityUtil.dip2px(this, 21);
        sunCheck.setCompoundDrawables(null, null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, right, bottom), null);
        monCheck.setCompoundDrawables(null, null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, right, bottom), null);
        tueCheck.setCompoundDrawables(null, null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, right, bottom), null);
        wedCheck.setCompoundDrawables(null, null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, right, bottom), null);
        thuCheck.setCompoundDrawables(null, null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, right, bottom), null);
        friCheck.setCompoundDrawables(null, null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, right, bottom), null);
        sixCheck.setCompoundDrawables(null, null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, right, bottom), null);

        // Add order fixes the bit mapping: Monday is mask bit 1 and Sunday is bit 7.
        CheckBoxs.add(monCheck);
        CheckBoxs.add(tueCheck);
        CheckBoxs.add(wedCheck);
        CheckBoxs.add(thuCheck);
        CheckBoxs.add(friCheck);
        CheckBoxs.add(sixCheck);
        CheckBoxs.add(sunCheck);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        try {
            LongSitSet();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts whatever the base class answers.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        initListener();
        // Guarded so the same instance is not registered twice; onDestroy unregisters under the
        // matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initViews() {
        // The stored list holds six comma-separated items: start hour, start minute, end hour, end
        // minute, interval and repeat mask. The default gives 8:00 to 18:30, interval 15, with no
        // days set.
        String x = (String) AppsLocalConfig.readConfig(this, "CZJK_smart", "longSitMsg",
                "[8, 00, 18, 30, 15, 00000000]", 5);
        // Stripping the brackets and splitting on commas leaves leading spaces, so every item is
        // trimmed before use; the interval and mask are indexed from the end of the array.
        String[] LongSitMsg = x.replace("[", "").replace("]", "").split(",");
        String a = LongSitMsg[LongSitMsg.length - 1].trim();
        // Walks the mask from the right and skips the lowest bit. For "10000010", i=1 reads index
        // 6 ('1', so Monday is checked) and i=7 reads index 0 ('1', so Sunday is checked). The i<8
        // guard keeps the index within the seven boxes.
        for (int i = 1; i < a.length(); i++) {
            if (i < 8) {
                if (a.substring(a.length() - i - 1, a.length() - i).equals("1")) {
                    CheckBoxs.get(i - 1).setChecked(true);
                } else {
                    CheckBoxs.get(i - 1).setChecked(false);
                }
            }
        }
        longSitTv.setText(MessageFormat.format(getString(R.string.longSit), LongSitMsg[LongSitMsg.length - 2].trim()));
        // Bar progress is the interval minus 15, so the default interval 15 maps to progress 0;
        // onProgressChanged and LongSitSet add the 15 back.
        longSitNotice.setProgress(Integer.parseInt(LongSitMsg[LongSitMsg.length - 2].trim()) - 15);
        beginTv.setText(LongSitMsg[0].trim() + ":" + LongSitMsg[1].trim());
        endTv.setText(LongSitMsg[2].trim() + ":" + LongSitMsg[3].trim());
        // Integer.valueOf throws NumberFormatException if any trimmed stored field is not a
        // number.
        longSit = new LongSit(Integer.valueOf(LongSitMsg[0].trim()), Integer.valueOf(LongSitMsg[1].trim()),
                Integer.valueOf(LongSitMsg[2].trim()), Integer.valueOf(LongSitMsg[3].trim()),
                Integer.valueOf(LongSitMsg[LongSitMsg.length - 2].trim()), a);
    }

    private void initListener() {
        longSitNotice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only the label follows the drag; the value reaches the band only when LongSitSet
                // runs.
                longSitTv.setText(MessageFormat.format(getString(R.string.longSit), i + 15));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        slipLongSit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved before LongSitSet runs because LongSitSet reads isSit from config;
                // swapping the order would send the previous state.
                AppsLocalConfig.saveConfig(DevSmartBandForJeckInfoLongSitSett.this, "CZJK_smart",
                        "isSit", isChecked, 2, true);
                // Turning the switch off clears every day box; LongSitSet then sends the all-zero
                // mask.
                if (!isChecked) {
                    monCheck.setChecked(false);
                    tueCheck.setChecked(false);
                    wedCheck.setChecked(false);
                    thuCheck.setChecked(false);
                    friCheck.setChecked(false);
                    sixCheck.setChecked(false);
                    sunCheck.setChecked(false);
                }
                try {
                    LongSitSet();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        findViewById(R.id.beginTime).setOnClickListener(this);
        findViewById(R.id.endTime).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beginTime:
                // The shared pop and the target label go to the picker; LongSitSet later reads the
                // time back from that label as HH:mm.
                PopWindow_Option_old.showPopWindow(pop, v, this, beginTv, 6, null);
                break;
            case R.id.endTime:
                PopWindow_Option_old.showPopWindow(pop, v, this, endTv, 6, null);
                break;
        }
    }

    //设置久坐提醒
    private void LongSitSet() throws UnsupportedEncodingException {
        // Sends the current view state to the band and then persists it. With no model or no
        // connection it only shows a snackbar, and nothing is sent or saved.
        String SittingRepeat;
        if (longSit == null || !CZJKProtocolUtils.getInstance().isConnDevice()) {
            SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(R.id.content).getRootView(), R.color.MainMenu, "设备未连接，设置失败");
            return;
        }
        // Rereads the flag so that a value just saved by the switch listener is used.
        isSit = (boolean) AppsLocalConfig.readConfig(this, "CZJK_smart", "isSit", false, 2);
        if (isSit) {
            // The mask starts with the lowest bit fixed at 0, and each day is prepended in turn
            // starting with Monday, so Sunday ends up leftmost. With only Monday and Sunday
            // checked the result is "10000010", the layout that initViews and getBleData decode.
            SittingRepeat = "0";
            if (monCheck.isChecked()) {
                SittingRepeat = "1" + SittingRepeat;
            } else {
                SittingRepeat = "0" + SittingRepeat;
            }
            if (tueCheck.isChecked()) {
                SittingRepeat = "1" + SittingRepeat;
            } else {
                SittingRepeat = "0" + SittingRepeat;
            }
            if (wedCheck.isChecked()) {
                SittingRepeat = "1" + SittingRepeat;
            } else {
                SittingRepeat = "0" + SittingRepeat;
            }
            if (thuCheck.isChecked()) {
                SittingRepeat = "1" + SittingRepeat;
            } else {
                SittingRepeat = "0" + SittingRepeat;
            }
            if (friCheck.isChecked()) {
                SittingRepeat = "1" + SittingRepeat;
            } else {
                SittingRepeat = "0" + SittingRepeat;
            }
            if (sixCheck.isChecked()) {
                SittingRepeat = "1" + SittingRepeat;
            } else {
                SittingRepeat = "0" + SittingRepeat;
            }
            if (sunCheck.isChecked()) {
                SittingRepeat = "1" + SittingRepeat;
            } else {
                SittingRepeat = "0" + SittingRepeat;
            }
        } else {
            monCheck.setChecked(false);
            tueCheck.setChecked(false);
            wedCheck.setChecked(false);
            thuCheck.setChecked(false);
            friCheck.setChecked(false);
            sixCheck.setChecked(false);
            sunCheck.setChecked(false);
            // When the switch is off, an all-zero mask is sent whatever the boxes showed.
            SittingRepeat = "00000000";
        }
        // Adds back the 15 offset that was removed when the bar was set.
        longSit.setInterval(longSitNotice.getProgress() + 15);
        // Each label must read HH:mm; the parts on either side of ':' are parsed with
        // Integer.valueOf.
        longSit.setStartHour(Integer.valueOf(beginTv.getText().toString().split(":")[0]));
        longSit.setStartMinute(Integer.valueOf(beginTv.getText().toString().split(":")[1]));
        longSit.setEndHour(Integer.valueOf(endTv.getText().toString().split(":")[0]));
        longSit.setEndMinute(Integer.valueOf(endTv.getText().toString().split(":")[1]));
        longSit.setRepeat(SittingRepeat);
        CZJKProtocolUtils.getInstance().setLongSit(longSit);  //设置久坐提醒
        // Written in the order initViews parses. ArrayList.toString gives "[a, b, ...]", so the
        // stored string survives the bracket strip and comma split on the way back in.
        LongSitMsgs = new ArrayList<>();
        LongSitMsgs.add(beginTv.getText().toString().split(":")[0]);
        LongSitMsgs.add(beginTv.getText().toString().split(":")[1]);
        LongSitMsgs.add(endTv.getText().toString().split(":")[0]);
        LongSitMsgs.add(endTv.getText().toString().split(":")[1]);
        LongSitMsgs.add(String.valueOf(longSitNotice.getProgress() + 15));
        LongSitMsgs.add(SittingRepeat);
        AppsLocalConfig.saveConfig(this, "CZJK_smart", "longSitMsg", LongSitMsgs.toString(),
                5, true);
    }


    /**
     * 接受蓝牙返回的信息
     *
     * @param blueMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(String[] blueMsg) {
//                head+cmd+hour+minute+hour+minute + interval+repeat
        if (Integer.valueOf(blueMsg[0], 16) == 2
                && Integer.valueOf(blueMsg[1], 16) == 0x15) {
            // A two-digit hex byte gives 8 bits; for example "82" becomes "10000010".
            String repeat = hexString2binaryString(blueMsg[8]);
            // interval is little-endian: low byte at 6, high byte at 7
            int interval = HexUtil.hexStringToAlgorism(blueMsg[7] + blueMsg[6]);
            // Replaces the held model with the device's values; the views are refreshed below, but
            // the config is not written.
            longSit = new LongSit(Integer.valueOf(blueMsg[2], 16),
                    Integer.valueOf(blueMsg[3], 16),
                    Integer.valueOf(blueMsg[4], 16),
                    Integer.valueOf(blueMsg[5], 16),
                    interval, repeat);
            // Uses the same right-to-left bit walk as initViews; an 8-bit mask touches boxes 0 to
            // 6.
            for (int i = 1; i < repeat.length(); i++) {
                if (repeat.substring(repeat.length() - i - 1, repeat.length() - i).equals("1")) {
                    CheckBoxs.get(i - 1).setChecked(true);
                } else {
                    CheckBoxs.get(i - 1).setChecked(false);
                }
            }
            longSitTv.setText(MessageFormat.format(getString(R.string.longSit), longSit.getInterval()));
            longSitNotice.setProgress(longSit.getInterval() - 15);
            // Zero-padded so that LongSitSet can split the text on ':' again.
            beginTv.setText(String.format(Locale.CHINA, "%02d", longSit.getStartHour()) + ":" + String.format(Locale.CHINA, "%02d", longSit.getStartMinute()));
            endTv.setText(String.format(Locale.CHINA, "%02d", longSit.getEndHour()) + ":" + String.format(Locale.CHINA, "%02d", longSit.getEndMinute()));
        }
        //反馈久坐提醒信息  反馈高级设置信息
        if (Integer.valueOf(blueMsg[0], 16) == 3
                && Integer.valueOf(blueMsg[1], 16) == 0x20) {
            // This is an acknowledgement; the message shown depends on the stored switch state,
            // not on the reply's content.
            isSit = (boolean) AppsLocalConfig.readConfig(this, "CZJK_smart", "isSit", false, 2);
            // Returns early if the content view is not found, since the snackbar needs its root
            // view.
            if ((ViewGroup) findViewById(R.id.content) == null) return;
            if (isSit) {
                SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(R.id.content).getRootView(), R.color.MainMenu, "久坐设置成功");
            } else {
                SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(R.id.content).getRootView(), R.color.MainMenu, "久坐开关关闭");
            }
        }
    }

    //2进制转换
    public static String hexString2binaryString(String hexString) {
        // A null input yields an empty string.
        if (hexString == null)
            return "";
        String bString = "", tmp;
        // A single digit gets "0000" plus its binary form and is then left-padded to 8 characters;
        // for example "5" becomes "00000101".
        if (hexString.length() == 1) {
            bString += "0000"
                    + Integer.toBinaryString(Integer.parseInt(hexString, 16));
            while (bString.length() < 8) {
                bString = "0" + bString;
            }
        } else {
            // For an even length, each hex digit becomes exactly 4 bits by taking the last four
            // characters of the padded form. An odd length above one skips this block and returns
            // an empty string.
            if (hexString.length() % 2 == 0) {
                for (int i = 0; i < hexString.length(); i++) {
                    tmp = "0000"
                            + Integer.toBinaryString(Integer.parseInt(hexString
                            .substring(i, i + 1), 16));
                    bString += tmp.substring(tmp.length() - 4);
                }
            }
        }

        return bString;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
