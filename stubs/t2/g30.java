// Stand-in of the Google Mobile Ads SDK, which no registry serves: the SDK's main-looper handler.
package t2;

import android.os.Handler;
import android.os.Looper;

public final class g30 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
