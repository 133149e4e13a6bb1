// Stand-in of the Google Mobile Ads SDK, which no registry serves: the connection to the ads service of Play
// services. This machine has no such service: the connection's own thread answers at once.
package t2;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class h61 {
    private static final cq1 FALLBACK = new cq1();

    public final BlockingQueue<cq1> d = new LinkedBlockingQueue<>();

    public h61(Context context, String clientId, String testName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                d.add(new cq1());
            }
        }).start();
    }

    /** The answer used when the connection gives none. */
    public static cq1 e() {
        return FALLBACK;
    }
}
