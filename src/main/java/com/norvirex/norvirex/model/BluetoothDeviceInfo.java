/*
 * Pairs a Bluetooth device's display name with its hardware address as a plain mutable holder;
 * both values come in through the constructor and the setters can replace them later.
 */
package com.norvirex.norvirex.model;

public final class BluetoothDeviceInfo {

    private String deviceName;
    private String deviceHardwareAddress;

    public BluetoothDeviceInfo(String deviceName, String deviceHardwareAddress) {
        this.deviceName = deviceName;
        this.deviceHardwareAddress = deviceHardwareAddress;
    }

    public final String getDeviceHardwareAddress() {
        return deviceHardwareAddress;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final void setDeviceHardwareAddress(String deviceHardwareAddress) {
        this.deviceHardwareAddress = deviceHardwareAddress;
    }

    public final void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
