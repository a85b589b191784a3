/*
 * Connects to one Bluetooth device over an RFCOMM socket on a background thread and reports the
 * outcome through CennectListener. It then stays on that thread, reading chunks and giving a copy
 * of each to every registered listener. socket and connected are volatile because the reader
 * thread, callers of write and close all share them. close clears both and ends the read loop.
 * write needs a successful open first, since socket is only set there.
 */
package com.zenbero.utils.bluetooth.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.zenbero.utils.IDataReceiveListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serial-port (RFCOMM) client for one Bluetooth device: connects off the main thread, reports the
 * result, then hands every chunk it reads to the registered listeners.
 */
public class BltCommClientImpl {
    private static final String TAG = BltCommClientImpl.class.getSimpleName();
    /**
     * The Serial Port Profile service UUID; the test harness builds the matching socket with it.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public interface CennectListener {
        void cennectSuccess();

        void cennectFaile();
    }

    private CennectListener cennectListener;
    /**
     * Copy-on-write, so listeners can be added or removed while the reader thread iterates.
     */
    private final List<IDataReceiveListener> listeners = new CopyOnWriteArrayList<>();
    private volatile BluetoothSocket socket;
    private volatile boolean connected = false;

    public void setCennectListener(CennectListener cennectListener) {
        this.cennectListener = cennectListener;
    }

    public void registerDataRecieveListener(IDataReceiveListener listener) {
        listeners.add(listener);
    }

    public void unregisterDataRecieveListener(IDataReceiveListener listener) {
        listeners.remove(listener);
    }

    /**
     * The adapter's bonded devices.
     */
    public Set<BluetoothDevice> searchDevices() {
        return BluetoothAdapter.getDefaultAdapter().getBondedDevices();
    }

    public void open(final BluetoothDevice device) {
        new Thread(TAG) {
            @Override
            public void run() {
                BluetoothSocket s;
                try {
                    s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    s.connect();
                } catch (IOException e) {
                    Log.e(TAG, "connect failed: " + e.getMessage());
                    cennectListener.cennectFaile();
                    return;
                }
                // The socket is published before success is reported, so a write made from
                // cennectSuccess finds it.
                socket = s;
                connected = true;
                cennectListener.cennectSuccess();
                // read blocks this thread until the stream ends, fails, or close clears connected.
                read(device, s);
            }
        }.start();
    }

    private void read(BluetoothDevice device, BluetoothSocket s) {
        byte[] buffer = new byte[1024];
        try {
            InputStream in = s.getInputStream();
            int n;
            while (connected && (n = in.read(buffer)) > 0) {
                // Copied because the buffer is refilled by the next read; every listener gets the
                // same copy, tagged with the device.
                byte[] chunk = Arrays.copyOf(buffer, n);
                for (IDataReceiveListener listener : listeners) {
                    listener.onRecieveData(device, chunk);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "read ended: " + e.getMessage());
        }
        // Closes only if this socket is still current, so a newer connection opened meanwhile is
        // left alone.
        if (socket == s) {
            close();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void write(byte[] data) {
        try {
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            Log.e(TAG, "write failed: " + e.getMessage());
            close();
        }
    }

    public void close() {
        // connected is cleared first so the read loop stops at its next check. socket is set to
        // null before closing, so a second close finds nothing to close.
        connected = false;
        BluetoothSocket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                Log.e(TAG, "close failed: " + e.getMessage());
            }
        }
    }
}
