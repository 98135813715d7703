/*
 * Builds Typefaces from font families or font provider results by picking the candidate closest to
 * the requested style. findBestMatch scores candidates through a FontMatcher, so both entry types
 * share one ranking. createFromFontInfo records the family in typefaceCache under the typeface's
 * native handle. Streams and resources are copied to a temporary file, read with
 * Typeface.createFromFile, and the file is deleted afterwards. Failures along the way return null
 * rather than throwing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceResolver {

    public interface FontMatcher<T> {
        /**
         * Returns the weight of the given font.
         */
        int getWeight(T target);

        /**
         * Returns the italic property of the given font.
         */
        boolean isItalic(T target);

    }


    /**
     * Keyed by the native_instance handle from getNativeInstance. A concurrent map allows access
     * from several threads.
     */
    public ConcurrentHashMap<Long, FontFamilyEntry> typefaceCache = new ConcurrentHashMap<>();

    public static <T> T findBestMatch(T[] array, int style, FontMatcher<T> matcher) {
        // A bold request targets weight 700, and anything else targets 400.
        final int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final boolean targetItalic = (style & Typeface.ITALIC) != 0;

        T best = null;
        int bestScore = Integer.MAX_VALUE;

        for (T font : array) {
            final int weightDiff = Math.abs(matcher.getWeight(font) - targetWeight);
            // Weight counts double and an italic mismatch adds 1. For a bold italic request, an
            // upright 700 scores 1 and an italic 600 scores 200, so the upright 700 wins.
            final int score = weightDiff * 2 + (matcher.isItalic(font) == targetItalic ? 0 : 1);

            // Strict > keeps the first of equal scores. An empty array yields null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Reads Typeface's native_instance field by reflection. It returns 0 for a null typeface or
     * when the field is missing or unreadable.
     */
    public static long getNativeInstance(Typeface typeface) {
        if (typeface == null) {
            return 0;
        }

        try {
            Field nativeInstanceField = Typeface.class.getDeclaredField("native_instance");
            nativeInstanceField.setAccessible(true);
            final long nativeInstance = ((Number) nativeInstanceField.get(typeface)).longValue();
            return nativeInstance;
        } catch (NoSuchFieldException e) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            return 0;
        } catch (IllegalAccessException e) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            return 0;
        }
    }

    public Typeface createFromFontInfo(Context context, FontFamilyEntry family, Resources resources, int style) {
        FontFileEntry bestFont = findBestMatch(family.entries, style, new FontFileMatcher(this));
        if (bestFont == null) {
            return null;
        }
        final Typeface typeface = TypefaceFactory
                .createFromFontFile(context, resources, bestFont.resourceId, bestFont.fileName, style);
        final long nativeInstance = getNativeInstance(typeface);
        // A handle of 0 means none could be read, so that typeface is not cached.
        if (nativeInstance != 0) {
            typefaceCache.put(nativeInstance, family);
        }
        return typeface;
    }

    public Typeface createFromResultsUri(final Context context, CancellationSignal cancellationSignal,
                                         final FontsProvider.FontResult[] results, int style) {
        // An empty results array returns null before any matching.
        if (results.length < 1) {
            return null;
        }
        final FontsProvider.FontResult result = findBestResult(results, style);
        try {
            // Only the best-scoring result's uri is opened.
            final InputStream is = context.getContentResolver().openInputStream(result.uri);
            try {
                return createFromStream(context, is);
            } finally {
                try {
                    if (is != null) {
                        // Errors while closing are ignored, so they do not replace the returned
                        // typeface.
                        is.close();
                    }
                } catch (IOException e) {}
            }
        } catch (IOException e) {
        }
        // Reached when opening or reading the uri throws an IOException.
        return null;
    }


    public Typeface createFromStream(Context context, InputStream stream) {
        // Without a temp file the stream cannot be loaded, so null is returned.
        final File tmpFile = FontFileUtils.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (FontFileUtils.copyStreamToFile(tmpFile, stream)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs in every path, after createFromFile has finished reading the file.
            tmpFile.delete();
        }
    }


    public Typeface createFromResources(
            final Context context, Resources res, int id, String path, int style) {
        final File tmpFile = FontFileUtils.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (FontFileUtils.copyResourceToFile(tmpFile, res, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Ranks results with the shared scoring in findBestMatch, using FontResultMatcher to read
     * weight and italic.
     */
    public FontsProvider.FontResult findBestResult(FontsProvider.FontResult[] entries, int style) {
        return findBestMatch(entries, style, new FontResultMatcher(this));
    }
}
