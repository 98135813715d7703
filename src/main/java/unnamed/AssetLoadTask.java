/*
 * Opens the asset at assetPath through the context's asset manager, wraps the open stream in
 * StreamData, closes the stream, and then registers the data with DataRegistry. A missing or
 * unreadable asset makes initialize throw IllegalStateException, so nothing is registered.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class AssetLoadTask extends BaseInitializer {
    public final Context context;
    public final String assetPath;

    public AssetLoadTask(Context context, String assetPath) {
        super();
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    public void initialize() {
        InputStream inputStream = null;
        StreamData data;

        try {
            inputStream = this.context.getAssets().open(this.assetPath);
            data = new StreamData(inputStream);
        } catch (IOException e) {
            throw new IllegalStateException(this.assetPath + " missing from assets", e);
        } finally {
            // Runs whether or not the StreamData constructor threw; a failure while closing is
            // ignored so that it cannot hide the first error.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }

        }

        DataRegistry.register(data);
    }
}
