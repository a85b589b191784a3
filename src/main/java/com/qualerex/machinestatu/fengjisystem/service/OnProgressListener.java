/*
 * MsgService reports status strings, complete received frames, found Bluetooth devices and
 * disconnection through these callbacks.
 */
package com.qualerex.machinestatu.fengjisystem.service;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface OnProgressListener {
    public void connectDevice(String msg);

    public void reciveData(byte[] body);

    public void findDevice(List<BluetoothDevice> devices);

    public void onDisconnect();

}
