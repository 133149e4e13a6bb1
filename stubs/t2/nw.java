// Stand-in of the Google Mobile Ads SDK, which no registry serves: the mediation adapter creator handed to the settings channel.
package t2;

public final class nw {
}
