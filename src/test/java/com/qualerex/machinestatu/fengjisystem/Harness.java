package com.qualerex.machinestatu.fengjisystem;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerex.machinestatu.fengjisystem.activity.LoginActivity;
import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.service.MsgService;
import com.zenbero.utils.bluetooth.impl.BltCommClientImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import repeater.RepeaterStandIn;

/**
 * The host's part under Robolectric: binds MsgService (Robolectric does not), puts the repeater
 * stand-in behind a bonded Bluetooth device, and drives the screens as a user would.
 */
public class Harness {
    public final Application app = RuntimeEnvironment.getApplication();
    public final MsgService service = Robolectric.setupService(MsgService.class);
    public RepeaterStandIn repeater;
    public BluetoothSocket socket;

    public Harness() {
        // Any bindService for MsgService gets this instance's binder, so the app and the tests
        // share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MsgService.class),
                service.onBind(new Intent(app, MsgService.class)));
        // BLUETOOTH_CONNECT is needed for Bluetooth calls from API 31 on.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** The repeater stand-in with this device code behind a bonded Bluetooth device. */
    public RepeaterStandIn bluetoothRepeater(int deviceCode) throws Exception {
        repeater = new RepeaterStandIn(deviceCode);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("dB repeater");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        // The tests feed and inspect this socket as the one the app connects through.
        socket = device.createRfcommSocketToServiceRecord(BltCommClientImpl.SPP_UUID);
        repeater.start(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        return repeater;
    }

    public LoginActivity launchLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Lets the main looper's clock run on by ms. */
    public void idle(long ms) {
        // idleFor moves the fake clock forward, running delayed posts such as the login screen's
        // two-second pop-up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds, as the link's threads deliver; 5 s at most. */
    public void waitFor(Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline, because the link threads are real and the looper's fake clock
        // does not drive them.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Runs posted main-thread work each turn, so results from the link threads reach the
            // views.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until this toast shows; 5 s at most. */
    public void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The items of the latest pop-up list. */
    public List<String> popupItems() {
        return items(((ListView) popup().getContentView()).getAdapter());
    }

    public PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Picks an item of the latest pop-up list. */
    public void choose(String text) {
        ListView listView = (ListView) popup().getContentView();
        // text must be one of the listed items; position is its index in popupItems.
        int position = popupItems().indexOf(text);
        listView.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** LoginActivity: choose Bluetooth, pick the bonded repeater and wait for it to be identified. */
    public LoginActivity connectBluetooth() throws Exception {
        final LoginActivity login = launchLogin();
        // The source pop-up appears only after two seconds.
        idle(2000);
        choose("Bluetooth");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The device dialog is a support AlertDialog; its positive button picks the bonded
                // repeater.
                return ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog;
            }
        });
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // et_model fills in once the repeater has answered the info request.
                return text(login, R.id.et_model).length() > 0;
            }
        });
        return login;
    }

    /** Logs in on the Bluetooth repeater with this device code and opens the main screen as LoginActivity starts it. */
    public MenuFragmentActivity menu(int deviceCode, String account, String password) throws Exception {
        bluetoothRepeater(deviceCode);
        LoginActivity login = connectBluetooth();
        login(login, account, password);
        // Built from the Intent LoginActivity started, so its extras reach MenuFragmentActivity.
        return Robolectric.buildActivity(MenuFragmentActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    public static void login(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_connect).performClick();
    }

    /** Clicks a view and lets the main looper run, which re-enables ButterKnife's click debouncing. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts a view tree shows, list items included, one a line. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and all their children add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof AdapterView) {
            texts.addAll(items(((AdapterView<?>) view).getAdapter()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> items(Adapter adapter) {
        List<String> items = new ArrayList<>();
        // A null adapter gives an empty list. Items go through String.valueOf, so they show as
        // their toString.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }
}
