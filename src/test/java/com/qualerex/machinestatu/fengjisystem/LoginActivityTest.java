package com.qualerex.machinestatu.fengjisystem;

import static org.junit.Assert.assertEquals;

import com.qualerex.machinestatu.fengjisystem.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void offersBluetoothAndOtgAfterTwoSeconds() {
        Harness harness = new Harness();
        LoginActivity login = harness.launchLogin();
        harness.idle(2000);
        assertEquals(Arrays.asList("Bluetooth", "OTG"), harness.popupItems());
    }
}
