package unnamed;

import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/** The 2GIS map's tiles, laid over the Google map when the user picks 2GIS. */
public final class DefaultTileFetcher extends UrlTileProvider {
    public static final String TILE_URL = "https://tile2.maps.2gis.com/tiles?x=%d&y=%d&z=%d&v=1";

    public DefaultTileFetcher(int width, int height) {
        super(width, height);
    }

    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        try {
            return new URL(String.format(Locale.ROOT, TILE_URL, x, y, zoom));
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
}
