/*
 * Stand-in for OkUSB (me.zhouzhuo810.okusb), which no package registry serves. Own code written
 * from MsgService's calls, with only the members it uses: a serial link to the first attached USB
 * device over Android's USB host API (UsbManager): permission, open, claim, line settings, a read
 * loop and writes.
 */
package me.zhouzhuo810.okusb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.Arrays;
import java.util.Iterator;

public class USB {
    public static final String ACTION_USB_PERMISSION = "me.zhouzhuo810.okusb.USB_PERMISSION";

    public interface OnUsbChangeListener {
        void onUsbConnect();

        void onUsbDisconnect();

        void onDataReceive(byte[] bytes);

        void onUsbConnectFailed(String msg);

        void onPermissionGranted();

        void onPermissionRefused();

        void onDriverNotSupport();

        void onWriteDataFailed(String msg);

        void onWriteSuccess(int writtenBytes);
    }

    public static class USBBuilder {
        private Context context;
        private int baudRate = 9600;
        private int maxReadBytes = 1024;
        private int readDuration = 500;
        private boolean dtr;
        private boolean rts;

        public USBBuilder(Context context) {
            this.context = context;
        }

        public USBBuilder setBaudRate(int baudRate) {
            this.baudRate = baudRate;
            return this;
        }

        public USBBuilder setMaxReadBytes(int maxReadBytes) {
            this.maxReadBytes = maxReadBytes;
            return this;
        }

        public USBBuilder setReadDuration(int readDuration) {
            this.readDuration = readDuration;
            return this;
        }

        public USBBuilder setDTR(boolean dtr) {
            this.dtr = dtr;
            return this;
        }

        public USBBuilder setRTS(boolean rts) {
            this.rts = rts;
            return this;
        }

        public USB build() {
            return new USB(this);
        }
    }

    private final USBBuilder settings;
    private final UsbManager usbManager;
    private OnUsbChangeListener listener;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointIn;
    private UsbEndpoint endpointOut;
    private volatile boolean reading;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    listener.onPermissionGranted();
                    open((UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE));
                } else {
                    listener.onPermissionRefused();
                }
            } else if (connection != null) {
                close();
                listener.onUsbDisconnect();
            }
        }
    };

    private USB(USBBuilder settings) {
        this.settings = settings;
        usbManager = (UsbManager) settings.context.getSystemService(Context.USB_SERVICE);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        settings.context.registerReceiver(receiver, filter);
    }

    public void setOnUsbChangeListener(OnUsbChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the first attached device, asking for permission first where it is not yet granted.
     */
    public void openUsb() {
        Iterator<UsbDevice> devices = usbManager.getDeviceList().values().iterator();
        if (!devices.hasNext()) {
            listener.onUsbConnectFailed("no usb device");
            return;
        }
        UsbDevice device = devices.next();
        if (usbManager.hasPermission(device)) {
            open(device);
        } else {
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(settings.context.getPackageName());
            usbManager.requestPermission(device, PendingIntent.getBroadcast(settings.context, 0, intent, 0));
        }
    }

    private void open(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount() && endpointOut == null; i++) {
            UsbInterface candidate = device.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int j = 0; j < candidate.getEndpointCount(); j++) {
                UsbEndpoint endpoint = candidate.getEndpoint(j);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        in = endpoint;
                    } else {
                        out = endpoint;
                    }
                }
            }
            if (in != null && out != null) {
                usbInterface = candidate;
                endpointIn = in;
                endpointOut = out;
            }
        }
        if (endpointOut == null) {
            listener.onDriverNotSupport();
            return;
        }
        connection = usbManager.openDevice(device);
        if (connection == null || !connection.claimInterface(usbInterface, true)) {
            listener.onUsbConnectFailed("open usb device failed");
            return;
        }
        // CDC line coding: the baud rate (4 bytes, low first), 1 stop bit, no parity, 8 data bits.
        int baud = settings.baudRate;
        byte[] lineCoding = {(byte) baud, (byte) (baud >> 8), (byte) (baud >> 16), (byte) (baud >> 24), 0, 0, 8};
        connection.controlTransfer(0x21, 0x20, 0, 0, lineCoding, lineCoding.length, 500);
        connection.controlTransfer(0x21, 0x22, (settings.dtr ? 1 : 0) | (settings.rts ? 2 : 0), 0, null, 0, 500);
        listener.onUsbConnect();
        startReading();
    }

    private void startReading() {
        reading = true;
        final UsbDeviceConnection conn = connection;
        Thread thread = new Thread("okusb-read") {
            @Override
            public void run() {
                byte[] buffer = new byte[settings.maxReadBytes];
                while (reading) {
                    int n = conn.bulkTransfer(endpointIn, buffer, buffer.length, settings.readDuration);
                    if (n > 0 && reading) {
                        listener.onDataReceive(Arrays.copyOf(buffer, n));
                    }
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    public void writeData(byte[] data, int timeout) {
        int written = connection == null ? -1 : connection.bulkTransfer(endpointOut, data, data.length, timeout);
        if (written < 0) {
            listener.onWriteDataFailed("write failed");
        } else {
            listener.onWriteSuccess(written);
        }
    }

    private void close() {
        reading = false;
        if (connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }
        endpointIn = null;
        endpointOut = null;
    }

    public void destroy() {
        close();
        settings.context.unregisterReceiver(receiver);
    }
}
