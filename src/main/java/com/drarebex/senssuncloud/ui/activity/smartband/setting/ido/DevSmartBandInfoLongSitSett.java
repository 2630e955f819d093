/*
 * Edits one sedentary-reminder setting: a watch window, a reminder interval and an on/off switch,
 * all held in a single comma-separated text under KEY. initView parses that text into two time
 * labels, the seek bar and the switch. While the screen is open, the labels are the only copy of
 * the window, because pickTime and save both read them back by splitting on ':'. save rebuilds the
 * text from the labels, the bar and the switch, sends a LongSit and stores the text.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.ido;

import android.app.TimePickerDialog;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.util.LocalConfig.AppsLocalConfig;

import java.text.MessageFormat;
import java.util.Locale;

import drarebex.blelib.model.LongSit;

/**
 * The band's sedentary reminder: on or off, the hours it watches and the minutes of sitting
 * (15 to 180) before it reminds. Saving sends it to the band and keeps it as
 * "startHour,startMinute,endHour,endMinute,interval,repeat"; on repeats every day, off sends
 * eight zero bits.
 */
public class DevSmartBandInfoLongSitSett extends MyActivity {

    /**
     * The same config file the heart-zone screen writes to.
     */
    private static final String FILE = "IDO_smart";
    private static final String KEY = "longSitMsg";

    private CompoundButton switchOn;
    private TextView beginTv;
    private TextView endTv;
    private TextView longSitTv;
    private SeekBar longSitNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_info_long_sit_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        switchOn = (CompoundButton) findViewById(R.id.slipLongSit);
        beginTv = (TextView) findViewById(R.id.beginTv);
        endTv = (TextView) findViewById(R.id.endTv);
        longSitTv = (TextView) findViewById(R.id.longSitTv);
        longSitNotice = (SeekBar) findViewById(R.id.longSitNotice);
        // Progress from 0 to 165 stands for 15 to 180 minutes; every read and write adds or
        // removes the offset of 15.
        longSitNotice.setMax(180 - 15);
        longSitNotice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                longSitTv.setText(MessageFormat.format(getString(R.string.longSit), progress + 15));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        beginTv.setOnClickListener(v -> pickTime(beginTv));
        endTv.setOnClickListener(v -> pickTime(endTv));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());

        // The text must hold six fields, and the first five must be integers. The default gives
        // 08:00 to 18:30, 60 minutes, switched off.
        String[] stored = ((String) AppsLocalConfig.readConfig(this, FILE, KEY, "8,0,18,30,60,00000000", 5)).split(",");
        beginTv.setText(time(Integer.parseInt(stored[0]), Integer.parseInt(stored[1])));
        endTv.setText(time(Integer.parseInt(stored[2]), Integer.parseInt(stored[3])));
        // An interval of 60 becomes progress 45.
        longSitNotice.setProgress(Integer.parseInt(stored[4]) - 15);
        // Set here because setProgress calls the listener only on a change, and an interval of 15
        // (progress 0) is no change.
        longSitTv.setText(MessageFormat.format(getString(R.string.longSit), Integer.parseInt(stored[4])));
        // Any repeat text other than eight zeros turns the switch on.
        switchOn.setChecked(!"00000000".equals(stored[5]));
    }

    @Override
    protected void initData() {
    }

    private void pickTime(TextView target) {
        // Seeds the 24-hour picker from the label, which time always leaves as two digits, a colon
        // and two digits.
        String[] hm = target.getText().toString().split(":");
        new TimePickerDialog(this, (picker, hour, minute) -> target.setText(time(hour, minute)),
                Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
    }

    private void save() {
        String[] begin = beginTv.getText().toString().split(":");
        String[] end = endTv.getText().toString().split(":");
        int interval = longSitNotice.getProgress() + 15;
        String repeat = switchOn.isChecked() ? "11111111" : "00000000";
        LongSit longSit = new LongSit(Integer.valueOf(begin[0]), Integer.valueOf(begin[1]),
                Integer.valueOf(end[0]), Integer.valueOf(end[1]), interval, repeat);
        ProtocolUtils.getInstance().setLongSit(longSit);
        // The hour and minute parts are stored as the label shows them. A window of 08:00 to 18:30
        // at 60 minutes with the switch on stores 08,00,18,30,60,11111111, and parseInt reads 08
        // back as 8.
        AppsLocalConfig.saveConfig(this, FILE, KEY, begin[0] + "," + begin[1] + "," + end[0] + "," + end[1]
                + "," + interval + "," + repeat, 5, true);
        toast("设置成功");
    }

    private static String time(int hour, int minute) {
        // Locale.ENGLISH keeps the digits ASCII, so Integer.parseInt can read the label back in
        // any device locale.
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
    }
}
