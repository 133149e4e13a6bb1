/*
 * Subclass of MediationAdConfiguration whose constructor forwards its first ten arguments
 * unchanged to the parent and ignores the eleventh, extra.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import t2.pq;

@ParametersAreNonnullByDefault
public class e_2 extends MediationAdConfiguration {
    public e_2(Context context, String str, Bundle bundle, Bundle bundle2, boolean flag, Location location, int i, int i2, String str2, String str3, pq extra) {
        super(context, str, bundle, bundle2, flag, location, i, i2, str2, str3);
    }
}
