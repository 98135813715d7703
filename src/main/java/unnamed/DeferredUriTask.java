/*
 * Holds the four arguments for UriService.handle so the call can run later as a Runnable; each run
 * repeats the same call with the same values.
 */
package unnamed;

import android.net.Uri;

public final class DeferredUriTask implements Runnable  {
    public final UriService service;
    public final boolean forced;
    public final Uri uri;
    public final String tag;
    public final String name;

    public DeferredUriTask(final UriService service, final boolean forced, final Uri uri, final String tag, final String name) {
        this.service = service;
        this.forced = forced;
        this.uri = uri;
        this.tag = tag;
        this.name = name;
    }

    @Override
    public final void run() {
        this.service.handle(this.forced, this.uri, this.tag, this.name);
    }
}
