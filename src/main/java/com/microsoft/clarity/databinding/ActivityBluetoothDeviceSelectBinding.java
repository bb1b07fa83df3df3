/*
 * Inflates activity_bluetooth_device_select with no parent, casts its root to LinearLayout and
 * looks up the device RecyclerView by id.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_bluetooth_device_select (the paired bluetooth devices to pick from): the root
 * and the device list.
 */
public final class ActivityBluetoothDeviceSelectBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerViewDevice;

    private ActivityBluetoothDeviceSelectBinding(LinearLayout rootView, RecyclerView recyclerViewDevice) {
        this.rootView = rootView;
        this.recyclerViewDevice = recyclerViewDevice;
    }

    public static ActivityBluetoothDeviceSelectBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes from the XML are not applied at
        // inflation.
        View root = inflater.inflate(R.layout.activity_bluetooth_device_select, null, false);
        // findViewById returns null if the layout has no recyclerViewDevice, and the cast throws
        // ClassCastException if the root is not a LinearLayout.
        return new ActivityBluetoothDeviceSelectBinding((LinearLayout) root, root.findViewById(R.id.recyclerViewDevice));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
