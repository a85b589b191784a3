package com.qualerex.machinestatu.fengjisystem;

import com.qualerex.machinestatu.fengjisystem.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the host's part, then LoginActivity as a phone shows it 2 s after launch.
 * Run on its own with mvn -Dtest=StartApp; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Harness harness = new Harness();
        harness.bluetoothRepeater(0x24);
        LoginActivity login = harness.launchLogin();
        // Waits the 2 s before LoginActivity is shown, as on a phone, so its texts are all in
        // place.
        harness.idle(2000);
        System.out.println("== LoginActivity ==");
        // Nothing is asserted; this only prints what the screen and the pop-up show.
        for (String text : Harness.texts(login.getWindow().getDecorView())) {
            System.out.println(text);
        }
        System.out.println("== connection type (pop-up list) ==");
        for (String item : harness.popupItems()) {
            System.out.println(item);
        }
    }
}
