/*
 * Lists the four map providers: GOOGLE, TWOGIS, OSM and GOOGLE_HYBRID.
 */
package unnamed;

public enum MapProvider {
    GOOGLE,
    TWOGIS,
    OSM,
    GOOGLE_HYBRID;

}
