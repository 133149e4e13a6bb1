/*
 * Checks that VideoController hands lifecycle callbacks to its hn controller, wrapped in an fo, in
 * either order of setController and setVideoLifecycleCallbacks. It also checks that a
 * RemoteException from the controller is logged as a warning instead of reaching the caller.
 * Controller records every fo it receives so the tests can count deliveries and check identity.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import t2.fo;
import t2.hn;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {

    static class Controller implements hn {
        final List<fo> received = new ArrayList<>();

        @Override
        public void F0(fo callbacks) throws RemoteException {
            received.add(callbacks);
        }
    }

    @Test
    public void callbacksReachTheControllerInEitherOrder() {
        // An empty anonymous subclass is enough, since only the instance's identity is compared.
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() {
        };
        VideoController before = new VideoController();
        Controller first = new Controller();
        before.setVideoLifecycleCallbacks(callbacks);
        assertTrue(first.received.isEmpty());
        before.setController(first);
        assertEquals(1, first.received.size());
        // assertSame requires fo.a to hold the very callbacks object passed in, not a copy.
        assertSame(callbacks, first.received.get(0).a);

        VideoController after = new VideoController();
        Controller second = new Controller();
        after.setController(second);
        after.setVideoLifecycleCallbacks(callbacks);
        // Exactly one delivery in this order too, so the callbacks are not sent twice.
        assertEquals(1, second.received.size());
        assertSame(callbacks, second.received.get(0).a);
    }

    @Test
    public void aFailingControllerIsLoggedNotThrown() {
        VideoController video = new VideoController();
        video.setController(new hn() {
            @Override
            public void F0(fo callbacks) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        // A RemoteException escaping this call would fail the test, so returning normally is part
        // of what is checked.
        video.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
        });
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Any log tag counts; only the WARN level and the message prefix are matched.
            logged |= item.type == Log.WARN && item.msg.startsWith("Unable to call setVideoLifecycleCallbacks");
        }
        assertTrue(logged);
    }
}
