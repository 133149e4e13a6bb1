// Stand-in of the Google Mobile Ads SDK, which no registry serves: why an ad failed to load.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
