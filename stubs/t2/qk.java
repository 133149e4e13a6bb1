// Stand-in of the Google Mobile Ads SDK, which no registry serves: the ad size of a request, taken from the first of
// its sizes.
package t2;

import android.content.Context;

import u1.e_2;

public final class qk {
    public final int i;
    public final int f;
    public final boolean m;

    public qk(Context context, e_2[] sizes) {
        this.i = sizes[0].a;
        this.f = sizes[0].b;
        this.m = sizes[0] == e_2.o;
    }
}
