package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import app.helpers.g_2;

import javax.annotation.concurrent.GuardedBy;

import t2.fo;
import t2.hn;

public final class c_2 {

    public final Object a = new Object();
    @GuardedBy("lock")
    public hn b;
    @GuardedBy("lock")
    public a_2 c;

    public static abstract class a_2 {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }
    }

    /**
     * Stores the callbacks under the lock and, if a controller is already set, forwards them at
     * once. A RemoteException is logged, not thrown.
     */
    public void a(@RecentlyNonNull a_2 callbacks) {
        synchronized (this.a) {
            this.c = callbacks;
            hn controller = this.b;
            if (controller != null) {
                try {
                    controller.F0(new fo(callbacks));
                } catch (RemoteException e) {
                    g_2.q("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    /**
     * Setting a controller replays any stored callbacks, so a and b may be called in either order.
     * Calling a here is fine because the lock is reentrant.
     */
    public final void b(hn controller) {
        synchronized (this.a) {
            this.b = controller;
            a_2 callbacks = this.c;
            if (callbacks != null) {
                a(callbacks);
            }
        }
    }
}
