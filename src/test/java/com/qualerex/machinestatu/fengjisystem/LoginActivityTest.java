/*
 * Robolectric tests of LoginActivity, driven through Harness. They cover the connection chooser
 * offered after two seconds and the identification of a Bluetooth repeater. They check that an
 * admin login starts MenuFragmentActivity with its extras and saves the device name. They also
 * check that a refused connect leaves the link down and blocks login, and that empty fields and
 * wrong account and password pairs are refused with toasts.
 */
package com.qualerex.machinestatu.fengjisystem;

import static com.qualerex.machinestatu.fengjisystem.Harness.login;
import static com.qualerex.machinestatu.fengjisystem.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.qualerex.machinestatu.fengjisystem.activity.LoginActivity;
import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.cennect.ConnectUtil;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;
import com.qualerex.machinestatu.fengjisystem.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import repeater.RepeaterStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void offersBluetoothAndOtgAfterTwoSeconds() {
        Harness harness = new Harness();
        LoginActivity login = harness.launchLogin();
        // The chooser pop-up appears only once the main looper's clock has run for 2 s.
        harness.idle(2000);
        assertEquals(Arrays.asList("Bluetooth", "OTG"), harness.popupItems());
    }

    @Test
    public void bluetoothRepeaterIsIdentifiedAndTheAdminLogsIn() throws Exception {
        Harness harness = new Harness();
        RepeaterStandIn repeater = harness.bluetoothRepeater(0x24);
        LoginActivity login = harness.connectBluetooth();
        // The first request the repeater got, framed and hex-encoded, must equal the
        // CHECK_DEV_INFO command; the two are compared in lower case.
        assertEquals(ConnectUtil.CHECK_DEV_INFO.toLowerCase(),
                Hex2ByteUtil.bytesToHexString(RepeaterStandIn.frame(repeater.requests().get(0))));
        // Device code 0x24 identifies as model L26W21 in series dB-J1I-DS.
        assertEquals("L26W21", text(login, R.id.et_model));
        assertEquals("dB-J1I-DS", text(login, R.id.et_series));

        login(login, "admin", "987123");
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MenuFragmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("L26W21", started.getStringExtra("devType"));
        assertEquals("admin", started.getStringExtra("loginName"));
        assertEquals("dB-J1I-DS", started.getStringExtra("series"));
        // The saved DEVNAME joins series and model with a hyphen: dB-J1I-DS and L26W21 give
        // dB-J1I-DS-L26W21.
        assertEquals("dB-J1I-DS-L26W21", SharedPreferencesUtil.getData(login, "DEVNAME", ""));
    }

    @Test
    public void aFailedConnectIsShownAndLeavesTheLinkDown() throws Exception {
        final Harness harness = new Harness();
        harness.bluetoothRepeater(0x24);
        harness.socket.close();
        // The socket is closed and given a connect exception, so the connect attempt made from the
        // chooser fails with this IOException.
        shadowOf(harness.socket).setConnectException(new IOException("refused"));
        LoginActivity login = harness.launchLogin();
        harness.idle(2000);
        harness.choose("Bluetooth");
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        harness.waitForToast("faile");
        // The client sets connected only after connect returns, so it stays false here.
        assertFalse(harness.service.getBltClient().isConnected());
        // Dismissing the chooser lets the login attempt open it again. With the link down, login
        // offers Bluetooth and OTG once more and starts no activity.
        harness.popup().dismiss();
        login(login, "admin", "987123");
        assertEquals(Arrays.asList("Bluetooth", "OTG"), harness.popupItems());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAndAWrongPairAreRefused() throws Exception {
        Harness harness = new Harness();
        harness.bluetoothRepeater(0x24);
        LoginActivity login = harness.connectBluetooth();
        // Each refusal is checked by the latest toast: empty account, empty password, a wrong
        // password for admin, and for another account a password that differs only in letter case.
        login(login, "", "987123");
        assertEquals(login.getString(R.string.user_empty), ShadowToast.getTextOfLatestToast());
        login(login, "admin", "");
        assertEquals(login.getString(R.string.pwd_empty), ShadowToast.getTextOfLatestToast());
        login(login, "admin", "4196");
        assertEquals(login.getString(R.string.user_or_pwd_false), ShadowToast.getTextOfLatestToast());
        login(login, "noah", "DJ/4196");
        assertEquals(login.getString(R.string.user_or_pwd_false), ShadowToast.getTextOfLatestToast());
        // None of the four attempts starts the main screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
