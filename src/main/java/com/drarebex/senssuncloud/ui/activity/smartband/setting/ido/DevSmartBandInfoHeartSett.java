/*
 * Shows three seek bars, one per heart-rate zone, each with a label that follows its value in
 * beats a minute. initView builds the bars, the labels and the save handler in one loop over
 * parallel arrays, where index 0, 1 and 2 are always burn-fat, aerobic and limit. The save handler
 * reads the bars back by the same indexes, sends all three thresholds in one HeartRateInterval and
 * stores each one under its key in the IDO_smart config file.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.ido;

import android.widget.SeekBar;
import android.widget.TextView;

import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.solmeza.multi.nativedatabase.HeartRateInterval;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.util.LocalConfig.AppsLocalConfig;

/**
 * The heart-rate zones of the band: the fat burning, aerobic and limit thresholds in beats a
 * minute. They start from the ones pairing sends (0.5, 0.69 and 0.84 of 220 less the user's age);
 * saving sends them to the band and keeps them.
 */
public class DevSmartBandInfoHeartSett extends MyActivity {

    private static final String FILE = "IDO_smart";
    private static final int MAX = 220;

    /**
     * Filled by initView before the save handler can run; bars[i] and values[i] always belong to
     * the same zone.
     */
    private final SeekBar[] bars = new SeekBar[3];
    private final TextView[] values = new TextView[3];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_info_heart_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        int[] barIds = {R.id.sb_burn_fat, R.id.sb_aerobic, R.id.sb_limit};
        int[] valueIds = {R.id.tv_burn_fat, R.id.tv_aerobic, R.id.tv_limit};
        String[] keys = {"heartBurnFat", "heartAerobic", "heartLimit"};
        String[] names = {"燃脂心率 ", "有氧心率 ", "极限心率 "};
        float[] shares = {0.5f, 0.69f, 0.84f};
        UserVo user = ApplicationEx.getmUser(this);
        // With no user the subtracted term is 0, so base is 220. A getDistanceAge of 30 gives a
        // base of 190 and defaults of 95, 131 and 159, because the int cast truncates 95.0, 131.1
        // and 159.6.
        int base = 220 - (user == null ? 0 : user.getDistanceAge());
        for (int i = 0; i < 3; i++) {
            // value and name are locals so the listener below captures this zone's label and name;
            // the loop index changes and cannot be captured.
            TextView value = (TextView) findViewById(valueIds[i]);
            String name = names[i];
            values[i] = value;
            bars[i] = (SeekBar) findViewById(barIds[i]);
            // Bars run from 0 to 220, and SeekBar clamps any kept value above 220 to the end of
            // the bar.
            bars[i].setMax(MAX);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    value.setText(name + progress + "次/分");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bars[i].setProgress((int) AppsLocalConfig.readConfig(this, FILE, keys[i], (int) (base * shares[i]), 1));
            // Set here because setProgress calls the listener only when the progress changes, so a
            // value of 0 would leave the label empty.
            value.setText(names[i] + bars[i].getProgress() + "次/分");
        }
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            int burnFat = bars[0].getProgress();
            int aerobic = bars[1].getProgress();
            int limit = bars[2].getProgress();
            HeartRateInterval interval = new HeartRateInterval();
            interval.setBurnFatThreshold(burnFat);
            interval.setAerobicThreshold(aerobic);
            interval.setLimintThreshold(limit);
            ProtocolUtils.getInstance().setHeartRateInterval(interval);
            for (int i = 0; i < 3; i++) {
                AppsLocalConfig.saveConfig(this, FILE, keys[i], bars[i].getProgress(), 1, true);
            }
            toast("设置成功");
        });
    }

    @Override
    protected void initData() {
    }
}
