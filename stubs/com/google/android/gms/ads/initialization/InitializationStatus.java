// Stand-in of the Google Mobile Ads SDK, which no registry serves: the initialization status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
