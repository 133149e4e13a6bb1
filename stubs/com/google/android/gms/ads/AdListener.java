// Stand-in of the Google Mobile Ads SDK, which no registry serves: the ad listener; an ad that never loads calls none of it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void b() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void f() {
    }

    public void g() {
    }

    public void s() {
    }
}
