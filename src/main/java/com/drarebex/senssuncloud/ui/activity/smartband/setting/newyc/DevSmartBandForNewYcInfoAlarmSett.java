/*
 * Lists a band's alarms, and adds, edits and deletes them while keeping the in-memory list, the
 * config text and the band in step. The ArrayAdapter is built on the alarms list itself. Every
 * change is made to that list; then save writes the list to config and refreshes the adapter, and
 * send pushes the changed slot to the band. An alarm's id is its band slot: adding takes the
 * lowest free one, and deleting sends an empty alarm with the deleted id.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.utils.Utils;
import com.util.LocalConfig.AppsLocalConfig;

import java.util.ArrayList;
import java.util.Locale;

import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.Alarm;

/**
 * The alarms of the band sent under "DeviceSensor" (else the bound band): up to eight slots (ids 0 to 7), kept per
 * device id in "alarmslist" as the band sync reads them, and sent to the band on every change.
 * The repeat text has the alarm's switch at bit 0 and Monday to Sunday at bits 1 to 7; a deleted
 * slot is sent as the same empty slot the sync sends.
 */
public class DevSmartBandForNewYcInfoAlarmSett extends MyActivity {

    /**
     * Slot ids run from 0 to SLOTS - 1, and freeSlot never hands out any other.
     */
    private static final int SLOTS = 8;

    private DeviceSensor deviceSensor;
    private ArrayList<Alarm> alarms;
    private ArrayAdapter<Alarm> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_info_alarm_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        deviceSensor = (DeviceSensor) getIntent().getSerializableExtra("DeviceSensor");
        if (deviceSensor == null) {
            deviceSensor = DeviceSensorRepository.getDeviceSensorByType(this, BleDevice.DeviceType.SportScale.TypeIndex);
        }
        // Alarms are kept per device id. Nothing stored, or text that String2SceneList turns into
        // null, gives an empty list.
        String stored = (String) AppsLocalConfig.readConfig(this, "alarmslist", deviceSensor.getDeviceId(), null, 5);
        alarms = stored == null ? null : Utils.String2SceneList(stored);
        if (alarms == null) {
            alarms = new ArrayList<>();
        }
        ListView list = (ListView) findViewById(R.id.alarm_list);
        // ArrayAdapter keeps the list it is given rather than a copy, so adds and removes on
        // alarms show up after notifyDataSetChanged.
        adapter = new ArrayAdapter<Alarm>(this, android.R.layout.simple_list_item_1, alarms) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Alarm alarm = getItem(position);
                view.setText(alarm.getTime() + "  " + repeatText(alarm.getRepeat()));
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> edit(alarms.get(position), false));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            new AlertDialog.Builder(this).setMessage("删除这个闹钟？")
                    .setPositiveButton(R.string.confirm, (d, w) -> delete(alarms.get(position)))
                    .setNegativeButton(R.string.cancel, null).show();
            // Returning true consumes the long press, so the item click does not also open the
            // editor.
            return true;
        });
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            int slot = freeSlot();
            if (slot == -1) {
                toast("最多设置" + SLOTS + "个闹钟");
            } else {
                // A new alarm starts at 08:00 with no days set; it joins the list only when the
                // day dialog is confirmed.
                edit(new Alarm(slot, "", "08:00", "00000000", emptyType()), true);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /** Asks for the time, then the days, then stores and sends the alarm. */
    private void edit(Alarm alarm, boolean isNew) {
        new TimePickerDialog(this, (picker, hour, minute) -> {
            String[] days = {getString(R.string.Mon), getString(R.string.Tue), getString(R.string.Wed),
                    getString(R.string.Thu), getString(R.string.Fri), getString(R.string.Sat), getString(R.string.Sun)};
            // Preset from bits 1 to 7 of the current repeat text, so Monday is checked[0]; the
            // listener keeps the array in step with the dialog.
            boolean[] checked = new boolean[7];
            for (int i = 0; i < 7; i++) {
                checked[i] = isSet(alarm.getRepeat(), i + 1);
            }
            new AlertDialog.Builder(this).setTitle("重复")
                    .setMultiChoiceItems(days, checked, (d, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(R.string.confirm, (d, w) -> {
                        // The leading 1 ends up as bit 0, so a saved alarm is always switched on.
                        // Each day is inserted at the front and pushes earlier ones right, so
                        // Monday and Friday give 00100011, with Monday at bit 1 and Sunday at bit
                        // 7.
                        StringBuilder repeat = new StringBuilder("1");
                        for (int i = 0; i < 7; i++) {
                            repeat.insert(0, checked[i] ? '1' : '0');
                        }
                        alarm.setTime(String.format(Locale.ENGLISH, "%02d:%02d", hour, minute));
                        alarm.setRepeat(repeat.toString());
                        // An existing alarm is already in the list and was changed in place, so
                        // only a new one is added.
                        if (isNew) {
                            alarms.add(alarm);
                        }
                        save();
                        send(alarm);
                    })
                    .setNegativeButton(R.string.cancel, null).show();
        }, alarm.getHour(), alarm.getMinute(), true).show();
    }

    private void delete(Alarm alarm) {
        alarms.remove(alarm);
        save();
        // The empty slot reuses the deleted alarm's id, so the band is told about that same slot.
        send(new Alarm(alarm.getAlarmId(), "", "08:00", "00000000", emptyType()));
    }

    private void save() {
        AppsLocalConfig.saveConfig(this, "alarmslist", deviceSensor.getDeviceId(), Utils.SceneList2String(alarms), 5, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the lowest id from 0 to 7 that no alarm holds: with ids 0, 1 and 3 in use it gives
     * 2, and with all eight in use it gives -1.
     */
    private int freeSlot() {
        for (int slot = 0; slot < SLOTS; slot++) {
            boolean used = false;
            for (Alarm alarm : alarms) {
                used |= alarm.getAlarmId() == slot;
            }
            if (!used) {
                return slot;
            }
        }
        return -1;
    }

    /** Bit n of the eight-character repeat text, bit 0 being its last character. */
    private static boolean isSet(String repeat, int bit) {
        // A null text, or one that is not eight characters long, reads as all bits clear, so it
        // shows no days and presets none.
        return repeat != null && repeat.length() == 8 && repeat.charAt(7 - bit) == '1';
    }

    private String repeatText(String repeat) {
        int[] names = {R.string.Mon, R.string.Tue, R.string.Wed, R.string.Thu, R.string.Fri, R.string.Sat, R.string.Sun};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (isSet(repeat, i + 1)) {
                text.append(getString(names[i])).append(' ');
            }
        }
        // With no day bit set, the label shows the fallback text instead of day names.
        return text.length() == 0 ? "仅一次" : text.toString().trim();
    }

    /** The kind of an alarm of this band, the one the band sync gives its empty slots. */
    protected int emptyType() {
        return 0;
    }

    protected void send(Alarm alarm) {
        YCProtocolUtils.getInstance().setAlarm(alarm);
    }
}
