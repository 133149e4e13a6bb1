// Stand-in of the Google Mobile Ads SDK, which no registry serves: the answer of the settings channel: marks the
// manager initialized and tells each queued listener.
package t2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import java.util.ArrayList;

import e.s_2;

public final class rn {
    private final MobileAdsSettingManager manager;

    public rn(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void a() {
        ArrayList<OnInitializationCompleteListener> listeners;
        s_2 status;
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            status = new s_2(manager);
            listeners = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
