/*
 * Keeps a video controller and a set of video lifecycle callbacks under one lock, and hands the
 * callbacks, wrapped in fo, to the controller whenever both are set.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import app.helpers.AdsLog;

import javax.annotation.concurrent.GuardedBy;

import t2.fo;
import t2.hn;

public final class VideoController {

    /**
     * Both setters hold this lock, so storing a field and forwarding the callbacks happen as one
     * step relative to each other.
     */
    public final Object lock = new Object();
    @GuardedBy("lock")
    public hn controller;
    @GuardedBy("lock")
    public VideoLifecycleCallbacks callbacks;

    /**
     * Each hook does nothing by default, so a subclass overrides only the ones it needs.
     */
    public static abstract class VideoLifecycleCallbacks {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }
    }

    public void setVideoLifecycleCallbacks(@RecentlyNonNull VideoLifecycleCallbacks callbacks) {
        synchronized (this.lock) {
            this.callbacks = callbacks;
            hn controller = this.controller;
            // With no controller yet, the callbacks are only stored until setController supplies
            // one.
            if (controller != null) {
                try {
                    controller.F0(new fo(callbacks));
                } catch (RemoteException e) {
                    // A failed hand-over is logged, not thrown; the callbacks stay stored.
                    AdsLog.warn("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    /**
     * Setting a controller replays any stored callbacks, so the two setters may be called in either
     * order. Calling setVideoLifecycleCallbacks here is fine because the lock is reentrant.
     */
    public final void setController(hn controller) {
        synchronized (this.lock) {
            this.controller = controller;
            VideoLifecycleCallbacks callbacks = this.callbacks;
            if (callbacks != null) {
                setVideoLifecycleCallbacks(callbacks);
            }
        }
    }
}
