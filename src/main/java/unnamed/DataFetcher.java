/*
 * Base for fetchers that download data addressed by x, y and z. Subclasses only build the URL, and
 * fetch reads the whole response into bytes wrapped with this fetcher's fixed width and height.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public abstract class DataFetcher implements DataFetcherSource {
    public final int width;
    public final int height;

    public DataFetcher(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final BytesParcelable fetch(int x, int y, int z) {
        URL buildUrl = buildUrl(x, y, z);
        // No URL means there is nothing to fetch, which is signalled by EMPTY. An IOException
        // instead returns null, so callers can tell the two apart.
        if (buildUrl == null) {
            return DataFetcherSource.EMPTY;
        }
        try (InputStream stream = buildUrl.openStream()) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            return new BytesParcelable(this.width, this.height, output.toByteArray());
        } catch (IOException unused) {
            return null;
        }
    }

    public abstract URL buildUrl(int x, int y, int z);
}
