/*
 * Binds BLE scan results into RecyclerView rows using the v3 row layout, showing a name, an
 * address and a status icon that appears only for the selected device. onBindViewHolder reads the
 * device at the bound position from the base adapter's list. It names the device from its
 * DeviceSensor when the first manufacturer byte maps to a cloud scale, then shows a spinning
 * waiting icon or a still success icon. Which icon appears depends on the public connectSuccess
 * flag at the time of binding.
 */
package com.drarebex.senssuncloud.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyRecyclerViewAdapter;

import drarebex.blelib.model.BleDevice;

public class BleScaleAdapterV3 extends MyRecyclerViewAdapter<BleDevice, BleScaleAdapterV3.ViewHolder> {

    private Context mContext;
    /**
     * One Animation instance from the constructor is shared by all rows, so every selected icon
     * runs the same object.
     */
    private Animation animation;
    public boolean connectSuccess = false;

    public BleScaleAdapterV3(Context context) {
        super(context);
        mContext = context;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_search_device_v3);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BleDevice bleDevice = getData().get(position);

        TextView tv_device = (TextView) holder.itemView.findViewById(R.id.tv_device);
        TextView tv_device_address = (TextView) holder.itemView.findViewById(R.id.tv_device_address);
        ImageView iv_select_device = (ImageView) holder.itemView.findViewById(R.id.iv_select_device);

        if (bleDevice != null) {
            // Only when the first manufacturer byte resolves to a cloud-scale type is the attached
            // object treated as a DeviceSensor. Other types show the fallback label with no
            // address.
            if (DeviceSensor.GetDevice(bleDevice.getManuData()[0]).DataType == BleDevice.DeviceType.CloudScale) {
                DeviceSensor deviceSensor = (DeviceSensor) bleDevice.getObject();
                tv_device.setText(deviceSensor == null ? "未能识别设备" : deviceSensor.getName());
                // With no DeviceSensor attached, the row shows the Bluetooth hardware address
                // instead of the stored MAC.
                tv_device_address.setText(deviceSensor == null ? bleDevice.getBluetoothDevice().getAddress() : deviceSensor.getMAC());
            } else {
                tv_device.setText("未能识别设备");
                tv_device_address.setText("");
            }
        }

        // Devices without an attached object are forced unselected here, so their icon stays
        // hidden.
        if (bleDevice.getObject() == null) {
            bleDevice.setSelected(false);
        }

        if (bleDevice.isSelected()) {
            iv_select_device.setVisibility(View.VISIBLE);
            iv_select_device.startAnimation(animation);
            // Clearing the animation that was just started leaves the success icon static, while
            // the waiting icon keeps spinning.
            if (connectSuccess) {
                iv_select_device.clearAnimation();
                iv_select_device.setImageResource(R.mipmap.icon_connect_success);
            } else {
                iv_select_device.setImageResource(R.mipmap.icon_connect_wait);
            }
        } else {
            // Hidden with INVISIBLE, so the icon still takes up its space and rows keep the same
            // layout.
            iv_select_device.setVisibility(View.INVISIBLE);
        }
    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        ViewHolder(ViewGroup parent, int resourceId) {
            super(parent, resourceId);
        }
    }
}
