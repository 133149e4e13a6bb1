// Stand-in of the Google Mobile Ads SDK, which no registry serves: the one settings manager that runs the SDK's
// initialization. The settings channel a_2 starts it and answers on the main looper through rn.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import e.s_2;

import r2.b_2;

import t2.g30;
import t2.nw;
import t2.rn;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** Listeners waiting for initialization to complete. */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Object lock = new Object();
    public a_2 c;
    public boolean isInitializing;
    public boolean isInitialized;
    public s_2 initializationStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public String b() {
        return "stand-in";
    }

    public InitializationStatus getInitializationStatus() {
        return new s_2(this);
    }

    public void d(Context context) {
        if (c == null) {
            c = new a_2();
        }
    }

    /** The settings channel. */
    public static class a_2 {
        private rn listener;

        public void V1(rn listener) throws RemoteException {
            this.listener = listener;
        }

        public void Z0(nw adapterCreator) throws RemoteException {
        }

        /** Starts initialization; with no adapters to start, it completes at once. */
        public void b() throws RemoteException {
            final rn answer = listener;
            if (answer != null) {
                g30.b.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.a();
                    }
                });
            }
        }

        public void V0(String adUnitId, b_2<?> context) throws RemoteException {
        }
    }
}
