// Stand-in of the Google Mobile Ads SDK, which no registry serves: an ad size as sent to the service.
package t2;

public final class n11 {
    public final int a;
    public final int b;
    public final boolean c;

    public n11(int width, int height, boolean fluid) {
        this.a = width;
        this.b = height;
        this.c = fluid;
    }
}
