/*
 * Holds a map from ClassKey to LoaderChain, a reusable AtomicReference slot for a key, and a
 * shared EMPTY chain.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class KeyedLoaderCache {
    public final KeyedMap<ClassKey, LoaderChain<?, ?, ?>> loaderCache = new KeyedMap<>();
    public final AtomicReference<ClassKey> tempKey = new AtomicReference<>();
    /**
     * EMPTY runs over Object types with a single DecodeStep that has an empty list and a
     * PassThroughTranscoder.
     */
    public static final LoaderChain<?, ?, ?> EMPTY = new LoaderChain<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodeStep(Object.class, Object.class, Object.class, Collections.emptyList(), new PassThroughTranscoder(), null)), null);
}
