// Stand-in of the Google Mobile Ads SDK, which no registry serves: the SDK's flags.
package t2;

import android.content.Context;

public final class uo {
    /** Whether the SDK's initialization runs. */
    public static final po<Boolean> j3 = new po<>(true);

    /** There are no served flags to fetch: each flag keeps its default. */
    public static void a(Context context) {
    }
}
