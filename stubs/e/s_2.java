// Stand-in of the Google Mobile Ads SDK, which no registry serves: the SDK's preloader (s_2.g, built with an int) and
// an initialization status (built with the settings manager).
package e;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public class s_2 implements InitializationStatus {
    public static s_2 g;

    public s_2(int value) {
    }

    public s_2(MobileAdsSettingManager manager) {
    }

    /** Nothing to preload without the SDK. */
    public void o(Context context, String adUnitId) {
    }
}
