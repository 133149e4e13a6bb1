// Stand-in of the Google Mobile Ads SDK, which no registry serves: the video lifecycle callbacks as handed to the controller.
package t2;

import com.google.android.gms.ads.c_2;

public final class fo {
    public final c_2.a_2 a;

    public fo(c_2.a_2 callbacks) {
        this.a = callbacks;
    }
}
