/*
 * Robolectric tests that drive a through a shadowed ConnectivityManager and, where needed, through
 * ApnProvider registered under the telephony authority. DeviceInfoTest also uses the activeNetwork
 * helper. Setup hands in the Context and clears ApnProvider.row, so no row is left over from an
 * earlier test.
 */
package com.tencent.open.b;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.open.utils.e;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetworkTypeTest {
    private Context context;

    @Before
    public void handInContext() {
        context = RuntimeEnvironment.getApplication();
        e.a(context);
        ApnProvider.row = null;
    }

    /**
     * Builds a connected NetworkInfo of the given type and makes it the manager's active network,
     * with typeName as its type name and apn as its extra info.
     */
    static void activeNetwork(Context context, int type, String typeName, String apn) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so the private field is written by reflection.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        shadowOf(info).setExtraInfo(apn);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    @Test
    public void wifiNetwork() {
        activeNetwork(context, ConnectivityManager.TYPE_WIFI, "WIFI", null);

        assertEquals(2, a.d(context));
        assertEquals("wifi", a.a(context));
        assertEquals("WIFI", a.e(context));
    }

    @Test
    public void apnPrefixGivesItsCodeAndLabel() {
        // "TYPE1_" is in upper case, while every other prefix matches StringTable's lower-case
        // entries.
        String[] prefixes = {"TYPE1_", "type4_", "type4alt_", "type16_", "type8_", "type64_", "type32_", "type512_",
                "type256_", "type1024_", "type2048_"};
        int[] codes = {1, 4, 4, 16, 8, 64, 32, 512, 256, 1024, 2048};
        for (int i = 0; i < prefixes.length; i++) {
            activeNetwork(context, ConnectivityManager.TYPE_MOBILE, "MOBILE", prefixes[i] + "apn");
            // The prefix serves as the assertion message, so a failure names the APN that broke.
            assertEquals(prefixes[i], codes[i], a.d(context));
            // The expected label is "type" plus the code; for example, code 4 gives "type4" for
            // both type4_ and type4alt_.
            assertEquals("type" + codes[i], a.a(context));
        }
    }

    @Test
    public void mixedPrefixIsSplitByTheProviderProxy() {
        // Registering under "telephony" routes queries on the preferred-APN URI to ApnProvider.
        Robolectric.setupContentProvider(ApnProvider.class, "telephony");
        activeNetwork(context, ConnectivityManager.TYPE_MOBILE, "MOBILE", "mixed_apn");

        // The APN stays mixed_ while the expected code follows the provider row: a non-empty proxy
        // gives 512, and an empty proxy or no row gives 256.
        ApnProvider.row = new String[]{"mixed_apn", "10.0.0.1"};
        assertEquals(512, a.d(context));
        ApnProvider.row = new String[]{"mixed_apn", ""};
        assertEquals(256, a.d(context));
        ApnProvider.row = null;
        assertEquals(256, a.d(context));
    }

    @Test
    public void unknownNetworkFallsBackToTheProviderThenTheDefaultLabel() {
        activeNetwork(context, ConnectivityManager.TYPE_MOBILE, "MOBILE", "other");
        // 128 is expected for an APN that matches no prefix, and again below when the network has
        // no extra info.
        assertEquals(128, a.d(context));
        assertEquals("unknown", a.a(context));

        Robolectric.setupContentProvider(ApnProvider.class, "telephony");
        // With a provider row present, the expected label comes from the row's APN column instead
        // of "unknown".
        ApnProvider.row = new String[]{"preferred", null};
        assertEquals("preferred", a.a(context));

        activeNetwork(context, ConnectivityManager.TYPE_MOBILE, "MOBILE", null);
        assertEquals(128, a.d(context));
        ApnProvider.row = null;
        assertEquals("unknown", a.a(context));
    }

    @Test
    public void typeNameFallsBackWithoutNetworkOrManager() {
        // With no active network, the expected code is 128 and the expected name is NONE.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(128, a.d(context));
        assertEquals("NONE", a.e(context));

        // A Context whose getSystemService returns null for every name, for the case with no
        // ConnectivityManager at all.
        Context noServices = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        };
        assertEquals(128, a.d(noServices));
        assertEquals("UNKNOWN", a.e(noServices));
    }
}
