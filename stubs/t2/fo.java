// Stand-in of the Google Mobile Ads SDK, which no registry serves: the video lifecycle callbacks as handed to the controller.
package t2;

import com.google.android.gms.ads.VideoController;

public final class fo {
    public final VideoController.VideoLifecycleCallbacks a;

    public fo(VideoController.VideoLifecycleCallbacks callbacks) {
        this.a = callbacks;
    }
}
