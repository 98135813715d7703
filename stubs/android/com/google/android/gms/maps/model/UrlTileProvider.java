// Stand-in for com.google.android.gms.maps.model.UrlTileProvider (play-services-maps 17.0.0): a
// TileProvider that downloads each tile from the URL the subclass builds.
package com.google.android.gms.maps.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
    private final int width;
    private final int height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract URL getTileUrl(int x, int y, int zoom);

    /**
     * NO_TILE when there is no URL, null when the download fails; otherwise the downloaded bytes
     * with the size given to the constructor.
     */
    @Override
    public final Tile getTile(int x, int y, int zoom) {
        URL url = getTileUrl(x, y, zoom);
        if (url == null) {
            return NO_TILE;
        }
        try {
            InputStream stream = url.openStream();
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                return new Tile(width, height, output.toByteArray());
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
