/*
 * Callable that fetches a typeface for a font query and style. If a typeface is found, it is
 * stored in the shared cache under the given key, and the whole result is returned.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.Callable;

public class TypefaceLoader implements Callable {
    public final String cacheKey;
    public final Context context;
    public final FontQuery request;
    public final int style;

    public TypefaceLoader(Context context2, FontQuery request2, int style2, String cacheKey2) {
        this.context = context2;
        this.request = request2;
        this.style = style2;
        this.cacheKey = cacheKey2;
    }

    @Override
    public Object call() {
        FontFetcher.TypefaceResult result = FontFetcher.fetchTypeface(this.context, this.request, this.style);
        Typeface typeface = result.typeface;
        // A fetch that yields no typeface still returns its result but leaves the cache unchanged.
        if (typeface != null) {
            FontFetcher.cache.put(this.cacheKey, typeface);
        }
        return result;
    }
}
