/*
 * Checks NetworkStateUtil.hasState: it is true only when the info's state matches the given name,
 * false for the other name, and false for a null info with either name.
 */
package network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateUtilTest {

    @Test
    public void hasStateMatchesTheStateByName() {
        // The networks differ in type (Wi-Fi and mobile), but the expected results depend only on
        // their State.
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        assertTrue(NetworkStateUtil.hasState(connected, "CONNECTED"));
        assertFalse(NetworkStateUtil.hasState(connected, "DISCONNECTED"));
        assertTrue(NetworkStateUtil.hasState(disconnected, "DISCONNECTED"));
        assertFalse(NetworkStateUtil.hasState(disconnected, "CONNECTED"));
        assertFalse(NetworkStateUtil.hasState(null, "CONNECTED"));
        assertFalse(NetworkStateUtil.hasState(null, "DISCONNECTED"));
    }
}
