/*
 * Robolectric tests that hand the application Context to e and set the telephony, secure-settings
 * and connectivity shadows before checking values from c. Each test starts with c's three static
 * fields cleared.
 */
package com.tencent.open.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.open.utils.e;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private Context context;
    private TelephonyManager phone;

    @Before
    public void handInContext() {
        context = RuntimeEnvironment.getApplication();
        // e keeps the Context in a static field, so it is set before any call that reads it.
        e.a(context);
        phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Cleared so that a value stored by one test does not reach the next.
        c.deviceId = null;
        c.simSerial = null;
        c.secureSetting = null;
    }

    @Test
    public void deviceInfo() {
        shadowOf(phone).setDeviceId("356938035643809");
        shadowOf(phone).setSimSerialNumber("8991101200003204510");
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Reuses NetworkTypeTest's helper to make a connected WIFI network the active one.
        NetworkTypeTest.activeNetwork(context, ConnectivityManager.TYPE_WIFI, "WIFI", null);

        assertEquals("02:00:00:00:00:00", c.a());
        assertEquals("320x470", c.a(context));
        assertEquals(Locale.getDefault().getLanguage(), c.b());
        assertEquals("356938035643809", c.b(context));
        assertEquals("8991101200003204510", c.c(context));
        assertEquals("9774d56d682e549c", c.d(context));
        // The expected string takes model, release and manufacturer from Build, so it matches
        // whatever the runner's Build reports.
        assertEquals("deviceid=356938035643809&model=" + Build.MODEL + "&release=" + Build.VERSION.RELEASE
                + "&sdk=35&apn=&storage=0&metrics=320*470&manufacturer=" + Build.MANUFACTURER + "&network=WIFI",
                c.e(context));
    }

    @Test
    public void macIsEmptyWithoutAHandedInContext() {
        // Clears e's Context for this test.
        e.a(null);
        assertEquals("", c.a());
    }

    @Test
    public void onlyANonEmptyValueIsCached() {
        // No device id has been set on the shadow yet, so null is expected.
        assertNull(c.b(context));
        shadowOf(phone).setDeviceId("first");
        assertEquals("first", c.b(context));
        shadowOf(phone).setDeviceId("second");
        // Changing the shadow's id after a non-null read still gives the first value. The SIM
        // serial below is instead read again after an empty result.
        assertEquals("first", c.b(context));

        shadowOf(phone).setSimSerialNumber("");
        assertEquals("", c.c(context));
        shadowOf(phone).setSimSerialNumber("sim");
        assertEquals("sim", c.c(context));
    }
}
