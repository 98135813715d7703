/*
 * Tries a non-empty list of Glide decode paths in order until one yields a resource, collecting
 * the GlideExceptions of failing paths in a list borrowed from a pool and returned after every
 * decode. If no path succeeds, a GlideException carrying a fixed data->resource->transcode message
 * and copies of all causes is thrown.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final List<? extends do_<Data, ResourceType, Transcode>> decodePaths;
    public final qb<List<Throwable>> listPool;
    public final String failureMessage;

    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass, List<do_<Data, ResourceType, Transcode>> decodePaths, qb<List<Throwable>> listPool) {
        this.listPool = listPool;
        // An empty list is rejected because decode could then never produce a result.
        if (decodePaths.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        } else {
            this.decodePaths = decodePaths;
            // Built once from the three simple class names, e.g. "Failed LoadPath{A->B->C}".
            this.failureMessage = StringBuilderOutline.startWith("Failed LoadPath{").append(dataClass.getSimpleName())
                    .append("->").append(resourceClass.getSimpleName()).append("->")
                    .append(transcodeClass.getSimpleName()).append("}").toString();
        }
    }

    public po<Transcode> decode(gn<Data> fetcher, ym options, int width, int height, do_.a<ResourceType> decodeCallback) throws GlideException {
        Object acquired = this.listPool.b();
        gh.b(acquired);
        List<Throwable> throwables = (List) acquired;

        po<Transcode> decoded;
        try {
            po<Transcode> result = null;
            int i = 0;
            int size = this.decodePaths.size();

            while (i < size) {
                do_<Data, ResourceType, Transcode> path = decodePaths.get(i);

                // A path that throws or returns null both move on to the next path; a non-Glide
                // exception escapes the loop but still reaches the finally.
                try {
                    result = path.a(fetcher, width, height, options, decodeCallback);
                } catch (GlideException e) {
                    throwables.add(e);
                }

                if (result != null) {
                    break;
                }
                i++;
            }

            if (result == null) {
                // Causes are copied because the pooled list is released in finally and may be
                // reused by a later decode.
                throw new GlideException(this.failureMessage, new ArrayList(throwables));
            }

            decoded = result;
        } finally {
            this.listPool.a(throwables);
        }

        return decoded;
    }

    @Override
    public String toString() {
        return StringBuilderOutline.startWith("LoadPath{decodePaths=")
                .append(Arrays.toString(this.decodePaths.toArray())).append('}').toString();
    }
}
