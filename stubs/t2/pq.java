// Stand-in of the Google Mobile Ads SDK, which no registry serves: extra data of a mediation ad configuration.
package t2;

public final class pq {
}
