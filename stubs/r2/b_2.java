// Stand-in of the Google Mobile Ads SDK, which no registry serves: a wrapper of one value handed across the settings channel.
package r2;

public final class b_2<T> {
    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
