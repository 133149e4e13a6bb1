// Stand-in of the Google Mobile Ads SDK, which no registry serves: the answer of the ads service connection.
package t2;

public final class cq1 {
}
