// Stand-in of the Google Mobile Ads SDK, which no registry serves: an ad size, a width and a height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** A size that follows its content. */
    public static final AdSize FLUID = new AdSize(-3, -4);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
