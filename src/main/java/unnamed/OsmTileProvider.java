/*
 * Map tile provider that builds each tile's URL by appending a zoom/x/y.png pattern to the given
 * server address.
 */
package unnamed;

import java.net.URL;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.model.UrlTileProvider;

public final class OsmTileProvider extends UrlTileProvider {
    public final String baseUrl;

    public OsmTileProvider(String tileServer, int densityScale, int fixedSize) {
        super(densityScale, fixedSize);
        // No separator is inserted, so the server string must end with its own slash. A server S
        // with zoom 3, x 4 and y 2 yields S followed by 3/4/2.png.
        this.baseUrl = tileServer + "%d/%d/%d.png";
        Intrinsics.checkNotNullParameter("OSM tiles base url: " + this.baseUrl, "msg");
        Intrinsics.checkNotNullParameter("TileProvider::OSM", "tag");
    }

    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        try {
            String format = String.format(this.baseUrl, Arrays.copyOf(new Object[]{Integer.valueOf(zoom), Integer.valueOf(x), Integer.valueOf(y)}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
            return new URL(format);
        } catch (Throwable thrown) {
            // A malformed URL is rethrown unchecked rather than returned as null, so the failure
            // reaches the caller.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
