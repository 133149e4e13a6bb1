// Stand-in of the Google Mobile Ads SDK, which no registry serves: the initialization status.
package y1;

public interface b_2 {
}
