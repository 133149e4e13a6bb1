// Stand-in of the Google Mobile Ads SDK, which no registry serves: the base of a mediation ad configuration, keeping what it is given.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * The fields are public here, while the SDK's class keeps them behind getters such as
 * getBidResponse and getContext.
 */
public class MediationAdConfiguration {
    public final Context context;
    public final String bidResponse;
    public final Bundle serverParameters;
    public final Bundle mediationExtras;
    public final boolean isTesting;
    public final Location location;
    public final int childDirected;
    public final int underAgeOfConsent;
    public final String maxAdContentRating;
    public final String watermark;

    public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int childDirected, int underAgeOfConsent, String maxAdContentRating, String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.isTesting = isTesting;
        this.location = location;
        this.childDirected = childDirected;
        this.underAgeOfConsent = underAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.watermark = watermark;
    }
}
