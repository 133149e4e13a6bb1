// Stand-in of the Google Mobile Ads SDK, which no registry serves: the listener told when initialization completes.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
