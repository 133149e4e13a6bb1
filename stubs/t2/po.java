// Stand-in of the Google Mobile Ads SDK, which no registry serves: a flag with its default value.
package t2;

public final class po<T> {
    public final T a;

    public po(T defaultValue) {
        this.a = defaultValue;
    }
}
