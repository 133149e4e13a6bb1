// Stand-in of the Google Mobile Ads SDK, which no registry serves: the listener told when initialization completes.
package y1;

public interface c_2 {
    void a(b_2 initializationStatus);
}
