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
public class c_2Test {

    static class Controller implements hn {
        final List<fo> received = new ArrayList<>();

        @Override
        public void F0(fo callbacks) throws RemoteException {
            received.add(callbacks);
        }
    }

    @Test
    public void callbacksReachTheControllerInEitherOrder() {
        c_2.a_2 callbacks = new c_2.a_2() {
        };
        c_2 before = new c_2();
        Controller first = new Controller();
        before.a(callbacks);
        assertTrue(first.received.isEmpty());
        before.b(first);
        assertEquals(1, first.received.size());
        assertSame(callbacks, first.received.get(0).a);

        c_2 after = new c_2();
        Controller second = new Controller();
        after.b(second);
        after.a(callbacks);
        assertEquals(1, second.received.size());
        assertSame(callbacks, second.received.get(0).a);
    }

    @Test
    public void aFailingControllerIsLoggedNotThrown() {
        c_2 video = new c_2();
        video.b(new hn() {
            @Override
            public void F0(fo callbacks) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        video.a(new c_2.a_2() {
        });
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.type == Log.WARN && item.msg.startsWith("Unable to call setVideoLifecycleCallbacks");
        }
        assertTrue(logged);
    }
}
