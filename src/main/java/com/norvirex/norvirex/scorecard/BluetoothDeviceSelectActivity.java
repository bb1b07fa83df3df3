/*
 * Lets the user pick one of the phone's paired Bluetooth devices and hands its name and address
 * back to the calling screen as the activity result. onCreate copies the bonded devices into
 * deviceList, which also backs the adapter, so a tapped position indexes straight into that list.
 * When nothing is paired, no list is set up and a message dialog is shown instead.
 */
package com.norvirex.norvirex.scorecard;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BluetoothDeviceInfo;
import com.microsoft.clarity.databinding.ActivityBluetoothDeviceSelectBinding;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Set;

public final class BluetoothDeviceSelectActivity extends BaseActivity2 {

    /**
     * Shared with BluetoothDeviceAdapter, so the click handler reads an entry by the same position
     * the adapter shows it at.
     */
    public ArrayList<BluetoothDeviceInfo> deviceList = new ArrayList<>();
    public ActivityBluetoothDeviceSelectBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothDeviceSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.select_bluetooth_device));
        // Only devices already bonded in system settings are listed; no discovery scan runs here.
        Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        // With zero paired devices the list setup is skipped and control falls through to the
        // error message below.
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                String deviceName = device.getName();
                String deviceHardwareAddress = device.getAddress();
                deviceList.add(new BluetoothDeviceInfo(deviceName, deviceHardwareAddress));
            }
            binding.recyclerViewDevice.setLayoutManager(new LinearLayoutManager(this));
            BluetoothDeviceAdapter mTeamListAdapter = new BluetoothDeviceAdapter(this, R.layout.raw_bluetooth_device_info, this.deviceList);
            binding.recyclerViewDevice.setAdapter(mTeamListAdapter);
            binding.recyclerViewDevice.setItemAnimator(new DefaultItemAnimator());
            // This works as an item-touch listener on the RecyclerView, so it finds the tapped
            // row's adapter and position itself.
            binding.recyclerViewDevice.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("extra_device_name", BluetoothDeviceSelectActivity.this.getDeviceList().get(position).getDeviceName());
                    returnIntent.putExtra("extra_device_Address", BluetoothDeviceSelectActivity.this.getDeviceList().get(position).getDeviceHardwareAddress());
                    // The caller reads the "extra_device_name" and
                    // "extra_device_Address" keys, case included.
                    BluetoothDeviceSelectActivity.this.setResult(RESULT_OK, returnIntent);
                    BluetoothDeviceSelectActivity.this.finish();
                }
            });
            // Returning here keeps the "no device found" dialog from showing when at least one
            // device was listed.
            return;
        }
        findViewById(R.id.recyclerViewDevice);
        String string = getString(R.string.bluetooth_device_found_error);
        DialogUtils.showMessage(this, string);
    }

    public final ArrayList<BluetoothDeviceInfo> getDeviceList() {
        return this.deviceList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen through AppUtils without setting a result here, and the
        // item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            AppUtils.finishActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
