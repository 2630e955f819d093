/*
 * Lists scanned BLE devices in a RecyclerView, with one row per BleDevice from the inherited data
 * list. Each bind reads the first manufacturer-data byte to decide whether the device is a
 * SportScale-type device. For such a device it shows the attached DeviceSensor's name with the
 * signal strength, plus the MAC address. The selected row shows a spinning wait icon, or a still
 * success icon once the public connectSuccess flag is set. The flag is read only while binding, so
 * a row changes only when it is rebound.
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

public class SmartBandAdapter extends MyRecyclerViewAdapter<BleDevice, SmartBandAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Set by callers after a connection attempt; rows that are already on screen keep their old
     * icon until they are rebound.
     */
    public boolean connectSuccess =false;
    private Animation animation;

    public SmartBandAdapter(Context context){
        super(context);
        this.mContext=context;
        // One Animation instance is loaded here and shared by every selected row that starts it.
        animation= AnimationUtils.loadAnimation(mContext, R.anim.rotate);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent,R.layout.item_search_device_v2);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BleDevice mDevice = getData().get(position);
        TextView title = (TextView)holder.itemView.findViewById(R.id.tv_device) ;
        TextView subTitle = (TextView)holder.itemView.findViewById(R.id.tv_device_address);
        ImageView select = (ImageView) holder.itemView.findViewById(R.id.iv_select_device);
        ImageView image=(ImageView) holder.itemView.findViewById(R.id.imageView26);
        String name;
        if (mDevice != null) {
            // Only the first manufacturer-data byte decides the type. Any other type falls to the
            // unrecognised branch, which sets the title only.
            if (DeviceSensor.GetDevice(mDevice.getManuData()[0]).DataType == BleDevice.DeviceType.SportScale) {
                image.setImageResource(R.mipmap.icon_smart_band_white);
                DeviceSensor device = (DeviceSensor) mDevice.getObject();

                // Example: a sensor named "Band" at RSSI -60 gives the title "Band -60". With no
                // sensor attached it gives "-- -60".
                if (device == null)
                    name = "--" + " " + mDevice.getRssi();
                else
                    name = device.getName() + " " + mDevice.getRssi();//加入设备信号
                title.setText(name);
                if (device == null){
                    subTitle.setText("--");
                }else {
                    subTitle.setText(mDevice.getBluetoothDevice().getAddress());//Mac

                }
            }else {//未能识别的设备返回
                title.setText("未能识别设备");
            }
          
        
        }
        if (mDevice.isSelected()) {
            select.setVisibility(View.VISIBLE);
            // The rotation is always started first and then cleared when connected, so the wait
            // icon spins and the success icon stays still.
            select.startAnimation(animation);
            if (connectSuccess) {
                select.clearAnimation();//清除动画
                select.setImageResource(R.mipmap.icon_connect_success);
            } else {
                select.setImageResource(R.mipmap.icon_connect_wait);
            }
        } else {
            select.setVisibility(View.INVISIBLE);
        }
    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {
        ViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);

        }
    }
}
