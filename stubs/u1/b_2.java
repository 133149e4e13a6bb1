// Stand-in of the Google Mobile Ads SDK, which no registry serves: the ad listener; an ad that never loads calls none of it.
package u1;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {

    public void b() {
    }

    public void c(LoadAdError error) {
    }

    public void f() {
    }

    public void g() {
    }

    public void s() {
    }
}
