package com.qualerex.machinestatu.fengjisystem;

import static com.qualerex.machinestatu.fengjisystem.Harness.click;
import static com.qualerex.machinestatu.fengjisystem.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.qualerex.machinestatu.fengjisystem.activity.AboutActivity;
import com.qualerex.machinestatu.fengjisystem.activity.DeviceInfoActivity;
import com.qualerex.machinestatu.fengjisystem.activity.LoginActivity;
import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.cennect.ConnectUtil;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import repeater.RepeaterStandIn;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void titleAndPagesFollowTheButtonsAndBackWarns() throws Exception {
        MenuFragmentActivity menu = new Harness().menu(0x24, "admin", "987123");
        assertEquals("dB-J1I-DS-L26W21", menu.getSupportActionBar().getTitle());
        // Three pages are expected. Clicking rb_monitor must move the pager to index 1, and
        // setting index 2 directly must check rb_alarm and uncheck rb_monitor, so the pager and
        // the buttons update each other both ways.
        assertEquals(3, menu.mViewPager.getAdapter().getCount());
        click(menu.findViewById(R.id.rb_monitor));
        assertEquals(1, menu.mViewPager.getCurrentItem());
        menu.mViewPager.setCurrentItem(2);
        assertTrue(((RadioButton) menu.findViewById(R.id.rb_alarm)).isChecked());
        assertFalse(((RadioButton) menu.findViewById(R.id.rb_monitor)).isChecked());
        // A single back press is only required to show the exit_app toast; the test does not
        // require the activity to finish.
        menu.onBackPressed();
        assertEquals(menu.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceInfoShowsTheRepeatersSerialNumberAndVersion() throws Exception {
        Harness harness = new Harness();
        MenuFragmentActivity menu = harness.menu(0x24, "admin", "987123");
        // Registers 0x0005 and 0x000a get 20 bytes each, stored back to front (reversed turns
        // "SN2" into "2NS"). The screen must show the text forward, so the read path has to undo
        // the order.
        harness.repeater.put(0x0005, reversed("SN20261212ABCDEFGHIJ"));
        harness.repeater.put(0x000a, reversed("V1.2.3-build-2026-12"));
        click(menu.findViewById(R.id.ll_devinfo));
        // The click only records an intent, since Robolectric does not launch started activities;
        // the test builds DeviceInfoActivity from that intent itself.
        Intent started = shadowOf(menu).getNextStartedActivity();
        final DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class, started).setup().get();
        // The values arrive in the link's reply asynchronously, so the test polls until tv_Version
        // is filled before checking both fields.
        harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(info, R.id.tv_Version).length() > 0;
            }
        });
        assertEquals("SN20261212ABCDEFGHIJ", text(info, R.id.tv_sn));
        assertEquals("V1.2.3-build-2026-12", text(info, R.id.tv_Version));
        // For this harness setup the device image must be the double_system drawable.
        assertEquals(R.drawable.double_system, shadowOf(((ImageView) info.findViewById(R.id.im_device)).getDrawable()).getCreatedFromResId());

        // Going to the about screen must finish the info screen rather than stack on top of it.
        click(info.findViewById(R.id.ll_about));
        assertTrue(info.isFinishing());
        assertEquals(AboutActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // The heartbeat's reply still reaches the left screen's listener; the link reads on.
        harness.idle(5000);
        // Real time, which idle does not give, lets the reply to the heartbeat that idle(5000)
        // provoked come back before the second screen is built.
        Thread.sleep(500);
        // A second info screen built from the same intent must still fill in its version, which it
        // can only do if the link kept reading after the first screen left.
        final DeviceInfoActivity again = Robolectric.buildActivity(DeviceInfoActivity.class, started).setup().get();
        harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(again, R.id.tv_Version).length() > 0;
            }
        });
    }

    @Test
    public void aboutShowsTheManifestsVersion() throws Exception {
        MenuFragmentActivity menu = new Harness().menu(0x24, "admin", "987123");
        click(menu.findViewById(R.id.ll_about));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("Version 1.0", text(about, R.id.tv_app_versionName));
        assertTrue(text(about, R.id.tv_app_lastUpdateTime).length() > 0);
        click(about.findViewById(R.id.ll_devinfo));
        assertTrue(about.isFinishing());
        assertEquals(DeviceInfoActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heartbeatsKeepTheLinkUntilThreeGoUnanswered() throws Exception {
        final Harness harness = new Harness();
        final MenuFragmentActivity menu = harness.menu(0x24, "admin", "987123");
        // Lowercased because bytesToHexString produces lowercase hex, and heartbeats compares
        // against its output.
        final String heartbeat = ConnectUtil.HEAT_DATA.toLowerCase();
        for (int sent = 1; sent <= 4; sent++) {
            // From the second heartbeat on the repeater is silent; the third silent one ends the link.
            harness.repeater.setSilent(sent > 1);
            harness.idle(5000);
            final int expected = sent;
            harness.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return heartbeats(harness.repeater, heartbeat) == expected;
                }
            });
            assertFalse(menu.isFinishing());
            Thread.sleep(2300);
            harness.idle(0);
        }
        // After the last silent round the menu must finish, and its next started activity must be
        // LoginActivity.
        harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return menu.isFinishing();
            }
        });
        assertEquals(LoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Rebuilds each recorded request into a full frame with RepeaterStandIn.frame and counts only
     * those whose hex equals the heartbeat constant exactly; other reads in the log are not
     * counted.
     */
    static int heartbeats(RepeaterStandIn repeater, String heartbeat) {
        int count = 0;
        for (byte[] request : repeater.requests()) {
            if (Hex2ByteUtil.bytesToHexString(RepeaterStandIn.frame(request)).equals(heartbeat)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reverses the bytes of text.getBytes(), which uses the platform's default charset; for these
     * ASCII test strings that is one byte per character.
     */
    static byte[] reversed(String text) {
        byte[] bytes = text.getBytes();
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        return reversed;
    }
}
