/*
 * Tests the monitor page of the menu: a read fills its four rows from the RepeaterStandIn's
 * registers, and with the Bluetooth client closed a read only warns and sends nothing. Both tests
 * start from a Harness menu built with 0x06 and reach the page through ControlTest.page.
 */
package com.qualerex.machinestatu.fengjisystem;

import static com.qualerex.machinestatu.fengjisystem.Harness.click;
import static com.qualerex.machinestatu.fengjisystem.Harness.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.monitor.MonitorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    @Test
    public void readShowsTheRepeatersMonitorValues() throws Exception {
        Harness harness = new Harness();
        MenuFragmentActivity menu = harness.menu(0x06, "admin", "987123");
        // Only two registers are set, one byte each; the rows whose registers stay unset are
        // expected to show 0.
        harness.repeater.put(0x0510, new byte[]{20});
        harness.repeater.put(0x0516, new byte[]{7});
        click(menu.findViewById(R.id.rb_monitor));
        final View page = ControlTest.page(menu, MonitorFragment.class);
        // Before a read, each row shows its label and unit with no number.
        assertEquals(Arrays.asList("DL Output Power: dBm", "UL Output Power: dBm", "DL AGC ATT: dB", "UL AGC ATT: dB"),
                texts(page.findViewById(R.id.lv_pagerContent)));
        click(page.findViewById(R.id.tv_read));
        // The expected list puts 0x0510's value 20 on DL Output Power and 0x0516's value 7 on UL
        // AGC ATT. The test polls because the reply is handled asynchronously.
        harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(page.findViewById(R.id.lv_pagerContent)).equals(Arrays.asList(
                        "DL Output Power: 20 dBm", "UL Output Power: 0 dBm", "DL AGC ATT: 0 dB", "UL AGC ATT: 7 dB"));
            }
        });
    }

    @Test
    public void withTheLinkDownNothingIsSent() throws Exception {
        Harness harness = new Harness();
        MenuFragmentActivity menu = harness.menu(0x06, "admin", "987123");
        harness.service.getBltClient().close();
        // The request count is taken after closing, so only traffic caused by the click can change
        // it.
        int sent = harness.repeater.requests().size();
        click(ControlTest.page(menu, MonitorFragment.class).findViewById(R.id.tv_read));
        assertEquals("Please check the device connection", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertEquals(sent, harness.repeater.requests().size());
    }
}
