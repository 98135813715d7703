/*
 * Handles java.net.URL models by wrapping each one in a UrlModel and passing it to the registry's
 * UrlModel-to-InputStream loader.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements SourceLoader {
    public final SourceLoader<UrlModel, InputStream> streamLoader;

    /**
     * Looks up the UrlModel loader from the registry when the loader is built.
     */
    public static class UrlLoaderFactory implements SourceLoaderFactory<URL, InputStream> {
        @Override
        public SourceLoader<URL, InputStream> build(LoaderRegistry registry) {
            return new UrlLoader(registry.loaderFor(UrlModel.class, InputStream.class));
        }
    }

    public UrlLoader(SourceLoader<UrlModel, InputStream> loader) {
        this.streamLoader = loader;
    }

    @Override
    public SourceLoader.LoadRequest buildLoadData(Object model, int i, int i2, LoadOptions options) {
        URL url = (URL) model;
        return this.streamLoader.buildLoadData(new UrlModel(url), i, i2, options);
    }

    @Override
    public boolean handles(Object model) {
        URL url = (URL) model;
        return true;
    }
}
