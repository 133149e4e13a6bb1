// Stand-in of the Google Mobile Ads SDK, which no registry serves: holds the flag reader.
package t2;

public final class gl {
    public static final gl d = new gl();

    public final a_2 c = new a_2();

    public static final class a_2 {
        public <T> T a(po<T> flag) {
            return flag.a;
        }
    }
}
