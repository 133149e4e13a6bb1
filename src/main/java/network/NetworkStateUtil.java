package network;

import android.net.NetworkInfo;

/**
 * Connectivity check shared by the screens.
 */
public class NetworkStateUtil {

    /**
     * True when the network is there and its state has the given name, such as "CONNECTED" or
     * "DISCONNECTED". getNetworkInfo gives null for a network type the device lacks.
     */
    public static boolean hasState(NetworkInfo info, String state) {
        return info != null && info.getState().name().equals(state);
    }
}
