// Stand-in of the Google Mobile Ads SDK, which no registry serves: the answer of the settings channel: marks the
// manager initialized and tells each queued listener.
package t2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.h0_2;

import java.util.ArrayList;

import e.s_2;

public final class rn {
    private final h0_2 manager;

    public rn(h0_2 manager) {
        this.manager = manager;
    }

    public void a() {
        ArrayList<OnInitializationCompleteListener> listeners;
        s_2 status;
        synchronized (manager.b) {
            manager.d_4 = false;
            manager.e = true;
            status = new s_2(manager);
            listeners = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
