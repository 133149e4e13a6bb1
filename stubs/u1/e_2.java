// Stand-in of the Google Mobile Ads SDK, which no registry serves: an ad size, a width and a height in dp.
package u1;

public final class e_2 {
    /** The standard banner. */
    public static final e_2 h = new e_2(320, 50);
    /** A size that follows its content. */
    public static final e_2 o = new e_2(-3, -4);

    public final int a;
    public final int b;

    public e_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
