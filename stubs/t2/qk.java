// Stand-in of the Google Mobile Ads SDK, which no registry serves: the ad size of a request, taken from the first of
// its sizes.
package t2;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class qk {
    public final int i;
    public final int f;
    public final boolean m;

    public qk(Context context, AdSize[] sizes) {
        this.i = sizes[0].width;
        this.f = sizes[0].height;
        this.m = sizes[0] == AdSize.FLUID;
    }
}
