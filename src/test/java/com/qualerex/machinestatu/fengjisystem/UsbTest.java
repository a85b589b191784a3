/*
 * Tests the OTG connection from the login screen. It uses Robolectric's UsbManager shadow and a
 * UsbDeviceConnection shadow whose bulk transfers go through pipes to a RepeaterStandIn. device
 * builds one CDC data interface with an IN endpoint at 0x81 and an OUT endpoint at 0x02. With bulk
 * false, the IN endpoint is an interrupt endpoint, which the okusb stub's open rejects. The pipes
 * must be set on RepeaterConnection before the app opens the device, since every transfer goes
 * through them.
 */
package com.qualerex.machinestatu.fengjisystem;

import static com.qualerex.machinestatu.fengjisystem.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.qualerex.machinestatu.fengjisystem.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.Callable;

import me.zhouzhuo810.okusb.USB;
import repeater.RepeaterStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbTest.RepeaterConnection.class)
public class UsbTest {

    /** A USB connection whose far end is the repeater stand-in: OUT transfers reach it, IN transfers read its answers. */
    @Implements(UsbDeviceConnection.class)
    public static class RepeaterConnection extends ShadowUsbDeviceConnection {
        /**
         * Static because Robolectric creates the shadow instance itself, so the test can only
         * reach the pipes through the class.
         */
        static PipedOutputStream toRepeater;
        static PipedInputStream fromRepeater;

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
            try {
                // An OUT transfer writes and flushes the whole slice and reports its full length
                // as sent.
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    toRepeater.write(buffer, offset, length);
                    toRepeater.flush();
                    return length;
                }
                long end = System.currentTimeMillis() + timeout;
                while (fromRepeater.available() == 0 && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
                return fromRepeater.available() == 0 ? 0 : fromRepeater.read(buffer, offset, Math.min(length, fromRepeater.available()));
            } catch (IOException | InterruptedException e) {
                // A broken pipe or an interrupt is reported as -1, a failed transfer.
                return -1;
            }
        }

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // The okusb stub calls this four-argument form for both reads and writes; it forwards
            // them with offset 0.
            return bulkTransfer(endpoint, buffer, 0, length, timeout);
        }
    }

    static UsbDevice device(boolean bulk) {
        UsbInterface data = new UsbInterface(0, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new UsbEndpoint[]{new UsbEndpoint(0x81, bulk ? UsbConstants.USB_ENDPOINT_XFER_BULK : UsbConstants.USB_ENDPOINT_XFER_INT, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "cfg", 0, 100);
        configuration.setInterfaces(new UsbInterface[]{data});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1a86, 0x7523, 0, 0, 0, "dB", "repeater", "1.0",
                new UsbConfiguration[]{configuration}, "SN1", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
    }

    @Test
    public void otgIdentifiesTheRepeater() throws Exception {
        Harness harness = new Harness();
        RepeaterStandIn repeater = new RepeaterStandIn(0x1F);
        RepeaterConnection.toRepeater = new PipedOutputStream();
        RepeaterConnection.fromRepeater = new PipedInputStream(4096);
        repeater.start(new PipedInputStream(RepeaterConnection.toRepeater, 4096), new PipedOutputStream(RepeaterConnection.fromRepeater));
        UsbManager usbManager = (UsbManager) harness.app.getSystemService(Context.USB_SERVICE);
        // The second argument grants permission up front, so the stub's openUsb opens the device
        // directly without a permission broadcast.
        shadowOf(usbManager).addOrUpdateUsbDevice(device(true), true);

        final LoginActivity login = harness.launchLogin();
        harness.idle(2000);
        harness.choose("OTG");
        harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(login, R.id.et_model).length() > 0;
            }
        });
        assertEquals("L9W21", text(login, R.id.et_model));
        assertEquals(1, repeater.requests().size());
        harness.service.onDestroy();
    }

    @Test
    public void otgFailuresAreShown() throws Exception {
        Harness harness = new Harness();
        harness.launchLogin();
        harness.idle(2000);
        harness.choose("OTG");
        // With no device attached, openUsb's connect failure reaches the screen as this toast.
        assertEquals("no usb device", ShadowToast.getTextOfLatestToast());

        UsbManager usbManager = (UsbManager) harness.app.getSystemService(Context.USB_SERVICE);
        // The device is added with permission but with an interrupt IN endpoint, so open finds no
        // bulk IN and OUT pair and reports the driver as unsupported. cennectHardDev is called on
        // the service directly, and idle(0) lets the toast show.
        shadowOf(usbManager).addOrUpdateUsbDevice(device(false), true);
        harness.service.cennectHardDev("OTG");
        harness.idle(0);
        assertEquals("no driver", ShadowToast.getTextOfLatestToast());

        // The stub's receiver listens for ACTION_USB_PERMISSION, so a broadcast with the grant set
        // to false is reported as refused.
        harness.app.sendBroadcast(new Intent(USB.ACTION_USB_PERMISSION).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
        harness.idle(0);
        assertEquals("permission fail", ShadowToast.getTextOfLatestToast());
    }
}
