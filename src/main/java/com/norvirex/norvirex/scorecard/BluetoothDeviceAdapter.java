/*
 * Fills each row of a device list with a paired Bluetooth device's name and hardware address; the
 * screen that picks a device supplies the list and reads clicks by position.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BluetoothDeviceInfo;

import java.util.List;

public final class BluetoothDeviceAdapter extends BaseQuickAdapter<BluetoothDeviceInfo, BaseViewHolder> {
    public final List<BluetoothDeviceInfo> deviceList;
    public final Context context;

    public BluetoothDeviceAdapter(Context context, int layoutResId, List<BluetoothDeviceInfo> mDataArray) {
        super(layoutResId, mDataArray);
        this.context = context;
        deviceList = mDataArray;
    }

    @Override
    public void convert(BaseViewHolder helper, BluetoothDeviceInfo item) {
        helper.setText(R.id.tvDeviceName, item.getDeviceName());
        helper.setText(R.id.tvDeviceAddress, item.getDeviceHardwareAddress());
    }
}
