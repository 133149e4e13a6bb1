/*
 * Checks that e_2's constructor puts each argument in its matching MediationAdConfiguration field.
 * Each slot gets a distinguishable value, so any two arguments swapped would fail an assertion.
 * The trailing pq argument is not checked.
 */
package com.google.android.gms.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import t2.pq;

@RunWith(RobolectricTestRunner.class)
public class e_2Test {

    @Test
    public void theConfigurationKeepsEachValueInItsPlace() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle server = new Bundle();
        Bundle extras = new Bundle();
        Location location = new Location("gps");
        // Paired slots get different values (1 and 2, "G" and "mark", and two separate Bundle
        // objects), so swapping them is caught; assertSame also requires the same objects, not
        // copies.
        MediationAdConfiguration configuration = new e_2(context, "bid", server, extras, true, location, 1, 2, "G", "mark", new pq());
        assertSame(context, configuration.context);
        assertEquals("bid", configuration.bidResponse);
        assertSame(server, configuration.serverParameters);
        assertSame(extras, configuration.mediationExtras);
        assertTrue(configuration.isTesting);
        assertSame(location, configuration.location);
        assertEquals(1, configuration.childDirected);
        assertEquals(2, configuration.underAgeOfConsent);
        assertEquals("G", configuration.maxAdContentRating);
        assertEquals("mark", configuration.watermark);
    }
}
