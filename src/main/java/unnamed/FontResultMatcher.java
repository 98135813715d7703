/*
 * Lets TypefaceResolver.findBestMatch rank font provider results by exposing each FontResult's
 * weight and italic flag.
 */
package unnamed;

public class FontResultMatcher implements TypefaceResolver.FontMatcher<FontsProvider.FontResult> {

    @Override
    public int getWeight(FontsProvider.FontResult result) {
        return result.weight;
    }

    @Override
    public boolean isItalic(FontsProvider.FontResult result) {
        return result.italic;
    }

    public FontResultMatcher(TypefaceResolver resolver) {
    }
}
