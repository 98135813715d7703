/*
 * Holds the collaborators used to extract pack sessions, along with a running flag that starts as
 * false. The only logic in this class is handleError, which queues two storage tasks in order for
 * the failed session.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FileExtractor {

    public static final PlayCoreLogger logger = new PlayCoreLogger("ExtractorLooper");
    public final SessionStorage storage;
    public final Provider2<ChunkSource> chunkSource;
    public final PackDownloader downloader;
    public final PackValidator validator;
    public final PackCleaner cleaner;
    public final PackDispatcher dispatcher;
    public final EventSink eventSink;
    public final RetryPolicy retryPolicy;
    
    public final AtomicBoolean running;

    /**
     * Queues the three-argument SessionStorageTask (with null) first, then the two-argument one.
     * If the first execute throws ExtractorException, the second is never queued. The logged
     * message comes from the original error, not from the caught exception.
     */
    public final void handleError(int sessionId, Exception error) {
        try {
            SessionStorage storage = this.storage;
            storage.execute(new SessionStorageTask(storage, sessionId, null));
            SessionStorage storage2 = this.storage;
            storage2.execute(new SessionStorageTask(storage2, sessionId));
        } catch (ExtractorException e) {
            logger.log(6, "Error during error handling: %s", new Object[]{error.getMessage()});
        }
    }

    public FileExtractor(SessionStorage storage, Provider2<ChunkSource> chunkSource, PackDownloader downloader, PackValidator validator, PackCleaner cleaner, PackDispatcher dispatcher, EventSink eventSink, RetryPolicy retryPolicy) {
        this.storage = storage;
        this.chunkSource = chunkSource;
        this.downloader = downloader;
        this.validator = validator;
        this.cleaner = cleaner;

        this.dispatcher = dispatcher;
        this.eventSink = eventSink;
        this.retryPolicy = retryPolicy;
        this.running = new AtomicBoolean(false);
    }
}
